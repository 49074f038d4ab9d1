/*
 * Fragment that builds a ZMTip from the PollingMessageArgs stored in its arguments. The tip shows
 * a title, a message and an optional button in an inflated layout, anchored to a view in the host
 * activity. showTip creates the fragment, stores the args' extras as its arguments, and shows it
 * under the args' identifier for the args' duration. Tapping the button dismisses the tip.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class NormalMessageTipFragment extends us.zoom.proguard.AudioTipBase implements View.OnClickListener {
   private TextView button;

   public NormalMessageTipFragment() {
   }

   @Override
   public ZMTip onCreateTip(Context activity, LayoutInflater inflater, Bundle savedInstanceState) {
      Bundle extras = this.getArguments();
      // Without arguments, a default args object is built from the tag, but its values are never
      // read, because every read below is guarded by the same extras check.
      PollingMessageArgs bundle;
      if (extras != null) {
         bundle = PollingMessageArgs.fromBundle(extras, StringUtils.safeString(this.getTag()));
      } else {
         bundle = (new PollingMessageArgs.Builder(StringUtils.safeString(this.getTag()))).build();
      }

      String title = "";
      String message = title;
      String buttonText = title;
      // Values used when there are no arguments: empty texts, gravity -1, padding 0, anchor id 0
      // and arrow direction 0.
      int gravity = -1;
      int padding = 0;
      int anchorId = 0;
      int arrowDirection = 0;
      if (extras != null) {
         title = bundle.getTitle();
         message = bundle.getMessage();
         buttonText = bundle.getBtnTxt();
         anchorId = bundle.getAnchor();
         arrowDirection = bundle.getArrowDirection();
         gravity = bundle.getGravity();
         padding = bundle.getPadding();
      }

      View view = inflater.inflate(R.layout.zm_normal_message_button_tip, (ViewGroup)null);
      TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);
      TextView txtMessage = (TextView)view.findViewById(R.id.txtMessage);
      this.button = (TextView)view.findViewById(R.id.txtButton);
      if (this.button != null) {
         this.button.setOnClickListener(this);
      }

      // Title and message are made non-focusable, so focus can go to the button alone.
      txtTitle.setFocusable(false);
      txtMessage.setFocusable(false);
      // A blank title hides the title view rather than showing empty text.
      if (StringUtils.isEmptyOrNull(title)) {
         txtTitle.setVisibility(View.GONE);
      } else {
         txtTitle.setText(title);
      }

      txtMessage.setText(message);
      // An empty or null button text hides the button, so the tip shows only the title and
      // message.
      if (StringUtils.isEmptyOrNull(buttonText)) {
         this.button.setVisibility(View.GONE);
      } else {
         this.button.setText(buttonText);
      }

      ZMTip tip = new ZMTip(activity);
      tip.setLayoutGravity(gravity, padding);
      tip.addView(view);
      // The anchor is set only while the fragment is attached to an activity. Otherwise the tip is
      // shown with no anchor.
      Activity hostActivity = this.getActivity();
      if (hostActivity != null) {
         tip.setAnchor(hostActivity.findViewById(anchorId), arrowDirection);
      }

      tip.setBackgroundColor(activity.getResources().getColor(R.color.zm_message_tip_background));
      tip.setBorderColor(activity.getResources().getColor(R.color.zm_message_tip_border));
      tip.setShadow(4.0F, 0, 0, activity.getResources().getColor(R.color.zm_message_tip_shadow));
      return tip;
   }

   private void dismissDialog() {
      this.dismiss();
   }

   /**
    * The arguments come from params' extras, so onCreateTip reads them back through
    * PollingMessageArgs.fromBundle.
    */
   public static void showTip(FragmentManager manager, PollingMessageArgs params) {
      NormalMessageTipFragment tipFragment = new NormalMessageTipFragment();
      tipFragment.setArguments(params.getExtras());
      tipFragment.show(manager, params.getIdentifier(), params.getDuration());
   }

   @Override
   public void onClick(View v) {
      // Only clicks on the button dismiss the tip; this fragment is registered as a click listener
      // nowhere else.
      if (v == this.button) {
         this.dismissDialog();
      }

   }
}
