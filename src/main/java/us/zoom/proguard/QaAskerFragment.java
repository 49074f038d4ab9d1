/*
 * Runs the attendee Q&A screen and keeps it in step with the meeting. onCreateView finds the
 * views, wires the two-tab pager and the tab bar, and restores the saved sort. onResume adds a
 * QAUIApi listener and a conference command handler, then refreshes data, sort and views; onPause
 * removes both again. Q&A events redraw the views directly, while conference commands pass through
 * QaUiCommandHandler, which queues tasks on the event task manager. Sort choices come back from
 * QaSortDialog through onSortMethodChanged into updateSortMethod, which saves them in
 * ConfDataHelper and gives them to the current tab.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.feature.qa.QADataManager;
import us.zoom.feature.qa.QAQuestionsMode;
import us.zoom.feature.qa.QAUIApi;
import us.zoom.feature.qa.ZMQAHelperNew;
import us.zoom.feature.qa.ZmQAActivity;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMSegmentTabLayout;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

/**
 * Attendee-side Q&A screen with two tabs, all questions and my questions, plus sort, legal notice
 * and ask controls. It closes itself when the local user is host or cohost, or when Q&A is turned
 * off.
 */
public class QaAskerFragment extends ZMDialogFragment implements View.OnClickListener, QaSortDialog.SortListener {
    /**
     * Log tag used by onQaStatusChanged.
     */
    private static final String TAG = "ZmQAAnswererFragment";
    
    /**
     * Conference UI command types this screen listens for. The same set is used to register in
     * onResume and to unregister in onPause and onDestroyView, so the three calls stay matched.
     */
    private static final HashSet<ZmConfUICmdType> uiCmdTypes = new HashSet<>();
    
    /**
     * Created on the first onResume and reused after that. It is added to QAUIApi in every
     * onResume and removed in every onPause, so the object removed is always the one that was
     * added.
     */
    private QAUIApi.QAUIListener qaUiListener;
    /**
     * Created lazily in onResume and kept across pauses, so onPause and onDestroyView remove the
     * same handler object that was added.
     */
    private QaUiCommandHandler uiCommandSink;
    
    /**
     * These view references are assigned in onCreateView and stay null until it runs;
     * updateQaViews and updateSortMethod check them before use.
     */
    private View backButton;
    private View askButton;
    private ZmLegelNoticeQuestionPanel legalNoticePanel;
    private ZMSegmentTabLayout tabLayout;
    private ZMViewPager viewPager;
    private Button sortButton;
    
    private View contentLayout;
    private View noItemPanel;
    private TextView moderationText;
    private TextView noMessageTitle;
    private TextView noItemMessage;
    private TextView askTextButton;
    
    /**
     * Stays null when getFragmentManagerByType(2) returns null. showSortMethodDialog,
     * updateSortMethod and the tab listener all return early when it is null.
     */
    private QaPagerAdapter pagerAdapter;
    
    /**
     * -1 means no sort is chosen. When sorting is enabled, updateSortMethod and
     * showSortMethodDialog treat -1 as 0 (recent). When sorting is disabled, the value is forced
     * back to -1.
     */
    private int sortMethod = -1;
    
    /**
     * Tab order matters: index 0 is all questions and index 1 is my questions. getTabTitles,
     * getItem and getCount all depend on this order and on the array length.
     */
    private static final int[] tabTitleIds = new int[]{
            R.string.zm_qa_tab_all_question_41047,
            R.string.zm_qa_tab_my_question_41047
    };
    
    /**
     * One empty-state message per tab, in the same order as tabTitleIds; both entries use the same
     * string.
     */
    private static final int[] tabEmptyIds = new int[]{
            R.string.zm_qa_msg_no_question,
            R.string.zm_qa_msg_no_question
    };
    
