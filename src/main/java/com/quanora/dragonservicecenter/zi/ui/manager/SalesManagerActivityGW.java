/*
 * Hosts a tabbed management screen whose pages depend on the "tradecode" extra packed by start(),
 * plus a password login that reveals the main layout. start() puts the organisation id, trade
 * code, display texts, star id and OPC flag into the Intent, and onCreate reads them back once to
 * fill the header, pick the fragment set and adapter, and resolve orgId. The ViewPager page
 * listener and the click handler then use these fields: goodsorgid for the fourth-tab redirect,
 * orgId for login and search, and starId with isOpc for the first home button.
 */
package com.quanora.dragonservicecenter.zi.ui.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.MainActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.activity.LGroupActivity2;
import com.quanora.dragonservicecenter.cdy2.frag.TJFragment;
import com.quanora.dragonservicecenter.cdy2.frag.TZSFragment;
import com.quanora.dragonservicecenter.cdy2.frag.YWSQFragment;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.quanora.dragonservicecenter.zi.ui.adapter.CateringViewPagerAdapter;
import com.quanora.dragonservicecenter.zi.ui.adapter.HotelViewPagerAdapter;
import com.quanora.dragonservicecenter.zi.ui.adapter.ViewPagerAdapterGW;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingSearchActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.DidNotDeliverGoodsFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.ForConsumptionFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.HotelDidForConsumptionFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.HotelDidNotReceiveOrdersFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.NoReceivedOrderFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.OrderMealFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.UpdatePwdFragment;

import java.util.ArrayList;
import java.util.List;

