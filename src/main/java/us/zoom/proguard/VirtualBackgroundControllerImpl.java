/*
 * Implements the SDK virtual background controller over the shared ZmVirtualBackgroundMgr item
 * list. Every public operation first checks isSupportVirtualBG. Select and remove then find the
 * matching manager item: the none entry, the blur entry, or an image matched by path. They pass it
 * to the manager and map its boolean result to success or a generic error. Adding writes the
 * bitmap to a temporary JPEG before handing its path over. Removal also has to pass canRemoveItem,
 * which combines per-item flags with meeting permissions.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;

import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.feature.videoeffects.virtualbackground.ConfVideoBackgroundItem;
import us.zoom.feature.videoeffects.virtualbackground.ZmVirtualBackgroundMgr;
import us.zoom.internal.jni.bean.VirtualBGImageInfo;
import us.zoom.sdk.IVirtualBGImageInfo;
import us.zoom.sdk.InMeetingVirtualBackgroundController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.VBType;

public class VirtualBackgroundControllerImpl implements InMeetingVirtualBackgroundController {
    /**
     * Built-in entries (none, add, blur) and the other flagged kinds tested here are never
     * removable. Otherwise the conference context must exist and allow removal, and if the
     * background is not locked that is enough.
     */
    private boolean canRemoveItem(ConfVideoBackgroundItem confVideoBackgroundItem) {
        if (confVideoBackgroundItem.isNoneBtn() || confVideoBackgroundItem.isAddBtn() || confVideoBackgroundItem.isBlurBtn() || confVideoBackgroundItem.isAdminAddedVB() || confVideoBackgroundItem.isForceSelectedVB() || confVideoBackgroundItem.isOnZoomSummitVB() || confVideoBackgroundItem.isBrandingVB()) {
            return false;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        if (!defaultConfContext.canRemoveVBImageVideo()) {
            return false;
        }
        if (!defaultConfContext.isVideoVirtualBkgndLocked()) {
            return true;
        }
        // while locked, items of type 0 and 2 cannot be removed
        int type = confVideoBackgroundItem.getType();
        return type != 0 && type != 2;
    }

    @Override // us.zoom.sdk.InMeetingVirtualBackgroundController
    public MobileRTCSDKError addBGImage(Bitmap bitmap) {
        if (!isSupportVirtualBG()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (bitmap == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        if (!defaultConfContext.canAddVBImageVideo() || !defaultConfContext.isAllowUserAddVBItems()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        // Temporary JPEG in the app temp directory, saved at quality 100; a failed save ends the
        // call with other error.
        String createTempFile = AppUtil.createTempFile("sdk_vb", StringHelper.safeString(FileUtils2.getTempDirPath(VideoBoxApplication.getNonNullInstance())), "jpeg");
        if (!ImageUtil.saveBitmapToFile(bitmap, createTempFile, 100)) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        // The manager takes a list of paths; here the list holds only the temp file.
        ArrayList<String> arrayList = new ArrayList<>(1);
        arrayList.add(createTempFile);
        boolean onAddItem = ZmVirtualBackgroundMgr.getInstance().onAddItem(arrayList);
        // The temp file is deleted as soon as onAddItem returns, whether it succeeded or not, so
        // any later read of that path finds no file.
        FileUtils2.deleteFile(createTempFile);
        return onAddItem ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override // us.zoom.sdk.InMeetingVirtualBackgroundController
    public List<IVirtualBGImageInfo> getBGImageList() {
        if (!isSupportVirtualBG()) {
            return null;
        }
        List<ConfVideoBackgroundItem> itemData = ZmVirtualBackgroundMgr.getInstance().getItemData();
        ArrayList<IVirtualBGImageInfo> arrayList = new ArrayList<>();
        for (ConfVideoBackgroundItem confVideoBackgroundItem : itemData) {
            if (!confVideoBackgroundItem.isAddBtn()) {
                VirtualBGImageInfo virtualBGImageInfo = new VirtualBGImageInfo();
                if (confVideoBackgroundItem.isNoneBtn()) {
                    virtualBGImageInfo.vbType = VBType.VB_TYPE_NONE;
                    virtualBGImageInfo.imagePath = "";
                } else if (confVideoBackgroundItem.isBlurBtn()) {
                    virtualBGImageInfo.vbType = VBType.VB_TYPE_BLUR;
                    virtualBGImageInfo.imagePath = "";
                } else {
                    virtualBGImageInfo.vbType = VBType.VB_TYPE_IMAGE;
                    virtualBGImageInfo.imagePath = confVideoBackgroundItem.getPath();
                }
                virtualBGImageInfo.isSelect = confVideoBackgroundItem.isSelected();
                arrayList.add(virtualBGImageInfo);
            }
        }
        return arrayList;
    }

    @Override // us.zoom.sdk.InMeetingVirtualBackgroundController
    public boolean isSupportVirtualBG() {
        return MeetingUserInfoHelper.canUseVirtualBackground();
    }

    @Override // us.zoom.sdk.InMeetingVirtualBackgroundController
    public MobileRTCSDKError removeBGImage(IVirtualBGImageInfo iVirtualBGImageInfo) {
        ConfVideoBackgroundItem confVideoBackgroundItem;
        if (!isSupportVirtualBG()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (iVirtualBGImageInfo == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (iVirtualBGImageInfo.getVbType() == VBType.VB_TYPE_BLUR || iVirtualBGImageInfo.getVbType() == VBType.VB_TYPE_NONE) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        Iterator<ConfVideoBackgroundItem> it = ZmVirtualBackgroundMgr.getInstance().getItemData().iterator();
        // Walks the list until a path matches; running out sets the item to null, which is the
        // only not-found signal used below.
        while (true) {
            if (!it.hasNext()) {
                confVideoBackgroundItem = null;
                break;
            }
            confVideoBackgroundItem = it.next();
            if (confVideoBackgroundItem.getPath().equals(iVirtualBGImageInfo.getImagePath())) {
                break;
            }
        }
        if (confVideoBackgroundItem == null) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        if (!canRemoveItem(confVideoBackgroundItem)) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        return ZmVirtualBackgroundMgr.getInstance().onRemoveItem(confVideoBackgroundItem) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override // us.zoom.sdk.InMeetingVirtualBackgroundController
    public MobileRTCSDKError useBGImage(IVirtualBGImageInfo iVirtualBGImageInfo) {
        ConfVideoBackgroundItem confVideoBackgroundItem;
        if (!isSupportVirtualBG()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (iVirtualBGImageInfo == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (iVirtualBGImageInfo.getVbType() == VBType.VB_TYPE_NONE) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        Iterator<ConfVideoBackgroundItem> it = ZmVirtualBackgroundMgr.getInstance().getItemData().iterator();
        while (true) {
            if (!it.hasNext()) {
                confVideoBackgroundItem = null;
                break;
            }
            confVideoBackgroundItem = it.next();
            if (iVirtualBGImageInfo.getVbType() == VBType.VB_TYPE_BLUR) {
                if (confVideoBackgroundItem.isBlurBtn()) {
                    break;
                }
            } else if (confVideoBackgroundItem.getPath().equals(iVirtualBGImageInfo.getImagePath())) {
                break;
            }
        }
        if (confVideoBackgroundItem == null) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return ZmVirtualBackgroundMgr.getInstance().onSelectItem(confVideoBackgroundItem) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override // us.zoom.sdk.InMeetingVirtualBackgroundController
    public MobileRTCSDKError useNoneImage() {
        ConfVideoBackgroundItem confVideoBackgroundItem;
        if (!isSupportVirtualBG()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        Iterator<ConfVideoBackgroundItem> it = ZmVirtualBackgroundMgr.getInstance().getItemData().iterator();
        while (true) {
            if (!it.hasNext()) {
                confVideoBackgroundItem = null;
                break;
            }
            confVideoBackgroundItem = it.next();
            if (confVideoBackgroundItem.isNoneBtn()) {
                break;
            }
        }
        if (confVideoBackgroundItem == null) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return ZmVirtualBackgroundMgr.getInstance().onSelectItem(confVideoBackgroundItem) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }
}
