/*
 * Shows the details of one shop goods item, fetched by an id passed in the launching Intent.
 * onCreate inflates the layout, binds the views, reads the id, then calls initData, which starts
 * one asynchronous request. The request's onNext callback writes every field of the returned bean
 * into the bound views. Order matters: views must be bound and goodsid read before initData runs,
 * because the callback writes straight into the bound fields and the request is keyed by goodsid.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.SelNetShopGoodsByIdBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;
import com.suke.widget.SwitchButton;

/**
 * 商品详情
 */

public class CommodityDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_goodsname)
    TextView etGoodsname;
    @BindView(R.id.et_brecode)
    TextView etBrecode;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.ll_fenlei)
    RelativeLayout llFenlei;
    @BindView(R.id.et_price)
    TextView etPrice;
    @BindView(R.id.et_weight)
    TextView etWeight;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    /**
     * Declared as an EditText, unlike the other value fields, but this class never reads or writes
     * it.
     */
    @BindView(R.id.et_wcount)
    EditText etWcount;
    @BindView(R.id.et_profitrate)
    TextView etProfitrate;
    @BindView(R.id.et_mfrs)
    TextView etMfrs;
    @BindView(R.id.et_goodsspec)
    TextView etGoodsspec;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.im_goodsPic1)
    ImageView imGoodsPic1;
    @BindView(R.id.im_goodsPic2)
    ImageView imGoodsPic2;
    @BindView(R.id.im_goodsPic3)
    ImageView imGoodsPic3;
    @BindView(R.id.im_detailPic1)
    ImageView imDetailPic1;
    @BindView(R.id.im_detailPic2)
    ImageView imDetailPic2;
    @BindView(R.id.im_detailPic3)
    ImageView imDetailPic3;
    @BindView(R.id.im_detailPic4)
    ImageView imDetailPic4;
    @BindView(R.id.im_detailPic5)
    ImageView imDetailPic5;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawerLayout;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_goodsCompany)
    TextView etGoodsCompany;
    @BindView(R.id.et_goodsTel)
    TextView etGoodsTel;
    @BindView(R.id.im_tv_barcode)
    ImageView imTvBarcode;
    /**
     * Despite its name, this view receives the certificate image from the response, not a fourth
     * goods picture.
     */
    @BindView(R.id.im_goodsPic4)
    ImageView imGoodsPic4;
    @BindView(R.id.im_detailPic6)
    ImageView imDetailPic6;

    /**
     * Item id taken from the "goodsid" Intent extra in onCreate and sent as the lookup key in
     * initData; getStringExtra gives null when the extra is missing, and that null is passed on
     * unchanged.
     */
    private String goodsid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        // Binding must come before initData, since the response callback dereferences these
        // annotated fields and they are only populated by this call.
        ButterKnife.bind(this);
        goodsid = getIntent().getStringExtra("goodsid");
        initData();
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen; no result is set for the caller.
                finish();
            }
        });
    }

    /**
     * Shows a loading dialog, requests the item by goodsid together with the value from
     * SP.getOnlingeSign(), and fills the screen when the typed bean arrives; nothing is returned,
     * all work happens in the callbacks.
     */
    private void initData() {
        // The dialog is shown before the request starts and handed to DisposableWrapper below, so
        // the wrapper holds the only reference to it.
        LoadingDialog mLoadingDialog = LoadingDialog.show(this);
        // The response passes through SimpleTransFormer configured with
        // SelNetShopGoodsByIdBean.class, so onNext receives that bean type; the subscription is
        // added to the inherited compositeDisposable.
        compositeDisposable.add(Api.getInstance().selNetShopGoodsById(goodsid, SP.getOnlingeSign())
                .compose(new SimpleTransFormer<>(SelNetShopGoodsByIdBean.class))
                .subscribeWith(new DisposableWrapper<SelNetShopGoodsByIdBean>(mLoadingDialog) {
                    @Override
                    public void onNext(SelNetShopGoodsByIdBean selNetShopGoodsByIdBean) {
                        // Each label is a fixed Chinese caption followed by the raw getter value;
                        // string concatenation turns a null value into the text "null" instead of
                        // throwing.
                        etGoodsname.setText("商品名称：" + selNetShopGoodsByIdBean.getGoodsname());
                        etBrecode.setText("商品简码（商品拼音缩写）：" + selNetShopGoodsByIdBean.getBrecode());
                        // The two category names are joined with a dot, so getFirtypename "A" and
                        // getSectypename "B" display as the caption followed by "A.B".
                        tvFenlei.setText("商品分类：" + selNetShopGoodsByIdBean.getFirtypename() + "."
                                + selNetShopGoodsByIdBean.getSectypename());
                        etPrice.setText("商品单价(元)："+selNetShopGoodsByIdBean.getPrice());
                        etWeight.setText("商品重量(g)："+selNetShopGoodsByIdBean.getWeight());
                        etMfrs.setText("生产厂家："+selNetShopGoodsByIdBean.getMfrs());
                        etGoodsspec.setText("商品规格："+selNetShopGoodsByIdBean.getGoodsspec());
                        etRemark.setText("商品描述："+selNetShopGoodsByIdBean.getRemark());
                        etGoodsCompany.setText("供货单位："+selNetShopGoodsByIdBean.getSupplier());
                        etGoodsTel.setText("供货电话："+selNetShopGoodsByIdBean.getSupplierphone());
                        // Only the exact string "1" checks the switch; every other value,
                        // including "0" or "true", leaves it unchecked.
                        if (selNetShopGoodsByIdBean.getIssales().equals("1")){
                            switchButton.setChecked(true);
                        }else {
                            switchButton.setChecked(false);
                        }
                        tvBarcode.setText("条形码："+selNetShopGoodsByIdBean.getBarcode());
                        // Null and empty are both treated as zero, giving "0%"; any other value is
                        // shown as is with a percent sign appended, so "12.5" becomes "12.5%".
                        // Unlike the other fields, no caption is prepended.
                        if (selNetShopGoodsByIdBean.getProfitrate()==null||selNetShopGoodsByIdBean.getProfitrate().equals("")){
                            etProfitrate.setText("0%");
                        }else {
                            etProfitrate.setText(selNetShopGoodsByIdBean.getProfitrate()+"%");
                        }

                        // The branch is chosen by the exact list size: with two pictures, entries
                        // 0 and 1 go to imGoodsPic1 and imGoodsPic2 and the third view is not
                        // touched. A size that matches no branch, such as zero, touches none of
                        // the three views. Views are only ever made visible here, never hidden.
                        if (selNetShopGoodsByIdBean.getGoodsPicList().size()==1){
                            imGoodsPic1.setVisibility(View.VISIBLE);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsPicList().get(0).getGoodspicurl(),imGoodsPic1);
                        }else if (selNetShopGoodsByIdBean.getGoodsPicList().size()==2){
                            imGoodsPic1.setVisibility(View.VISIBLE);
                            imGoodsPic2.setVisibility(View.VISIBLE);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsPicList().get(0).getGoodspicurl(),imGoodsPic1);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsPicList().get(1).getGoodspicurl(),imGoodsPic2);
                        }else if(selNetShopGoodsByIdBean.getGoodsPicList().size()==3){
                            imGoodsPic1.setVisibility(View.VISIBLE);
                            imGoodsPic2.setVisibility(View.VISIBLE);
                            imGoodsPic3.setVisibility(View.VISIBLE);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsPicList().get(0).getGoodspicurl(),imGoodsPic1);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsPicList().get(1).getGoodspicurl(),imGoodsPic2);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsPicList().get(2).getGoodspicurl(),imGoodsPic3);
                        }

                        //详情图片
                        if (selNetShopGoodsByIdBean.getGoodsDetailPicList().size()==1){
                            imDetailPic1.setVisibility(View.VISIBLE);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(0).getGoodspicurl(),imDetailPic1);
                        }else if (selNetShopGoodsByIdBean.getGoodsDetailPicList().size()==2){
                            imDetailPic1.setVisibility(View.VISIBLE);
                            imDetailPic2.setVisibility(View.VISIBLE);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(0).getGoodspicurl(),imDetailPic1);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(1).getGoodspicurl(),imDetailPic2);
                        }else if(selNetShopGoodsByIdBean.getGoodsDetailPicList().size()==3){
                            imDetailPic1.setVisibility(View.VISIBLE);
                            imDetailPic2.setVisibility(View.VISIBLE);
                            imDetailPic3.setVisibility(View.VISIBLE);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(0).getGoodspicurl(),imDetailPic1);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(1).getGoodspicurl(),imDetailPic2);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(2).getGoodspicurl(),imDetailPic3);
                        }else if (selNetShopGoodsByIdBean.getGoodsDetailPicList().size()==4){
                            imDetailPic1.setVisibility(View.VISIBLE);
                            imDetailPic2.setVisibility(View.VISIBLE);
                            imDetailPic3.setVisibility(View.VISIBLE);
                            imDetailPic4.setVisibility(View.VISIBLE);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(0).getGoodspicurl(),imDetailPic1);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(1).getGoodspicurl(),imDetailPic2);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(2).getGoodspicurl(),imDetailPic3);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(3).getGoodspicurl(),imDetailPic4);
                        }else if (selNetShopGoodsByIdBean.getGoodsDetailPicList().size()==5){
                            imDetailPic1.setVisibility(View.VISIBLE);
                            imDetailPic2.setVisibility(View.VISIBLE);
                            imDetailPic3.setVisibility(View.VISIBLE);
                            imDetailPic4.setVisibility(View.VISIBLE);
                            imDetailPic5.setVisibility(View.VISIBLE);

                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(0).getGoodspicurl(),imDetailPic1);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(1).getGoodspicurl(),imDetailPic2);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(2).getGoodspicurl(),imDetailPic3);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(3).getGoodspicurl(),imDetailPic4);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(4).getGoodspicurl(),imDetailPic5);
                        }else if (selNetShopGoodsByIdBean.getGoodsDetailPicList().size()==6){
                            imDetailPic1.setVisibility(View.VISIBLE);
                            imDetailPic2.setVisibility(View.VISIBLE);
                            imDetailPic3.setVisibility(View.VISIBLE);
                            imDetailPic4.setVisibility(View.VISIBLE);
                            imDetailPic5.setVisibility(View.VISIBLE);
                            imDetailPic6.setVisibility(View.VISIBLE);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(0).getGoodspicurl(),imDetailPic1);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(1).getGoodspicurl(),imDetailPic2);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(2).getGoodspicurl(),imDetailPic3);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(3).getGoodspicurl(),imDetailPic4);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(4).getGoodspicurl(),imDetailPic5);
                            GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getGoodsDetailPicList().get(5).getGoodspicurl(),imDetailPic6);
                        }

                        // Runs for every response, whatever the picture counts. The certificate
                        // URL is loaded without any visibility change, so whether imGoodsPic4
                        // shows depends on the layout.
                        GlideUtils.loadRoundedImageView(CommodityDetailsActivity.this,selNetShopGoodsByIdBean.getCertificateurl(),imGoodsPic4);

                    }

                    @Override
                    public void onError(Throwable exception) {
                        // Delegates entirely to DisposableWrapper's error handling; no view is
                        // changed here, so fields keep their layout defaults on failure.
                        super.onError(exception);
                    }
                }));
    }


}
