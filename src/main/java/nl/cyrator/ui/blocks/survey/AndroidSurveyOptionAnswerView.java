/*
 * Android side of one survey answer option: applyTheme stores the two background colors,
 * showBlocks fills the option's content area, and clicks go to the receiver, which decides when to
 * call markChosen. Chosen state is kept only in what the views show; markChosen walks the parent's
 * children to reset every sibling option before marking this one.
 */
package nl.cyrator.ui.blocks.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerClickReceiver;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerTheming;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * One survey option. markChosen also clears the mark on sibling options in the same parent, so
 * only one shows as chosen.
 */
public class AndroidSurveyOptionAnswerView extends AndroidBlockView implements SurveyOptionAnswerView
{
    /**
     * Both colors are read by setChosen, so applyTheme must run before markChosen.
     */
    private int backgroundColor;
    private int chosenColor;

    public AndroidSurveyOptionAnswerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void applyTheme(SurveyOptionAnswerTheming theme)
    {
        backgroundColor = ((AndroidColor) theme.getBackgroundColor()).toAndroidColor();
        chosenColor = ((AndroidColor) theme.getChosenColor()).toAndroidColor();
        // Every option starts unchosen, so a new theme also clears any earlier mark.
        setChosen(false);
    }

    @Override
    public void showBlocks(BlockViewCollection blocks)
    {
        // Children are appended in collection order, each passed through the inherited detached()
        // first; the cast assumes every BlockView here is an Android View.
        ViewGroup content = (ViewGroup) findViewById(R.id.surveyOptionContent);
        for (BlockView block : blocks)
            content.addView(detached((View) block));
    }

    /**
     * Unchosen uses INVISIBLE rather than GONE, so the mark keeps its space and the option does
     * not change size when chosen.
     */
    private void setChosen(boolean chosen)
    {
        findViewById(R.id.surveyOptionContent).setBackgroundColor(chosen ? chosenColor : backgroundColor);
        findViewById(R.id.surveyOptionMark).setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void markChosen()
    {
        // Only siblings that are themselves option views are reset; other children are left alone,
        // and a view not yet attached to a ViewGroup resets nothing.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof AndroidSurveyOptionAnswerView)
                    ((AndroidSurveyOptionAnswerView) parent.getChildAt(i)).setChosen(false);
            }
        }
        // Set last, because the loop above also reset this view as one of the parent's children.
        setChosen(true);
    }

    @Override
    public void showError(String title, String message)
    {
        alert(title, message);
    }

    @Override
    public void listenForClick(final SurveyOptionAnswerClickReceiver receiver)
    {
        // The view only reports the click; a later call replaces this listener.
        setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                receiver.onClick();
            }
        });
    }
}
