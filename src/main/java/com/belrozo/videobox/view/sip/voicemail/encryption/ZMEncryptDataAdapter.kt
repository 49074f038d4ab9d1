/*
 * Shows a list of encrypted-data entries in an action sheet, choosing each row's layout from the
 * item's own type. getItemViewType returns the item's itemType, which is used directly as a layout
 * resource id: onCreateViewHolder passes it to the creator, which inflates that layout and builds
 * the matching holder, and onBindViewHolder then asks the holder to bind the item at that
 * position. Each holder checks that it received the item class it expects and only logs on a
 * mismatch. Identity rows can be toggled and report the change through onItemCheckedListener while
 * selectable is true. Loading rows start a drawable animation on bind, and onViewRecycled stops
 * it.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ActionSheetAdapter
import us.zoom.proguard.EncryptDataFingerPrintItem
import us.zoom.proguard.EncryptDataIdentityItem
import us.zoom.proguard.EncryptDataLabelItem
import us.zoom.proguard.EncryptDataPromptItem
import us.zoom.proguard.EncryptDataTitleItem
import us.zoom.proguard.ErrorReporter
import us.zoom.proguard.EncryptDataListItem
import us.zoom.proguard.NewDeviceItem
import us.zoom.videomeetings.R

/**
 * ZMEncryptDataAdapter is a RecyclerView.Adapter that shows the encrypted data list items.
 */
class ZMEncryptDataAdapter(context: Context) : ActionSheetAdapter<EncryptDataListItem>(context) {

    /**
     * Holds the log tag used by every holder's mismatch message.
     */
    companion object {
        private const val TAG = "PBXEncryptVoicemailAdapter"
    }

    /**
     * selectable means the item is selectable or not.
     */
    var selectable: Boolean = true


    /**
     * listener of item checked
     */
    var onItemCheckedListener: ((item: EncryptDataIdentityItem, isChecked: Boolean) -> Unit)? = null

