/*
 * Holds one goods item's detail view as public fields, including picture, video and SKU lists,
 * appraisal and attribute lists, and prices kept both as a double and as range strings.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * 真品 app 主页商品详情
 */
public class RealHomeGoodsDetails {
    public String goodsOrgId;
    /**
     * goodsPic1 to goodsPic3 are separate from goodsPicList; nothing here fills one from the
     * other, so a reader must know which of the two the sender filled.
     */
    public String goodsPic1;
    public String goodsPic2;
    public String goodsPic3;

    public String goodsspec;
    public String goodsName;
    public String seatCnt;
    public String qymc;
    public String remark;
    public String pc;
    public String goodsId;// 商品编号

    public List<SkuBean> skuList;
    public List<String> goodsPicList;
    public List<String> detailPicList;
    public List<String> goodsVideoList;
    public int salesCount;
    public int iscross;
    /**
     * price is a double, while costPriceRange and priceRange are Strings; nothing here derives the
     * ranges from price or checks that they agree.
     */
    public double price;
    public String costPriceRange;
    public String priceRange;
    public double taxRate;
    public String gflag;
    public String tradecode;
    public String mfrs;
    public String avflag;
    public String freightSingle;
    public String window;
    public String termTo;

    public String activityname;// 活动名称

    public String activityrate;
    /**
     * termFrom and termTo, like actstartdate and actenddate, are plain Strings with no parsing or
     * order check, so a start after its end is kept as given.
     */
    public String termFrom;//起始日
    public List<Appraise> appraiseList;
    public List<AttributeBean> attributeList;
    public String csId;

    public String wifi;
    public String area;
    public String tv;
    public String actstartdate;
    public String actenddate;

    public String tag1;
    public String tag2;
    public String tag3;
    public String tag4;
    public String tag5;
    public String tag6;
    public String isPlatForm;

    /**
     * Appraise is an inner, non-static class, so creating one in code needs an enclosing instance,
     * as in details.new Appraise(); appraisetime is a long that reads 0 when unset.
     */
    public class Appraise {
        public String userid;
        public String username;
        public String userHeadPic;
        public long appraisetime;
        public int score;
        public String goodsapprpicurl1;
        public String goodsapprpicurl2;
        public String goodsapprpicurl3;
        public String goodsapprpicurl4;
        public String remark;
    }
}
