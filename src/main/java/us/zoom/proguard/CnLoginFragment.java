/*
 * Shows a login-choice screen inflated from a fixed layout, with this fragment set as the click
 * listener on four sign-in links. A bit mask from the active workspace hides the links it
 * disables. Each click fetches two handlers from MeetingUiDelegate: a primary one for single
 * sign-on and a secondary one for the other providers. The other lifecycle overrides only defer to
 * the superclass.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.videomeetings.R;

public class CnLoginFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_fragment_cn_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.linkSSOLogin).setOnClickListener(this);
        view.findViewById(R.id.linkWeChatLogin).setOnClickListener(this);
        view.findViewById(R.id.linkQQLogin).setOnClickListener(this);
        view.findViewById(R.id.linkAliPayLogin).setOnClickListener(this);
        // The workspace may be null, and then every link keeps the visibility set in the layout.
        // The QQ link is never toggled here. For example, loginType 0x30 hides SSO and WeChat and
        // shows AliPay, while 0x40 hides only AliPay.
        PTAppProtos.ZoomWorkSpace zoomWorkSpace =  ZmPTApp.getInstance().getLoginApp().getActiveZoomWorkspace();
        if (zoomWorkSpace != null) {
            int loginType = zoomWorkSpace.getLoginType();
            View linkSSOLogin = view.findViewById(R.id.linkSSOLogin);
            if ((loginType & 0x10) != 0L) { // SSO login disabled
                linkSSOLogin.setVisibility(View.GONE);
            } else {
                linkSSOLogin.setVisibility(View.VISIBLE);
            }
            if ((loginType & 0x20) != 0L) {  // WeChat login disabled
                view.findViewById(R.id.linkWeChatLogin).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.linkWeChatLogin).setVisibility(View.VISIBLE);
            }
            View linkAliPayLogin = view.findViewById(R.id.linkAliPayLogin);
            if ((loginType & 0x40) != 0L) {  // AliPay login disabled
                linkAliPayLogin.setVisibility(View.GONE);
            } else {
                linkAliPayLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // A missing primary handler stops every click, including the WeChat, QQ and AliPay ones
        // that never use it.
        SsoCallback ssoCallback = MeetingUiDelegate.getInstance().getPrimaryHandler();
        if (ssoCallback == null) {
            return;
        }
        if (id == R.id.linkSSOLogin) {
            ssoCallback.startSsoLogin();
        }
        // After SSO starts, control still reaches this point, but the id then matches none of the
        // branches below, so nothing else runs.
        ThirdPartyLoginHelper loginHelper = MeetingUiDelegate.getInstance().getSecondaryHandler();
        if (loginHelper == null) {
            return;
        }
        if (id == R.id.linkWeChatLogin) {
            loginHelper.loginWithWeChat();
        } else if (id == R.id.linkQQLogin) {
            loginHelper.loginWithQQ();
        } else if (id == R.id.linkAliPayLogin) {
            loginHelper.loginWithAliPay();
        }
    }
}
