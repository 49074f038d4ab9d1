package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The chat screen of one conversation. BillingExpiredNoticeTask names it among the screens that show the plan-expired notice.
 */
public class MMChatActivity extends ZMActivity {
}
