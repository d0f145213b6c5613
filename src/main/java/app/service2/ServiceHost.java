package app.service2;

import android.app.Service;

/**
 * Interface for core tunnel interface to pass
 * {@link Service} object.
 */
public interface ServiceHost {
  /**
   * Get hosted {@link Service} to accomplish operations this core should 
   * use some of it's object method(s).
   * @return Hosted {@link Service} to accomplish {@link Service} operations.
   */
  Service getService();

  /** 
   * Handles the given request code.
  */
  boolean handleAction(int startId);

  /**
   * This interface sets no order or threading for connect and disconnect.
   */
  void connect();
  void disconnect();
}
