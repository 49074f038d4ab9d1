package com.belrozo.videobox.view.sip;

import us.zoom.proguard.DialKeyboardController;

/** The phone tab's dial pad page. */
public class PhonePbxDialFragment extends DialKeyboardController {
}
