package com.belrozo.videobox.view.sip;

/** The parameters of a parked call: its option bits. */
public class CmmCallParkParamBean {
    /**
     * Fixed at construction and kept as given, with no check.
     */
    private final long callOptions;

    public CmmCallParkParamBean(long callOptions) {
        this.callOptions = callOptions;
    }

    public long getCallOptions() {
        return callOptions;
    }
}
