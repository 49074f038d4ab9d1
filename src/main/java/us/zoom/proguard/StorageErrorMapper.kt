/*
 * Maps file-storage show types, error types and storage types to string resource ids, and builds
 * an error message text. The JvmName lets Java callers reach these top-level functions as static
 * methods of StorageErrorMapper. getErrorMessageRes and getStorageTypeNameRes both pass their
 * chosen id through ResIdHelper.resolve. getErrorMessage fills the resource-not-ready message with
 * a name from getStorageTypeNameRes.
 */
@file:JvmName("StorageErrorMapper")

package us.zoom.proguard

import android.content.Context

import androidx.annotation.StringRes

import com.belrozo.videobox.viewmodel.MMFileStorageViewModel.Companion.CommonErrorType

import us.zoom.videomeetings.R

/**
 * Show types 1 to 5 pick a provider's share label; any other value, 0 included, falls back to an
 * empty-string resource.
 */
@StringRes
fun getShareButtonLabelRes(fileStorageShowType: Int): Int {
    return when (fileStorageShowType) {
        1 -> R.string.zm_btn_share_dropbox
        2 -> R.string.zm_btn_share_one_drive
        3 -> R.string.zm_btn_share_google_drive
        4 -> R.string.zm_btn_share_box
        5 -> R.string.zm_btn_share_share_point_139850
        else -> R.string.zm_empty_string
    }
}

@StringRes
fun getErrorMessageRes(type: CommonErrorType): Int? {
    @StringRes
    val messageInt: Int? = when (type) {
        CommonErrorType.DELETE_ERROR -> R.string.zm_alert_unshare_file_failed
        CommonErrorType.UNKNOWN_ERROR -> R.string.zm_msg_error_message_unknown_error_212554
        CommonErrorType.NO_PERMISSION -> R.string.zm_msg_error_message_no_permission_212554
        CommonErrorType.APP_DISABLED_BY_ADMIN -> R.string.zm_msg_error_message_app_disabled_by_admin_212554
        CommonErrorType.APP_DISABLED_BY_ZOOM -> R.string.zm_msg_error_message_app_disabled_by_zoom_212554
        CommonErrorType.APP_NOT_FOUND -> R.string.zm_msg_error_message_app_not_found_212554
        CommonErrorType.RESOURCE_NOT_EXIST -> R.string.zm_msg_error_message_resource_not_exist_212554
        CommonErrorType.RESOURCE_CONFLICTS -> R.string.zm_msg_error_message_resource_conflicts_212554
        CommonErrorType.SYSTEM_BUSY -> R.string.zm_msg_error_message_system_busy_212554
        CommonErrorType.NO_NETWORK -> R.string.zm_msg_disconnected_try_again
        CommonErrorType.FILE_INTEGRATION_ERROR_NEED_OAUTH -> null
        CommonErrorType.FILE_INTEGRATION_ERROR_FILE_NOT_FOUND -> R.string.zm_msg_error_message_perform_action_error_file_not_found_212554
        CommonErrorType.FILE_INTEGRATION_ERROR_NAME_EXISTED -> R.string.zm_msg_error_message_perform_action_error_file_name_existed_212554
        CommonErrorType.FILE_INTEGRATION_ERROR_RESOURCE_NOT_READY -> R.string.zm_msg_error_message_perform_action_error_resource_not_ready_352125
        CommonErrorType.FILE_INTEGRATION_ERROR_FILE_IS_OPENING -> R.string.zm_msg_error_message_perform_action_error_file_is_open_212554
        CommonErrorType.NO_ERROR -> null
    }
    return messageInt.let { ResIdHelper.resolve(it) }
}

fun getErrorMessage(
    context: Context,
    @StringRes errorMsgInt: Int,
    storageTypeInt: Int?
): String {
    // Starts from the plain text; only the resource-not-ready message is rebuilt with a storage
    // name, e.g. storageTypeInt 3 fills in the box name resource, while a null storageTypeInt
    // keeps the plain text.
    var errorMsg = context.getString(errorMsgInt)
    if (errorMsgInt == R.string.zm_msg_error_message_perform_action_error_resource_not_ready_352125
        && storageTypeInt != null
    ) {
        getStorageTypeNameRes(storageTypeInt)
            ?.let {
                val name = context.getString(it)
                errorMsg = context.getString(errorMsgInt, name)
            }
    }
    return errorMsg
}

@StringRes
fun getStorageTypeNameRes(storageTypeInt: Int): Int? {
    @StringRes
    val nameInt: Int? = when (storageTypeInt) {
        // These numbers are storage types, not the show types of getShareButtonLabelRes: here 3
        // means box, while show type 3 means Google Drive.
        3 -> R.string.zm_file_storage_type_box_212554
        2 -> R.string.zm_file_storage_type_sharepoint_212554
        else -> null
    }
    return nameInt.let { ResIdHelper.resolve(it) }
}
