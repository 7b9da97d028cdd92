// Stand-in for blankj utilcode's BusUtils: a small bus that delivers a post to the registered objects' method named by the tag.
package com.blankj.utilcode.util;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BusUtils {

    private static final List<Object> BUS = new CopyOnWriteArrayList<>();

    /** Registers an object to receive posts. */
    public static void register(Object bus) {
        if (!BUS.contains(bus)) {
            BUS.add(bus);
        }
    }

    /** Unregisters an object. */
    public static void unregister(Object bus) {
        BUS.remove(bus);
    }

    /** Calls the public one-argument method named {@code tag} with {@code arg} on every registered object that has one, on the calling thread. */
    public static void post(String tag, Object arg) {
        for (Object bus : BUS) {
            for (Method m : bus.getClass().getMethods()) {
                if (m.getName().equals(tag) && m.getParameterTypes().length == 1
                        && (arg == null || m.getParameterTypes()[0].isInstance(arg))) {
                    try {
                        m.invoke(bus, arg);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
