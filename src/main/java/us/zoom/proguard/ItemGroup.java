/*
 * Holds a named group of select-menu options and converts it to and from JSON using the keys
 * "group" and "items". fromJson and writeJson use the same keys, so a written group reads back. A
 * missing key leaves its field null, and writeJson leaves out null fields.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {

    private String groupName;

    private List<SelectMenuOption> items;

    /**
     * A null input gives null, not an empty group. An object with neither key gives a group whose
     * name and items are both null.
     */
    public static ItemGroup fromJson(com.google.gson.JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ItemGroup group = new ItemGroup();
        if (jsonObject.has("group")) {
            com.google.gson.JsonElement jsonValue = jsonObject.get("group");

            // An explicit JSON null is a JsonNull element, not Java null, so it passes this check;
            // getAsString on it then throws.
            if (jsonValue != null) {
                group.setGroupName(jsonValue.getAsString());
            }
        }

        if (jsonObject.has("items")) {
            List<SelectMenuOption> mItems = new ArrayList<>();
            // The "items" value must be an array whose elements are all objects, or the Gson casts
            // throw. Each element is parsed by SelectMenuOption.fromJson, in array order.
            com.google.gson.JsonArray jsonArray = jsonObject.getAsJsonArray("items");
            for (int i = 0; i < jsonArray.size(); i++) {
                mItems.add(SelectMenuOption.fromJson(jsonArray.get(i).getAsJsonObject()));
            }
            group.setItems(mItems);
        }
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItems(List<SelectMenuOption> items) {
        this.items = items;
    }

    public void writeJson(com.google.gson.stream.JsonWriter jsonWriter) throws java.io.IOException {
        jsonWriter.beginObject();

        if (this.groupName != null) {
            jsonWriter.name("group").value(groupName);
        }

        if (this.items != null) {
            jsonWriter.name("items");
            jsonWriter.beginArray();
            // Each option writes its own object in list order, so a read after a write keeps the
            // order.
            for (SelectMenuOption item : items) {
                item.writeJson(jsonWriter);
            }
            jsonWriter.endArray();
        }

        jsonWriter.endObject();
    }

    public List<SelectMenuOption> getItems() {
        return items;
    }
}
