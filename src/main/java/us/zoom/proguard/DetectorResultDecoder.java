/*
 * One contract: turn a ZXing DetectorResult (sampled bits plus located corner points) and optional
 * decode hints into a decoded Result.
 */
package us.zoom.proguard;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.Result;
import com.google.zxing.common.DetectorResult;

import java.util.Map;

/** Decodes a symbol that was already detected, skipping detection. */
public interface DetectorResultDecoder {
    /**
     * A corrupt or unreadable symbol is reported through ChecksumException or FormatException,
     * which callers must handle.
     */
    Result decodeDetectorResult(DetectorResult detectorResult, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException;
}
