/*
 * Fetches an ad page off the UI thread and shows it in an AdView. doInBackground passes the view
 * to loadInBackground, which builds the ad URL from the view's advertise id and downloads the page
 * into the html field. onPostExecute then hands the view to showAd, which loads that html and
 * schedules the view's reload or self-destroy. Before display, newlines are flattened and every
 * styled span tag is replaced by one that carries the view's font size and colour.
 */
package app.ad.browser;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

/**
 * 載入廣告內容
 * 
 */
public class AdContentLoader extends AsyncTask<AdView, Integer, AdView> {
    /**
     * Written by downloadPage on the background thread and read by showAd on the UI thread; it is
     * empty when the download failed.
     */
    private String html;
    private AdView adView;

    /**
     * 組成完整的廣告URL
     * 
     * @param advertiseId
     * @return String 要撈取的網頁URL
     */
    private String buildAdUrl(int advertiseId) {
        return "http://ads.example/delivery/?iframe&z=" + advertiseId;
    }

    private void fetchContent() {
        String url = buildAdUrl(adView.getAdvertiseId());
        downloadPage(url);
    }

    private void downloadPage(String url) {
        try {
            // 設定URL
            URL webpage = new URL(url);

            // 讀取網頁
            URLConnection urlConnection = webpage.openConnection();
            InputStream stream = urlConnection.getInputStream();
            BufferedInputStream bufferedStream = new BufferedInputStream(stream);
            // 500 is only the starting capacity; the buffer grows as bytes are appended.
            ByteArrayBuffer gatherBytes = new ByteArrayBuffer(500);

            int eachByte;

            // 將資料轉為Byte讀取, 直到結束
            try {
                // Reads one byte at a time until read returns -1 at the end of the stream.
                while ((eachByte = bufferedStream.read()) != -1) {
                    gatherBytes.append((byte) eachByte);
                }
            } finally {
                bufferedStream.close();
            }

            // 將bytes轉換成網頁內容
            this.html = EncodingUtils.getString(
                    gatherBytes.toByteArray(), "utf-8");
        } catch (Exception e) {
            // Any failure, from a malformed URL to a broken read, leaves an empty page, so the
            // replace calls below still get a non-null string.
            this.html = "";
        }

        // 拿掉換行
        html = html.replace("\n", " ");
        // font-size, color用adView的
        html = html.replaceAll("<span[^>]*style=.*?>",
                "<span style=\"font-size:" + adView.getFontSize() + "px;color:"
                        + adView.getFontColor() + ";\">");
        html = html.replaceAll("src=\"//", "src=\"http://");
        html = html.replace("url(//", "url(http://");
        html = html.replaceAll("href=\"//", "href=\"http://");

        Log.d("AdViewAsyncTask", "GetWebPageData Complete");
    }

    /**
     * Only the first view is used, and an empty argument list throws.
     */
    public AdView loadInBackground(AdView... adViews) {
        this.adView = adViews[0];
        fetchContent();
        Log.d("AdViewAsyncTask", "doInBackground Complete");
        return adView;
    }

    /**
     * 將撈到的網頁內容顯示到 @AdView 上
     * 
     * @param adView
     */
    public void showAd(AdView adView) {
        adView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        Log.d("AdViewAsyncTask", "onPostExecute Complete");

        // 判斷是否需要多次更新
        if (adView.getIsReloadAd()) {
            // Reload and destroy both post the view's single reload task; when it runs,
            // AdReloadRunnable checks the auto-destroy flag first.
            adView.scheduleReload();
        }

        // 自動銷毀
        if (adView.getIsAutoDestory()) {
            adView.scheduleDestroy();
        }
    }

    /**
     * 背景執行網頁抓取
     */
    @Override
    public AdView doInBackground(AdView... adViews) {
        return this.loadInBackground(adViews);
    }

    /**
     * 廣告內容載入完成以後做的事情
     */
    @Override
    public void onPostExecute(AdView result) {
        this.showAd(result);
    }

    /**
     * 載入廣告之前做的事情
     */
    @Override
    protected void onPreExecute() {
        Log.d("AdViewAsyncTask", "onPreExecute Complete");
    }

    /**
     * 載入廣告抓取中
     */
    @Override
    public void onProgressUpdate(Integer... values) {
        Log.d("AdViewAsyncTask", "onProgressUpdate Complete");
    }
}
