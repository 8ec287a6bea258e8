/*
 * Shows one tappable join card whose look and tap action depend on the user's role records from
 * the server, and sends a tap on to one of the city-manager screens. initData runs on create and
 * again on every restart. It first installs a default tap listener and then requests the role
 * list. onNext restyles the card and replaces that listener, while onError may clear canGo so the
 * default tap is blocked. getCityMng, reached from a tap, fetches the manager record and opens the
 * platform, progress or apply screen from its flags.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.CityManagerApplyActivity;
import com.quanora.dragonservicecenter.activity.CityManagerPlatformActivity;
import com.quanora.dragonservicecenter.activity.CityManagerProgressActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RegRoleType;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.mic.etoast2.EToastUtils;

import java.util.List;

public class JoinTgyActivity extends BaseActivity {


    /**
     * Bound in onCreate by ButterKnife.bind. This is the card itself, and each branch of the role
     * check replaces its click listener.
     */
    @BindView(R.id.container_tg)
    RelativeLayout container_tg;
    @BindView(R.id.tv_tg)
    TextView tv_tg;
    @BindView(R.id.tv_sbyy_tg)
    TextView tv_sbyy_tg;
    @BindView(R.id.iv_tg)
    ImageView iv_tg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_tgy);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Gate read by the default listener and the authstate 2 listener when the card is tapped, not
     * when they are installed. True lets a tap call getCityMng; false shows the login prompt. Only
     * onError with code 02 sets it false, and the next successful role fetch sets it back to true.
     */
    boolean canGo = true;
    public void initData() {
        // Default action, kept until onNext replaces it. It stays for an empty role list, for
        // roles other than 10, 8 and 25, and for role 25 with an empty or unlisted authstate.
        container_tg.setOnClickListener(view -> {
            if (canGo) getCityMng();
            else ToastDialog.show(this, "请先登录");
        });
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // compositeDisposable, inherited from BaseActivity, holds this subscription. The
        // LoadingDialog created above is handed to the DisposableWrapper subscriber.
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRoleTypeByuserId(bean)
                .compose(new SimpleTransFormer<List<RegRoleType>>(RegRoleType.class))
                .subscribeWith(new DisposableWrapper<List<RegRoleType>>(dialog) {
                    @Override
                    public void onNext(List<RegRoleType> value) {
                        canGo = true;
                        if (value.size() > 0) {
                            // Records are handled in list order and each match overwrites the
                            // listener, so the last matching record wins. For example, with [25
                            // with authstate 3, 10], a tap shows the refusal toast while the card
                            // keeps the red styling set by the first record.
                            for (int i = 0; i < value.size(); i++) {
                                RegRoleType roleTypeBean = value.get(i);
                                // Roles 10 and 8 get the same refusal toast and no restyling.
                                if ("10".equals(roleTypeBean.roletype)) {
                                    container_tg.setOnClickListener(v -> ToastDialog.show(JoinTgyActivity.this, "您不能申请推广代理"));
                                } else if ("8".equals(roleTypeBean.roletype)) {
                                    container_tg.setOnClickListener(v -> ToastDialog.show(JoinTgyActivity.this, "您不能申请推广代理"));
                                } else if ("25".equals(roleTypeBean.roletype)) {//认证状态
                                    // The emptiness check comes first because a switch on a null
                                    // String throws NullPointerException.
                                    if (!TextUtils.isEmpty(roleTypeBean.authstate)) {
                                        switch (roleTypeBean.authstate) {
                                            case "1":  //审核中
                                                iv_tg.setVisibility(View.VISIBLE);
                                                iv_tg.setImageResource(R.mipmap.icon_shz);
                                                container_tg.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                tv_tg.setTextColor(ContextCompat.getColor(JoinTgyActivity.this, R.color.text_yellow));
                                                tv_sbyy_tg.setTextColor(ContextCompat.getColor(JoinTgyActivity.this, R.color
                                                        .text_yellow_light));
                                                tv_sbyy_tg.setText("审核中，敬请等待");
                                                container_tg.setOnClickListener(v -> ToastDialog.show(JoinTgyActivity.this, "审核中，敬请等待"));
                                                break;
                                            case "2": //已申请
                                                iv_tg.setVisibility(View.VISIBLE);
                                                iv_tg.setImageResource(R.mipmap.icon_ysq);
                                                container_tg.setBackgroundResource(R.drawable.bg_join_radius);
                                                tv_tg.setTextColor(ContextCompat.getColor(JoinTgyActivity.this, R.color
                                                        .colorAccent));
                                                tv_sbyy_tg.setTextColor(ContextCompat.getColor(JoinTgyActivity.this, R.color
                                                        .bg_center_blue_light));
                                                tv_sbyy_tg.setText("已申请");
                                                // Of all the states, only an applied user keeps the
                                                // canGo-gated path to getCityMng, the same as the
                                                // default listener.
                                                container_tg.setOnClickListener(v -> {
                                                    if (canGo) getCityMng();
                                                    else ToastDialog.show(JoinTgyActivity.this, "请先登录");
                                                });
                                                break;
                                            case "3": //不通过  未通过原因：
                                                iv_tg.setVisibility(View.VISIBLE);
                                                iv_tg.setImageResource(R.mipmap.icon_wtg);
                                                container_tg.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                tv_tg.setTextColor(ContextCompat.getColor(JoinTgyActivity.this, R.color
                                                        .red_primary));
                                                tv_sbyy_tg.setTextColor(ContextCompat.getColor(JoinTgyActivity.this, R.color
                                                        .text_red_light));
                                                // The rejection reason from the record follows the
                                                // label. A tap starts a fresh application through
                                                // startForRegAgain instead of calling getCityMng.
                                                tv_sbyy_tg.setText("未通过原因：" + roleTypeBean.sbyy);
                                                container_tg.setOnClickListener(v -> CityManagerApplyActivity
                                                        .startForRegAgain(JoinTgyActivity.this));
                                                break;
                                            // States 4 and 5 only swap the tap action for a toast;
                                            // the card keeps whatever styling it already had.
                                            case "4": //已注销
                                                container_tg.setOnClickListener(v -> ToastDialog.show
                                                        (JoinTgyActivity.this, "已注销"));
                                                break;
                                            case "5": //已冻结
                                                container_tg.setOnClickListener(v -> ToastDialog.show
                                                        (JoinTgyActivity.this, "已冻结"));
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a ResponseError carries a server code. Any other throwable is
                        // treated as a network failure and shows the retry toast.
                        if (e instanceof ResponseError) {
                            ResponseError error = (ResponseError) e;
                            // Code 00 shows no toast. Code 02 also disables the default tap path
                            // by clearing canGo, and any other code shows the server's message.
                            if (!"00".equals(error.getErrorCode())) {
                                if ("02".equals(error.getErrorCode())) {
                                    canGo = false;
                                    // The toast is shown on the activity that EToastUtils reports,
                                    // not necessarily on this one.
                                    ToastDialog.show(EToastUtils.getInstance().getActivity(), "请先登录");
                                } else {
                                    ToastDialog.show(EToastUtils.getInstance().getActivity(), error
                                            .getMessage());
                                }
                            }
                        } else {
                            ToastDialog.show(EToastUtils.getInstance().getActivity(), "网络错误，请重试");
                        }
                        // After the toast, the wrapper's onFinish is called directly rather than
                        // super.onError.
                        super.onFinish();
                    }
                })
        );
    }

    /**
     * Wired to tv_back by JoinTgyActivity_ViewBinding; finishing returns to the previous screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    /**
     * Fetches the city-manager record and picks the next screen. busiflag 1 with auditstate 3
     * opens CityManagerPlatformActivity, and busiflag 1 with any other auditstate opens
     * CityManagerProgressActivity. Any other busiflag, null included, opens
     * CityManagerApplyActivity for a result with request code 1.
     */
    private void getCityMng() {
        RequestBean bean = new RequestBean();
        // Both spellings of the user id field are sent as empty strings.
        bean.userid = "";
        bean.userId = "";
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .getCityMng(bean)
                .compose(new SimpleTransFormer<ZSInfo>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(dialog) {
                    @Override
                    public void onNext(ZSInfo value) {

                        if ("1".equals(value.busiflag)) {
                            if ("3".equals(value.auditstate)) {
                                startActivity(new Intent(JoinTgyActivity.this,
                                        CityManagerPlatformActivity.class));
                                // Returning here keeps the progress screen from also being
                                // started.
                                return;
                            }
                            startActivity(new Intent(JoinTgyActivity.this,
                                    CityManagerProgressActivity.class));
                        } else {
                            startActivityForResult(new Intent(JoinTgyActivity.this,
                                    CityManagerApplyActivity.class), 1);
                        }
                    }
                })
        );
    }
}
