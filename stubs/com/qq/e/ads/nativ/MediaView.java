// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
