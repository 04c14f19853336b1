package nl.cyrator.logic.ibeacons;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Beacon samples stamped with the time of construction; toJSON() gives the form posted to the API.
 */
public class BeaconMeasurement {
	public final List<BeaconSample> samples;
	public final long time;

	public BeaconMeasurement(List<BeaconSample> samples) {
		this.samples = samples;
		this.time = System.currentTimeMillis();
	}

	public JSONObject toJSON() throws JSONException {
		JSONArray array = new JSONArray();
		for (BeaconSample sample : samples) {
			JSONObject object = new JSONObject();
			object.put("major", sample.beacon.major);
			object.put("minor", sample.beacon.minor);
			object.put("rssi", sample.rssi);
			object.put("distance", sample.distance);
			object.put("guestId", sample.guestId);
			array.put(object);
		}
		JSONObject json = new JSONObject();
		json.put("time", time);
		json.put("samples", array);
		return json;
	}
}
