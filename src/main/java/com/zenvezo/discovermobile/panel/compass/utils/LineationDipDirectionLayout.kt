/*
 * A CompassLayout that changes one thing: getMethodDetails returns a new StrikeThroughStyle on
 * each call, and everything else is inherited.
 */
package com.zenvezo.discovermobile.panel.compass.utils

import android.content.Context
import android.util.AttributeSet
import app.discover.mobile.panel.compass.layout.CompassLayout
import app.tool.view.method.MethodDetails
import app.ui.style.StrikeThroughStyle

class LineationDipDirectionLayout(context: Context, attributeSet: AttributeSet) :
    CompassLayout(context, attributeSet) {

    override fun getMethodDetails(): MethodDetails = StrikeThroughStyle()
}
