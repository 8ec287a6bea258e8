/*
 * Exception that carries a server error code and message, plus an optional UserBean body.
 * getMessage prefers errorMsg, which setErrorMsg can replace later. When errorMsg is empty it
 * falls back to the text built once in the constructor.
 */
package com.quanora.dragonservicecenter.api.common;

import android.text.TextUtils;

import com.quanora.dragonservicecenter.bean.UserBean;

public class ResponseError extends Exception {

    private final String errorCode;

    private String errorMsg;

    public UserBean body;


    public ResponseError(String errorCode, String errorMsg) {
        // This text is fixed at construction; for example ("02", null) gives "errorCode:02
        // errorMsg:null".
        super("errorCode:"+errorCode +" errorMsg:"+errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(errorMsg)){
            return super.getMessage();
        }
        return errorMsg;
    }
    public UserBean getBody() {
        return body;
    }

    public void setBody(UserBean body) {
        this.body = body;
    }
    public void setErrorMsg(String msg){
        errorMsg=msg;
    }
}
