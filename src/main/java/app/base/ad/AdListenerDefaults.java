/*
 * A default ad-click handler that ignores its arguments and always returns false.
 */
package app.base.ad;

import com.pridelor.adlibrary.QNetAd;

public final class AdListenerDefaults {

    /**
     * 广告点击	默认
     */
    public static boolean adClickDefault(QNetAd.OnQNetAdShowListener adShowListener, int adType, String posId) {
        return false;
    }
}
