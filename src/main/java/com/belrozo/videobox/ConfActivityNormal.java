package com.belrozo.videobox;

/** The meeting screen of the classic meeting UI. */
public class ConfActivityNormal extends ConfActivity {
}
