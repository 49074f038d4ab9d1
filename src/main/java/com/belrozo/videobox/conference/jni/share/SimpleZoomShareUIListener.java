package com.belrozo.videobox.conference.jni.share;

public class SimpleZoomShareUIListener {
}
