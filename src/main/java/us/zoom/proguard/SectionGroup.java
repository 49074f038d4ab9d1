/*
 * Builds a section item from template JSON: MessageTemplateItem.parse reads the common fields,
 * then an optional label, timestamp and items array are read. Each object in items becomes a child
 * chosen by its type string, so sections can nest. Missing or wrongly typed fields keep their
 * defaults: null label, 0 timestamp, null items.
 */
package us.zoom.proguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A template "section" item: child items followed by a label and a timestamp.
 */
public class SectionGroup extends MessageTemplateItem {
    private List<MessageTemplateItem> items;
    private String label;
    private long timestamp;

    public static SectionGroup fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // A null from the common parse drops the whole section.
        SectionGroup section = MessageTemplateItem.parse(jsonObject, new SectionGroup());
        if (section == null) {
            return null;
        }
        JsonElement e = jsonObject.get("label");
        if (e != null && e.isJsonPrimitive()) {
            section.label = e.getAsString();
        }
        e = jsonObject.get("timestamp");
        if (e != null && e.isJsonPrimitive()) {
            section.timestamp = e.getAsLong();
        }
        e = jsonObject.get("items");
        if (e != null && e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            // items stays null when the key is absent or not an array, but becomes an empty list
            // when the array has no usable children.
            section.items = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                // Entries that are not objects, such as strings or numbers, are skipped.
                if (!array.get(i).isJsonObject()) {
                    continue;
                }
                JsonObject child = array.get(i).getAsJsonObject();
                JsonElement type = child.get("type");
                // A missing or non-primitive type becomes the empty string, which matches no case
                // and falls through to the generic item.
                String t = type != null && type.isJsonPrimitive() ? type.getAsString() : "";
                // Unknown child types keep their common fields, so their fall back text shows.
                MessageTemplateItem item = "message".equals(t) ? MessageBlock.fromJson(child)
                        : "fields".equals(t) ? FieldsSection.fromJson(child)
                        : "section".equals(t) ? SectionGroup.fromJson(child)
                        : MessageTemplateItem.parse(child, new MessageTemplateItem());
                if (item != null) {
                    section.items.add(item);
                }
            }
        }
        return section;
    }

    public List<MessageTemplateItem> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
