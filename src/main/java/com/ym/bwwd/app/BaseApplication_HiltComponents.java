/*
 * Declares the Hilt component levels of this app as abstract classes, each tagged with its scope
 * annotation and implementing the matching Hilt component interface plus GeneratedComponent.
 * SingletonC leads to ActivityRetainedC, then ActivityC, FragmentC and the view components, while
 * ViewModelC and ServiceC form further branches; parents expose builder entry points for the
 * activity, fragment, view and service levels. Injector interfaces of activities and fragments are
 * listed on their level, so an Android class can be injected only if its injector appears here.
 */
package com.ym.bwwd.app;

import com.ym.bwwd.ui.idiom.AnswerErrorDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.idiom.AnswerSuccessDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.idiom.ReceiveVoucherSuccessDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.main.MainActivity_GeneratedInjector;
import com.ym.bwwd.ui.share.SharePosterDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.splash.SplashActivity_GeneratedInjector;
import com.ym.bwwd.ui.user.friend.InviteFriendDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.friend.MyFriendActivity_GeneratedInjector;
import com.ym.bwwd.ui.user.info.JoinOfficialQQGroupDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.login.LoginErrorDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.money.bill.VoucherRecordActivity_GeneratedInjector;
import com.ym.bwwd.ui.user.money.bill.WithdrawRecordActivity_GeneratedInjector;
import com.ym.bwwd.ui.user.money.download.DownloadTaskDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.money.download.DownloadTaskProgressDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.money.download.DownloadTaskRecordActivity_GeneratedInjector;
import com.ym.bwwd.ui.user.money.draw.LuckDrawDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.money.sign.SignDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.money.voucher.VoucherBankDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.money.wallet.AutoWithdrawDialogFragment_GeneratedInjector;
import com.ym.bwwd.ui.user.money.wallet.MyWalletActivity_GeneratedInjector;
import com.ym.bwwd.ui.user.setting.ContactUsActivity_GeneratedInjector;
import com.ym.bwwd.ui.user.setting.SettingActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The component tree of BaseApplication. Each nested class gathers the entry points that the
 * Hilt runtime and the generated Hilt_ bases look up on its level; DaggerBaseApplication_HiltComponents_SingletonC
 * implements them.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private constructor: the outer class only groups the nested component declarations.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * Root level, one per application: it injects BaseApplication and supplies the builders for the
   * activity-retained and service components plus the FragmentGetContextFix entry point.
   */
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lives across configuration changes of one activity; supplies the builder for ActivityC and the
   * retained lifecycle entry point, and holds the view model key set contributed by modules such
   * as AdViewModel_HiltModules.KeyModule.
   */
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * One per activity instance; lists the injectors of the nine injected activities, the default
   * ViewModel factory entry point used when those activities create view models, and builders for
   * fragment and view components. An activity whose injector is absent here cannot be injected.
   */
  @ActivityScoped
  public abstract static class ActivityC implements ContactUsActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MyFriendActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      VoucherRecordActivity_GeneratedInjector,
      MyWalletActivity_GeneratedInjector,
      DownloadTaskRecordActivity_GeneratedInjector,
      WithdrawRecordActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * One per fragment; lists the injectors of the fourteen injected dialog fragments, the
   * fragment-side default ViewModel factory entry point, and the builder for views created inside
   * a fragment.
   */
  @FragmentScoped
  public abstract static class FragmentC implements SignDialogFragment_GeneratedInjector,
      LuckDrawDialogFragment_GeneratedInjector,
      DownloadTaskDialogFragment_GeneratedInjector,
      AutoWithdrawDialogFragment_GeneratedInjector,
      VoucherBankDialogFragment_GeneratedInjector,
      AnswerSuccessDialogFragment_GeneratedInjector,
      LoginErrorDialogFragment_GeneratedInjector,
      AnswerErrorDialogFragment_GeneratedInjector,
      SharePosterDialogFragment_GeneratedInjector,
      JoinOfficialQQGroupDialogFragment_GeneratedInjector,
      InviteFriendDialogFragment_GeneratedInjector,
      DownloadTaskProgressDialogFragment_GeneratedInjector,
      VoucherSurpriseDialogFragment_GeneratedInjector,
      ReceiveVoucherSuccessDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Views attached directly to an activity; no injector interfaces are listed, so no custom view
   * is injected at this level.
   */
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  /**
   * Views created inside a fragment, built through FragmentC's entry point; no injectors are
   * listed.
   */
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  /**
   * One per Hilt view model; its entry point gives HiltViewModelFactory the view model providers,
   * which it uses only for classes present in the activity-retained key set.
   */
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  /**
   * One per service; no service injectors are listed.
   */
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
  }
}
