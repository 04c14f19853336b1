package nl.cyrator.logic.pages.blocks.toggle.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleDataCallback;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs an api call to change the state for a certain toggle.
 */
public class ToggleApiCall extends Thread {

	/** Current guest. */
	private transient GuestProvider guestProvider;
	
	/** New state for the toggle. */
	private final boolean state;
	
	/** The id of the toggle. */
	private final String id;
	
	/** Extra params to send to the api. */
	private final ApiParameters extraParams;

	/** Callback to provide the result to. */
	private final ToggleDataCallback callback;
	
	/** Error message to display. */
	private final String errorMessage;

	/**
	 * Constructs a new ToggleApiCall.
	 * 
	 * @param guestProvider The GuestProvider.
	 * @param state The state to set the Toggle to.
	 * @param id The toggle id.
	 * @param extraParams Extra parameters to send to the api.
	 * @param callback The callback to provide the result to.
	 * @param errorMessage Error message to display.
	 */
	public ToggleApiCall(GuestProvider guestProvider, boolean state,
			String id, ApiParameters extraParams,
			ToggleDataCallback callback, String errorMessage) {
		this.guestProvider = guestProvider;
		this.state = state;
		this.id = id;
		this.extraParams = extraParams;
		this.callback = callback;
		this.errorMessage = errorMessage;
	}

	/**
	 * Runs the api call on this thread.
	 */
	@Override
	public void run() {
		// Sent empty. All values travel in the caller's extraParams object itself, so the entries
		// below are written into it.
		ApiParameters parameters = new ApiParameters();

		// provide() must return a guest here, or the call fails before any request is made.
		extraParams.put("guestId", guestProvider.provide().getId());
		extraParams.put("language", Settings.get("language"));
		extraParams.put("state", state);
		
		PostApiCall call = new PostApiCall("toggle/" + id + "/toggle", parameters, extraParams);
		
		// Preload variable for using when no connection present.
		boolean error = true;
		// A local copy, so a message from the response can replace it without changing the field.
		String errorMessage = this.errorMessage;
		
		try {
			String response = call.call().getContent();
			
			// Treated as an error unless the response carries error keys...
			if(callback != null) {
				// The response is parsed only when a callback exists to receive the result.
				JSONObject json = new JSONObject(response);
	
				// ..in which case those determine the result.
				if(json.has("error") && json.has("message")) {
					// Only when both keys are present do they replace the defaults. Otherwise even
					// a completed call reports error with the constructor message.
					error = json.getBoolean("error");
					errorMessage = json.getString("message");
				}
			}
		} catch (ApiCallFailedException e) {
		} catch (OfflineException e) {
		} catch (InvalidApiSessionException e) {
		} catch (JSONException e) {
		} finally {
			// The callback is told the outcome exactly once, including when offline, on a failed
			// call, on an invalid session or on bad json.
			if(callback != null) {
				callback.setResponse(error, errorMessage);
				// setResponse comes first so the callback sees the values when it runs.
				callback.run();
			}
		}
	}
}
