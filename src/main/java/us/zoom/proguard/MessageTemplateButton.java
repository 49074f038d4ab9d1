/*
 * Holds one message-template button read from JSON and applies its look to a TextView. fromJson
 * copies text, value, style and action when they are JSON primitives, and it parses a dialog
 * object only when action is exactly "dialog". writeJson writes each non-null field back, so a
 * field that was absent stays absent. applyStyle maps the style, ignoring case, to a background
 * and a text color, and it disables the view for any style it does not know.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import us.zoom.videomeetings.R;

public class MessageTemplateButton {
    private String text;
    private String style;
    private String value;
    private String action;
    /**
     * Set by fromJson only when action is "dialog", but writeJson writes it whenever it is
     * non-null.
     */
    private ZappLinkInfo dialog;
    
    public final static String STYLE_DEFAULT = "default";
    public final static String STYLE_PRIMARY = "primary";
    public final static String STYLE_DANGER = "danger";
    public final static String STYLE_DISABLED = "disabled";

    public final static String ACTION_DIALOG = "dialog";

    /**
     * Returns null for null input. A key whose value is an object or an array is skipped and
     * leaves its field null. A numeric primitive is kept as a string, so 5 becomes "5".
     */
    public static MessageTemplateButton fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        MessageTemplateButton button = new MessageTemplateButton();
        if (jsonObject.has("text")) {
            JsonElement textValue = jsonObject.get("text");
            if (textValue.isJsonPrimitive()) {
                button.setText(textValue.getAsString());
            }
        }
        if (jsonObject.has("value")) {
            JsonElement valueValue = jsonObject.get("value");
            if (valueValue.isJsonPrimitive()) {
                button.setValue(valueValue.getAsString());
            }
        }
        if (jsonObject.has("style")) {
            JsonElement styleValue = jsonObject.get("style");
            if (styleValue.isJsonPrimitive()) {
                button.setStyle(styleValue.getAsString());
            }
        }
        // action
        if (jsonObject.has("action")) {
            JsonElement actionValue = jsonObject.get("action");
            if (actionValue.isJsonPrimitive()) {
                button.setAction(actionValue.getAsString());
            }
        }

        // dialog
        if (TextUtils.equals(ACTION_DIALOG, button.action)) {
            if (jsonObject.has("dialog")) {
                JsonElement dialogValue = jsonObject.get("dialog");
                if (dialogValue.isJsonObject()) {
                    ZappLinkInfo linkInfo = ZappLinkInfo.parse(dialogValue.getAsJsonObject());
                    button.setDialog(linkInfo);
                }
            }
        }

        return button;
    }

    public String getAction() {
        return action;
    }

    /**
     * The view is enabled first, so a view that is reused after a disabled style becomes enabled
     * again when the new style is known.
     */
    public void applyStyle(TextView button) {
        if (button == null) return;
        // An empty or null style is replaced in the field itself, so writeJson later writes
        // "default" for it.
        if (TextUtils.isEmpty(style)) {
            style = STYLE_DEFAULT;
        }

        button.setEnabled(true);
        if (STYLE_DANGER.equalsIgnoreCase(style)) {
            button.setBackgroundResource(R.drawable.zm_msg_template_action_btn_danger_bg);
            button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.zm_msg_template_action_danger_btn_text_color));
        } else if (STYLE_PRIMARY.equalsIgnoreCase(style)) {
            button.setBackgroundResource(R.drawable.zm_msg_template_action_btn_primary_bg);
            button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.zm_msg_template_action_primary_btn_text_color));
        } else if (STYLE_DEFAULT.equalsIgnoreCase(style)) {
            button.setBackgroundResource(R.drawable.zm_msg_template_action_btn_normal_bg);
            button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.zm_msg_template_action_normal_btn_text_color));
        } else {
            // Any other style, including "disabled" or a misspelt one, disables the view and keeps
            // its current background and text color.
            button.setEnabled(false);
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void writeJson(JsonWriter jw) throws IOException {
        jw.beginObject();
        if (this.text != null) {
            jw.name("text").value(text);
        }
        if (this.style != null) {
            jw.name("style").value(style);
        }
        if (this.value != null) {
            jw.name("value").value(value);
        }
        if (this.action != null) {
            jw.name("action").value(action);
        }
        // The dialog writes its own JSON value under the "dialog" name.
        if(this.dialog != null) {
            jw.name("dialog");
            dialog.toJson(jw);
        }
        jw.endObject();
    }

    public void setDialog(ZappLinkInfo dialog) {
        this.dialog = dialog;
    }

    public ZappLinkInfo getDialog() {
        return dialog;
    }

    public void setStyle(String style) {
        this.style = style;
    }
    
    public String getStyle() {
        return style;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isDisabled() {
        // Ignores case, and a null style gives false.
        if (STYLE_DISABLED.equalsIgnoreCase(this.style)) {
            return true;
        }
        return false;
    }

}
