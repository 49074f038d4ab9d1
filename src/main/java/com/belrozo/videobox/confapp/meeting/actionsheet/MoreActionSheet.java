package com.belrozo.videobox.confapp.meeting.actionsheet;

import us.zoom.proguard.ScrollMoreActionSheet;

/** The meeting's more-actions sheet outside the foldable layout: the scrolling sheet. */
public class MoreActionSheet extends ScrollMoreActionSheet {
}
