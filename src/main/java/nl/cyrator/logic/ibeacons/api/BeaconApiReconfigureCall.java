package nl.cyrator.logic.ibeacons.api;

import java.util.HashSet;
import java.util.Set;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.ibeacons.BeaconDependencies;
import nl.cyrator.logic.ibeacons.BeaconTrigger;
import nl.cyrator.logic.notifications.local.LocalNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the beacon configuration on its own thread. The server must send every key read in
 * reconfigure; if one is missing, nothing is applied.
 */
public class BeaconApiReconfigureCall extends Thread {
	private final BeaconDependencies deps;
	private final BeaconApiCallback callback;

	public BeaconApiReconfigureCall(BeaconDependencies deps, BeaconApiCallback callback) {
		super("Beacon reconfigure");
		this.deps = deps;
		this.callback = callback;
	}

	@Override
	public void run() {
		ApiParameters parameters = new ApiParameters();
		parameters.put("guestId", deps.guestProvider.provide().getId());
		try {
			ApiResult result = new GetApiCall("beacons/configuration", parameters).call();
			if (result.getStatus() == 200) {
				reconfigure(new JSONObject(result.getContent()), deps, callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void reconfigure(JSONObject json, BeaconDependencies deps, BeaconApiCallback callback) throws JSONException {
		Set<BeaconTrigger> triggers = new HashSet<BeaconTrigger>();
		JSONArray array = json.getJSONArray("triggers");
		for (int i = 0; i < array.length(); i++) {
			JSONObject trigger = array.getJSONObject(i);
			triggers.add(new BeaconTrigger(trigger.getInt("major"), trigger.getInt("minor"), trigger.getInt("distance"),
					LocalNotification.fromJSON(trigger.getJSONObject("notification")), deps, trigger.getBoolean("notifyOnlyOnce")));
		}
		callback.reconfigure(json.getBoolean("active"), json.getInt("minNumberOfBeaconsInProximity"), json.getInt("numberOfSamples"),
				json.getInt("clearTime"), json.getInt("dumpTime"), json.getInt("minSamplesBeforeSend"), json.getInt("sendTime"),
				json.getInt("retryTime"), json.getInt("maxRetries"), triggers);
	}
}
