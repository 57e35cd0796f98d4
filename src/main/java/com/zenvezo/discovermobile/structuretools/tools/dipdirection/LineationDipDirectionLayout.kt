/*
 * Reuses VectorDipView to measure lineation dip direction, changing only the label it shows
 * through DipDirectionDetails; unlike the plane layouts, it returns no method difference value.
 */
package com.zenvezo.discovermobile.structuretools.tools.dipdirection

import android.content.Context
import android.util.AttributeSet
import app.tool.view.method.MethodDetails
import app.tool.view.method.VectorDipView
import app.tool.view.label.DipDirectionDetails

/**
 * A class to measure 'lineation' dip direction.
 */
class LineationDipDirectionLayout(context: Context, attributeSet: AttributeSet) : VectorDipView(context, attributeSet) {
    override fun getMethodDetails(): MethodDetails = DipDirectionDetails()
}
