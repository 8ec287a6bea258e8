/*
 * Public user fields, all strings except createtime, which is a long and reads 0 when unset.
 */
package com.quanora.dragonservicecenter.bean;

public class TgUser {
    public String starlevel;
    public String yhTx;
    public String nickname;
    public String realname;
    public String prerealname;
    public long createtime;
    public String phone;
}
