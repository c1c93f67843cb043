package qrcode.reader;

import h9.e_2;
import h9.i_2;

import java.util.List;
import java.util.Map;

import k8.c_2;
import k8.f_2;
import k8.j_2;
import k8.l_2;
import k8.n_2;
import k8.o_2;
import k8.p_2;

import q8.b_2;
import q8.g_2;

public class QRCodeReader implements l_2 {
  public static final p_2[] NO_POINTS = new p_2[0];

  public final e_2 decoder = new e_2();

  /**
   * Locates and decodes a QR code in an image.
   *
   * @return the decoded result
   * @throws j_2 if a QR code cannot be found
   * @throws f_2 if a QR code cannot be decoded
   */
  @Override
  public n_2 b(c_2 image) throws f_2, j_2 {
    return a(image, null);
  }

  @Override
  public final n_2 a(c_2 image, Map hints)
      throws f_2, j_2 {

    q8.e_2 decoderResult;
    p_2[] points;
    // The PURE_BARCODE hint skips detection and samples the image as an upright, unskewed code, so
    // no corner points are reported.
    if (hints != null && hints.containsKey(k8.e_2.PURE_BARCODE)) {
      b_2 bits = sampleBitMatrix(image.a());
      decoderResult = decoder.c(bits, hints);
      points = NO_POINTS;
    } else {
      g_2 detectorResult = new i9.c_2(image.a()).e(hints);
      decoderResult = decoder.c(detectorResult.a(), hints);
      points = detectorResult.b();
    }

    // Only decoder results of type i_2 receive the points; others leave them untouched.
    if (decoderResult.d() instanceof i_2) {
      ((i_2) decoderResult.d()).a(points);
    }

    n_2 result = new n_2(decoderResult.h(), decoderResult.e(), points, k8.a_2.QR_CODE);
    List<byte[]> byteSegments = decoderResult.a();
    if (byteSegments != null) {
      result.h(o_2.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.b();
    if (ecLevel != null) {
      result.h(o_2.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // Structured-append sequence and parity are added only when the decoder reports the symbol as
    // part of a sequence.
    if (decoderResult.i()) {
      result.h(o_2.STRUCTURED_APPEND_SEQUENCE, decoderResult.g());
      result.h(o_2.STRUCTURED_APPEND_PARITY, decoderResult.f());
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
  public static b_2 sampleBitMatrix(b_2 image) throws j_2 {
    int[] leftTopBlack = image.k();
    int[] rightBottomBlack = image.f();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw j_2.a();
    }

    float moduleSize = computeModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    if (left >= right || top >= bottom) {
      throw j_2.a();
    }

    int height = bottom - top;
    // A non-square box is forced square by taking the height as the width; the right edge must
    // still lie inside the image width.
    if (height != right - left) {
      // Not square: use the height as the width
      right = left + height;
      if (right >= image.l()) {
        throw j_2.a();
      }
    }

    // Counts are inclusive of both edge pixels, hence the +1; e.g. 84 pixels at 4 per module gives
    // 21 modules.
    int matrixWidth = Math.round((right - left + 1) / moduleSize);
    int matrixHeight = Math.round((height + 1) / moduleSize);
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw j_2.a();
    }
    // QR symbols are square, so unequal module counts reject the image.
    if (matrixHeight != matrixWidth) {
      throw j_2.a();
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
        throw j_2.a();
      }
      nLeft -= overshootRight;
    }
    int overshootDown = (int) ((matrixHeight - 1) * moduleSize) + nTop - bottom;
    if (overshootDown > 0) {
      if (overshootDown > nudge) {
        throw j_2.a();
      }
      nTop -= overshootDown;
    }

    b_2 bits = new b_2(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = (int) (y * moduleSize) + nTop;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.e((int) (x * moduleSize) + nLeft, iOffset)) {
          bits.n(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Walks diagonally from the top-left black pixel across the finder pattern, whose 1:1:3:1:1 run
   * spans seven modules.
   */
  public static float computeModuleSize(int[] startPattern, b_2 image) throws j_2 {
    int height = image.i();
    int width = image.l();

    int x = startPattern[0];
    int y = startPattern[1];
    boolean inBlack = true;
    int transitions = 0;
    while (x < width && y < height) {
      if (inBlack != image.e(x, y)) {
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
      throw j_2.a();
    }

    // E.g. a 28 pixel diagonal walk gives 28 / 7 = 4 pixels per module.
    return (x - startPattern[0]) / 7.0f;
  }
}
