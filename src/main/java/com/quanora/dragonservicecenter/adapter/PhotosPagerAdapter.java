package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.hyphenate.helpdesk.easeui.photoview.PhotoView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

/**
 * Supplies one zoomable PhotoView page per image path to a ViewPager, loading each picture with
 * Glide and falling back to a local picture drawable. Because each page's key object is the view
 * itself, destroyItem can remove it directly and isViewFromObject is a simple identity check.
 */
public class PhotosPagerAdapter extends PagerAdapter {
    private List<String> list;

    /**
     * The list is kept as given, not copied, and must be non-null because getCount reads its size.
     */
    public PhotosPagerAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        PhotoView photoView = new PhotoView(context);

        String url = list.get(position);
        // An empty or null path skips the network load and shows the local drawable; a non-empty
        // path still falls back to the same drawable while loading or on error.
        if (!TextUtils.isEmpty(list.get(position))) {
            GlideApp.with(context)
                    .load(ApiConstant.getImageUrl(url))
                    .placeholder(R.drawable.ic_pic)
                    .error(R.drawable.ic_pic)
                    .into(photoView);
        } else {
            GlideApp.with(context)
                    .load(R.drawable.ic_pic)
                    .into(photoView);
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marking every page as gone makes the ViewPager rebuild all pages on
        // notifyDataSetChanged, so edits to the shared list show up.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
