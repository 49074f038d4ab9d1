/*
 * Presents two singleton handlers, added in the constructor, as one ConfUICmdHandler. Each query
 * or event call is forwarded to them in list order, and their boolean answers are combined with
 * OR. Every method except isEnabled calls each handler even after an earlier one returned true, so
 * each handler always sees every event. isEnabled alone can skip the second handler, so list order
 * matters there.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fans each ConfUICmdHandler call out to a fixed list of gates and combines their boolean answers with
 * OR.
 */
public class CompositeFeatureGate implements ConfUICmdHandler {
   /**
    * Filled only by the constructor and never changed afterwards. Its order sets the call order,
    * and for isEnabled it decides which handler can end the search early.
    */
   private List<ConfUICmdHandler> listeners = new ArrayList();

   public CompositeFeatureGate() {
      // This handler comes first, so it is called first and can answer isEnabled on its own.
      this.listeners.add(ConfViewModelMgr.getInstance());
      this.listeners.add(ContextGroupSessionManager.getInstance());
   }

   // Every gate is asked; the result is true if any of them returned true.
   @Override
   public <T> boolean isAvailableFor(ConfUICmd<T> type) {
      Iterator iterator = this.listeners.iterator();

      boolean result = false;

      while(iterator.hasNext()) {
         ConfUICmdHandler gate = (ConfUICmdHandler)iterator.next();
         // The handler call sits on the left of the ||, so it runs on every pass. With the
         // operands swapped, later handlers would be skipped once result became true.
         if (gate.isAvailableFor(type) || result) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public <T> boolean isAvailableFor(ZmConfNativeMsg<T> nativeMsg) {
      Iterator iterator = this.listeners.iterator();

      boolean result = false;

      while(iterator.hasNext()) {
         ConfUICmdHandler gate = (ConfUICmdHandler)iterator.next();
         if (gate.isAvailableFor(nativeMsg) || result) {
            result = true;
         }
      }

      return result;
   }

   // Stops asking further gates once one of them reports true.
   @Override
   public boolean isEnabled() {
      boolean result = false;

      for(Iterator iterator = this.listeners.iterator(); iterator.hasNext(); ) {
         ConfUICmdHandler gate = (ConfUICmdHandler)iterator.next();
         if (!result) {
            result = gate.isEnabled();
         }
      }

      return result;
   }

   @Override
   public boolean onChatMessagesReceived(int type, boolean result, List<ChatMessage> messageList) {
      Iterator iterator = this.listeners.iterator();

      boolean nresult = false;

      while(iterator.hasNext()) {
         ConfUICmdHandler gate = (ConfUICmdHandler)iterator.next();
         // Every handler gets the callback. The return value only tells whether at least one of
         // them returned true, for example false then true gives true.
         if (gate.onChatMessagesReceived(type, result, messageList) || nresult) {
            nresult = true;
         }
      }

      return nresult;
   }

   @Override
   public boolean onUserEvents(int evtType, boolean moreEvent, int eventCout, List<UserEventInfo> userEventInfoList) {
      Iterator iterator = this.listeners.iterator();

      boolean result = false;

      while(iterator.hasNext()) {
         ConfUICmdHandler gate = (ConfUICmdHandler)iterator.next();
         if (gate.onUserEvents(evtType, moreEvent, eventCout, userEventInfoList) || result) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public boolean onUserStatusChanged(int type, int status, long userId, int result) {
      Iterator iterator = this.listeners.iterator();

      boolean nresult = false;

      while(iterator.hasNext()) {
         ConfUICmdHandler gate = (ConfUICmdHandler)iterator.next();
         if (gate.onUserStatusChanged(type, status, userId, result) || nresult) {
            nresult = true;
         }
      }

      return nresult;
   }

   @Override
   public boolean onUsersStatusChanged(int type, boolean result, int statusCode, List<Long> userIds) {
      Iterator iterator = this.listeners.iterator();

      boolean nresult = false;

      while(iterator.hasNext()) {
         ConfUICmdHandler gate = (ConfUICmdHandler)iterator.next();
         if (gate.onUsersStatusChanged(type, result, statusCode, userIds) || nresult) {
            nresult = true;
         }
      }

      return nresult;
   }
}
