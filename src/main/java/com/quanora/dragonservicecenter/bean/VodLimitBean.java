/*
 * Plain int holder for media limits; unset fields default to 0, which lies outside the commented
 * flag values.
 */
package com.quanora.dragonservicecenter.bean;

public class VodLimitBean {

	public int limitTime;
	public int starVodCount;
	public int userVodCount;
	public int starImageCount;
	public int userImageCount;
	public int vodLimitFlag; // '1：拍摄视频限制，2:选择视频限制，3：都限制
	public int imageLimitFlag; // ’1：拍摄图片限制，2:选择图片限制，3：都限制
}
