// Part of the citypicker stand-in (not served by any registry): what ProvinceBean, CityBean and
// DistrictBean share, one region with its administrative code as id and its name.
package com.lljjcoder.bean;

abstract class RegionBean {

    private final String id;
    private final String name;

    RegionBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
