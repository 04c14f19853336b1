/*
 * Receives a decoded ZXing Result. AndroidQRScanView registers one on its ScanFragment.
 */
package nl.cyrator.ui.blocks.qrscan;

import com.google.zxing.Result;

public interface CaptureCallBack
{
    void result(Result result);
}
