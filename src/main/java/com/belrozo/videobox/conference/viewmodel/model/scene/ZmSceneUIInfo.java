/*
 * Holds which meeting scene is shown as a scene type plus an optional sub info object in final
 * fields, and maps page positions to scenes through one static page order list shared by the whole
 * process. initScenes fills that list with drive, main, dynamic only when
 * MeetingCommonUtils.canUseSignInterpretation() is true, and gallery. It runs once when the class
 * loads, and getSceneIndex, fromIndex, forMainPagePos and isDynamicSceneEnabled all read the list,
 * so initScenes must run again whenever that condition may have changed. Factory methods build a
 * default sub info for each type. The is...Scene predicates sort an instance by its type and, for
 * main scenes, by the main scene type number its sub info reports.
 */
package com.belrozo.videobox.conference.viewmodel.model.scene;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import us.zoom.proguard.MeetingCommonUtils;

/**
 * A meeting scene: its type (1 drive mode, 2 main, 3 dynamic, 4 gallery, 5 picture-in-picture)
 * and the sub info of that type (ZmMainSceneUIInfo, ZmDynamicSceneUIInfo, ZmGallerySceneUIInfo).
 * The static part keeps the scenes' page order: drive, main, the dynamic scene when the meeting
 * has one, gallery.
 */
public class ZmSceneUIInfo {
    private static final int SCENE_DRIVE = 1;
    private static final int SCENE_MAIN = 2;
    private static final int SCENE_DYNAMIC = 3;
    private static final int SCENE_GALLERY = 4;
    private static final int SCENE_PIP = 5;
    /**
     * Indexed directly by scene type, so entry 0 is a blank name for the unused type 0 and the
     * order must follow the constants above; getName bounds-checks before it indexes.
     */
    private static final String[] SCENE_NAMES = {"", "Drive", "Main", "Dynamic", "Gallery", "PiP"};
    /**
     * Holds scene type values, not indices: the position of a type in this list is that scene's
     * page index.
     */
    private static final List<Integer> sScenes = new ArrayList<>();

    static {
        // Fills the page order at class load, so the static lookups never see an empty list before
        // a first explicit initScenes call.
        initScenes();
    }

    /**
     * Kept exactly as given, even outside 1 to 5; such a type gets an empty name and matches none
     * of the predicates.
     */
    private final int mSceneType;
    @Nullable
    private final Object mSubSceneUIInfo;

    public ZmSceneUIInfo(int sceneType, @Nullable Object subSceneUIInfo) {
        mSceneType = sceneType;
        mSubSceneUIInfo = subSceneUIInfo;
    }

    /** Rebuilds the page order; the dynamic scene is included when the meeting has an extra main scene. */
    public static void initScenes() {
        sScenes.clear();
        sScenes.add(SCENE_DRIVE);
        sScenes.add(SCENE_MAIN);
        // With the condition true the order is [1, 2, 3, 4], so gallery is at index 3; with it
        // false the order is [1, 2, 4] and gallery is at index 2. PiP (5) is never added, so it
        // never has a page index.
        if (MeetingCommonUtils.canUseSignInterpretation()) {
            sScenes.add(SCENE_DYNAMIC);
        }
        sScenes.add(SCENE_GALLERY);
    }

    /** The page index of the scene type, or -1 when the meeting doesn't have it. */
    public static int getSceneIndex(int sceneType) {
        // The int is boxed, and indexOf matches by value; for example dynamic (3) gives -1 when it
        // was left out of the order.
        return sScenes.indexOf(sceneType);
    }

    public static boolean isDynamicSceneEnabled() {
        return sScenes.contains(SCENE_DYNAMIC);
    }

    /** The scene at a page index; indices past the last page give the gallery. */
    @NonNull
    public static ZmSceneUIInfo fromIndex(int index) {
        // Negative indices also fall back to gallery. With the order [1, 2, 4], index 2 and index
        // 7 both give gallery.
        int type = index >= 0 && index < sScenes.size() ? sScenes.get(index) : SCENE_GALLERY;
        return createDefault(type);
    }

    /** The scene at a main page position; without drive mode the drive page is not counted. */
    @NonNull
    public static ZmSceneUIInfo forMainPagePos(int pos) {
        // When drive mode isn't shown, the first visible page is main, so the position is shifted
        // by one past the drive entry: pos 0 maps to index 1, which is main.
        return fromIndex(MeetingCommonUtils.shouldShowDriverMode() ? pos : pos + 1);
    }

