/*
 * Shows an introduction page for one OPC entry, fetches its details from the API, and lets the
 * user pay for a service. start() passes the id as an extra; onCreate binds the views, builds the
 * photo adapter over the shared list field, and only then sends the request. The response handler
 * fills the views and stores zpttradecode, vidUrl and realPayMoney, which the click handlers and
 * the pause/resume callbacks read later. The pay dialog records the chosen method in payStely, and
 * buyServiceFee sends it with the amount, then hands the returned string to the matching PayUtils
 * call.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.longshi.StarPhotosActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcIntroduce;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.GlideApp;
import com.quanora.dragonservicecenter.utils.MyJzvdStd;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.LicensesActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OpcIntroduceActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_trade_name)
    TextView tv_trade_name;
    @BindView(R.id.tv_cnt)
    TextView tv_cnt;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_z)
    TextView tv_z;
    @BindView(R.id.vv_video)
    MyJzvdStd vv_video;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;

    /**
     * Wraps the same list instance that the response appends to, so notifyDataSetChanged after
     * addAll shows the new rows; assigning a new list object to the field would leave the adapter
     * on the old one.
     */
    OpcPhotoAdapter adapter;

    String opcId;
    List<OpcIntroduce.PicUrl> list = new ArrayList<>();
    /**
     * Stays empty until the response arrives, so tapping tv_z before then passes an empty trade
     * code to ZMainActivity.
     */
    String zpttradecode = "";
    /**
     * An empty value makes showPayDialog return without showing anything; otherwise it is parsed
     * with BigDecimal, so a non-numeric string throws NumberFormatException.
     */
    private String realPayMoney = "";
    /**
     * Payment method code: 0 runs aliPay, 2 runs weixinPay and is the default, and 1 leaves the
     * success handler doing nothing. The pay dialog's callback overwrites it.
     */
    private int payStely = 2;
    /**
     * Sent unchanged, together with buytype, in every buyServiceFee request.
     */
    private String orgtype = "11";
    private String buytype = "1";

    /**
     * Kept in a field so the dialog's own click listeners can dismiss it; each showPayDialog call
     * replaces it.
     */
    private Dialog dialog;

    /**
     * While this is empty, onPause and onResume leave the player alone, so the first playback only
     * starts from the response handler.
     */
    private String vidUrl;

    public static void start(Context context, String opcId) {
        Intent intent = new Intent(context, OpcIntroduceActivity.class);
        intent.putExtra("opcId", opcId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opc_introduce);
        ButterKnife.bind(this);
        // If the extra is missing this is null, and null is then sent as orgid and passed to the
        // license and Z screens.
        opcId = getIntent().getStringExtra("opcId");
        // Must run before the request so that adapter exists when onNext calls
        // notifyDataSetChanged.
        initView();
        getOpcIntroduce();
    }

    /**
     * Opc介绍页面信息
     */
    private void getOpcIntroduce() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.orgid = this.opcId;
        // The subscription is added to compositeDisposable with the activity's other requests, and
        // onNext runs once the transformer has produced an OpcIntroduce.
        compositeDisposable.add(Api.getInstance().getApiService().getOpcIntroduce(bean)
                .compose(new SimpleTransFormer<>(OpcIntroduce.class))
                .subscribeWith(new DisposableWrapper<OpcIntroduce>(dialog) {
                    @Override
                    public void onNext(OpcIntroduce tGetOpcIntroduce) {
                        zpttradecode = tGetOpcIntroduce.tradecode;
                        tv_z.setText(tGetOpcIntroduce.tradename);
                        vidUrl = tGetOpcIntroduce.vidurl;
                        // An empty path hides the player. Otherwise the path is resolved through
                        // ApiConstant.getImageUrl and playback starts at once.
                        if (TextUtils.isEmpty(tGetOpcIntroduce.vidurl)){
                            vv_video.setVisibility(View.GONE);
                        }else {
                            vv_video.setUp(ApiConstant.getImageUrl(tGetOpcIntroduce.vidurl), "");
                            vv_video.startVideo();
                        }
                        tv_title.setText(tGetOpcIntroduce.dpmc+"OPC基地分平台");
                        tv_level.setText("龙平台运营推广合作商");
                        tv_trade_name.setText("类别："+tGetOpcIntroduce.tradename);
                        realPayMoney = tGetOpcIntroduce.amount;
                        // A null list leaves both the count and the photo rows unchanged. A
                        // non-null list is appended, not swapped in, so a repeated response would
                        // add the photos again.
                        if (tGetOpcIntroduce.list != null) {
                            tv_cnt.setText(String.valueOf(tGetOpcIntroduce.list.size()));
                            list.addAll(tGetOpcIntroduce.list);
                            adapter.notifyDataSetChanged();
                        }
                        tv_info.setText(tGetOpcIntroduce.dpms);
                        GlideApp.with(iv_logo)
                                .asBitmap()
                                .transform(new RoundedCornersTransformation(6, 0))
                                .load(ApiConstant.getImageUrl(tGetOpcIntroduce.dplog))
                                .into(iv_logo);
                    }
                }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the player when the page leaves the foreground; onResume sets it up again from
        // vidUrl and starts it.
        if (!TextUtils.isEmpty(vidUrl)){
            if (vv_video!=null){
                vv_video.reset();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(vidUrl)){
            if(vv_video!=null){
                vv_video.setUp(ApiConstant.getImageUrl(vidUrl), "");
                vv_video.startVideo();
            }
        }
    }

    private void initView() {
        adapter = new OpcPhotoAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries without a picurl are left out of the viewer, and each one before the
                // tapped entry lowers position by one. Example: [a, null, c] with c tapped at 2
                // gives [a, c] and position 1.
                ArrayList<String> strlist = new ArrayList<>();
                // index counts every entry, including skipped ones, while tapped keeps the
                // original position, because position itself is decremented inside the loop.
                int index = 0;
                int tapped = position;
                for (OpcIntroduce.PicUrl picUrl : list) {
                    if (picUrl != null && !TextUtils.isEmpty(picUrl.picurl)) {
                        strlist.add(picUrl.picurl);
                    } else if (index < tapped) {
                        position--;
                    }
                    index++;
                }
                StarPhotosActivity.start(OpcIntroduceActivity.this, strlist, position);
            }
        });
        // The photos are laid out in one vertical column.
        rvPhotos.setLayoutManager(new LinearLayoutManager(this));
        rvPhotos.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_license, R.id.tv_tg, R.id.tv_z})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_license:
                // The license screen receives the same id under the key "orgid".
                startActivity(new Intent(this, LicensesActivity.class).putExtra("orgid", this.opcId));
                break;
            case R.id.tv_tg:
                showPayDialog();
                break;
            case R.id.tv_z:
                ZMainActivity.start(this, opcId, zpttradecode);
                break;
        }
    }

    private void showPayDialog() {
        // Does nothing until the response has supplied an amount; toPlainString shows, for
        // example, "1E+2" as "100".
        if (TextUtils.isEmpty(realPayMoney)) {
            return;
        }
        dialog = CustomDialog.PayDialog(this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For WeChat the installed-app check runs first; if it fails, only a toast is
                // shown and the dialog stays open so another method can be picked.
                if (payStely == 2) {
                    if (isWeixinAvilible(OpcIntroduceActivity.this)) {
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(OpcIntroduceActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int position) {
                payStely = position;
            }
        });
    }

    /**
     * Walks every installed package and returns true on the first exact name match; a null package
     * list gives false.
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

    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(this);
        // showPayDialog already guaranteed realPayMoney is non-empty; here it is turned into a
        // double for the request, along with the current payStely.
        compositeDisposable.add(Api.getInstance().buyServiceFee(opcId, new BigDecimal(realPayMoney).doubleValue(), orgtype, buytype, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // payStely is read when the response arrives, not when the request was
                        // sent, so it selects which PayUtils call receives the returned string s.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(OpcIntroduceActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String s) {
                                        // The page closes only when the Alipay result string
                                        // equals "9000"; any other result leaves it open.
                                        if (TextUtils.equals(s, "9000")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 1:
                                break;
                            case 2:
                                PayUtils.weixinPay(OpcIntroduceActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String s) {
                                        // Likewise, the WeChat path closes the page only on the
                                        // result string "0".
                                        if (TextUtils.equals(s, "0")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
