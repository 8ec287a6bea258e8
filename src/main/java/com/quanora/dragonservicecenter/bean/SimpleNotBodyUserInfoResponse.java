/*
 * Uses the same envelope as SimpleNotBodyResponse, but the body is fixed to UserInfoBean instead
 * of a type parameter.
 */
package com.quanora.dragonservicecenter.bean;

public class SimpleNotBodyUserInfoResponse {


    public ReturnDataBean returnData;


    public class ReturnDataBean {

        public HeadBean head;
        public UserInfoBean body;

        public class HeadBean {

            public String code;
            public String msg;
        }
    }
}
