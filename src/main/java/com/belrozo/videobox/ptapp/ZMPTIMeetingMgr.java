package com.belrozo.videobox.ptapp;

import us.zoom.proguard.InviteToMeetingFragment;

public class ZMPTIMeetingMgr {
    private native void addIMeetingStatusListenerImpl(InviteToMeetingFragment inviteToMeetingFragment);
    private native void addIPTUIStatusListenerImpl(InviteToMeetingFragment inviteToMeetingFragment);
    private native void addMySelfToMeetingMgrListenerImpl();
    private native void addMySelfToPTUIListenerImpl();
    private native Object clearPullingFlagsImpl();
    private native void pullCloudMeetingsImpl();
    private native void removeIMeetingStatusListenerImpl(InviteToMeetingFragment inviteToMeetingFragment);
    private native void removeIPTUIStatusListenerImpl(InviteToMeetingFragment inviteToMeetingFragment);
    private native void removeMySelfFromMeetingMgrListenerImpl();
    private native void removeMySelfFromPTUIListenerImpl();

    private static final ZMPTIMeetingMgr instance = new ZMPTIMeetingMgr();

    public static ZMPTIMeetingMgr getInstance() {
        return instance;
    }

    public void addIMeetingStatusListener(InviteToMeetingFragment inviteToMeetingFragment) {
        addIMeetingStatusListenerImpl(inviteToMeetingFragment);
    }

    public void addIPTUIStatusListener(InviteToMeetingFragment inviteToMeetingFragment) {
        addIPTUIStatusListenerImpl(inviteToMeetingFragment);
    }

    public void addMySelfToMeetingMgrListener() {
        addMySelfToMeetingMgrListenerImpl();
    }

    public void addMySelfToPTUIListener() {
        addMySelfToPTUIListenerImpl();
    }

    public Object clearPullingFlags() {
        return clearPullingFlagsImpl();
    }

    public void pullCloudMeetings() {
        pullCloudMeetingsImpl();
    }

    public void removeIMeetingStatusListener(InviteToMeetingFragment inviteToMeetingFragment) {
        removeIMeetingStatusListenerImpl(inviteToMeetingFragment);
    }

    public void removeIPTUIStatusListener(InviteToMeetingFragment inviteToMeetingFragment) {
        removeIPTUIStatusListenerImpl(inviteToMeetingFragment);
    }

    public void removeMySelfFromMeetingMgrListener() {
        removeMySelfFromMeetingMgrListenerImpl();
    }

    public void removeMySelfFromPTUIListener() {
        removeMySelfFromPTUIListenerImpl();
    }

    public interface IMeetingStatusListener {
    }

    public interface IPTUIStatusListener {
    }

    public static class SourceMeetingList {
    }
}
