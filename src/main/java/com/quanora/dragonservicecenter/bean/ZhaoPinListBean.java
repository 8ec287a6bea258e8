package com.quanora.dragonservicecenter.bean;

/**
 * Only cvcnt and pubdate are numeric, so they read 0 when unset. Every other field, employcnt
 * included, is text. deliverflag holds "0" or "1" as a string, so compare it with equals.
 */
public class ZhaoPinListBean {
	/*
	 * "cvcnt":"简历投递数",/"orgsite":"地点", "address":"招聘具体地址",
	 * "jobname":"职位名称", "orgnature":"机构性质", "provname":"省名称", "citycode":"市代码",
	 * "welfare":"福利待遇", "provcode":"省代码", "worklife":"作息时间", "educational":"学历要求",
	 * "orgname":"机构名称", "yingyezhao":"营业执照图片路径", "workenv":"工作环境", "deliverflag":"投递标记 0未投，1已投递",
	 * "pubdate":"发布日期", "sex":"性别", "professional":"专业要求", "distname":"区名称",
	 * "jobid":"工作编号", "salaryrange":"薪资范围", "distcode":"区代码", "cityname":"市名称"
	 */
	/**
	 * 简历投递数 */
	public int cvcnt;
	/**
	 * 地点 */
	public String orgsite;
	/**
	 * 招聘具体地址 */
	public String address;
	/**
	 * 职位名称 */
	public String jobname;
	/**
	 * 机构性质 */
	public String orgnature;
	/**
	 * 省名称 */
	public String provname;
	/**
	 *市代码 */
	public String citycode;
	/**
	 * 福利待遇 */
	public String welfare;
	/**
	 * 省代码 */
	public String provcode;
	/**
	 * 作息时间 */
	public String worklife;
	/**
	 * 学历要求 */
	public String educational;
	/**
	 * 机构名称 */
	public String orgname;
	/**
	 * 营业执照图片路径 */
	public String yingyezhao;
	/**
	 * 工作环境 */
	public String workenv;
	/**
	 * 投递标记 0未投，1已投递 */
	public String deliverflag;
	/**
	 * 发布日期 */
	public long pubdate;
	/**
	 * 性别 */
	public String sex;
	/**
	 * 专业要求 */
	public String professional;
	/**
	 * 区名称 */
	public String distname;
	/**
	 * 工作编号 */
	public String jobid;
	/**
	 * 薪资范围 */
	public String salaryrange;
	/**
	 * 区代码 */
	public String distcode;
	/**
	 * 市名称 */
	public String cityname;
	/**
	 * 技术要求
	 * */
	public String technical;
	/**
	 * 招聘人数 */
	public String employcnt;
}
