/*
 * Holds an optional title and description, each a StyledText, and converts them to and from Gson
 * JSON. fromJson reads the "title" and "description" members, and writeJson writes them back as
 * one object.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

public class TitleDescriptionInfo {
    private StyledText title;

    private StyledText description;

    /**
     * Returns null for a null input. A missing key, or a value that is not a JSON object, leaves
     * that field null; for example {"title":"x"} yields an instance with no title.
     */
    public static TitleDescriptionInfo fromJson(@Nullable com.google.gson.JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TitleDescriptionInfo titleDescriptionInfo = new TitleDescriptionInfo();

        if (jsonObject.has("title")) {
            com.google.gson.JsonElement titleJsonValue = jsonObject.get("title");
            if (titleJsonValue.isJsonObject()) {
                StyledText title = StyledText.fromJson(titleJsonValue.getAsJsonObject());
                titleDescriptionInfo.setTitle(title);
            }
        }

        if (jsonObject.has("description")) {
            com.google.gson.JsonElement descriptionJsonValue = jsonObject.get("description");
            if (descriptionJsonValue.isJsonObject()) {
                StyledText description = StyledText.fromJson(descriptionJsonValue.getAsJsonObject());
                titleDescriptionInfo.setDescription(description);
            }
        }
        return titleDescriptionInfo;
    }

    public StyledText getDescription() {
        return description;
    }

    /**
     * Null fields are skipped, so an instance with neither field writes {}. The writer must be at
     * a point where a value is allowed.
     */
    public void writeJson(com.google.gson.stream.JsonWriter jsonBuilder) throws java.io.IOException {
        jsonBuilder.beginObject();
        if (title != null) {
            jsonBuilder.name("title");
            this.title.writeJson(jsonBuilder);
        }

        if (description != null) {
            jsonBuilder.name("description");
            this.description.writeJson(jsonBuilder);
        }

        jsonBuilder.endObject();
    }

    public void setDescription(StyledText description) {
        this.description = description;
    }

    public void setTitle(StyledText title) {
        this.title = title;
    }

    public StyledText getTitle() {
        return title;
    }
}
