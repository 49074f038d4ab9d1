package us.zoom.proguard;

/**
 * Payloads of the Zapp module's events.
 */
public class ZappEventData {
    /**
     * The answer to a sidecar URL request: whether it succeeded and the URL it gave.
     */
    public static class SidecarUrlResult {
        /**
         * Both fields are stored as given; nothing here ties url to success.
         */
        private final boolean success;
        private final String url;

        public SidecarUrlResult(boolean success, String url) {
            this.success = success;
            this.url = url;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getUrl() {
            return url;
        }
    }
}
