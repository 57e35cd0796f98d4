/*
 * Hosts a sheet whose content layout comes from a subclass, is inflated into a stub, and is
 * resized by animating its layout height between 1 pixel and a target taken from the screen,
 * toolbar and fixed bar heights. onViewCreated inflates the content, computes the heights and
 * starts it at 1. onResume wires the arrow tap that drives the presenter's isCollapsed and
 * isExpanded flags, and onPause removes that tap handler again. The object from getPresenter2 is
 * cast to several presenter types, and its host is cast back to this class, so both must match
 * those types.
 */
package app.ui.lorvinia

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout
import unnamed.ActionClickListener3

/**
 * Fragment whose inflated content view is expanded and collapsed by animating its height,
 * with a save action bar that is disabled as user input changes.
 */
abstract class ExpandableSheetFragment : ExpanderFragmentBase(), ExpanderEventListener {

    /**
     * Either flag set makes disableSaveIfInvalid and disableSaveAndAnimate turn the save bar off.
     */
    @JvmField var hasEdits = false
    @JvmField var hasErrors = false

    /**
     * Assigned once in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inflatedView: View

    /**
     * Target height set by onViewCreated and animateToState. animateToState subtracts
     * collapsedHeight from it before animating.
     */
    @JvmField var currentHeight = 0
    /**
     * Computed only while still zero, as the measured save bar plus arrow heights plus the
     * toolbar_height dimension, so later view creations keep the first value.
     */
    @JvmField var collapsedHeight = 0 /* dynamically computed */

    /**
     * The result must also be an ExpanderPresenter, ExpanderBase and ExpanderPresenterBase,
     * because the methods below cast it to each of these.
     */
    abstract fun getPresenter2(): ExpanderActions

    // The sheet's own presenter is the one the expander base attaches, shows and hides.
    override fun getLorviNiaPresenter(): ExpanderPresenter = getPresenter2() as ExpanderPresenter

    fun getScreenHeight(): Int {
        // Gives 0 before the fragment is attached, because requireActivity would throw then.
        return if (!isAdded) {
            0
        } else {
            val activity: Activity = requireActivity()
            val wm: WindowManager = activity.windowManager
            val outSize = Point()
            val display = wm.defaultDisplay
            display.getSize(outSize)
            return outSize.y
        }
    }

    /**
     * Example: a 1920 px screen with a 168 px toolbar gives 1752. A missing toolbar or context
     * counts as 0, giving 1920.
     */
    fun computeExpandedHeight(): Int {
        val screenHeight = getScreenHeight()
        val toolBarHt = if (context != null && requireActivity().findViewById<Toolbar>(R.id.toolbar) != null) {
            requireActivity().findViewById<Toolbar>(R.id.toolbar).height } else 0

        return screenHeight - toolBarHt
    }

