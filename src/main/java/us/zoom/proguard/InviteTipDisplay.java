/*
 * Builds a message tip from PollingMessageArgs that closes when tapped, and shows it. show stores
 * the args' extras as fragment arguments and passes the identifier as the fragment tag.
 * onCreateTip later rebuilds the args from those arguments plus the tag, fills a view binding,
 * wraps it in a ZMTip and anchors it when it can. The tag is the only source of the identifier
 * when the args are rebuilt.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

/**
 * A short message tip (title, message, optional icon) shown under its identifier, anchored to
 * the view id of its arguments when that view exists; a tap closes it.
 */
public class InviteTipDisplay extends BaseTipFragment {

    public static void show(FragmentManager fm, PollingMessageArgs args) {
        // A null manager makes the call a no-op; args is dereferenced without a check, so it must
        // be non-null.
        if (fm == null) {
            return;
        }
        InviteTipDisplay tip = new InviteTipDisplay();
        tip.setArguments(args.getExtras());
        tip.show(fm, args.getIdentifier(), args.getDuration());
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments no tip is built and null is returned.
            return null;
        }
        PollingMessageArgs args = PollingMessageArgs.fromBundle(bundle, StringUtils.safeString(getTag()));
        NormalMessageTipBinding binding = NormalMessageTipBinding.inflate(inflater);
        binding.txtButton.setVisibility(View.GONE);
        binding.txtTitle.setText(args.getTitle());
        binding.txtTitle.setVisibility(TextUtils.isEmpty(args.getTitle()) ? View.GONE : View.VISIBLE);
        // The CharSequence form is used only when the movement-method flag is set; otherwise the
        // plain message is used, and either way an empty result hides the view.
        CharSequence message = args.isMovementMethodEnabled() ? args.getMessageSequence() : args.getMessage();
        binding.txtMessage.setText(message);
        binding.txtMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // An icon id of 0 means no icon, so the image view is hidden instead.
        if (args.getIcon() != 0) {
            binding.imgIcon.setImageResource(args.getIcon());
        } else {
            binding.imgIcon.setVisibility(View.GONE);
        }
        binding.getRoot().setOnClickListener(v -> dismiss());
        ZMTip tip = new ZMTip(context);
        tip.addView(binding.getRoot());
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setShadow(4.0f, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
        Activity activity = getActivity();
        // Anchoring needs an id above 0, an attached activity and a view found under that id; if
        // any of these is missing, the tip is returned unanchored.
        if (args.getAnchor() > 0 && activity != null) {
            View anchor = activity.findViewById(args.getAnchor());
            if (anchor != null) {
                tip.setAnchor(anchor, args.getArrowDirection());
            }
        }
        return tip;
    }
}
