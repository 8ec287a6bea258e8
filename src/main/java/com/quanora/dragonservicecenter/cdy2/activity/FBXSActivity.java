/*
 * Runs the screen that publishes a goods listing. The form holds a name, a generated goods number,
 * a two-level category picked from server data, a description of up to 300 characters, up to three
 * images, one video, and a growing list of SKU rows, each with an image, an attribute, a sale
 * price, a base price and a stock count. The platform margin percent and the upload mode (whoCode)
 * decide which price the user types and which one a text watcher computes. Every image or video
 * goes through a multipart upload, and the returned URL is stored in the slot picked by qufen.
 * Publishing checks the margin, collects the valid rows with getDataList, and then toNext
 * validates the form and posts it.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.cdy2.TCVideoRecordActivity2;
import com.quanora.dragonservicecenter.cdy2.bean.Beanthree;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.cdy2.bean.OneBean;
import com.quanora.dragonservicecenter.cdy2.bean.TwoBean;
import com.quanora.dragonservicecenter.cdy2.bean.YCSYBean;
import com.quanora.dragonservicecenter.cdy2.util.GlobalLayoutListener;
import com.quanora.dragonservicecenter.cdy2.util.OnKeyboardChangedListener;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideUtils;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布销售
 */
public class FBXSActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener, OnKeyboardChangedListener {

    /**
     * Shows the chosen category as "first/second". When an edit result arrives with request code
     * 100, it shows the label mapped from bussicode instead.
     */
    @BindView(R.id.tv_reference)
    TextView tv_reference;

    @BindView(R.id.et_real_Name)//商品名称
    EditText et_real_Name;

    /**
     * Holds the generated goods number written in onCreate. It is bound as a TextView, so the only
     * other writer is the edit result with request code 100.
     */
    @BindView(R.id.et_phone)//商品编号
    TextView et_phone;

    /**
     * Margin percent, which defaults to "30". Its watcher in init debounces changes into delayRun.
     * Its text is also read directly by toNext and by every price watcher.
     */
    @BindView(R.id.et_ptml)//平台毛利
    EditText et_ptml;
    @BindView(R.id.et_ptml4)//配送费用
    EditText et_ptml4;
    /**
     * Free-shipping threshold. toNext parses it with Double.parseDouble into freightSingle after
     * checking only that it is not empty.
     */
    @BindView(R.id.et_ptml2)//包邮低价
    EditText et_ptml2;


    /**
     * Tapping it opens showPop, which switches between base-price and sale-price upload.
     */
    @BindView(R.id.container_reference23)
    RelativeLayout container_reference23;
    @BindView(R.id.tv_reference3)
    TextView tv_reference3;//上传底价
    /**
     * Anchor view; showPop drops its mode popup directly below it.
     */
    @BindView(R.id.iv_13)
    ImageView iv_13;
    @BindView(R.id.llMx)
    LinearLayout llMx;

    @BindView(R.id.et_hymc)
    EditText et_hymc;
    @BindView(R.id.et_gybh)
    EditText et_gybh;
    /**
     * Hidden until a video URL is known, either from an upload with qufen 4 or from edit data.
     */
    @BindView(R.id.bgbfImg)
    ImageView bgbfImg;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    /**
     * Tapping it runs addViewItem, which appends a new SKU row only after every existing row
     * passes validation.
     */
    @BindView(R.id.rel_add)
    RelativeLayout rel_add;

    /**
     * Backdrop made visible while the image picker popup is showing. onSuccess, cancel,
     * onSDCardNotFound, both upload methods and the popup branch of onActivityResult hide it
     * again.
     */
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Parent of the SKU rows inflated from item_addsku. A row's child index is its row number, and
     * map stores that row's image URL under the same number as a string.
     */
    @BindView(R.id.ll_vip_num_container)
    LinearLayout ll_vip_num_container;

