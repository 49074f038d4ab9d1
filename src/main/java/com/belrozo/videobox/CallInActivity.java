package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * In-meeting activity of the call-in (dial-in) flow; ActivityLifecycleManager counts it among the
 * conference activities. Nothing in the tree starts it or gives it a screen yet.
 */
public class CallInActivity extends ZMActivity {
}
