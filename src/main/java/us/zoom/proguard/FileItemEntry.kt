/*
 * Pairs a file integration bean with a pre-send click listener as an entry that reports its own
 * class as target.
 */
package us.zoom.proguard

import com.belrozo.videobox.view.mm.MMFilePreSendView

data class FileItemEntry(
    val fileBean: FileIntegrationInfo,
    val clickListener: MMFilePreSendView.PreSendClickListener
) : TargetClassProvider {
    override fun getTargetClass(): Class<*>? {
        return FileItemEntry::class.java
    }
    /**
     * Two entries are equal when their beans' names match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FileItemEntry) {
            other.fileBean.name == fileBean.name
        } else {
            super.equals(other)
        }
    }
}
