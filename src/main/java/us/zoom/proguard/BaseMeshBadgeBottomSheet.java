/*
 * A bottom sheet that explains the mesh badge and closes itself once no unsigned mesh participants
 * remain. onGetContentView inflates the layout. onViewCreated wires the back control to the
 * subclass's onBack and fills the description with linked HTML that carries the conference's mesh
 * privacy URL. onResume re-checks the conference state through refreshOrDismiss. Subclasses supply
 * only onBack.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class BaseMeshBadgeBottomSheet extends ZMBaseBottomSheetFragment {
   private static final String TAG = "ZmBaseInMeetingMeshBadgeBottomSheet";
   private TextView titleView;
   private TextView descView;

   /**
    * Click target for the back control; the clicked view is ignored and the handling is left to
    * the subclass.
    */
   private void onBackClicked(View view) {
      this.onBack();
   }

   protected abstract void onBack();

   // Closes the sheet once no unsigned mesh participants remain.
   protected void refreshOrDismiss() {
      ZMLog.d("ZmBaseInMeetingMeshBadgeBottomSheet", "refresh");
      IDefaultConfInst inst = ConfInstMgr.getInstance().getDefaultConfInst();
      // Dismisses if either check fails, for example when the flag is true but the count is 0.
      if (!inst.hasMeshUnSignedParticipants() || inst.getMeshUnSignedCount() < 1) {
         this.dismiss();
      }
   }

   @Override
   protected View onGetContentView(LayoutInflater inflater, ViewGroup bottomSheetContent) {
      return inflater.inflate(R.layout.zm_in_meeting_info_mesh, bottomSheetContent, false);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Checking on every resume picks up changes to the conference state made while the sheet was
      // not in front.
      this.refreshOrDismiss();
   }

   @Override
   public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      TextView backView = (TextView)view.findViewById(R.id.back);
      if (backView != null) {
         backView.setOnClickListener(v -> this.onBackClicked(v));
         // The accessibility string is formatted with the back control's own text, so the spoken
         // label follows whatever text the layout gives it.
         backView.setContentDescription(this.getResources().getString(R.string.zm_accessibility_button_99142, backView.getText()));
      }

      this.titleView = (TextView)view.findViewById(R.id.txtTitle);
      this.descView = (TextView)view.findViewById(R.id.txtDesc);
      if (this.descView != null) {
         // Starts empty so the message still formats when no conference context exists.
         String meshMeetingPrivacyUrl = "";
         IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
         if (context != null) {
            meshMeetingPrivacyUrl = context.getMeshMeetingPrivacyUrl();
         }

         ZMLog.d("ZmBaseInMeetingMeshBadgeBottomSheet", StringUtils.concat("meshMeetingPrivacyUrl=", meshMeetingPrivacyUrl));
         this.descView
            .setText(
               HtmlLinkHelper.toLinkedText(
                  this.descView.getContext(),
                  this.getResources().getString(R.string.zm_mesh_badge_info_421788, StringUtils.safeString(meshMeetingPrivacyUrl)),
                  new HtmlLinkHelper.LinkClickListener() {
                     @Override
                     public void onLinkClick(View widget, String url, String text) {
                        // The activity is resolved from the description view at click time; if
                        // none is found the click does nothing.
                        ZMActivity zmActivity = ZmViewUtil.getActivity(BaseMeshBadgeBottomSheet.this.descView);
                        if (zmActivity != null) {
                           LinkOpener.open(zmActivity, url, text);
                        }
                     }
                  },
                  R.color.zm_v2_txt_action,
                  false
               )
            );
         // Without LinkMovementMethod the link spans would show but would not respond to taps.
         this.descView.setMovementMethod(LinkMovementMethod.getInstance());
      }
   }
}
