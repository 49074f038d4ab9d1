package com.belrozo.annotate.sdk;

/**
 * The app's settings for the new whiteboard's UI, kept by the annotation module: hiding its
 * feedback and share buttons, and the address its feedback goes to.
 */
public class SDKAnnoUIHelper {
    /**
     * Created when the class loads; every caller shares this one instance.
     */
    private static final SDKAnnoUIHelper instance = new SDKAnnoUIHelper();

    public static SDKAnnoUIHelper getInstance() {
        return instance;
    }

    /**
     * Each setting goes straight to native code; nothing is kept on the Java side, and values pass
     * through as given.
     */
    public void setHideFeedbackButtonOnNewWhiteBoard(boolean hidden) {
        setHideFeedbackButtonOnNewWhiteBoardImpl(hidden);
    }

    public void setHideShareButtonOnNewWhiteBoard(boolean hidden) {
        setHideShareButtonOnNewWhiteBoardImpl(hidden);
    }

    public void configFeedbackUrlOnNewWhiteBoard(String url) {
        configFeedbackUrlOnNewWhiteBoardImpl(url);
    }

    private native void setHideFeedbackButtonOnNewWhiteBoardImpl(boolean hidden);

    private native void setHideShareButtonOnNewWhiteBoardImpl(boolean hidden);

    private native void configFeedbackUrlOnNewWhiteBoardImpl(String url);
}
