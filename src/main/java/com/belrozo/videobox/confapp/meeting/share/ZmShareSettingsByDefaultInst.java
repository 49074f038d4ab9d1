package com.belrozo.videobox.confapp.meeting.share;

/** The share settings of the main meeting. */
public class ZmShareSettingsByDefaultInst {
}
