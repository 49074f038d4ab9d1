package us.zoom.proguard;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The settings of a message template (how its body is shown). Its JSON is kept as read and written
 * back whole.
 */
public class SettingsSection extends MessageTemplateItem {
    private JsonObject json;

    public static SettingsSection fromJson(JsonObject jsonObject) {
        // Null input, or a null from parse, gives null, and then no JSON is kept.
        SettingsSection section = jsonObject == null ? null : MessageTemplateItem.parse(jsonObject, new SettingsSection());
        if (section != null) {
            section.json = jsonObject;
        }
        return section;
    }

    @Override
    public void write(JsonWriter jsonWriter) throws IOException {
        if (jsonWriter != null && json != null) {
            // The stored object is written as read, keeping fields this class does not parse.
            new Gson().toJson(json, jsonWriter);
        }
    }
}
