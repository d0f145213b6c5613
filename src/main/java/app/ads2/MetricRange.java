/*
 * Immutable value for a named metric's lower and upper bounds, a percentage and a count. Equality
 * and hashing both cover all five fields.
 */
package app.ads2;

import com.google.android.gms.internal.ads.Rm;

import app.common.Preconditions;

import java.util.Arrays;

public final class MetricRange {
  public final String name;
  public final double minBound;
  public final double maxBound;
  public final double percent;
  
  public final int count;
  
  public MetricRange(String name, double minBound, double maxBound, double percent, int count) {
    this.name = name;
    this.minBound = minBound;
    this.maxBound = maxBound;
    this.percent = percent;
    this.count = count;
  }
  
  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof MetricRange))
      return false; 
    MetricRange other = (MetricRange)object;
    // The percent field uses Double.compare, so two NaN percents are equal and 0.0 differs from
    // -0.0. The bounds use ==, so a NaN bound never matches, and 0.0 equals -0.0.
    return (Preconditions.equal(this.name, other.name) && this.maxBound == other.maxBound && this.minBound == other.minBound && this.count == other.count && Double.compare(this.percent, other.percent) == 0);
  }
  
  @Override
  public final int hashCode() {
    // Fields are boxed and hashed in the order name, maxBound, minBound, percent, count. A null
    // name contributes 0.
    return Arrays.hashCode(new Object[] { this.name, this.maxBound, this.minBound, this.percent, this.count });
  }
  
  @Override
  public final String toString() {
    // Each field is passed together with its label, in declaration order.
    Rm rm = new Rm(this);
    rm.OooO0OO(this.name, "name");
    rm.OooO0OO(this.minBound, "minBound");
    rm.OooO0OO(this.maxBound, "maxBound");
    rm.OooO0OO(this.percent, "percent");
    rm.OooO0OO(this.count, "count");
    return rm.toString();
  }
}
