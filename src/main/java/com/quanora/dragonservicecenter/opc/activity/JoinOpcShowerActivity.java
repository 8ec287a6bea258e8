/*
 * Shows two application cards and lets the signed-in user apply for one of them after a server
 * check. On create, and again on restart, initData gives both cards a default tap that runs
 * getIsOpcReg, with starpro "1" for card 1 or "6" for card 2. It then requests the user's role
 * list and, from entries with roletype "99", restyles the matching card and replaces the taps of
 * both cards. getIsOpcReg asks the server whether that starpro may be applied for, then either
 * shows the server's remark or opens the registration screen for it. Each request is added to
 * compositeDisposable from BaseActivity, with a loading dialog handed to DisposableWrapper.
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
import com.quanora.dragonservicecenter.activity.RegSocShowerActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcReg;
import com.quanora.dragonservicecenter.bean.RegRoleType;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.List;

/**
 * 申请入驻opc
 */
public class JoinOpcShowerActivity extends BaseActivity {

  /**
   * Views of card 1, which the code ties to starpro "1". They are package-visible because
   * JoinOpcShowerActivity_ViewBinding assigns them directly.
   */
  @BindView(R.id.container_1)
  RelativeLayout container_1;
  @BindView(R.id.tv_name_1)
  TextView       tv_name_1;
  @BindView(R.id.tv_sbyy_1)
  TextView       tv_sbyy_1;
  @BindView(R.id.iv_1)
  ImageView      iv_1;

