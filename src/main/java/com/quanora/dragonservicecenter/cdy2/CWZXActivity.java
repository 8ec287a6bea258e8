/*
 * Shows three fragment tabs in one activity and switches between them by hiding and showing
 * fragments rather than replacing them. initData builds the three fragments and adds only the
 * first one to frame_content. onClick turns a clicked tab row into an index, calls setTabs to
 * recolor the icons and labels, then hides the fragment at currentIndex and shows the one at
 * index. The fields index and currentIndex carry the tab state from the click handler to the
 * fragment transaction.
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
import com.quanora.dragonservicecenter.cdy2.frag.MJFragment;
import com.quanora.dragonservicecenter.cdy2.frag.XQFragment;

public class CWZXActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab chosen by the latest click. A click on a view that is not a tab row leaves it at its
     * previous value.
     */
    private int index;
    private RelativeLayout layout_home,layout_health,layout_msg,layout_usercenter,layout_usercenter2,cyrel,mjrel,xqrel,tyrel;
    private ImageView img_home,img_health,img_msg,img_usercenter,img_usercenter2,iv_close;
    private TextView tv_home,tv_health,tv_msg,tv_usercenter,tv_usercenter2;
    private int selectColor,unSelectColor;
    /**
     * Indexed 0 to 2, matching the index values set in onClick and the cases in setTabs.
     */
    private Fragment[] fragments;
    /**
     * Tab whose fragment is currently shown. It starts at 0, which matches the fragment added in
     * initData.
     */
    private int currentIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cwzx);
        init();
    }


    public void init(){
        // initViews must run first, because initEvent and the tab helpers use the views it looks
        // up.
        initViews();
        initEvent();
        initData();
    }


    public void initViews(){
        layout_health = this.findViewById(R.id.layout_health);
        layout_home=this.findViewById(R.id.layout_home);
        layout_msg=this.findViewById(R.id.layout_msg);
        layout_usercenter=this.findViewById(R.id.layout_usercenter);
        cyrel = this.findViewById(R.id.cyrel);
        mjrel = this.findViewById(R.id.mjrel);
        xqrel = this.findViewById(R.id.xqrel);
        tyrel = this.findViewById(R.id.tyrel);
        iv_close = this.findViewById(R.id.iv_close);

        img_home=this.findViewById(R.id.img_home);
        img_health=this.findViewById(R.id.img_health);
        img_msg=this.findViewById(R.id.img_msg);
        img_usercenter=this.findViewById(R.id.img_usercenter);

        tv_home=this.findViewById(R.id.tv_home);
        tv_health=this.findViewById(R.id.tv_health);
        tv_msg=this.findViewById(R.id.tv_msg);
        tv_usercenter=this.findViewById(R.id.tv_usercenter);

    }

    public void initEvent(){
        cyrel.setOnClickListener(this);
        mjrel.setOnClickListener(this);
        xqrel.setOnClickListener(this);
        tyrel.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    public void initData(){
        selectColor=getResources().getColor(R.color.design_default_color_primary);
        unSelectColor =getResources().getColor(R.color.design_default_color_secondary);
        fragments=new Fragment[3];
        fragments[0] = CYFragment.newInstance("宠物转让");
        fragments[1] = MJFragment.newInstance("宠物饲品","100009");
        fragments[2] = XQFragment.newInstance("宠物用品");
        // Only the first fragment is attached here. The other two are added by onClick the first
        // time their tab is picked.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_content,fragments[0]).commit();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cyrel:

                index=0;
                setTabs(index);
                break;
            case R.id.mjrel:
                index=1;
                setTabs(index);

                break;
            case R.id.xqrel:
                index=2;
                setTabs(index);

                break;
            // Only logs. index keeps its last value, so the check below sees no change and runs no
            // transaction.
            case R.id.tyrel:
                Log.d("cwzxcwzx", "onClick: ");
                break;
            // finish does not return from this method. Execution still reaches the check below,
            // which does nothing because index is unchanged.
            case R.id.iv_close:
                finish();
                break;

        }
        // For example, with currentIndex 0 and a click on mjrel, index is 1. Fragment 0 is hidden,
        // fragment 1 is added if it never was, and then it is shown, all in one commit.
        if (currentIndex!=index){
            FragmentTransaction trx=getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentIndex]);
            // A fragment is added only on its first selection and is only shown after that, so the
            // same fragment is never added twice.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.frame_content, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        currentIndex=index;
    }

    /**
     * resetColor first gives all three tabs the unselected icon and color. Then only the tab
     * matching a gets the selected look, so a value outside 0 to 2 leaves every tab unselected.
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
