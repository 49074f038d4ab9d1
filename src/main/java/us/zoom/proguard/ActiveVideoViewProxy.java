/*
 * Drives one active-user video view: the render-presenter base class holds the view, and attach,
 * detach, release and the contact, share, confirm and refresh callbacks are mirrored onto a second
 * presenter, videoViewHandler, so both act on the same view. observeData connects conference live
 * data and UI commands to that view. Toolbar, raise-hand tip and fold changes re-run its layout
 * positioning, a successful backsplash download reapplies the backsplash for the default camera,
 * and a settings change refreshes the video background. Most methods that touch the view fetch it
 * on each call and do nothing when none is attached, so they have no effect before attach or after
 * detach.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import us.zoom.core.helper.ZMLog;

public class ActiveVideoViewProxy<T extends ZmActiveUserVideoView> extends AbstractSingleRenderPresenter<T> implements ReviewableComponent {
   private static final String TAG = "ZmActiveVideoViewProxy";
   @NonNull
   private UserVideoPresenter videoViewHandler = new UserVideoPresenter("ZmUserVideoViewHandlerZmActiveVideoViewProxy");

   public ActiveVideoViewProxy(@NonNull String subTag) {
      super(subTag);
   }

   @Override
   public void restartVideo() {
      // Stops the view and restarts it with the instance type and user id it already holds, so the
      // same user's stream is re-run rather than switched.
      ZmActiveUserVideoView view = (ZmActiveUserVideoView)this.getRenderView();
      if (view != null) {
         view.stopRunning();
         view.startRunning(view.getConfInstType(), view.getUserId());
      }
   }

   private void registerUiObservers(@NotNull FragmentActivity activity, @NonNull LifecycleOwner owner) {
      // The command-to-observer mapping is built fresh on each call and handed to liveDataHelper,
      // which binds its entries to owner's lifecycle.
      SparseArray<Observer> mapping = new SparseArray();
      liveDataHelper.addConfCmdLiveDatas(activity, owner, mapping);
   }

   private void registerConfLiveDataObservers(@NotNull FragmentActivity activity, @NonNull LifecycleOwner owner) {
      HashMap<ZmConfLiveDataType, Observer> map = new HashMap();
      map.put(ZmConfLiveDataType.ON_TOOLBAR_OR_RAISE_HAND_TIP_VISIBILITY, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean visibility) {
            // A null payload is reported and nothing else happens; any non-null value, true or
            // false, triggers the layout update, since the value itself is not read.
            if (visibility == null) {
               ErrorReporter.reportNullPointer("ON_TOOLBAR_OR_RAISE_HAND_TIP_VISIBILITY");
            } else {
               ZMLog.d(ActiveVideoViewProxy.this.getTag(), "ON_TOOLBAR_OR_RAISE_HAND_TIP_VISIBILITY");
               ZmActiveUserVideoView view = (ZmActiveUserVideoView)ActiveVideoViewProxy.this.getRenderView();
               if (view != null) {
                  view.updateLayoutPosition();
               }

            }
         }
      });
      map.put(ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean visibility) {
            ZMLog.d("ZmActiveVideoViewProxy", "onChanged: ON_TOOLBAR_VISIBILITY");
            if (visibility == null) {
               ErrorReporter.reportNullPointer("ON_TOOLBAR_VISIBILITY");
            } else {
               // The auto-start video view model is looked up from the host activity on every
               // event; if it is absent, only the label update is skipped and the layout is still
               // repositioned.
               AutoStartVideoController controller = (AutoStartVideoController)ConfViewModelMgr.getInstance().getViewModel(ActiveVideoViewProxy.this.getHostActivity(), AutoStartVideoController.class.getName());
               if (controller != null) {
                  controller.updateLabelExtension();
               }

               ZmActiveUserVideoView view = (ZmActiveUserVideoView)ActiveVideoViewProxy.this.getRenderView();
               if (view != null) {
                  view.updateLayoutPosition();
               }

            }
         }
      });
      // Fold changes follow the same path as toolbar changes: refresh the label extension, then
      // reposition the view.
      map.put(ZmConfLiveDataType.ON_FOLD_STATUS_CHANGE, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean needFold) {
            ZMLog.d("ZmActiveVideoViewProxy", "onChanged: ON_FOLD_STATUS_CHANGE");
            if (needFold == null) {
               ErrorReporter.reportNullPointer("ON_FOLD_STATUS_CHANGE");
            } else {
               AutoStartVideoController controller = (AutoStartVideoController)ConfViewModelMgr.getInstance().getViewModel(ActiveVideoViewProxy.this.getHostActivity(), AutoStartVideoController.class.getName());
               if (controller != null) {
                  controller.updateLabelExtension();
               }

               ZmActiveUserVideoView view = (ZmActiveUserVideoView)ActiveVideoViewProxy.this.getRenderView();
               if (view != null) {
                  view.updateLayoutPosition();
               }

            }
         }
      });
      liveDataHelper.addConfLiveDatas(activity, owner, map);
   }

   private void registerCmdObservers(@NotNull FragmentActivity activity, @NonNull LifecycleOwner owner) {
      HashMap<ZmConfUICmdType, Observer> map = new HashMap();
      map.put(ZmConfUICmdType.BACKSPLASH_DOWNLOAD_RESULT, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean result) {
            // Only a true download result reapplies the backsplash; false returns early.
            if (!result) {
               return;
            }

            ZmActiveUserVideoView view = (ZmActiveUserVideoView)ActiveVideoViewProxy.this.getRenderView();
            if (view != null) {
               view.setBacksplash(VideoUtils.getDefaultDeviceId());
            }

         }
      });
      map.put(ZmConfUICmdType.SETTING_STATUS_CHANGED, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean settingStatus) {
            if (settingStatus == null) {
               ErrorReporter.reportNullPointer("SETTING_STATUS_CHANGED");
            } else {
               // The value of settingStatus is not read; any non-null change refreshes the
               // background with the arguments 0L and true.
               VideoUtils.refreshVideoBackground(0L, true);
            }
         }
      });
      liveDataHelper.addConfUICmdLiveDatas(activity, owner, map);
   }

   @Override
   public void observeData(@NotNull FragmentActivity activity, @NonNull LifecycleOwner owner) {
      // The second presenter registers its observers first, then this proxy's own UI, live-data
      // and command observers, all tied to owner.
      this.videoViewHandler.observeData(activity, owner);
      this.registerUiObservers(activity, owner);
      this.registerConfLiveDataObservers(activity, owner);
      this.registerCmdObservers(activity, owner);
   }

   @Override
   public void attachRenderView(@NonNull T renderView) {
      super.attachRenderView(renderView);
      this.videoViewHandler.attachRenderView(renderView);
   }

   @Override
   public void onContactsSelected(@Nullable List<RenderPayload> contacts) {
      this.videoViewHandler.onContactsSelected(contacts);
   }

   @Override
   public void onEvent(@NotNull ShareSourceInfo info) {
      this.videoViewHandler.onEvent(info);
   }

   @Override
   public void onConfirmed(boolean isConfirmed) {
      this.videoViewHandler.onConfirmed(isConfirmed);
   }

   @Override
   public void onRefresh() {
      this.videoViewHandler.onRefresh();
   }

   @Override
   public void refresh() {
      // refresh only tells the rendering unit that watermark status changed; unlike onRefresh, it
      // is not forwarded to videoViewHandler.
      UserStatusListener renderingUnit = this.getRenderingUnit();
      if (renderingUnit != null) {
         renderingUnit.onWatermarkStatusChanged();
      }
   }

   public void setExtensionsRunning(boolean isRunning) {
      ZmActiveUserVideoView view = (ZmActiveUserVideoView)this.getRenderView();
      if (view != null) {
         // Nothing happens if either the view or its rendering unit is missing, so extensions are
         // only toggled on a fully attached view.
         RenderViewUnit unit = view.getRenderingUnit();
         if (unit != null) {
            unit.startOrStopExtensions(isRunning);
         }

      }
   }

   @Nullable
   @Override
   public ShareSourceInfo getState() {
      ZmActiveUserVideoView view = (ZmActiveUserVideoView)this.getRenderView();
      // Builds a snapshot of which conference instance and user the view shows, or returns null
      // when no view is attached.
      return view == null ? null : new ShareSourceInfo(view.getConfInstType(), view.getUserId());
   }

   @Override
   public void detachRenderView() {
      super.detachRenderView();
      this.videoViewHandler.detachRenderView();
   }

   @Override
   public void release() {
      super.release();
      this.videoViewHandler.release();
   }
}
