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

/**
 * View binding for fragment_mm_record_video_tablet. Every field is required, and bind() fails if
 * any one is absent from the layout.
 */
public final class MmRecordVideoTabletBinding implements ViewBinding {
    public final ImageButton backBtn;
    public final Button cancelBtn;
    public final ConstraintLayout constraintLayoutContent;
    public final ConstraintLayout rootLayout;
    /**
     * rootLayout and rootView hold the same object. bind() passes the root ConstraintLayout to
     * both.
     */
    private final ConstraintLayout rootView;
    public final ZmPtCameraView previewCameraView;
    public final ImageButton recordVideoBtn;
    public final Button retakeVideoBtn;
    public final TextView sendTimeTxt;
    public final ImageButton sendVideoBtn;
    public final ImageView showVB;
    public final ImageButton switchCameraBtn;
    public final TabContainerBinding tabContainer;
    public final TextView txtTime;
    public final RelativeLayout videoRecordOptionLayout;
    public final ViewPager viewPager;
    public final LinearLayout vmPanel;
    public final ZmVideoPlayerView zmVideoPlayerView;

    private MmRecordVideoTabletBinding(ConstraintLayout rootView2, ImageButton imageButton, Button button, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ZmPtCameraView zmPtCameraView, ImageButton imageButton2, Button button2, TextView textView, ImageButton imageButton3, ImageView imageView, ImageButton imageButton4, TabContainerBinding tabContainerBinding, TextView textView2, RelativeLayout relativeLayout, ViewPager viewPager2, LinearLayout linearLayout, ZmVideoPlayerView zmVideoPlayerView2) {
        this.rootView = rootView2;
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
        this.viewPager = viewPager2;
        this.vmPanel = linearLayout;
        this.zmVideoPlayerView = zmVideoPlayerView2;
    }

    public static MmRecordVideoTabletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and only added afterwards. That way the root view is
     * returned, never the parent. A true attachToParent with a null parent throws.
     */
    public static MmRecordVideoTabletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mm_record_video_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go in a fixed order and each one updates id before it runs. The exception therefore
     * names the first view that is missing. If a lookup is added without first setting id, the
     * message names the wrong resource.
     */
    public static MmRecordVideoTabletBinding bind(View rootView2) {
        int id = R.id.back_btn;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
        if (imageButton != null) {
            id = R.id.cancel_btn;
            Button button = (Button) ViewBindings.findChildViewById(rootView2, id);
            if (button != null) {
                id = R.id.constraint_layout_content;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                if (constraintLayout != null) {
                    // The root view itself must be a ConstraintLayout, or this cast fails with
                    // ClassCastException rather than the missing-view exception.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView2;
                    id = R.id.previewCameraView;
                    ZmPtCameraView zmPtCameraView = (ZmPtCameraView) ViewBindings.findChildViewById(rootView2, id);
                    if (zmPtCameraView != null) {
                        id = R.id.record_video_btn;
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
                        if (imageButton2 != null) {
                            id = R.id.retake_video_btn;
                            Button button2 = (Button) ViewBindings.findChildViewById(rootView2, id);
                            if (button2 != null) {
                                id = R.id.send_time_txt;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (textView != null) {
                                    id = R.id.send_video_btn;
                                    ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
                                    if (imageButton3 != null) {
                                        id = R.id.showVB;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                        if (imageView != null) {
                                            id = R.id.switch_camera_btn;
                                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
                                            View tabContainerView;
                                            // tabContainer is an included layout. It is bound as
                                            // its own TabContainerBinding, which can throw for a
                                            // missing child of its own.
                                            if (imageButton4 != null && (tabContainerView = ViewBindings.findChildViewById(rootView2, (id = R.id.tabContainer))) != null) {
                                                TabContainerBinding tabContainerBinding = TabContainerBinding.bind(tabContainerView);
                                                id = R.id.txtTime;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (textView2 != null) {
                                                    id = R.id.video_record_option_layout;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
                                                    if (relativeLayout != null) {
                                                        id = R.id.viewPager;
                                                        ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(rootView2, id);
                                                        if (viewPager2 != null) {
                                                            id = R.id.vmPanel;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                            if (linearLayout != null) {
                                                                id = R.id.zm_video_player_view;
                                                                ZmVideoPlayerView zmVideoPlayerView2 = (ZmVideoPlayerView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (zmVideoPlayerView2 != null) {
                                                                    return new MmRecordVideoTabletBinding(constraintLayout2, imageButton, button, constraintLayout, constraintLayout2, zmPtCameraView, imageButton2, button2, textView, imageButton3, imageView, imageButton4, tabContainerBinding, textView2, relativeLayout, viewPager2, linearLayout, zmVideoPlayerView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
