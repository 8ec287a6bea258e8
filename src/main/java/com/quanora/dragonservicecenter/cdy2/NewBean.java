/*
 * Parcelable holder for one string field, orgid, written and read in the same order.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.os.Parcel;
import android.os.Parcelable;

public class NewBean implements Parcelable {
    protected NewBean(Parcel in) {
        orgid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a NewBean from a Parcel through the protected constructor, and makes arrays for
     * Parcelable lists.
     */
    public static final Creator<NewBean> CREATOR = new Creator<NewBean>() {
        @Override
        public NewBean createFromParcel(Parcel in) {
            return new NewBean(in);
        }

        @Override
        public NewBean[] newArray(int size) {
            return new NewBean[size];
        }
    };
    public  String orgid;
}
