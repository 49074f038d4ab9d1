package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.proguard.BaseFragment;
import us.zoom.proguard.IMDirectoryAdapter;

/** The address book: the messenger's contacts by group (IMDirectoryAdapter), in a list. */
public class IMAddrBookListFragment extends BaseFragment {
    private IMDirectoryAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new IMDirectoryAdapter(false, inflater.getContext());
        adapter.setRecyclerView(list);
        list.setAdapter(adapter);
        adapter.refreshItems(true, true);
        return list;
    }

    /** Rebuilds the groups, e.g. the phone contacts once the phone number is registered. */
    public void refresh() {
        if (adapter != null) {
            adapter.refreshItems(true, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.release();
    }
}
