/*
 * RecyclerView adapter for a list of existing group chats. Assigning items triggers a full rebind.
 * Each row shows the chat name, or the member names when the name is empty, plus the last message
 * and its time. A postfix on the message is kept fully visible by truncating only the text before
 * it. Row clicks go to one shared listener, and the row's tag carries the groupId.
 */
package us.zoom.proguard

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.view.EmojiTextView
import us.zoom.uicommon.widget.view.ZMEllipsisTextView
import us.zoom.videomeetings.R
import kotlin.math.ceil

class ExistingMucAdapter(val listener: View.OnClickListener) : RecyclerView.Adapter<ExistingMucAdapter.ExistingMucViewHolder>() {
    /**
     * The setter calls notifyDataSetChanged, so a new list must be assigned; changing the old list
     * in place does not refresh rows.
     */
    var items: List<ExistingMucItem> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExistingMucViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.existing_muc_item, parent, false)
        return ExistingMucViewHolder(view)
    }

    public override fun onBindViewHolder(holder: ExistingMucViewHolder, position: Int) {
        holder.bind(items[position])
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    inner class ExistingMucViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mucName: ZMEllipsisTextView = view.findViewById(R.id.mucName)
        var mucLayout: View = view.findViewById(R.id.mucLayout)
        val mucMessage: EmojiTextView = view.findViewById(R.id.txtMessage)
        val mucTime: TextView = view.findViewById(R.id.txtTime)

        fun bind(mucItem: ExistingMucItem) {
            // When the name is empty, the name comes from the member list. If buddyListWithoutMe
            // is null, nothing is written to mucName in this bind.
            if (!mucItem.mucName.isEmpty()) {
                mucName.text = mucItem.mucName
            } else {
                val buddyListItems = mucItem.buddyListWithoutMe
                if (buddyListItems != null) {
                    EllipsisTextHelper.setMucNameList(buddyListItems, buddyListItems.membersCount, mucName, buddyListItems.membersList, true, null)
                }
            }
            // The shared listener tells rows apart only by this tag.
            mucLayout.setTag(mucItem.groupId)
            mucLayout.setOnClickListener(listener)
            setEllipsizedText(mucMessage, mucItem.mucMessage, mucItem.mucMessagePostfix)
            mucTime.text = mucItem.lastMessageTime
        }

        /**
         * Keeps strAfterCollapse whole and shrinks strBeforeCollapse to the width left. Example:
         * width 300, padding 10 and 10, postfix measuring 40.2 px gives ceil 41 and maxLineWidth
         * 239, so the prefix is ellipsized to 239 px and then the postfix is appended.
         */
        private fun setEllipsizedText(
            textView: TextView,
            strBeforeCollapse: CharSequence?,
            strAfterCollapse: CharSequence?
        ) {
            var beforeCollapse: CharSequence? = strBeforeCollapse
            var afterCollapse: CharSequence? = strAfterCollapse
            textView.ellipsize = TextUtils.TruncateAt.END
            // With no postfix, the prefix (null becomes "") is set as is and the END ellipsize
            // handles overflow.
            if (TextUtils.isEmpty(afterCollapse)) {
                beforeCollapse = if (beforeCollapse == null) "" else beforeCollapse
            } else {
                val textPaint = textView.paint
                val sizeEOS = ceil(textPaint.measureText(afterCollapse.toString()).toDouble())
                // width is 0 before the view is laid out, which also drives this value to 0 or
                // below and takes the fallback branch.
                val maxLineWidth: Int = textView.width - textView.paddingLeft - textView.paddingRight - sizeEOS.toInt()
                // no room left for the leading text: show everything and ellipsize in the middle
                if (maxLineWidth <= 0) {
                    textView.text = TextUtils.concat(if (beforeCollapse == null) "" else beforeCollapse, afterCollapse)
                    textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                    return
                }
                beforeCollapse = if (beforeCollapse == null) "" else beforeCollapse
                // The combined text is copied back into beforeCollapse so that a single setText at
                // the end covers both branches.
                afterCollapse = TextUtils.concat(TextUtils.ellipsize(beforeCollapse, textPaint, maxLineWidth.toFloat(), TextUtils.TruncateAt.END), afterCollapse)
                beforeCollapse = afterCollapse
            }
            textView.text = beforeCollapse
        }
    }
}