    /**
     * Builds the tab labels with question counts. A count of zero shows the bare title. Counts
     * above 99 are capped, so 5 gives "Title(5)" and 150 gives "Title(99+)".
     */
    private String[] getTabTitles() {
        String[] tabTitles = new String[tabTitleIds.length];
        QADataManager qaManager = QADataManager.getInstance();
        for (int i = 0; i < tabTitleIds.length; i++) {
            // Index 0 reads the all-questions count and every other index reads the my-questions
            // count, which matches the tab order.
            int size = 0;
            if (i == 0) {
                size = qaManager.getAllQuestionCount();
            } else {
                size = qaManager.getMyQuestionCount();
            }
            if (size == 0) {
                tabTitles[i] = getString(tabTitleIds[i]);
            } else {
                // The pieces passed in are the title followed by an opening parenthesis, then the
                // count text, then a closing parenthesis.
                tabTitles[i] = StringConcatUtils.concat(new StringBuilder().append(getString(tabTitleIds[i])).append("("),
                        size > 99 ? "99+" : String.valueOf(size), ")");
            }
        }
        return tabTitles;
    }
    
    static {
        // Filled once when the class loads, before any instance can register, so every
        // registration uses the full set of four types.
        uiCmdTypes.add(ZmConfUICmdType.USER_EVENTS);
        uiCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.USERS_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    }

    /**
     * The fragment framework recreates fragments through a public no-argument constructor, so this
     * one is required.
     */
    public QaAskerFragment() {}
    
    /**
     * Caches the tab fragments by position. The cache is only correct if pages are created in
     * order 0, 1, because getItem appends rather than storing at the index.
     */
    static class QaPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Holds the pages that have been created; getItem reads entry n as page n.
         */
        private List<Fragment> fragments = new ArrayList<Fragment>();

