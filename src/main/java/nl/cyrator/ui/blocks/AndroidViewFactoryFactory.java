/*
 * Maps each block type the logic layer asks for to a ViewFactory that builds a fresh view from a
 * fixed layout resource every time createView is called. Most factories share the inflating
 * helper. Only the searchable list factory adds wiring: it gives the new list an adapter built
 * from the activity, this factory, the context, the message bus and a data set listener. The root
 * of every layout is cast to BlockView, so each layout's root element must be a view class that
 * implements it.
 */
package nl.cyrator.ui.blocks;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.searchableList.SearchableListAdapter;
import nl.cyrator.ui.blocks.searchableList.SearchableListDataSetListener;
import nl.cyrator.ui.blocks.searchableList.SideSelector;

/**
 * Creates block views by inflating their layouts with the activity's inflater. The searchable list
 * needs the activity to be an AndroidMainScreen.
 */
public class AndroidViewFactoryFactory implements ViewFactoryFactory {

    /**
     * Supplies the layout inflater for every view created here. The searchable list factory also
     * casts it to AndroidMainScreen.
     */
    private final Activity activity;

    public AndroidViewFactoryFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a factory that inflates the given layout again on every createView call, so two
     * calls for the same block type never share a view. It is protected, so a subclass can reuse
     * it for further layouts.
     */
    protected ViewFactory inflating(final int layout) {
        return new ViewFactory() {
            @Override
            public BlockView createView() {
                // With a null parent, the layout's root comes back unattached and the caller adds
                // it to its own parent. The cast fails with ClassCastException if that root does
                // not implement BlockView.
                return (BlockView) activity.getLayoutInflater().inflate(layout, null);
            }
        };
    }

    @Override
    public ViewFactory createListTitleFactory() {
        return inflating(R.layout.block_list_title);
    }

    @Override
    public ViewFactory createWrapperFactory() {
        return inflating(R.layout.block_wrapper);
    }

    @Override
    public ViewFactory createImageFactory() {
        return inflating(R.layout.block_image);
    }

    @Override
    public ViewFactory createLinkFactory() {
        return inflating(R.layout.block_link);
    }

    @Override
    public ViewFactory createHTML5Factory() {
        return inflating(R.layout.block_html5);
    }

    @Override
    public ViewFactory createBigImageItemFactory() {
        return inflating(R.layout.block_big_image_item);
    }

    @Override
    public ViewFactory createButtonBarFactory() {
        return inflating(R.layout.block_button_bar);
    }

    @Override
    public ViewFactory createReferencedFactory() {
        return inflating(R.layout.block_referenced);
    }

    @Override
    public ViewFactory createFeedFactory() {
        return inflating(R.layout.block_feed);
    }

    @Override
    public ViewFactory createRatingSummaryFactory() {
        return inflating(R.layout.block_rating_summary);
    }

    @Override
    public ViewFactory createFloorplanFactory() {
        return inflating(R.layout.block_floorplan);
    }

    /**
     * Unlike the other factories, each view made here gets its own SearchableListAdapter. Every
     * view this factory creates shares the context and message bus captured here.
     */
    @Override
    public ViewFactory createSearchableListFactory(final BaseContext context, final MessageBus messageBus) {
        return new ViewFactory() {
            @Override
            public BlockView createView() {
                View view = activity.getLayoutInflater().inflate(R.layout.block_searchable_list, null);
                // Both views are looked up inside the freshly inflated layout. If the list id is
                // missing, setAdapter below is called on null.
                ListView list = (ListView) view.findViewById(R.id.list);
                SideSelector sideSelector = (SideSelector) view.findViewById(R.id.side_selector);
                // The cast requires the activity to be an AndroidMainScreen, or creating this view
                // throws ClassCastException. The data set listener ties the side selector to this
                // same list.
                list.setAdapter(new SearchableListAdapter((AndroidMainScreen) activity, AndroidViewFactoryFactory.this, context,
                        messageBus, new SearchableListDataSetListener(sideSelector, list)));
                // The inflated root is returned, not the list, so the root of
                // block_searchable_list must itself implement BlockView.
                return (BlockView) view;
            }
        };
    }

    @Override
    public ViewFactory createSearchableListFilterFactory() {
        return inflating(R.layout.block_searchable_list_filter);
    }

    @Override
    public ViewFactory createProgramItemFactory() {
        return inflating(R.layout.block_program_item);
    }

    @Override
    public ViewFactory createShoutHeaderFactory() {
        return inflating(R.layout.block_shout_header);
    }

    @Override
    public ViewFactory createTimedFactory() {
        return inflating(R.layout.block_timed);
    }

    @Override
    public ViewFactory createTimerbarFactory() {
        return inflating(R.layout.block_timerbar);
    }

    @Override
    public ViewFactory createToggleFactory() {
        return inflating(R.layout.block_toggle);
    }

    @Override
    public ViewFactory createLikeButtonFactory() {
        return inflating(R.layout.block_like_button);
    }

    @Override
    public ViewFactory createSurveyOptionAnswerFactory() {
        return inflating(R.layout.block_survey_option);
    }

    @Override
    public ViewFactory createQRScanFactory() {
        return inflating(R.layout.block_qrscan);
    }

}
