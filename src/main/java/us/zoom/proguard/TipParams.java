package us.zoom.proguard;

import android.os.Bundle;

/**
 * What a meeting tip shows: identifier (its fragment tag), duration, anchor view and arrow
 * direction, title, message, icon, and for chat tips the sender, receiver, message id and
 * avatar. It travels to the tip fragment as its arguments bundle.
 */
public class TipParams {
    private static final String KEY_DURATION = "duration";
    private static final String KEY_ANCHOR = "anchor";
    private static final String KEY_ARROW = "arrowDirection";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_ACC_TEXT = "accText";
    private static final String KEY_RICH = "richMessage";
    private static final String KEY_ICON = "icon";
    private static final String KEY_BTN_TXT = "btnTxt";
    private static final String KEY_GRAVITY = "gravity";
    private static final String KEY_PADDING = "padding";
    private static final String KEY_SHOW_NO_CAMERA = "showNoCamera";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_NAME = "name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_SENDER = "sender";
    private static final String KEY_RECEIVER = "receiver";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_NOTIFY_TIME = "notifyTime";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_SEQUENCE = "sequence";

    private final String identifier;
    private final Bundle extras;

    private TipParams(String identifier, Bundle extras) {
        this.identifier = identifier;
        this.extras = extras;
    }

    public static TipParams fromBundle(Bundle bundle, String identifier) {
        return new TipParams(identifier, bundle == null ? new Bundle() : bundle);
    }

    public static TipParams from(Bundle bundle, String identifier) {
        return fromBundle(bundle, identifier);
    }

    public static TipParams fromArguments(Bundle bundle, String identifier) {
        return fromBundle(bundle, identifier);
    }

    public Bundle getExtras() {
        return extras;
    }

    public Bundle toBundle() {
        return extras;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTipTag() {
        return identifier;
    }

    public long getDuration() {
        return extras.getLong(KEY_DURATION);
    }

    public long getShowDuration() {
        return getDuration();
    }

    public int getAnchor() {
        return extras.getInt(KEY_ANCHOR);
    }

    public int getAnchorId() {
        return getAnchor();
    }

    public int getArrowDirection() {
        return extras.getInt(KEY_ARROW);
    }

    public String getTitle() {
        return extras.getString(KEY_TITLE);
    }

    public String getMessage() {
        return extras.getString(KEY_MESSAGE);
    }

    public String getMessageContent() {
        return getMessage();
    }

    public String getAccText() {
        return extras.getString(KEY_ACC_TEXT);
    }

    public String getBtnTxt() {
        return extras.getString(KEY_BTN_TXT);
    }

    public int getGravity() {
        return extras.getInt(KEY_GRAVITY, -1);
    }

    public int getPadding() {
        return extras.getInt(KEY_PADDING);
    }

    public boolean isShowNoCamera() {
        return extras.getBoolean(KEY_SHOW_NO_CAMERA);
    }

    public String getScreenName() {
        return extras.getString(KEY_NAME);
    }

    public String getAvatarPath() {
        return extras.getString(KEY_AVATAR);
    }

    public String getMessageId() {
        return extras.getString(KEY_MESSAGE_ID);
    }

    public long getDescriptionParam() {
        return extras.getLong(KEY_RECEIVER);
    }

    public long getTimestamp() {
        return extras.getLong(KEY_TIMESTAMP);
    }

    public void setSequence(int sequence) {
        extras.putInt(KEY_SEQUENCE, sequence);
    }

    public static class Builder {
        private final String identifier;
        private final Bundle extras = new Bundle();

        public Builder(String identifier) {
            this(identifier, TipDefaults.DEFAULT_DURATION);
        }

        public Builder(String identifier, long duration) {
            this.identifier = identifier;
            extras.putLong(KEY_DURATION, duration);
        }

        public Builder setAnchor(int anchorId) {
            extras.putInt(KEY_ANCHOR, anchorId);
            return this;
        }

        public Builder setAnchorId(int anchorId) {
            return setAnchor(anchorId);
        }

        public Builder setArrowDirection(int direction) {
            extras.putInt(KEY_ARROW, direction);
            return this;
        }

        public Builder setVAlign(int align) {
            return setArrowDirection(align);
        }

        public Builder setTitle(String title) {
            extras.putString(KEY_TITLE, title);
            return this;
        }

        public Builder setMessage(String message) {
            extras.putString(KEY_MESSAGE, message);
            return this;
        }

        public Builder setText(String message) {
            return setMessage(message);
        }

        public Builder setMessageAndAccText(String message) {
            extras.putString(KEY_ACC_TEXT, message);
            return setMessage(message);
        }

        public Builder setRichMessage(boolean rich, String message) {
            extras.putBoolean(KEY_RICH, rich);
            return setMessage(message);
        }

        public Builder setIcon(int iconId) {
            extras.putInt(KEY_ICON, iconId);
            return this;
        }

        public Builder setIconId(int iconId) {
            return setIcon(iconId);
        }

        public Builder setCancelable(boolean cancelable) {
            extras.putBoolean(KEY_CANCELABLE, cancelable);
            return this;
        }

        public Builder setName(String name) {
            extras.putString(KEY_NAME, name);
            return this;
        }

        public Builder setAvatar(String avatarPath) {
            extras.putString(KEY_AVATAR, avatarPath);
            return this;
        }

        public Builder setSender(long sender) {
            extras.putLong(KEY_SENDER, sender);
            return this;
        }

        public Builder setReceiver(long receiver) {
            extras.putLong(KEY_RECEIVER, receiver);
            return this;
        }

        public Builder setMessageId(String messageId) {
            extras.putString(KEY_MESSAGE_ID, messageId);
            return this;
        }

        public Builder setNotifyTime(int notifyTime) {
            extras.putInt(KEY_NOTIFY_TIME, notifyTime);
            return this;
        }

        public TipParams build() {
            extras.putLong(KEY_TIMESTAMP, System.currentTimeMillis());
            return new TipParams(identifier, extras);
        }
    }
}
