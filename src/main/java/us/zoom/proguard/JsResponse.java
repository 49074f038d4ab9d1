/*
 * Wraps a JavaScript string bound for a web view, together with its target web view id and app id,
 * and limits how many times the string can be handed out. The Builder collects the fields, with a
 * handle count of 1 by default, and build passes itself to the private constructor, which seeds an
 * atomic counter from that count. consumeToWebJs uses up one handle per call, while getToWebJs
 * only looks at the counter. Both return null once the counter is not positive, and both run the
 * optional producer over the script on every call.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

public class JsResponse {
    public static final int INVALID_HANDLE = 0;

    @Nullable
    private final String targetWebViewId;

    @Nullable
    private final String targetAppId;

    @Nullable
    private final JsProducer producer;

    @Nullable
    private final String toWebJs;

    /**
     * A handle number.
     */
    private final AtomicInteger remainingHandles = new AtomicInteger(0);

    /**
     * The counter starts at the builder's handle count. A count of zero or less gives a response
     * whose script is never returned.
     */
    private JsResponse(@NonNull Builder builder) {
        remainingHandles.set(builder.handleCount);
        targetWebViewId = builder.targetWebViewId;
        targetAppId = builder.targetAppId;
        producer = builder.producer;
        toWebJs = builder.toWebJs;
    }

    /**
     * Consuming reads the count before decrementing it. With a count of 1, the first consume sees
     * 1, returns the script and leaves 0; the next sees 0 and returns null. Each later consume
     * keeps pushing the counter below zero. The producer's result is recomputed on every call and
     * is not cached.
     */
    private String takeToWebJs(boolean needConsume) {
        int remainingHandleCount = needConsume ? remainingHandles.getAndDecrement() :
                remainingHandles.get();
        return remainingHandleCount > 0
                ? (producer == null || toWebJs == null ? toWebJs : producer.produce(toWebJs))
                : null;
    }

    @Nullable
    public String getToWebJs() {
        return takeToWebJs(false);
    }

    @Nullable
    public String getTargetAppId() {
        return targetAppId;
    }

    /**
     * @return target webview id
     */
    @Nullable
    public String getTargetWebViewId() {
        return targetWebViewId;
    }

    @Nullable
    public String consumeToWebJs() {
        return takeToWebJs(true);
    }

    /**
     * Becomes false after the last handle is consumed, and stays false while further consumes
     * drive the counter below zero.
     */
    public boolean hasRemainingHandles() {
        return remainingHandles.get() > 0;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ZmJsResponse{");
        sb.append("mTargetWebViewId='").append(targetWebViewId).append('\'');
        sb.append(", mTargetAppId='").append(targetAppId).append('\'');
        sb.append(", mProducer=").append(producer);
        sb.append(", mToWebJs='").append(toWebJs).append('\'');
        sb.append(", mHandleInt=").append(remainingHandles);
        sb.append('}');
        return sb.toString();
    }

    public static class Builder {
        /**
         * Defaults to one handle, so a response built without setHandleCount can be consumed
         * exactly once.
         */
        private int handleCount = 1;

        @Nullable
        private String targetAppId = null;

        @Nullable
        private String targetWebViewId = null;

        @Nullable
        private JsProducer producer;

        @Nullable
        private String toWebJs;

        public Builder() {
        }

        /**
         * @param count remaining handle number
         * @return this object
         */
        public Builder setHandleCount(int count) {
            handleCount = count;
            return this;
        }

        /**
         * @param targetWebViewId target webview id
         * @return this object
         */
        public Builder setTargetWebViewId(String targetWebViewId) {
            this.targetWebViewId = targetWebViewId;
            return this;
        }

        public Builder copyFrom(@NonNull JsResponse jsResponse) {
            // Copies the current remaining count, not the count the original was built with, so a
            // copy of a fully consumed response starts with no handles.
            this.handleCount = jsResponse.remainingHandles.get();
            this.targetAppId = jsResponse.targetAppId;
            this.targetWebViewId = jsResponse.targetWebViewId;
            this.producer = jsResponse.producer;
            this.toWebJs = jsResponse.toWebJs;
            return this;
        }

        public Builder setProducer(@Nullable JsProducer producer) {
            this.producer = producer;
            return this;
        }

        public JsResponse build() {
            return new JsResponse(this);
        }

        /**
         * @param appId target app Id
         * @return this object
         */
        public Builder setTargetAppId(String appId) {
            this.targetAppId = appId;
            return this;
        }

        /**
         * @param js js content that we want to send.
         * @return this object
         */
        public Builder setToWebJs(String js) {
            this.toWebJs = js;
            return this;
        }
    }
}
