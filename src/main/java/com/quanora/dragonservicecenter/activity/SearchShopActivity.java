/*
 * Runs a search screen for shops and goods: it reads the query, a preset goods type and a preset
 * key from the launching intent, lets the user pick a search mode and one of four distance
 * options, and then runs the search. onCreate binds the views, init reads the extras and captures
 * colours and the tab drawable, and initData starts a search at once when a key was passed. A
 * search is handled in getResult: it either shows a new RealHomeQueryShopFragment in the container
 * or passes the query to the registered SerachListence. The chosen distance is written to the
 * static Distance.distance field.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.fragment.RealHomeQueryShopFragment;
import com.quanora.dragonservicecenter.utils.Distance;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.utils.HistorySearchUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShopActivity extends BaseActivity {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.type_shop)
    TextView tvTypeShop;
    @BindView(R.id.type_goods)
    TextView tvTypeGoods;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_km_1)
    TextView tvKm1;
    @BindView(R.id.tv_km_1_5)
    TextView tvKm15;
    @BindView(R.id.tv_km_2)
    TextView tvKm2;
    @BindView(R.id.tv_km_2_5)
    TextView tvKm25;

    private String goodsType;
    private String orgid;
    private Drawable typeDrawable;

    /**
     * Holds the distance options in kmSelecter's index order: 0 goes with Distance.distance 1, 1
     * with 1.5, 2 with 2, and 3 with 2.5, as set in onViewClicked.
     */
    List<TextView> kms = new ArrayList<>();
    /**
     * kmColor marks the selected distance or tab, and textColor is used for the rest.
     */
    private int kmColor;
    private int textColor;
    private String key;
    /**
     * 1 商品 2商家
     */
    int type = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_home_query);
        ButterKnife.bind(this);

        // init must run first because initData reads the goodsType and key fields that init fills
        // from the intent.
        init();
        initData();
    }

    protected void initData() {
        // A goodsType extra only fills the edit field, and it keeps the shop mode (type 2).
        if (!TextUtils.isEmpty(goodsType)) {
            type = 2;
            searchEdit.setText(goodsType);
        }
        // With no clicks yet, type is 2 here, so getResult takes the shop branch. The key is also
        // stored in the search history.
        if (!TextUtils.isEmpty(key)) {
            llType.setVisibility(View.GONE);
            HistorySearchUtils.get(this).putData(key);
            /*隐藏输入法*/
            InputMethodUtils.hideInputMethod(searchEdit);
            getResult(key);
        }
    }

    protected void init() {
        Intent intent = getIntent();
        goodsType = intent.getStringExtra("goodsType");
        orgid = intent.getStringExtra("orgid");
        key = intent.getStringExtra("key");

        // Index 3 of getCompoundDrawables is the bottom drawable. It is kept so the tab handlers
        // can move it between the goods and shop tabs.
        typeDrawable = tvTypeGoods.getCompoundDrawables()[3];
        searchEdit.setHint("搜索店铺");

        kms.add(tvKm1);
        kms.add(tvKm15);
        kms.add(tvKm2);
        kms.add(tvKm25);

        kmColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // This reads the unselected colour from a distance label before kmSelecter changes any
        // colour.
        textColor = tvKm2.getCurrentTextColor();
        // Each new screen starts at the first distance option, whatever value the static field
        // held before.
        Distance.distance = 1;
    }

    /**
     * Only the label at index selecter gets kmColor. An index outside 0 to 3 leaves all four
     * labels in textColor.
     */
    private void kmSelecter(int selecter) {
        for (int i = 0; i < kms.size(); i++) {
            if (i == selecter) {
                kms.get(i).setTextColor(kmColor);
            } else {
                kms.get(i).setTextColor(textColor);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.search_text, R.id.tv_km_1, R.id.tv_km_1_5, R.id.tv_km_2, R.id.tv_km_2_5, R.id.type_goods, R.id.type_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_text:
                String value = searchEdit.getText().toString();
                // An empty query is refused only in goods modes 1 and 3. In shop mode an empty
                // string is still saved to history and searched.
                if (TextUtils.isEmpty(value) && (type == 1 || type == 3)) {
                    ToastDialog.show(this, "输入搜索内容");
                    return;
                }
                llType.setVisibility(View.GONE);
                HistorySearchUtils.get(this).putData(value);
                /*隐藏输入法*/
                InputMethodUtils.hideInputMethod(searchEdit);
                getResult(value);
                break;
            case R.id.tv_km_1:
                Distance.distance = 1;
                kmSelecter(0);
                break;
            case R.id.tv_km_1_5:
                Distance.distance = 1.5;
                kmSelecter(1);
                break;
            case R.id.tv_km_2:
                Distance.distance = 2;
                kmSelecter(2);
                break;
            case R.id.tv_km_2_5:
                Distance.distance = 2.5;
                kmSelecter(3);
                break;
            case R.id.type_goods:
                type = 1;
                tvTypeGoods.setTextColor(kmColor);
                tvTypeShop.setTextColor(textColor);
                tvTypeGoods.setCompoundDrawablesWithIntrinsicBounds(null, null, null, typeDrawable);
                tvTypeShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                searchEdit.setHint("寻找商品");
                break;
            case R.id.type_shop:
                type = 2;
                tvTypeShop.setTextColor(kmColor);
                tvTypeGoods.setTextColor(textColor);
                tvTypeGoods.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvTypeShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, typeDrawable);
                searchEdit.setHint("寻找商家");
                break;
        }
    }

    /**
     * Pops the back stack back to the entry named topTag, then puts f in the container under tag,
     * so onBackPressed can later pop it.
     */
    public void toggleFragment(Fragment f, String tag, String topTag) {
        FragmentUtil.popBackStack(getSupportFragmentManager(), topTag);
        FragmentUtil.replaceFragmentToActivity(R.id.container, f, getSupportFragmentManager(), tag);
    }

    public void getResult(String value) {
        llType.setVisibility(View.GONE);
        // The visible fragment is read first so case 2 can tell whether a shop result list is
        // already showing.
        Fragment fragment = FragmentUtil.getVisibleFragment(getSupportFragmentManager());
        searchEdit.setText(value);
        // Puts the cursor after the last character of the text just set.
        searchEdit.setSelection(value.length());
        switch (type) {
            case 1:
                // Goods searches go only to the listener, with an empty category. No fragment is
                // created for them here.
                searchListence.successGoods(value, "");
                break;
            case 2:
                if (!(fragment instanceof RealHomeQueryShopFragment)) {
                    toggleFragment(RealHomeQueryShopFragment.newInstance(value), "搜索店铺", "搜索商品");
                } else {
                    searchListence.successShop(value);
                }
                break;
            case 3:
                // Switches to goods mode and moves the drawable and hint to the goods tab, but
                // leaves both tab text colours as they are.
                type = 1;
                tvTypeGoods.setCompoundDrawablesWithIntrinsicBounds(null, null, null, typeDrawable);
                tvTypeShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                searchEdit.setHint("寻找商品");
                if (!TextUtils.isEmpty(key)) {
                    searchListence.successGoods(value, "");
                }
                searchListence.successGoods(value, "");
                break;
        }
    }

    /**
     * getResult calls this listener in every branch except the one that creates a new shop
     * fragment.
     */
    SerachListence searchListence;

    public void setSerachListence(SerachListence serachListence) {
        searchListence = serachListence;
    }

    public interface SerachListence {
        void successGoods(String value, String category);

        void successShop(String value);
    }

    @Override
    public void onBackPressed() {
        // When FragmentUtil.popBackStack returns true, the type bar is shown again, since every
        // search hides it. Otherwise the screen closes.
        if (FragmentUtil.popBackStack(getSupportFragmentManager())) {
            llType.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
