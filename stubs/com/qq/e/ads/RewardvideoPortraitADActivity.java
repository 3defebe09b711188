// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}
