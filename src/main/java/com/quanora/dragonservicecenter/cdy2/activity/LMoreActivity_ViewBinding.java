/*
 * Connects LMoreActivity's layout to the activity: some ids are only assigned to typed fields,
 * some only get a click listener, and some get both, with every clicked view routed to the one
 * onViewClicked(View) handler. The constructor does all lookups in a single pass over the source
 * view, throwing on the first missing or mistyped id, and keeps each clicked view in a private
 * field. unbind() undoes the field assignments and listeners in one call and rejects a second
 * call, so it must follow the constructor exactly once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class LMoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null here to reject repeated calls.
   */
  private LMoreActivity target;

  /**
   * These view fields exist so unbind() can remove the listeners; some hold the same object as an
   * activity field (viewXctgRel and target.xctgRel), while the rest have no activity field at all.
   */
  private View viewXctgRel;

  private View viewTv4;

  private View viewIvMore;

  private View viewHbRel;

  private View viewRedRelMore;

  private View viewTvOpc;

  private View viewTv12;

  private View viewIvMinetop;

  private View viewIvBtnMore;

  private View viewZbImg;

  private View viewIvMine3;

  private View viewIvRecord;

  private View viewTv0;

  private View viewTv1;

  private View viewTv2;

  private View viewTcYc;

  private View viewRedImg;

  private View viewIvLeft;

  private View viewScjcTxt2;

  private View viewScjcTxt;

  private View viewTv3;

  private View viewTv5;

  private View viewIvSearch;

  private View viewHbtxImg;

  private View viewKbTxt;

  private View viewTvJob;

  private View viewTvKb;

  private View viewSearchImg;

  private View viewCw120Txt;

  private View viewTcYc77;

  private View viewTv477;

  private View viewTvLm;

  private View viewLlmTxt;

  private View viewNewssImg;

  @UiThread
  public LMoreActivity_ViewBinding(LMoreActivity target) {
    // The one-argument form searches the window decor view, so the content view must already be
    // set; otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LMoreActivity_ViewBinding(final LMoreActivity target, View source) {
    // Every id below must resolve within source or be source itself; assigning target first is
    // what unbind() later checks.
    this.target = target;

    View view;
    // For a view needed both as a field and as a click target, the view is looked up once untyped
    // and then cast; the description names both uses, so a failure message shows which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.xctgRel, "field 'xctgRel' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with this id is not a RelativeLayout, so
    // changing the widget type in the layout fails at bind time.
    target.xctgRel = Utils.castView(view, R.id.xctgRel, "field 'xctgRel'", RelativeLayout.class);
    viewXctgRel = view;
    // Each listener captures the constructor's target parameter; the debouncing base class drops a
    // click arriving before the last debounced click is re-enabled on the main thread, and that
    // gate spans all such listeners, not just this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field-only lookups combine the find and the cast and attach no listener, so tapping these
    // views never reaches onViewClicked.
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4' and method 'onViewClicked'");
    target.tv_4 = Utils.castView(view, R.id.tv_4, "field 'tv_4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hbRel, "field 'hbRel' and method 'onViewClicked'");
    target.hbRel = Utils.castView(view, R.id.hbRel, "field 'hbRel'", RelativeLayout.class);
    viewHbRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // top2relbag and top2Rel further down are distinct ids bound to distinct fields despite their
    // similar names.
    target.top2relbag = Utils.findRequiredViewAsType(source, R.id.top2relbag, "field 'top2relbag'", RelativeLayout.class);
    // These red lines and gdspLine are bound as plain View without a cast, so any widget type
    // under those ids is accepted.
    target.redLine1View = Utils.findRequiredView(source, R.id.redLine1, "field 'redLine1View'");
    target.gdspLineView = Utils.findRequiredView(source, R.id.gdspLine, "field 'gdspLineView'");
    target.redLine2View = Utils.findRequiredView(source, R.id.redLine2, "field 'redLine2View'");
    target.redLine3View = Utils.findRequiredView(source, R.id.redLine3, "field 'redLine3View'");
    target.redLine4View = Utils.findRequiredView(source, R.id.redLine4, "field 'redLine4View'");
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    // The field name differs from the id: gengduoRel is the view with id gdspRel, which matters
    // when searching the layout for it.
    target.gengduoRel = Utils.findRequiredViewAsType(source, R.id.gdspRel, "field 'gengduoRel'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", RelativeLayout.class);
    // redRelMore takes both the field path and the click path; after unbind() target.redRelMore is
    // null, so activity code that uses it must not run after unbind.
    view = Utils.findRequiredView(source, R.id.redRelMore, "field 'redRelMore' and method 'onViewClicked'");
    target.redRelMore = Utils.castView(view, R.id.redRelMore, "field 'redRelMore'", RelativeLayout.class);
    viewRedRelMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rel4 = Utils.findRequiredViewAsType(source, R.id.rel4, "field 'rel4'", RelativeLayout.class);
    target.top2Rel = Utils.findRequiredViewAsType(source, R.id.top2Rel, "field 'top2Rel'", RelativeLayout.class);
    // Here the id tv_opc feeds field tfTxt, and below tv_12 feeds hyTxt; the handler sees
    // R.id.tv_opc and R.id.tv_12 from getId(), not the field names.
    view = Utils.findRequiredView(source, R.id.tv_opc, "field 'tfTxt' and method 'onViewClicked'");
    target.tfTxt = Utils.castView(view, R.id.tv_opc, "field 'tfTxt'", TextView.class);
    viewTvOpc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12, "field 'hyTxt' and method 'onViewClicked'");
    target.hyTxt = Utils.castView(view, R.id.tv_12, "field 'hyTxt'", TextView.class);
    viewTv12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ktxTxt gets a field but no listener, unlike its neighbours tv_12 and iv_minetop.
    target.ktxTxt = Utils.findRequiredViewAsType(source, R.id.ktxTxt, "field 'ktxTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minetop, "field 'iv_minetop' and method 'onViewClicked'");
    target.iv_minetop = Utils.castView(view, R.id.iv_minetop, "field 'iv_minetop'", ImageView.class);
    viewIvMinetop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_more, "field 'iv_btn_more' and method 'onViewClicked'");
    target.iv_btn_more = Utils.castView(view, R.id.iv_btn_more, "field 'iv_btn_more'", ImageView.class);
    viewIvBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // zbImg is the last view that is both a field and a click target; the field nulling in
    // unbind() ends with it too.
    view = Utils.findRequiredView(source, R.id.zbImg, "field 'zbImg' and method 'onViewClicked'");
    target.zbImg = Utils.castView(view, R.id.zbImg, "field 'zbImg'", ImageView.class);
    viewZbImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views only get a click listener, so onViewClicked must match them by id,
    // because the activity holds no reference to them.
    view = Utils.findRequiredView(source, R.id.iv_mine3, "method 'onViewClicked'");
    viewIvMine3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClicked'");
    viewIvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClicked'");
    viewTv0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc, "method 'onViewClicked'");
    viewTcYc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.redImg, "method 'onViewClicked'");
    viewRedImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scjcTxt2, "method 'onViewClicked'");
    viewScjcTxt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scjcTxt, "method 'onViewClicked'");
    viewScjcTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_search, cw120Txt, tc_yc77 and tv_477 are also bound by LLMActivity_ViewBinding, but each
    // binding resolves them only inside its own source view.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hbtxImg, "method 'onViewClicked'");
    viewHbtxImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kbTxt, "method 'onViewClicked'");
    viewKbTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "method 'onViewClicked'");
    viewTvJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kb, "method 'onViewClicked'");
    viewTvKb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchImg, "method 'onViewClicked'");
    viewSearchImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onViewClicked'");
    viewCw120Txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onViewClicked'");
    viewTcYc77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onViewClicked'");
    viewTv477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lm, "method 'onViewClicked'");
    viewTvLm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llmTxt, "method 'onViewClicked'");
    viewLlmTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; if an earlier id was missing, the constructor has already thrown,
    // leaving the activity with only the fields assigned before that point and their listeners
    // attached.
    view = Utils.findRequiredView(source, R.id.newssImg, "method 'onViewClicked'");
    viewNewssImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind() must still call this version, or the listeners
   * stay attached and keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    LMoreActivity target = this.target;
    // Reading and clearing this.target before touching anything else makes a second unbind() throw
    // here, rather than fail on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only ids bound as activity fields are nulled here; the click-only views never reached the
    // activity, so clearing their listeners below is enough to release them.
    target.xctgRel = null;
    target.mVerticalViewPager = null;
    target.tv_4 = null;
    target.ivMore = null;
    target.hbRel = null;
    target.top2relbag = null;
    target.redLine1View = null;
    target.gdspLineView = null;
    target.redLine2View = null;
    target.redLine3View = null;
    target.redLine4View = null;
    target.rel1 = null;
    target.gengduoRel = null;
    target.rel2 = null;
    target.rel3 = null;
    target.redRelMore = null;
    target.rel4 = null;
    target.top2Rel = null;
    target.tfTxt = null;
    target.hyTxt = null;
    target.ktxTxt = null;
    target.iv_minetop = null;
    target.iv_btn_more = null;
    target.zbImg = null;

    // Removing each listener drops the captured activity from the view, and nulling the private
    // field then leaves the binding holding no views.
    viewXctgRel.setOnClickListener(null);
    viewXctgRel = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewHbRel.setOnClickListener(null);
    viewHbRel = null;
    viewRedRelMore.setOnClickListener(null);
    viewRedRelMore = null;
    viewTvOpc.setOnClickListener(null);
    viewTvOpc = null;
    viewTv12.setOnClickListener(null);
    viewTv12 = null;
    viewIvMinetop.setOnClickListener(null);
    viewIvMinetop = null;
    viewIvBtnMore.setOnClickListener(null);
    viewIvBtnMore = null;
    viewZbImg.setOnClickListener(null);
    viewZbImg = null;
    viewIvMine3.setOnClickListener(null);
    viewIvMine3 = null;
    viewIvRecord.setOnClickListener(null);
    viewIvRecord = null;
    viewTv0.setOnClickListener(null);
    viewTv0 = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTcYc.setOnClickListener(null);
    viewTcYc = null;
    viewRedImg.setOnClickListener(null);
    viewRedImg = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewScjcTxt2.setOnClickListener(null);
    viewScjcTxt2 = null;
    viewScjcTxt.setOnClickListener(null);
    viewScjcTxt = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewHbtxImg.setOnClickListener(null);
    viewHbtxImg = null;
    viewKbTxt.setOnClickListener(null);
    viewKbTxt = null;
    viewTvJob.setOnClickListener(null);
    viewTvJob = null;
    viewTvKb.setOnClickListener(null);
    viewTvKb = null;
    viewSearchImg.setOnClickListener(null);
    viewSearchImg = null;
    viewCw120Txt.setOnClickListener(null);
    viewCw120Txt = null;
    viewTcYc77.setOnClickListener(null);
    viewTcYc77 = null;
    viewTv477.setOnClickListener(null);
    viewTv477 = null;
    viewTvLm.setOnClickListener(null);
    viewTvLm = null;
    viewLlmTxt.setOnClickListener(null);
    viewLlmTxt = null;
    viewNewssImg.setOnClickListener(null);
    viewNewssImg = null;
  }
}
