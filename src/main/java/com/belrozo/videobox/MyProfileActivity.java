package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The signed-in user's profile screen. BillingExpiredNoticeTask names it among the screens that show the plan-expired notice.
 */
public class MyProfileActivity extends ZMActivity {
}
