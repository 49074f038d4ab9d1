/*
 * Binds the zm_dialog_list_item layout to its check mark, icon and label views. inflate always
 * inflates without attaching and then calls bind. bind resolves check, imgIcon and txtLabel in
 * that order and throws a NullPointerException naming the first missing ID.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class DialogListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCheckedTextView check;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView txtLabel;

    private DialogListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ZMCheckedTextView check, @NonNull ImageView imgIcon, @NonNull TextView txtLabel) {
        this.rootView = rootView;
        this.check = check;
        this.imgIcon = imgIcon;
        this.txtLabel = txtLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent by hand only when attachToParent is true, so that case needs a
     * non-null parent; the one-argument overload passes none.
     */
    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_dialog_list_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * id tracks the current lookup so the labeled break reports the view that failed. The root
     * must be a LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static DialogListItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.check;
            ZMCheckedTextView check = ViewBindings.findChildViewById(view, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(view, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.txtLabel;
            TextView txtLabel = ViewBindings.findChildViewById(view, id);
            if (txtLabel == null) {
                break missingId;
            }

            return new DialogListItemBinding((LinearLayout) view, check, imgIcon, txtLabel);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
