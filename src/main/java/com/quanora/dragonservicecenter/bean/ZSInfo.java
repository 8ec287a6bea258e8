package com.quanora.dragonservicecenter.bean;

public class ZSInfo {
	public String postid; // 岗位id
	public String postname; // 岗位名称
	public String deptid;
	public String deptname;
	public String subdeptid;
	public String subdeptname;
	public String employrela; // 用户与上级的关系
	public String employroletype;
	/**
	 * Rates, counts and salary are strings, so parse them before any arithmetic.
	 */
	public String subsidyrate; // 下线服务佣金补贴率
	public String domicile; // 户籍地
	public String phone;
	public String busiflag; // 业务标识 0:正常 1:待审核
	public String postmode;// 岗位模式
	public String address; // 户籍地详细地址
	public String branchname; // 开户支行名称

	public String zhifubao; // 支付宝
	public String idcardurl; // 身份证正面url
	public String idcardurlp; // 身份证正面url
	public String idcardno; // 身份证号
	public String realname; // 姓名

	/**
	 * createTime and audittime are longs and read 0 when unset; every other field here is text.
	 */
	public long createTime; // 申请时间
	public long audittime; // 审核时间
	public String auditor; // 审核人
	public String assesstype; // 考核方式 1:奖惩积分 2:奖惩金额
	public String commrate; // 消费促成佣金基数比例
	public String profitrate;// 消费促成智能找单员分润比
	public String accesscnt; // 可用访问量
	public String salary;// 总月薪
	/**
	 * auditstate is compared as text with its leading zeros, so "004" and "4" do not match.
	 */
	public String auditstate; // 审核状态 001:待审核 002:待复核 003:已撤回 004:已通过 005:未通过
	public String auditremark; // 审核备注 消息备注

	// 档案信息
	public String areacode; // 档案备案区code
	public String areaname; // 档案备案区
	public String provcode; // 档案备案省code
	public String provname; // 档案备案省
	public String citycode; // 档案备案市code
	public String cityname; // 档案备案市
	
	public String addresswork; // 现居地详细地址
	// 现居地信息
	public String areacodework; // 现居地区code
	public String areanamework; // 现居地区
	public String provcodework; // 现居地省code
	public String provnamework; // 现居地省
	public String citycodework; // 现居地市code
	public String citynamework; // 现居地市
	/**
	 * orglat and orglon are text and must be parsed to numbers before computing positions.
	 */
	public String orglat; // 机构lat
	public String orglon; // 机构lon

}
