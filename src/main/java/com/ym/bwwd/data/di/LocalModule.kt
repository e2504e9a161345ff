/*
 * Singleton-component module supplying one default-configured Gson; @Singleton makes the component
 * reuse the first instance.
 */
package com.ym.bwwd.data.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
