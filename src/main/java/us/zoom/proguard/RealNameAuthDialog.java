/*
 * Shows a dialog asking the user to complete real-name authentication, with a message whose links
 * point at a bind-phone URL and, when not web signed in, also a sign-up URL, both taken from the
 * default conference instance. Tapping a link opens it through LinkOpener; with accessibility
 * active the whole message is tappable too. OK leaves the meeting before canceling the dialog,
 * Back is consumed and outside touches are ignored.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class RealNameAuthDialog extends ZMDialogFragment {

    private View buildContentView() {
        // Inflated through a themed wrapper with no parent; the result becomes the alert's body
        // via setViewWithoutGap.
        View view = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material), R.layout.zm_real_name_layout, null);

        TextView txtMsg = (TextView) view.findViewById(R.id.txtMsgContent);
        // LinkMovementMethod lets the clickable spans built by HtmlLinkHelper receive taps.
        txtMsg.setMovementMethod(LinkMovementMethod.getInstance());

        boolean isWebSignedOn = PTAppDelegation.getInstance().isWebSignedOn();

        final String bindPhoneUrl = ConfInstMgr.getInstance().getDefaultConfInst().getBindPhoneUrlForRealNameAuth();
        final String signUpUrl = ConfInstMgr.getInstance().getDefaultConfInst().getSignUpUrlForRealNameAuth();

        String messageOrigin;
        // Signed-in users get a message with only the bind-phone URL; others get one formatted
        // with both the bind-phone and sign-up URLs.
        if (isWebSignedOn) {
            messageOrigin = getString(R.string.zm_msg_real_name_confirm_signin_88890, bindPhoneUrl);
        } else {
            messageOrigin = getString(R.string.zm_msg_real_name_confirm_none_signin_88890, bindPhoneUrl, signUpUrl);
        }

        // Links are drawn in the action color, and each tap passes the link's url and text to
        // LinkOpener.
        CharSequence formatedText = HtmlLinkHelper.toLinkedText(getContext(), messageOrigin, new HtmlLinkHelper.LinkClickListener() {
            @Override
            public void onLinkClick(View v, String url, String linkText) {
                LinkOpener.open(RealNameAuthDialog.this, url, linkText);
            }
        }, R.color.zm_v2_txt_action);

        txtMsg.setText(formatedText);

        // With accessibility on, a tap anywhere on the text is handled too: signed-in users go
        // straight to the bind-phone URL, others get the two-button chooser.
        if (AccessibilityUtils.isAccessibilityActive(getContext())) {
            txtMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isWebSignedOn) {
                        LinkOpener.open(RealNameAuthDialog.this, bindPhoneUrl,
                                getString(R.string.zm_context_menu_match_phone_130965));
                    } else {
                        showActionDialog(bindPhoneUrl, signUpUrl);
                    }
                }
            });
        }

        return view;
    }

    private void leaveConference() {
        FragmentActivity activity = getActivity();
        // Leaves only when the activity implements ClosableMeetingActivity, after sending the leave
        // reason.
        if (activity instanceof ClosableMeetingActivity) {
            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
            ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
        }
    }

    public static void show(ZMActivity activity) {
        new RealNameAuthDialog().show(activity.getSupportFragmentManager(), RealNameAuthDialog.class.getName());
    }

    /**
     * Two-button chooser: positive opens the bind-phone URL, negative the sign-up URL, each
     * labeled with its button text. Returns early without an activity.
     */
    private void showActionDialog(final String bindPhoneUrl, final String signUpUrl) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Dialog dlg = new CustomAlertDialog.Builder(activity)
                .setMessageRes(R.string.zm_context_menu_title_130965)
                .setCancelable(true)
                .setWindowFlag(true)
                .setPositiveButtonRes(R.string.zm_context_menu_match_phone_130965, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LinkOpener.open(RealNameAuthDialog.this, bindPhoneUrl, getString(R.string.zm_context_menu_match_phone_130965));
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_signup, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LinkOpener.open(RealNameAuthDialog.this, signUpUrl, getString(R.string.zm_btn_signup));
                    }
                })
                .create();
        // Cancelable by Back, but not by touching outside.
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * Called for Back from the key listener; it does nothing, so Back neither closes the dialog
     * nor leaves.
     */
    public void onBackKey() {
    }

    /**
     * Routes dismiss() calls to finishFragment(false).
     */
    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity())
                .setViewWithoutGap(buildContentView());
        builder.setCancelable(true);
        // OK first leaves the conference when the activity allows it, then cancels the dialog; the
        // null check guards the dialog passed in.
        builder.setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                leaveConference();
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for Back consumes the event so the dialog's default cancel on
                // Back does not run; other keys fall through.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK: {
                        onBackKey();
                        return true;
                    }
                }
                return false;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
}
