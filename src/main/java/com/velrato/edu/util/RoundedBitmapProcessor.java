/*
 * Crops a bitmap to its centred square and masks it to a circle, then shows the result in an
 * ImageView for the image loader. makeRounded draws an opaque rounded rectangle whose corner
 * radius is half its side, which makes it a circle. It then draws the source square with SRC_IN,
 * so the image keeps only the pixels inside that circle.
 */
package com.velrato.edu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 将图片裁剪为居中的正方形并绘制成圆形后显示
 */
public class RoundedBitmapProcessor implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {

    public Bitmap makeRounded(Bitmap bitmap) {

        int x = bitmap.getWidth();
        int y = bitmap.getHeight();
        float xLeft = 0.0f;
        float xRight = 0.0f;
        float yTop = 0.0f;
        float yBottom = 0.0f;
        float radius = 0;
        float outputWidth = 0;
        float destRight = 0;
        float outputHeight = 0;

        if (x <= y) {
            // Integer division: a 201-pixel width gives a radius of 100.
            radius = x / 2;
            xRight = x;
            // Example: 200x300 gives top 50, bottom 250, so the source is the middle 200x200.
            yTop = (y - x) / 2;
            yBottom = yTop + x;
            outputWidth = outputHeight = destRight = x;
        } else {
            radius = y / 2;
            // Example: 300x200 gives left 50 and right 250, so the middle 200x200 is used.
            xLeft = (x - y) / 2;
            xRight = x - xLeft;
            yBottom = y;
            outputWidth = destRight = outputHeight = y;
        }

        Bitmap output = Bitmap.createBitmap((int)outputWidth, (int)outputHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect source = new Rect((int)xLeft, (int)yTop, (int)xRight, (int)yBottom);
        final Rect dest = new Rect(0, 0, (int)destRight, (int)outputHeight);
        final RectF rectF = new RectF(dest);

        paint.setAntiAlias(true);

        // Clearing to fully transparent keeps the corners outside the circle transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps bitmap pixels only where the circle is opaque; the grey itself is covered,
        // and only its full alpha matters.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, source, dest, paint);

        return output;

    }

    @Override
    public Bitmap display(Bitmap loadedBitmap, ImageView imageView, com.nostra13.universalimageloader.core.assist.LoadedFrom loadedFrom) {
        imageView.setImageBitmap(makeRounded(loadedBitmap));
        // Returns null rather than the rounded bitmap.
        return null;
    }
}
