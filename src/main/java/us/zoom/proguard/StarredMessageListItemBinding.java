/*
 * View binding for a starred-message list row: a LinearLayout root holding one required TextView.
 * inflate creates the row from its layout and passes it to bind. bind looks up the message
 * TextView by id and throws a NullPointerException naming the id when it is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class StarredMessageListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView messageText;

    private StarredMessageListItemBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarredMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarredMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Always inflated with attach set to false and added by hand afterward, so bind receives
        // the row itself rather than the parent. parent must be non-null whenever attachToParent
        // is true, or addView fails.
        View root = inflater.inflate(R.layout.zm_fragment_starred_message_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarredMessageListItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labelled block to the shared error path below; a found
        // view returns from inside the block.
        missingId: {
            id = R.id.zm_starred_message_list_item_message_txt;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new StarredMessageListItemBinding((LinearLayout) rootView, messageText);
        }
        // Turns the numeric id into its resource name so the exception message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
