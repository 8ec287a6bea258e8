/*
 * Pairs zbcnt, a count kept as String, with zbList of Item records; nothing here ties zbcnt to the
 * list size.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class OpcShowerManager {


    public String zbcnt;
    public List<Item> zbList;

    public static class Item {
        public String phone;
        public String realname;
        public String auditstate;
        public String userid;
        public String starpro;//星级
        public String starproname;//星级名称
    }
}
