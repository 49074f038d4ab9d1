/*
 * One click handler serves the back, save and clear buttons. Clear empties the field and keeps the
 * screen open. Save with non-empty trimmed text passes the topic to the SDK helper. Back and a
 * successful save hide the keyboard and finish. Save with empty text returns early and leaves the
 * screen open.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.internal.jni.helper.ZoomMeetingSDKUIControllerHelper;

/**
 * Screen where the original host renames the meeting: starts with the current topic, Save sets
 * the trimmed text (an empty one is not saved), the clear icon empties the field.
 */
public class MeetingTopicEditor extends ZMDialogFragment implements View.OnClickListener {
    private MeetingTopicBinding binding;

    public static void show(Fragment parent) {
        if (parent != null) {
            // Opens with an empty bundle and request code 0. Nothing opens when parent is null.
            SimpleActivity.show(parent, MeetingTopicEditor.class.getName(), new Bundle(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MeetingTopicBinding.inflate(inflater, container, false);
        binding.edtMeetingTopic.setText(MeetingUtils.getMeetingTopicDisplay());
        binding.btnBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.imgClear.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgClear) {
            binding.edtMeetingTopic.setText("");
            return;
        }
        if (v == binding.btnSave) {
            // For example, "  Weekly  " is saved as "Weekly", while "   " trims to empty and
            // returns before anything is saved.
            String topic = binding.edtMeetingTopic.getText().toString().trim();
            if (StringUtils.isEmptyOrNull(topic)) {
                return;
            }
            ZoomMeetingSDKUIControllerHelper.getInstance().setMeetingTopic(topic);
        }
        // The keyboard is hidden while the view still exists, before the fragment finishes.
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        finishFragment(true);
    }
}
