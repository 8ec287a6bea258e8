/*
 * Models a response envelope: returnData holds a head with code and msg strings and a body of type
 * T.
 */
package com.quanora.dragonservicecenter.bean;

public class SimpleNotBodyResponse<T> {


    public ReturnDataBean<T> returnData;


    public class ReturnDataBean<T> {

        public HeadBean head;
        public T body;

        public class HeadBean {

            public String code;
            public String msg;
        }
    }
}
