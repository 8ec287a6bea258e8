// Stands in for citypicker's CityPickerView (not served by any registry): three list dialogs in a
// row - province, then city, then district - over a small built-in set of regions with their
// administrative codes; the chosen three go to OnCityItemClickListener.onSelected, backing out
// goes to onCancel. The row matching the configured default names is shown checked.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {

    /** province code, name; then per city: code, name, then district code/name pairs. */
    private static final String[][][] REGIONS = {
            {{"110000", "北京市"}, {"110100", "北京市", "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区"}},
            {{"310000", "上海市"}, {"310100", "上海市", "310101", "黄浦区", "310104", "徐汇区", "310115", "浦东新区"}},
            {{"440000", "广东省"},
                    {"440100", "广州市", "440103", "荔湾区", "440104", "越秀区", "440106", "天河区"},
                    {"440300", "深圳市", "440303", "罗湖区", "440304", "福田区", "440305", "南山区"}},
    };

    private Context context;
    private CityConfig config = new CityConfig();
    private OnCityItemClickListener listener;

    /**
     * Here init only keeps the context for the dialogs and loads no data; the library's init also
     * reads its full province, city and district data from the assets it bundles.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        String[] names = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            names[i] = REGIONS[i][0][1];
        }
        choose("选择省份", names, config.getDefaultProvinceName(), new Chosen() {
            @Override
            public void onChosen(int provinceIndex) {
                final String[][] province = REGIONS[provinceIndex];
                String[] cities = new String[province.length - 1];
                for (int i = 1; i < province.length; i++) {
                    cities[i - 1] = province[i][1];
                }
                choose("选择城市", cities, config.getDefaultCityName(), new Chosen() {
                    @Override
                    public void onChosen(int cityIndex) {
                        final String[] city = province[cityIndex + 1];
                        String[] districts = new String[(city.length - 2) / 2];
                        for (int i = 0; i < districts.length; i++) {
                            districts[i] = city[3 + 2 * i];
                        }
                        choose("选择区县", districts, config.getDefaultDistrict(), new Chosen() {
                            @Override
                            public void onChosen(int districtIndex) {
                                if (listener != null) {
                                    listener.onSelected(new ProvinceBean(province[0][0], province[0][1]),
                                            new CityBean(city[0], city[1]),
                                            new DistrictBean(city[2 + 2 * districtIndex], city[3 + 2 * districtIndex]));
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Chosen {
        void onChosen(int index);
    }

    private void choose(String title, String[] names, String preset, final Chosen next) {
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(preset)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        next.onChosen(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
