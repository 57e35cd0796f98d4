// Stand-in for the Google Maps renderer (Play services), which can't run here: what a
// BitmapDescriptor wraps in the stand-in.
package com.google.android.gms.maps.standin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * The source of a marker or overlay image: a bitmap, a resource, an asset, a file, or the
 * default marker in a hue.
 */
public final class StandInIcon {
    enum Kind { BITMAP, RESOURCE, ASSET, FILE, PATH, DEFAULT }

    final Kind kind;
    final Bitmap bitmap;
    final int resourceId;
    final String name;
    /** Hue of the default marker in degrees; negative for the default red. */
    final float hue;

    StandInIcon(Kind kind, Bitmap bitmap, int resourceId, String name, float hue) {
        this.kind = kind;
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.name = name;
        this.hue = hue;
    }

    /** The image as a bitmap, or null for the default marker or an image that can't be read. */
    Bitmap toBitmap(Context context) {
        switch (kind) {
            case BITMAP:
                return bitmap;
            case RESOURCE:
                Drawable drawable = context.getDrawable(resourceId);
                if (drawable == null) {
                    return null;
                }
                int width = Math.max(1, drawable.getIntrinsicWidth());
                int height = Math.max(1, drawable.getIntrinsicHeight());
                Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(out));
                return out;
            case ASSET:
                try (java.io.InputStream in = context.getAssets().open(name)) {
                    return BitmapFactory.decodeStream(in);
                } catch (java.io.IOException e) {
                    return null;
                }
            case FILE:
                return BitmapFactory.decodeFile(new java.io.File(context.getFilesDir(), name).getPath());
            case PATH:
                return BitmapFactory.decodeFile(name);
            default:
                return null;
        }
    }
}
