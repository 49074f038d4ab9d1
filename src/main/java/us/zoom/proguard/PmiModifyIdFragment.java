/*
 * Inflates the PMI modify layout through its view binding and wires both the back and the close
 * button to finishFragment(true), so either one leaves the screen in the same way.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The screen that changes the personal meeting ID (zm_pmi_modify_id). Its dialog subclass shows it on a tablet; back and close leave it.
 */
public class PmiModifyIdFragment extends ZMDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        PmiModifyIdBinding binding = PmiModifyIdBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(v -> finishFragment(true));
        binding.btnClose.setOnClickListener(v -> finishFragment(true));
        return binding.getRoot();
    }
}
