package us.zoom.proguard;

/**
 * The camera choice tip for every video tip but the new-video preview; choosing a camera or "no
 * camera" acts as in the preview dialog.
 */
public class DefaultVideoTip extends VideoPreviewDialog {
}
