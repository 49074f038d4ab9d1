/*
 * Translates message types arriving from the native layer into UI command types by way of a single
 * lookup table filled once, when the class is initialized. Callers look up a ZmConfNativeMsgType
 * in CMD_MAP and get the ZmConfUICmdType paired with it, or null when no entry was put for that
 * type. Nearly every pair links constants of the same name, so the table mostly bridges two
 * parallel type families. The exceptions are the BROADCAST_ keys, whose commands drop that prefix.
 * The map is filled by a static block and nothing else in the class writes to it.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;

/**
 * Holds only the static table and its initializer, with no instance state and no methods, so the
 * only way to use it is through CMD_MAP directly.
 */
public class NativeMsgCmdMap {
    /**
     * Built empty here and filled by the static block below, which runs before any code outside
     * the class can read the field. Lookups compare keys with the key type's equals and hashCode,
     * and get returns null for any key not added below; callers must treat that null as "no UI
     * command for this message". The field is final, but the HashMap it points to can still be
     * changed through put or remove.
     */
    public static final HashMap<ZmConfNativeMsgType, ZmConfUICmdType> CMD_MAP = new HashMap<>();

    static {
        // Each put adds one pair; a second put with a key already present would replace the
        // earlier value rather than add a second one. When adding a new message type, it needs a
        // constant in both ZmConfNativeMsgType and ZmConfUICmdType and a put here; without the
        // put, the lookup for that type returns null.
        CMD_MAP.put(ZmConfNativeMsgType.JB_CONFIRM_MEETING_INFO, ZmConfUICmdType.JB_CONFIRM_MEETING_INFO);
        // The constant names are used exactly as declared in the two type families, including
        // their spelling, so a key here must match its declaration character for character or this
        // line will not compile.
        CMD_MAP.put(ZmConfNativeMsgType.JB_REAUEST_WAITING_FOR_HOST, ZmConfUICmdType.JB_REAUEST_WAITING_FOR_HOST);
        CMD_MAP.put(ZmConfNativeMsgType.JB_ON_CONNECTING_MMR, ZmConfUICmdType.JB_ON_CONNECTING_MMR);
        // Mixed-case names like this one are real constant names in both families and are paired
        // the same way as the upper-case ones.
        CMD_MAP.put(ZmConfNativeMsgType.JB_ON_WaitingRoomPresetAudioStatusChanged, ZmConfUICmdType.JB_ON_WaitingRoomPresetAudioStatusChanged);
        CMD_MAP.put(ZmConfNativeMsgType.JB_ON_WaitingRoomPresetVideoStatusChanged, ZmConfUICmdType.JB_ON_WaitingRoomPresetVideoStatusChanged);
        CMD_MAP.put(ZmConfNativeMsgType.JB_CONFIRM_PASSWORD_VALIDATE_RESULT, ZmConfUICmdType.JB_CONFIRM_PASSWORD_VALIDATE_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.JB_CONFIRM_MEETING_STATUS, ZmConfUICmdType.JB_CONFIRM_MEETING_STATUS);
        CMD_MAP.put(ZmConfNativeMsgType.JB_CONFIRM_MULTI_VANITY_URLS, ZmConfUICmdType.JB_CONFIRM_MULTI_VANITY_URLS);
        CMD_MAP.put(ZmConfNativeMsgType.JB_CONFIRM_UNRELIABLE_VANITY_URL, ZmConfUICmdType.JB_CONFIRM_UNRELIABLE_VANITY_URL);
        CMD_MAP.put(ZmConfNativeMsgType.JB_CONFIRM_VERIFY_MEETING_INFO, ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO);
        CMD_MAP.put(ZmConfNativeMsgType.JB_CONFIRM_VERIFY_MEETING_INFO_RESULT, ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.JB_CONFIRM_VERIFY_MY_GUEST_ROLE_RESULT, ZmConfUICmdType.JB_CONFIRM_VERIFY_MY_GUEST_ROLE_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.JB_WEBINAR_NEED_REGISTER, ZmConfUICmdType.JB_WEBINAR_NEED_REGISTER);
        CMD_MAP.put(ZmConfNativeMsgType.JB_WEBINAR_LITE_REGREQUIRED, ZmConfUICmdType.JB_WEBINAR_LITE_REGREQUIRED);
        CMD_MAP.put(ZmConfNativeMsgType.JB_REQUEST_REAL_NAME_AUTH_SMS, ZmConfUICmdType.JB_REQUEST_REAL_NAME_AUTH_SMS);
        // The keys that follow change prefix but keep the same pairing rule: each native message
        // type maps to the UI command that carries the same name.
        CMD_MAP.put(ZmConfNativeMsgType.CHAT_MESSAGE_DELETED, ZmConfUICmdType.CHAT_MESSAGE_DELETED);
        CMD_MAP.put(ZmConfNativeMsgType.CC_MESSAGE_RECEIVED, ZmConfUICmdType.CC_MESSAGE_RECEIVED);
        CMD_MAP.put(ZmConfNativeMsgType.CC_REALTIME_MESSAGE_RECEIVED, ZmConfUICmdType.CC_REALTIME_MESSAGE_RECEIVED);
        CMD_MAP.put(ZmConfNativeMsgType.CC_LIVE_TRANSCRIPTION_MESSAGE_RECEIVED, ZmConfUICmdType.CC_LIVE_TRANSCRIPTION_MESSAGE_RECEIVED);
        CMD_MAP.put(ZmConfNativeMsgType.CC_MULTIPLE_LANGUAGE_MESSAGE_RECEIVED, ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_MESSAGE_RECEIVED);
        CMD_MAP.put(ZmConfNativeMsgType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_MEETING_SPEAKING_LANGUAGE_UPDATED, ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_MEETING_SPEAKING_LANGUAGE_UPDATED);
        CMD_MAP.put(ZmConfNativeMsgType.CC_MULTIPLE_LANGUAGE_SPEAKING_LANGUAGE_INCORRECT, ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_SPEAKING_LANGUAGE_INCORRECT);
        CMD_MAP.put(ZmConfNativeMsgType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED, ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED);
        // Insertion order here has no effect on lookups, because a HashMap does not keep the order
        // in which entries were put. New entries can go anywhere in this block.
        CMD_MAP.put(ZmConfNativeMsgType.PT_ASK_TO_LEAVE, ZmConfUICmdType.PT_ASK_TO_LEAVE);
        CMD_MAP.put(ZmConfNativeMsgType.PT_INVITE_ROOM_SYSTEM_RESULT, ZmConfUICmdType.PT_INVITE_ROOM_SYSTEM_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.PT_INVITATION_SENT, ZmConfUICmdType.PT_INVITATION_SENT);
        // Every key in this block is listed once, so no later put overwrites an earlier one and
        // each lookup hits exactly the pair written on its line.
        CMD_MAP.put(ZmConfNativeMsgType.ANNOTATE_STARTED_UP, ZmConfUICmdType.ANNOTATE_STARTED_UP);
        CMD_MAP.put(ZmConfNativeMsgType.ANNOTATE_SHUTDOWN, ZmConfUICmdType.ANNOTATE_SHUTDOWN);
        CMD_MAP.put(ZmConfNativeMsgType.ANNOTATE_ON_ATTENDEE_START_DRAW, ZmConfUICmdType.ANNOTATE_ON_ATTENDEE_START_DRAW);
        CMD_MAP.put(ZmConfNativeMsgType.ANNOTATE_WB_PAGE_CHANGED, ZmConfUICmdType.ANNOTATE_WB_PAGE_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.ON_CONF_APP_LIST_UPDATED, ZmConfUICmdType.ON_CONF_APP_LIST_UPDATED);
        CMD_MAP.put(ZmConfNativeMsgType.ON_REQUEST_CONF_APP_LIST, ZmConfUICmdType.ON_REQUEST_CONF_APP_LIST);
        CMD_MAP.put(ZmConfNativeMsgType.ON_CONF_APP_ICON_UPDATED, ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED);
        CMD_MAP.put(ZmConfNativeMsgType.DASHBOARD_LIST, ZmConfUICmdType.DASHBOARD_LIST);
        CMD_MAP.put(ZmConfNativeMsgType.DASHBOARD_UPDATE_DOC_STATUS, ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS);
        CMD_MAP.put(ZmConfNativeMsgType.DASHBOARD_UPDATE_SESSION_STATUS, ZmConfUICmdType.DASHBOARD_UPDATE_SESSION_STATUS);
        CMD_MAP.put(ZmConfNativeMsgType.DASHBOARD_UPDATE_SHARE_STATUS, ZmConfUICmdType.DASHBOARD_UPDATE_SHARE_STATUS);
        // Map values need not be unique in general, but in this table each native type is given
        // its own UI command, so a UI command can be traced back to one message type.
        CMD_MAP.put(ZmConfNativeMsgType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED, ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.CLOUD_DOCUMENT_ON_PRESENTER_CHANGED, ZmConfUICmdType.CLOUD_DOCUMENT_ON_PRESENTER_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.CLOUD_DOCUMENT_NOTIFY_ANNOTATIONI_MSG, ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_ANNOTATIONI_MSG);
        CMD_MAP.put(ZmConfNativeMsgType.CLOUD_DOCUMENT_NOTIFY_DOCUMENT_DELETED, ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_DOCUMENT_DELETED);
        CMD_MAP.put(ZmConfNativeMsgType.CLOUD_WB_TEMPLATE_LIST, ZmConfUICmdType.CLOUD_WB_TEMPLATE_LIST);
        CMD_MAP.put(ZmConfNativeMsgType.CLOUD_WB_TEMPLATE_STATUS, ZmConfUICmdType.CLOUD_WB_TEMPLATE_STATUS);
        CMD_MAP.put(ZmConfNativeMsgType.ON_REQUEST_CONF_APP_LEARN_MORE_LINK, ZmConfUICmdType.ON_REQUEST_CONF_APP_LEARN_MORE_LINK);
        // From here through BROADCAST_PT_COMMON_EVENT the names differ between key and value: the
        // value is the key's name without the BROADCAST_ prefix. For example,
        // CMD_MAP.get(ZmConfNativeMsgType.BROADCAST_SIP_CALL_EVENT) returns
        // ZmConfUICmdType.SIP_CALL_EVENT, while a lookup of a key that was never put returns null.
        CMD_MAP.put(ZmConfNativeMsgType.BROADCAST_ROOM_SYSTEM_CALL_STATUS, ZmConfUICmdType.ROOM_SYSTEM_CALL_STATUS);
        CMD_MAP.put(ZmConfNativeMsgType.BROADCAST_NEW_INCOMING_CALL_CANCELED, ZmConfUICmdType.NEW_INCOMING_CALL_CANCELED);
        CMD_MAP.put(ZmConfNativeMsgType.BROADCAST_LOGIN_RESULT_EVENT, ZmConfUICmdType.LOGIN_RESULT_EVENT);
        CMD_MAP.put(ZmConfNativeMsgType.BROADCAST_SIP_CALL_EVENT, ZmConfUICmdType.SIP_CALL_EVENT);
        CMD_MAP.put(ZmConfNativeMsgType.BROADCAST_PT_COMMON_EVENT, ZmConfUICmdType.PT_COMMON_EVENT);
        // Same-name pairing resumes here after the renamed broadcast entries and holds for every
        // remaining line in the block.
        CMD_MAP.put(ZmConfNativeMsgType.SIDECAR_CTA_LIST_CHANGED, ZmConfUICmdType.SIDECAR_CTA_LIST_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.SIDECAR_CTA_REQUEST_URL_RESULT, ZmConfUICmdType.SIDECAR_CTA_REQUEST_URL_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.SIDECAR_CTA_REQUEST_RESOURCE_URL_RESULT, ZmConfUICmdType.SIDECAR_CTA_REQUEST_RESOURCE_URL_RESULT);
        // A lookup only reaches this pair if the incoming message type equals this exact key; a
        // message type with a similar name but no entry of its own still returns null.
        CMD_MAP.put(ZmConfNativeMsgType.LAUNCH_CONF_PARAM_READY, ZmConfUICmdType.LAUNCH_CONF_PARAM_READY);
        CMD_MAP.put(ZmConfNativeMsgType.ON_IDP_VERIFY_RESULT, ZmConfUICmdType.ON_IDP_VERIFY_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.JUMP_TO_EXTERNAL_URL, ZmConfUICmdType.JUMP_TO_EXTERNAL_URL);
        // This pair and the next use two distinct keys with similar names, each mapped to its own
        // command. Merging them would make one lookup return null.
        CMD_MAP.put(ZmConfNativeMsgType.CONF_STATUS_CHANGED, ZmConfUICmdType.CONF_STATUS_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.CONF_CMD_STATUS_CHANGED, ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.CALL_TIME_OUT, ZmConfUICmdType.CALL_TIME_OUT);
        CMD_MAP.put(ZmConfNativeMsgType.DEVICE_STATUS_CHANGED, ZmConfUICmdType.DEVICE_STATUS_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.MY_AUDIO_SOURCE_TYPE_CHANGED, ZmConfUICmdType.MY_AUDIO_SOURCE_TYPE_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.UPGRADE_THIS_FREE_MEETING, ZmConfUICmdType.UPGRADE_THIS_FREE_MEETING);
        CMD_MAP.put(ZmConfNativeMsgType.CHECK_CMR_PRIVILEGE, ZmConfUICmdType.CHECK_CMR_PRIVILEGE);
        CMD_MAP.put(ZmConfNativeMsgType.HOST_BIND_TEL_NOTIFICATION, ZmConfUICmdType.HOST_BIND_TEL_NOTIFICATION);
        CMD_MAP.put(ZmConfNativeMsgType.LEAVING_SILENT_MODE_STATUS_CHANGED, ZmConfUICmdType.LEAVING_SILENT_MODE_STATUS_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.SUSPEND_MEETING_RECEIVED, ZmConfUICmdType.SUSPEND_MEETING_RECEIVED);
        CMD_MAP.put(ZmConfNativeMsgType.MY_VIDEO_DEVICE_RUN_STARTED, ZmConfUICmdType.MY_VIDEO_DEVICE_RUN_STARTED);
        CMD_MAP.put(ZmConfNativeMsgType.DOWNLOAD_TEMP_VB_STATUS, ZmConfUICmdType.DOWNLOAD_TEMP_VB_STATUS);
        CMD_MAP.put(ZmConfNativeMsgType.SETTING_STATUS_CHANGED, ZmConfUICmdType.SETTING_STATUS_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.BACKSPLASH_DOWNLOAD_RESULT, ZmConfUICmdType.BACKSPLASH_DOWNLOAD_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.VIDEO_FECC_CMD, ZmConfUICmdType.VIDEO_FECC_CMD);
        CMD_MAP.put(ZmConfNativeMsgType.CHANGE_WEBINAR_ROLE_RECEIVE, ZmConfUICmdType.CHANGE_WEBINAR_ROLE_RECEIVE);
        CMD_MAP.put(ZmConfNativeMsgType.PROMOTE_CONFIRM_RECEIVE_FAILED, ZmConfUICmdType.PROMOTE_CONFIRM_RECEIVE_FAILED);
        CMD_MAP.put(ZmConfNativeMsgType.UPDATE_SAVE_ANNOTATIONS_DIALOG, ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG);
        CMD_MAP.put(ZmConfNativeMsgType.DISMISS_SAVE_ANNOTATIONS_DIALOG, ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG);
        CMD_MAP.put(ZmConfNativeMsgType.SHARE_ACTIVE_USER_CHANGED, ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.DIRECTSHARE_ON_GREENROOM, ZmConfUICmdType.DIRECTSHARE_ON_GREENROOM);
        CMD_MAP.put(ZmConfNativeMsgType.ON_SHARE_SETTING_TYPE_CHANGED, ZmConfUICmdType.ON_SHARE_SETTING_TYPE_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.NEW_EMOJI_REACTION_RECEIVED, ZmConfUICmdType.NEW_EMOJI_REACTION_RECEIVED);
        CMD_MAP.put(ZmConfNativeMsgType.FACE_MAKEUP_DATA_DOWNLOADED, ZmConfUICmdType.FACE_MAKEUP_DATA_DOWNLOADED);
        CMD_MAP.put(ZmConfNativeMsgType.LIVE_TRANSCRIPTION_REQUEST, ZmConfUICmdType.LIVE_TRANSCRIPTION_REQUEST);
        CMD_MAP.put(ZmConfNativeMsgType.WAITING_ROOM_VIDEO_DOWNLOADING_PROGRESS, ZmConfUICmdType.WAITING_ROOM_VIDEO_DOWNLOADING_PROGRESS);
        CMD_MAP.put(ZmConfNativeMsgType.GR_USER_STATUS_CHANGED, ZmConfUICmdType.GR_USER_STATUS_CHANGED);
        CMD_MAP.put(ZmConfNativeMsgType.ON_JOIN_LEAVE_BACKSTAGE_RESULT, ZmConfUICmdType.ON_JOIN_LEAVE_BACKSTAGE_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.ON_BEGIN_JOIN_LEAVE_BACKSTAGE, ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_BACKSTAGE);
        CMD_MAP.put(ZmConfNativeMsgType.ON_SESSIONBRANDING_APPEARANCEINFORESULT, ZmConfUICmdType.ON_SESSIONBRANDING_APPEARANCEINFORESULT);
        CMD_MAP.put(ZmConfNativeMsgType.ON_SESSIONBRANDING_APPEARANCEINFO_SET_RESULT, ZmConfUICmdType.ON_SESSIONBRANDING_APPEARANCEINFO_SET_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.ON_RECEIVE_LIVE_URL, ZmConfUICmdType.ON_RECEIVE_LIVE_URL);
        CMD_MAP.put(ZmConfNativeMsgType.ON_SHARE_CHAT_SESSION_START, ZmConfUICmdType.ON_SHARE_CHAT_SESSION_START);
        CMD_MAP.put(ZmConfNativeMsgType.ON_SHARE_CHAT_SESSION_CHANGE, ZmConfUICmdType.ON_SHARE_CHAT_SESSION_CHANGE);
        CMD_MAP.put(ZmConfNativeMsgType.ON_SHARE_CHAT_SESSION_STOP, ZmConfUICmdType.ON_SHARE_CHAT_SESSION_STOP);
        CMD_MAP.put(ZmConfNativeMsgType.ON_CHECK_BELONG_TO_SESSION, ZmConfUICmdType.ON_CHECK_BELONG_TO_SESSION);
        CMD_MAP.put(ZmConfNativeMsgType.ON_REQUEST_LOCAL_LIVESTREAM_PRIVILEGE_RECEIVED, ZmConfUICmdType.ON_REQUEST_LOCAL_LIVESTREAM_PRIVILEGE_RECEIVED);
        // The paired keys here and on the next line are separate constants and map to separate
        // commands; a lookup does not link the begin message with its result message.
        CMD_MAP.put(ZmConfNativeMsgType.ON_NEW_BO_JOIN_LEAVE_RESULT, ZmConfUICmdType.ON_NEW_BO_JOIN_LEAVE_RESULT);
        CMD_MAP.put(ZmConfNativeMsgType.ON_BEGIN_JOIN_LEAVE_NEW_BO, ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_NEW_BO);
        CMD_MAP.put(ZmConfNativeMsgType.ON_FEATURECREATED, ZmConfUICmdType.ON_FEATURECREATED);
        CMD_MAP.put(ZmConfNativeMsgType.ON_PBX_COMPLIANT_MEETING_CALL_STATUS_CHANGED, ZmConfUICmdType.ON_PBX_COMPLIANT_MEETING_CALL_STATUS_CHANGED);
        // Last entry of the initializer; once the block ends the table is complete, and from then
        // on any change to it goes through the public field rather than through this class.
        CMD_MAP.put(ZmConfNativeMsgType.ON_LOCAL_RECORD_PERMISSION_REQ_RECEIVED, ZmConfUICmdType.ON_LOCAL_RECORD_PERMISSION_REQ_RECEIVED);
    }
}
