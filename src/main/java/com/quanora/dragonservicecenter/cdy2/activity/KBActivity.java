/*
 * Hosts a screen with a scrollable tab strip over a pager of six category fragments, a row of
 * navigation buttons and a bottom-sheet share panel. onCreate styles the status bar, inflates the
 * layout and binds views before building the pager, because the pager setup uses the bound tab4
 * and vp4 fields. One click handler routes every button. Several branches first ask NetStarUtils
 * whether login is needed and stop early if so. Sharing state lives in three string fields that
 * showFX fills before showShare opens a lazily built dialog, whose buttons pass that state to
 * ShareSDK platforms.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.VisitActivity;
import com.quanora.dragonservicecenter.adapter.NoScrollViewPager;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;
import com.quanora.dragonservicecenter.cdy2.frag.All3Fragment;
import com.quanora.dragonservicecenter.cdy2.frag.HDTGFragment;
import com.quanora.dragonservicecenter.cdy2.frag.JZ3Fragment;
import com.quanora.dragonservicecenter.cdy2.frag.ZH3Fragment;
import com.quanora.dragonservicecenter.cdy2.frag.ZM3Fragment;
import com.quanora.dragonservicecenter.cdy2.frag.ZSFragment;
import com.quanora.dragonservicecenter.cdy2.util.CustomTabLayout;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.HashMap;

public class KBActivity extends BaseActivity {
    @BindView(R.id.tab4)
    CustomTabLayout tab4;
    @BindView(R.id.vp4)
    NoScrollViewPager vp4;
    @BindView(R.id.fbTxt)
    TextView fbTxt;
    @BindView(R.id.topLL)
    LinearLayout topLL;
    /**
     * Replaced by a new adapter each time initFragmentList4 runs. It holds the fragment and title
     * lists passed when it was built.
     */
    BasePagerAdapter myAdapter;
    @BindView(R.id.kbssImg)
    ImageView kbssImg;
    @BindView(R.id.rl_layout2)
    RelativeLayout rl_layout2;
    @BindView(R.id.rel212)
    RelativeLayout rel212;
    @BindView(R.id.bRel2)
    RelativeLayout bRel2;
    /**
     * Null until the first showShare call, then reused, so its button listeners are attached only
     * once.
     */
    BottomSheetDialog shareDialog;
    /**
     * The three share fields start empty and are overwritten together by showFX. The copy-link
     * button reads murl alone.
     */
    private String murl = "";//分享的地址
    private String imgUrl = "";//分享的图片地址
    private String msTxt = ""; //分享的文本

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent and the layout is not fitted to the window, so
        // content can draw under the bar.
        UltimateBarX.with(this).fitWindow(false).color(Color.TRANSPARENT).light(false).lvLightColor(Color.RED).applyStatusBar();
        setContentView(R.layout.fragment_kb77);
        // Must run before initFragmentList4, which dereferences the bound pager and tab views.
        ButterKnife.bind(this);
        initFragmentList4();
        init();

    }

    /**
     * Only the exact string "123" makes the three layouts visible. Any other value leaves their
     * visibility unchanged. str must be non-null, since equals is called on it.
     */
    public void setToptv(String str) {
        if (str.equals("123")) {
            rl_layout2.setVisibility(View.VISIBLE);
            rel212.setVisibility(View.VISIBLE);
            bRel2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kept in the same order as the title list built alongside it, index for index.
     */
    ArrayList<Fragment> mFragments;

    private void initFragmentList4() {
        Log.d("kbkbkb", "initFragmentList4: ");
        // Titles pair with fragments by position. For example, index 2 labels the ZSFragment page
        // and index 5 labels the ZH3Fragment page.
        ArrayList<String> tiltles = new ArrayList<>();
        tiltles.add("全部");
        tiltles.add("活动通告");
        tiltles.add("租售");
        tiltles.add("招募");
        tiltles.add("家政");
        tiltles.add("综合");
        mFragments = new ArrayList<>();
        mFragments.add(All3Fragment.newInstance("全部"));
        mFragments.add(HDTGFragment.newInstance("活动通告"));
        mFragments.add(ZSFragment.newInstance("租售"));
        mFragments.add(ZM3Fragment.newInstance("招募"));
        mFragments.add(JZ3Fragment.newInstance("家政"));
        mFragments.add(ZH3Fragment.newInstance("综合"));
        // Each call builds fresh fragment instances and a fresh adapter, so calling this again
        // reloads all six pages.
        FragmentManager fragmentManager = getSupportFragmentManager();
        myAdapter = new BasePagerAdapter(fragmentManager, mFragments, tiltles);
        vp4.setAdapter(myAdapter);
        // Keeps one page on each side of the current page alive. Pages farther away may be torn
        // down and recreated when revisited.
        vp4.setOffscreenPageLimit(1);
        myAdapter.notifyDataSetChanged();
        tab4.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are created from the adapter's page titles, so this must come after setAdapter. The
        // scrollable mode lets six tabs exceed the screen width.
        tab4.setupWithViewPager(vp4);

    }

    @OnClick({R.id.lmTxt, R.id.cw120Txt, R.id.xcTxt, R.id.fbTxt, R.id.iv_back, R.id.tc_yc, R.id.tc_yc77,
            R.id.tv_title2, R.id.llmTxt, R.id.tv_4, R.id.tv_0, R.id.tv_12, R.id.tv_077,
            R.id.tv_1277, R.id.tv_477, R.id.kbssImg})

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Paired ids such as tv_0 and tv_077 fall through to the same branch, so either view opens
        // the same screen.
        switch (view.getId()) {
            case R.id.tv_0:
            case R.id.tv_077:
                // When shouldLogin returns true, the method returns and no screen is opened. This
                // guard repeats in the next three branches.
                if (NetStarUtils.shouldLogin(KBActivity.this)) {
                    return;
                }
                startActivity(new Intent(this, VisitActivity.class));
                break;
            case R.id.tv_12:
            case R.id.tv_1277:
                if (NetStarUtils.shouldLogin(KBActivity.this)) {
                    return;
                }
                startActivity(new Intent(this, LGroupActivity2.class));
                break;
            case R.id.tv_4:
            case R.id.tv_477:
                if (NetStarUtils.shouldLogin(KBActivity.this)) {
                    return;
                }
                startActivity(new Intent(this, JoinOpcActivity2Cdy.class));
                break;
            case R.id.xcTxt:
            if (NetStarUtils.shouldLogin(KBActivity.this)) {
                return;
            }
            startActivity(new Intent(this, LiveRoomListActivity.class));
            break;
            case R.id.tv_title2:
                startActivity(new Intent(this, LMoreActivity.class));
                break;
            case R.id.llmTxt:
                startActivity(new Intent(this, NewWMActivity2.class));
                break;
            case R.id.fbTxt:
                // Request code 4 is not checked on return. onActivityResult instead reads the
                // tradeCode extra that the opened screen sends back.
                startActivityForResult(new Intent(this, FBKBActivity.class), 4);
                break;
            case R.id.tc_yc:
            case R.id.tc_yc77:
                Intent basicInfoIntent = new Intent(this, YCActivity.class);
                // Fixed extras are passed, so this branch always opens the screen with the same
                // two codes.
                basicInfoIntent.putExtra("tradecode", "100001");
                basicInfoIntent.putExtra("goodsorgid", "1101000001");
                startActivity(basicInfoIntent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cw120Txt:
                // This branch checks shouldLogin2 with the application context, unlike the other
                // guarded branches, which call shouldLogin with this activity.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                }
                startActivity(new Intent(this, CW120Activity.class));
                break;
            case R.id.lmTxt:
                startActivity(new Intent(this, LHomeActivity.class));
                // Calling finish after startActivity removes this screen from the back stack, so
                // pressing back from the new screen does not return here.
                finish();
                break;
            case R.id.kbssImg:
                Toast.makeText(this, "开发中敬请期待...", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Starts at "55" and is overwritten by each result that carries extras. A missing tradeCode
     * key sets it to null.
     */
    String result = "55";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // If data or its extras are null, the chained call throws before assigning. The catch
            // below logs it, and result keeps its previous value.
            result = data.getExtras().getString("tradeCode");//得到新Activity 关闭后返回的数据
            Log.d("kbkbkb", "onActivityResult tradeCode: " + result);
            // Only the value "4" triggers a refresh. A null or other value is logged and otherwise
            // ignored.
            if (result != null && result.equals("4")) {  ///用来判断与接收参数标志
                Log.d("kbkbkb", "刷新ZSFragment: ");
                // The log names ZSFragment, but the rebuild replaces every fragment and the
                // adapter, so all pages reload.
                initFragmentList4();
            }
        } catch (Exception e) {
            Log.d("kbkbkb", "ignored :" + e);
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return super.shouldLightStatusBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void init() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Single-method callback that carries one string result.
     */
    public interface CallBack {
        void getResult(String s);
    }

    /**
     * The share link is a fixed page address with id appended as the query value. For example, id
     * "7" gives a link ending in "?id=7". The image URL is a fixed host with s appended unchanged,
     * and the title becomes the share text. The dialog opens only after all three fields are set.
     */
    public void showFX(String id, String s, String title) {
        murl = "http://app.example/webStore/html/announcement.html?id=" + id;
        imgUrl = "http://203.0.113.10:8080" + s;
        msTxt = title;
        showShare();
    }

    //分享
    public void showShare() {
        // Lazy creation means the dialog and its listeners are built on the first share request,
        // not in onCreate.
        if (shareDialog == null) {
            Log.d("sharego", "shareDialog==null初始化分享页面 ");
            initShareDialog();
        }
        // Skipping show while the dialog is already visible avoids a redundant show call when
        // sharing is triggered twice.
        if (!shareDialog.isShowing()) {
            Log.d("sharego", "shareDialog!=null显示出来 ");
            shareDialog.show();
        }
    }

    private void initShareDialog() {
        Log.d("redgo", "initShareDialog: 分享页面");
        Log.d("sharego", "初始化分享页面 shareDialog");
        shareDialog = new BottomSheetDialog(KBActivity.this);
        shareDialog.setContentView(R.layout.dialog_video_sharered);
        // Each platform button starts its share with the current field values and then dismisses
        // the sheet, so the sheet closes whatever the share outcome.
        shareDialog.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWB();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only murl is copied. The success toast appears only when the clipboard service
                // is available, but the sheet is dismissed either way.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", murl);
                if (myClipboard != null) {
                    myClipboard.setPrimaryClip(myClip);
                    ToastDialog.show(KBActivity.this, "复制成功");
                }
                shareDialog.dismiss();
            }
        });
    }

    /**
     * QZone gets the link through setTitleUrl, plus site name and site URL. Per the QQ comment
     * below, the site parameter is needed for QQ-style sharing.
     */
    private void showShareQZONE() {
        //2、設置分享內容
        cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
        shareParams.setTitle("看板分享");  //分享標題
        shareParams.setText(msTxt);   //分享文本
        shareParams.setTitleUrl(murl); //網友點擊分享內容時跳轉到的網址
        shareParams.setImageUrl(imgUrl);
        shareParams.setSite(getString(com.quanora.dragonservicecenter.R.string.app_name));//qq分享方式使用必须的参数
        shareParams.setSiteUrl("http://app.example/");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // 获取platform对象
        cn.sharesdk.framework.Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(shareParams);
    }

    /**
     * Unlike the other platforms, QQ sets no share type here and passes the link only through
     * setTitleUrl.
     */
    private void showShareQQ() {
        //2、設置分享內容
        cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
        shareParams.setTitle("看板分享");  //分享標題
        shareParams.setTitleUrl(murl);
        shareParams.setText(msTxt);   //分享文本
        shareParams.setImageUrl(imgUrl);
        // 获取platform对象
        cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(shareParams);
    }

    /**
     * Weibo and both WeChat targets take the link through setUrl with the webpage share type.
     */
    private void showShareWB() {
        //2、設置分享內容
        cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
        shareParams.setTitle("看板分享");  //分享標題
        shareParams.setUrl(murl);
        shareParams.setText(msTxt);   //分享文本
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // 获取platform对象
        cn.sharesdk.framework.Platform WB = ShareSDK.getPlatform(SinaWeibo.NAME);
        WB.share(shareParams);
    }

    /**
     * Same parameters as showShareWeChat, but sent to the Moments platform and with no result
     * listener attached.
     */
    private void showShareWeChatMoments() {
        cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
        shareParams.setTitle("看板分享");  //分享標題
        shareParams.setUrl(murl);
        shareParams.setText(msTxt);   //分享文本
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        cn.sharesdk.framework.Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(shareParams);
    }

    /**
     * This is the only share path that registers a PlatformActionListener. Its callbacks only log
     * success, failure or cancellation.
     */
    private void showShareWeChat() {
        cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
        shareParams.setTitle("看板分享");  //分享標題
        shareParams.setUrl(murl);
        shareParams.setText(msTxt);   //分享文本
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Log.d("sharego", " 分享事件回调");
        // The listener is set again on every call, on the platform object that getPlatform returns
        // for this share.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("sharego", "onComplete ----> " + " 分享成功");
                Log.e("sharego", "onComplete ---->  分享成功");
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
                // getStackTrace returns an array, so concatenating it logs the array reference
                // rather than the frames. The next two lines log the message text.
                Log.d("sharego", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("sharego", "onError ----> " + " 分享失败" + throwable.getMessage());
                Log.e("sharego", "onError ----> " + " 分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
                Log.d("sharego", "onCancel ----> " + " 分享取消");
                Log.e("sharego", "onCancel ----> " + " 分享取消");

            }
        });
        // The share starts only after the listener is set, so its outcome reaches these callbacks.
        wechat.share(shareParams);
    }
}
