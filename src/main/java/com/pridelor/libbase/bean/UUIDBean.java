/*
 * Parcelable bean holding a tag and a uuid string, either of which may be null. Both are written
 * and read in the same order, so adding a field means changing writeToParcel and the Parcel
 * constructor together.
 */
package com.pridelor.libbase.bean;

import app.common.helper.util.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

public class UUIDBean implements Parcelable {

    public String tag;
    public String uuid;

    public UUIDBean() {
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilder("UUIDBean{tag='");
        AppUtils.appendWithChar(sb, this.tag, '\'', ", uuid='");
        return sb.append(this.uuid).append('\'').append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in UUIDBean(Parcel): tag first, then uuid.
        dest.writeString(this.tag);
        dest.writeString(this.uuid);
    }

    public UUIDBean(Parcel in) {
        this.tag = in.readString();
        this.uuid = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<UUIDBean> CREATOR = new Creator<UUIDBean>() {
        @Override
        public UUIDBean createFromParcel(Parcel source) {
            return new UUIDBean(source);
        }

        @Override
        public UUIDBean[] newArray(int size) {
            return new UUIDBean[size];
        }
    };
}
