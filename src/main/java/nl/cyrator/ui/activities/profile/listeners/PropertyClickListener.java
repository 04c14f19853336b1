package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.logic.guests.Property;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.ProfileActivity;
import nl.cyrator.ui.activities.profile.PropertyBlock;

/**
 * A tap on a row's label, value or edit icon switches the row between showing and editing its
 * value; the other rows go back to showing. A property that is not editable ignores taps.
 */
public class PropertyClickListener implements View.OnClickListener {

    private final ProfileActivity activity;
    private final Property property;
    private final PropertyBlock block;
    private boolean editing = false;

    public PropertyClickListener(ProfileActivity activity, Property property, PropertyBlock block) {
        this.activity = activity;
        this.property = property;
        this.block = block;
        activity.registerClickListener(block);
    }

    /**
     * Whether the tap just handled put the row into editing.
     */
    public boolean isEditing() {
        return editing;
    }

    @Override
    public void onClick(View v) {
        if (!property.isEditable()) {
            return;
        }
        // The row may have left editing because another row was tapped, so its input tells.
        editing = block.findViewById(R.id.input).getVisibility() != View.VISIBLE;
        activity.propertyClicked(property, this, block);
    }
}