    /**
     * Created lazily by the first image or SKU-image tap and then reused. This activity is
     * registered as its listener, so onSuccess and cancel receive its results.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Only set from edit data (request code 100), where it picks the label shown in tv_reference.
     */
    private String mBussicode = "";//分类编号，判断用
    /**
     * "0" makes the base-price field editable and computes the sale price from it. "1" does the
     * reverse. toNext sends the value as priceFlag.
     */
    private String whoCode = "0";//0是供货价  1是销售价
    private String firtypecode = "";//一级分类code
    private String firtypename = "";//一级分类名称
    private String sectypecode = "";//二级分类code
    private String sectypename = "";//二级分类名称
    /**
     * These three come from the launching intent. goodsorgid is sent as the supplier id and passed
     * on to the goods-management screen.
     */
    String bianhao = "";
    String realName = "";
    String goodsorgid = "";
    /**
     * Added to the description length when the character counter is drawn.
     */
    private int num = 0;
    public int mMaxNum = 300;//最多输入的字数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The restore must follow super.onCreate and come before any tap can reach toRecord or the
        // crop step, because both read vodLimit.limitTime.
        super.onCreate(savedInstanceState);
        // The limits are not kept when the activity is recreated, so limitTime is restored here.
        if (savedInstanceState != null && savedInstanceState.containsKey("limitTime")) {
            vodLimit = new VodLimitBean();
            vodLimit.limitTime = savedInstanceState.getInt("limitTime");
        }
        // ButterKnife.bind has to run right after setContentView. Every @BindView field used below
        // is null until then.
        setContentView(R.layout.activity_fbxs);
        ButterKnife.bind(this);
        tv_reference3.setText("底价上传");
        // Seeds the margin at 30 and copies it into editExpressStr, so the publish check sees a
        // value before the user types. init runs later, so this setText does not start the
        // debounce.
        et_ptml.setText("30");
        editExpressStr = et_ptml.getText().toString().trim();
        // Inflates the first SKU row against the container for its layout params without attaching
        // it. It is added further down once the goods number exists.
        View view = LayoutInflater.from(this).inflate(R.layout.item_addsku, ll_vip_num_container, false);
        // Appends 12 random digits to strRand. For example, the digits 3,0,7,... give a
        // 12-character string. The goods number is that string plus "1", so 13 characters, and the
        // same value becomes goodsid in toNext.
        for (int i = 0; i < 12; i++) {
            strRand = strRand + String.valueOf((int) (Math.random() * 10));//strRand表示商品编号
        }
        et_phone.setText(strRand + "1");
        // The first row has to be in the container before sortViewItem runs, because that method
        // wires the rows it finds there.
        ll_vip_num_container.addView(view);
        Intent intent = getIntent();
        if (intent != null) {
            bianhao = intent.getStringExtra("dpbh");
            realName = intent.getStringExtra("realname");
            goodsorgid = intent.getStringExtra("goodsorgid");
            Log.d("liebiao", "onCreate: " + bianhao + realName);
            // Fills the member name and supplier number fields from the same intent extras that
            // were just stored.
            et_hymc.setText(realName);
            et_gybh.setText(bianhao);//供应商编号
        }
        // Wires the first row for the default whoCode "0": the base price is editable and the sale
        // price is computed from it.
        sortViewItem();
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Forwards keyboard show/hide changes to onChange.
        mrrRoot.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(mrrRoot, this));
        // Registered last, so the setText("30") above does not trigger either watcher.
        init();

    }

    /**
     * 删除字符串中的指定字符
     *
     * @param orignal
     * @param ch
     * @return String
     */
    public static String deleteString2(String orignal, char ch) {
        // 创建一个字符串缓冲区
        StringBuffer buffer = new StringBuffer("");
        // 循环遍历字符串
        for (int i = 0; i < orignal.length(); i++) {
            // charAt: 用于获取指定位置的字符，位置从0开始计算
            // 如果从字符串中获取的字符不等于需要删除的,
            if (orignal.charAt(i) != ch) {
                // append: 追加
                buffer.append(orignal.charAt(i));
            }
        }
        // Keeps every character except ch, in order. For example, deleteString2("1,2,3", ',')
        // returns "123". Calling length() on a null input throws a NullPointerException.
        return buffer.toString();
    }

    /* 商品描述 */
    @BindView(R.id.publish_ed_desc)
    EditText mPublishEdDesc;

    /*输入字符显示 */
    @BindView(R.id.publish_text_num)
    TextView mPublishTextNum;

    /*内容*/
    @BindView(R.id.rr_root)
    RelativeLayout mrrRoot;

    /**
     * Installs two watchers. One keeps the description counter and its 300-character cap. The
     * other debounces margin edits into delayRun, which validates the margin and rebuilds the
     * price fields.
     */
    public void init() {
        mPublishEdDesc.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // For example, 12 typed characters with num at 0 show "12/300".
                int textCount = num + s.length();
                mPublishTextNum.setText(textCount + "/300");
                //设置光标在最后
                selectionStart = mPublishEdDesc.getSelectionStart();
                selectionEnd = mPublishEdDesc.getSelectionEnd();
                // When the text grows past mMaxNum, the code removes the characters from just
                // before the selection start to the selection end. That is the character just
                // typed when the cursor sits after it. setText then fires this watcher again, at a
                // length that no longer exceeds the cap.
                if (wordNum.length() > mMaxNum) {
                    //删掉多余的文字
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    mPublishEdDesc.setText(s);
                    mPublishEdDesc.setSelection(tempSelection);
                    ToastDialog.show(FBXSActivity.this,"最多输入300字");
                }

            }
        });

        et_ptml.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(final Editable s) {
                // Keeps editExpressStr current, since delayRun, the publish check and every price
                // watcher read it instead of the field.
                editExpressStr = s.toString().trim();
                // Debounce: each edit cancels the pending delayRun and schedules a new one. Only
                // the last edit is validated: 1 second after typing stops, or 2 seconds after the
                // field is emptied.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                if (s.length() > 0) {
                    handler.postDelayed(delayRun, 1000);
                    Log.d("jiayouzhongguo", "afterTextChanged: 1000");
                } else {
                    handler.postDelayed(delayRun, 2000);
                    Log.d("jiayouzhongguo", "afterTextChanged: 2000");
                }
            }
        });
    }

    /**
     * 选择上传类型：底价上传 / 售价上传
     */
    private PopupWindow mPopupWindow;

    /**
     * Builds a new popup on every call with two choices. Each choice updates the label, sets
     * whoCode, and calls sortViewItem2, which clears all row prices and rewires which price field
     * is typed.
     */
    private void showPop() {
        mPopupWindow = new PopupWindow(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_home_lpt2, null);
        mPopupWindow.setContentView(popView);
        TextView textView5 = (TextView) mPopupWindow.getContentView().findViewById(R.id.zsTxt);
        TextView textView6 = (TextView) mPopupWindow.getContentView().findViewById(R.id.swTxt);
        TextView textView123 = (TextView) mPopupWindow.getContentView().findViewById(R.id.home_popup_tgy);
        textView5.setOnClickListener(v -> {
            tv_reference3.setText("底价上传");
            whoCode = "0";
            Log.d("whocode", "点击了底价上传:whocode: " + whoCode);//0是供货价
            sortViewItem2();
            mPopupWindow.dismiss();
        });
        textView6.setOnClickListener((v -> {
            tv_reference3.setText("售价上传");
            whoCode = "1";
            Log.d("whocode", "点击了售价上传:whocode: " + whoCode);
            sortViewItem2();
            mPopupWindow.dismiss();
        }));
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Transparent background, together with the outside-touchable and focusable flags, so a
        // tap outside closes the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(iv_13, 0, 0);
    }

    /**
     * 下一步
     */
    private void toNext() {
        // The checks run in order and stop at the first failure with a toast: name, category,
        // number, description, first image, free-shipping threshold, delivery fee, upload type,
        // margin.
        String realName = et_real_Name.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastDialog.show(this, "请填写商品名称");
            return;
        }
        if (TextUtils.isEmpty(firtypecode)) {
            ToastDialog.show(this, "请选择分类");
            return;
        }
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastDialog.show(this, "请填写商品编号");
            return;
        }
        String edDesc = mPublishEdDesc.getText().toString();
        if (TextUtils.isEmpty(edDesc)) {
            ToastDialog.show(this, "请输入商品描述");
            return;
        }
        /*首图*/
        if (TextUtils.isEmpty(yyzz)) {
            ToastDialog.show(this, "请上传至少一张图片");
            return;
        }
        /*包邮低价*/
        String bybaoyoudijia = et_ptml2.getText().toString().trim();
        if (TextUtils.isEmpty(bybaoyoudijia)) {
            ToastDialog.show(this, "请设置包邮低价");
            return;
        }

        String et_ptml4s = et_ptml4.getText().toString().trim();
        if (TextUtils.isEmpty(et_ptml4s)) {
            ToastDialog.show(this, "请设置配送费");
            return;
        }
        String tv_reference3s = tv_reference3.getText().toString().trim();
        if (TextUtils.isEmpty(tv_reference3s)) {
            ToastDialog.show(this, "请设置商品上传类型");
            return;
        }
        String maolillllmple = et_ptml.getText().toString().trim();
        if (TextUtils.isEmpty(maolillllmple)) {
            ToastDialog.show(this, "请输入平台毛利率");
            return;
        }
        // The loading dialog is handed to the request wrapper below.
        LoadingDialog dialog = LoadingDialog.show(this);
        YCSYBean kmBean = new YCSYBean();
        kmBean.onlineSign = SP.getOnlingeSign();//签名access token

        // Each builder collects one SKU column across the rows in beanList, in row order.
        StringBuilder skuName = new StringBuilder("");//SKU名称
        StringBuilder skuPicurl = new StringBuilder("");//SKU地址
        StringBuilder skuPrice = new StringBuilder("");//SKU价格
        StringBuilder skuId = new StringBuilder("");//SKU排序
        StringBuilder dJSkuPrice = new StringBuilder("");//底价排序
        StringBuilder skuInventory = new StringBuilder("");//库存
        // A single row is sent without separators. With two or more rows every value is followed
        // by a comma, so the names "red" and "blue" become "red,blue,".
        if (beanList.size() == 1) {
            //如果只有一组就传数据就直接拼接
            skuName.append(beanList.get(0).ss);
            skuPicurl.append(beanList.get(0).imageurl);
            skuPrice.append(beanList.get(0).snums);
            skuId.append(beanList.get(0).index);
            dJSkuPrice.append(beanList.get(0).dijia);
            skuInventory.append(beanList.get(0).kucun);
            Log.d("whocode", "onClick: list.size()==1");
        } else if (beanList.size() > 1) {
            //如果size大于1 就遍历  加标记,
            Log.d("whocode", "onClick: list.size()>1");
            for (int i = 0; i < beanList.size(); i++) {
                skuName.append(beanList.get(i).ss).append(",");//SKU名称，参数描述
                skuPicurl.append(beanList.get(i).imageurl).append(",");//SKU地址
                skuPrice.append(beanList.get(i).snums).append(",");//SKU价格
                skuId.append(beanList.get(i).index).append(",");//SKU随机号
                dJSkuPrice.append(beanList.get(i).dijia).append(",");//底价
                skuInventory.append(beanList.get(i).kucun).append(",");//库存
            }
        }

        kmBean.spVideo = mVideoUrl;//视频地址
        kmBean.photo1 = yyzz;//首张图片
        kmBean.photo2 = yyzz2;//第二张图片
        kmBean.photo3 = yyzz3;//第三张图片

        /*品牌分类编号*/
        kmBean.firtypecode = firtypecode;//一级分类ID
        kmBean.firtypename = firtypename;//一级分类名称
        kmBean.sectypecode = sectypecode;//二级分类ID
        kmBean.sectypename = sectypename;//二级分类名称

        kmBean.goodsname = et_real_Name.getText().toString();//商品名称
        kmBean.goodsno = et_phone.getText().toString();//商品编号
        kmBean.remark = mPublishEdDesc.getText().toString();//商品描述
        kmBean.goodsorgid = goodsorgid;//供应商ID


        kmBean.skuName = skuName.toString();//规格1
        kmBean.skuPicurl = skuPicurl.toString();//规格1对应的图片地址
        kmBean.skuPrice = skuPrice.toString();//规格1的价格
        kmBean.skuId = skuId.toString();//skuId
        kmBean.dJSkuPrice = dJSkuPrice.toString();//底价排序值
        kmBean.skuInventory = skuInventory.toString();//库存

        // Both amounts are parsed as yuan. Only emptiness was checked above.
        kmBean.freightSingle = Double.parseDouble(et_ptml2.getText().toString());//包邮低价（元）
        kmBean.goodsfreight = Double.parseDouble(et_ptml4.getText().toString());//配送费用（元）


        kmBean.priceFlag = whoCode;//价格标志（1:售价；0:供货价）
        // The goods id reuses the generated number shown in et_phone at startup.
        kmBean.goodsid = strRand + "1";
        /*平台毛利率*/
        kmBean.profitrate = Double.parseDouble(et_ptml.getText().toString()) / 100;


        // xiugaibiaozhi becomes "1" only after an edit result with request code 100. In that state
        // the method validates and builds kmBean but posts nothing.
        if (!xiugaibiaozhi.equals("1")) {
            Log.d("whocode", "toNext: 一级code：" + kmBean.firtypecode + "--一级分类：" + kmBean.firtypename + "--二级分类：" + kmBean.sectypename + "--二级code:" + kmBean.sectypecode + "--商品名称：" + kmBean.goodsname + "--商品编号:" + kmBean.goodsno + "--商品描述：" + kmBean.remark + "--机构ID:" + kmBean.goodsorgid + "--skuName：" + kmBean.skuName + "--skuPicurl:" + kmBean.skuPicurl + "--skuPrice：" + kmBean.skuPrice + "--平台毛利率N%:" + kmBean.profitrate + "--视频地址：" + kmBean.spVideo + "--第一张图片:" + kmBean.photo1 + "--第二张图片:" + kmBean.photo2 + "--第三张图片:" + kmBean.photo3 + "--SKU随机数:" + kmBean.skuId + "--商品id:" + kmBean.goodsid);
            String kmStr = (new Gson()).toJson(kmBean);//数据源
            // Writes the JSON to the log in pieces of 1994 characters. For example, 5000
            // characters are logged as 1994, 1994 and 1012.
            while (kmStr.length() > 1994) {
                Log.e("whocode", kmStr.substring(0, 1994));
                kmStr = kmStr.substring(1994);
            }
            Log.e("whocode", kmStr);
            compositeDisposable.add(Api.getInstance().addGoodsCdy(kmBean).compose
                    (new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog) {
                @Override
                public void onNext(String list) {
                    // On success the SKU builders are cleared, a toast confirms the publish, and
                    // the activity finishes.
                    skuName.setLength(0);
                    skuPicurl.setLength(0);
                    skuPrice.setLength(0);
                    Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                    FBXSActivity.this.finish();
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("whocode", "onError: " + e);
                    super.onError(e);
                }
            }));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.container_reference2, R.id.btn_next
            , R.id.container_reference23, R.id.iv_business_license,
            R.id.iv_business_license2, R.id.iv_business_license3, R.id.iv_business_license4
            , R.id.tishiImg, R.id.rel_add, R.id.tv_title2
    })

    public void onViewClicked(View view) {//销售
        // One handler for every bound click. Each case either navigates, opens a picker, or sets
        // qufen and urlType before opening the image popup, so the later upload knows which slot
        // to fill.
        int stateid = view.getId();
        switch (stateid) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tishiImg://弹窗提示
                CustomDialog.showCdyDialog2(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.container_reference2://商品分类
                getErJiList();
                break;
            case R.id.container_reference23://底价上传
                showPop();
                break;
            case R.id.btn_next://立即发布
                Log.d("xiaoshow", "点击发布按钮！");
                // Gate on publish: the margin must be present and between 5 and 100 inclusive. For
                // example, 4.5 is rejected and 5 passes. The same bounds apply in delayRun and in
                // the price watchers.
                if (editExpressStr == null || editExpressStr.equals("")) {
                    Toast.makeText(this, "请输入平台毛利率", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.parseDouble(editExpressStr) < 5) {
                    Log.d("xiaoshow", " < 5！");
                    Toast.makeText(this, "平台毛利小于5%将不能发布!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.parseDouble(editExpressStr) > 100) {
                    Log.d("xiaoshow", "> 100！");
                    Toast.makeText(this, "平台毛利不能大于100%将不能发布!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("xiaoshow", "toNext！");
                // beanList is rebuilt from the rows on every publish. When no row qualifies,
                // toNext is not called.
                beanList = getDataList();
                if (beanList.size() > 0) {
                    toNext();
                } else {
                    ToastDialog.show(this, "请设置SKU属性");
                }
                break;//下一步

            case R.id.rel_add://添加规格
                // Adding a row requires margin text, because the new row's watcher computes prices
                // from it.
                if (et_ptml.getText().toString() == null || et_ptml.getText().toString().equals("")) {
                    Toast.makeText(FBXSActivity.this, "请设置平台毛利率", Toast.LENGTH_SHORT).show();
                    return;
                }
                addViewItem();
                break;

            //上传视频
            case R.id.iv_business_license4://上传视频
                // qufen 4 makes a later upload result store the video URL.
                qufen = 4;
                LoadingDialog dialog = LoadingDialog.show(this);
                // Asks the server for the video limits. A flag of 0 shows a dialog with the user
                // and star counts. Any other value stores the bean in vodLimit, which supplies
                // limitTime to recording and cropping, and then offers the record and pick
                // choices.
                compositeDisposable.add(Api.getInstance().getApiService().starVodLimit
                        (new RequestBean()).compose(new SimpleTransFormer<>(VodLimitBean.class)).subscribeWith
                        (new DisposableWrapper<VodLimitBean>(dialog) {
                            @Override
                            public void onNext(VodLimitBean bean) {
                                Log.d("shipin123", "onNext: 录制标志：" + bean.vodLimitFlag);
                                if (bean.vodLimitFlag == 0) {// 不能上传
                                    CustomDialog.showStarLimit(FBXSActivity.this,
                                            bean.userVodCount, bean.userImageCount,
                                            bean.starVodCount, bean.starImageCount);
                                } else {//能上传
                                    vodLimit = bean;
                                    CustomDialog.showAddVideocdy(FBXSActivity.this, new View.OnClickListener() {// 录制视频
                                        @Override
                                        public void onClick(View v) {
                                            toRecord();
                                        }
                                    }, new View.OnClickListener() {// 选择视频
                                        @Override
                                        public void onClick(View v) {
                                            toVideoAlbum(); // 选择视频
                                        }
                                    });
                                }
                            }
                        }));
                break;
            //首图
            case R.id.iv_business_license:
                // qufen 0 targets the first image. The second and third slots below use 1 and 2,
                // and fileUpload reads the value when the URL comes back.
                this.urlType = 3;
                qufen = 0;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(FBXSActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(FBXSActivity.this);
                }
                // Storage and camera permission must both be granted before the container backdrop
                // and the popup are shown. Otherwise the code only shows a toast.
                if (PermissionUtil.checkSDCardPermission(FBXSActivity.this)
                        && PermissionUtil.checkCameraPermission(FBXSActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(FBXSActivity.this, "请赋予权限");
                }
                break;
            case R.id.iv_business_license2:
                this.urlType = 3;
                qufen = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(FBXSActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(FBXSActivity.this);
                }
                if (PermissionUtil.checkSDCardPermission(FBXSActivity.this)
                        && PermissionUtil.checkCameraPermission(FBXSActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);

                } else {
                    ToastDialog.show(FBXSActivity.this, "请赋予权限");


                }
                break;
            case R.id.iv_business_license3:
                this.urlType = 3;
                qufen = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(FBXSActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(FBXSActivity.this);
                }
                if (PermissionUtil.checkSDCardPermission(FBXSActivity.this)
                        && PermissionUtil.checkCameraPermission(FBXSActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(FBXSActivity.this, "请赋予权限");

                }
                break;
            case R.id.tv_title2://管理商品
                // Opens the goods-management screen for the same supplier id.
                Intent intent1 = new Intent(this, GLSPActivity.class);
                intent1.putExtra("goodsorgid", goodsorgid);//管理商品用
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Lets the system pick any video. Request code 1 comes back to onActivityResult, which opens
     * the crop screen.
     */
    private void toVideoAlbum() {
        Log.d("shipin123", "onNext: 选择视频：");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    /**
     * Reads vodLimit.limitTime, so vodLimit must already be set by the limit response or restored
     * in onCreate. The mode flag is true only when recordMode is 2.
     */
    private void toRecord() {
        Log.d("shipin123", "toRecord: 录制视频跳转到TCVideoRecordActivity2：");
        TCVideoRecordActivity2.startRecord66(FBXSActivity.this, this.recordMode == 2, vodLimit.limitTime, false);
    }

    /**
     * Only limitTime is saved. onCreate rebuilds a VodLimitBean holding just that value.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (vodLimit != null) {
            outState.putInt("limitTime", vodLimit.limitTime);
        }
    }

    /**
     * When the image popup is open over the visible container, the result belongs to the popup and
     * is forwarded to it. Otherwise an OK result is routed by request code: 1 is a picked video, 2
     * a recorded video, 22 and 66 are cropped videos to upload, and 100 is edit data. Anything
     * else reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("shipin123", "RESULT_OK:：" + Activity.RESULT_OK);//-1
        Log.d("shipin123", "resultCode:：" + resultCode);
        Log.d("shipin123", "requestCode:：" + requestCode);
        if ((this.container.getVisibility() == View.VISIBLE) && ((this.uploadImagePopupWindow != null) && (this.uploadImagePopupWindow.isShowing()))) {
            Log.d("shipin123", " if container:：");
            this.container.setVisibility(View.GONE);
            this.uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            Log.d("shipin123", " else container:：");
            if (RESULT_OK == resultCode) {//-1
                if (requestCode == 1) { //选择视频
                    // A null Uri ends handling without calling super.
                    Uri uri = data.getData();
                    if (null == uri) {
                        return;
                    }
                    // Source and output paths are both the picked file, with vodLimit.limitTime as
                    // the length limit.
                    File inputFile = FileUtils.getFile(this, uri);
                    /* 跳转到视频裁剪页面 */
                    Log.d("shipin123", "进入视频TCVideoCutActivity");
                    TCVideoCutActivity.startVideoCropForResult22(this, inputFile.getAbsolutePath(),
                            inputFile.getAbsolutePath(), vodLimit.limitTime);
                    return;
                } else if (requestCode == 2) { //拍摄的视频   单个发布页面//返回编辑
                    // Sends the recorded path on to the publish editor with request code 36.
                    String path = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + path);
                    TCVideoPublishActivity_xpt.startForResult(this, path, recordMode == 2, false,
                            36);//这个是编辑已经裁剪的视频
                    return;
                } else if (requestCode == 22) { //返回编辑  裁剪页面回来.
                    String path = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 22路径路径：" + path);
                    // qufen is still 4 from the video tap, so fileUpload stores the returned URL
                    // as the video.
                    File file = new File(path);
                    uploadDialog = LoadingDialog.show(this, "上传中");
                    fileUpload(file);
                    return;
                } else if (requestCode == 66) { //自动从相机上传过来的 裁剪页面回来.
                    String path = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 66路径路径：" + path);
                    File file = new File(path);
                    uploadDialog = LoadingDialog.show(this, "上传中");
                    fileUpload(file);
                    return;
                } else if (requestCode == 100) {//返回编辑

                    // Switches the screen into edit mode. From here on toNext builds the request
                    // but does not post it.
                    xiugaibiaozhi = "1";
                    KBBean kmBean = (KBBean) data.getSerializableExtra("list");//管理商品那边传递过来的
                    Log.d("wudi", "requestCode==100+resultList.size():" + kmBean.vidurl + "--" + kmBean.context);
                    KBBean bean = new KBBean();
                    bean.onlineSign = SP.getOnlingeSign();
                    if (kmBean.bussicode != null) {//产品类型，公共模块信息管理（信息分类）
                        mBussicode = kmBean.bussicode;
                        // Maps the known business codes to labels. An unknown code leaves
                        // tv_reference unchanged.
                        switch (mBussicode) {
                            case "301": {
                                tv_reference.setText("租售");
                                break;
                            }
                            case "302": {
                                tv_reference.setText("商务");
                                break;
                            }
                            case "303": {
                                tv_reference.setText("招募");
                                break;
                            }
                            case "304": {
                                tv_reference.setText("家政");
                                break;
                            }
                            case "305": {
                                tv_reference.setText("综合");
                                break;
                            }
                        }
                    }
                    // Each non-null field from the edit data overwrites the matching input. Null
                    // fields keep what the screen already had.
                    if (kmBean.lxr != null) {//商品名称
                        et_real_Name.setText(kmBean.lxr);
                    }
                    if (kmBean.phone != null) {//商品编号
                        et_phone.setText(kmBean.phone);
                    }
                    if (kmBean.context != null) {//商品描述
                        mPublishEdDesc.setText(kmBean.context);
                    }
                    if (kmBean.vidurl != null && !kmBean.vidurl.equals("")) {//视频地址
                        mVideoUrl = kmBean.vidurl;
                        GlideUtils.loadImageView(this, mVideoUrl, iv_business_license4);
                        bgbfImg.setVisibility(View.VISIBLE);

                    }
                    if (kmBean.picurl1 != null && !kmBean.picurl1.equals("")) {//首图地址
                        yyzz = kmBean.picurl1;//首图
                        iv_business_license.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(this, yyzz, iv_business_license);
                    }
                    if (kmBean.picurl2 != null && !kmBean.picurl2.equals("")) {//第二张图地址
                        yyzz2 = kmBean.picurl2;
                        iv_business_license2.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(this, yyzz2, iv_business_license2);
                    }
                    // Unlike the first two images, a missing third image hides its slot.
                    if (kmBean.picurl3 != null && !kmBean.picurl3.equals("")) {//第三张图地址
                        yyzz3 = kmBean.picurl3;
                        iv_business_license3.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(this, yyzz3, iv_business_license3);
                    } else {
                        iv_business_license3.setVisibility(View.INVISIBLE);//隐藏不可见
                    }
                    // Keeps the id of the goods being edited.
                    if (kmBean.id != null) {
                        xiugaiid = kmBean.id;
                    }
                    return;
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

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
        // Drops any pending delayRun so it cannot touch views after the activity is destroyed.
        handler.removeCallbacks(delayRun);
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onSDCardNotFound() {
        // Closes the backdrop when the picker reports that no SD card was found.
        container.setVisibility(View.GONE);
    }

    /**
     * Builds the same multipart form as fileUpload but sends it to fileUpload2. A returned URL is
     * used only when qufen is 4, the video slot.
     */
    private void fileUpload2(File file) {
        Log.d("shipin123", "新视频上传fileUpload2进入了: file:" + file);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The form has three parts: the file under "file" with its own name, "orgid" set to the
        // user id, and an empty "fileName".
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload2(builder.build()).compose
                (new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(uploadDialog) {
            @Override
            public void onNext(String filePath) {
                if (qufen == 4) {
                    mVideoUrl = filePath;//视频保存地址
                    Log.d("shipin123", "新视频上传fileUpload2保存地址mVideoUrl: " + filePath);
                    GlideUtils.loadImageView(FBXSActivity.this, filePath, iv_business_license4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("shipin123", "onError: " + e);
            }
        }));
    }

    /**
     * Uploads one file and stores the returned URL in the slot chosen by qufen. 0, 1 and 2 are the
     * images, 4 is the video, and 6 is a SKU row image saved in map under currentRowIndex. Any
     * other value stores nothing.
     */
    private void fileUpload(File file) {
        Log.d("shipin123", "进入了: file:" + file);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build()).compose
                (new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(uploadDialog) {
            @Override
            public void onNext(String filePath) {
                if (qufen == 0) {
                    yyzz = filePath;
                    Log.d("shipin123", "onNext: " + filePath);
                    GlideUtils.loadImageView(FBXSActivity.this, filePath, iv_business_license);
                    // yijingyoule starts at 5 and drops to 0 once the first image is stored, which
                    // decides the routing of the second slot below.
                    yijingyoule = 0;
                } else if (qufen == 1) {
                    // Until the first image exists, an upload for the second slot fills the first
                    // image instead. For example, on a fresh screen a second-slot upload sets
                    // yyzz; the next one sets yyzz2 and reveals the third slot.
                    if (yijingyoule != 0) {
                        GlideUtils.loadImageView(FBXSActivity.this, filePath, iv_business_license);
                        yijingyoule = 0;
                        yyzz = filePath;//首图
                    } else {
                        yyzz2 = filePath;//第二张图
                        GlideUtils.loadImageView(FBXSActivity.this, filePath, iv_business_license2);
                        iv_business_license3.setVisibility(View.VISIBLE);
                    }
                } else if (qufen == 2) {
                    yyzz3 = filePath;//第三张图
                    GlideUtils.loadImageView(FBXSActivity.this, filePath, iv_business_license3);
                } else if (qufen == 4) {
                    mVideoUrl = filePath;//保存地址
                    Log.d("shipin123", "保存地址mVideoUrl: " + filePath);
                    GlideUtils.loadImageView(FBXSActivity.this, filePath, iv_business_license4);
                    bgbfImg.setVisibility(View.VISIBLE);
                } else if (qufen == 6) {//SKU图片
                    videourl = filePath;//保存地址
                    Log.d("shipin123", "保存地址mVideoUrl: " + filePath);
                    // The URL is saved in map only when img123 is set. For row 2 the key is "2",
                    // which getDataList and addViewItem read back.
                    if (img123 != null) {
                        GlideUtils.loadImageView(FBXSActivity.this, videourl, img123);
                        map.put("" + currentRowIndex, videourl);
                    }
                }
            }
        }));
    }

    @Override
    public void onSuccess(File file) {//选择图片后回调
        container.setVisibility(View.GONE);
        String path = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(FBXSActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d("wenjian", "变更前: file:" + file);
                        Log.d("wenjian", "变更后: file:" + file);
                        fileUpload(file);
                    }

                    // Here `file` is the originally selected file. On a compression failure, it is
                    // decoded and written to the cache directory as a quality-75 JPEG, then uploaded.
                    @Override
                    public void onError(Throwable e) {//压缩失败时把原图重新压成JPEG后上传
                        // RGB_565 needs two bytes per pixel instead of four, which halves the
                        // memory used to decode the image.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // If the image cannot be decoded, the original file is uploaded unchanged.
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        // The original file stays the upload target unless the JPEG copy is
                        // written completely.
                        File target = file;
                        File jpeg = new File(getCacheDir(), "jpeg_" + file.getName());
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(jpeg))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                            bos.close();
                            target = jpeg;
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // The bitmap is freed once its JPEG copy is written.
                        bitmap.recycle();

                        Log.d("wenjian", "onError: file:" + target);
                        fileUpload(target);
                    }
                }).launch();
    }

    @Override
    public void cancel() {
        // Popup dismissed without a choice; hide the backdrop.
        container.setVisibility(View.GONE);
    }


    /**
     * Scratch value for addViewItem: the image URL of the row being checked.
     */
    private String surl;
    /**
     * Trimmed margin text, kept current by the margin watcher and first set in onCreate.
     */
    private String editExpressStr;
    /**
     * Runs after the margin edits pause. An empty value, or one below 5 or above 100, shows a
     * toast and resets the field to "30". That reset fires the watcher again and schedules one
     * more run. Every run ends in sortViewItem2, which clears all row prices. For example, typing
     * "3" resets the field to 30, and a second run follows a second later.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (editExpressStr == null || editExpressStr.equals("")) {
                Toast.makeText(FBXSActivity.this, "平台毛利小于5%将不能发布!", Toast.LENGTH_SHORT).show();
                et_ptml.setText("30");
            } else if (Double.parseDouble(editExpressStr) < 5) {
                Toast.makeText(FBXSActivity.this, "平台毛利小于5%将不能发布!", Toast.LENGTH_SHORT).show();
                et_ptml.setText("30");
            } else if (Double.parseDouble(editExpressStr) > 100) {
                Toast.makeText(FBXSActivity.this, "平台毛利不能大于100%将不能发布!", Toast.LENGTH_SHORT).show();
                et_ptml.setText("30");
            }

            sortViewItem2();

        }
    };
    /**
     * Created together with the activity, so its posted runnables run on the main thread that owns
     * the views.
     */
    Handler handler = new Handler();

    private int urlType = 3;

    /**
     * The 12 random digits made in onCreate. Row labels are the row number followed by these
     * digits.
     */
    String strRand = "";
    /**
     * URL of the last uploaded SKU image. getDataList accepts no row while it is empty.
     */
    private String videourl = "";

    @BindView(R.id.iv_business_license4)
    ImageView iv_business_license4;


    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;//首图

    @BindView(R.id.iv_business_license2)
    ImageView iv_business_license2;//第二张

    @BindView(R.id.iv_business_license3)
    ImageView iv_business_license3;//第三张

    /**
     * Image view that receives the next SKU image URL. The wiring loops leave it on the last row,
     * and a row's click handler points it back at that row.
     */
    private ImageView img123;

    /**
     * Row whose image upload is pending. It is the map key when the URL arrives.
     */
    private int currentRowIndex = 0;//当前的行索引


    HashMap<String, String> map = new HashMap<>();//每行SKU图片地址，按行号保存
    /**
     * Video limits from the server, or just limitTime after recreation. toRecord and the crop step
     * read limitTime.
     */
    private VodLimitBean vodLimit;
    /**
     * These four hold one row's trimmed values while addViewItem or getDataList checks that row.
     */
    String vipNum = "";//平台售价
    String vipNum2 = "";//属性分类
    String vipNum3 = "";//供货价
    String vipNum4 = "";//库存
    String index2 = "";//这里是index     strRand
    private int recordMode = 0;
    /**
     * "1" after edit data arrives. toNext only posts while it differs from "1".
     */
    private String xiugaibiaozhi = "";
    private String xiugaiid = "";//修改的商品id

    private String mVideoUrl = "";
    private String yyzz = "";
    private String yyzz2 = "";
    private String yyzz3 = "";

    /**
     * 5 until the first image is stored, then 0.
     */
    private int yijingyoule = 5;
    /**
     * Slot code for the next upload result: 0, 1 and 2 are images, 4 is the video, 6 is a SKU
     * image. The starting 5 matches no branch in fileUpload.
     */
    private int qufen = 5;//假如是5 错误
    LoadingDialog uploadDialog;

    //发布页面下边的源自于   二级分类选择
    ArrayList<OneBean> oneList = new ArrayList<>();
    /**
     * Parallel to oneList: entry i holds the second-level list of first-level entry i. The picker
     * reads both lists by the same first index.
     */
    ArrayList<List<TwoBean>> twoList = new ArrayList<>();
    ArrayList<String> oneListName = new ArrayList<>();
    ArrayList<String> oneListCode = new ArrayList<>();
    ArrayList<String> twoListName = new ArrayList<>();
    ArrayList<String> twoListCode = new ArrayList<>();

    //二级分类列表
    private void getErJiList() {
        Log.d("liebiao", "getErJiList:");
        // Requests the category tree with catetype "11". Each response replaces oneList and
        // twoList, and the picker opens only when the response is not empty.
        YCSYBean bean = new YCSYBean();
        bean.onlineSign = SP.getOnlingeSign();//签名access token
        bean.catetype = "11";
        compositeDisposable.add(Api.getInstance().getApiService().getSellingColumnGoods5(bean)
                .compose(new SimpleTransFormer<>(OneBean.class))
                .subscribeWith(new DisposableWrapper<List<OneBean>>() {
                    @Override
                    public void onNext(List<OneBean> threeBeans) {
                        oneList.clear();
                        twoList.clear();
                        Log.d("liebiao", "onNext: " + threeBeans.size());
                        oneList.addAll(threeBeans);
                        if (threeBeans.size() > 0) {
                            //一级分类数据
                            for (int i = 0; i < threeBeans.size(); i++) {
                                // Copies each first-level entry's second-level list so the indexes
                                // stay aligned with oneList.
                                twoList.add(threeBeans.get(i).secondCodeList);
                            }
                            if (oneList == null || twoList == null) {
                                return;
                            }
                            initNoLinkOptionsPicker();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("erji", "onError: " + e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));

    }

    private void initNoLinkOptionsPicker() {
        // Two linked columns. On confirm, the chosen first and second entries give the codes and
        // names that toNext sends, and the label shows "first/second".
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //遍历  设置info
                firtypecode = oneList.get(options1).cateCode;
                sectypecode = twoList.get(options1).get(option2).cateCode;
                firtypename = oneList.get(options1).getPickerViewText();
                sectypename = twoList.get(options1).get(option2).getPickerViewText();
                String tx = firtypename + "/" + sectypename;
                tv_reference.setText(tx);
                Log.d("liebiao", "onOptionsSelect: " + tx);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        })
                .setTitleText("选择分类")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorOut(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.t00afff)) //设置选中项文字颜色
                .setTitleSize(20)
                .setItemVisibleCount(8)//设置显示的选项的个数
                .setCyclic(false, false, false)
                .build();
        pvNoLinkOptions.setPicker(oneList, twoList);
        pvNoLinkOptions.show();
    }

    //切换上传类型后清空价格并重新绑定计算
    @SuppressLint("SetTextI18n")
    private void sortViewItem2() {
        // Used after the mode or the margin changes: it empties both price fields in every row,
        // sets which one is editable for whoCode, and adds a watcher that fills the other price
        // from the margin. Row labels and image click handlers are wired again as well.
        Log.d("whocode", "sortViewItem2进入排序方法sortViewItem:whocode: " + whoCode);
        Log.d("whocode", "sortViewItem2ll_vip_num_container.getChildCount(): " + ll_vip_num_container.getChildCount());
        for (int i = 0; i < ll_vip_num_container.getChildCount(); i++) {
            View inflate = ll_vip_num_container.getChildAt(i);
            img123 = (ImageView) inflate.findViewById(R.id.img123);
            TextView indexTxt = (TextView) inflate.findViewById(R.id.indexTxt);
            // Row 0 with strRand "123456789012" is labelled "0123456789012". getDataList sends
            // this label as the SKU id.
            indexTxt.setText(i + strRand);
            EditText et_vip_number = (EditText) inflate.findViewById(R.id.et_vip_number);//售价
            EditText et_vip_number2 = (EditText) inflate.findViewById(R.id.et_vip_number2);//属性分类
            EditText et_vip_number3 = (EditText) inflate.findViewById(R.id.et_vip_number3);//供货价
            EditText et_vip_number4 = (EditText) inflate.findViewById(R.id.et_vip_number4);//库存
            currentRowIndex = i;
            // Copies the row's view and index into locals so each click handler targets its own
            // row, while the img123 field keeps moving to later rows.
            ImageView rowImage = img123;
            int rowIndex = i;
            img123.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //记录点击的是哪一行的图片
                    img123 = rowImage;
                    currentRowIndex = rowIndex;
                    qufen = 6;//是SKU图片上传的
                    if (uploadImagePopupWindow == null) {
                        uploadImagePopupWindow = new UploadImagePopupWindow(FBXSActivity.this, false);
                        uploadImagePopupWindow.setImageSelectListener(FBXSActivity.this);
                    }
                    if (PermissionUtil.checkSDCardPermission(FBXSActivity.this)
                            && PermissionUtil.checkCameraPermission(FBXSActivity.this)) {
                        container.setVisibility(View.VISIBLE);
                        uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                    } else {
                        ToastDialog.show(FBXSActivity.this, "请赋予权限");

                    }
                }
            });
            Log.d("whocode", "for循环中whocode: " + whoCode);// 如果是0的话      选择供货价上传   则售价为仅自己可见
            // Base-price mode. For example, with margin 30 and base 50 the factor is (30+100)/100
            // = 1.30, so the sale price is 50 × 1.30 = 65.00. The factor is rounded to 2 places,
            // so margin 12.345 gives 1.12.
            if (whoCode.equals("0")) {
                et_vip_number3.setText("");
                et_vip_number.setText("");
                et_vip_number.setFocusable(false);
                et_vip_number.setFocusableInTouchMode(false);
                et_vip_number3.setFocusableInTouchMode(true);
                et_vip_number3.setFocusable(true);
                Log.d("whocode", "addViewItem:底价上传则 不让平台售价点击并且给一个计算公式 ");
                et_vip_number3.addTextChangedListener(new TextWatcher() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (whoCode.equals("0")) {//供货价
                            String trim = s.toString().trim();
                            // If the margin is empty or out of range, the sale price is cleared
                            // instead of computed.
                            if (trim != null && !trim.equals("")) {
                                //验证平台毛利是否在合法的数值
                                if (editExpressStr == null || editExpressStr.equals("")) {
                                    Log.d("whocode", "我是sortViewItem2中 11空则为0");
                                    et_vip_number.setText("");
                                } else if (Double.parseDouble(editExpressStr) < 5) {
                                    et_vip_number.setText("");
                                } else if (Double.parseDouble(editExpressStr) > 100) {
                                    et_vip_number.setText("");
                                } else {
                                    //售价 = 供货价 x (1+毛利率%)
                                    Log.d("whocode", "whoCode==0afterTextChanged: " + trim);
                                    String trim2 = et_ptml.getText().toString().trim();
                                    BigDecimal decimal_number2 = new BigDecimal(trim2);//平台毛利率的数值
                                    BigDecimal decimal_number3 = new BigDecimal(trim);//供货价的数值
                                    BigDecimal decimal_hundred = new BigDecimal("100");//100
                                    BigDecimal decimal_add = decimal_number2.add(decimal_hundred);//平台毛利率的数值与100相加
                                    BigDecimal decimal_divide = decimal_add.divide(decimal_hundred, 2, BigDecimal.ROUND_HALF_UP);//毛利率的百分比
                                    BigDecimal decimal_multiply = decimal_number3.multiply(decimal_divide);
                                    et_vip_number.setText("" + decimal_multiply);
                                }
                            }
                        } else {
                            Log.d("whocode", "我是sortViewItem2中 whocode不等于0: " + whoCode);
                        }

                    }
                });
            } else if (whoCode.equals("1")) {
                // Sale-price mode. The base price is the sale price divided by the same factor,
                // rounded half-up to 2 places. For example, 65 / 1.30 = 50.00, and 100 / 1.12 =
                // 89.29.
                et_vip_number3.setText("");
                et_vip_number.setText("");
                et_vip_number.setFocusableInTouchMode(true);
                et_vip_number.setFocusable(true);
                et_vip_number3.setFocusable(false);
                et_vip_number3.setFocusableInTouchMode(false);
                Log.d("whocode", "addViewItem:售价上传则 不让供货底价点击并且给一个计算公式");
                //供货价 = 售价 / (1+毛利率%)
                et_vip_number.addTextChangedListener(new TextWatcher() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (whoCode.equals("1")) {//售价
                            String trim = s.toString().trim();
                            // An empty sale price clears the base price. An empty margin leaves
                            // the base price as it was.
                            if (trim != null && !trim.equals("")) {
                                //验证平台毛利是否在合法的数值
                                if (editExpressStr != null && !editExpressStr.equals("")) {
                                    if (Double.parseDouble(editExpressStr) < 5) {
                                        et_vip_number3.setText("");
                                    } else if (Double.parseDouble(editExpressStr) > 100) {
                                        et_vip_number3.setText("");
                                    } else {
                                        //按照毛利率计算底价
                                        Log.d("whocode", "whoCode==1afterTextChanged: " + trim);
                                        String trim2 = et_ptml.getText().toString().trim();
                                        BigDecimal decimal_number2 = new BigDecimal(trim2);//平台毛利率的数值
                                        BigDecimal decimal_number3 = new BigDecimal(trim);//售价的数值
                                        BigDecimal decimal_hundred = new BigDecimal("100");//100
                                        BigDecimal decimal_add = decimal_number2.add(decimal_hundred);//平台毛利率的数值与100相加
                                        BigDecimal decimal_divide = decimal_add.divide(decimal_hundred, 2, BigDecimal.ROUND_HALF_UP);//毛利率的百分比
                                        BigDecimal decimal_multiply = decimal_number3.divide(decimal_divide, 2, BigDecimal.ROUND_HALF_UP);//售价除以百分比，等于底价
                                        et_vip_number3.setText("" + decimal_multiply);
                                    }
                                }
                            } else {
                                Log.d("whocode", "我是sortViewItem中 22空则为0");
                                et_vip_number3.setText("");
                            }
                        } else {
                            Log.d("whocode", "我是sortViewItem中 whocode!=1 :" + whoCode);
                        }
                    }
                });
            }
        }
    }


    /**
     * Each existing row must have an image in map, an attribute, a sale price and a base price
     * above zero, and a stock count. The first failing row shows a toast and nothing is added.
     * After that a row is appended, all rows are wired again, and the view scrolls down.
     */
    private void addViewItem() {
        for (int i = 0; i < ll_vip_num_container.getChildCount(); i++) {
            View inflate = ll_vip_num_container.getChildAt(i);
            EditText et_vip_number = (EditText) inflate.findViewById(R.id.et_vip_number);//售价
            EditText et_vip_number2 = (EditText) inflate.findViewById(R.id.et_vip_number2);//属性分类
            EditText et_vip_number3 = (EditText) inflate.findViewById(R.id.et_vip_number3);//供货价
            EditText et_vip_number4 = (EditText) inflate.findViewById(R.id.et_vip_number4);//库存

            // The key is the row number as text, the same key fileUpload writes.
            surl = map.get("" + i);
            Log.d("paixu", "getDataList: " + surl);
            vipNum = et_vip_number.getText().toString().trim();//平台售价
            vipNum2 = et_vip_number2.getText().toString().trim();//属性分类
            vipNum3 = et_vip_number3.getText().toString().trim();//供货价
            vipNum4 = et_vip_number4.getText().toString().trim();//库存
            if (TextUtils.isEmpty(surl)) {
                Toast.makeText(this, "请加入图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(vipNum2)) {
                Toast.makeText(this, "请填写属性分类", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(vipNum)) {
                Toast.makeText(this, "请填写平台售价（元/件）", Toast.LENGTH_SHORT).show();
                return;
            } else if (Double.parseDouble(vipNum) <= 0) {
                Toast.makeText(this, "平台售价必须大于0元", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(vipNum3)) {
                Toast.makeText(this, "请填写供货底价/元 ", Toast.LENGTH_SHORT).show();
                return;
            } else if (Double.parseDouble(vipNum3) <= 0) {
                Toast.makeText(this, "供货底价必须大于0元 ", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(vipNum4)) {
                Toast.makeText(this, "请填写库存数", Toast.LENGTH_SHORT).show();
                return;
            }


        }
        vipNum = "";//平台售价
        vipNum2 = "";//属性分类
        vipNum3 = "";//供货价
        vipNum4 = "";//库存
        surl = "";
        // Every row is inflated with the container's layout params. The new row is wired by the
        // sortViewItem call that follows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_addsku, ll_vip_num_container, false);
        ll_vip_num_container.addView(inflate);
        sortViewItem();

        // Posted so that the scroll runs after the new row has been laid out and the content
        // height includes it.
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
                scroll_view.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void sortViewItem() {
        Log.d("whocode", "进入排序方法sortViewItem:whocode: " + whoCode);
        Log.d("whocode", "ll_vip_num_container.getChildCount(): " + ll_vip_num_container.getChildCount());

        for (int i = 0; i < ll_vip_num_container.getChildCount(); i++) {
            View inflate = ll_vip_num_container.getChildAt(i);
            img123 = (ImageView) inflate.findViewById(R.id.img123);
            TextView indexTxt = (TextView) inflate.findViewById(R.id.indexTxt);

            indexTxt.setText(i + strRand);
            EditText et_vip_number = (EditText) inflate.findViewById(R.id.et_vip_number);//售价
            EditText et_vip_number2 = (EditText) inflate.findViewById(R.id.et_vip_number2);//属性分类
            EditText et_vip_number3 = (EditText) inflate.findViewById(R.id.et_vip_number3);//供货价
            EditText et_vip_number4 = (EditText) inflate.findViewById(R.id.et_vip_number4);//库存
            // Left at the last row after the loop, which is the newly added row when called from
            // addViewItem.
            currentRowIndex = i;
            ImageView rowImage = img123;
            int rowIndex = i;

            img123.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //记录点击的是哪一行的图片
                    img123 = rowImage;
                    currentRowIndex = rowIndex;

                    qufen = 6;//是SKU图片上传的
                    if (uploadImagePopupWindow == null) {
                        uploadImagePopupWindow = new UploadImagePopupWindow(FBXSActivity.this, false);
                        uploadImagePopupWindow.setImageSelectListener(FBXSActivity.this);
                    }
                    if (PermissionUtil.checkSDCardPermission(FBXSActivity.this)
                            && PermissionUtil.checkCameraPermission(FBXSActivity.this)) {
                        container.setVisibility(View.VISIBLE);
                        uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                    } else {
                        ToastDialog.show(FBXSActivity.this, "请赋予权限");

                    }
                }
            });
            Log.d("whocode", "for循环中whocode: " + whoCode);// 如果是0的话      选择供货价上传   则售价为仅自己可见
            if (whoCode.equals("0")) {

                et_vip_number.setFocusable(false);

                et_vip_number.setFocusableInTouchMode(false);
                et_vip_number3.setFocusableInTouchMode(true);
                et_vip_number3.setFocusable(true);

                Log.d("whocode", "addViewItem:底价上传则 不让平台售价点击并且给一个计算公式 ");
                et_vip_number3.addTextChangedListener(new TextWatcher() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (whoCode.equals("0")) {//供货价
                            String trim = s.toString().trim();
                            if (trim != null && !trim.equals("")) {


                                //验证平台毛利是否在合法的数值
                                if (editExpressStr == null || editExpressStr.equals("")) {
                                    et_vip_number.setText("");
                                } else if (Double.parseDouble(editExpressStr) < 5) {


                                    et_vip_number.setText("");
                                } else if (Double.parseDouble(editExpressStr) > 100) {
                                    et_vip_number.setText("");
                                } else {
                                    //售价 = 供货价 x (1+毛利率%)
                                    Log.d("whocode", "whoCode==0afterTextChanged: " + trim);
                                    String trim2 = et_ptml.getText().toString().trim();
                                    BigDecimal decimal_number2 = new BigDecimal(trim2);//平台毛利率的数值
                                    BigDecimal decimal_number3 = new BigDecimal(trim);//供货价的数值
                                    BigDecimal decimal_hundred = new BigDecimal("100");//100
                                    BigDecimal decimal_add = decimal_number2.add(decimal_hundred);//平台毛利率的数值与100相加
                                    BigDecimal decimal_divide = decimal_add.divide(decimal_hundred, 2, BigDecimal.ROUND_HALF_UP);//毛利率的百分比
                                    BigDecimal decimal_multiply = decimal_number3.multiply(decimal_divide);
                                    et_vip_number.setText("" + decimal_multiply);
                                }
                            } else {
                                Log.d("whocode", "我是sortViewItem中 11空则为0");
                                et_vip_number.setText("");

                            }
                        } else {
                            Log.d("whocode", "我是sortViewItem中 whocode不等于0: " + whoCode);
                        }

                    }
                });
            } else if (whoCode.equals("1")) {

                et_vip_number.setFocusableInTouchMode(true);
                et_vip_number.setFocusable(true);
                et_vip_number3.setFocusable(false);
                et_vip_number3.setFocusableInTouchMode(false);

                Log.d("whocode", "addViewItem:售价上传则 不让供货底价点击并且给一个计算公式");
                //供货价 = 售价 / (1+毛利率%)
                et_vip_number.addTextChangedListener(new TextWatcher() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (whoCode.equals("1")) {//售价

                            String trim = s.toString().trim();
                            if (trim != null && !trim.equals("")) {

                                //验证平台毛利是否在合法的数值
                                if (editExpressStr != null && !editExpressStr.equals("")) {
                                    if (Double.parseDouble(editExpressStr) < 5) {
                                        et_vip_number3.setText("");
                                    } else if (Double.parseDouble(editExpressStr) > 100) {
                                        et_vip_number3.setText("");
                                    } else {
                                        //按照毛利率计算底价
                                        Log.d("whocode", "whoCode==1afterTextChanged: " + trim);
                                        String trim2 = et_ptml.getText().toString().trim();
                                        BigDecimal decimal_number2 = new BigDecimal(trim2);//平台毛利率的数值
                                        BigDecimal decimal_number3 = new BigDecimal(trim);//售价的数值
                                        BigDecimal decimal_hundred = new BigDecimal("100");//100
                                        BigDecimal decimal_add = decimal_number2.add(decimal_hundred);//平台毛利率的数值与100相加
                                        BigDecimal decimal_divide = decimal_add.divide(decimal_hundred, 2, BigDecimal.ROUND_HALF_UP);//毛利率的百分比
                                        BigDecimal decimal_multiply = decimal_number3.divide(decimal_divide, 2, BigDecimal.ROUND_HALF_UP);//售价除以百分比，等于底价
                                        et_vip_number3.setText("" + decimal_multiply);
                                    }
                                }
                            } else {
                                Log.d("whocode", "我是sortViewItem中 22空则为0");
                                et_vip_number3.setText("");
                            }
                        } else {
                            Log.d("whocode", "我是sortViewItem中 whocode!=1 :" + whoCode);
                        }

                    }
                });
            }


        }
    }

    /**
     * Rows that passed getDataList at the last publish tap. toNext reads them to build the SKU
     * strings.
     */
    private List<Beanthree> beanList;//存放有效的SKU

    /**
     * Builds one Beanthree per qualifying row, in row order. A row without an image in map is
     * skipped silently. A row with a missing price or a price of 0 or less shows a toast and is
     * left out. Other rows are added only when videourl and all four fields are non-empty, so the
     * result can be shorter than the number of rows.
     */
    private List<Beanthree> getDataList() {
        Log.d("xiaoshow", "getDataList！");
        List<Beanthree> list = new ArrayList<>();
        for (int i = 0; i < ll_vip_num_container.getChildCount(); i++) {
            View inflate = ll_vip_num_container.getChildAt(i);
            EditText et_vip_number = (EditText) inflate.findViewById(R.id.et_vip_number);//售价
            EditText et_vip_number2 = (EditText) inflate.findViewById(R.id.et_vip_number2);//属性分类
            EditText et_vip_number3 = (EditText) inflate.findViewById(R.id.et_vip_number3);//供货价
            EditText et_vip_number4 = (EditText) inflate.findViewById(R.id.et_vip_number4);//库存
            ImageView img123 = (ImageView) inflate.findViewById(R.id.img123);
            TextView indexTxt = (TextView) inflate.findViewById(R.id.indexTxt);
            String s = map.get("" + i);
            Log.d("paixu", "getDataList: " + s);

            if (et_vip_number == null || et_vip_number2 == null || s == null || et_vip_number3 == null || et_vip_number4 == null) {
                continue;
            }//如果等于空，继续跑

            vipNum = et_vip_number.getText().toString().trim();//平台售价
            vipNum2 = et_vip_number2.getText().toString().trim();//属性分类
            vipNum3 = et_vip_number3.getText().toString().trim();//供货价
            vipNum4 = et_vip_number4.getText().toString().trim();//库存
            // The row label (row number plus strRand) becomes the SKU's index value.
            index2 = indexTxt.getText().toString().trim();//strRand
            Beanthree kmBean = new Beanthree();
            kmBean.index = index2;//SKU随机号
            kmBean.imageurl = s; //地址
            kmBean.ss = vipNum2;
            kmBean.snums = vipNum;
            kmBean.dijia = vipNum3;
            kmBean.kucun = vipNum4;
            if (vipNum == null || vipNum3 == null || vipNum.equals("") || vipNum3.equals("")) {
                //如果有重要数据是空的，提示
                Toast.makeText(this, "请设置SKU价格属性", Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(vipNum) <= 0) {
                Log.d("xiaoshow", "getDataList！vipNum<= 0");
                Toast.makeText(this, "平台售价必须大于0", Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(vipNum3) <= 0) {
                Log.d("xiaoshow", "getDataList！vipNum3<= 0");
                Toast.makeText(this, "供货底价必须大于0", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(videourl)
                    && !TextUtils.isEmpty(vipNum2)
                    && !TextUtils.isEmpty(vipNum)
                    && !TextUtils.isEmpty(vipNum3) && !TextUtils.isEmpty(vipNum4)) {
                //如果键值不为null  则添加进去
                list.add(kmBean);

            }

        }
        return list;
    }

    /**
     * Keyboard changes reported by GlobalLayoutListener are received here and ignored.
     */
    @Override
    public void onChange(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight) {
    }

    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
