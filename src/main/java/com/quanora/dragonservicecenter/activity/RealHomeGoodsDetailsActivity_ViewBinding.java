/*
 * Connects RealHomeGoodsDetailsActivity to its layout. The constructor finds each required view by
 * id and stores it in the matching activity field. It also sends clicks on five views to the
 * activity's single onViewClicked handler, which has to tell them apart by the view it receives. A
 * view that is both a field and a click target is looked up once and then cast, so the field and
 * the listener use the same object. unbind nulls every field set here, detaches the five
 * listeners, and throws if the bindings were already cleared.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.PhotoViewPager;
import com.youth.banner.Banner;

public class RealHomeGoodsDetailsActivity_ViewBinding implements Unbinder {
  private RealHomeGoodsDetailsActivity target;

  /**
   * These hold the five clickable views so that unbind can remove their listeners, including the
   * views the activity keeps no field for.
   */
  private View addShoppingCartView;

  private View shareView;

  private View fabShoppingCartView;

  private View seeAllCommendView;

  private View backView;

  @UiThread
  public RealHomeGoodsDetailsActivity_ViewBinding(RealHomeGoodsDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealHomeGoodsDetailsActivity_ViewBinding(final RealHomeGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_add_shopping_cart, "field 'ivAddShoppingCart' and method 'onViewClicked'");
    target.ivAddShoppingCart = Utils.castView(view, R.id.iv_add_shopping_cart, "field 'ivAddShoppingCart'", ImageView.class);
    addShoppingCartView = view;
    // The debouncing listener drops a repeated tap that arrives in quick succession, so a double
    // tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_has_goods, "field 'tvShoppingCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.containerCommend = Utils.findRequiredViewAsType(source, R.id.container_commend, "field 'containerCommend'", LinearLayout.class);
    target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.m_photoViewPager = Utils.findRequiredViewAsType(source, R.id.m_photoViewPager, "field 'm_photoViewPager'", PhotoViewPager.class);
    // The TextView with id iv_kua is stored in imKaujing and then copied into im_kaujing, so both
    // fields point to the same view.
    target.imKaujing = Utils.findRequiredViewAsType(source, R.id.iv_kua, "field 'imKaujing'", TextView.class);
    target.im_kaujing = target.imKaujing;
    target.rvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.rv_goods_details, "field 'rvGoodsDetails'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.layout_value = Utils.findRequiredViewAsType(source, R.id.layout_value, "field 'layout_value'", LinearLayout.class);
    target.tv_freightSingle = Utils.findRequiredViewAsType(source, R.id.tv_freightSingle, "field 'tv_freightSingle'", TextView.class);
    // fab_shopping_cart, tv_see_all_commend and tv_back are bound for clicks only; the activity
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.fab_shopping_cart, "method 'onViewClicked'");
    fabShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all_commend, "method 'onViewClicked'");
    seeAllCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealHomeGoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.banner = null;
    target.tvGoodsName = null;
    target.tvOriginalPrice = null;
    target.tvGoodsMoney = null;
    target.ivAddShoppingCart = null;
    target.tvShoppingCart = null;
    target.tvShare = null;
    target.mTabLayout = null;
    target.containerCommend = null;
    target.rvCommend = null;
    target.tv_indicator = null;
    target.m_photoViewPager = null;
    target.imKaujing = null;
    // The second field has to be nulled as well, or it would still hold the view after imKaujing
    // is cleared.
    target.im_kaujing = null;
    target.rvGoodsDetails = null;
    target.tv_date = null;
    target.tv_remark = null;
    target.layout_value = null;
    target.tv_freightSingle = null;

    // Each stored view loses its listener so that it no longer references the activity, and the
    // reference held here is then dropped.
    addShoppingCartView.setOnClickListener(null);
    addShoppingCartView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    fabShoppingCartView.setOnClickListener(null);
    fabShoppingCartView = null;
    seeAllCommendView.setOnClickListener(null);
    seeAllCommendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
