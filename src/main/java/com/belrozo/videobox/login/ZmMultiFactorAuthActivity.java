package com.belrozo.videobox.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.proguard.MfaTryAnotherBottomSheet;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The multi-factor sign-in screen: the code comes from an authenticator app (type 1), SMS (type 2)
 * or a recovery code (type 4); the intent says which of them the account offers and which one the
 * screen starts on. "Try another way" (MfaTryAnotherBottomSheet) switches between them.
 */
public class ZmMultiFactorAuthActivity extends ZMActivity {
    public static final String EXTRA_AUTH_TYPE = "auth_type";
    public static final String EXTRA_AUTH_APP_AVAILABLE = "auth_app_available";
    public static final String EXTRA_SMS_AVAILABLE = "sms_available";
    public static final String EXTRA_RECOVERY_CODE_AVAILABLE = "recovery_code_available";

    private int currentAuthType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_layout_mfa_auth);
        // A missing type starts on 1, the authenticator app. The starting type is not checked
        // against the availability flags.
        switchTo(getIntent().getIntExtra(EXTRA_AUTH_TYPE, 1));
    }

    public int getCurrentAuthType() {
        return currentAuthType;
    }

    /**
     * A missing availability extra counts as unavailable.
     */
    public boolean isAuthAppAvailable() {
        return getIntent().getBooleanExtra(EXTRA_AUTH_APP_AVAILABLE, false);
    }

    public boolean isSmsAvailable() {
        return getIntent().getBooleanExtra(EXTRA_SMS_AVAILABLE, false);
    }

    public boolean isRecoveryCodeAvailable() {
        return getIntent().getBooleanExtra(EXTRA_RECOVERY_CODE_AVAILABLE, false);
    }

    public void switchToAuthApp() {
        switchTo(1);
    }

    public void switchToSms() {
        switchTo(2);
    }

    public void switchToRecoveryCode() {
        switchTo(4);
    }

    private void switchTo(int authType) {
        // Only 1, 2 and 4 match a view; any other value hides all three.
        currentAuthType = authType;
        findViewById(R.id.appAuthView).setVisibility(authType == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.smsView).setVisibility(authType == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.recoveryView).setVisibility(authType == 4 ? View.VISIBLE : View.GONE);
        // Lets the "try another way" sheet, if it is open, update itself for the new type.
        MfaTryAnotherBottomSheet.updateVisibilityIfShown(getSupportFragmentManager());
    }
}
