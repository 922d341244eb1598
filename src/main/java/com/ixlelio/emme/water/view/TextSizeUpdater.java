/*
 * Runnable that applies a computed size to the TextSizeFitRunnable's slideTextView.
 * TextView.setTextSize(float) treats the value as sp.
 */
package com.ixlelio.emme.water.view;

class TextSizeUpdater implements Runnable {
    private final int size;
    final TextSizeFitRunnable owner;

    TextSizeUpdater(final TextSizeFitRunnable owner, int size)
    {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public void run()
    {
        owner.slideTextView.setTextSize(size);
    }
}
