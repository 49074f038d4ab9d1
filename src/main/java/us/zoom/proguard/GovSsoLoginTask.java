/*
 * Holds web-launch login parameters until an acceptable activity runs the task, then asks the user
 * to confirm a government sign-in. isValidActivity turns away four entry screens, so the task
 * waits for a later activity. Confirming logs the current session out and restarts login from the
 * stored parameters. Cancel does nothing.
 */
package us.zoom.proguard;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.LauncherActivity;
import com.belrozo.videobox.WelcomeActivity;
import com.belrozo.videobox.common.pt.ZMNativeSsoCloudInfo;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class GovSsoLoginTask extends ActivityTask{
    /**
     * Set once in the constructor and read only when the user confirms. It must be non-null,
     * because performSsoLogin dereferences it without a check.
     */
    private PTAppProtos.WebLaunchedToLoginParam launchParam;

    public GovSsoLoginTask(String className, PTAppProtos.WebLaunchedToLoginParam launchParam) {
        super(className);
        this.launchParam = launchParam;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }

    @Override
    public void run(@NonNull ZMActivity activity) {
        showGovSignInDialog(activity);
    }

    @Override
    public boolean isValidActivity(String className) {
        // Rejects exactly the launcher, integration, join-by-URL and welcome activities. Any other
        // name is accepted, including null, because equals(null) returns false for all four.
        return !(LauncherActivity.class.getName().equals(className) || IntegrationActivity.class.getName().equals(className) || JoinByURLActivity.class.getName().equals(className) || WelcomeActivity.class.getName().equals(className));
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    private void showGovSignInDialog(@NonNull ZMActivity activity) {
        CustomAlertDialog build = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_sign_in_gov_title_130953).setMessage(R.string.zm_sign_in_gov_msg_130953).setPositiveButton(R.string.zm_login_to_start_conf, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                performSsoLogin();
            }
        }).setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        build.setCancelable(true);
        // Back still dismisses the dialog, but a stray tap outside it does not.
        build.setCanceledOnTouchOutside(false);
        build.show();
    }

    private void performSsoLogin() {
        // SNS type 101 carries its SSO host as a vanity URL
        if (this.launchParam.getSnsType() == 101) {
            StringUtils.processUrl(this.launchParam.getSsoVanityURL());
        } else {
            ZMNativeSsoCloudInfo cloudInfo = ZmPTApp.getInstance().getLoginApp().getSSOCloudInfo();
            if (cloudInfo != null) {
                cloudInfo.getmPre_fix();
            }
        }
        // Logout happens before loginFromWebLaunch, so the new login starts from a signed-out
        // state rather than on top of the existing session.
        ZmPTApp.getInstance().getLoginApp().logout(0);
        LoginHelper.loginFromWebLaunch(this.launchParam);
    }

}
