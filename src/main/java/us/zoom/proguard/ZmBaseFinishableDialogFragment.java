/*
 * Fills the two fields from the group named by the "groupJid" argument. On Done, it rebuilds that
 * group's current property with the edited name and description. getGroup looks the group up
 * afresh each time, so saving uses the messenger's state at that moment. Back closes without
 * saving.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.videomeetings.R;

/**
 * A group chat's information ("MMSetGroupInformationFragment", argument "groupJid"): its name and
 * description; Done sends them to the messenger as the group's property, an empty name is not
 * sent.
 */
public class ZmBaseFinishableDialogFragment extends ZMDialogFragment {
    private EditText edtGroupName;
    private EditText edtDesc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_set_group_information, container, false);
        edtGroupName = view.findViewById(R.id.edtGroupName);
        edtDesc = view.findViewById(R.id.edtDesc);
        ZoomGroup group = getGroup();
        // Runs only on first creation; after recreation the EditTexts keep the user's restored
        // text instead of being reset to the group's values.
        if (group != null && savedInstanceState == null) {
            edtGroupName.setText(group.getGroupName());
            edtDesc.setText(group.getGroupDesc());
        }
        view.findViewById(R.id.btnBack).setOnClickListener(v -> finishFragment(true));
        view.findViewById(R.id.btnDone).setOnClickListener(v -> onClickDone());
        return view;
    }

    private ZoomGroup getGroup() {
        String groupJid = getArguments() == null ? null : getArguments().getString("groupJid");
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // Null when the arguments, the key or the messenger are absent.
        return messenger == null || groupJid == null ? null : messenger.getGroupById(groupJid);
    }

    private void onClickDone() {
        String name = edtGroupName.getText().toString().trim();
        // An empty or blank name keeps the screen open and sends nothing.
        if (name.isEmpty()) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomGroup group = getGroup();
        // Built from the existing property, so fields other than name and description are carried
        // over unchanged.
        IMProtos.zGroupProperty property = group == null ? null : group.getGroupProperty();
        if (messenger != null && property != null) {
            messenger.modifyGroupProperty(group.getGroupID(), property.toBuilder().setName(name)
                    .setDesc(edtDesc.getText().toString().trim()).build());
        }
        // Also reached when the messenger or property is null, so the screen closes without having
        // sent anything.
        finishFragment(true);
    }
}
