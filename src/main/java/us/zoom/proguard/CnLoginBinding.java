/*
 * Maps the zm_fragment_cn_login layout to typed references for its four ZMLinearLayoutButton
 * children, held under a LinearLayout root. Both inflate overloads funnel into bind. bind resolves
 * each child id, and when one is absent it throws a NullPointerException naming the first missing
 * id, so a partly filled binding is never returned.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMLinearLayoutButton;
import us.zoom.videomeetings.R;

public final class CnLoginBinding implements ViewBinding {
    public final ZMLinearLayoutButton aliPayLoginButton;
    public final ZMLinearLayoutButton qqLoginButton;
    private final LinearLayout rootView;
    public final ZMLinearLayoutButton ssoLoginButton;
    public final ZMLinearLayoutButton weChatLoginButton;

    private CnLoginBinding(LinearLayout rootView, ZMLinearLayoutButton aliPayLoginButton, ZMLinearLayoutButton qqLoginButton, ZMLinearLayoutButton ssoLoginButton, ZMLinearLayoutButton weChatLoginButton) {
        this.rootView = rootView;
        this.aliPayLoginButton = aliPayLoginButton;
        this.qqLoginButton = qqLoginButton;
        this.ssoLoginButton = ssoLoginButton;
        this.weChatLoginButton = weChatLoginButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CnLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CnLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent, and
        // addView then attaches it. parent must therefore be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.zm_fragment_cn_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CnLoginBinding bind(View rootView) {
        // id is reassigned before every lookup, so if the chain stops early the exception below
        // names exactly the child that was missing.
        int id = R.id.linkAliPayLogin;
        ZMLinearLayoutButton aliPayLoginButton = (ZMLinearLayoutButton) ViewBindings.findChildViewById(rootView, id);
        if (aliPayLoginButton != null) {
            id = R.id.linkQQLogin;
            ZMLinearLayoutButton qqLoginButton = (ZMLinearLayoutButton) ViewBindings.findChildViewById(rootView, id);
            if (qqLoginButton != null) {
                id = R.id.linkSSOLogin;
                ZMLinearLayoutButton ssoLoginButton = (ZMLinearLayoutButton) ViewBindings.findChildViewById(rootView, id);
                if (ssoLoginButton != null) {
                    id = R.id.linkWeChatLogin;
                    ZMLinearLayoutButton weChatLoginButton = (ZMLinearLayoutButton) ViewBindings.findChildViewById(rootView, id);
                    if (weChatLoginButton != null) {
                        // A root that is not a LinearLayout makes this cast throw
                        // ClassCastException, even when all four buttons exist.
                        return new CnLoginBinding((LinearLayout) rootView, aliPayLoginButton, qqLoginButton, ssoLoginButton, weChatLoginButton);
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, e.g. a name ending in id/linkQQLogin
        // when that button is the first one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
