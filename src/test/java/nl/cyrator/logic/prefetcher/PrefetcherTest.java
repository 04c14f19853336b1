/*
 * Runs a settings and language prefetch against the stub server, then an images and theming
 * prefetch in parallel, and waits up to 20 seconds for the callback. Both providers write under a
 * JUnit temporary folder, which JUnit deletes after the test. Once finish has been called, the
 * test checks that theming is loaded and that the login logo file was written.
 */
package nl.cyrator.logic.prefetcher;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.prefetcher.fetchers.parallel.ParallelFetcher;
import nl.cyrator.logic.prefetcher.fetchers.single.SingleFetcher;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ThemingProvider;
import nl.cyrator.ui.logic.images.AndroidImageConfiguration;
import nl.cyrator.ui.logic.theming.AndroidColorPicker;
import nl.cyrator.ui.logic.theming.AndroidFontPicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefetcherTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loginPrefetchOfSettingsLanguageImagesAndThemingCompletes() throws Exception {
		TestSupport.startServer();
		String dir = folder.getRoot().getAbsolutePath();
		AndroidImageConfiguration config = new AndroidImageConfiguration();
		// Images and theming share one directory, and the final check looks for the logo at
		// images/login_logo.png inside it.
		ImageProvider images = new ImageProvider(config.resizer(), config.factory(), dir);
		ThemingProvider theming = new ThemingProvider(images, new AndroidColorPicker(), new AndroidFontPicker(null), dir);

		Prefetcher prefetcher = new Prefetcher();
		final CountDownLatch done = new CountDownLatch(1);
		prefetcher.prefetch(new SingleFetcher("settings", Settings.getInstance()));
		prefetcher.prefetch(new SingleFetcher("language", Language.getInstance()));
		// The callback is installed between the prefetch calls. The test relies on finish being
		// called after the later parallel fetch as well, because the checks that follow need
		// theming and the logo.
		prefetcher.exchangeCallback(new PrefetcherCallback() {
			@Override
			public void finish() {
				done.countDown();
			}
		});
		prefetcher.prefetch(new ParallelFetcher(new SingleFetcher("images", images), new SingleFetcher("theming", theming)));

		// await returns false when the 20 seconds pass without finish, so the assertion fails
		// instead of the test hanging.
		assertTrue(done.await(20, TimeUnit.SECONDS));
		assertTrue(theming.provide().isLoaded());
		assertTrue(new java.io.File(dir, "images/login_logo.png").isFile());
	}
}