    /** The last shown scene when it can be shown again (not in picture-in-picture), else the active speaker. */
    @NonNull
    public static ZmSceneUIInfo getDefaultScene(@Nullable ZmSceneUIInfo lastScene, boolean isPip) {
        // && binds tighter than ||, so the last scene is kept only when it is a gallery scene, or
        // a main scene that isn't special. Drive, dynamic and PiP scenes, and any scene while
        // isPip is true, get a new main scene instead. For example, a restricted main scene (main
        // type 6) is replaced.
        if (lastScene != null && !isPip && (lastScene.isGalleryScene()
                || lastScene.isMainScene() && !lastScene.isSpecialScene())) {
            return lastScene;
        }
        return createDefault(SCENE_MAIN);
    }

    /** With reset the active speaker scene, else as getDefaultScene. */
    @NonNull
    public static ZmSceneUIInfo createDefaultSceneInfo(@Nullable ZmSceneUIInfo lastScene, boolean reset) {
        // isPip is always false here, so without reset only the last scene's own kind decides
        // whether it is kept.
        return reset ? createDefault(SCENE_MAIN) : getDefaultScene(lastScene, false);
    }

    @NonNull
    private static ZmSceneUIInfo createDefault(int sceneType) {
        // Main, dynamic and gallery get a sub info built with 1 and null. Drive, PiP and unknown
        // types get none, so getMainSceneUIInfo returns null and getGalleryViewMode returns 0 for
        // them.
        switch (sceneType) {
            case SCENE_MAIN:
                return new ZmSceneUIInfo(SCENE_MAIN, new ZmMainSceneUIInfo<>(1, null));
            case SCENE_DYNAMIC:
                return new ZmSceneUIInfo(SCENE_DYNAMIC, new ZmDynamicSceneUIInfo<>(1, null));
            case SCENE_GALLERY:
                return new ZmSceneUIInfo(SCENE_GALLERY, new ZmGallerySceneUIInfo<>(1, null));
            default:
                return new ZmSceneUIInfo(sceneType, null);
        }
    }

    /** The gallery scene in that gallery view mode. */
    @NonNull
    public static ZmSceneUIInfo create(int galleryViewMode) {
        // Unlike createDefault, the view mode comes from the caller and getGalleryViewMode returns
        // it, so 1 makes isMainGalleryView true and 2 makes isSubGalleryView true.
        return new ZmSceneUIInfo(SCENE_GALLERY, new ZmGallerySceneUIInfo<>(galleryViewMode, null));
    }

    public int getSceneType() {
        return mSceneType;
    }

    @Nullable
    public Object getSubSceneUIInfo() {
        return mSubSceneUIInfo;
    }

    @Nullable
    public Object getSceneData() {
        return mSubSceneUIInfo;
    }

    @Nullable
    public ZmMainSceneUIInfo<?> getMainSceneUIInfo() {
        return mSubSceneUIInfo instanceof ZmMainSceneUIInfo ? (ZmMainSceneUIInfo<?>) mSubSceneUIInfo : null;
    }

    @NonNull
    public String getName() {
        // The bounds check turns an unknown type, such as 7 or -1, into an empty name instead of
        // an index out of range.
        return mSceneType >= 0 && mSceneType < SCENE_NAMES.length ? SCENE_NAMES[mSceneType] : "";
    }

    private int mainType() {
        ZmMainSceneUIInfo<?> main = getMainSceneUIInfo();
        // Gives -1 unless this is a main scene with a ZmMainSceneUIInfo, so every main-type
        // predicate below is false for drive, dynamic, gallery and PiP scenes.
        return mSceneType == SCENE_MAIN && main != null ? main.getMainSceneType() : -1;
    }

    public boolean isDriveScene() {
        return mSceneType == SCENE_DRIVE;
    }

    public boolean isDriveMode() {
        // Same test as isDriveScene; needShowToolbar uses this one.
        return mSceneType == SCENE_DRIVE;
    }

    public boolean isMainScene() {
        return mSceneType == SCENE_MAIN;
    }

    public boolean isSecondaryScene() {
        return mSceneType == SCENE_DYNAMIC;
    }

