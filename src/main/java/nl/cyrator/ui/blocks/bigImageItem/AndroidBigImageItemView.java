/*
 * Renders one big image item block. showContent sizes the image and fills the texts, and
 * applyTheme sets the normal colours and fonts. highlight and unhighlight switch the background
 * between the two colours kept in fields. unhighlight restores whatever applyTheme last stored, so
 * applyTheme must also run before it.
 */
package nl.cyrator.ui.blocks.bigImageItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemTheming;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Item with a square image of imageSize dp, a title and a subtitle. highlight() uses the colour
 * given to prepareHighlightTheme, which must be called first.
 */
public class AndroidBigImageItemView extends AndroidBlockView implements BigImageItemView {
    /**
     * Normal background as an Android colour int, stored by applyTheme so that unhighlight can
     * restore it. It stays 0 until applyTheme runs.
     */
    private int background;
    private int highlightBackground;

    public AndroidBigImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showContent(Image image, String title, String subtitle, int imageSize) {
        ImageView imageView = (ImageView) findViewById(R.id.image);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // imageSize is in dp, and multiplying by the display density turns it into pixels: 64 dp
        // at density 2.0 gives 128 px. The int cast drops any fraction, so 1.5 density times 45 dp
        // gives 67 px, not 67.5.
        params.width = (int) (imageSize * getResources().getDisplayMetrics().density);
        // Height copies the computed width, so the image box is always square.
        params.height = params.width;
        // Setting the params again makes the view lay itself out at the new size.
        imageView.setLayoutParams(params);
        replaceImage(image);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.subtitle)).setText(subtitle);
    }

    @Override
    public void replaceImage(Image image) {
        ((ImageView) findViewById(R.id.image)).setImageBitmap(((AndroidImage) image).toBitmap());
    }

    @Override
    public void applyTheme(BigImageItemTheming theming) {
        background = ((AndroidColor) theming.getBackgroundColor()).toAndroidColor();
        setBackgroundColor(background);
        style(R.id.title, (AndroidColor) theming.getTitleColor(), (AndroidFont) theming.getTitleFont());
        style(R.id.subtitle, (AndroidColor) theming.getSubtitleColor(), (AndroidFont) theming.getSubtitleFont());
        ((TextView) findViewById(R.id.arrow)).setTextColor(((AndroidColor) theming.getArrowColor()).toAndroidColor());
    }

    @Override
    public void prepareHighlightTheme(BigImageItemTheming theming) {
        // Only stores the colour. Nothing is repainted until highlight is called.
        highlightBackground = ((AndroidColor) theming.getHighlightBackgroundColor()).toAndroidColor();
    }

    @Override
    public void enableArrow(boolean enable) {
        findViewById(R.id.arrow).setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void highlight() {
        setBackgroundColor(highlightBackground);
    }

    @Override
    public void unhighlight() {
        setBackgroundColor(background);
    }
}
