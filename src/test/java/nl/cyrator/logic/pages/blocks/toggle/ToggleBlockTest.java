/*
 * Checks that flipping a toggle block sends its state to the stub server, and that a server error
 * turns the switch back off. Each outcome is reported by an alert dialog, and the helper returns
 * that dialog's title.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Switch;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.stub.StubServer;
import nl.cyrator.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ToggleBlockTest {

	/**
	 * Waits until the latest alert dialog is a different object from the one given, so the second
	 * call does not read the dialog left by the first. Pass null when no dialog has been shown
	 * yet.
	 */
	private static String answerTitle(AlertDialog before) throws Exception {
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void sendsStateAndRollsBackOnError() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		View open = page.show("{type:'toggle',options:{id:'talk-b',label:'Sign up'}}");
		Switch openSwitch = (Switch) open.findViewById(R.id.toggleSwitch);
		openSwitch.setChecked(true);
		assertEquals("Saved", answerTitle(null));
		assertTrue(openSwitch.isChecked());
		// The stub stores toggle states in a map, and this switch is expected under the key
		// "1:talk-b".
		assertEquals(Boolean.TRUE, ((java.util.Map<?, ?>) StubServer.state.get("toggles")).get("1:talk-b"));

		View full = page.show("{type:'toggle',options:{id:'workshop-full',label:'Workshop'}}");
		Switch fullSwitch = (Switch) full.findViewById(R.id.toggleSwitch);
		// The id 'workshop-full' is one the stub answers with an error.
		fullSwitch.setChecked(true);
		assertEquals("Error", answerTitle(ShadowAlertDialog.getLatestAlertDialog()));
		// After the error the switch is expected to be unchecked again.
		assertFalse(fullSwitch.isChecked());
	}
}
