package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.screens.profile.listeners.MoreButtonClickListener;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;

/**
 * The platform screen ProfileScreen drives.
 */
public interface ProfileUIScreen {

	void setProfileScreenTitle(String title);

	void setDownloadPassbookButton(String text);

	void setMoreButton(String text, MoreButtonClickListener listener);

	void visitMoreButtonUrl(String url);

	void setSaveProfileButton(String text);

	void listenForClose(ProfileChangeReceiver receiver);

	void listenForSave(ProfileChangeReceiver receiver, GuestFactory factory, Guest guest);

	/** The guest being edited, with the values typed so far. */
	Guest getNewGuest();

	/** Must come after applyTheme. */
	void showGuest(Guest guest);

	void applyTheme(ProfileTheming theming);

	void listenForPassbookDownload(byte[] passbook);
}
