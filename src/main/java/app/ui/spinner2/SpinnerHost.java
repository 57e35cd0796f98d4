/*
 * The host type of the loading spinner; LoadingSpinnerHandler casts it to MainActivity.
 */
package app.ui.spinner2;

public interface SpinnerHost {}
