// Stands in for citypicker's CityConfig (not served by any registry): the province, city and
// district the picker starts on.
package com.lljjcoder.citywheel;

public class CityConfig {

    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;

    public static class Builder {
        public CityConfig build() {
            return new CityConfig();
        }
    }

    public void setDefaultProvinceName(String name) {
        this.defaultProvinceName = name;
    }

    public void setDefaultCityName(String name) {
        this.defaultCityName = name;
    }

    public void setDefaultDistrict(String name) {
        this.defaultDistrict = name;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }
}
