/*
 * Wraps the inflated annotation line tip layout, a ScrollView root with four TextView children,
 * and exposes them as fields. Both inflate overloads lead into bind, which resolves every child by
 * id once and builds the binding, so callers read the fields instead of calling findViewById
 * again.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AnnoLineTipBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot, which returns it typed as ScrollView
     * rather than View.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView line12Btn;
    @NonNull
    public final TextView line2Btn;
    @NonNull
    public final TextView line4Btn;
    @NonNull
    public final TextView line8Btn;

    private AnnoLineTipBinding(@NonNull ScrollView rootView, @NonNull TextView line12Btn,
                               @NonNull TextView line2Btn, @NonNull TextView line4Btn,
                               @NonNull TextView line8Btn) {
        this.rootView = rootView;
        this.line12Btn = line12Btn;
        this.line2Btn = line2Btn;
        this.line4Btn = line4Btn;
        this.line8Btn = line8Btn;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnoLineTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnoLineTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false: with true the inflater would return the parent instead of the
        // layout root, and bind would look for the children in the wrong view. The parent still
        // supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.zm_anno_line_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnoLineTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.line12Btn;
            TextView line12Btn = ViewBindings.findChildViewById(rootView, id);
            if (line12Btn == null) {
                break missingId;
            }

            id = R.id.line2Btn;
            TextView line2Btn = ViewBindings.findChildViewById(rootView, id);
            if (line2Btn == null) {
                break missingId;
            }

            id = R.id.line4Btn;
            TextView line4Btn = ViewBindings.findChildViewById(rootView, id);
            if (line4Btn == null) {
                break missingId;
            }

            id = R.id.line8Btn;
            TextView line8Btn = ViewBindings.findChildViewById(rootView, id);
            if (line8Btn == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; any other root type throws
            // ClassCastException here.
            return new AnnoLineTipBinding((ScrollView) rootView, line12Btn, line2Btn, line4Btn,
                    line8Btn);
        }
        // Reached only through a break; id then holds the first missing child in lookup order, and
        // its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
