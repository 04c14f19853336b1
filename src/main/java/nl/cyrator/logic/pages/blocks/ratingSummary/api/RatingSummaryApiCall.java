/*
 * Requests "rating/" plus the item id, with the guest id and language as parameters. It parses the
 * JSON body and passes the scaled result to a Callback.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the rating of one item on its own thread. The callback runs on that thread with the
 * server's "average" divided by 5 and its "count". After a non-200 status, an API error or bad json
 * it is not called.
 */
public class RatingSummaryApiCall extends Thread {

	/**
	 * Implementations are called on the request thread and must move any UI work to the right
	 * thread themselves.
	 */
	public interface Callback {
		void process(double average, int count);
	}

	private final GuestProvider guestProvider;
	private final int itemId;
	private final Callback callback;

	public RatingSummaryApiCall(GuestProvider guestProvider, int itemId, Callback callback) {
		this.guestProvider = guestProvider;
		this.itemId = itemId;
		this.callback = callback;
	}

	@Override
	public void run() {
		ApiParameters parameters = new ApiParameters();
		parameters.put("guestId", guestProvider.provide().getId());
		parameters.put("language", Settings.get("language"));
		try {
			ApiResult result = new GetApiCall("rating/" + itemId, parameters).call();
			// Any other status, such as 404, ends the thread with nothing printed and no callback.
			if (result.getStatus() == 200) {
				JSONObject json = new JSONObject(result.getContent());
				// For example, average 3.5 and count 12 give process(0.7, 12). Both keys are
				// required; a missing one throws JSONException before the callback runs.
				callback.process(json.getDouble("average") / 5.0, json.getInt("count"));
			}
		} catch (OfflineException | ApiCallFailedException | InvalidApiSessionException | JSONException e) {
			// Errors are only printed, so the caller cannot tell a failure from an answer that has
			// not arrived yet.
			e.printStackTrace();
		}
	}
}
