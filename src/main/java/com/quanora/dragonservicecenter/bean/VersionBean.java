package com.quanora.dragonservicecenter.bean;

/**
 * 版本更新 bean
 */
public class VersionBean {

    public String create_time;
    public String is_valid ; // 是否有效
    public String version_big ; // 前端版本号
    public String version ; // 更新版本
    public String id ; // id
    public String type ; // 类型 1代表单片机apk类型 2代表单片机接口类型 3代表中控
    public String name ; // 名称
    public String is_update ; // 是否更新 0否 1是
    public String update_time ; // 更新时间
    public String update_log ; // 更新内容
    public String front_version ;
    public String download ; // 下载路径
    /**
     * Builds a one-line debug string in which null fields print as "null". Only some fields are
     * included.
     */
    public String log(){
    	String str = " name :" + name + " id " + id + " type " +  type + " version " + version + " is_update " + is_update + " download " + download + " update_log " + update_log;
        return str;
    }
}
