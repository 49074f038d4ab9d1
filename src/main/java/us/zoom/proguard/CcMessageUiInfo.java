/*
 * Holds one caption message in the form the caption UI reads it. A message can be built from a
 * caption proto or from plain text. The proto constructor copies content, language, audio language
 * and error code, while the text constructor leaves language and audio language at -1 and errCode
 * at 0. The getters and checks only read these fields; no method changes them after construction.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/**
 * 提供字幕前端使用的结构体
 */
public class CcMessageUiInfo {

    private final String content;
    private final boolean announce;
    private final boolean needShowClosedCaption;
    private final ZmConfUICmdType type;
    private ConfAppProtos.CCMessage message;
    /**
     * -1 stays in place whenever no proto supplied the value, either because the text constructor
     * was used or because the proto was null.
     */
    private long language = -1;
    private long audioLanguage = -1;
    private int errCode = 0;

    public CcMessageUiInfo(ConfAppProtos.CCMessage message, boolean announce, ZmConfUICmdType type, boolean isNeedShowClosedCaption) {
        this.announce = announce;
        this.type = type;
        needShowClosedCaption = isNeedShowClosedCaption;
        // A null proto yields empty content with the default language values and errCode 0, so
        // hasDisplayableContent returns false for it.
        if (message == null) {
            content = "";
        } else {
            content = message.getContent();
            language = message.getLanguage();
            audioLanguage = message.getAudioLanguage();
            errCode = message.getErrCode();
        }
    }

    public CcMessageUiInfo(String content, boolean announce, ZmConfUICmdType type, boolean isNeedShowClosedCaption) {
        this.content = content;
        this.announce = announce;
        this.type = type;
        needShowClosedCaption = isNeedShowClosedCaption;
    }

    public boolean hasDisplayableContent() {
        // Error code 1 counts as displayable even with empty content, so such a message is not
        // dropped for having no text.
        return !StringUtils.isEmpty(content) || errCode == 1;
    }

    public long getAudioLanguage() {
        return audioLanguage;
    }

    public String getContent() {
        return content;
    }

    public int getErrCode() {
        return errCode;
    }

    public long getLanguage() {
        return language;
    }

    public ZmConfUICmdType getType() {
        return type;
    }

    /** A realtime caption is still being spoken; every other caption message is final. */
    public boolean isComplete() {
        return type != ZmConfUICmdType.CC_REALTIME_MESSAGE_RECEIVED;
    }

    public boolean isAnnounce() {
        return announce;
    }

    public boolean isLanguageSupported() {
        // language 400 falls back to the audio language
        long usedLanguage = language == 400L ? audioLanguage : language;
        // Supported only when the writing direction is 0; for example, a message with language 400
        // and audio language 5 is judged by the direction of language 5.
        int dir = MeetingCommonUtils.getWritingDirection(usedLanguage);
        return dir == 0;
    }

    public boolean isNeedShowClosedCaption() {
        return needShowClosedCaption;
    }

    @Override
    public String toString() {
        // audioLanguage and errCode are left out of this text.
        return "ZmCcMessageUIInfo{" +
                "content='" + content + '\'' +
                ", announce=" + announce +
                 ", isNeedShowClosedCaption=" + needShowClosedCaption +
                ", language=" + language +
                ", type=" + type +
                '}';
    }
}
