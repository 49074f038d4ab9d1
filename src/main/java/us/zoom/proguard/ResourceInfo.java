/*
 * Holds one resource entry of a message template and converts it to and from JSON. fromJson lets
 * MessageTemplateItem.parse fill the shared fields, then copies each field of its own only when
 * its key exists with the expected JSON kind. write emits the shared fields and its own into a
 * single JSON object. Unset fields stay null, and size stays -1; write omits all of them, so they
 * come back absent after a round trip.
 */
package us.zoom.proguard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A resource item with its URLs, extension, size and extra information.
 */
public class ResourceInfo extends MessageTemplateItem {

    /**
     * the url to resource
     */
    private String resourceUrl;

    /**
     * the image url of this resource
     */
    private String imgUrl;

    /**
     * extension name if the resource is file, e.g .doc
     */
    private String ext;

    /**
     * file size, -1 if not specified
     */
    private long size = -1;

    /**
     * more info for showing
     */
    private TitleDescriptionInfo information;

    /**
     * the event id of this resource
     */
    private String eventId;

    /**
     * Returns null for null input or when the shared parse fails. Keys that are missing or of the
     * wrong kind are skipped without error. information must be a JSON object, and its parsing is
     * delegated to TitleDescriptionInfo.fromJson.
     */
    public static ResourceInfo fromJson(JsonObject root) {
        if (root == null) {
            return  null;
        }

        // parse common fields of item
        ResourceInfo ret = MessageTemplateItem.parse(root, new ResourceInfo());
        if (ret == null) {
            return  null;
        }

        if (root.has("resource_url")) {
            JsonElement value = root.get("resource_url");
            if (value.isJsonPrimitive()) {
                ret.setResourceUrl(value.getAsString());
            }
        }

        if (root.has("img_url")) {
            JsonElement value = root.get("img_url");
            if (value.isJsonPrimitive()) {
                ret.setImgUrl(value.getAsString());
            }
        }

        if (root.has("ext")) {
            JsonElement value = root.get("ext");
            if (value.isJsonPrimitive()) {
                ret.setExt(value.getAsString());
            }
        }

        if (root.has("size")) {
            JsonElement value = root.get("size");
            if (value.isJsonPrimitive()) {
                // Gson's getAsLong throws on a primitive that is not numeric instead of skipping
                // it.
                ret.setSize(value.getAsLong());
            }
        }

        if (root.has("event_id")) {
            JsonElement value = root.get("event_id");
            if (value.isJsonPrimitive()) {
                ret.setEventId(value.getAsString());
            }
        }

        if (root.has("information")) {
            JsonElement value = root.get("information");
            if (value.isJsonObject()) {
                JsonObject json = value.getAsJsonObject();
                TitleDescriptionInfo info = TitleDescriptionInfo.fromJson(json);
                ret.setInformation(info);
            }
        }

        return ret;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * A null writer writes nothing. super.write runs between beginObject and endObject, so the
     * inherited fields land in the same object as these, and each field here is written only when
     * set.
     */
    @Override
    public void write(JsonWriter w) throws IOException {
        if (w == null) {
            return;
        }

        w.beginObject();

        super.write(w);

        if (resourceUrl != null) {
            w.name("resource_url").value(resourceUrl);
        }
        if (imgUrl != null) {
            w.name("img_url").value(imgUrl);
        }

        if (ext != null) {
            w.name("ext").value(ext);
        }

        // A size of zero is written; only negatives, such as the default -1, are omitted.
        if (size >= 0) {
            w.name("size").value(size);
        }

        if (information != null) {
            // The name is emitted first so that information.writeJson supplies the value for that
            // key.
            w.name("information");
            information.writeJson(w);
        }

        if (eventId != null) {
            w.name("event_id").value(eventId);
        }


        w.endObject();
    }

    public void setInformation(TitleDescriptionInfo information) {
        this.information = information;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getEventId() {
        return eventId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getExt() {
        return ext;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public TitleDescriptionInfo getInformation() {
        return information;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public long getSize() {
        return size;
    }
}
