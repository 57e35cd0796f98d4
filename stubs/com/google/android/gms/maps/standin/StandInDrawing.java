// Stand-in for the Google Maps renderer (Play services), which can't run here: draws a stand-in
// map plainly (no base map, no tiles, no labels).
package com.google.android.gms.maps.standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fills the background with a colour for the map type, then draws ground overlays, polygons,
 * polylines and circles by z-index, then the markers (as their images, or as a round pin).
 */
final class StandInDrawing {

    private StandInDrawing() {
    }

    static void draw(StandInMap map, Canvas canvas) {
        canvas.drawColor(background(map.mapType));
        StandInProjection projection = map.projection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<StandInShape> shapes = new ArrayList<>(map.shapes);
        Collections.sort(shapes, (a, b) -> Float.compare(a.zIndex, b.zIndex));
        // Only ground overlays, polygons, polylines and circles are drawn in this stub; a tile
        // overlay in the list matches no branch and draws nothing, whereas Google Maps shows its
        // tiles.
        for (StandInShape shape : shapes) {
            if (!shape.visible) {
                continue;
            }
            if (shape instanceof StandInGroundOverlay) {
                drawOverlay(map, (StandInGroundOverlay) shape, projection, canvas, paint);
            } else if (shape instanceof StandInPolygon) {
                StandInPolygon polygon = (StandInPolygon) shape;
                Path path = path(projection, polygon.points, true);
                for (List<LatLng> hole : polygon.holes) {
                    path.addPath(path(projection, hole, true));
                }
                path.setFillType(Path.FillType.EVEN_ODD);
                fillAndStroke(canvas, paint, path, polygon.fillColor, polygon.strokeColor, polygon.strokeWidth);
            } else if (shape instanceof StandInPolyline) {
                StandInPolyline line = (StandInPolyline) shape;
                // In this stub a polyline is joined by straight screen segments with the paint's
                // default caps and joins and no stroke pattern, so the line's cap, joint and
                // pattern settings have no effect here.
                fillAndStroke(canvas, paint, path(projection, line.points, false), 0, line.color, line.width);
            } else if (shape instanceof StandInCircle) {
                StandInCircle circle = (StandInCircle) shape;
                PointF centre = projection.toScreen(circle.center);
                Path path = new Path();
                path.addCircle(centre.x, centre.y, (float) (circle.radius / projection.metersPerPixel()), Path.Direction.CW);
                fillAndStroke(canvas, paint, path, circle.fillColor, circle.strokeColor, circle.strokeWidth);
            }
        }
        List<StandInMarker> markers = new ArrayList<>(map.markers);
        Collections.sort(markers, (a, b) -> Float.compare(a.zIndex, b.zIndex));
        // In this stub markers are drawn without info windows, even where infoWindowShown is set,
        // whereas Google Maps draws the open info window above its marker.
        for (StandInMarker marker : markers) {
            if (marker.visible && marker.position != null) {
                drawMarker(map, marker, projection, canvas, paint);
            }
        }
    }

    private static int background(int mapType) {
        // In this stub each map type fills one flat colour in place of map tiles: 0 is
        // MAP_TYPE_NONE, 2 and 4 are satellite and hybrid, 3 is terrain, and any other value falls
        // back to normal.
        switch (mapType) {
            case 0:
                return Color.rgb(240, 240, 240);
            case 2:
            case 4:
                return Color.rgb(64, 80, 64);
            case 3:
                return Color.rgb(226, 222, 200);
            default:
                return Color.rgb(236, 232, 222);
        }
    }

    private static Path path(StandInProjection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        List<PointF> screen = StandInMap.screen(projection, points);
        for (int i = 0; i < screen.size(); i++) {
            if (i == 0) {
                path.moveTo(screen.get(i).x, screen.get(i).y);
            } else {
                path.lineTo(screen.get(i).x, screen.get(i).y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private static void fillAndStroke(Canvas canvas, Paint paint, Path path, int fill, int stroke, float width) {
        if (Color.alpha(fill) > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill);
            canvas.drawPath(path, paint);
        }
        if (width > 0 && Color.alpha(stroke) > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(stroke);
            canvas.drawPath(path, paint);
        }
    }

    private static void drawOverlay(StandInMap map, StandInGroundOverlay overlay, StandInProjection projection,
                                    Canvas canvas, Paint paint) {
        Bitmap bitmap = overlay.image == null ? null : overlay.image.toBitmap(map.context);
        if (bitmap == null) {
            return;
        }
        PointF northWest = projection.toScreen(new LatLng(overlay.bounds.northeast.latitude, overlay.bounds.southwest.longitude));
        PointF southEast = projection.toScreen(new LatLng(overlay.bounds.southwest.latitude, overlay.bounds.northeast.longitude));
        paint.setAlpha(Math.round(255 * (1 - overlay.transparency)));
        canvas.drawBitmap(bitmap, null, new RectF(northWest.x, northWest.y, southEast.x, southEast.y), paint);
        paint.setAlpha(255);
    }

    private static void drawMarker(StandInMap map, StandInMarker marker, StandInProjection projection,
                                   Canvas canvas, Paint paint) {
        PointF p = projection.toScreen(marker.position);
        float[] size = map.markerSize(marker);
        float left = p.x - marker.anchorU * size[0];
        float top = p.y - marker.anchorV * size[1];
        Bitmap bitmap = marker.icon == null ? null : marker.icon.toBitmap(map.context);
        paint.setAlpha(Math.round(255 * marker.alpha));
        canvas.save();
        canvas.rotate(marker.rotation, p.x, p.y);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + size[0], top + size[1]), paint);
        } else {
            float hue = marker.icon == null || marker.icon.hue < 0 ? 0 : marker.icon.hue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(Math.round(255 * marker.alpha), new float[]{hue, 0.8f, 0.9f}));
            float radius = size[0] / 2;
            canvas.drawCircle(left + radius, top + radius, radius, paint);
            canvas.drawRect(left + radius - radius / 4, top + radius, left + radius + radius / 4, top + size[1], paint);
        }
        canvas.restore();
        paint.setAlpha(255);
    }
}
