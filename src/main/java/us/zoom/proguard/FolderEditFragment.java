/*
 * Lets the user rename an existing personal chat folder, or open a picker to change its members,
 * and closes when either change succeeds. A caller starts it through one of the static launchers,
 * which pack the folder id, name, member ids and max index into arguments. onActivityCreated reads
 * those arguments back after onCreateView has built the views and attached the text watcher. The
 * Update button sends a single-folder rename to the folder manager and keeps the returned request
 * id, and FolderUpdateListener closes the screen only when a callback with that id reports result
 * 0. The member button instead hands the folder data to a contacts picker, and the picker's result
 * flags decide in onActivityResult whether to close.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZoomPersonalFolderUI;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPersonalFolderMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.business.model.SelectRecentSessionParameter;
import us.zoom.module.api.contacts.IContactsService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class FolderEditFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Passed to the member picker and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_MEMBERS = 1001;
    /**
     * Argument keys written by both static launchers and read back in onActivityCreated.
     */
    public static final String ARG_FOLDER_ID = "folder_id";
    public static final String ARG_FOLDER_MAX_INDEX = "folder_maxIndex";
    public static final String ARG_FOLDER_MEMBERS = "folder_members";
    public static final String ARG_FOLDER_NAME = "folder_name";
    private Button btnCancel;
    private Button btnUpdate;
    private EditText edtFolderName;
    private String folderId;
    /**
     * Name the folder had when the screen opened; the text watcher compares against it to decide
     * whether Update is enabled, and showSelectMembers uses it to tell whether a rename is
     * pending.
     */
    private String folderName;
    private View editFolderMembers;
    private int maxFolderIndex;
    /**
     * Member ids from the arguments, which stay null if the caller passed none; they go to the
     * picker both as the original members and as the preselected items.
     */
    private ArrayList<String> folderMembers;
    /**
     * Id returned by updateFolder for the latest submit; FolderUpdateListener ignores callbacks
     * that carry any other id.
     */
    private String pendingRequestId;

    /**
     * Receives folder update callbacks from ZoomPersonalFolderUI while registered, which is from
     * onCreateView until onDestroyView.
     */
    class FolderUpdateListener extends ZoomPersonalFolderUI.SimpleZoomPersonalFolderUIListener {
        FolderUpdateListener() {
        }

        @Override // com.belrozo.videobox.ptapp.ZoomPersonalFolderUI.SimpleZoomPersonalFolderUIListener, com.belrozo.videobox.ptapp.ZoomPersonalFolderUI.IZoomPersonalFolderUIListener
        public void On_UpdateFolder(List<IMProtos.PersonalFolderInfo> list, String requestId, int result) {
            // Only the response to this screen's own request is handled, so updates started
            // elsewhere neither close the screen nor show an error.
            if (TextUtils.equals(requestId, FolderEditFragment.this.pendingRequestId)) {
                // A result of 0 is success and closes the screen; any other code keeps the screen
                // open and shows a generic failure toast.
                if (result == 0) {
                    FolderEditFragment.this.finishFragment(false);
                } else {
                    ZMToast.showToast(FolderEditFragment.this.getString(R.string.zm_mm_folder_unknow_failed_409627), ZMToast.LENGTH_LONG);
                }
            }
        }
    }

    /**
     * Opens the contacts picker to edit members, and carries a pending rename along when the typed
     * name differs from the original.
     */
    private void showSelectMembers() {
        String newName = this.edtFolderName.getText().toString();
        String membersHint = getString(R.string.zm_mm_folder_members_create_hint_357393);
        String addContactHint = getString(R.string.zm_mm_lbl_group_member_add_contact_hint_218927);
        SelectRecentSessionParameter selectRecentSessionParameter = new SelectRecentSessionParameter();
        selectRecentSessionParameter.isUpdateFolder = true;
        selectRecentSessionParameter.isNotReturnSelectedData = true;
        // An unchanged name is not sent. A changed name is checked first, and if the helper
        // reports it unavailable, a dialog is shown and the picker never opens.
        if (!TextUtils.equals(newName, this.folderName)) {
            if (PersonalFolderHelper.isFolderNameAvailable(newName)) {
                selectRecentSessionParameter.createFolderName = newName;
            } else {
                FragmentManager fragmentManagerByType = getFragmentManagerByType(2);
                if (fragmentManagerByType == null) {
                    return;
                }
                ConfDialogFactory.newInstance(R.string.zm_mm_folder_name_used_357393).show(fragmentManagerByType, "isLegalFolderName");
                return;
            }
        }
        selectRecentSessionParameter.folderId = this.folderId;
        selectRecentSessionParameter.orgFolderMembers = this.folderMembers;
        selectRecentSessionParameter.maxFolderIndex = this.maxFolderIndex;
        // From zero to 100 contacts may be chosen, so a folder can be emptied, and the current
        // members start out selected.
        SelectSessionBuilder selectSessionBuilder = new SelectSessionBuilder(this).setOnlySameOrg(false).setAllowMultiSelect(true).setResultLimit(REQUEST_CODE_SELECT_MEMBERS).setMaxSelectCount(100).setMinSelectCount(0).setHint(membersHint).setEditHint(addContactHint).setRecentSessionParameter(selectRecentSessionParameter).setSelectedItems(this.folderMembers).setTitleName(getString(R.string.zm_mm_edit_folder_members_357393));
        IContactsService iContactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        // If the contacts service is not available, the click does nothing.
        if (iContactsService != null) {
            iContactsService.showSelectRecentSessionAndBuddy(this, "ZMDialogFragment", selectSessionBuilder, 1, false);
        }
    }

    /**
     * Sends a rename for this folder; the outcome arrives later through FolderUpdateListener, not
     * as a return value.
     */
    private void submitFolderUpdate() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // A missing messenger, folder manager or fragment manager ends the method silently, with
        // no dialog.
        if (zoomMessenger == null) {
            return;
        }
        ZoomPersonalFolderMgr zoomPersonalFolderMgr = zoomMessenger.getZoomPersonalFolderMgr();
        if (zoomPersonalFolderMgr == null) {
            return;
        }
        FragmentManager fragmentManagerByType = getFragmentManagerByType(2);
        if (fragmentManagerByType == null) {
            return;
        }
        // Connectivity is checked before the name, so an offline user sees the network dialog even
        // when the name is also taken.
        if (!zoomMessenger.isConnectionGood()) {
            ConfDialogFactory.newInstance(R.string.zm_mm_folder_network_failed_357393).show(fragmentManagerByType, "updateFolderNetwork");
            return;
        }
        if (!PersonalFolderHelper.isFolderNameAvailable(this.edtFolderName.getText().toString())) {
            ConfDialogFactory.newInstance(R.string.zm_mm_folder_name_used_357393).show(fragmentManagerByType, "isLegalFolderName");
            return;
        }
        // The manager takes a list, but only this one folder is sent, keeping its id and the
        // current index found by the helper.
        ArrayList<IMProtos.PersonalFolderInfo> arrayList = new ArrayList<>();
        IMProtos.PersonalFolderInfo.Builder builder = IMProtos.PersonalFolderInfo.newBuilder();
        builder.setName(this.edtFolderName.getText().toString());
        builder.setFolderId(this.folderId);
        builder.setIndex(PersonalFolderHelper.findFolderIndex(StringUtils.safeString(this.folderId)));
        arrayList.add(builder.build());
        // Overwriting the id means only the latest submit's callback is acted on.
        this.pendingRequestId = zoomPersonalFolderMgr.updateFolder(arrayList);
    }

    /**
     * Shows this fragment inside a SimpleActivity for a result, using the caller's requestCode.
     */
    private static void launchFolderEditor(Fragment fragment, int requestCode, Bundle bundle) {
        SimpleActivity.show(fragment, FolderEditFragment.class.getName(), bundle, requestCode, true, 1);
    }

    /**
     * folderId is the folder id and folderName the folder name; maxIndex is the max folder index and requestCode the request
     * code.
     */
    public static void startFromFragment(Fragment fragment, String folderId, String folderName, ArrayList<String> arrayList, int maxIndex, int requestCode) {
        Bundle bundle = BundleUtil.createBundle(ARG_FOLDER_NAME, folderName, ARG_FOLDER_ID, folderId);
        bundle.putStringArrayList(ARG_FOLDER_MEMBERS, arrayList);
        bundle.putInt(ARG_FOLDER_MAX_INDEX, maxIndex);
        launchFolderEditor(fragment, requestCode, bundle);
    }

    /**
     * Packs the same arguments as startFromFragment, but launches from an activity.
     */
    public static void startFromActivity(ZMActivity zMActivity, String folderId, String folderName, ArrayList<String> arrayList, int maxIndex, int requestCode) {
        Bundle bundle = BundleUtil.createBundle(ARG_FOLDER_NAME, folderName, ARG_FOLDER_ID, folderId);
        bundle.putStringArrayList(ARG_FOLDER_MEMBERS, arrayList);
        bundle.putInt(ARG_FOLDER_MAX_INDEX, maxIndex);
        SimpleActivity.show(zMActivity, FolderEditFragment.class.getName(), bundle, requestCode, true, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to empty strings and index 0; the member list has no default
            // and stays null.
            this.folderId = arguments.getString(ARG_FOLDER_ID, "");
            this.folderName = arguments.getString(ARG_FOLDER_NAME, "");
            this.folderMembers = arguments.getStringArrayList(ARG_FOLDER_MEMBERS);
            this.maxFolderIndex = arguments.getInt(ARG_FOLDER_MAX_INDEX, 0);
        }
        // onCreateView has already added the text watcher, so this call fires it; because the text
        // equals folderName, Update starts disabled.
        this.edtFolderName.setText(this.folderName);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The dialog closes only if the picker reports that something
        // was actually changed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_MEMBERS && intent != null) {
            boolean addFolderMemberSuccess = intent.getBooleanExtra("addFolderMemberSuccess", false);
            boolean removeFolderMemberSuccess = intent.getBooleanExtra("removeFolderMemberSuccess", false);
            boolean updateFolderNameSuccess = intent.getBooleanExtra("updateFolderNameSuccess", false);
            if (addFolderMemberSuccess || removeFolderMemberSuccess || updateFolderNameSuccess) {
                finishFragment(false);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Dispatches by view id to the three controls wired in onCreateView; any other id is
        // ignored.
        int id = v.getId();
        if (id == R.id.btnCancel) {
            finishFragment(false);
        } else if (id == R.id.btnUpdate) {
            submitFolderUpdate();
        } else if (id == R.id.editFolderMembers) {
            showSelectMembers();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.zm_mm_folder_edit, viewGroup, false);
        this.btnCancel = (Button) view.findViewById(R.id.btnCancel);
        this.btnUpdate = (Button) view.findViewById(R.id.btnUpdate);
        this.edtFolderName = (EditText) view.findViewById(R.id.edtFolderName);
        this.editFolderMembers = view.findViewById(R.id.editFolderMembers);
        this.btnUpdate.setOnClickListener(this);
        this.btnCancel.setOnClickListener(this);
        this.editFolderMembers.setOnClickListener(this);
        ViewHelper.setNewlineFilter(this.edtFolderName);
        this.edtFolderName.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                // Enabled only for a non-empty name that differs from the original. With
                // folderName "Work", typing "Work2" enables it, and going back to "Work" or to
                // empty disables it.
                FolderEditFragment.this.btnUpdate.setEnabled(s.length() > 0 && !TextUtils.equals(FolderEditFragment.this.folderName, s.toString()));
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Registered here and removed in onDestroyView, so callbacks stop once the views are gone.
        ZoomPersonalFolderUI.getInstance().addListener(this.folderUiListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        ZoomPersonalFolderUI.getInstance().removeListener(this.folderUiListener);
        super.onDestroyView();
    }

    /**
     * Created with the instance, so it already exists when onCreateView registers it, and the same
     * object is removed later.
     */
    ZoomPersonalFolderUI.IZoomPersonalFolderUIListener folderUiListener = new FolderUpdateListener();
}
