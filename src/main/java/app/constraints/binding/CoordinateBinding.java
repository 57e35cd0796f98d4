/*
 * Shows a Double value as text in a view and keeps that text in a TextBinding holder; subclasses
 * choose which LatLng component extractCoordinate reads.
 */
package app.constraints.binding;

import app.constraints.TextBinding;
import app.ui.view.contract.BaseView;
import com.google.android.gms.maps.model.LatLng;

/**
 * Name: CoordinateBinding
 *
 * Shows a coordinate value as text.
 */
abstract public class CoordinateBinding extends BaseBinding<Double> {

        public TextBinding valueHolder;

        @Override
        public void bind(BaseView item) {
                // A null value shows as an empty string.
                valueHolder = new TextBinding(value == null ? "" : String.valueOf(value));
                item.setText(valueHolder.value);
        }

        @Override
        public void unbind(BaseView item) {
                // Clears the view only after bind or getValue has created the holder.
                if (valueHolder != null) {
                        item.setText("");

                }
        }

        @Override
        public Object getValue() {
                // Return the value but don't apply it!
                if (valueHolder == null) {
                        // The holder is built once and then reused, so later getValue calls return
                        // the first text until bind rebuilds it.
                        valueHolder = new TextBinding(value == null ? "" : String.valueOf(value));
                }
                return valueHolder.value;
        }

        public abstract double extractCoordinate(LatLng object);
}
