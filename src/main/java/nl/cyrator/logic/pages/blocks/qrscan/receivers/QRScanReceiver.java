/*
 * Links the scanner view to the network. It keeps everything a scan request needs and turns every
 * scanned code into its own QRScanApiCall.
 */
package nl.cyrator.logic.pages.blocks.qrscan.receivers;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanData;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanView;
import nl.cyrator.logic.pages.blocks.qrscan.api.QRScanApiCall;

/**
 * Receives scanned QR codes from the view. Each scan starts its own QRScanApiCall thread.
 */
public class QRScanReceiver {

	private final QRScanDependencies deps;
	private final QRScanData data;
	private final RuntimeDependencies runDeps;
	private final QRScanView view;

	public QRScanReceiver(QRScanDependencies deps, QRScanData data, RuntimeDependencies runDeps, QRScanView view) {
		this.deps = deps;
		this.data = data;
		this.runDeps = runDeps;
		this.view = view;
	}

	public void onScan(String qr) {
		// Scans are not deduplicated, so scanning the same code twice quickly starts two threads
		// and sends two requests.
		new QRScanApiCall(deps, data, runDeps, view, qr).start();
	}

}
