package com.mimeno.common.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A double updated atomically (its bits kept in an AtomicLong).
 */
public class AtomicDouble {

    private final AtomicLong bits;

    public AtomicDouble() {
        this(0d);
    }

    public AtomicDouble(double initial) {
        bits = new AtomicLong(Double.doubleToRawLongBits(initial));
    }

    public double get() {
        return Double.longBitsToDouble(bits.get());
    }

    public void set(double value) {
        bits.set(Double.doubleToRawLongBits(value));
    }

    public double getAndAdd(double delta) {
        while (true) {
            long current = bits.get();
            double value = Double.longBitsToDouble(current);
            if (bits.compareAndSet(current, Double.doubleToRawLongBits(value + delta))) {
                return value;
            }
        }
    }

    public double addAndGet(double delta) {
        return getAndAdd(delta) + delta;
    }
}
