/*
 * Gallery presenter that keeps the base class's observers and adds two immersive-mode commands.
 * Both commands call the shared callback's onPrimary. They are registered with the data binder
 * against the fragment's view lifecycle owner rather than the fragment itself.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;

public class ImmersiveGalleryContentUI extends GalleryContentBasePresenter {

    public ImmersiveGalleryContentUI() {
        super(2);
    }

    @Override
    protected void observeUiCmds(Fragment fragment) {
        // Base observers are registered first, so this map only adds the two immersive-mode
        // entries.
        super.observeUiCmds(fragment);
        HashMap<ZmConfUICmdType, Observer> uiCmds = new HashMap<>();
        uiCmds.put(ZmConfUICmdType.IMMERSE_MODE_UPDATE,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        // The Boolean payload is ignored, and because the callback may be unset, a
                        // null check guards each call.
                        if (callback != null) {
                            callback.onPrimary();
                        }
                    }
                });
        uiCmds.put(ZmConfUICmdType.IMMERSE_MODE_UPDATE_RELOAD,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        if (callback != null) {
                            callback.onPrimary();
                        }
                    }
                });
        dataBinder.addConfUICmdLiveDatas(fragment.getActivity(), ZmUiUtils.getViewLifecycleOwner(fragment),
                uiCmds);
    }

    @Override
    protected String getLogTag() {
        return "ZmImmersiveGalleryContentUI";
    }


}
