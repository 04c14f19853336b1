/*
 * Maps each block "type" string to a newly made factory wired with only the services that kind of
 * block receives. Nothing is cached: each call builds a new factory and a new dependency object.
 * Several kinds (wrapper, link, buttonBar, question, timed, surveyAnswerSet, feed, floorplan,
 * searchableList) get this object itself, giving them the same mapping for further types.
 * PageProvider creates it once and passes itself in.
 */
package nl.cyrator.logic.pages.blocks;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemBlockFactory;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemDependencies;
import nl.cyrator.logic.pages.blocks.buttonBar.ButtonBarBlockFactory;
import nl.cyrator.logic.pages.blocks.buttonBar.ButtonBarDependencies;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlockFactory;
import nl.cyrator.logic.pages.blocks.delayed.DelayedDependencies;
import nl.cyrator.logic.pages.blocks.html5.HTML5BlockFactory;
import nl.cyrator.logic.pages.blocks.html5.HTML5Dependencies;
import nl.cyrator.logic.pages.blocks.image.ImageBlockFactory;
import nl.cyrator.logic.pages.blocks.image.ImageDependencies;
import nl.cyrator.logic.pages.blocks.link.LinkBlockFactory;
import nl.cyrator.logic.pages.blocks.link.LinkDependencies;
import nl.cyrator.logic.pages.blocks.listTitle.ListTitleBlockFactory;
import nl.cyrator.logic.pages.blocks.listTitle.ListTitleDependencies;
import nl.cyrator.logic.pages.blocks.question.QuestionBlockFactory;
import nl.cyrator.logic.pages.blocks.question.QuestionDependencies;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperBlockFactory;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonBlockFactory;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonDependencies;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemBlockFactory;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanBlockFactory;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanDependencies;
import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderBlockFactory;
import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderDependencies;
import nl.cyrator.logic.pages.blocks.survey.SurveyAnswerSetBlockFactory;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.timed.TimedBlockFactory;
import nl.cyrator.logic.pages.blocks.timerbar.TimerbarBlockFactory;
import nl.cyrator.logic.pages.blocks.timerbar.TimerbarDependencies;
import nl.cyrator.logic.pages.blocks.toggle.ToggleBlockFactory;
import nl.cyrator.logic.pages.blocks.toggle.ToggleDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedBlockFactory;
import nl.cyrator.logic.pages.blocks.feed.FeedDependencies;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryBlockFactory;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryDependencies;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanBlockFactory;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanDependencies;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListBlockFactory;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListDependencies;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlockFactory;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.theming.ThemingProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the block factory for a block's "type" value and hands it the services it needs. An
 * unknown type does not fail here: the returned factory throws JSONException on create.
 */
public class BlockFactoryFactory {

	/**
	 * Used only for qrscan blocks; this gives them the loaded pages and closes a loop back to the
	 * PageProvider that owns this factory.
	 */
	private final PageProvider pageProvider;
	/**
	 * Used only for searchableList.
	 */
	private final LocalNotificationProvider localNotificationProvider;
	private final GuestProvider guestProvider;
	private final ImageProvider imageProvider;
	private final ThemingProvider themingProvider;
	private final AnalyticsTracker analyticsTracker;
	/**
	 * Used for delayed and feed.
	 */
	private final CacheConfiguration cacheConfiguration;
	/**
	 * Used only for qrscan.
	 */
	private final CrashlyticsTracker crashlyticsTracker;
	/**
	 * One shared instance goes to both feed and searchableList.
	 */
	private final BlockReferenceStore referenceStore;

	/**
	 * Only stores references. PageProvider calls this from its own constructor, so that provider's
	 * blockFactoryFactory field is not yet set when it arrives here.
	 */
	public BlockFactoryFactory(PageProvider pageProvider, LocalNotificationProvider localNotificationProvider,
			GuestProvider guestProvider, ImageProvider imageProvider, ThemingProvider themingProvider, Registry registry,
			AnalyticsTracker analyticsTracker, BeaconReceiver beaconReceiver, CacheConfiguration cacheConfiguration,
			CrashlyticsTracker crashlyticsTracker, BlockReferenceStore referenceStore) {
		this.pageProvider = pageProvider;
		this.localNotificationProvider = localNotificationProvider;
		this.guestProvider = guestProvider;
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
		this.analyticsTracker = analyticsTracker;
		this.cacheConfiguration = cacheConfiguration;
		this.crashlyticsTracker = crashlyticsTracker;
		this.referenceStore = referenceStore;
	}

