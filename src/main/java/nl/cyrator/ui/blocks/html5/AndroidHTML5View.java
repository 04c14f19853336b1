package nl.cyrator.ui.blocks.html5;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.html5.HTML5Theming;
import nl.cyrator.logic.pages.blocks.html5.HTML5View;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidHTML5View extends AndroidBlockView implements HTML5View {
    private final Handler handler = new Handler();
    private boolean mLoaded = false;
    private Map<String, String> cachedCustomHeaders = new HashMap<String, String>();
    /**
     * Host of the last URL passed to showURL. While it is null, no navigation gets the same-host
     * reload with headers.
     */
    private String customHeadersHost = null;

    public AndroidHTML5View(Context context) {
        super(context);
    }

    public AndroidHTML5View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidHTML5View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                WebView webView = (WebView) findViewById(R.id.webview);
                webView.loadData(content, "text/html", null);
            }
        });
    }

    @Override
    public void showURL(final String url, final Map<String, String> customHeaders) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final WebView webView = (WebView) findViewById(R.id.webview);
                String finalURL = url.replace("app://", "https://");
                // Recorded before the load starts so the WebViewClient can compare hosts during
                // the first page's navigations.
                customHeadersHost = Uri.parse(finalURL).getHost();
                webView.loadUrl(finalURL, getCustomHeaders(customHeaders));
            }
        });
    }

    /**
     * Copies the entries into a new map and keeps that copy as the cache for later reloads.
     * customHeaders must not be null, since its keySet is read directly.
     */
    private Map<String, String> getCustomHeaders(Map<String, String> customHeaders) {
        Iterator<String> iterator = customHeaders.keySet().iterator();
        Map<String, String> headerMap = new HashMap<String, String>();
        while (iterator.hasNext()) {
            String header = iterator.next();
            headerMap.put(header, customHeaders.get(header));
        }
        cachedCustomHeaders = headerMap;
        return headerMap;
    }

    @Override
    public void applyTheme(HTML5Theming theming) {
        final WebView webView = (WebView) findViewById(R.id.webview);
        webView.setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());
        // Replaces any client set earlier, so calling applyTheme again also resets the link
        // handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mLoaded = true;
            }

            // Same-host navigations are reloaded by hand so that they carry the cached headers.
            // Returning true cancels the WebView's own load. App-scheme and other links go
            // through the handler below.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri target = request.getUrl();
                if (!"app".equals(target.getScheme()) && customHeadersHost != null && customHeadersHost.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(target.toString(), cachedCustomHeaders);
                    return true;
                }
                // Any link that is not reloaded on the same host falls through to the string
                // overload.
                return shouldOverrideUrlLoading(view, target.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only taps on a recognised element (a hit type above unknown) after a page has
                // loaded are intercepted. Other navigations load normally.
                if (mLoaded && view.getHitTestResult().getType() > WebView.HitTestResult.UNKNOWN_TYPE) {
                    // The load goes back through showURL, which rewrites the scheme and resends
                    // the cached headers. mLoaded is cleared so no further taps are intercepted
                    // until the new page finishes.
                    if (url.startsWith("app://")) {
                        mLoaded = false;
                        showURL(url, cachedCustomHeaders);
                        return true;
                    }
                    // Any other tapped link is handed to whichever activity handles ACTION_VIEW
                    // for that URI.
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // false lets the WebView load the URL itself.
                return false;
            }
        });
    }
}
