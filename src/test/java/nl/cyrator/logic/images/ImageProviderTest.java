/*
 * Checks that ImageProvider, built from the Android resizer and factory with a temporary cache
 * directory, turns a name the stub server serves into a bitmap. It also checks that the image is
 * scaled when a size is requested, and that a name the server lacks gives an image whose bitmap is
 * null.
 */
package nl.cyrator.logic.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import nl.cyrator.TestSupport;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.images.AndroidImageConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void anImageTheServerNamesComesAsABitmap() {
		TestSupport.startServer();
		AndroidImageConfiguration config = new AndroidImageConfiguration();
		ImageProvider provider = new ImageProvider(config.resizer(), config.factory(), folder.getRoot().getAbsolutePath());

		Bitmap bitmap = ((AndroidImage) provider.provide("app_icon.png")).toBitmap();
		assertNotNull(bitmap);
		assertTrue(bitmap.getWidth() > 0);

		// Width 0 and height 10 are requested; only the resulting height of 10 is checked.
		Bitmap scaled = ((AndroidImage) provider.provide("app_icon.png", 0, 10)).toBitmap();
		assertEquals(10, scaled.getHeight());
		assertEquals(null, ((AndroidImage) provider.provide("nothing.png")).toBitmap());
	}
}
