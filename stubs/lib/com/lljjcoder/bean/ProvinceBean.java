// Stands in for citypicker's ProvinceBean (not served by any registry): one region, with its
// administrative code as id and its name.
package com.lljjcoder.bean;

public class ProvinceBean extends RegionBean {

    public ProvinceBean(String id, String name) {
        super(id, name);
    }
}
