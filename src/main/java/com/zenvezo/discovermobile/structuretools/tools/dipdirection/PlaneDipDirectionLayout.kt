/*
 * Plugs a DipDirectionDetails label and a method difference value into DisplayDipView to measure
 * plane dip direction.
 */
package com.zenvezo.discovermobile.structuretools.tools.dipdirection

import android.content.Context
import android.util.AttributeSet
import app.tool.view.label.DipDirectionDetails
import app.tool.view.method.DisplayDipView
import app.tool.view.method.MethodDetails

/**
 * A class to measure 'plane' dip direction.
 */
class PlaneDipDirectionLayout(context: Context, attributeSet: AttributeSet) : DisplayDipView(context, attributeSet) {
    override fun getMethodDetails(): MethodDetails = DipDirectionDetails()
    /**
     * PlaneStrikeLayout returns 0 here; besides the label, this 90 is the only difference between
     * the two.
     */
    override fun getMethodDiffValue(): Int = 90
}
