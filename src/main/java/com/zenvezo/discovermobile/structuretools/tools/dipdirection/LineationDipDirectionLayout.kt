package com.zenvezo.discovermobile.structuretools.tools.dipdirection

import android.content.Context
import android.util.AttributeSet
import app.tool.view.method.MethodDetails
import app.tool.view.method.VectorDipView
import app.ui.style.StrikeThroughStyle

/**
 * A class to measure 'lineation' dip direction.
 */
class LineationDipDirectionLayout(context: Context, attributeSet: AttributeSet) : VectorDipView(context, attributeSet) {
    /**
     * Same StrikeThroughStyle details as LineationStrikeLayout; only the class and package differ.
     */
    override fun getMethodDetails(): MethodDetails = StrikeThroughStyle()
}
