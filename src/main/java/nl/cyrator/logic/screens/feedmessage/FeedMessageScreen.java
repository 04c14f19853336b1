/*
 * Drives the screen for posting a feed message: onCreate fills texts and colors, placeMessage
 * starts a FeedMessageApiCall, and that call reports back through this listener's loading, success
 * and error methods, which forward to the factory.
 */
package nl.cyrator.logic.screens.feedmessage;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.feed.message.FeedMessageApiCall;
import nl.cyrator.logic.pages.blocks.feed.message.OnFeedMessageStatusListener;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * A blank message without photo is not sent. The status callbacks, and so the factory's show
 * methods, run on the sending thread, not the caller's.
 */
public class FeedMessageScreen implements OnFeedMessageStatusListener {

	private final ThemingProvider themingProvider;
	private final InvitadoFeedMessageCommandFactory factory;

	public FeedMessageScreen(ThemingProvider themingProvider, InvitadoFeedMessageCommandFactory factory) {
		this.themingProvider = themingProvider;
		this.factory = factory;
	}

	public void onCreate() {
		factory.showTexts(Language.get("feedmessage_page_title"), Language.get("feedmessage_message_placeholder"),
				Language.get("feedmessage_add_photo"), Language.get("feedmessage_place_message"), Language.get("feedmessage_cancel_message"));
		Theming theming = themingProvider.provide();
		// Background, top bar text and button text are paired with PRIMARY_HIGHLIGHT, the top bar
		// and button with PRIMARY; the top bar font also takes 18.
		factory.applyTheme(theming.getColor("", "feedmessage.background", Theming.BaseColor.PRIMARY_HIGHLIGHT),
				theming.getColor("", "feedmessage.topbar", Theming.BaseColor.PRIMARY),
				theming.getColor("", "feedmessage.topbar.text", Theming.BaseColor.PRIMARY_HIGHLIGHT),
				theming.getFont("", "feedmessage.topbar.text", Theming.BaseFont.PRIMARY, 18),
				theming.getColor("", "feedmessage.button", Theming.BaseColor.PRIMARY),
				theming.getColor("", "feedmessage.button.text", Theming.BaseColor.PRIMARY_HIGHLIGHT));
	}

	public void placeMessage(MessageBus messageBus, int feedId, String url, Guest guest, String message, Image photo) {
		// For message "  " and no photo nothing is sent and no status callback fires; a photo with
		// a blank message is sent with an empty text.
		if (message.trim().isEmpty() && photo == null) {
			return;
		}
		// The trimmed text is sent, so "  hi " goes out as "hi".
		new FeedMessageApiCall(messageBus, feedId, url, guest, message.trim(), photo, this).start();
	}

	@Override
	public void onPlacementLoading() {
		factory.showLoading();
	}

	@Override
	public void onPlacementSuccessful() {
		factory.showSuccess(Language.get("feedmessage_success_message"));
	}

	@Override
	public void onPlacementError() {
		factory.showError(Language.get("feedmessage_error_title"), Language.get("feedmessage_error_message"));
	}
}
