/*
 * Shows one guest property as a themed label with an on/off switch, and writes the user's toggles
 * back to the profile activity.
 */
package nl.cyrator.ui.activities.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.screens.profile.ProfileTheming;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Profile row with a switch. "1" or "true" shows as on; toggling writes "1" or "0" into the
 * activity's guest, which is sent only on save.
 */
public class PropertyBlockSlider extends PropertyBlock {

    public PropertyBlockSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyProperty(final Property property, ProfileTheming theming, final ProfileActivity activity) {
        // The label takes its font, size and colour from the theming. The casts require the
        // theming to hold the Android font and colour implementations.
        TextView label = ((TextView) findViewById(R.id.label));
        label.setText(property.getLabel());
        label.setTypeface(((AndroidFont) theming.getLabelFont()).getFont());
        label.setTextSize(((AndroidFont) theming.getLabelFont()).getSize());
        label.setTextColor(((AndroidColor) theming.getLabelColor()).toAndroidColor());

        Switch slider = ((Switch) findViewById(R.id.slider));
        // Any other value, including null or "yes", leaves the switch off. Calling equals on the
        // literal avoids a null pointer when the value is missing.
        slider.setChecked("1".equals(property.getValue()) || "true".equals(property.getValue()));
        slider.setEnabled(property.isEditable());
        // The listener is attached after setChecked, so setting the initial state writes nothing
        // back. A stored "true" that is toggled off and back on becomes "1", not "true".
        slider.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activity.setValueForProperty(isChecked ? "1" : "0", property);
            }
        });
    }
}
