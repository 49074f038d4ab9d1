/*
 * Finds a prompt text and its enclosing layout when attached to a container. It shows or hides
 * that layout on request, but only while GRMgr reports GR as enabled.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.confapp.gr.GRMgr;

import us.zoom.videomeetings.R;

public class ShareBackstageContainer extends ZmBaseContainer {
  private static final String TAG = "ZmShareBackstageContainer";

  private TextView shareBackstagePrompt;
  private View llShareBackstagePrompt;

  @Override
  public void onRefresh() {

  }

  @Override
  public void attachToContainer(ViewGroup container) {
    super.attachToContainer(container);

    shareBackstagePrompt = container.findViewById(R.id.shareBackstagePropmt);
    llShareBackstagePrompt = container.findViewById(R.id.llShareBackstagePropmt);
    if (getActivity() != null && shareBackstagePrompt != null) {
      ZmViewUtil.applyGradientText(getActivity(), shareBackstagePrompt);
    }
  }

  @Override
  protected String getLogTag() {
    return TAG;
  }

  public void setPromptVisible(boolean bVisible) {
    if (GRMgr.getInstance().isGREnable()
        && llShareBackstagePrompt != null) {
      // Shown only when asked and GRMgr reports being in GR, so bVisible true while not in GR
      // hides it. When GR is disabled, the visibility is left as it was.
      llShareBackstagePrompt.setVisibility(bVisible
          && GRMgr.getInstance().isInGR() ? View.VISIBLE : View.GONE);
    }

  }

}
