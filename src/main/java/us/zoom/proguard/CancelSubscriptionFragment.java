/*
 * Shows a cancel-subscription screen. It fills in the plan's end date when one was passed and
 * opens the given cancel URL in a view intent when its link is tapped. The static show starts the
 * fragment inside SimpleActivity, and onCreateView reads both values back from the arguments.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.videomeetings.R;

/**
 * The cancel-subscription screen (zm_subscription_cancel) that the manage-plan screen opens: it
 * says until when the plan runs, and its cancel link opens the store's how-to-cancel page.
 */
public class CancelSubscriptionFragment extends ZMDialogFragment {
    private static final String ARG_CANCEL_URL = "cancel_url";
    private static final String ARG_EXPIRE_DATE = "expire_date";

    public static void show(Fragment host, String cancelUrl, String expireDate) {
        Bundle args = new Bundle();
        args.putString(ARG_CANCEL_URL, cancelUrl);
        args.putString(ARG_EXPIRE_DATE, expireDate);
        // The host fragment is passed so SimpleActivity can start the screen from it, with the
        // arguments that onCreateView reads.
        SimpleActivity.show(host, CancelSubscriptionFragment.class.getName(), args, 0, 3, false, 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SubscriptionCancelBinding binding = SubscriptionCancelBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        // Missing arguments are tolerated. Both values become null, the subtitle stays as laid
        // out, and the cancel link does nothing.
        String cancelUrl = args == null ? null : args.getString(ARG_CANCEL_URL);
        String expireDate = args == null ? null : args.getString(ARG_EXPIRE_DATE);
        // With an empty date, the subtitle keeps its layout text instead of a sentence with a
        // blank date.
        if (!StringUtils.isEmptyOrNull(expireDate)) {
            binding.txtSubTitle.setText(getString(R.string.zm_subscription_manage_plan_expire_287238, expireDate));
        }
        // Back closes the screen with finishFragment(true).
        binding.btnBack.setOnClickListener(v -> finishFragment(true));
        binding.txtBillingCancel.setOnClickListener(v -> {
            // The URL is checked on each tap. When it is empty the tap is ignored.
            if (!StringUtils.isEmptyOrNull(cancelUrl)) {
                ActivityStarter.startActivityIfPossible(requireActivity(), new Intent(Intent.ACTION_VIEW, Uri.parse(cancelUrl)));
            }
        });
        return binding.getRoot();
    }
}
