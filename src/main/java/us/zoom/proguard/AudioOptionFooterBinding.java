/*
 * Wraps the inflated audio option footer layout and keeps direct references to five of its child
 * views: a toll-free checkbox, the row that holds it, two country text views and a divider. There
 * are two ways to get an instance. One is to inflate the layout through either inflate overload.
 * The other is to hand an already inflated root to bind. Both paths end in bind, which looks up
 * every child by id before the private constructor runs. A missing child stops creation with an
 * exception, so every instance that exists has all five fields set.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class AudioOptionFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCheckedTextView chkIncludeTollFree;

    @NonNull
    public final LinearLayout optionIncludeTollFree;

    @NonNull
    public final ZMCommonTextView txtEditCountry;

    @NonNull
    public final ZMCommonTextView txtEditCountryDesc;

    @NonNull
    public final View viewFooterDivider;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument is
     * null here.
     */
    private AudioOptionFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ZMCheckedTextView chkIncludeTollFree,
            @NonNull LinearLayout optionIncludeTollFree,
            @NonNull ZMCommonTextView txtEditCountry,
            @NonNull ZMCommonTextView txtEditCountryDesc,
            @NonNull View viewFooterDivider) {
        this.rootView = rootView;
        this.chkIncludeTollFree = chkIncludeTollFree;
        this.optionIncludeTollFree = optionIncludeTollFree;
        this.txtEditCountry = txtEditCountry;
        this.txtEditCountryDesc = txtEditCountryDesc;
        this.viewFooterDivider = viewFooterDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioOptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root therefore gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioOptionFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can create layout params for the root.
        // Attaching is always left false here and done by addView below when requested.
        View root = inflater.inflate(R.layout.zm_item_audio_option_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioOptionFooterBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each step sets id before its lookup. After a break out of this block, id therefore holds
        // the view id that was not found.
        missingId: {
            id = R.id.chkIncludeTollFree;
            ZMCheckedTextView chkIncludeTollFree = ViewBindings.findChildViewById(rootView, id);
            if (chkIncludeTollFree == null) {
                break missingId;
            }

            id = R.id.optionIncludeTollFree;
            LinearLayout optionIncludeTollFree = ViewBindings.findChildViewById(rootView, id);
            if (optionIncludeTollFree == null) {
                break missingId;
            }

            id = R.id.txtEditCountry;
            ZMCommonTextView txtEditCountry = ViewBindings.findChildViewById(rootView, id);
            if (txtEditCountry == null) {
                break missingId;
            }

            id = R.id.txtEditCountryDesc;
            ZMCommonTextView txtEditCountryDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtEditCountryDesc == null) {
                break missingId;
            }

            id = R.id.viewFooterDivider;
            View viewFooterDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewFooterDivider == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new AudioOptionFooterBinding((LinearLayout) rootView, chkIncludeTollFree,
                    optionIncludeTollFree, txtEditCountry, txtEditCountryDesc, viewFooterDivider);
        }
        // getResourceName turns the integer id into its package:type/name form, so the message
        // names the missing view instead of giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
