/*
 * Builds a QR scan block's view and gives it a receiver holding the block's dependencies, data,
 * runtime and view, so each scan can be handled later. The block's type is "qrscan".
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.receivers.QRScanReceiver;

/**
 * Passes each scan to a QRScanReceiver. It has no alias.
 */
public class QRScanBlock implements ContentBlock {

	private static final long serialVersionUID = 5484526710823406741L;

	/**
	 * Transient, so these are set only on a freshly parsed block, not on a deserialized one.
	 */
	private final transient QRScanDependencies deps;
	private final transient QRScanData data;

	public QRScanBlock(QRScanDependencies deps, QRScanData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies runtime) {
		QRScanView view = (QRScanView) runtime.factory.createQRScanFactory().createView();
		view.listenForScan(new QRScanReceiver(deps, data, runtime, view));
		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "qrscan";
	}

}
