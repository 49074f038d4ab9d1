/*
 * Maps a JSON object with an optional "text" field to and from this holder. It reads from a Gson
 * JsonObject and writes through a streaming JsonWriter.
 */
package us.zoom.proguard;

public class TextPayload {
    private String text;

    public static TextPayload fromJson(com.google.gson.JsonObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        TextPayload textPayload = new TextPayload();
        if (jsonObj.has("text")) {
            com.google.gson.JsonElement value = jsonObj.get("text");
            // Only primitives are read, so an object, an array or a JSON null leaves text null
            // instead of making getAsString throw.
            if (value.isJsonPrimitive()) {
                textPayload.setText(value.getAsString());
            }
        }

        return textPayload;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void writeJson(com.google.gson.stream.JsonWriter out) throws java.io.IOException {
        out.beginObject();

        // A null text is left out, so writing produces {} and reading that back yields null again.
        if (this.text != null) {
            out.name("text").value(this.text);
        }

        out.endObject();
    }
}
