/*
 * Drives a floating remote-control panel shown over a shared screen. showRcFloatView places and
 * shows or hides the float, posts deferred work on a main-thread handler, and then syncs the panel
 * with the meeting service's remote-control mode through enableRc. enableRc opens or closes the
 * drawer of keyboard, help and hidden-input views, records the mode in the meeting service, closes
 * annotation and hides the toolbar while control is on. Text typed into the hidden field is turned
 * into remote backspaces, characters and return keys. onViewCreated must run first, because the
 * other methods return early on null views, and uninit drops all pending handler work.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.utils.ZmActivityKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMMoveableViewParentLayout;
import us.zoom.videomeetings.R;

public class RcFloatContainer extends BaseRcFloatView implements View.OnClickListener {
    private ImageView rcKeyboardButton;
    private ImageView rcQuestionButton;
    /**
     * Receives soft-keyboard input; the watcher set in onViewCreated turns every change here into
     * remote key input.
     */
    private EditText hiddenEditText;
    private ImageView rcControlButton;
    /**
     * Groups the drawer content; its visibility also serves as the on/off state that onClick reads
     * to toggle control.
     */
    private Group contentSpan;
    private ViewGroup floatView;
    private Dialog fingersDialog;
    /**
     * Set while clearHiddenText empties the field, so the watcher ignores that change instead of
     * sending one backspace for each cleared character.
     */
    private boolean suppressTextWatcher = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this container, so the
     * posted runnables run there.
     */
    private final Handler handler = new Handler();
    
    /**
     * Posted 200 ms after the float is shown from the share button, to move accessibility focus
     * onto the control button.
     */
    Runnable hideControlRunnable = new Runnable() {
        @Override
        public void run() {
            AccessibilityUtils.sendFocusEvent(rcControlButton);
        }
    };

    /**
     * Deferred through the handler; it switches to the default main scene with the big share view,
     * and quits if the activity or the meeting service is gone.
     */
    private final Runnable switchSceneRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == mActivityRef) {
                return;
            }
            ZMActivity activity = mActivityRef.get();
            if (activity == null) {
                return;
            }

            final IZmMeetingService meetingService = MainThreadFacade.getInstance()
                    .getService(IZmMeetingService.class);
            if (meetingService == null) {
                return;
            }

            meetingService.switchToDefaultMainSceneAndBigShareView(
                    meetingService.getMainConfViewModel(activity));
        }
    };

    /**
     * Puts the tap notice on the control button as its description and shows it as a tip anchored
     * to rc_control without auto focus. Any tip of the same type is dismissed first, so only one
     * is shown.
     */
    private final Runnable showTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == mActivityRef || rcControlButton == null) {
                return;
            }

            ZMActivity activity = mActivityRef.get();
            if(activity==null){
                return;
            }
            
            String text = getRcTapNoticeText();
            if (StringUtils.isEmptyOrNull(text)) {
                return;
            }

            ZMLog.d(getLogTag(), "showRCTapMessageTip");

            rcControlButton.setContentDescription(text);
            TipMessageType tipMessageType = TipMessageType.TIP_RC_TAP_MESSAGE;
            PollingMessageArgs tipArgs = new PollingMessageArgs
                    .Builder(tipMessageType.name(), 0L)
                    .setAnchor(R.id.rc_control)
                    .setAutoFocus(false)
                    .setArrowDirection(3)
                    .setMessage(text)
                    .build();

            FragmentManager fm = activity.getSupportFragmentManager();
            ActivityUtil.dismissTip(fm, tipMessageType.name());
            InviteTipDisplay.show(fm, tipArgs);

        }
    };

    public RcFloatContainer(QaItemFactory qaItemFactory) {
        super(qaItemFactory);
    }

    /**
     * All or nothing: if any of the four views is null, none of them changes.
     */
    private void setRcViewsVisibility(int visibility) {
        if (rcKeyboardButton == null
                || rcQuestionButton == null
                || hiddenEditText == null
                || contentSpan == null) {
            return;
        }

        contentSpan.setVisibility(visibility);
        rcKeyboardButton.setVisibility(visibility);
        rcQuestionButton.setVisibility(visibility);
        hiddenEditText.setVisibility(visibility);
    }

    private void setKeyboardVisible(boolean visible) {
        if (null == mActivityRef){
            return;
        }
        ZMActivity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        if (hiddenEditText == null) {
            return;
        }
        // The field takes focus and is emptied before the keyboard opens, so typing starts from an
        // empty buffer aimed at it.
        if (visible) {
            hiddenEditText.requestFocus();
            clearHiddenText();
            KeyboardUtils.showKeyboard(activity, hiddenEditText);
        } else {
            KeyboardUtils.hideKeyboard(activity, hiddenEditText);
        }
    }

   
    private void clearHiddenText() {
        if (hiddenEditText == null) {
            return;
        }
        // TextWatcher callbacks run inside setText, so the flag is already set when onTextChanged
        // sees the clear.
        suppressTextWatcher = true;
        hiddenEditText.setText("");
        suppressTextWatcher = false;
    }

    /**
     * Returns null when the activity is gone, isInGR is true, there is no active share source, or
     * the sharing user can't be found; otherwise it puts that user's screen name into
     * zm_rc_tap_notice.
     */
    private String getRcTapNoticeText() {
        if (null == mActivityRef ) {
            return null;
        }
        ZMActivity activity = mActivityRef.get();
        if (activity == null) {
            return null;
        }

        GRMgr grMgr = GRMgr.getInstance();
        if (grMgr.isInGR()) {
            return null;
        }

        ConfAppProtos.ShareSourceInfo activeShareUserInfo = ZmCommonShareUtils.getActiveShareUserInfo();
        if (activeShareUserInfo == null) {
            return null;
        }

        long userId = activeShareUserInfo.getActiveUserID();
        CmmUser user = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserById(userId);
        if (user == null) {
            return null;
        }
        String shareUserName = user.getScreenName();

        return String.format(activity.getString(R.string.zm_rc_tap_notice), shareUserName);
    }

    /**
     * Pushes true into the REFRESH_TOOLBAR live data so observers rebuild the toolbar; it does
     * nothing if the model or the live data is missing.
     */
    private void refreshToolbarButton() {
        ZMLog.d(getLogTag(), "SS:DEBUG refreshSwitchSceneButton");
        ShareConfPipModel mainViewModel =
                (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ZmShareConfModel.class.getName());
        if (mainViewModel != null) {
            ZmMutableLiveData liveDataOfRefreshToolbar =
                    mainViewModel.getConfLiveData(ZmConfLiveDataType.REFRESH_TOOLBAR);
            if (liveDataOfRefreshToolbar != null) {
                liveDataOfRefreshToolbar.setValue(true);
            }
        }
    }

    @Override
    public void onFloatVisibilityChanged(final boolean isMoving) {
        if (floatView == null) {
            return;
        }

        // Only swaps between INVISIBLE and VISIBLE: the float hides while moving and comes back
        // when the move ends. A GONE float stays GONE, so a float closed by showRcFloatView(false)
        // does not reappear after a drag.
        if (floatView.getVisibility() == View.INVISIBLE && !isMoving) {
            floatView.setVisibility(View.VISIBLE);
        } else if (floatView.getVisibility() == View.VISIBLE && isMoving) {
            floatView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * @param show whether the remote control float view should be shown
     */
    public void showRcFloatView(boolean show, boolean isFromClickShareButton) {

        if (null == mActivityRef || mContainer == null || floatView == null) {
            return;
        }

        ZMActivity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        final IZmMeetingService meetingService = MainThreadFacade.getInstance()
                .getService(IZmMeetingService.class);
        if (meetingService == null) {
            return;
        }

        ZMLog.d(getLogTag(), StringConcatHelper.concat("showRCFloatView, show=", show));

        if (show) {

            // Places the float 50 dp from the left and 150 dp above the parent's bottom. For
            // example, at density 2 with a parent 2000 px high, x is 100 and y is 2000 - 300 =
            // 1700.
            if (floatView.getParent() instanceof ZMMoveableViewParentLayout) {
                final ZMMoveableViewParentLayout parentLayout = (ZMMoveableViewParentLayout)floatView.getParent();
                parentLayout.setPosition(floatView, ZmUiUtils.dpToPx(activity, 50.0f),
                        parentLayout.getHeight() - ZmUiUtils.dpToPx(activity, 150.0f));
            }

            // The float is made INVISIBLE rather than GONE, so onFloatVisibilityChanged can bring
            // it back after a move.
            if (ConfInstMgr.getInstance().getInstanceCtrl().shouldHideFloatView()) {
                floatView.setVisibility(View.INVISIBLE);
            } else {
                floatView.setVisibility(View.VISIBLE);
            }

            if (isFromClickShareButton) {
                // Removing before posting leaves at most one pending copy of each runnable when
                // show is called repeatedly.
                handler.removeCallbacks(showTipRunnable);
                handler.post(showTipRunnable);
            }

            handler.removeCallbacks(switchSceneRunnable);
            handler.post(switchSceneRunnable);


        } else {
            // The hide path also closes the fingers dialog and the tap tip, so neither outlives
            // the float.
            floatView.setVisibility(View.GONE);
            if (fingersDialog != null && fingersDialog.isShowing()) {
                fingersDialog.dismiss();
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            String msgType = TipMessageType.TIP_RC_TAP_MESSAGE.name();
            ActivityUtil.dismissTip(fm, msgType);
        }

        // In both paths the control state is re-read from the service's mode and the keyboard is
        // closed, so the float matches the service after every call.
        enableRc(meetingService.ismInRemoteControlMode(meetingService.getMainConfViewModel(activity)));
        setKeyboardVisible(false);


        // Runs only when the float is shown from the share button; the 200 ms delay lets the shown
        // float settle before focus moves.
        if (isFromClickShareButton && show) {
            handler.removeCallbacks(hideControlRunnable);
            handler.postDelayed(hideControlRunnable, 200);
        }
    }

    @Override
    public void onViewCreated(ViewGroup container, int type) {
        super.onViewCreated(container, type);
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The help dialog has no title and closes on an outside tap; the question button opens it.
        fingersDialog = new Dialog(activity);
        fingersDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fingersDialog.setContentView(R.layout.zm_rc_fingers_question);

        fingersDialog.setCanceledOnTouchOutside(true);

        rcControlButton = container.findViewById(R.id.rc_control);
        rcKeyboardButton = container.findViewById(R.id.rc_keyboard);
        rcQuestionButton = container.findViewById(R.id.rc_question);
        contentSpan = container.findViewById(R.id.rc_content_span);
        hiddenEditText = container.findViewById(R.id.rc_hidden_edit);
        floatView = container.findViewById(R.id.dynamicRcfloat);

        rcControlButton.setOnClickListener(this);
        rcControlButton.setImageResource(R.drawable.zm_rc_control);

        rcQuestionButton.setOnClickListener(this);
        // The drawer starts INVISIBLE, which onClick reads as control being off.
        contentSpan.setVisibility(View.INVISIBLE);

        rcKeyboardButton.setOnClickListener(this);

        hiddenEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // Skips the programmatic clear done by clearHiddenText.
                if (s == null || suppressTextWatcher) {
                    return;
                }
                ShareViewModel mainViewModel =
                        (ShareViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ShareViewModel.class.getName());
                if (mainViewModel == null) {
                    return;
                }
                // one backspace key for every removed character
                for (int i = 0; i < before; i++) {
                    mainViewModel.onRemoteControlKeyInput(0);
                }
                // Everything from start to the end of the text is taken as new input. Example:
                // typing "c" after "ab" gives start=2, before=0, so ss is "c".
                CharSequence ss = s.subSequence(start, s.length());
                ZMLog.d(getLogTag(), "s=%s, start=%d, before=%d, count=%d", s.toString(), start, before, count);
                int endReturnCount = 0;
                // Trailing line breaks are counted and stripped, while line breaks inside ss stay
                // in the character string. Example: s="hi\n", start=2 gives ss="\n", which becomes
                // one return and no characters.
                while (ss.toString().endsWith("\n")) {
                    endReturnCount++;
                    ss = ss.subSequence(0, ss.length() - 1);
                }
                ZMLog.d(getLogTag(), "ss=%s, ss.length=%d, endReturnCount=%d", ss.toString(), ss.length(), endReturnCount);

                if (ss.length() > 0) {
                    mainViewModel.sendCharInput(ss.toString());
                }
                // trailing line breaks are sent as return keys
                for (int i = 0; i < endReturnCount; i++) {
                    mainViewModel.onRemoteControlKeyInput(1);
                }

                // After any return the buffer is emptied under suppression, so the next keystroke
                // starts fresh without extra backspaces.
                if (endReturnCount > 0) {
                    clearHiddenText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // The description is set only when a tap notice is available, for example not while isInGR
        // is true.
        String strRcTap = getRcTapNoticeText();
        if (!StringUtils.isEmptyOrNull(strRcTap)) {
            rcControlButton.setContentDescription(strRcTap);
        }

        ZmActivityKeyboardDetector keyboardDetector = ZmActivityKeyboardDetector.getInstance(activity);
        if (keyboardDetector != null) {
            // Focus is dropped from the hidden field when the keyboard closes, so it leaves
            // text-input state.
            keyboardDetector.addListener(new ZMKeyboardDetector.KeyboardListener() {
                @Override
                public void onKeyboardClosed() {
                    if (hiddenEditText != null) {
                        hiddenEditText.clearFocus();
                    }
                }

                @Override
                public void onKeyboardOpen() {
                }
            });
        }
    }

    /**
     * Needs the views and dialog from onViewCreated and the activity reference; it returns
     * silently if any is missing, or if the meeting service or the share model can't be found.
     */
    public void enableRc(boolean enable) {
        ZMLog.d(getLogTag(), StringConcatUtils.join("enableRC() called with: enable = [", enable, "]"));

        if (hiddenEditText == null
                || contentSpan == null
                || rcControlButton == null
                || floatView == null
                || fingersDialog == null
                || mActivityRef == null) {
            return;
        }

        ShareConfPipModel shareConfPipModel =
                (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ZmShareConfModel.class.getName());

        IZmMeetingService service = MainThreadFacade.getInstance()
                .getService(IZmMeetingService.class);
        if (service == null || shareConfPipModel == null) {
            return;
        }

        ViewModel viewModel = service.getMainConfViewModel(getActivity());

        // Turning control on focuses input, opens the drawer, swaps the icon and drawer
        // background, records the mode, then closes annotation and resets its tool.
        if (enable) {
            hiddenEditText.requestFocus();
            setRcViewsVisibility(View.VISIBLE);
            rcControlButton.setImageResource(R.drawable.zm_rc_control_reverse_bg);
            floatView.setBackgroundResource(R.drawable.zm_rc_drawer);
            service.setmInRemoteControlMode(viewModel, true);
            shareConfPipModel.closeAnnotationView();
            AnnoUtil.resetTool();
            String strRcTap = getRcTapNoticeText();
            if (!StringUtils.isEmptyOrNull(strRcTap)) {
                rcControlButton.setContentDescription(strRcTap);
            }
        } else {
            hiddenEditText.clearFocus();
            setRcViewsVisibility(View.GONE);
            rcControlButton.setImageResource(R.drawable.zm_rc_control);
            // Resource id 0 removes the drawer background.
            floatView.setBackgroundResource(0);
            setKeyboardVisible(false);
            if (fingersDialog.isShowing()) {
                fingersDialog.dismiss();
            }
            service.setmInRemoteControlMode(viewModel, false);
        }

        // The toolbar is shown only while control is off, and the refresh is pushed after the
        // state change.
        shareConfPipModel.onEnabledRc(enable);
        service.showToolbar(viewModel, !enable);
        refreshToolbarButton();
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicRcFloatContainer";
    }

    @Override
    public void uninit() {
        // Drops every pending tip, scene-switch and focus runnable, so none runs after teardown.
        handler.removeCallbacksAndMessages(null);
        super.uninit();
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onClick(View v) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // If a share of the active type is running, a tap toggles control from the drawer's
        // visibility; otherwise it asks to grab remote control for the local user's node. In both
        // cases the tap tip is dismissed.
        if (v == rcControlButton) {
            IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
            CmmUser userSelf = confInst.getMyself();
            if (userSelf == null) {
                return;
            }
            boolean isPipShare = ZmShareUtils.isPip(activity);
            if (ZmCommonShareUtils.isShareTypeActive(isPipShare)
                    && contentSpan != null) {
                boolean enable = contentSpan.getVisibility() != View.VISIBLE;
                enableRc(enable);

            } else {
                ZmShareMultiInstHelper.getInstance().getCurrentSettings().
                        grabRemoteControllingStatus(
                                ShareUiNotifier.getInstance().getState(isPipShare).getConfInstType(),
                                userSelf.getNodeId(), true);
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            String msgType = TipMessageType.TIP_RC_TAP_MESSAGE.name();
            ActivityUtil.dismissTip(fm, msgType);

        } else if (v == rcKeyboardButton) {
            setKeyboardVisible(true);

        } else if (v == rcQuestionButton && fingersDialog != null) {
            fingersDialog.show();
        }
    }

}