	/**
	 * Example: "image" yields an ImageBlockFactory holding the image, theming and analytics
	 * services; asking twice gives two separate factories.
	 */
	public BlockFactory create(final String type) {
		// Matching is exact and case-sensitive, so "Image" falls to the default branch; a null
		// type throws NullPointerException.
		switch (type) {
			case "listTitle":
				return new ListTitleBlockFactory(new ListTitleDependencies(themingProvider));
			case "wrapper":
				return new WrapperBlockFactory(new WrapperDependencies(this, themingProvider));
			case "image":
				return new ImageBlockFactory(new ImageDependencies(imageProvider, themingProvider, analyticsTracker));
			case "link":
				// link gets this object and no other service.
				return new LinkBlockFactory(new LinkDependencies(this));
			case "html5":
				return new HTML5BlockFactory(new HTML5Dependencies(guestProvider, themingProvider));
			case "bigImageItem":
				return new BigImageItemBlockFactory(new BigImageItemDependencies(imageProvider, themingProvider));
			case "buttonBar":
				return new ButtonBarBlockFactory(new ButtonBarDependencies(this, themingProvider));
			case "delayed":
				// A new ContentProvider wrapping this object is made for each delayed factory.
				return new DelayedBlockFactory(new DelayedDependencies(guestProvider, new ContentProvider(this), cacheConfiguration));
			case "question":
				return new QuestionBlockFactory(new QuestionDependencies(this, themingProvider));
			case "programItem":
				return new ProgramItemBlockFactory(new ProgramItemDependencies(imageProvider, themingProvider));
			case "shoutHeader":
				return new ShoutHeaderBlockFactory(new ShoutHeaderDependencies(themingProvider));
			case "timed":
				// timed gets this object directly, with no dependency holder.
				return new TimedBlockFactory(this);
			case "timerbar":
				return new TimerbarBlockFactory(new TimerbarDependencies(themingProvider));
			case "toggle":
				return new ToggleBlockFactory(new ToggleDependencies(guestProvider, themingProvider));
			case "likeButton":
				return new LikeButtonBlockFactory(new LikeButtonDependencies(imageProvider, guestProvider));
			case "surveyAnswerSet":
				// surveyAnswerSet gets both its dependencies and this object.
				return new SurveyAnswerSetBlockFactory(new SurveyDependencies(guestProvider, themingProvider), this);
			case "qrscan":
				// Passes the PageProvider, so qrscan blocks can reach the pages it holds.
				return new QRScanBlockFactory(new QRScanDependencies(guestProvider, pageProvider, crashlyticsTracker));
			case "feed":
				return new FeedBlockFactory(new FeedDependencies(this, cacheConfiguration, guestProvider, referenceStore));
			case "ratingSummary":
				return new RatingSummaryBlockFactory(new RatingSummaryDependencies(themingProvider, imageProvider, guestProvider));
			case "floorplan":
				return new FloorplanBlockFactory(new FloorplanDependencies(this, imageProvider, themingProvider));
			case "searchableList":
				// searchableList gets the most services: this object, theming, guests, local
				// notifications and the shared reference store.
				return new SearchableListBlockFactory(new SearchableListDependencies(this, themingProvider, guestProvider,
						localNotificationProvider, referenceStore));
			case "searchableListFilter":
				// The only kind built without any service.
				return new SearchableListFilterBlockFactory();
			default:
				// The failure is put off until create(). There the JSONException travels through
				// BlockCollection.fromJSON like any malformed block, so PageProvider drops just
				// that page.
				return new BlockFactory() {
					@Override
					public ContentBlock create(JSONObject object) throws JSONException {
						// type is captured here, which is why the parameter is final.
						throw new JSONException("Unknown block type: " + type);
					}
				};
		}
	}

}
