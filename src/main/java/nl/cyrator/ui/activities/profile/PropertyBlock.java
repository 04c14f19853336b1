/*
 * A row that shows one guest property either as a read-only label or as an editable text field.
 * applyProperty binds a property and theming, fills both the field and the label with its value,
 * and styles them. It pushes every edit back through the activity and shares one click listener
 * across the edit icon, label and value label. setEditMode then swaps which of the two views is
 * visible. It reads the bound property and theming, so applyProperty must run first.
 */
package nl.cyrator.ui.activities.profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.screens.profile.ProfileTheming;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.listeners.PropertyClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class PropertyBlock extends LinearLayout{
    private Property property;
    private ProfileTheming theming;

    public PropertyBlock(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one the layout inflater uses when ProfileActivity
     * builds the block from XML.
     */
    public PropertyBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyProperty(final Property property, ProfileTheming theming, final ProfileActivity activity){
        this.property = property;
        this.theming = theming;
        final TextView label = ((TextView)findViewById(R.id.label));
        label.setText(property.getLabel());
        label.setTypeface(((AndroidFont)theming.getLabelFont()).getFont());
        label.setTextSize(((AndroidFont) theming.getLabelFont()).getSize());
        label.setTextColor(((AndroidColor)theming.getLabelColor()).toAndroidColor());

        // The value is set before the watcher is attached, so filling the field does not write
        // back into the guest.
        final EditText text = ((EditText)findViewById(R.id.input));
        text.setText(property.getValue());
        text.setTypeface(((AndroidFont)theming.getTextInputFont()).getFont());
        text.setTextSize(((AndroidFont)theming.getTextInputFont()).getSize());
        text.setTextColor(((AndroidColor)theming.getTextInputColor()).toAndroidColor());

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Each change writes the whole current text to the guest. The property is matched
                // by identity in the activity.
                activity.setValueForProperty(s.toString(), property);
            }
        });

        final TextView valueLabel = ((TextView)findViewById(R.id.value_label));
        valueLabel.setText(property.getValue());
        valueLabel.setTypeface(((AndroidFont)theming.getTextInputFont()).getFont());
        valueLabel.setTextSize(((AndroidFont)theming.getTextInputFont()).getSize());
        valueLabel.setTextColor(((AndroidColor)theming.getTextInputColor()).toAndroidColor());

        ImageView edit = ((ImageView)findViewById(R.id.icon_edit));
        edit.setImageBitmap(((AndroidImage)theming.getIconEdit()).toBitmap());



        // One listener serves the icon, the name label and the value label, so a tap on any of
        // them behaves the same.
        PropertyClickListener listener = new PropertyClickListener(activity, property, this);

        edit.setOnClickListener(listener);
        label.setOnClickListener(listener);
        valueLabel.setOnClickListener(listener);

    }
    public void setEditMode(boolean editMode, Property property) {

        EditText text = ((EditText)findViewById(R.id.input));
        TextView label = ((TextView)findViewById(R.id.value_label));
        ImageView edit = ((ImageView)findViewById(R.id.icon_edit));

        // The block closes when editing is off or when another block's property was clicked. It
        // opens only when editing is on and the clicked property is this block's own instance.
        if(!editMode || this.property != property){
            text.clearFocus();
            edit.setImageBitmap(((AndroidImage)theming.getIconEdit()).toBitmap());
            // Copies the edited text into the label so the read-only view shows the latest value.
            label.setText(text.getText().toString());
            text.setVisibility(GONE);
            label.setVisibility(VISIBLE);

            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(text.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }else{
            edit.setImageBitmap(((AndroidImage)theming.getIconDone()).toBitmap());
            text.setVisibility(VISIBLE);
            label.setVisibility(GONE);
            // Focusing the field sends typing to it. No call here shows the keyboard itself.
            text.requestFocus();
        }
    }
}
