/*
 * Holds one shared constant, DEFAULT_LIMIT, built once with the argument 10.
 */
package app.http;

import com.google.android.gms.internal.ads.p2;

public abstract class Limits {
  
  public static final p2 DEFAULT_LIMIT = new p2(10);
}
