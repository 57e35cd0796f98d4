/*
 * ViewModelProvider.Factory that can build only LayerSettingsViewModel, passing its UseCaseHolder
 * into every instance.
 */
package app.layers.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.UseCaseHolder;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final UseCaseHolder useCaseFactory;

    public ViewModelFactory(UseCaseHolder useCaseHolder) {
        this.useCaseFactory = useCaseHolder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts supertypes: create(ViewModel.class) returns a
        // LayerSettingsViewModel, while any unrelated class reaches the exception.
        if (cls.isAssignableFrom(LayerSettingsViewModel.class)) {
            return (T) new LayerSettingsViewModel(this.useCaseFactory);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
