/*
 * Keeps at most one expander fragment open in the activity host and publishes whether it is shown
 * through the visibility subject. openFragment places a fragment in the host panel and remembers
 * it; closeFragment emits false, detaches its listeners, removes it from the host and forgets it.
 * activityHost must be set before opening, because without it openFragment does nothing.
 */
package app.lorvinia.controller

import android.content.DialogInterface
import app.rx.subject.MulticastSubject
import app.ui.lorvinia.ExpanderFragmentBase
import app.map.linedisplay.BaseLineDisplayFragment

class ExpanderManager {
    var fragment: ExpanderFragmentBase? = null
    var activityHost: ActivityHost? = null
    val visibility: MulticastSubject<Boolean> = MulticastSubject()

    /**
     * A repeated call emits nothing, because fragment is already null after the first.
     */
    fun closeFragment() {
        val fragmentVal = fragment ?: return
        visibility.onNext(false)
        val host = activityHost
        if (fragment != null) {
            fragmentVal.clearListeners()
            host?.removeFragment(fragmentVal)
        }
        fragmentVal.clearListeners()
        fragment = null
    }

    fun pauseFragment() {
        val fragmentVal = fragment
        if (fragmentVal == null || !fragmentVal.isAdded()) {
            return
        }
        fragmentVal.onHide2()
    }

    fun prepareHideFragment() {
        val fragmentVal = fragment ?: return
        if (fragmentVal.isAdded()) {
            fragmentVal.onPrepareHide()
        }
    }


    val polylineFragment: BaseLineDisplayFragment?
        get() = fragment as? BaseLineDisplayFragment

    val isOpen: Boolean
        get() = fragment != null

    /**
     * The fragment is recorded only after replacePanel and only when a host exists; non-draggable
     * fragments get left padding from the host's toggleState.
     */
    fun openFragment(fragment: ExpanderFragmentBase) {
        activityHost?.run {
            if (!fragment.isDraggable()) {
                fragment.setPaddingLeft(this.toggleState)
            }
            fragment.dismissListener = FabVisibilityUpdater(this@ExpanderManager)
            this.replacePanel(fragment, "fragment_attribute")
            this@ExpanderManager.fragment = fragment
        }
    }

    /**
     * visibility emits true even when no host is set; the listener goes onto this.fragment and is
     * fired at once if that fragment is already visible, so it sees the current position without
     * waiting for a slide.
     */
    fun <T : ExpanderFragmentBase?> openFragmentWithCallback(fragment: ExpanderFragmentBase, listener: ExpanderFragmentBase.SlideListener<in T?>?) {
        openFragment(fragment)
        visibility.onNext(true)
        this.fragment?.run {
            this.slideListener = listener as ExpanderFragmentBase.SlideListener<in ExpanderFragmentBase>?
            if (this.isVisible()) {
                this.slideListener?.onSlide(this)
            }
        }
    }

    fun showConfirmDialog(positiveButtonClickListener: DialogInterface.OnClickListener) {
        val fragment: ExpanderFragmentBase? = fragment
        if (fragment != null && activityHost != null) {
            val contentId: Int = fragment.getContentId()
            activityHost?.showErrorDialog(contentId, positiveButtonClickListener)
        }
    }
}
