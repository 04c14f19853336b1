package nl.cyrator.logic.pages.blocks.qrscan;

/**
 * Parsed values for a QR scan block: where scanned codes go and the texts shown on success and
 * error.
 */
public class QRScanData {

	public final String url;
	public final String successText;
	public final String errorText;

	public QRScanData(String url, String successText, String errorText) {
		this.url = url;
		this.successText = successText;
		this.errorText = errorText;
	}

}
