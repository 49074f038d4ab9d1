/*
 * An image item that hands path, Glide manager, size, caching flag and listener to ImageItemBase,
 * and adds a caller-chosen category, a display size with a resource fallback, a GIF test and
 * path-based equality.
 */
package us.zoom.proguard

import android.content.Context
import com.bumptech.glide.RequestManager
import us.zoom.videomeetings.R

class GlideImageItem(
    path: String,
    glide: RequestManager,
    width: Int,
    height: Int,
    private val viewType: Int,
    cacheable: Boolean,
    val fixedSize: Int? = null,
    options: MessageActionListener? = null
) : ImageItemBase(
    path,
    glide,
    width,
    height,
    cacheable,
    options
) {

    override fun getTargetClass(): Class<*> {
        return GlideImageItem::class.java
    }

    override fun getCategory(): Int {
        // The category is whatever viewType the caller passed in, so items built with different
        // view types sort into different categories.
        return viewType
    }

    override fun getLabelRes(context: Context): Int {
        // A fixedSize always wins, even 0; only when it is null is the picker photo dimension
        // read, in pixels.
        return this.fixedSize ?: context.resources.getDimensionPixelSize(R.dimen.zm_picker_bottom_photo_size_v2)
    }

    /**
     * True when the image at the path is a GIF.
     */
    override fun isReady(): Boolean {
        return "image/gif" == ImageUtil.resolveImagePath(getPath())
    }

    /**
     * Two items of this type are equal when their paths match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is GlideImageItem) {
            return other.getPath() == getPath()
        }
        // Objects of any other type go to the base class equality.
        return super.equals(other)
    }
}
