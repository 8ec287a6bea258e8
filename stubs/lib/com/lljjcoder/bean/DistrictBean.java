// Stands in for citypicker's DistrictBean (not served by any registry): one region, with its
// administrative code as id and its name.
package com.lljjcoder.bean;

public class DistrictBean extends RegionBean {

    public DistrictBean(String id, String name) {
        super(id, name);
    }
}
