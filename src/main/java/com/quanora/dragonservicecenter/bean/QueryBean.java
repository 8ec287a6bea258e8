/*
 * Holds fee and amount as doubles, plus two String fields.
 */
package com.quanora.dragonservicecenter.bean;

public class QueryBean {
    public double fee;
    public double amount;
    public String cbId;
    public String hasupload;//消费记录未上传标识
}
