/*
 * Handles a rating summary view's clicks and refreshes. A click opens the detail page for the
 * item. A refresh fetches the rating on a new thread and posts the reload back through the
 * handler.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryData;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryDependencies;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryView;
import nl.cyrator.logic.pages.blocks.ratingSummary.api.RatingSummaryApiCall;
import nl.cyrator.logic.settings.Language;

/**
 * Opens the rating detail page on click. refresh reloads the view with the server rating through
 * the ThreadHandler; if the call fails the view keeps its values.
 */
public class RatingSummaryClickReceiver {

	private final RatingSummaryDependencies deps;
	private final RatingSummaryData data;
	private final ThreadHandler handler;
	/**
	 * Marked for j2objc so the translated field is a weak reference; the view is given this
	 * receiver through listenForClick, so the receiver does not keep the view alive.
	 */
	@Weak
	private final RatingSummaryView view;

	public RatingSummaryClickReceiver(RatingSummaryDependencies deps, RatingSummaryData data, ThreadHandler handler, RatingSummaryView view) {
		this.deps = deps;
		this.data = data;
		this.handler = handler;
		this.view = view;
	}

	public void onClick() {
		view.openDetailPage(data.itemId, data.isPrivate);
	}

	/**
	 * Each call starts a new request, so calling it twice can reload the view twice, in whatever
	 * order the answers arrive.
	 */
	public void refresh() {
		new RatingSummaryApiCall(deps.guestProvider, data.itemId, new RatingSummaryApiCall.Callback() {
			@Override
			public void process(final double average, final int count) {
				// process runs on the request thread, and handler.run moves the view update off
				// it.
				handler.run(new Runnable() {
					@Override
					public void run() {
						// The texts are looked up again at reload time, so a language change since
						// showContent is picked up.
						view.reload(average, count, Language.get("ratingSummary.ratingTextSingle"), Language.get("ratingSummary.ratingTextMultiple"));
					}
				});
			}
		}).start();
	}
}
