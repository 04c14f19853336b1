/*
 * ProfileScreen.onCreate calls applyTheme, then the title and save labels, then showGuest, then
 * the two listen methods. The passbook and more-button methods are called only when their
 * conditions hold. visitMoreButtonUrl is called back by MoreButtonClickListener, not by
 * ProfileScreen.
 */
package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.screens.profile.listeners.MoreButtonClickListener;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;

/**
 * What ProfileScreen asks the profile activity to show and listen for.
 */
public interface ProfileUIScreen {

	void setProfileScreenTitle(String title);

	void setDownloadPassbookButton(String text);

	void setMoreButton(String text, MoreButtonClickListener listener);

	void visitMoreButtonUrl(String url);

	void setSaveProfileButton(String text);

	void listenForClose(ProfileChangeReceiver receiver);

	/**
	 * Gets the guest being edited and the factory, together with the receiver whose save takes the
	 * edited Guest.
	 */
	void listenForSave(ProfileChangeReceiver receiver, GuestFactory factory, Guest guest);

	void showGuest(Guest guest);

	void applyTheme(ProfileTheming theming);

	void listenForPassbookDownload(byte[] passbook);
}
