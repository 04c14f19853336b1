package nl.cyrator.ui.blocks.qrscan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.google.zxing.Result;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

/**
 * Android's barcode scanner fragment. Used to listen for new barcodes
 */
public class ScanFragment extends BarCodeScannerFragment
{
    /**
     * Holds a surface that arrived before the camera could start. It is handed to the superclass
     * once, then cleared.
     */
    private SurfaceHolder holder;
    /**
     * Stays false until the camera permission is granted, or on API levels below 23.
     */
    private boolean hasPermission = false;

    /**
     * Permission request code
     */
    public static final int PERMISSION_REQUEST_CAMERA = 1;

    private CaptureCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // From API 23 the camera permission is granted at runtime. Below that it is granted at
        // install time, so it counts as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA
            );
        }
        else {
            hasPermission = true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        this.holder = holder;

        // Without permission the surface is only stored, and startCamera forwards it once the
        // grant arrives.
        if (hasPermission)
            startCamera();
    }

    /**
     * Sets the callback received when a barcode is found
     *
     * @param callBack  Listener for the onCapture event
     */
    public void setCallBack(final CaptureCallBack callBack)
    {
        this.callBack = callBack;
    }

    /**
     * Starts the camera, and starts listening for barcodes
     */
    public void startCamera()
    {
        setmCallBack(new IResultCallback()
        {
            @Override
            public void result(Result result)
            {
                //send the result to the view
                if (callBack != null) {
                    callBack.result(result);
                }
            }
        });

        startScan();

        if (holder != null) {
            super.surfaceCreated(holder);
            holder = null;
        }
    }

    /**
     * Stops the camera
     */
    public void stopCamera()
    {
        stopScan();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Scanning restarts on every resume once the permission is held, and is stopped in
        // onPause, so it runs only while the fragment is in the foreground.
        if (hasPermission)
            startCamera();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Both arrays are empty when the permission request is interrupted; that case is ignored.
        if (permissions.length == 0 || grantResults.length == 0)
            return;

        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Only CAMERA is requested, so the first result is the only one.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;

                startCamera();
            }
            else {
                stopCamera();
            }
        }
    }
}
