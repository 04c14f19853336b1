/*
 * ProfileChangeReceiver reports each outcome here, with texts already localized through Language.
 */
package nl.cyrator.logic.screens.profile.listeners;

public interface OnProfileStatusChangeListener {

	void onSaveSuccess(String message);

	void onSaveError(String message);

	void onRequiredPropertyEmpty(String message);

	void onClose();
}
