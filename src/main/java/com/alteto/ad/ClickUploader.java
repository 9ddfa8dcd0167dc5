package com.alteto.ad;

import android.content.SharedPreferences;

import com.ad.util.AdConfig;
import com.ad.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

class ClickUploader extends Thread {
    final BannerView host;
    private final long startTime;
    private final String adId;
    private final String adType;
    private final SharedPreferences prefs;

    ClickUploader(BannerView host, long startTime, String adId, String adType, SharedPreferences prefs) {
        this.host = host;
        this.startTime = startTime;
        this.adId = adId;
        this.adType = adType;
        this.prefs = prefs;
    }

    @Override
	public void run() {
        int staytime = (int) (new Date().getTime() - startTime) / 1000;

        Logger.debug("click", "staytime=" + staytime);
        Logger.debug("click", "adid=" + adId);
        Logger.debug("click", "appid=" + host.adKey);
        Logger.debug("click", "type=" + adType);
        List<NameValuePair> clickParams = new ArrayList<NameValuePair>();
        clickParams.add(new BasicNameValuePair("adid", adId));
        clickParams.add(new BasicNameValuePair("appid", host.adManager.appId));
        clickParams.add(new BasicNameValuePair("type", adType));
        clickParams.add(new BasicNameValuePair("macaddress", host.adManager.macAddress));
        clickParams.add(new BasicNameValuePair("vid", host.adManager.vid));
        clickParams.add(new BasicNameValuePair("uid", host.adManager.uid));
        clickParams.add(new BasicNameValuePair("ostype", host.adManager.osName));
        clickParams.add(new BasicNameValuePair("staytime", "" + staytime));

        try {
            String clickUrl = "http://sdk.adserver.example/ad_slave/send_click.php";
            if (AdConfig.clickUrl.length() > 0) {
                clickUrl = AdConfig.clickUrl;
            }

            Logger.debug("click", "url=" + clickUrl);
            Logger.debug("click", "上傳click:" + AdConfig.clickUrl);

            HttpPost clickpost = new HttpPost(clickUrl);
            clickpost.setEntity(new UrlEncodedFormEntity(clickParams,
                    HTTP.UTF_8));
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse clickResponse = client.execute(clickpost);
            if (clickResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                Logger.debug("click", "上傳成功 清除資料: "  + EntityUtils.toString(clickResponse.getEntity()));
                prefs.edit().clear().commit();
            }
            client.getConnectionManager().shutdown();
        } catch (Exception e) {
            Logger.debug("click", "click upload:" + e);
        } finally {
            AdConfig.uploading = false;
        }
    }
}
