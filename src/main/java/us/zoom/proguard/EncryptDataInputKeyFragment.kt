/*
 * Lets the user type a backup key and sends it to the key-backup service, then chooses the next
 * screen from the asynchronous reply. When the view is created, refreshIdentity requests the
 * identity and device list under a new id, and OnGetIdentityAndDevices fills the list through
 * showKeyList. Next calls submitBackupKey, which stores a new requestId;
 * OnGetDevicesToReviewForBackupKey acts only on a reply carrying that id. That reply leads to an
 * all-up-to-date alert, the confirm screen, a toast, or an "unable" alert. The sink listener and
 * the global-finish listener are added in onViewCreated and removed in onDestroyView.
 */
package us.zoom.proguard

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.IZmKbServiceSinkUI
import com.belrozo.videobox.view.sip.voicemail.encryption.BackupKeyEditText
import com.belrozo.videobox.view.sip.voicemail.encryption.GlobalFinishEventType
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataAdapter
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler
import us.zoom.core.helper.ZMLog
import us.zoom.videomeetings.R

class EncryptDataInputKeyFragment : ZMDialogFragment(), View.OnClickListener,
    ZMEncryptDataGlobalHandler.GlobalFinishListener {

    companion object {
        /**
         * Prefix for the error lines logged by both sink callbacks.
         */
        private const val TAG = "PBXEncryptVoicemailInputKeyFragment"

        /**
         * Every opener returns without doing anything when the app is not web-signed-on.
         */
        fun open(fragment: Fragment) {
            if(!ZmPTApp.getInstance().loginApp.isWebSignedOn()) {
                return
            }
            SimpleActivity.show(
                fragment,
                EncryptDataInputKeyFragment::class.java.name, null, 0
            )
        }

        fun open(fragmentManager: FragmentManager?) {
            if(!ZmPTApp.getInstance().loginApp.isWebSignedOn()) {
                return
            }
            ContainerDialogFragment.show(
                fragmentManager,
                EncryptDataInputKeyFragment::class.java.name, null
            )
        }

        /**
         * Pushes the screen into an enclosing ContainerDialogFragment if there is one; otherwise,
         * if the caller is a ZMDialogFragment, it opens the screen through that fragment's manager
         * of type 2. Any other caller gets nothing.
         */
        fun openFromParent(fragment: Fragment) {
            if(!ZmPTApp.getInstance().loginApp.isWebSignedOn()) {
                return
            }
            val parentFragment = fragment.parentFragment
            if (parentFragment is ContainerDialogFragment) {
                parentFragment.addFragment(EncryptDataInputKeyFragment())
            } else if (fragment is ZMDialogFragment) {
                open(fragment.getFragmentManagerByType(2))
            }
        }
    }

    /**
     * Nullable view references assigned in onViewCreated; they are used through safe calls, so the
     * helpers quietly do nothing without a view.
     */
    private var cancelButton: Button? = null
    private var nextButton: Button? = null
    private var loadingIcon: ImageView? = null
    private var keyInput: BackupKeyEditText? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned in onViewCreated before refreshIdentity runs, so showKeyList finds it initialized.
     */
    private lateinit var adapter: ZMEncryptDataAdapter

    private var loading = false
    /**
     * Ids of the latest key submission and the latest identity request; each callback compares its
     * reqId with one of these and drops replies to older or unrelated requests.
     */
    private var requestId = ""
    private var identityId = ""
    /**
     * Kept so the review reply can place the submitted key into BackupState.
     */
    private var backupKey = ""

    /**
     * A fresh id replaces the old one, so a late reply to an earlier identity request no longer
     * matches.
     */
    private fun refreshIdentity() {
        identityId = KbServiceHelper.newRequestId()
        KbServiceHelper.confirmRequest(identityId)
    }

    /**
     * Held in a field so the same instance can be passed to removeListener in onDestroyView.
     */
    private val sinkListener = object : IZmKbServiceSinkUI.SimpleListener() {

        override fun OnGetDevicesToReviewForBackupKey(reqId:String?, proto: PTAppProtos.ZmDevicesToReviewForBackupKeyErrorOrResultProto) {
            if (reqId != requestId) {
                return
            }
            // Three outcomes: a result with data, an error description, or neither; the last gets
            // the same alert as most errors.
            if (proto.isResult && proto.hasResult()) {
                val result = proto.result
                val devicesToReview = DeviceProtoMapper.toDevicesToReviewBean(result)
                val deviceToApproveValue = devicesToReview.deviceToApprove
                // A null or empty approval list means nothing needs review, so the user sees the
                // all-up-to-date alert instead of the confirm screen.
                if (deviceToApproveValue.isNullOrEmpty()) {
                    val title =
                        getString(R.string.zm_encrypt_data_all_up_to_date_title_386885)
                    val prompt =
                        getString(R.string.zm_encrypt_data_all_up_to_date_prompt_386885)
                    // On tablets the fragment finishes first and then shows the alert; on phones
                    // the alert activity starts first and then the fragment finishes. The
                    // device-review branch below uses the same ordering.
                    if (DeviceUtils.isTablet()) {
                        finishFragment(false)
                        EncryptDataAlertFragment.showFromFragment(
                            this@EncryptDataInputKeyFragment,
                            title,
                            prompt
                        )
                    } else {
                        EncryptDataAlertFragment.startInSimpleActivity(this@EncryptDataInputKeyFragment, title, prompt)
                        finishFragment(false)
                    }
                } else {
                    // Carries the key, the sequence number and the devices to approve to the
                    // confirm screen.
                    val state =  SecurityVerificationState.BackupState(
                        backupKey,
                        devicesToReview.seqno,
                        devicesToReview.deviceToApprove
                    )
                    if (DeviceUtils.isTablet(context)) {
                        finishFragment(false)
                        ZMEncryptDataConfirmFragment.startInParent(this@EncryptDataInputKeyFragment, state)
                    } else {
                        ZMEncryptDataConfirmFragment.start(this@EncryptDataInputKeyFragment, state)
                        finishFragment(false)
                    }
                }
            } else if (proto.hasErrorDesc()) {
                ZMLog.e(
                    TAG,
                    "[OnGetDevicesToReviewForBackupKey] error, code: ${proto.errorDesc.errorCode}, msg: ${proto.errorDesc.errorMsg}"
                )
                // For error code 20002, only a short toast is shown and the fragment stays open,
                // so the user can edit the key and try again. Any other error code closes the
                // screen with the "unable" alert.
                if (proto.errorDesc.errorCode == 20002) {
                    ZMToast.showToast(
                        getString(R.string.zm_encrypt_data_toast_incorrect_key_386885),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    showUnableToInputKey()
                }
            } else {
                showUnableToInputKey()
            }
            // Runs for every reply whose id matched, and turns input and the Next button back on.
            setLoading(false)
        }

        override fun OnGetIdentityAndDevices(reqId:String?, proto: PTAppProtos.ZmIdentityAndDevicesErrorOrResultProto) {
            // Matched against identityId, not requestId, because this callback answers the
            // identity request.
            if (reqId != identityId) {
                return
            }
            if (proto.isResult && proto.hasResult()) {
                val result = proto.result
                val identityAndDevices = DeviceProtoMapper.toIdentityAndDevices(result)
                showKeyList(identityAndDevices)
            } else if (proto.hasErrorDesc()) {
                // Errors are only logged, so the key list stays as it was.
                ZMLog.e(
                    TAG,
                    "[OnGetIdentityAndDevices] error, code: ${proto.errorDesc.errorCode}, msg: ${proto.errorDesc.errorMsg}"
                )
            }
        }
    }

    /**
     * Returns silently when there is no context or either device field is null. Example: this
     * device has accessTime 1000, and another device has type 5, isNew true and accessTime 900, so
     * it is listed. With accessTime 1000 it would not be, because the comparison is strict. Both
     * timestamps are multiplied by 1000 before formatting.
     */
    private fun showKeyList(identityAndDevices: IdentityAndDevicesBean) {
        val context = this.context ?: return
        val keyList = ArrayList<EncryptDataListItem>()
        val otherDevices = identityAndDevices.otherDevices ?: return
        val thisDevice = identityAndDevices.thisDevice ?: return
        val accessTime = thisDevice.accessTime
        for (device in otherDevices) {
            // Only unreviewed keys of type 5 last accessed before this device are listed
            if (device.type == 5 && device.isNew && device.accessTime < accessTime) {
                val subtitle1 = context.getString(
                    R.string.zm_encrypt_data_added_time_subtitle_450267,
                    TimeFormatUtils.formatDateAndTimeWithToday(
                        context,
                        device.addTime * 1000
                    )
                )
                val subtitle2 = context.getString(
                    R.string.zm_encrypt_data_access_time_subtitle_450267,
                    TimeFormatUtils.formatDateAndTimeWithToday(
                        context,
                        device.accessTime * 1000
                    )
                )
                keyList.add(
                    EncryptDataIdentityItem(
                        itemIconRes = device.iconRes,
                        itemTitle = context.getString(
                            R.string.zm_encrypt_data_key_item_title_386885,
                            device.name
                        ),
                        itemSubTitle = subtitle1,
                        itemSubTitle2 = subtitle2,
                        id = device.id
                    )
                )
            }
        }
        // The header label goes in at index 0 only when something matched; with no matches, the
        // adapter is not touched.
        if (keyList.isNotEmpty()) {
            keyList.add(
                0,
                EncryptDataLabelItem(
                    label = context.getString(R.string.zm_encrypt_data_label_key_386885)
                )
            )
            adapter.setData(keyList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * While loading, the key field is disabled, and Next becomes INVISIBLE, which keeps its layout
     * space while the spinner shows.
     */
    private fun setLoading(loading: Boolean) {
        this.loading = loading
        keyInput?.editTextEnable = !loading
        if (loading) {
            nextButton?.visibility = View.INVISIBLE
            showLoading()
        } else {
            nextButton?.visibility = View.VISIBLE
            hideLoading()
        }
    }

    /**
     * The spinner animates only if its drawable implements Animatable; otherwise it is just made
     * visible.
     */
    private fun showLoading() {
        loadingIcon?.visibility = View.VISIBLE
        val drawable = loadingIcon?.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        }
    }

    /**
     * GONE removes the spinner from layout, unlike the INVISIBLE used for Next.
     */
    private fun hideLoading() {
        loadingIcon?.visibility = View.GONE
        val drawable = loadingIcon?.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).stop()
        }
    }

    /**
     * Uses the same finish-then-alert order on tablets and alert-then-finish order on phones as
     * the all-up-to-date path.
     */
    private fun showUnableToInputKey() {
        val title =
            getString(R.string.zm_encrypt_data_unable_input_key_386885)
        val prompt = getString(R.string.zm_encrypt_data_try_again_later_386885)
        if (DeviceUtils.isTablet()) {
            finishFragment(false)
            EncryptDataAlertFragment.showFromFragment(this@EncryptDataInputKeyFragment, title, prompt)
        } else {
            EncryptDataAlertFragment.startInSimpleActivity(this@EncryptDataInputKeyFragment, title, prompt)
            finishFragment(false)
        }
    }

    override fun onGlobalFinish(eventType: GlobalFinishEventType) {
        if (eventType == GlobalFinishEventType.FINISH_ALL) {
            finishFragment(false)
        }
    }

    /**
     * The new requestId is stored before the service call, so the reply to this submission passes
     * the id check. Any earlier pending submission is then ignored.
     */
    private fun submitBackupKey(key: String) {
        setLoading(true)
        this.requestId = KbServiceHelper.newRequestId()
        this.backupKey = key
        KbServiceHelper.setBackupKey(requestId, key)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                finishFragment(true)
            }
            R.id.btnNext -> {
                // With no input view, an empty string is submitted.
                val key = keyInput?.allString ?: ""
                submitBackupKey(key)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_encrypt_data_input_key, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes both listeners added in onViewCreated.
        IZmKbServiceSinkUI.getInstance().removeListener(sinkListener)
        ZMEncryptDataGlobalHandler.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context, nothing is bound and no listener is registered.
        val context: Context = this.context ?: return
        cancelButton = view.findViewById<Button>(R.id.btnCancel).apply {
            setOnClickListener(this@EncryptDataInputKeyFragment)
        }
        nextButton = view.findViewById<Button>(R.id.btnNext).apply {
            setOnClickListener(this@EncryptDataInputKeyFragment)
        }
        loadingIcon = view.findViewById(R.id.ivInputLoading)
        keyInput = view.findViewById<BackupKeyEditText>(R.id.etBackupKey).apply {
            // Next is enabled or disabled from the flag the edit text reports on each change.
            textChangeListener = object : BackupKeyEditText.TextChangeListener {
                override fun onTextChanged2(text: String, enable: Boolean) {
                    nextButton?.isEnabled = enable
                }
            }
        }
        view.findViewById<TextView>(R.id.prompt).text = (
                getString(
                R.string.zm_encrypt_data_input_backup_key_prompt_386885,
                ZMEncryptDataGlobalHandler.getAccountName()
            ))

        recyclerView = view.findViewById(R.id.rvInputListView)
        // The adapter must exist before refreshIdentity, because the identity reply calls
        // showKeyList, which uses it.
        val encryptDataAdapter = ZMEncryptDataAdapter(context)
        adapter = encryptDataAdapter
        recyclerView?.adapter = encryptDataAdapter
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView?.layoutManager = layoutManager

        refreshIdentity()

        IZmKbServiceSinkUI.getInstance().addListener(sinkListener)
        ZMEncryptDataGlobalHandler.addListener(this)

        // The sign-on check runs again after setup; if it fails, the screen closes without the
        // cancel flag.
        if (!ZmPTApp.getInstance().loginApp.isWebSignedOn()) {
            finishFragment(false)
        }
    }
}
