/*
 * Declares the contract for a meeting's user list: implementations supply indexed access, lookups
 * by several kinds of identifier, the local and host user, and queries over left, pure call-in and
 * no-audio users. The one concrete method, the one-argument getPureCallInUsers, forwards to its
 * abstract overload with false, so implementations need to supply only the flagged version.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.List;

/**
 * Meeting related user list container;
 */

public abstract class AbstractMeetingUserList extends BaseUserList {

    /** same as BaseUserList(int id) */
    public AbstractMeetingUserList(int id) {
        super(id);
    }


    /**
     * Together with getUserAt, this lets callers walk the list by index; implementations decide
     * the valid index range.
     */
    public abstract int getUserCount();

    public abstract CmmUser getUserAt(int index);

    /**
     * Marked deprecated; callers have lookups by string user id, guid, unique user id and unique
     * join index as alternatives.
     */
    @Deprecated
    public abstract CmmUser getUserById(long id);

    public abstract CmmUser getUserByUserId(String userId);

    public abstract CmmUser getUserByGuid(String guid);

    public abstract CmmUser getUserByUniqueUserId(long uniqueUserId);

    public abstract CmmUser getPeerUser(boolean bIsCmrUniqueUserID, boolean bIsBOFollowTo);

    public abstract CmmUser getMyself();

    public abstract CmmUser getHostUser();

    public abstract CmmUser getUserByUniqueJoinIndex(long uniqueJoinIndex);

    /**
     * Same as {@link #getPureCallInUsers(boolean)} with {@code false}.
     */
    public List<CmmUser> getPureCallInUsers() {
        // Passing false keeps this overload and its abstract counterpart returning the same list
        // for the same state.
        return getPureCallInUsers(false);
    }

    public abstract List<CmmUser> getPureCallInUsers(boolean cmrUniqueUserId);

    public abstract boolean hasPureCallInUser();

    public abstract boolean hasPureCallInUser(boolean cmrUniqueUserId);


    /**
     * Left users are queried separately from the indexed list above, with their own lookups by id
     * and unique user id.
     */
    public abstract List<CmmUser> getLeftUsers();

    public abstract CmmUser getLeftUserById(long userId);

    public abstract CmmUser getLeftUserByUniqueUserId(long uniqueUserId);

    public abstract List<CmmUser>  getNoAudioClientUsers();

    public abstract List<CmmUser>  getNoAudioClientUsers(boolean cmrUniqueUserId);
    public abstract boolean hasNoAudioClientUser();
    public abstract boolean hasNoAudioClientUser(boolean cmrUniqueUserId);
    public abstract int getRaiseHandCount();
    public abstract int getSilentModeUserCount();
    public abstract boolean hasSpeechToBoUserInMeeting();
}
