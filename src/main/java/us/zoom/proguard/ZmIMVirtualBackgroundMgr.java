/*
 * Process-wide singleton that keeps the ordered list of background choices and applies a chosen
 * one through the media client. loadItems rebuilds the list as none, add and blur entries followed
 * by one entry per stored image, whose protobuf bytes come from the messenger provider, and
 * pre-checks the entry matching the saved type and path. onSelectItem applies a choice, moves the
 * check mark and saves it. onAddItem and onRemoveItem edit the list and then select an item.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IPTMediaClient;
import com.belrozo.videobox.ptapp.ZMMediaClient;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ZmIMVirtualBackgroundMgr {
    private static final String LOG_TAG = "ZmIMVirtualBackgroundMg";
    private static final ZmIMVirtualBackgroundMgr INSTANCE = new ZmIMVirtualBackgroundMgr();
    /**
     * Filled by loadItems with the none entry at index 0; onRemoveItem relies on this by refusing
     * index 0.
     */
    private final List<ImageBackgroundItem> items = new ArrayList<>();

    /**
     * Size cap of 2 MiB passed to the image copy in onAddItem.
     */
    private static final int MAX_COPY_SIZE = 2 * 1024 * 1024;
    /**
     * Pixel cap passed with MAX_COPY_SIZE to the image copy in onAddItem.
     */
    public static final int MAX_IMAGE_PIXELS = 1228800;

    public static final String TEMP_FILE_PREFIX = "zmvb";

    public static ZmIMVirtualBackgroundMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list rather than a copy, so callers see later reloads and edits.
     */
    public List<ImageBackgroundItem> getItems() {
        return items;
    }

    public void refreshItems() {
        loadItems();
    }

    private boolean disableVirtualBackground() {
        IPTMediaClient client = getMediaClient();
        if(client != null) {
            return client.disableVB();
        } else {
            return false;
        }
    }

    private boolean enableBlurVirtualBackground() {
        IPTMediaClient client = getMediaClient();
        if(client != null) {
            return client.enableBlurVB();
        } else {
            return false;
        }
    }

    /**
     * Returns false for a null or empty path, a missing media client or a file that does not
     * exist; otherwise it returns the client's result.
     */
    public boolean enableImageVirtualBackground(String localPath) {
        if (StringUtils.isEmptyOrNull(localPath)) {
            return false;
        }

        IPTMediaClient cameraClient = getMediaClient();
        if (cameraClient == null) {
            return false;
        }

        if (FileUtils.fileExists(localPath)) {
            return cameraClient.enableImageVB(localPath);
        } else {
            return false;
        }

    }

    /**
     * Uses only the first path and is refused when the list is empty or that path is null. The
     * image is copied within the size and pixel caps and handed to the provider, and the path the
     * provider returns becomes a new item appended at the end and selected. Returns true whatever
     * the selection result.
     */
    public boolean onAddItem(ArrayList<String> paths) {
        ZMLog.i(LOG_TAG, "onAddItem");
        if (items.size() <= 0 || paths.isEmpty() || paths.get(0) == null) {
            return false;
        }
        ZMLog.i(LOG_TAG, "onAddItem, before copy");
        String tempPath = ImageCompressUtils.copyImageToTempPath(paths.get(0), TEMP_FILE_PREFIX,  MAX_COPY_SIZE, MAX_IMAGE_PIXELS);
        ZMLog.i(LOG_TAG, "onAddItem, java copy finished");
        String cppPath = ZoomMessengerProvider.addVirtualBackgroundImage(tempPath);
        ImageBackgroundItem item = new ImageBackgroundItem();
        item.setPath(cppPath);
        items.add(item);
        ZMLog.i(LOG_TAG, "onAddItem, cpp copy finished");
        // The temporary copy is deleted once the provider call has returned.
        FileUtils2.deleteFile(tempPath);
        ZMLog.i(LOG_TAG, "onAddItem, temp file deleted");
        onSelectItem(item);
        return true;
    }

    /**
     * Removes an item and selects the entry that preceded it: removing index 4 selects the item
     * now at index 3. Index 0 and items not in the list (index -1) are refused, so the none entry
     * stays.
     */
    public boolean onRemoveItem(ImageBackgroundItem item) {
        ZMLog.i(LOG_TAG, "onRemoveItem");
        int index = items.indexOf(item);
        if (index <= 0) {
            return false;
        }

        items.remove(index);

        ZoomMessengerProvider.removeVirtualBackgroundImage(item.getPath());
        ImageBackgroundItem preItem = items.get(index - 1);
        if (preItem == null) {
           return false;
        }

        return onSelectItem(preItem);
    }

    public void clearItems() {
        items.clear();
    }

    private IPTMediaClient getMediaClient() {
        return IPTMediaClient.getMediaClient(ZmPtCameraView.MEDIA_CLIENT_TYPE);
    }


    /**
     * Reads the saved type, and for type 1 the saved image path, before clearing, so the matching
     * entry can be checked. As onSelectItem maps them, type 0 checks none, type 2 checks blur and
     * type 1 checks the image whose path matches.
     */
    private void loadItems() {

        int prevSelectedVBType = 0;
        String preSelectedImageLocalPath = "";
        IPTMediaClient client = getMediaClient();
        if (client != null) {
            prevSelectedVBType = client.getPrevSelectedVBType();
            if (prevSelectedVBType == 1 && client instanceof ZMMediaClient) {
                preSelectedImageLocalPath = ((ZMMediaClient) client).getPreSelectedImageLocalPath();
            }
        }

        clearItems();

        ImageBackgroundItem noneItem = new ImageBackgroundItem();
        noneItem.setNoneItem(true);
        noneItem.setIconResId(R.drawable.zm_ve_item_default_bg);
        noneItem.setTitle(ZmMeetingResUtils.getString(R.string.zm_lbl_virtual_background_none_item_262452));
        items.add(noneItem);
        if (prevSelectedVBType == 0) {
            noneItem.setChecked(true);
        }

        addDefaultItems();


        ImageBackgroundItem blurItem = new ImageBackgroundItem();
        blurItem.setBlurItem(true);
        blurItem.setIconResId(R.drawable.zm_ic_vb_blur);
        blurItem.setTitle(ZmMeetingResUtils.getString(R.string.zm_lbl_virtual_background_blur_item_262452));
        items.add(blurItem);
        if (prevSelectedVBType == 2) {
            blurItem.setChecked(true);
        }
        byte[] data;

        // The provider data is refreshed before its count is read; each index yields serialized
        // VirtualBackgroundItem bytes.
        ZoomMessengerProvider.refreshVirtualBackgroundData();
        int count = ZoomMessengerProvider.getVirtualBackgroundItemCount();
        for (int i = 0; i < count; i++) {
            try {
                data = ZoomMessengerProvider.getVirtualBackgroundItem(i);
                if (data != null) {
                    ZMsgProtos.VirtualBackgroundItem item = null;
                    item = ZMsgProtos.VirtualBackgroundItem.parseFrom(data);
                    if (item != null) {
                        ImageBackgroundItem itemImage = new ImageBackgroundItem();
                        itemImage.setPath(item.getPath());
                        itemImage.setTitle(item.getName());
                        items.add(itemImage);
                        if (prevSelectedVBType == 1 && StringUtils
                                .isSameString(item.getPath(), preSelectedImageLocalPath)) {
                            itemImage.setChecked(true);
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Applies the item by kind, unchecks every entry, checks this one, and saves its path and type
     * (2 for blur, 0 for none, 1 otherwise) through ZMMediaClient. The apply results are ignored.
     * The return value is the save result, or false when the client is absent or not a
     * ZMMediaClient.
     */
    public boolean onSelectItem(ImageBackgroundItem item) {
        ZMLog.i(LOG_TAG, "onSelectItem");
        if (item.isBlurItem()) {
            enableBlurVirtualBackground();
        } else if (item.isNoneItem()) {
            disableVirtualBackground();
        } else{
            enableImageVirtualBackground(item.getPath());
        }


        for (ImageBackgroundItem imageBackgroundItem : items) {
            imageBackgroundItem.setChecked(false);
        }

        item.setChecked(true);

        IPTMediaClient client = getMediaClient();
        if (client instanceof ZMMediaClient) {
            int type = 1;
            if (item.isBlurItem()) {
                type = 2;
            } else if (item.isNoneItem()) {
                type = 0;
            }
            return ((ZMMediaClient) client).saveSelectedVB(item.getPath(), type);
        }

        return false;
    }

    /**
     * Appends the add entry, which loadItems places after none and before blur.
     */
    private void addDefaultItems() {
        ImageBackgroundItem defaultItem = new ImageBackgroundItem();
        defaultItem.setAddItem(true);
        defaultItem.setIconResId(R.drawable.zm_ve_item_default_bg);
        defaultItem.setTitle(ZmMeetingResUtils.getString(R.string.zm_btn_add_33300));
        items.add(defaultItem);
    }

    public String getPreSelectedImagePath() {
        IPTMediaClient client = getMediaClient();
        if (client == null) {
            return "";
        }
        return client.getPreSelectedImageLocalPath();
    }

    /**
     * Falls back to 0 without a media client, the same default loadItems uses.
     */
    public int getPrevSelectedVBType() {
        IPTMediaClient client = getMediaClient();
        if(client == null) {
            return 0;
        } else {
            return client.getPrevSelectedVBType();
        }
    }
}
