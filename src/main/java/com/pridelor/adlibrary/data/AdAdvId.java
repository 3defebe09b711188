package com.pridelor.adlibrary.data;

import java.io.Serializable;
import java.util.List;

/**
 * The ad networks' ids from ad/advIdConfig: for each advertiser its app id and, per ad slot of
 * this app, the network's own slot (position) id.
 */
public class AdAdvId implements Serializable {
    public List<Advertiser> advertiser;

    public static class Advertiser implements Serializable {
        /** byte_dance or tencent_you_liang_hui. */
        public String name;
        public String appId;
        public List<AdSlot> adSlot;
    }

    public static class AdSlot implements Serializable {
        /** The app's slot, e.g. splash_01. */
        public String adSlotId;
        /** The network's id for it. */
        public String posId;
    }
}
