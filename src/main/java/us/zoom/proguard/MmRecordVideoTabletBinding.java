/*
 * Binds the tablet video-recording screen layout to typed view fields, so callers reach each child
 * view without repeated lookups. Both inflate overloads end in bind. bind looks up every required
 * child by id, wraps the nested tab container in its own TabContainerBinding, and only then builds
 * the instance through the private constructor. If any required view is absent, bind throws
 * instead of returning a partly filled binding, so every public field of a returned instance is
 * non-null. Instances hold only view references and keep no other state.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;
import com.belrozo.videobox.view.ptvideo.ZmVideoPlayerView;

import us.zoom.videomeetings.R;

public final class MmRecordVideoTabletBinding implements ViewBinding {
    public final ImageButton backBtn;
    public final Button cancelBtn;
    public final ConstraintLayout constraintLayoutContent;
    /**
     * rootLayout and rootView hold the same object, because bind casts the inflated root to
     * ConstraintLayout and passes it for both constructor arguments.
     */
    public final ConstraintLayout rootLayout;
    private final ConstraintLayout rootView;
    public final ZmPtCameraView previewCameraView;
    public final ImageButton recordVideoBtn;
    public final Button retakeVideoBtn;
    public final TextView sendTimeTxt;
    public final ImageButton sendVideoBtn;
    public final ImageView showVB;
    public final ImageButton switchCameraBtn;
    /**
     * This field holds a nested binding rather than a raw view, so the tab container's own
     * children are reached through its fields.
     */
    public final TabContainerBinding tabContainer;
    public final TextView txtTime;
    public final RelativeLayout videoRecordOptionLayout;
    public final ViewPager viewPager;
    public final LinearLayout vmPanel;
    public final ZmVideoPlayerView zmVideoPlayerView;

    /**
     * Only bind calls this, after every lookup has succeeded. The argument order must match bind's
     * call, since several parameters share a type (three ConstraintLayouts, four ImageButtons, two
     * Buttons, two TextViews) and a swap would still compile but wire the wrong views.
     */
    private MmRecordVideoTabletBinding(ConstraintLayout rootView, ImageButton imageButton, Button button, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ZmPtCameraView zmPtCameraView, ImageButton imageButton2, Button button2, TextView textView, ImageButton imageButton3, ImageView imageView, ImageButton imageButton4, TabContainerBinding tabContainerBinding, TextView textView2, RelativeLayout relativeLayout, ViewPager viewPager, LinearLayout linearLayout, ZmVideoPlayerView zmVideoPlayerView) {
        this.rootView = rootView;
        this.backBtn = imageButton;
        this.cancelBtn = button;
        this.constraintLayoutContent = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.previewCameraView = zmPtCameraView;
        this.recordVideoBtn = imageButton2;
        this.retakeVideoBtn = button2;
        this.sendTimeTxt = textView;
        this.sendVideoBtn = imageButton3;
        this.showVB = imageView;
        this.switchCameraBtn = imageButton4;
        this.tabContainer = tabContainerBinding;
        this.txtTime = textView2;
        this.videoRecordOptionLayout = relativeLayout;
        this.viewPager = viewPager;
        this.vmPanel = linearLayout;
        this.zmVideoPlayerView = zmVideoPlayerView;
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved against a container, because
     * LayoutInflater needs a parent to build LayoutParams.
     */
    public static MmRecordVideoTabletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MmRecordVideoTabletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, so it returns the layout root itself
        // rather than the parent. The parent is still passed so the root receives LayoutParams
        // generated from it.
        View root = inflater.inflate(R.layout.fragment_mm_record_video_tablet, parent, false);
        // Attaching is done by hand afterwards, and attachToParent true with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and returns only when all are found. For
     * example, if cancel_btn is missing, id still holds R.id.cancel_btn when the nesting falls
     * through, and the exception message names that resource.
     */
    public static MmRecordVideoTabletBinding bind(View rootView) {
        // id is reassigned before every lookup so that, on failure, it identifies the view that
        // was not found.
        int id = R.id.back_btn;
        ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            id = R.id.cancel_btn;
            Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn != null) {
                id = R.id.constraint_layout_content;
                ConstraintLayout constraintLayoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayoutContent != null) {
                    // The root itself becomes rootLayout, and this cast throws ClassCastException
                    // if the layout's top element is not a ConstraintLayout.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    id = R.id.previewCameraView;
                    ZmPtCameraView previewCameraView = (ZmPtCameraView) ViewBindings.findChildViewById(rootView, id);
                    if (previewCameraView != null) {
                        id = R.id.record_video_btn;
                        ImageButton recordVideoBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (recordVideoBtn != null) {
                            id = R.id.retake_video_btn;
                            Button retakeVideoBtn = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (retakeVideoBtn != null) {
                                id = R.id.send_time_txt;
                                TextView sendTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (sendTimeTxt != null) {
                                    id = R.id.send_video_btn;
                                    ImageButton sendVideoBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                    if (sendVideoBtn != null) {
                                        id = R.id.showVB;
                                        ImageView showVB = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (showVB != null) {
                                            id = R.id.switch_camera_btn;
                                            ImageButton switchCameraBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                            View tabContainerView;
                                            // id is assigned inside the condition only after
                                            // switchCameraBtn is found. So a missing
                                            // switch_camera_btn reports switch_camera_btn, and a
                                            // missing tabContainer reports tabContainer.
                                            if (switchCameraBtn != null && (tabContainerView = ViewBindings.findChildViewById(rootView, (id = R.id.tabContainer))) != null) {
                                                // The included tab container is bound separately,
                                                // and TabContainerBinding.bind may throw for its own
                                                // missing children before this method continues.
                                                TabContainerBinding tabContainerBinding = TabContainerBinding.bind(tabContainerView);
                                                id = R.id.txtTime;
                                                TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtTime != null) {
                                                    id = R.id.video_record_option_layout;
                                                    RelativeLayout videoRecordOptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (videoRecordOptionLayout != null) {
                                                        id = R.id.viewPager;
                                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                                        if (viewPager != null) {
                                                            id = R.id.vmPanel;
                                                            LinearLayout vmPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (vmPanel != null) {
                                                                id = R.id.zm_video_player_view;
                                                                ZmVideoPlayerView zmVideoPlayerView = (ZmVideoPlayerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (zmVideoPlayerView != null) {
                                                                    return new MmRecordVideoTabletBinding(rootLayout, backBtn, cancelBtn, constraintLayoutContent, rootLayout, previewCameraView, recordVideoBtn, retakeVideoBtn, sendTimeTxt, sendVideoBtn, showVB, switchCameraBtn, tabContainerBinding, txtTime, videoRecordOptionLayout, viewPager, vmPanel, zmVideoPlayerView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the inflated root, the same object as rootLayout.
        return this.rootView;
    }
}
