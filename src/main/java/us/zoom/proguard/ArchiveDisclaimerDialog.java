/*
 * Shows a non-cancelable meeting-archiving disclaimer dialog, keyed by a fragment tag that is also
 * stored in its arguments. showArchiveDialog replaces any dialog already shown under the same tag,
 * dismissArchiveDialog removes it, and isArchiveDialogShown decides whether one is present.
 * onCreateDialog builds the title, linked text and buttons from the arguments and the default
 * conference context. The positive button reports agreement to the conference instance, choosing
 * the call by which tip type the tag names; the negative button leaves the meeting.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ArchiveDisclaimerDialog extends ZMDialogFragment {

    private static final String TAG = ArchiveDisclaimerDialog.class.getName();

    private static final String ARCHIVING_CONTENT_KEY = "archiving_content";
    private static final String ARCHIVE_TAG_KEY = "archive_or_acr_tag";

    /**
     * Marking the fragment non-cancelable keeps back presses and outside touches from dismissing
     * it; the built alert is also set non-cancelable.
     */
    public ArchiveDisclaimerDialog() {
        setCancelable(false);
    }

    public static ArchiveDisclaimerDialog showArchiveDialog(ZMActivity activity, String archiveOrAcrTag, String archivingContent) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Bundle bundle = BundleUtil.createBundle(
                ARCHIVING_CONTENT_KEY, archivingContent,
                ARCHIVE_TAG_KEY, archiveOrAcrTag
        );

        // A dialog already shown under this tag is dismissed first, so at most one disclaimer per
        // tag stays on screen; showNow then commits synchronously, so a following
        // isArchiveDialogShown call sees the new dialog.
        if (isArchiveDialogShown(manager, archiveOrAcrTag)) {
            dismiss(manager, archiveOrAcrTag);
            ZMLog.e(TAG, "toShow->false");
        }

        ArchiveDisclaimerDialog dialog = new ArchiveDisclaimerDialog();
        dialog.setArguments(bundle);
        dialog.showNow(manager, archiveOrAcrTag);
        return dialog;
    }

    public static void dismissArchiveDialog(ZMActivity activity, String archiveOrAcrTag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (isArchiveDialogShown(manager, archiveOrAcrTag)) {
            ZMLog.e(TAG, archiveOrAcrTag);
            dismiss(manager, archiveOrAcrTag);
        }
    }

    /**
     * Returns true only when the fragment found by the tag is a DialogFragment that is added and
     * not hidden, and whose stored tag argument equals the tag looked up.
     */
    public static boolean isArchiveDialogShown(FragmentManager manager, String archiveOrAcrTag) {
        Fragment fragment = manager.findFragmentByTag(archiveOrAcrTag);
        if (fragment == null) {
            return false;
        }
        if (!(fragment instanceof DialogFragment)) {
            return false;
        }
        if (!fragment.isAdded() || fragment.isHidden()) {
            return false;
        }

        Bundle bundle = fragment.getArguments();
        // With no arguments the stored tag counts as the empty string, so the result depends only
        // on whether the looked-up tag is equal to it.
        String tagStr = bundle != null ? bundle.getString(ARCHIVE_TAG_KEY) : "";
        return StringUtils.isEqual(tagStr, archiveOrAcrTag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an attached activity there is nothing to build the alert on, so the empty dialog
        // from createEmptyDialog is returned instead.
        if (activity == null) {
            return createEmptyDialog();
        }

        String archivingContent = "";
        Bundle bundle = getArguments();
        String archiveOrAcrTag = "";

        // The empty defaults are kept only when there are no arguments at all; otherwise both
        // values come straight from the bundle.
        if (bundle != null) {
            archivingContent = bundle.getString(ARCHIVING_CONTENT_KEY);
            archiveOrAcrTag = bundle.getString(ARCHIVE_TAG_KEY);
        }

        String title = getString(R.string.zm_meeting_being_archiving_236360);
        String accountOwnerLnk = "";
        final IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            accountOwnerLnk = context.getAccountPrivacyURL();
        }

        // The privacy link falls back to a string resource when the conference context is null or
        // returns an empty URL.
        if (StringUtils.isEmptyOrNull(accountOwnerLnk)) {
            accountOwnerLnk = getString(R.string.zm_archive_account_owner_link_262229);
        }

        // The account-owner text embeds the link and is later parsed by HtmlLinkHelper into
        // clickable spans.
        String accountOwnerContent = getString(R.string.zm_archive_account_owner_msg_262229, accountOwnerLnk);

        String message = getString(R.string.zm_msg_meeting_being_archiving_dlg_262229, archivingContent);
        int btnBackouResId = R.string.zm_btn_leave_conference;

        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            // A non-empty disclaimer title replaces the default title, and a non-empty description
            // is appended to the message after a newline; empty values leave both unchanged.
            if (confContext.isMeetingArchivingDisclaimerAvailable()) {
                String disclaimerTitle = confContext.getMeetingArchivingDisclaimerTitle();
                if (!StringUtils.isEmptyOrNull(disclaimerTitle)) {
                    title = disclaimerTitle;
                }
                String disclaimerContent = confContext.getMeetingArchivingDisclaimerDescription();
                if (!StringUtils.isEmptyOrNull(disclaimerContent)) {
                    message = StringConcatHelper.concat(message, "\n", disclaimerContent);
                }
            }
            // In a webinar the negative button reads as leaving the webinar instead of the
            // conference.
            if (confContext.isWebinar()) {
                btnBackouResId = R.string.zm_bo_btn_leave_webinar_68355;
            }
        }
        accountOwnerContent = StringUtils.safeString(accountOwnerContent);
        // Link clicks in the account-owner text are opened through LinkOpener with this fragment.
        SpannableStringBuilder subMessage = HtmlLinkHelper.toLinkedText(getContext(), accountOwnerContent, new HtmlLinkHelper.LinkClickListener() {
            @Override
            public void onLinkClick(View widget, String url, String content) {
                LinkOpener.open(ArchiveDisclaimerDialog.this, url, content);
            }
        }, R.color.zm_v2_txt_action, false);

        // Inserting at 0 and then appending gives the order: disclaimer text, account-owner text,
        // a blank line, then the message; for parts "D", "A", "M" the result is "DA\n\nM".
        subMessage.insert(0, getString(R.string.zm_archive_archive_disclaimer_msg));
        subMessage.append("\n\n").append(message);

        // The tag is copied into a final local so the click listener can capture it.
        final String tag = archiveOrAcrTag;
        return new CustomAlertDialog.Builder(activity).setMessageText(subMessage)
                .setTitleText(title)
                .setVerticalOptionStyle(true)
                .setCancelable(false)
                .setPositiveButtonRes(R.string.zm_btn_got_it, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tag is compared with enum constant names: the normal-archive name
                        // records archiving agreement, the phone-ACR name records ACR agreement,
                        // and any other tag is only logged.
                        if (StringUtils.isEqual(tag, TipMessageType.TIP_NORMAL_ARCHIVE_DES.name())) {
                            ConfInstMgr.getInstance().getDefaultConfInst().agreeArchivingDisclaimer();
                        } else if (StringUtils.isEqual(tag, TipMessageType.TIP_ZOOM_PHONE_ACR_DES.name())) {
                            ConfInstMgr.getInstance().getDefaultConfInst().agreeZoomPhoneACRDisclaimer();
                        }

                        ZMLog.e(TAG, "onClick->agree" + tag);
                    }
                }).setNegativeButton(btnBackouResId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentActivity activity = getActivity();
                        // Leaving the meeting needs the activity to implement ClosableMeetingActivity;
                        // otherwise the button only closes the dialog.
                        if (activity instanceof ClosableMeetingActivity) {
                            LeaveMeetingUtils.leaveWithPresentCheck((ClosableMeetingActivity) activity);
                        }
                    }
                }).create();
    }
}
