/*
 * Fills an info page entirely from its intent: the theming and font picker arrive as Serializable
 * extras, and the icons are looked up as drawables by file name. Callers must supply all four
 * extras; the title is shown as given and the url decides what the WebView loads.
 */
package nl.cyrator.ui.activities.login;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.screens.login.InfoScreenTheming;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * Shows an about, privacy or disclaimer page in a WebView, themed from the EXTRA_* values. A URL
 * without "://" is taken relative to the base_url setting.
 */
public class AndroidInfoScreen extends Activity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_THEMING = "theming";
    public static final String EXTRA_FONT_PICKER = "fontPicker";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        InfoScreenTheming theming = (InfoScreenTheming) getIntent().getSerializableExtra(EXTRA_THEMING);

        TextView title = (TextView) findViewById(R.id.info_title);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextColor(((AndroidColor) theming.getTopBarTextColor()).toAndroidColor());
        // Font handling is shared with the login screen through its static applyFont.
        AndroidLoginScreen.applyFont(title, (FontPicker) getIntent().getSerializableExtra(EXTRA_FONT_PICKER), theming.getTopBarTextFont());
        findViewById(R.id.info_topbar).setBackgroundColor(((AndroidColor) theming.getTopBarColor()).toAndroidColor());
        findViewById(R.id.info_root).setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());
        // The status bar color arrives as a color string, e.g. "#0d1452", and is parsed here
        // rather than passed as an InvitadoColor.
        getWindow().setStatusBarColor(Color.parseColor(theming.getStatusBarColor()));
        icon(R.id.info_app_icon, theming.getAppIconName());
        icon(R.id.info_close, theming.getCloseIconName());
        findViewById(R.id.info_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        WebView webView = (WebView) findViewById(R.id.info_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // A relative url such as "privacy" is appended to base_url, while one with a scheme loads
        // unchanged.
        webView.loadUrl(url.contains("://") ? url : Settings.get("base_url") + url);
    }

    /**
     * Strips the last extension before the resource lookup, e.g. app_icon.png becomes app_icon;
     * getIdentifier returns 0 when no drawable has that name.
     */
    private void icon(int id, String name) {
        ((ImageView) findViewById(id)).setImageResource(getResources().getIdentifier(name.replaceFirst("\\.[^.]*$", ""), "drawable", getPackageName()));
    }
}
