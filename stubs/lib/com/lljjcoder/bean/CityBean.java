// Stands in for citypicker's CityBean (not served by any registry): one region, with its
// administrative code as id and its name.
package com.lljjcoder.bean;

public class CityBean extends RegionBean {

    public CityBean(String id, String name) {
        super(id, name);
    }
}
