package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Link info read from a JSON object by parse and written back by toJson under the same keys.
 */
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
    public static ZappLinkInfo parse(@Nullable JsonModel.JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ZappLinkInfo zappLinkInfo = new ZappLinkInfo();
        if (jsonObject.has("zoomapp_id")) {
            JsonModel.JsonValue value = jsonObject.get("zoomapp_id");
            // A non-primitive value such as an object or array is skipped, so the field stays
            // null.
            if (value.isPrimitive()) {
                zappLinkInfo.setZoomAppId(value.getAsString());
            }
        }

        if (jsonObject.has("link")) {
            JsonModel.JsonValue value = jsonObject.get("link");
            if (value.isPrimitive()) {
                zappLinkInfo.setLink(value.getAsString());
            }
        }

        if (jsonObject.has("hide_app")) {
            JsonModel.JsonValue value = jsonObject.get("hide_app");
            if (value.isPrimitive()) {
                zappLinkInfo.setHideApp(value.getAsBoolean());
            }
        }

        if (jsonObject.has("hide_title")) {
            JsonModel.JsonValue value = jsonObject.get("hide_title");
            if (value.isPrimitive()) {
                zappLinkInfo.setHideTitle(value.getAsBoolean());
            }
        }

        if (jsonObject.has("title")) {
            JsonModel.JsonValue value = jsonObject.get("title");
            // Only an object value is handed to TextPayload.fromJson; a primitive title is
            // ignored.
            if (value.isObject()) {
                zappLinkInfo.setTitle(TextPayload.fromJson(value.getAsObject()));
            }
        }

        return zappLinkInfo;
    }

    /**
     * Null strings and title are left out, but both booleans are always written, so a parse of
     * this output gives false rather than a missing value for them.
     */
    public void toJson(@NonNull JsonUtil.JsonWriter writer) {
        writer.beginObject();
        if (zoomAppId != null) {
            writer.name("zoomapp_id").value(zoomAppId);
        }

        if (link != null) {
            writer.name("link").value(link);
        }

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