    /**
     * Stops the loading animation when its row is recycled, pairing with the start in
     * LoadingViewHolder.bind, so a recycled view does not keep animating.
     */
    override fun onViewRecycled(holder: ActionSheetAdapter.BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is LoadingViewHolder) {
            holder.stopAnimation()
        }
    }

    /**
     * BaseEncryptVoicemailViewHolder is the base ViewHolder of the items in this adapter
     */
    private abstract class BaseEncryptVoicemailViewHolder(itemView: View) : ActionSheetAdapter.BaseViewHolder(itemView) {

        /**
         * bind binds the item data at the given position
         *
         * @param position
         */
        abstract fun bind(item: EncryptDataListItem, position: Int)
    }

    /**
     * Binds a title row; on a mismatched item it only logs and leaves the text view as it was.
     */
    private inner class TitleViewHolder(itemView: View) : BaseEncryptVoicemailViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)

        override fun bind(item: EncryptDataListItem, position: Int) {
            if (item is EncryptDataTitleItem) {
                titleView.text = item.title
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailTitleViewHolder] bindView, not EncryptVoicemailTitleItem.")
            }
        }
    }

    /**
     * Binds a prompt row the same way: it sets the text only for an EncryptDataPromptItem.
     */
    private inner class PromptViewHolder(itemView: View) : BaseEncryptVoicemailViewHolder(itemView) {
        private val promptView: TextView = itemView.findViewById(R.id.prompt)

        override fun bind(item: EncryptDataListItem, position: Int) {
            if (item is EncryptDataPromptItem) {
                promptView.text = item.prompt
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailPromptViewHolder] bindView, not EncryptVoicemailPromptItem.")

            }
        }
    }

    /**
     * Binds a label row, setting the text only for an EncryptDataLabelItem.
     */
    private inner class LabelViewHolder(itemView: View) : BaseEncryptVoicemailViewHolder(itemView) {
        private val labelView: TextView = itemView.findViewById(R.id.label)

        override fun bind(item: EncryptDataListItem, position: Int) {
            if (item is EncryptDataLabelItem) {
                labelView.text = item.label
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailLabelViewHolder] bindView, not EncryptVoicemailLabelItem.")
            }
        }
    }

    /**
     * Binds a checkable identity row with an icon, a title and up to two subtitles.
     */
    private inner class IdentityViewHolder(itemView: View) : BaseEncryptVoicemailViewHolder(itemView) {
        private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        private val iconView: ImageView = itemView.findViewById(R.id.itemIcon)
        private val titleView: TextView = itemView.findViewById(R.id.itemTitle)
        private val subTitleView: TextView = itemView.findViewById(R.id.itemSubTitle)
        private val subTitle2View: TextView = itemView.findViewById(R.id.itemSubTitle2)
        private val subTitleGroup: Group = itemView.findViewById(R.id.gpSubTitle)

        /**
         * Ignores clicks while selectable is false. Otherwise it flips the checkbox, writes the
         * new state back into the item so a later rebind shows it, then notifies the listener. The
         * cast holds because this is only wired up in bind's identity branch.
         */
        private fun onItemClicked(item: EncryptDataListItem, view: View) {
            if (!selectable) {
                return
            }
            checkBox.isChecked = !checkBox.isChecked
           (item as EncryptDataIdentityItem).isChecked = checkBox.isChecked
            onItemCheckedListener?.invoke(item, checkBox.isChecked)
        }

        /**
         * When isChecked is null, the item is shown without a checkbox and is not clickable. The
         * click listener is cleared explicitly because a recycled view may still carry the
         * previous item's listener.
         */
        override fun bind(item: EncryptDataListItem, position: Int) {
            if (item is EncryptDataIdentityItem) {
                when (item.isChecked) {
                    null -> {
                        checkBox.visibility = View.GONE
                        itemView.setOnClickListener(null)
                    }
                    else -> {
                        checkBox.visibility = View.VISIBLE
                        checkBox.isChecked = item.isChecked!!
                        itemView.setOnClickListener { view ->
                            onItemClicked(item,view)
                        }
                    }
                }
                iconView.setImageResource(item.itemIconRes)
                titleView.text = item.itemTitle
                subTitleView.text = item.itemSubTitle
                subTitle2View.text = item.itemSubTitle2
                // The second subtitle is only shown under a non-empty first one. For example,
                // itemSubTitle "" with itemSubTitle2 "x" hides both, while "a" with "" shows the
                // group and hides the second line.
                if (item.itemSubTitle.isNullOrEmpty()) {
                    subTitleGroup.visibility = View.GONE
                    subTitle2View.visibility = View.GONE
                } else {
                    subTitleGroup.visibility = View.VISIBLE
                    subTitle2View.visibility = if (item.itemSubTitle2.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

            } else {
                ZMLog.e(TAG, "[EncryptVoicemailItemViewHolder] bindView, not EncryptVoicemailIdentityItem.")
            }
        }
    }

    /**
     * Shows a spinning indicator for a NewDeviceItem row.
     */
    private inner class LoadingViewHolder(itemView: View) : BaseEncryptVoicemailViewHolder(itemView) {
        private val loadingView: ImageView = itemView.findViewById(R.id.ivListLoading)

        override fun bind(item: EncryptDataListItem, position: Int) {
            if (item is NewDeviceItem) {
                startAnimation()
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailLoadingViewHolder] bindView, not EncryptVoicemailTitleItem.")
            }

        }

        /**
         * Does nothing unless the image's drawable implements Animatable; a null drawable also
         * fails the check.
         */
        fun startAnimation() {
            val drawable = loadingView.drawable
            if (drawable is Animatable) {
                drawable.start()
            }
        }

        /**
         * Mirrors startAnimation and is called from onViewRecycled rather than from bind.
         */
        fun stopAnimation() {
            val drawable = loadingView.drawable
            if (drawable is Animatable) {
                drawable.stop()
            }
        }
    }

    /**
     * Shows an item's fingerprint inside a formatted string resource.
     */
    private inner class FingerPrintViewHolder(itemView: View) : BaseEncryptVoicemailViewHolder(itemView) {
        private val fingerPrintView: TextView = itemView.findViewById(R.id.tvFingerPrint)

        override fun bind(item: EncryptDataListItem, position: Int) {
            if (item is EncryptDataFingerPrintItem) {
                // The fingerprint value is passed as the format argument of the string resource.
                fingerPrintView.text = mContext.getString(R.string.zm_encrypt_data_fingerprint_386885, item.fingerPrint)
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailFingerPrintViewHolder] bindView, not EncryptDataFingerPrintItem.")
            }
        }
    }

    /**
     * The returned type is also the layout id that onCreateViewHolder inflates, so itemType values
     * must match keys of viewHolderMap.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].itemType
    }

    /**
     * Binding is only delegated to holders built by the creator. Any other holder is reported
     * through ErrorReporter and left unbound.
     */
    override fun onBindViewHolder(holder: ActionSheetAdapter.BaseViewHolder, position: Int) {
        if (holder is BaseEncryptVoicemailViewHolder) {
            val item = mData[position]
            holder.bind(item, position)
        } else {
            ErrorReporter.reportRuntimeException(IllegalArgumentException("[EncryptVoicemailAdapter] onBindViewHolder, not BaseEncryptVoicemailViewHolder."))
        }
    }


    /**
     * An unknown view type gives null from the creator, so a plain BaseViewHolder is returned in
     * its place; onBindViewHolder later reports it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): ActionSheetAdapter.BaseViewHolder {
        val viewHolder = viewHolderCreator.createViewHolder(mContext, parent, itemViewType)
        return viewHolder ?: ActionSheetAdapter.BaseViewHolder(null)
    }

    /**
     * PBXEncryptVoicemailViewHolderCreator is a creator of ViewHolder, used by this adapter
     */
    private inner class PBXEncryptVoicemailViewHolderCreator {
        /**
         * Maps each supported layout id to the constructor of its holder. A new kind of row needs
         * an entry here, a holder class, and items whose itemType is that layout id.
         */
        private val viewHolderMap: Map<Int, (View) -> BaseEncryptVoicemailViewHolder> = mapOf(
                Pair(R.layout.zm_item_encrypt_data_title_item) {
                    createTitleViewHolder(
                            it
                    )
                },
                Pair(R.layout.zm_item_encrypt_data_prompt_item) {
                    createPromptViewHolder(
                            it
                    )
                },
                Pair(R.layout.zm_item_encrypt_data_label_item) {
                    createLabelViewHolder(
                            it
                    )
                },
                Pair(R.layout.zm_item_encrypt_data_identity_item) {
                    createIdentityViewHolder(
                            it
                    )
                },
                Pair(R.layout.zm_item_encrypt_data_loading_item) {
                    createLoadingViewHolder(
                            it
                    )
                },
                Pair(R.layout.zm_item_encrypt_data_fingerprint_item) {
                    createFingerPrintViewHolder(
                            it
                    )
                }
        )

        private fun createTitleViewHolder(view: View): TitleViewHolder {
            return TitleViewHolder(view)
        }

        private fun createPromptViewHolder(view: View): PromptViewHolder {
            return PromptViewHolder(view)
        }

        private fun createLabelViewHolder(view: View): LabelViewHolder {
            return LabelViewHolder(view)
        }

        private fun createIdentityViewHolder(view: View): IdentityViewHolder {
            return IdentityViewHolder(view)
        }

        private fun createLoadingViewHolder(view: View): LoadingViewHolder {
            return LoadingViewHolder(view)
        }

        private fun createFingerPrintViewHolder(view: View): FingerPrintViewHolder {
            return FingerPrintViewHolder(view)
        }

        /**
         * createViewHolder create ViewHolder for RecyclerView.Adapter
         *
         * @param context The Context from RecyclerView.Adapter
         * @param parent The ViewGroup from RecyclerView.Adapter
         * @param itemViewType The ItemViewType from RecyclerView.Adapter, which is the layout id of the item
         *
         * @return BaseEncryptVoicemailViewHolder or null
         */
        fun createViewHolder(context: Context, parent: ViewGroup, itemViewType: Int): BaseEncryptVoicemailViewHolder? {
            // The lookup happens before inflation, so an unknown type inflates nothing and returns
            // null.
            val createViewHolderFunc = viewHolderMap[itemViewType]
            return if (createViewHolderFunc == null) {
                null
            } else {
                // Inflating against parent with attachToRoot false gives the view layout params
                // from the parent without attaching it; the RecyclerView attaches it itself.
                val view = LayoutInflater.from(context).inflate(itemViewType, parent, false)
                createViewHolderFunc.invoke(view)
            }
        }
    }


    /**
     * Creator of the ViewHolder
     */
    private val viewHolderCreator = PBXEncryptVoicemailViewHolderCreator()

}
