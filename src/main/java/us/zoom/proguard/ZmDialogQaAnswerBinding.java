/*
 * View binding for the Q&A answer dialog layout. inflate adds the view to the parent only when
 * asked and then calls bind. bind looks up seven required children in a fixed order and returns a
 * binding only when all of them are found; otherwise it throws naming the first one that is
 * missing.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmDialogQaAnswerBinding implements ViewBinding {
    private final RelativeLayout root;

    public final ZMTextButton btnSend;

    public final CheckBox chkPrivately;

    public final EditText edtContent;

    public final ImageView imgClose;

    public final LinearLayout optionPrivately;

    public final ZMCommonTextView txtQuestion;

    public final View viewDivider;

    /**
     * Holds the root and each required child in order; only bind calls this, after every lookup
     * has succeeded.
     */
    private ZmDialogQaAnswerBinding(RelativeLayout relativeLayout, ZMTextButton sendButton, CheckBox checkBox, EditText editText, ImageView imageView, LinearLayout linearLayout, ZMCommonTextView questionView, View dividerView) {
        this.root = relativeLayout;
        this.btnSend = sendButton;
        this.chkPrivately = checkBox;
        this.edtContent = editText;
        this.imgClose = imageView;
        this.optionPrivately = linearLayout;
        this.txtQuestion = questionView;
        this.viewDivider = dividerView;
    }

    public static ZmDialogQaAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null whenever attachToParent is true, because the view is added with
     * addView after inflating.
     */
    public static ZmDialogQaAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflatedView = inflater.inflate(R.layout.zm_dialog_qa_answer, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public static ZmDialogQaAnswerBinding bind(View view) {
        // viewId is updated before each lookup, so on failure it holds the ID that failed. For
        // example, if btnSend and chkPrivately are found but edtContent is not, the exception
        // names edtContent.
        int viewId = R.id.btnSend;
        ZMTextButton sendButton = (ZMTextButton) ViewBindings.findChildViewById(view, viewId);
        if (sendButton != null) {
            viewId = R.id.chkPrivately;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, viewId);
            if (checkBox != null) {
                viewId = R.id.edtContent;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, viewId);
                if (editText != null) {
                    viewId = R.id.imgClose;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (imageView != null) {
                        viewId = R.id.optionPrivately;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                        if (linearLayout != null) {
                            viewId = R.id.txtQuestion;
                            ZMCommonTextView questionView = (ZMCommonTextView) ViewBindings.findChildViewById(view, viewId);
                            if (questionView != null) {
                                viewId = R.id.viewDivider;
                                View dividerView = ViewBindings.findChildViewById(view, viewId);
                                if (dividerView != null) {
                                    // Casting throws ClassCastException if the root view is not a
                                    // RelativeLayout.
                                    return new ZmDialogQaAnswerBinding((RelativeLayout) view, sendButton, checkBox, editText, imageView, linearLayout, questionView, dividerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; later lookups are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
