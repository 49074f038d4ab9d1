/*
 * Adds to the ZXing Reader a decode step that starts from an already detected result plus hints.
 */
package us.zoom.proguard;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.DetectorResult;

import java.util.Map;

public interface DetectorResultReader extends Reader {

  Result decode(DetectorResult detectorResult, Map<DecodeHintType,?> map);
}
