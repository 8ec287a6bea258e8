/*
 * Builds the filter result from three sources. The title comes from an EditText. The category
 * comes from two parallel lists that back the spinner and are extended when getVisitTypeList
 * responds. The province and city codes are stored in fields by the city picker callback. The OK
 * handler reads all three at tap time, so whatever has loaded or been picked by then is what is
 * returned.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VisitationClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for the visit video feed: a title keyword, a visit category (getVisitTypeList) and a
 * province/city. OK returns them as "title", "cateid", "provcode" and "citycode" with RESULT_OK
 * under request code 401, which VisitActivity reloads its feed with.
 */
public class ChoicePlayActivity extends BaseActivity {

    /**
     * The caller must match 401 in its onActivityResult to receive the extras.
     */
    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChoicePlayActivity.class), 401);
    }

    private EditText etTitle;
    private Spinner spinner;
    private TextView tvLocation;
    /**
     * First entry is "全部" with an empty key, so no category is the default.
     */
    private final List<VisitationClass> classes = new ArrayList<>();
    /**
     * Holds the labels shown by the spinner, index for index with classes; the OK handler maps the
     * selected position back into classes, so the two lists must always be appended together.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> spinnerAdapter;
    private final CityPickerView mPicker = new CityPickerView();
    /**
     * Both codes stay empty until a city is picked, so tapping OK without picking returns empty
     * strings.
     */
    private String provcode = "";
    private String citycode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_play);
        etTitle = findViewById(R.id.et_search);
        spinner = findViewById(R.id.m_spinner);
        tvLocation = findViewById(R.id.tv_location);
        VisitationClass all = new VisitationClass();
        all.key = "";
        all.value = "全部";
        classes.add(all);
        names.add(all.value);
        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        spinner.setAdapter(spinnerAdapter);
        // init must run before showCityPicker in pickCity.
        mPicker.init(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvLocation.setOnClickListener(v -> pickCity());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("title", etTitle.getText().toString().trim());
            // The spinner always has at least the default entry, so the selection starts at
            // position 0 and yields its empty key unless another category is chosen.
            data.putExtra("cateid", classes.get(spinner.getSelectedItemPosition()).key);
            data.putExtra("provcode", provcode);
            data.putExtra("citycode", citycode);
            setResult(RESULT_OK, data);
            finish();
        });
        compositeDisposable.add(Api.getInstance().getApiService().getVisitTypeList(new RequestBean())
                .compose(new SimpleTransFormer<>(VisitationClass.class))
                .subscribeWith(new DisposableWrapper<List<VisitationClass>>() {
                    @Override
                    public void onNext(List<VisitationClass> list) {
                        // A null list leaves only the default entry; entries that arrive are
                        // appended after it, so its position 0 is kept.
                        if (list == null) {
                            return;
                        }
                        for (VisitationClass c : list) {
                            classes.add(c);
                            names.add(c.value);
                        }
                        spinnerAdapter.notifyDataSetChanged();
                    }
                }));
    }

    private void pickCity() {
        // The config and listener are set again on every open, replacing the previous listener.
        mPicker.setConfig(new CityConfig.Builder().build());
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                provcode = province.getId();
                citycode = city.getId();
                // Names are joined with no separator, e.g. a province name followed directly by a
                // city name.
                tvLocation.setText(province.getName() + city.getName());
            }

            // Cancelling keeps any earlier choice of codes and label.
            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }
}
