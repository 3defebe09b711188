package com.pridelor.adlibrary;

import com.pridelor.adlibrary.data.AdConfigData;

/**
 * The ad config last received from the server, for this process.
 */
public class QnCacheData {

    private volatile AdConfigData adConfigData;

    public static QnCacheData getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final QnCacheData INSTANCE = new QnCacheData();
    }

    public AdConfigData getAdConfigData() {
        return adConfigData;
    }

    public void saveAdConfigData(AdConfigData data) {
        this.adConfigData = data;
    }

    /** Ads show only once a config has arrived that switches them on. */
    public boolean isShowAd() {
        AdConfigData data = adConfigData;
        return data != null && data.isShowAds();
    }
}
