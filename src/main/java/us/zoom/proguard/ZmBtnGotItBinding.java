/*
 * Binds the got-it button layout, whose root must be a LinearLayout holding a Button with the id
 * btnGot. Both inflate overloads inflate without attaching, add the root to the parent themselves
 * when asked, and then pass it to bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBtnGotItBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGot;

  private ZmBtnGotItBinding(@NonNull LinearLayout rootView, @NonNull Button btnGot) {
    this.rootView = rootView;
    this.btnGot = btnGot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmBtnGotItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmBtnGotItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_btn_got_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmBtnGotItBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to a single error path, while a found button
    // returns from inside the block.
    missingId: {
      id = R.id.btnGot;
      Button btnGot = ViewBindings.findChildViewById(rootView, id);
      if (btnGot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ZmBtnGotItBinding((LinearLayout) rootView, btnGot);
    }
    // The exception message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
