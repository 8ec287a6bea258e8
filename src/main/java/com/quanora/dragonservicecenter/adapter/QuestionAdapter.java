/*
 * Lists security-question entries and binds only each PassProtectBean's question text into its
 * row.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.PassProtectBean;

import java.util.List;

//安全设置-密保
public class QuestionAdapter extends BaseQuickAdapter<PassProtectBean, BaseViewHolder> {

    private String mQuestion;
    private String mAnswer;
    private String mCode;
    private String mPhone;
    private String mGetCode;

    /**
     * Uses the item_question row layout; the string fields declared above are not read by convert.
     */
    public QuestionAdapter(@Nullable List<PassProtectBean> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassProtectBean bean) {
        // Only the question is shown; answers and codes never reach this list.
        helper.setText(R.id.question, bean.mbwt);
    }
}
