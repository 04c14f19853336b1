/*
 * Applies a MainScreenTheming to the main screen's views. It sets colors for the title bar, page
 * frame, side panel and page title, and fonts and sizes for the page title and the side panel's
 * name and company labels. It also sets the app, menu and side panel background bitmaps and the
 * side panel list divider. Each theming value is cast to AndroidColor, AndroidFont or
 * AndroidImage, so a theming built from other implementations fails with ClassCastException. apply
 * changes views directly without runOnUiThread, so it must run on the UI thread.
 */
package nl.cyrator.ui.activities.main.commands;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import nl.cyrator.logic.screens.main.MainScreenTheming;
import nl.cyrator.logic.screens.main.commands.ApplyThemeCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.listeners.SidepanelButtonClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidApplyThemeCommand implements ApplyThemeCommand {

    private final AndroidMainScreen screen;

    public AndroidApplyThemeCommand(final AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void apply(MainScreenTheming theming) {
        // Every view is looked up by id on each call. apply can be called again with another
        // theming and simply overwrites the earlier values, since each property is set
        // unconditionally.
        screen.findViewById(R.id.titlebar).setBackgroundColor(((AndroidColor) theming.getTopBar()).toAndroidColor());
        ((TextView) screen.findViewById(R.id.page_title)).setTextColor(((AndroidColor) theming.getTopBarText()).toAndroidColor());
        screen.findViewById(R.id.page_frame).setBackgroundColor(((AndroidColor) theming.getBackground()).toAndroidColor());
        // The side panel background color is set on the panel itself. The sidebar_bg bitmap set
        // further down is drawn into a separate ImageView, so both can be themed independently.
        screen.findViewById(R.id.sidepanel).setBackgroundColor(((AndroidColor) theming.getMenu()).toAndroidColor());
        ((TextView) screen.findViewById(R.id.sidepanel_name)).setTextColor(((AndroidColor) theming.getNameColor()).toAndroidColor());
        ((TextView) screen.findViewById(R.id.sidepanel_company)).setTextColor(((AndroidColor) theming.getCompanyNameColor()).toAndroidColor());
        ((TextView) screen.findViewById(R.id.sidepanel_name)).setTypeface(((AndroidFont) theming.getNameFont()).getFont());
        ((TextView) screen.findViewById(R.id.sidepanel_company)).setTypeface(((AndroidFont) theming.getCompanyNameFont()).getFont());
        ((TextView) screen.findViewById(R.id.sidepanel_name)).setTextSize(((AndroidFont) theming.getNameFont()).getSize());
        ((TextView) screen.findViewById(R.id.sidepanel_company)).setTextSize(((AndroidFont) theming.getCompanyNameFont()).getSize());
        ((ImageView) screen.findViewById(R.id.app_icon)).setImageBitmap(((AndroidImage) theming.getAppIcon()).toBitmap());
        ((ImageView) screen.findViewById(R.id.titlebar_sidepanel)).setImageBitmap(((AndroidImage) theming.getMenuIcon()).toBitmap());
        ((TextView) screen.findViewById(R.id.page_title)).setTypeface(((AndroidFont) theming.getTopbarFont()).getFont());
        ((TextView) screen.findViewById(R.id.page_title)).setTextSize(((AndroidFont) theming.getTopbarFont()).getSize());
        ((ListView) screen.findViewById(R.id.sidepanel_items)).setDivider(new ColorDrawable(((AndroidColor) theming.getMenuDivider()).toAndroidColor()));
        ((ListView) screen.findViewById(R.id.sidepanel_items)).setDividerHeight(1);
        ((ImageView) screen.findViewById(R.id.sidebar_bg)).setImageBitmap(((AndroidImage)theming.getSidepanelBackground()).toBitmap());

        // The side panel button gets a touch listener built from the top bar color and a variant
        // from lighter(0.1f). setOnTouchListener replaces any earlier listener, so after each
        // apply the button carries that theming's colors.
        screen.findViewById(R.id.titlebar_sidepanel).setOnTouchListener(new SidepanelButtonClickListener(screen, theming.getTopBar(), theming.getTopBar().lighter(0.1f)));
    }
}
