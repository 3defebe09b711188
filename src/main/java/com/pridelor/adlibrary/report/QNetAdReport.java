/*
 * Turns an ad's lifecycle calls into event names and sends each one through a single AdNet bound
 * to the slot, the advertiser and the ad type. Because the binding is fixed when the report is
 * built, BaseAd builds a new report whenever it switches networks.
 */
package com.pridelor.adlibrary.report;

import com.pridelor.adlibrary.AdNet;

/**
 * Reports one ad's events (ad/eventReport) for its slot, advertiser and type.
 */
public class QNetAdReport {

    public static final String EVENT_LOAD = "load";
    public static final String EVENT_SHOW = "show";
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_SKIP = "skip";
    public static final String EVENT_CLOSE = "close";

    private final AdNet adNet;

    public QNetAdReport(String adSlotId, String advertiseName, String adTypeName) {
        // All events of this report go to this advertiser, whatever network serves later attempts.
        adNet = new AdNet(adSlotId, advertiseName, adTypeName);
    }

    public void loadAdSuccess() {
        adNet.adReportEvent(EVENT_LOAD);
    }

    public void showAdSuccess() {
        adNet.adReportEvent(EVENT_SHOW);
    }

    public void onClickAdContent() {
        adNet.adReportEvent(EVENT_CLICK);
    }

    public void onClickAdSkip() {
        adNet.adReportEvent(EVENT_SKIP);
    }

    public void onPageDestroy() {
        adNet.adReportEvent(EVENT_CLOSE);
    }

    public void uploadError(int code, String message) {
        // The numeric code is sent as its decimal string, for example 5000 as "5000".
        adNet.uploadError(String.valueOf(code), message);
    }
}
