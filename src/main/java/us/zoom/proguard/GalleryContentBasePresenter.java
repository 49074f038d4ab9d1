/*
 * Turns conference, UI-command, user-command and share events into two UI signals, onPrimary and
 * onSecondary, on a GalleryContentUICallback. addFragment registers one observer map per event
 * source with a shared LiveDataBinder, scoped to the fragment's activity and view lifecycle owner.
 * Each observer reports a null payload through ErrorReporter and then drops it. The callback is
 * stored by setCallback and read again on every event, so events that arrive before setCallback or
 * after reset reach nothing. reset clears the callback and releases the binder; subclasses supply
 * the log tag and may override the observe methods to change what is registered.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;

abstract class GalleryContentBasePresenter implements QaListenerContract {

  /**
   * Shared by the four observe methods; reset calls its release method, which is the only teardown
   * this class does for those registrations.
   */
  protected LiveDataBinder dataBinder = new LiveDataBinder();
  /**
   * Null until setCallback runs and again after reset. Each observer copies it to a local before
   * the null check, so the same reference is both tested and called.
   */
  protected GalleryContentUICallback callback;
  /**
   * Fixed at construction and returned unchanged by getCount.
   */
  private final int type;

  protected GalleryContentBasePresenter(int type) {
    this.type = type;
  }

  /**
   * Maps the value from ON_USER_UI_EVENTS: 0 and 1 call onSecondary, 2 calls onPrimary, and any
   * other value is only logged. For example, a state whose getTotal is 2 triggers onPrimary.
   */
  private void handleGroupUserEvent(int groupUserEvent) {
    ZMLog.i(getLogTag(), "onGroupUserEvent eventType=%d mGalleryContentUICallback=" + callback,
        groupUserEvent);
    switch (groupUserEvent) {
      case 0:
      case 1: {
        GalleryContentUICallback galleryContentUICallback = this.callback;
        if (galleryContentUICallback != null) {
          galleryContentUICallback.onSecondary();
        }
        break;
      }
      case 2: {
        GalleryContentUICallback galleryContentUICallback = this.callback;
        if (galleryContentUICallback != null) {
          galleryContentUICallback.onPrimary();
        }
      }
      break;
    }
  }

  @Override
  public void reset() {
    // The callback is dropped before the bindings are released. After this, both addFragment and
    // setCallback are needed before signals are delivered again.
    this.callback = null;
    this.dataBinder.release();
  }

  @Override
  public void addFragment(Fragment fragment) {
    // Registration order is conference data, UI commands, user commands, then share data. A
    // subclass that overrides one of these methods without calling super loses that group's
    // observers.
    observeLiveData(fragment);
    observeUiCmds(fragment);
    observeCmds(fragment);
    observeShareData(fragment);
  }

  @Override
  public void setCallback(@NonNull
      GalleryContentUICallback callback) {
    this.callback = callback;
  }

  @Override
  public int getCount() {
    // Returns the constructor argument rather than a size computed from any data.
    return type;
  }

  protected void observeLiveData(Fragment fragment) {
    HashMap<ZmConfLiveDataType, Observer> liveDataMap = new HashMap<>();
    // Routes the state's getTotal value through handleGroupUserEvent instead of calling the
    // callback directly.
    liveDataMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
      @Override
      public void onChanged(ConfViewPageState viewState) {
        if (viewState == null) {
          ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
          return;
        }
        int groupUserEvent = viewState.getTotal();
        handleGroupUserEvent(groupUserEvent);
      }
    });
    // This observer and the next three conference observers read nothing from the payload beyond
    // the null check, and call onPrimary whenever a callback is set.
    liveDataMap.put(ZmConfLiveDataType.USER_ACTIVE_VIDEO_FOR_DECK, new Observer<ShareSourceInfo>() {
      @Override
      public void onChanged(ShareSourceInfo shareSourceInfo) {
        if (shareSourceInfo == null) {
          ErrorReporter.reportNullPointer("USER_ACTIVE_VIDEO_FOR_DECK");
          return;
        }
        GalleryContentUICallback callback = GalleryContentBasePresenter.this.callback;
        if (callback != null) {
          callback.onPrimary();
        }
      }
    });
    liveDataMap.put(ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED, new Observer<ShareSourceInfo>() {
      @Override
      public void onChanged(ShareSourceInfo shareSourceInfo) {
        if (shareSourceInfo == null) {
          ErrorReporter.reportNullPointer("ACTIVE_VIDEO_CHANGED");
          return;
        }
        GalleryContentUICallback callback = GalleryContentBasePresenter.this.callback;
        if (callback != null) {
          callback.onPrimary();
        }
      }
    });
    liveDataMap.put(ZmConfLiveDataType.HOST_CHANGE, new Observer<FlagHolder>() {
      @Override
      public void onChanged(FlagHolder flagHolder) {
        if (flagHolder == null) {
          ErrorReporter.reportNullPointer("HOST_CHANGE");
          return;
        }
        GalleryContentUICallback callback = GalleryContentBasePresenter.this.callback;
        if (callback != null) {
          callback.onPrimary();
        }
      }
    });
    liveDataMap.put(ZmConfLiveDataType.USER_VIDEO_ORDER_CHANGED, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean objects) {
        if (objects == null) {
          ErrorReporter.reportNullPointer("USER_VIDEO_ORDER_CHANGED");
          return;
        }
        GalleryContentUICallback callback = GalleryContentBasePresenter.this.callback;
        if (callback != null) {
          callback.onPrimary();
        }
      }
    });
    // The map holds raw Observer values so that observers of different payload types can share one
    // map.
    dataBinder.addConfLiveDatas(fragment.getActivity(), ZmUiUtils.getViewLifecycleOwner(fragment),
        liveDataMap);
  }

  /**
   * May return null. It is used only as the tag for handleGroupUserEvent's log line.
   */
  @Nullable
  protected abstract String getLogTag();

  protected void observeUiCmds(Fragment fragment) {
    HashMap<ZmConfUICmdType, Observer> liveDataMap = new HashMap<>();
    // Showing or hiding the local user only asks for onSecondary; the Boolean's value is never
    // read.
    liveDataMap.put(ZmConfUICmdType.ACTION_SHOW_HIDE_MYSELF, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean showHide) {
        if (showHide == null) {
          ErrorReporter.reportNullPointer("ACTION_SHOW_HIDE_MYSELF");
          return;
        }
        GalleryContentUICallback galleryContentUICallback = GalleryContentBasePresenter.this.callback;
        if (galleryContentUICallback != null) {
          galleryContentUICallback.onSecondary();
        }
      }
    });
    dataBinder.addConfUICmdLiveDatas(fragment.getActivity(), ZmUiUtils.getViewLifecycleOwner(fragment),
        liveDataMap);
  }

  protected void observeShareData(Fragment fragment) {
    HashMap<ZmShareLiveDataType, Observer> shareDataMap = new HashMap<>();
    // A merge-status change leads to onSecondary whether the flag is true or false.
    shareDataMap.put(ZmShareLiveDataType.SHARE_SOURCE_VIDEO_MERGE_STATUS_CHANGED, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean objects) {
        if (objects == null) {
          ErrorReporter.reportNullPointer("SHARE_SOURCE_VIDEO_MERGE_STATUS_CHANGED");
          return;
        }
        GalleryContentUICallback galleryContentUICallback = GalleryContentBasePresenter.this.callback;
        if (galleryContentUICallback != null) {
          galleryContentUICallback.onSecondary();
        }
      }
    });
    dataBinder.addShareLiveDatas(fragment.getActivity(), ZmUiUtils.getViewLifecycleOwner(fragment),
        shareDataMap);
  }

  protected void observeCmds(Fragment fragment) {
    // Keyed by integer command ids. Ids 18 and 94 lead to onPrimary and id 5 leads to onSecondary.
    SparseArray<Observer> liveDataMap = new SparseArray<>();
    liveDataMap.put(18, new Observer<VideoCmdEvent>() {
      @Override
      public void onChanged(VideoCmdEvent requestContent) {
        if (requestContent == null) {
          ErrorReporter.reportNullPointer("CMD_VIDEO_DATASIZECHANGED");
          return;
        }
        GalleryContentUICallback galleryContentUICallback = GalleryContentBasePresenter.this.callback;
        if (galleryContentUICallback != null) {
          galleryContentUICallback.onPrimary();
        }
      }
    });
    liveDataMap.put(94, new Observer<Long>() {
      @Override
      public void onChanged(Long requestContent) {
        // Like the other observers, a null payload here is reported and ignored instead of
        // reaching the callback.
        if (requestContent == null) {
          ErrorReporter.reportNullPointer("CMD_USER_MULTI_STREAM_VIDEO_POSITION_CHANGED");
          return;
        }
        GalleryContentUICallback galleryContentUICallback = GalleryContentBasePresenter.this.callback;
        if (galleryContentUICallback != null) {
          galleryContentUICallback.onPrimary();
        }
      }
    });
    liveDataMap.put(5, new Observer<VideoCmdEvent>() {
      @Override
      public void onChanged(VideoCmdEvent videoCmdEvent) {
        if (videoCmdEvent == null) {
          ErrorReporter.reportNullPointer("CMD_VIDEO_STATUS");
          return;
        }
        GalleryContentUICallback ActionCallback = GalleryContentBasePresenter.this.callback;
        if (ActionCallback != null) {
          ActionCallback.onSecondary();
        }
      }
    });
    dataBinder.addUserCmdLiveDatas(fragment.getActivity(), ZmUiUtils.getViewLifecycleOwner(fragment),
        liveDataMap);
  }
}
