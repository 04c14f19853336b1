package nl.cyrator.ui.blocks;

import static nl.cyrator.logic.pages.blocks.PageBlockHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.reflect.Proxy;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.image.ImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentBlocksTest {

    private PageBlockHarness page;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        page = new PageBlockHarness();
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void wrapperShowsItsChildBlocks() throws Exception {
        View view = page.show("{'type':'wrapper','options':{'blocks':[{'type':'listTitle','options':{'title':'A'}},"
                + "{'type':'listTitle','options':{'title':'B'}}]}}");
        assertEquals("A|B|", texts(view));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void imageShowsAndATapOpensItFullScreen() throws Exception {
        View view = page.show("{'type':'image','options':{'url':'photo_sample.png','height':100,'title':'Venue','subTitle':'Hall',"
                + "'lazyLoad':false}}");
        assertEquals("Venue|Hall|", texts(view));
        assertNotNull(((ImageView) view.findViewById(R.id.image)).getDrawable());
        assertEquals(150, view.findViewById(R.id.image).getLayoutParams().height);

        view.findViewById(R.id.image).performClick();
        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        ImageActivity full = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        assertNotNull(((ImageView) full.findViewById(R.id.fullscreen_image)).getDrawable());
    }

    @Test
    public void linkHighlightsAndATouchOpensItsEndpoint() throws Exception {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(page.activity.getPackageManager()).addResolveInfoForIntent(browse, info);
        shadowOf(page.activity.getPackageManager()).addResolveInfoForIntent(new Intent(browse).setData(Uri.parse("https://example.org/")), info);

        View view = page.show("{'type':'link','endpoints':[{'uri':'https://example.com/'},{'uri':'https://example.org/'}],'options':{'blocks':["
                + "{'type':'bigImageItem','options':{'image':'guest_bob.png','title':'Site','subtitle':'Web','lazyLoad':false}}]}}");
        assertEquals("Site|Web|›|", texts(view));
        View item = ((ViewGroup) view.findViewById(R.id.content)).getChildAt(0);
        int normal = ((ColorDrawable) item.getBackground()).getColor();
        touch(view.findViewById(R.id.content), MotionEvent.ACTION_DOWN);
        assertNotEquals(normal, ((ColorDrawable) item.getBackground()).getColor());
        touch(view.findViewById(R.id.content), MotionEvent.ACTION_UP);
        assertEquals(normal, ((ColorDrawable) item.getBackground()).getColor());
        Intent opened = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/", opened.getDataString());
        assertNull(shadowOf(page.activity).getNextStartedActivity());
    }

    @Test
    public void html5ShowsInlineContentOrItsUrlWithTheSessionHeaders() throws Exception {
        View inline = page.show("{'type':'html5','options':{'content':'<p>Hi</p>'}}");
        assertEquals("<p>Hi</p>", shadowOf((WebView) inline.findViewById(R.id.webview)).getLastLoadData().data);

        WebView web = (WebView) page.show("{'type':'html5','options':{'url':'aboutContent'}}").findViewById(R.id.webview);
        assertEquals(Settings.get("base_url") + "aboutContent", shadowOf(web).getLastLoadedUrl());
        assertEquals("token-anna-1", shadowOf(web).getLastAdditionalHttpHeaders().get("X-API-SESSION-TOKEN"));
    }

    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] { WebResourceRequest.class }, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void html5OpensTappedOutsideLinksOutsideAndAppLinksInside() throws Exception {
        WebView web = (WebView) page.show("{'type':'html5','options':{'url':'aboutContent'}}").findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, null);
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, null));

        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.com/")));
        assertEquals("https://example.com/", shadowOf(page.activity).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, request("app://localhost:8089/privacyContent")));
        TestSupport.idle();
        assertEquals("https://localhost:8089/privacyContent", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bigImageItemShowsImageTitleAndSubtitleWithoutArrowOnARegularPage() throws Exception {
        View view = page.show("{'type':'bigImageItem','options':{'image':'guest_anna.png','title':'Anna','subtitle':'Host','lazyLoad':false}}");
        assertEquals("Anna|Host|", texts(view));
        assertNotNull(((ImageView) view.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void buttonBarShowsItsBlocksSideBySide() throws Exception {
        View view = page.show("{'type':'buttonBar','options':{'blocks':[{'type':'listTitle','options':{'title':'L'}},"
                + "{'type':'listTitle','options':{'title':'R'}}]}}");
        LinearLayout bar = (LinearLayout) view.findViewById(R.id.content);
        assertEquals(LinearLayout.HORIZONTAL, bar.getOrientation());
        assertEquals("L|R|", texts(bar));
    }

    @Test
    public void delayedLoadsBlocksFromItsUrlWhereTheLoaderWas() throws Exception {
        View view = page.show("{'type':'delayed','options':{'expectedType':'listTitle','url':'delayed/news'}}");
        TestSupport.waitFor(() -> ((ViewGroup) view.findViewById(R.id.content)).getChildCount() > 0);
        assertEquals(View.GONE, view.findViewById(R.id.loader).getVisibility());
        assertTrue(texts(view).startsWith("Latest news|"));
    }

    @Test
    public void delayedLeavesOutAnEntryWithoutTypeAndShowsTheBlocksBeforeIt() throws Exception {
        View view = page.show("{'type':'delayed','options':{'expectedType':'listTitle','url':'delayed/broken'}}");
        TestSupport.waitFor(() -> view.findViewById(R.id.loader).getVisibility() == View.GONE);
        assertEquals("Before the entry without type|", texts(view));
    }
}
