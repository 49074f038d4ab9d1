/*
 * Builds a plain one-line-per-call list from the call manager's history, once, each time the view
 * is created. Later history changes are not shown until the view is created again. Each row is the
 * call's display name, or the displayed number when the name is empty.
 */
package com.belrozo.videobox.view.sip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.sip.server.CmmSIPCallHistoryItemBean;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.PhonePBXHistoryBinding;
import us.zoom.proguard.StringUtils;

/** The phone tab's recent calls: the phone service's call history, or its empty panel. */
public class PhonePbxRecentCallsFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PhonePBXHistoryBinding binding = PhonePBXHistoryBinding.inflate(inflater, container, false);
        List<String> rows = new ArrayList<>();
        // A null history is treated the same as an empty one: no rows, and the empty panel is
        // shown.
        List<CmmSIPCallHistoryItemBean> history = CmmSIPCallManager.getInstance().getCallHistory();
        if (history != null) {
            for (CmmSIPCallHistoryItemBean item : history) {
                // For example, a call with the name "Front desk" shows that name. A call with an
                // empty name shows its formatted number instead.
                rows.add(StringUtils.isEmptyOrNull(item.getDisplayName()) ? item.getDisplayPhoneNumber() : item.getDisplayName());
            }
        }
        binding.allCallsListView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        // The empty panel and the list come from one rows list, so they can never disagree about
        // whether calls exist.
        binding.emptyPanel.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
