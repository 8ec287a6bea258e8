/*
 * Shows an organisation's management screen, where a password panel, once the server accepts the
 * login, is hidden and the content area rl_1 is shown. start passes the organisation id, trade
 * code, name, user text, starId and an isOpc flag as extras. onCreate reads those extras, picks
 * the page set and pager adapter from the trade code, and links the tabs to the pager. onClick
 * handles the login, the search, the back buttons and the three home buttons, reusing the orgId
 * resolved in onCreate for both login and search.
 */
package com.quanora.dragonservicecenter.zi.ui.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quanora.dragonservicecenter.cdy2.frag.TJFragment;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.quanora.dragonservicecenter.zi.ui.adapter.CateringViewPagerAdapter;
import com.quanora.dragonservicecenter.zi.ui.adapter.HotelViewPagerAdapter;
import com.quanora.dragonservicecenter.zi.ui.adapter.ViewPagerAdapter;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingSearchActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.AllOrderFragment2;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.DidNotDeliverGoodsFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.ForConsumptionFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.HotelDidForConsumptionFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.HotelDidNotReceiveOrdersFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.NoReceivedComplaintsFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.NoReceivedOrderFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.OrderMealFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.UpdatePwdFragment;

import java.util.ArrayList;
import java.util.List;

public class SalesManagerActivity extends BaseActivity {

    /**
     * Organisation used for login and search: the goodsorgid extra, or SP.getOrgId() when that
     * extra is empty or absent.
     */
    private String orgId ="";//搜索使用orgid

