/*
 * One seller column holding an org id, a distance string and a SellingGoodsBean3 goods list.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

public class SellingColumnBean3 {
    public String salesorgid;
    public String distance;
    public List<SellingHomeBean3.SellingGoodsBean3> goodsList;
}
