/*
 * Mutable parse-result holder whose three lists start empty and are final, so they are never null;
 * counter is nullable, and toggle and text default to null.
 */
package com.valsavia.dtxiaoting;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ParsedResult {
    @Nullable public Counter counter;
    @NonNull public final List<Segment> segments = new ArrayList<>();
    @NonNull public final List<Flag> flags = new ArrayList<>();
    @NonNull public final List<Attribute> attributes = new ArrayList<>();
    public Toggle toggle;
    public String text;

    public static final class Segment {
        public int start;
        public int flags;
        public String label;

        public boolean hasFlag() {
            // Tests bit 16 only: flags 0x10001 gives true, 0xFFFF gives false.
            return (flags & 0x10000) != 0;
        }
    }

    public static final class Counter {
        public int count;
    }

    public static final class Flag {
        public boolean enabled;
    }

    public static final class Attribute {
        public String key;
        public String value;
    }

    public static final class Toggle {
        public boolean active;
    }
}
