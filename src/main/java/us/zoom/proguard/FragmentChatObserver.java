/*
 * Refreshes a chat fragment when either of two events arrives: the conference command that shows
 * or hides the local user, or user command 5. Both observers are registered when the fragment
 * attaches. They are tied to the fragment's activity and its view lifecycle owner, so delivery
 * follows that lifecycle. Each observer does nothing but call the inherited refresh.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;
import java.util.Objects;

public class FragmentChatObserver extends BaseFragmentObserver {
    public FragmentChatObserver() {
        super(1);
    }

    /**
     * Maps ACTION_SHOW_HIDE_MYSELF to an observer that ignores the Boolean value and simply
     * refreshes.
     */
    private void observeMyselfState(final Fragment fragment) {
        HashMap<ZmConfUICmdType, Observer> hashMap = new HashMap<>();
        hashMap.put(ZmConfUICmdType.ACTION_SHOW_HIDE_MYSELF, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                FragmentChatObserver.this.refresh();
            }
        });
        observerHelper.addConfUICmdLiveDatas(fragment.getActivity(), ZmUiUtils.getViewLifecycleOwner(fragment), hashMap);
    }

    private void observeVideoStatus(final Fragment fragment) {
        SparseArray<Observer> sparseArray = new SparseArray<>();
        // 5 is the user command id of the video status change
        sparseArray.put(5, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(UserInstTypeInfos userInstTypeInfos) {
                // A null payload throws NullPointerException with the message CMD_VIDEO_STATUS
                // before refresh runs.
                Objects.requireNonNull(userInstTypeInfos, "CMD_VIDEO_STATUS");
                FragmentChatObserver.this.refresh();
            }
        });
        observerHelper.addUserCmdLiveDatas(fragment.getActivity(), ZmUiUtils.getViewLifecycleOwner(fragment), sparseArray);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        observeVideoStatus(fragment);
        observeMyselfState(fragment);
        observeVideoStatus(fragment);
    }
}
