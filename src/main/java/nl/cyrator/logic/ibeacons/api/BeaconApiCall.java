package nl.cyrator.logic.ibeacons.api;

import java.util.List;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.ibeacons.BeaconDependencies;
import nl.cyrator.logic.ibeacons.BeaconMeasurement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts measurements on its own thread, retrying up to maxRetries times retryTime ms apart, then
 * drops them. A configuration in a 200 reply is applied; if it cannot be, the post is retried.
 */
public class BeaconApiCall extends Thread {
	private final BeaconDependencies deps;
	private final String device;
	private final List<BeaconMeasurement> measurements;
	private final BeaconApiCallback callback;
	private final int retryTime;
	private final int maxRetries;

	public BeaconApiCall(BeaconDependencies deps, String device, List<BeaconMeasurement> measurements, BeaconApiCallback callback,
			int retryTime, int maxRetries) {
		super("Beacon send");
		this.deps = deps;
		this.device = device;
		this.measurements = measurements;
		this.callback = callback;
		this.retryTime = retryTime;
		this.maxRetries = maxRetries;
	}

	@Override
	public void run() {
		ApiParameters body = new ApiParameters();
		try {
			JSONArray array = new JSONArray();
			for (BeaconMeasurement measurement : measurements) {
				array.put(measurement.toJSON());
			}
			body.put("guestId", deps.guestProvider.provide().getId());
			body.put("device", device);
			body.put("measurements", array.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		for (int attempt = 0; attempt <= maxRetries; attempt++) {
			try {
				ApiResult result = new PostApiCall("beacons/measurements", new ApiParameters(), body).call();
				if (result.getStatus() == 200) {
					JSONObject json = new JSONObject(result.getContent());
					if (json.has("configuration")) {
						BeaconApiReconfigureCall.reconfigure(json.getJSONObject("configuration"), deps, callback);
					}
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (attempt < maxRetries) {
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
