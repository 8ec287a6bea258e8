/*
 * Holds one user's display data; unlike in LiveProgram, audiencecnt here is a string, not an int.
 */
package com.quanora.dragonservicecenter.bean;

public class LiveUser {
    public String userid;
    public String starlightcnt;
    public String audiencecnt;// 观众人数
    public String starhead;
    public String isvip;//1是vip 0不是
    public String nickname;
}
