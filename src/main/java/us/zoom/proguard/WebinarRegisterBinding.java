/*
 * Binds a registration form layout to ten public view fields: back, close and continue buttons,
 * email and screen-name fields, and legal notice panels and texts. The root must be a FrameLayout.
 * Both inflate overloads inflate the layout without attaching it, add the root to the parent only
 * when requested, and hand it to bind. bind resolves each child in a fixed order and throws a
 * NullPointerException naming the first id that is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

public final class WebinarRegisterBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Root returned by getRoot; it is the same view passed to bind, cast to FrameLayout.
     */
    private final FrameLayout rootView;

    public final ImageButton btnBack;

    public final ImageButton btnClose;

    public final Button btnContinue;

    public final EditText edtEmail;

    public final EditText edtScreenName;

    public final LinearLayout panelLegelNotice;

    public final ZmLegelNoticeQuestionPanel panelLegelNoticeQuestion;

    public final LinearLayout panelRegisterInfo;

    public final ZMCommonTextView txtLegalNotice;

    public final ZMCommonTextView txtLegalNoticeTitle;

    /**
     * Only bind calls this, and only once every lookup has returned a view.
     */
    private WebinarRegisterBinding(FrameLayout rootView, ImageButton btnBack,
            ImageButton btnClose, Button btnContinue, EditText edtEmail,
            EditText edtScreenName, LinearLayout panelLegelNotice,
            ZmLegelNoticeQuestionPanel panelLegelNoticeQuestion,
            LinearLayout panelRegisterInfo, ZMCommonTextView txtLegalNotice,
            ZMCommonTextView txtLegalNoticeTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.edtEmail = edtEmail;
        this.edtScreenName = edtScreenName;
        this.panelLegelNotice = panelLegelNotice;
        this.panelLegelNoticeQuestion = panelLegelNoticeQuestion;
        this.panelRegisterInfo = panelRegisterInfo;
        this.txtLegalNotice = txtLegalNotice;
        this.txtLegalNoticeTitle = txtLegalNoticeTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }



    /**
     * Convenience form with no parent and no attachment; the caller must attach getRoot() itself.
     */
    public static WebinarRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebinarRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true; the addView below attaches
        // the root instead, so the parent must be non-null.
        View root = inflater.inflate(R.layout.zm_webinar_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebinarRegisterBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each lookup stores its id before searching, and a null result jumps past the return.
        // Example: with every view present except txtLegalNotice, id is R.id.txtLegalNotice when
        // the block exits.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtScreenName;
            EditText edtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (edtScreenName == null) {
                break missingId;
            }

            id = R.id.panelLegelNotice;
            LinearLayout panelLegelNotice = ViewBindings.findChildViewById(rootView, id);
            if (panelLegelNotice == null) {
                break missingId;
            }

            // The field name differs from the id it reads, panelLegelNoticeQuesion; the lookup
            // uses the id exactly as written.
            id = R.id.panelLegelNoticeQuesion;
            ZmLegelNoticeQuestionPanel panelLegelNoticeQuestion = ViewBindings.findChildViewById(rootView, id);
            if (panelLegelNoticeQuestion == null) {
                break missingId;
            }

            id = R.id.panelRegisterInfo;
            LinearLayout panelRegisterInfo = ViewBindings.findChildViewById(rootView, id);
            if (panelRegisterInfo == null) {
                break missingId;
            }

            id = R.id.txtLegalNotice;
            ZMCommonTextView txtLegalNotice = ViewBindings.findChildViewById(rootView, id);
            if (txtLegalNotice == null) {
                break missingId;
            }

            id = R.id.txtLegalNoticeTitle;
            ZMCommonTextView txtLegalNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLegalNoticeTitle == null) {
                break missingId;
            }

            // Built only after all ten views are non-null; a root that is not a FrameLayout throws
            // ClassCastException here.
            return new WebinarRegisterBinding((FrameLayout) rootView, btnBack, btnClose, btnContinue,
                    edtEmail, edtScreenName, panelLegelNotice, panelLegelNoticeQuestion,
                    panelRegisterInfo, txtLegalNotice, txtLegalNoticeTitle);
        }
        // Resolves the failing id to its resource name; the NullPointerException is not caught
        // here, so it reaches the caller of bind or of either inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
