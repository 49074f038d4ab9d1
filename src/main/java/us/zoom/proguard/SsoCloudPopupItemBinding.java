/*
 * Binds the zm_popup_item_sso_cloud layout to a holder exposing its LinearLayout root and a single
 * text view. inflate builds the view tree, optionally adds it to a parent, and hands the root to
 * bind, which looks up the required text child by id and throws a NullPointerException naming that
 * id when it is absent.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class SsoCloudPopupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView popupItemText;

    private SsoCloudPopupItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull ZMCommonTextView popupItemText) {
        this.rootView = rootView;
        this.popupItemText = popupItemText;
    }

    @NonNull
    public static SsoCloudPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SsoCloudPopupItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the item's own root is returned rather than the
        // parent; attaching is done by hand afterward.
        View root = inflater.inflate(R.layout.zm_popup_item_sso_cloud, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SsoCloudPopupItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.zm_popup_item_text;
            ZMCommonTextView popupItemText = ViewBindings.findChildViewById(rootView, id);
            if (popupItemText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a different root type throws
            // ClassCastException.
            return new SsoCloudPopupItemBinding((LinearLayout) rootView, popupItemText);
        }
        // id still holds the id of the missing child, so the message names that view by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
