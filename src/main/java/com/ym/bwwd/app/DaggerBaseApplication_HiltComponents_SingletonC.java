/*
 * Wires the app's object graph by hand-built Java: one application-wide component creates Gson,
 * one OkHttpClient, one Retrofit, five API interfaces and five repositories lazily, and nested
 * child components hang below it for retained activity scope, activities, fragments, views,
 * services and ViewModels. Each child keeps references to its parents so lookups walk upward to
 * the singletons. A ViewModel request flows from an activity or fragment factory through a
 * ViewModel component builder into a string-keyed provider map, whose provider calls a constructor
 * with repositories. Shared singletons are memoized once per application component, while
 * ViewModel providers construct a fresh object on every get().
 */
package com.ym.bwwd.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.ym.bwwd.ad.AdViewModel;
import com.ym.bwwd.ad.AdViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.data.api.IdiomApi;
import com.ym.bwwd.data.api.MoneyApi;
import com.ym.bwwd.data.api.ShareApi;
import com.ym.bwwd.data.api.SystemApi;
import com.ym.bwwd.data.api.UserApi;
import com.ym.bwwd.data.di.LocalModule_ProvideGsonFactory;
import com.ym.bwwd.data.di.RepositoryModule_ProvideIdiomRepositoryFactory;
import com.ym.bwwd.data.di.RepositoryModule_ProvideMoneyRepositoryFactory;
import com.ym.bwwd.data.di.RepositoryModule_ProvideShareRepositoryFactory;
import com.ym.bwwd.data.di.RepositoryModule_ProvideSystemRepositoryFactory;
import com.ym.bwwd.data.di.RepositoryModule_ProvideUserRepositoryFactory;
import com.ym.bwwd.data.di.RetrofitModule_ProvideIdiomApiFactory;
import com.ym.bwwd.data.di.RetrofitModule_ProvideMoneyApiFactory;
import com.ym.bwwd.data.di.RetrofitModule_ProvideOkHttpClientFactory;
import com.ym.bwwd.data.di.RetrofitModule_ProvideRetrofitFactory;
import com.ym.bwwd.data.di.RetrofitModule_ProvideShareApiFactory;
import com.ym.bwwd.data.di.RetrofitModule_ProvideSystemApiFactory;
import com.ym.bwwd.data.di.RetrofitModule_ProvideUserApiFactory;
import com.ym.bwwd.data.repository.IdiomRepository;
import com.ym.bwwd.data.repository.MoneyRepository;
import com.ym.bwwd.data.repository.ShareRepository;
import com.ym.bwwd.data.repository.SystemRepository;
import com.ym.bwwd.data.repository.UserRepository;
import com.ym.bwwd.ui.common.UploadViewModel;
import com.ym.bwwd.ui.common.UploadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.idiom.AnswerErrorDialogFragment;
import com.ym.bwwd.ui.idiom.AnswerSuccessDialogFragment;
import com.ym.bwwd.ui.idiom.IdiomViewModel;
import com.ym.bwwd.ui.idiom.IdiomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.idiom.ReceiveVoucherSuccessDialogFragment;
import com.ym.bwwd.ui.main.MainActivity;
import com.ym.bwwd.ui.main.MainViewModel;
import com.ym.bwwd.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.share.SharePosterDialogFragment;
import com.ym.bwwd.ui.share.ShareViewModel;
import com.ym.bwwd.ui.share.ShareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.splash.SplashActivity;
import com.ym.bwwd.ui.splash.SplashActivity_MembersInjector;
import com.ym.bwwd.ui.splash.SplashViewModel;
import com.ym.bwwd.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.upgrade.UpgradeViewModel;
import com.ym.bwwd.ui.upgrade.UpgradeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.friend.InviteFriendDialogFragment;
import com.ym.bwwd.ui.user.friend.InviteFriendViewModel;
import com.ym.bwwd.ui.user.friend.InviteFriendViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.friend.MyFriendActivity;
import com.ym.bwwd.ui.user.friend.MyFriendViewModel;
import com.ym.bwwd.ui.user.friend.MyFriendViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.info.JoinOfficialQQGroupDialogFragment;
import com.ym.bwwd.ui.user.info.UserInfoViewModel;
import com.ym.bwwd.ui.user.info.UserInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.login.LoginErrorDialogFragment;
import com.ym.bwwd.ui.user.login.LoginViewModel;
import com.ym.bwwd.ui.user.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.money.bill.BillViewModel;
import com.ym.bwwd.ui.user.money.bill.BillViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.money.bill.VoucherRecordActivity;
import com.ym.bwwd.ui.user.money.bill.WithdrawRecordActivity;
import com.ym.bwwd.ui.user.money.download.DownloadTaskDialogFragment;
import com.ym.bwwd.ui.user.money.download.DownloadTaskProgressDialogFragment;
import com.ym.bwwd.ui.user.money.download.DownloadTaskRecordActivity;
import com.ym.bwwd.ui.user.money.download.DownloadTaskViewModel;
import com.ym.bwwd.ui.user.money.download.DownloadTaskViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.money.draw.LuckDrawDialogFragment;
import com.ym.bwwd.ui.user.money.draw.LuckDrawViewModel;
import com.ym.bwwd.ui.user.money.draw.LuckDrawViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.money.sign.SignDialogFragment;
import com.ym.bwwd.ui.user.money.sign.SignViewModel;
import com.ym.bwwd.ui.user.money.sign.SignViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.money.voucher.VoucherBankDialogFragment;
import com.ym.bwwd.ui.user.money.voucher.VoucherBankViewModel;
import com.ym.bwwd.ui.user.money.voucher.VoucherBankViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseDialogFragment;
import com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseViewModel;
import com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.money.wallet.AutoWithdrawDialogFragment;
import com.ym.bwwd.ui.user.money.wallet.AutoWithdrawViewModel;
import com.ym.bwwd.ui.user.money.wallet.AutoWithdrawViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.money.wallet.MyWalletActivity;
import com.ym.bwwd.ui.user.money.wallet.MyWalletViewModel;
import com.ym.bwwd.ui.user.money.wallet.MyWalletViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ym.bwwd.ui.user.setting.ContactUsActivity;
import com.ym.bwwd.ui.user.setting.SettingActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own; it is only a namespace for the builder and the component and builder
 * implementations nested inside it.
 */
