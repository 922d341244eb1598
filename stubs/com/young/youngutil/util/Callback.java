package com.young.youngutil.util;

/**
 * Stand-in for the youngutil library's callback type, which no registry serves.
 */
public interface Callback<P, R> {
    R call(P param);
}
