/*
 * Fetches the guest's pass during prefetching and keeps it in memory as bytes for isAvailable and
 * provide. prefetch makes a blocking GET to "passbook" with the current guest's id, decodes the
 * reply, and calls finish when done; reset drops the stored pass.
 */
package nl.cyrator.logic.passbook;

import java.util.Base64;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the pass the server sends base64-encoded under "pass". Offline the cached reply is used;
 * a non-200 reply or an invalid session clears it, another failure keeps the previous pass.
 */
public class PassbookProvider implements Prefetchable {

	private final GuestProvider guestProvider;
	private final String cacheDirectory;
	private byte[] pass = null;

	public PassbookProvider(GuestProvider guestProvider, String cacheDirectory) {
		this.guestProvider = guestProvider;
		this.cacheDirectory = cacheDirectory;
	}

	@Override
	public void prefetch(PrefetchableCallback callback) {
		ApiParameters parameters = new ApiParameters();
		parameters.put("guestId", guestProvider.provide().getId());
		GetApiCall call = new GetApiCall("passbook", parameters, cacheDirectory);
		try {
			// Blocks the calling thread; SingleFetcher runs this on a thread of its own.
			ApiResult result = call.call();
			pass = result.getStatus() == 200 ? fromString(result.getContent()) : null;
		} catch (OfflineException e) {
			// Offline without cached content leaves the pass as it was.
			if (call.hasCachedContent()) {
				pass = fromString(call.cachedContent());
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
			pass = null;
		} finally {
			// In finally, so finish is called even when an exception not caught here, such as an
			// IllegalArgumentException from the Base64 decoder, escapes.
			callback.finish();
		}
	}

	@Override
	public void reset() {
		pass = null;
	}

	/**
	 * Reads the "pass" string from the JSON reply and base64-decodes it; a missing key or
	 * malformed JSON gives null, which makes the pass unavailable.
	 */
	private byte[] fromString(String content) {
		try {
			return Base64.getDecoder().decode(new JSONObject(content).getString("pass"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public boolean isAvailable() {
		return pass != null;
	}

	public byte[] provide() {
		return pass;
	}
}
