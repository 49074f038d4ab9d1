/*
 * Opens the signed-out start screen and, from its sign-in button, hands off to the sign-in screen.
 * show picks the launch flags from the caller's context, and onCreate inflates the view binding
 * before wiring the button to it.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.proguard.WelcomeNewBinding;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The signed-out start screen, from which the user signs in. Shown after a sign-out (afterLogout)
 * or a failed sign-up; with clearTask it replaces every other screen.
 */
public class WelcomeActivity extends ZMActivity {
    public static void show(Context context, boolean clearTask, boolean afterLogout) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        // clearTask empties the task so that this screen is left on its own. Without it, a context
        // that is not an Activity still needs FLAG_ACTIVITY_NEW_TASK, because it has no task to
        // start the screen into.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelcomeNewBinding binding = WelcomeNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.show(WelcomeActivity.this, false);
            }
        });
    }
}
