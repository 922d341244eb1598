/*
 * Single-method callback that receives the new colour as an int.
 */
package com.young.youngutil.view;

/**
 * Stand-in for the youngutil library's colour picker callback, which no registry serves.
 */
public interface OnColorChangedListener {
    void onColorChanged(int newColor);
}
