/*
 * A list entry holding a title, bound to the title item layout; as a data class, two entries are
 * equal when their titles match.
 */
package us.zoom.proguard

import us.zoom.videomeetings.R

data class EncryptDataTitleItem(
    val title: String
): EncryptDataListItem(R.layout.zm_item_encrypt_data_title_item)
