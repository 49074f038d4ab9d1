/*
 * Shows a transparent, anchored tip card offering to start the lobby now, with Start and Not now
 * buttons and a title built from the livestream label. onCreateTip inflates the card, keeps its
 * child views in the protected fields, restores saved tip state and anchors the tip to a view
 * named in the arguments. onResume then dismisses the tip when state was restored, or else
 * refreshes the title, which also dismisses it when the lobby isn't supported. Button clicks go to
 * onClick, and dismiss closes a showing dialog before the tip itself.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public abstract class BaseLobbyStartTipFragment extends AudioTipBase implements View.OnClickListener {
   protected View startArea;
   protected ZMTextButton btnStart;
   protected ZMTextButton btnNotNow;
   protected ProgressBar progressBar;
   protected TextView tipsView;
   protected CustomAlertDialog dialog;
   /**
    * Non-null only after onCreateTip restored it from saved state; onResume then dismisses the tip
    * instead of showing it again.
    */
   protected SparseArray<Parcelable> tipState;

   public BaseLobbyStartTipFragment() {
      this.tipState = null;
   }

   @Override
   public void dismiss() {
      if (this.dialog != null && this.dialog.isShowing()) {
         this.dialog.dismiss();
         // Cleared only when it was showing; a dialog that isn't showing stays referenced.
         this.dialog = null;
      }

      super.dismiss();
   }

   protected abstract String getLogTag();

   protected abstract void updateStartState(boolean toStart);

   /**
    * Dismisses when the lobby feature is off; otherwise sets the title only if the tips view was
    * found in the layout.
    */
   public void refreshTitleOrDismiss() {
      if (!MeetingUtils.isZoomEventsLobbySupported()) {
         this.dismiss();
      } else {
         if (this.tipsView != null) {
            this.tipsView.setText(this.getString(R.string.zm_lobby_start_now_alert_title_377018, MeetingUtils.getZoomEventsLivestreamLabelText()));
         }

      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      ZMLog.i(this.getLogTag(), "onAttach", new Object[0]);
   }

   @Override
   public void onClick(View v) {
      // Clicks that arrive after the fragment has lost its activity are ignored.
      if (this.getActivity() == null) {
         return;
      }
      if (v.getId() == R.id.zm_btn_not_now) {
         this.dismiss();
      } else if (v.getId() == R.id.zm_btn_start) {
         // Start calls switchLobby(1) and then closes the tip, just as Not now does.
         MeetingUtils.switchLobby(1);
         this.dismiss();
      }
   }

   @Override
   public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
      View contentView = inflater.inflate(R.layout.zm_cardview_lobby_start, (ViewGroup)null);
      this.startArea = contentView.findViewById(R.id.zmStartArea);
      this.btnStart = (ZMTextButton)contentView.findViewById(R.id.zm_btn_start);
      this.btnNotNow = (ZMTextButton)contentView.findViewById(R.id.zm_btn_not_now);
      this.progressBar = (ProgressBar)contentView.findViewById(R.id.progressBarBroadcasting);
      this.tipsView = (TextView)contentView.findViewById(R.id.tips);
      Activity activity = this.getActivity();
      if (savedInstanceState != null) {
         this.tipState = savedInstanceState.getSparseParcelableArray("tipState");
      }

      int margin = this.getResources().getDimensionPixelSize(R.dimen.zm_margin_medium);
      // Width is the shorter screen side minus both margins, so it stays the same in any
      // orientation; e.g. 1080x2340 with a 16px margin gives 1048.
      FrameLayout.LayoutParams margins = new FrameLayout.LayoutParams(Math.min(ZmUiUtils.getScreenWidth(context), ZmUiUtils.getScreenHeight(context)) - 2 * margin, FrameLayout.LayoutParams.WRAP_CONTENT);
      margins.leftMargin = margin;
      margins.rightMargin = margin;
      margins.gravity = Gravity.CENTER_HORIZONTAL;
      contentView.setLayoutParams(margins);
      ZMTip tip = new ZMTip(context);
      tip.setBackgroundColor(Color.TRANSPARENT);
      tip.setBorderColor(Color.TRANSPARENT);
      tip.addView(contentView);
      tip.setShadowColor(Color.TRANSPARENT);
      // The anchor is applied only for a positive ID that the activity can find; otherwise the tip
      // is left unanchored.
      Bundle args = this.getArguments();
      if (args != null) {
         PollingMessageArgs tipParams = PollingMessageArgs.fromBundle(args, StringHelper.safeString(this.getTag()));
         int anchorId = tipParams.getAnchor();
         if (anchorId > 0 && activity != null) {
            View anchorView = activity.findViewById(anchorId);
            if (anchorView != null) {
               tip.setAnchor(anchorView, 1);
            }
         }
      }

      tip.setEnterAnimation(R.anim.zm_drop_down_in);
      // Listeners are set only on the buttons the layout provides; both route to onClick.
      if (this.btnStart != null) {
         this.btnStart.setOnClickListener(this);
      }

      if (this.btnNotNow != null) {
         this.btnNotNow.setOnClickListener(this);
      }

      return tip;
   }

   @Override
   public void onDestroyView() {
      ZMLog.i(this.getLogTag(), "onDestroyView", new Object[0]);
      super.onDestroyView();
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onResume() {
      super.onResume();
      // A re-created tip is closed instead of being shown again; a fresh one gets its title
      // checked and refreshed.
      if (this.tipState != null) {
         this.dismiss();
      } else {
         this.refreshTitleOrDismiss();
      }

   }

   @Override
   public void onStop() {
      super.onStop();
   }
}
