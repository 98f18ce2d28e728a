/*
 * create() resolves the requested class to its provider and calls it, so each view model's
 * constructor dependencies come from the Dagger graph.
 */
package com.ixroro.di.module

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.MapKey
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KClass

/**
 * Builds every screen's view model from the map that the screen modules bind into with
 * [ViewModelKey].
 */
class ViewModelFactory @Inject constructor(
    application: Application,
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @MapKey
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ViewModelKey(val key: KClass<out ViewModel>)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        /**
         * Lookup is by exact class: a view model with no binding of its own fails here, even when
         * a superclass is bound.
         */
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        /**
         * Each call runs the provider, so an unscoped binding yields a new view model every time.
         * The cast relies on every key matching the class its provider builds.
         */
        return creator.get() as T
    }
}
