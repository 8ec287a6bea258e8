/*
 * Adapter over CXGGLBBeanSm items that inflates item_fbgg rows. selectWho stores a row index and
 * rebinds the whole list.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.CXGGLBBeanSm;

import java.util.List;

public class GLGGAdapter extends BaseQuickAdapter<CXGGLBBeanSm, BaseViewHolder> {


    public GLGGAdapter(@Nullable List<CXGGLBBeanSm> data) {
        super(R.layout.item_fbgg, data);
    }

    /**
     * Starts at 0, the first row's index.
     */
    int selectWho = 0;

    public void selectWho(int who) {
        Log.d("ggjglb", "selectWho: " + who);
        selectWho = who;
        notifyDataSetChanged();
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, CXGGLBBeanSm item) {
    }

}
