/*
 * Connects a QR scan block to a ScanFragment. listenForScan creates the fragment and routes each
 * decoded text to the logic's receiver. The window attach and detach callbacks add the fragment to
 * the layout's frame and remove it again. The logic replies through the message line, a browser
 * intent, or a page switch on the main screen.
 */
package nl.cyrator.ui.blocks.qrscan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.Result;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanView;
import nl.cyrator.logic.pages.blocks.qrscan.receivers.QRScanReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * Hosts the scan fragment while attached to a window; the context must be a FragmentActivity.
 * listenForScan must run before the view is attached, or no fragment is shown.
 */
public class AndroidQRScanView extends AndroidBlockView implements QRScanView
{
    private ScanFragment fragment;
    /**
     * Id given to the scan frame container. View.NO_ID means none has been assigned yet.
     */
    private int frameId = View.NO_ID;

    public AndroidQRScanView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void listenForScan(final QRScanReceiver receiver)
    {
        fragment = new ScanFragment();
        fragment.setCallBack(new CaptureCallBack()
        {
            @Override
            public void result(Result result)
            {
                receiver.onScan(result.getText());
            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The frame gets a generated id on the first attach only, so each scan view has its own
        // container id even when several inflate the same layout. Later attaches must reuse it,
        // because findViewById(R.id.qrscanFrame) finds nothing once the id has changed.
        if (frameId == View.NO_ID) {
            frameId = View.generateViewId();
            findViewById(R.id.qrscanFrame).setId(frameId);
        }
        // isAdded stops the same fragment from being added twice. commitAllowingStateLoss lets the
        // transaction run even after the activity has saved its state, and that change is then
        // lost if the state is restored.
        if (fragment != null && !fragment.isAdded())
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .add(frameId, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // The fragment is removed while the view is still attached. The same instance is added
        // again on the next attach.
        if (fragment != null && fragment.isAdded())
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .remove(fragment).commitAllowingStateLoss();
        super.onDetachedFromWindow();
    }

    @Override
    public void showSuccess(String text)
    {
        showMessage(text);
    }

    @Override
    public void showError(String text)
    {
        showMessage(text);
    }

    @Override
    public void showReturnMessage(String message)
    {
        showMessage(message);
    }

    private void showMessage(String text)
    {
        TextView message = (TextView) findViewById(R.id.qrscanMessage);
        message.setText(text);
        // Null or empty text hides the message line, so "" clears an earlier message.
        message.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openBrowser(String url)
    {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openPage(Page page)
    {
        // Does nothing for a null page, or when the view is hosted outside an AndroidMainScreen.
        if (page != null && getContext() instanceof AndroidMainScreen)
            ((AndroidMainScreen) getContext()).showPage(page);
    }
}