    fun updateSaveButtons(isModifyScreen: Boolean) {
        val presenter = getPresenter2() as ExpanderBase
        // Set before the detached check, so the pending flag changes even when no buttons are
        // updated.
        presenter.isPending = isModifyScreen
        if (presenter.isDetached()) {
            return
        }

        val fragmentHost = presenter.host as ExpandableSheetFragment

        // A modify screen gets cancel and update buttons, with index 0 and 1 listeners on the
        // host. Otherwise only the left cancel button is set.
        if (isModifyScreen) {
            fragmentHost.requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item)
                    .setTwoButtonLabels(R.string.menu_cancel, R.string.update_label)
            fragmentHost.requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item)
                    .setLeftButtonClickListener(ActionClickListener3(0, fragmentHost))
            fragmentHost.requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item)
                    .setRightButtonClickListener(ActionClickListener3(1, fragmentHost))
        } else {
            fragmentHost.requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item)
                    .setLeftButton(R.string.menu_cancel)
            fragmentHost.requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item)
                    .setLeftButtonClickListener(ExpanderClickListener(fragmentHost))
        }
    }

    fun disableSaveIfInvalid() {
        if (hasEdits || hasErrors) {
            // The default cancelPendingAnimation then hides the sheet through onHide2.
            requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item).isEnabled = false
            cancelPendingAnimation()
        }
    }

    open fun cancelPendingAnimation() {
        onHide2()
    }

    fun disableSaveAndAnimate() {
        if (hasEdits || hasErrors) {
            requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item).isEnabled = false
            // Unlike disableSaveIfInvalid, this keeps the sheet and asks the presenter to expand.
            getPresenter2().expand()
        }
    }

    /**
     * @param svgResId   Drawable resource ID.
     */
    open fun setArrowIcon(svgResId: Int) {
        requireView().findViewById<ImageView>(R.id.open_close_arrow)
                .setImageDrawable(requireContext().getDrawable(svgResId))
    }

    open fun onSheetReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removes the handlers that onResume installs, so they are only active while resumed.
        requireView().findViewById<ImageView>(R.id.open_close_arrow).setOnClickListener(null)
        requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item)
                .clearClickListeners()
    }

    override fun onResume() {
        super.onResume()

        requireView().findViewById<ImageView>(R.id.open_close_arrow).setOnClickListener { v ->
            val presenter = getPresenter2() as ExpanderBase

            // isCollapsed is set before acting, so further taps are ignored until onHide2 clears
            // it.
            if (presenter.isDetached() || presenter.isCollapsed) {
                return@setOnClickListener
            }

            presenter.isCollapsed = true

            if (presenter.isExpanded) {
                presenter.hideAndReset()
            } else {
                val fragmentHost = presenter.getHost() as ExpandableSheetFragment
                // Shrinks the content from its current height down to 1 px and swaps the arrow
                // icon.
                fragmentHost.animateHeight(fragmentHost.inflatedView.height, 1,
                        ExpandAnimationEndListener(fragmentHost))
                (presenter.getHost() as ExpandableSheetFragment).setArrowIcon(R.drawable.ic_up_arrow_black)
                presenter.isExpanded = true
            }
        }

        // Content already opened beyond 1 px keeps the save bar enabled. At the collapsed 1 px it
        // is disabled.
        if (inflatedView.layoutParams!!.height > 1) {
            return
        }

        requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item).isEnabled = false
    }

    override fun onHide2() {
        (getPresenter2() as ExpanderPresenterBase).isCollapsed = false
        getPresenter2().cancel()
        this.hide()
    }

    fun animateToState(expanded: Int) {
        when (expanded) {
            // State 1 uses the full screen height and hides the arrow. Any other value leaves room
            // for the toolbar and shows the arrow.
            1 -> {
                currentHeight = getScreenHeight()
                requireView().findViewById<ImageView>(R.id.open_close_arrow).visibility = View.INVISIBLE
            }
            else -> {
                currentHeight = computeExpandedHeight()
                requireView().findViewById<ImageView>(R.id.open_close_arrow).visibility = View.VISIBLE
            }
        }

        // Example: a 1752 px target with a 300 px collapsedHeight animates from 1 to 1452.
        animateHeight(1, currentHeight - collapsedHeight, CollapseAnimationEndListener(this))
    }

    fun animateHeight(from: Int, to: Int, endAnime: SimpleAnimatorListener) {
        val heightAnimation = ValueAnimator.ofInt(from, to)
        // Each frame writes the animated value into the content's layout height and requests a
        // layout.
        heightAnimation.addUpdateListener { valueAnimator ->
            inflatedView.layoutParams?.height = valueAnimator.animatedValue as Int
            inflatedView.requestLayout()
        }
        heightAnimation.addListener(endAnime)
        heightAnimation.duration = ExpanderPresenterBase.animationDuration.toLong()
        heightAnimation.start()
    }

    abstract fun getContentLayoutId(): Int

    override fun getLayoutId(): Int {
        return R.layout.sheet_item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout resource must be set before inflate(), which replaces the stub with the
        // content.
        requireView().findViewById<ViewStub>(R.id.content_view).layoutResource = getContentLayoutId()
        inflatedView = requireView().findViewById<ViewStub>(R.id.content_view).inflate()

        currentHeight = computeExpandedHeight()

        if (collapsedHeight == 0) {
            // measure(0, 0) measures with an unspecified spec, so heights are known before the
            // first layout pass.
            requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item).measure(0, 0)
            requireView().findViewById<ImageView>(R.id.open_close_arrow).measure(0, 0)
            collapsedHeight = requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item).measuredHeight +
                    requireView().findViewById<ImageView>(R.id.open_close_arrow).measuredHeight + resources
                    .getDimensionPixelSize(R.dimen.toolbar_height)
        }

        // The sheet starts collapsed at 1 px, which is the height the animations start or end at
        // and the value onResume checks against.
        inflatedView.layoutParams?.height = 1
        inflatedView.requestLayout()
    }

    /**
     * Supplies empty start, cancel and repeat callbacks, so subclasses only need to implement
     * onAnimationEnd.
     */
    abstract class SimpleAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
