/*
 * View binding for the zm_schedule_input_domain layout: a LinearLayout root holding one required
 * ZMMaterialEditText with id edtDomainName. inflate passes the inflated root to bind, which throws
 * a NullPointerException naming that id if the field is not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMMaterialEditText;
import us.zoom.videomeetings.R;

public final class ScheduleInputDomainBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMMaterialEditText domainNameEdit;

  private ScheduleInputDomainBinding(@NonNull LinearLayout rootView,
      @NonNull ZMMaterialEditText domainNameEdit) {
    this.rootView = rootView;
    this.domainNameEdit = domainNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleInputDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleInputDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is a separate addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_schedule_input_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleInputDomainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips construction and falls through to the exception, with id
    // still set to edtDomainName.
    missingId: {
      id = R.id.edtDomainName;
      ZMMaterialEditText domainNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (domainNameEdit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ScheduleInputDomainBinding((LinearLayout) rootView, domainNameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
