package com.zenvezo.discovermobile.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import java.util.Locale;

/**
 * Map scale bar: a bar of a round length (1, 2 or 5 times a power of ten metres, or kilometres
 * from 1 km up) no longer than the view's width, with its length written above it. The map
 * fragment updates it with the ground distance one pixel covers whenever the camera moves.
 */
public class ScaleBar extends View {
    /** The map the scale is measured on; set once the map is ready. */
    public GoogleMap googleMap;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double metersPerPixel;
    /** Length of the bar in pixels, and its label. */
    private float barLength;
    private String label = "";

    public ScaleBar(Context context) {
        this(context, null);
    }

    public ScaleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.DKGRAY);
        barPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    /** Sets the scale from the ground distance one pixel covers; 0 hides the bar. */
    public void update(double metersPerPixel) {
        this.metersPerPixel = metersPerPixel;
        measureBar();
        invalidate();
    }

    public double getMetersPerPixel() {
        return metersPerPixel;
    }

    /** The bar's length in metres. */
    public double getBarMeters() {
        return barLength * metersPerPixel;
    }

    public String getLabel() {
        return label;
    }

    private void measureBar() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (metersPerPixel <= 0 || width <= 0) {
            barLength = 0;
            label = "";
            return;
        }
        double maxMeters = width * metersPerPixel;
        double power = Math.pow(10, Math.floor(Math.log10(maxMeters)));
        double meters = power;
        if (power * 5 <= maxMeters) {
            meters = power * 5;
        } else if (power * 2 <= maxMeters) {
            meters = power * 2;
        }
        barLength = (float) (meters / metersPerPixel);
        label = meters >= 1000
                ? String.format(Locale.US, "%d km", Math.round(meters / 1000))
                : meters >= 1 ? String.format(Locale.US, "%d m", Math.round(meters))
                : String.format(Locale.US, "%.1f m", meters);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureBar();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barLength <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom() - barPaint.getStrokeWidth();
        canvas.drawLine(left, bottom, left + barLength, bottom, barPaint);
        canvas.drawLine(left, bottom, left, bottom - textPaint.getTextSize() / 2, barPaint);
        canvas.drawLine(left + barLength, bottom, left + barLength, bottom - textPaint.getTextSize() / 2, barPaint);
        canvas.drawText(label, left + barPaint.getStrokeWidth() * 2, bottom - barPaint.getStrokeWidth() * 2, textPaint);
    }
}
