package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * 实体类：注册所需数据
 */
public class RegOrg {
    public String dpmc;//店铺名称
    public String stateName;//企业生产经营状态
    public String statecode;
    public String yyzz;//营业执照
    public String clyyz;//存量法人手持营业执照
    public String fddbrxm;
    public String fddbrsfz;
    public String fedbsfzzm;
    public String fedbsfzbm;
    public String qymc;//企业名称
    public String mark;//备注
    public String dpcs;//店铺城市
    public String dpcsName;//汉字表示的店铺城市
    public String dpqy;//店铺区域
    public String dpqyName;//店铺区域汉字表示
    public String dpsf;//店铺省份
    public String dpsfName;//店铺省份汉字
    public String dpsjdz;//实际地址
    public String dpejdz;//二级地址
    public String dpyjdz;//一级地址
    public String tradecode;//经营行业编号
    public String qyzch;//营业执照注册号
    public String tradename;//店铺所属行业
    public String clbxz;//存量办新增
    public String lxrsjh;//手机号
    public String productaptitude1;
    public String productaptitude2;
    public String productaptitude3;
    public String productaptitude4;
    public String productaptitude5;
    public String calltel;//坐席电话
    public String household;
    public String ebcname;//货主名称
    public String profitrate;//分润率
    public String ebccode;//货主编号
    public String age;//年龄
    public String sex; //性别
    public String qsje;//起送金额
    public String freight;//运费
    public String ddsl;//订单数量
    public String khyh;//开户银行
    public List<String> orgTypeList;//具备的角色 用来判断是否能登陆
}
