/*
 * Keeps the typed number in a view binding that exists only between onCreateView and
 * onDestroyView. The call listener is registered for exactly that span. Delete, setInput and
 * clearInput all go through setInput, which also moves the cursor to the end. dial trims the text
 * and hands it to CmmSIPCallManager.callPeer.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;
import com.belrozo.videobox.view.sip.SipInCallActivity;

/**
 * The dial pad (zm_sip_dialpad): the number typed, cleared or set from outside, and dialled through
 * the phone service. A new call that the phone service generates opens the call screen.
 */
public class DialKeyboardController extends Fragment {
    /**
     * Null outside the view's lifetime; setInput and dial check it, so calls made before creation
     * or after destruction do nothing.
     */
    @Nullable
    protected SipDialpadBinding binding;

    private final SIPCallEventListenerUI.SimpleSIPCallEventListener callListener =
            new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
                @Override
                public void OnNewCallGenerate(String callID, int status) {
                    // The event can arrive while the fragment is detached, when requireContext
                    // would throw.
                    if (isAdded()) {
                        SipInCallActivity.show(requireContext(), callID);
                    }
                }
            };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = SipDialpadBinding.inflate(inflater, container, false);
        binding.btnDial.setOnClickListener(v -> dial());
        binding.imgDelete.setOnClickListener(v -> {
            CharSequence text = binding.txtDialNum.getText();
            if (text.length() > 0) {
                // Drops the last character, so "1234" becomes "123", and puts the cursor at the
                // end.
                setInput(text.subSequence(0, text.length() - 1).toString());
            }
        });
        CmmSIPCallManager.getInstance().addListener(callListener);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removed before the binding is cleared, matching the add in onCreateView so the listener
        // doesn't outlive the view.
        CmmSIPCallManager.getInstance().removeListener(callListener);
        binding = null;
        super.onDestroyView();
    }

    public void setInput(String text) {
        if (binding != null) {
            binding.txtDialNum.setText(text);
            // Places the cursor after the last character.
            binding.txtDialNum.setSelection(binding.txtDialNum.length());
        }
    }

    public void clearInput() {
        setInput("");
    }

    /** Dials the number typed; an empty number is not dialled. */
    public void dial() {
        if (binding == null) {
            return;
        }
        // Trimmed, so a number made only of spaces counts as empty.
        String number = binding.txtDialNum.getText().toString().trim();
        if (StringUtils.isEmptyOrNull(number)) {
            return;
        }
        CmmSIPCallManager.getInstance().callPeer(number, null);
    }
}
