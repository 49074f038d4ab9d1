/*
 * Edits the chat notification keywords as one comma-separated text. onCreateView fills the field
 * from the setting manager's keywords. onClick saves the edited list only for the right button,
 * then closes the screen for any of the three buttons.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.ptapp.mm.NotificationSettingMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification keywords screen ("MMNotificationsAddKeyWordsFragment"): the keywords that the
 * engine keeps show comma-separated; Done hands the edited list back to the engine.
 */
public class BaseNotificationDialogFragment extends ZMDialogFragment implements View.OnClickListener {
    private NotificationAddKeywordsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NotificationAddKeywordsBinding.inflate(inflater, container, false);
        binding.backButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.rightButton.setOnClickListener(this);
        NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
        List<String> keywords = mgr == null ? null : mgr.getKeywordsSetting();
        // Without a manager or keywords, the field starts empty.
        if (keywords != null) {
            binding.keywordsEditText.setText(TextUtils.join(",", keywords));
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.rightButton) {
            NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
            if (mgr != null) {
                ArrayList<String> keywords = new ArrayList<>();
                // Each comma-separated part is trimmed, and empty or repeated parts are dropped in
                // first-seen order: "a, b,,a " becomes [a, b].
                for (String keyword : binding.keywordsEditText.getText().toString().split(",")) {
                    if (!keyword.trim().isEmpty() && !keywords.contains(keyword.trim())) {
                        keywords.add(keyword.trim());
                    }
                }
                mgr.applyKeywordsSetting(keywords);
            }
        }
        // Also reached for back, for close and when no manager exists, so those cases close
        // without saving.
        finishFragment(true);
    }
}
