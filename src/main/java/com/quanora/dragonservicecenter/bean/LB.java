/*
 * Describes one entry by lbcnt, price, the string state code listed below and yhlbcnt; all are
 * strings that the reader parses.
 */
package com.quanora.dragonservicecenter.bean;

public class LB {
    public String lbcnt;//购物礼包个数
    public String price; //引流卡价格
    //state=1食品礼包；state=2茶叶礼包；state=3白酒礼包；state=4红酒礼包；
    //state=5引流卡；state=6购物引流卡；state=7燕窝引流卡；state=8蜂蜜引流卡；
    //state=9知音引流卡；state=10闪亮引流卡；state=11乐活礼包；state=12龙馨服务；state=13谷气稻气礼包；state=14惠民支付礼包；
    public String state;
    public String yhlbcnt; //优惠引流卡个数
}
