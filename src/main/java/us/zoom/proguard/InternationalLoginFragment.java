/*
 * Shows a login screen with Google and Facebook links. Either link is hidden according to bits in
 * the active workspace's login type. A tap on a visible link is forwarded to the primary SSO
 * callback held by MeetingUiDelegate.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.videomeetings.R;

public class InternationalLoginFragment extends BaseFragment implements View.OnClickListener{
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, because the fragment
        // framework adds the returned view itself.
        return inflater.inflate(R.layout.zm_fragment_international_login,container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        view.findViewById(R.id.linkGoogleLogin).setOnClickListener(this);
        view.findViewById(R.id.linkFacebookLogin).setOnClickListener(this);
        // With no active workspace, both links keep the visibility set in the layout.
        PTAppProtos.ZoomWorkSpace ws = ZmPTApp.getInstance().getLoginApp().getActiveZoomWorkspace();
        if (ws != null) {
            long loginWay = ws.getLoginType();
            View googleBtn = view.findViewById(R.id.linkGoogleLogin);
            // Bit 2 of the login type hides the Google link and bit 4 hides the Facebook link. For
            // example, a login type of 6 hides both, 2 hides only Google, and 0 shows both.
            if ((loginWay & 2) != 0) {
                googleBtn.setVisibility(View.GONE);
            } else {
                googleBtn.setVisibility(View.VISIBLE);
            }
            View facebookBtn = view.findViewById(R.id.linkFacebookLogin);
            if ((loginWay & 4) != 0) {
                facebookBtn.setVisibility(View.GONE);
            } else {
                facebookBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        // With no primary handler registered the tap does nothing. A view id other than the two
        // links is also ignored.
        SsoCallback callback = MeetingUiDelegate.getInstance().getPrimaryHandler();
        if(callback == null){
            return;
        }
        int id = v.getId();
        if(id == R.id.linkGoogleLogin){
            callback.loginWithGoogle();
        }else if(id == R.id.linkFacebookLogin){
            callback.loginWithFacebook();
        }
    }
}
