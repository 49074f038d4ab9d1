/*
 * A list item holding one fingerprint string, bound to the fingerprint item layout.
 */
package us.zoom.proguard

import us.zoom.videomeetings.R

data class EncryptDataFingerPrintItem(val fingerPrint: String)
    : EncryptDataListItem(R.layout.zm_item_encrypt_data_fingerprint_item)
