/*
 * Builds and shows, in an abstract bottom sheet, a text listing conference connections that are
 * not encrypted. getUnencryptedExceptionString reads the conference context, status and instance
 * from ConfInstMgr. It adds a live-stream line, then either count lines or per-person lines built
 * by getUnencryptedNames, which asks getParticipantName for each node id. refresh writes that text
 * into the hint view; it runs from onViewCreated and from every onResume. Subclasses decide what
 * the back control does.
 */
package us.zoom.proguard;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public abstract class UnencryptedConnectionsFragment extends ZMBaseBottomSheetFragment {
    /**
     * Threshold on the conference's unencrypted exception count. Above 10, the plain user lists
     * are summarized as counts; at 10 or fewer, each person is named.
     */
    public static final int MAX_NAMED_COUNT = 10;

    private TextView backView;
    private TextView verifyHintView;

    /**
     * Resolves a node id to display text. Non-attendee ids are looked up in the conference user
     * list and attendee ids through the QA component's buddies, and each is turned into the
     * encryption tip that MeetingUiHelper builds for that person. Any failed lookup gives "".
     */
    private static String getParticipantName(long nodeId, boolean isWebinarAttendee) {
        if (!isWebinarAttendee) {
            CmmUser conjbuddy = ConfInstMgr.getInstance().getDefaultConfInst().getUserList()
                    .getUserById(nodeId);
            if (conjbuddy == null) {
                return "";
            }

            return MeetingUiHelper.getEncryptionTipForUser(conjbuddy);
        }
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return "";
        }
        ZoomQABuddy conjbuddy = qaComponent.getBuddyByNodeID(nodeId);
        if (conjbuddy == null) {
            return "";
        }
        return MeetingUiHelper.getEncryptionTipForBuddy(conjbuddy);
    }

    /**
     * Each entry is the separator, then the name, then a newline, in the order RA ids, self ids,
     * then plain ids. RA and self ids are always named; plain ids are named only when exSize is at
     * most MAX_NAMED_COUNT. For example, exSize 12 with 3 plain ids adds no plain names, while
     * exSize 8 with 3 plain ids adds up to 3 lines.
     */
    private static String getUnencryptedNames(ArrayList<Long> unencryptedNodeIds, ArrayList<Long> unencryptedNodeSelfIds, ArrayList<Long> unencryptedNodeRAIds, long exSize, final boolean isWebinarAttendee) {
        StringBuilder filterNamesBuilder = new StringBuilder();
        String separator = VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_encryption_separator_211920);
        for (int i = 0; i < unencryptedNodeRAIds.size(); i++) {
            filterNamesBuilder.append(separator);
            filterNamesBuilder.append(getParticipantName(unencryptedNodeRAIds.get(i), isWebinarAttendee));
            filterNamesBuilder.append("\n");
        }

        for (int i = 0; i < unencryptedNodeSelfIds.size(); i++) {
            filterNamesBuilder.append(separator);
            filterNamesBuilder.append(getParticipantName(unencryptedNodeSelfIds.get(i), isWebinarAttendee));
            filterNamesBuilder.append("\n");
        }
        if (exSize <= MAX_NAMED_COUNT) {
            // In this loop, ids with no matching user or buddy are skipped, so they add neither a
            // separator nor a line.
            for (int i = 0; i < unencryptedNodeIds.size(); i++) {
                if (!isWebinarAttendee) {
                    CmmUser user = ConfInstMgr.getInstance().getDefaultConfInst().getUserList().getUserById(unencryptedNodeIds.get(i));
                    if (user == null) {
                        continue;
                    }
                    filterNamesBuilder.append(separator);
                    filterNamesBuilder.append(getParticipantName(unencryptedNodeIds.get(i), false));
                } else {
                    ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
                    if (qaComponent == null) {
                        continue;
                    }
                    ZoomQABuddy buddy = qaComponent.getBuddyByNodeID(unencryptedNodeIds.get(i));
                    if (buddy == null) {
                        continue;
                    }
                    filterNamesBuilder.append(separator);
                    filterNamesBuilder.append(getParticipantName(unencryptedNodeIds.get(i), true));
                }
                filterNamesBuilder.append("\n");
            }
        }
        return filterNamesBuilder.toString();
    }

    /**
     * Returns "" when the conference context or status is missing or the unencrypted-data prompt
     * is off. Otherwise every line it adds ends in a newline, so a non-empty result ends with one.
     */
    public static String getUnencryptedExceptionString() {
        StringBuilder resultBuilder = new StringBuilder();
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return "";
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return "";
        }

        if (!confContext.isUnencryptedDataPromptEnabled()) {
            return "";
        }

        long exSize = ConfInstMgr.getInstance().getDefaultConfInst().getUnencryptedExceptionCount();

        Resources resources = VideoBoxApplication.getNonNullInstance().getResources();
        String separator = resources.getString(R.string.zm_encryption_separator_211920);
        if (confStatus.isLiveUnencrypted()) {
            resultBuilder.append(separator);
            resultBuilder.append(resources.getString(R.string.zm_encryption_live_stream_211920));
            resultBuilder.append("\n");
        }

        // Three out-lists for users and three for attendees. getUnencryptedUsers fills the first
        // set and getUnencryptedAttendees the second, each returning whether its fetch succeeded.
        ArrayList<Long> unencryptedNodeIds = new ArrayList<>();
        ArrayList<Long> unencryptedNodeSelfIds = new ArrayList<>();
        ArrayList<Long> unencryptedNodeRAIds = new ArrayList<>();

        ArrayList<Long> unencryptedAitNodeIds = new ArrayList<>();
        ArrayList<Long> unencryptedAitNodeSelfIds = new ArrayList<>();
        ArrayList<Long> unencryptedAitNodeRAIds = new ArrayList<>();

        boolean isWebinarAttendee = confContext.isWebinar();

        boolean isSuccess = ConfInstMgr.getInstance().getDefaultConfInst().getUnencryptedUsers(
                unencryptedNodeIds,
                unencryptedNodeSelfIds,
                unencryptedNodeRAIds);

        // Attendees are fetched only when isWebinarAttendee is true; otherwise isAitSuccess is
        // false and no attendee names are added.
        boolean isAitSuccess = isWebinarAttendee ? ConfInstMgr.getInstance().getDefaultConfInst().getUnencryptedAttendees(
                unencryptedAitNodeIds,
                unencryptedAitNodeSelfIds,
                unencryptedAitNodeRAIds) : false;

        // Above MAX_NAMED_COUNT, the plain ids are shown as plural count strings instead of names.
        // Outside a webinar, one line gives the user count. In a webinar with 2 users and 5
        // attendees, the panelist plural for 2 and the attendee tail for 5 share one line. If only
        // one count is positive, only its own line is added; if both are 0, nothing is added.
        if (exSize > MAX_NAMED_COUNT) {
            int userCnt = unencryptedNodeIds.size();
            if (!isWebinarAttendee) {
                if (userCnt > 0) {
                    resultBuilder.append(separator);
                    String text = resources.getQuantityString(
                            R.plurals.zm_exception_telephone_participant_211920,
                            userCnt, userCnt);
                    resultBuilder.append(text);
                    resultBuilder.append("\n");
                }
            } else {
                int aitUserCnt = unencryptedAitNodeIds.size();
                if (userCnt > 0 && aitUserCnt > 0) {
                    resultBuilder.append(separator);
                    String userText = resources.getQuantityString(
                            R.plurals.zm_exception_telephone_panelist_211920,
                            userCnt, userCnt);
                    resultBuilder.append(userText);
                    userText = resources.getQuantityString(
                            R.plurals.zm_exception_telephone_panelist_attendee_tail_211920,
                            aitUserCnt, aitUserCnt);
                    resultBuilder.append(userText);
                    resultBuilder.append("\n");
                } else if (userCnt > 0) {
                    resultBuilder.append(separator);
                    String userText = resources.getQuantityString(
                            R.plurals.zm_exception_telephone_panelist_211920,
                            userCnt, userCnt);
                    resultBuilder.append(userText);
                    resultBuilder.append("\n");
                } else if (aitUserCnt > 0) {
                    resultBuilder.append(separator);
                    String userText = resources.getQuantityString(
                            R.plurals.zm_exception_telephone_attendee_211920,
                            aitUserCnt, aitUserCnt);
                    resultBuilder.append(userText);
                    resultBuilder.append("\n");
                }
            }
        }

        // User lists are always named with false, so their ids resolve through the conference user
        // list even in a webinar; attendee lists resolve through the QA buddies.
        if (isSuccess) {
            resultBuilder.append(getUnencryptedNames(
                    unencryptedNodeIds,
                    unencryptedNodeSelfIds,
                    unencryptedNodeRAIds,
                    exSize, false));
        }

        if (isAitSuccess) {
            resultBuilder.append(getUnencryptedNames(
                    unencryptedAitNodeIds,
                    unencryptedAitNodeSelfIds,
                    unencryptedAitNodeRAIds,
                    exSize, true));
        }

        ZMLog.d("zm", "getUnencryptedExceptionString, result = " + resultBuilder.toString());

        return resultBuilder.toString();
    }

    /**
     * verifyHintView is null before onViewCreated, and in that case nothing is set.
     */
    protected void refresh() {
        ZMLog.d("zm", "refresh");
        if (verifyHintView != null) {
            verifyHintView.setText(
                    getUnencryptedExceptionString());
        }
    }

    protected abstract void onBackClicked();

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.zm_in_meeting_info_unencrypted_connections, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backView = view.findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked();
            }
        });

        verifyHintView = view.findViewById(R.id.txtVerifyHint);
        verifyHintView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Returns false in every case, so the TextView's scrolling movement method still receives
        // the event. When the text fits within the max-lines integer, the parent may intercept as
        // usual. Otherwise DOWN and MOVE stop the parent from intercepting, so drags scroll the
        // text, and UP hands interception back.
        verifyHintView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (verifyHintView.getLayout().getLineCount() <= getResources().getInteger(R.integer.zm_unencrypted_connections_show_max_lines)) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // The first fill happens here; onResume refreshes again, so coming back to the fragment
        // rebuilds the text.
        refresh();
    }
}
