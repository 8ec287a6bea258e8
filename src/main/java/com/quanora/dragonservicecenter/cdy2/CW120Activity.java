/*
 * Shows a horizontal strip of trade tabs fetched from the server, each backed by an MJFragment in
 * frame_content, plus four fixed tabs and several navigation links. onCreate sets the layout,
 * builds the strip, starts the trade request and attaches the click listeners. When the response
 * arrives, oneList is refilled, one fragment per trade is built and the first one is added. A tap
 * on a trade in the strip or on a fixed tab swaps the visible fragment by hiding
 * fragments[currentIndex] and showing fragments[index]. whoTradecode and tradeName hold the
 * current selection, and the search screen receives them.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.cdy2.activity.CWSSLBActivity;
import com.quanora.dragonservicecenter.cdy2.activity.NewWMActivity2;
import com.quanora.dragonservicecenter.cdy2.activity.YCActivity;
import com.quanora.dragonservicecenter.cdy2.adapter.CW120OneAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.CW120TradeBeanSM;
import com.quanora.dragonservicecenter.cdy2.bean.CW120tradeBean;
import com.quanora.dragonservicecenter.cdy2.frag.MJFragment;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;

import java.util.ArrayList;

public class CW120Activity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout xqrel;
    private RelativeLayout tyrel;
    private RelativeLayout jgjmrel;
    private RelativeLayout mjrel;
    private RelativeLayout cyrel;
    CW120OneAdapter oneadapter;
    private TextView tv_home;
    private TextView tv_health;
    private TextView tv_msg;
    private TextView tv_usercenter;
    private TextView tv_usercenter2;
    private TextView tv_lm;
    private ImageView img_home;
    private ImageView img_health;
    private ImageView img_msg;
    private ImageView img_usercenter;
    private RelativeLayout layout_home;
    private RelativeLayout layout_health;
    private RelativeLayout layout_msg;
    private RelativeLayout layout_usercenter;
    private RelativeLayout layout_usercenter2;
    /**
     * Position of the fragment now shown. It starts at 0 to match fragments[0], the only fragment
     * initData adds up front.
     */
    private int currentIndex;
    /**
     * Position of the requested fragment. onClick keeps its previous value for clicks that do not
     * set it, so those clicks leave the fragment switch at the end of onClick with nothing to do.
     */
    private int index;
    /**
     * Stays null until the first trade response, so onClick checks it before any switch.
     */
    private Fragment[] fragments;
    private int selectColor;
    private int unSelectColor;
    /**
     * Starts at 100, so the convert callback highlights no trade until one is tapped, as long as
     * the list has at most 100 entries.
     */
    private int currentPosition = 100;
    private ImageView iv_close;
    private TextView cw120Txt;
    private TextView llmTxt;
    private ImageView img_usercenter2;
    private TextView tv_477;
    private TextView tc_yc77;
    private ImageView tv_search;
    /**
     * Matches the code setTabs assigns for fixed tab 1. It is overwritten by strip taps and
     * fixed-tab taps, and tv_search forwards it.
     */
    private String whoTradecode = "100008";
    private String tradeName = "";
    /**
     * Backs both the adapter and initData, so adapter position i and fragments[i] refer to the
     * same trade.
     */
    ArrayList<CW120TradeBeanSM> oneList = new ArrayList<>();
    RecyclerView rv_goodsOne;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_120);
        init();
    }

    public void init() {
        initViews();
        initEvent();
    }

    public void initViews() {
        // These colours are read here, before the trade list has arrived. setTabs uses them for
        // highlighting.
        selectColor = getResources().getColor(R.color.design_default_color_primary);
        unSelectColor = getResources().getColor(R.color.design_default_color_secondary);
        // The strip scrolls horizontally and starts empty. getLLMTRADE fills oneList later and
        // refreshes the adapter.
        rv_goodsOne = findViewById(R.id.rv_goodsOne);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CW120Activity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goodsOne.setLayoutManager(layoutManager);
        oneadapter = new CW120OneAdapter(oneList);
        rv_goodsOne.setAdapter(oneadapter);
        oneadapter.setItemSelectedCallBack(new CW120OneAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int index) {
                // Runs for each bound item. Only the item whose position equals currentPosition
                // gets the highlight colour, so a notifyDataSetChanged after a tap recolours the
                // whole strip.
                TextView cwTxt = helper.getView(R.id.cwTxt);
                Log.d("wudifeng", "currentpo: " + index);
                Log.d("wudifeng", "convert: " + index);
                // Highlight the currently selected trade tab
                if (index == currentPosition) {
                    cwTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                } else {
                    cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                }
            }
        });
        oneadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Log.d("wudifeng", "setOnItemChildClickListener: " + i);
                switch (view.getId()) {
                    case R.id.cwTxt:
                        // These assignments must come before notifyDataSetChanged, because the
                        // rebind reads currentPosition to move the highlight to this item.
                        currentPosition = i;
                        whoTradecode = oneList.get(i).tradecode;
                        tradeName = oneList.get(i).tradename;
                        oneadapter.notifyDataSetChanged();
                        index = i;
                        // Each fragment is added to frame_content at most once and is shown or
                        // hidden after that, so its state survives switching. A tap on the trade
                        // already shown skips the transaction.
                        if (currentIndex != index) {
                            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                            trx.hide(fragments[currentIndex]);
                            if (!fragments[index].isAdded()) {
                                trx.add(R.id.frame_content, fragments[index]);
                            }
                            trx.show(fragments[index]).commit();
                        }
                        currentIndex = index;
                        break;
                }
            }
        });
        oneadapter.showAll(1);
        // The request is asynchronous. The views looked up below are already assigned by the time
        // onNext can touch the adapter or fragments.
        getLLMTRADE();
        layout_health = findViewById(R.id.layout_health);
        layout_home = findViewById(R.id.layout_home);
        layout_msg = findViewById(R.id.layout_msg);
        layout_usercenter = findViewById(R.id.layout_usercenter);
        layout_usercenter2 = findViewById(R.id.layout_usercenter2);
        cyrel = findViewById(R.id.cyrel);
        mjrel = findViewById(R.id.mjrel);
        xqrel = findViewById(R.id.xqrel);
        tyrel = findViewById(R.id.tyrel);
        jgjmrel = findViewById(R.id.jgjmrel);
        iv_close = findViewById(R.id.iv_close);
        img_home = findViewById(R.id.img_home);
        img_health = findViewById(R.id.img_health);
        img_msg = findViewById(R.id.img_msg);
        img_usercenter = findViewById(R.id.img_usercenter);
        img_usercenter2 = findViewById(R.id.img_usercenter2);
        tv_home = findViewById(R.id.tv_home);
        tv_health = findViewById(R.id.tv_health);
        tv_msg = findViewById(R.id.tv_msg);
        tv_usercenter = findViewById(R.id.tv_usercenter);
        tv_usercenter2 = findViewById(R.id.tv_usercenter2);
        tv_477 = findViewById(R.id.tv_477);
        tv_lm = findViewById(R.id.tv_lm);
        cw120Txt = findViewById(R.id.cw120Txt);
        llmTxt = findViewById(R.id.llmTxt);
        tc_yc77 = findViewById(R.id.tc_yc77);
        tv_search = findViewById(R.id.tv_search);
    }

    private void getLLMTRADE() {
        OpcNewInfo info = new OpcNewInfo();
        compositeDisposable.add(
                Api.getInstance().getApiService().get120MemberTrade(info).compose(
                        new SimpleTransFormer<CW120tradeBean>(CW120tradeBean.class)).subscribeWith(
                        new DisposableWrapper<CW120tradeBean>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onNext(CW120tradeBean bean) {
                                // Log the response in chunks so long JSON is not truncated
                                String liebiaobean = new Gson().toJson(bean);
                                // Logs the JSON in pieces of 1990 characters. A 4500-character
                                // string, for example, is logged as 1990, 1990 and then the last
                                // 520.
                                while (liebiaobean.length() > 1990) {
                                    Log.e("liebiaobean", liebiaobean.substring(0, 1990));
                                    liebiaobean = liebiaobean.substring(1990);
                                }
                                Log.e("liebiaobean", liebiaobean);
                                // The list is replaced before initData so the fragments array has
                                // exactly one entry per trade in the same order, before the
                                // adapter redraws.
                                oneList.clear();
                                oneList.addAll(bean.list);
                                initData();

                                oneadapter.setNewData(oneList);
                                oneadapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.d("liebiaobean", "onError: " + e);
                            }
                        })
        );
    }

    public void initEvent() {
        cyrel.setOnClickListener(this);
        mjrel.setOnClickListener(this);
        xqrel.setOnClickListener(this);
        tyrel.setOnClickListener(this);
        jgjmrel.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_477.setOnClickListener(this);
        tv_lm.setOnClickListener(this);
        cw120Txt.setOnClickListener(this);
        tc_yc77.setOnClickListener(this);
        llmTxt.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    public void initData() {
        // Builds one MJFragment per trade with that trade's name and code.
        fragments = new Fragment[oneList.size()];
        for (int i = 0; i < oneList.size(); i++) {
            fragments[i] = MJFragment.newInstance(oneList.get(i).tradename,oneList.get(i).tradecode);
            Log.d("fenghuo", "initData: "+oneList.get(i).tradename+"--"+oneList.get(i).tradecode);
        }
        // Only the first fragment is committed here, matching currentIndex 0. The rest are added
        // on first selection. With an empty list, fragments has length 0 and no tab switch can
        // pass the bounds check in onClick.
        if (fragments.length > 0) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_content, fragments[0]).commit();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The four fixed tabs map to fragment positions 1, 0, 2 and 3. setTabs recolours them
            // and sets whoTradecode, and the fragment switch happens after the switch statement.
            case R.id.cyrel:
                index = 1;
                setTabs(index);
                break;
            case R.id.mjrel:
                index = 0;
                setTabs(index);
                break;
            case R.id.xqrel:
                index = 2;
                setTabs(index);
                break;
            case R.id.tyrel:
                index = 3;
                setTabs(index);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_477:
                // If this check returns true, the method returns at once and skips both navigation
                // and the fragment switch below.
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                Intent intent = new Intent(CW120Activity.this, JoinOpcActivity2Cdy.class);
                intent.putExtra("fwlaizi", "pingtai");
                startActivity(intent);
                finish();
                break;
            case R.id.cw120Txt:
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                }
                // Opens another instance of this same activity on top of the current one, which is
                // not finished.
                startActivity(new Intent(this, CW120Activity.class));
                break;
            case R.id.llmTxt:
                startActivity(new Intent(this, NewWMActivity2.class));
                finish();
                break;
            case R.id.tc_yc77:
                Intent intent77 = new Intent(CW120Activity.this, YCActivity.class);
                intent77.putExtra("tradecode", "100001");
                intent77.putExtra("goodsorgid", "1101000001");
                startActivity(intent77);
                finish();
                break;
            case R.id.tv_lm:
                startActivity(new Intent(this, LHomeActivity.class));
                finish();
                break;
            case R.id.jgjmrel:
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                Intent intent2 = new Intent(CW120Activity.this, JoinOpcActivity2Cdy.class);
                intent2.putExtra("fwlaizi", "pingtai");
                startActivity(intent2);
                break;
            case R.id.tv_search:
                // Passes the selection made by the last strip tap or fixed-tab tap to the search
                // screen. tradeName stays empty until a trade in the strip is tapped.
                Intent intentSearch = new Intent(this, CWSSLBActivity.class);
                intentSearch.putExtra("tradecode", whoTradecode);
                intentSearch.putExtra("tradename", tradeName);
                startActivity(intentSearch);
                break;
        }
        // A fixed tab whose position has no fragment does not change the page, although setTabs
        // has already recoloured the tabs. For example, with three trades and currentIndex 0,
        // tapping tyrel sets index 3, and because 3 < 3 fails no switch happens.
        if (fragments != null && index < fragments.length && currentIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.frame_content, fragments[index]);
            }
            trx.show(fragments[index]).commit();
            currentIndex = index;
        }
    }

    /**
     * Each call starts from the unselected look, then highlights one tab and sets its fixed trade
     * code. Any index outside 0 to 3 leaves every tab unselected and whoTradecode unchanged.
     */
    public void setTabs(int index) {
        resetColor();
        switch (index) {
            case 0:
                whoTradecode = "100009";
                img_health.setImageResource(R.mipmap.mjcs);
                tv_health.setTextColor(selectColor);
                break;
            case 1:
                whoTradecode = "100008";
                img_home.setImageResource(R.mipmap.cycs);
                tv_home.setTextColor(selectColor);
                break;
            case 2:
                whoTradecode = "100010";
                img_msg.setImageResource(R.mipmap.xhcs);
                tv_msg.setTextColor(selectColor);
                break;
            case 3:
                whoTradecode = "100011";
                img_usercenter.setImageResource(R.mipmap.jfcs);
                tv_usercenter.setTextColor(selectColor);
                break;
            default:
                break;
        }
    }

    /**
     * Sets every fixed tab to its plain icon and unSelectColor, which initViews read before this
     * can run.
     */
    public void resetColor() {
        img_home.setImageResource(R.mipmap.cy);
        img_health.setImageResource(R.mipmap.mj);
        img_msg.setImageResource(R.mipmap.xhhs);
        img_usercenter.setImageResource(R.mipmap.jfhs);
        tv_home.setTextColor(unSelectColor);
        tv_health.setTextColor(unSelectColor);
        tv_msg.setTextColor(unSelectColor);
        tv_usercenter.setTextColor(unSelectColor);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return super.shouldLightStatusBar();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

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
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }
}
