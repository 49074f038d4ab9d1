/*
 * Binds the six ImageView children of an inflated layout to typed fields so callers can reach them
 * without repeated lookups. inflate builds the view from the
 * zm_setting_meeting_animated_reaction_description layout and passes it to bind. bind looks up
 * each child by id in a fixed order and throws on the first one it cannot find, so a binding
 * exists only when all six were found. bind can also be called on a view inflated elsewhere, as
 * long as its root is a LinearLayout holding all six ids. getRoot returns that same root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AnimatedReactionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView btnClap;
    
    @NonNull
    public final ImageView btnHeart;
    
    @NonNull
    public final ImageView btnJoy;
    
    @NonNull
    public final ImageView btnOpenMouth;
    
    @NonNull
    public final ImageView btnTada;
    
    @NonNull
    public final ImageView btnThumbup;
    
    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private AnimatedReactionBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnClap,
            @NonNull ImageView btnHeart,
            @NonNull ImageView btnJoy,
            @NonNull ImageView btnOpenMouth,
            @NonNull ImageView btnTada,
            @NonNull ImageView btnThumbup) {
        this.rootView = rootView;
        this.btnClap = btnClap;
        this.btnHeart = btnHeart;
        this.btnJoy = btnJoy;
        this.btnOpenMouth = btnOpenMouth;
        this.btnTada = btnTada;
        this.btnThumbup = btnThumbup;
    }
    
    @NonNull
    public static AnimatedReactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static AnimatedReactionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Always inflates with attach false and attaches by hand below, so the view handed to bind
        // is the inflated root and not the parent, which inflate returns when it attaches. A
        // non-null root still supplies layout parameters. When attachToRoot is true, root must be
        // non-null.
        View view = inflater.inflate(R.layout.zm_setting_meeting_animated_reaction_description, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
    
    @NonNull
    public static AnimatedReactionBinding bind(@NonNull View rootView) {
        // viewId always holds the id of the lookup tried last. If btnClap and btnHeart are found
        // but btnJoy is not, the exception below names btnJoy's resource, and the later ids are
        // never looked up.
        int viewId = R.id.btnClap;
        ImageView btnClap = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (btnClap != null) {
            viewId = R.id.btnHeart;
            ImageView btnHeart = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (btnHeart != null) {
                viewId = R.id.btnJoy;
                ImageView btnJoy = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (btnJoy != null) {
                    viewId = R.id.btnOpenMouth;
                    ImageView btnOpenMouth = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (btnOpenMouth != null) {
                        viewId = R.id.btnTada;
                        ImageView btnTada = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (btnTada != null) {
                            viewId = R.id.btnThumbup;
                            ImageView btnThumbup = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (btnThumbup != null) {
                                // The cast requires the bound view's root to be a LinearLayout,
                                // even when all six children exist.
                                return new AnimatedReactionBinding((LinearLayout) rootView,
                                    btnClap, btnHeart, btnJoy, btnOpenMouth, btnTada, btnThumbup);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
