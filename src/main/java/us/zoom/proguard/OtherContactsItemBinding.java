/*
 * Inflates the other-contacts address-book row and binds its LinearLayout root, icon, note bubble
 * and title. Binding checks the three children in a fixed order and throws a NullPointerException
 * naming the first one whose id is not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class OtherContactsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView noteBubble;
    @NonNull
    public final TextView title;

    private OtherContactsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
        @NonNull TextView noteBubble, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.noteBubble = noteBubble;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherContactsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated detached and then added by hand, so bind sees the row root itself;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zm_addrbook_item_other_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherContactsItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookup order is icon, txtNoteBubble, txtTitle. For example, with the icon present
            // and txtNoteBubble absent, id holds R.id.txtNoteBubble at the break and the message
            // names that resource.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.txtNoteBubble;
            TextView noteBubble = ViewBindings.findChildViewById(rootView, id);
            if (noteBubble == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException after
            // all three lookups succeed.
            return new OtherContactsItemBinding((LinearLayout) rootView, icon, noteBubble, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
