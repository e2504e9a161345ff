/*
 * Singleton-component module for networking: one OkHttpClient, one Retrofit built on it, and the
 * five API interfaces created from that Retrofit. Dagger orders the calls by their parameters, so
 * the client exists before Retrofit and Retrofit before any API.
 */
package com.ym.bwwd.data.di

import com.ym.bwwd.data.api.IdiomApi
import com.ym.bwwd.data.api.MoneyApi
import com.ym.bwwd.data.api.ShareApi
import com.ym.bwwd.data.api.SystemApi
import com.ym.bwwd.data.api.UserApi
import com.ym.bwwd.data.http.HttpConstant
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * Retrofit throws if the base URL path does not end in a slash; GsonConverterFactory.create()
     * makes its own Gson rather than using the one from LocalModule.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(HttpConstant.baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Provides
    @Singleton
    fun provideMoneyApi(retrofit: Retrofit): MoneyApi = retrofit.create(MoneyApi::class.java)

    @Provides
    @Singleton
    fun provideIdiomApi(retrofit: Retrofit): IdiomApi = retrofit.create(IdiomApi::class.java)

    @Provides
    @Singleton
    fun provideShareApi(retrofit: Retrofit): ShareApi = retrofit.create(ShareApi::class.java)

    @Provides
    @Singleton
    fun provideSystemApi(retrofit: Retrofit): SystemApi = retrofit.create(SystemApi::class.java)
}
