package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * This class is used to access layout resources defined in
 * <code>zm_bo_message_tip.xml</code> file
 */
public final class MessageTipBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root element
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Usage: 
     * {@code @+id/content}
     */
    @NonNull
    public final LinearLayout content;

    /**
     * The root element, as a scroll view
     */
    @NonNull
    public final ScrollView scrollContent;

    /**
     * Usage: 
     * {@code @+id/txtMessage}
     */
    @NonNull
    public final ZMCommonTextView txtMessage;

    private MessageTipBinding(
             @NonNull ScrollView rootView,
             @NonNull LinearLayout content,
             @NonNull ScrollView scrollContent,
             @NonNull ZMCommonTextView txtMessage
    ) {
        this.rootView = rootView;
        this.content = content;
        this.scrollContent = scrollContent;
        this.txtMessage = txtMessage;
    }

    /**
     * Inflate a new instance of layout from the given <code>layoutInflater</code>.
     */
    @NonNull
    public static MessageTipBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // With no parent, the view is inflated detached, so the layout params of the root are not
        // resolved against a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate a new instance of layout from the given <code>parent</code>.
     */
    @NonNull
    public static MessageTipBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated with attachToParent false and added by hand afterwards, so
        // parent must be non-null whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.zm_bo_message_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing view hierarchy to the
     * layout <code>R.layout.zm_bo_message_tip</code>
     */
    @NonNull
    public static MessageTipBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view id, so the exception below names the first
        // required child that was not found.
        int id;

        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);

        if (content != null) {
            // The root itself is the scroll view, so scrollContent and rootView refer to the same
            // object.
            ScrollView scrollContent = (ScrollView) rootView;

            id = R.id.txtMessage;
            ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);

            if (txtMessage != null) {

                return new MessageTipBinding(
                        (ScrollView) rootView,
                        content,
                        scrollContent,
                        txtMessage
                );
            }
        }

        // Reaching this point means content or txtMessage is absent from the hierarchy.
        String error = "Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }

    /**
     * Root element of <code>zm_bo_message_tip.xml</code> layout.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