  /**
   * Views of card 2, tied to starpro "6" the same way card 1 is tied to "1".
   */
  @BindView(R.id.container_2)
  RelativeLayout container_2;
  @BindView(R.id.tv_name_2)
  TextView       tv_name_2;
  @BindView(R.id.tv_sbyy_2)
  TextView       tv_sbyy_2;
  @BindView(R.id.iv_2)
  ImageView      iv_2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which searches this window's views, and
    // binding must come before initData, which uses the card fields.
    setContentView(R.layout.activity_join_opc_shower);
    ButterKnife.bind(this);
    initData();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Re-running initData when the screen comes back, for example from a registration screen,
    // fetches the role list again so a new auth state shows. It also resets both taps to their
    // defaults until the reply arrives.
    initData();
  }

  //查询是否可申请入驻：1-SOC主播，6-基地主播
   private void getIsOpcReg(final String starPro) {
    // Shows a loading dialog, sends the current user id from SP together with starPro, and maps
    // the reply to OpcReg. starPro is final because the response callback reads it to choose the
    // next screen.
    final LoadingDialog dialog1 = LoadingDialog.show(this);
    RequestBean bean = new RequestBean();
    bean.userid = SP.getUserId();
    bean.starpro = starPro;
     // The subscription joins initData's request in compositeDisposable, so disposing that
     // composite cancels both.
     compositeDisposable.add(Api.getInstance().getApiService()
        .getIsOpcReg(bean)
        .compose(new SimpleTransFormer<OpcReg>(OpcReg.class))
        .subscribeWith(new DisposableWrapper<OpcReg>(dialog1)
        {
          @Override
          public void onNext(OpcReg opcReg) {
            // regFlag "0" shows the server's remark as the refusal reason, and "1" opens a
            // registration screen. Any other regFlag value leads to no action here.
            if("0".equals(opcReg.regFlag)){//不可申请
              ToastDialog.show(JoinOpcShowerActivity.this,opcReg.remark);
            }else if("1".equals(opcReg.regFlag)){//可申请
              // Only "1" and "6" have a target screen, so another starPro passes the check and
              // opens nothing. For starPro "6" with regFlag "1", RegBaseShowerActivity2 is
              // started.
              if("1".equals(starPro)){//SOC主播
                startActivity(new Intent(JoinOpcShowerActivity.this,RegSocShowerActivity.class));
              }else if("6".equals(starPro)){//基地主播
                startActivity(new Intent(JoinOpcShowerActivity.this,RegBaseShowerActivity2.class));
              }
            }
          }
        }));



  }


  public void initData() {
    // Default taps are set before the request so the cards respond while the role list loads;
    // onNext may replace either one.
    container_1.setOnClickListener(v -> getIsOpcReg("1"));
    container_2.setOnClickListener(v -> getIsOpcReg("6"));

    LoadingDialog dialog = LoadingDialog.show(this);
    // No fields are set on this request here, unlike the one in getIsOpcReg, which carries userid.
    RequestBean   bean   = new RequestBean();
    // SimpleTransFormer is given the element class RegRoleType to convert the reply into a
    // List<RegRoleType>.
    compositeDisposable.add(Api.getInstance().getApiService()
                               .getRoleType(bean)
                               .compose(new SimpleTransFormer<List<RegRoleType>>(RegRoleType.class))
                               .subscribeWith(
                                 new DisposableWrapper<List<RegRoleType>>(dialog) {
                                   @Override
                                   public void onNext(List<RegRoleType> typeList) {
                                     // Entries are handled in list order, and each one may set
                                     // listeners on both cards, so when several entries qualify
                                     // the last one's listener for a card wins. An empty list
                                     // leaves the default taps and styling untouched.
                                     if (typeList.size() > 0) {
                                       for (int i = 0; i < typeList.size(); i++) {
                                         RegRoleType type = typeList.get(i);
                                         // Only roletype "99" entries change the screen; entries
                                         // with any other roletype, or with a starpro other than
                                         // "1" or "6", are ignored.
                                         if ("99".equals(type.roletype)) {
                                           if ("1".equals(type.starpro)){   // SOC
                                             // A "1" entry blocks card 2 whatever its authstate.
                                             // When authstate is empty or unrecognised, card 1
                                             // keeps its previous tap.
                                             container_2.setOnClickListener(v -> ToastDialog
                                                                     .show(JoinOpcShowerActivity.this, "您不能申请基地主播"));
                                             // A null or empty authstate skips styling, and a
                                             // value outside "1" to "5" matches no case, so card 1
                                             // also stays unchanged.
                                             if (!TextUtils.isEmpty(type.authstate)) {
                                               switch (type.authstate) {
                                                 // Pending review: yellow styling and icon, and the
                                                 // tap only repeats the waiting message instead of
                                                 // starting a new check.
                                                 case "1":// 审核中
                                                   iv_1.setVisibility(View.VISIBLE);
                                                   iv_1.setImageResource(R.mipmap.icon_shz);
                                                   container_1.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                   tv_name_1.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.text_yellow));
                                                   tv_sbyy_1.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.text_yellow_light));
                                                   tv_sbyy_1.setText("审核中，敬请等待");
                                                   container_1.setOnClickListener(v -> ToastDialog
                                                                       .show(JoinOpcShowerActivity.this,
                                                                             "审核中，敬请等待"));
                                                   break;
                                                 // Rejected: red styling with the server's sbyy
                                                 // appended as the reason, for example sbyy "X" shows
                                                 // 未通过原因：X, and a null sbyy prints as null. The tap
                                                 // reopens SOC registration through startForRegAgain
                                                 // rather than rechecking eligibility.
                                                 case "2":// 未通过
                                                   iv_1.setVisibility(View.VISIBLE);
                                                   iv_1.setImageResource(R.mipmap.icon_wtg);
                                                   container_1.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                   tv_name_1.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.red_primary));
                                                   tv_sbyy_1.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.text_red_light));
                                                   tv_sbyy_1.setText("未通过原因：" + type.sbyy);
                                                   // startForRegAgain is a static entry on
                                                   // RegSocShowerActivity that takes this activity,
                                                   // while the first-time path in getIsOpcReg uses a
                                                   // plain Intent.
                                                   container_1.setOnClickListener(v -> RegSocShowerActivity
                                                              .startForRegAgain(JoinOpcShowerActivity.this));
                                                   break;
                                                 // Already applied: accent styling, and the tap only
                                                 // repeats the status.
                                                 case "3":// 已申请
                                                   iv_1.setVisibility(View.VISIBLE);
                                                   iv_1.setImageResource(R.mipmap.icon_ysq);
                                                   container_1.setBackgroundResource(R.drawable.bg_join_radius);
                                                   tv_name_1.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.colorAccent));
                                                   tv_sbyy_1.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.bg_center_blue_light));
                                                   tv_sbyy_1.setText("已申请");
                                                   container_1.setOnClickListener(v -> ToastDialog
                                                                       .show(JoinOpcShowerActivity.this, "已申请"));
                                                   break;
                                                 // Cases "4" and "5" only swap the tap for a status
                                                 // toast; the icon, colors and text of card 1 stay as
                                                 // they were.
                                                 case "4":// 已注销
                                                   container_1.setOnClickListener(v -> ToastDialog
                                                                       .show(JoinOpcShowerActivity.this,
                                                                             "已注销"));
                                                   break;
                                                 case "5":// 已冻结
                                                   container_1.setOnClickListener(v -> ToastDialog
                                                                       .show(JoinOpcShowerActivity.this, "已冻结"));
                                                   break;
                                               }
                                             }
                                           }else if ("6".equals(type.starpro)){ // 基地
                                             // Mirror of the "1" branch for card 2: a "6" entry
                                             // blocks card 1 and styles card 2 from authstate
                                             // using the same five cases.
                                             container_1.setOnClickListener(v -> ToastDialog
                                                                     .show(JoinOpcShowerActivity.this, "您不能申请SOC主播"));
                                             if (!TextUtils.isEmpty(type.authstate)) {
                                               switch (type.authstate) {
                                                 case "1":// 审核中
                                                   iv_2.setVisibility(View.VISIBLE);
                                                   iv_2.setImageResource(R.mipmap.icon_shz);
                                                   container_2.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                   tv_name_2.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.text_yellow));
                                                   tv_sbyy_2.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.text_yellow_light));
                                                   tv_sbyy_2.setText("审核中，敬请等待");
                                                   container_2.setOnClickListener(v -> ToastDialog
                                                                       .show(JoinOpcShowerActivity.this,
                                                                             "审核中，敬请等待"));
                                                   break;
                                                 // Worked example: {roletype "99", starpro "6",
                                                 // authstate "2", sbyy "X"} leaves card 1 toasting
                                                 // its block message, turns card 2 red with 未通过原因：X,
                                                 // and makes card 2 reopen RegBaseShowerActivity2
                                                 // through startForRegAgain.
                                                 case "2":// 未通过
                                                   iv_2.setVisibility(View.VISIBLE);
                                                   iv_2.setImageResource(R.mipmap.icon_wtg);
                                                   container_2.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                   tv_name_2.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.red_primary));
                                                   tv_sbyy_2.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.text_red_light));
                                                   tv_sbyy_2.setText("未通过原因：" + type.sbyy);
                                                   container_2.setOnClickListener(v -> RegBaseShowerActivity2
                                                          .startForRegAgain(JoinOpcShowerActivity.this));
                                                   break;
                                                 case "3":// 已申请
                                                   iv_2.setVisibility(View.VISIBLE);
                                                   iv_2.setImageResource(R.mipmap.icon_ysq);
                                                   container_2.setBackgroundResource(R.drawable.bg_join_radius);
                                                   tv_name_2.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.colorAccent));
                                                   tv_sbyy_2.setTextColor(ContextCompat
                                                                       .getColor(JoinOpcShowerActivity.this,
                                                                                 R.color.bg_center_blue_light));
                                                   tv_sbyy_2.setText("已申请");
                                                   container_2.setOnClickListener(v -> ToastDialog
                                                                       .show(JoinOpcShowerActivity.this, "已申请"));
                                                   break;
                                                 // As with card 1, these two states leave card 2's
                                                 // look unchanged.
                                                 case "4":// 已注销
                                                   container_2.setOnClickListener(v -> ToastDialog
                                                                       .show(JoinOpcShowerActivity.this,
                                                                             "已注销"));
                                                   break;
                                                 case "5":// 已冻结
                                                   container_2.setOnClickListener(v -> ToastDialog
                                                                       .show(JoinOpcShowerActivity.this, "已冻结"));
                                                   break;
                                               }
                                             }
                                           }
                                         }
                                       }
                                     }
                                   }
                                 }));
  }

  /**
   * The view binding attaches this to tv_back through its debounced listener. The switch on id
   * closes the screen only for that view, so any other view passed in is ignored.
   */
  @OnClick(R.id.tv_back)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        finish();
        break;
    }
  }
}
