/*
 * Binds the zm_directory_cate_item layout to a holder exposing its LinearLayout root and one emoji
 * text view. inflate builds the view tree, optionally adds it to a parent, then passes the root to
 * bind, which looks up the required child by id and throws a NullPointerException naming the id if
 * it is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class DirectoryCateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMSimpleEmojiTextView cateName;

    private DirectoryCateItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull ZMSimpleEmojiTextView cateName) {
        this.rootView = rootView;
        this.cateName = cateName;
    }

    @NonNull
    public static DirectoryCateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectoryCateItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the layout's own root comes back rather than the
        // parent; attaching happens by hand just after.
        View root = inflater.inflate(R.layout.zm_directory_cate_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectoryCateItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.txtCateName;
            ZMSimpleEmojiTextView cateName = ViewBindings.findChildViewById(rootView, id);
            if (cateName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DirectoryCateItemBinding((LinearLayout) rootView, cateName);
        }
        // id still holds the id of the child that was not found, so the message reports that
        // view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
