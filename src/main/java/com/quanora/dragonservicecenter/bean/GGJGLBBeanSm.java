/*
 * Describes one row with an int range from startitem to enditem plus price, isuse, feetype and
 * ordertype strings, reachable both as public fields and through getter and setter pairs that read
 * and write those same fields.
 */
package com.quanora.dragonservicecenter.bean;

public class GGJGLBBeanSm {
    /**
     * Both ends are plain ints defaulting to 0, so a row whose range was never set reads as the
     * range 0 to 0.
     */
    public int startitem; //包含
    public int enditem;
    public String price;
    public String isuse; // 0:未使用;1:使用
    public String feetype;
    public String ordertype;

    public String getFeetype() {
        return feetype;
    }

    public void setFeetype(String feetype) {
        this.feetype = feetype;
    }

    public int getStartitem() {
        return startitem;
    }

    public void setStartitem(int startitem) {
        this.startitem = startitem;
    }

    public int getEnditem() {
        return enditem;
    }

    public void setEnditem(int enditem) {
        this.enditem = enditem;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsuse() {
        return isuse;
    }

    public void setIsuse(String isuse) {
        this.isuse = isuse;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }
}
