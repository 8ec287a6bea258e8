/*
 * Shows the details of one hotel room listing, using the goodsId and orgId passed in the launching
 * Intent. onCreate binds the views and sets up the room-type list, the full-screen photo viewer,
 * the tabs and the comment list, then requests the details. The response callback fills the text,
 * the room types and the comments, and builds the top pager last. The viewer overlay (rl_picture)
 * is backed by the shared photoList, which both banner photos and comment pictures refill; back
 * closes it before leaving the screen. Video playback stops when another banner page is selected
 * and when the screen pauses.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.RealHomeAllCommendActivity;
import com.quanora.dragonservicecenter.adapter.GoodsCommentAdapter;
import com.quanora.dragonservicecenter.adapter.PhotosPagerAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RealHomeGoodsDetails;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SkuBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.MyJzvdStd;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.PhotoViewPager;
import com.quanora.dragonservicecenter.zi.ui.adapter.GoodsDetailsViewPagerAdapter;
import com.quanora.dragonservicecenter.zi.ui.utils.ShareUtils;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店详情
 */
public class HotelGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_spec)
    RecyclerView rl_spec;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.m_tab_layout)
    TabLayout m_tab_layout;
    @BindView(R.id.container_commend)
    LinearLayout containerCommend;
    @BindView(R.id.rv_commend)
    RecyclerView rvCommend;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;
    @BindView(R.id.rl_picture)
    RelativeLayout rl_picture;
    /**
     * Created in initPhotoViewPager over photoList; every path that refills photoList calls
     * notifyDataSetChanged on it before moving the pager.
     */
    PhotosPagerAdapter photosPagerAdapter;
    private String goodsId;
    private String goodsImageUrl;
    BottomSheetDialog shareDialog;
    private GoodsDetailsViewPagerAdapter goodsDetailsViewPagerAdapter;
    private HotelSpecAdapter hotelSpecAdapter;
    /**
     * Starting list of the room-type adapter; each response replaces the adapter's data through
     * setNewData.
     */
    private List<SkuBean> skuListList = new ArrayList<>();
    private String goodsUrl;
    Banner be_banner;
    @BindView(R.id.vp_goods)
    ViewPager vp_goods;
    /**
     * Set only when the response carries a video; the page listener touches it only when
     * goodsVideoUrl is non-empty.
     */
    MyJzvdStd wv_video;
    /**
     * Non-empty only when page 0 of vp_goods is the video page.
     */
    private String goodsVideoUrl;
    /**
     * Full image URLs rebuilt from goodsPicList on each response; tapping a banner photo copies
     * this list into the viewer.
     */
    List<String> bannerPhotoList = new ArrayList<>();
    /**
     * Single backing list of the full-screen viewer, cleared and refilled each time the viewer
     * opens.
     */
    ArrayList<String> photoList = new ArrayList<>();
    private List<String> detailPicList = new ArrayList<>();
    ArrayList<RealHomeGoodsDetails.Appraise> commendList = new ArrayList<>();
    GoodsCommentAdapter commendAdapter;
    /**
     * Share title and text come from the response, so sharing before it arrives passes null.
     */
    private String title;
    private String text;
    /**
     * csId and spTag are sent empty in the request; code stays empty unless the response has a
     * non-empty tradecode, and it is passed to the order screen.
     */
    private String csId = "";
    private String spTag = "";
    private String code = "";
    private String orgId;
    private RealHomeGoodsDetails goodsBean;
    /**
     * Pages of vp_goods, appended in initBanner.
     */
    private List<View> viewList = new ArrayList<>();


    /**
     * ButterKnife.bind must run before init and initComment, which use the bound views. initData
     * comes last because the response callback fills adapters that both of those create.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_goods_details);
        ButterKnife.bind(this);
        init();
        initComment();
        initData();
    }


    // The video, if any, takes the first page, followed by the photos
    private void initBanner(List<String> goodsVideoList) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_banner, null);
        be_banner = view.findViewById(R.id.banner);
        // Counts the pages so that all of them can stay alive offscreen; for example, one video
        // and three photos give 4.
        int count = 0;
        // Only the first entry of the video list is used.
        if (goodsVideoList.size() > 0) {
            goodsVideoUrl = ApiConstant.getImageUrl(goodsVideoList.get(0));
            View videoView = LayoutInflater.from(this).inflate(R.layout.view_video, null);
            wv_video = videoView.findViewById(R.id.vv_video);
            wv_video.setUp(goodsVideoUrl, "");
            viewList.add(videoView);

            // Playback starts at once because page 0 is shown first.
            wv_video.startVideo();
            count++;
        }
        count += bannerPhotoList.size();
        for (int i = 0; i < bannerPhotoList.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Copy of i for the lambda; tapping photo i opens the viewer on page i over all banner
            // photos.
            int index = i;
            imageView.setOnClickListener(v -> showPhotos(bannerPhotoList, index));
            GlideUtils.loadImageView(this, bannerPhotoList.get(i), imageView);
            viewList.add(imageView);
        }

        goodsDetailsViewPagerAdapter = new GoodsDetailsViewPagerAdapter(viewList);
        vp_goods.setAdapter(goodsDetailsViewPagerAdapter);
        // With the limit equal to the page count, the pager never drops the video page or any
        // photo page while swiping.
        vp_goods.setOffscreenPageLimit(count);
        vp_goods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Coming back to page 0 restarts the video; selecting any other page releases
                // every Jzvd player.
                if (position == 0 && !TextUtils.isEmpty(goodsVideoUrl)) {
                    wv_video.startVideo();
                } else {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected void init() {
        // Both extras are read without defaults, so a missing one stays null and goes on unchanged
        // to the request, the order screen and the share link.
        goodsId = getIntent().getStringExtra("goodsId");
        orgId = getIntent().getStringExtra("orgId");
        hotelSpecAdapter = new HotelSpecAdapter(skuListList);
        rl_spec.setAdapter(hotelSpecAdapter);
        // The submit button in a room-type row opens the order screen with that row's skuid and
        // csid, plus code, orgId, goodsId and csId. finish() removes this screen, so going back
        // from the order does not return here.
        hotelSpecAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_submit:
                    Intent intent = new Intent(this, HotelOrderXdActivity.class);
                    intent.putExtra("code", code);
                    intent.putExtra("skuid", hotelSpecAdapter.getItem(position).skuid);
                    intent.putExtra("cangshiid", hotelSpecAdapter.getItem(position).csid);
                    intent.putExtra("orgid", orgId);
                    intent.putExtra("spid", goodsId);
                    intent.putExtra("csId", csId);
                    startActivity(intent);
                    finish();
                    break;
            }
        });
        // Must run before any showPhotos call or comment picture click, since both use
        // photosPagerAdapter.
        initPhotoViewPager();
        initTab();
    }

    private void initComment() {
        commendAdapter = new GoodsCommentAdapter(commendList);
        // A click on one of a comment's three pictures opens the viewer. It loads pictures 1 to 3
        // in order and starts at the clicked one.
        commendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The overlay container is shown before the switch, for every child click.
            rl_picture.setVisibility(View.VISIBLE);
            switch (view.getId()) {
                case R.id.iv_1:
                    m_tab_layout.setVisibility(View.GONE);
                    photoList.clear();
                    photoList.add(commendList.get(position).goodsapprpicurl1);
                    // Picture 2 is added only if non-empty, and picture 3 only if picture 2 was
                    // added. For example, pictures 1 and 2 set gives "1/2".
                    if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl2)) {
                        photoList.add(commendList.get(position).goodsapprpicurl2);
                        if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                            photoList.add(commendList.get(position).goodsapprpicurl3);
                        }
                    }
                    photosPagerAdapter.notifyDataSetChanged();
                    m_photoViewPager.setCurrentItem(0, false);
                    tv_indicator.setText("1/" + photoList.size());
                    m_photoViewPager.setVisibility(View.VISIBLE);
                    tv_indicator.setVisibility(View.VISIBLE);
                    break;
                // Pictures 1 and 2 are added unchecked and picture 3 only if non-empty, so the
                // indicator reads "2/2" or "2/3".
                case R.id.iv_2:
                    m_tab_layout.setVisibility(View.GONE);
                    photoList.clear();
                    photoList.add(commendList.get(position).goodsapprpicurl1);
                    photoList.add(commendList.get(position).goodsapprpicurl2);
                    if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                        photoList.add(commendList.get(position).goodsapprpicurl3);
                    }
                    photosPagerAdapter.notifyDataSetChanged();
                    m_photoViewPager.setCurrentItem(1, false);
                    tv_indicator.setText("2/" + photoList.size());
                    m_photoViewPager.setVisibility(View.VISIBLE);
                    tv_indicator.setVisibility(View.VISIBLE);
                    break;
                // All three pictures are added, so the count is fixed at 3.
                case R.id.iv_3:
                    m_tab_layout.setVisibility(View.GONE);
                    photoList.clear();
                    photoList.add(commendList.get(position).goodsapprpicurl1);
                    photoList.add(commendList.get(position).goodsapprpicurl2);
                    photoList.add(commendList.get(position).goodsapprpicurl3);
                    photosPagerAdapter.notifyDataSetChanged();
                    m_photoViewPager.setCurrentItem(2, false);
                    tv_indicator.setText("3/3");
                    m_photoViewPager.setVisibility(View.VISIBLE);
                    tv_indicator.setVisibility(View.VISIBLE);
                    break;
            }
        });
        rvCommend.setLayoutManager(new LinearLayoutManager(this));
        rvCommend.setAdapter(commendAdapter);
        // Nested scrolling is off, so the comment list moves with its enclosing layout instead of
        // scrolling on its own.
        rvCommend.setNestedScrollingEnabled(false);
    }

    private void initTab() {
        m_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab selection or reselection first hides an open viewer pager and its
                // indicator.
                if (m_photoViewPager.getVisibility() == View.VISIBLE) {
                    m_photoViewPager.setVisibility(View.GONE);
                    tv_indicator.setVisibility(View.GONE);
                }
                // Tab 0 shows the comment block, and tab 1 shows the remark text in tv_value.
                switch (tab.getPosition()) {
                    case 0:
                        containerCommend.setVisibility(View.VISIBLE);
                        tv_value.setVisibility(View.GONE);
                        break;

                    case 1:
                        containerCommend.setVisibility(View.GONE);
                        tv_value.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (m_photoViewPager.getVisibility() == View.VISIBLE) {
                    m_photoViewPager.setVisibility(View.GONE);
                    tv_indicator.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Back goes through onBackPressed, so an open viewer closes first. "See all" passes goodsId
     * on. Share builds a link from goodsId, orgId and the current user id, with the title, text
     * and image taken from the response.
     */
    @OnClick({R.id.tv_back, R.id.tv_share, R.id.tv_see_all_commend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_see_all_commend:
                //更多评论
                Intent intent = new Intent(this, RealHomeAllCommendActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
                break;
            case R.id.tv_share:
                ShareUtils shareUtils = new ShareUtils(shareDialog, "http://shop.example/webStore/son_platform/html/hotel_detail.html?goodsId=" + goodsId + "&orgId=" + orgId + "&userid=" + SP.getUserId(), this, title, text, goodsImageUrl);
                shareUtils.showShare();
                break;
        }
    }

    /**
     * Copies the given list into photoList, then notifies the adapter before setCurrentItem so the
     * pager knows the new page count.
     */
    private void showPhotos(List<String> list, int position) {
        photoList.clear();
        photoList.addAll(list);
        photosPagerAdapter.notifyDataSetChanged();
        m_photoViewPager.setCurrentItem(position, false);
        rl_picture.setVisibility(View.VISIBLE);
        m_photoViewPager.setVisibility(View.VISIBLE);
        tv_indicator.setVisibility(View.VISIBLE);
        // The arithmetic runs before string joining, so index 2 of 5 photos shows "3/5".
        tv_indicator.setText(position + 1 + "/" + photoList.size());
    }


    private void initPhotoViewPager() {
        photosPagerAdapter = new PhotosPagerAdapter(photoList);
        m_photoViewPager.setAdapter(photosPagerAdapter);
        m_photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the 1-based indicator in step with swipes, for example page 0 of 3 shows
                // "1/3".
                tv_indicator.setText((position + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    protected void initData() {
        getGoodsDetails();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The loading dialog is handed to the observer, and the subscription is registered in the
     * inherited compositeDisposable.
     */
    private void getGoodsDetails() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.goodsId = goodsId;
        requestBean.csId = csId;
        requestBean.spTag = spTag;
        DisposableWrapper<RealHomeGoodsDetails> disposableObserver = Api
                .getInstance()
                .getApiService()
                .getGoodsDetails(requestBean)
                .compose(new SimpleTransFormer<>(RealHomeGoodsDetails.class))
                .subscribeWith(new DisposableWrapper<RealHomeGoodsDetails>(loadingDialog) {
                    @Override
                    public void onNext(RealHomeGoodsDetails goodsDetails) {
                        // A null body leaves the screen as it was.
                        if (goodsDetails == null) {
                            return;
                        }
                        goodsBean = goodsDetails;
                        if (!TextUtils.isEmpty(goodsBean.tradecode)) {
                            code = goodsBean.tradecode;
                        }
                        bannerPhotoList.clear();
                        // Each entry of goodsPicList is turned into a full URL by getImageUrl.
                        for (int i = 0; i < goodsDetails.goodsPicList.size(); i++) {
                            bannerPhotoList.add(ApiConstant.getImageUrl(goodsDetails.goodsPicList.get(i)));
                        }
                        hotelSpecAdapter.setNewData(goodsDetails.skuList);
                        // Each amenity flag appends its label only when it equals "1"; "1".equals
                        // is null-safe, so a missing flag simply adds nothing. For example, wifi
                        // and tv set to "1" add two labels, each followed by a comma.
                        String pc = "";
                        if ("1".equals(goodsDetails.pc)) {
                            pc += "电脑,";
                        }
                        if ("1".equals(goodsDetails.wifi)) {
                            pc += "wifi,";
                        }
                        if ("1".equals(goodsDetails.tv)) {
                            pc += "电视,";
                        }
                        if ("1".equals(goodsDetails.window)) {
                            pc += "有窗|";
                        }
                        // seatCnt and area are joined as they are, and Java string joining shows a
                        // null as "null".
                        tv_content.setText(" | 可入住人数：" + goodsDetails.seatCnt + " | 房间面积：" + goodsDetails.area + "㎡| " + pc);
                        tv_remark.setText(goodsDetails.remark);
                        // The first banner photo becomes the share image; with no photos, the
                        // earlier value stays.
                        if (bannerPhotoList.size() > 0) {
                            goodsImageUrl = bannerPhotoList.get(0);
                            goodsImageUrl = ApiConstant.getImageUrl(goodsImageUrl);
                        }
                        title = goodsDetails.goodsName;
                        text = goodsDetails.remark;
                        // tv_value keeps its layout text when remark is empty.
                        if (!TextUtils.isEmpty(goodsDetails.remark)) {
                            tv_value.setText(goodsDetails.remark);
                        }
                        goodsUrl = "http://shop.example/webStore/html/add_detail.html?orgId=" + orgId + "&goodsId=" + goodsDetails.goodsId + "&csId=" + csId;


                        tv_goodsName.setText(goodsDetails.goodsName);
                        // The price string is parsed and shown with two decimals, so "12.5"
                        // becomes "¥12.50". A null price throws NullPointerException and
                        // non-numeric text throws NumberFormatException inside onNext.
                        tv_price.setText("¥" + new DecimalFormat("0.00").format(Double.valueOf(goodsDetails.price)));
                        commendList.clear();
                        // Replaces the comments in place, so commendAdapter keeps the same list.
                        commendList.addAll(goodsDetails.appraiseList);
                        commendAdapter.notifyDataSetChanged();
                        detailPicList.clear();
                        detailPicList.addAll(goodsDetails.detailPicList);
                        // Runs last because it builds its photo pages from the bannerPhotoList
                        // filled above.
                        initBanner(goodsDetails.goodsVideoList);
                    }

                });
        compositeDisposable.add(disposableObserver);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // When the viewer pager is up, Up hides it and its indicator, shows the tabs again and
        // consumes the event.
        if (m_photoViewPager.getVisibility() == View.VISIBLE) {
            m_photoViewPager.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
            m_tab_layout.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // An open picture overlay is closed and the tabs restored; only otherwise does back leave
        // the screen.
        if (rl_picture.getVisibility() == View.VISIBLE) {
            m_tab_layout.setVisibility(View.VISIBLE);
            rl_picture.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all Jzvd players so that playback does not go on after the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
