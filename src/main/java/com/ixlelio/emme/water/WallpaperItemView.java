/*
 * Builds one cell of the wallpaper picker: two stacked ImageViews, each 100 dp wide and full
 * height, centred horizontally, with 10 dp padding on the left and right. The first view holds the
 * wallpaper image, which LoadImageTask loads for a given index. The second shows the pic_sel
 * overlay, hidden until setHighlighted(true) is called.
 */
package com.ixlelio.emme.water;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.young.youngutil.util.DimenUtil;

class WallpaperItemView extends RelativeLayout {
    final WallpaperSettingAppActivity activity;
    ImageView image;
    ImageView selectedImage;

    public WallpaperItemView(WallpaperSettingAppActivity wallpaperSettingAppActivity, Context context) {
        super(context);
        activity = wallpaperSettingAppActivity;
        // Both images use this one width, so the selection overlay covers the thumbnail exactly.
        int width = (int) DimenUtil.applyDimension(this.activity.getApplicationContext(), TypedValue.COMPLEX_UNIT_DIP, 100.0f);
        image = new ImageView(context);
        LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        params.addRule(CENTER_HORIZONTAL, TRUE);
        // RelativeLayout draws later children on top, so selectedImage, added after image, appears
        // over the thumbnail.
        addView(image, params);
        selectedImage = new ImageView(context);
        selectedImage.setScaleType(ImageView.ScaleType.FIT_XY);
        selectedImage.setImageResource(R.drawable.pic_sel);
        // GONE rather than INVISIBLE; the overlay only changes visibility, and setHighlighted
        // toggles it between VISIBLE and GONE.
        selectedImage.setVisibility(GONE);
        LayoutParams params2 = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        params2.addRule(CENTER_HORIZONTAL, TRUE);
        addView(selectedImage, params2);
        int padding = (int) DimenUtil.applyDimension(this.activity.getApplicationContext(), TypedValue.COMPLEX_UNIT_DIP, 10.0f);
        setPadding(padding, 0, padding, 0);
    }

    public void loadImage(int index) {
        // Each call creates and runs a new LoadImageTask for the given index, passing this view.
        new LoadImageTask(this, index).execute();
    }

    public void setHighlighted(boolean highlighted) {
        if (highlighted) {
            this.selectedImage.setVisibility(VISIBLE);
        } else {
            this.selectedImage.setVisibility(GONE);
        }
    }
}
