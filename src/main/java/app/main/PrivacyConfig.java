/*
 * Lazily created singleton, built when InstanceHolder is first initialised, that reports the
 * stored isShowPrivacy flag and defaults to true when the key is absent.
 */
package app.main;

import com.tencent.mmkv.MMKV;

public class PrivacyConfig {

    private PrivacyConfig() {
    }

    public boolean shouldShowPrivacy() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        boolean isShowPrivacy = defaultMMKV.decodeBool("isShowPrivacy", true);
        return isShowPrivacy;
    }

    public static class InstanceHolder {
        public static final PrivacyConfig INSTANCE = new PrivacyConfig();
    }
}
