/*
 * Singleton-component module that builds each repository from its own API interface, which
 * RetrofitModule provides. Each provider is @Singleton, so the component creates one instance of
 * every repository and hands that same instance to all injection sites.
 */
package com.ym.bwwd.data.di

import com.ym.bwwd.data.api.IdiomApi
import com.ym.bwwd.data.api.MoneyApi
import com.ym.bwwd.data.api.ShareApi
import com.ym.bwwd.data.api.SystemApi
import com.ym.bwwd.data.api.UserApi
import com.ym.bwwd.data.repository.IdiomRepository
import com.ym.bwwd.data.repository.MoneyRepository
import com.ym.bwwd.data.repository.ShareRepository
import com.ym.bwwd.data.repository.SystemRepository
import com.ym.bwwd.data.repository.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideUserRepository(userApi: UserApi) = UserRepository(userApi)

    @Provides
    @Singleton
    fun provideMoneyRepository(moneyApi: MoneyApi) = MoneyRepository(moneyApi)

    @Provides
    @Singleton
    fun provideIdiomRepository(idiomApi: IdiomApi) = IdiomRepository(idiomApi)

    @Provides
    @Singleton
    fun provideShareRepository(shareApi: ShareApi) = ShareRepository(shareApi)

    @Provides
    @Singleton
    fun provideSystemRepository(systemApi: SystemApi) = SystemRepository(systemApi)
}
