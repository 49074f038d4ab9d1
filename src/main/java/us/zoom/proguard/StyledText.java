/*
 * Holds a text string and a TextStyle and converts them to and from a JSON object with optional
 * text and style keys. writeJson omits null fields. fromJson leaves a field null when its key is
 * absent or holds the wrong JSON kind, so a round trip keeps nulls.
 */
package us.zoom.proguard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StyledText {
    private String text;
    private TextStyle style;

    public TextStyle getStyle() {
        return this.style;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Writes one complete object, so the writer must be at a position where a value is allowed,
     * such as after name().
     */
    public void writeJson(JsonWriter writer) throws IOException {
        writer.beginObject();
        String currentText = this.text;
        if (currentText != null) {
            writer.name("text").value(currentText);
        }
        TextStyle textStyle = this.style;
        if (textStyle != null) {
            writer.name("style");
            textStyle.writeJson(writer);
        }
        writer.endObject();
    }

    public void setStyle(TextStyle style) {
        this.style = style;
    }

    public String getText() {
        return this.text;
    }

    public static StyledText fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // Any non-null input yields an instance, even {} which gives both fields null.
        StyledText styledText = new StyledText();
        if (jsonObject.has("text")) {
            JsonElement textElement = jsonObject.get("text");
            // A JSON null is a JsonNull, not a primitive, so it leaves text null. A number or
            // boolean is stored in its string form.
            if (textElement.isJsonPrimitive()) {
                styledText.setText(textElement.getAsString());
            }
        }
        if (jsonObject.has("style")) {
            JsonElement styleElement = jsonObject.get("style");
            if (styleElement.isJsonObject()) {
                styledText.setStyle(TextStyle.fromJson(styleElement.getAsJsonObject()));
            }
        }
        return styledText;
    }
}
