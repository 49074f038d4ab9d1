/*
 * Shows live meeting statistics in one of four panels, overall, audio, video or share, chosen by
 * the INDEX_NAME argument. onCreateView maps that name to a layout, inflates it and starts the
 * matching update routine, which looks up its views once and schedules a java.util.Timer. Every
 * tick posts a Runnable to a main-thread handler that pulls the latest data from CmmConfAppMgr, or
 * from the conference context and memory figures for the overall panel, and writes formatted text
 * into the captured views. The single timer field is shared by the four routines and is cancelled
 * in onDestroyView.
 */
package us.zoom.proguard;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class StatisticFragment extends Fragment {
    /**
     * Argument key under which callers pass the panel name; the four constants after it are the
     * accepted values, compared in getLayoutId and onCreateView.
     */
    public static final String ARG_INDEX_NAME = "INDEX_NAME";
    public static final String ARG_INDEX_OVER_ALL = "INDEX_OVER_ALL";
    public static final String ARG_INDEX_AUDIO = "INDEX_AUDIO";
    public static final String ARG_INDEX_VIDEO = "INDEX_VIDEO";
    public static final String ARG_INDEX_SHARE = "INDEX_SHARE";

    private final String TAG = "StatisticDataFragment";
    /**
     * Bound to the main looper so Timer-thread ticks can hand view updates to the UI thread,
     * because views must not be touched from the timer's own background thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The first update runs DELAY_MS after a routine starts and later ones follow every PERIOD_MS,
     * using Timer's fixed-delay schedule.
     */
    private static final int DELAY_MS = 250;
    private static final int PERIOD_MS = 500;
    /**
     * Holds the timer of whichever routine onCreateView started; each routine assigns a new one,
     * and onDestroyView cancels and clears it.
     */
    private Timer timer;

    /**
     * Returns this process's total PSS in megabytes, or 0 when the fragment has no context, the
     * activity service is missing or not an ActivityManager, or the query does not give exactly
     * one entry. getTotalPss reports kilobytes, so integer division by 1024 truncates: 153600 KB
     * gives 150, and 1023 KB gives 0.
     */
    private int getProcessMemoryMb() {
        if (getContext() == null) {
            return 0;
        }
        if (getContext().getSystemService(Context.ACTIVITY_SERVICE) == null) {
            return 0;
        }
        if (!(getContext().getSystemService(Context.ACTIVITY_SERVICE) instanceof ActivityManager)) {
            return 0;
        }
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        // Only the current process id is queried, so a usable result holds exactly one MemoryInfo.
        Debug.MemoryInfo[] memInfos = am.getProcessMemoryInfo(new int[]{Process.myPid()});
        if (memInfos != null && memInfos.length == 1) {
            Debug.MemoryInfo mi = memInfos[0];
            if (mi == null) {
                return 0;
            }
            return mi.getTotalPss() / 1024;
        } else {
            return 0;
        }
    }

    /**
     * Maps a panel name to its layout resource, giving 0 for a null or empty name. Video and share
     * both map to the avs layout, whose view ids both startVideoUpdates and startShareUpdates look
     * up; any other non-empty name falls back to the overall layout.
     */
    private int getLayoutId(String indexName) {
        if (StringUtils.isEmptyOrNull(indexName)) {
            return 0;
        }
        if (indexName.equals(ARG_INDEX_OVER_ALL)) {
            return R.layout.statistic_content_layout;
        }  else if (indexName.equals(ARG_INDEX_AUDIO)) {
            return R.layout.statistic_content_audio_layout;
        } else if (indexName.equals(ARG_INDEX_VIDEO)) {
            return R.layout.statistic_content_avs_layout;
        } else if (indexName.equals(ARG_INDEX_SHARE)) {
            return R.layout.statistic_content_avs_layout;
        } else {
            return R.layout.statistic_content_layout;
        }
    }

    /**
     * Shows audio send and receive frequency, latency, jitter and packet loss. Views are looked up
     * once here and captured by the runnable, so each tick only fetches data and sets text.
     */
    private void startAudioUpdates(View rootView) {
        // audio
        final TextView frequencySendView = (TextView)rootView.findViewById(R.id.frequency_send);
        final TextView frequencyReceiveView = (TextView)rootView.findViewById(R.id.frequency_receive);
        final TextView latencySendView = (TextView)rootView.findViewById(R.id.latency_send);
        final TextView latencyReceiveView = (TextView)rootView.findViewById(R.id.latency_receive);
        final TextView jitterSendView = (TextView)rootView.findViewById(R.id.jitter_send);
        final TextView jitterReceiveView = (TextView)rootView.findViewById(R.id.jitter_receive);
        final TextView packetLossSendView = (TextView)rootView.findViewById(R.id.packet_loss_send);
        final TextView packetLossReceiveView = (TextView)rootView.findViewById(R.id.packet_loss_receive);
        // A Timer runs its tasks on its own background thread, which is why each tick posts to
        // mainHandler instead of setting text directly.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read on the main thread at every tick; a null result logs an error and
                        // leaves all eight views showing their previous values.
                        ConfAppProtos.PanelAudioData confAudioData = CmmConfAppMgr.getInstance().getConfAudioData();
                        if (confAudioData != null) {
                            frequencySendView.setText(StringBuilderHelper.createStringBuilder("").append(confAudioData.getFrequencySend()).append("khz").toString());
                            frequencyReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confAudioData.getFrequencyRecv()).append("khz").toString());
                            latencySendView.setText(StringBuilderHelper.createStringBuilder("").append(confAudioData.getLatencySend()).append("ms").toString());
                            latencyReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confAudioData.getLatencyRecv()).append("ms").toString());
                            jitterSendView.setText(StringBuilderHelper.createStringBuilder("").append(confAudioData.getJitterSend()).append("ms").toString());
                            jitterReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confAudioData.getJitterRecv()).append("ms").toString());
                            // Multiplying and dividing by 100 cancel out, so Math.round simply
                            // rounds the loss to the nearest whole number: 2.6 shows as 3% and 2.4
                            // as 2%.
                            packetLossSendView.setText(StringBuilderHelper.createStringBuilder("").append(Math.round(confAudioData.getPacketlossSend() * 100.0f / 100.0f)).append("%").toString());
                            packetLossReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(Math.round(confAudioData.getPacketlossRecv() * 100.0f / 100.0f)).append("%").toString());
                        } else {
                            ZMLog.e(TAG, "get audio data meet error conf audio data is null");
                        }
                    }
                });
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Fills the overall panel with network type, proxy, connection type, bandwidth limits, device
     * and process memory, data-center regions, encryption algorithm and the app version name, all
     * refreshed on the same timer schedule as the other panels.
     */
    private void startOverallUpdates(View rootView) {
        final TextView panelBandWidth = rootView.findViewById(R.id.panel_band_width);
        final TextView panelNetworkType = rootView.findViewById(R.id.panel_network_type);
        final TextView panelProxy = rootView.findViewById(R.id.panel_proxy);
        final TextView panelConnType = rootView.findViewById(R.id.panel_conn_type);
        final TextView panelDataCenter = rootView.findViewById(R.id.panel_data_center);
        final TextView panelEncryption = rootView.findViewById(R.id.panel_encryption);
        final TextView panelVersionName = rootView.findViewById(R.id.panel_version_name);

        final ProgressBar progressMemory = rootView.findViewById(R.id.progress_memory);
        final ProgressBar progressMemoryZoom = rootView.findViewById(R.id.progress_memory_zoom);
        final TextView zoomPssMemory = rootView.findViewById(R.id.zoom_pss_memory);
        final TextView occupyMemory1 = rootView.findViewById(R.id.occupy_memory_1);
        final TextView occupyMemory2 = rootView.findViewById(R.id.occupy_memory_2);
        final TextView totalMemory = rootView.findViewById(R.id.total_memory);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ConfAppProtos.PanelOverallData panelOverallData = CmmConfAppMgr.getInstance().getPanelOverallData();
                        // Unlike the other panels, a null result ends the tick without logging,
                        // and no field of this panel, memory and version included, is refreshed
                        // for that tick.
                        if (panelOverallData == null) {
                            return;
                        }
                        // Only codes 0 to 4 and -1 have labels; any other code matches no case and
                        // leaves the previous text in place.
                        switch (panelOverallData.getNetWorkType()) {
                            case 0:
                                panelNetworkType.setText("Wired LAN");
                                break;
                            case 1:
                                panelNetworkType.setText("WIFI");
                                break;
                            case 2:
                                panelNetworkType.setText("PPP");
                                break;
                            case 3:
                                panelNetworkType.setText("3G");
                                break;
                            case 4:
                                panelNetworkType.setText("Others");
                                break;
                            case -1:
                                panelNetworkType.setText("Unknown Network");
                                break;
                        }
                        // A null or empty proxy address is shown as NA.
                        if (StringUtils.isEmptyOrNull(panelOverallData.getProxyAddr())) {
                            panelProxy.setText("NA");
                        } else {
                            panelProxy.setText(panelOverallData.getProxyAddr());
                        }

                        // Only 0, 1 and -1 are labelled here; any other value keeps the old text.
                        switch (panelOverallData.getConnectionType()) {
                            case 0:
                                panelConnType.setText("Cloud");
                                break;
                            case 1:
                                panelConnType.setText("P2P");
                                break;
                            case -1:
                                panelConnType.setText("unknown");
                                break;
                        }

                        // Both limits are divided by 1024 before display and laid out as "send N
                        // kb/s receive Mkb/s".
                        String bandWidth = StringBuilderHelper.createStringBuilder("send ").append(panelOverallData.getBandwidthLimitUp() / 1024).append(" kb/s").append(" receive ").append(panelOverallData.getBandwidthLimitDown() / 1024).append("kb/s").toString();
                        panelBandWidth.setText(StringBuilderHelper.createStringBuilder("").append(bandWidth).toString());

                        float appMemory;
                        float totalMemoryMb;
                        float remainMemory;
                        // appMemory subtracts the available memory from the total memory in MB;
                        // the percentages below are built from those values.
                        totalMemoryMb = DeviceUtils.getTotalMemoryMb();
                        remainMemory = 1024.0f * DeviceUtils.getAvailableMemory(VideoBoxApplication.getNonNullInstance());
                        appMemory = totalMemoryMb - remainMemory;

                        // Share of device memory in use as a whole percentage, truncated by the
                        // int cast: a total of 8000 and 3000 remaining give appMemory 5000 and
                        // progress 62 from 62.5. The arithmetic is float, so a zero total raises
                        // no exception.
                        progressMemory.setProgress((int)(appMemory * 100 / totalMemoryMb));

                        // Process PSS in MB; it is 0 when it cannot be read, which also drives the
                        // bar below to 0.
                        int occpMemory = getProcessMemoryMb();
                        // Process memory as a percentage of memory in use: 500 MB against an
                        // appMemory of 5000 gives 10.
                        progressMemoryZoom.setProgress((int)((occpMemory * 100) / appMemory));

                        zoomPssMemory.setText("zoom pss " + occpMemory + " mb");
                        // Both labels print the same float, so they carry a decimal part, for
                        // example "5000.0 mb".
                        occupyMemory1.setText(appMemory + " mb");
                        occupyMemory2.setText(appMemory + " mb");
                        totalMemory.setText("total " + totalMemoryMb + " mb");

                        // Data-center and encryption fields are updated only when a default
                        // conference context exists; otherwise they keep their earlier text.
                        IDefaultConfContext defaultConf = ConfInstMgr.getInstance().getDefaultConfContext();
                        if (defaultConf != null) {
                            ArrayList<String> dcs = defaultConf.getDcRegions();
                            StringBuilder dcText = new StringBuilder();
                            // Joins regions with single spaces and trims the trailing one, so
                            // ["A", "B"] becomes "A B" and an empty list gives an empty string.
                            for (int i = 0; i < dcs.size(); i++) {
                                dcText.append(dcs.get(i) + " ");
                            }
                            panelDataCenter.setText(dcText.toString().trim());

                            // Unlike the switches above, unknown algorithm codes fall to the
                            // default and show NA.
                            switch (defaultConf.getConfEncryptionAlg()) {
                                case 1:
                                    panelEncryption.setText("AES256");
                                    break;
                                case 2:
                                    panelEncryption.setText("AES256_GCM");
                                    break;
                                case 0:
                                    panelEncryption.setText("ALG_NONE");
                                    break;
                                default:
                                    panelEncryption.setText("NA");
                            }
                        }
                        // Reads this app's own package versionName on every tick; a detached
                        // fragment skips it, and any exception from the lookup is caught and
                        // leaves the text unchanged.
                        try{
                            if (getActivity() != null) {
                                PackageManager pm = getActivity().getPackageManager();
                                PackageInfo packageInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
                                panelVersionName.setText(packageInfo.versionName);
                            }
                        }catch(Exception e){
                        }
                    }
                });
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Fills the share panel with latency, jitter and packet loss plus resolution and frame rate,
     * reading PanelVideoASData from getConfShareData on the same timer schedule.
     */
    private void startShareUpdates(View rootView) {
        final TextView latencySendView = (TextView)rootView.findViewById(R.id.latency_send);
        final TextView latencyReceiveView = (TextView)rootView.findViewById(R.id.latency_receive);
        final TextView jitterSendView = (TextView)rootView.findViewById(R.id.jitter_send);
        final TextView jitterReceiveView = (TextView)rootView.findViewById(R.id.jitter_receive);
        final TextView packetLossSendView = (TextView)rootView.findViewById(R.id.packet_loss_send);
        final TextView packetLossReceiveView = (TextView)rootView.findViewById(R.id.packet_loss_receive);
        final TextView resolutionSendView = (TextView)rootView.findViewById(R.id.resolution_send);
        final TextView resolutionReceiveView = (TextView)rootView.findViewById(R.id.resolution_receive);
        final TextView frameRateSendView = (TextView)rootView.findViewById(R.id.frame_per_second_send);
        final TextView frameRateReceiveView = (TextView)rootView.findViewById(R.id.frame_per_second_receive);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Handle the updates on the main thread
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ConfAppProtos.PanelVideoASData confShareData = CmmConfAppMgr.getInstance().getConfShareData();
                        if (confShareData != null) {
                            latencySendView.setText(StringBuilderHelper.createStringBuilder("").append(confShareData.getLatencySend()).append("ms").toString());
                            latencyReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confShareData.getLatencyRecv()).append("ms").toString());
                            jitterSendView.setText(StringBuilderHelper.createStringBuilder("").append(confShareData.getJitterSend()).append("ms").toString());
                            jitterReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confShareData.getJitterRecv()).append("ms").toString());
                            packetLossSendView.setText(StringBuilderHelper.createStringBuilder("").append(Math.round(confShareData.getPacketlossSend() * 100.0f / 100.0f)).append("%").toString());
                            packetLossReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(Math.round(confShareData.getPacketlossRecv() * 100.0f / 100.0f)).append("%").toString());
                            // Resolution packs two 16-bit values into one int and is shown as
                            // low*high: (720 << 16) | 1280 gives "1280*720".
                            int resolutionSend = confShareData.getResolutionSend();
                            int sendLow = 0xFFFF & resolutionSend;
                            int sendHigh = resolutionSend >> 16;
                            resolutionSendView.setText(sendLow + "*" + sendHigh);
                            int resolutionReceive = confShareData.getResolutionReceive();
                            int receiveLow = 0xFFFF & resolutionReceive;
                            int receiveHigh = resolutionReceive >> 16;
                            resolutionReceiveView.setText(receiveLow + "*" + receiveHigh);
                            frameRateSendView.setText(StringBuilderHelper.createStringBuilder("").append(confShareData.getFpsSend()).append("fps").toString());
                            frameRateReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confShareData.getFpsReceive()).append("fps").toString());
                        } else {
                            // A null result logs an error and leaves all ten views showing their
                            // previous values.
                            ZMLog.e(TAG, "get share data meet conf share data == null");
                        }
                    }
                });
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Fills the video panel the same way as the share panel, but reads its PanelVideoASData from
     * getConfVideoData.
     */
    private void startVideoUpdates(View rootView) {
        final TextView latencySendView = (TextView)rootView.findViewById(R.id.latency_send);
        final TextView latencyReceiveView = (TextView)rootView.findViewById(R.id.latency_receive);
        final TextView jitterSendView = (TextView)rootView.findViewById(R.id.jitter_send);
        final TextView jitterReceiveView = (TextView)rootView.findViewById(R.id.jitter_receive);
        final TextView packetLossSendView = (TextView)rootView.findViewById(R.id.packet_loss_send);
        final TextView packetLossReceiveView = (TextView)rootView.findViewById(R.id.packet_loss_receive);
        final TextView resolutionSendView = (TextView)rootView.findViewById(R.id.resolution_send);
        final TextView resolutionReceiveView = (TextView)rootView.findViewById(R.id.resolution_receive);
        final TextView frameRateSendView = (TextView)rootView.findViewById(R.id.frame_per_second_send);
        final TextView frameRateReceiveView = (TextView)rootView.findViewById(R.id.frame_per_second_receive);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Handle the updates on the main thread
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ConfAppProtos.PanelVideoASData confVideoData = CmmConfAppMgr.getInstance().getConfVideoData();
                        if (confVideoData != null) {
                            latencySendView.setText(StringBuilderHelper.createStringBuilder("").append(confVideoData.getLatencySend()).append("ms").toString());
                            latencyReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confVideoData.getLatencyRecv()).append("ms").toString());
                            jitterSendView.setText(StringBuilderHelper.createStringBuilder("").append(confVideoData.getJitterSend()).append("ms").toString());
                            jitterReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confVideoData.getJitterRecv()).append("ms").toString());
                            // Packet loss here is shown as the raw value, without the rounding and
                            // percent sign used by the audio and share panels.
                            packetLossSendView.setText(StringBuilderHelper.createStringBuilder("").append(confVideoData.getPacketlossSend()).toString());
                            packetLossReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confVideoData.getPacketlossRecv()).toString());

                            // Same packing as the share panel: the low 16 bits print first, then
                            // the high 16 bits.
                            int resolutionSend = confVideoData.getResolutionSend();
                            int sendLow = 0xFFFF & resolutionSend;
                            int sendHigh = resolutionSend >> 16;
                            resolutionSendView.setText(sendLow + "*" + sendHigh);

                            int resolutionReceive = confVideoData.getResolutionReceive();
                            int receiveLow = 0xFFFF & resolutionReceive;
                            int receiveHigh = resolutionReceive >> 16;
                            resolutionReceiveView.setText(receiveLow + "*" + receiveHigh);

                            frameRateSendView.setText(StringBuilderHelper.createStringBuilder("").append(confVideoData.getFpsSend()).append("fps").toString());
                            frameRateReceiveView.setText(StringBuilderHelper.createStringBuilder("").append(confVideoData.getFpsReceive()).append("fps").toString());

                        } else {
                            ZMLog.e(TAG, "get video data meet error conf video data is null");
                        }
                    }
                });
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Picks the panel from the INDEX_NAME argument, inflates its layout without attaching it to
     * container, and starts at most one update routine.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Stays empty when there are no arguments; Bundle.getString returns null when the key is
        // absent, which the null check below guards against.
        String indexName = "";
        final Bundle args = getArguments();
        if (args != null) {
            indexName = args.getString(ARG_INDEX_NAME);
        }

        View rootView = inflater.inflate(getLayoutId(indexName), container, false);

        // An unrecognised name still gets the overall layout from getLayoutId but starts no timer,
        // so that panel is never filled.
        if (indexName != null) {
            if (indexName.equals(ARG_INDEX_OVER_ALL)) {
                startOverallUpdates(rootView);
            } else if (indexName.equals(ARG_INDEX_AUDIO)) {
                startAudioUpdates(rootView);
            } else if (indexName.equals(ARG_INDEX_VIDEO)) {
                startVideoUpdates(rootView);
            } else if (indexName.equals(ARG_INDEX_SHARE)) {
                startShareUpdates(rootView);
            }
        }

        return rootView;
    }

    /**
     * Stops scheduling ticks once the view goes away, so no further updates are posted for views
     * of the destroyed layout; clearing the field makes a repeated call do nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
