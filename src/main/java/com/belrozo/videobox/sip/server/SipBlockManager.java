/*
 * Forwards block, media, attachment and voicemail requests from Java into a native engine. The
 * public methods pass their arguments straight to native ...Impl methods, converting where needed:
 * an empty description for two-argument blockNumber, the recipients message to bytes, and a native
 * handle to a voicemail object. In the other direction, download results arrive as serialized
 * media file items in the private on...ResultImpl methods. Those methods parse each item and hand
 * it to every registered CallRepositoryListener. Both directions go through the one static
 * instance.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import java.util.ArrayList;
import us.zoom.core.interfaces.IListener;
import us.zoom.core.data.ListenerList;
import us.zoom.proguard.SipPhoneNumber;

public class SipBlockManager {
    /**
     * These native methods do the actual work, and their return values come back to callers
     * unchanged.
     */
    private native boolean blockNumberImpl(SipPhoneNumber bean, String reason, String description);
    private native boolean deleteMediaFileImpl(String text, int value);
    private native void deleteOwnerItemsImpl(ArrayList<String> ids, boolean enable);
    private native void requestAttachmentDownloadImpl(String text, int value);
    private native void requestMediaFileDownloadImpl(String text, int value);
    private native long getVoiceMailItemByIdImpl(String voicemailId);
    private native boolean shareVoicemailImpl(String voicemailId, boolean isPrivate, byte[] recipients, boolean enable, int value);

    /**
     * Separate from the call event list in SIPCallEventListenerUI. Only CallRepositoryListener
     * objects enter it through addListener, so the casts in the dispatch loops hold.
     */
    private final ListenerList mCallRepositoryListenerList = new ListenerList();

    private static final SipBlockManager instance = new SipBlockManager();

    public static SipBlockManager getInstance() {
        return instance;
    }

    public void addListener(ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener listener) {
        mCallRepositoryListenerList.add(listener);
    }

    public boolean blockNumber(SipPhoneNumber bean, String reason) {
        // Makes the same native call as the three-argument form, passing an empty description.
        return blockNumberImpl(bean, reason, "");
    }

    /** Blocks the number with the reason and the user's own words about it. */
    public boolean blockNumber(SipPhoneNumber bean, String reason, String description) {
        return blockNumberImpl(bean, reason, description);
    }

    public boolean deleteMediaFile(String text, int value) {
        return deleteMediaFileImpl(text, value);
    }

    public void deleteOwnerItems(ArrayList<String> ids, boolean enable) {
        deleteOwnerItemsImpl(ids, enable);
    }

    /** The engine's voicemail of that id, null when it has none. */
    public CmmSIPVoiceMailItem getVoiceMailItemById(String voicemailId) {
        // The native side answers with a long handle. A handle of 0 becomes null, and any other
        // value is wrapped without further checks.
        long handle = getVoiceMailItemByIdImpl(voicemailId);
        return handle == 0 ? null : new CmmSIPVoiceMailItem(handle);
    }

    /** Asks the engine to share the voicemail with the recipients, privately or not. */
    public boolean shareVoicemail(String voicemailId, boolean isPrivate, PhoneProtos.CmmPbxVoicemailShareRecipientList recipients,
            boolean enable, int value) {
        // Recipients are serialized with toByteArray before the native call. A null recipients
        // message therefore throws NullPointerException here, and nothing is shared.
        return shareVoicemailImpl(voicemailId, isPrivate, recipients.toByteArray(), enable, value);
    }

    public void removeListener(ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener listener) {
        mCallRepositoryListenerList.remove(listener);
    }

    public void requestAttachmentDownload(String text, int value) {
        requestAttachmentDownloadImpl(text, value);
    }

    public void requestMediaFileDownload(String text, int value) {
        requestMediaFileDownloadImpl(text, value);
    }

    private void onMediaAttachmentDownloadResultImpl(String callId, int operationType, int reqId, byte[] mediaFileItemData) {
        PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto;
        try {
            // If the payload fails to parse, the method returns, so listeners get no result for
            // this request id.
            mediaFileItemProto = PhoneProtos.CmmSIPMediaFileItemProto.parseFrom(mediaFileItemData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mCallRepositoryListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener) listener).onMediaAttachmentDownloadResult(callId, operationType, reqId, mediaFileItemProto);
            }
        }
    }

    /**
     * Parameter order differs from the attachment handler: bytes come first. Listeners receive
     * errorCode and reqId next to the parsed item, and a parse failure again drops the event.
     */
    private void onMediaFileDownloadResultImpl(byte[] mediaFileItemData, int errorCode, int reqId) {
        PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto;
        try {
            mediaFileItemProto = PhoneProtos.CmmSIPMediaFileItemProto.parseFrom(mediaFileItemData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mCallRepositoryListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener) listener).onMediaFileDownloadResult(mediaFileItemProto, errorCode, reqId);
            }
        }
    }
}
