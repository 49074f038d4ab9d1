/*
 * Shows the Q&A questions for one question mode in a RecyclerView, with a panel that replaces the
 * list when it is empty or a notice applies. Q&A listener callbacks and conference UI commands all
 * end in scheduleRefresh. The commands arrive through a handler that holds the fragment weakly.
 * scheduleRefresh posts one delayed message to a main-looper handler, which reloads the items,
 * swaps them into the adapter and redraws the empty state. onResume registers the listeners and
 * resets the delay to zero; onPause unregisters them and drops any queued refresh. Child clicks
 * inside items are routed by item code to upvoting, expanding or opening a question's detail.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.qa.QAManager;
import us.zoom.feature.qa.QAQuestionsMode;
import us.zoom.feature.qa.QAUIApi;
import us.zoom.feature.qa.ZMQAHelperNew;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter;
import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

public class QuestionerTabFragment extends ZMDialogFragment implements QaListFragment {

    private static final String QUESTION_MODE_KEY = "KEY_QUESTION_MODE";

    private static final String TAG = "ZmQAQuestionerTabFragment";

    /**
     * The command types registered in onResume and removed in onPause; one static set is shared by
     * every instance.
     */
    private static final HashSet<ZmConfUICmdType> CONF_UI_CMDS = new HashSet<>();

    static {
        CONF_UI_CMDS.add(ZmConfUICmdType.USER_EVENTS);
        CONF_UI_CMDS.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        CONF_UI_CMDS.add(ZmConfUICmdType.USERS_STATUS_CHANGED);
        CONF_UI_CMDS.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    }

    /**
     * Ordinal of a QAQuestionsMode, passed as-is to ZMQAHelperNew when counting and loading
     * questions; replaced from the arguments in onCreateView.
     */
    private int questionMode = QAQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal();

    private View noItemPanel;
    private RecyclerView recyclerView;
    private ZMAlertView alertView;
    private TextView emptyTitleText;
    private TextView emptySubText;

    private QaAskerAdapter adapter;

    private QAUIApi.QAUIListener qaListener;

    private WeakConfUiHandler confUiHandler;

    /**
     * Sort order handed to the question loader; overwritten from ConfDataHelper in onCreateView.
     */
    private int sortMethod = -1;

    private final int refreshMessageId = 1;
    /**
     * Delay for the next post. It is recomputed right after each post, so a new value only affects
     * the following refresh.
     */
    private int refreshDelayMs = 200;
    /**
     * True while a refresh message is queued; cleared by the handler after reloading and by
     * onPause after removing the message.
     */
    private boolean refreshPending = false;

    /**
     * Runs on the main thread, so adapter and views are only touched there. Passing the adapter's
     * expanded question ids keeps expanded items expanded after the list is replaced.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == refreshMessageId) {
                if (adapter != null) {
                    List<BaseQaItem> itemList;
                    // The stored sort method applies only when upvoting is enabled; otherwise the
                    // list is loaded with -1, whatever setSortMethod stored.
                    if (ZMQAHelperNew.isUpvoteEnabled()) {
                        itemList = ZMQAHelperNew.loadQuestionItems(questionMode, adapter.getExpandedQuestionIds(), sortMethod);
                    } else {
                        itemList = ZMQAHelperNew.loadQuestionItems(questionMode, adapter.getExpandedQuestionIds(), -1);
                    }
                    adapter.replaceItems(itemList);
                }
                // Runs even without an adapter, because updateEmptyState reads the question count
                // from ZMQAHelperNew, not from the adapter.
                updateEmptyState();
                // Cleared only after the reload, so the next scheduleRefresh can queue a new
                // message.
                refreshPending = false;
            }
        }
    };

    /**
     * The mode goes into the arguments bundle that onCreateView reads back; a fragment without
     * arguments keeps MODE_ATTENDEE_ALL_QUESTIONS.
     */
    public static QuestionerTabFragment newInstance(int questionTabMode) {
        QuestionerTabFragment fragment = new QuestionerTabFragment();
        Bundle args = new Bundle();
        args.putInt(QUESTION_MODE_KEY, questionTabMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The permission dialog appears only when answering is not allowed and an activity is
     * attached; the refresh is queued in either case.
     */
    private void checkAttendeeAnswerPermission() {
        boolean isAllow =
                ConfInstMgr.getInstance().getDefaultConfInst().isAllowAttendeeAnswerQuestion();

        if (!isAllow && getActivity() != null) {
            QaDialogs.showAnswerPermissionDialog(getActivity().getSupportFragmentManager());
        }
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        // Coalesces bursts: while a message is queued, further calls return at once, so ten quick
        // events cause one reload.
        if (refreshPending) return;
        refreshHandler.sendEmptyMessageDelayed(refreshMessageId, refreshDelayMs);
        // 问题越多, 下次刷新的间隔越长
        refreshDelayMs = DeviceCapabilities.getRefreshIntervalMs() * (ZMQAHelperNew.getQuestionCount(questionMode) / 300 + 1);
        refreshPending = true;
    }

    private void updateEmptyState() {
        // Returns early until onCreateView has assigned all four views, so calls before the view
        // exists do nothing.
        if (recyclerView == null || emptyTitleText == null || emptySubText == null || noItemPanel == null)
            return;

        // When isSupported is true, the list is made INVISIBLE and the panel shows the
        // stream-conflict text without its subtitle. Otherwise the list is shown and the panel
        // appears only when the mode has 0 questions.
        if (QAManager.getInstance().isSupported()) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyTitleText.setText(R.string.zm_qa_meeting_msg_stream_conflict);
            emptySubText.setVisibility(View.GONE);
            noItemPanel.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            if (ZMQAHelperNew.getQuestionCount(questionMode) == 0) {
                emptyTitleText.setText(R.string.zm_qa_msg_no_question);
                emptySubText.setText(R.string.zm_qa_meeting_asker_msg_357017);
                emptySubText.setVisibility(View.VISIBLE);
                noItemPanel.setVisibility(View.VISIBLE);
            } else {
                // Only the panel is hidden here; its texts keep whatever was last set.
                noItemPanel.setVisibility(View.GONE);
            }
        }
    }

    private void openComment(String questionId) {
        // Nothing opens for an empty id, an unknown question or one marked as dismissed, and the
        // dialog also needs a ZMActivity host.
        if (StringUtils.isEmpty(questionId)) {
            return;
        }

        IQAQuestion questionItem = QAManager.getInstance().getQuestionById(questionId);
        if (questionItem == null || questionItem.isMarkedAsDismissed()) {
            return;
        }

        if (getActivity() instanceof ZMActivity) {
            QaDialogs.showQuestionDetail((ZMActivity) getActivity(), questionId);
        }
    }

    private void handleUserInfoChanged(int instType, List<Long> userList) {
        // Shared entry for both user-status callbacks of WeakConfUiHandler; logs, then forwards
        // the ids.
        ZMLog.i(TAG, "sinkUserInfoChanged, instType=%d", instType);
        updateItemsForUsers(instType, userList);
    }

    private void updateItemsForUsers(int instType, List<Long> userList) {
        // Before the adapter exists this does nothing; afterwards each user id is passed to the
        // adapter one at a time.
        if (adapter == null) {
            return;
        }
        for (long userId : userList) {
            adapter.updateQaUserInfo(instType, userId);
        }
    }

    // 这里传递的question id 有可能为空
    private void refreshUpVote(String questionId, boolean isRefreshAll) {
        // Unlike the handler path, this rebuilds the items at once with buildQuestionItems instead
        // of going through scheduleRefresh.
        if (adapter == null) {
            return;
        }

        // 更新全部投票列表
        if (isRefreshAll || StringUtils.isEmpty(questionId)) {
            adapter.replaceItems(ZMQAHelperNew.buildQuestionItems(questionMode, adapter.getExpandedQuestionIds(), sortMethod));
            updateEmptyState();
        } else {
            // 更新特定的某个投票记录
            ZMLog.i(TAG, "updateUpVoteQuestion %s!", questionId);
            // 更新特定的卡片, 如果不存在则更新全部列表
            if (!adapter.updateUpVoteQuestion(questionId)) {
                // The full rebuild keeps the current sort method and the expanded ids, then
                // redraws the empty state.
                adapter.replaceItems(ZMQAHelperNew.buildQuestionItems(questionMode, adapter.getExpandedQuestionIds(), sortMethod));
                updateEmptyState();
            }
        }
    }

    private void onClickUpVote(String questionId, int pos) {
        // Guards run in order: adapter present, upvoting enabled, non-empty id, and question known
        // and not marked dismissed.
        if (adapter == null) {
            return;
        }

        if (!ZMQAHelperNew.isUpvoteEnabled()) {
            return;
        }
        if (StringUtils.isEmpty(questionId)) {
            return;
        }
        IQAQuestion questionItem = QAManager.getInstance().getQuestionById(questionId);
        if (questionItem == null || questionItem.isMarkedAsDismissed()) {
            return;
        }
        boolean isOk;
        // For a question QAManager reports as dismissed the result is isVoted, otherwise
        // isArchived. A false result is logged and leaves the row unchanged.
        if (QAManager.getInstance().isDismissed(questionId)) {
            isOk = QAManager.getInstance().isVoted(questionId);
        } else {
            isOk = QAManager.getInstance().isArchived(questionId);
        }

        if (!isOk) {
            ZMLog.i(TAG, "upvoteQuestion %s error!", questionId);
            return;
        }
        ZMLog.i(TAG, "onClickUpVote %s", questionId);

        // Only this row is rebound; the list is neither reloaded nor resorted here.
        adapter.notifyItemChanged(pos);
    }


    private void dismissQuestion(int pos) {
        if (adapter == null) {
            return;
        }

        // Toggles the expanded state at pos, then queues a reload. The reload reads
        // getExpandedQuestionIds, so the toggle survives the list being replaced.
        adapter.toggleExpanded(pos);
        scheduleRefresh();
    }

    @Override
    public void setSortMethod(int sortMethod) {
        // An unchanged value skips the refresh. A new value is stored before scheduling, so the
        // queued reload reads it.
        if (this.sortMethod != sortMethod) {
            this.sortMethod = sortMethod;
            scheduleRefresh();
        }
    }

    @Override
    public int getSortMethod() {
        return this.sortMethod;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            questionMode = arguments.getInt(QUESTION_MODE_KEY,
                    QAQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal());
        }

        // The sort method is read from ConfDataHelper each time the view is created.
        this.sortMethod = ConfDataHelper.getInstance().getQASortMethod();

        View view = inflater.inflate(R.layout.zm_qa_tab_fragment, container, false);
        this.noItemPanel = view.findViewById(R.id.panelNoItemMsg);
        this.emptyTitleText = view.findViewById(R.id.txtMsg);
        this.emptySubText = view.findViewById(R.id.txtMsg2);
        // The view with id hint is the alert view, hidden at creation.
        this.alertView = (ZMAlertView) view.findViewById(R.id.hint);
        this.alertView.hide();

        this.recyclerView = view.findViewById(R.id.recyclerView);
        // With an accessibility service active, item animations are turned off and the adapter is
        // given stable ids.
        boolean isTalkback = AccessibilityUtils.isAccessibilityActive(getContext());
        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // The adapter starts empty; items arrive with the refresh queued by onResume.
            adapter = new QaAskerAdapter(Collections.emptyList(), isTalkback);
            if (isTalkback) {
                this.recyclerView.setItemAnimator(null);
                adapter.setHasStableIds(true);
            }
            this.recyclerView.setAdapter(adapter);

            adapter.setOnItemChildClickListener(new ZMBaseRecyclerViewAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(ZMBaseRecyclerViewAdapter<?, ? extends ItemViewHolder> adapter, View view, int position) {
                    // The item is read through the fragment's adapter field rather than the
                    // callback argument; a null item, such as one at a stale position, is ignored.
                    BaseQaItem item = QuestionerTabFragment.this.adapter.getItem(position);
                    if (item == null) {
                        return;
                    }

                    // Codes other than 1 and 4 do nothing. In both handled cases the item's title
                    // is passed on as the question id.
                    switch (item.getCode()) {
                        case 1:   // 投票卡片
                            if (view.getId() == R.id.llUpvote) {
                                onClickUpVote(item.getTitle(), position);
                            }
                            break;

                        case 4: { // 点击了更多评论卡片
                            if (view.getId() == R.id.plMoreFeedback) {
                                // Expansion is toggled by the more-feedback control, while the
                                // comment button opens the detail dialog.
                                dismissQuestion(position);
                            } else if (view.getId() == R.id.btnComment) {
                                openComment(item.getTitle());
                            }

                            break;
                        }
                    }
                }
            });

        } else {
            // With no RecyclerView in the layout, no view is returned.
            return null;
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes what onResume registered and drops any queued refresh. refreshPending is reset
        // because no message is left to clear it.
        QAUIApi.getInstance().removeListener(this.qaListener);
        if (confUiHandler != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Context, confUiHandler,
                    CONF_UI_CMDS);
        }
        refreshHandler.removeMessages(refreshMessageId);
        refreshPending = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Zero makes the first refresh after resuming post without delay; scheduleRefresh then
        // recomputes the delay for later ones.
        refreshDelayMs = 0;

        if (this.qaListener == null) {
            // Created once and added again on each resume. Every callback ignores its arguments
            // and only queues a coalesced refresh.
            this.qaListener = new QAUIApi.QAUIListener() {

                @Override
                public void onUserDeleteQuestion2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onUserStartLiving2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onUserDeleteAnswer2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onUserStartComposing2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onUserStopComposing2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onUserDismissQuestion2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onUserReopenQuestion2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onUserRevokeUpvoteQuestion2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onRecvQuestions2(List<String> list) {
                    scheduleRefresh();
                }

                @Override
                public void onUserUpvoteQuestion2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onRecvAnswers2(List<String> list) {
                    scheduleRefresh();
                }

                @Override
                public void onUserStopLiving2(ConfAppProtos.QAUserInfo qaUserInfo, String s) {
                    scheduleRefresh();
                }
            };
        }
        QAUIApi.getInstance().addListener(this.qaListener);


        // The handler object survives pause and resume; setTarget points it at this fragment
        // again.
        if (confUiHandler == null) {
            confUiHandler = new WeakConfUiHandler(this);
        } else {
            confUiHandler.setTarget(this);
        }

        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Context, confUiHandler,
                CONF_UI_CMDS);
        scheduleRefresh();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the current sort method under mCurrentSortMethod.
        outState.putInt("mCurrentSortMethod", sortMethod);
    }

    /**
     * 通过弱引用持有 fragment 的会议 UI 事件处理器
     */
    private static class WeakConfUiHandler extends UICallback<QuestionerTabFragment> {

        private final String TAG = "ZmQAAskerTabFragment::MyWeakConfUIExternalHandler";

        /**
         * The fragment is handed to UICallback, whose mRef each callback reads. A null reference
         * or a collected fragment makes the callback return false.
         */
        public WeakConfUiHandler(@NonNull QuestionerTabFragment target) {
            super(target);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
            ZMLog.d(TAG, "handleUICommand cmd=%s", cmd.toString());
            WeakReference<QuestionerTabFragment> ref = mRef;
            if (null == ref) {
                return false;
            }
            QuestionerTabFragment fragment = ref.get();
            if (null == fragment) {
                return false;
            }
            boolean handled = false;

            ZmConfUICmdType type = cmd.getTypeInfo().getType();
            T data = cmd.getData();
            // Only CONF_CMD_STATUS_CHANGED carrying ConfStatusEvent data is acted on. Event codes
            // 37 and 150 queue a refresh and 38 runs the permission check; any other command
            // returns false.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED && data instanceof ConfStatusEvent) {
                int evtCode = ((ConfStatusEvent) data).getCmd();
                if (evtCode == 37) {
                    fragment.scheduleRefresh();
                    handled = true;
                } else if (evtCode == 38) {
                    fragment.checkAttendeeAnswerPermission();
                    handled = true;
                } else if (evtCode == 150) {
                    fragment.scheduleRefresh();
                    handled = true;
                }
            }

            return handled;
        }

        @Override
        public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
            ZMLog.d(TAG, "onUserStatusChanged cmd=%d userId=%d userAction=%d", cmd, userId,
                    userAction);
            WeakReference<QuestionerTabFragment> ref = mRef;
            if (null == ref) {
                return false;
            }
            QuestionerTabFragment fragment = ref.get();
            if (null == fragment) {
                return false;
            }

            // Only cmd 46 is handled. The single id is wrapped in a list so both status callbacks
            // share handleUserInfoChanged.
            if (cmd != 46) {
                return false;
            }

            List<Long> userList = new ArrayList<>();
            userList.add(userId);
            fragment.handleUserInfoChanged(instType, userList);
            return true;
        }

        @Override
        public boolean onUsersStatusChanged(int insType, boolean isLargeGroup, int cmd,
                                            List<Long> userList) {
            ZMLog.d(TAG, "onUsersStatusChanged insttype=%d, isLargeGroup=%b, cmd=%d", insType,
                    isLargeGroup, cmd);
            WeakReference<QuestionerTabFragment> ref = mRef;
            if (null == ref) {
                return false;
            }
            QuestionerTabFragment fragment = ref.get();
            if (null == fragment) {
                return false;
            }

            // Only commands 15 and 16 are forwarded, with the whole user list.
            if (cmd != 15
                    && cmd != 16) {
                return false;
            }

            fragment.handleUserInfoChanged(insType, userList);
            return true;
        }
    }
}
