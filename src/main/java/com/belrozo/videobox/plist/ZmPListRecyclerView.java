/*
 * A vertical list view that builds its own participant list model when constructed and hands the
 * object returned by the model's createItemAnimator to setAdapter. The model is started when the
 * view is attached to a window and stopped when it is detached. The search key and the sort flag
 * are forwarded to the model, which ignores nothing here because it is created before any public
 * method can run. A promote or downgrade first refreshes the node in the model and then broadcasts
 * an inner conference message.
 */
package com.belrozo.videobox.plist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;

import us.zoom.proguard.ContextGroupSessionManager;
import us.zoom.proguard.ConfInnerMsg;
import us.zoom.proguard.ZmNewPListModel;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;

public class ZmPListRecyclerView extends ZMRecyclerView {

  private static final String TAG = "ZmPListRecyclerView";
  private ZmNewPListModel listHelper;

  public ZmPListRecyclerView(Context context) {
    this(context, null);
  }

  public ZmPListRecyclerView(Context context, AttributeSet attrs) {
    // Passes -1 as the default style attribute; both shorter constructors end in the
    // three-argument one, so setup runs once per view.
    this(context, attrs, -1);
  }

  public ZmPListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup(context);
  }

  private void setup(Context context) {
    listHelper = new ZmNewPListModel(context);
    setLayoutManager(new LinearLayoutManager(context));
    setAdapter(listHelper.createItemAnimator());
  }

  /**
   * The local model is updated first, then a PROMOTE_OR_DOWNGRADE message carrying nodeId is sent
   * through the group session manager with this view as the sender.
   */
  public void sendPromoteOrDowngrade(long nodeId) {
    if(null != listHelper){
      listHelper.onUserUpdated(nodeId);
    }
    ConfInnerMsg innerMsg = new ConfInnerMsg(ZmConfInnerMsgType.PROMOTE_OR_DOWNGRADE, nodeId);
    ContextGroupSessionManager.getInstance().sendInnerMsg(this, innerMsg);
  }

  public void setFilter(String searchKey){
    if(null != listHelper){
      listHelper.setSearchKey(searchKey);
    }
  }

  public void setExpanded(boolean b) {
    if(null != listHelper){
      listHelper.setAllowSort(b);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if(null != listHelper){
      // Starting here rather than in setup ties the model's work to the window lifetime;
      // onDetachedFromWindow stops it before the base class detaches.
      listHelper.start(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if(null != listHelper){
      listHelper.stop(this);
    }
    super.onDetachedFromWindow();
  }
}
