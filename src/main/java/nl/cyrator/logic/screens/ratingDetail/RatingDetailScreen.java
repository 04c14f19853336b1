/*
 * Rating screen logic behind the factory: onCreate stores the item id, sends the translated texts
 * and theme values to the factory and draws the star row. starClicked records a star count and
 * redraws; placeRating posts that count with the remark for the current guest to rating/<itemId>.
 * onCreate must run before placeRating, because placeRating reads the item id that onCreate
 * stores.
 */
package nl.cyrator.logic.screens.ratingDetail;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Nothing is sent before a star is chosen. The rating is sent on a new thread, which also calls
 * the factory's show methods; 200 and 201 count as success.
 */
public class RatingDetailScreen {

	private final ThemingProvider themingProvider;
	private final ImageProvider imageProvider;
	private final InvitadoRatingDetailCommandFactory factory;
	private final GuestProvider guestProvider;
	private int itemId;
	/**
	 * Number of stars chosen; 0 means none chosen yet, which placeRating treats as nothing to
	 * send.
	 */
	private int rating = 0;

	public RatingDetailScreen(ThemingProvider themingProvider, ImageProvider imageProvider, InvitadoRatingDetailCommandFactory factory, GuestProvider guestProvider) {
		this.themingProvider = themingProvider;
		this.imageProvider = imageProvider;
		this.factory = factory;
		this.guestProvider = guestProvider;
	}

	public void onCreate(int itemId) {
		this.itemId = itemId;
		factory.showTexts(Language.get("ratingDetail_page_title"), Language.get("ratingDetail_message_placeholder"),
				Language.get("ratingDetail_place_rating"), Language.get("ratingDetail_cancel_rating"));
		Theming theming = themingProvider.provide();
		factory.applyTheme(theming.getColor("", "ratingDetail.background", Theming.BaseColor.PRIMARY_HIGHLIGHT),
				theming.getColor("", "ratingDetail.topbar", Theming.BaseColor.PRIMARY),
				theming.getColor("", "ratingDetail.topbar.text", Theming.BaseColor.PRIMARY_HIGHLIGHT),
				theming.getFont("", "ratingDetail.topbar.text", Theming.BaseFont.PRIMARY, 18),
				theming.getColor("", "ratingDetail.button", Theming.BaseColor.PRIMARY),
				theming.getColor("", "ratingDetail.button.text", Theming.BaseColor.PRIMARY_HIGHLIGHT));
		// On first open rating is still 0, so the row is drawn with no stars selected.
		showStars();
	}

	public void starClicked(int stars) {
		rating = stars;
		showStars();
	}

	public void placeRating(final String remark) {
		if (rating == 0) {
			return;
		}
		// Copied before the thread starts so a later starClicked can't change the value this
		// request sends.
		final int placed = rating;
		new Thread() {
			@Override
			public void run() {
				factory.showLoading();
				ApiParameters body = new ApiParameters();
				body.put("guestId", guestProvider.provide().getId());
				body.put("language", Settings.get("language"));
				body.put("rating", String.valueOf(placed));
				body.put("remark", remark);
				try {
					// No query parameters; the item id goes in the path, e.g. item 12 posts to
					// rating/12.
					int status = new PostApiCall("rating/" + itemId, new ApiParameters(), body).call().getStatus();
					if (status == 200 || status == 201) {
						factory.showSuccess(Language.get("ratingDetail_success_message"));
						return;
					}
				} catch (OfflineException | ApiCallFailedException | InvalidApiSessionException e) {
					e.printStackTrace();
				}
				// Reached for every status other than 200 or 201, such as 404, and after each
				// caught exception, so each attempt ends in showSuccess or showError.
				factory.showError(Language.get("ratingDetail_error_message"));
			}
		}.start();
	}

	private void showStars() {
		factory.showStars(imageProvider.provide("rating_star_full.png"), imageProvider.provide("rating_star_empty.png"), rating);
	}
}
