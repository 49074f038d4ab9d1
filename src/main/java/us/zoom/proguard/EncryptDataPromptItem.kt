/*
 * A list item that holds one prompt string, shown with the encrypt-data prompt item layout.
 */
package us.zoom.proguard

import us.zoom.videomeetings.R

data class EncryptDataPromptItem(
    val prompt: String
) : EncryptDataListItem(R.layout.zm_item_encrypt_data_prompt_item)
