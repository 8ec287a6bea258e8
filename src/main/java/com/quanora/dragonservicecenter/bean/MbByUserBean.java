package com.quanora.dragonservicecenter.bean;

public class MbByUserBean {
	public String mbdaid;
	public String userid;
	public String mbid1;
	public String mbid2;
	public String mbid3;
	public String mbda1;
	public String mbda2;
	public String mbda3;
	/**
	 * Both timestamps are longs and read 0 when unset.
	 */
	public long create_time;
	public long update_time;
	public String mbwt1;
	public String mbwt2;
	public String mbwt3;
	public String username;
}
