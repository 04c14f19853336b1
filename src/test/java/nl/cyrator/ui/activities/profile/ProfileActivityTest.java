package nl.cyrator.ui.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.stub.StubServer;
import nl.cyrator.ui.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

	private ProfileActivity activity;

	private static JSONObject login(String email, String code) throws Exception {
		ApiParameters login = new ApiParameters();
		login.put("email", email);
		login.put("password", code);
		return new JSONObject(new PostApiCall("login", null, login).call().getContent());
	}

	private void open(String email, String code) throws Exception {
		TestSupport.startServer();
		JSONObject guest = login(email, code);
		InvitadoApplication.getInstance().setSessionToken(guest.getString("apiSessionToken"));
		TestSupport.<GuestProvider>app("guestProvider").save(new GuestFactory(TestSupport.app("imageProvider")).create(guest));
		TestSupport.<PassbookProvider>app("passbookProvider").prefetch(() -> { });
		activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		ComponentName viewer = new ComponentName("com.example", "com.example.Viewer");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
		IntentFilter pass = new IntentFilter(Intent.ACTION_VIEW, "application/vnd.apple.pkpass"), web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("http");
		for (IntentFilter filter : new IntentFilter[] { pass, web }) {
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private View row(int i) {
		return ((ViewGroup) activity.findViewById(R.id.property_container)).getChildAt(i);
	}

	private String dialogMessage() throws Exception {
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Before
	public void reset() {
		TestSupport.resetApp();
	}

	@Test
	public void showsGuest() throws Exception {
		open("bob@example.com", "BOB2024");
		assertEquals("Edit Profile", text(R.id.page_title));
		assertEquals("Bob Jansen", text(R.id.profile_name));
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.property_container)).getChildCount());
		assertEquals(View.GONE, activity.findViewById(R.id.passbookcontainer).getVisibility());
	}

	@Test
	public void editingChangesValue() throws Exception {
		open("bob@example.com", "BOB2024");
		row(1).findViewById(R.id.value_label).performClick();
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.input).getVisibility());
		((EditText) row(1).findViewById(R.id.input)).setText("Globex");
		assertEquals("Globex", activity.getNewGuest().getValue("company"));
	}

	@Test
	public void savesOrShowsError() throws Exception {
		open("bob@example.com", "BOB2024");
		((EditText) row(1).findViewById(R.id.input)).setText("Globex");
		((EditText) row(0).findViewById(R.id.input)).setText("");
		activity.findViewById(R.id.profile_save_container).performClick();
		assertEquals("Name is required", dialogMessage());

		((EditText) row(0).findViewById(R.id.input)).setText("Bob Jansen");
		ShadowAlertDialog.reset();
		StubServer.stop();
		activity.findViewById(R.id.profile_save_container).performClick();
		assertEquals("Could not save your profile", dialogMessage());
		TestSupport.startServer();

		activity.findViewById(R.id.profile_save_container).performClick();
		TestSupport.waitFor(() -> activity.findViewById(R.id.profile_success_container).getVisibility() == View.VISIBLE);
		assertEquals("Profile saved", text(R.id.profile_success_label));
		assertEquals("Globex", TestSupport.<GuestProvider>app("guestProvider").provide().getValue("company"));
		assertEquals("Globex", login("bob@example.com", "BOB2024").getJSONArray("properties").getJSONObject(1).getString("value"));
	}

	@Test
	public void closeLeaves() throws Exception {
		open("bob@example.com", "BOB2024");
		activity.findViewById(R.id.profile_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void passbookOpensInViewer() throws Exception {
		open("anna@example.com", "ANNA2024");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.passbookcontainer).getVisibility());
		assertEquals("Download E-Ticket", text(R.id.profile_download_eticket_button));
		activity.findViewById(R.id.profile_download_eticket).performClick();
		assertEquals("application/vnd.apple.pkpass", shadowOf(activity).getNextStartedActivity().getType());
	}

	@Test
	public void moreOpensUrl() throws Exception {
		open("anna@example.com", "ANNA2024");
		assertEquals("Edit Registration", text(R.id.profile_more_button));
		activity.findViewById(R.id.profile_more).performClick();
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("http://localhost:8089/registration?guestId=1", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
