package com.belrozo.videobox.conference.jni;

public interface IZmConfCallback {
}
