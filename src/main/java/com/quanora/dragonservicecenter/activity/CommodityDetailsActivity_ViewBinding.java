/*
 * Looks up the views of a CommodityDetailsActivity layout by resource id and assigns each to the
 * matching field on the activity, and unbind later sets every one of those fields back to null.
 * Construction must happen before the activity reads these fields. unbind may run only once per
 * instance.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;
import com.suke.widget.SwitchButton;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null is what marks the
     * binding as already released.
     */
    private CommodityDetailsActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the first required lookup finds nothing and throws.
     */
    @UiThread
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups start from the given root, so any hierarchy holding these ids can be used. Each
     * findRequiredViewAsType call throws an IllegalStateException naming the field when the id is
     * absent, and also fails when the view is not of the requested class. A layout change
     * therefore shows up here, not as a later null dereference in the activity.
     */
    @UiThread
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        // Bound as a plain View with no type check, so any widget under this id is accepted.
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.etGoodsname = Utils.findRequiredViewAsType(source, R.id.et_goodsname, "field 'etGoodsname'", TextView.class);
        target.etBrecode = Utils.findRequiredViewAsType(source, R.id.et_brecode, "field 'etBrecode'", TextView.class);
        target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
        target.llFenlei = Utils.findRequiredViewAsType(source, R.id.ll_fenlei, "field 'llFenlei'", RelativeLayout.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", TextView.class);
        target.etMfrs = Utils.findRequiredViewAsType(source, R.id.et_mfrs, "field 'etMfrs'", TextView.class);
        target.etGoodsspec = Utils.findRequiredViewAsType(source, R.id.et_goodsspec, "field 'etGoodsspec'", TextView.class);
        // The only lookup in this constructor that requires an EditText. The other et ids need
        // only be TextViews, and since EditText extends TextView their layouts may use either
        // widget.
        target.etWcount = Utils.findRequiredViewAsType(source, R.id.et_wcount, "field 'etWcount'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
        target.etGoodsCompany = Utils.findRequiredViewAsType(source, R.id.et_goodsCompany, "field 'etGoodsCompany'", TextView.class);
        target.etGoodsTel = Utils.findRequiredViewAsType(source, R.id.et_goodsTel, "field 'etGoodsTel'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
        target.imTvBarcode = Utils.findRequiredViewAsType(source, R.id.im_tv_barcode, "field 'imTvBarcode'", ImageView.class);
        target.etProfitrate = Utils.findRequiredViewAsType(source, R.id.et_profitrate, "field 'etProfitrate'", TextView.class);
        target.imGoodsPic1 = Utils.findRequiredViewAsType(source, R.id.im_goodsPic1, "field 'imGoodsPic1'", ImageView.class);
        target.imGoodsPic2 = Utils.findRequiredViewAsType(source, R.id.im_goodsPic2, "field 'imGoodsPic2'", ImageView.class);
        target.imGoodsPic3 = Utils.findRequiredViewAsType(source, R.id.im_goodsPic3, "field 'imGoodsPic3'", ImageView.class);
        target.imDetailPic1 = Utils.findRequiredViewAsType(source, R.id.im_detailPic1, "field 'imDetailPic1'", ImageView.class);
        target.imDetailPic2 = Utils.findRequiredViewAsType(source, R.id.im_detailPic2, "field 'imDetailPic2'", ImageView.class);
        target.imDetailPic3 = Utils.findRequiredViewAsType(source, R.id.im_detailPic3, "field 'imDetailPic3'", ImageView.class);
        target.imDetailPic4 = Utils.findRequiredViewAsType(source, R.id.im_detailPic4, "field 'imDetailPic4'", ImageView.class);
        target.imDetailPic5 = Utils.findRequiredViewAsType(source, R.id.im_detailPic5, "field 'imDetailPic5'", ImageView.class);
        target.imDetailPic6 = Utils.findRequiredViewAsType(source, R.id.im_detailPic6, "field 'imDetailPic6'", ImageView.class);
        target.imGoodsPic4 = Utils.findRequiredViewAsType(source, R.id.im_goodsPic4, "field 'imGoodsPic4'", ImageView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        // The field is typed as MyDrawerLayout, so the view under this id must be that class or a
        // subclass of it, or the cast check fails.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to these views, so any activity code
        // that reads them after unbind sees null.
        target.container = null;
        target.tvBack = null;
        target.line2 = null;
        target.etGoodsname = null;
        target.etBrecode = null;
        target.tvFenlei = null;
        target.llFenlei = null;
        target.etPrice = null;
        target.etWeight = null;
        target.etMfrs = null;
        target.etGoodsspec = null;
        target.etWcount = null;
        target.etRemark = null;
        target.etGoodsCompany = null;
        target.etGoodsTel = null;
        target.switchButton = null;
        target.tvBarcode = null;
        target.imTvBarcode = null;
        target.etProfitrate = null;
        target.imGoodsPic1 = null;
        target.imGoodsPic2 = null;
        target.imGoodsPic3 = null;
        target.imDetailPic1 = null;
        target.imDetailPic2 = null;
        target.imDetailPic3 = null;
        target.imDetailPic4 = null;
        target.imDetailPic5 = null;
        target.imDetailPic6 = null;
        target.imGoodsPic4 = null;
        target.btnNext = null;
        target.drawerLayout = null;
    }
}
