/*
 * List item that carries one label string and is bound to the encrypt-data label row layout.
 */
package us.zoom.proguard

import us.zoom.videomeetings.R

internal data class EncryptDataLabelItem(
    val label: String
) : EncryptDataListItem(R.layout.zm_item_encrypt_data_label_item)
