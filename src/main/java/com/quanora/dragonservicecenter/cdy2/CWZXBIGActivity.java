/*
 * Shows three fragment tabs in one activity and switches between them by hiding and showing
 * fragments. initData builds the three fragments and adds the first one to frame_content. onClick
 * sets index, recolors the tabs through setTabs, and may swap a fragment that has not yet been
 * added for a new instance before the hide/show transaction runs. index and currentIndex are the
 * shared state between the click handler and that transaction.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.annotation.SuppressLint;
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

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.cdy2.frag.CYFragment;
import com.quanora.dragonservicecenter.cdy2.frag.XQFragment;

public class CWZXBIGActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab chosen by the latest click. Clicks on iv_close or tyrel leave it unchanged.
     */
    private int index;
    private RelativeLayout layout_home,layout_health,layout_msg,layout_usercenter,layout_usercenter2,cyrel,mjrel,xqrel;
    private ImageView img_home,img_health,img_msg,img_usercenter,img_usercenter2,iv_close;
    private TextView tv_home,tv_health,tv_msg,tv_usercenter,tv_usercenter2;
    private int selectColor,unSelectColor;
    private Fragment[] fragments;
    /**
     * Index of the fragment currently shown. It starts at 0, matching the fragment added in
     * initData.
     */
    private int currentIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cwzxbig);
        init();
    }


    public void init(){
        // The views must be looked up before initEvent sets listeners on them and before setTabs
        // or resetColor touch them.
        initViews();
        initEvent();
        initData();
    }



    public void initViews(){
        layout_health = this.findViewById(R.id.layout_health);
        layout_home=this.findViewById(R.id.layout_home);
        layout_msg=this.findViewById(R.id.layout_msg);
        cyrel = this.findViewById(R.id.cyrel);
        mjrel = this.findViewById(R.id.mjrel);
        xqrel = this.findViewById(R.id.xqrel);
        iv_close = this.findViewById(R.id.iv_close);

        img_home=this.findViewById(R.id.img_home);
        img_health=this.findViewById(R.id.img_health);
        img_msg=this.findViewById(R.id.img_msg);

        tv_home=this.findViewById(R.id.tv_home);
        tv_health=this.findViewById(R.id.tv_health);
        tv_msg=this.findViewById(R.id.tv_msg);

    }

    public void initEvent(){
        cyrel.setOnClickListener(this);
        mjrel.setOnClickListener(this);
        xqrel.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    public void initData(){
        selectColor=getResources().getColor(R.color.design_default_color_primary);
        unSelectColor =getResources().getColor(R.color.design_default_color_secondary);
        fragments=new Fragment[3];
        fragments[0] = CYFragment.newInstance("宠物转让");
        // Slots 0 and 1 both hold CYFragment instances that differ only in their title argument.
        fragments[1] = CYFragment.newInstance("宠物饲品");
        fragments[2] = XQFragment.newInstance("宠物用品");
        // Only slot 0 is attached at start. Slots 1 and 2 are attached on their first selection.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_content,fragments[0]).commit();

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cyrel:
                index=0;
                setTabs(index);
                // Once the initial add from initData has run, fragment 0 reports isAdded and this
                // instance is kept.
                if (!fragments[0].isAdded()) {
                    fragments[0] = CYFragment.newInstance("首页");
                }

                break;
            case R.id.mjrel:
                index=1;
                setTabs(index);
                // On the first mjrel click, fragments[1] has never been added, so the instance
                // built in initData is replaced by a new one with a different title. The block
                // below then adds and shows the new instance. Later clicks find it added and keep
                // it.
                if (!fragments[1].isAdded()) {
                    fragments[1] = CYFragment.newInstance("订单");
                }

                break;
            case R.id.xqrel:
                index=2;
                setTabs(index);
                // Works the same way as slot 1: the initData instance is swapped for a new
                // XQFragment on the first selection.
                if (!fragments[2].isAdded()) {
                    fragments[2] = XQFragment.newInstance("购物车");
                }

                break;
            case R.id.tyrel:
                Log.d("cwzxcwzx", "onClick: ");
                break;
            case R.id.iv_close:
                // finish does not return here. The check below still runs but does nothing,
                // because index is unchanged.
                finish();
                break;

        }
        // For example, going from tab 2 to tab 0 hides fragments[2] and shows fragments[0], which
        // is already added, in one commit.
        if (currentIndex!=index){
            FragmentTransaction trx=getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentIndex]);
            if (!fragments[index].isAdded()) {
                // Only a fragment that has never been added is added, so re-selecting a tab only
                // shows it again.
                trx.add(R.id.frame_content, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        currentIndex=index;
    }

    /**
     * All tabs are first reset to the unselected look, then only the tab matching a is
     * highlighted. A value outside 0 to 2 leaves all of them unselected.
     */
    public void setTabs(int a){
        resetColor();
        switch (a){
            case 0:
                img_home.setImageResource(R.mipmap.cwzrcs);
                tv_home.setTextColor(selectColor);
                break;
            case 1:
                img_health.setImageResource(R.mipmap.cwspcs);
                tv_health.setTextColor(selectColor);
                break;
            case 2:
                img_msg.setImageResource(R.mipmap.cwypcs);
                tv_msg.setTextColor(selectColor);
                break;
        }
    }
    public void resetColor(){
        img_home.setImageResource(R.mipmap.cwzr);
        img_health.setImageResource(R.mipmap.cwsp);
        img_msg.setImageResource(R.mipmap.cwyp);

        tv_home.setTextColor(unSelectColor);
        tv_health.setTextColor(unSelectColor);
        tv_msg.setTextColor(unSelectColor);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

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
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }
}
