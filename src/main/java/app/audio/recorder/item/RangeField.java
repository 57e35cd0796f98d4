/*
 * Numeric field that can carry optional minimum and maximum bounds as text. It builds two kinds of
 * message from them: getValueText, which feeds the error slot through refreshRange, and
 * buildRangeInfo, which fills the value view through showRangeInfo. Each message names the model's
 * item row and the bounds that are set. Set or clear the bounds before calling either method.
 */
package app.audio.recorder.item;

import android.view.View;

import app.dataentry.model.DataItemModel;
import app.layer.item.LayerItemRow;
import app.ui.filter.view.ListItemView;
import app.util.text.TextUtils2;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

public class RangeField extends DecimalField implements ListItemView {
	/**
	 * Either bound may be null. Which bounds are non-null picks the message form.
	 */
	public String minValue;
	public String maxValue;
	
	public RangeField(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
	}
	
	@Override
	public CharSequence getValueText() {
		String str2 = minValue;
		String str3 = null;
		if (str2 != null && maxValue != null) {
			String string = getItemContext().getResources().getString(R.string.between_values_mandatory);
			Intrinsics.checkExpressionValueIsNotNull(string, "context().resources.getS\u2026between_values_mandatory)");
			Object[] objArr = new Object[3];
			DataItemModel model = this.model;
			// The row name stays null when there is no model or no item row, and the string is
			// still formatted.
			if (model != null) {
				LayerItemRow layerItemRow = model.itemRow;
				if (layerItemRow != null) {
					str3 = layerItemRow.name;
				}
			}
			objArr[0] = str3;
			objArr[1] = minValue;
			objArr[2] = maxValue;
			return TextUtils2.formatAndCheckB(objArr, 3, string, "java.lang.String.format(format, *args)");
		}
		if (str2 != null) {
			String string2 = getItemContext().getResources().getString(R.string.min_Value);
			Intrinsics.checkExpressionValueIsNotNull(string2, "context().resources.getString(R.string.min_Value)");
			Object[] objArr2 = new Object[2];
			DataItemModel model2 = this.model;
			if (model2 != null) {
				LayerItemRow layerItemRow2 = model2.itemRow;
				if (layerItemRow2 != null) {
					str3 = layerItemRow2.name;
				}
			}
			objArr2[0] = str3;
			objArr2[1] = minValue;
			return TextUtils2.formatAndCheckB(objArr2, 2, string2, "java.lang.String.format(format, *args)");
		}
		if (maxValue == null) return "";
		String string3 = getItemContext().getResources().getString(R.string.max_value);
		Intrinsics.checkExpressionValueIsNotNull(string3, "context().resources.getString(R.string.max_value)");
		Object[] objArr3 = new Object[2];
		DataItemModel model3 = this.model;
		if (model3 != null) {
			LayerItemRow layerItemRow3 = model3.itemRow;
			if (layerItemRow3 != null) {
				str3 = layerItemRow3.name;
			}
		}
		objArr3[0] = str3;
		objArr3[1] = maxValue;
		return TextUtils2.formatAndCheckB(objArr3, 2, string3, "java.lang.String.format(format, *args)");
	}
	
	/**
	 * Follows the same branches as getValueText, but the both-bounds case uses between_values
	 * instead of the mandatory wording.
	 */
	public final String buildRangeInfo() {
		String str = minValue;
		String str2 = null;
		if (str != null && maxValue != null) {
			String string = getItemContext().getResources().getString(R.string.between_values);
			Intrinsics.checkExpressionValueIsNotNull(string, "context().resources.getS\u2026(R.string.between_values)");
			Object[] objArr = new Object[3];
			DataItemModel model = this.model;
			if (model != null) {
				LayerItemRow layerItemRow = model.itemRow;
				if (layerItemRow != null) {
					str2 = layerItemRow.name;
				}
			}
			objArr[0] = str2;
			objArr[1] = minValue;
			objArr[2] = maxValue;
			return TextUtils2.formatAndCheckB(objArr, 3, string, "java.lang.String.format(format, *args)");
		}
		if (str != null) {
			String string2 = getItemContext().getResources().getString(R.string.min_Value);
			Intrinsics.checkExpressionValueIsNotNull(string2, "context().resources.getString(R.string.min_Value)");
			Object[] objArr2 = new Object[2];
			DataItemModel model2 = this.model;
			if (model2 != null) {
				LayerItemRow layerItemRow2 = model2.itemRow;
				if (layerItemRow2 != null) {
					str2 = layerItemRow2.name;
				}
			}
			objArr2[0] = str2;
			objArr2[1] = minValue;
			return TextUtils2.formatAndCheckB(objArr2, 2, string2, "java.lang.String.format(format, *args)");
		}
		if (maxValue == null) return "";
		String string3 = getItemContext().getResources().getString(R.string.max_value);
		Intrinsics.checkExpressionValueIsNotNull(string3, "context().resources.getString(R.string.max_value)");
		Object[] objArr3 = new Object[2];
		DataItemModel model3 = this.model;
		if (model3 != null) {
			LayerItemRow layerItemRow3 = model3.itemRow;
			if (layerItemRow3 != null) {
				str2 = layerItemRow3.name;
			}
		}
		objArr3[0] = str2;
		objArr3[1] = maxValue;
		return TextUtils2.formatAndCheckB(objArr3, 2, string3, "java.lang.String.format(format, *args)");
	}
	
	/**
	 * After a bound changes: when the current value fails a rule other than the required check,
	 * the error slot shows the range message again, now naming the new bounds.
	 */
	public final void refreshRange() {
		DataItemModel model = this.model;
		if (model != null) {
			int validationCode = model.validationCode();
			// Codes 4 and 1 leave the current error text as it is.
			if (validationCode != 4 && validationCode != 1) {
				setErrorText(getValueText());
			}
		}
	}

	public final void showRangeInfo() {
		String info = buildRangeInfo();
		Intrinsics.checkParameterIsNotNull(info, "info");
		// Sets the range text and makes the view visible. An empty result from buildRangeInfo
		// still shows the view, with no text.
		getValueView().setText(info);
		getValueView().setVisibility(View.VISIBLE);
	}
}
