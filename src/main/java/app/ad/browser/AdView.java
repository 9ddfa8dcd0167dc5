package app.ad.browser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

public class AdView extends WebView
{
    private Activity activity;
    private int advertiseId;

    // 刷新間隔時間
    private int reloadTime = 20;

    // 刷新廣告狀態
    boolean isReloadAd = false;

    private int destroyTime = 10;

    // 自動銷毀廣告狀態
    boolean isAutoDestory = false;
    private int fontSize = 16;
    private String fontColor = "#9999";
    private Handler handler = new Handler();
    private Runnable reloadTask = new AdReloadRunnable(this);

    public AdView(Context context)
    {
        super(context);
    }

    /**
     * An ad slot of the given size and unit; loadAd fills it.
     */
    public AdView(Activity activity, com.google.ads.AdSize adSize, String adUnitId)
    {
        this(activity);
        this.activity = activity;
    }

    /**
     * Loads the slot's ad through AdContentLoader and reloads it on the timer.
     */
    public void loadAd(com.google.ads.AdRequest request)
    {
        setIsReloadAd(true);
        init(activity, advertiseId);
    }

    /**
     * Tears the slot down: no more reloads, and the web view is destroyed.
     */
    public void destroyAd()
    {
        isReloadAd = false;
        handler.removeCallbacks(reloadTask);
        destroy();
    }

    final void loadAd() {
        new AdContentLoader().execute(this);
	}

    /**
     * 初始化AdView
     * 
     * @param Activity
     *            activity
     * @param int advertiseId
     * @return AdView
     */
    public AdView init(Activity activity, int advertiseId)
    {
        this.activity = activity;
        this.advertiseId = advertiseId;
        this.setWebViewClient(new AdWebViewClient().init(activity));

        // 引進Javascript
        getSettings().setJavaScriptEnabled(true);
        getSettings().setSupportZoom(true);

        // 設定支援縮放顯示
        getSettings().setBuiltInZoomControls(true);

        // 透明背景
        this.setBackgroundColor(Color.TRANSPARENT);
        if (this.isNetworkAvailable())
        {
            // 有網路, 開始載入廣告
            Log.d("AdView", "有網路, 開始載入廣告");
            this.loadAd();
        }
        return this;
    }

    public void scheduleReload()
    {
        if (this.reloadTime >= 1)
        {
            Log.d("AdView", "準重新載入廣告");

            // 延遲 reloadTime 秒後執行一次
            handler.postDelayed(this.reloadTask, this.reloadTime * 1000);
        }
    }

    /**
     * 是否要更新廣告內容
     * 
     * @param boolean
     *            isReload
     * @return void
     */
    public void setIsReloadAd(boolean isReload)
    {
        this.isReloadAd = isReload;
    }

    public void scheduleDestroy()
    {
        if (this.destroyTime >= 1)
        {
            Log.d("AdView", "Read to AutoDestoryAd");

            // 延遲 destroyTime 秒後執行一次
            handler.postDelayed(this.reloadTask, this.destroyTime * 1000);
        }
    }

    /**
     * 檢查網路狀態
     * 
     * @return boolean
     */
    public boolean isNetworkAvailable()
    {
        boolean result = true;
        ConnectivityManager cm = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();

        if (network != null && network.isConnected())
        {
            // 判斷網路是否可用

            if (!network.isAvailable())
            {
                result = false;
                Log.d("AdView", "Network is Unavailable!");
            }
        }
        else
        {
            result = false;
            Log.d("AdView", "No NetworkInfo!");
        }

        return result;
    }

    /**
     * getter: 取得廣告ID
     * 
     * @return int
     */
    public int getAdvertiseId()
    {
        return this.advertiseId;
    }

    /**
     * getter: 取得自動銷毀廣告時間
     * 
     * @return int
     */
    public int getDestoryTime()
    {
        return this.destroyTime;
    }

    /**
     * getter: 取得文字顏色
     * 
     * @return String
     */
    public String getFontColor()
    {
        return this.fontColor;
    }

    /**
     * getter: 取得文字大小
     * 
     * @return int
     */
    public int getFontSize()
    {
        return this.fontSize;
    }

    /**
     * getter: 取得自動銷毀廣告狀態
     * 
     * @return boolean
     */
    public boolean getIsAutoDestory()
    {
        return this.isAutoDestory;
    }

    /**
     * getter: 取得是否需要更新廣告
     * 
     * @return boolean
     */
    public boolean getIsReloadAd()
    {
        return this.isReloadAd;
    }

    /**
     * getter: 取得重新刷新廣告時間
     * 
     * @return int
     */
    public int getReloadTime()
    {
        return this.reloadTime;
    }

    /**
     * setter: 設定重新刷新廣告時間
     * 
     * @param time
     * @return void
     */
    public void setReloadTime(int time)
    {
        // 最少10秒
        if (time < 10)
        {
            time = 10;
        }
        this.reloadTime = time;
    }
}
