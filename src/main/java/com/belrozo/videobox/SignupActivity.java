package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/** The screen that hosts signing up for an account (its fragments, such as single sign-on). */
public class SignupActivity extends ZMActivity {
}
