/*
 * Wraps another Sink and hands every write, flush, close and timeout call straight to it
 * unchanged, so it can stand wherever a Sink is expected.
 */
package app.http;

import app.io.Buffer;
import app.io.DelayedInstallTask;
import app.io.Sink;

public final class ForwardingSink implements Sink {
  
  public final Sink delegate;
  
  public ForwardingSink(Sink delegate) {
    // Rejecting null here lets every forwarding method call the delegate without its own check.
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }
  
  @Override
  public final DelayedInstallTask timeout() {
    return delegate.timeout();
  }
  
  @Override
  public final void write(Buffer source, long count) {
    delegate.write(source, count);
  }
  
  @Override
  public final void close() {
    delegate.close();
  }
  
  @Override
  public final void flush() {
    delegate.flush();
  }
  
  @Override
  public final String toString() {
    // For a delegate printing as X, this yields ForwardingSink(X).
    return getClass().getSimpleName() + "(" + delegate.toString() + ")";
  }
}
