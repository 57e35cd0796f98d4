/*
 * An integer input field that also holds an optional minimum and maximum, both as display text and
 * as numbers. updateRangeMessages builds the bound input model's info message from the text
 * bounds, and updateRangeFlag decides from the numeric bounds whether that info is shown. Both
 * return early until an input model is attached. resetState clears all four bounds.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.view.contract.BaseView
import app.ui.view.contract.InputFilterView
import com.zenvezo.discovermobile.R

open class IntegerIntervalEditTextInputLayout : IntegerEditTextInputLayout, InputFilterView {
	private var viewCache: HashMap<Int, View>? = null
	var minText: String? = null
	var maxText: String? = null
	var minValue: Float? = null
	var maxValue: Float? = null

	constructor(context: Context, attributeSet: AttributeSet) :
			super(context, attributeSet)

	override fun getViewForRules(): BaseView
		= this

	override fun setMaxLength(maxLength: Int?) {
		// Passes the whole maxLength to the parent's space-left display; maxLength must not be
		// null.
		super.showMaxLengthInfo(maxLength!!)
	}

	override fun showMaxLengthInfo(spaceLeft: Int) {
		super.showMaxLengthInfo(spaceLeft)
	}

	/**
	 * A null lookup result is stored too, but because the cache then returns null, that id is
	 * looked up again on the next call.
	 */
	fun findViewCashed(id: Int): View? {
		if (viewCache == null) viewCache = HashMap()
		var v: View? = viewCache!![id]
		if (v == null) {
			v = findViewById(id)
			viewCache!![id] = v
		}
		return v
	}

	// With both bounds set, the single-bound messages are dropped in favour of the combined one
	fun updateRangeMessages() {
		if (inputModel == null) return
		// Each message formats a string resource with the field name and the bound text.
		if (minText != null && maxText != null) {
			inputModel!!.infoMessage = inputModel!!.infoMessage
											  .replace(
															  String.format(context.resources
																									 .getString(
																													 R.string.min_Value),
																							 inputModel!!.fieldDefinition.name,
																							 minText), "")
			inputModel!!.infoMessage = inputModel!!.infoMessage
											  .replace(
															  String.format(context.resources
																									 .getString(
																													 R.string.max_value),
																							 inputModel!!.fieldDefinition.name,
																							 maxText), "")
			inputModel!!.infoMessage = String.format(context.resources
															   .getString(
																	   R.string.between_values),
													   inputModel!!.fieldDefinition.name,
													   minText,
													   maxText)
		}
		else if (minText != null) inputModel!!.infoMessage = String.format(context.resources
																					 .getString(
																							 R.string.min_Value),
																			 inputModel!!.fieldDefinition.name,
																			 minText)
		else if (maxText != null) inputModel!!.infoMessage = String.format(context.resources
																					 .getString(
																							 R.string.max_value),
																			 inputModel!!.fieldDefinition.name,
																			 maxText)
	}

	// The short range bounds stand for "no limit"
	fun updateRangeFlag() {
		if (inputModel == null) return
		// For example, minValue -32768f with maxValue 32767f gives showInfo false, while minValue
		// 0f gives true.
		val minFlag = minValue != null && minValue != Short.MIN_VALUE.toFloat()
		val maxFlag = maxValue != null && maxValue != Short.MAX_VALUE.toFloat()
		val flag = minFlag || maxFlag
		inputModel!!.showInfo = flag
	}

	/**
	 * After this, updateRangeFlag sets showInfo to false, and updateRangeMessages leaves the
	 * message unchanged.
	 */
	override fun resetState() {
		resetViewListeners()
		detachRules()
		minText = null
		minValue = null
		maxText = null
		maxValue = null
	}
}
