/*
 * Binds the zm_message_system layout: a LinearLayout root with one emoji-capable text view, looked
 * up by id txtMessage and exposed as messageText. The inflate overloads parse the layout detached,
 * attach it on request, and delegate to bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class SystemMessageBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ZMSimpleEmojiTextView messageText;

    private SystemMessageBinding(LinearLayout rootView, ZMSimpleEmojiTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    public static SystemMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, since the root is added to it only after
     * inflation.
     */
    public static SystemMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_message_system, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static SystemMessageBinding bind(View view) {
        int id = R.id.txtMessage;
        ZMSimpleEmojiTextView messageText = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
        // A missing txtMessage child throws NullPointerException naming that id; a root that is
        // not a LinearLayout fails at the cast with ClassCastException.
        if (messageText != null) {
            return new SystemMessageBinding((LinearLayout) view, messageText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
