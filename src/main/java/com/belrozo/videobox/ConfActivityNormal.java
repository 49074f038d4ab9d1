package com.belrozo.videobox;

/** The meeting screen of the classic meeting UI. */
public class ConfActivityNormal extends ConfActivity {
    /** The audio button: unmutes once the microphone permission is granted. */
    public void onClickBtnAudio() {
        checkPermissionAndDoUnmuteByRequest();
    }
}
