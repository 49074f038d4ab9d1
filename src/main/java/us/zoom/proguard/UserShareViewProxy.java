/*
 * Presenter for a single user-share render view. It forwards most lifecycle and share callbacks to
 * an inner ShareViewPresenter, while the superclass keeps its own render-view attachment.
 * observeData lets the inner presenter subscribe first, then registers a sparse map and a command
 * map. The command map's observers reapply the backsplash after a successful download and refresh
 * the video background when settings change. Attach, detach and release each run the superclass
 * step before the inner presenter's.
 */
package us.zoom.proguard;

import android.graphics.Point;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareRenderUnit;
import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareView;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;
import java.util.List;

import us.zoom.common.meeting.render.views.ZmSingleRenderView;

public class UserShareViewProxy<T extends ZmUserShareView> extends AbstractSingleRenderPresenter<T> implements ZmVirtualBackgroundView{

	private static final String TAG = "ZmUserShareViewProxy";
	
	/**
	 * Receives the forwarded calls. It is created once per proxy with a fixed tag, independent of
	 * the tag passed to the constructor.
	 */
	private ShareViewPresenter shareViewPresenter = new ShareViewPresenter<>("ZmUserShareViewHandlerZmUserShareViewProxy");
	
	public UserShareViewProxy(String tag) {
		super(tag);
	}

	@SuppressWarnings("unchecked")
    private  void observeSparseData(@NonNull FragmentActivity activity, @NonNull final LifecycleOwner owner) {
		// The map is handed over with no entries added by this method.
		SparseArray<Observer> liveDataMap = new SparseArray<>();
		liveDataHelper.addConfCmdLiveDatas(activity, owner, liveDataMap );
    }
	
	@SuppressWarnings("unchecked")
    private  void observeCmdData(@NonNull FragmentActivity activity, @NonNull final LifecycleOwner owner) {
		HashMap<ZmConfUICmdType, Observer> liveDataMap = new HashMap<>();
    	liveDataMap.put(ZmConfUICmdType.BACKSPLASH_DOWNLOAD_RESULT, new Observer<Boolean>() {

			@Override
			public void onChanged(Boolean t) {
				// Only a true result reapplies the backsplash with the default device ID; false
				// returns early.
				if (!t) {
					return;
				}
				ZmUserShareView view = getRenderView();
				if (view != null) {
					view.setBacksplash( VideoUtils.getDefaultDeviceId());
				}				
			}
		});
    	liveDataMap.put(ZmConfUICmdType.SETTING_STATUS_CHANGED, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean t) {
				// A null payload is reported and ignored. Any non-null value, true or false,
				// refreshes the video background with arguments 0L and true.
				if (t == null) {
					ErrorReporter.reportNullPointer("SETTING_STATUS_CHANGED");
    				return;
				}
				VideoUtils.refreshVideoBackground( 0L, true);
			}
		});
        liveDataHelper.addConfUICmdLiveDatas(activity, owner, liveDataMap);
    }
	

	
	@Override
	public Point convertPoint(Point clickPoint) {
		return null;
	}
	
	@Override
	public boolean containsPoint(float x, float y) {
		return false;
	}
	
	@Override
	public void onDismiss() {
		ZmUserShareView view = getRenderView();
		if (view != null) {
			// Dismissal restarts rendering: the view is stopped, then started with its own conf
			// instance type and user ID, so it rebinds to the same share source.
			view.stopRunning();
			view.startRunning(view.getConfInstType(), view.getUserId());
		}
	}

	@Override
	public void observeData(@NonNull FragmentActivity activity, @NonNull final LifecycleOwner owner) {
		shareViewPresenter.observeData(activity, owner);
		observeSparseData(activity, owner);
		observeCmdData(activity, owner);
	}
	
	@Override
	public void attachRenderView(@NonNull T renderView) {
		super.attachRenderView(renderView);
		shareViewPresenter.attachRenderView( renderView);
	}
	
	@Override
	public void onContactsSelected(List<RenderPayload> payloads) {
		shareViewPresenter.onContactsSelected(payloads);
	}
	
	@Override
	public void onEvent( ShareSourceInfo info) {
		shareViewPresenter.onEvent(info);
	}
	
	@Override
    public void onConfirmed(boolean isOwner) {
    	shareViewPresenter.onConfirmed(isOwner);
    }
	
	@Override
    public void onRefresh() {
    	shareViewPresenter.onRefresh();
    }
    
    @SuppressWarnings("deprecation")
	@Override
    public void release2() {
    	// Does nothing without a rendering unit; otherwise it only notifies that unit of a
    	// watermark status change.
    	UserStatusListener rendererInfo = getRenderingUnit();
    	if (rendererInfo == null) {
    		return;
    	}
    	rendererInfo.onWatermarkStatusChanged();
    }
    
    public void setExtensionsEnabled(boolean enabled) {
		ZmSingleRenderView view = getRenderView();
		if (view == null) {
			return;
		}
		// A missing view or a missing rendering unit makes the call a no-op.
		RenderViewUnit unit = view.getRenderingUnit();
		if (unit == null) {
			return;
		}
		unit.startOrStopExtensions(enabled);
	}

	@Override
	public ShareSourceInfo getRenderer() {
		ConfRenderUnit rendererInfo = getRenderingUnit();
		// Only a ZmUserShareRenderUnit yields a ShareSourceInfo, built from its conf instance type
		// and user ID. Any other unit, or none, gives null.
		if (rendererInfo instanceof ZmUserShareRenderUnit) {
			ZmUserShareRenderUnit unit = (ZmUserShareRenderUnit) rendererInfo;
			return new ShareSourceInfo(rendererInfo.getConfInstType(), unit.getUserId());
		}
		return null;
	}

	@Override
	public long getRenderInfo() {
		RenderViewUnit rendererInfo = getRenderingUnit();
		// Units that are not share units, and a missing unit, both report 0.
		if (rendererInfo instanceof ZmUserShareRenderUnit) {
			return rendererInfo.getRenderInfo();
		}
		return 0;
	}
  
   
	
	
	@Override
	public void detachRenderView() {
		super.detachRenderView();
		shareViewPresenter.detachRenderView();
	}
	
	@Override
	public void release() {
		super.release();
		shareViewPresenter.release();
	}
}
