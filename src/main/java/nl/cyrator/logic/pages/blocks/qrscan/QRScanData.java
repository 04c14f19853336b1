/*
 * Parsed QR scan settings: the target url and the success and error texts, empty when not set.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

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
