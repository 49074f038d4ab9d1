/*
 * Reads the engine's list of duration choices, each Option giving its duration, name and whether
 * it is the default. The shared instance and each Option pass every call to native code without
 * keeping any value.
 */
package com.belrozo.videobox.sip.server;

import java.util.List;

public class CallControlOptionManager {
    private native List<Option> getDurationOptionsImpl();

    private static final CallControlOptionManager instance = new CallControlOptionManager();

    public static CallControlOptionManager getInstance() {
        return instance;
    }

    public List<Option> getDurationOptions() {
        return getDurationOptionsImpl();
    }

    public static class Option {
        private native long getDurationImpl();
        private native String getNameImpl();
        private native boolean isDefaultImpl();

        public long getDuration() {
            return getDurationImpl();
        }

        public String getName() {
            return getNameImpl();
        }

        public boolean isDefault() {
            return isDefaultImpl();
        }
    }
}
