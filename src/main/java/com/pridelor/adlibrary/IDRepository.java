/*
 * Keeps each ad network's app id and per-slot position ids in one private preferences file, under
 * the keys appId_<advertiser> and posId_<advertiser>_<slot>. saveAdvId writes the server's ids and
 * marks them saved, and saveDefault fills in only the Pangle slot ids that are still missing.
 * getAppId and getPosId read the ids back and give "" for an absent key. Calls with a null context
 * fall back to the application context that init stores, so init must run first.
 */
package com.pridelor.adlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import com.pridelor.adlibrary.data.AdAdvId;

import qcom.common.util.LogUtil;

/**
 * Stores the ad networks' app ids and slot ids. Server ids (ad/advIdConfig) are kept in
 * preferences; defaults come from the app's arrays qnet_splash_ad / qnet_splash_ad_value and
 * qnet_reward_video / qnet_reward_video_value (Pangle slot ids) when the app defines them, and
 * never replace a stored id.
 */
public class IDRepository {

    private static final String PREFS = "qnet_adv_id";
    private static final String KEY_SAVED = "adv_id_saved";
    public static final String BYTE_DANCE = "byte_dance";
    public static final String TENCENT = "tencent_you_liang_hui";

    /**
     * Static, so one init call serves every IDRepository instance, including the fresh ones that
     * BaseAd and TTAdManagerHolder create for each lookup.
     */
    private static Context sAppContext;

    public void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs(Context context) {
        // A given context wins over the stored one; with null, sAppContext must already be set.
        Context c = context != null ? context.getApplicationContext() : sAppContext;
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String appIdKey(String advertiser) {
        return "appId_" + advertiser;
    }

    /**
     * For byte_dance and splash_01 the key is posId_byte_dance_splash_01. Saving and reading build
     * keys with this same method, so both sides must pass identical names.
     */
    private static String posIdKey(String advertiser, String adSlotId) {
        return "posId_" + advertiser + "_" + adSlotId;
    }

    /** True while no ids from the server are stored. */
    public boolean advIdIsNull() {
        if (sAppContext == null) {
            return true;
        }
        return !prefs(null).getBoolean(KEY_SAVED, false);
    }

    public void saveAdvId(Context context, AdAdvId advId) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Server ids overwrite any stored value, defaults included, and keys missing from the
        // reply keep their old values.
        for (AdAdvId.Advertiser advertiser : advId.advertiser) {
            if (advertiser == null || TextUtils.isEmpty(advertiser.name)) {
                continue;
            }
            if (advertiser.appId != null) {
                editor.putString(appIdKey(advertiser.name), advertiser.appId);
            }
            if (advertiser.adSlot != null) {
                for (AdAdvId.AdSlot slot : advertiser.adSlot) {
                    if (slot != null && slot.adSlotId != null && slot.posId != null) {
                        editor.putString(posIdKey(advertiser.name, slot.adSlotId), slot.posId);
                    }
                }
            }
        }
        // The saved flag is set even when no advertiser carried a usable id, and apply writes in
        // the background.
        editor.putBoolean(KEY_SAVED, true).apply();
    }

    public void saveDefault(Context context) {
        SharedPreferences sp = prefs(context);
        SharedPreferences.Editor editor = sp.edit();
        Context c = context != null ? context : sAppContext;
        // Both array pairs share one editor and one apply. A missing slot listed in both pairs
        // ends with the reward-video value, because the later put wins.
        putDefaults(c, sp, editor, "qnet_splash_ad", "qnet_splash_ad_value");
        putDefaults(c, sp, editor, "qnet_reward_video", "qnet_reward_video_value");
        editor.apply();
    }

    private static void putDefaults(Context context, SharedPreferences sp, SharedPreferences.Editor editor, String keysName, String valuesName) {
        Resources res = context.getResources();
        int keysId = res.getIdentifier(keysName, "array", context.getPackageName());
        int valuesId = res.getIdentifier(valuesName, "array", context.getPackageName());
        // getIdentifier returns 0 for an array the app doesn't define, so a pair with either array
        // missing adds nothing.
        if (keysId == 0 || valuesId == 0) {
            return;
        }
        String[] keys = res.getStringArray(keysId);
        String[] values = res.getStringArray(valuesId);
        // Keys and values pair by index, and the extra entries of the longer array are dropped:
        // for example, three keys with two values store two ids.
        for (int i = 0; i < Math.min(keys.length, values.length); i++) {
            String key = posIdKey(BYTE_DANCE, keys[i]);
            // contains checks what is already saved, not what earlier puts in this editor have
            // queued.
            if (!sp.contains(key)) {
                editor.putString(key, values[i]);
            }
        }
    }

    public String getAppId(Context context, String advertiser) {
        String appId = prefs(context).getString(appIdKey(advertiser), "");
        LogUtil.d(advertiser + " appId:" + appId);
        return appId;
    }

    public String getPosId(Context context, String advertiser, String adSlotId) {
        return prefs(context).getString(posIdKey(advertiser, adSlotId), "");
    }
}
