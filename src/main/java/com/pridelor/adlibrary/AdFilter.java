/*
 * Resolves one ad request against the cached AdConfigData and reports the outcome to an optional
 * listener. filterAd finds the slot's config, then picks an advertiser and one of its ad types,
 * each either in turn through a static counter shared by all filters or by a weighted random draw.
 * A configurable advertiser gets a uniformly drawn advertSet entry. Any other advertiser is
 * reported together with whether AdManager already keeps a loaded ad for the slot.
 */
package com.pridelor.adlibrary;

import android.content.Context;

import com.pridelor.adlibrary.data.AdConfigData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Picks what serves one request from the cached config: the slot (the position name plus the
 * position number, e.g. splash_01), an advertiser of the slot and an ad type of the advertiser,
 * each in turn when the config says "round", else drawn by their rates. A configurable advertiser
 * serves one of its own ads (advertSet).
 */
public class AdFilter {

    /** Turn counters for the "round" choices, per slot and per advertiser. */
    private static final Map<String, Integer> sRounds = new HashMap<>();
    private static final Random sRandom = new Random();

    private final Context context;
    private final String adPosition;
    private final int position;
    /**
     * Optional; with none set, filterAd's outcomes are dropped.
     */
    private OnFilterListener listener;

    public AdFilter(Context context, String adPosition, int position) {
        this.context = context;
        this.adPosition = adPosition;
        this.position = position;
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    /** The slot id for the position, e.g. ("splash", 1) gives splash_01. */
    public static String slotId(String adPosition, int position) {
        // Zero or negative positions count as 1, so ("splash", 0) also gives splash_01, while
        // ("reward_video", 12) gives reward_video_12.
        if (position <= 0) {
            position = 1;
        }
        return adPosition + (position < 10 ? "_0" + position : "_" + position);
    }

    public void filterAd() {
        // Each failed check below ends the call with a single onFilterError, with codes 7001 to
        // 7005.
        AdConfigData data = QnCacheData.getInstance().getAdConfigData();
        if (data == null) {
            error(7001, "广告配置为空");
            return;
        }
        if (!data.isShowAds()) {
            error(7002, "广告已关闭");
            return;
        }
        String adSlotId = slotId(adPosition, position);
        AdConfigData.Config config = null;
        if (data.config != null) {
            for (AdConfigData.Config c : data.config) {
                // The first matching config wins; null entries are skipped.
                if (c != null && adSlotId.equals(c.adSlotId)) {
                    config = c;
                    break;
                }
            }
        }
        if (config == null) {
            error(7003, "没有广告位:" + adSlotId);
            return;
        }
        if (config.advertiser == null || config.advertiser.isEmpty()) {
            error(7004, "广告位没有广告商:" + adSlotId);
            return;
        }
        // Round keys are per slot for advertisers and per slot plus advertiser name for ad types,
        // so each choice rotates on its own counter.
        AdConfigData.Advertiser advertiser = config.advertiserRoundAble
                ? next("slot:" + adSlotId, config.advertiser)
                : byRate(config.advertiser, a -> a.rate);
        AdConfigData.AdType adType = null;
        if (advertiser.adType != null && !advertiser.adType.isEmpty()) {
            adType = advertiser.adTypeRoundAble
                    ? next("type:" + adSlotId + ":" + advertiser.name, advertiser.adType)
                    : byRate(advertiser.adType, t -> t.rate);
        }
        // An advertiser that lists no ad types is served as image_text.
        if (adType == null) {
            adType = new AdConfigData.AdType();
            adType.name = "image_text";
        }
        if (advertiser.configurable) {
            List<AdConfigData.AdvertSet> set = advertiser.advertSet;
            if (set == null || set.isEmpty()) {
                error(7005, "没有配置广告:" + adSlotId);
                return;
            }
            // The advert is drawn uniformly, ignoring rates, and the whole set is passed to the
            // listener along with it.
            AdConfigData.AdvertSet advert = set.get(sRandom.nextInt(set.size()));
            success(true, set, advert, adSlotId, advertiser.name, adType, false);
        } else {
            // Passed on so AdManager.loadAd can skip loading when the slot already has a kept ad.
            boolean hasCache = AdManager.getInstance().hasCache(adSlotId);
            success(false, null, null, adSlotId, advertiser.name, adType, hasCache);
        }
    }

    private interface Rate<T> {
        int of(T t);
    }

    /** Drawn with chances in proportion to the rates; with no positive rate, the first. */
    private static <T> T byRate(List<T> list, Rate<T> rate) {
        int total = 0;
        for (T t : list) {
            // Negative rates count as zero.
            total += Math.max(0, rate.of(t));
        }
        if (total <= 0) {
            return list.get(0);
        }
        // With rates 3 and 1 the total is 4; an r of 0, 1 or 2 goes negative at the first item and
        // an r of 3 at the second, giving a 3 to 1 split.
        int r = sRandom.nextInt(total);
        for (T t : list) {
            r -= Math.max(0, rate.of(t));
            if (r < 0) {
                return t;
            }
        }
        // Reached only if rate.of answers differently between the two loops.
        return list.get(list.size() - 1);
    }

    /**
     * Synchronized because sRounds is static and shared by all filters. Each call advances the
     * key's counter, so four calls on a three-item list return items 0, 1, 2, then 0.
     */
    private static synchronized <T> T next(String key, List<T> list) {
        Integer turn = sRounds.get(key);
        int i = turn == null ? 0 : turn;
        sRounds.put(key, i + 1);
        return list.get(i % list.size());
    }

    private void error(int code, String message) {
        if (listener != null) {
            listener.onFilterError(code, message);
        }
    }

    private void success(boolean isConfigable, List<AdConfigData.AdvertSet> adSet, AdConfigData.AdvertSet advert, String adSlotId, String advertiseName, AdConfigData.AdType adType, boolean hasCache) {
        if (listener != null) {
            listener.onFilterSuccess(isConfigable, adSet, advert, adSlotId, advertiseName, adType, hasCache);
        }
    }

    public interface OnFilterListener {
        void onFilterError(int code, String message);

        void onFilterSuccess(boolean isConfigable, List<AdConfigData.AdvertSet> adSet, AdConfigData.AdvertSet advert, String adSlotId, String advertiseName, AdConfigData.AdType adType, boolean hasCache);
    }
}
