/*
 * Keeps an in-memory copy of meeting questions and answers fetched from the SDK QA helper, exposes
 * it through the InMeetingQAController interface, and offers gated pass-through actions such as
 * asking, answering, dismissing and voting. Two event listeners registered in the constructor keep
 * the copy current. QA events add entries lazily through getQuestion and getAnswer, delete events
 * prune entries, a refresh event reloads every question, and conference events 1 and 2 clear
 * everything. Each event then goes out to the registered InMeetingQAListener objects, some
 * directly inside the callback and some posted to the main looper. The question list and map, the
 * answer list and map, and the per-question answer groups must be changed together so that all
 * five agree.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKQAUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKQAHelper;
import us.zoom.sdk.IAnswerItem;
import us.zoom.sdk.IQAItemInfo;
import us.zoom.sdk.InMeetingQAController;
import us.zoom.videomeetings.R;

public class InMeetingQAControllerImpl implements InMeetingQAController {
   private static final String TAG = "InMeetingQAController";
   /**
    * Character cap for outgoing question, answer and comment text. For example, a 1500-character
    * answer is cut to its first 1024 characters before it is sent.
    */
   private static final int MAX_TEXT_LENGTH = 1024;
   /**
    * Holds the registered InMeetingQAListener objects; every notify method takes the getAll array
    * and null-checks it before looping.
    */
   private ListenerList mListeners = new ListenerList();
   /**
    * Cached questions in insertion order. The all, answered, dismissed, open and my-question lists
    * are all filtered from this list, so a question missing here is invisible to every one of
    * them.
    */
   private List<IQAItemInfo> mQuestionList = new ArrayList();
   /**
    * Question cache keyed by question ID, holding the same objects as mQuestionList. getQuestion
    * checks it before asking the helper.
    */
   private Map<String, IQAItemInfo> mQuestionMap = new HashMap();
   /**
    * Flat list of every cached answer object; removeQuestion uses removeAll on it to drop a
    * deleted question's answers.
    */
   private List<IAnswerItem> mAnswerList = new ArrayList();
   /**
    * Answer cache keyed by answer ID. getAnswer consults it first, and delete events remove from
    * it first to obtain the object that must also leave the other structures.
    */
   private Map<String, IAnswerItem> mAnswerMap = new HashMap();
   /**
    * Groups cached answers by question ID, so getAnswersForQuestion and removeQuestion find a
    * question's answers without scanning mAnswerList; only getAnswer adds to it.
    */
   private Map<String, List<IAnswerItem>> mAnswersByQuestionId = new HashMap();
   /**
    * Bound to the main looper, so the delete and setting-status notifications posted through it
    * reach listeners on the main thread, whichever thread raised the event.
    */
   Handler mHandler = new Handler(Looper.getMainLooper());
   /**
    * Conference status listener. Event codes 34, 36, 37 and 38 each pass the result to one
    * setting-status notification as a flag that is true only when the result equals 1. Events 1
    * and 2 drop all cached QA data.
    */
   private SDKConfUIEventHandler.ISDKConfUIListener mConfUIListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
      public boolean onConfStatusChanged2(int event, long result) {
         if(event == 34) {
            InMeetingQAControllerImpl.this.notifyAnonymousQuestionStatus(result == 1L);
         } else if(event == 36) {
            InMeetingQAControllerImpl.this.notifyAttendeeViewAllStatus(result == 1L);
         } else if(event == 37) {
            InMeetingQAControllerImpl.this.notifyAttendeeVoteupStatus(result == 1L);
         } else if(event == 38) {
            InMeetingQAControllerImpl.this.notifyAttendeeCommentStatus(result == 1L);
         } else if(event == 1 || event == 2) {
            InMeetingQAControllerImpl.this.resetQA();
         }

         // Returns false for every event, including the ones it acted on.
         return false;
      }
   };
   /**
    * QA event listener that updates the caches before forwarding each event to the controller's
    * listeners; the composing and sender-name callbacks do nothing.
    */
   private SDKQAUIEventHandler.ISDKQAUIListener mQAUIListener = new SDKQAUIEventHandler.SimpleSDKQAUIListener() {
      public void notifyConnectResult(boolean result) {
         InMeetingQAControllerImpl.this.notifyQAConnected(result);
      }

      public void notifyConnectStart() {
         InMeetingQAControllerImpl.this.notifyQAConnectStarted();
      }

      public void onAddAnswer(String answerID, boolean isAnonymous) {
         InMeetingQAControllerImpl.this.notifyAddAnswer(answerID, isAnonymous);
      }

      public void onAddQuestion(String questionID, boolean isAnonymous) {
         InMeetingQAControllerImpl.this.notifyAddQuestion(questionID, isAnonymous);
      }

      public void onAnswerSenderNameChanged(String answerID, String answerSenderName) {
      }

      public void onQuestionMarkedAsDismissed(String questionID) {
         // The cached question is removed only when isWebinarWithOption holds, and even then
         // removeQuestion may keep it. Otherwise it stays cached so getDismissedQuestionList can
         // still return it; listeners are told in both cases.
         if(MeetingUserInfoHelper.isWebinarWithOption()) {
            InMeetingQAControllerImpl.this.removeQuestion(questionID);
         }

         InMeetingQAControllerImpl.this.notifyQuestionDismissed(questionID);
      }

      public void onReceiveAnswer(String answerID) {
         InMeetingQAControllerImpl.this.notifyReceiveAnswer(answerID);
      }

      public void onReceiveQuestion(String questionID) {
         InMeetingQAControllerImpl.this.notifyReceiveQuestion(questionID);
      }

      // A refresh rebuilds the question cache from scratch. Cached answers are cleared as well and
      // come back only when getAnswer fetches them again.
      public void onRefreshQAUI() {
         InMeetingQAControllerImpl.this.refreshQuestions();
      }

      public void onReopenQuestion(String questionID) {
         InMeetingQAControllerImpl.this.notifyReopenQuestion(questionID);
      }

      public void onRevokeUpvoteQuestion(String questionID, boolean isAnonymous) {
         InMeetingQAControllerImpl.this.notifyRevokeUpvote(questionID, isAnonymous);
      }

      public void onUpvoteQuestion(String questionID, boolean isAnonymous) {
         InMeetingQAControllerImpl.this.notifyUpvoteQuestion(questionID, isAnonymous);
      }

      public void onUserComposing(String questionID) {
      }

      public void onUserDeleteAnswers(List<String> answerIds) {
         // A null ID list skips the cache cleanup, but listeners are still notified, with null.
         if(answerIds != null) {
            Iterator iterator = answerIds.iterator();

            while(iterator.hasNext()) {
               String answerId = (String)iterator.next();
               // Removing from the map first yields the cached object, which is then dropped from
               // the flat list and from its question's group. IDs that were never cached are
               // skipped.
               IAnswerItem answerItem = InMeetingQAControllerImpl.this.mAnswerMap.remove(answerId);
               if(answerItem != null) {
                  InMeetingQAControllerImpl.this.mAnswerList.remove(answerItem);
                  // The cast holds because getAnswer is the only place answers enter the caches,
                  // and it always builds QaAnswerItem.
                  QaAnswerItem qaAnswerItem = (QaAnswerItem)answerItem;
                  String questionId = qaAnswerItem.getCachedQuestionId();
                  // The question ID stored on the item locates its per-question group; an empty ID
                  // leaves every group untouched.
                  if(!TextUtils.isEmpty(questionId)) {
                     List answerList = (List)InMeetingQAControllerImpl.this.mAnswersByQuestionId.get(questionId);
                     if(answerList != null) {
                        answerList.remove(qaAnswerItem);
                     }
                  }

                  // The item is cleared only after it has left the map, the flat list and its
                  // group.
                  qaAnswerItem.clearAnswer();
               }
            }
         }

         // Posted to the main looper, so listeners receive the deletion after the caches above
         // have already been pruned.
         InMeetingQAControllerImpl.this.notifyDeleteAnswers(answerIds);
      }

      public void onUserDeleteQuestions(List<String> questionIds) {
         if(questionIds != null) {
            Iterator iterator = questionIds.iterator();

            while(iterator.hasNext()) {
               String questionID = (String)iterator.next();
               // Each ID goes through removeQuestion, which also discards that question's cached
               // answers unless the helper asks to keep the question.
               InMeetingQAControllerImpl.this.removeQuestion(questionID);
            }
         }

         InMeetingQAControllerImpl.this.notifyDeleteQuestions(questionIds);
      }

      public void onUserEndComposing(String questionID) {
      }

      public void onUserEndLiving(String questionID) {
         InMeetingQAControllerImpl.this.notifyUserEndLiving(questionID);
      }

      public void onUserLivingReply(String questionID) {
         InMeetingQAControllerImpl.this.notifyUserLivingReply(questionID);
      }
   };

   /**
    * Returns a fresh copy when the question has cached answers, so changing the result does not
    * change the cache. With no group it returns null, and an emptied group is returned as the
    * stored list itself. Only answers already fetched through getAnswer appear here.
    */
   public List<IAnswerItem> getAnswersForQuestion(String questionID) {
      List<IAnswerItem> foundAnswers = this.mAnswersByQuestionId.get(questionID);
      if(foundAnswers != null && !foundAnswers.isEmpty()) {
         ArrayList<IAnswerItem> list = new ArrayList<>(foundAnswers.size());
         list.addAll(foundAnswers);
         return list;
      } else {
         return foundAnswers;
      }
   }

   /**
    * Both listeners are registered before the initial load, so events raised after construction
    * update the caches that reloadQuestions fills.
    */
   public InMeetingQAControllerImpl() {
      SDKConfUIEventHandler.getInstance().addListener(this.mConfUIListener);
      SDKQAUIEventHandler.getInstance().addListener(this.mQAUIListener);
      this.reloadQuestions();
   }

   /**
    * Empties all five cache structures together; both resetQA and reloadQuestions call it.
    */
   private void clearCaches() {
      this.mQuestionList.clear();
      this.mAnswerList.clear();
      this.mAnswerMap.clear();
      this.mQuestionMap.clear();
      this.mAnswersByQuestionId.clear();
   }

   /**
    * Does nothing when the helper's shouldKeepQuestion returns true or the question was never
    * cached. Otherwise it drops each of the question's cached answers from the answer map and
    * list, then removes the question from the list and clears it.
    */
   private void removeQuestion(String questionId) {
      if(!ZoomMeetingSDKQAHelper.getInstance().shouldKeepQuestion(questionId)) {
         IQAItemInfo oldQuestion = this.mQuestionMap.remove(questionId);
         if(oldQuestion != null) {
            List<IAnswerItem> answerItems = this.mAnswersByQuestionId.remove(questionId);
            if(answerItems != null) {
               Iterator iterator = answerItems.iterator();

               while(iterator.hasNext()) {
                  IAnswerItem answerItem = (IAnswerItem)iterator.next();
                  // The cast relies on getAnswer creating every cached answer as a QaAnswerItem.
                  QaAnswerItem qaAnswerItem = (QaAnswerItem)answerItem;
                  String answerItemID = qaAnswerItem.getCachedAnswerId();
                  if(answerItemID != null) {
                     this.mAnswerMap.remove(answerItemID);
                  }
               }

               // Removes every member of the question's group from the flat answer list, after
               // their IDs were removed from the map above.
               this.mAnswerList.removeAll(answerItems);
            }

            // Cached questions are always QaQuestionItemInfo, because getQuestion and
            // reloadQuestions build only that type, so the cast that follows holds.
            this.mQuestionList.remove(oldQuestion);
            ((QaQuestionItemInfo)oldQuestion).clearQuestion();
         }
      }
   }

   /**
    * Anonymous answers missing from the cache are fetched through getAnswer first, so a listener
    * that calls getAnswer finds them. Non-anonymous answers are not prefetched here.
    */
   private void notifyAddAnswer(String answerID, boolean isAnonymous) {
      if(isAnonymous) {
         if(!this.mAnswerMap.containsKey(answerID)) {
            this.getAnswer(answerID);
         }
      }

      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            // Each entry is cast to InMeetingQAListener, which holds because addQAListener accepts
            // only that type.
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onAddAnswer(answerID, isAnonymous);
         }
      }

   }

   /**
    * Posted rather than called directly, so delivery happens later on the main thread.
    */
   private void notifyDeleteAnswers(List<String> answerIds) {
      this.mHandler.post(new Runnable() {
         public void run() {
            IListener[] l = InMeetingQAControllerImpl.this.mListeners.getAll();
            if(l != null) {
               IListener[] all = l;
               int length = l.length;

               for(int index = 0; index < length; ++index) {
                  IListener listener = all[index];
                  ((InMeetingQAListener)listener).onDeleteAnswer(answerIds);
               }
            }

         }
      });
   }

   /**
    * Delivered directly inside the QA event callback, unlike the posted delete and setting-status
    * notifications.
    */
   private void notifyQAConnected(boolean ret) {
      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onQAConnected(ret);
         }
      }

   }

   /**
    * Same prefetch rule as notifyAddAnswer: only anonymous questions missing from the cache are
    * fetched before listeners are told.
    */
   private void notifyAddQuestion(String questionID, boolean isAnonymous) {
      if(isAnonymous) {
         if(!this.mQuestionMap.containsKey(questionID)) {
            this.getQuestion(questionID);
         }
      }

      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onAddQuestion(questionID, isAnonymous);
         }
      }

   }

   private void notifyDeleteQuestions(List<String> questionIds) {
      this.mHandler.post(new Runnable() {
         public void run() {
            IListener[] l = InMeetingQAControllerImpl.this.mListeners.getAll();
            if(l != null) {
               IListener[] all = l;
               int length = l.length;

               for(int index = 0; index < length; ++index) {
                  IListener listener = all[index];
                  ((InMeetingQAListener)listener).onDeleteQuestion(questionIds);
               }
            }

         }
      });
   }

   /**
    * Posted to the main looper. At run time, listeners are notified only if canShowFeature(false)
    * still holds, so the notification can be dropped without any trace.
    */
   private void notifyAnonymousQuestionStatus(final boolean ret) {
      this.mHandler.post(new Runnable() {
         public void run() {
            if(MeetingUserInfoHelper.canShowFeature(false)) {
               IListener[] l = InMeetingQAControllerImpl.this.mListeners.getAll();
               if(l != null) {
                  IListener[] all = l;
                  int length = l.length;

                  for(int index = 0; index < length; ++index) {
                     IListener listener = all[index];
                     ((InMeetingQAListener)listener).onAllowAskQuestionAnonymousStatus(ret);
                  }
               }

            }
         }
      });
   }

   /**
    * Checks run in order: QA enabled, the caller not matching isUserRestricted, anonymous asking
    * allowed when it is requested, and non-empty text. The first failed check returns false
    * without contacting the helper.
    */
   @Override
   public boolean addQuestion(String text, boolean isAnonymous) {
      if(!this.isQAEnabled()) {
         return false;
      } else if(this.isUserRestricted()) {
         return false;
      } else if(!this.isAskQuestionAnonymouslyEnabled() && isAnonymous) {
         return false;
      } else if(TextUtils.isEmpty(text)) {
         return false;
      } else {
         String myText = text;
         int ret;
         // Truncates to MAX_TEXT_LENGTH characters: 2000 characters become the first 1024, and
         // text of 1024 characters or fewer passes unchanged.
         if(text.length() > 1024) {
            myText = text.substring(0, 1024);
         }

         ret = ZoomMeetingSDKQAHelper.getInstance().addQuestion(myText, isAnonymous);
         // A non-success code is logged and turned into false; the code itself is not returned to
         // the caller.
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("addQuestion error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * True when the current user is host or co-host, or when the meeting is a webinar and the user
    * is neither view-only nor view-only-can-talk. False when there is no current user. Management
    * actions require true, while asking questions and listing one's own questions require false.
    */
   private boolean isUserRestricted() {
      CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
      if(user == null) {
         return false;
      } else {
         if(ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(user.getNodeId())) {
            return true;
         } else {
            return MeetingUserInfoHelper.isWebinar() && !user.isViewOnlyUser() && !user.isViewOnlyUserCanTalk();
         }
      }
   }

   /**
    * Gated on feature visibility, QA enabled, non-empty arguments and isUserRestricted being true.
    * The question is read from the helper directly rather than from the cache, and it must exist
    * and not be dismissed.
    */
   @Override
   public boolean answerQuestionPrivate(String questionID, String answerContent) {
      if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return false;
      } else if(!this.isQAEnabled()) {
         return false;
      } else if(!TextUtils.isEmpty(questionID) && !TextUtils.isEmpty(answerContent)) {
         if(!this.isUserRestricted()) {
            return false;
         } else {
            ZoomQAQuestion q = ZoomMeetingSDKQAHelper.getInstance().getQuestionById(questionID);
            if(q == null) {
               return false;
            } else if(q.isMarkedAsDismissed()) {
               return false;
            } else {
               String myAnswerContent = answerContent;
               if(answerContent.length() > 1024) {
                  myAnswerContent = answerContent.substring(0, 1024);
               }

               // The helper receives the question sender's JID along with the answer; an empty JID
               // returns false before any answer is sent.
               String questionSenderJID = q.getSenderJID();
               if(TextUtils.isEmpty(questionSenderJID)) {
                  return false;
               } else {
                  int ret = ZoomMeetingSDKQAHelper.getInstance().answerQuestion(questionID, myAnswerContent, questionSenderJID);
                  if(!BridgeErrorCodeHelper.isSuccess(ret)) {
                     ZMLog.e("InMeetingQAController", StringHelper.concat("answerQuestion error: ", ret));
                     return false;
                  } else {
                     return true;
                  }
               }
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Same gates as the private variant, but the question comes through getQuestion, which may add
    * it to the cache. The helper receives null where the private variant passes the sender JID.
    */
   @Override
   public boolean answerQuestionPublic(String questionID, String answerContent) {
      if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return false;
      } else if(!this.isQAEnabled()) {
         return false;
      } else if(!this.isUserRestricted()) {
         return false;
      } else if(!TextUtils.isEmpty(questionID) && !TextUtils.isEmpty(answerContent)) {
         if(!this.isUserRestricted()) {
            return false;
         } else {
            IQAItemInfo q = this.getQuestion(questionID);
            if(q != null && !q.isMarkedAsDismissed()) {
               String myAnswerContent = answerContent;
               if(answerContent.length() > 1024) {
                  myAnswerContent = answerContent.substring(0, 1024);
               }

               int ret = ZoomMeetingSDKQAHelper.getInstance().answerQuestion(questionID, myAnswerContent, null);
               if(!BridgeErrorCodeHelper.isSuccess(ret)) {
                  ZMLog.e("InMeetingQAController", StringHelper.concat("answerQuestion error: ", ret));
               }

               // Reports true only when the code equals 0; other codes were logged above and yield
               // false.
               return ret == 0;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Needs QA enabled and a non-empty ID and comment, with no role check; the comment is cut to
    * 1024 characters like other text.
    */
   @Override
   public boolean commentQuestion(String questionID, String comment) {
      if(!this.isQAEnabled()) {
         return false;
      } else if(!TextUtils.isEmpty(questionID) && !TextUtils.isEmpty(comment)) {
         String myComment = comment;
         if(comment.length() > 1024) {
            myComment = comment.substring(0, 1024);
         }

         int ret = ZoomMeetingSDKQAHelper.getInstance().commentQuestion(questionID, myComment);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("commentQuestion error: ", ret));
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * An empty ID is rejected before any other check. This method does not touch the caches; they
    * are pruned in onUserDeleteAnswers.
    */
   @Override
   public boolean deleteAnswer(String answerID) {
      if(TextUtils.isEmpty(answerID)) {
         return false;
      } else if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return false;
      } else if(!this.isQAEnabled()) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().deleteAnswer(answerID);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("deleteAnswer error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Same gates as deleteAnswer; the cached question and its answers are removed in
    * onUserDeleteQuestions, not here.
    */
   @Override
   public boolean deleteQuestion(String questionID) {
      if(TextUtils.isEmpty(questionID)) {
         return false;
      } else if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return false;
      } else if(!this.isQAEnabled()) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().deleteQuestion(questionID);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("deleteQuestion error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Requires QA enabled, isUserRestricted true and a non-empty ID. The cache is adjusted by
    * onQuestionMarkedAsDismissed, not here.
    */
   @Override
   public boolean dismissQuestion(String questionID) {
      if(!this.isQAEnabled()) {
         return false;
      } else if(!this.isUserRestricted()) {
         return false;
      } else if(TextUtils.isEmpty(questionID)) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().dismissQuestion(questionID);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("dismissQuestion error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Forwards the flag straight to the helper, with no QA-enabled or role gate, and maps the
    * returned code to a boolean.
    */
   @Override
   public boolean enableAnonymousQuestion(boolean enable) {
      int ret = ZoomMeetingSDKQAHelper.getInstance().enableAnonnymousQuestion(enable);
      if(!BridgeErrorCodeHelper.isSuccess(ret)) {
         ZMLog.e("InMeetingQAController", StringHelper.concat("enableAnonymousQuestion error: ", ret));
         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns false without calling the helper when QA is disabled; otherwise it maps the helper's
    * code to a boolean.
    */
   @Override
   public boolean enableAttendeeViewAllQuestion(boolean enable) {
      if(!this.isQAEnabled()) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().enableAttendeeViewAllQuestion(enable);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("enableAttendeeViewAllQuestion error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public boolean enableQAComment(boolean enable) {
      if(!this.isQAEnabled()) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().enableQAComment(enable);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("enableQAComment error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Same shape as enableQAComment: a QA-enabled gate, the helper call, and the success code
    * mapped to a boolean.
    */
   @Override
   public boolean enableQAVoteup(boolean enable) {
      if(!this.isQAEnabled()) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().enableQAVoteup(enable);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("enableQAVoteup error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Needs QA enabled and isUserRestricted true; unlike dismiss and reopen, the ID reaches the
    * helper without an empty check.
    */
   @Override
   public boolean endLiving(String questionID) {
      if(!this.isQAEnabled()) {
         return false;
      } else if(!this.isUserRestricted()) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().endLiving(questionID);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("endLiving error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns zero when the feature is hidden or QA is disabled; otherwise returns the size of
    * getAllQuestionList, which repeats those checks.
    */
   @Override
   public int getAllQuestionCount() {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return 0;
      } else if(!this.isQAEnabled()) {
         return 0;
      } else {
         List<IQAItemInfo> questionList = this.getAllQuestionList();
         return questionList != null?questionList.size():0;
      }
   }

   /**
    * Builds a new list, so callers may modify it. When isWebinarWithOption holds and attendees
    * cannot view all questions, it keeps only questions marked answered or sent by the current
    * user; otherwise it copies every cached question. For example, a cache of A answered, B
    * someone else's open question and C my open question yields A and C in that case.
    */
   @Override
   public List<IQAItemInfo> getAllQuestionList() {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return null;
      } else if(!this.isQAEnabled()) {
         return null;
      } else {
         boolean isAttendeeCanViewAll = this.isAttendeeCanViewAllQuestions();
         boolean isPanalistNotViewAll = MeetingUserInfoHelper.isWebinarWithOption();
         ArrayList<IQAItemInfo> qaItemInfos = new ArrayList<>(this.mQuestionList.size());
         if(isPanalistNotViewAll && !isAttendeeCanViewAll) {
            Iterator iterator = this.mQuestionList.iterator();

            while(iterator.hasNext()) {
               IQAItemInfo questionItemInfo = (IQAItemInfo)iterator.next();
               if(questionItemInfo.isMarkedAsAnswered() || questionItemInfo.isSenderMyself()) {
                  qaItemInfos.add(questionItemInfo);
               }
            }
         } else {
            qaItemInfos.addAll(this.mQuestionList);
         }

         return qaItemInfos;
      }
   }

   /**
    * Looks in the cache first. On a miss, it wraps the helper's answer, stores it under its ID,
    * and appends it to the flat list and to its question's group, creating the group on first use.
    * Returns null, leaving the caches unchanged, when the feature is hidden or the helper has no
    * such answer.
    */
   @Override
   public IAnswerItem getAnswer(String answerID) {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return null;
      } else {
         IAnswerItem answerItem = this.mAnswerMap.get(answerID);
         if(answerItem != null) {
            return answerItem;
         } else {
            ZoomQAAnswer qa = ZoomMeetingSDKQAHelper.getInstance().getAnswerById(answerID);
            if(qa == null) {
               return null;
            } else {
               answerItem = new QaAnswerItem(qa);
               this.mAnswerMap.put(answerID, answerItem);
               this.mAnswerList.add(answerItem);
               String questionItemID = answerItem.getQuestionID();
               List<IAnswerItem> answers = this.mAnswersByQuestionId.get(questionItemID);
               if(answers == null) {
                  answers = new ArrayList<>();
                  this.mAnswersByQuestionId.put(questionItemID, answers);
               }

               answers.add(answerItem);
               return answerItem;
            }
         }
      }
   }

   /**
    * Zero whenever the list method would return null, including when isUserRestricted is false.
    */
   @Override
   public int getAnsweredQuestionCount() {
      if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return 0;
      } else if(!this.isQAEnabled()) {
         return 0;
      } else if(!this.isUserRestricted()) {
         return 0;
      } else {
         List<IQAItemInfo> questionList = this.getAnsweredQuestionList();
         return questionList != null?questionList.size():0;
      }
   }

   /**
    * Returns null when any gate fails or no question is cached, but an empty list when questions
    * are cached and none qualify.
    */
   @Override
   public List<IQAItemInfo> getAnsweredQuestionList() {
      if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return null;
      } else if(!this.isQAEnabled()) {
         return null;
      } else if(!this.isUserRestricted()) {
         return null;
      } else if(this.mQuestionList.isEmpty()) {
         return null;
      } else {
         ArrayList<IQAItemInfo> qaItemInfos = new ArrayList<>();
         Iterator iterator = this.mQuestionList.iterator();

         while(true) {
            IQAItemInfo questionItemInfo;
            // The inner loop skips dismissed questions. The outer loop keeps questions marked
            // answered or carrying text or live answers, and the method returns from inside once
            // the iterator is exhausted.
            do {
               if(!iterator.hasNext()) {
                  return qaItemInfos;
               }

               questionItemInfo = (IQAItemInfo)iterator.next();
            } while(questionItemInfo.isMarkedAsDismissed());

            if(questionItemInfo.isMarkedAsAnswered() || questionItemInfo.hasTextAnswers() || questionItemInfo.hasLiveAnswers()) {
               qaItemInfos.add(questionItemInfo);
            }
         }
      }
   }

   @Override
   public int getDismissedQuestionCount() {
      if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return 0;
      } else if(!this.isQAEnabled()) {
         return 0;
      } else if(!this.isUserRestricted()) {
         return 0;
      } else {
         List<IQAItemInfo> questionList = this.getDismissedQuestionList();
         return questionList != null?questionList.size():0;
      }
   }

   /**
    * Same shape as getAnsweredQuestionList but keeps only dismissed questions. These remain cached
    * unless onQuestionMarkedAsDismissed removed them.
    */
   @Override
   public List<IQAItemInfo> getDismissedQuestionList() {
      if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return null;
      } else if(!this.isQAEnabled()) {
         return null;
      } else if(!this.isUserRestricted()) {
         return null;
      } else if(this.mQuestionList.isEmpty()) {
         return null;
      } else {
         ArrayList<IQAItemInfo> qaItemInfos = new ArrayList<>();
         Iterator iterator = this.mQuestionList.iterator();

         while(true) {
            IQAItemInfo questionItemInfo;
            do {
               if(!iterator.hasNext()) {
                  return qaItemInfos;
               }

               questionItemInfo = (IQAItemInfo)iterator.next();
            } while(!questionItemInfo.isMarkedAsDismissed());

            qaItemInfos.add(questionItemInfo);
         }
      }
   }

   /**
    * Requires isUserRestricted to be false, the reverse of the answered, dismissed and open
    * counts.
    */
   @Override
   public int getMyQuestionCount() {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return 0;
      } else if(!this.isQAEnabled()) {
         return 0;
      } else if(this.isUserRestricted()) {
         return 0;
      } else {
         List<IQAItemInfo> questionList = this.getMyQuestionList();
         return questionList != null?questionList.size():0;
      }
   }

   /**
    * Keeps only the cached questions whose sender is the current user. Returns null if any gate
    * fails or the cache is empty.
    */
   @Override
   public List<IQAItemInfo> getMyQuestionList() {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return null;
      } else if(!this.isQAEnabled()) {
         return null;
      } else if(this.isUserRestricted()) {
         return null;
      } else if(this.mQuestionList.isEmpty()) {
         return null;
      } else {
         ArrayList<IQAItemInfo> qaItemInfos = new ArrayList<>();
         Iterator iterator = this.mQuestionList.iterator();

         while(iterator.hasNext()) {
            IQAItemInfo questionItemInfo = (IQAItemInfo)iterator.next();
            if(questionItemInfo.isSenderMyself()) {
               qaItemInfos.add(questionItemInfo);
            }
         }

         return qaItemInfos;
      }
   }

   /**
    * Has no role gate of its own, but getOpenQuestionList returns null for users who fail
    * isUserRestricted, so the count is then 0.
    */
   @Override
   public int getOpenQuestionCount() {
      if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return 0;
      } else if(!this.isQAEnabled()) {
         return 0;
      } else {
         List<IQAItemInfo> questionList = this.getOpenQuestionList();
         return questionList != null?questionList.size():0;
      }
   }

   /**
    * A question counts as open when it is neither marked answered nor dismissed. So a question
    * with text answers but no answered mark appears here and in getAnsweredQuestionList alike.
    */
   @Override
   public List<IQAItemInfo> getOpenQuestionList() {
      if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return null;
      } else if(!this.isQAEnabled()) {
         return null;
      } else if(!this.isUserRestricted()) {
         return null;
      } else if(this.mQuestionList.isEmpty()) {
         return null;
      } else {
         ArrayList<IQAItemInfo> qaItemInfos = new ArrayList<>();
         Iterator iterator = this.mQuestionList.iterator();

         while(iterator.hasNext()) {
            IQAItemInfo questionItemInfo = (IQAItemInfo)iterator.next();
            if(!questionItemInfo.isMarkedAsAnswered() && !questionItemInfo.isMarkedAsDismissed()) {
               qaItemInfos.add(questionItemInfo);
            }
         }

         return qaItemInfos;
      }
   }

   /**
    * Picks the notice from two settings: view-all with anonymous gives the public-anonymous text,
    * view-all alone the public text, anonymous alone the anonymous text, and neither keeps the
    * standard text. Returns an empty string when the feature is hidden or the meeting is not a
    * webinar.
    */
   @Override
   public String getQALegalNoticesExplained() {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return "";
      } else if(!MeetingUserInfoHelper.isWebinar()) {
         return "";
      } else {
         boolean isViewAll = this.isAttendeeCanViewAllQuestions();
         boolean isAnonymous = this.isAskQuestionAnonymouslyEnabled();
         int resId = R.string.zm_legal_notice_qa_standard_260939;
         if(isViewAll) {
            if(isAnonymous) {
               resId = R.string.zm_legal_notice_qa_public_anonymous_260939;
            } else {
               resId = R.string.zm_legal_notice_qa_public_260939;
            }
         } else if(isAnonymous) {
            resId = R.string.zm_legal_notice_qa_anonymous_260939;
         }

         return VideoBoxApplication.getNonNullInstance().getString(resId);
      }
   }

   /**
    * Same gates as getQALegalNoticesExplained; past them it returns the one prompt string
    * resource.
    */
   @Override
   public String getQALegalNoticesPrompt() {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return "";
      } else if(!MeetingUserInfoHelper.isWebinar()) {
         return "";
      } else {
         int resId = R.string.zm_legal_notice_question_qa_260953;
         return VideoBoxApplication.getNonNullInstance().getString(resId);
      }
   }

   /**
    * Looks in the cache first. On a miss, it asks the helper, wraps the result and records it in
    * the map and the list, so later list queries include it. Returns null when the feature is
    * hidden or the helper does not know the ID.
    */
   @Override
   public IQAItemInfo getQuestion(String questionID) {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return null;
      } else {
         IQAItemInfo questionItem = this.mQuestionMap.get(questionID);
         if(questionItem == null) {
            ZoomQAQuestion qq = ZoomMeetingSDKQAHelper.getInstance().getQuestionById(questionID);
            if(qq == null) {
               return null;
            }

            questionItem = new QaQuestionItemInfo(qq);
            if(!this.mQuestionMap.containsKey(questionID)) {
               this.mQuestionMap.put(questionID, questionItem);
               this.mQuestionList.add(questionItem);
            }
         }

         return questionItem;
      }
   }

   @Override
   public boolean isAskQuestionAnonymouslyEnabled() {
      if(!this.isQAEnabled()) {
         return false;
      } else {
         return ZoomMeetingSDKQAHelper.getInstance().isAskQuestionAnonymouslyEnabled();
      }
   }

   @Override
   public boolean isAttendeeCanViewAllQuestions() {
      if(!this.isQAEnabled()) {
         return false;
      } else {
         return ZoomMeetingSDKQAHelper.getInstance().isAttendeeCanViewAllQuestions();
      }
   }

   /**
    * The helper writes the flag into a one-element array and returns a status code. On failure the
    * code is logged but ret[0] is still returned, and it stays false if the helper left it unset.
    */
   @Override
   public boolean isQACommentEnabled() {
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return false;
      } else if(!this.isQAEnabled()) {
         return false;
      } else {
         boolean[] ret = new boolean[1];
         int ec = ZoomMeetingSDKQAHelper.getInstance().isQACommentEnabled(ret);
         if(!BridgeErrorCodeHelper.isSuccess(ec)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("isQACommentEnabled error: ", ec));
         }

         return ret[0];
      }
   }

   /**
    * Same out-parameter pattern as isQACommentEnabled. Most public methods here call it first, so
    * each of those calls makes a helper query.
    */
   @Override
   public boolean isQAEnabled() {
      boolean[] ret = new boolean[1];
      int ec = ZoomMeetingSDKQAHelper.getInstance().isQAEnabled(ret);
      if(!BridgeErrorCodeHelper.isSuccess(ec)) {
         ZMLog.e("InMeetingQAController", StringHelper.concat("isQAEnabled error: ", ec));
      }

      return ret[0];
   }

   @Override
   public boolean isQALegalNoticeAvailable() {
      return ZoomMeetingSDKQAHelper.getInstance().isQALegalNoticeAvailable();
   }

   @Override
   public boolean isQAVoteupEnabled() {
      if(!this.isQAEnabled()) {
         return false;
      } else {
         return ZoomMeetingSDKQAHelper.getInstance().isQAVoteupEnabled();
      }
   }

   @Override
   public void removeQAListener(InMeetingQAListener listener) {
      this.mListeners.remove(listener);
   }

   /**
    * Same gates as dismissQuestion. Listeners learn of a reopen through onReopenQuestion, which
    * leaves the caches untouched.
    */
   @Override
   public boolean reopenQuestion(String questionID) {
      if(!this.isQAEnabled()) {
         return false;
      } else if(!this.isUserRestricted()) {
         return false;
      } else if(TextUtils.isEmpty(questionID)) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().reopenQuestion(questionID);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("dismissQuestion error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Clears all caches first, so nothing is cached when the feature is hidden. Then it caches each
    * non-null question for indices 0 to count-1; with count 3 and index 1 null, two questions are
    * cached. Answers are not loaded here.
    */
   private void reloadQuestions() {
      this.clearCaches();
      if(!MeetingUserInfoHelper.canShowFeature(false)) {
         return;
      }

      long count = ZoomMeetingSDKQAHelper.getInstance().getAllQustionCount();

      for(long i = 0L; i < count; ++i) {
         ZoomQAQuestion q = ZoomMeetingSDKQAHelper.getInstance().getQuestionAt(i);
         if(q != null) {
            QaQuestionItemInfo questionItemInfo = new QaQuestionItemInfo(q);
            this.mQuestionList.add(questionItemInfo);
            // Keyed by the wrapper's own question ID, so map keys always match the stored objects.
            this.mQuestionMap.put(questionItemInfo.getQuestionID(), questionItemInfo);
         }
      }

   }

   private void notifyQuestionDismissed(String questionID) {
      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onQuestionMarkedAsDismissed(questionID);
         }
      }

   }

   private void notifyRevokeUpvote(String questionID, boolean isAnonymous) {
      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onRevokeUpvoteQuestion(questionID, isAnonymous);
         }
      }

   }

   /**
    * Like notifyAnonymousQuestionStatus: posted to the main looper and dropped at run time when
    * the feature is hidden.
    */
   private void notifyAttendeeCommentStatus(final boolean ret) {
      this.mHandler.post(new Runnable() {
         public void run() {
            if(MeetingUserInfoHelper.canShowFeature(false)) {
               IListener[] l = InMeetingQAControllerImpl.this.mListeners.getAll();
               if(l != null) {
                  IListener[] all = l;
                  int length = l.length;

                  for(int index = 0; index < length; ++index) {
                     IListener listener = all[index];
                     ((InMeetingQAListener)listener).onAllowAttendeeCommentQuestionStatus(ret);
                  }
               }

            }
         }
      });
   }

   /**
    * Runs for conference events 1 and 2. Unlike reloadQuestions it does not refetch, so the caches
    * refill only through later events or lookups.
    */
   private void resetQA() {
      this.clearCaches();
   }

   private void notifyReopenQuestion(String questionID) {
      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onReopenQuestion(questionID);
         }
      }

   }

   private void notifyUpvoteQuestion(String questionID, boolean isAnonymous) {
      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onUpvoteQuestion(questionID, isAnonymous);
         }
      }

   }

   /**
    * Posted and gated at run time in the same way as the other setting-status notifications.
    */
   private void notifyAttendeeViewAllStatus(final boolean ret) {
      this.mHandler.post(new Runnable() {
         public void run() {
            if(MeetingUserInfoHelper.canShowFeature(false)) {
               IListener[] l = InMeetingQAControllerImpl.this.mListeners.getAll();
               if(l != null) {
                  IListener[] all = l;
                  int length = l.length;

                  for(int index = 0; index < length; ++index) {
                     IListener listener = all[index];
                     ((InMeetingQAListener)listener).onAllowAttendeeViewAllQuestionStatus(ret);
                  }
               }

            }
         }
      });
   }

   private void notifyQAConnectStarted() {
      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onQAConnectStarted();
         }
      }

   }

   private void notifyUserEndLiving(String questionID) {
      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onUserEndLiving(questionID);
         }
      }

   }

   /**
    * Posted and gated at run time in the same way as the other setting-status notifications.
    */
   private void notifyAttendeeVoteupStatus(final boolean ret) {
      this.mHandler.post(new Runnable() {
         public void run() {
            if(MeetingUserInfoHelper.canShowFeature(false)) {
               IListener[] l = InMeetingQAControllerImpl.this.mListeners.getAll();
               if(l != null) {
                  IListener[] all = l;
                  int length = l.length;

                  for(int index = 0; index < length; ++index) {
                     IListener listener = all[index];
                     ((InMeetingQAListener)listener).onAllowAttendeeVoteupQuestionStatus(ret);
                  }
               }

            }
         }
      });
   }

   /**
    * Runs on onRefreshQAUI; listeners get no notification of the reload itself.
    */
   private void refreshQuestions() {
      this.reloadQuestions();
   }

   private void notifyUserLivingReply(String questionID) {
      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onUserLivingReply(questionID);
         }
      }

   }

   /**
    * Unlike notifyAddAnswer, it prefetches a missing answer regardless of anonymity, so a listener
    * calling getAnswer hits the cache.
    */
   private void notifyReceiveAnswer(String answerID) {
      if(!this.mAnswerMap.containsKey(answerID)) {
         this.getAnswer(answerID);
      }

      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onReceiveAnswer(answerID);
         }
      }

   }

   /**
    * Prefetches any question missing from the cache before notifying, so list queries made by
    * listeners already include it.
    */
   private void notifyReceiveQuestion(String questionID) {
      if(!this.mQuestionMap.containsKey(questionID)) {
         this.getQuestion(questionID);
      }

      IListener[] l = this.mListeners.getAll();
      if(l != null) {
         IListener[] all = l;
         int length = l.length;

         for(int index = 0; index < length; ++index) {
            IListener listener = all[index];
            ((InMeetingQAListener)listener).onReceiveQuestion(questionID);
         }
      }

   }

   @Override
   public void addQAListener(InMeetingQAListener listener) {
      this.mListeners.add(listener);
   }



   /**
    * Needs QA enabled and isUserRestricted true; the ID is passed to the helper unchecked.
    */
   @Override
   public boolean startLiving(String questionID) {
      if(!this.isQAEnabled()) {
         return false;
      } else if(!this.isUserRestricted()) {
         return false;
      } else {
         int ret = ZoomMeetingSDKQAHelper.getInstance().startLiving(questionID);
         if(!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("InMeetingQAController", StringHelper.concat("startLiving error: ", ret));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Voting requires the view-all and vote-up settings both on and a non-empty ID.
    */
   @Override
   public boolean voteupQuestion(String questionID, boolean isAnonymous) {
      if(!this.isQAEnabled()) {
         return false;
      } else if(this.isAttendeeCanViewAllQuestions() && this.isQAVoteupEnabled()) {
         if(TextUtils.isEmpty(questionID)) {
            return false;
         } else {
            int ret = ZoomMeetingSDKQAHelper.getInstance().voteupQuestion(questionID, isAnonymous);
            if(!BridgeErrorCodeHelper.isSuccess(ret)) {
               ZMLog.e("InMeetingQAController", StringHelper.concat("voteupQuestion error: ", ret));
            }

            // Once the helper has been called, this returns true even when its code was logged as
            // an error.
            return true;
         }
      } else {
         return false;
      }
   }
}
