/*
 * Holds one organization's shopping-cart group, with its selection flag, amount, weight, item
 * count and a list of item beans. Both the group and each nested item implement Parcelable, so a
 * whole group can be flattened into an Android Parcel and rebuilt with its items. For each class,
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types. The item list is written with writeTypedList and rebuilt through the item
 * class's CREATOR.
 */
package com.quanora.dragonservicecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RealHomeShoppingCarBean implements Parcelable {
    /**
     * The field is public and also has accessors, so a direct assignment and setSelector change
     * the same value.
     */
    public boolean isSelector;
    public String orgId;
    public String orgName;
    public String goodsOrgName;
    public double goodsAmount;
    /**
     * The group's total weight is kept as a String, while each item's weight is a double.
     */
    public String totalWeight;
    public List<RealHomeSpListBean> details;
    public int orgGoodsCount;
    public String goodsOrgId;


    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte as true.
        dest.writeByte(this.isSelector ? (byte) 1 : (byte) 0);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.goodsOrgName);
        dest.writeDouble(this.goodsAmount);
        dest.writeString(this.totalWeight);
        // writeTypedList writes the element count and then each item through its own
        // writeToParcel. A null list is written as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(this.details);
        dest.writeInt(this.orgGoodsCount);
        dest.writeString(this.goodsOrgId);
    }

    public RealHomeShoppingCarBean() {
    }

    /**
     * Reads must follow the exact order and types of writeToParcel. Moving one read shifts every
     * later value onto the wrong field.
     */
    protected RealHomeShoppingCarBean(Parcel in) {
        this.isSelector = in.readByte() != 0;
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.goodsOrgName = in.readString();
        this.goodsAmount = in.readDouble();
        this.totalWeight = in.readString();
        this.details = in.createTypedArrayList(RealHomeSpListBean.CREATOR);
        this.orgGoodsCount = in.readInt();
        this.goodsOrgId = in.readString();

    }

    /**
     * The framework finds this factory through a public static field named CREATOR, so the name
     * and modifiers must stay as they are.
     */
    public static final Creator<RealHomeShoppingCarBean> CREATOR = new Creator<RealHomeShoppingCarBean>() {
        @Override
        public RealHomeShoppingCarBean createFromParcel(Parcel source) {
            return new RealHomeShoppingCarBean(source);
        }

        @Override
        public RealHomeShoppingCarBean[] newArray(int size) {
            // Only allocates an array of the requested size, with every slot null.
            return new RealHomeShoppingCarBean[size];
        }
    };


    public static class RealHomeSpListBean implements Parcelable {
        public boolean isSelector;
        public String id;
        public String goodsid;
        public String goodsname;
        public String isplatform;
        public String goodspicurl;
        public double price;
        public int goodscount;
        public double weight;
        public String iscross;
        public String attributeValues;
        public String spTag;
        public String csId;
        public String orgid;
        public String tag1;

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean selector) {
            isSelector = selector;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order does not follow the field declarations: orgid comes right after
            // goodspicurl, and the int and doubles come near the end. The constructor repeats this
            // order, so any change must be made in both places.
            dest.writeByte(this.isSelector ? (byte) 1 : (byte) 0);
            dest.writeString(this.id);
            dest.writeString(this.goodsid);
            dest.writeString(this.goodsname);
            dest.writeString(this.isplatform);
            dest.writeString(this.goodspicurl);
            dest.writeString(this.orgid);
            dest.writeString(this.iscross);
            dest.writeString(this.attributeValues);
            dest.writeString(this.csId);
            dest.writeString(this.spTag);
            dest.writeInt(this.goodscount);
            dest.writeDouble(this.price);
            dest.writeDouble(this.weight);
            dest.writeString(this.tag1);
        }

        public RealHomeSpListBean() {
        }

        protected RealHomeSpListBean(Parcel in) {
            this.isSelector = in.readByte() != 0;
            this.id = in.readString();
            this.goodsid = in.readString();
            this.goodsname = in.readString();
            this.isplatform = in.readString();
            this.goodspicurl = in.readString();
            this.orgid = in.readString();
            this.iscross = in.readString();
            this.attributeValues = in.readString();
            this.csId = in.readString();
            this.spTag = in.readString();
            // goodscount is read as an int before the two doubles, matching the writeInt call that
            // comes before the writeDouble calls.
            this.goodscount = in.readInt();
            this.price = in.readDouble();
            this.weight = in.readDouble();
            this.tag1 = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each entry of details.
         */
        public static final Creator<RealHomeSpListBean> CREATOR = new Creator<RealHomeSpListBean>() {
            @Override
            public RealHomeSpListBean createFromParcel(Parcel source) {
                return new RealHomeSpListBean(source);
            }

            @Override
            public RealHomeSpListBean[] newArray(int size) {
                return new RealHomeSpListBean[size];
            }
        };
    }


}
