package com.belrozo.videobox.confapp.meeting.report;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;

import com.belrozo.videobox.view.ChooseReportParticipantAdapter;

import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.ChooseReportParticipantFragment;
import us.zoom.proguard.ReportIssuesFragment;

/** Runs the in-meeting report: the user first chooses whom to report, then the issues. */
public class ZmInMeetingReportMgr {
    /**
     * One manager for the process; both report screens reach the same state through getInstance().
     */
    private static final ZmInMeetingReportMgr INSTANCE = new ZmInMeetingReportMgr();
    private final UserCtrl userCtrl = new UserCtrl();
    private final IssueCtrl issueCtrl = new IssueCtrl();
    private final ZmInMeetingReportDialogController dialogCtrl = new ZmInMeetingReportDialogController();

    /** The engine sends the report: the reported users, the issues (bit flags), images and email. */
    private native boolean reportParticipantsImpl(long[] userIds, int issues, String[] images, String email);

    public static ZmInMeetingReportMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Clears what a previous report left (users, issues, images, email) before the participant
     * screen opens, so nothing carries over.
     */
    public void startReport(@Nullable Context context) {
        userCtrl.chosenUsers.clear();
        issueCtrl.issues = 0;
        issueCtrl.images.clear();
        issueCtrl.email = "";
        ChooseReportParticipantFragment.start(context);
    }

    public UserCtrl getUserCtrl() {
        return userCtrl;
    }

    public IssueCtrl getIssueCtrl() {
        return issueCtrl;
    }

    public ZmInMeetingReportDialogController getDialogCtrl() {
        return dialogCtrl;
    }

    /** The report can be sent once someone is chosen and an issue is picked. */
    public boolean isDataComplete() {
        // issues holds bit flags, so zero means no issue is picked.
        return !userCtrl.chosenUsers.isEmpty() && issueCtrl.issues != 0;
    }

    /** Tells accessibility services that the option was picked or cleared. */
    public void announceOnClickOption(View view, String text, boolean checked) {
        view.setSelected(checked);
        AccessibilityUtils.announceText(view, text);
    }

    /** The users chosen on the participant screen, by node id. */
    public static class UserCtrl {
        /**
         * A set, so each user is chosen at most once; its iteration order is not fixed.
         */
        private final HashSet<Long> chosenUsers = new HashSet<>();
        @Nullable
        private Context context;
        @Nullable
        private ChooseReportParticipantAdapter adapter;

        public void setContext(@Nullable Context context) {
            this.context = context;
        }

        public void setAdapter(@Nullable ChooseReportParticipantAdapter adapter) {
            this.adapter = adapter;
        }

        /** Chooses the user, or unchooses one already chosen; returns how many are chosen. */
        public int onClickUser(ChooseReportParticipantItem item) {
            // remove gives false when the id was absent, so one tap toggles the user.
            if (!chosenUsers.remove(item.getUserId())) {
                chosenUsers.add(item.getUserId());
            }
            // With no adapter the choice is still recorded, just not redrawn.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return chosenUsers.size();
        }

        /**
         * The live set, so changes made through it change the report.
         */
        public HashSet<Long> getChosenUsersSet() {
            return chosenUsers;
        }

        /** Goes on to the issues screen. */
        public void done() {
            ReportIssuesFragment.start(context);
        }
    }

    /** The issues picked on the issues screen, the images attached and the reporter's email. */
    public class IssueCtrl {
        private int issues;
        private final ArrayList<String> images = new ArrayList<>();
        private String email = "";

        public void setContext(@Nullable Context context) {
            userCtrl.context = context;
        }

        public int getChosenIssues() {
            return issues;
        }

        /**
         * Replaces the whole bit set, so pass every picked issue at once.
         */
        public void saveIssues(int issues) {
            this.issues = issues;
        }

        public ArrayList<String> getChosenImagesList() {
            return images;
        }

        /**
         * Replaces the list; null leaves it empty.
         */
        public void saveImages(@Nullable ArrayList<String> paths) {
            images.clear();
            if (paths != null) {
                images.addAll(paths);
            }
        }

        public void onClickDeleteImage() {
            images.clear();
        }

        public String getMsgEmail() {
            return email;
        }

        public void saveMsgEmaill(@Nullable CharSequence email) {
            // null is stored as an empty string, so email is never null.
            this.email = email == null ? "" : email.toString();
        }

        /** Sends the report. */
        public void done() {
            // The ids reach the engine in the set's iteration order.
            long[] userIds = new long[userCtrl.chosenUsers.size()];
            int i = 0;
            for (long userId : userCtrl.chosenUsers) {
                userIds[i++] = userId;
            }
            reportParticipantsImpl(userIds, issues, images.toArray(new String[0]), email);
        }
    }

    /** Starts the report with the given users already chosen. */
    public void startReport(@Nullable Context context, long[] userIds) {
        // Reset first, or its clear would drop the given users; duplicate ids collapse in the set.
        startReport(context);
        for (long userId : userIds) {
            userCtrl.chosenUsers.add(userId);
        }
    }
}
