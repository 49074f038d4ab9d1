/*
 * Builds a dialog whose view is a bare FrameLayout with a fixed id. On first creation only, it
 * adds an InternationalLoginFragment into that container and passes on this fragment's own
 * arguments.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

/**
 * The sign-in view as a dialog; its arguments (the login type) are handed to the login view.
 */
public class LoginDialogFragment extends ZMDialogFragment {
    private static final String ARG_TYPE = "type";

    public static LoginDialogFragment newInstance(int type) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The fixed id lets the child transaction target this container. It also lets the child
        // fragment manager find the container again after re-creation.
        content.setId(R.id.fragmentContent);
        return content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore, the child fragment manager re-adds the login view by itself. Adding it
        // again here would stack a second one.
        if (savedInstanceState == null) {
            InternationalLoginFragment login = new InternationalLoginFragment();
            login.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().add(view.getId(), login).commit();
        }
    }
}
