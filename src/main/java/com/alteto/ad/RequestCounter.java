package com.alteto.ad;

import com.ad.util.AdConfig;
import com.ad.util.Logger;

import java.util.Date;

public class RequestCounter {
    static Date startDate;
    static int requestCount = 0;

    public static void reset() {
        Logger.debug("RequestConuter", "reset");
        startDate = new Date();
        requestCount = 0;
    }

    public static boolean allowRequest() {
        boolean canDo = true;

        Logger.debug("RequestConuter", "CURRENT_NUM=" + requestCount);
        Logger.debug("RequestConuter", "startDate=" + startDate);
        if (startDate == null) {
            RequestCounter.reset();
            requestCount++;
        } else {

            Date nowDate = new Date();
            Logger.debug("RequestConuter", "nowDate=" + nowDate);
            Logger.debug("RequestConuter","startDate-nowDate="+ (nowDate.getTime() - startDate.getTime()));
            if ((nowDate.getTime() - startDate.getTime()) > 1000 * AdConfig.maxTime) {
                RequestCounter.reset();
                requestCount++;
            } else {

                if (requestCount >= AdConfig.maxRequestNum) {
                    canDo = false;
                } else {
                    requestCount++;
                }
            }
        }
        return canDo;
    }
}
