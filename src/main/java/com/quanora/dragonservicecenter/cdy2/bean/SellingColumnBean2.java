/*
 * One seller column: seller org id, distance kept as a string, trade code and SellingGoodsBean2
 * goods.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

public class SellingColumnBean2 {
    public String salesorgid;
    public String distance;
    public List<SellingHomeBean2.SellingGoodsBean2> goodsList;
    public String tradecode;
}
