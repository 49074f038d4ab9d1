/*
 * Full-screen Q&A panel for the host or co-host: a view pager with one question-list page per tab,
 * a segment tab bar whose titles carry counts, a sort button and a More menu. onCreateView finds
 * the views and builds the pager adapter. onResume and onPause register and unregister both the
 * Q&A listener and the conference UI command handler as a pair. Q&A events redraw the panels
 * through refreshPanels. Conference commands re-apply the sort, hook Q&A status changes, or close
 * the panel when the user is no longer host or co-host. The chosen sort method is kept in
 * sortMethod and stored in ConfDataHelper, so it survives the panel being recreated.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.feature.qa.QAManager;
import us.zoom.feature.qa.QAQuestionsMode;
import us.zoom.feature.qa.QAUIApi;
import us.zoom.feature.qa.ZMQAHelperNew;
import us.zoom.feature.qa.ZmQAActivity;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMSegmentTabLayout;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public class QaAnswererFragment extends ZMDialogFragment implements View.OnClickListener,
        QaSortDialog.SortListener {
    private static final String LOG_TAG = "ZmQAAnswererFragment";

    /**
     * Conference command types this panel subscribes to in onResume and unsubscribes from in
     * onPause; the same set is passed to both calls so the two stay symmetric.
     */
    private static final HashSet<ZmConfUICmdType> UI_COMMANDS = new HashSet<>();

    static {
        UI_COMMANDS.add(ZmConfUICmdType.USER_EVENTS);
        UI_COMMANDS.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        UI_COMMANDS.add(ZmConfUICmdType.USERS_STATUS_CHANGED);
        UI_COMMANDS.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    }

    /**
     * The length of this array fixes the number of tabs, the pager's offscreen page limit, the
     * adapter's page count and the tab-width calculation.
     */
    private static int[] TAB_TITLES = new int[]{
            R.string.zm_qa_tab_open,
            R.string.zm_qa_tab_answered,
            R.string.zm_qa_tab_dismissed_34305
    };

    private View contentLayout;
    private ImageView moreButton;
    private TextView moderationText;
    private ZMSegmentTabLayout tabLayout;
    private Button sortButton;
    private ZMViewPager viewPager;
    private QaPagerAdapter pagerAdapter;
    private View noItemPanel;
    private AnswererEventHandler eventHandler;
    private QAUIApi.QAUIListener qaListener;
    private int sortMethod = -1;

    /**
     * Each tab title gets its count in parentheses when the count is non-zero, capped for display.
     * For example, 0 gives the plain title, 7 gives "title(7)" and 150 gives "title(99+)".
     */
    private String[] buildTabTitles() {
        String[] titles = new String[TAB_TITLES.length];
        QAManager qaMgr = QAManager.getInstance();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            int count;

            if (i == 0) {
                // Open Questions
                count = qaMgr.getAnsweredCount();
            } else {
                if (i == 1) {
                    // answered
                    count = qaMgr.getQuestionCount();
                } else {
                    // dismissed
                    count = qaMgr.getAnswerCount();
                }
            }

            if (count == 0) {
                titles[i] = getString(TAB_TITLES[i]);
            } else {
                titles[i] = getString(TAB_TITLES[i])
                        + "("
                        + (count > 99 ? "99+" : String.valueOf(count))
                        + ")";
            }
        }
        return titles;
    }

    /**
     * Called through the sink registered in registerQaStatusSink; the panel closes once Q&A is
     * turned off or is no longer enabled for the meeting.
     */
    private void onQaStatusChanged() {
        boolean isQandaOff = ConfHelper.isQandaOff();
        boolean isMeetingQAEnabled = ConfHelper.isMeetingQAEnabled();
        ZMLog.i(LOG_TAG, "handleQaStatusChange isQANDAOFF=%b  isMeetingQAEnabled=%b", isQandaOff, isMeetingQAEnabled);
        if (isQandaOff || !isMeetingQAEnabled) {
            dismiss();
        }
    }

    private void onBackClicked() {
        dismiss();
    }

    /**
     * The More dialog needs a ZMActivity, so any other host activity is reported as a
     * ClassCastException instead of being cast.
     */
    private void onMoreClicked() {
        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("ZmQAAnswererFragment-> onClickBtnMore: " + getActivity()));
            return;
        }
        QAMoreDialog.show((ZMActivity) getActivity());
    }

    /**
     * Called when a user's status changes. Losing host or co-host rights hides the More button,
     * closes any open More dialog and then closes this panel.
     */
    private void updateMoreButtonVisibility() {
        if (moreButton == null) {
            return;
        }
        if (ConfHelper.isMyselfHostCoHostInstance()) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
            if (this.getActivity() != null) {
                QAMoreDialog.dismissDialog(getActivity().getSupportFragmentManager());
            }

            this.dismiss();
        }
    }

    /**
     * The current page's own sort method seeds the dialog. An unset value of -1 becomes 0 when
     * upvoting is enabled, so the dialog always opens with a selection; the result comes back
     * through onSortMethodChanged.
     */
    private void onSortClicked() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (pagerAdapter == null || viewPager == null) {
            return;
        }

        Fragment frag = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (!(frag instanceof QaListFragment)) {
            return;
        }

        sortMethod = ((QaListFragment) frag).getSortMethod();
        if (ZMQAHelperNew.isUpvoteEnabled() && sortMethod == -1) {
            sortMethod = 0;
        }

        QaSortDialog.showDialog(activity.getSupportFragmentManager(), sortMethod, this);
    }

    private void registerQaStatusSink() {
        // Each time the event is run, the action forwards it only to a QaAnswererFragment element.
        // This avoids keeping a reference to this instance inside the queued action.
        getNonNullEventTaskManagerOrThrowException().push("sinkQAStatusChange", new EventAction() {

            @Override
            public void run(IUIElement listener) {
                if (listener instanceof QaAnswererFragment) {
                    ((QaAnswererFragment) listener).onQaStatusChanged();
                }
            }
        });
    }

    /**
     * Runs for every Q&A listener event, possibly before onCreateView has found the views, hence
     * the null guard.
     */
    private void refreshPanels() {
        QAManager qaMgr = QAManager.getInstance();
        if (contentLayout == null
                || noItemPanel == null
                || sortButton == null
                || tabLayout == null) {
            return;
        }

        if (qaMgr.isSupported()) {
            contentLayout.setVisibility(View.GONE);
            noItemPanel.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            noItemPanel.setVisibility(View.GONE);

            String[] titles = buildTabTitles();
            tabLayout.updateTabTitles(titles);
        }
    }

    public static void show(ZMActivity zmActivity) {
        ZmQAActivity.show(zmActivity, QaAnswererFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If any of the checked views is missing, the method returns null before listeners are
        // attached. pagerAdapter then stays null, and applySortMethod and the tab listener treat
        // that as nothing to do.
        View view = inflater.inflate(R.layout.zm_qa_as_answerer, container, false);
        contentLayout = view.findViewById(R.id.llContent);
        moreButton = view.findViewById(R.id.btnMore);
        moderationText = view.findViewById(R.id.txtModeration);
        tabLayout = view.findViewById(R.id.zmSegmentTabLayout);
        tabLayout.setTabWidth(ZMQAHelperNew.getTabWidth(getContext(), TAB_TITLES.length));
        sortButton = view.findViewById(R.id.zm_sort_method);
        viewPager = view.findViewById(R.id.viewPager);

        if (moreButton == null
                || sortButton == null
                || moderationText == null
                || viewPager == null) {
            return null;
        }

        // The moderation notice is shown only when DLP is enabled for the current user in the
        // default conference instance.
        moderationText.setVisibility(ConfInstMgr.getInstance().getDefaultConfInst().isMyDlpEnabled() ? View.VISIBLE : View.GONE);

        // Keeping every tab's page alive means switching tabs does not destroy the list fragments
        // cached in the adapter.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        viewPager.setDisableScroll(true);

        FragmentManager fm = getFragmentManagerByType(2);

        // Without a fragment manager the adapter stays null and the pager is given no adapter.
        if (fm != null) {
            pagerAdapter = new QaPagerAdapter(fm);
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(buildTabTitles());
        // The selection callback is named onDismissed and the reselect callback onSelected.
        // Selecting a tab moves the pager and pushes the current sortMethod into that tab's list,
        // so every tab uses the same sort.
        tabLayout.setOnTabSelectListener(new ZMSegmentTabLayout.OnTabSelectListener() {
            @Override
            public void onDismissed(final int currentItem) {
                ZMLog.d(LOG_TAG, "onTabSelect: " + currentItem);
                viewPager.setCurrentItem(currentItem);
                if (pagerAdapter == null) {
                    return;
                }

                Fragment frag = pagerAdapter.getItem(currentItem);
                if (frag instanceof QaListFragment) {
                    ((QaListFragment) frag).setSortMethod(sortMethod);
                }
            }

            @Override
            public void onSelected(final int position) {
                ZMLog.d(LOG_TAG, "onTabReselect: " + position);
            }
        });

        noItemPanel = view.findViewById(R.id.panelNoItemMsg);

        View btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);

        // The stored sort method overrides the -1 default; it is validated and shown later by
        // applySortMethod from onResume.
        sortMethod = ConfDataHelper.getInstance().getQASortMethod();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing the same listener instance that onResume added keeps exactly one registration
        // while the panel is resumed.
        QAUIApi.getInstance().removeListener(qaListener);

        if (eventHandler != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, eventHandler, UI_COMMANDS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // dismiss only finishes the fragment, so the listener and handler registration below still
        // runs for this resume and is undone in onPause.
        if (!ConfHelper.isMyselfHostCoHostInstance()) {
            this.dismiss();
        }

        // The adapter is created once and reused across resumes. Every Q&A change it hears,
        // including composing and live-answer events, only triggers refreshPanels, which recounts
        // the tab titles.
        if (qaListener == null) {
            qaListener = new QAUIApi.QAUIListenerAdapter() {

                @Override
                public void onRecvQuestions2(List<String> list) {
                    refreshPanels();
                }

                @Override
                public void onRecvAnswers2(List<String> list) {
                    refreshPanels();
                }

                @Override
                public void onUserDeleteQuestion2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserDeleteAnswer2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserStartComposing2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserStopComposing2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserDismissQuestion2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserReopenQuestion2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserUpvoteQuestion2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserRevokeUpvoteQuestion2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserStartLiving2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }

                @Override
                public void onUserStopLiving2(ConfAppProtos.QAUserInfo user, String msgId) {
                    refreshPanels();
                }
            };
        }

        QAUIApi.getInstance().addListener(qaListener);

        // The handler survives pause and resume; on later resumes it is pointed back at this
        // instance before being registered again.
        if (eventHandler == null) {
            eventHandler = new AnswererEventHandler(this);
        } else {
            eventHandler.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, eventHandler, UI_COMMANDS);

        if (moreButton != null) {
            moreButton.setVisibility(ConfHelper.isMyselfHostCoHostInstance() ?
                    View.VISIBLE : View.GONE);
        }
        applySortMethod(sortMethod);
    }

    /**
     * The sort parameter is only tested for the unset value -1; the button text, the stored value
     * and the current page all use the sortMethod field. With upvoting enabled, -1 becomes 0 and
     * shows "recent", while 1 shows "upvotes". With upvoting disabled, the sort is reset to -1,
     * the button is hidden but keeps its space, and any open sort dialog is closed.
     */
    private void applySortMethod(int sort) {
        if (sortButton == null || pagerAdapter == null || viewPager == null) {
            return;
        }

        if (ZMQAHelperNew.isUpvoteEnabled()) {
            sortButton.setVisibility(View.VISIBLE);

            if (sort == -1) {
                sortMethod = 0;
            }

            sortButton.setText(sortMethod == 1 ?
                    R.string.zm_lbl_search_sort_by_upvotes_307413 :
                    R.string.zm_lbl_search_sort_by_recent_119637);
        } else {
            sortMethod = -1;
            sortButton.setVisibility(View.INVISIBLE);

            FragmentActivity activity = getActivity();
            if (activity != null) {
                QaSortDialog.dismiss(activity.getSupportFragmentManager());
            }
        }
        // Storing the value lets onCreateView restore it the next time the panel opens.
        ConfDataHelper.getInstance().setQASortMethod(sortMethod);

        // Only the visible page gets the new sort here; other pages pick it up when their tab is
        // selected.
        Fragment frag = pagerAdapter.getItem(viewPager.getCurrentItem());

        if (frag instanceof QaListFragment) {
            ((QaListFragment) frag).setSortMethod(sortMethod);
        }

        refreshPanels();
    }

    /**
     * Callback from QaSortDialog: the chosen method becomes the field value and is then validated
     * and applied like a stored one.
     */
    @Override
    public void onSortMethodChanged(int method) {
        sortMethod = method;
        applySortMethod(sortMethod);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            this.onBackClicked();
        } else if (id == R.id.zm_sort_method) {
            this.onSortClicked();
        } else if (id == R.id.btnMore) {
            this.onMoreClicked();
        }

    }

    /**
     * Closing goes through finishFragment rather than the dialog dismissal, because the panel is
     * hosted as a fragment inside ZmQAActivity.
     */
    @Override
    public void dismiss() {
        this.finishFragment(true);
    }

    /**
     * Page fragments are created on demand and kept in a list, so a later getItem call for the
     * same page returns the existing instance, whose sort can then be updated.
     */
    static class QaPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public QaPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int index) {
            // Page fragments are looked up by list position, so this relies on pages being
            // appended in index order 0, 1, 2.
            if (index < fragments.size()) {
                return fragments.get(index);
            } else {
                // Indexes 0, 1 and 2 map to the open, answered and dismissed question modes.
                // Creating the answered or dismissed page also records a tracking event.
                QuestionerTabFragment f = null;
                if (index == 0) {
                    f = QuestionerTabFragment.newInstance(QAQuestionsMode.MODE_OPEN_QUESTIONS.ordinal());
                } else if (index == 1) {
                    f = QuestionerTabFragment.newInstance(QAQuestionsMode.MODE_ANSWERED_QUESTIONS.ordinal());
                    AnnotationSettingsTracker.trackEvent(547, 112);
                } else if (index == 2) {
                    f = QuestionerTabFragment.newInstance(QAQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal());
                    AnnotationSettingsTracker.trackEvent(166, 128);
                }

                if (f != null) {
                    fragments.add(f);
                } else {
                    // Any other index is reported and answered with an uncached open-questions
                    // page, so the pager never receives null.
                    ErrorReporter.reportRuntimeException(new IllegalArgumentException("fragment cannot be null!"));
                    f = QuestionerTabFragment.newInstance(QAQuestionsMode.MODE_OPEN_QUESTIONS.ordinal());
                }

                return f;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            // The cached fragment at this position is dropped when the pager destroys the page,
            // and the position is checked first so the removal cannot go out of bounds.
            if (position < fragments.size()) {
                fragments.remove(position);
            }
        }
    }

    private static class AnswererEventHandler extends UICallback<QaAnswererFragment> {

        public AnswererEventHandler(QaAnswererFragment fragment) {
            super(fragment);
        }

        /**
         * Returns true only when the command was handled. Commands arriving after the fragment
         * reference is gone return false.
         */
        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", uiCmd.toString());
            if (this.mRef == null) {
                return false;
            }

            QaAnswererFragment fragment = this.mRef.get();
            if (fragment == null) {
                return false;
            }

            ZmConfUICmdType cmdType = uiCmd.getCmdInfo().getType();
            T data = uiCmd.getData();
            if (cmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusEvent) {
                    ConfStatusEvent evt = (ConfStatusEvent) data;
                    int status = evt.getCmd();
                    // Conference status 37 re-applies the current sort, which updates the button
                    // whenever upvoting is switched on or off; status 252 registers the Q&A status
                    // sink.
                    if (status == 37) {
                        fragment.applySortMethod(fragment.sortMethod);
                        return true;
                    } else if (status == 252) {
                        fragment.registerQaStatusSink();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public boolean onUserStatusChanged(int cmd, int status, long userId, int cns_error) {
            ZMLog.d(getClass().getName(), "onUserStatusChanged cmd=%d userId=%d userAction=%d", status, userId, cns_error);

            // Only statuses 1, 50 and 51 are handled, and each one rechecks the host or co-host
            // rights through updateMoreButtonVisibility.
            if (status == 1 ||
                    status == 50 ||
                    status == 51) {
                if (this.mRef == null) {
                    return false;
                }

                QaAnswererFragment fragment = this.mRef.get();
                if (fragment == null) {
                    return false;
                }

                fragment.updateMoreButtonVisibility();
                return true;
            }

            return false;
        }
    }
}
