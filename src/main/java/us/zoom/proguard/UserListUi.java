/*
 * Declares what a conference user list view must support: checks on whether each user can be
 * shown, matched or selected, keyword search, visibility, adapter and listener wiring, and
 * refreshing, resetting or updating its contents from a CmmUserList.
 */
package us.zoom.proguard;

import androidx.recyclerview.widget.ConcatAdapter;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;

public interface UserListUi {
    boolean canShowUser(int i, CmmUser cmmUser, int i2);

    boolean canShowUserAt(int i, CmmUser cmmUser, long j);

    boolean hasUser(long userId);

    boolean isUserMatch(CmmUser cmmUser, int i);

    boolean isUserSelectable(int i, CmmUser cmmUser, int i2);

    void refresh();

    void reset();

    void setAdapter(ConcatAdapter adapter);

    void setListener(BOMasterConfUser bOMasterConfUser);

    void setSearchKeyword(String keyword);

    void setVisible(boolean visible);

    void updateUserList(CmmUserList cmmUserList, String str);
}
