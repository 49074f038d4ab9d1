/*
 * Shows a dialog that lets the user share a call-history entry as a chat text to chosen
 * recipients. The call bean and an optional single buddy arrive through arguments set by start or
 * startFromManager. onCreate reads the call and may preselect the owner's buddy; onViewCreated
 * binds views, fills the header and message, and registers the presence listener that
 * onDestroyView removes. Tapping the share-with row opens PBXVoicemailForwardSelectFragment with
 * request code 1000, and onActivityResult replaces recipientList with the returned selection.
 * shareCall then sends the text to each recipient and closes through dismissFragment, which picks
 * the close path for tablet or phone.
 */
package us.zoom.proguard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.sip.server.CmmSIPCallHistoryItemBean
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.view.AvatarView
import com.belrozo.videobox.view.PresenceStateView
import com.belrozo.videobox.view.sip.voicemail.forward.PBXVoicemailForwardSelectFragment
import us.zoom.videomeetings.R

class PbxShareCallForwardFragment : ZMDialogFragment(), View.OnClickListener {

    /**
     * Call being shared; read in onCreate, and when absent the fragment closes at once.
     */
    private var callHistoryItem: CmmSIPCallHistoryItemBean? = null
    /**
     * Jid of the buddy found by the call's owner number; used only to preselect a recipient in
     * onCreate.
     */
    private var recipientJid: String? = null

    /**
     * Current selection; null and empty both count as no recipients, and updateSelectedCount then
     * disables the share button.
     */
    private var recipientList: ArrayList<PBXVoicemailForwardRecipient>? = null

    private var cancelButton: Button? = null
    private var shareButton: Button? = null
    private var avatarView: AvatarView? = null
    private var presenceView: PresenceStateView? = null
    private var userNameView: TextView? = null
    private var recordDetailView: TextView? = null
    private var selectedNumView: TextView? = null
    /**
     * Assigned in onViewCreated before updateCallInfo writes the message into it.
     */
    private lateinit var etShareContent: EditText
    private var shareWithClickView: View? = null

    /**
     * Registered in onViewCreated and removed in onDestroyView, so presence updates only reach a
     * live view.
     */
    private val buddyListener = object : SimpleZoomMessengerUIListener() {
        // Only a presence change of the shown recipient rebinds the header presence.
        override fun Indicate_BuddyPresenceChanged(buddyJid: String?) {
            super.Indicate_BuddyPresenceChanged(buddyJid)

            // The jid comes from the single buddy in the arguments, so presence changes of
            // recipients picked later in the selector are ignored.
            val shownJid = (arguments?.getSerializable("args_share_recipient_list") as? ZmBuddyMetaInfo)?.jid
            if (buddyJid == null || buddyJid != shownJid) return
            // If the messenger or the buddy is not found, the update is dropped and the last shown
            // state stays.
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
            val item = zoomMessenger.getBuddyWithJID(buddyJid) ?: return
            ZmBuddyMetaInfo.fromZoomBuddy(item).let { presenceInfo ->
                bindPresence(presenceInfo)
            }
        }
    }

