/*
 * Specializes Glide's RequestManager so the typed builders it hands out are GlideRequest objects
 * and its default options are stored as GlideOptions. as(Class) is the only place a builder is
 * created. The asBitmap, asGif, asDrawable, asFile, load and download overrides just call the
 * superclass and cast its result, and they depend on the superclass building through as(Class).
 * The option setters also cast back to GlideRequests, so chained calls keep this type.
 */
package com.quanora.dragonservicecenter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Each builder gets the shared Glide instance, this manager, its context, and the requested
     * resource class, for example Bitmap.class when asBitmap() runs.
     */
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * The superclass merges the options into the current defaults and returns this manager, which
     * is why the downcast holds.
     */
    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Unlike applyDefaultRequestOptions, this replaces the current defaults instead of merging
     * into them.
     */
    @Override
    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Every load overload produces a Drawable request; call asBitmap(), asGif() or asFile() first
     * to get another type.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap resourceType) {
        return (GlideRequest<Drawable>) super.load(resourceType);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable dataModel) {
        return (GlideRequest<Drawable>) super.load(dataModel);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String dataModel) {
        return (GlideRequest<Drawable>) super.load(dataModel);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri dataModel) {
        return (GlideRequest<Drawable>) super.load(dataModel);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File dataModel) {
        return (GlideRequest<Drawable>) super.load(dataModel);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@DrawableRes @RawRes @Nullable Integer dataModel) {
        return (GlideRequest<Drawable>) super.load(dataModel);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL dataModel) {
        return (GlideRequest<Drawable>) super.load(dataModel);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] dataModel) {
        return  (GlideRequest<Drawable>) super.load(dataModel);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object dataModel) {
        return (GlideRequest<Drawable>) super.load(dataModel);
    }

    /**
     * downloadOnly and download fetch the source into Glide's disk cache and yield its File
     * without decoding it.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Stored defaults are kept as GlideOptions: a plain RequestOptions is first copied onto a new
     * GlideOptions, and a GlideOptions is passed through as it is.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
