/*
 * Shows a tip popup with one tappable entry for each front, back or external camera reported by
 * the native camera manager, plus a separate no-camera button. onCreateTip inflates the layout,
 * reads the anchor, arrow direction and show-no-camera flag from the arguments, and stores the
 * container. onResume then calls refreshCameraTips, which rebuilds the camera entries and hides
 * the one currently sending video. Taps go to the subclass hooks: onCameraSelected followed by
 * dismiss, or onNoCameraClicked.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public abstract class CameraSelectTip extends BaseTipFragment implements View.OnClickListener {
    /**
     * Holds the root view set in onCreateTip. Until then it is null, and refreshCameraTips returns
     * before touching children.
     */
    private ViewGroup tipContainer;
    /**
     * This is the only direct child kept when refreshCameraTips clears the entries. Because it has
     * no tag, the visibility pass treats it apart from the camera entries.
     */
    private View noCameraButton;
    /**
     * Set from isShowNoCamera in onCreateTip. Untagged children are visible only while the local
     * user is sending video and this flag is true.
     */
    private boolean showUntaggedWhenIdle = true;

    /**
     * Notifies the subclass first, then closes the tip.
     */
    private void onCameraChosen(String cameraId) {
        onCameraSelected(cameraId);
        dismiss();
    }

    protected abstract void onCameraSelected(String cameraId);

    protected abstract void onNoCameraClicked();

    /**
     * Dismisses the tip when there is no connection or no local user. Otherwise it rebuilds the
     * entries and then sets each child's visibility.
     */
    protected void refreshCameraTips() {
        if (!ConfConnectionHelper.isConnected()) {
            dismiss();
            return;
        }

        final CmmUser myUserItem = ZmVideoMultiInstHelper.getMyself();
        if (myUserItem == null) {
            dismiss();
            return;
        }

        if (this.tipContainer == null) {
            return;
        }

        // Walks backwards so that removing a child does not shift the ones still to be visited.
        // Clearing all entries except the button keeps repeated refreshes from duplicating
        // entries.
        for (int i = this.tipContainer.getChildCount() - 1; i >= 0; --i) {
            final View v = this.tipContainer.getChildAt(i);
            if (v != this.noCameraButton) {
                this.tipContainer.removeView(v);
            }
        }

        final Context context = getActivity();
        if (context == null) {
            return;
        }

        final LayoutInflater inflater = LayoutInflater.from(context);
        final ZMCameraCharacteristic[] characteristics = ZMCameraMgr.nativeGetCameraCharacterStatics();
        if (inflater != null && characteristics != null && characteristics.length > 0) {
            for (ZMCameraCharacteristic characteristic : characteristics) {
                String cameraTipText = null;
                // A camera that is not front, back or external facing gets no entry.
                if (characteristic.isFacingFront()) {
                    cameraTipText = context.getString(R.string.zm_btn_front_camera);
                } else if (characteristic.isFacingBack()) {
                    cameraTipText = context.getString(R.string.zm_btn_back_camera);
                } else if (characteristic.isFacingExternal()) {
                    cameraTipText = context.getString(R.string.zm_btn_external_camera_121771);
                }

                if (cameraTipText != null) {
                    final TextView textView = (TextView)inflater.inflate(
                            R.layout.zm_video_tip_item, null);
                    textView.setText(cameraTipText);
                    // The camera id is stored in the tag. onClick reads it back, and the
                    // visibility pass uses a non-null tag to recognise camera entries.
                    textView.setTag(characteristic.getmCameraId());

                    // Inserting at childCount - 1 places each entry just before the current last
                    // child, so that child stays last.
                    this.tipContainer.addView(textView,
                            this.tipContainer.getChildCount() - 1);
                    textView.setOnClickListener(this);
                }
            }
        } 

        // set visibility   
        final boolean isOn = myUserItem.isSendingVideo();
        // Example: with video on and camera "1" in use, the entry tagged "1" is hidden and the
        // others are shown. With video off, every camera entry is shown and untagged views are
        // hidden.
        final String cameraId = ZmVideoMultiInstHelper.getCurrentCameraId();
        for (int i = this.tipContainer.getChildCount() - 1; i >= 0; --i) {
            final View v = this.tipContainer.getChildAt(i);
            final String tag = (String)(v.getTag());
            boolean visible = false;;
            if (tag != null) {
                if (!isOn || !StringUtils.isSameId(tag, cameraId)) {
                    visible = true;
                }
            } else {
                if (isOn && this.showUntaggedWhenIdle) {
                    visible = true;
                }
            }
            if (visible) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }

        // When accessibility is active, the first child sends a focus event.
        if (AccessibilityUtils.isAccessibilityActive(getActivity())
                && this.tipContainer.getChildCount() > 0) {
            final View v = this.tipContainer.getChildAt(0);
            if (v != null) {
                v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.noCameraButton) {
            onNoCameraClicked();
        } else {
            // Any clicked view other than the no-camera button is a camera entry whose tag holds
            // its camera id.
            final String cameraId = (String)(v.getTag());
            onCameraChosen(cameraId);
        }
    }

    @Override
    public ZMTip onCreateTip(Context context,
            LayoutInflater inflater, Bundle savedInstanceState) {
        final ViewGroup root = (ViewGroup)inflater.inflate(
                R.layout.zm_video_tip, null);
        this.noCameraButton = root.findViewById(R.id.btnNoCamera);

        final Bundle bundle = getArguments();

        ZMTip tipView = new ZMTip(context);
        tipView.setBackgroundColor(getResources().getColor(R.color.zm_white));
        tipView.setBorderColor(android.R.color.transparent);
        tipView.addView(root);

        // Without arguments, the builder defaults are used, keyed by the fragment tag ("" when the
        // tag is null).
        PollingMessageArgs params;
        if (bundle != null) {
            params = PollingMessageArgs.fromBundle(bundle,
                    StringUtils.safeString(getTag()));
        } else {
            params = new PollingMessageArgs.Builder(StringUtils.safeString(getTag())).build();
        }

        this.showUntaggedWhenIdle = params.isShowNoCamera();

        final int anchor = params.getAnchor();
        final int direction = params.getArrowDirection();
        // The anchor is a view id looked up in the activity. Zero or a negative value, or a
        // missing view, leaves the tip unanchored.
        if (anchor > 0) {
            View iv = getActivity().findViewById(anchor);
            if (iv != null) {
                tipView.setAnchor(iv, direction);
            }
        }

        this.noCameraButton.setOnClickListener(this);
        // Assigned last, so refreshCameraTips only works after onCreateTip has run.
        this.tipContainer = root;

        return tipView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The entries are rebuilt on every resume.
        refreshCameraTips();
    }
}
