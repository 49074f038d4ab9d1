package us.zoom.proguard;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * An image in a message template's body. Its JSON is kept as read and written back whole.
 */
public class ImageSection extends MessageTemplateItem {
    private JsonObject json;

    public static ImageSection fromJson(JsonObject jsonObject) {
        // A null object gives null, and the JSON is attached only when parse returns a section.
        ImageSection section = jsonObject == null ? null : MessageTemplateItem.parse(jsonObject, new ImageSection());
        if (section != null) {
            section.json = jsonObject;
        }
        return section;
    }

    @Override
    public void write(JsonWriter jsonWriter) throws IOException {
        // A section not built through fromJson has no JSON and writes nothing.
        if (jsonWriter != null && json != null) {
            new Gson().toJson(json, jsonWriter);
        }
    }
}
