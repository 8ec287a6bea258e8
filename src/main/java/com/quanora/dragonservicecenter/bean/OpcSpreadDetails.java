/*
 * Holds usercnt and zbcnt as strings plus userList of Item records describing users; the class
 * keeps no link between the counts and the list length.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class OpcSpreadDetails {

    public String usercnt;
    public String zbcnt;

    public List<Item> userList;

    public static class Item {
        public String dpmc;
        public String orgtype;
        public String username;
        public String nickname;
        public String phone;
        public String realname;
        public String starpro;
        public String starproname;
        public String tradename;
    }
}
