/*
 * Timer task that AdView posts for both reload and auto-destroy. When it runs, it destroys the
 * view if auto-destroy is set, otherwise reloads the ad if reloading is on, and otherwise does
 * nothing.
 */
package app.ad.browser;

import android.util.Log;

/**
 * 重新載入廣告內容的程序
 * 
 */
class AdReloadRunnable implements Runnable
{
    final AdView adView;

    AdReloadRunnable(AdView adView)
    {
        this.adView = adView;
    }

    @Override
    public void run()
    {
        if (adView.isAutoDestory)
        {
            Log.d("AdView", "AdView Destory!");
            this.adView.destroy();
        }
        else if (adView.isReloadAd)
        {
            Log.d("AdView", "Reload AdView");
            this.adView.loadAd();
        }
    }
}
