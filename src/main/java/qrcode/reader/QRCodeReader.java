package qrcode.reader;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

import java.util.List;
import java.util.Map;

public class QRCodeReader implements Reader {
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  public final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a QR code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a QR code cannot be found
   * @throws ChecksumException if a QR code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public final Result decode(BinaryBitmap image, Map hints)
      throws NotFoundException, ChecksumException, FormatException {

    DecoderResult decoderResult;
    ResultPoint[] points;
    // The PURE_BARCODE hint skips detection and samples the image as an upright, unskewed code, so
    // no corner points are reported.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = sampleBitMatrix(image.getBlackMatrix());
      decoderResult = decoder.decode(bits, hints);
      points = NO_POINTS;
    } else {
      DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
      decoderResult = decoder.decode(detectorResult.getBits(), hints);
      points = detectorResult.getPoints();
    }

    // Only decoder results of type QRCodeDecoderMetaData receive the points; others leave them untouched.
    if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
      ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
    }

    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // Structured-append sequence and parity are added only when the decoder reports the symbol as
    // part of a sequence.
    if (decoderResult.hasStructuredAppend()) {
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
    }
    return result;
  }

  /**
   * Holds no state between decodes, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it. This is a specialized method that works exceptionally fast in this special
   * case.
   */
  public static BitMatrix sampleBitMatrix(BitMatrix image) throws NotFoundException {
    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    float moduleSize = computeModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    if (left >= right || top >= bottom) {
      throw NotFoundException.getNotFoundInstance();
    }

    int height = bottom - top;
    // A non-square box is forced square by taking the height as the width; the right edge must
    // still lie inside the image width.
    if (height != right - left) {
      // Not square: use the height as the width
      right = left + height;
      if (right >= image.getWidth()) {
        throw NotFoundException.getNotFoundInstance();
      }
    }

    // Counts are inclusive of both edge pixels, hence the +1; e.g. 84 pixels at 4 per module gives
    // 21 modules.
    int matrixWidth = Math.round((right - left + 1) / moduleSize);
    int matrixHeight = Math.round((height + 1) / moduleSize);
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    // QR symbols are square, so unequal module counts reject the image.
    if (matrixHeight != matrixWidth) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Push in the "border" by half the module width so that we start
    // sampling in the middle of the module. Just in case the image is a
    // little off, this will help recover.
    int nudge = (int) (moduleSize / 2.0f);
    int nTop = top + nudge;
    int nLeft = left + nudge;

    // But careful not to overshoot:
    int overshootRight = (int) ((matrixWidth - 1) * moduleSize) + nLeft - right;
    if (overshootRight > 0) {
      if (overshootRight > nudge) {
        throw NotFoundException.getNotFoundInstance();
      }
      nLeft -= overshootRight;
    }
    int overshootDown = (int) ((matrixHeight - 1) * moduleSize) + nTop - bottom;
    if (overshootDown > 0) {
      if (overshootDown > nudge) {
        throw NotFoundException.getNotFoundInstance();
      }
      nTop -= overshootDown;
    }

    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = (int) (y * moduleSize) + nTop;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get((int) (x * moduleSize) + nLeft, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Walks diagonally from the top-left black pixel across the finder pattern, whose 1:1:3:1:1 run
   * spans seven modules.
   */
  public static float computeModuleSize(int[] startPattern, BitMatrix image) throws NotFoundException {
    int height = image.getHeight();
    int width = image.getWidth();

    int x = startPattern[0];
    int y = startPattern[1];
    boolean inBlack = true;
    int transitions = 0;
    while (x < width && y < height) {
      if (inBlack != image.get(x, y)) {
        // Stops on the fifth colour change, which marks leaving the finder pattern; reaching the
        // image edge first fails.
        if (++transitions == 5) {
          break;
        }
        inBlack = !inBlack;
      }
      x++;
      y++;
    }
    if (x == width || y == height) {
      throw NotFoundException.getNotFoundInstance();
    }

    // E.g. a 28 pixel diagonal walk gives 28 / 7 = 4 pixels per module.
    return (x - startPattern[0]) / 7.0f;
  }
}
