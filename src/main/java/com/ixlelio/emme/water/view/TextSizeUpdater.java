package com.ixlelio.emme.water.view;

/**
 * Holds one size from TextSizeFitRunnable and applies it to the owner's text view when run.
 */
class TextSizeUpdater implements Runnable {
    private final int size;
    final TextSizeFitRunnable owner;

    TextSizeUpdater(final TextSizeFitRunnable t, int i)
    {
        owner = t;
        size = i;
    }

    @Override
    public void run()
    {
        owner.slideTextView.setTextSize(size);
    }
}
