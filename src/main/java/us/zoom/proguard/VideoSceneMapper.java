/*
 * Maps a scene object to the Meeting SDK VideoScene value by runtime type, using the first match
 * in a fixed order of instanceof checks.
 */
package us.zoom.proguard;

import us.zoom.sdk.VideoScene;

public class VideoSceneMapper {
    //Map the scene object to the Meeting SDK VideoScene type
    public static VideoScene getVideoScene(AbsVideoScene videoScene) {
        // A null scene matches no instanceof check and gives UNKNOWN.
        if (videoScene instanceof ActiveSpeakerVideoScene) {
            return VideoScene.ACTIVE_SPEAKER;
        } else if (videoScene instanceof ShareVideoScene) {
            return VideoScene.SHARE;
        } else if (videoScene instanceof GalleryPageState) {
            return VideoScene.GALLERY;
        } else if (videoScene instanceof SpotlightVideoPresenter) {
            return VideoScene.SPOTLIGHT;
        } else if (videoScene instanceof DriverVideoScene) {
            return VideoScene.DRIVER;
        } else {
            // Any type not listed above also gives UNKNOWN.
            return VideoScene.UNKNOWN;
        }
    }
}
