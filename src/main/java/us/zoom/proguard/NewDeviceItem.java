/*
 * A list item fixed to the encrypted-data loading layout, holding no data of its own.
 */
package us.zoom.proguard;

import us.zoom.videomeetings.R;

/**
 * The loading row of the encrypted-data lists, shown while a device list is on its way.
 */
public class NewDeviceItem extends EncryptDataListItem {
    public NewDeviceItem() {
        super(R.layout.zm_item_encrypt_data_loading_item);
    }
}
