/*
 * Reads the installed manifest through the package manager. It checks that the camera permission
 * is requested and that four activities with their own top bar declare the Material Light
 * no-action-bar theme.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import nl.cyrator.ui.activities.feedmessage.FeedMessageActivity;
import nl.cyrator.ui.activities.profile.ProfileActivity;
import nl.cyrator.ui.activities.ratingDetail.RatingDetailActivity;
import nl.cyrator.ui.blocks.image.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void qrScanMayAskForTheCamera() throws Exception {
		// The GET_PERMISSIONS flag is what fills requestedPermissions. Without it the field is
		// null and Arrays.asList would throw.
		String[] permissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(permissions).contains(Manifest.permission.CAMERA));
	}

	@Test
	public void screensWithTheirOwnTopBarGetNoActionBar() throws Exception {
		for (Class<?> activity : new Class<?>[] { ProfileActivity.class, FeedMessageActivity.class, RatingDetailActivity.class, ImageActivity.class }) {
			// The activity's name is the assertion message, so a failure names the activity whose
			// theme differs.
			assertEquals(activity.getName(), android.R.style.Theme_Material_Light_NoActionBar,
					context.getPackageManager().getActivityInfo(new ComponentName(context, activity), 0).getThemeResource());
		}
	}
}
