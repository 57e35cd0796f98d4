/*
 * A fragment whose view is the spinner layout, inflated without attaching to the container;
 * LoadingSpinnerHandler adds and removes it.
 */
package app.ui.spinner2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.R;

public class SpinnerFragment extends dagger.android.support.DaggerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_spinner, container, false);
    }
}
