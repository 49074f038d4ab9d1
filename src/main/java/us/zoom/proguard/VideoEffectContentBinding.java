/*
 * View binding for the zm_video_effect_content_view layout: a LinearLayout root with nine required
 * child views, one of which is an included layout exposed as its own VideoEffectTabBinding. bind
 * looks every view up by id and throws if any is absent, so every field is non-null once an
 * instance exists.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class VideoEffectContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCheckedTextView applyToAllCheck;

    @NonNull
    public final ZMCheckedTextView mirrorMyVideoCheck;

    @NonNull
    public final FrameLayout applyToAllContainer;

    @NonNull
    public final FrameLayout mirrorMyVideoContainer;

    @NonNull
    public final LinearLayout settingContainer;

    /**
     * Not a view: the included tab layout wrapped in its own binding, created in bind from the
     * view with id tabContainer.
     */
    @NonNull
    public final VideoEffectTabBinding tabContainer;

    @NonNull
    public final TextView applyToAllText;

    @NonNull
    public final TextView mirrorMyVideoText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; instances come only from bind, which supplies every argument non-null.
     */
    private VideoEffectContentBinding(@NonNull LinearLayout rootView,
            @NonNull ZMCheckedTextView applyToAllCheck,
            @NonNull ZMCheckedTextView mirrorMyVideoCheck,
            @NonNull FrameLayout applyToAllContainer,
            @NonNull FrameLayout mirrorMyVideoContainer,
            @NonNull LinearLayout settingContainer,
            @NonNull VideoEffectTabBinding tabContainer,
            @NonNull TextView applyToAllText,
            @NonNull TextView mirrorMyVideoText,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.applyToAllCheck = applyToAllCheck;
        this.mirrorMyVideoCheck = mirrorMyVideoCheck;
        this.applyToAllContainer = applyToAllContainer;
        this.mirrorMyVideoContainer = mirrorMyVideoContainer;
        this.settingContainer = settingContainer;
        this.tabContainer = tabContainer;
        this.applyToAllText = applyToAllText;
        this.mirrorMyVideoText = mirrorMyVideoText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoEffectContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoEffectContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind gets the layout root. The manual addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_video_effect_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoEffectContentBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order. The first one not found stops the search, and the
        // throw after the block reports that id by resource name.
        missingId: {
            id = R.id.chkApplyToAll;
            ZMCheckedTextView applyToAllCheck = ViewBindings.findChildViewById(rootView, id);
            if (applyToAllCheck == null) {
                break missingId;
            }

            id = R.id.chkMirrorMyVideo;
            ZMCheckedTextView mirrorMyVideoCheck = ViewBindings.findChildViewById(rootView, id);
            if (mirrorMyVideoCheck == null) {
                break missingId;
            }

            id = R.id.containerApplyToAll;
            FrameLayout applyToAllContainer = ViewBindings.findChildViewById(rootView, id);
            if (applyToAllContainer == null) {
                break missingId;
            }

            id = R.id.containerMirrorMyVideo;
            FrameLayout mirrorMyVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (mirrorMyVideoContainer == null) {
                break missingId;
            }

            id = R.id.settingContainer;
            LinearLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingContainer == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            // Looked up as a plain View because the included layout is bound separately just
            // below.
            View tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }
            // Binds the included layout's children through its own bind. Any exception from it
            // propagates, and the lookups after it never run.
            VideoEffectTabBinding bindingTabContainer = VideoEffectTabBinding.bind(tabContainer);

            id = R.id.txtApplyToAll;
            TextView applyToAllText = ViewBindings.findChildViewById(rootView, id);
            if (applyToAllText == null) {
                break missingId;
            }

            id = R.id.txtMirrorMyVideo;
            TextView mirrorMyVideoText = ViewBindings.findChildViewById(rootView, id);
            if (mirrorMyVideoText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Arguments must stay in
            // constructor order, since several share a type and would swap silently.
            return new VideoEffectContentBinding((LinearLayout) rootView, applyToAllCheck,
                    mirrorMyVideoCheck, applyToAllContainer, mirrorMyVideoContainer,
                    settingContainer, bindingTabContainer, applyToAllText, mirrorMyVideoText,
                    viewPager);
        }
        // id still holds the last id tried, which is the missing one. getResourceName throws its
        // own exception if that id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
