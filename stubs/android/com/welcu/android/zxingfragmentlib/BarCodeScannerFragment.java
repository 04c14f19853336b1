/*
 * STAND-IN for com.welcu.android.zxingfragmentlib.BarCodeScannerFragment (the zxing-fragment
 * library, which drives the device camera and decodes barcodes from its preview). It has no camera:
 * it shows an empty preview surface, and a captured code is handed in with capture(Result), e.g.
 * by a test. Only the members ScanFragment uses exist.
 */
package com.welcu.android.zxingfragmentlib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;

public class BarCodeScannerFragment extends Fragment implements SurfaceHolder.Callback {

    public interface IResultCallback {
        void result(Result result);
    }

    private static BarCodeScannerFragment lastStarted;

    private IResultCallback mCallBack;
    private boolean scanning = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        return preview;
    }

    public void setmCallBack(IResultCallback callBack) {
        this.mCallBack = callBack;
    }

    public void startScan() {
        scanning = true;
        lastStarted = this;
    }

    public void stopScan() {
        scanning = false;
    }

    public void capture(Result result) {
        if (scanning && mCallBack != null) {
            mCallBack.result(result);
        }
    }

    public static BarCodeScannerFragment getLastStarted() {
        return lastStarted;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
