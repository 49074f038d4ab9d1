package com.belrozo.videobox.crashreport;

/** One recorded crash or freeze: the process and module it happened in, and how often. */
public class CrashFreezeInfo {
    public final String procName;
    public final String modName;
    public final int count;

    /**
     * Set only here; the strings are stored as passed.
     */
    public CrashFreezeInfo(String procName, String modName, int count) {
        this.procName = procName;
        this.modName = modName;
        this.count = count;
    }
}
