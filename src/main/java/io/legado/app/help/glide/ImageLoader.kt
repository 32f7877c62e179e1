/*
 * Starts a Glide drawable request for a possibly null image address; callers add options and a
 * target.
 */
package io.legado.app.help.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

object ImageLoader {

    fun load(context: Context, url: String?): RequestBuilder<Drawable> =
        Glide.with(context).load(url)
}