@SuppressWarnings("deprecation")
@DaggerGenerated
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  /**
   * Private so no instance can be made; the graph is entered through builder().
   */
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder; nothing is cached, so two calls followed by build() yield two
   * unrelated application components with separate singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needs no inputs: build() can be called right away because every singleton here is created from
   * module factories that take no outside state.
   */
  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Although the module instance is discarded, a null argument still fails here with a
      // NullPointerException before the builder is returned.
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BaseApplication_HiltComponents.SingletonC build() {
      // Each call allocates a new AppSingletonComponent, whose constructor sets up all singleton
      // providers before it is returned.
      return new AppSingletonComponent();
    }
  }

  /**
   * Collects the Service before building a ServiceCImpl; build() must follow a service(...) call
   * or it fails.
   */
  public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final AppSingletonComponent appSingletonComponent;

    public Service service;

    public ServiceComponentBuilderImpl(AppSingletonComponent appSingletonComponent) {
      this.appSingletonComponent = appSingletonComponent;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // Rejects null immediately, so a missing service surfaces at the setter rather than later in
      // build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      // Throws an IllegalStateException when service(...) was never called, because the field is
      // still null.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appSingletonComponent, service);
    }
  }

  /**
   * Takes no bound instance, so build() can be called directly; each build() gives a new retained
   * component with its own lifecycle provider.
   */
  public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final AppSingletonComponent appSingletonComponent;

    public ActivityRetainedComponentBuilderImpl(AppSingletonComponent appSingletonComponent) {
      this.appSingletonComponent = appSingletonComponent;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // A new retained component per call; activities that should share ViewModel state must reuse
      // the same ActivityRetainedCImpl rather than call this again.
      return new ActivityRetainedCImpl(appSingletonComponent);
    }
  }

  /**
   * Carries both parent components so the ActivityCImpl it builds can reach singletons and the
   * retained scope; activity(...) must be called before build().
   */
  public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityComponentBuilderImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when no activity was supplied, since the field starts as
      // null.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appSingletonComponent, activityRetainedCImpl, activity);
    }
  }

  /**
   * Chains the three parent components into the fragment component; fragment(...) is required
   * before build().
   */
  public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentComponentBuilderImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      // Guards against calling build() without fragment(...); the fragment is then handed to
      // FragmentCImpl, which keeps only the parents.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appSingletonComponent, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component nested under a fragment, passing down all four ancestors; view(...) is
   * required first.
   */
  public static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentComponentBuilderImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view itself is passed to the constructor but the resulting component stores only the
      // parent references.
      return new ViewWithFragmentCImpl(appSingletonComponent, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component nested directly under an activity, with no fragment in its ancestry;
   * view(...) is required first.
   */
  public static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewComponentBuilderImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Same requirement check as the other builders: a missing view raises IllegalStateException
      // here.
      return new ViewCImpl(appSingletonComponent, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both savedStateHandle(...) and viewModelLifecycle(...) must be called before build(); order
   * between the two does not matter, only that neither is left null.
   */
  public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // Each required value is checked separately, so the first missing one, the handle, is
      // reported before the lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appSingletonComponent, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * One instance per ViewModel creation request; it owns the string-keyed provider map that maps a
   * ViewModel class name to a constructor call.
   */
  public static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Assigned before the constructor body runs, so initialize() below already sees a non-null
     * self reference to pass into each provider.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Nineteen provider fields follow, one per ViewModel type, each filled by initialize() with
     * the matching switch id.
     */
    public Provider<AdViewModel> adViewModelProvider;

    public Provider<AutoWithdrawViewModel> autoWithdrawViewModelProvider;

    public Provider<BillViewModel> billViewModelProvider;

    public Provider<DownloadTaskViewModel> downloadTaskViewModelProvider;

    public Provider<IdiomViewModel> idiomViewModelProvider;

    public Provider<InviteFriendViewModel> inviteFriendViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<LuckDrawViewModel> luckDrawViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<MyFriendViewModel> myFriendViewModelProvider;

    public Provider<MyWalletViewModel> myWalletViewModelProvider;

    public Provider<ShareViewModel> shareViewModelProvider;

    public Provider<SignViewModel> signViewModelProvider;

    public Provider<SplashViewModel> splashViewModelProvider;

    public Provider<UpgradeViewModel> upgradeViewModelProvider;

    public Provider<UploadViewModel> uploadViewModelProvider;

    public Provider<UserInfoViewModel> userInfoViewModelProvider;

    public Provider<VoucherBankViewModel> voucherBankViewModelProvider;

    public Provider<VoucherSurpriseViewModel> voucherSurpriseViewModelProvider;

    public ViewModelCImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Both parameters reach initialize() but none of the nineteen ViewModel constructors below
      // takes them, so they are not stored.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The integer is the switch key read by ViewModelProviderImpl.get(); for example id 4 makes
      // get() build an IdiomViewModel. Ids must stay in step with the cases there.
      this.adViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 0);
      this.autoWithdrawViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 1);
      this.billViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 2);
      this.downloadTaskViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 3);
      this.idiomViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 4);
      this.inviteFriendViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 6);
      this.luckDrawViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 7);
      this.mainViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 8);
      this.myFriendViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 9);
      this.myWalletViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 10);
      this.shareViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 11);
      this.signViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 12);
      this.splashViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 13);
      this.upgradeViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 14);
      this.uploadViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 15);
      this.userInfoViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 16);
      this.voucherBankViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 17);
      this.voucherSurpriseViewModelProvider = new ViewModelProviderImpl(appSingletonComponent, activityRetainedCImpl, viewModelCImpl, 18);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; a lookup of "com.ym.bwwd.ui.idiom.IdiomViewModel"
      // returns idiomViewModelProvider. The raw Provider casts let typed providers fit the
      // Provider<ViewModel> value type, and 19 matches the number of puts.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(19).put("com.ym.bwwd.ad.AdViewModel", (Provider) adViewModelProvider).put("com.ym.bwwd.ui.user.money.wallet.AutoWithdrawViewModel", (Provider) autoWithdrawViewModelProvider).put("com.ym.bwwd.ui.user.money.bill.BillViewModel", (Provider) billViewModelProvider).put("com.ym.bwwd.ui.user.money.download.DownloadTaskViewModel", (Provider) downloadTaskViewModelProvider).put("com.ym.bwwd.ui.idiom.IdiomViewModel", (Provider) idiomViewModelProvider).put("com.ym.bwwd.ui.user.friend.InviteFriendViewModel", (Provider) inviteFriendViewModelProvider).put("com.ym.bwwd.ui.user.login.LoginViewModel", (Provider) loginViewModelProvider).put("com.ym.bwwd.ui.user.money.draw.LuckDrawViewModel", (Provider) luckDrawViewModelProvider).put("com.ym.bwwd.ui.main.MainViewModel", (Provider) mainViewModelProvider).put("com.ym.bwwd.ui.user.friend.MyFriendViewModel", (Provider) myFriendViewModelProvider).put("com.ym.bwwd.ui.user.money.wallet.MyWalletViewModel", (Provider) myWalletViewModelProvider).put("com.ym.bwwd.ui.share.ShareViewModel", (Provider) shareViewModelProvider).put("com.ym.bwwd.ui.user.money.sign.SignViewModel", (Provider) signViewModelProvider).put("com.ym.bwwd.ui.splash.SplashViewModel", (Provider) splashViewModelProvider).put("com.ym.bwwd.ui.upgrade.UpgradeViewModel", (Provider) upgradeViewModelProvider).put("com.ym.bwwd.ui.common.UploadViewModel", (Provider) uploadViewModelProvider).put("com.ym.bwwd.ui.user.info.UserInfoViewModel", (Provider) userInfoViewModelProvider).put("com.ym.bwwd.ui.user.money.voucher.VoucherBankViewModel", (Provider) voucherBankViewModelProvider).put("com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseViewModel", (Provider) voucherSurpriseViewModelProvider).build();
    }

    /**
     * A single class serves all nineteen ViewModel types by switching on id, instead of one
     * provider class per type.
     */
    public static final class ViewModelProviderImpl<T> implements Provider<T> {
      public final AppSingletonComponent appSingletonComponent;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Selects which constructor get() runs; values 0 through 18 are handled, anything else ends
       * in the default branch.
       */
      public final int id;

      public ViewModelProviderImpl(AppSingletonComponent appSingletonComponent,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.appSingletonComponent = appSingletonComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // No memoization wraps these providers, so every get() constructs a new ViewModel; keeping
        // one instance across configuration changes is up to whoever stores the result.
        switch (id) {
          case 0: // com.ym.bwwd.ad.AdViewModel
          // Dependencies come from the application component, so every ViewModel receives the same
          // singleton repository instances rather than copies.
          return (T) new AdViewModel(appSingletonComponent.userRepositoryProvider.get());

          case 1: // com.ym.bwwd.ui.user.money.wallet.AutoWithdrawViewModel
          return (T) new AutoWithdrawViewModel(appSingletonComponent.moneyRepositoryProvider.get());

          case 2: // com.ym.bwwd.ui.user.money.bill.BillViewModel
          return (T) new BillViewModel(appSingletonComponent.moneyRepositoryProvider.get());

          case 3: // com.ym.bwwd.ui.user.money.download.DownloadTaskViewModel
          return (T) new DownloadTaskViewModel(appSingletonComponent.moneyRepositoryProvider.get());

          case 4: // com.ym.bwwd.ui.idiom.IdiomViewModel
          return (T) new IdiomViewModel(appSingletonComponent.idiomRepositoryProvider.get());

          case 5: // com.ym.bwwd.ui.user.friend.InviteFriendViewModel
          return (T) new InviteFriendViewModel(appSingletonComponent.shareRepositoryProvider.get());

          case 6: // com.ym.bwwd.ui.user.login.LoginViewModel
          return (T) new LoginViewModel(appSingletonComponent.userRepositoryProvider.get());

          case 7: // com.ym.bwwd.ui.user.money.draw.LuckDrawViewModel
          return (T) new LuckDrawViewModel(appSingletonComponent.moneyRepositoryProvider.get());

          case 8: // com.ym.bwwd.ui.main.MainViewModel
          return (T) new MainViewModel(appSingletonComponent.userRepositoryProvider.get());

          case 9: // com.ym.bwwd.ui.user.friend.MyFriendViewModel
          return (T) new MyFriendViewModel(appSingletonComponent.shareRepositoryProvider.get());

          case 10: // com.ym.bwwd.ui.user.money.wallet.MyWalletViewModel
          return (T) new MyWalletViewModel(appSingletonComponent.moneyRepositoryProvider.get());

          case 11: // com.ym.bwwd.ui.share.ShareViewModel
          return (T) new ShareViewModel(appSingletonComponent.shareRepositoryProvider.get());

          case 12: // com.ym.bwwd.ui.user.money.sign.SignViewModel
          return (T) new SignViewModel(appSingletonComponent.moneyRepositoryProvider.get());

          case 13: // com.ym.bwwd.ui.splash.SplashViewModel
          // Takes two repositories; resolving it first builds SystemRepository and then
          // UserRepository if neither exists yet, each pulling its API and the shared Retrofit.
          return (T) new SplashViewModel(appSingletonComponent.systemRepositoryProvider.get(), appSingletonComponent.userRepositoryProvider.get());

          case 14: // com.ym.bwwd.ui.upgrade.UpgradeViewModel
          return (T) new UpgradeViewModel(appSingletonComponent.systemRepositoryProvider.get());

          case 15: // com.ym.bwwd.ui.common.UploadViewModel
          return (T) new UploadViewModel(appSingletonComponent.systemRepositoryProvider.get());

          case 16: // com.ym.bwwd.ui.user.info.UserInfoViewModel
          // Constructor order here is user repository first, then system repository, the reverse
          // of the SplashViewModel case, so argument order must match each constructor.
          return (T) new UserInfoViewModel(appSingletonComponent.userRepositoryProvider.get(), appSingletonComponent.systemRepositoryProvider.get());

          case 17: // com.ym.bwwd.ui.user.money.voucher.VoucherBankViewModel
          return (T) new VoucherBankViewModel(appSingletonComponent.moneyRepositoryProvider.get());

          case 18: // com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseViewModel
          return (T) new VoucherSurpriseViewModel(appSingletonComponent.moneyRepositoryProvider.get());

          // Reached only when an id outside 0 to 18 was passed to the constructor; the bad id is
          // carried in the AssertionError message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Built once per activity through ActivityComponentBuilderImpl; it performs member injection for
   * the listed activities and supplies the ViewModel factory plumbing for them and their
   * fragments.
   */
  public static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    /**
     * The activity parameter is accepted but not kept; nothing in this component reads it after
     * construction.
     */
    public ActivityCImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Body is empty: ContactUsActivity receives no injected fields from this graph. The other
     * empty inject methods below behave the same way.
     */
    @Override
    public void injectContactUsActivity(ContactUsActivity contactUsActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectMyFriendActivity(MyFriendActivity myFriendActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      // SplashActivity is the one activity here that gets fields injected, delegating to the
      // helper at the end of this class.
      injectSplashActivityMembers(splashActivity);
    }

    @Override
    public void injectVoucherRecordActivity(VoucherRecordActivity voucherRecordActivity) {
    }

    @Override
    public void injectMyWalletActivity(MyWalletActivity myWalletActivity) {
    }

    @Override
    public void injectDownloadTaskRecordActivity(DownloadTaskRecordActivity downloadTaskRecordActivity) {
    }

    @Override
    public void injectWithdrawRecordActivity(WithdrawRecordActivity withdrawRecordActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call creates a new ViewModelComponentBuilderImpl tied to this activity's retained
      // component, so ViewModels built through it see the retained scope of this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appSingletonComponent, activityRetainedCImpl));
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Hands the new view builder this activity plus its ancestors, making view components
      // children of this activity.
      return new ViewComponentBuilderImpl(appSingletonComponent, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built from here share this ActivityCImpl, which is how FragmentCImpl later
      // reuses the activity's ViewModel factory.
      return new FragmentComponentBuilderImpl(appSingletonComponent, activityRetainedCImpl, activityCImpl);
    }

    public final SplashActivity injectSplashActivityMembers(SplashActivity instance) {
      // Pulls the singleton Gson, so the first SplashActivity injection creates it and later ones
      // reuse it; within this component nothing else reads gsonProvider.
      SplashActivity_MembersInjector.injectGson(instance, appSingletonComponent.gsonProvider.get());
      return instance;
    }

    public Set<String> getViewModelKeys() {
      // Collects one key from each of the 19 key factories into a set presized to 19, the same
      // count as entries in getHiltViewModelMap().
      return SetBuilder.<String>newSetBuilder(19).add(AdViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AutoWithdrawViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BillViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DownloadTaskViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IdiomViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InviteFriendViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LuckDrawViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyFriendViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyWalletViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShareViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UpgradeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UploadViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoucherBankViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoucherSurpriseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }
  }

  /**
   * Keeps its activity, retained and application ancestors so fragment-level requests can be
   * answered by them.
   */
  public static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty body: none of the dialog fragments listed in this class receives injected fields from
     * this graph.
     */
    @Override
    public void injectSignDialogFragment(SignDialogFragment signDialogFragment) {
    }

    @Override
    public void injectLuckDrawDialogFragment(LuckDrawDialogFragment luckDrawDialogFragment) {
    }

    @Override
    public void injectDownloadTaskDialogFragment(DownloadTaskDialogFragment downloadTaskDialogFragment) {
    }

    @Override
    public void injectAutoWithdrawDialogFragment(AutoWithdrawDialogFragment autoWithdrawDialogFragment) {
    }

    @Override
    public void injectVoucherBankDialogFragment(VoucherBankDialogFragment voucherBankDialogFragment) {
    }

    @Override
    public void injectAnswerSuccessDialogFragment(AnswerSuccessDialogFragment answerSuccessDialogFragment) {
    }

    @Override
    public void injectLoginErrorDialogFragment(LoginErrorDialogFragment loginErrorDialogFragment) {
    }

    @Override
    public void injectAnswerErrorDialogFragment(AnswerErrorDialogFragment answerErrorDialogFragment) {
    }

    @Override
    public void injectSharePosterDialogFragment(SharePosterDialogFragment sharePosterDialogFragment) {
    }

    @Override
    public void injectJoinOfficialQQGroupDialogFragment(JoinOfficialQQGroupDialogFragment joinOfficialQQGroupDialogFragment) {
    }

    @Override
    public void injectInviteFriendDialogFragment(InviteFriendDialogFragment inviteFriendDialogFragment) {
    }

    @Override
    public void injectDownloadTaskProgressDialogFragment(DownloadTaskProgressDialogFragment downloadTaskProgressDialogFragment) {
    }

    @Override
    public void injectVoucherSurpriseDialogFragment(VoucherSurpriseDialogFragment voucherSurpriseDialogFragment) {
    }

    @Override
    public void injectReceiveVoucherSuccessDialogFragment(ReceiveVoucherSuccessDialogFragment receiveVoucherSuccessDialogFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates upward, so a fragment uses the same key set and retained scope as its host
      // activity rather than its own.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment ancestor, nesting the view component under both this
      // fragment and its activity.
      return new ViewWithFragmentComponentBuilderImpl(appSingletonComponent, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Stores only its four ancestors; the view passed in is not retained and no members are provided
   * here.
   */
  public static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Like the fragment-bound view component but rooted at an activity; it keeps three ancestors and
   * ignores the view argument after construction.
   */
  public static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(AppSingletonComponent appSingletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.appSingletonComponent = appSingletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Spans one retained activity scope; it creates activity components and owns the lifecycle
   * object that lives with that scope.
   */
  public static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    public final AppSingletonComponent appSingletonComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedCImpl(AppSingletonComponent appSingletonComponent) {
      this.appSingletonComponent = appSingletonComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // Wrapped in DoubleCheck so the first get() creates the lifecycle and later calls return
      // that same object, giving one lifecycle per retained component.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appSingletonComponent, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(appSingletonComponent, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Repeated calls on the same component return the identical lifecycle because of the
      // memoizing wrapper above.
      return lifecycleProvider.get();
    }

    /**
     * Switches on id to create retained-scope objects; only id 0 exists, anything else throws.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppSingletonComponent appSingletonComponent;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(AppSingletonComponent appSingletonComponent,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appSingletonComponent = appSingletonComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Obtained from a static factory with no arguments; the surrounding DoubleCheck is what
          // limits it to one instance per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root for service-level lookups; it keeps only the application component and does not retain
   * the service passed in.
   */
  public static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    public final AppSingletonComponent appSingletonComponent;

    public final ServiceCImpl serviceCImpl = this;

    /**
     * The service argument is received for the builder contract but no field holds it.
     */
    public ServiceCImpl(AppSingletonComponent appSingletonComponent, Service serviceParam) {
      this.appSingletonComponent = appSingletonComponent;


    }
  }

  /**
   * Root of the graph; it owns every singleton provider and is the parent of the retained and
   * service components.
   */
  public static final class AppSingletonComponent extends BaseApplication_HiltComponents.SingletonC {
    /**
     * Set before the constructor body, so initialize() can hand a non-null reference to each
     * SwitchingProvider.
     */
    public final AppSingletonComponent appSingletonComponent = this;

    /**
     * The singleton providers below are all memoized, so each object is created at most once for
     * this component, on first get().
     */
    public Provider<Gson> gsonProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<UserApi> userApiProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<MoneyApi> moneyApiProvider;

    public Provider<MoneyRepository> moneyRepositoryProvider;

    public Provider<IdiomApi> idiomApiProvider;

    public Provider<IdiomRepository> idiomRepositoryProvider;

    public Provider<ShareApi> shareApiProvider;

    public Provider<ShareRepository> shareRepositoryProvider;

    public Provider<SystemApi> systemApiProvider;

    public Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Only sets up providers; no Gson, HTTP client or repository is created until something calls
     * get().
     */
    public AppSingletonComponent() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // The number is the SwitchingProvider case to run; ids are switch keys and need not follow
      // field order, e.g. OkHttpClient is 4 while Retrofit is 3.
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appSingletonComponent, 0));
      // Assigned before the API and repository providers that depend on it; since lookups happen
      // lazily through the fields, all fields must be set before the first get(), which
      // initialize() guarantees by running in the constructor.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appSingletonComponent, 4));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(appSingletonComponent, 3));
      this.userApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(appSingletonComponent, 2));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(appSingletonComponent, 1));
      this.moneyApiProvider = DoubleCheck.provider(new SwitchingProvider<MoneyApi>(appSingletonComponent, 6));
      this.moneyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MoneyRepository>(appSingletonComponent, 5));
      this.idiomApiProvider = DoubleCheck.provider(new SwitchingProvider<IdiomApi>(appSingletonComponent, 8));
      this.idiomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IdiomRepository>(appSingletonComponent, 7));
      this.shareApiProvider = DoubleCheck.provider(new SwitchingProvider<ShareApi>(appSingletonComponent, 10));
      this.shareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShareRepository>(appSingletonComponent, 9));
      this.systemApiProvider = DoubleCheck.provider(new SwitchingProvider<SystemApi>(appSingletonComponent, 12));
      this.systemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SystemRepository>(appSingletonComponent, 11));
    }

    /**
     * Empty body: the application object receives no injected fields from this graph.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service builder per call, always parented to this single application component.
      return new ServiceComponentBuilderImpl(appSingletonComponent);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call yields a builder for an independent retained component with its own lifecycle.
      return new ActivityRetainedComponentBuilderImpl(appSingletonComponent);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no value is contributed for this option and the consumer falls
      // back to its own default.
      return Collections.<Boolean>emptySet();
    }

    /**
     * Central factory for singletons: get() runs the case for its id, and dependencies are fetched
     * through the memoized provider fields so shared objects are reused.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppSingletonComponent appSingletonComponent;

      public final int id;

      public SwitchingProvider(AppSingletonComponent appSingletonComponent, int id) {
        this.appSingletonComponent = appSingletonComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example for id 1: UserRepository asks userApiProvider, which asks retrofitProvider,
        // which asks okHttpClientProvider; each is created once, then cached, so a later MoneyApi
        // request reuses that Retrofit and client.
        switch (id) {
          case 0: // com.google.gson.Gson
          // Needs no other objects, so it can be built at any time without triggering other
          // providers.
          return (T) LocalModule_ProvideGsonFactory.provideGson();

          case 1: // com.ym.bwwd.data.repository.UserRepository
          // The repository is built from the API interface, not from Retrofit directly; the other
          // repository cases follow the same pattern with their own APIs.
          return (T) RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(appSingletonComponent.userApiProvider.get());

          case 2: // com.ym.bwwd.data.api.UserApi
          return (T) RetrofitModule_ProvideUserApiFactory.provideUserApi(appSingletonComponent.retrofitProvider.get());

          case 3: // retrofit2.Retrofit
          // The one Retrofit instance is shared by all five API cases below, and it wraps the
          // single OkHttpClient.
          return (T) RetrofitModule_ProvideRetrofitFactory.provideRetrofit(appSingletonComponent.okHttpClientProvider.get());

          case 4: // okhttp3.OkHttpClient
          // Created with no dependencies; because its provider is memoized, every Retrofit build
          // in this component receives this same client.
          return (T) RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 5: // com.ym.bwwd.data.repository.MoneyRepository
          return (T) RepositoryModule_ProvideMoneyRepositoryFactory.provideMoneyRepository(appSingletonComponent.moneyApiProvider.get());

          case 6: // com.ym.bwwd.data.api.MoneyApi
          return (T) RetrofitModule_ProvideMoneyApiFactory.provideMoneyApi(appSingletonComponent.retrofitProvider.get());

          case 7: // com.ym.bwwd.data.repository.IdiomRepository
          return (T) RepositoryModule_ProvideIdiomRepositoryFactory.provideIdiomRepository(appSingletonComponent.idiomApiProvider.get());

          case 8: // com.ym.bwwd.data.api.IdiomApi
          return (T) RetrofitModule_ProvideIdiomApiFactory.provideIdiomApi(appSingletonComponent.retrofitProvider.get());

          case 9: // com.ym.bwwd.data.repository.ShareRepository
          return (T) RepositoryModule_ProvideShareRepositoryFactory.provideShareRepository(appSingletonComponent.shareApiProvider.get());

          case 10: // com.ym.bwwd.data.api.ShareApi
          return (T) RetrofitModule_ProvideShareApiFactory.provideShareApi(appSingletonComponent.retrofitProvider.get());

          case 11: // com.ym.bwwd.data.repository.SystemRepository
          return (T) RepositoryModule_ProvideSystemRepositoryFactory.provideSystemRepository(appSingletonComponent.systemApiProvider.get());

          case 12: // com.ym.bwwd.data.api.SystemApi
          return (T) RetrofitModule_ProvideSystemApiFactory.provideSystemApi(appSingletonComponent.retrofitProvider.get());

          // Raised when an id outside 0 to 12 reaches this switch; the message carries the
          // offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
