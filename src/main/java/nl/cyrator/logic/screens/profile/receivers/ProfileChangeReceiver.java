/*
 * save first walks every property of the edited guest, in the order the guest's key set gives. A
 * required, visible property that is null or blank stops the save and reports its label. Each
 * editable, visible property is copied into a JSON object. A background thread then posts guestId,
 * language and that JSON text to the profile endpoint and stores the guest built from the reply.
 * It then reports the result through the ThreadHandler. close only forwards to the listener.
 */
package nl.cyrator.logic.screens.profile.receivers;

import org.json.JSONException;
import org.json.JSONObject;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;

/**
 * Checks required fields on the caller's thread, then sends the visible editable fields on a new
 * thread. Only a 200 reply carrying the guest JSON is stored; the outcome is posted via the
 * ThreadHandler.
 */
public class ProfileChangeReceiver {

	private final GuestProvider guestProvider;
	private final GuestFactory guestFactory;
	private final ThreadHandler handler;
	private final OnProfileStatusChangeListener listener;

	public ProfileChangeReceiver(GuestProvider guestProvider, GuestFactory guestFactory, ThreadHandler handler, OnProfileStatusChangeListener listener) {
		this.guestProvider = guestProvider;
		this.guestFactory = guestFactory;
		this.handler = handler;
		this.listener = listener;
	}

	public void close() {
		listener.onClose();
	}

	public void save(final Guest newGuest) {
		final JSONObject properties = new JSONObject();
		try {
			for (String key : newGuest.keySet()) {
				Property property = newGuest.getProperty(key);
				// Blank means empty after trim, so a value of only spaces counts as missing. A
				// hidden required property is never checked.
				if (property.isRequired() && !property.isHidden() && (property.getValue() == null || property.getValue().trim().isEmpty())) {
					listener.onRequiredPropertyEmpty(property.getLabel() + Language.get("profile_property_required"));
					// Returning here means no request is sent, and neither onSaveSuccess nor
					// onSaveError is called for this attempt.
					return;
				}
				// Properties that are read-only or hidden are left out of the request, even when
				// they have values.
				if (property.isEditable() && !property.isHidden()) {
					properties.put(key, property.getValue());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		new Thread() {
			@Override
			public void run() {
				ApiParameters body = new ApiParameters();
				body.put("guestId", newGuest.getId());
				body.put("language", Settings.get("language"));
				// The properties go as one JSON string inside the body, for example
				// {"phone":"0612"}.
				body.put("properties", properties.toString());
				boolean saved = false;
				try {
					ApiResult result = new PostApiCall("profile", new ApiParameters(), body).call();
					// Any status other than 200 leaves saved false, so the error text is reported.
					if (result.getStatus() == 200) {
						// If the reply is not valid JSON, the JSONException skips the store, and
						// saved stays false.
						guestProvider.save(guestFactory.create(new JSONObject(result.getContent())));
						saved = true;
					}
				} catch (OfflineException | ApiCallFailedException | InvalidApiSessionException | JSONException e) {
					e.printStackTrace();
				}
				// Copied into a final local because the anonymous Runnable can only read final or
				// effectively final locals.
				final boolean success = saved;
				// Listener calls go through handler.run, so they run wherever ThreadHandler sends
				// them, not on this network thread.
				handler.run(new Runnable() {
					@Override
					public void run() {
						if (success) {
							listener.onSaveSuccess(Language.get("profile_profile_succes_text"));
						} else {
							listener.onSaveError(Language.get("profile_profile_error_dialog_could_not_save"));
						}
					}
				});
			}
		}.start();
	}
}
