/*
 * A message template block that reads itself from a Gson JsonObject and writes itself with a
 * JsonWriter. fromJson lets MessageTemplateItem.parse fill the inherited fields first, then reads
 * each known key only when its value has the expected JSON kind. A value of the wrong kind is
 * skipped without error. write puts fields in a fixed order, leaves out null ones and always
 * writes both booleans.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.markdown.MarkdownHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

public class MessageBlock extends MessageTemplateItem {
    private String event;
    private String eventId;
    /**
     * pinned and visible change only through their setters. Neither fromJson nor write touches
     * them, so they are lost in a JSON round trip.
     */
    private boolean pinned;
    private String link;
    private String text;
    private TextStyle style;
    private boolean editable;
    private boolean markdown;
    private boolean visible;
    private List<ExtractedMessage> extractedMessages;

    public static MessageBlock fromJson(@Nullable JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // A null from the superclass parse makes the whole result null.
        MessageBlock messageBlock = MessageTemplateItem.parse(jsonObject, new MessageBlock());
        if (messageBlock == null) {
            return null;
        }
        if (jsonObject.has("text")) {
            JsonElement value = jsonObject.get("text");
            // Any primitive passes this check, so a number such as 42 is stored as the text "42".
            if (value.isJsonPrimitive()) {
                messageBlock.setText(value.getAsString());
            }
        }
        if (jsonObject.has("link")) {
            JsonElement value = jsonObject.get("link");
            if (value.isJsonPrimitive()) {
                messageBlock.setLink(value.getAsString());
            }
        }
        if (jsonObject.has("style")) {
            JsonElement value = jsonObject.get("style");
            if (value.isJsonObject()) {
                messageBlock.setStyle(TextStyle.fromJson(value.getAsJsonObject()));
            }
        }
        if (jsonObject.has("editable")) {
            JsonElement value = jsonObject.get("editable");
            if (value.isJsonPrimitive()) {
                // Gson reads a string primitive as a boolean only when it equals "true" ignoring
                // case, so "editable":"yes" becomes false.
                messageBlock.setEditable(value.getAsBoolean());
            }
        }
        if (jsonObject.has("event_id")) {
            JsonElement value = jsonObject.get("event_id");
            if (value.isJsonPrimitive()) {
                messageBlock.setEventId(value.getAsString());
            }
        }
        if (jsonObject.has("event")) {
            JsonElement value = jsonObject.get("event");
            if (value.isJsonPrimitive()) {
                messageBlock.setEvent(value.getAsString());
            }
        }
        if (jsonObject.has("markdown")) {
            JsonElement value = jsonObject.get("markdown");
            if (value.isJsonPrimitive()) {
                messageBlock.setMarkdown(value.getAsBoolean());
            }
        }
        // Array items that are not objects, or that ExtractedMessage.fromJson turns into null, are
        // dropped. For [{valid}, 5, {invalid}] one message is kept. An empty array gives an empty
        // list, not null.
        if (jsonObject.has("extracted_messages")) {
            JsonElement value = jsonObject.get("extracted_messages");
            if (value.isJsonArray()) {
                JsonArray array = value.getAsJsonArray();
                List<ExtractedMessage> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JsonElement item = array.get(i);
                    if (item.isJsonObject()) {
                        ExtractedMessage message = ExtractedMessage.fromJson(item.getAsJsonObject());
                        if (message != null) {
                            list.add(message);
                        }
                    }
                }
                messageBlock.setExtractedMessages(list);
            }
        }
        return messageBlock;
    }

    /**
     * The list goes through MarkdownHelper.prepareMessages before it is stored, whether it comes
     * from fromJson or from a caller.
     */
    public void setExtractedMessages(List<ExtractedMessage> list) {
        MarkdownHelper.prepareMessages(list);
        extractedMessages = list;
    }

    @Override
    public void write(JsonWriter jsonWriter) throws IOException {
        // A null writer writes nothing and does not throw.
        if (jsonWriter == null) {
            return;
        }
        jsonWriter.beginObject();
        // Called after beginObject, so the inherited fields are written into the same JSON object
        // as this block's fields.
        super.write(jsonWriter);
        if (text != null) {
            jsonWriter.name("text").value(text);
        }
        if (link != null) {
            jsonWriter.name("link").value(link);
        }
        if (style != null) {
            jsonWriter.name("style");
            style.writeJson(jsonWriter);
        }
        // editable and markdown are written even when false, so fromJson restores them exactly.
        jsonWriter.name("editable").value(editable);
        if (eventId != null) {
            jsonWriter.name("event_id").value(eventId);
        }
        if (event != null) {
            jsonWriter.name("event").value(event);
        }
        jsonWriter.name("markdown").value(markdown);
        if (extractedMessages != null) {
            jsonWriter.name("extracted_messages");
            jsonWriter.beginArray();
            for (ExtractedMessage message : extractedMessages) {
                message.write(jsonWriter);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    public void setStyle(TextStyle textStyle) {
        style = textStyle;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMarkdown(boolean markdown) {
        this.markdown = markdown;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getEvent() {
        return event;
    }

    public String getEventId() {
        return eventId;
    }

    public List<ExtractedMessage> getExtractedMessages() {
        return extractedMessages;
    }

    public String getLink() {
        return link;
    }

    public TextStyle getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isMarkdown() {
        return markdown;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setText(String text) {
        this.text = text;
    }
}
