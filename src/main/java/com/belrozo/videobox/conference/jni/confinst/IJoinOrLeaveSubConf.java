package com.belrozo.videobox.conference.jni.confinst;

public class IJoinOrLeaveSubConf {
}
