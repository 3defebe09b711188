/*
 * Holds a slot's ad state for subclasses: the network now serving it, the slot id, the ad type,
 * the optional load and show listeners, and a report tied to the current network. resetTT and
 * resetTencent switch the network and rebuild the report, so later events are counted for the
 * network that served them. The success, click and close helpers report and then notify the
 * listeners. Failures are uploaded per attempt, while loadError tells both listeners that the ad
 * has ended.
 */
package com.pridelor.adlibrary.base;

import android.content.Context;

import com.pridelor.adlibrary.AdNet;
import com.pridelor.adlibrary.IDRepository;
import com.pridelor.adlibrary.QNetAd;
import com.pridelor.adlibrary.data.AdConfigData;
import com.pridelor.adlibrary.report.QNetAdReport;

import qcom.common.util.LogUtil;

/**
 * One ad of a slot: which network serves it, its listeners, its reports and the retry count the
 * network fallbacks share.
 */
public abstract class BaseAd {

    protected String advertiseName;
    protected final String adSlotId;
    protected final AdConfigData.AdType adType;
    protected final boolean hasCache;
    /**
     * Shared by the fallbacks of subclasses. It starts at 0 and nothing here resets it.
     */
    protected int retryCount = 0;
    protected QNetAd.OnQNetAdShowListener mShowListener;
    protected QNetAd.OnQNetAdLoadListener mLoadListener;
    protected QNetAdReport mReport;

    public BaseAd(String advertiseName, String adSlotId, AdConfigData.AdType adType, boolean hasCache) {
        this.advertiseName = advertiseName;
        this.adSlotId = adSlotId;
        this.adType = adType;
        this.hasCache = hasCache;
        // The first report is built for the network named in the constructor, and is replaced only
        // by resetTT or resetTencent.
        this.mReport = newReport();
    }

    private String adTypeName() {
        return adType == null ? null : adType.name;
    }

    private QNetAdReport newReport() {
        return new QNetAdReport(adSlotId, advertiseName, adTypeName());
    }

    public void setLoadListener(QNetAd.OnQNetAdLoadListener loadListener) {
        this.mLoadListener = loadListener;
    }

    public void setShowListener(QNetAd.OnQNetAdShowListener showListener) {
        this.mShowListener = showListener;
    }

    /** The current network's id for this slot ("" when none is stored). */
    protected String getPosId(Context context) {
        // A fresh repository on each call reads the same preferences through the key
        // posId_<advertiser>_<slot>, always using the network current at the time of the call.
        return new IDRepository().getPosId(context, advertiseName, adSlotId);
    }

    /** The next attempt is served by Pangle; reports follow it. */
    protected void resetTT() {
        advertiseName = IDRepository.BYTE_DANCE;
        mReport = newReport();
    }

    /** The next attempt is served by GDT; reports follow it. */
    protected void resetTencent() {
        advertiseName = IDRepository.TENCENT;
        mReport = newReport();
    }

    protected void loadAdSuccess() {
        mReport.loadAdSuccess();
        if (mLoadListener != null) {
            mLoadListener.loadSuccess();
        }
    }

    protected void showAdSuccess(Context context) {
        mReport.showAdSuccess();
        if (mShowListener != null) {
            mShowListener.showSuccess();
        }
    }

    protected void onClickAdContent() {
        mReport.onClickAdContent();
    }

    protected void onPageDestroy() {
        mReport.onPageDestroy();
    }

    public void adClose() {
        // A close is reported as the same close event that onPageDestroy sends, and then reaches
        // the show listener.
        mReport.onPageDestroy();
        if (mShowListener != null) {
            mShowListener.adClose();
        }
    }

    /** A failure of the current network, sent to adv/errorUpload. */
    protected void loadAdFailure(int code, String msg) {
        // A new AdNet for each failure tags the upload with the advertiser current at the call, so
        // a failure after a switch is counted for the new network.
        new AdNet(adSlotId, advertiseName, adTypeName()).uploadError(String.valueOf(code), msg);
    }

    protected void loadTTAdFailure(Context context, int code, String msg, String codeId) {
        LogUtil.d("穿山甲广告加载失败 codeId:" + codeId + " " + code + " " + msg);
        // The id is put in front of the message, for example "codeId:123 timeout".
        loadAdFailure(code, "codeId:" + codeId + " " + msg);
    }

    protected void loadTencentAdFailure(Context context, int code, String msg, String posId) {
        LogUtil.d("优量汇广告加载失败 posId:" + posId + " " + code + " " + msg);
        loadAdFailure(code, "posId:" + posId + " " + msg);
    }

    /** The last attempt failed: the ad ends with this error. */
    protected void loadError(int code, String msg) {
        notifyErrorListener(code, msg);
    }

    /**
     * The load listener hears the error before the show listener; either listener may be absent.
     */
    protected void notifyErrorListener(int code, String msg) {
        if (mLoadListener != null) {
            mLoadListener.loadError(code, msg);
        }
        if (mShowListener != null) {
            mShowListener.showError(code, msg);
        }
    }
}
