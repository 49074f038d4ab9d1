/*
 * Routes meeting-UI queries through one static MeetingUIChecker that is installed with setChecker.
 * Each query logs the current checker and delegates to it. When no checker has been set, the query
 * reports a null pointer through ErrorReporter and returns false. Callers therefore cannot tell
 * "no checker" apart from a real false answer.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.core.helper.ZMLog;

public class MeetingUIProxyMgr {
    private static final String LOG_TAG = "ZmMeetingUIProxyMgr";
	/**
	 * Shared by every caller in the process. It stays null until setChecker is called, and passing
	 * null to setChecker puts the queries back into the fallback path.
	 */
	private static MeetingUIChecker checker;
	
	public static void setChecker(MeetingUIChecker checker) {
		MeetingUIProxyMgr.checker = checker;
	}
	
	public static boolean isInMainMeetingUI() {
	    ZMLog.d(LOG_TAG,"isInMainMeetingUI mChecker=" + checker);
		if(checker != null) {
			return checker.isInMainMeetingUI();
		}
		ErrorReporter.reportNullPointer("isInMainMeetingUI");
		return false;
	}
	
	public static boolean forwardMasterConfUserListUpdated(List<String> deletedConferenceList,
			List<String> newConferenceList, List<String> updateConferenceList) {
	    ZMLog.d(LOG_TAG,"createAnnotationSessionInfo mChecker=" + checker);
		if(checker != null) {
			// The three lists are passed through as they are, and the checker's boolean is
			// returned unchanged.
			return checker.onMasterConfUserListUpdated(deletedConferenceList,newConferenceList,updateConferenceList);
		}
		ErrorReporter.reportNullPointer("onMasterConfUserListUpdated");
		return false;
	}
	
	public static boolean isSDKMode() {
		ZMLog.d(LOG_TAG, "isSDKMode: ");
		if(checker != null) {
			return checker.isSDKMode();
		}
		ErrorReporter.reportNullPointer("isSDKMode");
		return false;
	}
}
