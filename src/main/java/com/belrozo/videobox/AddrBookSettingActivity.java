package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The address book settings screen. BillingExpiredNoticeTask names it among the screens that show the plan-expired notice.
 */
public class AddrBookSettingActivity extends ZMActivity {
}
