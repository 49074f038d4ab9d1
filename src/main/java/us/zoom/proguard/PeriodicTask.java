/*
 * Calls onTick repeatedly on a Handler. start posts a TICK message, and each handled TICK calls
 * onTick and, while running, reposts itself after periodMs. stop clears the flag and drops every
 * queued message.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Message;

public abstract class PeriodicTask {

    private static final int DEFAULT_PERIOD_MS = 300;
    private static final int TICK = 1;

    protected long periodMs = DEFAULT_PERIOD_MS;
    protected final long initialPeriodMs;
    public int mode;
    protected boolean running = false;
    private Handler handler;
    private final int kind = TICK;

    public PeriodicTask() {
        // Defaults to mode 1 and a 300 ms period.
        this(1);
    }

    public PeriodicTask(int mode) {
        this(mode, DEFAULT_PERIOD_MS);
    }

    public PeriodicTask(int mode, long periodMs) {
        this.periodMs = periodMs;
        initialPeriodMs = this.periodMs;
        this.mode = mode;
        // A Handler built this way uses the Looper of the thread that constructs the task.
        this.handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case TICK:
                        if (running) {
                            onTick();
                            // Reads periodMs on every tick, so a changed period applies from the
                            // next delay.
                            handler.sendEmptyMessageDelayed(kind, PeriodicTask.this.periodMs);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    protected abstract void onTick();

    protected void start() {
        running = true;
        // Drops any queued tick first, so calling start twice does not run two chains.
        handler.removeMessages(kind);
        handler.sendEmptyMessage(kind);
    }
}
