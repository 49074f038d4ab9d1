/*
 * Turns an already-detected QR code symbol into a zxing Result, so callers holding a
 * DetectorResult skip detection. It decodes the bits and corrects the corner points for mirrored
 * codes. It then attaches the byte segments, error-correction level, structured-append data and
 * symbology identifier as metadata.
 */
package us.zoom.proguard;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import java.util.List;
import java.util.Map;

public class ZmQrCodeReader extends QRCodeReader implements DetectorResultDecoder {
    Decoder decoder = new Decoder();

    @Override
    public Result decodeDetectorResult(DetectorResult detectorResult, Map<DecodeHintType, ?> map) throws ChecksumException, FormatException {
        DecoderResult decoderResult = this.decoder.decode(detectorResult.getBits(), map);
        ResultPoint[] points = detectorResult.getPoints();
        // applyMirroredCorrection reorders the result points when the symbol was read mirrored.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        // Optional metadata is added only when the decoder produced it, so missing segments or a
        // missing error-correction level leave no entry.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String eCLevel = decoderResult.getECLevel();
        if (eCLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, eCLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, Integer.valueOf(decoderResult.getStructuredAppendSequenceNumber()));
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, Integer.valueOf(decoderResult.getStructuredAppendParity()));
        }
        // Follows the symbology identifier form: the prefix ]Q plus the decoder's modifier. For
        // example, modifier 1 gives ]Q1.
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, StringBuilderHelper.createStringBuilder("]Q").append(decoderResult.getSymbologyModifier()).toString());
        return result;
    }
}
