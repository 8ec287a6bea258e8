/*
 * Walks a signed-in user through composing a paid advert (title, copy, up to three images, an
 * optional video, a start and end time and a price tier), submits it, then takes payment for the
 * returned advert id. The flow runs in a fixed order. loadMemberInfo and getShopList fill in the
 * company details and the price list. Picker callbacks and upload callbacks record URLs, dates and
 * the day count in fields. jisuan turns price times days into totalMoney. toNext checks every
 * input and sends FABUGG. showPayDialog and buyServiceFee then hand the server's payment string to
 * PayUtils. Most state lives in activity fields, so the order of user actions decides which values
 * are set when toNext runs.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FBGGBean;
import com.quanora.dragonservicecenter.bean.GGJGLBBean;
import com.quanora.dragonservicecenter.bean.GGJGLBBeanSm;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.TCVideoRecordActivity2;
import com.quanora.dragonservicecenter.cdy2.adapter.GGJGLBAdapter;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Also acts as the popup's image listener: onSuccess, cancel and onSDCardNotFound receive the
 * popup's outcome for whichever image slot qufen currently names.
 */
public class FBGGActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.fbhymcTxt2)
    TextView fbhymcTxt2;
    @BindView(R.id.lxdhTxt2)
    TextView lxdhTxt;
    @BindView(R.id.startTimeET)
    TextView startTimeET;
    @BindView(R.id.endTimeET)
    TextView endTimeET;
    @BindView(R.id.ggbtET)
    EditText ggbtET;
    @BindView(R.id.ggwaET)
    EditText ggwaET;
    @BindView(R.id.fbscTxt2)
    TextView fbscTxt;
    @BindView(R.id.syscTxt2)
    TextView syscTxt;
    @BindView(R.id.yuanTxt)
    TextView yuanTxt;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.fbspImg)
    ImageView fbspImg;
    @BindView(R.id.quanxainImg)
    ImageView quanxainImg;
    @BindView(R.id.others1Img)
    ImageView others1Img;
    @BindView(R.id.others2Img)
    ImageView others2Img;
    @BindView(R.id.others3Img)
    ImageView others3Img;
    @BindView(R.id.jiaofeimiaoshuTxt)
    TextView jiaofeimiaoshuTxt;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.addImg)
    ImageView addImgView;
    /**
     * Filled by loadMemberInfo; orgid is later sent with the advert, so it holds null if the
     * member request has not returned before submission.
     */
    String phone;
    String qymc;
    String orgid;
    /**
     * Never changed after this, so every price-list response is treated as page one and replaces
     * the list.
     */
    private int pageNo = 1;
    /**
     * Shared by reference with the adapter, so clearing or adding here followed by
     * notifyDataSetChanged is what refreshes the list on screen.
     */
    List<GGJGLBBeanSm> list = new ArrayList<>();
    GGJGLBAdapter adapter;
    /**
     * Whole days between start and end, kept as text; set only by the end-time picker and read by
     * jisuan.
     */
    private String shichang;
    /**
     * Price times days; toNext refuses to submit while this is zero or negative.
     */
    private double totalMoney = 0;
    /**
     * Only compared with 2 when launching recording and publishing.
     */
    private int p = 0;
    /**
     * Kept from the last starVodLimit response that allowed recording; toRecord and the album crop
     * both read its limitTime, so they depend on the video-slot tap having run first.
     */
    private VodLimitBean s;
    private String mVideoUrl = "";
    /**
     * Created just before an upload starts and handed to the upload's DisposableWrapper.
     */
    LoadingDialog uploadDialog;
    /**
     * Advert id returned by FABUGG and sent again with the payment request.
     */
    private String advid;
    String tradecode;
    /**
     * Price of the chosen tier as text; set from the first list entry on load and replaced when a
     * row is checked.
     */
    private String price;
    @BindView(R.id.otherLin)
    LinearLayout otherLin;
    /**
     * Bound to the same view id as addImgView.
     */
    @BindView(R.id.addImg)
    ImageView addZZTxt;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Created lazily on the first image-slot tap and reused for all three slots.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * The plain names hold the "yyyy-MM-dd HH:mm:ss" text sent to the server; the names ending in
     * 2 hold the on-screen text, then its URL-encoded form.
     */
    private String starttime, endtime, starttime2, endtime2, feetype;
    /**
     * Start moment used as the base of the 15-day rule and the day count.
     */
    Date startData = new Date();
    /**
     * Chooses where the next upload result goes: 1 to 3 are the image slots and 4 is the video
     * slot. The starting value 5 matches no branch in fileUpload, so a result arriving before any
     * slot was tapped is dropped.
     */
    private int qufen = 5;//1,others1，2others2，3、others3，4、视频
    private String picUrl1 = "";
    private String picUrl2 = "";
    private String picUrl3 = "";
    private Dialog payDialog;
    /**
     * Amount returned by the server for the created advert; this, not totalMoney, is what gets
     * charged.
     */
    private double realPayMoney = 0;
    /**
     * Payment channel chosen in the pay dialog. 2 routes to PayUtils.weixinPay and 0 to
     * PayUtils.aliPay; 2 is the default until the dialog reports a choice.
     */
    private int payStely = 2;
    private String buyType = "1";

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fbgg);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        // Read before initView, because getShopList sends it to fetch the price list for this
        // trade.
        tradecode = getIntent().getStringExtra("tradecode");
        loadMemberInfo();
        initView();
        // Sets the toggle to the state in which the video slot is shown; the quanxainImg case
        // flips between this marker and a second one.
        quanxainImg.setTag("2131559161");


    }

    /*
     * 计算开支
     * */
    @SuppressLint("SetTextI18n")
    private void jisuan() {
        // Both strings must parse as numbers. For example, price "2.5" and shichang "20" give
        // 50.0, which is shown as "50.0" followed by the unit label.
        totalMoney = (Double.parseDouble(price)) * (Double.parseDouble(shichang.trim()));
        // When the product is zero or less, the old text stays on screen, but totalMoney is still
        // overwritten and toNext reads that value.
        if (totalMoney > 0) {
            tv_fee.setText(totalMoney + "");
            yuanTxt.setText("元");

        }
    }

    /*
     * 获取企业信息
     * */
    private void loadMemberInfo() {
        // Only the user id is sent; the response supplies the phone, company name and orgid.
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();


        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(bean)
                .compose(new SimpleTransFormer<OpcNewInfo>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>() {

                    @Override
                    public void onNext(OpcNewInfo o) {
                        GsonCdy.gsonCdy("wudida", o);
                        phone = o.phone;
                        qymc = o.qymc;
                        orgid = o.orgid;
                        // Empty or missing values leave the layout's text in place rather than
                        // blanking it.
                        if (qymc != null && !qymc.equals("")) {
                            fbhymcTxt2.setText(qymc);
                        }
                        if (phone != null && !phone.equals("")) {
                            lxdhTxt.setText(phone);
                        }


                    }


                    @Override
                    public void onError(Throwable e) {
                        // Logs and then defers to the wrapper's default error handling.
                        Log.d("huiyuan", "onError  oncreate throwable：：" + e);
                        super.onError(e);
                    }


                }));
    }


    /*
     * 列表初始化
     * */
    private void initView() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the shared list, so later changes to list need only a notify
        // call.
        adapter = new GGJGLBAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint({"CheckResult", "UseCompatLoadingForDrawables"})
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's check icon matter; other child clicks are ignored.
                if (R.id.iv_check == view.getId()) {
                    Log.d("ggjglb", "onItemChildClick: " + position);
                    // Marks the tapped row as chosen in the adapter before its fee type and price
                    // are copied into the fields used at submission.
                    FBGGActivity.this.adapter.selectWho(position);
                    feetype = list.get(position).feetype;
                    price = list.get(position).price;
                    // End-time text exists only after the end picker set shichang, so this guard
                    // ensures jisuan has both operands. Picking a tier before the dates just
                    // stores the price.
                    if (!TextUtils.isEmpty(endTimeET.getText()) && !price.equals("")) {
                        jisuan();
                    }
                }

            }
        });
        rvGoods.setAdapter(adapter);

        getShopList();
    }

    /*
     * 获取广告列表
     * */
    private void getShopList() {
        // Requests the price tiers for tradecode; the response also supplies the trade name shown
        // in the fee description.
        Log.d("123456qq", "getShopList: " + tradecode);
        OpcNewInfo info = new OpcNewInfo();
        info.tradecode = tradecode;
        info.onlineSign = SP.getOnlingeSign();
        compositeDisposable.add(Api.getInstance().getApiService().GGJGLB(info)
                .compose(new SimpleTransFormer<GGJGLBBean>(GGJGLBBean.class))
                .subscribeWith(new DisposableWrapper<GGJGLBBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(GGJGLBBean response) {
                        String json = new Gson().toJson(response);
                        // Splits the JSON into log lines of 1995 characters. A 4500-character
                        // string logs two full chunks inside the loop, and the remaining 510
                        // characters are logged after it.
                        while (json.length() > 1995) {
                            String logContent = json.substring(0, 1995);
                            json = json.substring(1995);
                            Log.e("ggjglb", logContent);
                        }
                        Log.e("ggjglb", json);
                        // Always true here, so the list is emptied before each response is added.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // Checked after clearing, so a null response leaves an empty list on
                        // screen.
                        if (response == null) {
                            return;
                        }
                        jiaofeimiaoshuTxt.setText("龙联盟/" + response.tradename + "界面");
                        if (response.list.size() > 0) {

                            // Defaults the price and fee type to the first tier, so a total can be
                            // computed even if the user never checks a row.
                            price = response.list.get(0).price;
                            feetype = response.list.get(0).feetype;
                            list.addAll(response.list);
                            adapter.loadMoreComplete();
                            // A page of fewer than 10 entries is treated as the last one, so
                            // load-more stops.
                            if (response.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }

                        adapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("ggjglb", "onError: " + e);
                        // Puts the adapter's load-more footer into its failed state before the
                        // list is redrawn.
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /*
     * 发广告校验
     * */
    @SuppressLint("SetTextI18n")
    private void toNext() {
        // Checks run in order, and only the first failing one is reported. Image and video slots
        // count only while visible, so hidden slots may stay empty.
        if (TextUtils.isEmpty(ggbtET.getText().toString())) {
            ToastDialog.show(this, "请填写标题");
        } else if (TextUtils.isEmpty(ggwaET.getText().toString())) {
            ToastDialog.show(this, "请填写广告文案");
        } else if (others1Img.getVisibility() == View.VISIBLE && TextUtils.isEmpty(picUrl1)) {
            ToastDialog.show(this, "请上传第1张广告图片");
        } else if (others2Img.getVisibility() == View.VISIBLE && TextUtils.isEmpty(picUrl2)) {
            ToastDialog.show(this, "请上传第2张广告图片");
        } else if (others3Img.getVisibility() == View.VISIBLE && TextUtils.isEmpty(picUrl3)) {
            ToastDialog.show(this, "请上传第3张广告图片");
        } else if (fbspImg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mVideoUrl)) {
            ToastDialog.show(this, "请上传视频");

        } else if (TextUtils.isEmpty(startTimeET.getText().toString())) {
            ToastDialog.show(this, "请选择开始日期");
        } else if (TextUtils.isEmpty(endTimeET.getText().toString())) {
            ToastDialog.show(this, "请选择结束日期");
        } else if (totalMoney <= 0) {
            ToastDialog.show(this, "请选择广告类型");

        } else {
            // The loading dialog is passed to the request's wrapper below.
            LoadingDialog dialog = LoadingDialog.show(this);
            OpcNewInfo info = new OpcNewInfo();
            info.onlineSign = SP.getOnlingeSign();
            info.userid = SP.getUserId();
            info.orgid = orgid;//企业编码
            info.title = ggbtET.getText().toString();
            info.context = ggwaET.getText().toString();
            info.vodurl = mVideoUrl;
            info.startdate = starttime;
            info.enddate = endtime;
            info.feetype = feetype;
            // price must parse as a number here, just as it must in jisuan.
            info.price = Double.parseDouble(price);
            info.totalamt = totalMoney;
            info.picurl1 = picUrl1;
            info.picurl2 = picUrl2;
            info.picurl3 = picUrl3;


            compositeDisposable.add(Api.getInstance().getApiService().FABUGG(info)
                    .compose(new SimpleTransFormer<FBGGBean>(FBGGBean.class))
                    .subscribeWith(new DisposableWrapper<FBGGBean>(dialog) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onNext(FBGGBean fbggBean) {
                            // Payment opens only when the server returns a non-empty advert id;
                            // any other response ends the flow with no message.
                            if (!(fbggBean.adverid == null || fbggBean.adverid.equals(""))) {
                                advid = fbggBean.adverid;
                                // The charged amount comes from the server's totalamt text, which
                                // must parse as a number.
                                realPayMoney = Double.parseDouble(fbggBean.totalamt);
                                showPayDialog();
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.d("faburiji", "onError: " + e);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    }));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_left, R.id.startTimeET, R.id.endTimeET, R.id.others1Img, R.id.others2Img, R.id.others3Img, R.id.fbspImg, R.id.addImg, R.id.quanxainImg, R.id.glrjTxt, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.startTimeET:
                // Start-time picker showing year through second.
                @SuppressLint("ResourceType") TimePickerView pvTime1 = new TimePickerBuilder(FBGGActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Date currentTime = new Date();
                        // A moment already past is rejected, and the previous start is kept.
                        if (currentTime.after(date)) {
                            ToastDialog.show(FBGGActivity.this, "请选择正确的发布时间");
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.getDefault());
                            // Both formats come from the same date: one is sent with the advert
                            // and the other is displayed.
                            starttime = sdf.format(date);
                            starttime2 = sdf2.format(date);
                            startData = date;
                            startTimeET.setText(starttime2);
                            // Clearing the end forces the end rule to be checked again against the
                            // new start.
                            endTimeET.setText("");
                            // The encoded text replaces the display text only in the field; the
                            // view already shows the plain text.
                            starttime2 = Uri.encode(starttime2, "utf-8");
                        }
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();//时间选择器
                pvTime1.show();
                break;
            case R.id.endTimeET:
                // The end picker needs a start, because the 15-day rule is measured from
                // startData.
                if (!TextUtils.isEmpty(startTimeET.getText())) {
                    @SuppressLint("ResourceType") TimePickerView pvTime = new TimePickerBuilder(FBGGActivity.this, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.getDefault());
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(startData);
                            // Threshold is the start plus 15 calendar days at the same time of
                            // day.
                            instance.add(Calendar.DATE, 15);
                            Date time = instance.getTime();


                            // The end must be strictly later than the threshold; equal or earlier
                            // gives the same message below.
                            if (date.compareTo(time) > 0) {
                                // Picking a new start later clears the end date, so this branch
                                // must run again before the advert can be sent.
                                endtime = sdf.format(date);
                                endtime2 = sdf2.format(date);
                                endTimeET.setText(endtime2);
                                endtime2 = Uri.encode(endtime2, "utf-8");
                                // Integer division truncates. An end 15 days and 1 second after
                                // the start gives 15, and one 15 days 23 hours after gives 15 as
                                // well, so the smallest count that can pass is 15.
                                long day = (date.getTime() - startData.getTime()) / (24 * 60 * 60 * 1000);
                                shichang = day + "";
                                fbscTxt.setText(shichang + "天");
                                syscTxt.setText(shichang + "天");
                                // A tier may not be chosen yet; the total is then computed when a
                                // row is checked.
                                if (price != null && !price.equals("")) {
                                    jisuan();
                                }
                            } else if (date.compareTo(time) < 0) {
                                ToastDialog.show(FBGGActivity.this, "结束时间必须大于15天");
                            } else if (date.compareTo(time) == 0) {
                                ToastDialog.show(FBGGActivity.this, "结束时间必须大于15天");
                            }

                        }
                    }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                            .setLabel("年", "月", "日", "时", "分", "秒")
                            .build();//时间选择器
                    pvTime.show();
                } else {
                    Toast.makeText(FBGGActivity.this, "请先选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fbspImg:
                // Set before the limit check, so whichever video path follows, its upload lands in
                // the video slot.
                qufen = 4;
                LoadingDialog loadingDialog = LoadingDialog.show(this);
                compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                        .compose(new SimpleTransFormer<VodLimitBean>(VodLimitBean.class))
                        .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {

                            @Override
                            public void onNext(VodLimitBean vodLimitBean) {
                                Log.d("shipin123", "onNext: 录制标志：" + vodLimitBean.vodLimitFlag);
                                // A flag of 0 means no more recording is allowed, and the dialog
                                // shows the user's and the star-level video and image counts.
                                // Otherwise the bean is kept for its limitTime, and the user picks
                                // recording or the album.
                                if (vodLimitBean.vodLimitFlag == 0) {
                                    CustomDialog.showStarLimit(FBGGActivity.this, vodLimitBean.userVodCount, vodLimitBean.userImageCount, vodLimitBean.starVodCount, vodLimitBean.starImageCount);
                                } else {
                                    s = vodLimitBean;
                                    CustomDialog.showAddVideocdy(FBGGActivity.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toRecord();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toVideoAlbum();
                                        }
                                    });
                                }
                            }


                        }));
                break;
            case R.id.quanxainImg:
                // The tag marker, not the drawable, records the toggle state.
                if (quanxainImg.getTag().equals("2131559161")) {
                    quanxainImg.setBackground(getResources().getDrawable(R.mipmap.newbg));
                    quanxainImg.setTag("2131559160");
                    // Hiding the video slot also drops any uploaded video URL, so toNext no longer
                    // asks for one and the advert is sent with an empty video URL.
                    fbspImg.setVisibility(View.GONE);
                    mVideoUrl = "";
                } else {
                    quanxainImg.setBackground(getResources().getDrawable(R.mipmap.newcs));
                    quanxainImg.setTag("2131559161");
                    // Showing the slot again does not restore the earlier URL, so a new video must
                    // be uploaded.
                    fbspImg.setVisibility(View.VISIBLE);
                }


                break;
            case R.id.addImg:
                // Each image slot counts as filled only once fileUpload has set its marker tag.
                // Each tap reveals at most the next slot, and only when the one before it is
                // filled. For example, with slot 1 filled and slot 2 visible but empty, the tap
                // shows the slot 2 prompt, hides slot 3 and keeps slot 2 visible.
                if (others1Img.getVisibility() == View.VISIBLE && others1Img.getTag(R.id.imageid) != null && others1Img.getTag(R.id.imageid).equals("o1image")) {
                    if (others2Img.getVisibility() == View.VISIBLE && others2Img.getTag(R.id.imageid) != null && others2Img.getTag(R.id.imageid).equals("o2image")) {
                        if (others3Img.getVisibility() == View.VISIBLE && others3Img.getTag(R.id.imageid) != null && others3Img.getTag(R.id.imageid).equals("o3image")) {
                            Toast.makeText(FBGGActivity.this, "最多上传3张广告图片", Toast.LENGTH_SHORT).show();
                        } else if (others3Img.getVisibility() == View.VISIBLE) {
                            Toast.makeText(FBGGActivity.this, "请上传第3张广告图片", Toast.LENGTH_SHORT).show();
                        }
                        // Reached for the "at most 3" case too; slot 3 is already visible then, so
                        // nothing changes.
                        others3Img.setVisibility(View.VISIBLE);
                    } else {
                        if (others2Img.getVisibility() == View.VISIBLE) {
                            Toast.makeText(FBGGActivity.this, "请上传第2张广告图片", Toast.LENGTH_SHORT).show();

                        }
                        others3Img.setVisibility(View.GONE);
                    }
                    others2Img.setVisibility(View.VISIBLE);
                } else {
                    if (others1Img.getVisibility() == View.VISIBLE) {
                        Toast.makeText(FBGGActivity.this, "请上传第1张广告图片", Toast.LENGTH_SHORT).show();
                    }
                    // With slot 1 unfilled, slot 2 is hidden, so later slots never appear ahead of
                    // it.
                    others2Img.setVisibility(View.GONE);
                }
                break;
            case R.id.others1Img:
                // Records the target slot before the popup opens; the popup's result comes back
                // through onSuccess, which uploads into this slot.
                qufen = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Needs both storage and camera permission; otherwise only a message is shown and
                // the popup stays closed.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    // The container is shown as the popup's anchor and backdrop; each popup
                    // callback hides it again.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(FBGGActivity.this, "请赋予权限");

                }
                break;
            case R.id.others2Img:
                qufen = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(FBGGActivity.this, "请赋予权限");

                }
                break;
            case R.id.others3Img:
                qufen = 3;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(FBGGActivity.this, "请赋予权限");

                }
                break;
            case R.id.glrjTxt:
                // Opens CXGGLBActivity with no extras and no result expected.
                startActivity(new Intent(FBGGActivity.this, CXGGLBActivity.class));
                break;
            case R.id.btn_next:
                toNext();
                break;
            default:
                break;
        }
    }


    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        // Compressed copies are written to the app cache directory.
        String targetDir = FBGGActivity.this.getCacheDir().getAbsolutePath();

        Luban.with(FBGGActivity.this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                        // This dialog is stored in uploadDialog so that fileUpload's wrapper
                        // receives it.
                        uploadDialog = LoadingDialog.show(FBGGActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d("wenjian", "变更前: file:" + file);

                        Log.d("wenjian", "变更后: file:" + file);
                        // Uploads the compressed copy, not the file the popup returned.
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original is decoded at RGB_565, re-encoded as
                        // JPEG at quality 75 over the same file, and uploaded anyway. A file that
                        // cannot be decoded is uploaded as it is.
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;
                        String path = file.getPath();
                        Bitmap bitmap1 = BitmapFactory.decodeFile(path, opts);
                        if (bitmap1 == null) {
                            fileUpload(file);
                            return;
                        }
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e1) {
                            // A write failure is only printed; the file is still uploaded below in
                            // whatever state it is in.
                            e1.printStackTrace();
                        }
                        // Frees the decoded pixels before the upload starts.
                        bitmap1.recycle();
                        Log.d("wenjian", "onError: file:" + file);
                        fileUpload(file);
                    }
                }).launch();
    }

    @Override
    public void cancel() {
        // The user closed the popup without a choice, so only the backdrop is hidden and qufen
        // keeps its value.
        container.setVisibility(View.GONE);
    }

    /*
     * 上传图片或视频
     * */
    private void fileUpload(File file) {
        Log.d("shipin123", "进入了: file:" + file);

        // The file is sent as a form part named "file"; the orgid field carries the user id, and
        // fileName is empty.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // Routed by qufen when the response arrives, not when the upload began, so
                        // tapping another slot in between sends the URL to the newer slot.
                        if (qufen == 1) {
                            Log.d("shipin123", "传到others1了" + s);
                            picUrl1 = s;

                            Log.d("shipin123", "设置前tag: " + others1Img.getTag(R.id.imageid));
                            // This marker is what the addImg case checks to decide that slot 1 is
                            // filled and slot 2 may be shown.
                            others1Img.setTag(R.id.imageid, "o1image");
                            if (others1Img.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(FBGGActivity.this, picUrl1, others1Img);
                            }
                            Log.d("shipin123", "设置后tag: " + others1Img.getTag(R.id.imageid));

                        } else if (qufen == 2) {
                            picUrl2 = s;
                            others2Img.setTag(R.id.imageid, "o2image");
                            if (others2Img.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(FBGGActivity.this, picUrl2, others2Img);
                            }
                        } else if (qufen == 3) {
                            picUrl3 = s;
                            others3Img.setTag(R.id.imageid, "o3image");
                            if (others3Img.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(FBGGActivity.this, picUrl3, others3Img);
                            }
                        } else if (qufen == 4) {
                            // The video URL becomes required by toNext only while the video slot
                            // is visible.
                            mVideoUrl = s;
                            Log.d("shipin123", "保存地址mVideoUrl: " + s);
                            // The returned URL is loaded into the video slot as its preview.
                            GlideUtils.loadImageView(FBGGActivity.this, s, fbspImg);

                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the image popup is open, the result belongs to its camera or gallery request, so
        // it is forwarded there and the video branches are skipped.
        if (container.getVisibility() == View.VISIBLE && uploadImagePopupWindow != null && uploadImagePopupWindow.isShowing()) {
            Log.d("shipin123", " if container:：");
            container.setVisibility(View.GONE);
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            Log.d("shipin123", " else container:：");

            if (resultCode == RESULT_OK) {
                // Request code 1 comes from toVideoAlbum. The picked video is sent for cropping
                // with the saved limitTime, and the source path is also used as the output path.
                if (requestCode == 1) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    File file = FileUtils.getFile(this, uri);

                    Log.d("shipin123", "进入视频TCVideoCutActivity");
                    TCVideoCutActivity.startVideoCropForResult22(this, file.getAbsolutePath(), file.getAbsolutePath(), s.limitTime);
                    return;
                } else if (requestCode == 2) {
                    // Reads the "path" extra and opens the publish screen with it, passing 36.
                    String coverPath = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + coverPath);
                    TCVideoPublishActivity_xpt.startForResult(this, coverPath, p == 2, false, 36);
                    return;
                } else if (requestCode == 22) {
                    // Request codes 22 and 66 both return a file path that is uploaded directly.
                    // The dialog is created here because no compression step runs to create it.
                    String coverPath = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 22路径路径：" + coverPath);
                    File file = new File(coverPath);
                    uploadDialog = LoadingDialog.show(FBGGActivity.this, "上传中");
                    fileUpload(file);
                    return;
                } else if (requestCode == 66) {
                    String coverPath = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 66路径路径：" + coverPath);
                    File file = new File(coverPath);
                    uploadDialog = LoadingDialog.show(FBGGActivity.this, "上传中");
                    fileUpload(file);
                    return;
                }
            }

        }
        // Reached only when no branch above returned, including every result that was not
        // RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /*
     * 启动录制视频页面
     * */
    private void toRecord() {
        //这里需要录制视频跳转的页面

        Log.d("shipin123", "toRecord: 录制视频跳转到TCVideoRecordActivity2：");
        // Passes the saved limitTime to the recorder; the result comes back as request code 66.
        TCVideoRecordActivity2.startRecord66(FBGGActivity.this, p == 2, s.limitTime, false);

    }

    private void toVideoAlbum() {
        //这里需要跳转到视频相册

        Log.d("shipin123", "onNext: 选择视频：");
        // Opens any app that can supply openable video content; the pick returns as request code
        // 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);

    }

    /**
     * 展示支付Diaog
     */
    private void showPayDialog() {
        // The amount is shown with two decimals, so 50.0 appears as "50.00". The first button only
        // closes the dialog. The second starts payment. The third callback stores the channel
        // picked in the dialog.
        payDialog = CustomDialog.PayDialog(FBGGActivity.this, new DecimalFormat("0.00").format(realPayMoney), v -> payDialog.dismiss(),
                v -> {
                    Log.d("youzenyang", "showPayDialog: ");
                    // For channel 2, payment starts only if the required app is found on the
                    // device; other channels go straight to the fee request.
                    if (payStely == 2) {
                        if (isWeixinAvilible(FBGGActivity.this)) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(FBGGActivity.this, "当前设备没有安装微信客户端");
                        }
                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }
                }, payStely -> FBGGActivity.this.payStely = payStely);

    }

    /**
     * Scans every installed package for the hard-coded package name and returns true on the first
     * match.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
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
     * 购买服务费
     */
    private void buyServiceFee() {
        LoadingDialog mDialog = LoadingDialog.show(FBGGActivity.this);
        // Sends the advert id, the server's amount, the fixed "8", buyType and the chosen channel.
        // The string returned is the payment order handed to PayUtils.
        compositeDisposable.add(Api.getInstance().buyServiceFee(advid, realPayMoney, "8", buyType, payStely)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(mDialog) {
                    @Override
                    public void onNext(String s) {
                        // Only channels 0 and 2 are handled; any other value receives the order
                        // and does nothing with it.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(FBGGActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        // Result status "9000" counts as paid: the screen reports
                                        // success to its caller and closes.
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            setResult(RESULT_OK);
                                            Log.d("huiyuan", "aliPay: ");
                                            Toast.makeText(FBGGActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(FBGGActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        // Result status "0" counts as paid; the result is set and
                                        // success is shown, but the screen stays open.
                                        if (TextUtils.equals(resultStatus, "0")) {
                                            setResult(RESULT_OK);
                                            Log.d("huiyuan", "weixinPay: ");
                                            Toast.makeText(FBGGActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                });
                                break;
                        }
                    }
                }));
    }


}
