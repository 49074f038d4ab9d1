/*
 * View binding for the matching-question row of a poll. The root must be a ConstraintLayout with a
 * divider, a popupList child and a questionContent text view. The popupList child gets its own
 * nested PollingDropdownBinding, and a missing child is reported by its resource name.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingListItemMatchingBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final View divider;

    public final PollingDropdownBinding popupList;

    public final ZMCommonTextView questionContent;

    private ZmPollingListItemMatchingBinding(ConstraintLayout rootView, View divider, PollingDropdownBinding popupList, ZMCommonTextView questionContent) {
        this.root = rootView;
        this.divider = divider;
        this.popupList = popupList;
        this.questionContent = questionContent;
    }

    public static ZmPollingListItemMatchingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null whenever attachToParent is true, since the view is added after
     * inflating.
     */
    public static ZmPollingListItemMatchingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflatedView = inflater.inflate(R.layout.zm_polling_list_item_matching, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public static ZmPollingListItemMatchingBinding bind(View view) {
        View popupListView;
        int viewId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, viewId);
        // The check short-circuits, and viewId is reassigned inside it. A missing divider is
        // reported as divider, and a missing popup list is reported as popupList.
        if (!(divider == null || (popupListView = ViewBindings.findChildViewById(view, (viewId = R.id.popupList))) == null)) {
            // The popup list view is wrapped in its own binding, and the field holds that binding
            // instead of the raw view.
            PollingDropdownBinding popupList = PollingDropdownBinding.bind(popupListView);
            viewId = R.id.questionContent;
            ZMCommonTextView questionContent = (ZMCommonTextView) ViewBindings.findChildViewById(view, viewId);
            if (questionContent != null) {
                return new ZmPollingListItemMatchingBinding((ConstraintLayout) view, divider, popupList, questionContent);
            }
        }
        // viewId holds the last ID looked up, so the message names the child whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
