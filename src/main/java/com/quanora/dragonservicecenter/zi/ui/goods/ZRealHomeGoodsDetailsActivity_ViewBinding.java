/*
 * Connects the goods-details activity's views to its fields and routes eight clickable views to
 * its single onViewClicked. The constructor pulls each view out of the given root with required
 * lookups. For the clickable views it also keeps a private reference, so that unbind can later
 * remove each listener. The one-argument constructor uses the activity window's decor view as that
 * root. unbind nulls the activity's view fields and detaches every listener, and it can run only
 * once because it clears target first.
 */
package com.quanora.dragonservicecenter.zi.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.PhotoViewPager;

/**
 * Of the clickable views, only the share view is also stored on the activity; the other seven get
 * a listener but no activity field.
 */
public class ZRealHomeGoodsDetailsActivity_ViewBinding implements Unbinder {
  private ZRealHomeGoodsDetailsActivity target;

  /**
   * Each of these eight fields exists only to let unbind detach its listener and release the view.
   */
  private View shareView;

  private View buyView;

  private View addCartView;

  private View minusView;

  private View addView;

  private View fabShoppingCartView;

  private View seeAllCommendView;

  private View backView;

  /**
   * Searching from the decor view covers the whole window, so ids anywhere in the activity's
   * content are found. The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public ZRealHomeGoodsDetailsActivity_ViewBinding(ZRealHomeGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: the constructor throws at the first missing view, and the quoted
   * description names the field or method in the error message.
   */
  @UiThread
  public ZRealHomeGoodsDetailsActivity_ViewBinding(final ZRealHomeGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPlace = Utils.findRequiredViewAsType(source, R.id.tv_goods_place, "field 'tvGoodsPlace'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.yangTxt = Utils.findRequiredViewAsType(source, R.id.yangTxt, "field 'yangTxt'", TextView.class);
    // The field name differs from the id here: tvShoppingCart is read from
    // tv_shopping_cart_has_goods.
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_has_goods, "field 'tvShoppingCart'", TextView.class);
    // Share is found once as a View, cast into the tvShare field, and reused for the listener, so
    // tvShare and shareView are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.containerCommend = Utils.findRequiredViewAsType(source, R.id.container_commend, "field 'containerCommend'", LinearLayout.class);
    target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.m_photoViewPager = Utils.findRequiredViewAsType(source, R.id.m_photoViewPager, "field 'm_photoViewPager'", PhotoViewPager.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.layout_value = Utils.findRequiredViewAsType(source, R.id.layout_value, "field 'layout_value'", LinearLayout.class);
    target.tv_freightSingle = Utils.findRequiredViewAsType(source, R.id.tv_freightSingle, "field 'tv_freightSingle'", TextView.class);
    target.rv_attr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rv_attr'", RecyclerView.class);
    // tvSkuCount reads its view from the change_num id, not from an id that matches its name.
    target.tvSkuCount = Utils.findRequiredViewAsType(source, R.id.change_num, "field 'tvSkuCount'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", ConstraintLayout.class);
    target.cxRel = Utils.findRequiredViewAsType(source, R.id.cxRel, "field 'cxRel'", RelativeLayout.class);
    target.zhekouTxt = Utils.findRequiredViewAsType(source, R.id.zhekouTxt, "field 'zhekouTxt'", TextView.class);
    target.nianzhongtxt = Utils.findRequiredViewAsType(source, R.id.nianzhongtxt, "field 'nianzhongtxt'", TextView.class);
    target.huodongtimeTxt = Utils.findRequiredViewAsType(source, R.id.huodongtimeTxt, "field 'huodongtimeTxt'", TextView.class);
    target.rl_attr_pic = Utils.findRequiredViewAsType(source, R.id.rl_attr_pic, "field 'rl_attr_pic'", RelativeLayout.class);
    target.iv_attr_pic = Utils.findRequiredViewAsType(source, R.id.iv_attr_pic, "field 'iv_attr_pic'", ImageView.class);
    target.vp_goods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vp_goods'", ViewPager.class);
    // From here on, views are bound for clicks only. The description mentions just the method, so
    // a lookup error names onViewClicked rather than a field.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    buyView = view;
    // Like every listener here, this debounced handler forwards to the shared onViewClicked. That
    // method must branch on the clicked view's id to tell buy, add-to-cart, minus, add, cart,
    // see-all and back apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'onViewClicked'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_shopping_cart, "method 'onViewClicked'");
    fabShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all_commend, "method 'onViewClicked'");
    seeAllCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Back goes through the same onViewClicked as the purchase actions; nothing in this binding
    // closes the activity itself.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZRealHomeGoodsDetailsActivity target = this.target;
    // Calling unbind a second time finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared, so the activity must not touch
    // these views after unbind.
    target.tvGoodsName = null;
    target.tvGoodsPlace = null;
    target.tvOriginalPrice = null;
    target.tvGoodsMoney = null;
    target.yangTxt = null;
    target.tvShoppingCart = null;
    target.tvShare = null;
    target.mTabLayout = null;
    target.containerCommend = null;
    target.rvCommend = null;
    target.tv_indicator = null;
    target.m_photoViewPager = null;
    target.tv_date = null;
    target.tv_remark = null;
    target.layout_value = null;
    target.tv_freightSingle = null;
    target.rv_attr = null;
    target.tvSkuCount = null;
    target.tv_total_amount = null;
    target.cl_layout = null;
    target.cxRel = null;
    target.zhekouTxt = null;
    target.nianzhongtxt = null;
    target.huodongtimeTxt = null;
    target.rl_attr_pic = null;
    target.iv_attr_pic = null;
    target.vp_goods = null;

    // Detaching the listeners releases the anonymous handlers, which hold the activity as their
    // captured target.
    shareView.setOnClickListener(null);
    shareView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    addView.setOnClickListener(null);
    addView = null;
    fabShoppingCartView.setOnClickListener(null);
    fabShoppingCartView = null;
    seeAllCommendView.setOnClickListener(null);
    seeAllCommendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
