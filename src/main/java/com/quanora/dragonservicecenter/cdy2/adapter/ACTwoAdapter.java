/*
 * Binds each comment into item_acrj2 as the commenter's name and the comment text; ACONEAdapter
 * builds one of these for every pet row it binds.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.YHBeanSmall2;

import java.util.List;

public class ACTwoAdapter extends BaseQuickAdapter<YHBeanSmall2, BaseViewHolder> {

    public ACTwoAdapter(@Nullable List<YHBeanSmall2> data) {
        super(R.layout.item_acrj2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YHBeanSmall2 item) {
        // The colon is added here, so a name "abc" shows as "abc:".
        helper.setText(R.id.nameTxt,item.commusername+":");
        helper.setText(R.id.conTxt,item.commcontext);
    }
}
