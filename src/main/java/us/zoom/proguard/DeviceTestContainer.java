/*
 * Float container for device test mode: after the base attach it looks up a mode text view in the
 * given view group, and refresh does nothing.
 */
package us.zoom.proguard;

import android.view.ViewGroup;
import android.widget.TextView;

import us.zoom.videomeetings.R;

public class DeviceTestContainer extends BaseConfFloatContainer {
    private TextView deviceTestModeText;

    public DeviceTestContainer(QaItemFactory qaItemFactory) {
        super(qaItemFactory);
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicDeviceTestContainer";
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void attachToContainer(ViewGroup viewGroup) {
        super.attachToContainer(viewGroup);
        // The lookup runs after the superclass attach, so the field stays null before attaching
        // and when the id is absent.
        deviceTestModeText = viewGroup.findViewById(R.id.txtDeviceTestMode);
    }
}
