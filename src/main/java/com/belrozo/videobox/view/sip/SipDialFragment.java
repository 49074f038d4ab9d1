/*
 * Inflates the tab layout and gives its pager an adapter of page fragments. The fragment keeps
 * neither state nor the binding after returning the root view.
 */
package com.belrozo.videobox.view.sip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.proguard.PhonePbxPagerAdapter;
import us.zoom.proguard.PhonePbxTabBinding;

/** The phone tab's pages (dial pad, recent calls, voicemail) in its pager. */
public class SipDialFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PhonePbxTabBinding binding = PhonePbxTabBinding.inflate(inflater, container, false);
        // Uses the child fragment manager, so the page fragments are nested in this fragment and
        // go away with it.
        binding.pbxViewPager.setAdapter(new PhonePbxPagerAdapter(getChildFragmentManager()));
        return binding.getRoot();
    }
}
