/*
 * Contract in which an action builds a JsResponse, using a host that supplies request data and
 * item responses.
 */
package us.zoom.proguard;

public interface ZmSelectAction {

    interface ZmSelectActionHost {
        JsRequest getItemData();

        JsResponse createItemFor(JsRequest requestData);
    }

    JsResponse createItem(ZmSelectActionHost host);
}
