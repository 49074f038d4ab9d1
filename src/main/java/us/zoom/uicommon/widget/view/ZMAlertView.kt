/*
 * A notification bar built from zm_common_alert_view: an optional icon, text, a close button and a
 * divider inside mLinAlert. Every constructor runs init, which inflates and binds the children,
 * applies the styled attributes, and leaves the bar GONE. show and hide toggle visibility and
 * notify the VisibilityListener, and the close button calls hide. The icon field tracks the
 * ImageView at index 0 of mLinAlert. removeIcon and addIconView treat a TextView at index 0 as
 * meaning no icon is present.
 */
package us.zoom.uicommon.widget.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import us.zoom.videomeetings.R

/**
 * 通知提示条
 *
 */
class ZMAlertView : FrameLayout, View.OnClickListener {
    private lateinit var mLinAlert: LinearLayout
    private var icon: ImageView? = null
    private lateinit var mImgClose: ImageView
    private lateinit var mTxtAlert: TextView
    private lateinit var mImgDivider: ImageView
    private var visibilityListener: VisibilityListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * These type values match the zm_type attribute values compared in applyType.
     */
    enum class MessageType(val type: Int) {
        INFO(0), WARNING(1)
    }

    /**
     * setGravity(Int) maps 0 to LEFT and any other value to CENTER.
     */
    enum class GravityType(val type: Int) {
        LEFT(0), CENTER(1)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        inflate(getContext(), R.layout.zm_common_alert_view, this)

        icon = findViewById<ImageView>(R.id.imgAlert)
        mTxtAlert = findViewById<TextView>(R.id.txtAlert)
        mImgClose = findViewById<ImageView>(R.id.imgAlertClose)
        mLinAlert = findViewById<LinearLayout>(R.id.linAlert)
        mImgDivider = findViewById<ImageView>(R.id.imgDivider)

        // Tints the close icon gray only when it has a drawable.
        mImgClose.drawable?.setTint(resources.getColor(R.color.zm_ui_kit_color_gray_747487))
        mImgClose.setOnClickListener(this)

        // With a null context, attribute reading is skipped entirely, including the final
        // visibility = GONE, so the view keeps its layout defaults.
        context?:return

        var typedArray: TypedArray? = null
        // These locals shadow the icon field. Without attrs they keep their defaults: type 0
        // (INFO), no close button, no divider, hidden text and LEFT gravity.
        var icon: Drawable? = null
        var text: String? = null
        var needCancel = false
        var needDivider = false
        var messgeType = 0
        var gravityType = 0

        attrs?.let { attrs ->
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZmAlertView)
            icon = typedArray?.getDrawable(R.styleable.ZmAlertView_zm_icon)
            text = typedArray?.getString(R.styleable.ZmAlertView_zm_text)
            needCancel = typedArray?.getBoolean(R.styleable.ZmAlertView_zm_need_cancel, false) ?: false
            needDivider = typedArray?.getBoolean(R.styleable.ZmAlertView_zm_need_divider, false) ?: false
            messgeType = typedArray?.getInt(R.styleable.ZmAlertView_zm_type, 0) ?: 0
            gravityType = typedArray?.getInt(R.styleable.ZmAlertView_zm_gravity, 0) ?: 0
        }

        applyType(messgeType, icon)

        setBtnCancel(needCancel)

        setDivider(needDivider)

        setText(text)

        // setGravity runs after setBtnCancel, so a CENTER gravity hides the close button even when
        // zm_need_cancel is true.
        setGravity(gravityType)

        visibility = GONE

