/*
 * Lists security questions, each with an edit action and an apply action. Edit opens a
 * CustomDialog that reports the chosen question, answer and code through a callback into the
 * adapter's mQuestion, mAnswer and mCode fields. Confirming passes those values and the row
 * position to the EditApplyListener, and the dialog closes only when the listener returns true.
 * setListener must be called before any button is tapped, since both handlers call the listener
 * directly.
 */
package com.quanora.dragonservicecenter.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.PassProtectBean;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.mic.etoast2.EToastUtils;

import java.util.List;

public class PasswordProtectionAdapter extends BaseQuickAdapter<PassProtectBean, BaseViewHolder> {

    private String mQuestion;
    private String mAnswer;
    private String mCode;
    private String mPhone;
    private String mGetCode;
    private Dialog dialog;
    /**
     * The list handed to each edit dialog, kept apart from the displayed rows so that setList can
     * swap it and redraw without changing the row data.
     */
    private List<PassProtectBean> passProtectBeen;

    public PasswordProtectionAdapter(@Nullable List<PassProtectBean> data, List<PassProtectBean> passProtectBeen) {
        super(R.layout.item_password_protection, data);
        this.passProtectBeen = passProtectBeen;
    }

    /**
     * Replaces the dialog's list and redraws every row, so dialogs opened after this call receive
     * the new list.
     */
    public void setList(List<PassProtectBean> passProtectBeen) {
        this.passProtectBeen = passProtectBeen;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PassProtectBean bean) {
        helper.setText(R.id.question, bean.mbwt);
        helper.setOnClickListener(R.id.edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on each open so that values picked in an earlier dialog cannot be
                // submitted from this one.
                mQuestion = "";
                mAnswer = "";
                mCode = "";
                dialog = CustomDialog.AddPasswordProtectionDialog(mContext, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The question is not checked; only a missing answer or code blocks
                        // submission with a toast and leaves the dialog open.
                        if (TextUtils.isEmpty(mAnswer) || TextUtils.isEmpty(mCode)) {
                            EToastUtils.show("缺少数据");
                            return;
                        }
                        // The position is read when confirm is tapped, not when the row was bound;
                        // a false return keeps the dialog open so the user can correct the input.
                        if (listener.edit(helper.getPosition(), mQuestion, mAnswer, mCode)) {
                            dialog.dismiss();
                        }
                    }
                }, new CustomDialog.PasswordProtectionOnClickListener() {
                    @Override
                    public void onClick(String changeSecurityS, String selectedSecurityS, String selectExistSecurityS) {
                        // Called by the dialog as the user picks values, so the fields always hold
                        // the latest selection when confirm is pressed.
                        mQuestion = changeSecurityS;
                        mAnswer = selectedSecurityS;
                        mCode = selectExistSecurityS;
                    }
                }, passProtectBeen);
            }
        });
        helper.setOnClickListener(R.id.apply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.apply(helper.getPosition());
            }
        });
    }

    /**
     * Null until setListener is called; both click handlers dereference it directly.
     */
    EditApplyListener listener;

    public void setListener(EditApplyListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a row's edit and apply actions, keyed by the row's adapter position.
     */
    public interface EditApplyListener {
        /**
         * 编辑密保
         *
         * @param position
         * @param question
         * @param answer
         * @param code
         */
        boolean edit(int position, String question, String answer, String code);

        void apply(int position);
    }
}
