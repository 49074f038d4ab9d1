/*
 * Forwards whiteboard editing commands to native code through one stored handle: object ordering,
 * clipboard, grouping, undo and redo, pages, and the styles of lines, shapes, scribbles and text.
 * Every public method passes mNativeHandle first and then its own arguments unchanged, so the int
 * codes for tools, colors, line types and alignments are interpreted only on the native side. Only
 * getObjectAttributeForMenu does any work in Java, decoding a protobuf byte array into
 * CDCTextSelStyles. AnnoUtil.getAnnoUIControllerMgr and
 * ZmAnnotationInstance.getAnnoUIControllerMgr both return null instead of wrapping a zero handle.
 */
package com.belrozo.annotate;

import com.belrozo.annotate.protos.AnnotationProtos;
import java.util.List;

public class AnnoUIControllerMgr {
    private native void asyncRequestShareLinkImpl(long nativeHandle, int copyLinkNewScope, int copyLinkNewRole);
    private native void bringForwardImpl(long nativeHandle);
    private native void bringToFrontImpl(long nativeHandle);
    private native void copyImpl(long nativeHandle);
    private native void deleteImpl(long nativeHandle);
    private native void duplicateImpl(long nativeHandle);
    private native void exportImpl(long nativeHandle, int value);
    private native byte[] getObjectAttributeForMenuImpl(long nativeHandle, int value);
    private native List<AnnotationProtos.AnnoWbPageInfo> getPageInfoListImpl(long nativeHandle);
    private native boolean getShareScopeOptionsImpl(long nativeHandle, int value);
    private native void groupImpl(long nativeHandle);
    private native void pasteImpl(long nativeHandle);
    private native void redoImpl(long nativeHandle);
    private native void sendBackwardImpl(long nativeHandle);
    private native void sendToBackImpl(long nativeHandle);
    private native void setAnnoToolImpl(long nativeHandle, int value);
    private native void setCDCShapeColorImpl(long nativeHandle, int i, int colorFillAlpha);
    private native void setColorImpl(long nativeHandle, int color);
    private native void setLineDashImpl(long nativeHandle, int chosenLineType);
    private native void setLineThicknessImpl(long nativeHandle, int chosenLineWidth);
    private native void setMultiColorImpl(long nativeHandle, int color);
    private native void setNoteBackgroundColorImpl(long nativeHandle, int color);
    private native void setPenWidthImpl(long nativeHandle, int thickness);
    private native void setScribbleColorImpl(long nativeHandle, int i);
    private native void setScribbleThicknessImpl(long nativeHandle, int i);
    private native void setShapeOutlineColorImpl(long nativeHandle, int i);
    private native void setTextAlignmentHorizontalImpl(long nativeHandle, int value);
    private native void setTextAlignmentVerticalImpl(long nativeHandle, int value);
    private native void setTextBgColorImpl(long nativeHandle, int textBdColor);
    private native void setTextBoldImpl(long nativeHandle, boolean isBold);
    private native void setTextBulledListImpl(long nativeHandle, int mode);
    private native void setTextColorImpl(long nativeHandle, int color);
    private native void setTextEraserImpl(long nativeHandle);
    private native void setTextFontSizeImpl(long nativeHandle, int size);
    private native void setTextItalicImpl(long nativeHandle, boolean isItalic);
    private native void setTextStrikeoutImpl(long nativeHandle, boolean isStrikeout);
    private native void setTextUnderlineImpl(long nativeHandle, boolean isUnderline);
    private native void unGroupImpl(long nativeHandle);
    private native void undoImpl(long nativeHandle);
    private native void addPageImpl(long nativeHandle);
    private native void setLineHeadEndImpl(long nativeHandle, int headType);
    private native void setLineHeadStartImpl(long nativeHandle, int headType);
    private native void deletePageImpl(long nativeHandle, long pageId);
    private native void gotoPageImpl(long nativeHandle, long pageId);
    private native void reloadPageImpl(long nativeHandle, long pageId);

    /**
     * Fixed for the object's life. Constructing this class directly with 0 is allowed, and every
     * command would then pass 0 to native code.
     */
    private long mNativeHandle;

    public AnnoUIControllerMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Returns nothing, so any link or response cannot come back through this call.
     */
    public void asyncRequestShareLink(int copyLinkNewScope, int copyLinkNewRole) {
        asyncRequestShareLinkImpl(mNativeHandle, copyLinkNewScope, copyLinkNewRole);
    }

    public void bringForward() {
        bringForwardImpl(mNativeHandle);
    }

    public void bringToFront() {
        bringToFrontImpl(mNativeHandle);
    }

    public void copy() {
        copyImpl(mNativeHandle);
    }

    public void delete() {
        deleteImpl(mNativeHandle);
    }

    public void duplicate() {
        duplicateImpl(mNativeHandle);
    }

    /**
     * The int is forwarded unchecked; its meaning is defined only on the native side.
     */
    public void export(int value) {
        exportImpl(mNativeHandle, value);
    }

