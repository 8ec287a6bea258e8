/*
 * Carries a user's profile, points, role and organization data, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens every field into the parcel in one fixed
 * sequence, and the protected Parcel constructor reads them back in that same sequence. CREATOR
 * hands incoming parcels to that constructor and also builds typed arrays. A Parcel stores no
 * field names, so the two lists must stay in lockstep: each new field needs a write and a read at
 * the same position with a matching type.
 */
package com.quanora.dragonservicecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 *
 */
public class UserInfoBean implements Parcelable{


	public String realname;
	public String slTermDays;// SL站点有效期
	/**
	 * acount and freezecnt are the only double fields; they go through writeDouble/readDouble, so
	 * changing their type means changing both sides together.
	 */
	public double acount;// 可用积分
	public double freezecnt;// 冻结积分
	public String calltel;// 呼叫电话
	public String isOwner;// 是否物主
	public String gh;// 工号
	public String mbda1;//推广人二维码地址
	public String mbda2;//经作中心二维码地址
	public String mbda3;//合作商二维码
	public String YHEMAIL;
	public String mbid1;
	public String mbid2;
	public String mbid3;
	public String mbwt1;// 推广人工号
	public String mbwt2;// 经作中心工号
	public String mbwt3;// 合作商工号
	public String MC;
	public String CJSJ;
	public String phone;
	public String YHLX;
	public String description;
	public String XGSJ;
	public String captcha;
	public String userid;
	public String username;
	public String oldPassword;
	public String if_wholesaler;// 代理商标志, 如果为0就不是, 如果为1就是
	public String if_management;// 经营中心标志, 如果为0就不是, 如果为1就是
	public String if_agent;// 批发商标志, 如果为0就不是, 如果为1就是
	public String if_retailer;// 零售标志
	public String tg_orgid;
	public String roletype; // 角色类型
	public String orgid; // 机构id
	public String roleid; // 角色id
	/**
	 * points, lbs and status are ints parceled with writeInt/readInt, and they stay 0 when the
	 * no-arg constructor is used.
	 */
	public int points; // 积分
	public String organizationid; // 工作单位
	public String yh_tx; // 头像
	public int lbs; // lbs
	public String qymc; // 企业名称
	public String isAuditDealer;//是否审核成为代理商
	public String mailbox; // 邮箱
	public String mbdaid; // 管理员id
	public String tgrName;//推广人名字
	public String tgrgh;//推广人工号
	public String create_time;
	public String nickname;//昵称
	public String isSetPwd;//是否设置了交易密码
	public String password;
	public String isFbsp;//是否发布视频
	public String UPDATE_VER;// 关联商品更新版本号
	public String zhifubao;/* 应付宝--固定/小时帮 */
	public String zhifubaoname;/* 应付宝--哗啦啦/技术 */

	public String orgName;
	
	public String roleIds;  // 角色ids

    public String update_time;

	public int status;

