/*
 * Fragment whose only job is to show the loading spinner layout; it keeps no state of its own.
 */
package app.layers.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenvezo.discovermobile.sylemex_ui.R;

public final class LoadingSpinnerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_loading_spinner, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
