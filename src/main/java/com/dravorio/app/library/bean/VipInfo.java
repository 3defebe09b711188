/*
 * Parcelable holder for a VIP flag, a type and an expiry string, so the three values can travel
 * between Android components inside an Intent or Bundle.
 */
package com.dravorio.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Vip信息的传输模型
 */
public class VipInfo implements Parcelable {
    public boolean vip; // 是否vip
    public String vipType; // vip类型
    public String expireDate; // 过期时间

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as a byte and then two strings; the Parcel constructor must read them
        // back in this exact order, and either string may be null.
        dest.writeByte((byte) (this.vip ? 1 : 0));
        dest.writeString(this.vipType);
        dest.writeString(this.expireDate);
    }

    public VipInfo() {
    }

    public VipInfo(Parcel in) {
        this.vip = in.readByte() != 0;
        this.vipType = in.readString();
        this.expireDate = in.readString();
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel source) {
            return new VipInfo(source);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

}
