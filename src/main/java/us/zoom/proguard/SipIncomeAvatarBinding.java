/*
 * Binds the zm_sip_income_avatar layout: a RelativeLayout root holding two background views and an
 * ImageView for the content. bind checks bg1, bg2 and content in that order and throws on the
 * first one that is absent, so a returned binding holds only non-null views. Callers inflate or
 * bind once, then read the fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipIncomeAvatarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bg1;

    @NonNull
    public final View bg2;

    @NonNull
    public final ImageView content;

    /**
     * Private. The parameters follow bind's order: root, bg1, bg2, content.
     */
    private SipIncomeAvatarBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull View bg2, @NonNull ImageView imageView) {
        this.rootView = relativeLayout;
        this.bg1 = view;
        this.bg2 = bg2;
        this.content = imageView;
    }

    @NonNull
    public static SipIncomeAvatarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SipIncomeAvatarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching it, so that bind() gets the inflated root and
        // not viewGroup. If attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_sip_income_avatar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SipIncomeAvatarBinding bind(@NonNull View view) {
        // id holds the ID currently being searched, so the exception can name it. For example, if
        // bg1 and bg2 exist but content doesn't, the message gives the content resource name.
        int id = R.id.bg1;
        View bg1View = ViewBindings.findChildViewById(view, id);
        View bg2View;
        ImageView imageView;
        if (bg1View == null || (bg2View = ViewBindings.findChildViewById(view, (id = R.id.bg2))) == null || (imageView = (ImageView) ViewBindings.findChildViewById(view, (id = R.id.content))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException unless the view passed to bind is itself a
        // RelativeLayout.
        return new SipIncomeAvatarBinding((RelativeLayout) view, bg1View, bg2View, imageView);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
