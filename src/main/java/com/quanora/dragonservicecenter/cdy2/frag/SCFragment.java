/*
 * Shows the goods of the store whose organisation id arrives as the host activity's "goodsorgid"
 * extra, as a two-column grid filtered by a two-level category tab bar, under a one-page banner of
 * actions whose visibility depends on the user's membership. View creation starts two server
 * chains: registration info followed by the store authorisation check, which builds the banner,
 * and the category list, which fills the tabs and triggers the first goods load. Every goods load
 * runs onRefresh or load-more, then initLocation, then getSellingColumnGoods, and these share
 * pageNo, firTypeCode, secTypeCode and the coordinates as fields. A year-fee dialog can take
 * payment through PayUtils, with the payment style chosen in the dialog.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.SellingSearchActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.DeptCdyInfo;
import com.quanora.dragonservicecenter.cdy2.NewRegHYActivity;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.SQJDActivity;
import com.quanora.dragonservicecenter.cdy2.activity.FBXSActivity;
import com.quanora.dragonservicecenter.cdy2.activity.LGroupActivity2;
import com.quanora.dragonservicecenter.cdy2.activity.SellingSearchActivitycdy;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.HomePageBean;
import com.quanora.dragonservicecenter.zi.bean.SFSQBean;
import com.quanora.dragonservicecenter.zi.ui.adapter.ZSellingGoodsAdapter;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.SalesManagerActivityGW;
import com.quanora.dragonservicecenter.zi.ui.manager.SalesManagerActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SCFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backed by the same list instance held in the list field, so changes to that list only show
     * after a notify call on this adapter.
     */
    ZSellingGoodsAdapter adapter;
    @BindView(R.id.tl_classify)
    TabLayout tlClassify;
    @BindView(R.id.tl_classify_second)
    TabLayout tlClassifySecond;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * onRefresh clears this list and hands it back to the adapter with setNewData, and each
     * accepted page response appends to it.
     */
    List<HomePageBean.GoodsListBean> list = new ArrayList<>();
    /**
     * Category codes sent with every goods request; secTypeCode "" selects the synthetic all entry
     * of the second level.
     */
    String firTypeCode = "";
    String secTypeCode = "";
    /**
     * Top-level categories in tab order, with a synthetic all entry at index 0; tab positions
     * index straight into this list, and each entry's secondCodeList gets its own all entry at
     * index 0.
     */
    ArrayList<Classification> classifyList = new ArrayList<>();
    @BindView(R.id.banner_type)
    BGABanner bannerType;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    private String lon;
    private String lat;
    /**
     * Taken from each goods response, with goodsorgid as the fallback, and passed to both sales
     * manager screens.
     */
    private String starId;
    private String goodfrom = "2";
    private String goodfrom2 = "1";
    String orgId = "";
    /**
     * Copied from the registration-info response; roletype and authstate drive banner visibility
     * and the upload flow, and orgid, the user's own organisation, is compared with goodsorgid.
     */
    String dpbh = "";
    String qymc = "";
    String orgid = "";
    String tradecode = "";
    String roletype = "";
    String authstate = "";
    /**
     * pageNo is 1-based; a page shorter than pageSize ends load-more.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private Context context;
    private List<String> orgtypeList = new ArrayList<>();
    /**
     * Stays false until the first goods response or finish, so the automatic second-level tab
     * selection during setup does not start a reload alongside the first load.
     */
    private boolean isCreaded = false;
    private ImageView ivGuoJi;
    private ImageView ivKuaJing;
    private ImageView ivJingPin;
    /**
     * The store being shown; it is sent with the category, goods and authorisation requests.
     */
    private String goodsorgid = "";
    /**
     * For users who are not full members of this store, "1" shows the upload or bid item in the
     * banner and "0" hides it.
     */
    String upauth = "0";
    String jdauth = "0";//竞单权限
    /**
     * Holds the last "tradeCode" extra seen by onActivityResult; getDeptCmsInfo opens the pay
     * dialog only when it equals "1", so with the initial "55" that automatic dialog is skipped.
     */
    String result = "55";
    /**
     * Becomes true once a goods response has an empty starid and is not reset anywhere in this
     * class.
     */
    private boolean isOpc = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected Unbinder mUnbinder;// 用于解绑，ButterKnife
    /**
     * Binding runs first because every later call touches bound views. getIsOpcReg and
     * getClassification only start requests, while initTabLayout runs synchronously here, so the
     * tab listeners are attached before the category response adds any tabs.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        goodsorgid = getActivity().getIntent().getStringExtra("goodsorgid");
        Log.d("weixingo", "Scf onCreateView:  "+goodsorgid);
        getIsOpcReg();
        initRecyclerView();//初始化RecyclerView
        getClassification();//获取分类
        initTabLayout();//TabLayout的适配
        return view;
    }


    /**
     * Asks whether the user is authorised under goodsorgid, settles upauth and jdauth, then builds
     * the banner. Example: isauth "1" with jdauth "" gives "0" for both flags, the same as any
     * isauth other than "1".
     */
    private void sfsq() {
        RequestBean bean = new RequestBean();
        bean.orgid = goodsorgid;
        compositeDisposable.add(Api.getInstance().getApiService().isorgauthuser(bean)
                .compose(new SimpleTransFormer<>(SFSQBean.class))
                .subscribeWith(new DisposableWrapper<SFSQBean>() {
                    @Override
                    public void onNext(SFSQBean sfsqBean) {
                        GsonCdy.gsonCdy("shifousq", sfsqBean);
                        {

                            // With isauth null both flags keep their previous values, "0" at
                            // first, and the banner is still built.
                            if (sfsqBean.isauth != null) {
                                if (sfsqBean.isauth.equals("1")) {
                                    //是企业下的会员
                                    if (sfsqBean.jdauth != null && !sfsqBean.jdauth.equals("")) {
                                        // Only a non-empty jdauth makes both values come from the
                                        // response; upauth is copied as sent.
                                        upauth = sfsqBean.upauth;
                                        jdauth = sfsqBean.jdauth;
                                    } else {
                                        upauth = "0";
                                        jdauth = "0";
                                    }
                                } else {
                                    //不是企业下的会员 所以没有销售管理菜单
                                    upauth = "0";
                                    jdauth = "0";
                                }
                            }
                            // The banner is built only here, after the flags are settled, because
                            // its visibility rules read upauth and jdauth.
                            initTypeBanner();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("shifousq", "onError: " + e);
                        super.onError(e);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                }));
    }

    /**
     * Fetches the registration record for the stored user id and copies it into the member fields.
     * sfsq is chained only from onNext, so the banner is built only after this call succeeds,
     * using either the response values or the "" defaults when the body is null.
     */
    private void getIsOpcReg() {
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();//  获取用户id
        Log.d("xiaoshow", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(bean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcNewInfo b) {
                        GsonCdy.gsonCdy("hahago", b);
                        if (b != null) {
                            dpbh = b.dpbh;

                            qymc = b.qymc;
                            orgid = b.orgid;
                            tradecode = b.tradecode;
                            roletype = b.roletype;
                            // An empty or missing authstate keeps the previous value, "" at first,
                            // which matches none of the upload cases.
                            if (b.authstate != null && !b.authstate.equals("")) {
                                authstate = b.authstate;
                                // State "6" is the one whose upload action opens the pay dialog,
                                // so the fee amount is fetched ahead of time.
                                if (b.authstate.equals("6")) {
                                    getDeptCmsInfo();
                                }

                            }
                        } else {
                            Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + b);

                        }
                        sfsq();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("hahago", "获取会员注册信息onError: " + e);
                        super.onError(e);

                    }
                }));
    }

    /**
     * Handles the results of SQJDActivity (request 1), NewRegHYActivity (request 37) and any other
     * request alike, since requestCode is not checked. A missing intent or extras throws before
     * result is assigned and is only logged; extras without "tradeCode" set result to null. A
     * value of "0" opens the registration screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            result = data.getExtras().getString("tradeCode");
            if (result != null && result.equals("0")) {
                Log.d("xiaoshow", "准备跳转NewRegHYActivity: ");
                try {
                    Intent intent = new Intent(getContext(), NewRegHYActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.d("xiaoshow", "Exception: " + e);
                }

            }

        } catch (Exception e) {
            Log.d("xiaoshow", "ignored :" + e);
        }

    }


    /**
     * Inflates the single banner page, sets which actions are visible, wires every click and
     * installs the page as the banner's only item. It runs again each time sfsq succeeds,
     * replacing the previous page.
     */
    private void initTypeBanner() {
        List<View> viewList = new ArrayList<>();
        View view = View.inflate(context, R.layout.banner_goods_type_sc, null);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        TextView scTxt = view.findViewById(R.id.scTxt);
        TextView ycTxt = view.findViewById(R.id.ycTxt);
        TextView jdTxt = view.findViewById(R.id.jdTxt);
        TextView scxsTxt = view.findViewById(R.id.scxsTxt);
        TextView glTxt = view.findViewById(R.id.glTxt);
        TextView fxTxt = view.findViewById(R.id.fxTxt);
        ImageView tvSearch = view.findViewById(R.id.tv_search);

        // Example: roletype "1", authstate "3" and orgid equal to goodsorgid shows bid, upload and
        // manage; with a different orgid all three are hidden. Any other user loses manage, while
        // upload and bid follow upauth and jdauth, and a value other than "0" or "1" leaves the
        // layout's own visibility.
        if (roletype.equals("1") && authstate.equals("3")) {
            //是会员
            if (!orgid.equals(goodsorgid)) {
                //不是企业下的会员,就没有"竟单/管理"等选项
                jdTxt.setVisibility(View.GONE);
                glTxt.setVisibility(View.GONE);
                scxsTxt.setVisibility(View.GONE);
            } else {
                //是企业下的会员,有全部权限选项
                jdTxt.setVisibility(View.VISIBLE);
                glTxt.setVisibility(View.VISIBLE);
                scxsTxt.setVisibility(View.VISIBLE);
            }

        } else {
            //不是会员则没有“管理”
            glTxt.setVisibility(View.GONE);
            if (upauth.equals("1")) {
                scxsTxt.setVisibility(View.VISIBLE);
            } else if (upauth.equals("0")) {
                scxsTxt.setVisibility(View.GONE);
            }
            if (jdauth.equals("1")) {
                jdTxt.setVisibility(View.VISIBLE);
            } else if (jdauth.equals("0")) {
                jdTxt.setVisibility(View.GONE);
            }
        }


        //title点击事件
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Unlike the fragment-level search handler, this search is scoped to the shown store
        // through goodsorgid.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SellingSearchActivitycdy.class);
                intent.putExtra("goodsorgid",goodsorgid);
                Log.d("scsearch", "SCFragment goodsorgid: "+goodsorgid);
                startActivity(intent);
            }
        });
        //原创点击事件
        ycTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsorgid is sent under both "orgid" and "goodsorgid1"; the orgId field is only
                // logged.
                Intent intent = new Intent(getContext(), LGroupActivity2.class);
                Log.d("xptgo", "onViewClicked:orgid: " + orgId);
                Log.d("xptgo", "onViewClicked:goodsorgid: " + goodsorgid);
                intent.putExtra("orgid", goodsorgid);
                intent.putExtra("goodsorgid1", goodsorgid);
                startActivity(intent);
            }
        });
        //分销点击事件
        fxTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "开发中敬请期待...", Toast.LENGTH_SHORT).show();
            }
        });
        //竞单点击事件
        jdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trade code comes from the host intent, while starId and isOpc are whatever
                // the latest goods response left, so before the first response starId is still
                // unset.
                SalesManagerActivity.start(getContext(), goodsorgid, getActivity().getIntent().getStringExtra("tradecode"), qymc, "", starId, isOpc);

            }
        });
        //上传商品点击事件
        scxsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-"1" roletypes get a dialog that opens registration with request 37, and its
                // result returns through onActivityResult. For roletype "1", authstate selects the
                // action, and a value outside 1, 2, 3, 5 and 6 does nothing.
                if ("1".equals(roletype)) {
                    if (authstate.equals("6")) {
                        //弹出缴费弹窗
                        showPayDialog();
                    } else if (authstate.equals("2")) {
                        //去资格信息确认
                        startActivityForResult(new Intent(getContext(), SQJDActivity.class), 1);
                    } else if (authstate.equals("1")) {
                        //等待审核
                        ToastDialog.show(getActivity(), "审核中");

                    } else if (authstate.equals("5")) {
                        ToastDialog.show(getActivity(), "您已被限制");
                    } else if (authstate.equals("3")) {
                        // This trade code only gets a toast. Otherwise the upload screen receives
                        // the user's own orgid as "goodsorgid", not the shown store's id.
                        if (tradecode != null && tradecode.equals("100012fq")) {
                            Toast.makeText(context, "个人会员不能上传商品", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getContext(), FBXSActivity.class);
                            intent.putExtra("dpbh", dpbh);
                            intent.putExtra("realname", qymc);
                            intent.putExtra("goodsorgid", orgid);
                            startActivity(intent);
                        }
                    }
                } else {
                    //成员
                    CustomDialog.showCdyDialog(getContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(new Intent(getContext(), NewRegHYActivity.class), 37);

                        }
                    });
                }
            }
        });
        //管理
        glTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SalesManagerActivityGW.start(getContext(), goodsorgid, getActivity().getIntent().getStringExtra("tradecode"), qymc, "", starId, isOpc);
            }
        });
        // A one-element list, so the banner has a single page.
        viewList.add(view);
        bannerType.setData(viewList);
    }


    /**
     * Requests the store's categories with orgtype "M". A null body leaves the tabs empty and
     * starts no goods load. Otherwise it rebuilds classifyList, adds one tab per entry and ends
     * with onRefresh for the first page.
     */
    private void getClassification() {
        LoadingDialog loadingDialog = LoadingDialog.show(context);
        RequestBean bean = new RequestBean();
        bean.orgtype = "M";
        bean.orgid = goodsorgid;
        compositeDisposable.add(Api.getInstance().getGoodsClassification2(bean)
                .compose(new SimpleTransFormer<>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<Classification> b) {
                        if (b == null) {
                            return;
                        }
                        classifyList.clear();
                        //分类添加全部选项
                        Classification classification = new Classification();
                        classification.cateName = "全部:";
                        classification.secondCodeList = new ArrayList<>();
                        classifyList.add(classification);

                        classifyList.addAll(b);
                        // The loop also covers the synthetic first entry, whose secondCodeList was
                        // just created; entries from the server must carry a non-null
                        // secondCodeList for the insert at index 0 to work.
                        for (Classification classification1 : classifyList) {
                            Classification classification2 = new Classification();
                            classification2.cateName = "全部:";
                            classification2.cateCode = "";
                            classification1.secondCodeList.add(0, classification2);

                            // Adding the first tab to an empty TabLayout selects it, so the
                            // top-level listener from initTabLayout already runs during this loop.
                            tlClassify.addTab(tlClassify.newTab().setText(classification1.cateName));
                        }
                        // Starts on the synthetic all entry, whose cateCode is left at the
                        // Classification default here.
                        firTypeCode = classifyList.get(0).cateCode;
                        secTypeCode = "";
                        //去请求商品数据
                        onRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("sc123", "onError: getClassification:" + e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    /**
     * Wires both tab bars. A top-level selection rebuilds the second bar and resets secTypeCode,
     * while a second-level selection sets secTypeCode and reloads. The second bar also works as a
     * drop-down that hides after a pick or a scroll.
     */
    private void initTabLayout() {
        tlClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A size of 1 means only the synthetic all entry exists, so the category has no
                // subcategories.
                if (classifyList.get(tab.getPosition()).secondCodeList.size() == 1) {
                    tlClassifySecond.setVisibility(View.GONE);
                }
                firTypeCode = classifyList.get(tab.getPosition()).cateCode;
                // After removeAllTabs, the first added tab is auto-selected, which runs the
                // second-level listener: secTypeCode becomes "", the bar is hidden and, once
                // isCreaded is true, the goods reload.
                tlClassifySecond.removeAllTabs();
                for (Classification classification : classifyList.get(tab.getPosition()).secondCodeList) {
                    tlClassifySecond.addTab(tlClassifySecond.newTab().setText(classification.cateName));
                }

                // Posting runs this after the synchronous hide above, so the final visibility is
                // decided here: shown only when real subcategories exist.
                tlClassifySecond.post(new Runnable() {
                    @Override
                    public void run() {
                        tlClassifySecond.scrollTo(0, 0);
                        if (classifyList.get(tab.getPosition()).secondCodeList.size() == 1) {
                            tlClassifySecond.setVisibility(View.GONE);
                        } else {
                            tlClassifySecond.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Resets again after the rebuild, so the top-level choice always starts from the
                // all subcategory.
                secTypeCode = "";

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Re-tapping the current top tab toggles the second bar open or closed, though a
                // category with only the all entry keeps it hidden.
                if (tlClassifySecond.getVisibility() == View.VISIBLE) {
                    tlClassifySecond.setVisibility(View.GONE);
                } else {
                    if (classifyList.get(tab.getPosition()).secondCodeList.size() == 1) {
                        tlClassifySecond.setVisibility(View.GONE);
                    } else {
                        tlClassifySecond.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        tlClassifySecond.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Looks up the code by both tab positions, so classifyList must still match the
                // tabs that are built.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                Log.d("yidingxing", "onTabSelected: isCreaded:" + isCreaded);
                if (isCreaded) {
                    onRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Re-tapping the current subcategory reloads page 1 with the same filter.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                Log.d("yidingxing", "onTabReselected: ");
                if (isCreaded) {
                    onRefresh();
                }
            }
        });
    }


    //点击事件
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_top, R.id.tv_search, R.id.iv_back})
    public void onClick(View view) {
        // Bound by ButterKnife to views in fragment_sc. iv_top scrolls the grid to its first item,
        // tv_search opens the generic search with a fixed organisation id instead of goodsorgid,
        // and iv_back closes the host activity.
        switch (view.getId()) {
            case R.id.iv_top:
                rvGoods.scrollToPosition(0);
                break;

            case R.id.tv_search:
                Intent intent = new Intent(context, SellingSearchActivity.class);
                intent.putExtra("orgId", "1101000001");
                startActivity(intent);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    public int dip2px(float dpValue) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * ButterKnife's unbind nulls the bound fields, which is what the location callbacks detect
     * through mRefresh == null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Sets up the two-column grid. An item click opens the goods detail with the item's goodsid,
     * goodsorgid and a fixed trade code. Load-more advances pageNo before fetching, so every page
     * also gets a fresh location.
     */
    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ZSellingGoodsAdapter(list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HomePageBean.GoodsListBean goodsListBean = list.get(position);
            Log.d("guanli123", "没有videourl");
            Intent intent = new Intent(getContext(), ZRealHomeGoodsDetailsActivity.class);
            intent.putExtra("goodsId", goodsListBean.goodsid);
            intent.putExtra("orgId", goodsorgid);
            intent.putExtra("tradecode", "100001");
            startActivity(intent);

        });
        adapter.setOnLoadMoreListener(() -> {
            Log.d("yidingxing", "initRecyclerView: 加载更多");
            pageNo = pageNo + 1;
            initLocation();


        }, rvGoods);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll-state change closes the second-level drop-down.
                tlClassifySecond.setVisibility(View.GONE);
            }
        });

        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    /**
     * Loads one page for the current filter and coordinates, then appends it or, on page 1,
     * replaces the list. It also updates starId, isOpc and the stored coordinates.
     */
    private void getSellingColumnGoods() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        Log.d("yidingxing", "getSellingColumnGoods: pageNo:" + pageNo);
        // Captured so a reply can be matched against the page that was current when the request
        // was sent.
        final int reqPage = pageNo;
        // mLon and mLat only ever hold "0" or String.valueOf of a double, so both parse.
        compositeDisposable.add(Api.getInstance().getZIndex(goodsorgid, pageNo, pageSize, firTypeCode, secTypeCode,"","","",Double.parseDouble(mLon),Double.parseDouble(mLat))
                .compose(new SimpleTransFormer<>(HomePageBean.class))
                .subscribeWith(new DisposableWrapper<HomePageBean>() {
                    @Override
                    public void onNext(HomePageBean b) {
                        // Example: page 2 is in flight when a pull-to-refresh sets pageNo to 1;
                        // the page-2 reply has reqPage 2 ≠ 1 and is dropped, so it cannot append
                        // to the fresh list.
                        if (reqPage != pageNo) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        if (b != null) {
                            isCreaded = true;
                            String data = new Gson().toJson(b);

                            // Logs the JSON in slices of at most 1989 characters; e.g. 4000
                            // characters log as 1989, 1989 and 22.
                            while (data.length() > 1989) {
                                String logContent = data.substring(0, 1989);
                                Log.e("yiding11xing", logContent);
                                data = data.substring(1989);
                            }
                            Log.e("yiding11xing", data);
                            // onRefresh already emptied the list; clearing again keeps page 1 from
                            // ever stacking on old rows.
                            if (pageNo == 1) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            //判断b.starid是否为空，如果为空则改为ｇｏｏｄｓｏｒｇｉｄ　并设置标识ｉｓＯｐｃ为ｔｒｕｅ
                            starId = b.starid;
                            if (TextUtils.isEmpty(starId)) {
                                starId = goodsorgid;
                                isOpc = true;
                            }
                            lat = b.lat;
                            lon = b.lon;

                            // Example with pageSize 30: 30 items keep load-more open, 12 items end
                            // it, and an empty page 1 shows the empty layout before ending it.
                            if (b.goodsList.size() > 0) {
                                list.addAll(b.goodsList);

                                if (b.goodsList.size() < pageSize) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                if (pageNo == 1) {
                                    adapter.setEmptyView(R.layout.zwshangp_layout);
                                }
                                adapter.loadMoreEnd();
                            }
                        }
                        rvGoods.setNestedScrollingEnabled(false);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("yidingxing", "onError: " + e);
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Rolls back only a failed later page of the current sequence; e.g. pageNo
                        // 3 fails and becomes 2, and the next load-more asks for 3 again.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.d("yidingxing", "onFinish: ");
                        // Set here as well, so after a failed first load second-level selections
                        // still trigger reloads.
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    /**
     * Kept as strings because they are parsed back into doubles for the goods request.
     */
    private String mLat = "0";
    private String mLon = "0";

    /**
     * 调用定位---LocationUtil
     */
    private void initLocation() {
        // Each page load waits for this callback; the refresh spinner is started first so it
        // covers the location lookup too.
        Log.d("yuncang", "initLocation: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String district, String address) {
                // The fragment's views may be unbound by the time the location arrives, and then
                // the load is skipped.
                if (mRefresh == null) {
                    return;
                }
                mLat = String.valueOf(latitude);
                mLon = String.valueOf(longitude);

                Log.d("yuncang", "SC getCurtLocation: onSuccess:"+mLon+mLat);
                getSellingColumnGoods();
            }

            @Override
            public void onFail() {
                if (mRefresh == null) {
                    return;
                }
                // Without a location the page still loads, with coordinates 0 and 0.
                mLat = "0";
                mLon = "0";
                getSellingColumnGoods();
                ToastDialog.show(getActivity(), "建议您打开手机定位");
            }
        });

    }

    //弹框部分的数据↓
    private Dialog payDialog;
    /**
     * Matched by buyServiceFee: 0 pays through PayUtils.aliPay, 2 through PayUtils.weixinPay, 1
     * does nothing; the dialog's selector overwrites it.
     */
    private int payStely = 2;
    /**
     * Zero until getDeptCmsInfo parses a yearfee.
     */
    private double realPayMoney = 00.00;
    private String buyType = "1";

    /**
     * Fetches the fee for the user's own orgid. An empty yearfee keeps the previous amount, and a
     * non-numeric one makes Double.parseDouble throw inside onNext.
     */
    private void getDeptCmsInfo() {
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean bean = new RequestBean();
        bean.orgid = orgid;
        compositeDisposable.add(Api.getInstance().getApiService().getMemberMoney(bean)
                .compose(new SimpleTransFormer<>(DeptCdyInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCdyInfo>(dialog) {
                    @Override
                    public void onNext(DeptCdyInfo v) {
                        if (v.yearfee != null && !v.yearfee.equals("")) {
                            realPayMoney = Double.parseDouble(v.yearfee);
                        }
                        // Opens the dialog automatically only in state "6" and after a result of
                        // "1", while the upload action in state "6" opens it without checking
                        // result.
                        if ("6".equals(authstate) && result.equals("1")) {
                            showPayDialog();
                        }
                    }
                }));
    }

    /*****************************费用缴纳弹窗↓**************************************/
    private void showPayDialog() {
        payDialog = CustomDialog.PayDialog(getContext(), new DecimalFormat("0.00").format(realPayMoney),
                view -> payDialog.dismiss(),
                view -> {
                    if (payStely == 2) {
                        if (isWeixinAvilible(getContext())) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(getActivity(), "当前设备没有安装微信客户端");
                        }
                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }

                },
                payStely -> {
                    this.payStely = payStely;
                });
    }

    /**
     * Scans every installed package for the WeChat package name, returning true on the first match
     * and false for a null list.
     */
    public boolean isWeixinAvilible(Context context) {  // 判断微信是否安装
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
     * Creates the fee order for orgid and hands the returned string to the PayUtils method for
     * payStely, read when the response arrives, not when the order was sent. The success codes
     * "9000" for the Alipay flow and "0" for the WeChat flow set RESULT_OK on the host activity.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgid, realPayMoney, "1", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(getActivity(), s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String patResukt) {
                                        if (TextUtils.equals(patResukt, "9000")) {
                                            getActivity().setResult(Activity.RESULT_OK);
                                            Log.d("xiaoshow", "aliPay: ");
                                        }
                                    }
                                });
                                break;
                            case 1:

                                break;
                            case 2:
                                PayUtils.weixinPay(getContext(), s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String patResukt) {
                                        if (TextUtils.equals(patResukt, "0")) {// 支付成功的 code 是 0
                                            getActivity().setResult(Activity.RESULT_OK);
                                            Log.d("xiaoshow", "weixinPay: ");
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

}
