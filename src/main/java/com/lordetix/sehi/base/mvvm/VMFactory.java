/*
 * Creates view models through one lazily built, process-wide factory that hands each the
 * application and a repository. createVM builds a ViewModelProvider over the owner's store, so
 * repeated calls for the same owner and class return the stored instance. Only a miss reaches
 * create, which reflectively calls a public (Application, ModelRepository) constructor.
 */
package com.lordetix.sehi.base.mvvm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import repository.ModelRepository;
import repository.RepositoryProvider;

import com.lordetix.sehi.base.App;

public class VMFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built factory.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile VMFactory instance;

    public final Application application;

    public final ModelRepository repository;

    private VMFactory(Application application, ModelRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static <T extends BaseViewModel> T createVM(ViewModelStoreOwner owner, Class<T> tClass) {
        VMFactory factory = VMFactory.getInstance(App.getApp());
        return new ViewModelProvider(owner, factory).get(tClass);
    }

    private static VMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (VMFactory.class) {
                if (instance == null) {
                    // The application and repository captured here by the first caller stay for
                    // the life of the process; later calls ignore their argument.
                    instance = new VMFactory(application, RepositoryProvider.provideDemoRepository());
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // View models are expected to declare a (Application, ModelRepository) constructor
        try {
            return modelClass.getConstructor(Application.class, ModelRepository.class).newInstance(this.application, repository);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the constructor is missing, not public or throws; the cause is only
        // printed, not chained.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

    @VisibleForTesting
    public static void destroyInstance() {
        // The next createVM then builds a new factory and asks RepositoryProvider for a repository
        // again.
        instance = null;
    }

}
