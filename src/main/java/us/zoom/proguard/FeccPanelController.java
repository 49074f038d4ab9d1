/*
 * Drives a floating panel for far-end camera control. Pie view clicks and zoom button touches
 * become FECC commands, sent through VideoSessionMgr to the user whose id CameraControlModel holds
 * as the target. Pressing a zoom button sends a start command and arms a repeater after 300 ms.
 * Releasing removes the repeater and sends a stop. The switch button requests control. The close
 * button gives it up, shows a tip and switches the host's view type.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.view.ZMPieView;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class FeccPanelController extends BaseConfFloatContainer implements View.OnClickListener, FeccClickListener {

    /**
     * Created on the constructing thread's looper; it runs the delayed repeater callbacks.
     */
    private Handler handler = new Handler();
    private ZMPieView pieView;
    private ImageView switchButton, closeButton, zoomInButton, zoomOutButton;
    /**
     * Created lazily on the first press and then reused; setFeccState is a no-op until it exists.
     */
    private FeccClickRepeater feccRepeater;

    public FeccPanelController(QaItemFactory qaItemFactory) {
        super(qaItemFactory);
    }

    /**
     * Zoom in maps to direction 5, zoom out to 6, and any other view to 0. Returning true consumes
     * every event, so the pressed look and the click sound are handled here by hand.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            int direction = 0;
            ImageView btn = null;
            if (v == zoomInButton) {
                direction = 5;
                btn = zoomInButton;
            } else if (v == zoomOutButton) {
                direction = 6;
                btn = zoomOutButton;
            }
            // Runs for every event, moves included, so the repeater always sees the current
            // direction before the action is handled.
            setFeccState(direction);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                if (btn != null) {
                    Drawable drawable = btn.getDrawable();
                    if (drawable != null) {
                        drawable.setState(new int[]{
                                android.R.attr.state_enabled,
                                android.R.attr.state_focused,
                                android.R.attr.state_pressed
                        });
                        btn.invalidate();
                    }
                }
                // A direction of 0 sends no start command, but the repeater is still armed.
                if (direction != 0) {
                    onFeccClick(1, direction);
                }
                if (feccRepeater == null) {
                    feccRepeater = new FeccClickRepeater();
                }
                feccRepeater.setup(direction, handler, FeccPanelController.this);
                handler.postDelayed(feccRepeater, 300);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (btn != null) {
                    Drawable drawable = btn.getDrawable();
                    if (drawable != null) {
                        drawable.setState(new int[]{});
                        btn.invalidate();
                    }
                }
                if (feccRepeater != null) {
                    handler.removeCallbacks(feccRepeater);
                }
                // The stop command is sent even for direction 0, which onFeccClick maps to the
                // default 128.
                onFeccClick(3, direction);
                // The click sound plays on release only, not on cancel.
                if (btn != null && action == MotionEvent.ACTION_UP) {
                    btn.playSoundEffect(SoundEffectConstants.CLICK);
                }
                setFeccState(0);
            }
            return true;
        }
    };

    private void setFeccState(int dir) {
        if (feccRepeater != null) {
            feccRepeater.onDirectionChanged(dir);
        }
    }

    /**
     * All five views must exist in parent; a missing one leaves a null field, and the listener
     * setup below then throws.
     */
    @Override
    public void bindViews(ViewGroup parent, int color) {
        super.bindViews(parent, color);
        pieView = (ZMPieView) parent.findViewById(R.id.pieView);
        switchButton = (ImageView) parent.findViewById(R.id.btnSwitch);
        closeButton = (ImageView) parent.findViewById(R.id.btnClose);
        zoomInButton = (ImageView) parent.findViewById(R.id.btnZoomIn);
        zoomOutButton = (ImageView) parent.findViewById(R.id.btnZoomOut);

        pieView.setListener(this);
        switchButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        zoomInButton.setOnTouchListener(touchListener);
        zoomOutButton.setOnTouchListener(touchListener);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicFeccContainer";
    }

    /**
     * Sends command 14 for the target user, then shows a give-up tip. The tip is filled with the
     * localized word for "you", since the local user is the one giving up. Finally the host
     * switches to the FECC panel layout. A missing activity, session manager or target user stops
     * it before anything is sent.
     */
    private void giveUpControl() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        VideoSessionMgr vsMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (vsMgr == null) {
            return;
        }

        CmmUser user = getCurrentUser();
        if (user == null) {
            return;
        }

        vsMgr.handleFECCCmd(14, user.getNodeId());

        // Tell the user that control was given up
        String tipString = activity.getString(R.string.zm_fecc_msg_giveup_245134, activity.getString(R.string.zm_qa_you));
        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_FECC_GIVEUP.name()).setMessage(tipString).build();
        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);

        VideoUtils.isVideoFeatureEnabled();
        host.setViewType(R.layout.zm_dynamic_fecc_panel);
    }

    /**
     * Sends command 20 with a trailing 0 to the target user. It does nothing without an activity,
     * session manager or target user.
     */
    private void requestControl() {
        if (getActivity() == null) {
            return;
        }
        VideoSessionMgr vsMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (vsMgr == null) {
            return;
        }

        CmmUser user = getCurrentUser();
        if (user == null) {
            return;
        }

        vsMgr.handleFECCCmd(20, user.getNodeId(), 0);
    }

    /**
     * A missing CameraControlModel is reported and yields null. A target id of 0 also yields null,
     * which callers treat as having no one to control.
     */
    @Nullable
    private CmmUser getCurrentUser() {
        CameraControlModel ccModel = (CameraControlModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CameraControlModel.class.getName());
        if (ccModel == null) {
            ErrorReporter.reportNullPointer("onClickClose");
            return null;
        }
        long userId = ccModel.getFeccTargetUserId();
        if (userId == 0) {
            return null;
        }
        return ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserById(userId);
    }

    @Override
    public void onClick(View v) {
        if (v == switchButton) {
            requestControl();
        } else if (v == closeButton) {
            giveUpControl();
        }
    }

    /**
     * INVISIBLE keeps the space the hidden views take; switch and close stay as they are. This
     * must only be called after bindViews.
     */
    public void setControlsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        pieView.setVisibility(visibility);
        zoomInButton.setVisibility(visibility);
        zoomOutButton.setVisibility(visibility);
    }

    /**
     * Turns a panel command and direction into one handleFECCCmd call. Example: pressing zoom in
     * gives cmd 1 and direction 5, which becomes handleFECCCmd(15, nodeId, 12); releasing it gives
     * cmd 3, which becomes 17 with the same 12. An unknown cmd keeps 15, and an unknown direction
     * keeps 128, the same as direction 3.
     */
    @Override
    public void onFeccClick(int cmd, int direction) {
        if (getActivity() == null) {
            return;
        }
        VideoSessionMgr vsMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (vsMgr == null) {
            return;
        }

        CmmUser user = getCurrentUser();
        if (user == null) {
            return;
        }

        // Map the pie command and direction to FECC command codes
        int fready = 15;
        switch (cmd) {
            case 1:
                fready = 15;
                break;
            case 2:
                fready = 16;
                break;
            case 3:
                fready = 17;
                break;
        }

        int dir = 128;
        switch (direction) {
            case 1:
                dir = 32;
                break;
            case 2:
                dir = 48;
                break;
            case 3:
                dir = 128;
                break;
            case 4:
                dir = 192;
                break;
            case 5:
                dir = 12;
                break;
            case 6:
                dir = 8;
                break;
        }

        vsMgr.handleFECCCmd(fready, user.getNodeId(), dir);
    }
}
