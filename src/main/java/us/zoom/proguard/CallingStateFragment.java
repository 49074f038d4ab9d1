/*
 * Supplies an AnnotationToolbarHandler as this share handle's annotation controller.
 */
package us.zoom.proguard;

public class CallingStateFragment extends AbstractNormalShareHandle {
    @Override
    protected AnnotationHandle createAnnoController() {
        return new AnnotationToolbarHandler();
    }
}
