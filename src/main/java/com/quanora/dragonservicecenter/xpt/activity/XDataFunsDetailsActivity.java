/*
 * Shows one fan's details, taken from a StarFansItem passed in by the caller. From this screen the
 * user can toggle the fan's VIP flag, follow or unfollow them, message them, or open the dialer
 * with their number. start launches the screen for a result with request code CODE; onCreate reads
 * the item from the "data" extra, and initView fills the views and attaches the switch listener.
 * Each server action shows a LoadingDialog, is kept in compositeDisposable and sets RESULT_OK.
 * Messaging and following first go through shouldLogin, which may open another screen instead.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.longshi.SetStarUserInfoActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarFansItem;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;

public class XDataFunsDetailsActivity extends BaseActivity {

    /**
     * The fan being shown. onCreate sets it from the intent and every handler reads it.
     * concernUser writes the server's new concernrela back into it, so later clicks on m_btn
     * choose the right action.
     */
    StarFansItem data;

    /**
     * Request code that start passes to startActivityForResult; the launching fragment can match
     * it when the result comes back.
     */
    public static int CODE = 12;

    @BindView(R.id.iv_starhead)
    ImageView iv_starhead;
    @BindView(R.id.iv_startype)
    ImageView iv_startype;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_zbcomm)
    TextView tv_zbcomm;
    @BindView(R.id.tv_orderamtzpt)
    TextView tv_orderamtzpt;
    @BindView(R.id.tv_orderamtkj)
    TextView tv_orderamtkj;
    @BindView(R.id.tv_totalcomm)
    TextView tv_totalcomm;
    @BindView(R.id.m_btn)
    Button m_btn;
    @BindView(R.id.m_switch)
    Switch m_switch;

    /**
     * Stores the item under "data", the key onCreate reads back with getParcelableExtra, so the
     * item must travel as a Parcelable.
     */
    public static void start(Fragment fragment, StarFansItem data) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), XDataFunsDetailsActivity.class)
                .putExtra("data", data), CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_data_funs_details);
        // Binding must happen before initView, because initView writes into the bound view fields.
        ButterKnife.bind(this);
        data = getIntent().getParcelableExtra("data");
        initView();
    }

    private void initView() {
        // The switch is checked only when vipflag is exactly "1"; any other value, including null,
        // leaves it off. The state is set before the listener is attached below, so this initial
        // setting sends no setVip request.
        m_switch.setChecked("1".equals(data.vipflag));
        tv_nickname.setText(data.nickname);
        // Each amount is shown with exactly two decimals; for example 3.5 shows as "3.50" and 0 as
        // "0.00".
        tv_zbcomm.setText(new DecimalFormat("0.00").format(data.zbcomm));
        tv_orderamtzpt.setText(new DecimalFormat("0.00").format(data.orderamtzpt));
        tv_orderamtkj.setText(new DecimalFormat("0.00").format(data.orderamtkj));
        tv_totalcomm.setText(new DecimalFormat("0.00").format(data.totalcomm));
        // Any sex value other than "男", including null, gets the ic_space_woman icon.
        Drawable drawable = "男".equals(data.sex)
                ? getDrawable(R.mipmap.ic_space_man)
                : getDrawable(R.mipmap.ic_space_woman);
        // Places the icon to the left of the text, sized to its own intrinsic bounds.
        tv_info.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_info.setText(data.age + "岁  " + data.cityname);
        // "0" gets the red background; "1", "2" and "3" share bg_radius_star, each with its own
        // label. Any other value matches no case and leaves the button as the layout defines it.
        switch (data.concernrela) {
            case "0":
                m_btn.setText("关注");
                m_btn.setBackgroundResource(R.drawable.bg_btn_red_radius);
                break;
            case "1":
                m_btn.setText("已关注");
                m_btn.setBackgroundResource(R.drawable.bg_radius_star);
                break;
            case "2":
                m_btn.setText("相互关注");
                m_btn.setBackgroundResource(R.drawable.bg_radius_star);
                break;
            case "3":
                m_btn.setText("本人");
                m_btn.setBackgroundResource(R.drawable.bg_radius_star);
                break;
        }

        m_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle by the user sends one request: checked sends opflag "1" and
                // unchecked sends "0".
                if (isChecked) {
                    //设置优质
                    setVip("1");
                } else {
                    //设置普通
                    setVip("0");
                }
            }
        });

    }

    /**
     * Sends the new VIP flag for data.userid. RESULT_OK is set before the request, so it holds
     * whether or not the request succeeds. The reply is ignored and the switch keeps the user's
     * choice.
     */
    private void setVip(String opflag) {
        setResult(RESULT_OK);
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean param = new RequestBean();
        param.userid = data.userid;
        param.opflag = opflag;
        compositeDisposable.add(
                Api.getInstance().getApiService().setVipUser(param)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                            }
                        })
        );
    }

    /**
     * A single handler serves all four bound clicks, branching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_msg, R.id.iv_phone, R.id.m_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_msg:
                // When shouldLogin returns true, it has already opened the login or profile
                // screen, so no dialog is shown.
                if(shouldLogin()){
                    return;
                }
                // The dialog hands back the typed text, and sendMsg rejects empty text.
                CustomDialog.showSendMsg(this, data, new CustomDialog.MyOnClickListener() {
                    @Override
                    public void onClick(String s) {
                        sendMsg(s);
                    }
                });
                break;
            case R.id.iv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:" + data.phone));
                startActivity(intent1);
                break;
            case R.id.m_btn:
                if(shouldLogin()){
                    return;
                }
                // Uses the cached concernrela: "0" sends state "1" to follow, "1" or "2" send
                // state "0" to unfollow, and "3" or any other value sends nothing.
                if ("0".equals(data.concernrela)) {
                    //关注
                    concernUser((TextView) view, data, data.userid, "1");
                } else if ("1".equals(data.concernrela)||"2".equals(data.concernrela)) {
                    //取消关注
                    concernUser((TextView) view, data, data.userid, "0");
                }
                break;

        }
    }

    /**
     * Sends s from the logged-in user (SP.getUserId) to the shown fan (js_userid) with type "1".
     * Empty or null text only shows a toast and sends nothing.
     */
    private void sendMsg(String s) {
        if (TextUtils.isEmpty(s)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean param = new RequestBean();
        param.nr = s;
        param.userid = SP.getUserId();
        param.js_userid = data.userid;
        param.type = "1";
        compositeDisposable.add(
                Api.getInstance().getApiService().sendMsg(param)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                // The success toast appears only when a reply arrives through
                                // onNext.
                                ToastDialog.show(XDataFunsDetailsActivity.this, "发送成功");
                            }
                        })
        );
    }

    /**
     * Follows or unfollows starid. On the reply, it stores the server's concernrela in orgBean and
     * restyles view with the same label and background mapping as initView, so the button shows
     * the server's state rather than the requested one. For example, tapping in state "1" sends
     * state "0", and a reply of "0" turns the button red.
     */
    private void concernUser(TextView view, StarFansItem orgBean, String starid, String state) {
        setResult(RESULT_OK);
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean param = new RequestBean();
        param.starid = starid;
        param.state = state;
        compositeDisposable.add(
                Api.getInstance().getApiService().concernUser(param)
                        .compose(new SimpleTransFormer<>(FriendsBean.class))
                        .subscribeWith(new DisposableWrapper<FriendsBean>(dialog) {
                            @Override
                            public void onNext(FriendsBean friendsBean) {
                                setResult(RESULT_OK);
                                // The write-back makes the next click in onViewClicked pick the
                                // opposite action.
                                orgBean.concernrela = friendsBean.concernrela;
                                switch (friendsBean.concernrela) {
                                    case "0":
                                        view.setText("关注");
                                        view.setBackgroundResource(R.drawable.bg_btn_red_radius);
                                        break;
                                    case "1":
                                        view.setText("已关注");
                                        view.setBackgroundResource(R.drawable.bg_radius_star);
                                        break;
                                    case "2":
                                        view.setText("相互关注");
                                        view.setBackgroundResource(R.drawable.bg_radius_star);
                                        break;
                                    case "3":
                                        view.setText("本人");
                                        view.setBackgroundResource(R.drawable.bg_radius_star);
                                        break;
                                }

                            }
                        })
        );
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    /**
     * Returns true after opening another screen when the user must act first. An empty online sign
     * opens LoginActivity; otherwise, missing video user info opens SetStarUserInfoActivity.
     * Returns false only when the sign is present and the info flag is set.
     */
    public boolean shouldLogin() {
        String onlingeSign = SP.getOnlingeSign();
        if (TextUtils.isEmpty(onlingeSign)) {
            LoginActivity.startForBack(this);
            return true;
        } else if (!SP.getHasVideoUserInfo()) {
            Intent intent = new Intent(this, SetStarUserInfoActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }
}
