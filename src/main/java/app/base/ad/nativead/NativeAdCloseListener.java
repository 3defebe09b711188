/*
 * A click listener for a native ad's close control: it hides the ad's layout and then tells the
 * MyNativeAd that the ad was closed.
 */
package app.base.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.pridelor.adlibrary.ad.MyNativeAd;
import com.pridelor.adlibrary.view.QNetAdLayout;

public final class NativeAdCloseListener implements View.OnClickListener {
    public final MyNativeAd nativeAd;
    public final QNetAdLayout adLayout;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyNativeAd myNativeAd = this.nativeAd;
        FrameLayout frameLayout = this.adLayout;
        // GONE, unlike INVISIBLE, also frees the space the ad layout took.
        frameLayout.setVisibility(View.GONE);
        myNativeAd.adClose();
    }

    public NativeAdCloseListener(MyNativeAd myNativeAd, QNetAdLayout qNetAdLayout) {
        this.nativeAd = myNativeAd;
        this.adLayout = qNetAdLayout;
    }
}
