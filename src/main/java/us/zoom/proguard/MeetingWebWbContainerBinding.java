/*
 * Inflates or wraps the container layout and keeps typed references to its custom container root,
 * its web view and its loading FrameLayout. Both inflate overloads end in bind, which finds the
 * web view first and then the loading layout, and throws on the first one that is missing. A
 * binding therefore always carries both children.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.webwb.view.MeetingWebWbContainerLayout;
import com.belrozo.videobox.webwb.web.MeetingWebWbWebView;

import us.zoom.videomeetings.R;

public final class MeetingWebWbContainerBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the view it is given to MeetingWebWbContainerLayout, so any other root type fails
   * with ClassCastException.
   */
  private final MeetingWebWbContainerLayout rootView;

  public final MeetingWebWbWebView webView;

  public final FrameLayout loadingLayout;

  private MeetingWebWbContainerBinding(
      MeetingWebWbContainerLayout rootView,
      MeetingWebWbWebView webView, FrameLayout loadingLayout
  ) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public MeetingWebWbContainerLayout getRoot() {
    return rootView;
  }

  public static MeetingWebWbContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MeetingWebWbContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToParent false and the view is added afterwards, so bind
    // always sees the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_meetingwb_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeetingWebWbContainerBinding bind(View rootView) {
    // id is reassigned before each lookup, so the exception message names the first missing view,
    // for example flLoading when only the web view is present.
    int id;
    missingId: {
      id = R.id.container_webview;
      MeetingWebWbWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new MeetingWebWbContainerBinding((MeetingWebWbContainerLayout) rootView, webView, loadingLayout
      );
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
