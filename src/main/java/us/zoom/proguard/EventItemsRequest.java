/*
 * Reads and writes a message template item that adds a limit, an event id and a list of buttons to
 * the base item fields. parse lets the base parser fill the common fields, then copies each extra
 * key only when it is present and has the right JSON shape. write emits the same keys, so parsed
 * data can be written back.
 */
package us.zoom.proguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EventItemsRequest extends MessageTemplateItem {
    /**
     * Defaults to 0 when the JSON has no usable limit.
     */
    private int limit;
    private String eventId;
    private List<MessageTemplateButton> items;

    public static EventItemsRequest parse(JsonObject json) {
        if (json == null) {
            return null;
        }
        // A null from the base parser aborts the whole parse.
        EventItemsRequest item = MessageTemplateItem.parse(json, new EventItemsRequest());
        if (item == null) {
            return null;
        }
        if (json.has("limit")) {
            JsonElement value = json.get("limit");
            if (value.isJsonPrimitive()) {
                item.setLimit(value.getAsInt());
            }
        }
        if (json.has("event_id")) {
            JsonElement value = json.get("event_id");
            if (value.isJsonPrimitive()) {
                item.setEventId(value.getAsString());
            }
        }
        if (json.has("items")) {
            JsonElement value  = json.get("items");
            if (value.isJsonArray()) {
                // Each array element is read as a JSON object. A new list replaces any earlier
                // one, and an empty array yields an empty list.
                List<MessageTemplateButton> items = new ArrayList<>();
                JsonArray array = value.getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    JsonObject itemObj = array.get(i).getAsJsonObject();
                    items.add(MessageTemplateButton.fromJson(itemObj));
                }
                item.setItems(items);
            }
        }
        return item;
    }

    public void setItems(List<MessageTemplateButton> items) {
        this.items = items;
    }

    @Override
    public void write(JsonWriter writer) throws IOException {
        if (writer == null) {
            return;
        }
        writer.beginObject();
        // The base fields are written inside the object opened here, so they share one JSON object
        // with the fields below.
        super.write(writer);
        // A limit of 0, the default, is still written; only a negative limit is left out. A null
        // event id or item list is omitted entirely.
        if (limit >= 0) {
            writer.name("limit").value(limit);
        }
        if (eventId != null) {
            writer.name("event_id").value(eventId);
        }
        if (items != null) {
            writer.name("items");
            writer.beginArray();
            for (MessageTemplateButton item : items) {
                item.writeJson(writer);
            }
            writer.endArray();
        }
        writer.endObject();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public List<MessageTemplateButton> getItems() {
        return items;
    }

    public int getLimit() {
        return limit;
    }
}
