/*
 * Shows an alert explaining why video could not start, with title, message and buttons chosen from
 * an int of bit flags. show() wraps the flags in DialogParams and stores them in the fragment
 * arguments under "dialog_fragment_parameters". onCreateDialog reads them back from there, so a
 * recreated fragment rebuilds the same alert. dismissIfShowing finds the instance by the same tag
 * that show() uses. Several branches fill their text through showVbTipMessage, which adds a
 * learn-more link.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.feature.videoeffects.VideoEffectsMgr;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CannotStartVideoDialog extends ZMDialogFragment {
    public static final String TAG = "CannotStartVideoDialog";
    private DialogParams params;

    /**
     * Sets the TextView to the message resource with a link labelled by the device-not-supported
     * title and pointing at the learn-more URL. If the activity is not a ZMActivity, the TextView
     * is left unchanged.
     */
    private void showVbTipMessage(@NonNull TextView textView, int msgResId) {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof ZMActivity) {
            String learnMoreLink = AnalyticsHelper.getLearnMoreLink();
            ZmViewUtil.setLinkText((ZMActivity)activity, textView, msgResId, this.getString(R.string.zm_alert_force_vb_device_not_support_title_257657), learnMoreLink);
        }
    }

    /**
     * A null manager, or no fragment under the tag, makes this a no-op. The tag must stay
     * identical to the one passed to showNow in show().
     */
    public static void dismissIfShowing(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        CannotStartVideoDialog dialog = (CannotStartVideoDialog)fragmentManager.findFragmentByTag("CannotStartVideoDialog");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void show(@NonNull FragmentManager fragmentManager, int flags) {
        // Nothing is shown in picture-in-picture or while the meeting is not in front, and the
        // flags are dropped rather than queued.
        if (MeetingUiHelper.isInPipOrNotInConf()) {
            return;
        }
        DialogParams params = new DialogParams(flags);
        // ZMDialogFragment.shouldShow gets both the tag and the new params, so it decides what
        // happens when a request arrives while an instance may already exist.
        if (ZMDialogFragment.shouldShow(fragmentManager, "CannotStartVideoDialog", params)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dialog_fragment_parameters", params);
            CannotStartVideoDialog dialog = new CannotStartVideoDialog();
            dialog.setArguments(bundle);
            // showNow adds the fragment synchronously, so a dismissIfShowing call made right
            // afterwards can already find it by tag.
            dialog.showNow(fragmentManager, "CannotStartVideoDialog");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CustomAlertDialog.Builder builder;
        // A missing argument bundle, params or activity falls back to createEmptyDialog instead of
        // throwing.
        Bundle args = this.getArguments();
        if (args == null) {
            return this.createEmptyDialog();
        }
        this.params = (DialogParams)args.getParcelable("dialog_fragment_parameters");
        if (this.params == null) {
            return this.createEmptyDialog();
        }
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return this.createEmptyDialog();
        }
        // Bits are tested in ascending order and the first match wins, so only the lowest checked
        // bit matters. For example, flags 36 (32 | 4) hit the 4 branch and show the bandwidth
        // title and message.
        if ((this.params.intValue & 1) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_force_vb_device_not_support_title_257657);
        } else if ((this.params.intValue & 2) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_force_vb_device_not_support_title_257657);
        } else if ((this.params.intValue & 4) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_bandwidth_cannot_start_video_title_82445).setMessage(R.string.zm_alert_bandwidth_cannot_start_video_msg_82445);
        } else if ((this.params.intValue & 8) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_force_vb_device_not_support_title_257657);
        } else if ((this.params.intValue & 16) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_msg_video_cannot_start_video_for_host_has_stopped_it);
        } else if ((this.params.intValue & 32) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_force_vb_device_not_support_title_257657).setCustomConfig(new CustomAlertDialog.CustomConfigListener(){

                @Override
                public void customize(@NonNull TextView textView) {
                    CannotStartVideoDialog.this.showVbTipMessage(textView, R.string.zm_alert_force_vb_device_not_support_msg_257657);
                }
            });
        } else if ((this.params.intValue & 64) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_force_vb_device_not_support_title_257657);
        } else if ((this.params.intValue & 128) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_force_vb_but_setting_disabled_title_257657).setMessage(R.string.zm_alert_force_vb_but_setting_disabled_msg_257657).setCustomConfig(new CustomAlertDialog.CustomConfigListener(){

                @Override
                public void customize(@NonNull TextView textView) {
                    CannotStartVideoDialog.this.showVbTipMessage(textView, R.string.zm_alert_force_vb_but_setting_disabled_msg_257657);
                }
            }).setPositiveButton(R.string.zm_btn_cancel, null);
            // The 128 and 256 branches return here so the shared OK button below does not
            // overwrite the buttons they set themselves.
            return builder == null ? this.createEmptyDialog() : builder.create();
        } else if ((this.params.intValue & 256) > 0) {
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_force_vb_need_add_title_257657).setCustomConfig(new CustomAlertDialog.CustomConfigListener(){

                @Override
                public void customize(@NonNull TextView textView) {
                    CannotStartVideoDialog.this.showVbTipMessage(textView, R.string.zm_alert_force_vb_need_add_msg_257657);
                }
            }).setNegativeButton(R.string.zm_btn_cancel, null).setPositiveButton(R.string.zm_btn_add_33300, new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    VideoEffectsMgr.getInstance().showVideoEffects(CannotStartVideoDialog.this.getActivity());
                }
            });
            return builder == null ? this.createEmptyDialog() : builder.create();
        } else {
            // Flags with none of the tested bits, such as 0, 512 or 1024, produce an empty dialog.
            if ((this.params.intValue & 2048) <= 0) return this.createEmptyDialog();
            builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_force_vb_device_not_support_title_257657);
        }
        // Every branch that reaches this point shares one OK button with a null listener, which
        // just closes the alert.
        CustomAlertDialog.Builder okBuilder = builder.setPositiveButton(R.string.zm_btn_ok, null);
        return okBuilder == null ? this.createEmptyDialog() : okBuilder.create();
    }
}
