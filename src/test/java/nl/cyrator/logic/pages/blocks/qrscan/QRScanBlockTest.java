/*
 * Checks that the QR scan block starts the scanner only after camera permission is granted. It
 * then checks that a known captured code shows the server's answer. It also checks that an unknown
 * code shows the block's errorText.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.Result;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QRScanBlockTest {

	@Test
	public void capturedCodeShowsTheServersAnswerOnceTheCameraIsAllowed() throws Exception {
		// lastStarted is static, so it is cleared first; otherwise a scanner from an earlier test
		// could break the null check below.
		ReflectionHelpers.setStaticField(BarCodeScannerFragment.class, "lastStarted", null);
		PageBlockHarness harness = new PageBlockHarness();
		View view = harness.show("{type:'qrscan',options:{url:'qrscan',successText:'Checking',errorText:'Unknown code'}}");
		final TextView message = (TextView) view.findViewById(R.id.qrscanMessage);
		assertNull(BarCodeScannerFragment.getLastStarted());
		// Answers the block's own permission request with a grant, passing back the same request
		// code and permissions.
		ShadowActivity.PermissionsRequest request = shadowOf(harness.activity).getLastRequestedPermission();
		harness.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[] { PackageManager.PERMISSION_GRANTED });
		BarCodeScannerFragment scanner = BarCodeScannerFragment.getLastStarted();

		scanner.capture(new Result("WELCOME", null, null, null));
		TestSupport.waitFor(() -> message.getText().toString().startsWith("Welcome at the event"));

		// The same scanner is reused; the second answer replaces the first text in the message
		// view.
		scanner.capture(new Result("NO-SUCH-CODE", null, null, null));
		TestSupport.waitFor(() -> "Unknown code".equals(message.getText().toString()));
	}
}
