/*
 * Shows warehouse goods in a ListView with an editable count per row, and saves the edited counts.
 * setData copies the given list into the adapter. getView binds each row and writes edited counts
 * back into the matching WhGoodsLstBean. save(id) turns every bean into a map and posts the whole
 * batch through Api.saveWhGoodsLst while a LoadingDialog is shown. An edit reaches the beans only
 * through the row listeners, so a field that has not yet lost focus in a multi-row list is not
 * included in the save.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.WhGoodsLstBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.mic.etoast2.EToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubnetStockAdapter extends BaseAdapter{

    private Context mContext;
    private List<WhGoodsLstBean> inforListData;
    /**
     * Request payload built by save, one map per bean. It is cleared at the start of every save so
     * earlier rows are never sent twice.
     */
    List<Map<String, Object>> list3 = new ArrayList<>();
    /**
     * Warehouse id from the most recent save call. It is only written, in save.
     */
    private String Warehouseid;

    public SubnetStockAdapter(Context context) {
        mContext = context;
        inforListData = new ArrayList<>();
    }
    /**
     * For two beans with counts 3 and 0 and id "W1", this sends two maps, each holding its
     * goodsId, count, bean id, the current user id and wareHouseId "W1". An empty list sends an
     * empty batch.
     */
    public void save(String id){
        Warehouseid=id;
        list3.clear();
        for (int i = 0; i < inforListData.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsId", inforListData.get(i).getGoodsId());
            map.put("goodsCount", inforListData.get(i).getGoodsCount());
            map.put("wareHouseId", id);
            map.put("id", inforListData.get(i).getId());
            map.put("userid", SP.getUserId());
            list3.add(map);
        }
        LoadingDialog dialog = LoadingDialog.show(mContext);
        // The subscription is kept in compositeDisposable so it can be disposed together with any
        // others.
        compositeDisposable.add(
                Api.getInstance().saveWhGoodsLst(list3)
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {

                            @Override
                            public void onNext(String s) {
                                // On success only a toast is shown; the list is not reloaded.
                                EToastUtils.show("修改成功");

                            }

                            @Override
                            public void onError(Throwable t) {
                                // Errors go to DisposableWrapper's own handling, which also holds
                                // the dialog.
                                super.onError(t);

                            }
                        })
        );
    }
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The adapter keeps its own list, so later changes to the caller's list are not seen. A null
     * argument just empties it.
     */
    public void setData(List<WhGoodsLstBean> data) {
        inforListData.clear();
        if (data != null) {
            inforListData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHoler holder;
        // Views are looked up once, when a row is first inflated, and cached in the holder stored
        // as the view's tag. Recycled rows reuse that holder.
        if (null == convertView) {
            holder = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subnet_stock_list, null);
            holder.imShop = (ImageView) convertView.findViewById(R.id.im_shop);
            holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holder.tv_goodsspec = (TextView) convertView.findViewById(R.id.tv_goodsspec);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.et_goodsCount = (EditText) convertView.findViewById(R.id.et_goodsCount);
            convertView.setTag(holder);

        } else {
            holder = (ViewHoler) convertView.getTag();
        }
        holder.tv_goodsName.setText(inforListData.get(position).getGoodsName());
        holder.tv_goodsspec.setText(inforListData.get(position).getGoodsspec());
        holder.tv_price.setText("¥ " + inforListData.get(position).getPrice());
        holder.tv_remark.setText(inforListData.get(position).getRemark());
        // Concatenating with "" turns the count into text. Passing a bare number to setText would
        // pick the resource-id overload.
        holder.et_goodsCount.setText(""+inforListData.get(position).getGoodsCount());
        GlideUtils.loadRoundedImageView(mContext, inforListData.get(position).getGoodsPicUrl(), holder.imShop);

        // With a single row the count is taken on every edit. With several rows it is only read
        // when a field loses focus.
        if (inforListData.size()==1){
            holder.et_goodsCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is stored as 0. Text that is not an int keeps the count and is
                    // toasted.
                    if (s.toString().equals("")&&s.toString().isEmpty()){
                        inforListData.get(position).setGoodsCount(0);
                    }else {
                        try {
                            // Integer.valueOf accepts a sign and leading zeros, e.g. "007" stores
                            // 7 and "-3" stores -3. "1a" or a value beyond the int range throws
                            // and is caught below.
                            int mgoodsCount=Integer.valueOf(s.toString());
                            inforListData.get(position).setGoodsCount(mgoodsCount);
                        } catch (NumberFormatException e) {
                            EToastUtils.show("请输入正确的商品数量");
                        }
                    }
                }
            });
        }else {
            // setOnFocusChangeListener replaces any listener from the row's earlier binding, so
            // the captured position is the one this row now shows.
            holder.et_goodsCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    EditText e = (EditText) v;
                    if (!hasFocus) {
                        // When focus leaves the field, "" stores 0, "12" stores 12, and "1a"
                        // leaves the previous count unchanged.
                        if (e.getText().toString().equals("")&&e.getText().toString().isEmpty()){
                            inforListData.get(position).setGoodsCount(0);
                        }else {
                            // The count is read on focus loss, so it holds the text just typed
                            // into the field. Text that is not an int keeps the count and is toasted.
                            try {
                                inforListData.get(position).setGoodsCount(Integer.valueOf(e.getText().toString()));
                            } catch (NumberFormatException ex) {
                                EToastUtils.show("请输入正确的商品数量");
                            }
                        }
                    }
                }
            });
        }

        return convertView;

    }

    /**
     * Holds a row's views so getView can skip findViewById on recycled rows.
     */
    class ViewHoler {
        ImageView imShop;
        TextView tv_goodsName;
        TextView tv_goodsspec;
        TextView tv_price;
        TextView tv_remark;
        EditText et_goodsCount;

    }


}
