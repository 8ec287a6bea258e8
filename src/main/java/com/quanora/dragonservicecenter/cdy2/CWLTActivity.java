/*
 * Runs a three-tab forum screen whose RadioGroup swaps fragments in one container, and gates a
 * publish button on member data. onCreate binds views, starts an asynchronous member-info request
 * that fills roletype, authstate, tradecode and related string fields, and builds the tab map.
 * Each onStart requests the latest announcement, which fills the extras later passed to
 * HDTGActivity, shows or hides xctgRel, and schedules a delayed hide through mHandler. Publishing
 * first asks the server for upload limits through starVodLimit. A choice dialog appears only when
 * the response reports no limit.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.HDTGActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FindAncBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.cdy2.activity.FBSPActivity;
import com.quanora.dragonservicecenter.cdy2.activity.FBWZXXActivity;
import com.quanora.dragonservicecenter.cdy2.activity.NewWMActivity2;
import com.quanora.dragonservicecenter.cdy2.activity.YCActivity;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class CWLTActivity extends BaseActivity {

    @BindView(R.id.tabs_rg)
    RadioGroup mTabRadioGroup;

    /**
     * Maps each tab's RadioButton id to its fragment. The map is built once in initView, so
     * switching tabs reuses the same fragment instances.
     */
    private SparseArray<Fragment> mFragmentSparseArray;
    private VodLimitBean vodLimitBean;
    /**
     * These start as empty strings so the checks in onViewClicked do not throw before
     * getIsOpcReg's response arrives. The server can still set roletype or tradecode to null, and
     * the checks there allow for that.
     */
    String roletype = "";
    String orgId = "";
    String dpbh = "";
    String qymc = "";
    String orgid = "";
    String tradecode = "";
    String authstate = "";
    /**
     * Filled only by findAnc and forwarded unchanged as extras when xctgRel is clicked. yhdh is
     * the exception, since it comes from getIsOpcReg.
     */
    private String chzzdw = "";
    private String rs = "";
    private String jsnr = "";
    private String bmf = "";
    private String announceid = "";
    private String yhmc = "";
    private String yhdh = "";
    /**
     * Delay in milliseconds for the runnable that hides xctgRel. findAnc overwrites it from
     * logosecs before every call to handlerPostDelayed.
     */
    private int time = 3500;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_luntan2);
        // Binding must happen before initView and before onStart's findAnc, because both use the
        // bound mTabRadioGroup and xctgRel.
        ButterKnife.bind(this);
        Log.d("OpenInstall", "onCreate: " + SharedPreferencesUtil.getInstance().getPrefString("weisha", ""));

        // The request is asynchronous. Until it answers, roletype is "", so a tap on tv_back2
        // takes the non-"1" branch and goes to jumpToRecorder2.
        getIsOpcReg();
        initView();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.today_tab, R.id.record_tab, R.id.contact_tab, R.id.cw120Txt,  R.id.llmTxt, R.id.tc_yc77, R.id.tv_477, R.id.tv_back, R.id.tv_back2,  R.id.xctgRel})
    public void onViewClicked(View view) {
        // The three tab ids are bound here but have no case, so they fall through. Tab switching
        // happens only through the RadioGroup listener.
        switch (view.getId()) {
            case R.id.xctgRel:
                Intent intent = new Intent(this, HDTGActivity.class);
                intent.putExtra("chzzdw", chzzdw);
                intent.putExtra("rs", rs);
                intent.putExtra("jsnr", jsnr);
                intent.putExtra("yhdh", yhdh);
                intent.putExtra("bmf", bmf);
                intent.putExtra("announceid", announceid);
                startActivity(intent);
                break;
            case R.id.cw120Txt:
                // A true result from shouldLogin2 stops the navigation. tv_477 uses shouldLogin
                // instead.
                if (NetStarUtils.shouldLogin2(this)) {
                    return;
                }
                startActivity(new Intent(this, CW120Activity.class));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tc_yc77:
                Intent intent1 = new Intent(this, YCActivity.class);
                intent1.putExtra("tradecode", "100001");
                intent1.putExtra("goodsorgid", "1101000001");
                startActivity(intent1);
                break;
            case R.id.tv_back2:
                // Only role "1" is gated by authstate; every other role goes straight to
                // jumpToRecorder2. For example, role "1" with authstate "3" and tradecode "100019"
                // reaches jumpToRecorder, and with tradecode "100000" it reaches jumpToRecorder2.
                // Any authstate other than 1, 2, 3, 5 or 6, including the initial "", does
                // nothing.
                if ("1".equals(roletype)) {
                    if (authstate.equals("6")) {
                        return;
                    }
                    if (authstate.equals("2")) {//跳转到审核进度页面
                        startActivityForResult(new Intent(this, SQJDActivity.class), 1);
                        return;
                    }
                    if (authstate.equals("1")) {
                        ToastDialog.show(this, "审核中");
                        return;
                    }
                    if (authstate.equals("5")) {
                        ToastDialog.show(this, "您已被限制");
                        return;
                    }
                    if (authstate.equals("3")) {
                        // tradecode can be null after getIsOpcReg copies it from the response,
                        // hence the explicit null check.
                        if (tradecode != null && tradecode.equals("100012fq")) {
                            Toast.makeText(this, "个人会员不能上传商品", Toast.LENGTH_SHORT).show();
                        } else if ("100019".equals(tradecode)) {
                            jumpToRecorder();
                        } else {
                            jumpToRecorder2();
                        }

                    }
                } else {
                    jumpToRecorder2();
                }
                break;
            case R.id.tv_477:
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }

                Intent intent2 = new Intent(CWLTActivity.this, JoinOpcActivity2Cdy.class);
                intent2.putExtra("fwlaizi", "pingtai");
                startActivity(intent2);
                break;
            case R.id.llmTxt:
                startActivity(new Intent(this, NewWMActivity2.class));
                break;
        }
    }

    private void initView() {
        mFragmentSparseArray = new SparseArray<>();
        // Keys are the RadioButton ids, so checkedId in the listener indexes this map directly.
        mFragmentSparseArray.append(R.id.today_tab, SCJCFragment.newInstance("识宠讲宠"));
        mFragmentSparseArray.append(R.id.record_tab, LTXXFragment2.newInstance("论坛消息"));
        mFragmentSparseArray.append(R.id.contact_tab, GLLTFragment.newInstance("发布管理"));

        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // replace removes whatever fragment is in the container, including one restored by
                // the system, and commits asynchronously.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragmentSparseArray.get(checkedId)).commit();
                Log.d("luntan", "onCheckedChanged: " + checkedId);
            }
        });

        // The first tab's fragment is added directly unless one was restored. The listener only
        // fires on a later check change.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragmentSparseArray.get(R.id.today_tab)).commit();
        }
    }

    /**
     * These overrides only delegate to BaseActivity, so the behaviour comes from the superclass.
     */
    @Override
    public boolean shouldLightStatusBar() {
        return super.shouldLightStatusBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * 检查上传次数限制，然后选择发布图文或视频
     */
    private void jumpToRecorder() {
        LoadingDialog dialog1 = LoadingDialog.show(this);
        // The loading dialog is handed to DisposableWrapper. Adding the subscription to
        // compositeDisposable ties it to the container BaseActivity provides.
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                .compose(new SimpleTransFormer<>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(dialog1) {
                    @Override
                    public void onNext(VodLimitBean bean) {
                        if (bean.vodLimitFlag == 0) {//上传次数受限
                            // Shows the user's and the star's video and image counts from the same
                            // response instead of the choice dialog.
                            CustomDialog.showStarLimit(CWLTActivity.this, bean.userVodCount, bean.userImageCount, bean.starVodCount, bean.starImageCount);
                        } else {
                            vodLimitBean = bean;
                            CustomDialog.showAddVideocdy2(CWLTActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(CWLTActivity.this, FBWZXXActivity.class));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(CWLTActivity.this, FBSPActivity.class));
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Sends the same limit request as jumpToRecorder, but the dialog it opens has a single
     * listener, so only FBWZXXActivity can be reached from here.
     */
    private void jumpToRecorder2() {
        LoadingDialog dialog1 = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                .compose(new SimpleTransFormer<>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(dialog1) {
                    @Override
                    public void onNext(VodLimitBean bean) {
                        if (bean.vodLimitFlag == 0) {//上传次数受限
                            CustomDialog.showStarLimit(CWLTActivity.this, bean.userVodCount, bean.userImageCount, bean.starVodCount, bean.starImageCount);
                        } else {
                            vodLimitBean = bean;
                            CustomDialog.showAddVideocdy22(CWLTActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(CWLTActivity.this, FBWZXXActivity.class));
                                }
                            });
                        }
                    }
                }));
    }

    private void getIsOpcReg() {//获取注册会员信息
        LoadingDialog dialog1 = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // The request is keyed only by the user id stored in SP.
        bean.userid = SP.getUserId();
        Log.d("xiaoshow", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(bean)
                .compose(new SimpleTransFormer<OpcNewInfo>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(dialog1) {
                    @Override
                    public void onNext(OpcNewInfo b) {
                        GsonCdy.gsonCdy("hahago", b);
                        if (b != null) {
                            // Copies fields without null checks, so any of them can become null
                            // here. The checks in onViewClicked cover roletype and tradecode.
                            dpbh = b.dpbh;
                            qymc = b.qymc;
                            yhdh = b.phone;
                            orgid = b.orgid;
                            tradecode = b.tradecode;
                            roletype = b.roletype;
                            // authstate keeps its previous value when the response has none or an
                            // empty one. It therefore never becomes null, and the authstate.equals
                            // calls in onViewClicked cannot throw.
                            if (b.authstate != null && !b.authstate.equals("")) {
                                authstate = b.authstate;
                                b.authstate.equals("6");
                            }
                        } else {
                            Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + b);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Runs on every onStart. annjoinsource "2" is the only filter sent with the request.
     */
    public void findAnc() {//查询最新插拔广告页
        LoadingDialog dialog1 = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.annjoinsource = "2";
        compositeDisposable.add(Api.getInstance().getApiService().get_GET_FINDANC(bean)
                .compose(new SimpleTransFormer<FindAncBean>(FindAncBean.class))
                .subscribeWith(new DisposableWrapper<FindAncBean>(dialog1) {
                    @Override
                    public void onNext(FindAncBean bean) {
                        GsonCdy.gsonCdy("FindAncBean", bean);
                        // The presence of ancprice alone decides whether xctgRel is shown. The
                        // other fields are read whether or not it is shown.
                        if (bean.ancprice != null) {
                            xctgRel.setVisibility(View.VISIBLE);
                            bmf = bean.ancprice;
                        } else {
                            xctgRel.setVisibility(View.GONE);
                        }
                        // Each field is overwritten only when the response carries it, so a later
                        // response that omits one keeps the earlier value for the HDTGActivity
                        // extras.
                        if (bean.announceid != null) {
                            announceid = bean.announceid;
                        }
                        if (bean.content != null) {
                            jsnr = bean.content;
                        }
                        if (bean.mngorgname != null) {
                            chzzdw = bean.mngorgname;
                        }
                        if (bean.ucnt != null) {
                            rs = bean.ucnt;
                        }
                        // With no logosecs, no hide is scheduled, and a shown xctgRel stays
                        // visible until a later response hides it.
                        if (bean.logosecs != null) {
                            // The cast applies after the multiply, so fractions of a second are
                            // kept. For example, "2.5" gives 2500 ms. A non-numeric value throws
                            // NumberFormatException.
                            time = (int) (Double.parseDouble(bean.logosecs) * 1000);
                            handlerPostDelayed();
                        }
                    }
                }));
    }

    @Override
    protected void onStart() {
        // Calling findAnc here means each return to the screen schedules a new delayed hide, in
        // place of any still pending.
        super.onStart();
        findAnc();
    }

    /**
     * Hides the banner when mHandler runs it after the delay.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            xctgRel.setVisibility(View.GONE);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * time is read when the runnable is posted, so the value just parsed in findAnc is the one
     * used.
     */
    private void handlerPostDelayed() {
        Log.d("FindAncBean", "handlerPostDelayed: " + time);
        // Removing first leaves at most one pending hide. For example, two onStart calls within 3
        // seconds end with only the second delay counting.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, time);
    }

    /**
     * Bound in onCreate by ButterKnife and used by findAnc and mRunnable, both of which run only
     * after onCreate.
     */
    @BindView(R.id.xctgRel)
    RelativeLayout xctgRel;
}
