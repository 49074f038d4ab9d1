/*
 * Gives typed access to the views of one SMS text item layout built from a fixed layout resource.
 * The inflate methods create the tree and hand its root to bind. bind finds six children by id in
 * order and throws a NullPointerException naming the first one that is missing; otherwise it
 * builds the binding through the private constructor. The root LinearLayout is stored twice, as
 * rootView and as container.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class PbxSmsTextItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as container.
     */
    private final LinearLayout rootView;
    public final ImageView imgStatus;
    public final TextView newMessage;
    /**
     * Never looked up by id: bind assigns the root view itself, so this field can never be the
     * missing one.
     */
    public final LinearLayout container;
    public final LinearLayout panelTextMessage;
    public final ProgressBar progressBar;
    public final EmojiTextView messageText;
    public final ZMSimpleEmojiTextView screenNameText;
    public final LinearLayout titleLinearLayout;

    private PbxSmsTextItemBinding(LinearLayout rootView, ImageView imgStatus, TextView newMessage,
            LinearLayout container, LinearLayout panelTextMessage, ProgressBar progressBar,
            EmojiTextView messageText, ZMSimpleEmojiTextView screenNameText,
            LinearLayout titleLinearLayout) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.newMessage = newMessage;
        this.container = container;
        this.panelTextMessage = panelTextMessage;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.screenNameText = screenNameText;
        this.titleLinearLayout = titleLinearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PbxSmsTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null; inflation uses it only for layout
     * parameters, and addView attaches the root afterwards.
     */
    public static PbxSmsTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_pbx_sms_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PbxSmsTextItemBinding bind(View rootView) {
        // id tracks the lookup in progress so that the code after the block can name the first
        // absent view; for example, if txtMessage is missing, the message carries that resource
        // name.
        int id = R.id.imgStatus;
        missing_view: {
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missing_view;
            }
            id = R.id.newMessage;
            TextView newMessage = ViewBindings.findChildViewById(rootView, id);
            if (newMessage == null) {
                break missing_view;
            }
            // This cast runs after only the first two lookups, so a root that is not a
            // LinearLayout fails here with ClassCastException before the later ids are checked.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.panel_textMessage;
            LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (panelTextMessage == null) {
                break missing_view;
            }
            id = R.id.progressBar1;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missing_view;
            }
            id = R.id.txtMessage;
            EmojiTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missing_view;
            }
            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView screenNameText = ViewBindings.findChildViewById(rootView, id);
            if (screenNameText == null) {
                break missing_view;
            }
            id = R.id.zm_message_list_item_title_linear;
            LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLinearLayout == null) {
                break missing_view;
            }

            return new PbxSmsTextItemBinding((LinearLayout) rootView, imgStatus, newMessage, container,
                    panelTextMessage, progressBar, messageText, screenNameText, titleLinearLayout);
        }

        // Reached only through a break; getResourceName converts the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
