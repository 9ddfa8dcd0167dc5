package com.alteto.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.alteto.ads.click.JsCommandHandler;
import com.ad.listener.AdListener;
import com.ad.util.AdConfig;
import com.ad.util.DeviceInfo;
import com.ad.util.LocationHelper;
import com.ad.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("HandlerLeak")
public class AdManager implements Runnable {

    private Context context;
    public String appId = "";
    private Handler handler = new ExeHandler(this);

    /**
     * SDK 初始化成功後呼叫 AdListener.onInitSuccess()，失敗時呼叫 AdListener.onInitFailure()
     */
    private AdListener listener;
    private LocationHelper locationHelper;

    final int requestCount = 0;

    /**
     * 網卡實體位址 (Mac Address)
     */
    public String macAddress = "";

    public String vid = "";

    public String uid;

    /**
     * 電信業者名稱
     */
    public String carrier;

    /**
     * 機型
     */
    public String mobileType = Build.MODEL;

    /**
     * 國家驗證碼
     */
    public String countryCode;

    /**
     * SDK 版本號
     */
    public String sdkVersion = "1.2.0";

    /**
     * 作業系統
     */
    public String osName = "android";

    /**
     * 作業系統版本號
     */
    public String osVersion = android.os.Build.VERSION.RELEASE;

    /**
     * 緯度
     */
    public String latitude = "";

    /**
     * 經度
     */
    public String longitude = "";

    private List<NameValuePair> params = null;
    /**
     * 設定檔取得物件
     */
    public ConfigFetcher configFetcher;

    /**
     * 執行設定檔下發的指令
     */
    JsCommandHandler commandHandler;

    public AdManager(Context context, String key, BannerView ad) {
        this.context = context;
        this.appId = key;// 設定key
        this.commandHandler = new JsCommandHandler(context);
        this.commandHandler.setBannerView(ad);
        init();
    }

    /**
     * 覆蓋相同的參數名(Key) 加入post的參數序列
     *
     * @param key
     * @param value
     */
    private void addParam(String key, String value) {
        if (params == null) {
            params = new ArrayList<NameValuePair>();
        }
        NameValuePair newNameValuePair = new BasicNameValuePair(key, value);

        for (int i = 0; i < params.size(); i++) {// 覆蓋相同的參數名(Key)
            NameValuePair nameValuePair = params.get(i);
            if (nameValuePair.getName().equals(key)) {
                params.remove(nameValuePair);
            }
        }
        params.add(newNameValuePair);
    }

    /**
     * 初始化實例化
     */
    private void init() {
        Logger.debug("init", "init");

        try {
            this.uid = DeviceInfo.getUid(context);
            if (uid == null) {
                Logger.info("init", "uid get null");
                uid = "";
            }
            this.macAddress = DeviceInfo.getMacAddress(context);
            this.vid = AdConfig.vid;
            this.countryCode = DeviceInfo.getCountryCode(context);
            this.carrier = DeviceInfo.getCarrierName(context);
            Location location = new LocationHelper(context).getLocation();
            if (location == null) {
                latitude = "";
                longitude = "";
            } else {
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";
            }

            Logger.debug("init", "uid=" + uid);
            Logger.verbose("init", "macaddress=" + macAddress);
            Logger.debug("init", "vid=" + vid);
            Logger.verbose("init", "appid=" + appId);
            Logger.debug("init", "sdkversion=" + sdkVersion);
            Logger.verbose("init", "osversion=" + osVersion);
            Logger.debug("init", "carriername=" + carrier);
            Logger.verbose("init", "mobileType=" + mobileType);
            Logger.debug("init", "latitude=" + latitude);
            Logger.verbose("init", "longitude=" + longitude);

            addParam("uid", uid);
            addParam("macaddress", macAddress);
            addParam("vid", vid);
            addParam("appid", appId);
            addParam("sdkversion", sdkVersion);
            addParam("os", osName);
            addParam("osversion", osVersion);
            addParam("countrycode", countryCode);
            addParam("carriername", carrier);
            addParam("mobileType", mobileType);
            addParam("latitude", latitude);
            addParam("longitude", longitude);
        } catch (Exception e) {
            Logger.error("init", "init e" + e);
        }
    }

    private void notifyExe() {
        Message msg = new Message();
        msg.what = 0;
        this.handler.sendMessage(msg);
    }

    private void setDomain() {
        AdConfig.loadConfig(context);// 載入設定
        String domainName = AdConfig.bannerUrl.substring(0,AdConfig.bannerUrl.indexOf("sendad.php"));// xxxxx/sendad.php
        AdConfig.clickUrl = domainName + "send_click.php";// 設定點擊回傳網址
        Logger.info("init", "domainName=" + domainName);
        if (this.listener != null) {
            this.listener.onInitSuccess();
        }
    }

    private void notifyFailure() {
        if (this.listener != null)
            this.listener.onInitFailure();
    }

    /**
     * 更新 AdRequest 之經度緯度
     */
    public void updateLocation() {
        Logger.debug("init", "updateLocation");
        if (this.locationHelper == null) {
            locationHelper = new LocationHelper(context);
        }

        Location location = locationHelper.getLocation();
        if (location == null) {
            latitude = "";
            longitude = "";
        } else {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }

        this.addParam("latitude", this.latitude);
        this.addParam("longitude", this.longitude);
        Logger.debug("init", "latitude=" + this.latitude);
        Logger.debug("init", "longitude=" + this.longitude);
    }

    /**
     * SDK 初始化完成事件
     * @param listener
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public String buildQueryString() {
        StringBuilder sb = new StringBuilder();
        sb.append("uid=").append(uid).append("&");
        sb.append("macaddress=").append(macAddress).append("&");
        sb.append("vid=").append(AdConfig.vid).append("&");
        sb.append("os=").append(osName).append("&");
        sb.append("appid=").append(appId).append("&");
        sb.append("sdkversion=").append(sdkVersion).append("&");
        sb.append("os=").append(osName).append("&");
        sb.append("osversion=").append(osVersion).append("&");
        sb.append("mobileType=").append(mobileType).append("&");
        sb.append("countrycode=").append(countryCode).append("&");
        sb.append("carriername=").append(carrier).append("&");
        sb.append("latitude=").append(latitude).append("&");
        sb.append("longitude=").append(longitude);
        return sb.toString();
    }

    /**
     * 開始 SDK 初始化程式
     */
    public void start() {
        new Thread(this).start();
    }

    /**
     * 執行元件初始化程序
     */
    @Override
    public void run() {
        try {
            Logger.debug("init", "InitProcess run");
            Logger.debug("init", "params=" + params);
            this.configFetcher = new ConfigFetcher(context, params);
            if (this.configFetcher.fetch()) {
                Logger.info("init", "run exe");
                notifyExe();
                Logger.info("init", "run done");
                setDomain();
            } else {
                notifyFailure();
            }
        } catch (Exception e) {
            Logger.error("init", "run Exception:" + e);
            notifyFailure();
        }
    }
}
