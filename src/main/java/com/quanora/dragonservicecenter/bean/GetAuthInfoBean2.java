/*
 * Holds one getAuthInfo answer as plain Strings: who applied, where they are, their shop, and the
 * URLs of their pictures. All the fields are Strings, which are Serializable, so the whole object
 * can travel in an Intent extra. Adding a field of a non-serializable type would break that.
 */
package com.quanora.dragonservicecenter.bean;

import java.io.Serializable;

/**
 * Answer of getAuthInfo: the details a supplier or net shop submitted for its audit. Picture
 * fields hold image URLs. InternetShopActivity receives it as a Serializable extra.
 */
public class GetAuthInfoBean2 implements Serializable {
    /**
     * The organization the submitted details belong to.
     */
    private String orgid;
    //C 企业  S  P 个人
    private String supplierType;
    private String name;
    private String phone;
    /**
     * The address is split into province, city, district and the remaining street address.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String netShopName;
    private String message;
    private String zhifubao;
    /**
     * These money values stay Strings as sent, so any arithmetic has to parse them first.
     */
    private String qsje;
    private String freight;
    private String identityCard;
    /**
     * The identity card and business licence fields hold picture URLs, not numbers.
     */
    private String businessLicence;
    /**
     * The qualification pictures sit in five fixed numbered slots rather than a list. A sixth slot
     * would need a new field and a new getter.
     */
    private String productAptitude1;
    private String productAptitude2;
    private String productAptitude3;
    private String productAptitude4;
    private String productAptitude5;

    public String getOrgid() {
        return orgid;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getNetShopName() {
        return netShopName;
    }

    public String getMessage() {
        return message;
    }

    public String getZhifubao() {
        return zhifubao;
    }

    public String getQsje() {
        return qsje;
    }

    public String getFreight() {
        return freight;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public String getProductAptitude1() {
        return productAptitude1;
    }

    public String getProductAptitude2() {
        return productAptitude2;
    }

    public String getProductAptitude3() {
        return productAptitude3;
    }

    public String getProductAptitude4() {
        return productAptitude4;
    }

    public String getProductAptitude5() {
        return productAptitude5;
    }
}
