/*
 * An AsyncTask decodes a reduced-size bitmap of wallpaper number index on a worker thread, then
 * sets it on the cell's image view on the main thread.
 */
package com.ixlelio.emme.water;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes a small thumbnail of one wallpaper off the main thread and shows it in its cell.
 */
class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
    private final WallpaperItemView itemView;
    private final int index;

    LoadImageTask(WallpaperItemView itemView, int index) {
        this.itemView = itemView;
        this.index = index;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 4 keeps every fourth pixel on each side: a 1080x1920 image decodes to
        // 270x480, one sixteenth of the memory.
        options.inSampleSize = 4;
        return BitmapFactory.decodeResource(itemView.getResources(), DeviceUtils.wallpapers[index], options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread; if decoding failed, the null bitmap leaves the cell's image
        // empty.
        itemView.image.setImageBitmap(bitmap);
    }
}
