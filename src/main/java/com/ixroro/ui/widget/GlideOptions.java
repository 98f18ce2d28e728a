package com.ixroro.ui.widget;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type {@link GlideRequests} applies. Glide's annotation processor writes it; none
 * runs here, so it holds only what the request manager uses.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
