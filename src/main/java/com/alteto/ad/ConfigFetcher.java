package com.alteto.ad;

import android.content.Context;
import android.util.Xml;

import com.ad.util.AdConfig;
import com.ad.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

public class ConfigFetcher {

    private InputStream inputStream = null;
    private String url;
    private HttpPost post = null;
    private HttpResponse response;
    private List<NameValuePair> params = null;

    public Vector<String> exeStrings;

    public ConfigFetcher(Context context, List<NameValuePair> params) {
        this.params = params;
        this.url = AdConfig.configUrl;// 設定xml的路徑
    }

    private void parseXml() {
        Logger.debug("xml", "xmlParser");
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(this.inputStream, "utf-8");
            int xmltype = xmlPullParser.getEventType();

            while (xmltype != XmlPullParser.END_DOCUMENT) {
                switch (xmltype) {
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().equals("URL")) {

                            AdConfig.bannerUrl = xmlPullParser.getAttributeValue(null,
                                    "url");
                            Logger.debug("xml", "bannerUrl" + AdConfig.bannerUrl);
                        } else if (xmlPullParser.getName().equals("PARAMS")) {
                            Logger.debug("xml", "PARAMS");
                            // 取得廣告詢問間隔，和URL間隔
                            String maxTime = xmlPullParser.getAttributeValue(
                                    null, "MAX_TIME");
                            String maxRequestNum = xmlPullParser
                                    .getAttributeValue(null, "MAX_REQUEST_NUM");
                            String regetTime = xmlPullParser.getAttributeValue(
                                    null, "REGET_TIME");

                            if (maxTime != null && maxTime.length() > 0) {
                                AdConfig.maxTime = Integer.parseInt(maxTime);
                            }
                            if (maxRequestNum != null && maxRequestNum.length() > 0) {
                                AdConfig.maxRequestNum = Integer.parseInt(maxRequestNum);
                            }
                            if (regetTime != null && regetTime.length() > 0) {
                                AdConfig.regetTime = Integer.parseInt(regetTime);
                            }
                            Logger.debug("xml", "MAX_TIME=" + maxTime);
                            Logger.debug("xml", "MAX_REQUEST_NUM=" + maxRequestNum);
                            Logger.debug("xml", "REGET_TIME=" + regetTime);
                        } else if (xmlPullParser.getName().equals("EXE")) {
                            String exeStr = xmlPullParser.getAttributeValue(
                                    null, "exeStr");
                            Logger.debug("xml", "exeStr=" + exeStr);
                            if (exeStr != null && exeStr.length() > 0) {
                                if (exeStrings == null) {
                                    exeStrings = new Vector<String>();
                                }
                                exeStrings.add(exeStr);
                            }
                        }
                        break;
                }
                xmltype = xmlPullParser.next();

            }// while

        } catch (Exception e) {
            Logger.debug("reAD", "parser xml error:" + e);
        }
    }

    /**
     * 取得XML，或檔案
     */
    public boolean fetch() {
        boolean httpOk = false;// 判斷資料是否取回
        Logger.debug("xml", "getFile:" + this.url);
        this.post = new HttpPost(this.url);
        Logger.debug("xml", "params=" + this.params);
        try {
            // HTTP 連線設定
            HttpParams connectParam = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(connectParam, 10000);
            HttpConnectionParams.setSoTimeout(connectParam, 10000);
            this.post.addHeader("Cache-Control", "no-cache");
            this.post.setEntity(new UrlEncodedFormEntity(this.params, HTTP.UTF_8));
            this.post.setParams(connectParam);
            HttpClient getFileClient = new DefaultHttpClient();
            this.response = getFileClient.execute(this.post);// 開始下載
            if (this.response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {// 取得狀態碼
                String strResult = EntityUtils.toString(
                        this.response.getEntity(), HTTP.UTF_8);
                Logger.debug("xml", "strResult=" + strResult);
                this.inputStream = new ByteArrayInputStream(strResult.getBytes());
                parseXml();
                httpOk = true;

            } else {
                Logger.error("xml",
                        "not ok:" + this.response.getStatusLine().getStatusCode());
            }
            getFileClient.getConnectionManager().shutdown();
        } catch (Exception e) {
            Logger.error("xml", "getFile=" + e);

        }
        return httpOk;
    }
}
