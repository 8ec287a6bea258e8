/*
 * Wraps Glide loads into ImageViews, each method fixing its own mix of scale type, transformation,
 * placeholder, priority and cache policy. Most loaders first pass the model through buildGlideUrl,
 * which turns it into a GlideUrl with a Referer header and adds a fixed host prefix to relative
 * paths; loadImageViewThumbnail, loadVideoImageView and loadImageNoCache skip that step. Many
 * methods catch IllegalArgumentException from starting the load and only print it, so the view
 * keeps whatever it showed before.
 */
package com.quanora.dragonservicecenter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;

import java.lang.ref.SoftReference;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Both callbacks return false, so Glide still puts the loaded image or the error drawable into
     * the target itself.
     */
    static RequestListener listener = new RequestListener() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };
    /*
    原生加载
     * @param imageView  显示加载成功后图片的控件
     * */

    public static void loadImageView(Context mContext, Object object, ImageView imageView) {
        try {
            // The view's scale type and the request's centerCrop agree, so the bitmap is cropped
            // to fill the view before it is drawn.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            SoftReference imageViewSoftReference = new SoftReference(imageView);
            // Skipping the memory cache makes each call decode again from the disk cache or the
            // network; AUTOMATIC lets Glide choose what to keep on disk based on where the data
            // came from.
            RequestOptions options = new RequestOptions()
                    .centerCrop().skipMemoryCache(true)//跳过内存缓存
                    .placeholder(R.mipmap.ic_moren)
                    .error(R.mipmap.ic_moren)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // asBitmap decodes to a single Bitmap, so an animated image shows one still frame; an
            // empty model string becomes null in buildGlideUrl and the error drawable is shown.
            Glide.with(mContext).asBitmap().load(buildGlideUrl(object))
                    .apply(options)
                    .into((ImageView) imageViewSoftReference.get());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * FIT_XY is set on the view, and the bitmap is left untransformed so the view stretches it.
     */
    public static void loadImageViewfitxy(Context mContext, Object object, ImageView imageView) {
        try {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            SoftReference imageViewSoftReference = new SoftReference(imageView);

            RequestOptions options = new RequestOptions()
                    .dontTransform().skipMemoryCache(true)//跳过内存缓存
                    .placeholder(R.mipmap.ic_moren)
                    .error(R.mipmap.ic_moren)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(mContext).asBitmap().load(buildGlideUrl(object))
                    .apply(options)
                    .into((ImageView) imageViewSoftReference.get());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * FIT_CENTER is set on the view, and the options fit the whole bitmap inside before it is
     * drawn.
     */
    public static void loadImageViewFIT_CENTER(Context mContext, Object object, ImageView imageView) {
        try {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            SoftReference imageViewSoftReference = new SoftReference(imageView);

            RequestOptions options = new RequestOptions()
                    .fitCenter().skipMemoryCache(true)//跳过内存缓存
                    .placeholder(R.mipmap.ic_moren)
                    .error(R.mipmap.ic_moren)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(mContext).asBitmap().load(buildGlideUrl(object))
                    .apply(options)
                    .into((ImageView) imageViewSoftReference.get());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadImageViewNoScale(Context mContext, Object drawable, ImageView imageView) {
        try {
            // The view's scale type is left as it is; centerInside only scales down, so for
            // example a 100x100 image in a 200x200 view stays 100x100, while a 400x400 one becomes
            // 200x200.
            SoftReference imageViewSoftReference = new SoftReference(imageView);
            //大小按比例不失真
            RequestOptions options = new RequestOptions()
                    .centerInside().skipMemoryCache(true)//跳过内存缓存
                    .placeholder(R.mipmap.ic_moren)
                    .error(R.mipmap.ic_moren)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(mContext).asBitmap().load(buildGlideUrl(drawable))
                    .apply(options)
                    .into((ImageView) imageViewSoftReference.get());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param drawable         图片的资源
     * @param imageView        显示加载成功后图片的控件
     * @param errorPlaceholder 缩略图资源
     */
    public static void loadCircleImageView(Context mContext, Object drawable, ImageView imageView, @DrawableRes int errorPlaceholder) {
        SoftReference imageViewSoftReference = new SoftReference(imageView);
        // The thumbnail request loads errorPlaceholder with the same circle crop and shows it
        // until the main image is ready; RESOURCE stores only the decoded, cropped result on disk,
        // not the source data.
        try {

            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext).asBitmap().load(buildGlideUrl(drawable))
                    .apply(options)
                    .thumbnail(Glide.with(mContext).asBitmap().load(errorPlaceholder).apply(options))
                    .into((ImageView) imageViewSoftReference.get());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param drawable         图片的资源
     * @param imageView        显示加载成功后图片的控件
     * @param errorPlaceholder 缩略图资源
     */
    public static void loadCircleImageView2(Context mContext, Object drawable, ImageView imageView, @DrawableRes int errorPlaceholder) {
        SoftReference imageViewSoftReference = new SoftReference(imageView);
        try {
            // Same thumbnail and cache setup as loadCircleImageView, but with fitCenter instead of
            // circleCrop, so the image keeps its rectangular shape.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext).asBitmap().load(buildGlideUrl(drawable))
                    .apply(options)
                    .thumbnail(Glide.with(mContext).asBitmap().load(errorPlaceholder).apply(options))
                    .into((ImageView) imageViewSoftReference.get());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadCircleImageView(Context mContext, Object drawable, ImageView imageView) {
        // Uses ic_moren as the thumbnail.
        loadCircleImageView(mContext, drawable, imageView, R.mipmap.ic_moren);
    }


    public static void loadCircleImageView2(Context mContext, Object drawable, ImageView imageView) {
        loadCircleImageView2(mContext, drawable, imageView, R.mipmap.ic_moren);
    }

    /**
     * 圆角图片
     *
     * @param context   传context
     * @param drawable  图片路径
     * @param imageView 控件
     */
    public static void loadRoundedImageView(Context context, Object drawable, ImageView imageView) {
        // A null view makes the call do nothing.
        if (imageView != null) {
            try {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                SoftReference imageViewSoftReference = new SoftReference(imageView);

                // getDimensionPixelOffset converts the x8 dimension to whole pixels, so the corner
                // radius follows screen density.
                int radius = context.getResources().getDimensionPixelOffset(R.dimen.x8);//圆角半径
                int margin = 0;//边框
                // bitmapTransform replaces any scale transform, so the image is resized to the
                // view's current width and height given to override, its corners are rounded, and
                // FIT_XY then stretches it to the view.
                RequestOptions requestOptions = RequestOptions
                        .bitmapTransform(new MultiTransformation(new RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL)))//圆角
                        .placeholder(R.mipmap.ic_moren)//占位图
                        .skipMemoryCache(true)//跳过内存缓存
                        .override(((ImageView) (imageViewSoftReference.get())).getWidth(), ((ImageView) imageViewSoftReference.get()).getHeight())//强制Glide加载图片大小为控件大小
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                Glide.with(context).asBitmap().load(buildGlideUrl(drawable))
                        .apply(requestOptions)
                        .into((ImageView) imageViewSoftReference.get());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 圆角图片(可设置圆角角度)
     *
     * @param context  传context
     * @param drawable 图片路径
     * @param type     圆角角度
     * @param imageView
     */
    public static void loadRoundedImageView(Context context, Object drawable, RoundedCornersTransformation.CornerType type, ImageView imageView) {
        if (imageView != null) {
            try {
                // type chooses which corners are rounded, for example TOP rounds only the upper
                // two. Unlike the overload above, this one uses the memory cache, keeps both
                // source and result on disk with ALL, shows ic_moren on error, sets no override,
                // and loads without asBitmap.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                int radius = context.getResources().getDimensionPixelOffset(R.dimen.x8);//圆角半径
                int margin = 0;//边框
                SoftReference imageViewSoftReference = new SoftReference(imageView);

                RequestOptions requestOptions = RequestOptions
                        .bitmapTransform(new MultiTransformation(new RoundedCornersTransformation(radius, margin, type)))//圆角，type，圆角角度
                        .placeholder(R.mipmap.ic_moren)//占位图
                        .error(R.mipmap.ic_moren)
                        .skipMemoryCache(false)//不跳过内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本的图片

                Glide.with(context).load(buildGlideUrl(drawable))
                        .apply(requestOptions)
                        .into((ImageView) imageViewSoftReference.get());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 固定大小加载图片
     */
    public static void loadImageViewSize(Context context, Object drawable, int wight, int height, ImageView imageView) {
        // The image is decoded at wight by height pixels and center-cropped to exactly that size,
        // whatever the view's size is.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_moren)
                .centerCrop()
                .skipMemoryCache(true)// 不使用内存缓存
                .override(wight, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // There is no try block here, so an IllegalArgumentException from Glide reaches the
        // caller.
        Glide.with(context).load(buildGlideUrl(drawable)).apply(requestOptions).into(imageView);
    }

    /*
     * 带加载中动画和加载失败动画的图片
     * */
    public static void loadImageViewLoding(Context mContext, Object object, ImageView imageview, int placeholder, int error) {
        try {
            SoftReference imageViewSoftReference = new SoftReference(imageview);
            // The caller supplies the placeholder and error drawables; HIGH priority makes Glide
            // start this request before NORMAL ones that are waiting, and ALL keeps both the
            // source and the cropped result on disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .error(error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(mContext).load(buildGlideUrl(object)).apply(options).into((ImageView) imageViewSoftReference.get());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadImageViewLoding(Fragment fragment, String path, ImageView imageview, int placeholder, int error) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .centerCrop()
                .priority(Priority.HIGH)
                .error(error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide.with(fragment) ties the request to that fragment's lifecycle, so it is paused and
        // cleared along with it; like loadImageViewSize, it has no try block.
        Glide.with(fragment).load(buildGlideUrl(path)).apply(options).into(imageview);
    }

    /* 把图片按比例缩小到原来的1/10，并显示在ImageView中 */
    public static void loadImageViewThumbnail(Context mContext, String path, ImageView imageView) {
        // thumbnail(0.1f) first shows a copy decoded at a tenth of the target size, for example
        // 60x40 for a 600x400 view, then replaces it with the full image; the path skips
        // buildGlideUrl, so a relative path gets no host prefix.
        Glide.with(mContext).load(path).thumbnail(0.1f).into(imageView);
    }

    /*
     * 清理磁盘缓存 需要在子线程中执行
     * */
    public static void GuideClearDiskCache(Context context) {
        // Removes every entry in Glide's disk cache for this app.
        Glide.get(context).clearDiskCache();
    }

    /*
     * 清理内存缓存 可以在UI主线程中进行
     * */
    public static void GuideClearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * The checks run in order. An object whose string form is empty gives null. A string starting
     * with http, which also matches https, is wrapped as it is. Any other non-null object has its
     * toString appended to the host prefix, so "/img/a.png" becomes prefix plus "/img/a.png", and
     * even an Integer 123 becomes prefix plus "123" rather than a resource id. A null model falls
     * through and is returned as null.
     */
    private static Object buildGlideUrl(Object object) {
        if ((object != null) && TextUtils.isEmpty(object.toString())) {
            return null;
        }
        if ((object != null) && object.toString().startsWith("http")) {
            // GlideUrl uses the URL string as its cache key, so the header does not affect
            // caching.
            return new GlideUrl(object.toString(), new LazyHeaders.Builder()
                    .addHeader("Referer", "")
                    .build());
        }
        if ((object != null) && !object.toString().startsWith("http")) {
            return new GlideUrl("http://203.0.113.10:8080" + object.toString(), new LazyHeaders.Builder()
                    .addHeader("Referer", "")
                    .build());
        }
        return object;
    }

    /*
        加载视频缩略图
    * */
    public static void loadVideoImageView(Context mContext, Bitmap bitmap, ImageView imageView) {
        try {
            SoftReference imageViewSoftReference = new SoftReference(imageView);
            // The model is an already decoded Bitmap, so no URL handling applies; the bitmap is
            // center-cropped, and no error drawable is set.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop().skipMemoryCache(true)//跳过内存缓存
                    .placeholder(R.mipmap.ic_moren)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext).load(bitmap).apply(requestOptions).into((ImageView) imageViewSoftReference.get());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadImageViewSimple(Context mContext, Object object, ImageView imageView) {
        try {
            // No options are applied, so Glide's defaults and the view's own scale type decide
            // placeholder, caching and fit.
            Glide.with(mContext).load(buildGlideUrl(object)).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param name            照片名称（不是路径）
     * @param skipMemoryCache 布尔类型，为true表示手动清除缓存后新加载的图片不被缓存，如果为false，则清除缓存后创建的图片还是会被缓存
     */
    public static void loadImageNoCache(Context context, String name, ImageView imageView, @DrawableRes int errorPlaceHolder, boolean skipMemoryCache) {
        // An empty or null name skips the network and loads errorPlaceHolder directly. A non-empty
        // name goes through ApiConstant.getImageUrl, not buildGlideUrl. Nothing is written to
        // disk, so each call fetches again unless skipMemoryCache is false and the image is still
        // in memory.
        if (!TextUtils.isEmpty(name)) {
            GlideApp.with(context).load(ApiConstant.getImageUrl(name))
                    .skipMemoryCache(skipMemoryCache)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不要使用磁盘缓存
                    .error(errorPlaceHolder)
                    .into(imageView);
        } else {
            GlideApp.with(context).load(errorPlaceHolder)
                    .skipMemoryCache(skipMemoryCache)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不要使用磁盘缓存
                    .error(errorPlaceHolder)
                    .into(imageView);
        }
    }
}
