/*
 * Creates a bottom sheet whose edit-mode flag travels in its arguments and fills its domain list
 * with at most the active workspace. It then reacts to the list: a domain row switches the login
 * app to that workspace, and the add row opens SSO login, each of them closing the sheet
 * afterwards.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the SSO workspace picker: the workspace in use, and a row to add another domain.
 */
public class SsoDomainFragmentLauncher {
    private static final String KEY_EDIT_MODE = "editMode";

    public static void launch(FragmentManager fragmentManager, boolean editMode) {
        DomainsSheet sheet = new DomainsSheet();
        Bundle args = new Bundle();
        // Because the flag is kept in the arguments, it survives the sheet being recreated by the
        // fragment manager.
        args.putBoolean(KEY_EDIT_MODE, editMode);
        sheet.setArguments(args);
        sheet.show(fragmentManager, DomainsSheet.class.getName());
    }

    /** Picking a workspace switches to it; the add row asks for a new domain. */
    public static class DomainsSheet extends BottomSheetDialogFragment implements DomainListAdapter.OnDomainActionListener {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            DomainsBottomSheetBinding binding = DomainsBottomSheetBinding.inflate(inflater, container, false);
            binding.btnClose.setOnClickListener(v -> dismiss());
            DomainListAdapter adapter = new DomainListAdapter();
            // requireArguments throws if the sheet was shown without launch setting its arguments.
            adapter.setEditMode(requireArguments().getBoolean(KEY_EDIT_MODE));
            List<PTAppProtos.ZoomWorkSpace> workspaces = new ArrayList<>();
            PTAppProtos.ZoomWorkSpace active = ZmPTApp.getInstance().getLoginApp().getActiveZoomWorkspace();
            // With no active workspace the adapter gets an empty list.
            if (active != null) {
                workspaces.add(active);
            }
            adapter.setWorkspaces(workspaces);
            adapter.setListener(this);
            binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.listView.setAdapter(adapter);
            return binding.getRoot();
        }

        @Override
        public void onAddClicked() {
            // The login screen is shown on the parent fragment manager before this sheet dismisses
            // itself.
            SsoLoginFragment.show(getParentFragmentManager(), true);
            dismiss();
        }

        @Override
        public void onDomainClicked(String url) {
            // The url of the tapped row goes to the login app, and then the sheet closes.
            ZmPTApp.getInstance().getLoginApp().switchZoomWorkspace(url);
            dismiss();
        }

        @Override
        public void onDomainDeleted(String url, boolean active) {
        }
    }
}
