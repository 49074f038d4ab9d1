package us.zoom.proguard;

/**
 * Holds an optional "text" string, read from and written to JSON.
 */
public class TextPayload {
    private String text;

    public static TextPayload fromJson(e6.o_2 jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        TextPayload textPayload = new TextPayload();
        if (jsonObj.s("text")) {
            e6.l_2 value = jsonObj.p("text");
            // Only a value that passes the l() check is copied. Otherwise text stays null.
            if (value.l()) {
                textPayload.setText(value.h());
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

    public void writeJson(k6.c_2 out) {
        out.h();

        // A null text is left out, giving an empty JSON object.
        if (this.text != null) {
            out.M("text").g0(this.text);
        }

        out.v();
    }
}
