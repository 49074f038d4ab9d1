/*
 * Presents a CallPeerData as a CmmSIPCallItem: it passes 0L to the superclass constructor, and
 * most overrides return fixed values. Peer name and URI are read live from the wrapped
 * CallPeerData. setAccountId and setTransferTarget write into that same object, so they change
 * what getPeerName and the URI getters return. The display name is formatted once from the peer
 * URI at construction and changes only through setDisplayName. The held flag is kept only in this
 * object.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.server.CmmSIPCallItem;

public class PbxSipCallItem extends CmmSIPCallItem {

    @NonNull
    private CallPeerData callInfo;

    private boolean held;

    @NonNull
    private String displayName;

    public PbxSipCallItem(@NonNull CallPeerData callPeerData) {
        super(0L);
        // Computed once, so a later setTransferTarget changes the peer URI but not this display
        // name.
        displayName = CmmSIPCallItem.formatPeerUri(callPeerData.getPeerUri());
        this.callInfo = callPeerData;
    }

    @Override public boolean isVirtualCall() {
        return true;
    }

    @Override public long getStartTime() {
        return 0;
    }

    @Override public long getConnectTime() {
        return 0;
    }

    @Override public String getPeerUri() {
        return this.callInfo.getPeerUri();
    }

    @Nullable
    @Override
    public String getPeerName() {
        return this.callInfo.getPeerName();
    }

    @Nullable
    @Override
    public String getPeerDisplayUri() {
        // Both the display URI and the formatted URI return the raw peer URI unchanged.
        return getPeerUri();
    }

    @Nullable
    @Override
    public String getPeerFormattedUri() {
        return getPeerUri();
    }

    @Override public int getCallState() {
        return 0;
    }

    @Override public boolean isConference() {
        return false;
    }

    @Override public int getLineIndex() {
        return Integer.MIN_VALUE;
    }

    @Override public boolean isDirectCall() {
        return true;
    }

    @Override public int getCallType() {
        return 0;
    }

    @Override public int getDirection() {
        return 1;
    }

    @Override public int getStatus() {
        return 20;
    }

    @Override
    public int getCallCategory() {
        return 8;
    }

    @Nullable @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    @Override
    public String getLinkedCallId() {
        return null; 
    }

    public void setDisplayName(@NonNull String displayName) {
        this.displayName = displayName;
    }

    public CallPeerData getCallInfo() {
        return callInfo;
    }

    /**
     * Writes into the peer name of the CallPeerData passed to the constructor, which the caller
     * may still hold, so the change is visible there too.
     */
    public void setAccountId(String accountId) {
        this.callInfo.setPeerName(accountId);
    }

    public void setTransferTarget(String transferTarget) {
        this.callInfo.setPeerUri(transferTarget);
    }

    public boolean isHeld() {
        return held;
    }

    public void setHeld(boolean held) {
        this.held = held;
    }

}
