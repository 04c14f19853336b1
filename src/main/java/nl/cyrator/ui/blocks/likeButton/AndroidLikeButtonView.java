/*
 * Like button block: the logic supplies the icon through showContent and a receiver through
 * listenForClick. Only the icon view is clickable, not the whole block.
 */
package nl.cyrator.ui.blocks.likeButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonView;
import nl.cyrator.logic.pages.blocks.likeButton.receivers.LikeButtonClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;

/**
 * Shows the like button icon and forwards clicks on it.
 */
public class AndroidLikeButtonView extends AndroidBlockView implements LikeButtonView
{
    public AndroidLikeButtonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void showContent(Image icon)
    {
        ((ImageView) findViewById(R.id.likeButtonIcon)).setImageBitmap(((AndroidImage) icon).toBitmap());
    }

    @Override
    public void listenForClick(final LikeButtonClickReceiver receiver)
    {
        // A new listener replaces any earlier one. So only the receiver passed last is notified,
        // once per tap.
        findViewById(R.id.likeButtonIcon).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                receiver.onClick();
            }
        });
    }
}
