/*
 * Builds a fields item from JSON in two steps: MessageTemplateItem.parse fills the common template
 * part, then the event id and the field options are read on top of it. A null object, or a null
 * from parse, gives null.
 */
package us.zoom.proguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A template "fields" item: key/value lines under one event id.
 */
public class FieldsSection extends MessageTemplateItem {
    private String eventId;
    private List<FieldOption> fields;

    public static FieldsSection fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        FieldsSection section = MessageTemplateItem.parse(jsonObject, new FieldsSection());
        if (section == null) {
            return null;
        }
        JsonElement e = jsonObject.get("event_id");
        if (e != null && e.isJsonPrimitive()) {
            section.eventId = e.getAsString();
        }
        e = jsonObject.get("fields");
        if (e != null && e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            // The list is created only when "fields" is an array, so a missing or non-array value
            // leaves getFields null, while an empty array gives an empty list.
            section.fields = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                // Entries that are not objects are dropped.
                if (array.get(i).isJsonObject()) {
                    // FieldOption.fromJson returns non-null for any object, so the list holds no
                    // nulls.
                    section.fields.add(FieldOption.fromJson(array.get(i).getAsJsonObject()));
                }
            }
        }
        return section;
    }

    public String getEventId() {
        return eventId;
    }

    public List<FieldOption> getFields() {
        return fields;
    }
}
