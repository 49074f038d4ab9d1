/*
 * Collects a folder name, checks that it is free, then opens a session picker set up to create a
 * folder with that name, and closes itself when the picker reports success. start packs the folder
 * index and an optional session id into the arguments and opens this fragment inside
 * SimpleActivity; onActivityCreated reads them back. Next stays disabled while the trimmed name is
 * empty, and pressing it runs createFolder. onActivityResult only reacts to request code 1001 with
 * an OK result and a non-null intent.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;

import java.util.ArrayList;
import java.util.Collections;

import us.zoom.business.model.SelectRecentSessionParameter;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.contacts.IContactsService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CreateFolderFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Only results carrying this request code are handled in onActivityResult; the same value is
     * also passed to setResultLimit.
     */
    private static final int REQUEST_CODE_SELECT_SESSION = 1001;
    /**
     * Argument keys written by both start overloads and read back in onActivityCreated.
     */
    public static final String KEY_MAX_INDEX = "max_index";
    public static final String KEY_SESSION_ID = "session_id";

    @Nullable
    private Button btnCancel;
    @Nullable
    private Button btnNext;
    @Nullable
    private EditText folderNameEdit;

    /**
     * Stays 0 when the fragment has no arguments; createFolder forwards it to the picker as
     * maxFolderIndex.
     */
    private int maxIndex = 0;
    /**
     * Null without arguments, empty when start got no id; a non-empty value preselects that
     * session in the picker and stops the folder id and name from being passed back.
     */
    @Nullable
    private String sessionId;

    private void createFolder() {
        // Without a fragment manager the method returns before even checking the name, so Next
        // does nothing.
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }

        String folderName = folderNameEdit.getText().toString();
        // A name that is already used shows a message dialog and leaves the screen open so the
        // user can edit it.
        boolean result = PersonalFolderHelper.isFolderNameAvailable(folderName);
        if (!result) {
            ConfDialogFactory.newInstance(R.string.zm_mm_folder_name_used_357393).show(fm, "isLegalFolderName");
            return;
        }

        String hint = getString(R.string.zm_mm_folder_members_create_hint_357393);
        String editHint = getString(R.string.zm_mm_lbl_group_member_add_contact_hint_218927);
        SelectRecentSessionParameter parameter = new SelectRecentSessionParameter();
        parameter.isCreateFolder = true;
        parameter.isNotReturnSelectedData = true;
        parameter.createFolderName = folderName;
        parameter.maxFolderIndex = maxIndex;
        // With no session id the picker is told to jump to folder members; with one, that session
        // is preselected below instead.
        parameter.jump2FolderMember = StringUtils.isEmpty(sessionId);
        SelectSessionBuilder builder = new SelectSessionBuilder(this)
                .setContainMyNotes(false)
                .setOnlySameOrg(false)
                .setContainBlock(false)
                .setExternalUserCanBeAdded(true)
                .setResultLimit(REQUEST_CODE_SELECT_SESSION)
                .setMaxSelectCount(100)
                .setMinSelectCount(0)
                .setHint(hint)
                .setEditHint(editHint)
                .setRecentSessionParameter(parameter)
                .setTitleName(getString(R.string.zm_mm_title_move_to_folder_357393));
        if (!StringUtils.isEmpty(sessionId)) {
            builder.setSelectedItems(new ArrayList<>(Collections.singletonList(sessionId)));
        }
        // If the contacts service cannot be found, no picker opens and the screen stays as it is.
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            contactsService.showSelectRecentSessionAndBuddy(this, "ZMDialogFragment", builder, 1, false);
        }
    }

    private static void startSimpleActivity(Fragment fragment, int requestCode, Bundle args) {
        SimpleActivity.show(fragment, CreateFolderFragment.class.getName(), args, requestCode, true, 1);
    }

    public static void start(Fragment fragment, int maxIndex, @Nullable String sessionId, int requestCode) {
        // An empty or null session id is not stored, so onActivityCreated later reads the default
        // empty string.
        Bundle bundle = BundleHelper.createIntBundle(KEY_MAX_INDEX, maxIndex);
        if (!StringUtils.isEmpty(sessionId)) {
            bundle.putString(KEY_SESSION_ID, sessionId);
        }
        startSimpleActivity(fragment, requestCode, bundle);
    }

    public static void start(@Nullable ZMActivity context, int maxIndex, @Nullable String sessionId, int requestCode) {
        Bundle bundle = BundleHelper.createIntBundle(KEY_MAX_INDEX, maxIndex);
        if (!StringUtils.isEmpty(sessionId)) {
            bundle.putString(KEY_SESSION_ID, sessionId);
        }
        SimpleActivity.show(context, CreateFolderFragment.class.getName(), bundle, requestCode, true, 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            maxIndex = bundle.getInt(KEY_MAX_INDEX, 0);
            // getString with a default turns an absent session id into an empty string rather than
            // null.
            sessionId = bundle.getString(KEY_SESSION_ID, "");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing intent
        // leaves this screen open.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_SELECT_SESSION || data == null) {
            return;
        }
        // A false or absent makeFolderSuccess flag keeps this screen open.
        boolean result = data.getBooleanExtra("makeFolderSuccess", false);
        if (result) {
            // The new folder's id and name are passed back only on phones and only when no session
            // id was given; in every success case the screen then closes.
            if (DeviceUtils.isPhoneDevice(ZmBaseApplication.getAppContext())) {
                if (StringUtils.isEmpty(sessionId)) {
                    Bundle rs = new Bundle();
                    rs.putString("folderId", data.getStringExtra("folderId"));
                    rs.putString("folderName", data.getStringExtra("folderName"));
                    this.onFragmentResult(rs);
                }
            }
            finishFragment(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            finishFragment(true);
        } else if (id == R.id.btnNext) {
            createFolder();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_folder_create, container, false);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnNext = view.findViewById(R.id.btnNext);
        folderNameEdit = view.findViewById(R.id.edtFolderName);
        btnNext.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ViewHelper.setNewlineFilter(folderNameEdit);
        folderNameEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Whitespace alone does not count: "  " trims to an empty string and disables Next,
            // while " a " enables it.
            public void afterTextChanged(Editable s) {
                String newName = s.toString().trim();
                if (newName.length() > 0) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
        return view;
    }
}
