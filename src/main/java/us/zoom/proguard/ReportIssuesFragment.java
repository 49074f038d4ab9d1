/*
 * Dialog fragment for reporting meeting issues: the user ticks issue categories, optionally enters
 * an email and attaches one image, then sends or closes. Form state is kept in the issue
 * controller of the ZmInMeetingReportMgr singleton. The fragment writes each change there and
 * reads it back when building or refreshing the view. Send is enabled only while the manager
 * reports the data complete. Attaching a photo runs through a permission check, possibly a
 * deferred permission result, the photo picker and onActivityResult, which saves the chosen paths
 * and shows a preview.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;

import java.util.ArrayList;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ReportIssuesFragment extends ZMDialogFragment implements View.OnClickListener {

    private static final String TAG = "ReportParticipantIssuesFragment";
    private static final boolean DEBUG_ENABLED = false;

    private static final int REQUEST_CODE_DEFAULT = 1;
    /**
     * Evaluates to 1000, the same literal used for the permission requests and checked in
     * onActivityResult and handlePermissionResult, so picker results match those checks.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = REQUEST_CODE_DEFAULT + 999;

    private View closeButton;
    private View sendButton;
    private View attachPhotoButton;
    /**
     * Registered on emailInput in setupEmailAccessibility. Every edit, including the setText in
     * restoreEmail, writes the current text to the issue controller and recomputes whether Send is
     * enabled.
     */
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (emailInput == null) {
                return;
            }

            ZmInMeetingReportMgr.getInstance().getIssueCtrl()
                    .saveMsgEmaill(emailInput.getText());
            updateSendButton();
        }
    };

    private View offensiveItem;
    private View suicideItem;
    private View privateInfoItem;
    private View spamItem;
    private View copyrightItem;
    private View impersonationItem;
    private View otherItem;

    private View offensiveTick;
    private View suicideTick;
    private View privateInfoTick;
    private View spamTick;
    private View copyrightTick;
    private View impersonationTick;
    private View otherTick;

    private EditText emailInput;
    private TextView emailTitle;
    private TextView privacyDeclaration;
    private View previewContainer;
    private ImageView previewDelete;
    private ImageView previewImage;

    private NestedScrollView scrollView;

    public ReportIssuesFragment() {}

    private void updateSendButton() {
        if (sendButton == null) {
            return;
        }
        // Called after every change to issues, email or image, so the button follows the manager's
        // completeness check rather than any local state.
        sendButton.setEnabled(
                ZmInMeetingReportMgr.getInstance().isDataComplete()
        );
    }

    private void openImagePicker() {
        // Limits the pick to one photo, with no camera entry and GIFs allowed. The result returns
        // to onActivityResult under REQUEST_CODE_PICK_PHOTO.
        PhotoPicker.builder()
                .setMaxCount(1)
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(true)
                .startFragmentForResult(this, REQUEST_CODE_PICK_PHOTO);
    }

    private void hideKeyboard() {
        FragmentActivity activity = getActivity();
        // Skipped when the view is not bound or the fragment is detached, because the keyboard
        // helper is given both.
        if (emailInput != null && activity != null) {
            emailInput.clearFocus();
            KeyboardUtils.hideKeyboard(activity, emailInput);
        }
    }

    private void setupEmailAccessibility() {
        if (emailInput == null) {
            return;
        }

        emailInput.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                CharSequence hint = emailInput.getHint();
                String hintStr = "";
                if (hint != null) {
                    hintStr = hint.toString().replaceAll("\\.\\.\\.", "");
                    if (StringUtils.isEmptyOrNull(hintStr)) {
                        hintStr = "";
                    }
                }

                CharSequence text = emailInput.getText();
                if (text != null) {
                    String textStr = text.toString().replaceAll("\\.\\.\\.", "");
                    if (!StringUtils.isEmptyOrNull(textStr)) {
                        hintStr = textStr;
                    }
                }

                if (!StringUtils.isEmptyOrNull(hintStr)) {
                    info.setText(hintStr);
                }
            }
        });

        // The watcher is attached here, before onCreateView calls restoreEmail, so restoring the
        // saved email also fires it.
        emailInput.addTextChangedListener(emailWatcher);
    }

    private void setupPrivacyDeclaration() {
        FragmentActivity activity = getActivity();
        // The link is set only when the host is a ZMActivity, the type setLinkText takes.
        // Otherwise the declaration keeps its layout text. The URL type passed to getURLByType
        // depends on the region check.
        if (activity instanceof ZMActivity) {
            int privacyType = RegionUtils.isChinaRegion() ? 20 : 21;
            String url = StringUtils.safeString(PTAppDelegation.getInstance().getURLByType(privacyType));
            ZmViewUtil.setLinkText((ZMActivity) activity, privacyDeclaration,
                    R.string.zm_lbl_report_participant_issue_privacy_declaration_150328,
                    getString(R.string.zm_title_privacy_policy), url);
        }
    }

    private void attachPhoto() {
        ZMLog.i(TAG, "onClickBtnAttachPhoto");
        // When isAtLeastT holds, this asks for media permissions; otherwise it asks for
        // WRITE_EXTERNAL_STORAGE, both under code 1000. When the call returns false the picker is
        // not opened here; handlePermissionResult opens it once the grant arrives.
        boolean granted = ZmOsUtils.isAtLeastT()
                ? PermissionUIUtils.checkAndRequestMediaPermissionsForFragment(this, 1000)
                : PermissionUIUtils.checkAndRequestPermissionForFragment(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1000);
        if (!granted) {
            return;
        }
        openImagePicker();
    }

    private void submitReport() {
        // Sends through the controller's done and closes with finishFragment(false), whereas
        // dismiss closes with true.
        AnnotationSettingsTracker.trackReportSent();
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().done();
        finishFragment(false);
    }

    private void deleteImage() {
        // Clears the image in the controller first, then blanks and hides the preview to match it.
        // Send is rechecked because completeness is recomputed from the manager.
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().onClickDeleteImage();
        if (previewImage != null) {
            previewImage.setImageResource(R.drawable.zm_transparent);
        }
        if (previewContainer != null) {
            previewContainer.setVisibility(View.GONE);
        }
        updateSendButton();
    }

    private void showChosenImages() {
        if (previewContainer == null || previewImage == null) {
            return;
        }

        // Only the first chosen path is previewed, and an empty list hides the preview container.
        ArrayList<String> imagePaths = ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenImagesList();
        String firstPath = imagePaths.isEmpty() ? null : imagePaths.get(0);
        if (firstPath == null) {
            previewContainer.setVisibility(View.GONE);
            return;
        }

        ZMLog.d(TAG, "initChosenImages, imagePaths.size = " + imagePaths.size() +
                ", imagePaths[0] = " + imagePaths.get(0));
        previewContainer.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the load to the fragment's lifecycle. A path starting with
        // "content:" is parsed into a Uri; any other path goes to Glide as a plain string.
        RequestManager glideRequests = Glide.with(this);
        (firstPath.startsWith("content:")
                ? glideRequests.load(Uri.parse(firstPath))
                : glideRequests.load(firstPath))
                .into(previewImage);
    }

    private void restoreEmail() {
        if (emailInput != null) {
            // Because the watcher is already attached, restoring the email also saves it back to
            // the controller and updates Send.
            emailInput.setText(ZmInMeetingReportMgr.getInstance().getIssueCtrl().getMsgEmail());
        }
    }

    private void updateIssueTicks() {
        int issues = ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenIssues();
        if (offensiveTick != null) {
            offensiveTick.setVisibility((issues & 0x40) != 0 ? View.VISIBLE : View.GONE);
        }
        if (suicideTick != null) {
            suicideTick.setVisibility((issues & 0x80) != 0 ? View.VISIBLE : View.GONE);
        }
        if (privateInfoTick != null) {
            privateInfoTick.setVisibility((issues & 0x100) != 0 ? View.VISIBLE : View.GONE);
        }
        if (spamTick != null) {
            spamTick.setVisibility((issues & 0x200) != 0 ? View.VISIBLE : View.GONE);
        }
        if (copyrightTick != null) {
            copyrightTick.setVisibility((issues & 0x400) != 0 ? View.VISIBLE : View.GONE);
        }
        if (impersonationTick != null) {
            impersonationTick.setVisibility((issues & 0x800) != 0 ? View.VISIBLE : View.GONE);
        }
        if (otherTick != null) {
            otherTick.setVisibility((issues & 1) != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static void start(Context context) {
        // Only a ZMActivity can host the fragment through SimpleActivity.show, so any other
        // context is ignored.
        if (!(context instanceof ZMActivity)) {
            return;
        }

        SimpleActivity.show((ZMActivity) context,
                ReportIssuesFragment.class.getName(), null, 0, 3, false,
                2);
    }

    /**
     * Runs from the event queued in onRequestPermissionsResult, not directly from the system
     * callback.
     */
    protected void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        // On Android 13+ the media permission results are checked as a set rather than per entry;
        // the picker opens only if all were granted.
        if (requestCode == 1000 && ZmOsUtils.isAtLeastT()) {
            if (PermissionUIUtils.isAllGranted(grantResults)) {
                openImagePicker();
            }
            return;
        }
        // Used when isAtLeastT is false or the code differs. The loop looks for a granted
        // WRITE_EXTERNAL_STORAGE entry under code 1000 and reads both arrays by the same index, so
        // grantResults must be at least as long as permissions.
        for (int i = 0; i < permissions.length; i++) {
            // attachPhoto re-checks the
            // permission, then opens the picker.
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED && requestCode == 1000) {
                attachPhoto();
            }
        }
    }

    @Override
    public void dismiss() {
        // The close button and any other dismiss call are tracked and end in finishFragment(true).
        // super.dismiss is not called here.
        AnnotationSettingsTracker.trackReportDismissed();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity, emailInput);
        }
        finishFragment(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick leaves the saved images
        // untouched.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && intent != null) {
            ZmInMeetingReportMgr.getInstance().getIssueCtrl().saveImages(intent.getStringArrayListExtra("SELECTED_PHOTOS"));
            showChosenImages();
        } else {
            ZMLog.d(TAG, "onActivityResult, requestCode = REQUEST_CODE_CHOOSE_PICTURE, photos empty");
        }
        updateSendButton();
        // Send and the scroll run after every result, including a cancelled one. 130 is passed on
        // to fullScroll as its direction argument.
        scrollToPosition(130);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by identity against the bound fields, and any other clicked view is
        // treated as an issue item. The keyboard is hidden after every click.
        if (view == closeButton) {
            dismiss();
        } else if (view == sendButton) {
            submitReport();
        } else if (view == attachPhotoButton) {
            attachPhoto();
        } else if (view == previewDelete) {
            deleteImage();
        } else {
            onReportItemClicked(view);
        }
        hideKeyboard();
    }

    private void bindViews(View view) {
        // Any lookup may return null when the layout lacks the id, so each listener assignment
        // below is null-checked.
        closeButton = view.findViewById(R.id.btnClose);
        sendButton = view.findViewById(R.id.btnSend);
        attachPhotoButton = view.findViewById(R.id.btnAttachPhoto);
        offensiveItem = view.findViewById(R.id.ZMReportIssueOffensive);
        suicideItem = view.findViewById(R.id.ZMReportIssueSuicide);
        privateInfoItem = view.findViewById(R.id.ZMReportIssuePrivateInfo);
        spamItem = view.findViewById(R.id.ZMReportIssueSpam);
        copyrightItem = view.findViewById(R.id.ZMReportIssueCopyright);
        impersonationItem = view.findViewById(R.id.ZMReportIssueImpersonation);
        otherItem = view.findViewById(R.id.ZMReportIssueOther);
        offensiveTick = view.findViewById(R.id.offensiveTick);
        suicideTick = view.findViewById(R.id.suicideTick);
        privateInfoTick = view.findViewById(R.id.privateInfoTick);
        spamTick = view.findViewById(R.id.spamTick);
        copyrightTick = view.findViewById(R.id.copyrightTick);
        impersonationTick = view.findViewById(R.id.impersonationTick);
        otherTick = view.findViewById(R.id.otherTick);
        emailInput = view.findViewById(R.id.ZMReportEmail);
        emailTitle = view.findViewById(R.id.txtEmailTitle);
        privacyDeclaration = view.findViewById(R.id.ZMReportPrivacyDeclaration);
        previewContainer = view.findViewById(R.id.previewContainer);
        previewDelete = view.findViewById(R.id.previewDelete);
        previewImage = view.findViewById(R.id.previewImage);

        scrollView = view.findViewById(R.id.scrollView);

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(this);
        }
        if (attachPhotoButton != null) {
            attachPhotoButton.setOnClickListener(this);
        }
        if (offensiveItem != null) {
            offensiveItem.setOnClickListener(this);
        }
        if (suicideItem != null) {
            suicideItem.setOnClickListener(this);
        }
        if (privateInfoItem != null) {
            privateInfoItem.setOnClickListener(this);
        }
        if (spamItem != null) {
            spamItem.setOnClickListener(this);
        }
        if (copyrightItem != null) {
            copyrightItem.setOnClickListener(this);
        }
        if (impersonationItem != null) {
            impersonationItem.setOnClickListener(this);
        }
        if (otherItem != null) {
            otherItem.setOnClickListener(this);
        }
        if (previewDelete != null) {
            previewDelete.setOnClickListener(this);
        }

        // The email title and field show unless a default conference context exists and reports a
        // logged-in user.
        boolean isLoginUser = false;
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null && defaultConfContext.isLoginUser()) {
            isLoginUser = true;
        }
        if (emailTitle != null) {
            emailTitle.setVisibility(isLoginUser ? View.GONE : View.VISIBLE);
        }
        if (emailInput != null) {
            emailInput.setVisibility(isLoginUser ? View.GONE : View.VISIBLE);
        }

        TextView titleView = view.findViewById(R.id.txtTitle);
        // In silent mode the title switches to the waiting-room text; otherwise it keeps the
        // layout's text.
        if (titleView != null &&
                defaultConfContext != null &&
                defaultConfContext.inSilentMode()) {
            titleView.setText(getString(R.string.zm_report_issue_in_waiting_room_311387));
        }
    }

    private void onReportItemClicked(View view) {
        ZMLog.i(TAG, "onClickReportItem");
        // issue stays 0 for an unrecognized view, which leads to saving 0 and announcing with
        // empty text.
        int issue = 0;
        boolean uncheck = false;
        String accessibilityText = "";

        if (view == offensiveItem) {
            issue = 64;
            accessibilityText = getString(R.string.zm_lbl_report_participant_issue_offensive_200528);
        } else if (view == suicideItem) {
            issue = 128;
            accessibilityText = getString(R.string.zm_lbl_report_participant_issue_suicide_200528);
        } else if (view == privateInfoItem) {
            issue = 256;
            accessibilityText = getString(R.string.zm_lbl_report_participant_issue_private_info_200528);
        } else if (view == spamItem) {
            issue = 512;
            accessibilityText = getString(R.string.zm_lbl_report_participant_issue_spam_200528);
        } else if (view == copyrightItem) {
            issue = 1024;
            accessibilityText = getString(R.string.zm_lbl_report_participant_issue_copyright_200528);
        } else if (view == impersonationItem) {
            issue = 2048;
            accessibilityText = getString(R.string.zm_lbl_report_participant_issue_impersonation_200528);
        } else if (view == otherItem) {
            issue = 1;
            accessibilityText = getString(R.string.zm_lbl_report_participant_issue_other_301491);
        }

        // A click on an already chosen issue clears the selection
        if ((ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenIssues() & issue) != 0) {
            uncheck = true;
        }
        // Saves only the clicked bit, or 0 when that bit was already set. For example, with mask
        // 0x240, clicking spam (512) saves 0 and clicking suicide saves 128. updateIssueTicks then
        // reads the mask back from the controller.
        int flags = uncheck ? 0 : issue;
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().saveIssues(flags);

        updateIssueTicks();
        updateSendButton();

        if (view != null) {
            // The last argument tells the announcement whether the item is now selected.
            ZmInMeetingReportMgr.getInstance().announceOnClickOption(view, accessibilityText, !uncheck);
        }
    }

    private void scrollToPosition(int position) {
        // The argument reaches fullScroll as its direction, not as a pixel position. post defers
        // the scroll until the view has been laid out.
        FrameLayout scrollView = this.scrollView;
        if (scrollView == null) {
            return;
        }

        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Re-reads the field when the runnable runs instead of using the captured local,
                // so a cleared field skips the scroll.
                if (ReportIssuesFragment.this.scrollView != null) {
                    ReportIssuesFragment.this.scrollView.fullScroll(position);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Gives the controller the hosting activity for the view's lifetime; onDestroyView clears
        // it again.
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().setContext(getActivity());

        View view = layoutInflater.inflate(R.layout.zm_meeting_report_issues, viewGroup, false);
        if (view == null) {
            return null;
        }

        // bindViews must run first, since every later step reads the bound fields.
        // setupEmailAccessibility attaches the watcher before restoreEmail, and updateSendButton
        // comes after all restores so it sees the final state.
        bindViews(view);
        setupEmailAccessibility();
        setupPrivacyDeclaration();
        showChosenImages();
        updateIssueTicks();
        restoreEmail();
        updateSendButton();
        scrollToPosition(33);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the controller stops holding the activity once the view is gone.
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().setContext(null);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Defers the result as a named event. The manager later runs it with a UI element, and
        // handlePermissionResult is called only when that element is a ReportIssuesFragment.
        getNonNullEventTaskManagerOrThrowException()
                .push("ReportParticipantPermissionResult", new EventAction("ReportParticipantPermissionResult") {
            @Override
            public void run(IUIElement element) {
                if (element instanceof ReportIssuesFragment) {
                    ((ReportIssuesFragment) element).handlePermissionResult(requestCode, permissions, grantResults);
                }
            }
        });
    }
}