    /**
     * Asks native code for the selection's style as serialized bytes and decodes them. A null or
     * zero-length array returns null before any parse is tried. A parse failure is swallowed and
     * also returns null. Callers therefore get null both when there is no data and when the data
     * is bad, and must null-check the result.
     */
    public AnnotationProtos.CDCTextSelStyles getObjectAttributeForMenu(int value) {
        byte[] data = getObjectAttributeForMenuImpl(mNativeHandle, value);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            // parseFrom throws on malformed bytes, and the catch below turns that into null.
            return AnnotationProtos.CDCTextSelStyles.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The list is returned exactly as native code gives it; this method adds no copy and no null
     * substitution.
     */
    public List<AnnotationProtos.AnnoWbPageInfo> getPageInfoList() {
        return getPageInfoListImpl(mNativeHandle);
    }

    /**
     * Passes the int through and returns the native boolean directly.
     */
    public boolean getShareScopeOptions(int value) {
        return getShareScopeOptionsImpl(mNativeHandle, value);
    }

    public void group() {
        groupImpl(mNativeHandle);
    }

    public void paste() {
        pasteImpl(mNativeHandle);
    }

    public void redo() {
        redoImpl(mNativeHandle);
    }

    public void sendBackward() {
        sendBackwardImpl(mNativeHandle);
    }

    public void sendToBack() {
        sendToBackImpl(mNativeHandle);
    }

    /**
     * The tool here is a plain int, while AnnoDataMgr.setCurToolType takes an AnnoToolType. Both
     * reach native code unchanged.
     */
    public void setAnnoTool(int value) {
        setAnnoToolImpl(mNativeHandle, value);
    }

    /**
     * Both ints pass through unchanged and in this order.
     */
    public void setCDCShapeColor(int i, int colorFillAlpha) {
        setCDCShapeColorImpl(mNativeHandle, i, colorFillAlpha);
    }

    public void setColor(int color) {
        setColorImpl(mNativeHandle, color);
    }

    public void setLineDash(int chosenLineType) {
        setLineDashImpl(mNativeHandle, chosenLineType);
    }

    public void setLineThickness(int chosenLineWidth) {
        setLineThicknessImpl(mNativeHandle, chosenLineWidth);
    }

    public void setMultiColor(int color) {
        setMultiColorImpl(mNativeHandle, color);
    }

    public void setNoteBackgroundColor(int color) {
        setNoteBackgroundColorImpl(mNativeHandle, color);
    }

    public void setPenWidth(int thickness) {
        setPenWidthImpl(mNativeHandle, thickness);
    }

    public void setScribbleColor(int i) {
        setScribbleColorImpl(mNativeHandle, i);
    }

    public void setScribbleThickness(int i) {
        setScribbleThicknessImpl(mNativeHandle, i);
    }

    public void setShapeOutlineColor(int i) {
        setShapeOutlineColorImpl(mNativeHandle, i);
    }

    public void setTextAlignmentHorizontal(int value) {
        setTextAlignmentHorizontalImpl(mNativeHandle, value);
    }

    public void setTextAlignmentVertical(int value) {
        setTextAlignmentVerticalImpl(mNativeHandle, value);
    }

    public void setTextBgColor(int textBdColor) {
        setTextBgColorImpl(mNativeHandle, textBdColor);
    }

    /**
     * The bold, italic, strikeout and underline setters each pass an explicit boolean, unlike
     * setTextEraser, which takes no argument.
     */
    public void setTextBold(boolean isBold) {
        setTextBoldImpl(mNativeHandle, isBold);
    }

    public void setTextBulledList(int mode) {
        setTextBulledListImpl(mNativeHandle, mode);
    }

    /**
     * Takes the color as an int, with no check, in the same way as setColor, setMultiColor and
     * setNoteBackgroundColor.
     */
    public void setTextColor(int color) {
        setTextColorImpl(mNativeHandle, color);
    }

    public void setTextEraser() {
        setTextEraserImpl(mNativeHandle);
    }

    public void setTextFontSize(int size) {
        setTextFontSizeImpl(mNativeHandle, size);
    }

    public void setTextItalic(boolean isItalic) {
        setTextItalicImpl(mNativeHandle, isItalic);
    }

    public void setTextStrikeout(boolean isStrikeout) {
        setTextStrikeoutImpl(mNativeHandle, isStrikeout);
    }

    public void setTextUnderline(boolean isUnderline) {
        setTextUnderlineImpl(mNativeHandle, isUnderline);
    }

    public void unGroup() {
        unGroupImpl(mNativeHandle);
    }

    public void undo() {
        undoImpl(mNativeHandle);
    }

    /**
     * Takes no page id, unlike the other page methods below.
     */
    public void addPage() {
        addPageImpl(mNativeHandle);
    }

    /**
     * pageId is a long, the same type that AnnoNewPageInfo.getPageId returns. An unknown id is not
     * checked here.
     */
    public void deletePage(long pageId) {
        deletePageImpl(mNativeHandle, pageId);
    }

    public void gotoPage(long pageId) {
        gotoPageImpl(mNativeHandle, pageId);
    }

    public void reloadPage(long pageId) {
        reloadPageImpl(mNativeHandle, pageId);
    }

    /**
     * headType is passed through unchecked; setLineHeadStart below takes the same kind of value
     * for the other end of the line.
     */
    public void setLineHeadEnd(int headType) {
        setLineHeadEndImpl(mNativeHandle, headType);
    }

    public void setLineHeadStart(int headType) {
        setLineHeadStartImpl(mNativeHandle, headType);
    }
}
