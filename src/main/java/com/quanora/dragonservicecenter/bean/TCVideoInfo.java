/*
 * Describes one video or live-room item, with viewer flags, counts and author details, and can be
 * passed between Android components as a Parcelable. writeToParcel writes fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two lists must change together. The four STATUS_CENSOR constants name the censor status strings,
 * and selected is a UI flag reachable only through its accessors.
 */
package com.quanora.dragonservicecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TCVideoInfo implements Parcelable {
    public String id;
    public String userId;  //列表图片对应视频的用户id
    public String inviteuserid; //直播邀请人
    public String inviteuserrole;//直播邀请人角色
    public String title; //标题
    public String videoId;
    public String mediaurl;
    public String coverURL;
    public String createTime;
    public double duration;
    public int ispraise;  //是否点赞
    public int isconcern;  //是否关注
    public String liveroom;
    public String startTime;
    public String hlsPlayUrl;
    public String censorStatus;  //审核状态

// "STATUS_CENSOR_FAIL": 审核不通过
// "STATUS_CENSOR_ON": 审核中

    public int zcount;  //点赞
    public int dkcount;  //打卡
    public String description;
    public String location;

    public String nickName; //默认的昵称信息
    public String starhead;
    public String starType;  //主播-达人标识
    public String sex;
    public String ismember;
    public String orgid;

    /**
     * Exact string values for censor status; check and success complete the set alongside the fail
     * and onCensor states noted above.
     */
    public static final String STATUS_CENSOR_FAIL = "fail";
    public static final String STATUS_CENSOR_ON = "onCensor";
    public static final String STATUS_CENSOR_WAIT = "check";
    public static final String STATUS_CENSOR_SUCCESS = "success";

    /**
     * UI selection state; unlike the public fields it is private, yet it still travels through the
     * parcel as a single byte.
     */
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Android uses this to rebuild instances; newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<TCVideoInfo> CREATOR = new Creator<TCVideoInfo>() {
        @Override
        public TCVideoInfo createFromParcel(Parcel source) {
            return new TCVideoInfo(source);
        }

        @Override
        public TCVideoInfo[] newArray(int size) {
            return new TCVideoInfo[size];
        }
    };

    public TCVideoInfo() {

    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: four ints, censorStatus, the
     * duration double, nineteen more strings, then the selected byte. Swapping any two reads
     * shifts every later value into the wrong field. ismember is not among the values, so a
     * rebuilt copy has it null.
     */
    protected TCVideoInfo(Parcel in) {
        this.ispraise = in.readInt();
        this.zcount = in.readInt();
        this.dkcount = in.readInt();
        this.isconcern = in.readInt();
        this.censorStatus = in.readString();
        this.duration = in.readDouble();
        this.id = in.readString();
        this.orgid = in.readString();
        this.inviteuserid = in.readString();
        this.inviteuserrole = in.readString();
        this.userId = in.readString();
        this.title = in.readString();
        this.mediaurl = in.readString();
        this.videoId = in.readString();
        this.sex = in.readString();
        this.nickName = in.readString();
        this.description = in.readString();
        this.starType = in.readString();
        this.coverURL = in.readString();
        this.location = in.readString();
        this.starhead = in.readString();
        this.createTime = in.readString();
        this.startTime = in.readString();
        this.hlsPlayUrl = in.readString();
        this.liveroom = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for selected.
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ispraise);
        dest.writeInt(this.zcount);
        dest.writeInt(this.dkcount);
        dest.writeInt(this.isconcern);
        dest.writeString(this.censorStatus);
        dest.writeDouble(this.duration);
        dest.writeString(this.id);
        dest.writeString(this.orgid);
        dest.writeString(this.inviteuserid);
        dest.writeString(this.inviteuserrole);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.mediaurl);
        dest.writeString(this.videoId);
        dest.writeString(this.sex);
        dest.writeString(this.nickName);
        dest.writeString(this.description);
        dest.writeString(this.starType);
        dest.writeString(this.coverURL);
        dest.writeString(this.location);
        dest.writeString(this.starhead);
        dest.writeString(this.createTime);
        dest.writeString(this.startTime);
        dest.writeString(this.hlsPlayUrl);
        dest.writeString(this.liveroom);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }
}
