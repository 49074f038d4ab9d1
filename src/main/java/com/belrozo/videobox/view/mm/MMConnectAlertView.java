/*
 * Shows a centered network-unavailable text only while the device has no active network. Attaching
 * registers a default-network callback whose events post refresh to the main thread, because the
 * callback may run off it and views must be changed there. Detaching unregisters the callback and
 * drops pending posts, so the two lifecycle methods must stay paired.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import us.zoom.videomeetings.R;

/**
 * The bar over the chat lists that says the network is unavailable; shown only while the device
 * has no network.
 */
public class MMConnectAlertView extends AppCompatTextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private ConnectivityManager.NetworkCallback mCallback;

    public MMConnectAlertView(Context context) {
        this(context, null);
    }

    public MMConnectAlertView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.zm_mm_msg_network_unavailable);
        // Starts hidden; the real state is set once the view is attached.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        mCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                mHandler.post(() -> refresh());
            }

            @Override
            public void onLost(@NonNull Network network) {
                mHandler.post(() -> refresh());
            }
        };
        cm.registerDefaultNetworkCallback(mCallback);
        // Sets the visibility at once rather than waiting for a callback event.
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null && mCallback != null) {
            cm.unregisterNetworkCallback(mCallback);
        }
        mCallback = null;
        // Removes refreshes already posted, so none runs on a detached view.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void refresh() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Visible only when the service exists and reports no active network; a missing service
        // keeps the bar hidden.
        setVisibility(cm != null && cm.getActiveNetwork() == null ? VISIBLE : GONE);
    }
}
