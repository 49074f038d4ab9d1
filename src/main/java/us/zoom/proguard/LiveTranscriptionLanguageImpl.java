/*
 * Exposes one live-transcription language through the SDK language interface. It stores the
 * numeric language id and looks up the display name from that id whenever getLTTLanguageName is
 * called.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;

import us.zoom.sdk.InMeetingLiveTranscriptionController;

public class LiveTranscriptionLanguageImpl implements InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionLanguage {
    int languageId;

    public LiveTranscriptionLanguageImpl(int languageId) {
        this.languageId = languageId;
    }

    @Override // us.zoom.sdk.InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionLanguage
    public int getLTTLanguageID() {
        return this.languageId;
    }

    @Override // us.zoom.sdk.InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionLanguage
    public String getLTTLanguageName() {
        // The name is not cached; each call asks the helper again using the stored id.
        return ZmLTTMultiInstHelper.getLanguageTextFromLangId(this.languageId);
    }
}
