/*
 * Builds a plain list of meeting authentication profiles from a parcelable argument list and
 * passes the tapped profile to the subclass. The adapter shows each profile through its toString.
 * An absent list shows an empty screen rather than failing.
 */
package com.belrozo.videobox.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;

import java.util.ArrayList;

import us.zoom.proguard.ZMDialogFragment;

/**
 * Lists the meeting authentication profiles ("extra_meeting_auth_list"); a tap hands the profile
 * to onAuthItemSelected. openDomainSettings opens the domain list of a profile.
 */
public abstract class ZmBaseScheduleChooseUserTypeFragment extends ZMDialogFragment {

    protected abstract void onAuthItemSelected(@NonNull LoginMeetingAuthItem item);

    protected abstract void openDomainSettings(@Nullable String specifiedDomains, boolean domainEditLock, @Nullable String userId);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        ArrayList<LoginMeetingAuthItem> list = args == null ? null : args.getParcelableArrayList("extra_meeting_auth_list");
        // A final local is needed for the anonymous listener, and it is the same list the adapter
        // shows, so positions line up.
        final ArrayList<LoginMeetingAuthItem> items = list == null ? new ArrayList<LoginMeetingAuthItem>() : list;
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list behind the adapter, so the tapped row and the item
                // handed over always match.
                onAuthItemSelected(items.get(position));
            }
        });
        return listView;
    }
}
