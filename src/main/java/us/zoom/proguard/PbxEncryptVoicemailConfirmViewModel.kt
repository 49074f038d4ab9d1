/*
 * Drives a screen that reviews encrypted-data devices, keys and identities. It turns callback
 * results from two singleton services into list items, loading flags and one-shot page events.
 * setPageType stores a SecurityVerificationState, then applyPageType either builds the list from
 * data carried in that state or sends a request whose id is kept in one of the request-id fields.
 * The two listener objects are registered in init and removed in onCleared. They drop callbacks
 * whose id does not match the latest stored one, then rebuild the list, show a toast, or post a
 * dismiss, error or alert event. User actions (approve, revoke, review, refresh) send requests
 * that carry the shared seqNo and hold actionLoading on until their callback arrives. pageType,
 * seqNo and the two retry counters are shared by all these paths, so toasts, retries and finish
 * events depend on the page state at the moment an answer arrives.
 */
package us.zoom.proguard

import android.app.Application
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.sip.server.IZmKbServiceSinkUI
import com.belrozo.videobox.sip.server.IZmKbVoicemailHandler
import com.belrozo.videobox.view.sip.voicemail.encryption.DataLostFromType
import com.belrozo.videobox.view.sip.voicemail.encryption.GlobalFinishEventType
import com.belrozo.videobox.view.sip.voicemail.encryption.UpdateAlertFromType
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler
import us.zoom.core.helper.ZMLog
import us.zoom.module.api.zmail.FirstStatus
import us.zoom.module.api.zmail.IZMailService
import us.zoom.proguard.SecurityVerificationState.ActiveState
import us.zoom.proguard.SecurityVerificationState.BackupState
import us.zoom.proguard.SecurityVerificationState.IdentityState
import us.zoom.proguard.SecurityVerificationState.InfoState
import us.zoom.proguard.SecurityVerificationState.MetadataState
import us.zoom.proguard.SecurityVerificationState.RevokeState
import us.zoom.proguard.SecurityVerificationState.SingletonState
import us.zoom.proguard.SecurityVerificationState.TimedIdentityState
import us.zoom.proguard.SecurityVerificationState.UpdateAlertState as UpdateAlertPageState
import us.zoom.videomeetings.R

/**
 * An AndroidViewModel, so it can read strings, colors and the application context without holding
 * an Activity. Every LiveData here is written with .value, which LiveData only allows on the main
 * thread, so its public methods and the listener callbacks must run there.
 */
class PbxEncryptVoicemailConfirmViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Sequence number sent with approve, revoke and review requests. applyPageType overwrites it
     * from TimedIdentity, Backup, Revoke and non-REVOKE UpdateAlert states, and successful
     * device-review and identity responses overwrite it too. The value sent is therefore whichever
     * of these arrived last.
     */
    private var seqNo: Long = 0
    /**
     * Counts reloads triggered by error code 1001 in handleActionError. It is compared with 1, so
     * each view model reloads at most once, and it is never reset.
     */
    private var reviewRetryCount = 0
    /**
     * Failure counter shared by first-device provisioning and the generic branch of
     * handleActionError, compared with MAX_RETRY_COUNT. It is never reset, so failures on one path
     * use up retries on the other.
     */
    private var approveRetryCount = 0
    /**
     * Last identity bean given to updateAllItems outside loading mode. getVoicemailInfo returns
     * it, and it stays null until such a build happens.
     */
    private var voicemailInfo: IdentityAndDevicesBean? = null

    // request ids
    private var listRequestId = ""
    /**
     * Set by requestIdentityAndDevices; only OnGetIdentityAndDevices compares against it.
     */
    private var identityRequestId = ""
    /**
     * Set by revokeDevices and compared in OnReviewIdentityAndDevices.
     */
    private var revokeRequestId = ""

    /**
     * Set by requestDevicesToReview and compared in OnGetDevicesToReviewForBackupKey.
     */
    private var reviewRequestId = ""
    /**
     * Set by approveFromBackupKey and compared in OnApproveFromBackupKey.
     */
    private var approveRequestId = ""
    /**
     * Set by startFetchKey and compared in onCanDecrypt.
     */
    private var fetchKeyRequestId = ""
    /**
     * Set by reviewDevices and compared in OnRevokeDevice.
     */
    private var removeRequestId = ""

    /**
     * The whole list for the page. Each builder creates a new ArrayList and replaces the value,
     * and addHeaderItems reads back the first two entries of the current value.
     */
    private val itemsLiveData = MutableLiveData<ArrayList<EncryptDataListItem>>()
    /**
     * True while a page-level fetch (identity, devices to review, decrypt check) is outstanding;
     * the matching callback clears it.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * True while a user action request is outstanding; the matching action callback clears it.
     */
    private val actionLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Carries Dismiss, Error, None, FromTypeUpdateAlert and TitlePromptUpdateAlert events, each
     * wrapped in ConsumableEvent.
     */
    private val pageEventLiveData = MutableLiveData<ConsumableEvent<UpdateAlertState>>()
    /**
     * Title and message pair for a plain dialog; showUnableInputKeyDialog is the only writer.
     */
    private val dialogLiveData = MutableLiveData<ConsumableEvent<Pair<String, String>>>()
    /**
     * Starts false; only updateAllItems writes it, setting it to true when new devices or keys are
     * among the changes.
     */
    private val hasItemsLiveData = MutableLiveData<Boolean>(false)

    // page type state
    private var pageType: SecurityVerificationState = SingletonState

    /**
     * Typed access to the Application held by AndroidViewModel, used for every string, color and
     * time format on the page.
     */
    private val appContext: Application
        get() = getApplication()

    /**
     * Receives key-service callbacks. Every override except OnProvisionFirstDevice returns at once
     * when the request id differs from the one stored for its request type, so answers to
     * superseded requests are dropped.
     */
    private val serviceListener = object : IZmKbServiceSinkUI.SimpleListener() {
        // Answer to refreshList. On a mismatched id it still reports a failed init with UNKNOWN
        // status to the mail service before returning. On success it shows a toast, dismisses,
        // reports success and marks the first device as provisioned globally. On failure it shows
        // the error text if there is one, and dismisses only once approveRetryCount has reached
        // MAX_RETRY_COUNT. With the limit at 2, the first two failures raise the count to 1 and 2
        // and keep the page open; the third failure dismisses.
        override fun OnProvisionFirstDevice(
            requestId: String?,
            proto: PTAppProtos.ZmProvisionFirstDeviceErrorOrResultProto
        ) {
            // The service lookup can return null, so each report below uses a safe call.
            val iZMailService =
                MainThreadFacade.getInstance().getService(IZMailService::class.java)
            if (requestId != listRequestId) {
                iZMailService?.onInitDeviceManagementFinished(false, FirstStatus.UNKNOWN)
                return
            }
            if (proto.isResult) {
                ZMToast.showToast(
                    appContext.resources.getString(R.string.zm_encrypt_data_toast_new_device_added_386885),
                    TOAST_DURATION_SHORT
                )
                // Dismiss is posted before the mail service is told, so observers of pageEvent
                // react first.
                pageEventLiveData.value = ConsumableEvent(UpdateAlertState.DismissState)
                iZMailService?.onInitDeviceManagementFinished(true, FirstStatus.YES)
                ZMEncryptDataGlobalHandler.setFirstDeviceProvisioned(true)
            } else {
                if (proto.hasErrorDesc()) {
                    val err = proto.errorDesc
                    ZMLog.e(
                        TAG,
                        "[OnProvisionFirstDevice] " +
                                "error, code: ${err.errorCode}, msg: ${err.errorMsg}"
                    )
                    ZMToast.showToast(
                        err.errorMsg,
                        TOAST_DURATION_SHORT
                    )
                }
                if (approveRetryCount < MAX_RETRY_COUNT) {
                    approveRetryCount++
                } else {
                    pageEventLiveData.value = ConsumableEvent(UpdateAlertState.DismissState)
                    iZMailService?.onInitDeviceManagementFinished(false, FirstStatus.YES)
                }
            }
            // Cleared on both success and failure; the mismatched-id path returns before reaching
            // this line.
            actionLoadingLiveData.value = false
        }

        // Answer to requestDevicesToReview. A result replaces seqNo and lists the devices to
        // approve. A missing list counts as empty, and setDeviceItems turns an empty list into the
        // all-up-to-date alert.
        override fun OnGetDevicesToReviewForBackupKey(
            requestId: String?,
            proto: PTAppProtos.ZmDevicesToReviewForBackupKeyErrorOrResultProto
        ) {
            if (requestId != reviewRequestId) {
                return
            }
            // Cleared before branching, so every matched response, including the incorrect-key
            // early return, ends page loading.
            loadingLiveData.value = false
            if (proto.isResult && proto.hasResult()) {
                val devicesToReview =
                    DeviceProtoMapper.toDevicesToReviewBean(proto.result)
                // The seqno from this response replaces the timestamp that came with the
                // BackupState, so a later approveFromBackupKey sends this one.
                this@PbxEncryptVoicemailConfirmViewModel.seqNo = devicesToReview.seqno
                val temp = devicesToReview.deviceToApprove
                    ?: emptyList()
                setDeviceItems(temp, false)
            } else {
                if (proto.hasErrorDesc()) {
                    ZMLog.e(
                        TAG,
                        "[OnGetDevicesToReviewForBackupKey] " +
                                "error, code: ${proto.errorDesc.errorCode}, msg: ${proto.errorDesc.errorMsg}"
                    )
                    // incorrect backup key
                    if (proto.errorDesc.errorCode == 20002) {
                        ZMToast.showToast(
                            appContext.getString(R.string.zm_encrypt_data_toast_incorrect_key_386885),
                            TOAST_DURATION_SHORT
                        )
                        // The page is dismissed here, so the unable-to-input dialog below is
                        // skipped for this error code.
                        pageEventLiveData.value = ConsumableEvent(UpdateAlertState.DismissState)
                        return
                    }
                }
                // Reached for any other error code, for a failure without a description, and for a
                // result flag without a result body.
                showUnableInputKeyDialog()
            }
        }

        // Answer to requestIdentityAndDevices. updateList picks the builder from the current
        // pageType, and seqNo is read from the raw proto after the list is built. On error only a
        // log is written, so the loading placeholder row set by requestIdentityAndDevices stays in
        // the list while the spinner is cleared.
        override fun OnGetIdentityAndDevices(
            requestId: String?,
            proto: PTAppProtos.ZmIdentityAndDevicesErrorOrResultProto
        ) {
            if (requestId != identityRequestId) {
                return
            }
            if (proto.isResult && proto.hasResult()) {
                val temp = DeviceProtoMapper.toIdentityAndDevices(
                    proto.result
                )
                updateList(temp, false)
                this@PbxEncryptVoicemailConfirmViewModel.seqNo = proto.result.seqno
            } else {
                if (proto.hasErrorDesc()) {
                    ZMLog.e(
                        TAG,
                        "[OnGetIdentityAndDevices] " +
                                "error, code: ${proto.errorDesc.errorCode}, msg: ${proto.errorDesc.errorMsg}"
                    )
                }
            }
            loadingLiveData.value = false
        }

        // Compared against removeRequestId, which reviewDevices sets. An error description goes to
        // handleActionError. Anything else, including a failure with no description, counts as
        // success: a toast chosen by page type, a dismiss event and the finish event.
        override fun OnRevokeDevice(requestId: String?, proto: PTAppProtos.ZmKbErrorOrSuccessProto) {
            if (requestId != removeRequestId) {
                return
            }
            actionLoadingLiveData.value = false
            if (!proto.isResult && proto.hasErrorDesc()) {
                val errorCode = proto.errorDesc.errorCode
                ZMLog.e(
                    TAG,
                    "[OnRevokeDevice] error, code: $errorCode, msg: ${proto.errorDesc.errorMsg}"
                )
                handleActionError(errorCode)
            } else {
                val type = getPageType()
                // UpdateAlert pages report approval; TimedIdentity, Active and Revoke pages report
                // revocation; any other page shows no toast.
                val toast = when {
                    type is UpdateAlertPageState -> {
                        appContext.getString(R.string.zm_encrypt_data_toast_new_device_approved_386885)
                    }

                    type is TimedIdentityState ||
                            type is ActiveState || type is RevokeState -> {
                        appContext.getString(R.string.zm_encrypt_data_toast_new_device_revoked_386885)
                    }

                    else -> {
                        null
                    }
                }
                if (toast != null) {
                    ZMToast.showToast(toast, TOAST_DURATION_SHORT)
                }
                // Posted before sendFinishEventAfterReview, which posts a second dismiss for a
                // RevokeState.
                pageEventLiveData.value = ConsumableEvent(UpdateAlertState.DismissState)
                sendFinishEventAfterReview()
            }
        }

        // Compared against revokeRequestId, which revokeDevices sets. The success toasts follow
        // the same rules as OnRevokeDevice, but no dismiss is posted here. Closing is left to
        // sendFinishEventAfterReview, which dismisses only on a RevokeState.
        override fun OnReviewIdentityAndDevices(
            requestId: String?,
            proto: PTAppProtos.ZmReviewIdentityAndDevicesErrorOrResultProto
        ) {
            if (requestId != revokeRequestId) {
                return
            }
            actionLoadingLiveData.value = false
            if (!proto.isResult && proto.hasErrorDesc()) {
                val errorCode = proto.errorDesc.errorCode
                ZMLog.e(
                    TAG,
                    "[OnReviewIdentityAndDevices] error, code: $errorCode, msg: ${proto.errorDesc.errorMsg}"
                )
                handleActionError(errorCode)
            } else {
                val type = getPageType()
                val toast = when {
                    type is UpdateAlertPageState -> {
                        appContext.getString(R.string.zm_encrypt_data_toast_new_device_approved_386885)
                    }

                    type is TimedIdentityState ||
                            type is ActiveState || type is RevokeState -> {
                        appContext.getString(R.string.zm_encrypt_data_toast_new_device_revoked_386885)
                    }

                    else -> {
                        null
                    }
                }
                if (toast != null) {
                    ZMToast.showToast(toast, TOAST_DURATION_SHORT)
                }
                sendFinishEventAfterReview()
            }
        }

        // Answer to approveFromBackupKey. Success only dismisses the page. A failure with a null
        // description just clears the action spinner, with no toast or event.
        override fun OnApproveFromBackupKey(
            requestId: String?,
            success: Boolean,
            proto: PTAppProtos.ZmKbErrorDescProto?
        ) {
            if (requestId != approveRequestId) {
                return
            }
            actionLoadingLiveData.value = false
            if (success) {
                pageEventLiveData.value = ConsumableEvent(UpdateAlertState.DismissState)
            } else {
                if (proto != null) {
                    ZMLog.e(
                        TAG,
                        "[OnApproveFromBackupKey] " +
                                "error, code: ${proto.errorCode}, msg: ${proto.errorMsg}"
                    )
                    // nothing left to approve
                    if (proto.errorCode == 20003) {
                        // Nothing is approved, so the page shows the all-up-to-date alert and no
                        // retry is counted.
                        showAllUpToDateDialog()
                    } else {
                        handleActionError(proto.errorCode)
                    }
                }
            }
        }
    }

    /**
     * Receives the decrypt-check answer to the request startFetchKey sends.
     */
    private val voicemailListener = object : IZmKbVoicemailHandler.SimpleListener() {
        // startFetchKey asks about a single id, so exactly one result is expected. Zero or several
        // results log and return, leaving the loading flag and placeholder as they are. The
        // devices with access become list rows, and an error dismisses the page.
        override fun onCanDecrypt(
            requestId: String?,
            proto: PTAppProtos.ZmKbCanDecryptResponseErrorOrResultProto
        ) {
            if (requestId != fetchKeyRequestId) {
                return
            }
            if (proto.isResult && proto.hasResult()) {
                val result = proto.result
                if (result.resultsCount != 1) {
                    ZMLog.e(
                        TAG,
                        "[OnCanDecrypt] more than one result, the page just for single voicemail."
                    )
                    return
                }
                val canDecryptResult = result.getResults(0)
                // Copied into an ArrayList because setNewDeviceItems expects a List of
                // EncryptionDeviceInfo.
                val deviceList = ArrayList(
                    canDecryptResult
                        .devicesWithAccessList
                        .map {
                            DeviceProtoMapper.toDeviceInfo(it)
                        }
                )
                // Replaces the placeholder list. An empty device list here makes setNewDeviceItems
                // notify the crypto manager's listeners.
                setNewDeviceItems(deviceList, false)
                loadingLiveData.value = false
            } else {
                if (proto.hasErrorDesc()) {
                    val errorDesc = proto.errorDesc
                    ZMLog.e(
                        TAG,
                        "[OnCanDecrypt] error, code: ${errorDesc.errorCode}, msg: ${errorDesc.errorMsg}"
                    )
                }
                // Dismisses on any failure, whether or not an error description came with it.
                pageEventLiveData.value = ConsumableEvent(UpdateAlertState.DismissState)
            }
        }
    }

    /**
     * Registers both listeners with their singletons when the view model is created, so a request
     * that setPageType sends right after construction can be answered. onCleared removes the same
     * instances.
     */
    init {
        IZmKbServiceSinkUI.getInstance().addListener(serviceListener)
        IZmKbVoicemailHandler.getInstance().addListener(voicemailListener)
    }

    /**
     * Bean timestamps are in seconds; multiplying by 1000 gives the milliseconds the formatter
     * takes, so 90 becomes 90000.
     */
    private fun formatTime(time: Long): String {
        return TimeFormatUtils.formatDateAndTimeWithToday(
            appContext,
            time * 1000
        )
    }

    /**
     * Used for RevokeState: the list holds only the fixed data-lost rows and no device data.
     */
    private fun showDefaultItems() {
        val listItems = ArrayList<EncryptDataListItem>()
        listItems.addAll(getDataLostItems(appContext))
        itemsLiveData.value = listItems
    }

    /**
     * Adds header rows only on an UpdateAlert page. If the current list has at least two items,
     * its first two are copied so the header stays the same while the list is rebuilt. If it has
     * fewer, for example an empty or one-item list, the new-device header rows are built again.
     * Used both for the loading placeholder and for the no-device-change case in updateAllItems.
     */
    private fun addHeaderItems(listItems: MutableList<EncryptDataListItem>) {
        val type = pageType
        if (type !is UpdateAlertPageState) {
            return
        }
        // reuse the header already shown when possible
        val prevItems = itemsLiveData.value
        if (prevItems == null || prevItems.isEmpty() || prevItems.size < 2) {
            listItems.addAll(getNewDeviceItems(appContext))
        } else {
            listItems.add(prevItems[0])
            listItems.add(prevItems[1])
        }
    }

    /**
     * Appends one row per account domain whose adn is not empty; a null or empty list adds
     * nothing. With showRemoveTime, a second subtitle shows the formatted removal time, which the
     * history sections use. The MutableList<in ...> parameter accepts lists of any supertype, such
     * as the page's list of EncryptDataListItem.
     */
    private fun addAccountItems(
        listItems: MutableList<in EncryptDataIdentityItem>,
        adnIdBeanList: List<AdnIdBean>?,
        showRemoveTime: Boolean = false
    ) {
        if (adnIdBeanList == null || adnIdBeanList.isEmpty()) {
            return
        }
        val subtitle = appContext.getString(
            R.string.zm_encrypt_data_account_domain_subtitle_386885
        )
        adnIdBeanList.forEach {
            if (it.adn.isNotEmpty()) {
                listItems.add(
                    if (showRemoveTime)
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = it.adn,
                            itemSubTitle = subtitle,
                            itemSubTitle2 = appContext.getString(
                                R.string.zm_encrypt_data_removed_time_subtitle_386885,
                                formatTime(it.removeTime)
                            )
                        )
                    else
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = it.adn,
                            itemSubTitle = subtitle
                        )
                )
            }
        }
    }

    /**
     * Same shape as addAccountItems, for emails: empty addresses are skipped, and the removal time
     * is shown only for history rows.
     */
    private fun addEmailItems(
        listItems: MutableList<in EncryptDataIdentityItem>,
        emailIdBeanList: List<EmailIdBean>?,
        showRemoveTime: Boolean = false
    ) {
        if (emailIdBeanList == null || emailIdBeanList.isEmpty()) {
            return
        }
        val subtitle = appContext.getString(
            R.string.zm_encrypt_data_email_subtitle_386885
        )
        emailIdBeanList.forEach {
            if (it.email.isNotEmpty()) {
                listItems.add(
                    if (showRemoveTime)
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = it.email,
                            itemSubTitle = subtitle,
                            itemSubTitle2 = appContext.getString(
                                R.string.zm_encrypt_data_removed_time_subtitle_386885,
                                formatTime(it.removeTime)
                            )
                        )
                    else
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = it.email,
                            itemSubTitle = subtitle
                        )
                )
            }
        }
    }

    /**
     * Rows for phone extensions. The title is the extension number placed into a format string,
     * and empty numbers are skipped.
     */
    private fun addInboxItems(
        listItems: MutableList<in EncryptDataIdentityItem>,
        extensionList: List<PhoneExtensionIdBean>?,
        showRemoveTime: Boolean = false
    ) {
        if (extensionList == null || extensionList.isEmpty()) {
            return
        }
        val subtitle = appContext.getString(
            R.string.zm_encrypt_data_inbox_subtitle_386885
        )
        extensionList.forEach {
            if (it.extensionNumber.isNotEmpty()) {
                val text = appContext.getString(
                    R.string.zm_encrypt_data_extension_386885,
                    it.extensionNumber
                )
                listItems.add(
                    if (showRemoveTime)
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = text,
                            itemSubTitle = subtitle,
                            itemSubTitle2 = appContext.getString(
                                R.string.zm_encrypt_data_removed_time_subtitle_386885,
                                formatTime(it.removeTime)
                            )
                        )
                    else
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = text,
                            itemSubTitle = subtitle
                        )
                )
            }
        }
    }

    /**
     * Rows for phone numbers, formatted by CurrentUserInfo before being placed into the title
     * string. The subtitle uses the same string resource as addInboxItems.
     */
    private fun addDirectNumberItems(
        listItems: MutableList<in EncryptDataIdentityItem>,
        phoneNumberList: List<PhoneNumberIdBean>?,
        showRemoveTime: Boolean = false
    ) {
        if (phoneNumberList == null || phoneNumberList.isEmpty()) {
            return
        }
        val subtitle = appContext.getString(
            R.string.zm_encrypt_data_inbox_subtitle_386885
        )
        phoneNumberList.forEach {
            if (it.phoneNumber.isNotEmpty()) {
                val formatValue = CurrentUserInfo.formatPhoneNumber(it.phoneNumber)
                val text = appContext.getString(
                    R.string.zm_encrypt_data_direct_number_386885,
                    formatValue
                )

                if (showRemoveTime) {
                    listItems.add(
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = text,
                            itemSubTitle = subtitle,
                            itemSubTitle2 = appContext.getString(
                                R.string.zm_encrypt_data_removed_time_subtitle_386885,
                                formatTime(it.removeTime)
                            )
                        )
                    )
                } else {
                    listItems.add(
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = text,
                            itemSubTitle = subtitle
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the BackupState list: share header rows, then either a loading placeholder or a
     * singular or plural label with one row per device. An empty list outside loading posts the
     * all-up-to-date alert and still publishes the header-only list.
     */
    private fun setDeviceItems(deviceList: List<EncryptionDeviceInfo>, showLoading: Boolean) {
        val listItems = arrayListOf<EncryptDataListItem>()
        listItems.addAll(getShareItems(appContext))
        if (showLoading) {
            listItems.add(NewDeviceItem())
        } else {
            if (deviceList.isNotEmpty()) {
                val label = if (deviceList.size == 1) {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_device_386885)
                    )
                } else {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_devices_386885)
                    )
                }
                listItems.add(label)
                deviceList.forEach {
                    // rawText is kept as a String because buildThisDeviceLabel takes a String; in
                    // both branches it holds the same value as text.
                    val text: CharSequence
                    val rawText: String
                    // A version is added to the title only above 1, so version 1 shows the bare
                    // name and version 2 passes name and 2 to the format string.
                    if (it.nameVersion > 1) {
                        rawText = appContext.getString(
                            R.string.zm_encrypt_data_identity_with_version_386885,
                            it.name,
                            it.nameVersion
                        )
                        text = rawText
                    } else {
                        rawText = it.name
                        text = rawText
                    }
                    // Marks the row whose id matches the global current device. With no current
                    // device, the safe call compares against null.
                    val finalText = if (it.id == ZMEncryptDataGlobalHandler.getCurrentDevice()?.id) {
                        buildThisDeviceLabel(rawText)
                    } else {
                        text
                    }

                    listItems.add(
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = finalText,
                            itemSubTitle = appContext.getString(
                                R.string.zm_encrypt_data_added_time_subtitle_450267,
                                formatTime(it.addTime)
                            ),
                            itemSubTitle2 = appContext.getString(
                                R.string.zm_encrypt_data_access_time_subtitle_450267,
                                formatTime(it.accessTime)
                            )
                        )
                    )
                }
            } else {
                showAllUpToDateDialog()
            }
        }
        itemsLiveData.value = listItems
    }

    /**
     * MetadataState entry. It turns on page loading, shows the view-devices header with a
     * placeholder, then sends a can-decrypt request for the single id. The request id is stored
     * first so onCanDecrypt can match the answer.
     */
    private fun startFetchKey(id: String) {
        loadingLiveData.value = true
        setNewDeviceItems(emptyList(), true)
        fetchKeyRequestId = SipKbVoicemailCryptoManager.generateRequestId()
        SipKbVoicemailCryptoManager.sendCanDecryptRequest(
            fetchKeyRequestId,
            listOf(id)
        )
    }

    /**
     * InfoState entry. It shows the new-key header, a key label and one row for the given key with
     * its formatted add time; no request is sent.
     */
    private fun showKeyItem(key: EncryptionDeviceInfo) {
        val listItems = arrayListOf<EncryptDataListItem>()
        listItems.addAll(getNewKeyItems(appContext))
        val text = appContext.getString(R.string.zm_encrypt_data_label_key_386885)
        listItems.add(EncryptDataLabelItem(text))
        val btnTitle = appContext.getString(
            R.string.zm_encrypt_data_key_item_title_386885,
            key.name
        )
        listItems.add(
            EncryptDataIdentityItem(
                itemIconRes = key.iconRes,
                itemTitle = btnTitle,
                itemSubTitle = appContext.getString(
                    R.string.zm_encrypt_data_added_time_subtitle_450267,
                    formatTime(key.addTime)
                )
            )
        )
        itemsLiveData.value = listItems
    }

    /**
     * IdentityState entry. It shows the this-device header, the fingerprint when present, and an
     * account section. The label is added when any current identity list is non-empty or an
     * account domain exists. The add helpers then skip entries with empty text, so the label can
     * appear even if every entry is skipped.
     */
    private fun showAccountItems(identity: IdentityAndDevicesBean) {
        val listItems = arrayListOf<EncryptDataListItem>()

        listItems.addAll(getThisDeviceItems(appContext))
        if (!identity.fingerPrint.isNullOrEmpty()) {
            listItems.add(EncryptDataFingerPrintItem(identity.fingerPrint))
        }
        val isDirectNumberValid = !identity.currentPhoneExtensions.isNullOrEmpty()
        val isPhoneNumberValid = !identity.currentPhoneNumbers.isNullOrEmpty()
        val isEmailValid = !identity.currentEmails.isNullOrEmpty()
        val isAccountValid = identity.currentAccountDomain != null
        if (isDirectNumberValid || isPhoneNumberValid || isEmailValid || isAccountValid) {
            listItems.add(
                EncryptDataLabelItem(
                    label = appContext.getString(R.string.zm_encrypt_data_label_account_386885)
                )
            )
            addInboxItems(listItems, identity.currentPhoneExtensions)
            addDirectNumberItems(listItems, identity.currentPhoneNumbers)
            addEmailItems(listItems, identity.currentEmails)
            if (isAccountValid) {
                // The non-null assertion holds because isAccountValid is checked just above.
                addAccountItems(listItems, listOf(identity.currentAccountDomain!!))
            }
        }
        itemsLiveData.value = listItems
    }

    /**
     * ActiveState builder. In loading mode it shows only the activity header and a placeholder.
     * Otherwise it lists active devices with this device first, then current identities under the
     * account label, then a history section of past identities and inactive devices with removal
     * times. Each section label is added only when its section has rows, and the device label is
     * singular for exactly one row.
     */
    private fun buildVoicemailItems(q: IdentityAndDevicesBean, showLoading: Boolean) {
        val listItems = arrayListOf<EncryptDataListItem>()
        listItems.addAll(getActivityItems(appContext))
        if (showLoading) {
            listItems.add(NewDeviceItem())
        } else {
            if (!q.fingerPrint.isNullOrEmpty()) {
                listItems.add(EncryptDataFingerPrintItem(q.fingerPrint))
            }
            val deviceTempList = arrayListOf<EncryptDataIdentityItem>()
            val thisDevice = q.thisDevice
            // This device is listed only while active; an inactive this-device entry appears in no
            // section.
            if (thisDevice != null && thisDevice.isActive) {
                val name = if (thisDevice.nameVersion > 1) {
                    appContext.getString(
                        R.string.zm_encrypt_data_identity_with_version_386885,
                        thisDevice.name,
                        thisDevice.nameVersion
                    )
                } else {
                    thisDevice.name
                }
                deviceTempList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = thisDevice.iconRes,
                        itemTitle = buildThisDeviceLabel(name),
                        itemSubTitle = appContext.getString(
                            R.string.zm_encrypt_data_added_time_subtitle_450267,
                            formatTime(thisDevice.addTime)
                        ),
                        itemSubTitle2 = appContext.getString(
                            R.string.zm_encrypt_data_access_time_subtitle_450267,
                            formatTime(thisDevice.accessTime)
                        ),
                        isChecked = false,
                        id = thisDevice.id
                    )
                )
            }
            // Active other devices join the device section; the later history pass handles the
            // inactive ones.
            q.otherDevices?.forEach {
                if (!it.isActive) {
                    return@forEach
                }
                // type 5 entries are keys
                val name = if (it.type == 5) {
                    appContext.getString(
                        R.string.zm_encrypt_data_key_item_title_386885,
                        it.name
                    )
                } else if (it.nameVersion > 1) {
                    appContext.getString(
                        R.string.zm_encrypt_data_identity_with_version_386885,
                        it.name,
                        it.nameVersion
                    )
                } else {
                    it.name
                }
                deviceTempList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = it.iconRes,
                        itemTitle = name,
                        itemSubTitle = appContext.getString(
                            R.string.zm_encrypt_data_added_time_subtitle_450267,
                            formatTime(it.addTime)
                        ),
                        itemSubTitle2 = appContext.getString(
                            R.string.zm_encrypt_data_access_time_subtitle_450267,
                            formatTime(it.accessTime)
                        ),
                        isChecked = false,
                        id = it.id
                    )
                )
            }
            if (deviceTempList.isNotEmpty()) {
                val label = if (deviceTempList.size == 1) {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_device_386885)
                    )
                } else {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_devices_386885)
                    )
                }
                listItems.add(label)
                listItems.addAll(deviceTempList)
            }
            // Current identities and history are collected into separate lists so their labels can
            // be added only when a list is non-empty.
            val accountTempList = arrayListOf<EncryptDataIdentityItem>()
            val historyList = arrayListOf<EncryptDataIdentityItem>()
            addInboxItems(accountTempList, q.currentPhoneExtensions)
            addDirectNumberItems(accountTempList, q.currentPhoneNumbers)
            addEmailItems(accountTempList, q.currentEmails)
            q.currentAccountDomain?.let {
                addAccountItems(accountTempList, listOf(it))
            }
            addInboxItems(historyList, q.pastPhoneExtensions, true)
            addDirectNumberItems(historyList, q.pastPhoneNumbers, true)
            addEmailItems(historyList, q.pastEmails, true)
            addAccountItems(historyList, q.pastAccountDomain, true)
            // Second pass over otherDevices that keeps only inactive entries. Their rows have no
            // isChecked flag and show only the removal time.
            q.otherDevices?.forEach {
                if (it.isActive) {
                    return@forEach
                }
                val name = if (it.type == 5) {
                    appContext.getString(
                        R.string.zm_encrypt_data_key_item_title_386885,
                        it.name
                    )
                } else if (it.nameVersion > 1) {
                    appContext.getString(
                        R.string.zm_encrypt_data_identity_with_version_386885,
                        it.name,
                        it.nameVersion
                    )
                } else {
                    it.name
                }
                historyList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = it.iconRes,
                        itemTitle = name,
                        itemSubTitle = appContext.getString(
                            R.string.zm_encrypt_data_removed_time_subtitle_386885,
                            formatTime(it.removeTime)
                        ),
                        id = it.id
                    )
                )
            }
            if (accountTempList.isNotEmpty()) {
                listItems.add(
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_account_386885)
                    )
                )
                listItems.addAll(accountTempList)
            }
            if (historyList.isNotEmpty()) {
                listItems.add(
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_history_386885)
                    )
                )
                listItems.addAll(historyList)
            }
        }
        itemsLiveData.value = listItems
    }

    /**
     * Maps a page state to its first action. States that carry data build the list at once; where
     * a state carries a time or timestamp, it is copied into seqNo first so later actions send it.
     * ActiveState, and UpdateAlert coming from REVOKE, fetch fresh identity data instead.
     * MetadataState starts a decrypt check, and SingletonState or any other state only logs.
     */
    private fun applyPageType(type: SecurityVerificationState) {
        when (type) {
            is InfoState -> {
                showKeyItem(type.info)
            }

            is TimedIdentityState -> {
                seqNo = type.timeMillis
                buildNewDeviceItems(type.identityBean, false)
            }

            is BackupState -> {
                seqNo = type.timestamp
                setDeviceItems(type.deviceList, false)
            }

            is UpdateAlertPageState -> {
                // For an alert that came from the REVOKE path, the bean carried in the state is
                // not used; identity and devices are requested again.
                if (type.fromType != UpdateAlertFromType.REVOKE) {
                    seqNo = type.timeMillis
                    updateAllItems(type.identityBean, false)
                } else {
                    requestIdentityAndDevices()
                }
            }

            is ActiveState -> {
                // request identity
                requestIdentityAndDevices()
            }

            is IdentityState -> {
                showAccountItems(type.identityBean)
            }

            is MetadataState -> {
                startFetchKey(type.metadata)
            }

            is RevokeState -> {
                // The state's time becomes seqNo so the revoke or review the user starts from this
                // page sends it.
                seqNo = type.timeMillis
                showDefaultItems()
            }

            else -> {
                ZMLog.e(TAG, "[updatePageType] cannot handle this type.")
            }
        }
    }

    /**
     * Builds the view-devices list for the decrypt check. Key entries (type 5) use the key title;
     * other entries add the version when nameVersion is above 1. When not loading and the list is
     * empty, the crypto manager's listeners are notified with true and the list holds only the
     * header rows.
     */
    private fun setNewDeviceItems(deviceList: List<EncryptionDeviceInfo>, showLoading: Boolean) {
        val listItems = arrayListOf<EncryptDataListItem>()
        listItems.addAll(getViewDevicesItems(appContext))
        if (showLoading) {
            listItems.add(NewDeviceItem())
        } else {
            val deviceTempList = arrayListOf<EncryptDataIdentityItem>()
            deviceList.forEach { deviceInfo ->
                val name = if (deviceInfo.type == 5) {
                    appContext.getString(
                        R.string.zm_encrypt_data_key_item_title_386885,
                        deviceInfo.name
                    )
                } else if (deviceInfo.nameVersion > 1) {
                    appContext.getString(
                        R.string.zm_encrypt_data_identity_with_version_386885,
                        deviceInfo.name,
                        deviceInfo.nameVersion
                    )
                } else {
                    deviceInfo.name
                }
                deviceTempList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = deviceInfo.iconRes,
                        itemTitle = name,
                        itemSubTitle = appContext.getString(
                            R.string.zm_encrypt_data_added_time_subtitle_450267,
                            formatTime(deviceInfo.addTime)
                        ),
                        itemSubTitle2 = appContext.getString(
                            R.string.zm_encrypt_data_access_time_subtitle_450267,
                            formatTime(deviceInfo.accessTime)
                        ),
                        id = deviceInfo.id
                    )
                )
            }
            if (deviceTempList.isNotEmpty()) {
                val label = if (deviceTempList.size == 1) {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_device_386885)
                    )
                } else {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_devices_386885)
                    )
                }
                listItems.add(label)
                listItems.addAll(deviceTempList)
            } else {
                // Only the empty, non-loading case notifies; a populated list does not.
                SipKbVoicemailCryptoManager.notifyListeners(true)
            }
        }
        itemsLiveData.value = listItems
    }

    /**
     * Formats the this-device string with the device name and parses it as HTML. If the parsed
     * text is Spannable and has exactly one underline, that range gets the action text color and
     * the underline is removed from the copy. With no underline, several underlines, or text that
     * is not Spannable, the copy is returned as parsed.
     */
    private fun buildThisDeviceLabel(deviceName: String): CharSequence {
        val label = appContext.getString(R.string.zm_encrypt_data_this_device_450267, deviceName)
        val text = Html.fromHtml(
            label
        ) as CharSequence
        // The span changes are made on a copy, so the parsed text is left unchanged.
        val spanBuilder = SpannableStringBuilder(text)
        // recolor the single underlined part
        if (text is Spannable) {
            val underlineSpans = text.getSpans(0, text.length, UnderlineSpan::class.java)
            if (underlineSpans.size == 1) {
                val span = underlineSpans[0]
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                spanBuilder.setSpan(
                    ForegroundColorSpan(
                        appContext.resources.getColor(R.color.zm_v2_txt_action)
                    ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanBuilder.removeSpan(span)
            }
        }
        return spanBuilder
    }

    /**
     * TimedIdentityState builder. After the revoke header and fingerprint, it splits active
     * devices into new and already-approved groups, and this device always goes in the approved
     * group. Rows carry ids and isChecked so they can be selected. If neither group has rows, it
     * sends revokeDevices with no ids and posts the REVOKE update-alert event, while still
     * publishing the header-only list.
     */
    private fun buildNewDeviceItems(q: IdentityAndDevicesBean, showLoading: Boolean) {
        val listItems = arrayListOf<EncryptDataListItem>()
        listItems.addAll(getRevokeItems(appContext))
        if (showLoading) {
            listItems.add(NewDeviceItem())
        } else {
            if (!q.fingerPrint.isNullOrEmpty()) {
                listItems.add(EncryptDataFingerPrintItem(q.fingerPrint))
            }
            val newDeviceList = arrayListOf<EncryptDataIdentityItem>()
            val approvedDeviceList = arrayListOf<EncryptDataIdentityItem>()
            var valid = false
            val thisDevice = q.thisDevice
            if (thisDevice != null && thisDevice.isActive) {
                val name = if (thisDevice.nameVersion > 1) {
                    appContext.getString(
                        R.string.zm_encrypt_data_identity_with_version_386885,
                        thisDevice.name,
                        thisDevice.nameVersion
                    )
                } else {
                    thisDevice.name
                }
                approvedDeviceList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = thisDevice.iconRes,
                        itemTitle = buildThisDeviceLabel(name),
                        id = thisDevice.id
                    )
                )
            }
            q.otherDevices?.forEach {
                if (!it.isActive) {
                    return@forEach
                }
                val name = if (it.type == 5) {
                    appContext.getString(
                        R.string.zm_encrypt_data_key_item_title_386885,
                        it.name
                    )
                } else if (it.nameVersion > 1) {
                    appContext.getString(
                        R.string.zm_encrypt_data_identity_with_version_386885,
                        it.name,
                        it.nameVersion
                    )
                } else {
                    it.name
                }
                val item = EncryptDataIdentityItem(
                    itemIconRes = it.iconRes,
                    itemTitle = name,
                    isChecked = false,
                    id = it.id
                )
                // isNew alone decides the group; type 5 keys are sorted the same way as devices.
                if (it.isNew) {
                    newDeviceList.add(item)
                } else {
                    approvedDeviceList.add(item)
                }
            }
            if (newDeviceList.isNotEmpty()) {
                valid = true
                val label = if (newDeviceList.size == 1) {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_new_device_386885)
                    )
                } else {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_new_devices_386885)
                    )
                }
                listItems.add(label)
                listItems.addAll(newDeviceList)
            }
            if (approvedDeviceList.isNotEmpty()) {
                valid = true
                val label = if (approvedDeviceList.size == 1) {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_other_device_386885)
                    )
                } else {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_other_devices_386885)
                    )
                }
                listItems.add(label)
                listItems.addAll(approvedDeviceList)
            }
            // no device left to show
            if (!valid) {
                // This runs while the list is being built, so setPageType or an identity response
                // can send a revoke request without any user action.
                revokeDevices(null, false)
                pageEventLiveData.value = ConsumableEvent(
                    UpdateAlertState.FromTypeUpdateAlert(
                        UpdateAlertFromType.REVOKE
                    )
                )
            }
        }
        itemsLiveData.value = listItems
    }

    /**
     * UpdateAlert builder. Only otherDevices entries flagged new are used: active keys (type 5)
     * and active devices each get their own section, and inactive ones go to history. Unreviewed
     * past emails also go to history, unreviewed current emails form the account section, and an
     * unreviewed current account id adds a new-account row. The header is chosen from what
     * changed, then the fingerprint and sections follow. The loading path shows only the header
     * and a placeholder.
     */
    private fun updateAllItems(q: IdentityAndDevicesBean, showLoading: Boolean) {
        val items = arrayListOf<EncryptDataListItem>()
        if (showLoading) {
            addHeaderItems(items)
            items.add(NewDeviceItem())
            itemsLiveData.value = items
        } else {
            // Only the non-loading build records the bean for getVoicemailInfo.
            voicemailInfo = q
            var newDeviceValid = false
            var newKeyValid = false
            var identityTitleValid = false
            var leaveDeviceValid = false

            val newDeviceList = arrayListOf<EncryptDataIdentityItem>()
            val newKeyList = arrayListOf<EncryptDataIdentityItem>()
            val identityList = arrayListOf<EncryptDataIdentityItem>()
            val leaveDeviceList = arrayListOf<EncryptDataIdentityItem>()

            val changedLabelList = arrayListOf<EncryptDataListItem>()
            // Entries not flagged new are skipped entirely, even when active.
            q.otherDevices?.forEach {
                if (!it.isNew) {
                    return@forEach
                }
                if (it.isActive) {
                    if (it.type == 5) {
                        newKeyValid = true
                        newKeyList.add(
                            EncryptDataIdentityItem(
                                itemIconRes = it.iconRes,
                                itemTitle = appContext.getString(
                                    R.string.zm_encrypt_data_key_item_title_386885,
                                    it.name
                                ),
                                itemSubTitle = appContext.getString(
                                    R.string.zm_encrypt_data_added_time_subtitle_450267,
                                    formatTime(it.addTime)
                                ),
                                id = it.id
                            )
                        )
                    } else {
                        newDeviceValid = true
                        val name = if (it.nameVersion > 1) {
                            appContext.getString(
                                R.string.zm_encrypt_data_identity_with_version_386885,
                                it.name,
                                it.nameVersion
                            )
                        } else {
                            it.name
                        }
                        newDeviceList.add(
                            EncryptDataIdentityItem(
                                itemIconRes = it.iconRes,
                                itemTitle = name,
                                id = it.id
                            )
                        )
                    }
                } else {
                    leaveDeviceValid = true
                    val name = if (it.type == 5) {
                        appContext.getString(
                            R.string.zm_encrypt_data_key_item_title_386885,
                            it.name
                        )
                    } else if (it.nameVersion > 1) {
                        appContext.getString(
                            R.string.zm_encrypt_data_identity_with_version_386885,
                            it.name,
                            it.nameVersion
                        )
                    } else {
                        it.name
                    }
                    leaveDeviceList.add(
                        EncryptDataIdentityItem(
                            itemIconRes = it.iconRes,
                            itemTitle = name,
                            itemSubTitle = appContext.getString(
                                R.string.zm_encrypt_data_removed_time_subtitle_386885,
                                formatTime(it.removeTime)
                            ),
                            id = it.id
                        )
                    )
                }
            }

            // Only current emails still marked unreviewed are shown, each with its add time.
            q.currentEmails?.forEach {
                if (!it.unreviewed) {
                    return@forEach
                }
                identityTitleValid = true
                identityList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = it.iconRes,
                        itemTitle = it.email,
                        itemSubTitle = appContext.getString(
                            R.string.zm_encrypt_data_added_time_subtitle_450267,
                            formatTime(it.addTime)
                        )
                    )
                )
            }
            // Unreviewed past emails share the history section with devices and keys that left,
            // and show their removal time.
            q.pastEmails?.forEach {
                if (!it.unreviewed) {
                    return@forEach
                }
                leaveDeviceValid = true
                leaveDeviceList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = it.iconRes,
                        itemTitle = it.email,
                        itemSubTitle = appContext.getString(
                            R.string.zm_encrypt_data_removed_time_subtitle_386885,
                            formatTime(it.removeTime)
                        )
                    )
                )
            }
            var accountValid = false

            // The new-account label and row are added to changedLabelList first, so they appear
            // above every other section.
            val accountValue = q.currentAccountId
            if (accountValue != null && accountValue.unreviewed) {
                accountValid = true
                changedLabelList.add(
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_new_account_450267)
                    )
                )
                changedLabelList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = R.drawable.zm_menu_icon_profile,
                        itemTitle = appContext.getString(R.string.zm_encrypt_data_title_new_account_450267)
                    )
                )
            }

            // Section order after the new-account row: devices, keys, account, history.
            if (newDeviceValid) {
                val label = if (newDeviceList.size == 1) {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_device_386885)
                    )
                } else {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_devices_386885)
                    )
                }
                changedLabelList.add(label)
                changedLabelList.addAll(newDeviceList)
            }
            if (newKeyValid) {
                val label = if (newKeyList.size == 1) {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_key_386885)
                    )
                } else {
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_keys_386885)
                    )
                }
                changedLabelList.add(label)
                changedLabelList.addAll(newKeyList)
            }

            if (identityTitleValid) {
                changedLabelList.add(
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_account_386885)
                    )
                )
                changedLabelList.addAll(identityList)
            }

            if (leaveDeviceValid) {
                changedLabelList.add(
                    EncryptDataLabelItem(
                        label = appContext.getString(R.string.zm_encrypt_data_label_history_386885)
                    )
                )
                changedLabelList.addAll(leaveDeviceList)
            }

            // Header choice: identity and device changes together give the device-key-changed
            // header; an identity change alone gives the identity-changed header. No device
            // change, including nothing changed or only history rows, keeps or rebuilds the header
            // through addHeaderItems. A device change alone picks by kind: for example, one new
            // device and one new key give getNewDeviceAndKeyItems, and a key alone gives
            // getNewKeyItems.
            val deviceChanged = newDeviceValid || newKeyValid
            val identityChanged = accountValid || identityTitleValid
            when {
                identityChanged && deviceChanged -> {
                    items.addAll(getDeviceKeyChangedItems(appContext))
                }

                identityChanged -> {
                    items.addAll(getIdentityChangedItems(appContext))
                }

                !deviceChanged -> {
                    addHeaderItems(items)
                }

                else -> {
                    val newDeviceItems = if (newDeviceValid && newKeyValid) {
                        getNewDeviceAndKeyItems(appContext)
                    } else if (newDeviceValid) {
                        getNewDeviceItems(appContext)
                    } else {
                        getNewKeyItems(appContext)
                    }
                    items.addAll(newDeviceItems)
                }
            }
            if (!q.fingerPrint.isNullOrEmpty()) {
                items.add(EncryptDataFingerPrintItem(q.fingerPrint))
            }
            items.addAll(changedLabelList)
            // True only when devices or keys were added, whatever identity or history rows exist.
            hasItemsLiveData.value = deviceChanged
            itemsLiveData.value = items
        }
    }

    /**
     * Sends identity data to the builder for the current page: UpdateAlert, TimedIdentity or
     * Active. Any other state only logs, so an identity answer that arrives after the page type
     * changed to such a state leaves the list unchanged.
     */
    private fun updateList(identity: IdentityAndDevicesBean, showLoading: Boolean) {
        val type = pageType
        when (type) {
            is UpdateAlertPageState -> updateAllItems(identity, showLoading)
            is TimedIdentityState -> buildNewDeviceItems(identity, showLoading)
            is ActiveState -> buildVoicemailItems(identity, showLoading)
            else -> ZMLog.e(
                TAG,
                "[updateList] something is wrong, this type($type) should not be update."
            )
        }
    }

    /**
     * Handles a failed approve, revoke or review. Code 1002 only posts ErrorState. Code 1001 on a
     * Revoke page dismisses; on other pages the first 1001 reloads the page data and later ones
     * show a failure toast. Other codes show a retry toast up to MAX_RETRY_COUNT times and a
     * failure toast after that. Only the two give-up paths reach sendFinishEventAfterReview at the
     * end.
     */
    private fun handleActionError(error: Int) {
        val type = pageType
        when {
            error == 1002 -> {
                pageEventLiveData.value = ConsumableEvent(UpdateAlertState.ErrorState)
                return
            }
            error == 1001 -> {
                // A Revoke page is dismissed without using the reload counter.
                if (type is RevokeState) {
                    pageEventLiveData.value = ConsumableEvent(UpdateAlertState.DismissState)
                    ZMToast.showToast(
                        R.string.zm_encrypt_data_toast_review_new_device_386885,
                        TOAST_DURATION_SHORT
                    )
                    return
                }
                // reload the page once before giving up
                if (reviewRetryCount < 1) {
                    reviewRetryCount++
                    when (type) {
                        is BackupState -> {
                            requestDevicesToReview()
                        }
                        is TimedIdentityState -> {
                            // A TimedIdentity page is asked to reopen in REVOKE mode instead of
                            // fetching again here. Backup pages resend the backup key, and other
                            // pages request identity again.
                            pageEventLiveData.value = ConsumableEvent(
                                UpdateAlertState.FromTypeUpdateAlert(UpdateAlertFromType.REVOKE)
                            )
                        }
                        else -> {
                            requestIdentityAndDevices()
                        }
                    }
                    ZMToast.showToast(
                        R.string.zm_encrypt_data_toast_review_new_device_386885,
                        TOAST_DURATION_SHORT
                    )
                    return
                } else {
                    // After the one reload is used up, the toast names approval or removal by page
                    // type; states not listed show no toast.
                    val toastStringResId = when {
                        type is UpdateAlertPageState -> {
                            R.string.zm_encrypt_data_toast_unable_approve_386885
                        }
                        type is TimedIdentityState || type is ActiveState || type is RevokeState -> {
                            R.string.zm_encrypt_data_toast_unable_remove_386885
                        }
                        else -> {
                            null
                        }
                    }
                    toastStringResId?.let {
                        ZMToast.showToast(it, TOAST_DURATION_SHORT)
                    }
                }
            }
            else -> {
                // With MAX_RETRY_COUNT at 2, counts 0 and 1 pass the check and become 1 and 2 with
                // a retry toast. No request is resent here, so the user has to act again. The next
                // failure finds 2 and goes to the final toast and finish event.
                if (approveRetryCount < MAX_RETRY_COUNT) {
                    approveRetryCount++
                    val toastStringResId = when {
                        type is UpdateAlertPageState || type is BackupState -> {
                            R.string.zm_encrypt_data_toast_unable_approve_retry_386885
                        }
                        type is TimedIdentityState || type is ActiveState -> {
                            R.string.zm_encrypt_data_toast_unable_remove_retry_386885
                        }
                        else -> {
                            null
                        }
                    }
                    toastStringResId?.let {
                        ZMToast.showToast(it, TOAST_DURATION_SHORT)
                    }
                    return
                } else {
                    val toastStringResId = when {
                        type is UpdateAlertPageState || type is BackupState -> {
                            R.string.zm_encrypt_data_toast_unable_approve_386885
                        }
                        type is TimedIdentityState || type is ActiveState -> {
                            R.string.zm_encrypt_data_toast_unable_remove_386885
                        }
                        else -> {
                            null
                        }
                    }
                    toastStringResId?.let {
                        ZMToast.showToast(it, TOAST_DURATION_SHORT)
                    }
                }
            }
        }
        // Reached only when the retries or the reload are used up.
        sendFinishEventAfterReview()
    }

    /**
     * Backup pages only. It shows the loading placeholder, then sends the backup key under a new
     * request id; the answer arrives in OnGetDevicesToReviewForBackupKey.
     */
    private fun requestDevicesToReview() {
        val type = pageType
        if (type !is BackupState) {
            ZMLog.e(TAG, "[getDevicesToReviewForBackupKey] current page type is not PageType.Share.")
            return
        }
        loadingLiveData.value = true
        // for loading state
        setDeviceItems(emptyList(), true)
        // The new id replaces the old one before sending, so a late answer to an earlier request
        // no longer matches.
        reviewRequestId = KbServiceHelper.newRequestId()
        KbServiceHelper.setBackupKey(reviewRequestId, type.backupKey)
    }

    /**
     * Shows the placeholder by passing an empty identity to updateList, which only has an effect
     * on the pages updateList supports, then sends the confirm request under a new id.
     */
    private fun requestIdentityAndDevices() {
        loadingLiveData.value = true
        // for loading state
        updateList(DeviceProtoMapper.getEmptyIdentity(), true)
        identityRequestId = KbServiceHelper.newRequestId()
        KbServiceHelper.confirmRequest(identityRequestId)
    }

    /**
     * Uses dialogLiveData, unlike showAllUpToDateDialog, which posts a page event.
     */
    private fun showUnableInputKeyDialog() {
        val title = appContext.getString(R.string.zm_encrypt_data_unable_input_key_386885)
        val message = appContext.getString(R.string.zm_encrypt_data_try_again_later_386885)
        dialogLiveData.value = ConsumableEvent(Pair(title, message))
    }

    /**
     * Posted as a page alert with a title and prompt, so observers of pageEvent show it.
     */
    private fun showAllUpToDateDialog() {
        val title = appContext.getString(R.string.zm_encrypt_data_all_up_to_date_title_386885)
        val message = appContext.getString(R.string.zm_encrypt_data_all_up_to_date_prompt_386885)
        pageEventLiveData.value = ConsumableEvent(UpdateAlertState.TitlePromptUpdateAlert(title, message))
    }

    /**
     * Sends the global finish event for the page: Active pages finish the activity flow, and
     * UpdateAlert and TimedIdentity pages finish review. A Revoke page posts a dismiss first and
     * then picks the event from its fromType; any other fromType returns after the dismiss with no
     * event. Other page types log and send nothing.
     */
    private fun sendFinishEventAfterReview() {
        val type = pageType
        val event = when {
            type is RevokeState -> {
                pageEventLiveData.value = ConsumableEvent(UpdateAlertState.DismissState)
                when {
                    type.fromType == DataLostFromType.REVIEW -> {
                        GlobalFinishEventType.FINISH_REVIEW
                    }
                    type.fromType == DataLostFromType.ACTIVITY -> {
                        GlobalFinishEventType.FINISH_ACTIVITY
                    }
                    else -> {
                        // This return leaves the whole function, so no finish event is sent.
                        return
                    }
                }
            }
            type is ActiveState -> {
                GlobalFinishEventType.FINISH_ACTIVITY
            }
            type is UpdateAlertPageState || type is TimedIdentityState -> {
                GlobalFinishEventType.FINISH_REVIEW
            }
            else -> {
                ZMLog.e(TAG, "[sendFinishEventAfterReview] call in a unsupported page")
                return
            }
        }
        ZMEncryptDataGlobalHandler.sendFinishEvent(event)
    }


    // UI interaction

    fun approveFromBackupKey() {
        // Only Backup pages approve. The request carries the state's backup key and the current
        // seqNo, and OnApproveFromBackupKey handles its answer.
        val type = pageType
        if (type !is BackupState) {
            ZMLog.e(TAG, "[approveFromBackupKey] current page type is not PageType.Share.")
            return
        }
        actionLoadingLiveData.value = true
        approveRequestId = KbServiceHelper.newRequestId()
        KbServiceHelper.setBackupKeyWithOptions(approveRequestId, type.backupKey, seqNo, null, false)
    }

    /**
     * UI entry point. The state must be stored before applyPageType runs, because the builders and
     * later callbacks read pageType to choose headers, toasts and finish events.
     */
    fun setPageType(type: SecurityVerificationState) {
        pageType = type
        applyPageType(type)
    }

    val dialog: LiveData<ConsumableEvent<Pair<String, String>>> get() = dialogLiveData

    /**
     * Sends the selected ids, or null as buildNewDeviceItems does, with the current seqNo through
     * startRequest. OnReviewIdentityAndDevices handles the answer.
     */
    fun revokeDevices(indexes: List<String>?, select: Boolean = false) {
        actionLoadingLiveData.value = true
        revokeRequestId = KbServiceHelper.newRequestId()
        KbServiceHelper.startRequest(revokeRequestId, seqNo, indexes, select)
    }

    /**
     * The top bar's revoke action: the page event asks the fragment to open the data-lost
     * confirmation for the selected devices, which then revokes or reviews them.
     */
    fun setNewDeviceItemsExt(selectedNames: List<String>) {
        pageEventLiveData.value = ConsumableEvent(UpdateAlertState.NoneState)
    }

    /**
     * Same shape as revokeDevices but sends queryRequest under removeRequestId; OnRevokeDevice
     * handles the answer.
     */
    fun reviewDevices(indexes: List<String>?, select: Boolean = false) {
        actionLoadingLiveData.value = true
        removeRequestId = KbServiceHelper.newRequestId()
        KbServiceHelper.queryRequest(removeRequestId, seqNo, indexes, select)
    }

    /**
     * Null until updateAllItems has built a non-loading list.
     */
    fun getVoicemailInfo(): IdentityAndDevicesBean? {
        return voicemailInfo
    }

    val loading: LiveData<Boolean> get() = loadingLiveData

    val hasItems: LiveData<Boolean> get() = hasItemsLiveData

    val items: LiveData<ArrayList<EncryptDataListItem>> get() = itemsLiveData

    val pageEvent: LiveData<ConsumableEvent<UpdateAlertState>> get() = pageEventLiveData

    /**
     * The callbacks read this too, so their toasts and events follow the state that is current
     * when the answer arrives.
     */
    fun getPageType(): SecurityVerificationState {
        return pageType
    }

    val actionLoading: LiveData<Boolean> get() = actionLoadingLiveData

    /**
     * The value the next approve, revoke or review request would send.
     */
    fun getSeqNo(): Long {
        return seqNo
    }

    /**
     * Shows the action spinner and sends rejectRequest under a new listRequestId.
     * OnProvisionFirstDevice is the callback that matches this id and clears the spinner.
     */
    fun refreshList() {
        actionLoadingLiveData.value = true
        listRequestId = KbServiceHelper.newRequestId()
        KbServiceHelper.rejectRequest(listRequestId)
    }

    /**
     * Unregisters from both singletons. The listeners are inner objects that reference this view
     * model, so the singletons would otherwise keep it reachable.
     */
    override fun onCleared() {
        IZmKbServiceSinkUI.getInstance().removeListener(serviceListener)
        IZmKbVoicemailHandler.getInstance().removeListener(voicemailListener)
    }

    companion object {
        private const val TAG = "PBXEncryptVoicemailConfirmViewModel"

        /**
         * Passed to ZMToast as its duration argument.
         */
        private const val TOAST_DURATION_SHORT = 1
        /**
         * Allows two retries; the third failure gives up, in both handleActionError and
         * OnProvisionFirstDevice.
         */
        private const val MAX_RETRY_COUNT = 2
    }
}
