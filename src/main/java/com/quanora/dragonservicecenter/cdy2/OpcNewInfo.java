/*
 * Carries data in public, mutable fields and has no methods, so any code can read or write each
 * value directly. Unset String fields stay null, and unset int and double fields stay 0.
 */
package com.quanora.dragonservicecenter.cdy2;

public class OpcNewInfo {
        public String id;
        public String title;
        public String context;
        /**
         * Defaults to 0.0, so a zero value cannot be told apart from a value that was never set;
         * the same holds for the other double fields.
         */
        public double weight;
        public double len;
        public double high;
        public double price;
        public double totalamt;
        public String isbuysfee;
        public String isbuyservicefee;
        public String validity;
        public String startdate;
        public String enddate;
        public String weekday;
        /**
         * Coordinates are kept here as Strings, while orgLon and orgLat further down are doubles,
         * so moving values between the two pairs needs parsing or formatting.
         */
        public String lat;
        public String lon;
        public String pethead;
        public String orgid;
        public String dpcs;
        public String dpqy;
        public String dpbh;
        public String dplog;
        public String dpyjdz;
        public String suplertype;
        public String tradetype;
        public String tradecode;
        public String tradename;
        public String sex;
        public String petid;
        public String regflag;
        public String picurl1;
        public String dgzh;
        /**
         * Defaults to 0 when it is not filled in, so code reading age cannot tell a real zero from
         * a missing value.
         */
        public int age;
        public String yearfee;
        public String yearfeeflag;
        public String qymc;
        public String vodurl;
        public String roletype;
        public String dpsf;
        public String dpcs_cn;
        public String dpqy_cn;
        public String dpsf_cn;
        public String feetype;
        public String weather;
        public String fbdate;
        public String idcardno;
        public String phone;
        public String idcardurl;
        public String picurl2;
        public String picurl3;
        public String productaptitude1;
        public String productaptitude2;
        public String productaptitude3;
        public String yyzz;
        public String userid;
        public String regtime;
        public String condition;
        public String commcontext;
        /**
         * pageSize and pageNo also default to 0, so callers have to set both explicitly whenever
         * their values are used.
         */
        public int pageSize;
        public int pageNo;
        public String realname;
        public String nickname;
        public String authstate;
        public String authtime;
        public String authuser;
        public String zhifubao;
        public String zhifubaoname;
        public double orgLon;
        public double orgLat;
        public String country;
        public String pettype;
        public String petcontext;
        public String petname;
        public String sbyy;
        public String birthday;
        public String wx;
        public String onlineSign;
}