        public QaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Evicts the cached fragment so the next getItem call creates a new one. Removing an
         * element shifts every later entry down by one index.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The size check means destroying a page that was never cached leaves the list
            // unchanged.
            if (position < fragments.size()) {
                fragments.remove(position);
            }
        }

        @Override
        public int getCount() {
            // Two pages, one for each entry in tabTitleIds.
            return tabTitleIds.length;
        }

        /**
         * Returns the cached fragment when one exists for this position. Otherwise it creates a
         * QuestionerTabFragment for the mode and caches it. Any position other than 0 or 1 returns
         * null and caches nothing.
         */
        @Override
        public Fragment getItem(int position) {
            if (position < fragments.size()) {
                return fragments.get(position);
            }
            QAQuestionsMode mode = null;
            Fragment fragment = null;
            if (position == 0) {
                mode = QAQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS;
                // The mode's ordinal is what QuestionerTabFragment receives, so the value passed
                // depends on the order of the constants in QAQuestionsMode.
                fragment = QuestionerTabFragment.newInstance(mode.ordinal());
            } else if (position == 1) {
                mode = QAQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS;
                fragment = QuestionerTabFragment.newInstance(mode.ordinal());
            }
            if (fragment != null) {
                // Only non-null pages are cached, so the list never holds nulls.
                fragments.add(fragment);
            }
            return fragment;
        }
    }

    @Override
    public void onSortMethodChanged(int newValue) {
        // QaSortDialog calls this through SortListener after the user picks a sort. The value is
        // stored first, so updateSortMethod normalizes, saves and applies the new choice.
        sortMethod = newValue;
        updateSortMethod(sortMethod);
    }
    
    private void showHelpDialog() {
        // The help dialog needs a ZMActivity. With any other host, or with no host, the ask
        // buttons do nothing.
        if (getActivity() instanceof ZMActivity) {
            ZmHelpDialogs.show((ZMActivity) getActivity());
        }
    }

    private void closeFromBack() {
        // Goes through the overridden dismiss, so the back button ends in finishFragment(true).
        dismiss();
    }

    /**
     * Picks the notice text from two meeting settings: whether attendees may view all questions,
     * and whether they may ask anonymously. This gives four combinations. The dialog is shown
     * under key 2, the same key refreshLegalNotice looks it up by.
     */
    private void showLegalNoticeDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean isAttendeeViewAll = ConfInstMgr.getInstance().getDefaultConfInst().isAllowAttendeeViewAllQuestion();
        boolean isAskAnonymously = ConfInstMgr.getInstance().getDefaultConfInst().isAllowAskQuestionAnonymously();
        // The initial 0 is always replaced, because each of the four branches below assigns a
        // string resource. For example, view-all allowed and anonymous not allowed gives the
        // public-meeting text.
        int message = 0;
        if (!isAttendeeViewAll) {
            message = !isAskAnonymously ? 
                    R.string.zm_legal_notice_qa_standard_meeting_357017
             :
                    R.string.zm_legal_notice_qa_anonymous_meeting_357017;
        } else {
            message = !isAskAnonymously ? 
                    R.string.zm_legal_notice_qa_public_meeting_357017
             :
                    R.string.zm_legal_notice_qa_public_anonymous_meeting_357017;
        }
        // The arguments are the fragment manager, the key 2, the notice title resource and the
        // chosen message.
        LegalNoticeAlertDialog.show(activity.getSupportFragmentManager(), 
                2, 
                R.string.zm_legal_notice_question_qa_260953, 
                message);
    }
    
    /**
     * Queued through the event task manager so the check runs against the live fragment. The
     * fragment dismisses only if the local user is now host or cohost.
     */
    private void dismissOnCoHostChange() {
        // The task is pushed under the name sinkHostCoHostChange. When it runs, it checks its
        // target again, because the target may then be an element of another type.
        getNonNullEventTaskManagerOrThrowException().push("sinkHostCoHostChange",
                new EventAction(){
            @Override
            public void run(@NonNull IUIElement target) {
                if (!(target instanceof QaAskerFragment)) {
                    return;
                }
                if (ConfHelper.isMyselfHostCoHostInstance()) {
                    ((QaAskerFragment) target).dismiss();
                }
            }
        });
    }
    
    /**
     * Redraws the legal notice only when its dialog is already open. It never opens the dialog
     * from nothing.
     */
    private void refreshLegalNotice() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LegalNoticeAlertDialog fragment = LegalNoticeAlertDialog.find(activity.getSupportFragmentManager(),
                2);
        if (fragment == null) {
            return;
        }
        // Calls showLegalNoticeDialog again so the message is chosen from the current meeting
        // settings.
        showLegalNoticeDialog();
    }
    
    /**
     * Reads the sort from the current tab's list fragment, since each tab may hold its own sort.
     * When sorting is enabled, -1 is shown as 0 in the dialog.
     */
    private void showSortMethodDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Without an adapter or a pager there is no current tab to read from, so no dialog opens.
        if (null == pagerAdapter || null == viewPager) {
            return;
        }
        // getItem returns the cached page, or creates and caches one if this position has none
        // yet.
        Fragment item = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (item instanceof QaListFragment) {
            sortMethod = ((QaListFragment) item).getSortMethod();
            if (ZMQAHelperNew.isUpvoteEnabled() && sortMethod == -1) {
                sortMethod = 0;
            }
            // This fragment is passed as the listener, so the user's choice comes back through
            // onSortMethodChanged.
            QaSortDialog.showDialog(activity.getSupportFragmentManager(), sortMethod, this);
        }
    }
    
    public static void launch(ZMActivity zmActivity) {
        // Starts the screen through ZmQAActivity.show, passing this class's full name.
        ZmQAActivity.show(zmActivity, QaAskerFragment.class.getName());
    }
    
    private void registerQaStatusSink() {
        // Pushes one task named sinkQAStatusChange that calls onQaStatusChanged on the target when
        // the target is a QaAskerFragment; the command handler uses it for status 252.
        getNonNullEventTaskManagerOrThrowException().push("sinkQAStatusChange",
                new EventAction(){
            @Override
            public void run(@NonNull IUIElement target) {
                if (!(target instanceof QaAskerFragment)) {
                    return;
                }
                ((QaAskerFragment) target).onQaStatusChanged();
            }
        });
    }
    
    private void registerLegalNoticeSink() {
        // Pushes one task named sinkRefreshQALegalNotice that calls refreshLegalNotice on the
        // target; the command handler uses it for statuses 34 and 36.
        getNonNullEventTaskManagerOrThrowException().push("sinkRefreshQALegalNotice",
                new EventAction(){
            @Override
            public void run(@NonNull IUIElement target) {
                if (!(target instanceof QaAskerFragment)) {
                    return;
                }
                ((QaAskerFragment) target).refreshLegalNotice();
            }
        });
    }
    
    private void registerQaDataSink() {
        // Pushes one task named sinkRefreshQAData that calls updateQaViews on the target; the
        // command handler uses it for statuses 33 and 36.
        getNonNullEventTaskManagerOrThrowException().push("sinkRefreshQAData",
                new EventAction(){
            @Override
            public void run(@NonNull IUIElement target) {
                if (!(target instanceof QaAskerFragment)) {
                    return;
                }
                ((QaAskerFragment) target).updateQaViews();
            }
        });
    }
    
    /**
     * Returns without changes if any view is missing, for example before onCreateView has run or
     * after it returned null. A stream conflict takes priority over the empty and list states.
     */
    private void updateQaViews() {
        // There are three outcomes. A stream conflict shows only the conflict message. No
        // questions shows the empty panel, with text chosen by the submit permission. Otherwise
        // the question list is shown.
        QADataManager qaManager = QADataManager.getInstance();
        if (contentLayout == null 
                || noItemPanel == null 
                || noMessageTitle == null
                || noItemMessage == null
                || askTextButton == null
                || askButton == null
                || tabLayout == null) {
            return;
        }
        if (qaManager.isStreamConflict()) {
            contentLayout.setVisibility(View.GONE);
            noItemPanel.setVisibility(View.VISIBLE);
            noMessageTitle.setVisibility(View.GONE);
            noItemMessage.setVisibility(View.VISIBLE);
            noItemMessage.setText(R.string.zm_qa_meeting_msg_stream_conflict);
            // Tab titles are not updated in the conflict case, so they keep their last counts.
            askButton.setVisibility(View.GONE);
        } else {
            // The all-questions count alone decides between the list and the empty panel,
            // whichever tab is selected.
            int activeQuestionCount = qaManager.getAllQuestionCount();
            boolean isAllowAttendeesAskQuestion = ConfInstMgr.getInstance().getDefaultConfInst().isAllowAttendeeSubmitQuestion();
            if (activeQuestionCount > 0) {
                contentLayout.setVisibility(View.VISIBLE);
                noItemPanel.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.GONE);
                noItemPanel.setVisibility(View.VISIBLE);
                noMessageTitle.setVisibility(View.VISIBLE);
                // When attendees may not submit, the detail text and the text ask button are
                // hidden together.
                noItemMessage.setVisibility(isAllowAttendeesAskQuestion ? View.VISIBLE : View.GONE);
                askTextButton.setVisibility(isAllowAttendeesAskQuestion ? View.VISIBLE : View.GONE);
                int resId;
                if (isAllowAttendeesAskQuestion) {
                    noMessageTitle.setText(R.string.zm_qa_attendee_title_162313);
                    // When submitting is allowed, the message depends on whether attendees may
                    // view all questions.
                    if (ConfInstMgr.getInstance().getDefaultConfInst().isAllowAttendeeViewAllQuestion()) {
                        resId = R.string.zm_qa_meeting_asker_msg_357017;
                    } else {
                        resId = R.string.zm_qa_meeting_no_question_357017;
                    }
                    noItemMessage.setText(resId);
                } else {
                    // The item message is hidden here, so the title carries the notice
                    resId = R.string.zm_qa_meeting_msg_disallow_submit_question;
                    noMessageTitle.setText(resId);
                }
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout. The button shows
            // only when questions exist and attendees may submit.
            askButton.setVisibility(activeQuestionCount > 0 && isAllowAttendeesAskQuestion ? View.VISIBLE : View.INVISIBLE);
            // Refreshes the tab labels so their counts, capped at 99+, follow the new data.
            tabLayout.updateTabTitles(getTabTitles());
        }
    }

    @Override
    public void dismiss() {
        // Every close path in this class goes through here to finishFragment(true), including
        // back, Q&A turning off and the host check.
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        // The ask button and the text ask button both open the help dialog. The sort button is
        // matched by view id instead of by the stored reference.
        if (v == backButton) {
            closeFromBack();
        } else if (v == askButton || v == askTextButton) {
            showHelpDialog();
        } else if (v.getId() == R.id.zm_sort_method) {
            showSortMethodDialog();
        } else if (v == legalNoticePanel) {
            showLegalNoticeDialog();
        }
    }
    
    /**
     * Dismisses when Q&A is switched off for the meeting or is not enabled.
     */
    private void onQaStatusChanged() {
        boolean isQaOff = ConfHelper.isQandaOff();
        boolean isMeetingQAEnabled = ConfHelper.isMeetingQAEnabled();
        
        ZMLog.i(TAG, "handleQaStatusChange isQANDAOFF=%b  isMeetingQAEnabled=%b", isQaOff, isMeetingQAEnabled);
        // Either condition alone is enough. For example, Q&A switched off still dismisses the
        // screen even when meeting Q&A reports enabled.
        if (isQaOff || !isMeetingQAEnabled) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container.
        View root = inflater.inflate(R.layout.zm_qa_as_asker, container, false);
        
        contentLayout = root.findViewById(R.id.llContent);
        tabLayout = root.findViewById(R.id.zmSegmentTabLayout);
        // The tab width is computed from the context and the tab count, which is two here.
        tabLayout.setTabWidth(ZMQAHelperNew.getTabWidth(getContext(), tabTitleIds.length));
        sortButton = root.findViewById(R.id.zm_sort_method);
        viewPager = root.findViewById(R.id.viewPager);
        askButton = root.findViewById(R.id.btnAsk);
        backButton = root.findViewById(R.id.btnBack);
        noItemPanel = root.findViewById(R.id.panelNoItemMsg);
        moderationText = root.findViewById(R.id.txtModeration);
        noMessageTitle = root.findViewById(R.id.txtNoMessageTitle);
        noItemMessage = root.findViewById(R.id.txtNoItemMsg);
        askTextButton = root.findViewById(R.id.txtBtnAsk);
        legalNoticePanel = root.findViewById(R.id.panelLegelNotice);
        
        // If any required view is missing, the method returns no view. In that case no listeners
        // are set and the pager adapter is never created.
        if (askButton == null
                || backButton == null
                || askTextButton == null
                || sortButton == null
                || viewPager == null
                || tabLayout == null
                || legalNoticePanel == null
                || moderationText == null) {
            return null;
        }
        
        // The moderation text shows only when isMyDlpEnabled returns true for the default
        // conference.
        moderationText.setVisibility(
                ConfInstMgr.getInstance().getDefaultConfInst().isMyDlpEnabled() ? View.VISIBLE : View.GONE);
        
        askButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        askTextButton.setOnClickListener(this);
        // legalNoticePanel gets its click listener further down, and only when the notice is
        // available.
        sortButton.setOnClickListener(this);
        
        viewPager.setDisableScroll(true);
        // Without a fragment manager, pagerAdapter stays null. The later code checks for a null
        // adapter before using it.
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager != null) {
            pagerAdapter = new QaPagerAdapter(fragmentManager);
        }
        viewPager.setAdapter(pagerAdapter);

        // The tab labels start with the counts known at creation; updateQaViews refreshes them
        // later.
        tabLayout.setTabData(getTabTitles());
        // Page changes happen only through the tab bar, because swiping on the pager is disabled.
        // Each change also pushes the current sort into the selected tab.
        tabLayout.setOnTabSelectListener(new ZMSegmentTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A first selection and a repeated tap do the same work.
                onTabReselect(position);
            }

            @Override
            public void onTabReselect(int position) {
                // The pager moves even without an adapter; only pushing the sort needs one.
                viewPager.setCurrentItem(position);
                if (pagerAdapter == null) {
                    return;
                }
                Fragment item = pagerAdapter.getItem(position);
                if (item instanceof QaListFragment) {
                    ((QaListFragment) item).setSortMethod(sortMethod);
                }
            }
        });
        
        if (legalNoticePanel != null) {
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            // The panel is hidden when there is no conference context or the context reports no
            // legal notice.
            if (confContext == null 
                    || !confContext.isQALegalNoticeAvailable()) {
                legalNoticePanel.setVisibility(View.GONE);
            } else {
                legalNoticePanel.setVisibility(View.VISIBLE);
                legalNoticePanel.showQuestion(R.string.zm_legal_notice_question_qa_260953);
                // The click listener is set only when the panel is shown, so a hidden panel never
                // opens the notice dialog.
                legalNoticePanel.setOnClickListener(this);
            }
        }
        // The saved sort method is restored last. onResume then passes it through updateSortMethod
        // to normalize it and apply it.
        sortMethod = ConfDataHelper.getInstance().getQASortMethod();
        return root;
    }
    
    /**
     * Normalizes the sort to the feature flag, saves it, and applies it to the current tab. When
     * the feature is disabled, the sort becomes -1, the button is hidden, and any open sort dialog
     * is closed.
     */
    private void updateSortMethod(int newSort) {
        if (sortButton == null 
                || pagerAdapter == null
                || viewPager == null) {
            // Returning here leaves sortMethod as it was and does not save it.
            return;
        }
        if (ZMQAHelperNew.isUpvoteEnabled()) {
            sortButton.setVisibility(View.VISIBLE);
            // Every caller passes the current sortMethod, so testing newSort is the same as
            // testing the field. For example, -1 becomes 0, which shows the recent label.
            if (newSort == -1) {
                sortMethod = 0;
            }
            // Only 1 selects the upvotes label; 0 and any other value show the recent label.
            int labelRes = sortMethod == 1 
                    ? R.string.zm_lbl_search_sort_by_upvotes_307413 : R.string.zm_lbl_search_sort_by_recent_119637;
            sortButton.setText(labelRes);
        } else {
            sortMethod = -1;
            sortButton.setVisibility(View.INVISIBLE);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Closes a sort dialog left open from before the feature was turned off.
                QaSortDialog.dismiss(activity.getSupportFragmentManager());
            }
        }
        
        // Saved after normalizing, so -1 is saved only when sorting is disabled.
        ConfDataHelper.getInstance().setQASortMethod(sortMethod);
        // Only the current tab gets the sort here. The other tab receives it when it is selected
        // through the tab listener.
        Fragment item = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (item instanceof QaListFragment) {
            QaListFragment listFragment = (QaListFragment) item;
            listFragment.setSortMethod(sortMethod);
        }
    }
    
    /**
     * Holds the fragment weakly. If the fragment has been collected, every handler returns false
     * instead of acting.
     */
    public static class QaUiCommandHandler extends UICallback<QaAskerFragment> {

        public QaUiCommandHandler(QaAskerFragment ref) {
            super(ref);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
            // Logs every command, whether it is handled or not.
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            // mRef is the weak reference inherited from UICallback, read once into a local.
            WeakReference<QaAskerFragment> mRef = this.mRef;
            if (mRef == null) {
                return false;
            }
            QaAskerFragment fragment = mRef.get();
            if (fragment == null) {
                // If the fragment has been collected, the command is reported as unhandled.
                return false;
            }
            ZmConfUICmdType type = cmd.getCmdKey().getType();
            T data = cmd.getData();
            // Each handled conference status code maps to a refresh. Some codes refresh the legal
            // notice, some refresh the data, and one code does both. Another code reapplies the
            // sort, and another rechecks the Q&A status. Any other code is reported as unhandled.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED
                    && data != null
                    && data instanceof ConfStatusEvent) {
                // Only CONF_CMD_STATUS_CHANGED commands that carry a ConfStatusEvent reach here;
                // getCmd gives the status code compared below.
                int status = ((ConfStatusEvent) data).getCmd(); 
                if (status == 34) {
                    fragment.registerLegalNoticeSink();
                    return true;
                } else if (status == 33) {
                    fragment.registerQaDataSink();
                    return true;
                }  else if (status == 36) {
                    fragment.registerLegalNoticeSink();
                    fragment.registerQaDataSink();
                    return true;
                } else if (status == 37) {
                    fragment.updateSortMethod(fragment.sortMethod);
                    return true;
                } else if (status == 252) {
                    fragment.registerQaStatusSink();
                    return true;
                }
            }
            // Returns false for other command types, a missing event or an unlisted status, so the
            // dispatcher treats the command as unhandled.
            return false;
        }

        @Override
        public boolean onUserStatusChanged(int confNumber, int status, long hostId, int type) {
            // The log prints status, hostId and type; confNumber is not used.
            ZMLog.d(getClass().getName(), "onUserStatusChanged cmd=%d userId=%d userAction=%d", status, hostId, type);
            // Only status codes 1, 50 and 51 cause a recheck of the host or cohost role.
            if (status != 1 && status != 50 && status != 51) {
                // For other statuses the method returns false before the weak reference is read.
                return false;
            }
            QaAskerFragment fragment = mRef == null ? null : mRef.get();
            if (fragment == null) {
                return false;
            }
            // This only pushes a task; the host check itself runs later against the fragment.
            fragment.dismissOnCoHostChange();
            return true;
        }
    }
    
    @Override
    public void onDestroyView() {
        QaUiCommandHandler done = this.uiCommandSink;
        if (done != null) {
            // Uses the same session type, handler and type set as onResume, so the removal matches
            // the registration.
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, done, uiCmdTypes);
        }
        super.onDestroyView();
    }
    
    /**
     * Listeners are removed here and added again in onResume, so events are only handled while the
     * screen is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        QAUIApi.getInstance().removeListener(qaUiListener);
        QaUiCommandHandler done = this.uiCommandSink;
        if (done != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, done, uiCmdTypes);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A host or cohost gets a different screen, so this one closes as soon as it resumes. The
        // code after this still runs during that resume.
        if (ConfHelper.isMyselfHostCoHostInstance()) {
            dismiss();
        }
        if (qaUiListener == null) {
            qaUiListener = new QAUIApi.QAUIListenerAdapter() {
                
                @Override
                public void onRecvQuestions2(List<String> questionIds) {
                    updateQaViews();
                }
                
                @Override
                public void onUserUpvoteQuestion2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserStartComposing2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserStopComposing2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserStartLiving2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserStopLiving2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserRevokeUpvoteQuestion2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserDismissQuestion2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserReopenQuestion2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserDeleteQuestion2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                @Override
                public void onUserDeleteAnswer2(ConfAppProtos.QAUserInfo userInfo, String qid) {
                    updateQaViews();
                }
                
                // Received answers also refresh the data manager before the views redraw. The
                // other events redraw directly.
                @Override
                public void onRecvAnswers2(List<String> list) {
                    QADataManager qaManager = QADataManager.getInstance();
                    qaManager.refresh();
                    updateQaViews();
                }
            };
        }
        // Added on every resume and removed on every pause, so it is registered at most once at
        // any time.
        QAUIApi.getInstance().addListener(qaUiListener);
        // The handler is reused across resumes and its target is set again, so the same object is
        // what onPause removes.
        if (uiCommandSink == null) {
            uiCommandSink = new QaUiCommandHandler(this);
        } else {
            uiCommandSink.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, uiCommandSink, uiCmdTypes);
        QADataManager qaManager = QADataManager.getInstance();
        // Data is refreshed before the redraw, so the counts and lists match the latest state.
        qaManager.refresh();
        // The sort is normalized and applied before the views redraw. On the first resume this
        // uses the value restored in onCreateView.
        updateSortMethod(sortMethod);
        updateQaViews();
    }
}
