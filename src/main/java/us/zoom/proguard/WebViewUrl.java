package us.zoom.proguard;

/**
 * The address a web view share shows.
 */
public class WebViewUrl {
    private final String data;

    public WebViewUrl(String data) {
        // Kept as given; the address is not parsed or checked.
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
