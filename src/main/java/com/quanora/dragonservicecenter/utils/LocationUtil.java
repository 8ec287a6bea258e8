/*
 * Requests one location fix from the Baidu location SDK and passes the result to a caller's
 * callback on the main thread. getCurtLocation shuts down any previous client and builds a new one
 * with the shared listener. It then stores the callback in a static field, applies the options and
 * starts the client. The listener reports success or failure and then stops the client. Because
 * the client and callback are static, only the latest request is tracked.
 */
package com.quanora.dragonservicecenter.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtil {

    /**
     * This is replaced on every getCurtLocation call, and the listener stops whichever client is
     * stored here when a result arrives.
     */
    public static LocationClient mLocationClient = null;
    public static BDLocationListener myListener = new MyLocationListener();
    /**
     * The listener reads this only when a result arrives, so it is the callback from the most
     * recent request.
     */
    public static LocationCallback callback;

    /**
     * 使用百度地图下的定位客户端获取当前定位
     *
     * @param context 上下文
     * @param callback 定位结果回调
     */
    public static void getCurtLocation(Context context, LocationCallback callback) {
        // Detaches the shared listener and stops the old client before the field is overwritten,
        // so the old client stops feeding this listener.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        //声明LocationClient类
        mLocationClient = new LocationClient(context);
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        LocationUtil.callback = callback;
        //配置定位SDK参数
        initLocation();
        //开启定位sdk
        mLocationClient.start();
    }

    //配置定位SDK参数
    private static void initLocation() {
        //声明LocationClientOption对象
        LocationClientOption locOption = new LocationClientOption();
        //设置定位模式，高精度，低功耗，仅设备
        locOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置发起定位请求的间隔，0表示只定位一次
        locOption.setScanSpan(0);
        //设置是否需要地址信息，默认为无地址
        locOption.setIsNeedAddress(true);
        //设置是否使用gps，默认false
        locOption.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        locOption.setLocationNotify(false);
        //设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于"在北京天安门附近"，默认false
        locOption.setIsNeedLocationDescribe(true);
        //设置是否需要POI结果，可以在BDLocation.getPoiList里得到，默认false
        locOption.setIsNeedLocationPoiList(true);
        //设置定位SDK在stop时不杀死定位进程
        locOption.setIgnoreKillProcess(true);
        //设置是否收集CRASH信息，默认收集，即参数为false
        locOption.SetIgnoreCacheException(false);
        //设置是否允许模拟GPS结果
        locOption.setEnableSimulateGps(false);
        //设置设备扫描wifi的时间间隔，单位毫秒
        locOption.setWifiCacheTimeOut(5 * 60 * 1000);
        // This needs mLocationClient to be built already; getCurtLocation calls it after
        // construction and before start.
        mLocationClient.setLocOption(locOption);
    }

    public interface LocationCallback {
        void onSuccess(double latitude, double longitude, String Province, String City, String District, String cityCode);

        void onFail();
    }

    public static class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.d("location123", "onReceiveLocation: location.getLocType() :   " + location.getLocType());
            StringBuffer sb = new StringBuffer(256);
            // GPS定位结果
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    // 网络定位结果
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    // 离线定位结果
                    || location.getLocType() == BDLocation.TypeOffLineLocation) {

                // 获取地址
                String Province = location.getProvince();
                String City = location.getCity();
                String District = location.getDistrict();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                Log.d("location123", "onReceiveLocation: "+latitude+"---"+longitude);
                String cityCode = location.getCityCode();

                if (callback!=null){
                    // Posting to the main looper makes onSuccess run on the main thread, whatever
                    // thread delivered the result.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(latitude,longitude,Province,City,District,cityCode));
                }


            } else {
                // 返回定位失败

                if (callback!=null){
                    // Any location type other than GPS, network or offline is reported through
                    // onFail, also on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onFail());
                }

            }

            // Runs after both success and failure, so each request ends after its first result.
            mLocationClient.stop();
        }
    }
}
