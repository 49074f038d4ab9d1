/*
 * Holds two option enums of a scheduled meeting: how audio is carried and where the meeting
 * auto-records.
 */
package us.zoom.sdk;

/**
 * A scheduled meeting.
 */
public interface MeetingItem {
    enum AudioType {
        AUDIO_TYPE_VOIP,
        AUDIO_TYPE_TELEPHONY,
        AUDIO_TYPE_VOIP_AND_TELEPHONEY,
        AUDIO_TYPE_THIRD_PARTY_AUDIO
    }

    enum AutoRecordType {
        AutoRecordType_Disabled,
        AutoRecordType_LocalRecord,
        AutoRecordType_CloudRecord
    }
}
