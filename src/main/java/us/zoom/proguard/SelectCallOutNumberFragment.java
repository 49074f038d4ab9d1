/*
 * Lets the user type a number and hands it back to the caller. A text watcher keeps the save
 * button enabled only while the trimmed input is non-empty. save reads the same trimmed text, puts
 * it into an Intent result and finishes the fragment. On tablets it also posts the number through
 * onFragmentResult, together with a copy of the original arguments.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * The number to call out to (select_call_out_number): typed, then handed back to the caller as the
 * result; saving is enabled only while a number is typed.
 */
public class SelectCallOutNumberFragment extends ZMDialogFragment {
    public static final String RESULT_CALL_OUT_NUMBER = "call_out_number";

    @Nullable
    private SelectCallOutNumberBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = SelectCallOutNumberBinding.inflate(inflater, container, false);
        // Starts disabled because the field is empty when the view is created.
        binding.saveButton.setEnabled(false);
        binding.numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces alone keep the button off, because "  " trims to "".
                binding.saveButton.setEnabled(s.toString().trim().length() > 0);
            }
        });
        binding.saveButton.setOnClickListener(v -> save());
        binding.closeButton.setOnClickListener(v -> finishFragment(true));
        binding.backButton.setOnClickListener(v -> finishFragment(true));
        return binding.getRoot();
    }

    private void save() {
        // Checks again for a missing binding and a blank number, so a call made while the view is
        // gone or the input is blank returns before anything is sent.
        String number = binding == null ? "" : binding.numberInput.getText().toString().trim();
        if (number.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_CALL_OUT_NUMBER, number);
        // The arguments are read before finishing so that they can be copied into the tablet
        // result.
        Bundle args = getArguments();
        finishFragment(-1, data);
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            // Works on a copy, so adding the number leaves this fragment's own arguments
            // unchanged; with no arguments the result holds only the number.
            Bundle bundle = args == null ? new Bundle() : new Bundle(args);
            bundle.putString(RESULT_CALL_OUT_NUMBER, number);
            onFragmentResult(bundle);
        }
    }
}
