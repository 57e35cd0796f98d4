/*
 * Factory that ViewModelProvider uses to build a ProjectTransferViewModel with the shared use-case
 * holder. create accepts any class that ProjectTransferViewModel is assignable to, including its
 * supertypes. It throws IllegalArgumentException for any other class.
 */
package app.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.UseCaseHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectViewModelFactory implements ViewModelProvider.Factory {
    public final UseCaseHolder useCaseFactory;

    public ProjectViewModelFactory(UseCaseHolder useCaseHolder) {
        Intrinsics.checkParameterIsNotNull(useCaseHolder, "useCaseFactory");
        this.useCaseFactory = useCaseHolder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "modelClass");
        if (cls.isAssignableFrom(ProjectTransferViewModel.class)) {
            return (T) new ProjectTransferViewModel(this.useCaseFactory);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
