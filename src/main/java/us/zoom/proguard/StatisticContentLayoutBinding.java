/*
 * View binding for the statistic_content_layout layout. inflate creates the view and passes it to
 * bind, which looks up seventeen required children in a fixed order and hands them, with the root,
 * to the private constructor. Every public field is therefore non-null once a binding exists. The
 * first child that cannot be found stops the lookup and raises a NullPointerException naming its
 * resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class StatisticContentLayoutBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot; bind casts it to LinearLayout.
     */
    private final LinearLayout root;

    /**
     * Twelve of the seventeen view fields are TextViews; the others are four ProgressBars and one
     * LinearLayout.
     */
    public final TextView occupyMemory1;

    public final TextView occupyMemory2;

    public final TextView panelBandWidth;

    public final TextView panelConnType;

    public final TextView panelDataCenter;

    public final TextView panelEncryption;

    public final TextView panelNetworkType;

    public final TextView panelProxy;

    public final TextView panelVersionName;

    /**
     * The four ProgressBar fields come from the progress_cpu, progress_cpu_zoom, progress_memory
     * and progress_memory_zoom ids.
     */
    public final ProgressBar progressCpu;

    public final ProgressBar progressCpuZoom;

    public final ProgressBar progressMemory;

    public final ProgressBar progressMemoryZoom;

    /**
     * A nested LinearLayout found by id, separate from the root view returned by getRoot.
     */
    public final LinearLayout statisticCpuMemoryContent;

    public final TextView testLog;

    public final TextView totalMemory;

    public final TextView zoomPssMemory;

    /**
     * Private, so bind is the only place a binding is built. It receives views already checked for
     * null and stores them unchanged.
     */
    private StatisticContentLayoutBinding(LinearLayout root, TextView occupyMemory1,
                                          TextView occupyMemory2, TextView panelBandWidth, TextView panelConnType,
                                          TextView panelDataCenter, TextView panelEncryption, TextView panelNetworkType,
                                          TextView panelProxy, TextView panelVersionName, ProgressBar progressCpu,
                                          ProgressBar progressCpuZoom, ProgressBar progressMemory,
                                          ProgressBar progressMemoryZoom, LinearLayout statisticCpuMemoryContent,
                                          TextView testLog, TextView totalMemory, TextView zoomPssMemory) {
        this.root = root;
        this.occupyMemory1 = occupyMemory1;
        this.occupyMemory2 = occupyMemory2;
        this.panelBandWidth = panelBandWidth;
        this.panelConnType = panelConnType;
        this.panelDataCenter = panelDataCenter;
        this.panelEncryption = panelEncryption;
        this.panelNetworkType = panelNetworkType;
        this.panelProxy = panelProxy;
        this.panelVersionName = panelVersionName;
        this.progressCpu = progressCpu;
        this.progressCpuZoom = progressCpuZoom;
        this.progressMemory = progressMemory;
        this.progressMemoryZoom = progressMemoryZoom;
        this.statisticCpuMemoryContent = statisticCpuMemoryContent;
        this.testLog = testLog;
        this.totalMemory = totalMemory;
        this.zoomPssMemory = zoomPssMemory;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's own layout parameters are ignored and nothing is
     * attached.
     */
    public static StatisticContentLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater with attachToRoot false so the root gets layout params
     * from it. The root is added to the parent only when attachToParent is true, which then needs
     * a non-null parent.
     */
    public static StatisticContentLayoutBinding inflate(LayoutInflater layoutInflater,
                                                        ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.statistic_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatisticContentLayoutBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the failing id in it. For
        // example, if panel_proxy is absent, the lookups for occupy_memory_1 through
        // panel_network_type succeed, the proxy check breaks with id equal to R.id.panel_proxy,
        // and the nine lookups after it are skipped.
        missingId: {
            id = R.id.occupy_memory_1;
            TextView occupyMemory1 = ViewBindings.findChildViewById(rootView, id);
            if (occupyMemory1 == null) {
                break missingId;
            }

            id = R.id.occupy_memory_2;
            TextView occupyMemory2 = ViewBindings.findChildViewById(rootView, id);
            if (occupyMemory2 == null) {
                break missingId;
            }

            id = R.id.panel_band_width;
            TextView panelBandWidth = ViewBindings.findChildViewById(rootView, id);
            if (panelBandWidth == null) {
                break missingId;
            }

            id = R.id.panel_conn_type;
            TextView panelConnType = ViewBindings.findChildViewById(rootView, id);
            if (panelConnType == null) {
                break missingId;
            }

            id = R.id.panel_data_center;
            TextView panelDataCenter = ViewBindings.findChildViewById(rootView, id);
            if (panelDataCenter == null) {
                break missingId;
            }

            id = R.id.panel_encryption;
            TextView panelEncryption = ViewBindings.findChildViewById(rootView, id);
            if (panelEncryption == null) {
                break missingId;
            }

            id = R.id.panel_network_type;
            TextView panelNetworkType = ViewBindings.findChildViewById(rootView, id);
            if (panelNetworkType == null) {
                break missingId;
            }

            id = R.id.panel_proxy;
            TextView panelProxy = ViewBindings.findChildViewById(rootView, id);
            if (panelProxy == null) {
                break missingId;
            }

            id = R.id.panel_version_name;
            TextView panelVersionName = ViewBindings.findChildViewById(rootView, id);
            if (panelVersionName == null) {
                break missingId;
            }

            // The progress bars are looked up after all nine memory and panel text views, so a
            // layout missing one of those text views reports that id even if a bar is missing too.
            id = R.id.progress_cpu;
            ProgressBar progressCpu = ViewBindings.findChildViewById(rootView, id);
            if (progressCpu == null) {
                break missingId;
            }

            id = R.id.progress_cpu_zoom;
            ProgressBar progressCpuZoom = ViewBindings.findChildViewById(rootView, id);
            if (progressCpuZoom == null) {
                break missingId;
            }

            id = R.id.progress_memory;
            ProgressBar progressMemory = ViewBindings.findChildViewById(rootView, id);
            if (progressMemory == null) {
                break missingId;
            }

            id = R.id.progress_memory_zoom;
            ProgressBar progressMemoryZoom = ViewBindings.findChildViewById(rootView, id);
            if (progressMemoryZoom == null) {
                break missingId;
            }

            id = R.id.statistic_cpu_memory_content;
            LinearLayout statisticCpuMemoryContent = ViewBindings.findChildViewById(rootView, id);
            if (statisticCpuMemoryContent == null) {
                break missingId;
            }

            id = R.id.test_log;
            TextView testLog = ViewBindings.findChildViewById(rootView, id);
            if (testLog == null) {
                break missingId;
            }

            id = R.id.total_memory;
            TextView totalMemory = ViewBindings.findChildViewById(rootView, id);
            if (totalMemory == null) {
                break missingId;
            }

            id = R.id.zoom_pss_memory;
            TextView zoomPssMemory = ViewBindings.findChildViewById(rootView, id);
            if (zoomPssMemory == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException, but only after all seventeen lookups have succeeded.
            return new StatisticContentLayoutBinding((LinearLayout) rootView, occupyMemory1,
                    occupyMemory2, panelBandWidth, panelConnType, panelDataCenter, panelEncryption,
                    panelNetworkType, panelProxy, panelVersionName, progressCpu, progressCpuZoom,
                    progressMemory, progressMemoryZoom, statisticCpuMemoryContent, testLog,
                    totalMemory, zoomPssMemory);
        }
        // Turns the failing id into its full resource name, so the message names the child that
        // stopped the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
