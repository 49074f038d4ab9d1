/*
 * Hosts an embedded dial keyboard fragment inside a FrameLayout built in code. onCreateView gives
 * the frame a view id that is carried across recreation through the saved state. onViewCreated
 * adds the keyboard to that frame only once, found again by its class-name tag. The id must stay
 * stable because the child fragment manager restores the keyboard into the container with the same
 * id.
 */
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
    private static final String KEY_CONTAINER_ID = "sip_service_container_id";

    private int mContainerId = View.NO_ID;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The field is checked first, so a view rebuilt while this fragment instance still exists
        // keeps the id it had before.
        if (mContainerId == View.NO_ID && savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            // generateViewId returns an id that does not clash with the ids generated for layouts.
            mContainerId = View.generateViewId();
        }
        root.setId(mContainerId);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation, the child manager has already restored the keyboard, so adding it
        // again would stack a second one; commitNow makes the add happen before this method
        // returns.
        if (getChildFragmentManager().findFragmentByTag(SipDialKeyboardFragment.class.getName()) == null) {
            SipDialKeyboardFragment keyboard = new SipDialKeyboardFragment();
            keyboard.setEmbeddedMode(true);
            getChildFragmentManager().beginTransaction()
                    .add(view.getId(), keyboard, SipDialKeyboardFragment.class.getName()).commitNow();
        }
    }
}
