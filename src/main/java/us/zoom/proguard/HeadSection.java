package us.zoom.proguard;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The head of a message template: the title line above its body. Its JSON is kept as read and
 * written back whole.
 */
public class HeadSection extends MessageTemplateItem {
    private JsonObject json;

    public static HeadSection fromJson(JsonObject jsonObject) {
        HeadSection section = jsonObject == null ? null : MessageTemplateItem.parse(jsonObject, new HeadSection());
        if (section != null) {
            // The raw object is kept so that write puts the JSON back as it was read.
            section.json = jsonObject;
        }
        return section;
    }

    @Override
    public void write(JsonWriter jsonWriter) throws IOException {
        // Nothing is written for a null writer, or for a section that fromJson did not make.
        if (jsonWriter != null && json != null) {
            new Gson().toJson(json, jsonWriter);
        }
    }
}
