/*
 * Reads one field line of a message template from its JSON object, where a null object gives null.
 * A missing key, or one whose value is not a primitive, leaves key or value null and editable
 * false.
 */
package us.zoom.proguard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One key/value line of a template "fields" item; editable ones can be changed by the user.
 */
public class FieldOption {
    private String key;
    private String value;
    private boolean editable;

    public static FieldOption fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        FieldOption option = new FieldOption();
        JsonElement e = jsonObject.get("key");
        if (e != null && e.isJsonPrimitive()) {
            option.key = e.getAsString();
        }
        e = jsonObject.get("value");
        if (e != null && e.isJsonPrimitive()) {
            option.value = e.getAsString();
        }
        e = jsonObject.get("editable");
        if (e != null && e.isJsonPrimitive()) {
            // A string primitive gives true only for "true" in any case, and a number gives false,
            // since Gson parses the text of a non-boolean primitive.
            option.editable = e.getAsBoolean();
        }
        return option;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }
}