        // Recycles the styled attributes only after every value has been read.
        typedArray?.recycle()
    }

    private fun setGravity(gravityType: Int) {
        setGravity(if (gravityType == 0) GravityType.LEFT else GravityType.CENTER)
    }

    /**
     * INFO uses the icon passed in, and a null icon hides it. WARNING always shows
     * zm_ic_network_unavailable and ignores the icon argument. Any other value leaves the colors
     * and icon unchanged.
     */
    private fun applyType(messgeType: Int, icon: Drawable?) {
        when (messgeType) {
            MessageType.INFO.type -> {
                mTxtAlert.setTextColor(resources.getColor(R.color.zm_v2_alert_view_info_text))
                mLinAlert.setBackgroundColor(resources.getColor(R.color.zm_v2_alert_view_info_bg))
                setImageResource(icon)
            }
            MessageType.WARNING.type -> {
                mTxtAlert.setTextColor(resources.getColor(R.color.zm_v2_alert_view_warning_text))
                mLinAlert.setBackgroundColor(resources.getColor(R.color.zm_v2_alert_view_warning_bg))
                setImageResource(resources.getDrawable(R.drawable.zm_ic_network_unavailable))
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Notifies onDismiss on every call, even when the bar is already GONE.
     */
    fun hide() {
        visibility = GONE
        visibilityListener?.let {
            it.onDismiss()
        }
    }

    /**
     * 删除指定位置的子View.
     *
     * @param index 需要删除的子View的位置
     */
    fun removeContentAt(index: Int) {
        // Out-of-range indexes are ignored. The child's click listener is cleared before the child
        // is removed.
        if (index < 0 || index >= getLinAlertChildCount()) return
        mLinAlert[index].setOnClickListener(null)
        mLinAlert.removeViewAt(index)
    }

    /**
     * 增加一个子View.
     *
     * @param view 需要增加的子View
     */
    fun addContentView(view: View) {
        mLinAlert.addView(view)
    }

    /**
     * 设置提示条的消息类型，[MessageType] 消息类型;
     */
    fun setMessageType2(viewType: MessageType, iconResId: Int) {
        // The resource is resolved to a drawable here, but WARNING still ignores it.
        applyMessageType(viewType, resources.getDrawable(iconResId))
    }

    fun applyMessageType(viewType: MessageType, icon: Drawable?) {
        applyType(viewType.type, icon)
    }

    /**
     * 去掉图标，仅保留文字.
     */
    fun removeIcon() {
        // A TextView at index 0 is taken to mean there is no icon. Otherwise child 0 is removed
        // and icon is nulled, which turns later setImageResource calls into no-ops.
        if (mLinAlert[0] is TextView) return
        mLinAlert.removeViewAt(0)
        icon = null
    }

    /**
     * 增加一个图标到最左边.
     *
     * @param view 需要增加的子View
     */
    fun addIconView(view: View) {
        // Inserts only when no icon is present. An ImageView receives the imgAlert id and becomes
        // icon; any other view is inserted without changing icon.
        if (mLinAlert[0] is TextView) {
            if (view is ImageView) {
                view.setId(R.id.imgAlert)
                icon = view
            }
            mLinAlert.addView(view, 0)
        }
    }

    fun show() {
        visibility = VISIBLE
        visibilityListener?.let {
            it.onShow()
        }
    }

    fun getBackGroundColor(): Int {
        // Reads the color from the background, which applyType sets through setBackgroundColor.
        return (mLinAlert.background as ColorDrawable).color
    }

    fun getLinAlertChildCount() : Int {
        return mLinAlert.childCount
    }

    fun getText(): CharSequence {
        // Hidden text is reported as an empty string.
        return if (mTxtAlert.visibility == VISIBLE) mTxtAlert.text else ""
    }

    override fun onClick(view: View) {
        // Compares by identity; only the close button triggers hide.
        if (view === mImgClose) {
            hide()
        }
    }

    /**
     * 设置取消按钮是否显示.
     *
     * @param isShow true，显示；false，不显示
     */
    fun setBtnCancel(isShow: Boolean) {
        mImgClose.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 设置是否显示下部的 divider.
     *
     * @param isShow true，显示；false，不显示
     */
    fun setDivider(isShow: Boolean) {
        mImgDivider.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 设置文本的对齐方式.
     *
     * @param gravityType 对齐方式
     */
    fun setGravity(gravityType: GravityType) {
        // LEFT uses zero width with weight 1, so the text fills the remaining row. CENTER wraps
        // the text and hides the close button; a later setBtnCancel(true) shows the button again.
        when (gravityType) {
            GravityType.LEFT -> {
                val llParam = LinearLayout.LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT, 1f
                )
                mTxtAlert.layoutParams = llParam
                mTxtAlert.gravity = Gravity.LEFT
            }

            GravityType.CENTER -> {
                val llParam = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                mTxtAlert.layoutParams = llParam
                mTxtAlert.gravity = Gravity.CENTER
                mImgClose.visibility = GONE
            }
        }
    }

    /**
     * 设置图标.
     *
     * @param iconResource 图标资源
     */
    fun setImageResource(iconResource: Int) {
        icon?.let {
            // Resource 0 hides the icon; nothing happens when there is no icon.
            if (iconResource == 0) {
                it.visibility = GONE
            } else {
                it.visibility = VISIBLE
                it.setImageResource(iconResource)
            }
        }
    }

    /**
     * 设置图标.
     *
     * @param iconDrawable 图标
     */
    fun setImageResource(iconDrawable: Drawable?) {
        icon?.let {
            // A null drawable hides the icon view and also clears its image.
            it.visibility = if (iconDrawable == null) GONE else VISIBLE
            it.setImageDrawable(iconDrawable)
        }
    }

    /**
     * 设置提示条的消息类型，[MessageType] 消息类型;
     */
    fun setMessageType(viewType: MessageType) {
        // Applies the type with a null icon, which hides the icon for INFO.
        applyMessageType(viewType, null)
    }

    /**
     * 设置文本的MovementMethod
     */
    fun setMovementMethod(movementMethod: MovementMethod?) {
        mTxtAlert.movementMethod = movementMethod
    }

    /**
     * 设置提示文本.
     *
     * @param resId 文本
     */
    fun setText(resId: Int) {
        // Always makes the text visible, whatever the resource holds.
        mTxtAlert.visibility = VISIBLE
        mTxtAlert.setText(resId)
    }

    /**
     * 设置提示文本.
     *
     * @param text 文本
     */
    fun setText(text: CharSequence?) {
        // Null or empty text hides the text view, so getText then returns "".
        if (text == null || text.isEmpty()) {
            mTxtAlert.visibility = GONE
        } else {
            mTxtAlert.visibility = VISIBLE
            mTxtAlert.text = text
        }
    }

    /**
     * 设置可见性监听器
     */
    fun setVisibilityListener(listener: VisibilityListener?) {
        this.visibilityListener = listener
    }

    /**
     * Both methods default to no-ops, so an implementer can override only the one it needs.
     */
    interface VisibilityListener {
        fun onShow() {}
        fun onDismiss() {}
    }
}
