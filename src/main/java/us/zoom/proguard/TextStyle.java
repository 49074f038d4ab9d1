package us.zoom.proguard;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The "style" object of a template text, kept as read so that writing gives it back unchanged.
 */
public class TextStyle {
    private JsonObject json;

    public static TextStyle fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TextStyle style = new TextStyle();
        // A deep copy, so later edits to the caller's object don't change what is written back.
        style.json = jsonObject.deepCopy();
        return style;
    }

    public void writeJson(JsonWriter writer) throws IOException {
        // Writes the stored object as read.
        new Gson().toJson(json, writer);
    }
}
