package com.alteto.ad;

import android.os.Handler;
import android.os.Message;

import com.ad.util.Logger;

class ExeHandler extends Handler {

    final AdManager manager;

    ExeHandler(AdManager manager) {
        this.manager = manager;
    }

    /**
     * 執行設定檔下發的指令
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:// 執行排程
                Logger.debug("init", "exeVector=" + manager.configFetcher.exeStrings);
                if (manager.configFetcher.exeStrings != null
                        && manager.configFetcher.exeStrings.size() > 0) {
                    for (int i = 0; i < manager.configFetcher.exeStrings.size(); i++) {
                        manager.commandHandler.parseCommand(manager.configFetcher.exeStrings.elementAt(i));
                    }
                }
                break;

            default:
                break;
        }
    }
}
