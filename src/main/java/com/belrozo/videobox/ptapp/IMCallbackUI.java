/*
 * Fans IM search results out to every registered listener through one shared, eagerly created
 * instance. Each private ...Impl method takes a raw result and turns any byte payload into an
 * IMProtos message with parseFrom. It then calls the matching method on each listener in the list.
 * Listeners join and leave through addListener and removeListener, and SimpleIMCallbackUIListener
 * lets a caller override only the callbacks it cares about.
 */
package com.belrozo.videobox.ptapp;

import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class IMCallbackUI {
    /**
     * Holds every registered IIMCallbackUIListener. The dispatch loops cast each entry back to
     * that type, which holds as long as entries only come in through addListener.
     */
    private final ListenerList mIMCallbackUIListenerList = new ListenerList();

    private static final IMCallbackUI instance = new IMCallbackUI();

    /**
     * The field is static final, so every caller gets the same object and therefore the same
     * listener list.
     */
    public static IMCallbackUI getInstance() {
        return instance;
    }

    public void addListener(IIMCallbackUIListener listener) {
        mIMCallbackUIListenerList.add(listener);
    }

    public void removeListener(IIMCallbackUIListener listener) {
        mIMCallbackUIListenerList.remove(listener);
    }

    /**
     * Passes the keyword and the address-book result list through untouched. Nothing is parsed
     * here, so this event reaches listeners even when the list is empty or null.
     */
    private void Indicate_LocalSearchContactResponseImpl(String keyword, List<String> addrBookResultItems) {
        IListener[] listeners = mIMCallbackUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IIMCallbackUIListener) listener).Indicate_LocalSearchContactResponse(keyword, addrBookResultItems);
            }
        }
    }

    /**
     * Decodes the payload before touching listeners. If parseFrom throws for any reason, the
     * method returns and no listener hears about this request id at all.
     */
    private void Indicate_SearchChannelMemberResponseImpl(String reqId, int result, byte[] memberResponseData) {
        IMProtos.ChannelMemberSearchResponse memberResponse;
        try {
            memberResponse = IMProtos.ChannelMemberSearchResponse.parseFrom(memberResponseData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mIMCallbackUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IIMCallbackUIListener) listener).Indicate_SearchChannelMemberResponse(reqId, result, memberResponse);
            }
        }
    }

    /**
     * Same decode-then-notify order as the member search: a failed parse drops the event silently.
     * Otherwise the result code is forwarded unchanged alongside the decoded response.
     */
    private void Indicate_SearchChannelResponseImpl(String requestId, int result, byte[] responseData) {
        IMProtos.ChannelSearchResponse response;
        try {
            response = IMProtos.ChannelSearchResponse.parseFrom(responseData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mIMCallbackUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IIMCallbackUIListener) listener).Indicate_SearchChannelResponse(requestId, result, response);
            }
        }
    }
    /**
     * A file search follows the same pattern. Because the catch is for Exception, any decode
     * failure ends dispatch before the listener list is read.
     */
    private void Indicate_SearchFileResponseImpl(String searchId, int result, byte[] searchResultsData) {
        IMProtos.FileFilterSearchResults searchResults;
        try {
            searchResults = IMProtos.FileFilterSearchResults.parseFrom(searchResultsData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mIMCallbackUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IIMCallbackUIListener) listener).Indicate_SearchFileResponse(searchId, result, searchResults);
            }
        }
    }

    /**
     * Every implementer must supply all four callbacks. Extending IListener is what lets instances
     * sit in the shared ListenerList.
     */
    public interface IIMCallbackUIListener extends IListener {
        void Indicate_SearchFileResponse(String searchId, int result, IMProtos.FileFilterSearchResults searchResults);
        void Indicate_LocalSearchContactResponse(String keyword, List<String> addrBookResultItems);
        void Indicate_SearchChannelMemberResponse(String reqId, int result, IMProtos.ChannelMemberSearchResponse memberResponse);
        void Indicate_SearchChannelResponse(String requestId, int result, IMProtos.ChannelSearchResponse response);
    }

    /**
     * Empty bodies for all four callbacks, so a subclass overrides just the events it needs and
     * ignores the rest.
     */
    public static class SimpleIMCallbackUIListener implements IIMCallbackUIListener {
        public void Indicate_SearchFileResponse(String searchId, int result, IMProtos.FileFilterSearchResults searchResults) { }
        public void Indicate_LocalSearchContactResponse(String keyword, List<String> addrBookResultItems) { }
        public void Indicate_SearchChannelMemberResponse(String reqId, int result, IMProtos.ChannelMemberSearchResponse memberResponse) { }
        public void Indicate_SearchChannelResponse(String requestId, int result, IMProtos.ChannelSearchResponse response) { }
    }
}
