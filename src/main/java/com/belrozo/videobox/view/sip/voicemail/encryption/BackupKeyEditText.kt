/*
 * Lays out a row of short single-line boxes inside a Flow and treats them as one alphanumeric key
 * field. Each ChainEditText is linked both ways: prev points to the box after it in flow order and
 * next to the box before it. Typing overflow, focus jumps and pasted text move along prev, while
 * backspace at the start of a box moves along next. Two InputFilters cap each box at
 * singleMaxLength and drop any insertion holding a char that is not an ASCII letter or digit.
 * Every text change reports the joined text, and whether all boxes are full, to
 * textChangeListener.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import us.zoom.proguard.ZmUiUtils
import us.zoom.videomeetings.R

class BackupKeyEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {

        private const val DEFAULT_MAX_LENGTH = 4

        private const val TEXT_SIZE = 13F

        private const val DEFAULT_EDIT_TEXT_COUNT = 8

    }

    interface TextChangeListener {
        fun onTextChanged2(allText: String, isFull: Boolean)
    }

    /**
     * Caps the box at maxLength; when the box is already full, a char typed at its end is carried
     * into prev.
     */
    private inner class MaxLengthFilter(val target: ChainEditText, val maxLength: Int) : InputFilter {
        @SuppressLint("UnsafeSetSelection")
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 限制输入长度
            var keep = maxLength - (dest.length - (dend - dstart))
            // keep is how many new chars fit once the replaced range dend-dstart is removed; e.g.
            // maxLength 4, dest "ab" and an empty selection give keep 2.
            if (keep <= 0) {
                // box is full and a single character is typed at its end: move it to prev if that one has room
                if (dstart == maxLength && dend == maxLength && source.length == 1) {
                    val prev = target.prev ?: return ""
                    val previousText = prev.text?.toString()
                    // A null text in prev counts as full, so nothing is moved.
                    if ((previousText?.length ?: maxLength) < maxLength) {
                        // The char goes to the front of prev because prev holds the chars that
                        // follow this box in reading order.
                        prev.text?.insert(0, source)
                        prev.requestFocus()
                        prev.setSelection(prev.length())
                    }
                }
                // In every full case the typed char is kept out of this box.
                return ""
            } else if (keep >= end - start) {
                return null // keep original
            } else {
                // keep becomes an end index into source; e.g. "xyz" at start 0 with keep 2 returns
                // "xy".
                keep += start
                // Stepping back one avoids keeping half of a surrogate pair; if nothing is left,
                // the insertion is dropped.
                if (Character.isHighSurrogate(source[keep - 1])) {
                    --keep
                    if (keep == start) {
                        return ""
                    }
                }
                return source.subSequence(start, keep)
            }
        }
    }

    private inner class AlphaNumFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            for (i in start until end) {
                // One bad char drops the whole insertion rather than just that char.
                if (!isValidChar(source[i])) {
                    return ""
                }
            }
            return null
        }
    }

    /**
     * One box of the chain; its text length never exceeds singleMaxLength because of its filters.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "AppCompatCustomView")
    private inner class ChainEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
    ) : EditText(context, attrs) {

        init {
            background = resources.getDrawable(R.drawable.ic_edit_text_outline, null)
            val verticalPadding = ZmUiUtils.dpToPx(context, 8F)
            val horizontalPadding = ZmUiUtils.dpToPx(context, 8F)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setTextSize(TEXT_SIZE)
            setTextColor(context.resources.getColor(R.color.zm_v2_txt_primary))
            gravity = Gravity.CENTER
            maxLines = 1
            // The length filter runs before the alphanumeric filter.
            filters = arrayOf(MaxLengthFilter(this, singleMaxLength), AlphaNumFilter())
            setupListeners()
        }

        /**
         * The box after this one in flow order; null for the last box.
         */
        var prev: ChainEditText? = null
        /**
         * The box before this one in flow order; null for the first box.
         */
        var next: ChainEditText? = null

        /**
         * When backspace is pressed with the cursor at position 0, focus moves to the end of the
         * previous box, so the next backspace deletes there.
         */
        private fun handleKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // 删除操作时跳转到下一个输入框末尾
            val n = next ?: return false
            if (keyCode == KeyEvent.KEYCODE_DEL
                && event.action == KeyEvent.ACTION_DOWN
                && selectionStart == 0
                && selectionEnd == 0) {
                n.requestFocus()
                n.setSelection(n.length())
            }
            // Always false, so the key event still gets its default handling.
            return false
        }

        @SuppressLint("SetTextI18n", "UnsafeSetSelection")
        private fun distributeText() {
            val pasteContent = StringBuilder()
            // eliminate invalid characters
            for (c in pasteEditText.text) {
                if (isValidChar(c)) {
                    pasteContent.append(c)
                }
            }
            // if empty, return early
            if (pasteContent.isEmpty()) {
                return
            }
            // add remaining original string
            pasteContent
                .insert(0, text?.subSequence(0, selectionStart))
                .append(text?.subSequence(selectionEnd, length()))
            var pasteIndex: Int
            pasteIndex = pasteContent.length.coerceAtMost(singleMaxLength)
            setText(pasteContent.substring(0, pasteIndex))
            pasteContent.replace(0, pasteIndex, "")
            var crt: EditText = this
            var p = prev
            // Each later box keeps its old text behind the carried chars; whatever is left when
            // the chain ends is dropped.
            while (p != null && pasteContent.isNotEmpty()) {
                pasteContent.append(p.text)
                pasteIndex = pasteContent.length.coerceAtMost(singleMaxLength)
                p.setText(pasteContent.substring(0, pasteIndex))
                pasteContent.replace(0, pasteIndex, "")
                crt = p
                p = p.prev
            }
            // The cursor ends up after the last box that was written.
            crt.setSelection(crt.length())
        }

        @SuppressLint("UnsafeSetSelection")
        private fun setupListeners() {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val l = length()
                    // A full box hands focus to the following box, but only if that box is empty.
                    if (l >= singleMaxLength) {
                        // 切换到可以继续输入字符的编辑框
                        prev?.takeIf { it.length() == 0 }?.requestFocus()
                    }
                    textChangeListener?.run {
                        val curString = allString
                        // With the defaults, isFull is true at 8 × 4 = 32 chars.
                        onTextChanged2(curString, curString.length == singleMaxLength * editTextCount)
                    }
                }
            })
            setOnKeyListener { v, keyCode, event ->
                handleKey(v, keyCode, event)
            }
        }

        override fun onTextContextMenuItem(id: Int): Boolean {
            var isHandle: Boolean
            when (id) {
                // 重写粘贴事件，传播字符到多个文本框中
                android.R.id.pasteAsPlainText,
                android.R.id.paste -> {
                    // 粘贴到单独的编辑框中
                    pasteEditText.onTextContextMenuItem(id)
                    // pasteEditText now holds the clipboard text, which distributeText reads.
                    distributeText()
                    // clear the helper for the next paste
                    pasteEditText.setText(null)
                    isHandle = true
                }

                else -> {
                    // Other menu actions go to the default handling; a throwable is passed to the
                    // default uncaught-exception handler and reported as unhandled.
                    isHandle = try {
                        super.onTextContextMenuItem(id)
                    } catch (t: Throwable) {
                        Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), t)
                        false
                    }
                }
            }
            return isHandle
        }
    }

    /**
     * Flow that arranges the ChainEditTexts
     */
    private val flow = Flow(context)

    // 用于粘贴时模拟整体字符串消耗
    private val pasteEditText = EditText(context)

    /**
     * Called from every box after each text change, including each setText made by a paste.
     */
    var textChangeListener: TextChangeListener? = null

    /**
     * Read once by init to build the boxes; setting it later adds or removes no boxes.
     */
    var editTextCount = DEFAULT_EDIT_TEXT_COUNT // default count is 8
    var singleMaxLength = DEFAULT_MAX_LENGTH // default count is 4

    /**
     * Sets the flag and applies it to every EditText child.
     */
    var editTextEnable: Boolean = true
        set(editEnable) {
            field = editEnable
            // enable or disable all child edit texts
            children.forEach {
                if (it is EditText) {
                    it.isEnabled = editEnable
                }
            }
        }

    /**
     * Builds count boxes recursively and returns the first one. Each call adds its box to the
     * layout and the Flow before recursing, so boxes appear in creation order.
     */
    private fun addEditTexts(count: Int): ChainEditText? {
        if (count <= 0) {
            return null
        }
        val widthPx = ZmUiUtils.dpToPx(context, 89F)
        val editText = ChainEditText(context).apply {
            id = generateViewId()
        }
        flow.setVerticalGap(ZmUiUtils.dpToPx(context, 8F))
        addView(editText, ConstraintLayout.LayoutParams(widthPx, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        flow.addView(editText)
        // The box created after this one becomes its prev, and that box gets this one as its next.
        editText.prev = addEditTexts(count - 1)?.apply {
            next = editText
        }
        return editText
    }

    /**
     * Joins the texts of a box and every box reached through prev; anything that is not a
     * ChainEditText yields "".
     */
    private fun collectText(editText: View?): String {
        if (editText !is ChainEditText) {
            return ""
        }
        val sb = java.lang.StringBuilder()
        var lastEditText: ChainEditText? = editText
        while (lastEditText != null) {
            sb.append(lastEditText.text ?: "")
            lastEditText = lastEditText.prev
        }
        return sb.toString()
    }

    /**
     * Only ASCII digits and letters are accepted; this is shared by the filter and by paste
     * handling.
     */
    private fun isValidChar(c: Char): Boolean {
        return c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z'
    }

    /**
     * The Flow is added first, so the first box becomes child 1.
     */
    init {
        flow.setWrapMode(Flow.WRAP_ALIGNED)
        flow.layoutParams = ConstraintLayout.LayoutParams(-1, -2)
        addView(flow)
        addEditTexts(editTextCount)
        editTextEnable = true
    }

    /**
     * Reads the whole key starting from the first box, child 1.
     */
    val allString: String
        get() = collectText(getChildAt(1))
}
