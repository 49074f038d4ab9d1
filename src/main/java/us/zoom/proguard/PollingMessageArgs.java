/*
 * Holds the arguments of a timed message tip, filled in two ways. The Builder writes values into a
 * Bundle under string keys and keeps an identifier and duration; build() copies only those three,
 * so the typed fields keep their defaults. fromBundle goes the other way: it reads each key into
 * the typed fields and keeps the whole bundle as extras. Values set on a Builder therefore reach
 * the typed getters only after build().getExtras() is passed through fromBundle.
 */
package us.zoom.proguard;

import android.os.Bundle;

public class PollingMessageArgs {
    /**
     * Bundle key names; the Builder and fromBundle write the same names as literals, so a key
     * rename must change both places.
     */
    private static final String ICON = "icon";
    private static final String ICON_WIDTH = "icon_width";
    private static final String ICON_HEIGHT = "icon_height";
    private static final String ANCHOR = "anchor";
    private static final String ARROW_DIRECTION = "arrowDirection";
    private static final String ENABLE_MOVEMENT_METHOD = "enableMovementMethod";
    private static final String AUTO_FOCUS = "autoFocus";
    private static final String ACC_TEXT = "accText";
    private static final String NAME = "name";
    private static final String AVATAR = "avatar";
    private static final String SENDER = "sender";
    private static final String RECEIVER = "receiver";
    private static final String MESSAGE_ID = "messageId";
    private static final String TAG = "tag";
    private static final String DURATION = "duration";
    private static final String PADDING = "padding";
    private static final String GRAVITY = "gravity";
    private static final String BTN_TXT = "btnTxt";
    private static final String SHOW_NO_CAMERA = "showNoCamera";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    /**
     * Same default as the Builder's duration; fromBundle never reads a duration, so instances made
     * there always keep this value.
     */
    long duration = 3000;
    String title = "";
    String message = "";
    /**
     * Only filled when the movement method is enabled; otherwise message holds the text and this
     * stays empty.
     */
    CharSequence messageSequence = "";
    int icon = 0;
    int iconWidth = 0;
    int iconHeight = 0;
    int anchor = 0;
    int arrowDirection = 0;
    int gravity = 0;
    int padding = 0;
    String btnTxt = "";
    String avatar = "";
    String messageId = "";
    String name = "";
    int style = 0;
    boolean movementMethodEnabled = false;
    String accText = "";
    private long sender = 0;
    private long receiver = 0;
    /**
     * Both flags default to true, and fromBundle keeps true when their keys are absent.
     */
    boolean autoFocus = true;
    boolean showNoCamera = true;
    private Bundle extras = new Bundle();
    private final String identifier;

    /**
     * The extras reference is shared, not copied, so later setter calls on the same Builder also
     * change this instance's extras.
     */
    public PollingMessageArgs(PollingMessageArgs.Builder builder){
        this.identifier = builder.identifier;
        this.duration = builder.duration;
        this.extras = builder.extras;
    }

    public static class Builder {
        private Bundle extras = new Bundle();
        private String identifier = "";
        private long duration = 3000L;

        public Builder(String identifier) {
            this.identifier = identifier;
        }

        public Builder(String identifier, long duration) {
            this.identifier = identifier;
            this.duration = duration;
        }

        public PollingMessageArgs.Builder setAnchor(int n) {
            this.extras.putInt("anchor", n);
            return this;
        }

        public PollingMessageArgs.Builder setReceiver(long n) {
            this.extras.putLong("receiver", n);
            return this;
        }

        public PollingMessageArgs.Builder setAccText(String args) {
            this.extras.putString("accText", args);
            return this;
        }

        /** Whether a tap outside closes the tip. */
        public PollingMessageArgs.Builder setCancelable(boolean cancelable) {
            this.extras.putBoolean("cancelable", cancelable);
            return this;
        }

        public PollingMessageArgs.Builder setAutoFocus(boolean args) {
            this.extras.putBoolean("autoFocus", args);
            return this;
        }

