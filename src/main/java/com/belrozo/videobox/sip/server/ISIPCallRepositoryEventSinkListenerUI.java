package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import us.zoom.core.interfaces.IListener;

public class ISIPCallRepositoryEventSinkListenerUI {
    public interface CallRepositoryListener extends IListener {
    }

    public static class SimpleCallRepositoryListener {
        public void onMediaAttachmentDownloadResult(String callId, int operationType, int reqId, PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto) { }
        public void onMediaFileDownloadResult(PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto, int errorCode, int reqId) { }
    }
}
