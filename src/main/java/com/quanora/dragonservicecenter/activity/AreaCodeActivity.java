/*
 * The two adapters are built over the same list and letters objects this screen fills, so
 * refilling those lists and calling notifyDataSetChanged redraws both. A tap on an area marks it
 * both in the adapter and in clickP. A tap on a letter scrolls the area list, and OK reads clickP.
 * A LoadingDialog is opened before the request and handed to DisposableWrapper.
 * compositeDisposable cancels the request if the screen is destroyed first.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.ABCAdapter;
import com.quanora.dragonservicecenter.adapter.AreaCodeAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CaptchaArea;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Area-code picker. Lists the areas from getCaptchaArea with a letter index beside them; OK returns
 * the marked area's code as the "areacode" extra with RESULT_OK.
 */
public class AreaCodeActivity extends BaseActivity {

    @BindView(R.id.rv_abc)
    RecyclerView rvAbc;
    @BindView(R.id.rv_area_code)
    RecyclerView rvAreaCode;

    /**
     * Shared with areaCodeAdapter. It is only changed in place, never replaced, so the adapter
     * keeps seeing it.
     */
    private final List<CaptchaArea> list = new ArrayList<>();
    /**
     * Distinct upper-case initials in order of first appearance among the areas, not sorted.
     * Shared with abcAdapter.
     */
    private final List<String> letters = new ArrayList<>();
    private AreaCodeAdapter areaCodeAdapter;
    private ABCAdapter abcAdapter;
    /**
     * Position of the marked area; row 0 is marked until a row is tapped, as in the adapter.
     */
    private int clickP = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_code);
        ButterKnife.bind(this);

        LinearLayoutManager areaManager = new LinearLayoutManager(this);
        rvAreaCode.setLayoutManager(areaManager);
        areaCodeAdapter = new AreaCodeAdapter(list);
        // clickP and the adapter's mark are updated together, so OK returns the row the user sees
        // marked.
        areaCodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickP = position;
            areaCodeAdapter.setClickP(position);
        });
        rvAreaCode.setAdapter(areaCodeAdapter);

        rvAbc.setLayoutManager(new LinearLayoutManager(this));
        abcAdapter = new ABCAdapter(letters);
        // A letter scrolls the area list to its first area whose English name starts with it.
        abcAdapter.setOnItemClickListener((adapter, view, position) -> {
            String letter = letters.get(position);
            // A linear search for the first match. If no area starts with the letter, nothing
            // scrolls.
            for (int i = 0; i < list.size(); i++) {
                if (letter.equals(firstLetter(list.get(i)))) {
                    // An offset of 0 puts the matching row at the top of the list.
                    areaManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        rvAbc.setAdapter(abcAdapter);

        getCaptchaArea();
    }

    /**
     * Names are upper-cased, so "china" and "China" both give "C". An empty or null enname gives
     * "", which never matches a letter because empty initials are not added.
     */
    private static String firstLetter(CaptchaArea area) {
        return TextUtils.isEmpty(area.enname) ? "" : area.enname.substring(0, 1).toUpperCase();
    }

    private void getCaptchaArea() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getCaptchaArea(new RequestBean())
                .compose(new SimpleTransFormer<>(CaptchaArea.class))
                .subscribeWith(new DisposableWrapper<List<CaptchaArea>>(dialog) {
                    @Override
                    public void onNext(List<CaptchaArea> areas) {
                        // Cleared before filling, so a repeated load does not duplicate rows. A
                        // null response leaves both lists empty.
                        list.clear();
                        letters.clear();
                        if (areas != null) {
                            list.addAll(areas);
                        }
                        for (CaptchaArea area : list) {
                            String letter = firstLetter(area);
                            // For the areas "Canada", "China" and "Denmark", the letters become C
                            // and D.
                            if (!letter.isEmpty() && !letters.contains(letter)) {
                                letters.add(letter);
                            }
                        }
                        areaCodeAdapter.notifyDataSetChanged();
                        abcAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // With an empty list, for instance after a failed load, no result is set and the
                // caller receives RESULT_CANCELED.
                if (clickP < list.size()) {
                    setResult(RESULT_OK, new Intent().putExtra("areacode", list.get(clickP).areacode));
                }
                finish();
                break;
        }
    }
}
