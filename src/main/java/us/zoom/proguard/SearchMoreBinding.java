/*
 * Binds the address book "search more" row: a LinearLayout root holding one Button. inflate builds
 * the view, and bind looks up the button, throwing a NullPointerException that names its id if the
 * button is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SearchMoreBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button searchMoreButton;

    private SearchMoreBinding(@NonNull LinearLayout linearLayout, @NonNull Button button) {
        this.rootView = linearLayout;
        this.searchMoreButton = button;
    }

    @NonNull
    public static SearchMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching happens through addView after inflation, so viewGroup may be null only when
        // attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.zm_addrbook_item_search_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SearchMoreBinding bind(@NonNull View view) {
        int id = R.id.btnSearchMore;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new SearchMoreBinding((LinearLayout) view, button);
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
