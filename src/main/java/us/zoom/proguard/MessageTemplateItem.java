/*
 * Holds the common fields of a message template item (type, fall-back text and version), reads
 * them from a Gson JsonObject and writes them back through a JsonWriter. parse fills an item
 * supplied by the caller and returns it with its own type, so subclasses can reuse it. isSupported
 * asks the shared message template whether this type and version can be shown.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;

public class MessageTemplateItem {

    protected String type;
    private String fallBack = null;
    private int version;

    public void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public static <T extends MessageTemplateItem> T parse(@NonNull com.google.gson.JsonObject jsonObject, @NonNull T item) {
        // Despite the annotations, a null item or JSON object yields null rather than an
        // exception.
        if (item == null || jsonObject == null) {
            return null;
        }
        if (jsonObject.has("type")) {
            com.google.gson.JsonElement jsonValue = jsonObject.get("type");
            // type and fall_back are taken only from primitive values, so an object or array
            // leaves the field unchanged; version is read whenever the key exists.
            if(jsonValue.isJsonPrimitive()) {
                item.setType(jsonValue.getAsString());
            }
        }

        if(jsonObject.has("fall_back")) {
            com.google.gson.JsonElement jsonValue = jsonObject.get("fall_back");
            if(jsonValue.isJsonPrimitive()) {
                item.setFallBack(jsonValue.getAsString());
            }
        }

        if (jsonObject.has("version")) {
            com.google.gson.JsonElement jsonValue = jsonObject.get("version");
            if (jsonValue != null) {
                item.setVersion(jsonValue.getAsInt());
            }
        }
        return item;
    }

    @Nullable
    public String getFallBack() {
        return fallBack;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setFallBack(@Nullable String fallBack) {
        this.fallBack = fallBack;
    }

    public void write(com.google.gson.stream.JsonWriter jsonWriter) throws java.io.IOException {
        if (jsonWriter == null) {
            return;
        }
        if (type != null) {
            jsonWriter.name("type").value(type);
        }
        if (fallBack != null) {
            jsonWriter.name("fall_back").value(fallBack);
        }
        // version starts at 0, so it is written unless it was set to a negative value.
        if (version >= 0) {
            jsonWriter.name("version").value(version);
        }
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public boolean isSupported() {
        final ZoomMessageTemplate template = ZoomMessengerProvider.getZoomMessageTemplate2();
        // With no template available, every item counts as unsupported.
        if (template == null) {
            return false;
        }
        return template.isSupportItem(type, version);
    }
}
