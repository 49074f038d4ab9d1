/*
 * Builds the content for the encryption-data screens. Each function returns a two-entry list: a
 * title item followed by a prompt item, both read from string resources through the given context.
 * Most prompts are formatted with getEncryptModuleString(), so they all name the same module. The
 * lists are built anew on each call.
 */
package us.zoom.proguard

import android.content.Context
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler
import us.zoom.videomeetings.R

/**
 * Shares its title resource with getViewDevicesItems, so the two lists differ only in the prompt.
 */
fun getActivityItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_activity_title_386885)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_activity_prompt_386885, ZMEncryptDataGlobalHandler.getEncryptModuleString()))
    )
}

/**
 * context.getString throws Resources.NotFoundException when an id is absent from the build, so
 * every resource id used here must exist.
 */
fun getDataLostItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_data_lost_title_386885)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_data_lost_prompt_386885, ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}

fun getNewDeviceAndKeyItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_new_device_and_key_title_386885)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_new_device_and_key_prompt_450267, ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}

fun getDeviceKeyChangedItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_device_key_identity_changed_title_450267)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_device_key_identity_changed_prompt_450267, ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}

fun getNewDeviceItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_new_device_title_386885)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_new_device_prompt_386885, ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}

fun getThisDeviceItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_for_this_device_title_386885)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_for_this_device_prompt_386885,
            ZMEncryptDataGlobalHandler.getEncryptModuleString(), ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}

fun getIdentityChangedItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_identity_changed_title_450267)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_activity_account_info_prompt_386885)),
    )
}

fun getNewKeyItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_new_key_title_450267)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_new_key_prompt_450267, ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}

fun getRevokeItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_revoke_title_386885)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_revoke_prompt_386885, ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}

fun getShareItems(context: Context): List<EncryptDataListItem> {
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_share_title_386885)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_share_prompt_386885, ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}

fun getViewDevicesItems(context: Context): List<EncryptDataListItem> {
    // The prompt comes from the view-devices resource and is still formatted with the module
    // string.
    return listOf(
        EncryptDataTitleItem(context.getString(R.string.zm_encrypt_data_activity_title_386885)),
        EncryptDataPromptItem(context.getString(R.string.zm_encrypt_data_activity_view_devices_386885, ZMEncryptDataGlobalHandler.getEncryptModuleString())),
    )
}
