package com.quanora.dragonservicecenter.zi.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.quanora.dragonservicecenter.R;

/**
 * A bottom sheet offering Baidu, Gaode (Amap) and Tencent maps for the route from the user's
 * position (myLat, myLon) to the shop (lat, lon). A map app that is not installed gets an install
 * hint, as in NewWMActivity2's map choice.
 */
public class MapPopup extends PopupWindow {

    private final FragmentActivity activity;

    public MapPopup(FragmentActivity activity, double myLat, double myLon, Double lat, Double lon) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_map_choice, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        View root = getContentView();
        root.findViewById(R.id.tv_baidu_map).setOnClickListener(v -> open(
                "baidumap://map/direction?origin=latlng:" + myLat + "," + myLon + "|name:我的位置"
                        + "&destination=latlng:" + lat + "," + lon + "|name:目的地&mode=driving&src=" + activity.getPackageName(),
                "请安装百度地图"));
        root.findViewById(R.id.tv_gaode_map).setOnClickListener(v -> open(
                "androidamap://route?sourceApplication=" + activity.getPackageName() + "&slat=" + myLat + "&slon=" + myLon
                        + "&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=目的地&dev=0&t=0",
                "请安装高德地图"));
        root.findViewById(R.id.tv_tencent_map).setOnClickListener(v -> open(
                "qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=" + myLat + "," + myLon
                        + "&to=目的地&tocoord=" + lat + "," + lon + "&referer=" + activity.getPackageName(),
                "请安装腾讯地图"));
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void open(String uri, String installHint) {
        dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            Toast.makeText(activity, installHint, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The callers pass a freshly inflated layout that is in no window; the sheet is then shown over
     * the activity's own window.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null || parent.getWindowToken() == null) {
            parent = activity.getWindow().getDecorView();
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
