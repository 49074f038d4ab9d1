/*
 * Binds the Q&A attendee viewer layout to typed view references. inflate creates the view from
 * zm_qa_attendee_viewer, adds it to a parent only when asked, and passes it to bind. bind looks up
 * each required child by id and builds the binding only when all fifteen are found. A missing
 * child stops the search and throws with that id's resource name, so a built binding never holds a
 * null field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSegmentTabLayout;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class QaAttendeeViewerBinding implements ViewBinding {
    /**
     * The layout's root, cast to RelativeLayout in bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAsk;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ZmLegelNoticeQuestionPanel panelLegelNotice;

    @NonNull
    public final LinearLayout panelNoItemMsg;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final ZMTextButton txtBtnAsk;

    @NonNull
    public final ZMCommonTextView txtModeration;

    @NonNull
    public final ZMCommonTextView txtNoItemMsg;

    @NonNull
    public final ZMCommonTextView txtNoMessageTitle;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final ZMViewPager viewPager;

    @NonNull
    public final ZMSegmentTabLayout zmSegmentTabLayout;

    /**
     * Bound from the id zm_sort_method, whose spelling differs from this field's name.
     */
    @NonNull
    public final Button zmSortMethod;

    /**
     * Stores the views exactly as bind found them and checks nothing itself.
     */
    private QaAttendeeViewerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAsk,
            @NonNull Button btnBack, @NonNull LinearLayout llContent,
            @NonNull ZmLegelNoticeQuestionPanel panelLegelNotice,
            @NonNull LinearLayout panelNoItemMsg, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull RelativeLayout title, @NonNull ZMTextButton txtBtnAsk,
            @NonNull ZMCommonTextView txtModeration, @NonNull ZMCommonTextView txtNoItemMsg,
            @NonNull ZMCommonTextView txtNoMessageTitle, @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull ZMViewPager viewPager, @NonNull ZMSegmentTabLayout zmSegmentTabLayout,
            @NonNull Button zmSortMethod) {
        this.rootView = rootView;
        this.btnAsk = btnAsk;
        this.btnBack = btnBack;
        this.llContent = llContent;
        this.panelLegelNotice = panelLegelNotice;
        this.panelNoItemMsg = panelNoItemMsg;
        this.panelTitleBar = panelTitleBar;
        this.title = title;
        this.txtBtnAsk = txtBtnAsk;
        this.txtModeration = txtModeration;
        this.txtNoItemMsg = txtNoItemMsg;
        this.txtNoMessageTitle = txtNoMessageTitle;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
        this.zmSegmentTabLayout = zmSegmentTabLayout;
        this.zmSortMethod = zmSortMethod;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static QaAttendeeViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaAttendeeViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params. The add happens separately, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_qa_attendee_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaAttendeeViewerBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the first child that
        // was not found.
        int id;
        // A labeled block. Each failed lookup breaks out to the exception below; only the path
        // where every lookup succeeds returns.
        missingId: {
            id = R.id.btnAsk;
            Button btnAsk = ViewBindings.findChildViewById(rootView, id);
            if (btnAsk == null) {
                break missingId;
            }
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.panelLegelNotice;
            ZmLegelNoticeQuestionPanel panelLegelNotice = ViewBindings.findChildViewById(rootView, id);
            if (panelLegelNotice == null) {
                break missingId;
            }
            id = R.id.panelNoItemMsg;
            LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (panelNoItemMsg == null) {
                break missingId;
            }
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }
            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.txtBtnAsk;
            ZMTextButton txtBtnAsk = ViewBindings.findChildViewById(rootView, id);
            if (txtBtnAsk == null) {
                break missingId;
            }
            id = R.id.txtModeration;
            ZMCommonTextView txtModeration = ViewBindings.findChildViewById(rootView, id);
            if (txtModeration == null) {
                break missingId;
            }
            id = R.id.txtNoItemMsg;
            ZMCommonTextView txtNoItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtNoItemMsg == null) {
                break missingId;
            }
            id = R.id.txtNoMessageTitle;
            ZMCommonTextView txtNoMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtNoMessageTitle == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ZMViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.zmSegmentTabLayout;
            ZMSegmentTabLayout zmSegmentTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (zmSegmentTabLayout == null) {
                break missingId;
            }
            id = R.id.zm_sort_method;
            Button zmSortMethod = ViewBindings.findChildViewById(rootView, id);
            if (zmSortMethod == null) {
                break missingId;
            }
            // The root view must be a RelativeLayout for this cast to succeed.
            return new QaAttendeeViewerBinding((RelativeLayout) rootView, btnAsk, btnBack, llContent,
                    panelLegelNotice, panelNoItemMsg, panelTitleBar, title, txtBtnAsk, txtModeration,
                    txtNoItemMsg, txtNoMessageTitle, txtTitle, viewPager, zmSegmentTabLayout,
                    zmSortMethod);
        }
        // getResourceName gives the full package:type/name form of the missing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
