package nl.cyrator.logic.screens.profile.listeners;

/**
 * Told what became of the profile: saved, not saved, a required property left empty, or closed.
 * Called on the UI thread.
 */
public interface OnProfileStatusChangeListener {

	void onSaveSuccess(String message);

	void onSaveError(String message);

	void onRequiredPropertyEmpty(String message);

	void onClose();
}
