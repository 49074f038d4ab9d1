package com.belrozo.annotate.sdk;

public class SDKAnnoUIHelper {
    private native void configFeedbackUrlOnNewWhiteBoardImpl(String url);
    private native void setHideFeedbackButtonOnNewWhiteBoardImpl(boolean hidden);
    private native void setHideShareButtonOnNewWhiteBoardImpl(boolean hidden);

    private static final SDKAnnoUIHelper instance = new SDKAnnoUIHelper();

    public static SDKAnnoUIHelper getInstance() {
        return instance;
    }

    public void configFeedbackUrlOnNewWhiteBoard(String url) {
        configFeedbackUrlOnNewWhiteBoardImpl(url);
    }

    public void setHideFeedbackButtonOnNewWhiteBoard(boolean hidden) {
        setHideFeedbackButtonOnNewWhiteBoardImpl(hidden);
    }

    public void setHideShareButtonOnNewWhiteBoard(boolean hidden) {
        setHideShareButtonOnNewWhiteBoardImpl(hidden);
    }
}
