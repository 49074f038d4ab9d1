/*
 * Holds the fields of a link object that is read from and written to JSON with Gson. parse builds
 * an instance from a JsonObject key by key, and any field whose key is absent or of the wrong JSON
 * type keeps its default of null or false. toJson writes the fields back through a streaming
 * JsonWriter, and the getters and setters carry the values in between.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ZappLinkInfo {
    @Nullable
    private String zoomAppId;
    @Nullable
    private String link;
    private boolean hideApp;
    private boolean hideTitle;
    @Nullable
    private TextPayload title;

    @Nullable
    public static ZappLinkInfo parse(@Nullable JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ZappLinkInfo zappLinkInfo = new ZappLinkInfo();
        // A key holding JSON null is present but not a primitive, so it is skipped and the field
        // stays null. A numeric value such as 42 is accepted and stored as the string "42".
        if (jsonObject.has("zoomapp_id")) {
            JsonElement value = jsonObject.get("zoomapp_id");
            if (value.isJsonPrimitive()) {
                zappLinkInfo.setZoomAppId(value.getAsString());
            }
        }

        if (jsonObject.has("link")) {
            JsonElement value = jsonObject.get("link");
            if (value.isJsonPrimitive()) {
                zappLinkInfo.setLink(value.getAsString());
            }
        }

        if (jsonObject.has("hide_app")) {
            JsonElement value = jsonObject.get("hide_app");
            if (value.isJsonPrimitive()) {
                // Gson reads a non-boolean primitive as true only when its text is "true",
                // ignoring case, so the string "yes" or the number 1 sets hideApp to false.
                zappLinkInfo.setHideApp(value.getAsBoolean());
            }
        }

        if (jsonObject.has("hide_title")) {
            JsonElement value = jsonObject.get("hide_title");
            if (value.isJsonPrimitive()) {
                zappLinkInfo.setHideTitle(value.getAsBoolean());
            }
        }

        if (jsonObject.has("title")) {
            JsonElement value = jsonObject.get("title");
            // The title must be a nested object; a plain string title is ignored and title stays
            // null.
            if (value.isJsonObject()) {
                zappLinkInfo.setTitle(TextPayload.fromJson(value.getAsJsonObject()));
            }
        }

        return zappLinkInfo;
    }

    public void toJson(@NonNull JsonWriter writer) throws IOException {
        writer.beginObject();
        if (zoomAppId != null) {
            writer.name("zoomapp_id").value(zoomAppId);
        }

        if (link != null) {
            writer.name("link").value(link);
        }

        // Unlike the nullable fields, both flags are always written, so input that lacked hide_app
        // is written back out with "hide_app": false.
        writer.name("hide_app").value(hideApp);
        writer.name("hide_title").value(hideTitle);
        if (title != null) {
            writer.name("title");
            title.writeJson(writer);
        }
        writer.endObject();
    }

    @Nullable
    public String getLink() {
        return link;
    }

    public void setLink(@Nullable String link) {
        this.link = link;
    }

    public void setTitle(@Nullable TextPayload title) {
        this.title = title;
    }

    public void setHideApp(boolean hideApp) {
        this.hideApp = hideApp;
    }

    @Nullable
    public TextPayload getTitle() {
        return title;
    }

    public void setZoomAppId(@Nullable String zoomAppId) {
        this.zoomAppId = zoomAppId;
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    @Nullable
    public String getZoomAppId() {
        return zoomAppId;
    }

    public boolean isHideApp() {
        return hideApp;
    }

    public boolean isHideTitle() {
        return hideTitle;
    }
}
