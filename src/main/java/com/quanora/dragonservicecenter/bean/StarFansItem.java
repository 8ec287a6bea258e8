/*
 * Carries ten String and four double public fields and implements Parcelable, so instances can be
 * written to and rebuilt from an Android Parcel.
 */
package com.quanora.dragonservicecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StarFansItem implements Parcelable {
    public String userid;
    public String starhead;
    public String nickname;
    public String startype;
    public String sex;
    public String age;
    public String phone;
    public double totalcomm;
    public double zbcomm;
    public double orderamtzpt;
    public double orderamtkj;
    public String cityname;
    public String concernrela;
    public String vipflag;

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this write order is the format. It differs from
        // declaration order, with cityname before phone, and the Parcel constructor must read the
        // same sequence.
        dest.writeString(this.userid);
        dest.writeString(this.starhead);
        dest.writeString(this.nickname);
        dest.writeString(this.startype);
        dest.writeString(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.cityname);
        dest.writeString(this.phone);
        dest.writeString(this.concernrela);
        dest.writeString(this.vipflag);
        // The four doubles follow all the strings; a new field must go in the same position here
        // and in the constructor.
        dest.writeDouble(this.totalcomm);
        dest.writeDouble(this.zbcomm);
        dest.writeDouble(this.orderamtzpt);
        dest.writeDouble(this.orderamtkj);
    }

    public StarFansItem() {
    }

    protected StarFansItem(Parcel in) {
        this.userid = in.readString();
        this.starhead = in.readString();
        this.nickname = in.readString();
        this.startype = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
        this.cityname = in.readString();
        this.phone = in.readString();
        this.concernrela = in.readString();
        this.vipflag = in.readString();
        this.totalcomm = in.readDouble();
        this.zbcomm = in.readDouble();
        this.orderamtzpt = in.readDouble();
        this.orderamtkj = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to unparcel items; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<StarFansItem> CREATOR = new Parcelable.Creator<StarFansItem>() {
        @Override
        public StarFansItem createFromParcel(Parcel source) {
            return new StarFansItem(source);
        }

        @Override
        public StarFansItem[] newArray(int size) {
            // Elements of the new array start as null.
            return new StarFansItem[size];
        }
    };
}
