/*
 * Puts one ad view into a caller's container and later tears it down. showAd picks the ad kind:
 * when FontUtils.isChineseLanguage() is true it asks nextAdIndex, which flips a counter stored in
 * the default SharedPreferences, so successive screens alternate between kinds; otherwise it
 * always adds the AdView banner. The add methods keep the views they create in fields, so
 * destroyAds, called on exit, can release them.
 */
package com.lorvatia.font.editor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ad.browser.AdView;
import com.alteto.ad.BannerView;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.lorvatia.font.editor.util.FontUtils;

/**
 * 广告管理类，在传入的广告容器中显示广告。
 * 
 * 使用方法：传入当前的Activity实例化此类，然后调用showAd显示广告，
 * 退出时调用destroyAds销毁广告。
 */
public class AdManager {

    /**
     * Set by addGoogleAd and read by destroyGoogleAd; it stays null if showAd never took that
     * branch.
     */
    private AdView googleAdView;
    private BannerView autoRefreshAdView;
    public Activity activity;

    /**
     * 构造器
     * 
     * @param ctx 当前的Activity
     */
    public AdManager(Activity ctx) {
        activity = ctx;
    }

    /**
     * 向布局中ID为extend_layout的LinearLayout添加广告条
     */
    private void addWallAdToLayout(View layout) {
        // The passed view must contain a LinearLayout with id extend_layout; otherwise adLayout is
        // null and addView throws.
        LinearLayout adLayout = (LinearLayout) layout
                .findViewById(R.id.extend_layout);
        AdView adView = new AdView(activity);
        // 设置广告条自动切换的时间，以秒为单位
        adView.setReloadTime(10);
        adView.setIsReloadAd(true);
        adView.init(activity, 1);
        // This view is not kept in a field, so destroyAds does not reach it.
        adLayout.addView(adView);
    }

    /**
     * 向组件增加自动刷新的广告
     * 
     * @param parent
     *            广告的父容器
     */
    private void addAutoRefreshAd(ViewGroup parent) {
        autoRefreshAdView = new BannerView(activity);
        autoRefreshAdView.setListener(new NoOpCallback(this));
        parent.addView(autoRefreshAdView);
        autoRefreshAdView.setAutoRefresh(true);
        autoRefreshAdView.loadAd("YOUR_BANNER_APP_KEY");
    }

    /**
     * 销毁Google广告
     */
    private void destroyGoogleAd() {
        if (googleAdView != null) {
            googleAdView.destroyDrawingCache();
            googleAdView.removeAllViews();
            googleAdView.destroyAd();
        }
    }

    /**
     * 向组件增加Google的广告
     * 
     * @param parent
     *            广告的父容器
     */
    private void addGoogleAd(ViewGroup parent) {
        AdView adView = new AdView(activity, AdSize.BANNER,
                "YOUR_ADMOB_PUBLISHER_ID");
        googleAdView = adView;
        parent.addView(adView);
        adView.loadAd(new AdRequest());
    }

    private void destroyAutoRefreshAd() {
        if (autoRefreshAdView != null) {
            autoRefreshAdView.destroyDrawingCache();
            autoRefreshAdView.removeAllViews();
            autoRefreshAdView.destroyBanners();
        }
    }

    /**
     * 每次加载时轮换广告索引，并保存到首选项
     * 
     * @return 可用的广告索引
     */
    public int nextAdIndex() {
        int index = 0;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        index = prefs.getInt("ad_index", 0);
        // Stored values below 1 are raised by one and anything else resets to 0. Starting from the
        // default 0, the calls return 1, 0, 1, 0. Each result is written back with commit, which
        // saves synchronously before returning.
        if (index < 1) {
            ++index;
        } else {
            index = 0;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("ad_index", index);
        edit.commit();
        return index;
    }

    /**
     * 在广告容器里面显示广告
     * 
     * @param layout
     */
    public void showAd(ViewGroup layout) {
        // 是中文则轮换显示各平台的广告，否则一直显示GOOGLE
        boolean flag = FontUtils.isChineseLanguage();
        FontUtils.isTraditionalChinese();
        if (flag) {
            int adIndex = nextAdIndex();
            // Index 0 adds the AdView banner and 1 adds the auto-refresh BannerView; any other
            // value also falls back to the banner.
            switch (adIndex) {
            case 0:
                addGoogleAd(layout);
                break;
            case 1:
                addAutoRefreshAd(layout);
                break;
            case 2:
                addWallAdToLayout(layout);
                break;
            default:
                addGoogleAd(layout);
                break;
            }

        } else {
            addGoogleAd(layout);
        }
    }

    /**
     * Releases the views kept in googleAdView and autoRefreshAdView. Each step does nothing when
     * its field is still null, as when showAd took the other branch.
     */
    public void destroyAds() {
        destroyGoogleAd();
        destroyAutoRefreshAd();
    }
}
