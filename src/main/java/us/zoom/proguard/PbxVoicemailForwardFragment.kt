/*
 * Screen for forwarding one voicemail to chosen recipients, hosted either in a simple activity or
 * inside a container dialog. onCreate reads the voicemail id and item, and onViewCreated binds the
 * views and fills in the header. Tapping "share with" opens a selection screen whose result comes
 * back through onActivityResult into selectedRecipients. Share builds a recipient proto list and
 * hands it to SipBlockManager. The public showShareError re-enables the controls and can prune
 * recipients lacking permission, and close dismisses the screen the same way Cancel does.
 */
package us.zoom.proguard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.server.SipBlockManager
import com.belrozo.videobox.sip.server.CmmSIPVoiceMailItem
import com.belrozo.videobox.view.AvatarView
import com.belrozo.videobox.view.PresenceStateView
import com.belrozo.videobox.view.sip.voicemail.forward.PBXVoicemailForwardSelectFragment
import java.util.ArrayList
import us.zoom.core.helper.ZMLog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.widget.view.ZMCheckedTextView
import us.zoom.videomeetings.R

class PbxVoicemailForwardFragment : ZMDialogFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "PBXVoicemailForwardFragment"

        /**
         * Ties the recipient selection screen's result back to onActivityResult, on both the
         * tablet and the phone path.
         */
        private const val REQUEST_CODE_RECIPIENTS_SELECT = 1000


        @JvmStatic
        fun launch(fragment: Fragment, voicemailId: String?, contact: ZmBuddyMetaInfo?) {
            // Only this overload refuses a null or empty id; the FragmentManager overload passes
            // it through, and onCreate then closes the screen.
            if (voicemailId.isNullOrEmpty()) {
                return
            }
            val args = Bundle().apply {
                putString("arg_voicemail_id", voicemailId)
                putSerializable("arg_voicemail_from_contact", contact)
            }
            SimpleActivity.show(
                fragment,
                PbxVoicemailForwardFragment::class.java.name,
                args,
                0
            )
        }

        @JvmStatic
        fun launch(fm: FragmentManager?, voicemailId: String?, contact: ZmBuddyMetaInfo?) {
            val args = Bundle().apply {
                putString("arg_voicemail_id", voicemailId)
                putSerializable("arg_voicemail_from_contact", contact)
            }
            // The container dialog becomes the parent that closeSelf's tablet path dismisses or
            // pops.
            ContainerDialogFragment.show(
                fm,
                PbxVoicemailForwardFragment::class.java.name,
                args
            )
        }
    }

    /**
     * Stays empty until onCreate copies the argument; submitShare does nothing while it is empty.
     */
    private var voicemailId: String = ""

    /**
     * Null when the manager has no item for the id; bindVoicemailInfo then leaves the header
     * untouched.
     */
    private var voiceMailItem: CmmSIPVoiceMailItem? = null

    private lateinit var btnCancel: Button
    private lateinit var btnShare: Button
    private lateinit var avatar: AvatarView
    private lateinit var presenceStateView: PresenceStateView
    private lateinit var tvUserName: TextView
    private lateinit var tvRecordDetail: TextView

    private lateinit var vShareWith: View
    private lateinit var vPrivate: View
    private lateinit var tvSelectedNum: TextView
    private lateinit var chkPrivate: ZMCheckedTextView

    /**
     * Replaced wholesale by each selection result; null and empty both count as nothing selected.
     */
    private var selectedRecipients: ArrayList<PBXVoicemailForwardRecipient>? = null

    /**
     * On tablets inside a container, pops the child back stack if it has entries, otherwise
     * dismisses the whole container; outside a container it dismisses itself. On phones it
     * finishes the fragment.
     */
    private fun closeSelf() {
        if (DeviceUtils.isTablet(context)) {
            val parentFm = parentFragment
            if (parentFm is ContainerDialogFragment) {
                val fm = getFragmentManagerByType(1)
                if (fm == null || fm.backStackEntryCount <= 0) {
                    parentFm.dismissAllowingStateLoss()
                } else {
                    fm.popBackStack()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    private fun bindVoicemailInfo() {
        // Both context and item must exist, otherwise nothing is bound.
        val ctx = context ?: return
        val voiceMail = this.voiceMailItem ?: return
        val contact =
            arguments?.getSerializable("arg_voicemail_from_contact")
        var name: CharSequence? = null
        // If the contact argument is missing or of another type, a default avatar is shown and
        // presence is hidden.
        if (contact is ZmBuddyMetaInfo) {
            avatar.setAvatar(ZmChatUIHelper.createAvatarModel(contact))
            presenceStateView.visibility = View.VISIBLE
            presenceStateView.setState(contact)
            presenceStateView.update()
            name = contact.getScreenName()
        } else {
            avatar.setAvatarRes(0, true)
            presenceStateView.visibility = View.GONE
        }
        // Falls back to the voicemail's display name, then to its phone number, when the contact
        // gave no screen name.
        if (name.isNullOrEmpty()) {
            name = voiceMail.getDisplayName() ?: voiceMail.getPhoneNumber()
        }

        tvUserName.text = name

        // Create time is multiplied by 1000 before formatting, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000, so it is treated as seconds.
        tvRecordDetail.text = getString(
            R.string.zm_pbx_voicemail_forward_create_time_330349,
            TimeFormatUtils.formatDateTimeWithYear(ctx, voiceMail.getCreateTime() * 1000)
        )
    }

    private fun submitShare() {
        if (voicemailId.isEmpty()) {
            return
        }
        val recipients = this.selectedRecipients
        if (recipients.isNullOrEmpty()) {
            return
        }

        // Passing true disables the share button and both option rows after submitting; within
        // this class, only showShareError turns them back on.
        setShareEnabled(true)

        val valRecipients = PhoneProtos.CmmPbxVoicemailShareRecipientList.newBuilder().apply {
            recipients.forEach {
                // Recipients whose jid doesn't split into exactly two parts around "@" are left
                // out of the list without notice.
                val id = parseRecipientId(it.jid) ?: return@forEach
                val itemRecipient =
                    PhoneProtos.CmmPbxVoicemailShareRecipientProto.newBuilder().apply {
                        setRecipientId(id)
                        setRecipientType(it.recipientType)
                    }
                addRecipients(itemRecipient)
            }
        }.build()

        // The private checkbox state goes with the request; the last two arguments are always
        // false and 0 here.
        SipBlockManager.getInstance().shareVoicemail(
            voicemailId,
            chkPrivate.isChecked,
            valRecipients,
            false,
            0
        )
    }

    /**
     * Share is enabled only with at least one recipient; the label shows the count, or a "none"
     * string at zero.
     */
    private fun updateShareButton() {
        val shareNum = selectedRecipients?.size ?: 0
        if (shareNum == 0) {
            btnShare.setEnabled(false)
            tvSelectedNum.text = getText(R.string.zm_pbx_voicemail_forward_none_330349)
        } else {
            btnShare.setEnabled(true)
            tvSelectedNum.text = shareNum.toString()
        }
    }

    /**
     * Returns the part before "@" only when there is exactly one "@": "abc@host" gives "abc",
     * while "abc" and "a@b@c" give null.
     */
    private fun parseRecipientId(recipientId: String?): String? {
        if (recipientId == null) {
            return null
        }
        val tokens = recipientId.split("@")
        return if (tokens.size == 2) {
            tokens[0]
        } else null
    }

    /**
     * For each returned member whose status isn't 1, removes every selected recipient whose parsed
     * jid equals the member id, ignoring case.
     */
    private fun removeNoPermissionUsers(memberList: PhoneProtos.CmmPbxShareMemberList?) {
        val recipients = this.selectedRecipients
        if (memberList != null && recipients != null) {
            for (i in 0 until memberList.recipientMembersCount) {
                val member = memberList.getRecipientMembers(i) ?: continue
                val recipientId = member.recipient ?: continue
                val status = member.status.toInt()
                ZMLog.i(TAG, "[removeNoPermissionUser] name= ${member.name}, status= $status")
                // any status other than 1 means the member has no permission
                if (status != 1) {
                    // Walks backwards so that removeAt doesn't shift indexes still to be visited.
                    for (index in recipients.size - 1 downTo 0) {
                        val userId = parseRecipientId(recipients[index].jid) ?: continue
                        if (recipientId.equals(userId, true)) {
                            this.selectedRecipients?.removeAt(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter means disabled, so true turns the controls off and false turns them on.
     */
    private fun setShareEnabled(disabled: Boolean) {
        val enabled = !disabled
        btnShare.setEnabled(enabled)
        vShareWith.setEnabled(enabled)
        vPrivate.setEnabled(enabled)
    }

    fun close() {
        closeSelf()
    }

    fun showShareError(
        voiceMailID: String?,
        errorCode: Int,
        memberList: PhoneProtos.CmmPbxShareMemberList?
    ) {
        // Re-enables the controls that submitShare disabled, even when no dialog can be shown
        // below.
        setShareEnabled(false)

        val activity = activity
        // The dialog needs a ZMActivity; without one the error is dropped.
        if (activity !is ZMActivity) return
        var title: String
        var message: String
        var positiveLabel: Int
        var listener: DialogInterface.OnClickListener
        // Error code 2 is the permission failure: confirming removes the members without
        // permission and refreshes the button, leaving the user to press Share again.
        if (errorCode == 2) {
            title = getString(R.string.zm_pbx_voicemail_forward_permission_failed_title_330349)
            message = getString(R.string.zm_pbx_voicemail_forward_permission_failed_msg_330349)
            positiveLabel =
                R.string.zm_pbx_voicemail_forward_permission_failed_remove_330349
            listener = DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                removeNoPermissionUsers(memberList)
                updateShareButton()
            }
        } else {
            // Names the voicemail by its display name when the item is found, else by its id; the
            // message also carries the error code.
            var subName: String? = voiceMailID
            val voiceMailItem = SipBlockManager.getInstance().getVoiceMailItemById(voiceMailID)
            if (voiceMailItem != null) {
                val name = voiceMailItem.getDisplayName()
                subName = name ?: voiceMailID
            }

            title = getString(R.string.zm_pbx_voicemail_forward_failed_title_330349)
            message = getString(
                R.string.zm_pbx_voicemail_forward_failed_msg_330349,
                subName,
                errorCode
            )
            positiveLabel = R.string.zm_btn_ok
            // For any other error, the positive button only closes the dialog.
            listener = DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> }
        }
        DialogFactory.showConfirmDialog(
            activity,
            title,
            message,
            positiveLabel,
            R.string.zm_btn_cancel,
            listener
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection keeps the previous recipients.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_RECIPIENTS_SELECT) {
            // A missing extra sets the list to null, which updateShareButton counts as zero.
            this.selectedRecipients =
                data?.getParcelableArrayListExtra("args_share_recipient_list")
            updateShareButton()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> closeSelf()

            R.id.btnShare -> submitShare()

            // Tablets show the selector as a dialog through the parent fragment and return the
            // result via resultTargetId; with no parent, nothing opens. Phones start it as an
            // activity from this fragment.
            R.id.shareWithClickView -> if (DeviceUtils.isTablet(context)) {
                parentFragment?.also {
                    PBXVoicemailForwardSelectFragment.showAsDialog(
                        it,
                        "arg_share_voicemail",
                        resultTargetId,
                        selectedRecipients,
                        REQUEST_CODE_RECIPIENTS_SELECT
                    )
                }
            } else {
                PBXVoicemailForwardSelectFragment.showAsActivity(
                    this,
                    "arg_share_voicemail",
                    selectedRecipients,
                    REQUEST_CODE_RECIPIENTS_SELECT
                )
            }

            // Tapping anywhere on the row toggles the checkbox.
            R.id.privateClickView -> chkPrivate.isChecked = !chkPrivate.isChecked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val voicemailId = arguments?.getString("arg_voicemail_id")
        // Without an id the screen closes at once and the fields keep their defaults.
        if (voicemailId.isNullOrEmpty()) {
            closeSelf()
            return
        }
        this.voicemailId = voicemailId
        this.voiceMailItem = SipBlockManager.getInstance().getVoiceMailItemById(voicemailId)
        // Posts resultTargetId, the same id later handed to the tablet selector dialog.
        postResultKey(resultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_voicemail_forward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnCancel = view.findViewById<Button>(R.id.btnCancel).apply {
            setOnClickListener(this@PbxVoicemailForwardFragment)
        }
        btnShare = view.findViewById<Button>(R.id.btnShare).apply {
            setOnClickListener(this@PbxVoicemailForwardFragment)
        }

        vShareWith = view.findViewById<View>(R.id.shareWithClickView).apply {
            setOnClickListener(this@PbxVoicemailForwardFragment)
        }
        vPrivate = view.findViewById<View>(R.id.privateClickView).apply {
            setOnClickListener(this@PbxVoicemailForwardFragment)
        }

        avatar = view.findViewById(R.id.avatarView)
        presenceStateView = view.findViewById(R.id.imgPresence)
        tvUserName = view.findViewById(R.id.userName)
        tvRecordDetail = view.findViewById(R.id.recordDetail)
        tvSelectedNum = view.findViewById(R.id.selectedNum)
        chkPrivate = view.findViewById(R.id.chkPrivate)

        // Runs only after every lateinit view is assigned, since both methods use them.
        bindVoicemailInfo()
        updateShareButton()
    }
}
