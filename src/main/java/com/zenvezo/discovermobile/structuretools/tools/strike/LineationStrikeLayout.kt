package com.zenvezo.discovermobile.structuretools.tools.strike

import android.content.Context
import android.util.AttributeSet
import app.tool.view.method.MethodDetails
import app.tool.view.method.VectorDipView
import app.ui.style.StrikeThroughStyle

/**
 * A class to measure 'lineation' strike.
 */
class LineationStrikeLayout(context: Context, attributeSet: AttributeSet) : VectorDipView(context, attributeSet) {
    /**
     * There is no methodDiffValue override, unlike the plane layouts. Only the label tells it
     * from LineationDipDirectionLayout.
     */
    override fun getMethodDetails(): MethodDetails = StrikeThroughStyle()
}
