// Stand-in for the Baidu Location SDK's LocationClientOption (no registry serves the SDK): the
// settings are kept but change nothing, the stand-in client always reports one set location.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode;
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean value) {
    }

    public void setOpenGps(boolean value) {
    }

    public void setLocationNotify(boolean value) {
    }

    public void setIsNeedLocationDescribe(boolean value) {
    }

    public void setIsNeedLocationPoiList(boolean value) {
    }

    public void setIgnoreKillProcess(boolean value) {
    }

    public void SetIgnoreCacheException(boolean value) {
    }

    public void setEnableSimulateGps(boolean value) {
    }

    public void setWifiCacheTimeOut(int millis) {
    }
}
