/*
 * Exercises the ad views shown on FontSizeTabFreeActivity and the in-app browser under
 * Robolectric, with a local ad server set as proxy and the device signature installed before each
 * test. deliveries counts the server's ad delivery requests, which lets the tests measure reloads,
 * and adIn takes the first child of extend_layout, where the activity puts its ad. The default
 * locale is saved and restored because tests change it to pick the ad kind.
 */
package com.lorvatia.font.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.ad.browser.AdView;
import app.ad.browser.BrowserActivity;

import com.alteto.ad.BannerView;
import com.alteto.server.AdServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

/** Jobs 12 to 14: the ads on the free screen, the web ad view and the browser screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    AdServerStandIn server;
    Locale locale;

    @Before
    public void setUp() throws Exception {
        locale = Locale.getDefault();
        server = new AdServerStandIn();
        server.useAsProxy();
        TestDevice.installSignature();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        server.stop();
    }

    long deliveries() {
        return server.requests.stream().filter(r -> r.contains("/delivery/?iframe&z=")).count();
    }

    View adIn(FontSizeTabFreeActivity activity) {
        return ((LinearLayout) activity.findViewById(R.id.extend_layout)).getChildAt(0);
    }

    @Test
    public void webAdShowsTheRewrittenAdReloadsAndOpensTheBrowser() {
        Locale.setDefault(Locale.US);
        ActivityController<FontSizeTabFreeActivity> controller =
                Robolectric.buildActivity(FontSizeTabFreeActivity.class).setup();
        TestDevice.idle();
        AdView adView = (AdView) adIn(controller.get());
        // The delivered ad HTML is rewritten before loading; the checks look for the styled span,
        // the image src and the link href in what the view loaded.
        String html = shadowOf(adView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<span style=\"font-size:16px;color:#9999;\">"));
        assertTrue(html.contains("src=\"http://cdn.ads.example/banner.png\""));
        assertTrue(html.contains("href=\"http://www.ads.example/landing\""));
        assertEquals(1, deliveries());

        // Within 21 seconds of main-looper time the ad reloads once, giving a second delivery
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(2, deliveries());

        // A tap on the ad link must start BrowserActivity with that URL in the url extra.
        shadowOf(adView).getWebViewClient().shouldOverrideUrlLoading(adView, "http://www.ads.example/landing");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://www.ads.example/landing", browser.getStringExtra("url"));

        // After the activity is destroyed, 60 more seconds bring no delivery, so the reloads end
        // with the screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(2, deliveries());
    }

    @Test
    public void chineseStartsAlternateTheBannerKinds() {
        // Under the China locale, successive starts alternate: the first shows a BannerView, the
        // next an AdView.
        Locale.setDefault(Locale.CHINA);
        ActivityController<FontSizeTabFreeActivity> first =
                Robolectric.buildActivity(FontSizeTabFreeActivity.class).setup();
        assertTrue(adIn(first.get()) instanceof BannerView);
        first.pause().stop().destroy();
        FontSizeTabFreeActivity second = Robolectric.buildActivity(FontSizeTabFreeActivity.class).setup().get();
        assertTrue(adIn(second) instanceof AdView);
    }

    @Test
    public void browserButtonsActOnItsWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", "http://www.ads.example/landing");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Views are found by position: the content view's first child holds a panel whose child 0
        // is the top bar and child 1 the web view, and the bar's buttons are back, forward,
        // reload, close and home in that order.
        ViewGroup panel = (ViewGroup) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        panel = (ViewGroup) panel.getChildAt(0);
        ViewGroup topbar = (ViewGroup) panel.getChildAt(0);
        WebView webView = (WebView) panel.getChildAt(1);
        assertEquals("http://www.ads.example/landing", shadowOf(webView).getLastLoadedUrl());
        View back = topbar.getChildAt(0), forward = topbar.getChildAt(1), reload = topbar.getChildAt(2),
                close = topbar.getChildAt(3), home = topbar.getChildAt(4);
        for (int i = 0; i < 5; i++) {
            assertNotNull(((android.widget.ImageButton) topbar.getChildAt(i)).getDrawable());
        }

        webView.loadUrl("http://www.ads.example/second");
        // canGoBack is set true and onPageFinished refreshes the buttons, so back is enabled and
        // forward is not.
        shadowOf(webView).setCanGoBack(true);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://www.ads.example/landing");
        assertTrue(back.isEnabled());
        assertFalse(forward.isEnabled());

        back.performClick();
        forward.performClick();
        reload.performClick();
        // From the three clicks the counts expect one goBack and one reload.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        home.performClick();
        // home loads a fixed portal URL, and close finishes the activity.
        assertEquals("http://portal.example/", shadowOf(webView).getLastLoadedUrl());
        close.performClick();
        assertTrue(browser.isFinishing());
    }
}
