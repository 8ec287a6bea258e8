/*
 * Five public string fields, including a level and several names, with no logic.
 */
package com.quanora.dragonservicecenter.bean;

public class TgStar {

    public String starlevel;
    public String deptname;
    public String nickname;
    public String prerealname;
    public String realname;
}
