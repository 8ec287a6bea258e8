package com.quanora.dragonservicecenter.zi.bean;

/**
 * Element of salesRetailerGoodsCategory. The home fragments keep a list of them but read no field.
 */
public class SalesRetailerGoodsCategoryBean {
}
