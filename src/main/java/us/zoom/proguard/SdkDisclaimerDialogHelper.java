/*
 * Shows meeting disclaimer and prompt dialogs (live stream, archiving, recording start, recording
 * reminder, webinar join, panelist promotion, speak request) and passes the user's answer to the
 * default conference instance, the record manager or the audio status manager. Each public show
 * method returns at once unless it gets an Activity and its static shown flag is false. It then
 * builds a non-cancelable CustomAlertDialog, keeps it in a static WeakReference, shows it and sets
 * the flag, and the dialog's dismiss listener clears that flag. dismissAllDialogs closes whatever
 * is still showing, while clearDialogs only drops the references and resets the flags.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Every member is static, so all callers share one flag and one reference per dialog kind,
 * whichever Activity shows the dialog.
 */
public class SdkDisclaimerDialogHelper {
    private static final String TAG = "SDKDisclaimerDialogHelper";

    /**
     * Weak references let a dialog, and the Activity it was built from, be collected once nothing
     * else holds them; a cleared or never-set reference reads as null through getDialogFrom.
     */
    private static WeakReference<Dialog> liveStreamDialog;
    private static WeakReference<Dialog> recordingDialog;
    private static WeakReference<Dialog> startRecordingDialog;
    private static WeakReference<Dialog> archiveDialog;
    private static WeakReference<Dialog> promoteDialog;
    private static WeakReference<Dialog> speakRequestDialog;
    private static WeakReference<Dialog> joinWebinarDialog;

    /**
     * Guard flags, one per dialog kind. Each is set true right after show and reset by that
     * dialog's dismiss listener or by clearDialogs, so a second request for the same kind is
     * ignored while one is up.
     */
    private static boolean recordingReminderShown = false;
    private static boolean startRecordingShown = false;
    private static boolean liveStreamShown = false;
    private static boolean archiveShown = false;
    private static boolean promoteShown = false;
    private static boolean speakRequestShown = false;
    private static boolean joinWebinarShown = false;

    /**
     * Yields null both when the reference was never set or was dropped by clearDialogs, and when
     * the dialog has already been garbage-collected.
     */
    private static Dialog getDialogFrom(WeakReference<Dialog> weakReference) {
        return weakReference == null ? null : weakReference.get();
    }

    /**
     * 构建描述区域，支持链接点击
     * showPrivacyTerms=true时直接使用传入的描述，否则在描述后追加隐私政策提示文案。
     */
    private static View buildDescriptionView(Context context, CustomizeInfo customInfo, boolean showPrivacyTerms) {
        CharSequence descriptionText = buildPrivacyText(context, customInfo.getDescription(), showPrivacyTerms);
        // The cast requires an Activity; the only caller, showRecordingReminder, has already
        // checked that the context is one.
        return DescriptionViewHelper.createView((Activity) context, descriptionText, customInfo.getLinkText(), customInfo.getLinkUrl(), true);
    }

    /**
     * 若showPrivacyTerms=true，直接返回传入内容；否则在其后追加隐私政策提示文案。
     */
    private static CharSequence buildPrivacyText(Context context, String content, boolean showPrivacyTerms) {
        if (showPrivacyTerms) {
            return content;
        }
        // The privacy URL comes from the current conference context; with no context the URL stays
        // empty and is still formatted into the notice string.
        CmmConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
        String privacyUrl = "";
        if (confContext != null) {
            privacyUrl = confContext.getAccountPrivacyURL();
        }
        String urlText = context.getResources().getString(R.string.zm_alert_remind_recording_content_notice_2_305894, privacyUrl);
        Context context2 = context;
        // The notice becomes text with tappable links. A tap hides the soft keyboard for the
        // recording dialog's focused view, if that dialog is still referenced, and then opens the
        // tapped URL from the Activity.
        SpannableStringBuilder privacyText = HtmlLinkHelper.toLinkedText(context2, urlText, new HtmlLinkHelper.LinkClickListener() {
            @Override
            public void onLinkClick(View widget, String url, String linkName) {
                // recordingDialog is assigned in showRecordingReminder after this text is built
                // but before the dialog is shown, so by the time a link can be tapped it refers to
                // the reminder that holds this text.
                Dialog dialog = getRecordingDialog();
                if (dialog != null) {
                    KeyboardUtils.hideKeyboard(context, dialog.getCurrentFocus());
                }
                UrlLauncher.openUrl((Activity) context, url, linkName);
            }
        }, R.color.zm_v2_txt_action, true);
        // Inserting at index 0 puts the caller's content in front of the notice, and the notice's
        // link spans shift along with it; no separator is added here.
        return privacyText.insert(0, content);
    }

