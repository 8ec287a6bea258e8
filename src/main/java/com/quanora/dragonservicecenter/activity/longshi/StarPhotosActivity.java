/*
 * Full-screen photo pager. start() packs a list of photo strings and a chosen index into the
 * intent. onCreate binds the views, reads the extras, fills a PhotoViewPager through
 * PhotosPagerAdapter, and jumps to the chosen index. It then keeps a one-based "n/total" indicator
 * in step as pages change. init() must run before showPhotos(), because the pager needs its
 * adapter before the current item can be set.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.PhotosPagerAdapter;
import com.quanora.dragonservicecenter.view.PhotoViewPager;

import java.util.ArrayList;

public class StarPhotosActivity extends BaseActivity {

    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;
    PhotosPagerAdapter photosPagerAdapter;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;

    private int position;


    ArrayList<String> photoList = new ArrayList<>();

    /**
     * The extra keys "photos" and "position" must match those read in init(). position is a
     * zero-based index into the list.
     */
    public static void start(Context context, ArrayList<String> photoList, int position) {

        Intent intent = new Intent(context, StarPhotosActivity.class);
        intent.putStringArrayListExtra("photos", photoList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_star_photo);

        ButterKnife.bind(this);
        init();
        showPhotos();
    }

    protected void init() {

        Intent intent = getIntent();

        photoList = intent.getStringArrayListExtra("photos");

        // Defaults to the first photo when no position was passed.
        int toClickPosition = intent.getIntExtra("position", 0);

        position = toClickPosition;

        initPhotoViewPager();
    }

    private void showPhotos() {

        // Passing false jumps straight to the page without a scroll animation.
        m_photoViewPager.setCurrentItem(position, false);
        m_photoViewPager.setVisibility(View.VISIBLE);
        tv_indicator.setVisibility(View.VISIBLE);

        // Converts to one-based for display: index 2 in a five-photo list shows "3/5". After this
        // step the field holds the displayed number, not the pager index.
        position += 1;

        tv_indicator.setText(position + "/" + photoList.size());
    }


    private void initPhotoViewPager() {

        photosPagerAdapter = new PhotosPagerAdapter(photoList);

        m_photoViewPager.setAdapter(photosPagerAdapter);

        m_photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                tv_indicator.setText((position + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        finish();
    }


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