    public static String type = "0";
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_users)
    TextView tv_users;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    /**
     * Pages for the pager, filled once in onCreate according to tradecode; the list's size also
     * sets the offscreen page limit.
     */
    private List<Fragment> fragments = new ArrayList<>();
    protected Unbinder mUnbinder;
    private String starId;
    /**
     * Read from the intent; decides whether the first home button opens OpcActivity or XptActivity
     * with starId.
     */
    private boolean isOpc = false;

    /**
     * Puts every extra that onCreate reads; tradecode must not be null, since onCreate switches on
     * it.
     */
    public static void start(Context context,String goodsorgid,String tradecode,String qymc,String users,String starId,boolean isOpc) {
        Intent intent = new Intent(context,SalesManagerActivity.class);
        intent.putExtra("tradecode",tradecode).putExtra("goodsorgid",goodsorgid).putExtra("qymc",qymc).putExtra("users",users).putExtra("starId",starId).putExtra("isOpc",isOpc);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_manager);
        ButterKnife.bind(this);

        // Sets the static ApiConstant.orgtype to "0"; being static, the value stays set after this
        // screen closes.
        ApiConstant.orgtype="0";
        starId=getIntent().getStringExtra("starId");
        isOpc=getIntent().getBooleanExtra("isOpc",false);
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as empty, so
        // either falls back to the stored org id.
        if (TextUtils.isEmpty(getIntent().getStringExtra("goodsorgid"))) {
            orgId=SP.getOrgId();
        }else {
            orgId=getIntent().getStringExtra("goodsorgid");
        }

        // qymc is shown both in the panel and as the page title.
        tv_qymc.setText(getIntent().getStringExtra("qymc"));
        tv_title.setText(getIntent().getStringExtra("qymc"));
        tv_users.setText(getIntent().getStringExtra("users"));
        String tradecode = getIntent().getStringExtra("tradecode");
        // Codes 100001, 100003 and 100004 build the same six pages; 100002 and 100006 use their
        // own page sets and adapters; any other code adds no pages and sets no adapter.
        switch (tradecode) {
            case "100001":
                fragments.add(new AllOrderFragment2());
                fragments.add(new NoReceivedOrderFragment());
                fragments.add(new DidNotDeliverGoodsFragment());
                fragments.add(new NoReceivedComplaintsFragment());
                fragments.add(new UpdatePwdFragment());
                fragments.add(new TJFragment());
                ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                // A limit of size minus one keeps every page loaded: with six pages the limit is
                // 5, so no page is destroyed when the user moves away from it.
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                break;
            case "100003":
                fragments.add(new AllOrderFragment2());
                fragments.add(new NoReceivedOrderFragment());
                fragments.add(new DidNotDeliverGoodsFragment());
                fragments.add(new NoReceivedComplaintsFragment());
                fragments.add(new UpdatePwdFragment());
                fragments.add(new TJFragment());
                ViewPagerAdapter adapter2 = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter2);
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                break;
            case "100004":
                fragments.add(new AllOrderFragment2());
                fragments.add(new NoReceivedOrderFragment());
                fragments.add(new DidNotDeliverGoodsFragment());
                fragments.add(new NoReceivedComplaintsFragment());
                fragments.add(new UpdatePwdFragment());
                fragments.add(new TJFragment());
                ViewPagerAdapter adapter3 = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter3);
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                break;
            // Catering set: five pages starting with unreceived orders instead of all orders,
            // which gives a limit of 4.
            case "100002":
                fragments.add(new NoReceivedOrderFragment());
                fragments.add(new DidNotDeliverGoodsFragment());
                fragments.add(new OrderMealFragment());
                fragments.add(new ForConsumptionFragment());
                fragments.add(new UpdatePwdFragment());
                CateringViewPagerAdapter cateringViewPagerAdapter= new CateringViewPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(cateringViewPagerAdapter);
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                break;
            // Hotel set: three pages, which gives a limit of 2.
            case "100006":

                fragments.add(new HotelDidNotReceiveOrdersFragment());
                fragments.add(new HotelDidForConsumptionFragment());
                fragments.add(new UpdatePwdFragment());
                HotelViewPagerAdapter hotelViewPagerAdapter= new HotelViewPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(hotelViewPagerAdapter);
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                break;
        }

        // Runs after the adapter is set, so the tabs are built from the adapter's pages and follow
        // page changes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_login, R.id.iv_back, R.id.iv_back_1, R.id.tv_search,R.id.im_hom1,R.id.im_hom2,R.id.im_hom3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_hom1:
                // isOpc chooses which home screen opens with starId; this activity stays open
                // underneath.
                if (isOpc){
                    OpcActivity.start(this,starId);
                }else {
                    XptActivity.start(this,starId);
                }

                break;
            case R.id.im_hom3:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_1:
                finish();
                break;
            case R.id.btn_login:
                // An empty password stops here with a toast and sends no request.
                if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    ToastDialog.show(this, "请输入密码");
                    return;
                }
                LoadingDialog loadingDialog = LoadingDialog.show(this);
                RequestBean req = new RequestBean();
                req.orgid = orgId;
                // The password goes out as its MD5 hash from SignUtil, alongside orgId, which
                // names the organisation.
                req.pass = SignUtil.makeMD5(et_pwd.getText().toString());

                // The subscription is added to the compositeDisposable inherited from
                // BaseActivity, and the response passes through SimpleTransFormer typed as String
                // before onNext runs.
                compositeDisposable.add(Api.getInstance().loginSublpt(req)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                            @Override
                            public void onNext(String s) {
                                // On success the login panel is hidden and rl_1 is shown; the
                                // returned string itself is not used.
                                ToastDialog.show(SalesManagerActivity.this, "登录成功");
                                rl_1.setVisibility(View.VISIBLE);
                                ll_login.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        }));
                break;
            case R.id.tv_search:
                // Search is limited to the same orgId used for login, passed as the orgId extra.
                Intent intent = new Intent(this,ZSellingSearchActivity.class);
                intent.putExtra("orgId",orgId);
                startActivity(intent);
                break;

            case R.id.im_hom2:
                // Opens MainActivity without finishing this one.
                startActivity(new Intent(this,MainActivity.class));
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
