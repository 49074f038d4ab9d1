/*
 * Records search interactions in one shared, mutable Builder and forwards them to the common app's
 * trackingPTSearchInteract as a Bundle plus three lists. Callers chain setters and then call
 * trackEvent, which enforces an order of event types: 1 only once per event id, 2 only after 1,
 * and 3 only after both. Types 4 and 5 pass without checks, and 5 also drops the shared instance
 * so the next getInstance starts from defaults. Setting a different event id re-arms both checks,
 * and a different session id re-arms only the second. trackDocInteraction and trackLevelSelection
 * send fixed cluster and event values without reading or changing the gating state.
 */
package us.zoom.proguard;

import android.os.Bundle;

import com.belrozo.videobox.common.jni.ZmCommonApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class SearchTelemetry {

  public static final String TAG = "us.zoom.proguard.fg0";

  /**
   * Public Constants
   */
  public static final String ON_VALUE = "1";
  public static final String OFF_VALUE = "0";
  public static final String ENABLED_VALUE = "1";
  public static final String DISABLED_VALUE = "0";
  /**
   * A level above MAX_DISPLAY_LEVEL is sent as this label, so levels 5 and 9 both go out as 4+
   * while 4 goes out as 4.
   */
  public static final String MAX_DISPLAY_LABEL = "4+";

  public final static int MAX_DISPLAY_LEVEL = 4;

  /**
   * Holds every field of the next event; the fields are plain and unsynchronized, and only
   * creation in getInstance takes a lock.
   */
  public static class Builder {

    // instance
    static Builder instance;

    // product types and event locations
    int productType = 1;
    int eventLoc = 1;

    // cluster types
    int clusterType = 0;
    int clusterLvl2Type = 0;

    // event type
    int eventType = 0;
    int subEventType = 0;

    // event ids
    String eventId = "";
    String sessionId = "";
    String docId = "";
    /**
     * -1 means no document position; init and refresh events put it back to -1.
     */
    int docPos = -1;

    // trigger ids
    String sequenceId = "";
    /**
     * advanceTriggeringId copies this to prevTriggeringId before incrementing it, and a rejected
     * second init rolls both back.
     */
    int triggeringId = 0;
    int prevTriggeringId = 0;

    // filters
    int sourceType = 0;
    int sortOrderFilter = 0;
    int fileTypeFilter = 0;
    String sessionFilter = "";
    String senderFilter = "";
    long searchStartTime = 0;
    long searchEndTime = 0;

    // misc
    int userMentioned = 0;
    int queryLength = 0;
    /**
     * After either setter at most one of idListA and idListB is set, since each setter clears the
     * other.
     */
    List<Integer> idListA;
    List<Integer> idListB;
    List<String> stringList;

    // control flags
    boolean tracingEnabled = false;
    /**
     * Stored and read only through its accessors; trackEvent does not consult it.
     */
    boolean displayPending = false;
    /**
     * These two flags gate event types 2 and 3 in trackEvent; setEventId clears both, and
     * setSessionId clears searchDisplayed.
     */
    boolean searchInitialized = false;
    boolean searchDisplayed = false;

    public boolean isTracingEnabled() {
      return tracingEnabled;
    }

    public void setTracingEnabled(boolean tracingEnabled) {
      this.tracingEnabled = tracingEnabled;
    }

    // one-shot flags for the next search: reuse the current event id, or start a new session
    boolean pendingSearchId = false;
    boolean newSession = false;

    public boolean hasPendingSearchId() {
      return pendingSearchId;
    }

    public void setHasPendingSearchId(boolean pendingSearchId) {
      this.pendingSearchId = pendingSearchId;
    }

    public boolean isNewSession() {
      return newSession;
    }

    public void setNewSession(boolean newSession) {
      this.newSession = newSession;
    }

    public boolean isDisplayPending() {
      return displayPending;
    }

    public void setDisplayPending(boolean displayPending) {
      this.displayPending = displayPending;
    }

    private Builder() {
    }

    /**
     * After a close event nulls instance, the next call builds a Builder with default values; a
     * caller still holding the old reference keeps writing to that old object.
     */
    public static Builder getInstance() {
      if (instance == null) {
        synchronized (Builder.class) {
          if (instance == null) {
            instance = new Builder();
          }
        }
      }

      return instance;
    }

    public Builder setProductType(int productType) {
      this.productType = productType;
      return this;
    }

    public Builder setEventLoc(int eventLoc) {
      this.eventLoc = eventLoc;
      return this;
    }

    public String getSessionId() {
      return sessionId;
    }

    public Builder setSessionId(String sessionId) {
      // Only a different id clears searchDisplayed, so setting the same session id again leaves
      // the flow where it is.
      if (!this.sessionId.equals(sessionId)) {
        this.searchDisplayed = false;
        this.sessionId = sessionId;
      }
      return this;
    }

    public Builder setClusterType(int clusterType) {
      this.clusterType = clusterType;
      return this;
    }

    /**
     * Calls made while clusterType is 3, 7 or 8 are ignored, so setClusterType must come first;
     * with clusterType 8 already set, setClusterLvl2Type(2) keeps the old value.
     */
    public Builder setClusterLvl2Type(int clusterLvl2Type) {
      // Not allowed
      if (this.clusterType == 3 || this.clusterType == 8 || this.clusterType == 7) return this;

      this.clusterLvl2Type = clusterLvl2Type;
      return this;
    }

    public Builder setEventType(int eventType) {
      this.eventType = eventType;
      return this;
    }

    public Builder setSubEventType(int subEventType) {
      this.subEventType = subEventType;
      return this;
    }

    public String getEventId() {
      return eventId;
    }

    public Builder setEventId(String eventId) {
      // A new event id clears both flags, so the next trackEvent accepted for it must be type 1.
      if (!this.eventId.equals(eventId)) {
        this.eventId = eventId;
        this.searchInitialized = false;
        this.searchDisplayed = false;
      }
      return this;
    }

    /**
     * Accepted only after setEventType(4); in any other state it logs and keeps the old sequence
     * id.
     */
    public Builder setSequenceId(String sequenceId) {
      // NOTE: Only allowed for SEARCH_LAUNCH
      if (this.eventType != 4) {
        ZMLog.e(TAG, "error! sequenceId is unique for each search launch");
        return this;
      }
      this.sequenceId = sequenceId;
      return this;
    }

    public Builder setDocId(String docId) {
      this.docId = docId;
      return this;
    }

    public Builder setDocPos(int docPos) {
      this.docPos = docPos;
      return this;
    }

    public Builder advanceTriggeringId() {
      // For example triggeringId 3 becomes prevTriggeringId 3 and triggeringId 4.
      this.prevTriggeringId = this.triggeringId;
      this.triggeringId++;
      return this;
    }

    public Builder setUserMentioned(int userMentioned) {
      this.userMentioned = userMentioned;
      return this;
    }

    public Builder setSourceType(int sourceType) {
      this.sourceType = sourceType;
      return this;
    }

    public Builder setSearchStartTime(long searchStartTime) {
      this.searchStartTime = searchStartTime;
      return this;
    }

    public Builder setSearchEndTime(long searchEndTime) {
      this.searchEndTime = searchEndTime;
      return this;
    }

    public Builder setSortOrderFilter(int sortOrder) {
      this.sortOrderFilter = sortOrder;
      return this;
    }

    public Builder setFileTypeFilter(int fileTypeFilter) {
      this.fileTypeFilter = fileTypeFilter;
      return this;
    }

    public Builder setSessionFilter(String sessionFilter) {
      this.sessionFilter = sessionFilter;
      return this;
    }

    public Builder setSenderFilter(String senderFilter) {
      this.senderFilter = senderFilter;
      return this;
    }

    public Builder setQueryLength(int queryLength) {
      this.queryLength = queryLength;
      return this;
    }

    public Builder setIdListA(List<Integer> idListA) {
      this.idListA = idListA;
      this.idListB = null;
      return this;
    }

    public Builder setIdListB(List<Integer> idListB) {
      this.idListB = idListB;
      this.idListA = null;
      return this;
    }

    public Builder setStringList(List<String> stringList) {
      this.stringList = stringList;
      return this;
    }

    // Checks the event against the search flow, then reports it with the current fields.
    public void trackEvent() {
      if (this.eventType == 1) {
        // SEARCH_INIT can only be sent once!
        if (searchInitialized) {
          ZMLog.e(TAG, "cannot init search twice!");
          // Undoes the advance expected just before this call: triggeringId 4 with
          // prevTriggeringId 3 becomes 3 and 2, and nothing is sent.
          this.triggeringId = this.prevTriggeringId;
          this.prevTriggeringId--;
          return;
        }
        // The resets below return cluster, document and list fields to defaults but keep filters,
        // query length and ids.
        this.searchInitialized = true;

        // reset variables
        clusterType = 0;
        clusterLvl2Type = 0;
        subEventType = 0;
        docId = "";
        docPos = -1;
        idListA = null;
        idListB = null;
        stringList = null;
      } else if (this.eventType == 2) {
        // SEARCH_REFRESH events must come after SEARCH_INIT
        if (!searchInitialized) {
          ZMLog.e(TAG, "search not init!");
          return;
        }
        // Marks results as shown, which lets type 3 through. For the resets below, clusterType 7
        // zeroes fileTypeFilter but keeps sourceType, userMentioned and the shared filters and
        // times. clusterType 8 keeps fileTypeFilter and the shared ones. Any other cluster resets
        // them all.
        this.searchDisplayed = true;

        // reset variables
        clusterLvl2Type = 0;
        subEventType = 0;
        docId = "";
        docPos = -1;

        // Filters used by the current cluster keep their values
        if (clusterType != 8) fileTypeFilter = 0;
        if (clusterType != 7) {
          sourceType = 0;
          userMentioned = 0;
        }
        if (clusterType != 8 && clusterType != 7) {
          sortOrderFilter = 0;
          sessionFilter = "";
          senderFilter = "";
          searchStartTime = 0;
          searchEndTime = 0;
        }

      } else if (this.eventType == 3) {
        // SEARCH_INVOKE events must come after SEARCH_REFRESH
        if (!searchInitialized || !searchDisplayed) {
          ZMLog.e(TAG, "search not init/display!");
          return;
        }

        // reset variables
        idListA = null;
        idListB = null;
        stringList = null;

        // An unset second level falls back to the cluster: clusterType 5 with clusterLvl2Type 0 is
        // sent as 5 and 5, and that value stays stored.
        if (clusterLvl2Type == 0) clusterLvl2Type = clusterType;
      } else if (this.eventType == 4) {
        ZMLog.e(TAG, "search launch");
      } else if (this.eventType == 5) {
        ZMLog.e(TAG, "search close");
      } else {
        // Any other type is logged, and nothing is sent or changed.
        ZMLog.e(TAG, "unknown eventType!");
        return;
      }

      // New ids come from getGuid only when empty and only for types 1 to 3, so launch and close
      // events may be sent with empty ids; a generated id is kept for later events.
      ZmCommonApp ptApp = ZmPTApp.getInstance().getCommonApp();

      // ids are created when empty, except for launch and close events
      if (StringUtils.isEmpty(eventId)) {
        if (eventType != 4 && eventType != 5) {
          eventId = ptApp.getGuid();
        }
      }

      if (StringUtils.isEmpty(sessionId)) {
        if (eventType != 4 && eventType != 5) {
          sessionId = ptApp.getGuid();
        }
      }

      Bundle bundle = new Bundle();

      bundle.putInt("productType", productType);
      bundle.putInt("eventLoc", eventLoc);

      bundle.putInt("clusterType", clusterType);
      bundle.putInt("clusterLvl2Type", clusterLvl2Type);

      bundle.putInt("eventType", eventType);
      bundle.putInt("subEventType", subEventType);

      bundle.putString("eventId", eventId);
      bundle.putString("sessionId", sessionId);
      bundle.putString("docId", docId);
      bundle.putInt("docPos", docPos);

      bundle.putString("sequenceId", sequenceId);
      bundle.putInt("triggeringId", triggeringId);
      bundle.putInt("prevTriggeringId", prevTriggeringId);

      bundle.putInt("sourceType", sourceType);
      bundle.putInt("sortOrderFilter", sortOrderFilter);
      bundle.putInt("fileTypeFilter", fileTypeFilter);
      bundle.putString("sessionFilter", sessionFilter);
      bundle.putString("senderFilter", senderFilter);
      // The times sent here are the values stored by setSearchStartTime and setSearchEndTime.
      bundle.putLong("searchStartTime", searchStartTime);
      bundle.putLong("searchEndTime", searchEndTime);

      bundle.putInt("userMentioned", userMentioned);
      bundle.putInt("queryLength", queryLength);

      // Null lists become empty ones here and stay stored, so the logged sizes and the send never
      // see null; invoke events, which null all three above, therefore always go out with empty
      // lists.
      if (idListA == null) idListA = new ArrayList<>();
      if (idListB == null) idListB = new ArrayList<>();
      if (stringList == null) stringList = new ArrayList<>();

      ZMLog.i(TAG, "Search Telemetry 1.0: %d,%d,%d,%d,%d,%d,%s,%s,%s,%d,%d,%d", productType, eventLoc, clusterType,
          clusterLvl2Type, eventType, subEventType, eventId, sessionId, docId, docPos, idListA.size(),
          idListB.size());

      ZMLog.i(TAG, "Search Telemetry 2.0: %s,%d,%d,%d,%d,%d,%s,%s,%d,%d,%d,%d,%d", sequenceId, triggeringId,
          prevTriggeringId, sourceType, sortOrderFilter, fileTypeFilter, sessionFilter, senderFilter, searchStartTime,
          searchEndTime, userMentioned, queryLength, stringList.size());

      ptApp.trackingPTSearchInteract(bundle, idListA, idListB, stringList);

      // A close event ends the search: the shared instance is dropped after sending.
      if (this.eventType == 5) {
        instance = null;
      }
    }

    /**
     * Sends a document interaction with cluster types 9 and event type 3. It skips the gating
     * flags and leaves eventId, sessionId and docId out of the bundle. Its log line shows the
     * stored eventType, not the 3 that is sent.
     */
    public void trackDocInteraction(int eventSubType, int queryLength, int docPos) {
      ZmCommonApp ptApp = ZmPTApp.getInstance().getCommonApp();

      Bundle bundle = new Bundle();

      bundle.putInt("productType", productType);
      bundle.putInt("eventLoc", eventLoc);

      // Locals shadow the fields of the same names, so the stored cluster and event values are not
      // changed.
      int clusterType = 9, clusterLvl2Type = 9, eventType = 3;

      bundle.putInt("clusterType", clusterType);
      bundle.putInt("clusterLvl2Type", clusterLvl2Type);

      bundle.putInt("eventType", eventType);
      bundle.putInt("subEventType", eventSubType);

      bundle.putInt("docPos", docPos);

      bundle.putString("sequenceId", sequenceId);
      bundle.putInt("triggeringId", triggeringId);
      bundle.putInt("prevTriggeringId", prevTriggeringId);

      bundle.putInt("queryLength", queryLength);

      ZMLog.i(TAG, "%s,%d,%d,%d,%d,%d", sequenceId, this.eventType, docPos, queryLength, triggeringId,
          prevTriggeringId);

      ptApp.trackingPTSearchInteract(bundle, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Sends a level choice as cluster 9, event type 2, with idListA holding 7 and stringList
     * holding the level label; stored state is only read.
     */
    public void trackLevelSelection(int level) {
      ZmCommonApp ptApp = ZmPTApp.getInstance().getCommonApp();

      Bundle bundle = new Bundle();

      bundle.putInt("productType", productType);
      bundle.putInt("eventLoc", eventLoc);

      int clusterType = 9, eventType = 2;

      bundle.putInt("clusterType", clusterType);
      bundle.putInt("eventType", eventType);
      bundle.putString("sequenceId", sequenceId);
      bundle.putInt("triggeringId", triggeringId);
      bundle.putInt("prevTriggeringId", prevTriggeringId);

      ArrayList<Integer> idListA = new ArrayList<>();
      idListA.add(7);
      ArrayList<String> stringList = new ArrayList<>();
      // For example level 2 is sent as 2 and level 6 as the capped label.
      stringList.add(level > MAX_DISPLAY_LEVEL ? MAX_DISPLAY_LABEL : String.valueOf(level));

      ZMLog.i(TAG, "%s,%d,%d,%d,%d", sequenceId, this.eventType, triggeringId, prevTriggeringId, level);

      ptApp.trackingPTSearchInteract(bundle, idListA, new ArrayList<>(), stringList);
    }
  }
}
