/*
 * Locates vertical strips of two kinds of guard bar patterns in a binarized image and returns
 * their corner points. decode gets the black matrix, and findPatterns repeatedly asks
 * findPatternSet for an eight-point set. findPatternSet runs findVertexPattern once per guard
 * shape, starting the second search at the first pattern's top end point. findVertexPattern scans
 * rows with findGuardPattern, which slides a run-length window along a row and scores it with
 * patternMatchVariance. If the upright image yields nothing, the whole search runs again on a
 * rotated copy.
 */
package app.detector;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PatternFinder {

	  /**
	   * Slots in the eight-point set for the ROW_LENGTHS_A match: its top start, top end, bottom
	   * start and bottom end go to indices 0, 4, 1 and 5.
	   */
	  private static final int[] ROW_ORDER_A = {
	      0, 4, 1, 5
	  };
	  /**
	   * Same mapping for the ROW_LENGTHS_B match, which fills indices 6, 2, 7 and 3, so one set
	   * holds the corners of both patterns.
	   */
	  private static final int[] ROW_ORDER_B = {
	      6, 2, 7, 3
	  };
	  // Relative bar widths of the two guard patterns
	  private static final int[] ROW_LENGTHS_A = {
	      8, 1, 1, 1, 1, 1, 1, 3
	  };
	  /**
	   * Sums to 18 modules, against 17 for the first pattern; patternMatchVariance divides the
	   * measured run total by this sum to get the module width.
	   */
	  private static final int[] ROW_LENGTHS_B = {
	      7, 1, 1, 3, 1, 1, 1, 2, 1
	  };

	  private static void placePoints(ResultPoint[] destinationArray, ResultPoint[] sourcePoints,
	      int[] rowIndices) {
	    for (int i = 0; i < rowIndices.length; i++) {
	      destinationArray[rowIndices[i]] = sourcePoints[i];
	    }
	  }

	  /**
	   * Walks down the image collecting point sets; with tryHarder false it returns after the
	   * first set found.
	   */
	  private static List<ResultPoint[]> findPatterns(boolean tryHarder, BitMatrix image) {
	    List<ResultPoint[]> patterns = new ArrayList<ResultPoint[]>();
	    int row = 0;
	    int column = 0;
	    boolean foundInRow = false;
	    while (row < image.getHeight()) {
	      ResultPoint[] pattern = findPatternSet(image, row, column);
	      // findVertexPattern returns either all four points or none, so nulls at 0 and 3 mean
	      // that neither guard pattern was found from this position.
	      if (pattern[0] == null && pattern[3] == null) {
	        // A miss right after moving to a new band ends the search, while a miss after at least
	        // one hit in the band moves below all hits.
	        if (!foundInRow) {
	          break;
	        }
	        // continue below the lowest pattern found so far
	        foundInRow = false;
	        column = 0;
	        for (ResultPoint[] found : patterns) {
	          if (found[1] != null) {
	            row = (int) Math.max(row, found[1].getY());
	          }
	          if (found[3] != null) {
	            row = Math.max(row, (int) found[3].getY());
	          }
	        }
	        // Resume five rows past the largest getY() value among bottom points found so far.
	        row += 5;
	        continue;
	      }
	      patterns.add(pattern);
	      if (!tryHarder) {
	        break;
	      }
	      // Continues from the second pattern's top end point, or from the first's when the second
	      // is missing. One of them is always set here, because a non-empty set has all of A's
	      // points or all of B's.
	      if (pattern[2] != null) {
	        column = (int) pattern[2].getX();
	        row = (int) pattern[2].getY();
	      } else {
	        column = (int) pattern[4].getX();
	        row = (int) pattern[4].getY();
	      }
	      foundInRow = true;
	    }
	    return patterns;
	  }

	  public static DetectorResult decode(BinaryBitmap cb, Map<DecodeHintType,?> box,
	      boolean patternAlternate) throws NotFoundException {
	    // Only this call can raise NotFoundException; when neither orientation yields a pattern,
	    // the result carries an empty list instead.
	    BitMatrix image = cb.getBlackMatrix();
	    List<ResultPoint[]> patterns = findPatterns(patternAlternate, image);
	    if (patterns.isEmpty()) {
	      // The retry runs on a clone after rotate180(), and the result carries whichever image produced
	      // the points.
	      image = image.clone();
	      image.rotate180();
	      patterns = findPatterns(patternAlternate, image);
	    }
	    return new DetectorResult(image, patterns);
	  }

	  /**
	   * Scans row yStart from column yOffset up to yPatternSize, keeping run lengths in counters.
	   * It returns the start and end columns of the first window of pattern.length alternating
	   * runs that matches pattern, or null. With whiteFirst false, the first run counted is of set
	   * pixels.
	   */
	  private static int[] findGuardPattern(BitMatrix image,
	      int yOffset,
	      int yStart,
	      int yPatternSize,
	      boolean whiteFirst,
	      int[] pattern,
	      int[] counters) {
	    // findVertexPattern reuses one counters array across calls, so it must be cleared here
	    // each time.
	    Arrays.fill(counters, 0, counters.length, 0);
	    int patternLength = pattern.length;
	    int i = 0;
	    // step back over at most three set pixels
	    while (image.get(yOffset, yStart) && yOffset > 0 && i++ < 3) {
	    	yOffset--;
	    }
	    int counterPosition = 0;
	    int patternStart = yOffset;
	    for (int x = yOffset; x < yPatternSize; x++) {
	      if (image.get(x, yStart) != whiteFirst) {
	        counters[counterPosition]++;
	      } else {
	        if (counterPosition == patternLength - 1) {
	          // A match needs an overall variance below 0.42, and no single run may be off by more
	          // than 0.8 module widths.
	          if (patternMatchVariance(counters, pattern, 0.8f) < 0.42f) {
	            return new int[] {patternStart, x};
	          }
	          // On a failed match, the first two runs (one set, one unset) are dropped so that the
	          // window slides on and its first run keeps the same color; patternStart advances by
	          // their width.
	          patternStart += counters[0] + counters[1];
	          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
	          counters[counterPosition - 1] = 0;
	          counters[counterPosition] = 0;
	          counterPosition--;
	        } else {
	          counterPosition++;
	        }
	        counters[counterPosition] = 1;
	        whiteFirst = !whiteFirst; // White --> Black and vice-versa
	      }
	    }
	    // A window that ends at the row's end is still checked, and is reported as ending at
	    // yPatternSize - 1.
	    if (counterPosition == patternLength - 1) {
	      if (patternMatchVariance(counters, pattern, 0.8f) <
	          0.42f) {
	        return new int[] {patternStart, yPatternSize - 1};
	      }
	    }
	    return null;
	  }

	  /**
	   * Returns the top start, top end, bottom start and bottom end of one guard pattern strip, or
	   * four nulls. It searches down from row y every five rows, climbs back up row by row to the
	   * topmost matching row, then follows the match downward.
	   */
	  private static ResultPoint[] findVertexPattern(BitMatrix image,
	      int height,
	      int width,
	      int y,
	      int startX,
	      int[] pattern) {
	    ResultPoint[] result = new ResultPoint[4];
	    final int VARIABLE_VALUE = 5;
	    final int PATTERN_THRESHOLD = 25;
	    boolean counter = false;
	    int[] counters = new int[pattern.length];
	    while (y < height) {
	      int[] range = findGuardPattern(image, startX, y, width, false, pattern, counters);
	      if (range != null) {
	        // Climbing up finds the true top row, because the downward search steps by five and
	        // may land inside the strip.
	        while (y > 0) {
	          y--;
	          int[] previousRange = findGuardPattern(image, startX, y, width, false, pattern,
	              counters);
	          if (previousRange != null) {
	            range = previousRange;
	          } else {
	            y++;
	            break;
	          }
	        }
	        result[0] = new ResultPoint(range[0], (float) y);
	        result[1] = new ResultPoint(range[1], (float) y);
	        counter = true;
	        break;
	      }
	      y += VARIABLE_VALUE;
	    }
	    int startRow = y;
	    y++;
	    if (counter) {
	      int[] range = {(int) result[0].getX(), (int) result[1].getX()};
	      int misses = 0;
	      // A row extends the strip only when both of its ends lie within 4 pixels of the last
	      // accepted row; each search starts at the last accepted start column.
	      for (; y < height; y++) {
	        int[] previousRange = findGuardPattern(image, range[0], y, width, false, pattern, counters);
	        if (previousRange != null &&
	            Math.abs(range[0] - previousRange[0]) < VARIABLE_VALUE &&
	            Math.abs(range[1] - previousRange[1]) < VARIABLE_VALUE) {
	          range = previousRange;
	          misses = 0;
	        } else {
	          // Up to 26 consecutive missed rows are tolerated, and the 27th ends the scan; each
	          // accepted row resets the count.
	          if (misses > PATTERN_THRESHOLD) {
	            break;
	          }
	          misses++;
	        }
	      }
	      // Steps back to the last accepted row. For example, with the last match at row 100,
	      // misses at rows 101 to 126 leave misses at 26, the miss at row 127 breaks, and 127 - 27
	      // = 100. The same arithmetic holds when the loop stops at height.
	      y -= misses + 1;
	      result[2] = new ResultPoint(range[0], (float) y);
	      result[3] = new ResultPoint(range[1], (float) y);
	    }
	    // Strips fewer than 10 rows tall are discarded; this also covers the not-found case, where
	    // y - startRow is 1.
	    if (y - startRow < 10) {
	      Arrays.fill(result, null);
	    }
	    return result;
	  }

	  /**
	   * startX is passed as the starting row and startY as the starting column, which matches how
	   * findPatterns calls this with (row, column).
	   */
	  private static ResultPoint[] findPatternSet(BitMatrix image, int startX, int startY) {
	    int columnLength = image.getHeight();
	    int rowLength = image.getWidth();
	    ResultPoint[] patternPoints = new ResultPoint[8];
	    ResultPoint[] vertexA = findVertexPattern(image, columnLength, rowLength, startX, startY, ROW_LENGTHS_A);
	    placePoints(patternPoints, vertexA, ROW_ORDER_A);
	    // The second search starts at the first pattern's top end point, with its coordinates
	    // placed in the same row and column roles. If the first pattern was not found, the second
	    // search reuses the caller's position.
	    if (patternPoints[4] != null) {
	      startY = (int) patternPoints[4].getX();
	      startX = (int) patternPoints[4].getY();
	    }
	    ResultPoint[] vertexB = findVertexPattern(image, columnLength, rowLength, startX, startY, ROW_LENGTHS_B);
	    placePoints(patternPoints, vertexB, ROW_ORDER_B);
	    return patternPoints;
	  }

	  /**
	   * Scales pattern to the measured run total and returns the summed absolute deviation per
	   * pixel. It returns infinity if the runs are too short in total, or if any run deviates by
	   * more than maxIndividualVariance module widths. Example with ROW_LENGTHS_A (17 modules):
	   * counters 17,2,2,2,2,2,2,5 total 34, so the unit is 2; the first and last runs are each off
	   * by 1, giving 2/34 ≈ 0.06.
	   */
	  private static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
	    int numCounters = counters.length;
	    int total = 0;
	    int patternLength = 0;
	    for (int i = 0; i < numCounters; i++) {
	      total += counters[i];
	      patternLength += pattern[i];
	    }
	    // Fewer pixels than modules would mean a module narrower than one pixel, so such a window
	    // is rejected.
	    if (total < patternLength) {
	      return Float.POSITIVE_INFINITY;
	    }
	    float unitBarWidth = (float) total / patternLength;
	    maxIndividualVariance *= unitBarWidth;
	    float totalVariance = 0.0f;
	    for (int x = 0; x < numCounters; x++) {
	      int counter = counters[x];
	      float scaledPattern = pattern[x] * unitBarWidth;
	      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
	      if (variance > maxIndividualVariance) {
	        return Float.POSITIVE_INFINITY;
	      }
	      totalVariance += variance;
	    }
	    return totalVariance / total;
	  }
	}
