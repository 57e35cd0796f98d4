/*
 * Plugs a StrikeThroughStyle label and a method difference value into DisplayDipView to measure
 * plane strike.
 */
package com.zenvezo.discovermobile.structuretools.tools.strike

import android.content.Context
import android.util.AttributeSet
import app.tool.view.method.DisplayDipView
import app.tool.view.method.MethodDetails
import app.ui.style.StrikeThroughStyle

/**
 * A class to measure 'plane' strike.
 */
class PlaneStrikeLayout(context: Context, attributeSet: AttributeSet) : DisplayDipView(context, attributeSet) {

    override fun getMethodDetails(): MethodDetails = StrikeThroughStyle()
    /**
     * PlaneDipDirectionLayout returns 90 here; with the label, this 0 is all that sets strike
     * apart.
     */
    override fun getMethodDiffValue(): Int = 0
}
