package us.zoom.proguard;

/**
 * The no-op delegate's controller: ignores confirm and cancel and is never active.
 */
public class NoOpActionListener implements ActionListener {
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public boolean isActive() {
        // Always false, whatever was confirmed or cancelled before.
        return false;
    }
}
