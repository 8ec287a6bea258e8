/*
 * Shows a set of application cards (P and FD levels, live shower, push shower, abroad supplier,
 * tg) and sets each card's look and click action from the user's existing role records. initData
 * first gives every card a default click handler. It then asks the server for the user's role
 * types and, as the list arrives, replaces handlers and styles card by card according to roletype,
 * level or starpro, and authstate. Register clicks go through getIsOpcReg, which asks the server
 * whether registration is allowed before opening the matching screen, while the tg card goes
 * through getCityMng. Cards in the pay state copy the clicked record's orgid, buytype and yearfee
 * into fields that showPayDialog and buyServiceFee then read, so those fields must be filled
 * before the dialog opens.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.quanora.dragonservicecenter.activity.AbroadSupplierActivity;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.CityManagerApplyActivity;
import com.quanora.dragonservicecenter.activity.CityManagerPlatformActivity;
import com.quanora.dragonservicecenter.activity.CityManagerProgressActivity;
import com.quanora.dragonservicecenter.activity.RegLiveShopActivity;
import com.quanora.dragonservicecenter.activity.RegPushShowerActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcReg;
import com.quanora.dragonservicecenter.bean.RegRoleType;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every request below is added to compositeDisposable, which this class uses but does not declare,
 * so it comes from BaseActivity.
 */
public class JoinOpcActivity extends BaseActivity {


	@BindView(R.id.container_opc_p)
	RelativeLayout container_opc_p;
	@BindView(R.id.container_opc_fd)
	RelativeLayout container_opc_fd;

	@BindView(R.id.tv_tg)
	TextView tv_tg;

	@BindView(R.id.tv_sbyy_opc_fd)
	TextView tv_sbyy_opc_fd;
	@BindView(R.id.tv_sbyy_opc_p)
	TextView tv_sbyy_opc_p;
	/**
	 * Register target sent as level by getIsOpcReg and read again in its onNext to choose the
	 * screen: "P", "FD", "1" or "2". Each place that sets it also sets starpro, so the two fields
	 * always describe the same card.
	 */
	String level = "P";
	@BindView(R.id.tv_sbyy_tg)
	TextView tv_sbyy_tg;

	@BindView(R.id.container_tg)
	RelativeLayout container_tg;
	@BindView(R.id.iv_opc_fd)
	ImageView iv_opc_fd;

	@BindView(R.id.iv_tg)
	ImageView iv_tg;

	@BindView(R.id.iv_opc_p)
	ImageView iv_opc_p;

	@BindView(R.id.tv_name_opc_fd)
	TextView tv_name_opc_fd;

	@BindView(R.id.tv_name_opc_p)
	TextView tv_name_opc_p;
	/**
	 * Payment inputs copied from the clicked role record by a pay-state handler. realPayMoney must
	 * hold number text, because showPayDialog and buyServiceFee both pass it to new BigDecimal.
	 */
	private String orgId = "", realPayMoney = "";
	/**
	 * Chosen payment style. It starts at 2 and is replaced through the pay dialog's
	 * PayOnClickListener. buyServiceFee sends it to the server and switches on it: 0 leads to
	 * PayUtils.aliPay and 2 to PayUtils.weixinPay.
	 */
	private int payStely = 2;
	/**
	 * Sent with the fee purchase. The P and FD pay handlers set it to "13" when the record's issy
	 * is "1" and to "10" otherwise.
	 */
	private String orgtype = "10";
	private String buytype = "1";
	/**
	 * Sent as starpro by getIsOpcReg: "10" for the P and FD cards, "1" for the live shower card
	 * and "2" for the push shower card.
	 */
	String starpro = "10";
//		星拍版
	@BindView(R.id.container_live_shower)
	RelativeLayout container_live_shower;

	@BindView(R.id.tv_sbyy_live_shower)
	TextView tv_sbyy_live_shower;

	@BindView(R.id.iv_live_shower)
	ImageView iv_live_shower;

	//		推推版
	@BindView(R.id.container_push_shower)
	RelativeLayout container_push_shower;

	@BindView(R.id.tv_sbyy_push_shower)
	TextView tv_sbyy_push_shower;

