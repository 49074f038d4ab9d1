/*
 * Bottom-sheet warning that shows a link's displayed text and its real target before opening it.
 * show checks its inputs and lets the base class decide whether to display the sheet. The view
 * shows both strings and wires Visit, Cancel and a do-not-remind checkbox, whose state is stored
 * per user under a key built from "FTE_SUSPICIOUS_LINK_REMIND".
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public class SuspiciousLinkDialog extends ZMBaseBottomSheetFragment {

    /**
     * Used by both show and dismiss to find this sheet in the fragment manager.
     */
    private static final String tag = "ZMSuspiciousLinkAlertDialog";

    private static final String argText = "arg_text";
    private static final String argRealLink = "arg_real_link";

    public static void show(FragmentManager fm, String text, String realLink) {
        // A null manager, empty text or empty link shows nothing.
        if (fm == null || StringUtils.isEmpty(text) || StringUtils.isEmpty(realLink)) {
            return;
        }

        Bundle bundle = BundleUtil.createBundle(argText, text, argRealLink, realLink);
        // Nothing is shown when the base class's shouldShow returns false for this tag and bundle.
        if (!ZMBaseBottomSheetFragment.shouldShow(fm, tag, bundle)) {
            return;
        }

        SuspiciousLinkDialog dialog = new SuspiciousLinkDialog();
        dialog.setArguments(bundle);
        // showNow commits the transaction immediately instead of scheduling it.
        dialog.showNow(fm, tag);
    }

    private void saveRemindSetting(boolean value) {
        // Skips saving when the fragment has no context.
        if (getContext() == null) {
            return;
        }
        String key = ZoomMessengerProvider.buildFileNameForMyJid("FTE_SUSPICIOUS_LINK_REMIND");
        PreferenceUtil.saveBooleanValue(key, value);
    }

    public static boolean dismiss(FragmentManager fm) {
        return ZMBaseBottomSheetFragment.dismiss(fm, tag);
    }

    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_suspicious_link_alert_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, the description and buttons are left unset.
        if (arguments == null) {
            return;
        }

        final String text = arguments.getString(argText);
        final String realLink = arguments.getString(argRealLink);

        // Both strings are shortened by StringUtils.truncate with a limit of 40 before being
        // placed in the description.
        final String textShort = StringUtils.truncate(text, 40);
        final String realLinkShort = StringUtils.truncate(realLink, 40);


        TextView textDesc = view.findViewById(R.id.textDesc);
        String desc = getString(R.string.zm_suspicious_link_desc_268214, textShort, realLinkShort);
        textDesc.setText(desc);

        view.findViewById(R.id.btnVisit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes only if the link was opened; on failure it stays up.
                if (ZmIntentUtils.openUrlDefault(getContext(), realLink)) {
                    dismiss(getFragmentManager());
                }
            }
        });

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(getFragmentManager());
            }
        });

        String remindKey = ZoomMessengerProvider.buildFileNameForMyJid("FTE_SUSPICIOUS_LINK_REMIND");
        final ZMCheckedTextView checkNotRemind = view.findViewById(R.id.chkNotRemind);
        // Starts unchecked when no value has been stored for this user.
        checkNotRemind.setChecked(PreferenceUtil.readBooleanValue(remindKey, false));
        checkNotRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the negation of the current state before flipping it, so the stored value
                // matches the new checked state; an unchecked box saves true and then shows
                // checked.
                saveRemindSetting(!checkNotRemind.isChecked());
                checkNotRemind.setChecked(!checkNotRemind.isChecked());
            }
        });
    }
}