        /**
         * When disabled only the flag is stored and any earlier message stays; when enabled the
         * char sequence goes under the message key, which fromBundle then reads with
         * getCharSequence.
         */
        public PollingMessageArgs.Builder setMovementMethod(boolean args, CharSequence args2) {
            this.extras.putBoolean("enableMovementMethod", args);
            if (!args) {
                return this;
            }
            // Same key as setMessage, so whichever is called last wins.
            this.extras.putCharSequence("message", args2);
            return this;
        }

        public PollingMessageArgs build() {
            return new PollingMessageArgs(this);
        }

        public PollingMessageArgs.Builder setArrowDirection(int n) {
            this.extras.putInt("arrowDirection", n);
            return this;
        }

        public PollingMessageArgs.Builder setSender(long n) {
            this.extras.putLong("sender", n);
            return this;
        }

        public PollingMessageArgs.Builder setAvatar(String args) {
            this.extras.putString("avatar", args);
            return this;
        }

        public PollingMessageArgs.Builder setShowNoCamera(boolean args) {
            this.extras.putBoolean("showNoCamera", args);
            return this;
        }

        public PollingMessageArgs.Builder setGravity(int n) {
            this.extras.putInt("gravity", n);
            return this;
        }

        public PollingMessageArgs.Builder setBtnTxt(String args) {
            this.extras.putString("btnTxt", args);
            return this;
        }

        public PollingMessageArgs.Builder setIcon(int n) {
            this.extras.putInt("icon", n);
            return this;
        }

        public PollingMessageArgs.Builder setMessage(String args) {
            this.extras.putString("message", args);
            return this;
        }

        public PollingMessageArgs.Builder setIconHeight(int n) {
            this.extras.putInt("icon_height", n);
            return this;
        }

        /**
         * One string serves as both the visible text and the accessibility text.
         */
        public PollingMessageArgs.Builder setMessageAndAccText(String message) {
            this.extras.putString("message", message);
            this.extras.putString("accText", message);
            return this;
        }

        public PollingMessageArgs.Builder setIconWidth(int n) {
            this.extras.putInt("icon_width", n);
            return this;
        }

        public PollingMessageArgs.Builder setMessageId(String args) {
            this.extras.putString("messageId", args);
            return this;
        }

        public PollingMessageArgs.Builder setPadding(int n) {
            this.extras.putInt("padding", n);
            return this;
        }

        public PollingMessageArgs.Builder setName(String name) {
            this.extras.putString("name", name);
            return this;
        }

        public PollingMessageArgs.Builder setTitle(String args) {
            this.extras.putString("title", args);
            return this;
        }

        /**
         * Neither notifyTime nor cancelable is read by fromBundle; they can only be read back
         * through getExtras.
         */
        public PollingMessageArgs.Builder setNotifyTime(int n) {
            this.extras.putInt("notifyTime", n);
            return this;
        }
    }

    /**
     * Used only by fromBundle; duration stays at its field default here.
     */
    private PollingMessageArgs(String identifier) {
        this.identifier = identifier;
    }

