package com.quanora.dragonservicecenter.bean;

/**
 * The envelope of every API reply: {"returnData":{"head":{"code","msg"},"body":...}}. Same shape
 * as SimpleNotBodyResponse.
 */
public class SimpleResponse<T> {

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
