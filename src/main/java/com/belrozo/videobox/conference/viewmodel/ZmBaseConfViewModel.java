/*
 * Builds every live data entry once in the constructor, then lets subclasses add their models by
 * name. onCreate registers with ConfViewModelMgr under getTag(), creates the models and marks the
 * view model ready; onDestroy undoes this in reverse order. UI commands go only to the model names
 * registered for the command's type in mUICmdTargets, while user and chat events go to all models.
 * Each dispatcher reports whether any model handled the call.
 */
package com.belrozo.videobox.conference.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;
import us.zoom.proguard.BaseConfUiController;
import us.zoom.proguard.ChatMessage;
import us.zoom.proguard.ConfSingleMutableLiveDataImpl;
import us.zoom.proguard.ConfUICmd;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.UICommandHandler;
import us.zoom.proguard.UserEventInfo;
import us.zoom.proguard.ZmConfMutableLiveDataImpl;

/**
 * Base of the meeting screens' view models. It owns the screen's conf models (controllers), found
 * by class name, and its live data: the mutable holder and the single-event holder. While created
 * it receives the meeting's UI commands and user/chat events from ConfViewModelMgr and passes
 * each command to the models registered for its type, and the events to every model.
 */
public abstract class ZmBaseConfViewModel extends ZmBaseViewModel implements UICommandHandler {
    /** The highest conference and user command id that has live data. */
    private static final int MAX_CMD = 256;
    /**
     * The seven live data getters below all return this one holder, so data posted under one name
     * is seen under every other.
     */
    private final ZmConfMutableLiveDataImpl mMutableLiveDataHolder = new ZmConfMutableLiveDataImpl();
    private final ConfSingleMutableLiveDataImpl mSingleEventLiveDataHolder = new ConfSingleMutableLiveDataImpl();
    /**
     * Insertion order is kept, so lifecycle calls, saving and events reach models in the order
     * they were added. Adding again under an existing name replaces that model but keeps its
     * place.
     */
    private final LinkedHashMap<String, BaseConfUiController> mConfModels = new LinkedHashMap<>();
    /**
     * Each type maps to a set of names, so registering the same type and name twice still delivers
     * the command only once.
     */
    private final HashMap<ZmConfUICmdType, HashSet<String>> mUICmdTargets = new HashMap<>();
    @Nullable
    private Bundle mSavedState;
    /**
     * True only from the end of onCreate to the start of onDestroy.
     */
    private boolean mReady;

    /**
     * The live data that the models post and the screens observe stand as long as the view model:
     * each type the holder knows is made once here (lookups never make them).
     */
    public ZmBaseConfViewModel() {
        for (ZmConfLiveDataType type : ZmConfLiveDataType.values()) {
            mMutableLiveDataHolder.getOrCreateConfMutableLiveData(type);
        }
        for (ZmConfUICmdType type : ZmConfUICmdType.values()) {
            mMutableLiveDataHolder.getOrCreateConfUiCmdMutableLiveData(type);
        }
        for (ZmConfDialogLiveDataType type : ZmConfDialogLiveDataType.values()) {
            mMutableLiveDataHolder.getOrCreateDialogMutableLiveData(type);
        }
        for (LeaveLiveDataType type : LeaveLiveDataType.values()) {
            mMutableLiveDataHolder.getOrCreateLeaveMutableLiveData(type);
        }
        for (ZmSceneLiveDataType type : ZmSceneLiveDataType.values()) {
            mMutableLiveDataHolder.getOrCreateSceneMutableLiveData(type);
        }
        for (ZmShareLiveDataType type : ZmShareLiveDataType.values()) {
            mMutableLiveDataHolder.getOrCreateShareMutableLiveData(type);
        }
        for (BOLiveDataType type : BOLiveDataType.values()) {
            mMutableLiveDataHolder.getOrCreateBoMutableLiveData(type);
        }
        // The bound is inclusive: ids 0 to 256 give 257 conf-command and 257 user-command entries.
        for (int cmd = 0; cmd <= MAX_CMD; cmd++) {
            mMutableLiveDataHolder.getOrCreateConfCmdMutableLiveData(cmd);
            mMutableLiveDataHolder.getOrCreateUserCmdMutableLiveData(cmd);
        }
    }

