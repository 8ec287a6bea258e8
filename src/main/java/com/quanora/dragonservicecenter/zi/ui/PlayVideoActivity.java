/*
 * Plays a goods video full screen and shows the goods name, picture, remark and price, all read
 * from Intent extras. Playback starts in onCreate and every video is released in onPause. Back
 * presses go to the player first so it can handle them. Tapping the goods area opens a details
 * screen chosen by the tradecode extra and then closes this screen.
 */
package com.quanora.dragonservicecenter.zi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.MyJzvdStd;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelGoodsDetailsActivity;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.vv_video)
    MyJzvdStd vv_video;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    @BindView(R.id.iv_picture)
    ImageView iv_picture;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, because Android refuses
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//full screen, no title bar
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        // The "vediourl" extra is passed through ApiConstant.getImageUrl before playback, and the
        // empty second argument sets no title.
        vv_video.setUp(ApiConstant.getImageUrl(getIntent().getStringExtra("vediourl")), "");
        vv_video.startVideo();
        tv_goods_name.setText(getIntent().getStringExtra("goodsname"));
        GlideUtils.loadImageView(this, getIntent().getStringExtra("picurl"), iv_picture);
        tv_remark.setText(getIntent().getStringExtra("remark"));
        tv_price.setText(getIntent().getStringExtra("price"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the screen leaves the foreground, including when
        // onClick opens a details screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the press, for example by leaving full screen,
        // the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.rl_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Going through onBackPressed lets the player handle the press first, as it does
                // for the hardware back key.
                onBackPressed();
                break;
            case R.id.rl_layout:
                String tradecode = getIntent().getStringExtra("tradecode");
                // A code that matches no case does nothing and leaves this screen open; "100001"
                // and "100004" open the same screen without forwarding a tradecode, while the
                // other two cases forward one.
                switch (tradecode) {
                    case "100001":
                    case "100004":
                        Intent i1 = new Intent(this, ZRealHomeGoodsDetailsActivity.class);
                        i1.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                        i1.putExtra("orgId", getIntent().getStringExtra("orgId"));
                        startActivity(i1);
                        // finish removes the player from the back stack, so back on the details
                        // screen does not return here.
                        finish();
                        break;
                    case "100002"://餐饮
                        Intent i2 = new Intent(this, CateringGoodsDetailsActivity.class);
                        i2.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                        i2.putExtra("orgId", getIntent().getStringExtra("orgId"));
                        i2.putExtra("tradecode", "100002");
                        startActivity(i2);
                        finish();
                        break;
                    case "100006"://酒店
                        Intent i4 = new Intent(this, HotelGoodsDetailsActivity.class);
                        i4.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                        i4.putExtra("orgId", getIntent().getStringExtra("orgId"));
                        i4.putExtra("tradecode", tradecode);
                        startActivity(i4);
                        finish();
                        break;
                }
                break;
        }
    }
}
