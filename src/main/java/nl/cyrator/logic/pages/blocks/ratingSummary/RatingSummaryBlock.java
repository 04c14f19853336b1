/*
 * Builds a rating summary view. It themes the view, fills it with the stars image, zero
 * placeholders and localized texts, and marks it private or not. Then it wires a click receiver
 * and starts that receiver's refresh. The type is "ratingSummary" and the block has no alias.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;
import nl.cyrator.logic.settings.Language;

/**
 * Rating summary for one item. The view first shows zero ratings, then the block asks the server
 * once for the real values.
 */
public class RatingSummaryBlock implements ContentBlock {

	private static final long serialVersionUID = 2740958512279306374L;

	private final transient RatingSummaryDependencies deps;
	private final transient RatingSummaryData data;

	public RatingSummaryBlock(RatingSummaryDependencies deps, RatingSummaryData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies runtime) {
		RatingSummaryView view = (RatingSummaryView) runtime.factory.createRatingSummaryFactory().createView();
		view.applyTheme(new RatingSummaryTheming(deps.themingProvider, data.customClass));
		// 0.0 and 0 stay on screen until the refresh reloads the view; if the request fails, they
		// remain.
		view.showContent(deps.imageProvider.provide(data.starsImage), 0.0, 0,
				Language.get("ratingSummary.ratingTextSingle"), Language.get("ratingSummary.ratingTextMultiple"),
				Language.get("ratingSummary.ratingText"));
		view.setPrivate(data.isPrivate);
		RatingSummaryClickReceiver receiver = new RatingSummaryClickReceiver(deps, data, runtime.handler, view);
		view.listenForClick(receiver);
		// The refresh starts only after the click listener is set, and it returns at once. The
		// server answer reaches the view later through runtime.handler.
		receiver.refresh();
		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "ratingSummary";
	}
}
