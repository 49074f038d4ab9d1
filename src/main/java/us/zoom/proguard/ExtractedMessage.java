package us.zoom.proguard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One entry of a message block's "extracted_messages", kept as read so that writing gives it back
 * unchanged. The styled text is filled in by MarkdownHelper.prepareMessages.
 */
public class ExtractedMessage {
    private JsonObject json;
    private String text;
    private CharSequence styledText;

    public static ExtractedMessage fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ExtractedMessage message = new ExtractedMessage();
        // The tree is copied, so later changes to the caller's tree do not alter what write gives
        // back.
        message.json = jsonObject.deepCopy();
        JsonElement value = jsonObject.get("text");
        // A missing, JSON null or object "text" leaves text null. Numbers and booleans come back
        // in their string form.
        if (value != null && value.isJsonPrimitive()) {
            message.text = value.getAsString();
        }
        return message;
    }

    public void write(JsonWriter writer) throws IOException {
        // Only the kept JSON is written, never text or styledText, so setStyledText does not
        // change the output.
        new Gson().toJson(json, writer);
    }

    public String getText() {
        return text;
    }

    public CharSequence getStyledText() {
        return styledText;
    }

    public void setStyledText(CharSequence styledText) {
        this.styledText = styledText;
    }
}
