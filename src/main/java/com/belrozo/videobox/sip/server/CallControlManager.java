/*
 * Passes call-control requests to the native engine: a PbxDirectCallInfo request is accepted or
 * completed, and a command is rejected by an int value. The engine's list of choices comes back as
 * Option objects, each reading its label, value and allowed and persistent flags from the engine.
 * Two static helpers on Option turn an int value into an action flag and a remember flag, also by
 * asking the engine.
 */
package com.belrozo.videobox.sip.server;

import java.util.List;
import us.zoom.proguard.PbxDirectCallInfo;

public class CallControlManager {
    private native void acceptRequestImpl(PbxDirectCallInfo callControlItem);
    private native void completeRequestImpl(PbxDirectCallInfo callControlItem);
    private native List<Option> getOptionsImpl();
    private native void rejectCommandImpl(int value);

    private static final CallControlManager instance = new CallControlManager();

    public static CallControlManager getInstance() {
        return instance;
    }

    public void acceptRequest(PbxDirectCallInfo callControlItem) {
        acceptRequestImpl(callControlItem);
    }

    public void completeRequest(PbxDirectCallInfo callControlItem) {
        completeRequestImpl(callControlItem);
    }

    /**
     * The list comes straight from the engine on each call; nothing here caches or checks it.
     */
    public List<Option> getOptions() {
        return getOptionsImpl();
    }

    public void rejectCommand(int value) {
        rejectCommandImpl(value);
    }

    /**
     * Option holds no fields, so every getter asks the engine again each time it is called.
     */
    public static class Option {
        private native String getLabelImpl();
        private native int getValueImpl();
        private native boolean isAllowedImpl();
        private native boolean isPersistentImpl();
        private static native int toActionFlagImpl(int value);
        private static native boolean toRememberFlagImpl(int value);

        public String getLabel() {
            return getLabelImpl();
        }

        public int getValue() {
            return getValueImpl();
        }

        public boolean isAllowed() {
            return isAllowedImpl();
        }

        public boolean isPersistent() {
            return isPersistentImpl();
        }

        public static int toActionFlag(int value) {
            return toActionFlagImpl(value);
        }

        public static boolean toRememberFlag(int value) {
            return toRememberFlagImpl(value);
        }
    }
}
