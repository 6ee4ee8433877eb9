/*
 * Decodes a QR code from a binarized image with ZXing's Detector and Decoder. Without the
 * PURE_BARCODE hint, the detector finds and samples the code. With it, extractPureBits assumes the
 * image holds only an upright, unrotated code. It measures the module size from the top-left
 * finder pattern and samples the center of each module. Either path then builds a Result with the
 * text, raw bytes, points and any metadata the decoder provides. One Decoder instance is reused
 * for every call, and reset does nothing.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;
import com.google.zxing.Reader;
import com.google.zxing.Result;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

public class QrCodeReader implements Reader {
    /**
     * Shared empty array used as the result points on the pure path, where no pattern locations
     * are known.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    /**
     * Crops to the bounding box of the black pixels and then samples one pixel per module into a
     * new square matrix. Every geometric check that fails throws NotFoundException.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack != null && rightBottomBlack != null) {
            float moduleSize = moduleSize(leftTopBlack, image);
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            if (left < right && top < bottom) {
                int matrixWidth;
                int matrixHeight;
                int matrixTop;
                int matrixLeft;
                BitMatrix bits;
                int y;
                int iOffset;
                int yOffset;
                int matrixHeight2 = bottom - top;
                // A non-square box is made square by moving the right edge. Example: top 10,
                // bottom 59, left 10, right 65 gives a height of 49, so right becomes 59. If that
                // edge falls outside the image, the method throws.
                if (matrixHeight2 != right - left) {
                    right = left + matrixHeight2;
                    if (right >= image.getWidth()) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                }
                // The module count is the span in pixels, plus one, divided by the module size and
                // rounded. Example: (59 - 10 + 1) / 2.0 = 25 modules on each side.
                matrixWidth = Math.round(((float) (right - left + 1)) / moduleSize);
                matrixHeight = Math.round(((float) (matrixHeight2 + 1)) / moduleSize);
                if (matrixWidth > 0 && matrixHeight > 0) {
                    if (matrixHeight != matrixWidth) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    // Half a module moves each sample point to the module's center. Example: a
                    // module size of 2.0 gives a nudge of 1, so sampling starts at pixel 11.
                    int nudge = (int) (moduleSize / 2.0f);
                    matrixTop = top + nudge;
                    matrixLeft = left + nudge;
                    // How far the last sample column would pass the right edge. Example: 11 +
                    // (int)(24 * 2.0) - 59 = 0, so nothing shifts. An overshoot up to the nudge is
                    // pulled back, and a larger one throws.
                    iOffset = (matrixLeft + ((int) (((float) (matrixWidth - 1)) * moduleSize))) - right;
                    if (iOffset > 0) {
                        if (iOffset <= nudge) {
                            matrixLeft -= iOffset;
                        } else {
                            throw NotFoundException.getNotFoundInstance();
                        }
                    }
                    yOffset = (matrixTop + ((int) (((float) (matrixHeight - 1)) * moduleSize))) - bottom;
                    if (yOffset > 0) {
                        if (yOffset <= nudge) {
                            matrixTop -= yOffset;
                        } else {
                            throw NotFoundException.getNotFoundInstance();
                        }
                    }
                    bits = new BitMatrix(matrixWidth, matrixHeight);
                    y = 0;
                    while (y < matrixHeight) {
                        int iOffset2 = ((int) (((float) y) * moduleSize)) + matrixTop;
                        int x = 0;
                        while (x < matrixWidth) {
                            // Each module is read from a single pixel at its scaled, nudged
                            // position, with no averaging.
                            if (image.get(((int) (((float) x) * moduleSize)) + matrixLeft, iOffset2)) {
                                bits.set(x, y);
                            }
                            x++;
                        }
                        y++;
                    }
                    return bits;
                }
                throw NotFoundException.getNotFoundInstance();
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Walks diagonally from the top-left black pixel and counts color changes. The finder pattern
     * crosses black, white, black, white, black in widths of 1, 1, 3, 1 and 1 modules. The fifth
     * change therefore comes after 7 modules, so dividing the distance by 7 gives the module size.
     * Example: a 14-pixel walk gives 2.0.
     */
    private static float moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                transitions++;
                if (transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching the image's width or height before the fifth change means no full finder
        // pattern was found.
        if (x != width && y != height) {
            return ((float) (x - leftTopBlack[0])) / 7.0f;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Passes null hints, which always takes the full detection path.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key is checked, so its value is ignored.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = this.decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        } else {
            decoderResult = this.decoder.decode(extractPureBits(image.getBlackMatrix()), hints);
            points = NO_POINTS;
        }
        // When the decoder reports mirrored metadata, the points are corrected in place; on the
        // pure path the array is empty.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Byte segments and the error correction level are attached only when the decoder supplied
        // them.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
            // Structured-append sequence and parity are stored as boxed Integers under their own
            // metadata keys.
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, Integer.valueOf(decoderResult.getStructuredAppendSequenceNumber()));
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, Integer.valueOf(decoderResult.getStructuredAppendParity()));
        }
        return result;
    }
}
