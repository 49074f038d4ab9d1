/*
 * Shows a bottom sheet listing caller-supplied actions under an optional title, with a cancel
 * button that closes it. show builds the sheet, stores the title and list in fields, and displays
 * it under a fixed tag. dismiss and the cancel button both close it through that same tag. When
 * the view is created, the stored list feeds a PollingMoreActionAdapter laid out vertically, and
 * the list's padding and background may then be adjusted from the actions' transparency flags.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public class PollingMoreActionSheet extends BaseBottomSheetFragment {

    private static final String TAG = "PollingMoreActionSheet";

    /**
     * title and items are set only by show, before the sheet is displayed, and are read later in
     * onViewCreated.
     */
    private String title;
    private List items;
    private ZMRecyclerView actionList;

    public static <T extends MoreAction> void show(FragmentManager fragmentManager, String title, List<T> list) {
        // A new sheet is created only when ZMDialogFragment.shouldShow permits it for this tag;
        // otherwise the call does nothing.
        if (ZMDialogFragment.shouldShow(fragmentManager, "PollingMoreActionSheet", null)) {
            PollingMoreActionSheet pollingMoreActionSheet = new PollingMoreActionSheet();
            pollingMoreActionSheet.title = title;
            pollingMoreActionSheet.items = list;
            pollingMoreActionSheet.show(fragmentManager, "PollingMoreActionSheet");
        }
    }

    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZMDialogFragment.dismiss(fragmentManager, "PollingMoreActionSheet");
    }

    @Override
    protected View onGetContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.zm_polling_more_action_sheet, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The base bottom sheet's top image is hidden for this sheet.
        view.findViewById(R.id.zm_bottom_sheet_top_img).setVisibility(View.GONE);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PollingMoreActionSheet.dismiss(PollingMoreActionSheet.this.getFragmentManager());
            }
        });
        // A null or empty title leaves the layout's own title text in place.
        if (!StringUtils.isEmptyOrNull(this.title)) {
            ((TextView) view.findViewById(R.id.txtTitle)).setText(this.title);
        }
        Context context = getContext();
        // Without a context no adapter or layout manager can be built, so the list is left unset.
        if (context == null) {
            return;
        }
        // The list stays empty if the layout has no actionList view or no items were given.
        if ((this.actionList = (ZMRecyclerView) view.findViewById(R.id.actionList)) != null && this.items != null) {
            ActionSheetAdapter pollingMoreActionAdapter = new PollingMoreActionAdapter<>(context);
            this.actionList.setAdapter(pollingMoreActionAdapter);
            this.actionList.setLayoutManager(new LinearLayoutManager(context));
            pollingMoreActionAdapter.setData(this.items);
            // The list background is cleared only if every MoreAction asks for a transparent
            // background. An empty list also counts, since allTransparent starts true. Entries that are not
            // MoreAction are skipped and do not block it.
            boolean allTransparent = true;
            for (Object next : this.items) {
                if (next instanceof MoreAction) {
                    allTransparent &= ((MoreAction) next).isTransparentBackground();
                }
            }
            if (allTransparent) {
                ViewGroup zMRecyclerView = this.actionList;
                // Horizontal padding is set to zero, while the top and bottom padding take the
                // list's current top and bottom positions.
                zMRecyclerView.setPadding(0, zMRecyclerView.getTop(), 0, this.actionList.getBottom());
                this.actionList.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