public class SalesManagerActivityGW extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    @BindView(R.id.tv_users)
    TextView tv_users;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    protected Unbinder mUnbinder;

    /**
     * Resolved organisation id used by login and search; onCreate replaces the empty default with
     * either the goodsorgid extra or SP.getOrgId().
     */
    private String orgId = "";
    private String starId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Raw goodsorgid extra with no fallback, so it can be null or empty even when orgId is set;
     * only the fourth-tab redirect reads it.
     */
    private String goodsorgid;
    /**
     * Selects which screen the im_hom1 button opens; it comes from the "isOpc" extra and defaults
     * to false.
     */
    private boolean isOpc = false;
    public static String type = "0";
    /**
     * Every value ends up as an Intent extra whose key onCreate reads back, so renaming a key here
     * means renaming it there too; orgid is stored under "goodsorgid", not "orgid".
     */
    public static void start(Context context, String orgid, String tradecode, String qymc
            , String users,String starId,boolean isOpc) {
        Intent intent = new Intent(context, SalesManagerActivityGW.class);
        intent.putExtra("tradecode", tradecode).putExtra("goodsorgid", orgid).putExtra("qymc", qymc).putExtra("users", users).putExtra("starId",starId)
        .putExtra("isOpc",isOpc);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_managergw);
        ButterKnife.bind(this);
        // Sets a static value on ApiConstant when this screen is created, so it stays in place for
        // any later API use after this screen is gone.
        ApiConstant.orgtype="0";
        starId = getIntent().getStringExtra("starId");
        goodsorgid = getIntent().getStringExtra("goodsorgid");
        isOpc = getIntent().getBooleanExtra("isOpc",false);
        // A null or empty goodsorgid falls back to the id stored in SP, so both a missing extra
        // and an empty one use the stored organisation.
        if (TextUtils.isEmpty(getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getOrgId();
        } else {
            orgId = getIntent().getStringExtra("goodsorgid");
        }
        tv_qymc.setText(getIntent().getStringExtra("qymc"));
        tv_title.setText("管理");
        tv_users.setText(getIntent().getStringExtra("users"));
        // The tradecode extra must be present, because a switch on a null String throws
        // NullPointerException; a code matching no case leaves the pager without an adapter, so
        // the tab bar stays empty.
        switch (getIntent().getStringExtra("tradecode")) {
            // The first three cases build identical four-page lists with ViewPagerAdapterGW; they
            // differ only in the code that selects them.
            case "100001":
                fragments.add(new TJFragment());
                fragments.add(new UpdatePwdFragment());
                fragments.add(new YWSQFragment());
                fragments.add(new TZSFragment());
                ViewPagerAdapterGW adapter = new ViewPagerAdapterGW(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                // A limit of size minus one keeps every page alive; with four fragments the limit
                // is 3, so swiping never destroys and recreates a tab.
                viewPager.setOffscreenPageLimit(fragments.size()-1);
                break;
            case "100003":
                fragments.add(new TJFragment());
                fragments.add(new UpdatePwdFragment());
                fragments.add(new YWSQFragment());
                fragments.add(new TZSFragment());
                ViewPagerAdapterGW adapter1 = new ViewPagerAdapterGW(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter1);
                viewPager.setOffscreenPageLimit(fragments.size()-1);
                break;

            case "100004":
                fragments.add(new TJFragment());
                fragments.add(new UpdatePwdFragment());
                fragments.add(new YWSQFragment());
                fragments.add(new TZSFragment());
                ViewPagerAdapterGW adapter2 = new ViewPagerAdapterGW(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter2);
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                break;
            // The catering set has five pages, so its index 3 is ForConsumptionFragment, and the
            // redirect below must not fire for it.
            case "100002":
                fragments.add(new NoReceivedOrderFragment());
                fragments.add(new DidNotDeliverGoodsFragment());
                fragments.add(new OrderMealFragment());
                fragments.add(new ForConsumptionFragment());
                fragments.add(new UpdatePwdFragment());
                CateringViewPagerAdapter adapter3 = new CateringViewPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter3);
                viewPager.setOffscreenPageLimit(fragments.size()-1);
                break;
            // With three pages the hotel set only has indices 0 to 2 and never reaches case 3 of
            // the page listener.
            case "100006":
                fragments.add(new HotelDidNotReceiveOrdersFragment());
                fragments.add(new HotelDidForConsumptionFragment());
                fragments.add(new UpdatePwdFragment());
                HotelViewPagerAdapter adapter4 = new HotelViewPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter4);
                viewPager.setOffscreenPageLimit(fragments.size()-1);
                break;
        }

        // Runs after the adapter is set so the tabs take their titles from the adapter that was
        // just chosen.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        // The early break keeps catering's fourth page as an ordinary tab.
                        if ("100002".equals(getIntent().getStringExtra("tradecode"))) {
                            break;
                        }
                        // Outside catering, the fourth tab opens a separate screen and then returns to the third tab
                        Log.d("wudihahah", "onPageSelected: " + i);
                        Intent intent = new Intent(SalesManagerActivityGW.this, LGroupActivity2.class);
                        Log.d("wudihahah", "onViewClicked:goodsorgid: " + goodsorgid);
                        intent.putExtra("orgid", goodsorgid);
                        // The same id goes out under two keys, "orgid" and "goodsorgid1"; it is
                        // the raw extra, not the resolved orgId.
                        intent.putExtra("goodsorgid1", goodsorgid);
                        startActivity(intent);
                        // Moving back to index 2 means that returning from LGroupActivity2 shows
                        // the third tab rather than the fourth page.
                        viewPager.setCurrentItem(2);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler covers login, navigation and search; both back buttons and im_hom3 close this
     * screen.
     */
    @OnClick({R.id.btn_login,R.id.iv_back, R.id.iv_back_1, R.id.tv_search,R.id.im_hom1,R.id.im_hom2,R.id.im_hom3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:

                // An empty password only shows a toast and sends no request, so no loading dialog
                // appears.
                if (TextUtils.isEmpty(et_pwd.getText().toString())){
                    ToastDialog.show(this,"请输入密码");
                }else {

                    LoadingDialog dialog = LoadingDialog.show(this);
                    RequestBean requestBean=new RequestBean();
                    // The request pairs the resolved orgId with an MD5 digest of the typed
                    // password from SignUtil, so the plain text is not placed in the request bean.
                    requestBean.orgid = orgId;
                    requestBean.pass = SignUtil.makeMD5(et_pwd.getText().toString());
                    // The subscription is added to compositeDisposable so its lifetime follows the
                    // activity's disposables, and the LoadingDialog goes to DisposableWrapper
                    // along with it.
                    compositeDisposable.add(Api.getInstance().loginSublpt(requestBean)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(dialog) {
                                @Override
                                public void onNext(String plans) {
                                    ToastDialog.show(SalesManagerActivityGW.this, "登录成功");
                                    rl_1.setVisibility(View.VISIBLE);
                                    ll_login.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            }));

                }
                break;
           case R.id.im_hom1:
               // Both targets receive the same starId; only the isOpc flag taken from the
               // launching Intent decides which screen opens.
               if (isOpc){
                   OpcActivity.start(this,starId);
               }else {
                   XptActivity.start(this,starId);
               }
            break;
            case R.id.im_hom2:
                // Opens MainActivity on top without finishing this screen, so Back returns here.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.im_hom3:
                finish();
                break;
            case R.id.iv_back:
            case R.id.iv_back_1:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, ZSellingSearchActivity.class);
                // Search is limited to the resolved orgId, which falls back to the stored SP id
                // when the extra was missing.
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
