/*
 * Static helpers for the app: formatting a millisecond timestamp, checking whether an app package
 * is installed, and launching external map apps with a route. The two useMapTo dispatchers call
 * checkApkExist first, so Gaode is tried before Baidu. They fall back to a toast when neither is
 * present. Gaode routes are sent as a plain androidamap URI; Baidu routes go through
 * Intent.parseUri and first shift the destination with gaoDeToBaidu. openGugeMap builds its own
 * Google Maps intent.
 */
package com.quanora.dragonservicecenter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：工具类
 */

public class Utils {

    /**
     * 格式化时间戳
     */
    public static String stampToDate(long s,String pattern){
        // A new SimpleDateFormat is built on each call, so concurrent callers share no formatter;
        // s is milliseconds since the epoch, and an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String date = sdf.format(new Date(s));
        return date;
    }

    /**
     * A null or empty package name returns false without querying the PackageManager; otherwise
     * the result depends only on whether getApplicationInfo throws NameNotFoundException.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept their
            // data, so such an app can still report true.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Latitude/longitude are the start point and Latitude2/longitude2 the destination.
     */
    public static void useMapToNavigateByWalk(Activity activity,double Latitude,double longitude,double Latitude2,double longitude2,String name){
        //校验是否安装了高德地图
        if (Utils.checkApkExist(activity,"com.autonavi.minimap")){
            // Gaode's parameters are (lon, lat, ...), so longitude and Latitude land in matching
            // slots; Baidu's are (lat, lon, ...), where its origin string prints lon then lat and
            // so still yields Latitude,longitude.
            Utils.openGaoDeMapToGuideByWalk(activity,longitude,Latitude,Latitude2,longitude2,name);
        }else if(Utils.checkApkExist(activity,"com.baidu.BaiduMap")) {
            //如果没有安装高德地图,再查看是否存在百度地图
            Utils.openBaiDuMapToGuideByWalk(activity,longitude,Latitude,Latitude2,longitude2,name);
        }else {
            //如果上面都没有,提醒安装第三方地图
            Toast.makeText(activity,"请安装第三方地图导航",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same Gaode-then-Baidu-then-toast selection as the walking dispatcher, but it calls the
     * non-walking builders.
     */
    public static void useMapToNavigate(Activity activity,double Latitude,double longitude,double Latitude2,double longitude2,String name){
        //校验是否安装了高德地图
        if (Utils.checkApkExist(activity,"com.autonavi.minimap")){
            Utils.openGaoDeMapToGuide(activity,longitude,Latitude,Latitude2,longitude2,name);
        }else if(Utils.checkApkExist(activity,"com.baidu.BaiduMap")) {
            //如果没有安装高德地图,再查看是否存在百度地图
            Utils.openBaiDuMapToGuide(activity,longitude,Latitude,Latitude2,longitude2,name);
        }else {
            //如果上面都没有,提醒安装第三方地图
            Toast.makeText(activity,"请安装第三方地图导航",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 高德坐标转百度坐标
     * @return
     */
    private static double[] gaoDeToBaidu(double gg_lat, double gg_lon) {
        // Rotates and scales the point in polar form, then adds fixed offsets: z gains at most
        // 0.00002 and theta at most 0.000003 rad, so the result differs from x,y by roughly 0.0065
        // and 0.006 plus these small perturbations.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg_lon;
        double y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double[] doubles = new double[2];
        // Element 0 is derived from x (gg_lon) and element 1 from y (gg_lat).
        doubles[0] = z * Math.cos(theta) + 0.0065;
        doubles[1] = z * Math.sin(theta) + 0.006;
        return doubles;
    }

    /**
     * 打开百度地图，导航
     *
     */
    public static void openBaiDuMapToGuide(Activity activity, double lat, double lon,double latitude, double longitude, String targetName) {
        //要去的地方
        Intent intent = new Intent();
        // Called as (longitude, latitude), so gg_lat receives longitude and x holds latitude;
        // element 0 therefore tracks the destination latitude and element 1 its longitude, the
        // order that latlng: expects below.
        double[] doubles = gaoDeToBaidu(longitude, latitude);
        try {
            // If either destination coordinate is zero or negative, the route targets the encoded
            // name alone; otherwise it uses the converted coordinates plus the name.
            if ((longitude <= 0) || (latitude <= 0)) {
                //百度地图
                intent = Intent.parseUri("intent://map/direction?" +
                        "origin=latlng:" + lon + "," + lat + "|name:我的位置&" + //起点
                        "destination=" + Uri.encode(targetName) + "&" + //终点
                        "mode=driving&" +
                        "src=Name|AppName#Intent;" + //调启本APP请填写包名
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;end", 0);
            } else {
                //百度地图
                intent = Intent.parseUri("intent://map/direction?" +
                        "origin=latlng:" + lon + "," + lat + "|name:我的位置&" + //起点
                        "destination=latlng:" + doubles[0] + "," + doubles[1] + "|name:" + Uri.encode(targetName) + "&" + //终点
                        "mode=driving&" +
                        "src=Name|AppName#Intent;" +//调启本APP请填写包名
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;end", 0);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        activity.startActivity(intent);
    }

    /**
     * 打开谷歌地图导航
     * @param lat
     * @param lon
     * @param latitude
     * @param longitude
     */
    public static void openGugeMap(Activity activity,double lat, double lon,double latitude, double longitude){
        // saddr and daddr are each written as latitude,longitude of start and destination.
        Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps" +
                "?saddr="+lat+","+lon+
                "&daddr="+latitude+","+longitude+
                "&avoid=highway&language=zh-CN");

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        // The explicit class name targets the Google Maps app directly, so startActivity throws
        // ActivityNotFoundException when it is not installed.
        mapIntent.setClassName("com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity");

        activity.startActivity(mapIntent);
    }


    /**
     * 打开高德地图导航
     * @param lon  该位置的经度
     * @param lat  该位置的维度
     * @param latitude
     * @param longitude
     * @param name  要去的地址
     */
    public static void openGaoDeMapToGuide(Activity activity,double lon, double lat,double latitude, double longitude,String name) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("androidamap://route?sourceApplication=amap&");
        // name is URL-encoded. t=0 here; the walk variant uses t=2 and is otherwise
        // identical.
        stringBuilder.append("slat=").append(lat).append("&slon=").append(lon).append("&dlat=")
                .append(latitude).append("&dlon=")
                .append(longitude).append("&dname=" + Uri.encode(name)).append("&dev=0&t=0");
        // Coordinates are appended as Java's default double strings; only dname is encoded.
        intent.setData(Uri.parse(stringBuilder.toString()));
        activity.startActivity(intent);
    }

    /**
     * 打开高德地图步行导航
     * @param lon  该位置的经度
     * @param lat  该位置的维度
     * @param latitude
     * @param longitude
     * @param name  要去的地址
     */
    public static void openGaoDeMapToGuideByWalk(Activity activity,double lon, double lat,double latitude, double longitude,String name) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("androidamap://route?sourceApplication=amap&");
        stringBuilder.append("slat=").append(lat).append("&slon=").append(lon).append("&dlat=")
                .append(latitude).append("&dlon=")
                .append(longitude).append("&dname=" + Uri.encode(name)).append("&dev=0&t=2");
        intent.setData(Uri.parse(stringBuilder.toString()));
        activity.startActivity(intent);
    }

    /**
     * Builds the same Baidu URI as openBaiDuMapToGuide, with the same conversion, the same
     * fallback on non-positive coordinates and mode=driving.
     */
    public static void openBaiDuMapToGuideByWalk(Activity activity, double lat, double lon,double latitude, double longitude, String targetName) {
        //要去的地方
        Intent intent = new Intent();
        // As in the driving builder, the swapped argument order makes element 0 follow latitude
        // and element 1 longitude.
        double[] doubles = gaoDeToBaidu(longitude, latitude);
        try {
            if ((longitude <= 0) || (latitude <= 0)) {
                //百度地图
                intent = Intent.parseUri("intent://map/direction?" +
                        "origin=latlng:" + lon + "," + lat + "|name:我的位置&" + //起点
                        "destination=" + Uri.encode(targetName) + "&" + //终点
                        "mode=driving&" +
                        "src=Name|AppName#Intent;" + //调启本APP请填写包名
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;end", 0);
            } else {
                //百度地图
                intent = Intent.parseUri("intent://map/direction?" +
                        "origin=latlng:" + lon + "," + lat + "|name:我的位置&" + //起点
                        "destination=latlng:" + doubles[0] + "," + doubles[1] + "|name:" + Uri.encode(targetName) + "&" + //终点
                        "mode=driving&" +
                        "src=Name|AppName#Intent;" +//调启本APP请填写包名
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;end", 0);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        activity.startActivity(intent);
    }

}
