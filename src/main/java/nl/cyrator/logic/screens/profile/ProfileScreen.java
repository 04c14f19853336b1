/*
 * onCreate does all setup in order: it tracks the page, then themes and labels the screen. It then
 * shows the guest from copyGuest and wires close and save to a single ProfileChangeReceiver. The
 * same guest object goes to both showGuest and listenForSave. The provider's stored guest is
 * replaced only by ProfileChangeReceiver, after the server accepts a save.
 */
package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.screens.profile.listeners.MoreButtonClickListener;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Shows a copy of the stored guest for editing. The passbook button appears only when a pass is
 * available, the more button only when profile_more_url is set.
 */
public class ProfileScreen {

	private final GuestProvider guestProvider;
	private final ImageProvider imageProvider;
	private final ProfileUIScreen screen;
	private final ThreadHandler handler;
	private final OnProfileStatusChangeListener listener;
	private final ThemingProvider themingProvider;
	private final AnalyticsTracker analyticsTracker;
	private final PassbookProvider passbookProvider;

	public ProfileScreen(GuestProvider guestProvider, ImageProvider imageProvider, ProfileUIScreen screen, ThreadHandler handler,
			OnProfileStatusChangeListener listener, ThemingProvider themingProvider, AnalyticsTracker analyticsTracker,
			PassbookProvider passbookProvider, ColorPicker colorPicker) {
		this.guestProvider = guestProvider;
		this.imageProvider = imageProvider;
		this.screen = screen;
		this.handler = handler;
		this.listener = listener;
		this.themingProvider = themingProvider;
		this.analyticsTracker = analyticsTracker;
		this.passbookProvider = passbookProvider;
	}

	public void onCreate() {
		analyticsTracker.trackPage("profile");
		screen.applyTheme(new ProfileTheming(themingProvider));
		screen.setProfileScreenTitle(Language.get("profile_screen_title"));
		screen.setSaveProfileButton(Language.get("profile_save_profile"));

		Guest guest = guestProvider.provide().copyGuest();
		screen.showGuest(guest);

		// One GuestFactory is shared by the receiver, which builds the stored guest from the
		// server reply, and by the screen's save listener.
		GuestFactory factory = new GuestFactory(imageProvider);
		ProfileChangeReceiver receiver = new ProfileChangeReceiver(guestProvider, factory, handler, listener);
		screen.listenForClose(receiver);
		screen.listenForSave(receiver, factory, guest);

		if (passbookProvider.isAvailable()) {
			screen.setDownloadPassbookButton(Language.get("profile_download_e-ticket"));
			// The pass bytes are fetched once here and handed to the screen; they are not read
			// again while the screen is open.
			screen.listenForPassbookDownload(passbookProvider.provide());
		}

		String moreUrl = Settings.get("profile_more_url");
		// An empty setting hides the more button. Otherwise every {guestId} in the URL is replaced
		// by the guest's id, so /more?id={guestId} with guest 42 becomes /more?id=42.
		if (!moreUrl.isEmpty()) {
			screen.setMoreButton(Language.get("profile_show_more_button_text"),
					new MoreButtonClickListener(screen, moreUrl.replace("{guestId}", guest.getId())));
		}
	}
}
