/*
 * Exchanger that never waits for a partner: both overloads ignore their arguments and return the
 * value stored by setValue.
 */
package com.valsavia.dtxiaoting;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

public class ValueExchanger<V> extends Exchanger<V> {
  public V value;

  public ValueExchanger() {
  }

  @Override
  public V exchange(V x, long timeout, TimeUnit unit) {
    return exchange(value);
  }

  public void setValue(V value) {
    this.value = value;
  }

  @Override
  public V exchange(V x) {
    try {
      return value;
    } finally {
      // Cleared after the read, so a second exchange without a new setValue returns null.
      value = null;
    }
  }
}
