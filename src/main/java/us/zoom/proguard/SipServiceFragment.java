package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.sip.SipDialKeyboardFragment;

/** The phone tab of a SIP account without PBX: the dial pad, embedded. */
public class SipServiceFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The generated id is what the dial pad is added into; add needs a container view with an
        // id.
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the dial pad by itself. Adding it
        // again would stack a second one.
        if (getChildFragmentManager().findFragmentByTag(SipDialKeyboardFragment.class.getName()) == null) {
            SipDialKeyboardFragment keyboard = new SipDialKeyboardFragment();
            keyboard.setEmbeddedMode(true);
            // commitNow puts the dial pad in place before onViewCreated returns.
            getChildFragmentManager().beginTransaction()
                    .add(view.getId(), keyboard, SipDialKeyboardFragment.class.getName()).commitNow();
        }
    }
}
