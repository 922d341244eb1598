/*
 * Callback that receives the raw, untyped queue of point indices.
 */
package com.young.youngutil.view;

import java.util.Queue;

/**
 * Stand-in for the youngutil library's pattern callback, which no registry serves. Gets the
 * indices (0-8) of the touched points in order; returning false clears the drawn path.
 */
public interface PointPathListener {
    boolean onPathFinished(Queue points);
}
