/*
 * Lists dialling areas and ticks the row at the position set through setClickP; the first row is
 * ticked by default.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.CaptchaArea;

import java.util.List;

/**
 * 地区选择
 */
public class AreaCodeAdapter extends BaseQuickAdapter<CaptchaArea, BaseViewHolder> {
  private int clickP=0;

    public AreaCodeAdapter(@Nullable List<CaptchaArea> data) {
        super(R.layout.item_area_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaptchaArea item) {
      helper.setVisible(R.id.iv_selector,helper.getAdapterPosition()==clickP);
      // The title is the Chinese name, a space, a plus sign and the code, so areacode 44 gives
      // "name +44".
      helper.setText(R.id.tv_title,item.zhname+" +"+item.areacode);
      helper.setText(R.id.tv_en,item.enname);
    }

  public void setClickP(int clickP) {
    this.clickP = clickP;
    // Redraws every row so the old tick is hidden and the new one is shown.
    notifyDataSetChanged();
  }
}
