/*
 * Shows a shopping cart grouped by shop, where each shop row holds a nested goods list driven by
 * RealHomeShoppingCarGoodsListAdapter. Every nested adapter shares listBeen, the list of selected
 * goods. Check callbacks from the goods update that list, the shop's isSelector flag and its
 * header icon. They then pass the whole list to ShopSelector, so setShopSelector must be called
 * before any goods is checked. Flags set through setEdit or setAllSelector only reach nested
 * adapters created on a later bind.
 */
package com.quanora.dragonservicecenter.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCarBean;

import java.util.ArrayList;
import java.util.List;

public class RealHomeShoppingCarAdapter extends BaseQuickAdapter<RealHomeShoppingCarBean, BaseViewHolder> {

    /**
     * Passed to each nested goods adapter when its shop row is bound.
     */
    boolean isEdit;

    boolean allSelector;

    RealHomeShoppingCarGoodsListAdapter.NumChangeListener numChangeListener;

    boolean isHidden;

    ShopSelector shopSelector;

    RealHomeShoppingCarGoodsListAdapter.CheckedChangeListener checkedChangeListener;

    /**
     * One selection list shared by all shops, not kept per shop.
     */
    List<RealHomeShoppingCarBean.RealHomeSpListBean> listBeen = new ArrayList<>();

    public RealHomeShoppingCarAdapter(@Nullable List<RealHomeShoppingCarBean> data,RealHomeShoppingCarGoodsListAdapter.CheckedChangeListener checkedChangeListener , RealHomeShoppingCarGoodsListAdapter.NumChangeListener numChangeListener) {
        super(R.layout.item_shopping_car, data);
        this.numChangeListener = numChangeListener;
        this.checkedChangeListener = checkedChangeListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, RealHomeShoppingCarBean item) {
        helper.setText(R.id.shop_name,item.orgName);
        // Hides the divider on the last row only.
        helper.setVisible(R.id.line, helper.getAdapterPosition() != getData().size() - 1);
        helper.setVisible(R.id.shop_selecter,false);

        if (!item.isSelector) {
            helper.setVisible(R.id.shop_selecter,true);
            helper.setImageResource(R.id.shop_selecter, R.mipmap.ic_yes_stroke);
        }else{
            // A shop flagged as selected keeps that state only while listBeen holds every one of
            // its goods. For example, with goods A and B but only A in listBeen, the flag is
            // cleared and the outline icon is shown.
            if(!listBeen.containsAll(item.details)){
                item.isSelector = false;
                helper.setVisible(R.id.shop_selecter,true);
                helper.setImageResource(R.id.shop_selecter, R.mipmap.ic_yes_stroke);
            }else{
                helper.setVisible(R.id.shop_selecter,true);
                helper.setImageResource(R.id.shop_selecter, R.mipmap.icon_selected);
            }
        }

        RecyclerView goods_list = helper.getView(R.id.goods_list);
        goods_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        goods_list.setHasFixedSize(true);
        // A fresh goods adapter is built on every bind and given this shop's goods plus the shared
        // selection list.
        final RealHomeShoppingCarGoodsListAdapter adapter = new RealHomeShoppingCarGoodsListAdapter(item.details,listBeen);
        adapter.setCheckedChangeListener(new RealHomeShoppingCarGoodsListAdapter.CheckedChangeListener() {
            @Override
            public void checkAdd(RealHomeShoppingCarBean.RealHomeSpListBean spListBean) {
                // The contains check keeps a goods from being added twice.
                if (!listBeen.contains(spListBean)) {
                    listBeen.add(spListBean);
                }
                // The shop counts as selected once all of its goods are in the shared list.
                if (listBeen.containsAll(item.details)) {
                    item.isSelector = true;
                    helper.setImageResource(R.id.shop_selecter, R.mipmap.icon_selected);
                }
                // The listener receives the full shared list, which includes goods from other
                // shops.
                shopSelector.shopSelectorAdd(listBeen);
            }

            @Override
            public void checkMinus(RealHomeShoppingCarBean.RealHomeSpListBean spListBean) {
                // Unchecking any one goods clears the shop's selected state.
                if (listBeen.contains(spListBean)) {
                    listBeen.remove(spListBean);
                    item.isSelector = false;
                    helper.setImageResource(R.id.shop_selecter, R.mipmap.ic_yes_stroke);
                    shopSelector.shopSelectorMinus(listBeen);
                }

            }
        });
        adapter.setNumChangeListener(numChangeListener);
        adapter.setEdit(isEdit);
        adapter.setAllSelector(allSelector);
        adapter.setHidden();
        goods_list.setAdapter(adapter);
        helper.setOnClickListener(R.id.shop_selecter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting the shop sets every goods flag to true and redraws the nested list. It
                // does not touch listBeen here.
                if (!item.isSelector) {
                    for (int i = 0; i < item.details.size(); i++) {
                        item.details.get(i).isSelector = true;
                        adapter.notifyDataSetChanged();
                    }
                    item.isSelector = true;
                    helper.setImageResource(R.id.shop_selecter, R.mipmap.icon_selected);
                } else {
                    // Goods flags are cleared only when every goods is currently flagged.
                    // Otherwise only the shop flag and icon are reset.
                    if (isAll(item.details)) {
                        for (int i = 0; i < item.details.size(); i++) {
                            item.details.get(i).isSelector = false;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    item.isSelector = false;
                    helper.setImageResource(R.id.shop_selecter, R.mipmap.ic_yes_stroke);
                }

            }
        });
    }

    /**
     * Returns false at the first unflagged goods, and returns true for an empty list.
     */
    public boolean isAll(List<RealHomeShoppingCarBean.RealHomeSpListBean> list) {

        for (int i = 0; i < list.size(); i++) {
            RealHomeShoppingCarBean.RealHomeSpListBean listBean = list.get(i);
            if (!listBean.isSelector) {
                return false;
            }
        }
        return true;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * This replaces the shared list reference. Nested adapters that were already bound keep the
     * old list until their row is bound again.
     */
    public void setAllSelector(boolean allSelector, List<RealHomeShoppingCarBean.RealHomeSpListBean> listBeen) {
        this.listBeen = listBeen;
        this.allSelector = allSelector;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setShopSelector(ShopSelector shopSelector) {
        this.shopSelector = shopSelector;
    }

    /**
     * Both callbacks receive the whole shared selection list after a goods is added or removed.
     */
    public interface ShopSelector {
        void shopSelectorAdd(List<RealHomeShoppingCarBean.RealHomeSpListBean> list);
        void shopSelectorMinus(List<RealHomeShoppingCarBean.RealHomeSpListBean> list);
    }

}
