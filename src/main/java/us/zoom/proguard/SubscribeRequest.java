/*
 * Holds a subscribe-request item together with its subscribed flag and its autoSubscribe flag.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.ZoomSubscribeRequestItem;

public class SubscribeRequest {

    private ZoomSubscribeRequestItem item;
    private boolean subscribed;
    private boolean autoSubscribe;


    /**
     * With this constructor, autoSubscribe keeps its default value of false.
     */
    public SubscribeRequest(ZoomSubscribeRequestItem item, boolean subscribed) {
        this.item = item;
        this.subscribed = subscribed;
    }

    public SubscribeRequest(ZoomSubscribeRequestItem item, boolean subscribed, boolean autoSubscribe) {
        this.item = item;
        this.subscribed = subscribed;
        this.autoSubscribe = autoSubscribe;
    }

    public ZoomSubscribeRequestItem getItem() {
        return item;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isAutoSubscribe() {
        return autoSubscribe;
    }
}
