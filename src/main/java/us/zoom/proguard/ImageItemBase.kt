/*
 * Abstract image item holding a path, a Glide request manager, a pixel size, a cache flag and an
 * optional listener; subclasses supply a label resource and a readiness check, and the getters
 * return the held values.
 */
package us.zoom.proguard

import android.content.Context
import com.bumptech.glide.RequestManager

abstract class ImageItemBase(
    internal val path: String,
    private val mGlide: RequestManager,
    internal val width: Int,
    internal val height: Int,
    private val cacheable: Boolean,
    internal val options: MessageActionListener? = null
) : FilterCategoryProvider {

    abstract fun getLabelRes(context: Context): Int

    abstract fun isReady():Boolean

    fun getPath():String = path

    fun getGlide() = mGlide

    fun isCacheable() = cacheable

    fun getWidth() = width

    fun getHeight() = height

    fun getOptions() = options
}
