/*
 * Gives typed access to a rank-order list item whose ConstraintLayout root holds a divider, an
 * included dropdown and the question text. bind finds the included view and binds it with
 * PollingDropdownBinding, so the dropdown is exposed as a nested binding and not as a plain View.
 * Both inflate overloads create the item layout and go through the same bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PollingRankOrderItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final View divider;
    /**
     * Nested binding for the included dropdown. Its views are reached as popupList.btnDropdown and
     * so on, and its root is the view with id popupList.
     */
    public final PollingDropdownBinding popupList;
    public final ZMCommonTextView questionContent;

    private PollingRankOrderItemBinding(ConstraintLayout rootLayout, View divider,
                                        PollingDropdownBinding popupList,
                                        ZMCommonTextView questionContent) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.popupList = popupList;
        this.questionContent = questionContent;
    }

    public static PollingRankOrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PollingRankOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        View view = inflater.inflate(R.layout.zm_polling_list_item_rank_order, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PollingRankOrderItemBinding bind(View rootView) {
        int id = R.id.divider;
        // divider is kept as a plain View, so any view type satisfies it.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.popupList;
            View popupListView = ViewBindings.findChildViewById(rootView, id);
            if (popupListView != null) {
                // The nested bind runs before questionContent is looked up. If the included view
                // lacks one of its own four children, the NullPointerException comes from
                // PollingDropdownBinding.bind and names that inner id, not questionContent. The
                // included root must also be a ConstraintLayout.
                PollingDropdownBinding popupList = PollingDropdownBinding.bind(popupListView);
                id = R.id.questionContent;
                ZMCommonTextView questionContent = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (questionContent != null) {
                    return new PollingRankOrderItemBinding((ConstraintLayout) rootView, divider,
                            popupList, questionContent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
