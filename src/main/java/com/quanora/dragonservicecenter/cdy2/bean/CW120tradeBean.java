/*
 * Wraps a list of CW120TradeBeanSM trade code and name entries under list.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

public class CW120tradeBean {

   //行业大类代码<List>
    public List<CW120TradeBeanSM> list;
}
