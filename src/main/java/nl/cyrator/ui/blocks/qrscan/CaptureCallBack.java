package nl.cyrator.ui.blocks.qrscan;

import com.google.zxing.Result;

/**
 * Told of each code ScanFragment captures.
 */
public interface CaptureCallBack
{
    void result(Result result);
}
