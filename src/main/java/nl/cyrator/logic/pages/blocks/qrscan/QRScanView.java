/*
 * Display contract for a QR scanner. It reports scans to a receiver, and results come back as
 * success or error text, a return message, a browser url or a page to open.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.qrscan.receivers.QRScanReceiver;

/**
 * QRScanApiCall calls the show and open methods through the ThreadHandler.
 */
public interface QRScanView extends BlockView {

	void listenForScan(QRScanReceiver receiver);

	void showSuccess(String text);

	void showError(String text);

	void showReturnMessage(String message);

	void openBrowser(String url);

	void openPage(Page page);

}
