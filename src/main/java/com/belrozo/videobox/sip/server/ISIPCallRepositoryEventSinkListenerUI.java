/*
 * Declares the callbacks for the results of media downloads from the call repository. One reports
 * a call's attachment and one a media file, and each carries the request id it answers. An
 * empty-bodied base class lets a listener override only the callback it needs.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import us.zoom.core.interfaces.IListener;

public class ISIPCallRepositoryEventSinkListenerUI {
    public interface CallRepositoryListener extends IListener {
        void onMediaAttachmentDownloadResult(String callId, int operationType, int reqId, PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto);
        void onMediaFileDownloadResult(PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto, int errorCode, int reqId);
    }

    public static class SimpleCallRepositoryListener implements CallRepositoryListener {
        public void onMediaAttachmentDownloadResult(String callId, int operationType, int reqId, PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto) { }
        public void onMediaFileDownloadResult(PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto, int errorCode, int reqId) { }
    }
}
