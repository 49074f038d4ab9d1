/*
 * Callback contract of four boolean handlers: status change by id, AuthResult event, activity
 * result, web login.
 */
package us.zoom.proguard;

import android.content.Intent;

public interface MeetingEventListener {
    boolean handleStatusChange(long id, int status);

    boolean handleEvent(AuthResult result);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onWebLogin(long result);

}
