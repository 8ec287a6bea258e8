/*
 * Binds each pet record to a card showing its profile text and round avatar, and nests a vertical
 * list of that record's comments drawn by ACTwoAdapter. Child views are registered with the base
 * adapter so taps on them reach its child-click callback. A tap on any nested comment is passed to
 * the onAClickListener as the outer card's position. The adapter and commentlist fields are
 * replaced on every bind, so they only refer to the most recently bound card.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.YHBeanSmall;
import com.quanora.dragonservicecenter.bean.YHBeanSmall2;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ACONEAdapter extends BaseQuickAdapter<YHBeanSmall, BaseViewHolder> {

    ACTwoAdapter adapter;

    List<YHBeanSmall2> commentlist = new ArrayList<>();

    public ACONEAdapter(@Nullable List<YHBeanSmall> data) {
        super(R.layout.item_acrj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YHBeanSmall item) {

        helper.setText(R.id.textOne,item.petname);
        helper.setText(R.id.textOne2,item.pettype);
        helper.setText(R.id.textOne3,item.birthday);
        // Values are joined into labelled strings, so a weight of 4.5 shows as "体重：4.5kg", and a
        // null field shows as the text "null".
        helper.setText(R.id.tzTxt,"体重："+item.weight+"kg");
        helper.setText(R.id.tgTxt,"体高："+item.high+"cm");
        helper.setText(R.id.tcTxt,"体长："+item.len+"cm");
        helper.setText(R.id.msTxt,item.petcontext);
        helper.setText(R.id.czTxt,"宠物主人："+item.nickname);
        GlideUtils.loadCircleImageView(mContext, item.pethead, (ImageView) helper.getView(R.id.srcxx));

        helper.addOnClickListener(R.id.acImg);
        helper.addOnClickListener(R.id.grCenTxt);
        helper.addOnClickListener(R.id.dsTxt);
        helper.addOnClickListener(R.id.fxTxt);
        helper.addOnClickListener(R.id.fyTxt);
        helper.addOnClickListener(R.id.srcxx);

        RelativeLayout rvRelLayout = helper.getView(R.id.rvRel);

        // commentlist is rebuilt as a new list from this row's data on each bind. item.commentlist
        // must not be null, because the ArrayList copy constructor throws NullPointerException on null.
        commentlist = new ArrayList<>(item.commentlist);

        // A new LinearLayoutManager and ACTwoAdapter are created on each bind, so a recycled card
        // never keeps the previous row's comments.
        RecyclerView recyclerView = helper.getView(R.id.rv_shop);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ACTwoAdapter(commentlist);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is read when the tap happens, not at bind time, so it matches the
                // card's current place in the list. setOnClickListener must be called first, since
                // mOnClickListener is used without a null check.
                Log.d("dianji", "onTouch: "+helper.getAdapterPosition());
                mOnClickListener.itemOnClick(helper.getAdapterPosition());
            }
        });
    }

    //定义接口
    public interface onAClickListener {
        void itemOnClick(int position);
    }

    //定义一个成员变量储存引用
    private onAClickListener mOnClickListener;

    //提供get/set方法
    public onAClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(onAClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
