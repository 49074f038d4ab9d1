/*
 * Binds a layout whose root view is itself a ZmChinaLoginPanel, so rootView and panel always refer
 * to the same object. inflate inflates without attaching and then adds the root to the parent only
 * when asked, and bind then wraps the view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.login.view.ZmChinaLoginPanel;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class ZmChinaLoginBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ZmChinaLoginPanel rootView;

  @NonNull
  public final ZmChinaLoginPanel panel;

  private ZmChinaLoginBinding(@NonNull ZmChinaLoginPanel rootView,
      @NonNull ZmChinaLoginPanel panel) {
    this.rootView = rootView;
    this.panel = panel;
  }

  @Override
  @NonNull
  public ZmChinaLoginPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmChinaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmChinaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_view_china_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmChinaLoginBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a ZmChinaLoginPanel fails here with a ClassCastException.
    ZmChinaLoginPanel panel = (ZmChinaLoginPanel) rootView;

    return new ZmChinaLoginBinding((ZmChinaLoginPanel) rootView, panel);
  }
}
