/*
 * Parses a QR scan block from the nested "options" object of its JSON.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class QRScanBlockFactory implements BlockFactory {

	private final QRScanDependencies deps;

	public QRScanBlockFactory(QRScanDependencies deps) {
		this.deps = deps;
	}

	/**
	 * "url" is required and getString throws without it. successText and errorText default to
	 * empty.
	 */
	@Override
	public QRScanBlock create(JSONObject object) throws JSONException {
		// Throws JSONException when "options" is missing.
		JSONObject options = object.getJSONObject("options");
		// Missing texts become empty strings; this factory supplies no default messages.
		return new QRScanBlock(deps, new QRScanData(options.getString("url"),
				options.optString("successText", ""), options.optString("errorText", "")));
	}

}
