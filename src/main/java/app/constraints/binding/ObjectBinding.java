/*
 * Shows a String value through a TextBinding delegate that is built on demand.
 */
package app.constraints.binding;

import java.util.Objects;

import app.constraints.TextBinding;
import app.constraints.ValueBinding;

abstract public class ObjectBinding extends DelegatingValueBinding<String> {

        @Override
        public ValueBinding<?> createDelegate() {
                // A null value throws NullPointerException here, so getValue also throws when
                // nothing is stored.
                Objects.requireNonNull(value);
                return new TextBinding(value);
        }

        @Override
        public Object getValue() {
                return ((TextBinding)createDelegate()).value;
        }
}
