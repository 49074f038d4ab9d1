package com.belrozo.videobox.confapp.meeting.userhelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ZmVideoStatusMgr;

/**
 * The users of a meeting instance (main meeting, breakout room, green room): of the main meeting
 * (default), of the shown scene's instance, or of the current instance.
 */
public class ZmCmmUserMultiHelper {
    /**
     * Stateless singleton. Each accessor below builds a new InstUserSetting.
     */
    private static final ZmCmmUserMultiHelper INSTANCE = new ZmCmmUserMultiHelper();
    /** Instance types of the main meeting and of the breakout rooms' master meeting. */
    private static final int DEFAULT_INST_TYPE = 1;
    private static final int BO_MASTER_INST_TYPE = 2;

    /** The users of one meeting instance. */
    public static class InstUserSetting {
        /**
         * Holds only the type. Each getter asks ConfInstMgr again, so nothing from the instance is
         * cached.
         */
        private final int mInstType;

        InstUserSetting(int instType) {
            mInstType = instType;
        }

        @NonNull
        private IConfInst getConfInst() {
            return ConfInstMgr.getInstance().getConfInst(mInstType);
        }

        @Nullable
        public CmmUser getMyself() {
            return getConfInst().getMyself();
        }

        @Nullable
        public CmmUser getUserById(long userId) {
            return getConfInst().getUserById(userId);
        }

        @Nullable
        public CmmUserList getUserList() {
            return getConfInst().getUserList();
        }

        // The user shown in the main video of this instance.
        public long getActiveUserIdInDefaultConf() {
            return ZmVideoStatusMgr.getInstance().getVideoHelper().getActiveUser(mInstType);
        }

        /**
         * False when this instance has no myself.
         */
        public boolean isMyselfHostCoHost() {
            CmmUser myself = getMyself();
            return myself != null && myself.isHostCoHost();
        }

        public boolean isMySelfDisplayAsHost() {
            CmmUser myself = getMyself();
            return myself != null && myself.isHost();
        }

        public boolean isMySelfDisplayAsCoHost() {
            CmmUser myself = getMyself();
            return myself != null && myself.isCoHost();
        }
    }

    @NonNull
    public static ZmCmmUserMultiHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public InstUserSetting getDefaultInstUserSetting() {
        return new InstUserSetting(DEFAULT_INST_TYPE);
    }

    @NonNull
    public InstUserSetting getCurrentInstUserSetting() {
        // The type is read when this is called. A setting made earlier keeps the type it was made
        // with.
        return new InstUserSetting(ConfInstMgr.getInstance().getCurrentConfInstType());
    }

    /** The users of the instance whose scene is shown, which is the current one. */
    @NonNull
    public InstUserSetting getSceneInstUserSetting() {
        return getCurrentInstUserSetting();
    }

    /** A user of the breakout rooms' master meeting. */
    @Nullable
    public CmmUser getMasterUserById(long userId) {
        return new InstUserSetting(BO_MASTER_INST_TYPE).getUserById(userId);
    }

    /** Whether userId in that instance is me; isMyselfId says the id already stands for me. */
    public boolean isMySelfConsiderActive(int instType, long userId, boolean isMyselfId) {
        // Returns at once without a lookup, so instType is not used in this case.
        if (isMyselfId) {
            return true;
        }
        CmmUser myself = new InstUserSetting(instType).getMyself();
        // Compares node ids. False when that instance has no myself.
        return myself != null && myself.getNodeId() == userId;
    }
}
