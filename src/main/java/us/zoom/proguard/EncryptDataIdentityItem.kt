/*
 * List entry bound to the identity item layout. Every field is fixed except isChecked, which can
 * change.
 */
package us.zoom.proguard

import us.zoom.videomeetings.R

data class EncryptDataIdentityItem(
    val itemIconRes: Int,
    val itemTitle: CharSequence,
    val itemSubTitle: String? = null,
    val itemSubTitle2: String? = null,
    var isChecked: Boolean? = null,
    val id: String? = null,
) : EncryptDataListItem(R.layout.zm_item_encrypt_data_identity_item)
