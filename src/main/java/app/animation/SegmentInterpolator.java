package app.animation;

import android.animation.TimeInterpolator;

/**
 * Maps progress so that each of segmentCount segments gets an equal share of the output, whatever
 * its length.
 */
public final class SegmentInterpolator implements TimeInterpolator {
	public int[] segmentLengths;
	public int segmentCount;
	public int totalDuration;
	
	@Override
	public final float getInterpolation(float input) {
		int time = (int) ((input * totalDuration) + 0.5f);
		
		int segmentIndex;
		int count = segmentCount;
		int[] lengths = segmentLengths;
		
		// find the segment in which we are.
		for (segmentIndex = 0; segmentIndex < count; segmentIndex++) {
			 int length = lengths[segmentIndex];
			 
			 if (time < length ) {
				 break;
			 } else {
			     time -= length;
			 }
		 }
		
		// With lengths {100,300} and input 0.5: time 200 lands 100 into segment 1, giving 1/2 +
		// (100/300)/2 ≈ 0.67; past the end gives 1.
		return (float) segmentIndex / count + (segmentIndex < count ? (float) time / ((float) lengths[segmentIndex] * count) : 0.0f);
	}
}
