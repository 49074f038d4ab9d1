/*
 * Supports a web whiteboard canvas inside a meeting: it builds the locale string and language
 * cookie for the web content, and pauses and later restores the user's video around the canvas
 * lifetime. onCanvasCreate and onCanvasDestroy work as a pair through the video-on-before-share
 * flag held by the conference event controller: the first mutes video and sets the flag, the
 * second reads it, clears it and unmutes. Service calls go through IZmMeetingService from
 * MainThreadFacade and are skipped when that service is unavailable.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;

import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;

public class WebMeetingUtils {
    private static final String TAG = "MeetingWebMeetingUtils";

    // Maps the current app language to the locale code passed to the web page.
    public static String getWebLocale() {
        Locale currentLocale = RegionUtils.getCurrentLocale();
        String language = currentLocale.getLanguage();
        // Default for an empty language or any language code not listed below.
        String result = "en-US";
        if (!StringUtils.isEmptyOrNull(language)) {
            // Trimming and lowercasing let a value such as "DE" still match the de case.
            String lowerCase = language.trim().toLowerCase();
            switch (lowerCase) {
                case "de":
                    result = "de-DE";
                    break;
                case "es":
                    result = "es-ES";
                    break;
                case "fr":
                    result = "fr-FR";
                    break;
                case "it":
                    result = "it-IT";
                    break;
                case "ja":
                    result = "jp-JP";
                    break;
                case "ko":
                    result = "ko-KO";
                    break;
                case "nl":
                    result = "nl-NL";
                    break;
                case "pl":
                    result = "pl-PL";
                    break;
                case "pt":
                    result = "pt-PT";
                    break;
                case "ru":
                    result = "ru-RU";
                    break;
                case "tr":
                    result = "tr-TR";
                    break;
                case "vi":
                    result = "vi-VN";
                    break;
                case "zh":
                    // Chinese is split by country: country CN in any letter case gives zh-CN,
                    // while any other country, such as TW or HK, or an empty one, gives zh-TW.
                    result = !"cn".equals(currentLocale.getCountry().toLowerCase()) ? "zh-TW" : "zh-CN";
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * This acts only when the current web whiteboard event belongs to this user's own node. If
     * video is running and was not stopped by moving to the background, it mutes the video
     * sink, records the video-on-before-share flag, and marks share as paused.
     */
    public static void onCanvasCreate(androidx.fragment.app.FragmentActivity fragmentActivity) {
        // Starts true, so any failed check below leaves the method without side effects.
        boolean videoStopped = true;
        WebWbViewModel viewModel = MeetingWebWbManager.getInstance().getViewModel();
        if (viewModel != null) {
            WebWbEvent webWbEvent = viewModel.getWebWbEvent().getValue();
            // The node id is compared with getSelfNodeId2 for the default conference instance's
            // type; a null event, or LiveData holding no value, also stops here.
            if (webWbEvent != null && webWbEvent.getNodeId() == MeetingCommonUtils.getSelfNodeId2(ConfInstMgr.getInstance().getDefaultConfInst().getConfinstType())) {
                ZMLog.i(TAG, "checkOnCanvasCreate");
                if (!ZmVideoMultiInstHelper.isVideoStopped() && !ConfDataHelper.getInstance().isVideoStoppedByMoveToBackground()) {
                    videoStopped = false;
                }
                if (!videoStopped) {
                    sinkMuteVideo(ConfViewModelMgr.getInstance().getViewModel(fragmentActivity), true);
                    // This flag is what onCanvasDestroy later checks to decide whether to unmute.
                    setVideoOnBeforeShare(true);
                    IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
                    if (meetingService != null) {
                        meetingService.setSharePauseStateChange(ConfViewModelMgr.getInstance().getViewModel(fragmentActivity), true);
                    }
                }
            }
        }
    }

    /**
     * mute true mutes and false unmutes; nothing happens when the meeting service is unavailable.
     */
    private static void sinkMuteVideo(androidx.lifecycle.ViewModel viewModel, boolean mute) {
        IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (meetingService != null) {
            meetingService.sinkInMuteVideo(viewModel, mute);
        }
    }

    public static void switchToDefaultScene(ZmBaseConfViewModel zmBaseConfViewModel) {
        IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (meetingService != null) {
            meetingService.switchToDefaultSceneAndTryRestoreLastShow(zmBaseConfViewModel, false);
        }
    }

    public static void setVideoOnBeforeShare(boolean on) {
        ZMLog.i(TAG, StringConcatHelper.concat("setIsVideoOnBeforeShare, bOn =", on));
        ConfInstMgr.getInstance().getEventCtrl().setVideoOnBeforeShare(on);
    }

    /**
     * For example, a German locale gives "_zm_lang=de-DE;", and an unlisted language gives
     * "_zm_lang=en-US;".
     */
    public static String getLanguageCookie() {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        return sb.append("_zm_lang=").append(getWebLocale()).append(";").toString();
    }

    public static void onCanvasDestroy(androidx.fragment.app.FragmentActivity fragmentActivity) {
        // The flag is cleared before unmuting, so a second call does nothing until the flag is set
        // again.
        if (isVideoOnBeforeShare()) {
            ZMLog.i(TAG, "checkOnCanvasDestory");
            setVideoOnBeforeShare(false);
            restoreVideoState(fragmentActivity);
        }
    }

    /**
     * Delegates to the meeting service; no scene change happens when it is unavailable.
     */
    public static void switchToCloudDocumentScene(ZmBaseConfViewModel zmBaseConfViewModel) {
        IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (meetingService != null) {
            meetingService.switchToCloudDocumentScene(zmBaseConfViewModel);
        }
    }

    /**
     * Unmutes through sinkMuteVideo using the conference view model for the given activity.
     */
    private static void restoreVideoState(androidx.fragment.app.FragmentActivity fragmentActivity) {
        ZMLog.i(TAG, "restoreVideoState");
        sinkMuteVideo(ConfViewModelMgr.getInstance().getViewModel(fragmentActivity), false);
    }

    /**
     * Reads the flag from the conference event controller and logs it before returning.
     */
    private static boolean isVideoOnBeforeShare() {
        boolean videoOnBeforeShare = ConfInstMgr.getInstance().getEventCtrl().isVideoOnBeforeShare();
        ZMLog.i(TAG, StringConcatHelper.concat("isVideoOnBeforeShare, mVideoOnBeforeShare=", videoOnBeforeShare));
        return videoOnBeforeShare;
    }
}