    /**
     * Adds a model under the class name its callers look it up by (a picture-in-picture model
     * stands under the name of the full meeting's model it replaces); subclasses add theirs when
     * created.
     */
    protected void addConfModel(@NonNull String name, @NonNull BaseConfUiController model) {
        // Models added after onCreate never get onCreated, because that loop runs only once. They
        // still get commands, events and the destroy calls.
        mConfModels.put(name, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConfViewModelMgr.getInstance().addConfUINativeEvent(getTag(), this);
        for (BaseConfUiController model : mConfModels.values()) {
            model.onCreated();
        }
        // Set only after every model has had onCreated.
        mReady = true;
    }

    /** The observed screen is back in front: every model hears it. */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        for (BaseConfUiController model : mConfModels.values()) {
            model.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first, so isReady is already false while the models are torn down.
        mReady = false;
        ConfViewModelMgr.getInstance().removeConfUINativeEvent(getTag());
        for (BaseConfUiController model : mConfModels.values()) {
            model.onDestroyed();
            model.clear();
        }
        // From here on getConfModel returns null and handleUICommand returns false for every type,
        // until models are added and registered again.
        mConfModels.clear();
        mUICmdTargets.clear();
        mMutableLiveDataHolder.clearAllLiveData();
        mSingleEventLiveDataHolder.onCleared();
        super.onDestroy();
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Whether this is the picture-in-picture view model: its readers pass it on as the pip flag
     * (ShareUiNotifier.getState(isPip)), and the full meeting's share hears the share toolbar.
     */
    public boolean isMainUnit() {
        return false;
    }

    /** The model registered under the given class name, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getConfModel(String name) {
        // The cast is unchecked: a wrong T is not caught here and fails with a ClassCastException
        // where the caller uses the result.
        return (T) mConfModels.get(name);
    }

    @Nullable
    public <T> T getModel(String name) {
        return getConfModel(name);
    }

    /** Sends commands of this type to the model with the given class name. */
    public void registerConfUICmd(@NonNull ZmConfUICmdType type, @NonNull String modelName) {
        HashSet<String> names = mUICmdTargets.get(type);
        // The set for a type is created on first registration.
        if (names == null) {
            names = new HashSet<>();
            mUICmdTargets.put(type, names);
        }
        names.add(modelName);
    }

    @NonNull
    public ZmConfMutableLiveDataImpl getMutableLiveDataHolder() {
        return mMutableLiveDataHolder;
    }

    @NonNull
    public ZmConfMutableLiveDataImpl getLiveDataHolder() {
        return mMutableLiveDataHolder;
    }

    @NonNull
    public ZmConfMutableLiveDataImpl getConfInnerLiveData() {
        return mMutableLiveDataHolder;
    }

    @NonNull
    public ZmConfMutableLiveDataImpl getConfLiveDataMgr() {
        return mMutableLiveDataHolder;
    }

    @NonNull
    public ZmConfMutableLiveDataImpl getLiveDataCenter() {
        return mMutableLiveDataHolder;
    }

    @NonNull
    public ZmConfMutableLiveDataImpl getConfUICmdStore() {
        return mMutableLiveDataHolder;
    }

    @NonNull
    public ZmConfMutableLiveDataImpl getDialogLiveDataMgr() {
        return mMutableLiveDataHolder;
    }

    @NonNull
    public ConfSingleMutableLiveDataImpl getSingleEventLiveDataHolder() {
        return mSingleEventLiveDataHolder;
    }

    @NonNull
    public ConfSingleMutableLiveDataImpl getLiveDataMgr() {
        return mSingleEventLiveDataHolder;
    }

    /** The models' state saved with the screen, for restoring it (e.g. after a fold change). */
    @NonNull
    public Bundle getSavedState() {
        // The same Bundle is reused across calls, and each model writes into it again. Keys that a
        // model no longer writes keep their values from earlier calls.
        Bundle state = mSavedState != null ? mSavedState : new Bundle();
        for (BaseConfUiController model : mConfModels.values()) {
            model.saveMembers(state);
        }
        mSavedState = state;
        return state;
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
        HashSet<String> names = mUICmdTargets.get(cmd.getTypeInfo().getType());
        if (names == null) {
            // No model registered for this type, so the command is reported as not handled.
            return false;
        }
        boolean handled = false;
        // The loop runs over a copy, so a model may register more names for this type while
        // handling without a ConcurrentModificationException. Names added this way only get later
        // commands.
        for (String name : new ArrayList<>(names)) {
            BaseConfUiController model = mConfModels.get(name);
            // Every registered model gets the command, even after another has handled it, and the
            // result is true if any did. A name with no model behind it is skipped.
            if (model != null && model.handleUICommand(cmd, cmd.getData())) {
                handled = true;
            }
        }
        return handled;
    }

    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
        boolean handled = false;
        for (BaseConfUiController model : new ArrayList<>(mConfModels.values())) {
            // |= always calls the method before combining, so every model hears the event. With
            // ||, the loop would skip the remaining models once one returned true.
            handled |= model.onUserStatusChanged(instType, cmd, userId, userAction);
        }
        return handled;
    }

    public boolean onUsersStatusChanged(int instType, boolean isLargeMeeting, int userCmd, List<Long> users) {
        boolean handled = false;
        for (BaseConfUiController model : new ArrayList<>(mConfModels.values())) {
            handled |= model.onUsersStatusChanged(instType, isLargeMeeting, userCmd, users);
        }
        return handled;
    }

    public boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> events) {
        boolean handled = false;
        for (BaseConfUiController model : new ArrayList<>(mConfModels.values())) {
            handled |= model.onUserEvents(instType, isLargeGroup, eventType, events);
        }
        return handled;
    }

    public boolean onChatMessagesReceived(int instType, boolean isLargeGroup, List<ChatMessage> messages) {
        boolean handled = false;
        for (BaseConfUiController model : new ArrayList<>(mConfModels.values())) {
            handled |= model.onChatMessagesReceived(instType, isLargeGroup, messages);
        }
        return handled;
    }
}