    public static PollingMessageArgs fromBundle (Bundle bundle, String identifier) {
        PollingMessageArgs simpleMessageArgs = new PollingMessageArgs(identifier);
        simpleMessageArgs.setTitle(bundle.getString("title", ""));
        // The flag picks the reader: e.g. true with a styled span stores it in messageSequence and
        // leaves message empty, false stores the plain string in message.
        boolean enableMovementMethod = bundle.getBoolean("enableMovementMethod", false);
        if (enableMovementMethod) {
            simpleMessageArgs.setMessageSequence(bundle.getCharSequence("message", ""));
        } else {
            simpleMessageArgs.setMessage(bundle.getString("message", ""));
        }

        simpleMessageArgs.setMovementMethodEnabled(enableMovementMethod);
        simpleMessageArgs.setIcon(bundle.getInt("icon"));
        simpleMessageArgs.setIconWidth(bundle.getInt("icon_width"));
        simpleMessageArgs.setIconHeight(bundle.getInt("icon_height"));
        // getString without a default returns null for an absent key, so accText, name, messageId,
        // avatar and btnTxt can become null rather than keep their empty defaults; absent int and
        // long keys read as 0.
        simpleMessageArgs.setAccText(bundle.getString("accText"));
        simpleMessageArgs.setAnchor(bundle.getInt("anchor"));
        simpleMessageArgs.setArrowDirection(bundle.getInt("arrowDirection"));
        simpleMessageArgs.setAutoFocus(bundle.getBoolean("autoFocus", true));
        simpleMessageArgs.setPadding(bundle.getInt("padding"));
        simpleMessageArgs.setGravity(bundle.getInt("gravity"));
        simpleMessageArgs.setName(bundle.getString("name"));
        simpleMessageArgs.setMessageId(bundle.getString("messageId"));
        simpleMessageArgs.setAvatar(bundle.getString("avatar"));
        simpleMessageArgs.setSender(bundle.getLong("sender"));
        simpleMessageArgs.setReceiver(bundle.getLong("receiver"));
        // showNoCamera defaults to true when absent, matching the field default.
        simpleMessageArgs.setShowNoCamera(bundle.getBoolean("showNoCamera", true));
        simpleMessageArgs.setBtnTxt(bundle.getString("btnTxt"));
        // The caller's bundle itself becomes extras, so setSequence later writes into that same
        // bundle.
        simpleMessageArgs.setExtras(bundle);
        return simpleMessageArgs;
    }

    public String getAccText() {
        return this.accText;
    }

    public void setAnchor(int n) {
        this.anchor = n;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Replacing the bundle drops any sequence stored in the old one.
     */
    public void setExtras(Bundle extras) {
            this.extras = extras;
    }

    public void setMessageSequence(CharSequence messageSequence) {
        this.messageSequence = messageSequence;
    }

    public void setAccText(String accText) {
        this.accText = accText;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public int getAnchor() {
        return this.anchor;
    }

    public void setArrowDirection(int n) {
        this.arrowDirection = n;
    }

    public void setReceiver(long n) {
        this.receiver = n;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMovementMethodEnabled(boolean movementMethodEnabled) {
        this.movementMethodEnabled = movementMethodEnabled;
    }

    /** The order of a chat tip among those shown, kept in the extras. */
    public void setSequence(int sequence) {
        // The int is widened and stored as a long; getSequence returns 0 when it was never set.
        this.extras.putLong("sequence", sequence);
    }

    public long getSequence() {
        return this.extras.getLong("sequence");
    }

    public Bundle getExtras() {
        return this.extras;
    }

    /**
     * Style has no bundle key, so it is set only through this setter and otherwise stays 0.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public void setBtnTxt(String single) {
        this.btnTxt = single;
    }

    public void setShowNoCamera(boolean showNoCamera) {
        this.showNoCamera = showNoCamera;
    }

    public int getArrowDirection() {
        return this.arrowDirection;
    }

    public void setGravity(int n) {
        this.gravity = n;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setIcon(int n) {
        this.icon = n;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getBtnTxt() {
        return this.btnTxt;
    }

    public void setIconHeight(int n) {
        this.iconHeight = n;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CharSequence getMessageSequence() {
        return this.messageSequence;
    }

    public void setIconWidth(int n) {
        this.iconWidth = n;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStyle() {
        return this.style;
    }

    public void setPadding(int n) {
        this.padding = n;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getIcon() {
        return this.icon;
    }

    public int getIconHeight() {
        return this.iconHeight;
    }

    public int getIconWidth() {
        return this.iconWidth;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public String getName() {
        return this.name;
    }

    public int getPadding() {
        return this.padding;
    }

    public long getReceiver() {
        return this.receiver;
    }

    public long getSender() {
        return this.sender;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isAutoFocus() {
        return this.autoFocus;
    }

    public boolean isMovementMethodEnabled() {
        return this.movementMethodEnabled;
    }

    public boolean isShowNoCamera() {
        return this.showNoCamera;
    }
}
