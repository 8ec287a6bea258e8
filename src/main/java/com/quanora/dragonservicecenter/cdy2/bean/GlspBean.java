package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

public class GlspBean {


    public int totalRecord;//总数据条数
    public int goodssum;//商品条数
    public int cjslsum;//	拆机数量（台）
    public int thslsum;	//退货数量（台）
    public double cjjesum;	//拆机金额（元）
    public double tkjesum;	//退款金额（元）
    public double sjxsjesum;	//实际销售金额（元）
    public int sjxsslsum;//实际销售数量（台）
    public  int suksum;//sku数量
    public List<GLSmallBean> list;
}
