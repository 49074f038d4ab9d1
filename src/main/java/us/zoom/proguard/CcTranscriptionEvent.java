package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;

/**
 * A closed-caption transcription message from the engine with its transcription status.
 */
public class CcTranscriptionEvent {
    private final int status;
    @Nullable
    private final ConfAppProtos.CCMessage message;

    public CcTranscriptionEvent(int status, @Nullable ConfAppProtos.CCMessage message) {
        this.status = status;
        this.message = message;
    }

    /**
     * The status is kept even when message is null.
     */
    public int getStatus() {
        return status;
    }

    @Nullable
    public ConfAppProtos.CCMessage getMessage() {
        return message;
    }

    // An event is valid when it carries a message.
    public boolean isValid() {
        // Status alone does not make an event valid.
        return message != null;
    }
}
