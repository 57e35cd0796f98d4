/*
 * Shows queued tooltips one at a time using shared static state: a FIFO queue, a map from tooltip
 * to callback, and the tooltip currently shown. enqueue appends a tooltip, records its callback
 * and asks showNext to display something; showNext acts only when no tooltip is current. Showing a
 * tooltip registers its two layout listeners on the popup container and posts a deferred action to
 * its parent view. When the tooltip has a callback, that callback drives a scroll view: a
 * shared-preference flag is set, and scroll animators are built and started.
 */
package app.tooltip;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvezo.discovermobile.widget.AutoScrollableHorizontalScrollView;
import com.zenvezo.discovermobile.widget.AutoScrollableHorizontalScrollView.TooltipCallbackImpl;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.geopackage.query.SharedPreferencesSettings;
import app.location.gps.MainPresenter;
import app.sync.ServiceContainer;
import app.tooltip.popup.TooltipPopupWindow;
import app.ui.controls.AnimatorRestarter;
import app.util.text.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DeferredActionRunnable;

public final class TooltipManager {
    /**
     * All state lives in static fields, so this instance and any other reach the same queue, map
     * and current tooltip.
     */
    public static final TooltipManager INSTANCE = new TooltipManager();
    
    /**
     * A non-null value means a tooltip counts as showing, and showNext then leaves the queue
     * untouched.
     */
    public static Tooltip currentTooltip;
    
    /**
     * A HashMap accepts a null value, so a tooltip enqueued without a callback maps to null and
     * its callback step is skipped.
     */
    public static Map<Tooltip, TooltipCallback> callbacks;
    /**
     * Used as FIFO: enqueue adds at the tail, and pop removes from the head.
     */
    public static final LinkedList<Tooltip> queue;
    
    static {
        queue = new LinkedList<Tooltip>();
        callbacks = new HashMap<Tooltip, TooltipCallback>();
    }

    public final boolean isShowing() {
        return currentTooltip != null;
    }

    /**
     * Dismisses only the tooltips still waiting in the queue, taking the same lock as enqueue;
     * currentTooltip is not changed here.
     */
    public final void dismissAll() {
        synchronized (this) {
            while (!queue.isEmpty()) {
                queue.pop().onDismiss();
            }
        }
    }

    /**
     * Does nothing while a tooltip is current or the queue is empty; otherwise it takes the oldest
     * tooltip.
     */
    public final void showNext() {
        if (!isShowing()) {
            if (!queue.isEmpty()) {
                Tooltip tooltip = queue.pop();
                currentTooltip = tooltip;
                if (tooltip == null) {
                    return;
                }
                // A tooltip that is already dismissed still becomes current and still runs its
                // callback below, but it gets no listeners and no deferred action.
                if (!tooltip.dismissed) {
                    TooltipPopupWindow popupWindow = tooltip.popupWindow;
                    if (popupWindow == null) {
                        // Intrinsics.throwNpe throws NullPointerException, so a tooltip must have
                        // its popup window and container layout before it is shown.
                        Intrinsics.throwNpe();
                    }
                    LinearLayout containerLayout = popupWindow.containerLayout;
                    if (containerLayout == null) {
                        Intrinsics.throwNpe();
                    }
                    containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.layoutChangeListener);
                    
                    popupWindow = tooltip.popupWindow;
                    if (popupWindow == null) {
                        Intrinsics.throwNpe();
                    }
                    containerLayout = popupWindow.containerLayout;
                    if (containerLayout == null) {
                        Intrinsics.throwNpe();
                    }
                    containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.scrollChangeListener);
                    
                    ViewGroup parentView = tooltip.parentView;
                    if (parentView == null) {
                        Intrinsics.throwNpe();
                    }
                    // The action is posted, so it runs on the parent's message queue after this
                    // method returns and after both listeners are registered.
                    parentView.post(new DeferredActionRunnable(11, tooltip));
                }
                Tooltip shownTooltip = currentTooltip;
                if (shownTooltip == null) {
                    Intrinsics.throwNpe();
                }
                TooltipCallback callback = callbacks.get(shownTooltip);
                if (callback != null) {
                    // The cast throws ClassCastException for any callback that is not a
                    // TooltipCallbackImpl.
                    TooltipCallbackImpl callbackImpl = (TooltipCallbackImpl) callback;
                    AutoScrollableHorizontalScrollView autoScrollableHorizontalScrollView = callbackImpl.scrollView;
                    AutoScrollableHorizontalScrollView.ScrollListener scrollListener = autoScrollableHorizontalScrollView.tooltipListener;
                    if (scrollListener != null) {
                        ServiceContainer useCaseFactory = ((MainPresenter) scrollListener).useCaseFactory;
                        // Writes TOOLBAR_ELEMENTS_TOOLTIP_SHOWN as true into the project's shared
                        // preferences; this is skipped when the scroll view has no
                        // tooltipListener.
                        TextUtils2.putBooleanPref(((SharedPreferencesSettings) useCaseFactory.mapPreferences.project).preferences, "TOOLBAR_ELEMENTS_TOOLTIP_SHOWN", true);
                    }
                    autoScrollableHorizontalScrollView = callbackImpl.scrollView;
                    // Both animators are fetched again each time a tooltip is shown, before any
                    // listeners are attached.
                    autoScrollableHorizontalScrollView.scrollToEndAnimator = autoScrollableHorizontalScrollView.getScrollToEndAnimator();
                    autoScrollableHorizontalScrollView.scrollToStartAnimator = autoScrollableHorizontalScrollView.getScrollToStartAnimator();
                    Animator toEndAnimator = autoScrollableHorizontalScrollView.scrollToEndAnimator;
                    if (toEndAnimator != null) {
                        // Each animator gets an AnimatorRestarter that holds the other animator,
                        // linking the two in a cycle; only the scroll-to-end animator is started
                        // here.
                        toEndAnimator.addListener(new AnimatorRestarter(autoScrollableHorizontalScrollView.scrollToStartAnimator));
                    }
                    Animator toStartAnimator = autoScrollableHorizontalScrollView.scrollToStartAnimator;
                    if (toStartAnimator != null) {
                        toStartAnimator.addListener(new AnimatorRestarter(autoScrollableHorizontalScrollView.scrollToEndAnimator));
                    }
                    Animator animator = autoScrollableHorizontalScrollView.scrollToEndAnimator;
                    if (animator != null) {
                        animator.start();
                    }
                }
            }
        }
    }

    /**
     * The synchronized method and the inner block use the same reentrant lock on this, so the
     * inner block adds no further locking.
     */
    public final synchronized void enqueue(Tooltip tooltip, TooltipCallback callback) {
        Intrinsics.checkParameterIsNotNull(tooltip, "tooltip");
        synchronized (this) {
            queue.addLast(tooltip);
            DismissListenerAdapter dismissListenerAdapter = new DismissListenerAdapter(tooltip, callback);
            Intrinsics.checkParameterIsNotNull(dismissListenerAdapter, "onDismissListener");
            // The adapter is stored in the tooltip's animatorKey field.
            tooltip.animatorKey = dismissListenerAdapter;
            callbacks.put(tooltip, callback);
            // INSTANCE is this same object; if another tooltip is current, the new tooltip stays
            // in the queue.
            TooltipManager.INSTANCE.showNext();
        }
    }
}
