/*
 * Edits a list of allowed domains. The semicolon-separated argument is split into trimmed,
 * non-empty entries shown in a list, a dialog adds new entries, and Save joins them back with
 * semicolons for the subclass. The binding is created in onCreateView and the data and listeners
 * are set in onViewCreated, so onClick depends on both having run. With the edit lock set, the add
 * row is hidden and Save is disabled; back always just closes.
 */
package com.belrozo.videobox.fragment.schedule;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.ScheduleDomainListBinding;
import us.zoom.proguard.StringUtils;

/**
 * Lists the domains whose users may join ("extra_specified_domains", semicolon separated); Save
 * hands the list to onDomainsSelected and closes. With "extra_domain_edit_lock" it cannot be saved.
 */
public abstract class ZmBaseScheduleDomainListFragment extends ZMDialogFragment implements View.OnClickListener {
    private ScheduleDomainListBinding mBinding;
    /**
     * Backs the adapter directly, so an add here shows once notifyDataSetChanged is called.
     */
    private final List<String> mDomains = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    protected abstract void onDomainsSelected(String domains);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ScheduleDomainListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String domains = args == null ? null : args.getString("extra_specified_domains");
        boolean locked = args != null && args.getBoolean("extra_domain_edit_lock");
        mDomains.clear();
        if (!StringUtils.isEmptyOrNull(domains)) {
            // For example, " a.com; ;b.com" gives ["a.com", "b.com"]; blank pieces are skipped.
            for (String d : domains.split(";")) {
                if (!d.trim().isEmpty()) {
                    mDomains.add(d.trim());
                }
            }
        }
        mAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, mDomains);
        mBinding.lvDomains.setAdapter(mAdapter);
        mBinding.btnAddNewDomain.setOnClickListener(this);
        mBinding.btnBack.setOnClickListener(this);
        mBinding.btnSave.setOnClickListener(this);
        mBinding.btnSave.setEnabled(!locked);
        mBinding.llAdd.setVisibility(locked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnAddNewDomain) {
            final EditText input = new EditText(v.getContext());
            new AlertDialog.Builder(v.getContext()).setView(input).setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String domain = input.getText().toString().trim();
                            // Blank input and exact duplicates are ignored. The comparison is
                            // case-sensitive, so "A.com" and "a.com" can both be in the list.
                            if (!domain.isEmpty() && !mDomains.contains(domain)) {
                                mDomains.add(domain);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
            // Returning keeps the screen open while the dialog is up; only back and save go on to
            // finish.
            return;
        }
        if (v == mBinding.btnSave) {
            // For example, ["a.com", "b.com"] is saved as "a.com;b.com", and an empty list gives
            // an empty string.
            onDomainsSelected(String.join(";", mDomains));
        }
        finishFragment(true);
    }
}
