/*
 * A layout listener that, on its first useful layout pass, builds a circle or rectangle overlay
 * with a hole around the anchor view and adds it to the parent view. It then removes itself from
 * the popup content view's observer and places the popup next to the hole on the side given by
 * TooltipPosition. The hole is centred on the anchor's visible bounds, minus the anchor's own
 * padding, then grown by the tooltip padding. The popup origin is measured from the hole rectangle
 * plus the popup's margin.
 */
package app.tooltip;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.tooltip.popup.TooltipPopupWindow;
import app.tooltip.popup.TooltipPosition;
import app.tooltip.shape.CircleShape;
import app.tooltip.shape.NoTouchListener;
import app.tooltip.shape.RectShape;
import app.tooltip.shape.TooltipShape;
import app.tooltip.view.ShapeView;

import kotlin.jvm.internal.Intrinsics;

import unnamed.HoleTouchListener;

public final class TooltipPositioner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Tooltip tooltip;

    public TooltipPositioner(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onGlobalLayout() {
        TooltipPopupWindow tooltipPopupWindow = tooltip.popupWindow;
        if (tooltipPopupWindow != null && !tooltip.dismissed) {
            ShapeView shapeView;
            TooltipShape shape = tooltip.alignment;
            Context context = tooltip.context;
            Intrinsics.checkParameterIsNotNull(shape, "shape");
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Ordinal 0 selects CircleShape; every other ordinal selects RectShape.
            if (shape.ordinal() != 0) {
                shapeView = new RectShape(context);
            } else {
                shapeView = new CircleShape(context);
            }
            tooltip.tooltipView = shapeView;
            View anchorView = tooltip.anchorView;
            // The hole padding is read from tooltip.duration.
            int padding = tooltip.duration;
            // Which touch listener the overlay gets depends only on whether dismissButtonText is
            // set.
            boolean noDismissButton = tooltip.dismissButtonText == null;
            Intrinsics.checkParameterIsNotNull(anchorView, "anchor");
            shapeView.anchorView = anchorView;
            shapeView.padding = padding;
            // Fills anchorRect with the anchor's visible part in window-global coordinates, so a
            // partly clipped anchor gives a smaller hole.
            anchorView.getGlobalVisibleRect(shapeView.anchorRect);
            shapeView.holeLeft = shapeView.anchorRect.left + Math.abs(shapeView.anchorView.getPaddingLeft());
            shapeView.holeTop = shapeView.anchorRect.top + Math.abs(shapeView.anchorView.getPaddingTop());
            int paddingHorizontal = Math.abs(shapeView.anchorView.getPaddingLeft()) + Math.abs(shapeView.anchorView.getPaddingRight());
            // Example: for an anchor rect of 100,200 to 300,260 with 10 px padding on every side,
            // holeLeft is 110, holeTop 210, holeWidth 200-20=180 and holeHeight 60-20=40.
            shapeView.holeWidth = shapeView.anchorRect.right - shapeView.anchorRect.left - paddingHorizontal;
            int paddingVertical = Math.abs(shapeView.anchorView.getPaddingTop()) + Math.abs(shapeView.anchorView.getPaddingBottom());
            shapeView.holeHeight = shapeView.anchorRect.bottom - shapeView.anchorRect.top - paddingVertical;
            int actualWidth = shapeView.getActualWidth();
            int actualHeight = shapeView.getActualHeight();
            // the hole is centred on the anchor and grown by the padding on every side
            float holePadding = shapeView.padding;
            // Continuing the example with actualWidth 200, actualHeight 40 and padding 8: left =
            // 110-8-10 = 92, top = 210-8-0 = 202, right = 200+92+16 = 308, bottom = 40+202+16 =
            // 258. The centre (200,230) matches the anchor's centre.
            float left = shapeView.holeLeft - holePadding - (actualWidth - shapeView.holeWidth) / 2;
            float top = shapeView.holeTop - holePadding - (actualHeight - shapeView.holeHeight) / 2;
            float doublePadding = shapeView.padding * 2;
            float right = actualWidth + left + doublePadding;
            float bottom = actualHeight + top + doublePadding;
            shapeView.holeRect = new RectF(left, top, right, bottom);
            shapeView.holePath = shapeView.createHolePath(left, right, top, bottom);
            // postInvalidate schedules a redraw with the new hole, and it can be called from any
            // thread.
            shapeView.postInvalidate();
            if (noDismissButton) {
                shapeView.setOnTouchListener(new HoleTouchListener(1, shapeView));
            } else {
                shapeView.setOnTouchListener(NoTouchListener.INSTANCE);
            }

            ViewGroup parentView = tooltip.parentView;
            if (parentView == null) {
                Intrinsics.throwNpe();
            }
            // Each run adds another overlay to the parent, which is why this listener removes
            // itself below.
            parentView.addView(tooltip.tooltipView);

            View contentView = tooltipPopupWindow.getContentView();
            Intrinsics.checkExpressionValueIsNotNull(contentView, "popup.contentView");
            Intrinsics.checkParameterIsNotNull(contentView, "view");
            // Removing this listener here makes the overlay setup a one-time step, provided the
            // listener was registered on this content view's observer.
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            TooltipPosition position = tooltip.position;
            ShapeView tooltipView = tooltip.tooltipView;
            if (tooltipView == null) {
                Intrinsics.throwNpe();
            }
            RectF holeRect = tooltipView.getHoleRect();
            Intrinsics.checkParameterIsNotNull(position, "tooltipPopupPosition");
            Intrinsics.checkParameterIsNotNull(holeRect, "holeRect");
            tooltipPopupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(tooltipPopupWindow.globalLayoutListener);
            tooltipPopupWindow.holeRect = holeRect;
            PointF popupOrigin = new PointF();
            PointF holeCenter = new PointF(tooltipPopupWindow.holeRect.centerX(), tooltipPopupWindow.holeRect.centerY());
            // Ordinals 0 to 3 mean left, top, right and bottom; any other ordinal leaves the
            // origin at (0,0).
            int ordinal = position.ordinal();
            if (ordinal == 0) {
                // left of the hole, vertically centred
                popupOrigin.x = tooltipPopupWindow.holeRect.left - tooltipPopupWindow.getContentView().getWidth() - tooltipPopupWindow.margin;
                popupOrigin.y = holeCenter.y - tooltipPopupWindow.getContentView().getHeight() / 2.0F;
            } else if (ordinal == 1) {
                // above the hole, horizontally centred
                popupOrigin.x = holeCenter.x - tooltipPopupWindow.getContentView().getWidth() / 2.0F;
                popupOrigin.y = tooltipPopupWindow.holeRect.top - tooltipPopupWindow.getContentView().getHeight() - tooltipPopupWindow.margin;
            } else if (ordinal == 2) {
                // right of the hole, vertically centred
                popupOrigin.x = tooltipPopupWindow.holeRect.right + tooltipPopupWindow.margin;
                popupOrigin.y = holeCenter.y - tooltipPopupWindow.getContentView().getHeight() / 2.0F;
            } else if (ordinal == 3) {
                // below the hole, horizontally centred
                popupOrigin.x = holeCenter.x - tooltipPopupWindow.getContentView().getWidth() / 2.0F;
                // Continuing the example with BOTTOM, a content width of 150 and a margin of 12: x
                // = 200-75 = 125 and y = 258+12 = 270.
                popupOrigin.y = tooltipPopupWindow.holeRect.bottom + tooltipPopupWindow.margin;
            }
            // With clipping enabled, PopupWindow keeps the window clipped to the screen
            // boundaries.
            tooltipPopupWindow.setClippingEnabled(true);
            // The int casts drop any fractional part of the origin, and width and height stay as
            // they are.
            tooltipPopupWindow.update((int) popupOrigin.x, (int) popupOrigin.y, tooltipPopupWindow.getWidth(), tooltipPopupWindow.getHeight());
            tooltipPopupWindow.getContentView().requestLayout();
            return;
        }
    }
}