    /**
     * Offers to unmute after a speak request. The default message is replaced only in a view-only
     * meeting that has a current user, a conference context and an audio status of type 2.
     */
    public static void showSpeakRequestDialog(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (speakRequestShown) {
            return;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
        builder.setTitle(R.string.zm_alert_remind_ask_speak_title_267230);
        builder.setMessage(R.string.zm_alert_remind_ask_speak_content_408786);
        // Unmute goes through onAudioButtonClick, which checks the audio status and the record
        // permission; Stay Muted only closes the dialog.
        builder.setPositiveButton(R.string.zm_btn_unmute, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onAudioButtonClick((Activity) context);
            }
        });
        builder.setNegativeButton(R.string.zm_btn_stay_muted_15294, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting()) {
            CmmUser currentUser = CurrentUserHelper.getCurrentUser();
            if (currentUser != null) {
                CmmConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
                if (confContext != null) {
                    // Audio status is read with argument 1, the same call onAudioButtonClick and
                    // handleAudioConnected make.
                    ConfAppProtos.CmmAudioStatus audioStatusObj = MeetingUtils.getAudioStatus(1);
                    if (audioStatusObj != null && audioStatusObj.getAudiotype() == 2) {
                        String desc1 = context.getResources().getString(R.string.zm_alert_remind_ask_speak_content_1_408786);
                        String desc2 = context.getResources().getString(R.string.zm_alert_remind_ask_speak_content_2_408786, currentUser.getAttendeeID());
                        boolean notSupportVoiIP = confContext.notSupportVoIP();
                        int viewOnlyTelNum = ConfInstMgr.getInstance().getDefaultConfInst().getViewOnlyTelephonyUserCount();
                        // Telephony counts as available only when the default conference instance
                        // reports at least one view-only telephony user and the context does not
                        // rule telephony out.
                        boolean supportTelephony = (viewOnlyTelNum > 0) && !confContext.notSupportTelephony();

                        final StringBuilder sb = new StringBuilder();
                        // Both texts, separated by a blank line, when VoIP and telephony are both
                        // available; one text when only one is; an empty message when neither is.
                        if (!notSupportVoiIP && supportTelephony) {
                            sb.append(desc1);
                            sb.append("\n\n");
                            sb.append(desc2);
                        } else if (!notSupportVoiIP) {
                            sb.append(desc1);
                        } else if (supportTelephony) {
                            sb.append(desc2);
                        }
                        builder.setMessage(sb.toString());
                    }
                }
            }
        }
        // showDialog does the tracking, flag setting and showing for this dialog.
        showDialog(builder.create());
    }

    /**
     * Despite its general name, this records the dialog only as the speak request dialog and
     * drives only speakRequestShown, so no other dialog kind can use it as it stands.
     */
    private static void showDialog(CustomAlertDialog dlg) {
        speakRequestDialog = new WeakReference(dlg);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                speakRequestShown = false;
            }
        });
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        // The flag is set after show, and the dismiss listener registered above resets it when the
        // dialog closes.
        speakRequestShown = true;
    }

    /**
     * get recording dialog
     */
    private static Dialog getRecordingDialog() {
        // Same as getDialogFrom(recordingDialog); its one caller is the link listener built in
        // buildPrivacyText.
        return recordingDialog == null ? null : recordingDialog.get();
    }

    /**
     * show live stream disclaimer
     */
    public static void showLiveStreamDialog(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (liveStreamShown) {
            return;
        }
        int strDesc = R.string.zm_alert_remind_livestreamed_content_meeting_2_267230;
        int strTitle = R.string.zm_alert_remind_livestreamed_title_meeting_267230;
        int strCancel = R.string.zm_bo_btn_leave_meeting;
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context)
                .setNegativeButton(strCancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The refusal is reported before leaveConference is called; Got It
                                // only reports acceptance and stays in the meeting.
                                ConfInstMgr.getInstance().getDefaultConfInst().agreeLiveStreamDisclaimer(false);
                                ConfInstMgr.getInstance().getDefaultConfInst().leaveConference();
                            }
                        })
                .setPositiveButton(R.string.zm_btn_got_it,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfInstMgr.getInstance().getDefaultConfInst().agreeLiveStreamDisclaimer(true);
                            }
                        });

        builder.setTitle(strTitle);
        builder.setMessage(strDesc);
        CustomAlertDialog dlg = builder.create();
        liveStreamDialog = new WeakReference(dlg);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                liveStreamShown = false;
            }
        });
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        liveStreamShown = true;
    }

    /**
     * show on consider archive being performed disclaimer.
     */
    public static void showArchiveDisclaimer(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }

        if (archiveShown) {
            return;
        }
        // Returns without showing anything when there is no conference context, the context says
        // no archiving prompt is needed, there is no conference status, or MeetingUtils reports
        // archiving content disabled for the status's archive options.
        CmmConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
        if (confContext == null || !confContext.needPromptArchiveDisclaimer()) {
            return;
        }

        CmmConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfInst().getConfStatusObj();
        if (confStatus == null) {
            return;
        }
        long archiveOptions = confStatus.getMeetingArchiveOptions();
        if (MeetingUtils.isArchivingContentDisabled(confStatus, archiveOptions)) {
            return;
        }
        // The archive description from MeetingUtils, built from the same status and options, fills
        // the placeholder of the second paragraph appended below.
        String archivedEvent = MeetingUtils.getArchiveDescription(context, confStatus, archiveOptions,
                false);
        String strMsg = context.getString(R.string.zm_meeting_being_archiving_236360);
        int strCancel = R.string.zm_btn_leave_conference;

        String accountPrivacyUrl = confContext.getAccountPrivacyURL();
        // An empty or missing account privacy URL falls back to a link text from resources, so the
        // owner message always has a value to format.
        if (StringUtils.isEmptyOrNull(accountPrivacyUrl)) {
            accountPrivacyUrl = context.getString(R.string.zm_archive_account_owner_link_262229);
        }
        String descText = context.getString(R.string.zm_archive_account_owner_msg_262229, accountPrivacyUrl);
        final SpannableStringBuilder descTextbuidler = HtmlLinkHelper.toLinkedText(context, StringUtils.safeString(descText), new HtmlLinkHelper.LinkClickListener() {
            @Override
            public void onLinkClick(View widget, String url, String linkName) {
                UrlLauncher.openUrl((Activity) context, url, linkName);
            }
        }, R.color.zm_v2_txt_action, false);
        // Message layout: the linked account-owner paragraph, a blank line, then the archiving
        // paragraph; a custom description, when present, follows after a single newline.
        descTextbuidler.append("\n\n").append(context.getString(R.string.zm_msg_meeting_being_archiving_dlg_262229,
                archivedEvent));

        boolean hasCustomize = confContext.isMeetingArchivingDisclaimerAvailable();
        // A non-empty custom title replaces the default title; an empty custom title keeps the
        // default, and an empty custom description appends nothing.
        if (hasCustomize) {
            String customTitle = confContext.getMeetingArchivingDisclaimerTitle();
            if (!StringUtils.isEmptyOrNull(customTitle)) {
                strMsg = customTitle;
            }
            String customText = confContext.getMeetingArchivingDisclaimerDescription();
            if (!StringUtils.isEmptyOrNull(customText)) {
                descTextbuidler.append("\n").append(customText);
            }
        }

        // Webinars get the leave-webinar label; the button still just calls leaveConference.
        if (confContext.isWebinar()) {
            strCancel = R.string.zm_bo_btn_leave_webinar_68355;
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context)
                .setMessageText(descTextbuidler)
                .setTitle(strMsg)
                .setLinkMovementEnabled(true)
                .setCancelable(false)
                .setPositiveButton(R.string.zm_btn_got_it, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Got It records agreement, while the leave button leaves without
                        // reporting a refusal, unlike the live stream and webinar dialogs.
                        ConfInstMgr.getInstance().getDefaultConfInst().agreeArchivingDisclaimer();
                    }
                })
                .setNegativeButton(strCancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfInstMgr.getInstance().getDefaultConfInst().leaveConference();
                            }
                        });

        CustomAlertDialog dlg = builder.create();
        archiveDialog = new WeakReference(dlg);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                archiveShown = false;
            }
        });
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        archiveShown = true;
    }

    /**
     * clear dialogs
     */
    public static void clearDialogs() {
        // Drops every dialog reference and resets every shown flag without dismissing anything. A
        // dialog still on screen stays up and can no longer be reached by dismissAllDialogs, so
        // that must run first when the dialogs should close; when such a dialog is dismissed later
        // its listener only sets its flag false again.
        liveStreamDialog = null;
        recordingDialog = null;
        startRecordingDialog = null;
        archiveDialog = null;
        promoteDialog = null;
        speakRequestDialog = null;
        joinWebinarDialog = null;
        liveStreamShown = false;
        recordingReminderShown = false;
        startRecordingShown = false;
        archiveShown = false;
        promoteShown = false;
        speakRequestShown = false;
        joinWebinarShown = false;
    }

    /**
     * Informational notice whose single OK only closes it; it has no shown flag or reference, so
     * each call shows a new dialog.
     */
    private static void showNoAudioPermissionDialog(final Activity activity) {
        CustomAlertDialog dlg = new CustomAlertDialog.Builder(activity)
                .setTitle("Your app does not have audio permission now, you can get the audio permission first")
                .setCancelable(false)
                .setVerticalOptionStyle(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();

        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * Same form as the permission notice, shown for an audio status of type 2 outside a view-only
     * meeting; it is not tracked either.
     */
    private static void showNoAudioDialog(final Activity activity) {
        CustomAlertDialog dlg = new CustomAlertDialog.Builder(activity)
                .setTitle("Your app does not connect any audio now, you can connect the audio first")
                .setCancelable(false)
                .setVerticalOptionStyle(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();

        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * Handles the speak request's Unmute. With no audio status nothing happens; for type 0 the
     * RECORD_AUDIO permission is required and, without it, only the permission notice appears;
     * every other path continues in handleAudioConnected.
     */
    private static void onAudioButtonClick(Activity activity) {
        ZMLog.i(TAG, "onClickBtnAudio");
        ConfAppProtos.CmmAudioStatus audioStatus = MeetingUtils.getAudioStatus(1);
        if (audioStatus == null) {
            return;
        }

        if (audioStatus.getAudiotype() == 0) {
            if (!PermissionHelper.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                showNoAudioPermissionDialog(activity);
                return;
            }
            handleAudioConnected(activity);
            return;
        }

        handleAudioConnected(activity);
    }

    private static void handleAudioConnected(Activity activity) {
        // Re-reads the audio status instead of taking it as a parameter, so it acts on the status
        // at this moment; a null status stops here.
        ConfAppProtos.CmmAudioStatus audioStatus = MeetingUtils.getAudioStatus(1);
        if (audioStatus == null) {
            return;
        }

        // Any type other than 2 goes straight to AudioStatusMgr.muteAudio.
        if (audioStatus.getAudiotype() != 2) {
            AudioStatusMgr.getInstance().muteAudio();
            return;
        }

        // For type 2 the no-audio notice is shown unless ViewOnlyMeetingUtils.isViewOnlyMeeting2
        // is true, and muteAudio is called in both cases.
        if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            showNoAudioDialog(activity);
        }
        AudioStatusMgr.getInstance().muteAudio();
    }

    /**
     * The title is formatted with the meeting topic display text; OK accepts the webinar
     * disclaimer, and Leave declines it and then leaves the conference.
     */
    public static void showJoinWebinarDialog(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (joinWebinarShown) {
            return;
        }
        CustomAlertDialog dlg = new CustomAlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.zm_alert_remind_join_webinear_title_267230, MeetingUtils.getMeetingTopicDisplay()))
                .setMessage(R.string.zm_alert_remind_join_webinear_content_2_408552)
                .setCancelable(false)
                .setVerticalOptionStyle(false)
                .setPositiveButton(R.string.zm_btn_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfInstMgr.getInstance().getDefaultConfInst().agreeJoinWebinarDisclaimer(true);
                            }
                        })
                .setNegativeButton(R.string.zm_btn_leave_conf,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfInstMgr.getInstance().getDefaultConfInst().agreeJoinWebinarDisclaimer(false);
                                ConfInstMgr.getInstance().getDefaultConfInst().leaveConference();
                            }
                        })
                .create();
        joinWebinarDialog = new WeakReference(dlg);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                joinWebinarShown = false;
            }
        });
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        joinWebinarShown = true;
    }

    public static void dismissAllDialogs() {
        // Gathers the non-null references in a fixed order and dismisses each dialog that is still
        // alive and showing. Each dismissal fires that dialog's listener and so resets its shown
        // flag, but the references stay set until clearDialogs.
        ArrayList<WeakReference<Dialog>> list = new ArrayList();
        if (recordingDialog != null) {
            list.add(recordingDialog);
        }
        if (startRecordingDialog != null) {
            list.add(startRecordingDialog);
        }
        if (liveStreamDialog != null) {
            list.add(liveStreamDialog);
        }
        if (archiveDialog != null) {
            list.add(archiveDialog);
        }
        if (promoteDialog != null) {
            list.add(promoteDialog);
        }
        if (speakRequestDialog != null) {
            list.add(speakRequestDialog);
        }
        if (joinWebinarDialog != null) {
            list.add(joinWebinarDialog);
        }

        for (WeakReference<Dialog> dialog : list) {
            Dialog d = getDialogFrom(dialog);
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        }
    }

    /**
     * show on promote disclaimer.
     */
    public static void showPromoteDialog(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (promoteShown) {
            return;
        }
        // The panelist button confirms the role change with true and the attendee button with
        // false; either choice closes the dialog, and the listener clears promoteShown.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context)
                .setTitle(R.string.zm_alert_remind_promote_title_267230)
                .setMessage(R.string.zm_alert_remind_promote_content_408552)
                .setCancelable(false)
                .setVerticalOptionStyle(true)
                .setPositiveButton(R.string.zm_btn_join_as_panelist_267230,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfInstMgr.getInstance().getDefaultConfInst().confirmChangeWebinarRole(true);
                            }
                        })
                .setNegativeButton(R.string.zm_btn_stay_as_attendee_267230,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfInstMgr.getInstance().getDefaultConfInst().confirmChangeWebinarRole(false);
                            }
                        });

        CustomAlertDialog dlg = builder.create();
        promoteDialog = new WeakReference(dlg);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                promoteShown = false;
            }
        });
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        promoteShown = true;
    }

    public static void showStartRecordingDisclaimer(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (startRecordingShown) {
            return;
        }
        final CmmConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
        // No prompt without a conference context, or when the context says the start-recording
        // disclaimer is not needed.
        if (confContext == null) {
            return;
        }

        if (!confContext.needPromptStartRecordingDisclaimer()) {
            return;
        }

        // Custom info from the context is given type 3. When it is absent a new CustomizeInfo is
        // used, and if the info is empty its title and description come from resources, with the
        // webinar title overriding the meeting title; link text and URL are used as they are.
        CustomizeInfo customizeInfo = confContext.getStartRecordingDisclaimer();
        if (customizeInfo != null) {
            customizeInfo.setType(3);
        }
        if (customizeInfo == null) {
            customizeInfo = new CustomizeInfo();
        }
        if (customizeInfo.isEmpty()) {
            customizeInfo.title = context.getResources().getString(R.string.zm_alert_disclaimer_start_recording_meeting_title_133459);
            customizeInfo.description = context.getResources().getString(R.string.zm_alert_disclaimer_start_recording_desc_133459);
            if (confContext.isWebinar()) {
                customizeInfo.title = context.getResources().getString(R.string.zm_alert_disclaimer_start_recording_webinar_title_133459);
            }
        }
        // createView gets the plain description with false as its last argument, where the
        // recording reminder path passes true; no privacy notice is appended here.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context)
                .setTitle(customizeInfo.getTitle())
                .setView(DescriptionViewHelper.createView((Activity) context, customizeInfo.getDescription(), customizeInfo.getLinkText(), customizeInfo.getLinkUrl(), false))
                .setCancelable(false)
                .setVerticalOptionStyle(true)
                .setPositiveButton(R.string.zm_btn_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue logs event 50, records agreement and only then starts
                        // recording; Cancel records refusal and then logs event 47.
                        AnnotationSettingsTracker.trackEvent(50);
                        ConfInstMgr.getInstance().getDefaultConfInst().agreeStartRecordingDisclaimer(true);
                        MeetingUtils.startRecording();
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfInstMgr.getInstance().getDefaultConfInst().agreeStartRecordingDisclaimer(false);
                        AnnotationSettingsTracker.trackEvent(47);
                    }
                });

        CustomAlertDialog dlg = builder.create();
        startRecordingDialog = new WeakReference(dlg);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startRecordingShown = false;
            }
        });
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        startRecordingShown = true;
    }

    public static void showRecordingReminder(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (recordingReminderShown) {
            return;
        }
        // Uses the customized reminder from the conference context when it is non-empty, otherwise
        // the default title and this description, with the privacy notice handled by
        // buildPrivacyText.
        String strDesc = context.getResources().getString(R.string.zm_alert_remind_recording_content_meeting_2_267230);

        int strTitle = R.string.zm_alert_remind_recording_title_meeting_305894;
        int strCancel = R.string.zm_bo_btn_leave_meeting;

        CmmConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context)
                .setNegativeButton(strCancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Continued recording is declined only when a record manager
                                // exists, and leaveConference runs either way.
                                RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
                                if (null != recordMgr) {
                                    recordMgr.disagreeContinueRecording();
                                }
                                ConfInstMgr.getInstance().getDefaultConfInst().leaveConference();
                            }
                        })
                .setPositiveButton(R.string.zm_btn_got_it,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Agreement is sent only if a record manager exists; otherwise the
                                // dialog just closes.
                                RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
                                if (null != recordMgr) {
                                    recordMgr.agreeContinueRecording();
                                }
                            }
                        });

        ConfAppProtos.RecordingReminderInfo confReminderInfo = null;
        CustomizeInfo customizeInfo = null;
        if (confContext != null) {
            confReminderInfo = confContext.getRecordingReminderCustomizeInfo();
            if (confReminderInfo != null) {
                // A CustomizeInfo is built only when the context returns reminder info, so a
                // non-null customizeInfo below implies a non-null confReminderInfo.
                customizeInfo = new CustomizeInfo(confReminderInfo.getLanguage(), confReminderInfo.getTitle(), confReminderInfo.getDescription(),
                        confReminderInfo.getLinkUrl(), confReminderInfo.getLinkText());
            }
        }
        if (customizeInfo != null && !customizeInfo.isEmpty()) {
            builder.setTitle(customizeInfo.title);
            // With a link URL the description goes into a custom view with its link; without one
            // it becomes message text with link movement. In both cases
            // getNeedExcludePrivacySection true keeps the description as it is, and false appends
            // the privacy notice.
            if (!StringUtils.isEmptyOrNull(customizeInfo.linkUrl)) {
                View descriptionView = buildDescriptionView(context, customizeInfo, confReminderInfo.getNeedExcludePrivacySection());
                if (descriptionView != null) {
                    builder.setView(descriptionView);
                }
            } else {
                CharSequence text = buildPrivacyText(context, customizeInfo.description, confReminderInfo.getNeedExcludePrivacySection());
                builder.setMessageText(text)
                        .setLinkMovementEnabled(true);
            }
        } else {
            // Passing false means the privacy notice is appended to the default description.
            CharSequence text = buildPrivacyText(context, strDesc, false);
            builder.setTitle(strTitle)
                    .setMessageText(text)
                    .setLinkMovementEnabled(true);
        }
        CustomAlertDialog dlg = builder.create();

        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                recordingReminderShown = false;
            }
        });
        // Assigned before show, so the privacy link listener built above can find this dialog
        // through getRecordingDialog.
        recordingDialog = new WeakReference(dlg);

        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        recordingReminderShown = true;
    }

}
