/*
 * Lets the user change a group chat's description and saves it through the messenger. onCreateView
 * reads the group id first, because getGroup depends on it. It then fills the field from the group
 * and attaches a watcher that keeps the count label in step with the text. Done starts from the
 * group's existing property, changes only its description and hands it to modifyGroupProperty.
 * Every button ends in dismiss, whether or not anything was sent.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

/**
 * Edits a group chat's description (argument "groupJid"): the text shows the group's description,
 * the label counts its letters, Done sends the new description to the messenger as the group's
 * property, and back or close leave it unchanged.
 */
public class MMSessionDescriptionFragment extends ZMDialogFragment {
    @Nullable
    private SessionDescriptionBinding binding;
    @Nullable
    private String groupJid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // This must run before getGroup below, which returns null while groupJid is null.
        groupJid = args == null ? null : args.getString("groupJid");
        binding = SessionDescriptionBinding.inflate(inflater, container, false);
        ZoomGroup group = getGroup();
        // The field is filled only on a fresh start, so a recreated screen does not overwrite the
        // field with the stored description.
        if (group != null && savedInstanceState == null) {
            binding.edtDesc.setText(group.getGroupDesc());
        }
        // This runs once before the watcher exists, so the label matches the starting text. For
        // example, a stored description "Team" shows 4. From then on afterTextChanged keeps the
        // label current.
        updateLetterNumber();
        binding.edtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLetterNumber();
            }
        });
        binding.btnBack.setOnClickListener(v -> dismiss());
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnDone.setOnClickListener(v -> onClickDone());
        return binding.getRoot();
    }

    private void updateLetterNumber() {
        if (binding != null) {
            CharSequence text = binding.edtDesc.getText();
            // The count is the raw character count, spaces included, so "ab c" shows 4. A null
            // text shows 0.
            binding.letterNumber.setText(String.valueOf(text == null ? 0 : text.length()));
        }
    }

    @Nullable
    private ZoomGroup getGroup() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // The result is null when the messenger is unavailable or no group id was passed.
        return messenger == null || groupJid == null ? null : messenger.getGroupById(groupJid);
    }

    private void onClickDone() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomGroup group = getGroup();
        // toBuilder copies the current property, so the other group settings are sent back
        // unchanged and only the description differs.
        IMProtos.zGroupProperty property = group == null ? null : group.getGroupProperty();
        // When the messenger, the group property or the binding is missing, nothing is sent, but
        // the dialog still closes below.
        if (messenger != null && property != null && binding != null) {
            CharSequence text = binding.edtDesc.getText();
            messenger.modifyGroupProperty(groupJid, property.toBuilder()
                    .setDesc(text == null ? "" : text.toString().trim()).build());
        }
        dismiss();
    }
}
