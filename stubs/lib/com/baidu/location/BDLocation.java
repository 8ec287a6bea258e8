// Stand-in for the Baidu Location SDK's BDLocation (no registry serves the SDK): one location fix.
// A fix of type TypeGpsLocation, TypeNetWorkLocation or TypeOffLineLocation is a good fix; any
// other type is a failed one. The constructor is for LocationClient and for tests.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String cityCode;

    public BDLocation(int locType, double latitude, double longitude,
                      String province, String city, String district, String cityCode) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.cityCode = cityCode;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }
}
