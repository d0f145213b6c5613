/*
 * Holds an enabled flag and a scale factor, with each method synchronized on the instance.
 */
package app.ads2;

public final class ScaleState {
  public boolean enabled;
  public float scale;
  
  // A negative scale counts as unset and falls back to 1.
  public final synchronized float getScale() {
    return hasScale() ? this.scale : 1.0F;
  }
  
  public final synchronized void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  
  public final synchronized void setScale(float scale) {
    this.scale = scale;
  }
  
  public final synchronized boolean isEnabled() {
    return this.enabled;
  }
  
  /**
   * Zero counts as set, and a new instance starts with scale 0, so getScale returns 0 until a
   * negative value is stored.
   */
  public final boolean hasScale() {
    synchronized (this) {
      return (this.scale >= 0.0F);
    } 
  }
}
