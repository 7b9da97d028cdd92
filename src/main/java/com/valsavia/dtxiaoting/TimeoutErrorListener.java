package com.valsavia.dtxiaoting;

/**
 * Extension of {@link TimeoutListener} that also receives timeout errors.
 */
public interface TimeoutErrorListener extends TimeoutListener {

  /**
   * Called when a timeout error occurs.
   *
   * @param timeout the timeout value
   * @param error   the error
   */
  void onTimeoutError(long timeout, Throwable error);
}
