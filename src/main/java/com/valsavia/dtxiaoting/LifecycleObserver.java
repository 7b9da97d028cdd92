package com.valsavia.dtxiaoting;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.RestrictTo;

/**
 * Restricted to the library group, so it is not public API.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LifecycleObserver {

    void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event, boolean invokeSuper, Callback2 callback2);
}
