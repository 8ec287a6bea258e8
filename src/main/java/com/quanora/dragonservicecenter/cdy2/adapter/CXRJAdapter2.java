/*
 * Chooses one of three row layouts for each entry from the number stored in its validity field. A
 * value of 0 uses adapter_zero, 1 uses adapter_one, and any other value uses adapter_other.
 * getItemViewType parses that field, onCreateViewHolder inflates the matching layout into its own
 * holder subclass, and onBindViewHolder casts the holder back by the same view type. Only rows
 * with the other layout get text written to them.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RJ_chaxunone;

import java.util.List;

public class CXRJAdapter2 extends BaseQuickAdapter<RJ_chaxunone, BaseViewHolder> {

    public CXRJAdapter2(@Nullable List<RJ_chaxunone> data) {
        // Rows are not built from this layout; the overridden onCreateViewHolder below inflates
        // its own layouts.
        super(R.layout.item_acrjsm, data);
    }

    private final int type_zero = 0;
    private final int type_one = 1;
    private final int type_two = 2;
    private List<RJ_chaxunone> mDatas;

    @Override
    @NonNull
    public List<RJ_chaxunone> getData() {
        return super.getData();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == type_zero) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_zero, parent, false);
            ZeroViewHolder holders = new ZeroViewHolder(view);
            return holders;

        } else if (viewType == type_one) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_one, parent, false);
            OneViewHolder oneholders = new OneViewHolder(view);
            return oneholders;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_other, parent, false);
            MyViewHolder holders = new MyViewHolder(view);
            return holders;
        }

    }

    /**
     * The override does not call super, so convert below is not reached from here.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // A holder's view type is the value getItemViewType returned when it was created, which is
        // why each cast below matches the subclass built for that type.
        int viewType = baseViewHolder.getItemViewType();
        switch (viewType) {
            case type_zero:
                ZeroViewHolder zeroViewHolder = (ZeroViewHolder) baseViewHolder;
                break;
            case type_one:
                OneViewHolder oneViewHolder = (OneViewHolder) baseViewHolder;
                oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            default:
                MyViewHolder myHolder = (MyViewHolder) baseViewHolder;
                // The row shows petid followed by a fixed suffix; for example, petid 12 gives
                // "12other布局".
                myHolder.tv_text.setText(getData().get(position).petid + "other布局");
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The validity string must hold a decimal integer. "1" picks adapter_one, "07" parses to 7
        // and falls through to adapter_other, and null or "abc" throws NumberFormatException.
        Integer type= Integer.parseInt(getData().get(position).validity);
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RJ_chaxunone item) {

    }

    /**
     * Each holder looks up its view once in the constructor, so binding does not search the layout
     * again.
     */
    class ZeroViewHolder extends BaseViewHolder {
        ImageView iv_chat_bgTxt;

        public ZeroViewHolder(View view) {
            super(view);
            iv_chat_bgTxt = (ImageView) view.findViewById(R.id.iv_chat_bg);
        }
    }

    public class OneViewHolder extends BaseViewHolder {
        TextView typeTxt;

        public OneViewHolder(View view) {
            super(view);
            typeTxt = (TextView) view.findViewById(R.id.typeName);
        }
    }

    class MyViewHolder extends BaseViewHolder {
        TextView tv_text;

        public MyViewHolder(View view) {
            super(view);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
        }
    }

}