    /**
     * Closes this fragment; when embedded in a container, pops the embedded back stack first if possible.
     */
    private fun dismissFragment() {
        if (DeviceUtils.isTablet(context)) {
            // in this mode the fragment may be embedded in a ContainerDialogFragment
            val parentFragment = parentFragment
            if (parentFragment is ContainerDialogFragment) {
                // check if embed fragment manager can pop back stack.
                val containerFragmentManager =
                    getFragmentManagerByType(1)
                if (containerFragmentManager != null && containerFragmentManager.backStackEntryCount > 0) {
                    // embed fragment manager can pop back stack, so pop it.
                    containerFragmentManager.popBackStack()
                } else {
                    // otherwise close the outer container
                    parentFragment.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }
    
    /**
     * Returns without touching views when there is no context or no call, so the header stays as
     * inflated.
     */
    private fun updateCallInfo() {
        val context = context ?: run {
            return
        }
        val info = callHistoryItem ?: run {
            return
        }
        
        val recipientInfo: ZmBuddyMetaInfo? = arguments?.getSerializable("args_share_recipient_list")  as? ZmBuddyMetaInfo
        // With a buddy argument, avatar and presence come from it; without one, setAvatarRes is
        // called with 0 and presence is hidden.
        if(recipientInfo != null) {
            avatarView?.setAvatar(ZmChatUIHelper.createAvatarModel(recipientInfo))
            bindPresence(recipientInfo)
        } else {
            avatarView?.setAvatarRes(0, true)
            bindPresence(null)
        }

        // Falls back to the phone number when the display name is null or empty; e.g. name "" and
        // number "1001" shows "1001".
        userNameView?.text = callHistoryItem?.displayName?.takeIf { !it.isNullOrEmpty() } ?:callHistoryItem?.displayPhoneNumber
        // createTime is scaled by 1000 before formatting; e.g. 60 becomes 60000.
        recordDetailView?.text = TimeFormatUtils.formatDateTimeWithYear(context, info.createTime * 1000)
        
        // Prefilled from a string resource with the call's phone number; the user can edit it, and
        // shareCall sends whatever text it holds then.
        etShareContent.setText(getString(R.string.zm_pbx_share_call_forward_content_332610,callHistoryItem?.displayPhoneNumber))
    }


    private fun shareCall() {
        if (!recipientList.isNullOrEmpty()) {
            // setShareEnabled(true) disables the share button and the selector row.
            setShareEnabled(true)
            recipientList?.forEach {
                // One sendText per recipient with the same text; when getZoomMessenger2 returns
                // null, that send is skipped without notice.
                ZoomMessengerProvider.getZoomMessenger2()?.sendText(
                    null, it.jid,
                    etShareContent.text, false, null, null, false, null
                )
            }
        }
        // The success message and dismiss run in every case, including when no recipient was
        // selected.
        CmmSIPCallManager.getInstance().showSuccessMessage(getString(R.string.zm_pbx_share_call_forward_result_332610))

        dismissFragment()
    }

    private fun updateSelectedCount() {
        // A null list counts as zero.
        val selectedNum = recipientList?.size ?: 0
        if (selectedNum == 0) {
            shareButton?.isEnabled = false
            selectedNumView?.text = getText(R.string.zm_pbx_voicemail_forward_none_330349)
        } else {
            shareButton?.isEnabled = true
            selectedNumView?.text = selectedNum.toString()
        }
    }

    private fun bindPresence(presenceInfo: ZmBuddyMetaInfo?) {
        if (presenceInfo == null) {
            presenceView?.visibility = View.GONE
        } else {
            presenceView?.visibility = View.VISIBLE
            presenceView?.setState(presenceInfo)
            presenceView?.refresh()
        }
    }

    /**
     * Inverted: true disables both controls and false enables them.
     */
    private fun setShareEnabled(enabled: Boolean) {
        shareButton?.isEnabled = !enabled
        shareWithClickView?.isEnabled = !enabled
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled selection leaves the previous recipientList untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1000 -> {
                // Replaces the selection entirely; a missing extra sets it to null, which
                // updateSelectedCount treats as none.
                val list = data?.getParcelableArrayListExtra<PBXVoicemailForwardRecipient>("args_share_recipient_list")
                recipientList = list
                updateSelectedCount()
            }

            else -> {}
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btnCancel -> {
                dismissFragment()
            }
            R.id.btnShare -> {
                shareCall()
            }
            R.id.shareWithClickView -> {
                // On tablets the selector opens as a dialog on the parent fragment with
                // resultTargetId, and nothing opens without a parent. On phones it starts as an
                // activity from this fragment. Both pass the current selection and request code
                // 1000, which onActivityResult expects.
                if (DeviceUtils.isTablet(context)) {
                    val parent = parentFragment ?: return
                    PBXVoicemailForwardSelectFragment.showAsDialog(
                        parent,
                        "arg_share_call",
                        resultTargetId,
                        recipientList,
                        1000
                    )
                } else {
                    PBXVoicemailForwardSelectFragment.showAsActivity(
                        this,
                        "arg_share_call",
                        recipientList,
                        1000
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Reads the bean that start or startFromManager stored under this key; without it the
        // fragment dismisses and skips the rest of setup.
        callHistoryItem = arguments?.getSerializable("arg_share_call_bean") as CmmSIPCallHistoryItemBean?
        if (callHistoryItem == null) {
            dismissFragment()
            return
        }

        val bean = BuddyDataManager.getInstance().getBuddyMetaInfoByNumber(callHistoryItem?.ownerPhoneNumber)
        this.recipientJid = bean?.jid
        // For inbound calls the to-extension is checked, for outbound ones the from-extension.
        val extensionID = if (callHistoryItem?.isInBound!!) callHistoryItem?.toExtensionID else callHistoryItem?.fromExtensionID
        // Counts as multiple extensions when that extension is non-empty and differs from the
        // owner's extension.
        val isMultipleExtensions = !StringUtils.isEmptyOrNull(extensionID) && extensionID != callHistoryItem?.ownerExtensionID
        // Only inbound SLA-type calls of that kind with a known owner jid preselect that buddy as
        // the sole recipient; otherwise recipientList stays null until the selector returns.
        if(isMultipleExtensions && callHistoryItem?.isInBound!! && callHistoryItem?.isSLAType!!) {
            if(this.recipientJid != null) {
                recipientList = arrayListOf(PBXVoicemailForwardRecipient(this.recipientJid!!, 0))
            }
        }


        postResultKey(resultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.zm_fragment_pbx_share_call_forward, container, false)
    
    override fun onDestroyView() {
        super.onDestroyView()
        
        // Pairs with addListener in onViewCreated.
        ZoomMessengerUIListenerMgr.getInstance().removeListener(buddyListener)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelButton = view.findViewById<Button>(R.id.btnCancel).also {
            it.setOnClickListener(this)
        }
        shareButton = view.findViewById<Button>(R.id.btnShare).also {
            it.setOnClickListener(this)
        }
        shareWithClickView = view.findViewById<View>(R.id.shareWithClickView).also {
            it.setOnClickListener(this)
        }
        avatarView = view.findViewById(R.id.avatarView)
        presenceView = view.findViewById(R.id.imgPresence)
        userNameView = view.findViewById(R.id.userName)
        recordDetailView = view.findViewById(R.id.recordDetail)
        selectedNumView = view.findViewById(R.id.selectedNum)
        etShareContent = view.findViewById(R.id.shareContent)
        
        // Runs after etShareContent is assigned, since updateCallInfo writes into that lateinit
        // field.
        updateCallInfo()
        updateSelectedCount()
        ZoomMessengerUIListenerMgr.getInstance().addListener(buddyListener)
    }
    
    companion object {
        private const val TAG = "PBXShareCallForwardFragment"

        @JvmStatic
        fun start(fragment: Fragment, callBean: CmmSIPCallHistoryItemBean?, recipient: ZmBuddyMetaInfo?) {
            // A null call bean shows nothing. Both starters store the call and the optional buddy
            // under the keys that onCreate and updateCallInfo read. start opens a SimpleActivity.
            if (callBean == null) {
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("arg_share_call_bean", callBean)
            bundle.putSerializable("args_share_recipient_list", recipient)
            SimpleActivity.show(
                fragment, PbxShareCallForwardFragment::class.java.name,
                bundle, 0
            )
        }

        @JvmStatic
        fun startFromManager(manager: FragmentManager?, callBean: CmmSIPCallHistoryItemBean?, recipient: ZmBuddyMetaInfo?) {
            if (callBean == null) {
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("arg_share_call_bean", callBean)
            bundle.putSerializable("args_share_recipient_list", recipient)
            // Opens inside a ContainerDialogFragment, the parent type that dismissFragment checks
            // for on tablets.
            ContainerDialogFragment.show(
                manager,
                PbxShareCallForwardFragment::class.java.name, bundle
            )
        }
    }
}
