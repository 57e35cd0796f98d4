/*
 * Builds the Dagger application component from five modules, all tied to the application context,
 * and sets up one shared ThumbnailCache when the process starts.
 */
package com.zenvezo.discovermobile

import android.content.Context
import app.di.providers.AppDataModule
import app.di.factory.ContextHolder
import app.mobile.core.di.ContextModule
import app.di.factory.AppComponent
import app.di.factory.ModuleStub
import app.di.factory.ServiceModule
import app.thumbnail.ThumbnailCache
import dagger.android.support.DaggerApplication

class DiscoverApplication : DaggerApplication() {

    override fun applicationInjector(): dagger.android.AndroidInjector<out DaggerApplication> {
        // Opens the package-named "_preferences" file in private mode; this single instance goes
        // to both ServiceModule and AppDataModule, so they share one store.
        val sharedPreferences = applicationContext.getSharedPreferences("${applicationContext.packageName}_preferences", Context.MODE_PRIVATE)

        return AppComponent
            .builder()
            .contextModule(ContextModule(applicationContext))
            .serviceModule(ServiceModule(applicationContext, sharedPreferences))
            .moduleStub(ModuleStub())
            .appDataModule(AppDataModule(applicationContext, sharedPreferences))
            .contextHolder(ContextHolder(applicationContext))
            .create(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The cache is created only when none exists yet, so any instance set earlier is kept.
        if (ThumbnailCache.instance == null) ThumbnailCache.instance = ThumbnailCache(applicationContext, null)
    }
}
