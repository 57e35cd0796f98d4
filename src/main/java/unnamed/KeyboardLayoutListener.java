/*
 * Measures how far the visible window frame stops short of the display's bottom and passes that
 * gap to a popup's updatePadding together with the current orientation. Case 0 serves a
 * DataEntryPopupWindow and case 1 a SaveItemPopup. Both repeat the measurement on every global
 * layout pass.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import app.dataentry.common.DataEntryPopupWindow;
import app.ui.marker.SaveItemPopup;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int caseId;
    public final Object host;

    public KeyboardLayoutListener(int caseId, Object host) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.caseId) {
            case 0:
                DataEntryPopupWindow dataEntryPopupWindow = (DataEntryPopupWindow) this.host;
                Point point = new Point();
                WindowManager windowManager = dataEntryPopupWindow.getActivity().getWindowManager();
                // getSize fills in the display size in pixels, and its y is the display height.
                windowManager.getDefaultDisplay().getSize(point);
                Rect rect = new Rect();
                View view = dataEntryPopupWindow.getPopupView();
                // If the popup has no view, rect stays empty with bottom 0, so the gap equals the
                // full display height.
                if (view != null) {
                    view.getWindowVisibleDisplayFrame(rect);
                }
                int i = dataEntryPopupWindow.getActivity().getResources().getConfiguration().orientation;
                // For example, a 1920-pixel display with the frame ending at 1200 gives a gap of
                // 720, while a frame reaching 1920 gives 0.
                int i2 = point.y - rect.bottom;
                // A zero gap resets the padding to 0.
                if (i2 == 0) {
                    dataEntryPopupWindow.updatePadding(0, i);
                    return;
                } else if (i == 1) {
                    dataEntryPopupWindow.updatePadding(i2, i);
                    return;
                } else {
                    dataEntryPopupWindow.updatePadding(i2, i);
                    return;
                }
            case 1:
                SaveItemPopup saveItemPopup = (SaveItemPopup) this.host;
                // Case 1 does nothing until the popup has a content view. That view's context must
                // be an Activity for the window manager lookup.
                if (saveItemPopup.getContentView() != null) {
                    Point point2 = new Point();
                    WindowManager windowManager2 = ((android.app.Activity) saveItemPopup.getContentView().getContext()).getWindowManager();
                    windowManager2.getDefaultDisplay().getSize(point2);
                    Rect rect2 = new Rect();
                    View view2 = saveItemPopup.getContentView();
                    // The content view is read again and checked, and this throws if it has become
                    // null since the earlier check.
                    if (view2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    view2.getWindowVisibleDisplayFrame(rect2);
                    int i3 = saveItemPopup.getContentView().getResources().getConfiguration().orientation;
                    int i4 = point2.y - rect2.bottom;
                    if (i4 == 0) {
                        saveItemPopup.updatePadding(0, i3);
                        return;
                    } else if (i3 == 1) {
                        saveItemPopup.updatePadding(i4, i3);
                        return;
                    } else {
                        saveItemPopup.updatePadding(i4, i3);
                        return;
                    }
                } else {
                    return;
                }
            default:
                throw null;
        }
    }
}
