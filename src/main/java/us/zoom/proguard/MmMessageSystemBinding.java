/*
 * Binds the zm_mm_message_system layout, a LinearLayout root holding a ZMSimpleEmojiTextView with
 * id txtMessage, to typed fields. Both inflate overloads inflate the layout and pass the result to
 * bind, which looks up the child and builds the binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class MmMessageSystemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMSimpleEmojiTextView messageText;

    private MmMessageSystemBinding(@NonNull LinearLayout linearLayout, @NonNull ZMSimpleEmojiTextView zMSimpleEmojiTextView) {
        this.rootView = linearLayout;
        this.messageText = zMSimpleEmojiTextView;
    }

    @NonNull
    public static MmMessageSystemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MmMessageSystemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching and then added by hand when attachToParent is
        // true, so in that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_message_system, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MmMessageSystemBinding bind(@NonNull View view) {
        // A missing txtMessage child throws a NullPointerException naming the resource; the root
        // is cast to LinearLayout, so any other root type fails the cast.
        ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
        if (zMSimpleEmojiTextView != null) {
            return new MmMessageSystemBinding((LinearLayout) view, zMSimpleEmojiTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtMessage)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
