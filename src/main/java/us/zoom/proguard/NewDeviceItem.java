package us.zoom.proguard;

import us.zoom.videomeetings.R;

/**
 * The loading row of the encrypted-data lists, shown while a device list is on its way.
 */
public class NewDeviceItem extends ListItem2 {
    public NewDeviceItem() {
        // The row carries no data; its layout alone marks it as loading.
        super(R.layout.zm_item_encrypt_data_loading_item);
    }
}
