/*
 * Displays one after-sales record for the order id passed in the intent. A single request fetches
 * the record, and onNext fills the order, contact, reason and goods views. It also builds a row of
 * thumbnails from a comma-separated image string and relabels the screen by the status code sqzt.
 * Codes 1-3 and codes 4-6 each get their own icon and button labels, 99 hides both buttons, and
 * any other code keeps the layout's defaults with both buttons visible. Tapping the thumbnail row
 * opens a full-screen pager overlay; the back icon hides that overlay, while the back text closes
 * the screen.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.PhotosPagerAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.PhotoViewPager;
import com.quanora.dragonservicecenter.zi.bean.GetThsqListBean;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.NoReceivedComplaintsGoodsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailsTSActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_kddh)
    TextView tv_kddh;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_totalamount)
    TextView tv_totalamount;
    @BindView(R.id.tv_realpayamount)
    TextView tv_realpayamount;
    @BindView(R.id.rl_goods)
    RecyclerView rl_goods;
    @BindView(R.id.tv_lxr)
    TextView tv_lxr;
    @BindView(R.id.tv_lxdh)
    TextView tv_lxdh;
    @BindView(R.id.tv_jtdz)
    TextView tv_jtdz;
    @BindView(R.id.tv_thyy)
    TextView tv_thyy;
    @BindView(R.id.tv_ly)
    TextView tv_ly;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    /**
     * Read once in onCreate from the "orderId" extra and sent as the request's orderid.
     */
    String orderid;
    @BindView(R.id.tv_tuihuo)
    TextView tv_tuihuo;
    @BindView(R.id.tv_huanhuo)
    TextView tv_huanhuo;
    @BindView(R.id.tv_call)
    TextView tv_call;
    /**
     * This list is handed to photosPagerAdapter, and showPhotos refills it in place so the adapter
     * keeps the same reference.
     */
    ArrayList<String> photoList = new ArrayList<>();
    /**
     * Holds the image URLs parsed from the latest response; it feeds the thumbnails and is copied
     * into photoList when the viewer opens.
     */
    private List<String> stringList = new ArrayList<>();
    PhotosPagerAdapter photosPagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_tou_su);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderId");
        photosPagerAdapter = new PhotosPagerAdapter(photoList);
        m_photoViewPager.setAdapter(photosPagerAdapter);

        initData();
    }

    /**
     * Sends one request per screen open, behind a loading dialog and tracked in
     * compositeDisposable. No onError is overridden here, so DisposableWrapper alone handles
     * failures.
     */
    protected void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.orderid = orderid;
        compositeDisposable.add(Api.getInstance().getApiService().getComplaitInfo(requestBean)
                .compose(new SimpleTransFormer<GetThsqListBean>(GetThsqListBean.class))
                .subscribeWith(new DisposableWrapper<GetThsqListBean>(dialog) {
                    @Override
                    public void onNext(GetThsqListBean thsq) {
                        // Values are shown as received; freight, totalamount and realpayamount get
                        // a fixed label or currency sign in front.
                        tv_orderno.setText(thsq.ddbh);
                        tv_kddh.setText(thsq.kddh);
                        tv_freight.setText("运费：¥" + thsq.freight);
                        tv_totalamount.setText("货物金额：" + thsq.totalamount);
                        tv_realpayamount.setText("¥" + thsq.realpayamount);
                        tv_lxr.setText(thsq.lxr);
                        tv_lxdh.setText(thsq.lxdh);
                        tv_jtdz.setText(thsq.jtdz);
                        tv_thyy.setText(thsq.thyy);
                        // A fresh adapter is built for each response from thsq.thmxs, then given
                        // the same list again through setNewData.
                        NoReceivedComplaintsGoodsAdapter goodsAdapter = new NoReceivedComplaintsGoodsAdapter(thsq.thmxs);
                        rl_goods.setAdapter(goodsAdapter);
                        goodsAdapter.setNewData(thsq.thmxs);
                        stringList.clear();

                        // A null or empty images string leaves stringList empty, so no thumbnails
                        // are added.
                        if (!TextUtils.isEmpty(thsq.images)){
                            // For example, "a.jpg,b.jpg" yields two entries, while a value without
                            // a comma is added whole as one entry.
                            if (thsq.images.contains(",")){
                                String[] tousu = thsq.images.split(",");
                                stringList.addAll(Arrays.asList(tousu));
                            }else{
                                stringList.add(thsq.images);
                            }
                        }
                        //不能重复add


                        ll_pic.removeAllViews();
                        // Old thumbnails were removed just above, so a second response replaces
                        // the row instead of appending to it.
                        if (stringList.size() > 0) {
                            for (int i = 0; i < stringList.size(); i++) {
                                ImageView v = new ImageView(OrderDetailsTSActivity.this);
                                // Size and margins are raw pixel values that are not scaled for
                                // screen density.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        50, 50);
                                params.setMargins(20, 20, 0, 20);
                                GlideUtils.loadRoundedImageView(OrderDetailsTSActivity.this,stringList.get(i),v);
                                ll_pic.addView(v, params);
                            }

                        }
                        tv_huanhuo.setVisibility(View.VISIBLE);
                        tv_tuihuo.setVisibility(View.VISIBLE);
                        // Null is mapped to "" because switching on a null String throws a
                        // NullPointerException; "" then falls to the default branch.
                        switch (thsq.sqzt == null ? "" : thsq.sqzt) {

                            // Codes 1, 2 and 3 share one branch, which sets the same icon, button
                            // texts, title and reason label.
                            case "1":
                            case "2":
                            case "3":
                                iv_state.setImageResource(R.mipmap.icon_tuihuo);
                                tv_huanhuo.setText("同意退货");
                                tv_tuihuo.setText("拒绝退货");
                                tv_title.setText("退货单号：");
                                tv_ly.setText("退货理由");
                                break;
                            case "4":
                            case "5":
                            case "6":
                                iv_state.setImageResource(R.mipmap.icon_huanhuo);
                                tv_huanhuo.setText("同意换货");
                                tv_tuihuo.setText("拒绝换货");
                                tv_title.setText("换货单号：");
                                tv_ly.setText("换货理由");
                                break;
                            // Code 99 offers no action, so both buttons are hidden here; they were
                            // set visible just before the switch, so only this branch hides them.
                            case "99":
                                iv_state.setImageResource(R.mipmap.icon_tousu);
                                tv_huanhuo.setVisibility(View.GONE);
                                tv_tuihuo.setVisibility(View.GONE);
                                tv_title.setText("投诉单号：");
                                tv_ly.setText("投诉内容：");
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * The click target is the whole thumbnail row rather than each thumbnail, so the viewer always
     * starts at the first image.
     */
    @OnClick({R.id.tv_back, R.id.iv_back,  R.id.ll_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                // iv_back only closes the photo overlay and never finishes the activity, unlike
                // tv_back.
                if (rl_layout.getVisibility() == View.VISIBLE)
                    rl_layout.setVisibility(View.GONE);
                break;
            case R.id.ll_pic:
                rl_layout.setVisibility(View.VISIBLE);
                showPhotos(stringList, 0);
                break;
        }

    }

    /**
     * Copies curPhotoList into the adapter's own list instead of swapping lists, then jumps to
     * index without animation and shows the counter.
     */
    private void showPhotos(List<String> curPhotoList, int index) {
        photoList.clear();
        photoList.addAll(curPhotoList);
        if (photosPagerAdapter != null) {
            photosPagerAdapter.notifyDataSetChanged();
        }
        m_photoViewPager.setCurrentItem(index, false);
        m_photoViewPager.setVisibility(View.VISIBLE);
        tv_indicator.setVisibility(View.VISIBLE);
        // With index 0 and three photos, the indicator reads 1/3.
        tv_indicator.setText((index + 1) + "/" + photoList.size());
    }
}
