package nl.cyrator.logic.pages.blocks.qrscan;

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

@RunWith(RobolectricTestRunner.class)
public class QRScanBlockTest {

	@Test
	public void capturedCodeShowsTheServersAnswer() throws Exception {
		View view = new PageBlockHarness().show("{type:'qrscan',options:{url:'qrscan',successText:'Checking',errorText:'Unknown code'}}");
		final TextView message = (TextView) view.findViewById(R.id.qrscanMessage);
		BarCodeScannerFragment scanner = BarCodeScannerFragment.getLastStarted();

		scanner.capture(new Result("WELCOME", null, null, null));
		TestSupport.waitFor(() -> message.getText().toString().startsWith("Welcome at the event"));

		scanner.capture(new Result("NO-SUCH-CODE", null, null, null));
		TestSupport.waitFor(() -> "Unknown code".equals(message.getText().toString()));
	}
}
