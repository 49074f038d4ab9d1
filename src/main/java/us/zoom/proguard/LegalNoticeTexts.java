/*
 * Picks the string resources for the legal notice shown with annotation or with meeting chat, by
 * asking the annotation and chat helper singletons which notice applies. Each method returns a
 * two-element array: the title resource ID, then the notice resource ID. Conditions are checked in
 * a fixed priority order and the first that holds wins. If none holds, both entries stay 0, which
 * callers must read as no notice.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKAnnotationHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;
import us.zoom.videomeetings.R;

public class LegalNoticeTexts
{

    public static int[] getAnnotationRecordingNotice()
    {
        // Both IDs start at 0, so the result is {0, 0} when no annotation notice is available.
        int titleID = 0;
        int legalNoticeID = 0;
        // The CMR recording check wins over the local recording check, which wins over the share
        // check. The two recording cases share one title and differ only in the notice text.
        if (ZoomMeetingSDKAnnotationHelper.getInstance().isCMRRecordingOnAnnotationLegalNoticeAvailable()) {
            titleID = R.string.zm_legal_notice_question_annotation_recording_260953;
            legalNoticeID = R.string.zm_legal_notice_annotation_recording_260953;
        } else if (ZoomMeetingSDKAnnotationHelper.getInstance().isLocalRecordingOnAnnotationLegalNoticeAvailable()) {
            titleID = R.string.zm_legal_notice_question_annotation_recording_260953;
            legalNoticeID = R.string.zm_legal_notice_annotation_local_recording_260939;
        } else if(ZoomMeetingSDKAnnotationHelper.getInstance().isShareAnnotationLegalNoticeAvailable()) {
            titleID = R.string.zm_legal_notice_question_annotation_260953;
            legalNoticeID = R.string.zm_legal_notice_annotation_260953;
        }

        return new int[]{titleID,legalNoticeID};
    }


    public static int[] getChatArchivingNotice()
    {
        int titleID = 0;
        int legalNoticeID = 0;
        // Archiving takes priority over every other chat notice, so with both archiving and CMR
        // recording available the archiving texts are returned.
        if (ZoomMeetingSDKChatHelper.getInstance().isArchiveOnMeetingChatLegalNoticeAvailable()) {
            titleID = R.string.zm_legal_notice_question_chat_archiving_260953;
            // the notice text depends on whether private chat archiving is enabled
            if (ZoomMeetingSDKChatHelper.getInstance().isPrivateChatArchiveEnabled()) {
                legalNoticeID = R.string.zm_legal_notice_chat_archiving_260953;
            } else {
                legalNoticeID = R.string.zm_legal_notice_chat_archiving_271576;
            }
        } else if (ZoomMeetingSDKChatHelper.getInstance().isCMRRecordingOnMeetingChatLegalNoticeAvailable()) {
            titleID = R.string.zm_legal_notice_question_chat_recording_260953;
            legalNoticeID = R.string.zm_legal_notice_chat_recording_260953;
        } else if (ZoomMeetingSDKChatHelper.getInstance().isLocalRecordingOnMeetingChatLegalNoticeAvailable()) {
            titleID = R.string.zm_legal_notice_question_chat_recording_260953;
            legalNoticeID = R.string.zm_legal_notice_chat_local_recording_260939;
        } else if (ZoomMeetingSDKChatHelper.getInstance().isMeetingChatLegalNoticeAvailable()) {
            titleID = R.string.zm_legal_notice_question_chat_260953;
            legalNoticeID = R.string.zm_legal_notice_chat_260953;
        }
        return new int[]{titleID, legalNoticeID};
    }
}