	@BindView(R.id.iv_push_shower)
	ImageView iv_push_shower;
	@BindView(R.id.tv_name_push_shower)
	TextView tv_name_push_shower;
	@BindView(R.id.tv_name_live_shower)
	TextView tv_name_live_shower;

	//		国际直达
	@BindView(R.id.container_abroad_supplier)
	RelativeLayout container_abroad_supplier;

	@BindView(R.id.tv_sbyy_abroad_supplier)
	TextView tv_sbyy_abroad_supplier;

	@BindView(R.id.iv_abroad_supplier)
	ImageView iv_abroad_supplier;
	@BindView(R.id.tv_name_abroad_supplier)
	TextView tv_name_abroad_supplier;

	/**
	 * Kept in a field so the dialog's own button handlers, created while building it, can dismiss
	 * it later.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_opc);
		// setContentView must run before bind so the annotated views can be found, and bind must
		// run before initData because initData uses those views at once.
		ButterKnife.bind(this);
		initData();
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs the whole setup again when the screen returns from another activity, so card states
		// reflect registrations or payments made there. setOnClickListener replaces the previous
		// listener, so handlers are not stacked.
		initData();
	}


	/**
	 * Works in two phases: default handlers are set right away, then the role request overrides
	 * them per record when it answers. A card with no matching record keeps its default handler
	 * and look.
	 */
	public void initData() {
		// Each default register handler sets starpro and level first, because getIsOpcReg reads
		// both fields when it builds its request.
		container_opc_p.setOnClickListener(v -> {
			starpro = "10";
			level = "P";
			getIsOpcReg();
		});
		container_opc_fd.setOnClickListener(v -> {

			starpro = "10";
			level = "FD";
			getIsOpcReg();
		});
		container_live_shower.setOnClickListener(v -> {
			starpro = "1";
			level = "1";
			getIsOpcReg();
		});
		container_push_shower.setOnClickListener(v -> {
			starpro = "2";
			level = "2";
			getIsOpcReg();
		});
		// The abroad supplier card opens its screen directly by default, without any server check.
		container_abroad_supplier.setOnClickListener(v -> {
			Intent intent = new Intent(JoinOpcActivity.this, AbroadSupplierActivity.class);
			startActivity(intent);

		});
		// The tg card defaults to getCityMng, which picks the next screen from the server's
		// answer.
		container_tg.setOnClickListener(v -> {
			getCityMng();
		});
		LoadingDialog loadingDialog = LoadingDialog.show(this);
		RequestBean requestBean = new RequestBean();
		// SimpleTransFormer is given RegRoleType.class, and the subscriber receives the whole
		// List<RegRoleType> in one onNext call.
		compositeDisposable.add(Api.getInstance().getApiService().getRoleTypeByuserId(requestBean).compose(new SimpleTransFormer<>(RegRoleType.class)).subscribeWith(new DisposableWrapper<List<RegRoleType>>(loadingDialog) {
			@Override
			public void onNext(List<RegRoleType> list) {
				// Records are applied in list order. Each match replaces a card's listener, so a
				// later record touching the same card wins. An empty list leaves every default in
				// place.
				if (list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						RegRoleType regRoleType = list.get(i);
						// Roletype "10" covers the P and FD cards, and it also replaces the abroad
						// supplier and tg handlers with toasts that refuse those applications.
						if ("10".equals(regRoleType.roletype)) {
							container_abroad_supplier.setOnClickListener(v -> {
								ToastDialog.show(JoinOpcActivity.this, "您不能申请国际直达供货商");
							});
							container_tg.setOnClickListener(v -> ToastDialog.show(JoinOpcActivity.this, "您不能申请推广代理"));
							// level picks the card. A record with a level other than "P" or "FD"
							// changes only the two refusing handlers set above.
							if ("P".equals(regRoleType.level)) {
								// An empty or null authstate leaves the card as it was. The switch
								// has no default, so any value not listed below does the same.
								if (!TextUtils.isEmpty(regRoleType.authstate)) {
									switch (regRoleType.authstate) {
										// State "1" applies yellow styling and the icon_shz mark,
										// and a click only repeats the waiting text as a toast.
										case "1":
											iv_opc_p.setVisibility(View.VISIBLE);
											iv_opc_p.setImageResource(R.mipmap.icon_shz);
											container_opc_p.setBackgroundResource(R.drawable.bg_join_radius_yellow);
											tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow));
											tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow_light));
											tv_sbyy_opc_p.setText("审核中，敬请等待");
											container_opc_p.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "审核中，敬请等待");
											});
											break;
										// State "2" applies red styling, shows the record's sbyy
										// after a fixed prefix, and makes a click reopen P
										// registration through startForRegAgain.
										case "2":
											iv_opc_p.setVisibility(View.VISIBLE);
											iv_opc_p.setImageResource(R.mipmap.icon_wtg);
											container_opc_p.setBackgroundResource(R.drawable.bg_join_radius_red);
											tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.red_primary));
											tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_red_light));
											tv_sbyy_opc_p.setText("未通过原因：" + regRoleType.sbyy);
											container_opc_p.setOnClickListener(v -> {
												RegOpcPActivity.startForRegAgain(JoinOpcActivity.this);

											});
											break;
										// State "3" applies the accent styling with icon_ysq, and
										// a click only shows a toast.
										case "3":
											iv_opc_p.setVisibility(View.VISIBLE);
											//	  已申请
											iv_opc_p.setImageResource(R.mipmap.icon_ysq);
											container_opc_p.setBackgroundResource(R.drawable.bg_join_radius);
											tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.colorAccent));
											tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.bg_center_blue_light));
											tv_sbyy_opc_p.setText("已申请");
											container_opc_p.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已申请");
											});
											break;
										// States "4" and "5" change only the click handler. Icon,
										// background and text keep whatever they had before.
										case "4":
											container_opc_p.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已注销");
											});

											break;
										case "5":
											container_opc_p.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已冻结");
											});

											break;
										// Pay state. The handler captures this record, so the
										// payment fields are filled at click time, not when the
										// list arrives, and a later click on another pay card
										// overwrites them. Example: issy "1" gives orgtype "13",
										// while any other issy, null included, gives "10".
										case "6":
											iv_opc_p.setVisibility(View.VISIBLE);
											iv_opc_p.setImageResource(R.mipmap.icon_djf);
											container_opc_p.setBackgroundResource(R.drawable.bg_join_radius_155);
											tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_74));
											tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_155));
											tv_sbyy_opc_p.setText("点击缴费");
											container_opc_p.setOnClickListener(v -> {
												orgId = regRoleType.orgid;
												buytype = regRoleType.buytype;
												realPayMoney = regRoleType.yearfee;
												orgtype = "1".equals(regRoleType.issy) ? "13" : "10";
												showPayDialog();
											});
											break;
										// State "11" restores the accent styling with empty sbyy
										// text, and a click runs the normal register check with
										// starpro "10" and level "P".
										case "11":
											iv_opc_p.setVisibility(View.VISIBLE);
											iv_opc_p.setImageResource(R.mipmap.icon_reg_form);
											container_opc_p.setBackgroundResource(R.drawable.bg_join_radius);
											tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.colorAccent));
											tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.bg_center_blue_light));
											tv_sbyy_opc_p.setText("");
											container_opc_p.setOnClickListener(v -> {
												starpro = "10";
												level = "P";
												getIsOpcReg();
											});
											break;
									}
								}
							} else if ("FD".equals(regRoleType.level)) {
								if (!TextUtils.isEmpty(regRoleType.authstate)) {
									// Same state handling as the P card above, applied to the FD
									// views and RegOpcFDActivity.
									switch (regRoleType.authstate) {
										case "1":
											iv_opc_fd.setVisibility(View.VISIBLE);
											iv_opc_fd.setImageResource(R.mipmap.icon_shz);
											container_opc_fd.setBackgroundResource(R.drawable.bg_join_radius_yellow);
											tv_name_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow));
											tv_sbyy_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow_light));
											tv_sbyy_opc_fd.setText("审核中，敬请等待");
											container_opc_fd.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "审核中，敬请等待");
											});
											break;
										case "2":
											iv_opc_fd.setVisibility(View.VISIBLE);
											iv_opc_fd.setImageResource(R.mipmap.icon_wtg);
											container_opc_fd.setBackgroundResource(R.drawable.bg_join_radius_red);
											tv_name_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.red_primary));
											tv_sbyy_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_red_light));
											tv_sbyy_opc_fd.setText("未通过原因：" + regRoleType.sbyy);
											container_opc_fd.setOnClickListener(v -> {
												RegOpcFDActivity.startForRegAgain(JoinOpcActivity.this);

											});
											break;
										case "3":
											iv_opc_fd.setVisibility(View.VISIBLE);
											iv_opc_fd.setImageResource(R.mipmap.icon_ysq);
											container_opc_fd.setBackgroundResource(R.drawable.bg_join_radius);
											tv_name_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.colorAccent));
											tv_sbyy_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.bg_center_blue_light));
											tv_sbyy_opc_fd.setText("已申请");
											container_opc_fd.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已申请");
											});
											break;
										case "4":
											container_opc_fd.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已注销");
											});

											break;
										case "5":
											container_opc_fd.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已冻结");
											});

											break;
										case "6":
											iv_opc_fd.setVisibility(View.VISIBLE);
											iv_opc_fd.setImageResource(R.mipmap.icon_djf);
											container_opc_fd.setBackgroundResource(R.drawable.bg_join_radius_155);
											tv_name_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_74));
											tv_sbyy_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_155));
											tv_sbyy_opc_fd.setText("点击缴费");
											// Fills the shared payment fields from this FD record
											// when clicked, using the same orgtype rule as the P
											// card.
											container_opc_fd.setOnClickListener(v -> {
												orgId = regRoleType.orgid;
												buytype = regRoleType.buytype;
												realPayMoney = regRoleType.yearfee;
												orgtype = "1".equals(regRoleType.issy) ? "13" : "10";
												showPayDialog();
											});
											break;
										case "11":
											iv_opc_fd.setVisibility(View.VISIBLE);
											iv_opc_fd.setImageResource(R.mipmap.icon_reg_form);
											container_opc_fd.setBackgroundResource(R.drawable.bg_join_radius);
											tv_name_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.colorAccent));
											tv_sbyy_opc_fd.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.bg_center_blue_light));
											tv_sbyy_opc_fd.setText("");
											container_opc_fd.setOnClickListener(v -> {
												starpro = "10";
												level = "FD";
												getIsOpcReg();
											});
											break;
									}
								}
							}
						} else if ("99".equals(regRoleType.roletype)) {
							// Roletype "99" refuses tg and abroad supplier. starpro "1" drives the
							// live shower card and "2" drives the push shower card. Only
							// authstates "1" to "6" are handled; any other value leaves the card
							// unchanged.
							container_tg.setOnClickListener(v -> ToastDialog.show(JoinOpcActivity.this, "您不能申请推广代理"));
							container_abroad_supplier.setOnClickListener(v -> ToastDialog.show(JoinOpcActivity.this, "您不能申请国际直达供货商"));
							if ("1".equals(regRoleType.starpro)) {
								if (!TextUtils.isEmpty(regRoleType.authstate)) {
									switch (regRoleType.authstate) {
										case "1":
											iv_live_shower.setVisibility(View.VISIBLE);
											iv_live_shower.setImageResource(R.mipmap.icon_shz);
											container_live_shower.setBackgroundResource(R.drawable.bg_join_radius_yellow);
											tv_name_live_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow));
											tv_sbyy_live_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow_light));
											tv_sbyy_live_shower.setText("审核中，敬请等待");
											container_live_shower.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "审核中，敬请等待");
											});
											break;
										case "2":
											iv_live_shower.setVisibility(View.VISIBLE);
											iv_live_shower.setImageResource(R.mipmap.icon_wtg);
											container_live_shower.setBackgroundResource(R.drawable.bg_join_radius_red);
											tv_name_live_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.red_primary));
											tv_sbyy_live_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_red_light));
											tv_sbyy_live_shower.setText("未通过原因：" + regRoleType.sbyy);
											container_live_shower.setOnClickListener(v -> {
												// Reopens live shop registration rather than going
												// through getIsOpcReg again.
												RegLiveShopActivity.startForRegAgain(JoinOpcActivity.this);

											});
											break;
										case "3":
											iv_live_shower.setVisibility(View.VISIBLE);
											iv_live_shower.setImageResource(R.mipmap.icon_ysq);
											container_live_shower.setBackgroundResource(R.drawable.bg_join_radius);
											tv_name_live_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.colorAccent));
											tv_sbyy_live_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.bg_center_blue_light));
											tv_sbyy_live_shower.setText("已申请");
											container_live_shower.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已申请");
											});
											break;
										case "4":
											container_live_shower.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已注销");
											});

											break;
										case "5":
											container_live_shower.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已冻结");
											});

											break;
										case "6":
											iv_live_shower.setVisibility(View.VISIBLE);
											iv_live_shower.setImageResource(R.mipmap.icon_djf);
											container_live_shower.setBackgroundResource(R.drawable.bg_join_radius_155);
											tv_name_live_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_74));
											tv_sbyy_live_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_155));
											tv_sbyy_live_shower.setText("点击缴费");
											// Copies orgid, buytype and yearfee from this record
											// at click time, then opens the pay dialog.
											container_live_shower.setOnClickListener(v -> {
												orgId = regRoleType.orgid;
												buytype = regRoleType.buytype;
												realPayMoney = regRoleType.yearfee;
												showPayDialog();

											});
											break;

									}
								}
							} else if ("2".equals(regRoleType.starpro)) {
								if (!TextUtils.isEmpty(regRoleType.authstate)) {
									switch (regRoleType.authstate) {
										case "1":
											iv_push_shower.setVisibility(View.VISIBLE);
											iv_push_shower.setImageResource(R.mipmap.icon_shz);
											container_push_shower.setBackgroundResource(R.drawable.bg_join_radius_yellow);
											tv_name_push_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow));
											tv_sbyy_push_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow_light));
											tv_sbyy_push_shower.setText("审核中，敬请等待");
											container_push_shower.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "审核中，敬请等待");
											});
											break;
										case "2":
											iv_push_shower.setVisibility(View.VISIBLE);
											iv_push_shower.setImageResource(R.mipmap.icon_wtg);
											container_push_shower.setBackgroundResource(R.drawable.bg_join_radius_red);
											tv_name_push_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.red_primary));
											tv_sbyy_push_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_red_light));
											tv_sbyy_push_shower.setText("未通过原因：" + regRoleType.sbyy);
											container_push_shower.setOnClickListener(v -> {
												RegPushShowerActivity.startForRegAgain(JoinOpcActivity.this);

											});
											break;
										case "3":
											iv_push_shower.setVisibility(View.VISIBLE);
											iv_push_shower.setImageResource(R.mipmap.icon_ysq);
											container_push_shower.setBackgroundResource(R.drawable.bg_join_radius);
											tv_name_push_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.colorAccent));
											tv_sbyy_push_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.bg_center_blue_light));
											tv_sbyy_push_shower.setText("已申请");
											container_push_shower.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已申请");
											});
											break;
										case "4":
											container_push_shower.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已注销");
											});

											break;
										case "5":
											container_push_shower.setOnClickListener(v -> {
												ToastDialog.show(JoinOpcActivity.this, "已冻结");
											});

											break;
										case "6":
											iv_push_shower.setVisibility(View.VISIBLE);
											iv_push_shower.setImageResource(R.mipmap.icon_djf);
											container_push_shower.setBackgroundResource(R.drawable.bg_join_radius_155);
											tv_name_push_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_74));
											tv_sbyy_push_shower.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_155));
											tv_sbyy_push_shower.setText("点击缴费");
											container_push_shower.setOnClickListener(v -> {
												orgId = regRoleType.orgid;
												buytype = regRoleType.buytype;
												realPayMoney = regRoleType.yearfee;
												showPayDialog();
											});
											break;
									}
								}
							}
						} else if ("8".equals(regRoleType.roletype)) {
							// Roletype "8" drives the abroad supplier card and refuses tg. Abroad
							// supplier is not refused here, so this record's own states decide
							// that card.
							container_tg.setOnClickListener(v -> ToastDialog.show(JoinOpcActivity.this, "您不能申请推广代理"));
							if (!TextUtils.isEmpty(regRoleType.authstate)) {
								switch (regRoleType.authstate) {
									case "1":
										iv_abroad_supplier.setVisibility(View.VISIBLE);
										iv_abroad_supplier.setImageResource(R.mipmap.icon_shz);
										container_abroad_supplier.setBackgroundResource(R.drawable.bg_join_radius_yellow);
										tv_name_abroad_supplier.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow));
										tv_sbyy_abroad_supplier.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow_light));
										tv_sbyy_abroad_supplier.setText("审核中，敬请等待");
										container_abroad_supplier.setOnClickListener(v -> {
											ToastDialog.show(JoinOpcActivity.this, "审核中，敬请等待");
										});
										break;
									case "2":
										iv_abroad_supplier.setVisibility(View.VISIBLE);
										iv_abroad_supplier.setImageResource(R.mipmap.icon_wtg);
										container_abroad_supplier.setBackgroundResource(R.drawable.bg_join_radius_red);
										tv_name_abroad_supplier.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.red_primary));
										tv_sbyy_abroad_supplier.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_red_light));
										tv_sbyy_abroad_supplier.setText("未通过原因：" + regRoleType.sbyy);
										// State "2" reopens the abroad supplier screen with a
										// plain Intent, as the default handler does.
										container_abroad_supplier.setOnClickListener(v -> {
											Intent intent = new Intent(JoinOpcActivity.this, AbroadSupplierActivity.class);
											startActivity(intent);
										});
										break;
									case "3":
										iv_abroad_supplier.setVisibility(View.VISIBLE);
										iv_abroad_supplier.setImageResource(R.mipmap.icon_ysq);
										container_abroad_supplier.setBackgroundResource(R.drawable.bg_join_radius);
										tv_name_abroad_supplier.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.colorAccent));
										tv_sbyy_abroad_supplier.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.bg_center_blue_light));
										tv_sbyy_abroad_supplier.setText("已申请");
										container_abroad_supplier.setOnClickListener(v -> {
											ToastDialog.show(JoinOpcActivity.this, "已申请");
										});
										break;
									case "4":
										container_abroad_supplier.setOnClickListener(v -> {
											ToastDialog.show(JoinOpcActivity.this, "已注销");
										});

										break;
									case "5":
										container_abroad_supplier.setOnClickListener(v -> {
											ToastDialog.show(JoinOpcActivity.this, "已冻结");
										});

										break;
									case "6":
										iv_abroad_supplier.setVisibility(View.VISIBLE);
										iv_abroad_supplier.setImageResource(R.mipmap.icon_djf);
										container_abroad_supplier.setBackgroundResource(R.drawable.bg_join_radius_155);
										tv_name_abroad_supplier.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_74));
										tv_sbyy_abroad_supplier.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_155));
										tv_sbyy_abroad_supplier.setText("点击缴费");
										container_abroad_supplier.setOnClickListener(v -> {
											orgId = regRoleType.orgid;
											buytype = regRoleType.buytype;
											realPayMoney = regRoleType.yearfee;
											showPayDialog();
										});
										break;
								}
							}
						} else if ("25".equals(regRoleType.roletype)) {
							// Roletype "25" drives the tg card and refuses abroad supplier. Only
							// states "1" to "5" appear, so this card has no pay state.
							container_abroad_supplier.setOnClickListener(v -> ToastDialog.show(JoinOpcActivity.this, "您不能申请国际直达供货商"));
							if (!TextUtils.isEmpty(regRoleType.authstate)) {
								switch (regRoleType.authstate) {
									case "1":
										iv_tg.setVisibility(View.VISIBLE);
										iv_tg.setImageResource(R.mipmap.icon_shz);
										container_tg.setBackgroundResource(R.drawable.bg_join_radius_yellow);
										tv_tg.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow));
										tv_sbyy_tg.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_yellow_light));
										tv_sbyy_tg.setText("审核中，敬请等待");
										container_tg.setOnClickListener(v -> {
											ToastDialog.show(JoinOpcActivity.this, "审核中，敬请等待");
										});
										break;
									case "2":
										iv_tg.setVisibility(View.VISIBLE);
										iv_tg.setImageResource(R.mipmap.icon_wtg);
										container_tg.setBackgroundResource(R.drawable.bg_join_radius_red);
										tv_tg.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.red_primary));
										tv_sbyy_tg.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.text_red_light));
										tv_sbyy_tg.setText("未通过原因：" + regRoleType.sbyy);
										container_tg.setOnClickListener(v -> {
											CityManagerApplyActivity.startForRegAgain(JoinOpcActivity.this);
										});
										break;
									case "3":
										iv_tg.setVisibility(View.VISIBLE);
										iv_tg.setImageResource(R.mipmap.icon_ysq);
										container_tg.setBackgroundResource(R.drawable.bg_join_radius);
										tv_tg.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.colorAccent));
										tv_sbyy_tg.setTextColor(ContextCompat.getColor(JoinOpcActivity.this, R.color.bg_center_blue_light));
										tv_sbyy_tg.setText("已申请");
										// State "3" keeps getCityMng as the click action, so the
										// next screen still comes from the server's answer.
										container_tg.setOnClickListener(v -> {
											getCityMng();
										});
										break;
									case "4":
										container_tg.setOnClickListener(v -> {
											ToastDialog.show(JoinOpcActivity.this, "已注销");
										});

										break;
									case "5":
										container_tg.setOnClickListener(v -> {
											ToastDialog.show(JoinOpcActivity.this, "已冻结");
										});

										break;

								}
							}
						}
					}
				}

			}

			// super.onError runs first. After it, only a ResponseError whose code is "02" closes
			// this screen; any other error leaves the cards in their default state.
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (e instanceof ResponseError) {
					if ("02".equals(((ResponseError) e).getErrorCode())) {
						finish();
					}
				}
			}
		}));


	}

	/**
	 * Reads starpro and level at call time, so callers must set both first. A regFlag of "0" shows
	 * the server's remark as a toast and opens nothing. Any other regFlag, null included, opens
	 * the screen chosen by level.
	 */
	private void getIsOpcReg() {
		LoadingDialog loadingDialog = LoadingDialog.show(this);
		RequestBean requestBean = new RequestBean();
		// The user id comes from SP, unlike the role request in initData, which sets no fields.
		requestBean.userid = SP.getUserId();
		requestBean.starpro = starpro;
		requestBean.level = level;
		compositeDisposable.add(Api.getInstance().getApiService().getIsOpcReg(requestBean).compose(new SimpleTransFormer<>(OpcReg.class)).subscribeWith(new DisposableWrapper<OpcReg>(loadingDialog) {
			@Override
			public void onNext(OpcReg opcReg) {
				if ("0".equals(opcReg.regFlag)) {
					ToastDialog.show(JoinOpcActivity.this, opcReg.remark);
				} else {
					// "P" and "FD" open fresh registration screens with plain intents, "1" and "2"
					// go through startForRegAgain, and any other level opens nothing.
					if ("P".equals(level)) {
						Intent intent = new Intent(JoinOpcActivity.this, RegOpcPActivity.class);
						startActivity(intent);
					} else if ("FD".equals(level)) {
						Intent intent = new Intent(JoinOpcActivity.this, RegOpcFDActivity.class);
						startActivity(intent);
					}else if ("1".equals(level)) {
						RegLiveShopActivity.startForRegAgain(JoinOpcActivity.this);
					}else if ("2".equals(level)) {
						RegPushShowerActivity.startForRegAgain(JoinOpcActivity.this);
					}
				}
			}

		}));
	}


	/**
	 * Shows the amount as new BigDecimal(realPayMoney).toPlainString(), so "1.5E3" is displayed as
	 * "1500" and "365.00" stays "365.00". The first listener only dismisses, the second pays, and
	 * the PayOnClickListener records the chosen style in payStely.
	 */
	private void showPayDialog() {
		dialog = CustomDialog.PayDialog(JoinOpcActivity.this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Style 2 first checks for the installed client. If the check fails, only a toast
				// is shown and the dialog stays open. Any other style pays without a check.
				if (payStely == 2) {
					if (isWeixinAvilible(JoinOpcActivity.this)) {
						// The request starts asynchronously, so dismissing afterwards does not
						// wait for the server's answer.
						buyServiceFee();
						dialog.dismiss();
					} else {
						ToastDialog.show(JoinOpcActivity.this, "当前设备没有安装微信客户端");

					}
				} else {
					buyServiceFee();
					dialog.dismiss();
				}

			}
		}, new CustomDialog.PayOnClickListener() {
			@Override
			public void pay(int payStyle) {
				payStely = payStyle;
			}
		});
	}

	/**
	 * Sends orgId, the amount as a double, orgtype, buytype and payStely. Example: realPayMoney
	 * "365.00" is sent as 365.0. The reply string is then handed to the payment helper that
	 * matches payStely.
	 */
	private void buyServiceFee() {
		//走支付方法
		LoadingDialog loadingDialog = LoadingDialog.show(this);


		compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, new BigDecimal(realPayMoney).doubleValue(), orgtype, buytype,payStely).compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(loadingDialog) {
			@Override
			public void onNext(String s) {
				// payStely is read when the reply arrives, not when the request was sent.
				switch (payStely) {
					case 0:
						PayUtils.aliPay(JoinOpcActivity.this, s, new PayUtils.PayResultListence() {
							@Override
							public void patResukt(String status) {
								// The screen closes only when the helper reports the status
								// "9000"; any other status leaves it open.
								if (TextUtils.equals(status, "9000")) {
									finish();
								}
							}
						});
						break;
					case 1:
						break;
					case 2:
						// Passes an empty string as the third argument, and the screen closes only
						// when the helper reports the status "0".
						PayUtils.weixinPay(JoinOpcActivity.this, s, "", new PayUtils.PayResultListence() {
							@Override
							public void patResukt(String status) {
								if (TextUtils.equals(status, "0"))
									finish();
							}
						});
						break;

				}
			}
		}));

	}

	/**
	 * Scans every installed package for an exact package-name match and returns true on the first
	 * one. A null list or no match gives false. Here it is called from the pay dialog for style 2.
	 */
	public boolean isWeixinAvilible(Context context) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Bound to the back view by ButterKnife.bind in onCreate.
	 */
	@OnClick(R.id.tv_back)
	public void onViewClicked(View view) {
		if (view.getId() == R.id.tv_back) {
			finish();
		}
	}

	/**
	 * Sends both user id fields as empty strings. busiflag "1" with auditstate "3" opens
	 * CityManagerPlatformActivity, and busiflag "1" with any other auditstate opens
	 * CityManagerProgressActivity. Any other busiflag, null included, starts
	 * CityManagerApplyActivity for a result with request code 1.
	 */
	private void getCityMng() {
		RequestBean requestBean = new RequestBean();
		requestBean.userid = "";
		requestBean.userId = "";
		LoadingDialog loadingDialog = LoadingDialog.show(this);
		compositeDisposable.add(Api.getInstance().getApiService().getCityMng(requestBean).compose(new SimpleTransFormer<>(ZSInfo.class)).subscribeWith(new DisposableWrapper<ZSInfo>(loadingDialog) {
			@Override
			public void onNext(ZSInfo zSInfo) {
				if ("1".equals(zSInfo.busiflag)) {
					if ("3".equals(zSInfo.auditstate)) {
						startActivity(new Intent(JoinOpcActivity.this, CityManagerPlatformActivity.class));
					} else {
						startActivity(new Intent(JoinOpcActivity.this, CityManagerProgressActivity.class));

					}
				} else {
					startActivityForResult(new Intent(JoinOpcActivity.this, CityManagerApplyActivity.class), 1);

				}
			}
		}));
	}

}