	/**
	 * Returns 0 because the fields are only strings, ints and doubles, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all 57 fields, from realname first to nickname last; writeString accepts null, and
	 * the matching readString gives null back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.realname);
		dest.writeString(this.zhifubaoname);
		dest.writeString(this.CJSJ);
		dest.writeString(this.MC);
		dest.writeString(this.UPDATE_VER);
		dest.writeString(this.XGSJ);
		dest.writeString(this.YHEMAIL);
		dest.writeString(this.YHLX);
		// If this write moved without the readDouble in the constructor moving with it, the reads
		// after that point would pick up the wrong bytes, and every later field would come back
		// wrong.
		dest.writeDouble(this.acount);
		dest.writeString(this.captcha);
		dest.writeString(this.create_time);
		dest.writeString(this.description);
		dest.writeDouble(this.freezecnt);
		dest.writeString(this.gh);
		dest.writeString(this.if_agent);
		dest.writeString(this.if_management);
		dest.writeString(this.if_retailer);
		dest.writeString(this.if_wholesaler);
		dest.writeString(this.isAuditDealer);
		dest.writeString(this.isFbsp);
		dest.writeString(this.isOwner);
		dest.writeInt(this.lbs);
		dest.writeString(this.mailbox);
		dest.writeString(this.mbda1);
		dest.writeString(this.mbda2);
		dest.writeString(this.mbda3);
		dest.writeString(this.calltel);
		dest.writeString(this.mbdaid);
		dest.writeString(this.mbid1);
		dest.writeString(this.mbid2);
		dest.writeString(this.mbid3);
		dest.writeString(this.mbwt1);
		dest.writeString(this.mbwt2);
		dest.writeString(this.mbwt3);
		dest.writeString(this.oldPassword);
		dest.writeString(this.orgName);
		dest.writeString(this.organizationid);
		dest.writeString(this.password);
		dest.writeString(this.phone);
		dest.writeInt(this.points);
		dest.writeString(this.qymc);
		dest.writeString(this.roleIds);
		dest.writeString(this.roleid);
		dest.writeString(this.roletype);
		dest.writeInt(this.status);
		dest.writeString(this.tg_orgid);
		dest.writeString(this.orgid);
		dest.writeString(this.tgrName);
		dest.writeString(this.tgrgh);
		dest.writeString(this.update_time);
		dest.writeString(this.userid);
		dest.writeString(this.username);
		dest.writeString(this.yh_tx);
		dest.writeString(this.zhifubao);
		dest.writeString(this.isSetPwd);
		dest.writeString(this.slTermDays);
		dest.writeString(this.nickname);
	}

	/**
	 * The explicit no-arg constructor is needed because declaring the Parcel constructor removes
	 * Java's implicit default one.
	 */
	public UserInfoBean() {
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them: the first readString yields
	 * realname and the last yields nickname.
	 */
	protected UserInfoBean(Parcel in) {
		this.realname = in.readString();
		this.zhifubaoname = in.readString();
		this.CJSJ = in.readString();
		this.MC = in.readString();
		this.UPDATE_VER = in.readString();
		this.XGSJ = in.readString();
		this.YHEMAIL = in.readString();
		this.YHLX = in.readString();
		this.acount = in.readDouble();
		this.captcha = in.readString();
		this.create_time = in.readString();
		this.description = in.readString();
		this.freezecnt = in.readDouble();
		this.gh = in.readString();
		this.if_agent = in.readString();
		this.if_management = in.readString();
		this.if_retailer = in.readString();
		this.if_wholesaler = in.readString();
		this.isAuditDealer = in.readString();
		this.isFbsp = in.readString();
		this.isOwner = in.readString();
		this.lbs = in.readInt();
		this.mailbox = in.readString();
		this.mbda1 = in.readString();
		this.mbda2 = in.readString();
		this.mbda3 = in.readString();
		this.calltel = in.readString();
		this.mbdaid = in.readString();
		this.mbid1 = in.readString();
		this.mbid2 = in.readString();
		this.mbid3 = in.readString();
		this.mbwt1 = in.readString();
		this.mbwt2 = in.readString();
		this.mbwt3 = in.readString();
		this.oldPassword = in.readString();
		this.orgName = in.readString();
		this.organizationid = in.readString();
		this.password = in.readString();
		this.phone = in.readString();
		this.points = in.readInt();
		this.qymc = in.readString();
		this.roleIds = in.readString();
		this.roleid = in.readString();
		this.roletype = in.readString();
		this.status = in.readInt();
		this.tg_orgid = in.readString();
		this.orgid = in.readString();
		this.tgrName = in.readString();
		this.tgrgh = in.readString();
		this.update_time = in.readString();
		this.userid = in.readString();
		this.username = in.readString();
		this.yh_tx = in.readString();
		this.zhifubao = in.readString();
		this.isSetPwd = in.readString();
		this.slTermDays = in.readString();
		this.nickname = in.readString();
	}

	/**
	 * Android finds this public static field by the name CREATOR to unparcel the class;
	 * createFromParcel delegates to the protected constructor, and newArray only allocates an
	 * array of nulls of the given size.
	 */
	public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
		@Override
		public UserInfoBean createFromParcel(Parcel source) {
			return new UserInfoBean(source);
		}

		@Override
		public UserInfoBean[] newArray(int size) {
			return new UserInfoBean[size];
		}
	};
}