    public boolean isGalleryScene() {
        return mSceneType == SCENE_GALLERY;
    }

    public boolean isPipScene() {
        return mSceneType == SCENE_PIP;
    }

    public boolean isSignLanguageScene() {
        // The instanceof check guards the cast, so a dynamic scene with some other sub info, or
        // none, gives false instead of failing.
        return mSceneType == SCENE_DYNAMIC && mSubSceneUIInfo instanceof ZmDynamicSceneUIInfo
                && ((ZmDynamicSceneUIInfo<?>) mSubSceneUIInfo).getDynamicSceneType() == 1;
    }

    /** The drive-mode scene, the one that shows the speaker alone, with no toolbar. */
    public boolean isSpeakerScene() {
        return mSceneType == SCENE_DRIVE;
    }

    /** A main scene that shows the active speaker's video. */
    public boolean isActiveVideoScene() {
        int type = mainType();
        // Main types 0 and 1 both count here; isDefaultScene accepts only 1.
        return type == 0 || type == 1;
    }

    public boolean isDefaultScene() {
        return mainType() == 1;
    }

    /** A share; with includeRemoteControl also a share under remote control, with includeDocument a cloud document. */
    public boolean isShareScene(boolean includeRemoteControl, boolean includeDocument) {
        int type = mainType();
        // Type 2 always counts, 3 only with includeRemoteControl and 8 only with includeDocument.
        // For example, (false, true) accepts 2 and 8 but not 3.
        return type == 2 || includeRemoteControl && type == 3 || includeDocument && type == 8;
    }

    public boolean isSharingScene() {
        int type = mainType();
        return type == 2 || type == 3;
    }

    public boolean isRemoteControlScene() {
        return mainType() == 3;
    }

    public boolean isSpotlightScene() {
        return mainType() == 4;
    }

    public boolean isImmersiveScene() {
        return mainType() == 5;
    }

    /** Off air or host will be back: the meeting's video is held back. */
    public boolean isRestrictedScene() {
        int type = mainType();
        return type == 6 || type == 7;
    }

    /** A cloud document shown over the meeting. */
    public boolean isOverlayScene() {
        return mainType() == 8;
    }

    /** A scene without the meeting's own video: restricted, or the production studio view. */
    public boolean isSpecialScene() {
        // Main type 9 is special as well as the restricted types 6 and 7, and getDefaultScene
        // never returns to any of these.
        return isRestrictedScene() || mainType() == 9;
    }

    public boolean isFullScreenScene() {
        int type = mainType();
        // Main types 5 and 9; together with drive mode this decides needShowToolbar.
        return type == 5 || type == 9;
    }

    /** Whether the scene shows the meeting's video; an overlay counts only when ignoreOverlay is set. */
    public boolean isVisible(boolean ignoreOverlay) {
        // An overlay main scene (type 8) gives false by default and true with ignoreOverlay. A
        // special or PiP scene gives false either way.
        return !isSpecialScene() && !isPipScene() && (ignoreOverlay || !isOverlayScene());
    }

    public boolean needShowToolbar() {
        return !isDriveMode() && !isFullScreenScene();
    }

    /** The gallery's view mode, 0 for other scenes. */
    public int getGalleryViewMode() {
        // Only gallery sub info carries a view mode, so a gallery scene built without one also
        // gives 0.
        return mSubSceneUIInfo instanceof ZmGallerySceneUIInfo ? ((ZmGallerySceneUIInfo<?>) mSubSceneUIInfo).getViewMode() : 0;
    }

    public boolean isMainGalleryView() {
        return getGalleryViewMode() == 1;
    }

    public boolean isSubGalleryView() {
        return getGalleryViewMode() == 2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZmSceneUIInfo)) {
            return false;
        }
        ZmSceneUIInfo other = (ZmSceneUIInfo) o;
        // The sub info is compared with its own equals, so two default main scenes count as equal
        // only as far as ZmMainSceneUIInfo's equals says they are.
        return mSceneType == other.mSceneType && Objects.equals(mSubSceneUIInfo, other.mSubSceneUIInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal scenes always hash alike.
        return Objects.hash(mSceneType, mSubSceneUIInfo);
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmSceneUIInfo{type=" + mSceneType + ", sub=" + mSubSceneUIInfo + "}";
    }
}
