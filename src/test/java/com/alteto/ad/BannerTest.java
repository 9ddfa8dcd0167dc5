/*
 * Drives the banner ad library under Robolectric against a local ad server that is also set as
 * proxy. setUp resets the shared AdConfig statics before each test. loadBanner queues a setVid
 * command, starts a BannerView and waits until its first web view exists, and handlerFor wires a
 * JsCommandHandler to that view. The tests then feed page events, visibility changes and command
 * strings, and check config URLs, recorded server requests, started intents, dialogs, media
 * playback and the ad activities.
 */
package com.alteto.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import com.ad.util.AdConfig;
import com.alteto.ads.click.JsCommandHandler;
import com.alteto.server.AdServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs 15 to 17: the banner view, its commands and its ad screens. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * A fresh server per test, stopped in tearDown; the first test reads requests.get(0) as the
     * config fetch of that test's banner.
     */
    AdServerStandIn server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new AdServerStandIn();
        // The server is made proxy before any view is built, so fetches made while the test runs
        // pass through it.
        server.useAsProxy();
        // AdConfig fields are static and outlive a test, so each one the tests read or change is
        // reset here, with the config URL pointing at this server.
        AdConfig.configUrl = server.getBaseUrl() + "/ad_slave/sendad_config.php";
        AdConfig.vid = "";
        // Both flags are set by the splash and ad screens in the later tests and would otherwise
        // carry into the next test.
        AdConfig.splashRunning = false;
        AdConfig.adShowing = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), running queued main-looper tasks each
     * round so results posted to the UI thread are delivered; the final assert fails the test if
     * the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    BannerView loadBanner() throws Exception {
        // Queued on the server before loading; the first test then expects AdConfig.vid to be v42
        // once the load is done.
        server.exeCommands.add("setVid|v42");
        BannerView banner = new BannerView(activity);
        activity.setContentView(banner);
        banner.loadAd("KEY");
        // The appearance of webView1 is the sign that the load got far enough for the tests to use
        // the banner.
        await(() -> banner.webView1 != null);
        return banner;
    }

    /**
     * Binds the handler to this banner and its first web view, so commands act on that banner and
     * callbacks land in webView1, as the getLastLoadedUrl checks show.
     */
    JsCommandHandler handlerFor(BannerView banner) {
        JsCommandHandler handler = new JsCommandHandler(activity);
        handler.setWebView(banner.webView1);
        handler.setBannerView(banner);
        return handler;
    }

    /**
     * Each call consumes one started intent, so a test reads intents in the order they were
     * started.
     */
    Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loadAdFetchesConfigRotatesPausesLimitsAndUploadsClicks() throws Exception {
        BannerView banner = loadBanner();
        // The first request must be the config POST, carrying the app key as appid.
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /ad_slave/sendad_config.php "));
        assertTrue(server.requests.get(0).contains("appid=KEY"));
        assertEquals("v42", AdConfig.vid);
        assertEquals(server.getBaseUrl() + "/ad_slave/sendad.php", AdConfig.bannerUrl);
        assertEquals(server.getBaseUrl() + "/ad_slave/send_click.php", AdConfig.clickUrl);

        // A finished page in webView1 makes it the active banner (1) and shows it.
        shadowOf(banner.webView1).getWebViewClient().onPageFinished(banner.webView1, AdConfig.bannerUrl);
        assertEquals(1, banner.activeBanner);
        assertEquals(View.VISIBLE, banner.webView1.getVisibility());
        // A command inside a URL runs without its prefix.
        shadowOf(banner.webView1).getWebViewClient().shouldOverrideUrlLoading(banner.webView1,
                "http://ads.example/go?c=" + AdConfig.commandPrefix + "BannerChange");
        // After the BannerChange command, webView2 finishing its page makes it active (2) and
        // hides webView1, so the two views alternate.
        shadowOf(banner.webView2).getWebViewClient().onPageFinished(banner.webView2, AdConfig.bannerUrl);
        assertEquals(2, banner.activeBanner);
        assertEquals(View.GONE, banner.webView1.getVisibility());

        // Hiding the banner pauses the visible web view; showing it resumes it.
        banner.setVisibility(View.GONE);
        assertTrue(banner.webView2.paused);
        banner.setVisibility(View.VISIBLE);
        assertFalse(banner.webView2.paused);

        // The listener hears of success only once the click URL is set.
        String[] clickUrlAtSuccess = new String[1];
        // The anonymous BannerView only serves as a listener, recording AdConfig.clickUrl at the
        // moment onInitSuccess fires.
        banner.adManager.setListener(new BannerView(activity) {
            @Override
            public void onInitSuccess() {
                clickUrlAtSuccess[0] = AdConfig.clickUrl;
            }
        });
        // With clickUrl cleared first, the recorded value can only come from run() setting it
        // again before it notifies.
        AdConfig.clickUrl = "";
        banner.adManager.run();
        assertEquals(server.getBaseUrl() + "/ad_slave/send_click.php", clickUrlAtSuccess[0]);

        // The click for ad7 is uploaded once the banner is hidden and shown again; afterwards the
        // hodo_ck preferences must hold no adid.
        AdConfig.recordClick(activity, 1, "ad7");
        banner.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        await(() -> server.requests.stream().anyMatch(r -> r.contains("send_click.php") && r.contains("adid=ad7")));
        // Waiting for uploading to drop keeps the preference check from running during the upload.
        await(() -> !AdConfig.uploading);
        assertEquals("", activity.getSharedPreferences("hodo_ck", Context.MODE_PRIVATE).getString("adid", ""));

        // With maxRequestNum at 1 and the counter reset, the three requests exceed the limit, so
        // the last URL loaded is the disable command.
        AdConfig.maxRequestNum = 1;
        RequestCounter.reset();
        for (int i = 0; i < 3; i++) {
            banner.webView1.requestBanner();
        }
        assertEquals(AdConfig.commandPrefix + "disable", shadowOf(banner.webView1).getLastLoadedUrl());
        // Put back because the field is static and later tests share it.
        AdConfig.maxRequestNum = 10;
    }

    @Test
    public void commandsAnswerHandOffControlAndOpenScreens() throws Exception {
        BannerView banner = loadBanner();
        JsCommandHandler handler = handlerFor(banner);

        // Each package is answered in order, Y or N, through a javascript: callback URL; the first
        // is expected installed, the second not.
        handler.parseCommand("isHasApp|com.lorvatia.font.editor|no.such.app");
        assertEquals("javascript:hodo.isHasAppCallBackHandler('Y,N');", shadowOf(banner.webView1).getLastLoadedUrl());
        handler.parseCommand("getDeviceSize");
        assertTrue(shadowOf(banner.webView1).getLastLoadedUrl().startsWith("javascript:hodo.getDeviceSizeCallBackHandler('"));
        // setBannerSize sets webView1's layout width and height to the given numbers, here 300 and
        // 250.
        handler.parseCommand("setBannerSize|300|250");
        assertEquals(300, banner.webView1.getLayoutParams().width);
        assertEquals(250, banner.webView1.getLayoutParams().height);

        handler.parseCommand("phone|123");
        Intent dial = nextStarted();
        // Other intents may have been started earlier, so the loop skips to the first ACTION_DIAL
        // one.
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = nextStarted();
        }
        assertEquals("tel:123", dial.getDataString());
        // The sms body is URL-decoded, so %20 becomes a space.
        handler.parseCommand("sms|555|hi%20there");
        assertEquals("hi there", nextStarted().getStringExtra("sms_body"));
        handler.parseCommand("openURL|http://www.ads.example/");
        assertEquals("http://www.ads.example/", nextStarted().getDataString());

        // disable hides the banner and sets noAd; enable shows it again.
        handler.parseCommand("disable");
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(banner.noAd);
        handler.parseCommand("enable");
        assertEquals(View.VISIBLE, banner.getVisibility());

        // openAdView starts AdActivity with type landingpage; openSplashAdView starts
        // VideoActivity and sets splashRunning.
        handler.parseCommand("openAdView|http://www.ads.example/landing");
        Intent ad = nextStarted();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("landingpage", ad.getStringExtra("type"));
        handler.parseCommand("openSplashAdView|http://www.ads.example/splash|CENTER|TOP|320|50|1");
        Intent splash = nextStarted();
        assertEquals(VideoActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(AdConfig.splashRunning);

        handler.parseCommand("alert|Title|Message");
        assertEquals("Title", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        handler.parseCommand("vibrate");
        // vibrate is expected to run the vibrator for 1000 ms.
        assertEquals(1000, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // setVid and changeUrl persist their values: after vid is cleared, AdConfig.load reads
        // back v9 and the new config URL.
        handler.parseCommand("setVid|v9");
        handler.parseCommand("changeUrl|" + server.getBaseUrl() + "/other_config.php");
        AdConfig.vid = "";
        AdConfig.load(activity);
        assertEquals("v9", AdConfig.vid);
        assertEquals(server.getBaseUrl() + "/other_config.php", AdConfig.configUrl);

        // savePhoto writes into the download folder of external storage; a name with ../ must not
        // create a file in the folder above it.
        File downloads = new File(Environment.getExternalStorageDirectory(), "download");
        downloads.mkdirs();
        handler.parseCommand("savePhoto|http://www.ads.example/pic.png|pic.png");
        assertTrue(new File(downloads, "pic.png").length() > 0);
        handler.parseCommand("savePhoto|http://www.ads.example/pic.png|../escape.png");
        assertFalse(new File(downloads.getParentFile(), "escape.png").exists());
    }

    @Test
    public void audioAndVideoBannersPlayTheGivenMedia() throws Exception {
        BannerView banner = loadBanner();
        JsCommandHandler handler = handlerFor(banner);
        String media = "http://www.ads.example/ad.mp4";
        // The media is registered both as a plain string source and as a Uri source with a 5000 ms
        // duration, so the shadow player knows it however it is opened.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(media),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(activity, android.net.Uri.parse(media)),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));

        handler.parseCommand("playAudio|" + media);
        // mediaPlayer is private in BannerWebView, so reflection reads it to check the playback
        // state.
        java.lang.reflect.Field field = BannerWebView.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        android.media.MediaPlayer audio = (android.media.MediaPlayer) field.get(banner.webView1);
        assertTrue(audio.isPlaying());
        handler.parseCommand("pauseAudio");
        assertFalse(audio.isPlaying());
        handler.parseCommand("resumeAudio");
        assertTrue(audio.isPlaying());

        // openVideoBanner shows the video inside the banner, with videoShowing true and
        // videoSurface a child of the banner; closeVideoBanner turns it off.
        handler.parseCommand("openVideoBanner|" + media + "|landing");
        await(() -> banner.videoShowing);
        assertTrue(banner.videoSurface.getParent() == banner);
        banner.closeVideoBanner();
        assertFalse(banner.videoShowing);

        handler.parseCommand("openVideoDoubleBanner|" + media + "|CENTER|TOP|320|50|landing");
        Intent[] started = new Intent[1];
        // started[0] keeps the first non-null intent, because nextStarted consumes each intent
        // only once.
        await(() -> started[0] != null || (started[0] = nextStarted()) != null);
        assertEquals(VideoActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("video", started[0].getStringExtra("type"));

        // The started intent is replayed into a real VideoActivity: the mute button sets muted,
        // and a tap on the root finishes it.
        VideoActivity overlay = Robolectric.buildActivity(VideoActivity.class, started[0]).setup().get();
        assertTrue(overlay.videoView.getParent() == overlay.root);
        overlay.muteButton.performClick();
        assertTrue(overlay.muted);
        overlay.root.performClick();
        assertTrue(overlay.isFinishing());
    }

    @Test
    public void adScreensShowLandingPageVideoAndSplash() {
        // AdActivity with type landingpage loads the path in its web view and keeps adShowing true
        // until it finishes.
        Intent landing = new Intent(activity, AdActivity.class).putExtra("type", "landingpage")
                .putExtra("path", "http://www.ads.example/landing");
        AdActivity page = Robolectric.buildActivity(AdActivity.class, landing).setup().get();
        assertEquals("http://www.ads.example/landing", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(AdConfig.adShowing);
        page.finish();
        assertFalse(AdConfig.adShowing);

        // With type video a videoView is shown, and each click of soundButton toggles muted.
        Intent video = new Intent(activity, AdActivity.class).putExtra("type", "video")
                .putExtra("path", "file:///sdcard/ad.mp4");
        AdActivity player = Robolectric.buildActivity(AdActivity.class, video).setup().get();
        assertTrue(player.videoView.getParent() != null);
        player.soundButton.performClick();
        assertTrue(player.muted);
        player.soundButton.performClick();
        assertFalse(player.muted);

        // VideoActivity with type banner places its banner from x and y, so CENTER and TOP become
        // the CENTER_HORIZONTAL and ALIGN_PARENT_TOP rules.
        Intent splash = new Intent(activity, VideoActivity.class).putExtra("type", "banner")
                .putExtra("path", "http://www.ads.example/splash").putExtra("x", "CENTER").putExtra("y", "TOP")
                .putExtra("width", 200).putExtra("height", 100);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, splash).setup().get();
        assertEquals("http://www.ads.example/splash", shadowOf(screen.banner).getLastLoadedUrl());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) screen.banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        // splashRunning is set by hand so the check shows that tapping the root clears it while
        // the screen finishes.
        AdConfig.splashRunning = true;
        screen.root.performClick();
        assertTrue(screen.isFinishing());
        assertFalse(AdConfig.splashRunning);
    }
}
