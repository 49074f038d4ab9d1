/*
 * Holds one select menu option as a text-and-value pair. fromJson reads each field only when it is
 * a JSON primitive, and writeJson writes only the non-null fields, so an option read and written
 * back keeps exactly the fields it had. equals and hashCode both use the two fields, so options
 * compare by content.
 */
package us.zoom.proguard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * One option of a message template's select menu (an item of an ItemGroup): its shown text and
 * its value, read from JSON and written back by writeJson. Absent fields stay null and are left
 * out when written.
 */
public class SelectMenuOption {
    private String text;
    private String value;

    public static SelectMenuOption fromJson(JsonObject jsonObject) {
        // A null object gives a null option rather than an empty one.
        if (jsonObject == null) {
            return null;
        }
        SelectMenuOption item = new SelectMenuOption();
        JsonElement text = jsonObject.get("text");
        // A field that is an object, an array or JSON null is skipped and stays null; a number
        // such as 3 is read as "3".
        if (text != null && text.isJsonPrimitive()) {
            item.text = text.getAsString();
        }
        JsonElement value = jsonObject.get("value");
        if (value != null && value.isJsonPrimitive()) {
            item.value = value.getAsString();
        }
        return item;
    }

    public void writeJson(JsonWriter jsonWriter) throws IOException {
        // E.g. an option with text "Red" and no value is written as {"text":"Red"}.
        jsonWriter.beginObject();
        if (text != null) {
            jsonWriter.name("text").value(text);
        }
        if (value != null) {
            jsonWriter.name("value").value(value);
        }
        jsonWriter.endObject();
    }

    public String getLabel() {
        return text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectMenuOption && Objects.equals(value, ((SelectMenuOption) o).value)
                && Objects.equals(text, ((SelectMenuOption) o).text);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal options hash alike.
        return Objects.hash(text, value);
    }
}
