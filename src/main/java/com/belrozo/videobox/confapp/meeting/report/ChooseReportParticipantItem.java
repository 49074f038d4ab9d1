/*
 * Adds no state or behaviour of its own; BaseUserItem holds the user data, and the constructor
 * only passes the non-null user on.
 */
package com.belrozo.videobox.confapp.meeting.report;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.view.BaseUserItem;

/** A participant the user may report. */
public class ChooseReportParticipantItem extends BaseUserItem {
    public ChooseReportParticipantItem(@NonNull CmmUser cmmUser) {
        super(cmmUser);
    }
}
