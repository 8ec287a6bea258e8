package com.quanora.dragonservicecenter.cdy2.bean;

import com.quanora.dragonservicecenter.utils.SignUtil;

public class YCSYBean {

    public String calltel;//	相关电话
    public String goodsorgid;//	商品的服务商id
    public double goodsfreight;//	商品的运费
    public String onlineSign;//	是否在线
    public String goodsname;//	商品名称
    public String goodsno;//	商品条码
    public double lon;//	经度
    public String orgid;
    public String issales;//	商品是否有效
    public String skuPicurl;//	商品图片
    public String goodsid;//	商品主键
    public String goodfrom;//	商品去向
    public double crossoterprice;//	商品消费者价格
    public double profitrate;//	利润率
    public String skuName;
    public String qymc;//	商品的服务商名称
    public double freightSingle;//	单个商品的运费
    public String skuid;
    public String goodsfrom;//	商品来源
    public String remark;//	商品描述
    public String priceFlag;//	是否批价
    public String accno;
    public String skuId;//	skuId主键
    public String catetype;//	区分排序条件
    public String orderby;//	排序字段
    public String dJSkuPrice;//	单价
    public String accamount;//	代金券金额
    public String suplertype;//	区域类型
    public String cangzhiid;//	商家id
    public String sectypecode;//	二级目录码
    public String userid;
    public String mfrs;//	商品厂商品牌
    public String spVideo;//	视屏地址
    public String firtypename;//	大类名称
    public double lat;
    public String cashmode;
    public String salesorgid;
    public String photo1;//	商品图片
    public String appflag;
    public String zt;
    public String isconcart;//	是否加入购物车
    public String photo3;//	商品图片
    public String sectypename;//	二级目录名称
    public String photo2;//	商品图片
    public String skuInventory;//	商品库存
    public String isoncart;//	是否加入购物车
    public double crosstaxrate;//	商品税率
    public String skuPrice;//	商品单价
    public String cangshiid;//	商家名称
    public String isplatform;//	是否平台店铺
    public String firtypecode;//	大类编号
    public String osFlag;

    public int pageNo;
    public int pageSize;

    // 请求时间戳（毫秒），与签名一起按字段名提交
    public String viegkw = String.valueOf(System.currentTimeMillis());
    // 由时间戳生成的MD5签名串
    public String xdfjvuimwer = SignUtil.makeMD5("<SIGN_PREFIX>" + viegkw + "<SIGN_SUFFIX>");

}
