package app.detector;

import f5.p_2;

import java.util.List;

/**
 * Image the points were found in, plus one eight-point array per pattern set.
 */
public final class DetectorResult {
	  private final j5.b_2 bits;
	  private final List<p_2[]> points;

	  public DetectorResult(j5.b_2 bits, List<p_2[]> points) {
	    this.bits = bits;
	    this.points = points;
	  }

	  public j5.b_2 getBits() {
	    return bits;
	  }

	  public List<p_2[]> getPoints() {
	    return points;
	  }
	}
