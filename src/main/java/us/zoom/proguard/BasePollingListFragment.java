package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ZmPollingActivity;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.module.data.types.ZmPollingEventType;
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter;
import us.zoom.videomeetings.R;

/**
 * Poll list dialog. The view fields are set only in onCreateView when both the recycler view and a
 * context exist, so handlers check them for null before use.
 */
public abstract class BasePollingListFragment extends ZMDialogFragment implements View.OnClickListener, ViewDataBinder, PollingCallbacks, PollingListener {
    private static final String TAG = "ZmBasePollingListFragment";
    private CheckBox actionChecker = null;
    private ImageButton moreButton;
    private Button launchPollButton;
    private TextView relaunchTipText = null;
    private PollItemAdapter pollAdapter;
    private List<PollingListItem> pollList = new ArrayList<>();
    private RecyclerView pollRecyclerView;
    private PollingListItem selectedPoll;
    private Group showPollingGroup = null;
    private TextView noPollText = null;
    private Button rightButton;
    private Group webinarActionGroup = null;

    protected abstract int getLayoutId();

    protected abstract void refreshPollingData();

    protected void setDialogKeyListener(Dialog dialog) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event) {
                // Consume the back key
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                ZMLog.d(BasePollingListFragment.TAG, "onKey: ");
                return true;
            }
        });
    }

    /**
     * Handles both a plain row tap and a checked row. A plain tap opens details, or the result
     * dialog when the poll state is 2. A checked row becomes the selection and drives the launch
     * button text.
     */
    @Override
    public void bindView(View root, PollingListItem data) {
        TextView textView;
        int i;
        if (this.launchPollButton != null && this.relaunchTipText != null && this.moreButton != null) {
            FragmentActivity activity = getActivity();
            if (root.getId() == R.id.polling_item) {
                PollSession polling = PollingManager.getInstance().getPollingDocById(data.getTitle());
                if (!(activity instanceof ZmPollingActivity)) {
                    return;
                }
                // A missing session is treated like any state other than 2 and opens the detail
                // view.
                if (polling == null || polling.getPollingState() != 2) {
                    ((ZmPollingActivity) activity).showPollingDetail(data.getTitle());
                } else {
                    // The active id is set before the result dialog opens, so the dialog and any
                    // later list refresh pick the same poll.
                    PollingManager.getInstance().setActivePollId(data.getTitle());
                    boolean isTabletMode = DeviceUtils.isTablet(activity);
                    ZmPollingActivity zmPollingActivity = (ZmPollingActivity) activity;
                    if (isTabletMode) {
                        PollingResultDialog.show(zmPollingActivity.getSupportFragmentManager(), false);
                    } else {
                        PhonePollingResultDialog.show(zmPollingActivity.getSupportFragmentManager(), false);
                    }
                }
            } else if (root.getId() == R.id.polling_item_checked) {
                this.selectedPoll = data;
                // Visibility values 0 and 8 are VISIBLE and GONE; 4 further down is INVISIBLE.
                this.moreButton.setVisibility(data.isEnabled() ? View.VISIBLE : View.GONE);
                PollSession pollSessionById = PollingManager.getInstance().getPollingDocById(this.selectedPoll.getTitle());
                if (pollSessionById == null || pollSessionById.getPollingState() != 2) {
                    this.launchPollButton.setText(R.string.zm_polling_btn_launch_271813);
                    this.relaunchTipText.setVisibility(View.GONE);
                    return;
                }
                this.launchPollButton.setText(R.string.zm_msg_poll_action_relaunch_271813);
                this.relaunchTipText.setVisibility(View.VISIBLE);
                // Polling type 3 selects the quiz wording of the relaunch warning; any other type
                // gets the poll wording.
                if (pollSessionById.getPollingType() == 3) {
                    textView = this.relaunchTipText;
                    i = R.string.zm_msg_poll_action_relaunch_quiz_clear_results_271813;
                } else {
                    textView = this.relaunchTipText;
                    i = R.string.zm_msg_poll_action_relaunch_poll_clear_results_271813;
                }
                textView.setText(i);
            }
        }
    }

    private void handlePollingDocReceived() {
        ZMLog.d(TAG, "sinkOnPollingDocReceived");
        List<PollingListItem> pollingList = PollingHelper.getPollingList();
        this.pollList = pollingList;
        updatePollingView(pollingList);
    }

    private List<MoreAction> buildMoreActions() {
        ArrayList<MoreAction> arrayList = new ArrayList<>();
        MoreAction moreAction = new MoreAction(getResources().getString(R.string.zm_msg_poll_action_question_random_order_271813), 260, this);
        moreAction.setChecked(ConfHelper.isAllowDisplayQuestionInRandomOrder());
        arrayList.add(moreAction);
        MoreAction moreAction2 = new MoreAction(getResources().getString(R.string.zm_msg_poll_action_show_one_question_271813), 261, this);
        moreAction2.setChecked(ConfHelper.isOneQuestionOnceAllowed());
        arrayList.add(moreAction2);
        return arrayList;
    }

    /**
     * Does nothing until every view from onCreateView exists, so calls made before the view is
     * built are ignored.
     */
    private void updatePollingView(List<PollingListItem> list) {
        if (this.moreButton != null && this.launchPollButton != null && this.relaunchTipText != null && this.noPollText != null && this.showPollingGroup != null && this.webinarActionGroup != null && this.pollAdapter != null) {
            Context context = getContext();
            if (list.size() > 0) {
                // The selection resets on every refresh. It prefers the item whose title equals
                // the active poll id and falls back to the first item, so a non-empty list always
                // ends with a selection.
                this.selectedPoll = null;
                String activePollId = PollingManager.getInstance().getActivePollId();
                if (!StringUtils.isEmpty(activePollId)) {
                    Iterator<PollingListItem> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        PollingListItem next = it.next();
                        if (activePollId.equals(next.getTitle())) {
                            this.selectedPoll = next;
                            break;
                        }
                    }
                }
                if (this.selectedPoll == null) {
                    this.selectedPoll = list.get(0);
                }
                this.selectedPoll.setSelected(true);
                this.showPollingGroup.setVisibility(View.VISIBLE);
                this.moreButton.setVisibility(this.selectedPoll.isEnabled() ? View.VISIBLE : View.GONE);
                PollSession pollSessionById = PollingManager.getInstance().getPollingDocById(this.selectedPoll.getTitle());
                if (pollSessionById == null || pollSessionById.getPollingState() != 2) {
                    this.launchPollButton.setText(R.string.zm_polling_btn_launch_271813);
                    this.relaunchTipText.setVisibility(View.GONE);
                } else {
                    this.launchPollButton.setText(R.string.zm_msg_poll_action_relaunch_271813);
                    this.relaunchTipText.setVisibility(View.VISIBLE);
                    this.relaunchTipText.setText(pollSessionById.getPollingType() == 3 ? R.string.zm_msg_poll_action_relaunch_quiz_clear_results_271813 : R.string.zm_msg_poll_action_relaunch_poll_clear_results_271813);
                }
                this.noPollText.setVisibility(View.GONE);
                if (ConfHelper.isWebinar()) {
                    this.webinarActionGroup.setVisibility(View.VISIBLE);
                } else {
                    this.webinarActionGroup.setVisibility(View.GONE);
                }
                this.pollAdapter.setNewData(list);
                return;
            }
            this.noPollText.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the group's space in the constraint layout while
            // the empty text shows.
            this.showPollingGroup.setVisibility(View.INVISIBLE);
            this.moreButton.setVisibility(View.GONE);
            this.webinarActionGroup.setVisibility(View.GONE);
            if (PollingManager.getInstance().canCreatePolling()) {
                String createPollingURL = PollingManager.getInstance().getCreatePollingURL();
                Object[] objArr = new Object[1];
                // An empty create URL is replaced by "" so the format argument is never null.
                objArr[0] = StringUtils.isEmpty(createPollingURL) ? "" : createPollingURL;
                String string = getString(R.string.zm_msg_no_polls_quizzes_tips_271813, objArr);
                this.noPollText.setMovementMethod(LinkMovementMethod.getInstance());
                // The linked text needs a context; without one the message is left unset.
                if (context != null) {
                    this.noPollText.setText(HtmlLinkHelper.toLinkedText(context, string, new HtmlLinkHelper.LinkClickListener() {
                        @Override
                        public void onLinkClick(View widget, String url, String text) {
                            // The maximum is checked when the link is clicked, not when the text
                            // is built, so it reflects the current count.
                            if (PollingManager.getInstance().isPollingSizeReachedMaximum()) {
                                BasePollingListFragment.this.showUnableToCreatePollDialog();
                            } else {
                                ZmIntentUtils.openUrlDefault(BasePollingListFragment.this.getActivity(), url);
                            }
                        }
                    }, R.color.zm_v2_txt_action));
                }
            } else {
                this.noPollText.setText(R.string.zm_msg_no_polls_quizzes_tips_331151);
            }
            // With accessibility on, the empty text is made clickable as well, since inline links
            // are hard to reach; onClick opens the edit URL for it.
            if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                this.noPollText.setOnClickListener(this);
            }
        }
    }

    private void showUnableToCreatePollDialog() {
        boolean isAdvancedPollSupported = ConfHelper.isAdvancedPollSupported();
        Dialog createAlertDialog = DialogFactory.createAlertDialog(getActivity(), isAdvancedPollSupported ? R.string.zm_title_unable_to_create_poll_or_quiz_331151 : R.string.zm_title_unable_to_create_poll_331151, isAdvancedPollSupported ? R.string.zm_msg_unable_to_create_poll_or_quiz_331151 : R.string.zm_msg_unable_to_create_poll_331151, R.string.zm_button_view_details_331151, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZMLog.d(BasePollingListFragment.TAG, "onClick: ");
                ZmIntentUtils.openUrlDefault(BasePollingListFragment.this.getActivity(), PollingManager.getInstance().getViewPollingListURL());
            }
        }, R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (createAlertDialog instanceof CustomAlertDialog) {
            // -2 is the negative button slot, which here holds the view-details button, given a
            // spoken label.
            Button button = ((CustomAlertDialog) createAlertDialog).getButton(-2);
            if (button != null) {
                button.setContentDescription(getString(R.string.zm_accessibility_button_view_details_331151));
            }
        }
    }

    /**
     * Ids 260 and 261 match those assigned in buildMoreActions. Each toggle sends one of a pair of
     * conference commands depending on its new checked state; unknown ids are ignored.
     */
    @Override
    public void onActionSelected(MoreAction action) {
        IConfInst v;
        int i;
        if (action.getActionType() == 260) {
            v = ConfInstMgr.getInstance().getBaseDefaultConfInst();
            i = action.isChecked() ? 214 : 217;
        } else if (action.getActionType() != 261) {
            return;
        } else {
            v = ConfInstMgr.getInstance().getBaseDefaultConfInst();
            i = action.isChecked() ? 215 : 218;
        }
        v.handleConfCmd(i);
    }

    @Override
    public void onPollingError(String pollingId, int error) {
    }

    @Override
    public void onPollingImageDownloaded(String pollingId, String path, String fileId) {
    }

    @Override
    public void onPollingMessage(String content) {
    }

    @Override
    public void onPollingStatusChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity;
        String createPollingURL;
        if (v == null) {
            return;
        }
        if (ZmUiUtils.isRapidClick(v)) {
            return;
        }
        if (v.getId() == R.id.launchMore) {
            FragmentActivity activity2 = getActivity();
            PollingListItem pollingListItem = this.selectedPoll;
            if (activity2 == null || pollingListItem == null) {
                return;
            }
            PollingMoreActionSheet.show(activity2.getSupportFragmentManager(), pollingListItem.getSubtitle(), buildMoreActions());
            return;
        }
        if (v.getId() == R.id.launchPoll) {
            PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_LAUNCH);
            PollingListItem pollingListItem = this.selectedPoll;
            if (pollingListItem != null) {
                PollSession pollingDocById = PollingManager.getInstance().getPollingDocById(pollingListItem.getTitle());
                // State 2 means the poll ran before, so it goes to reopenPoll; any other state,
                // including a missing session, is started. The activity is told only when
                // the call returns true.
                if (pollingDocById != null && pollingDocById.getPollingState() == 2 ? PollingManager.getInstance().reopenPoll(this.selectedPoll.getTitle()) : PollingManager.getInstance().startPoll(this.selectedPoll.getTitle())) {
                    FragmentActivity activity2 = getActivity();
                    if (activity2 instanceof ZmPollingActivity) {
                        ((ZmPollingActivity) activity2).onPollingLaunched();
                    }
                }
            }
            return;
        }
        if (v.getId() == R.id.noPollTxt) {
            activity = getActivity();
            createPollingURL = PollingManager.getInstance().getEditPollingURL();
        } else if (v.getId() != R.id.btnRight) {
            PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_CLOSE);
            finishActivity();
            return;
        } else {
            PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_CRETAE);
            // Creation is blocked at the poll limit with the explanation dialog instead of opening
            // the create URL.
            if (PollingManager.getInstance().isPollingSizeReachedMaximum()) {
                showUnableToCreatePollDialog();
                return;
            } else {
                activity = getActivity();
                createPollingURL = PollingManager.getInstance().getCreatePollingURL();
            }
        }
        ZmIntentUtils.openUrlDefault(activity, createPollingURL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutId(), container, false);
        inflate.findViewById(R.id.btnClose).setOnClickListener(this);
        this.pollRecyclerView = (RecyclerView) inflate.findViewById(R.id.pollRecyclerView);
        Context context = getContext();
        RecyclerView recyclerView = this.pollRecyclerView;
        // Without a recycler view or context nothing is wired, null is returned, and the null
        // checks elsewhere keep later callbacks idle.
        if (recyclerView != null && context != null) {
            Button button = (Button) inflate.findViewById(R.id.btnRight);
            this.rightButton = button;
            button.setOnClickListener(this);
            this.rightButton.setVisibility(!PollingManager.getInstance().canCreatePolling() ? View.GONE : View.VISIBLE);
            this.noPollText = (TextView) inflate.findViewById(R.id.noPollTxt);
            this.relaunchTipText = (TextView) inflate.findViewById(R.id.relaunchTipTxt);
            this.showPollingGroup = (Group) inflate.findViewById(R.id.showPollingGroup);
            this.webinarActionGroup = (Group) inflate.findViewById(R.id.showWebinarAction);
            this.actionChecker = (CheckBox) inflate.findViewById(R.id.actionChecker);
            boolean isAllowPanelistVote = ConfInstMgr.getInstance().getDefaultConfInst().isAllowPanelistVote();
            this.actionChecker.setChecked(isAllowPanelistVote);
            this.actionChecker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Commands 134 and 135 switch panelist voting on and off to match the
                    // checkbox.
                    ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(isChecked ? 134 : 135);
                }
            });
            Button button2 = (Button) inflate.findViewById(R.id.launchPoll);
            this.launchPollButton = button2;
            button2.setOnClickListener(this);
            ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.launchMore);
            this.moreButton = imageButton;
            imageButton.setOnClickListener(this);
            this.pollRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.pollList = PollingHelper.getPollingList();
            boolean isAccessibilityActive = AccessibilityUtils.isAccessibilityActive(context);
            // The adapter starts empty and is filled by updatePollingView. Under accessibility,
            // animations are turned off and ids kept stable so focus does not jump when rows
            // refresh.
            this.pollAdapter = new PollItemAdapter(Collections.emptyList(), isAccessibilityActive);
            this.pollAdapter.setViewDataBinder(this);
            if (isAccessibilityActive) {
                this.pollRecyclerView.setItemAnimator(null);
                this.pollAdapter.setHasStableIds(true);
            }
            this.pollRecyclerView.setAdapter(this.pollAdapter);
            updatePollingView(this.pollList);
            // The listener is added here and removed in onDestroyView, so the registration follows
            // the view's lifetime.
            PollingManager.getInstance().addListener(this);
            return inflate;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PollingManager.getInstance().removeListener(this);
    }

    /**
     * May arrive off the UI thread; the work is queued through the event task manager and dropped
     * if none is available.
     */
    @Override
    public void onPollingDocReceived() {
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager == null) {
            return;
        }
        eventTaskManager.push("handleOnPollingDocReceived", new EventAction() {
            @Override
            public void run(IUIElement element) {
                BasePollingListFragment.this.handlePollingDocReceived();
            }
        });
    }

    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Data is refreshed on every start because onStop clears the adapter's list.
        refreshPollingData();
        this.pollList = PollingHelper.getPollingList();
        updatePollingView(this.pollList);
    }

    @Override
    public void onStop() {
        super.onStop();
        ZMBaseRecyclerViewAdapter pollItemAdapter = this.pollAdapter;
        if (pollItemAdapter != null) {
            // This clears the list the adapter holds; if that is the same instance as pollList,
            // both are emptied until onStart reloads them.
            pollItemAdapter.getData().clear();
        }
    }
}
