/*
 * Plays a short audio clip, taken from a raw resource or a file, on a background thread through an
 * AudioTrack, optionally repeating it. The source, volume and loop settings live on AudioClip, and
 * startPlay creates a PlayThread that reads them back from its owner once, near the start of its
 * run. stopPlay only sets a flag that the thread checks after each chunk, so playback ends shortly
 * after the call rather than at once.
 */
package us.zoom.proguard;

import android.media.AudioTrack;
import android.text.TextUtils;

import com.belrozo.videobox.VideoBoxApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import us.zoom.core.helper.ZMLog;

public class AudioClip {
    private static final String LOG_TAG = "AudioClip";
    private PlayThread playThread;
    private int resId;
    private int loopCount;
    private float volume = 1.0f;
    private String filePath;
    private static final int DEFAULT_VALUE = 0;

    /**
     * Negative loop counts are clamped to 0. The stored loop count is separate from the repeat
     * count that startPlay hands to the playing thread.
     */
    public AudioClip(int resId, int loopCount) {
        this.resId = DEFAULT_VALUE;
        this.loopCount = DEFAULT_VALUE;
        this.resId = resId;
        this.loopCount = loopCount;
        if (loopCount < 0) {
            this.loopCount = DEFAULT_VALUE;
        }
    }

    public AudioClip(String filePath, int loopCount) {
        this.resId = DEFAULT_VALUE;
        this.loopCount = DEFAULT_VALUE;
        this.filePath = filePath;
        this.loopCount = loopCount;
        if (loopCount < 0) {
            this.loopCount = DEFAULT_VALUE;
        }
    }
    
    public String getFilePath() {
        return this.filePath;
    }

    public void setVolume2(float volume) {
        this.volume = volume;
    }

    /**
     * The resource and the file path exclude each other: setting one clears the other, so the
     * source set last is the one PlayThread reads.
     */
    public void setResId(int resId) {
        this.resId = resId;
        this.filePath = null;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        this.resId = DEFAULT_VALUE;
    }

    public int getResId() {
        return this.resId;
    }

    /**
     * Unlike the constructors, this setter does no clamping, so a negative value is stored as
     * given.
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getLoopCount() {
        return this.loopCount;
    }

    static class PlayThread extends Thread {
        AudioTrack audioTrack;
        boolean stopRequested;
        int repeatCount;
        AudioClip owner;

        /**
         * A repeatCount of 0 or below means loop until stopped; a positive n stops after n
         * complete passes through the clip.
         */
        PlayThread(AudioClip audioClip, int repeatCount) {
            super("PlayThread");
            this.stopRequested = false;
            this.repeatCount = -1;
            this.owner = audioClip;
            this.repeatCount = repeatCount;
        }

        void requestStop() {
            this.stopRequested = true;
        }

        @Override
        public void run() {
            ZMLog.i(LOG_TAG, "PlayThread, run");
            // If no usable buffer size is reported, the thread sets the stop flag and exits before
            // any track exists, so nothing needs releasing.
            int bufferSize = AudioTrack.getMinBufferSize(8000, 4, 2);
            if (bufferSize <= 0) {
                ZMLog.w(LOG_TAG, "call getMinBufferSize() failed");
                this.stopRequested = true;
                return;
            }
            try {
                this.audioTrack = new AudioTrack(this.owner.getLoopCount(), 8000, 4, 2, bufferSize, 1);
                this.audioTrack.setVolume(this.owner.getVolume());
                this.audioTrack.play();
            } catch (Exception e6) {
                ZMLog.e(LOG_TAG, e6, "play failure");
                this.stopRequested = true;
                return;
            }
            byte[] data = null;
            InputStream is = null;
            int count;
            try {
                // A non-zero resId wins over the file path. With neither set, is stays null and
                // count becomes 0.
                int resId = this.owner.getResId();
                if (resId != 0) {
                    is = VideoBoxApplication.getNonNullInstance().getResources().openRawResource(resId);
                } else {
                    if (TextUtils.isEmpty(this.owner.getFilePath())) {
                        is = null;
                    } else {
                        File file = new File(this.owner.getFilePath());
                        is = new BufferedInputStream(new FileInputStream(file));
                    }
                }
                if (is != null) {
                    // The whole clip goes into one array sized by available() and filled by a
                    // single read. Count is the number of bytes that read returned, and it bounds
                    // every later write.
                    data = new byte[is.available()];
                    count = is.read(data);
                } else {
                    count = 0;
                }
            } catch (Exception e2) {
                ZMLog.w(LOG_TAG, e2, "audio play exception");
                // The track was already started above, so a read failure stops and releases it
                // here; the finally block still closes the stream.
                this.audioTrack.stop();
                this.audioTrack.release();
                return;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e4) {
                        ZMLog.w(LOG_TAG, e4, "input stream close exception");
                    }
                }
            }
            if (count > 0) {
                int loopIndex = 0;
                int pos = 0;
                // Feed the whole clip in chunks of at most 1600 bytes, looping until stopped
                do {
                    int size = count - pos;
                    if (size >= 1600) {
                        size = 1600;
                    }
                    // When the track is not in the checked state, the chunk is skipped and the
                    // thread sleeps for a proportional time instead: a full 1600-byte chunk waits
                    // 100 ms and a 400-byte tail waits 25 ms.
                    if (size > 0) {
                        if (this.audioTrack.getState() == 1 && this.audioTrack.getPlayState() == 3) {
                            this.audioTrack.write(data, pos, size);
                        } else {
                            try {
                                Thread.sleep((size * 100) / 1600);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                    // Example with count 4000: chunks of 1600, 1600 and 800 are fed. After the
                    // third, pos reaches 4000, loopIndex becomes 1 and pos resets to 0. With
                    // repeatCount 1 this sets the stop flag and the loop ends.
                    pos += size;
                    if (pos >= count) {
                        loopIndex++;
                        int i = this.repeatCount;
                        if (i > 0 && i <= loopIndex) {
                            this.stopRequested = true;
                        }
                        pos = 0;
                    }
                } while (!this.stopRequested);
                // The track is paused and flushed before stopping so that queued audio is dropped
                // rather than played out; release runs only when these calls succeed.
                try {
                    this.audioTrack.pause();
                    this.audioTrack.flush();
                    this.audioTrack.stop();
                } catch (IllegalStateException e5) {
                    ZMLog.e(LOG_TAG, e5, "stopPlay failure");
                    return;
                }
                this.audioTrack.release();
            }
        }
    }

    public void startPlay(int loopCount) {
        ZMLog.i(LOG_TAG, "startPlay");
        // A call made while a previous thread is still alive does nothing, and its loopCount is
        // ignored.
        if (this.playThread == null || !this.playThread.isAlive()) {
            this.playThread = new PlayThread(this, loopCount);
            this.playThread.start();
        }
    }

    public float getVolume() {
        return this.volume;
    }

    public boolean isPlaying() {
        return this.playThread != null && this.playThread.isAlive();
    }

    /**
     * Passing -1 makes the clip repeat until stopPlay is called.
     */
    public void play() {
        startPlay(-1);
    }

    /**
     * The reference is cleared right away, so isPlaying returns false immediately even though the
     * old thread may still be finishing its current chunk. A following startPlay can then start a
     * second thread.
     */
    public void stopPlay() {
        ZMLog.i(LOG_TAG, "stopRing");
        if (this.playThread != null && this.playThread.isAlive()) {
            this.playThread.requestStop();
        }
        this.playThread = null;
    }
}
