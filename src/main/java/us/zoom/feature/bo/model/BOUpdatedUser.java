/*
 * Immutable, serializable pair of a user GUID string and an int action code; the constructor fixes
 * both and they are only read afterwards.
 */
package us.zoom.feature.bo.model;

import java.io.Serializable;

public class BOUpdatedUser implements Serializable {
    private static final long serialVersionUID = 1;

    private int mActionType;
    private String mUserGUID;

    public BOUpdatedUser(String userGUID, int actionType) {
        this.mUserGUID = userGUID;
        this.mActionType = actionType;
    }

    public int getActionType() {
        return this.mActionType;
    }

    public String getUserGUID() {
        return this.mUserGUID;
    }
}
