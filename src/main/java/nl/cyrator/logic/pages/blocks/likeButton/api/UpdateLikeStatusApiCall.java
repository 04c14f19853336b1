/*
 * Posts a like button's status to "like/" plus the item id on a background thread. The guest id
 * and language go in the query parameters and the status goes in the body.
 */
package nl.cyrator.logic.pages.blocks.likeButton.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonData;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonDependencies;
import nl.cyrator.logic.settings.Settings;

/**
 * Sends the like status in data to the server on its own thread. Failures are ignored, so the
 * button can show a state the server did not store.
 */
public class UpdateLikeStatusApiCall extends Thread {

	private final LikeButtonDependencies deps;
	private final LikeButtonData data;

	public UpdateLikeStatusApiCall(LikeButtonDependencies deps, LikeButtonData data, RuntimeDependencies runDeps) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public void run() {
		// The thread name carries the item id, so this call can be picked out in thread dumps.
		setName("Thread: like status API call (ID: " + data.id + ")");
		ApiParameters query = new ApiParameters();
		query.put("guestId", deps.guestProvider.provide().getId());
		query.put("language", Settings.get("language"));
		ApiParameters body = new ApiParameters();
		// status is read when the thread runs, not when it is created, so the request sends
		// whatever the data holds at that moment.
		body.put("status", data.status);
		try {
			// The result is not inspected, so every response status is treated the same.
			new PostApiCall("like/" + data.id, query, body).call();
		} catch (ApiCallFailedException e) {
			// Only call failures are printed; session and offline errors are dropped silently.
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
		} catch (OfflineException e) {
		}
	}

}
