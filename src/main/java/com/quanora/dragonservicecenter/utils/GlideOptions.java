package com.quanora.dragonservicecenter.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests stores as its defaults. It adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
