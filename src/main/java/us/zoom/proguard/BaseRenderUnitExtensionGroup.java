/*
 * Groups several LayerExtension children behind one LayerExtension, passing each lifecycle,
 * layout, accessibility and render callback to every child in the order that
 * LayerExtension.LayerIndexComparator defines. Subclasses register children with addChild.
 * setHostUnit records the host unit and hands the same reference to each child registered at that
 * moment. The children set is the only shared state, and the forwarding methods read it live, so a
 * child added later still gets later callbacks. It does not get the host unit unless setHostUnit
 * runs again.
 */
package us.zoom.proguard;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import us.zoom.core.helper.ZMLog;

public abstract class BaseRenderUnitExtensionGroup implements LayerExtension {
    private static final String TAG = "ZmBaseRenderUnitExtensionGroup";

    protected RenderViewUnit mHostUnit;

    /**
     * TreeSet keeps the children sorted by the comparator, so iteration follows layer order. Two
     * children that the comparator ranks equal count as one, and the second add is silently
     * dropped.
     */
    protected TreeSet<LayerExtension> mChildrenSet = new TreeSet<>(new LayerExtension.LayerIndexComparator());

    /**
     * Does not pass mHostUnit to the new child, so a child added after setHostUnit gets the host
     * only if setHostUnit is called again.
     */
    protected void addChild(LayerExtension layerExtension) {
        this.mChildrenSet.add(layerExtension);
    }

    @Override // us.zoom.proguard.LayerExtension
    public void appendAccText(StringBuilder sb) {
        Iterator<LayerExtension> it = this.mChildrenSet.iterator();
        while (it.hasNext()) {
            it.next().appendAccText(sb);
        }
    }

    @Override // us.zoom.proguard.LayerExtension
    public void checkStartExtension() {
        Iterator<LayerExtension> it = this.mChildrenSet.iterator();
        while (it.hasNext()) {
            it.next().checkStartExtension();
        }
    }

    @Override // us.zoom.proguard.LayerExtension
    public void checkStopExtension() {
        Iterator<LayerExtension> it = this.mChildrenSet.iterator();
        while (it.hasNext()) {
            it.next().checkStopExtension();
        }
    }

    @Override // us.zoom.proguard.LayerExtension
    public void checkUpdateExtension() {
        Iterator<LayerExtension> it = this.mChildrenSet.iterator();
        while (it.hasNext()) {
            it.next().checkUpdateExtension();
        }
    }

    @Override // us.zoom.proguard.LayerExtension
    public void doRenderOperations(List<RenderPayload> list) {
        Iterator<LayerExtension> it = this.mChildrenSet.iterator();
        while (it.hasNext()) {
            it.next().doRenderOperations(list);
        }
    }

    /**
     * Only writes a debug log line describing the change; it does not resize anything or notify
     * the other children or the host.
     */
    protected void onChildSizeChange(LayerExtension baseRenderUnitChild, int oldWidth, int oldHeight, int newWidth, int newHeight) {
        StringBuilder sb = new StringBuilder();
        sb.append("onChildSizeChange() called with: child = [");
        sb.append(baseRenderUnitChild);
        sb.append("], oldWidth = [");
        sb.append(oldWidth);
        sb.append("], oldHeight = [");
        sb.append(oldHeight);
        sb.append("], newWidth = [");
        sb.append(newWidth);
        sb.append("], newHeight = [");
        ZMLog.d(TAG, StringBuilderHelper.appendIntAndString(sb, newHeight, "]"));
    }

    @Override // us.zoom.proguard.LayerExtension
    public void onHostUnitPositionChanged(int oldLeft, int oldTop, int newLeft, int newTop) {
        Iterator<LayerExtension> it = this.mChildrenSet.iterator();
        while (it.hasNext()) {
            it.next().onHostUnitPositionChanged(oldLeft, oldTop, newLeft, newTop);
        }
    }

    @Override // us.zoom.proguard.LayerExtension
    public void onHostUnitSizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        Iterator<LayerExtension> it = this.mChildrenSet.iterator();
        while (it.hasNext()) {
            it.next().onHostUnitSizeChanged(oldWidth, oldHeight, newWidth, newHeight);
        }
    }

    @Override // us.zoom.proguard.LayerExtension
    public void setHostUnit(RenderViewUnit hostUnit) {
        this.mHostUnit = hostUnit;
        Iterator<LayerExtension> it = this.mChildrenSet.iterator();
        while (it.hasNext()) {
            it.next().setHostUnit(this.mHostUnit);
        }
    }
}
