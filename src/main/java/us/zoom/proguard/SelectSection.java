package us.zoom.proguard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A select menu in a message template's body; its event id names it when a choice is sent back.
 * Its JSON is kept as read and written back whole.
 */
public class SelectSection extends MessageTemplateItem {
    private JsonObject json;

    public static SelectSection fromJson(JsonObject jsonObject) {
        // Null input gives null, as does a null from parse; only a parsed section keeps the JSON.
        SelectSection section = jsonObject == null ? null : MessageTemplateItem.parse(jsonObject, new SelectSection());
        if (section != null) {
            section.json = jsonObject;
        }
        return section;
    }

    public String getEventId() {
        // No JSON, or an event_id that is not a primitive, gives null; a number comes back as its
        // string form.
        JsonElement e = json == null ? null : json.get("event_id");
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    @Override
    public void write(JsonWriter jsonWriter) throws IOException {
        if (jsonWriter != null && json != null) {
            // The stored object is written unchanged, so fields this class does not parse still go
            // out; with no JSON nothing is written.
            new Gson().toJson(json, jsonWriter);
        }
    }
}
