/*
 * Handles taps on a profile property row. It records whether the row is entering or leaving edit
 * mode and leaves the switch itself to the activity.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.logic.guests.Property;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.ProfileActivity;
import nl.cyrator.ui.activities.profile.PropertyBlock;

/**
 * Switches the profile rows between display and edit. Creating one registers its block with the
 * activity. Clicks on properties that are not editable are ignored.
 */
public class PropertyClickListener implements View.OnClickListener {

    private final ProfileActivity activity;
    private final Property property;
    private final PropertyBlock block;
    /**
     * Only onClick sets this, so it reflects the last tap and starts out false.
     */
    private boolean editing = false;

    public PropertyClickListener(ProfileActivity activity, Property property, PropertyBlock block) {
        this.activity = activity;
        this.property = property;
        this.block = block;
        activity.registerPropertyBlock(block);
    }

    public boolean isEditing() {
        return editing;
    }

    @Override
    public void onClick(View v) {
        if (!property.isEditable()) {
            return;
        }
        // This is decided from the input's visibility before the activity reacts. A hidden input
        // means this tap opens editing (true), and a visible one means it closes editing (false).
        editing = block.findViewById(R.id.input).getVisibility() != View.VISIBLE;
        activity.propertyClicked(property, this, block);
    }
}
