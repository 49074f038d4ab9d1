/*
 * Bottom sheet that shows a security code split over a two-row, four-column grid of text cells.
 * showDialog stores the code in the arguments and shows the sheet without a top bar when it is not
 * already showing. onViewCreated dismisses at once if the code is missing or empty; otherwise it
 * wires the back button to dismiss and fills the cells.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class PbxE2EEVerifySecurityCodeDialog extends ZMBaseBottomSheetFragment {

    public static final String DIALOG_TAG = "PbxE2EEVerifySecurityCodeDialog";
    private static final String ARGS_SECURITY_CODE_KEY = "ARGS_SECURITY_CODE";

    private TextView backButton;
    private List<TextView> codeViews;

    // Spreads the security code over the eight cells, five characters per cell.
    private void showSecurityCode(View view, String securityCode) {

        TextView codeR1C1 = view.findViewById(R.id.codeR1C1);
        TextView codeR1C2 = view.findViewById(R.id.codeR1C2);
        TextView codeR1C3 = view.findViewById(R.id.codeR1C3);
        TextView codeR1C4 = view.findViewById(R.id.codeR1C4);
        TextView codeR2C1 = view.findViewById(R.id.codeR2C1);
        TextView codeR2C2 = view.findViewById(R.id.codeR2C2);
        TextView codeR2C3 = view.findViewById(R.id.codeR2C3);
        TextView codeR2C4 = view.findViewById(R.id.codeR2C4);
        // Cells are listed row by row, so cell i receives the i-th five-character chunk.
        codeViews = new ArrayList<>();
        codeViews.add(codeR1C1);
        codeViews.add(codeR1C2);
        codeViews.add(codeR1C3);
        codeViews.add(codeR1C4);
        codeViews.add(codeR2C1);
        codeViews.add(codeR2C2);
        codeViews.add(codeR2C3);
        codeViews.add(codeR2C4);

        for (int i = 0; i < codeViews.size(); i++) {
            // Each cell is cleared first, so cells past the end of the code stay blank.
            codeViews.get(i).setText("");
            int pos1 = i * 5;
            // The end is clamped to the code length. With a 22-character code, cell 4 gets
            // characters 20–21, and cell 5 has pos1 = 25 and pos2 = 22, so it is skipped. A code
            // longer than 40 characters shows only its first 40.
            int pos2 = Math.min(pos1 + 5, securityCode.length());
            if (pos2 >= pos1) {
                codeViews.get(i).setText(securityCode.substring(pos1, pos2));
            }
        }
    }

    public static void showDialog(FragmentManager fragmentManager, String securityCode) {
        if (shouldShow(fragmentManager, DIALOG_TAG, null)) {
            PbxE2EEVerifySecurityCodeDialog fragment = new PbxE2EEVerifySecurityCodeDialog();
            Bundle args = new Bundle();
            args.putString(ARGS_SECURITY_CODE_KEY, securityCode);
            fragment.setArguments(args);
            fragment.setTopbar(false);
            fragment.showNow(fragmentManager, DIALOG_TAG);
        }
    }

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup parentView) {
        return inflater.inflate(R.layout.zm_pbx_e2ee_verify_sheet, parentView, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // The check runs before any view lookup, so a missing code closes the sheet without
        // touching the layout.
        if (args == null || TextUtils.isEmpty(args.getString(ARGS_SECURITY_CODE_KEY))) {
            dismiss();
            return;
        }
        backButton = view.findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reached only with a non-empty code, which showSecurityCode requires in order to compute
        // substring bounds.
        showSecurityCode(view, args.getString(ARGS_SECURITY_CODE_KEY));
    }

}
