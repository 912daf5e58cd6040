/*
 * Supplies ActivityViewModel objects to Dagger: each get call pulls an ActivityDataManager and an
 * EncodingManager from their providers and passes them to newInstance, which calls the view model
 * constructor.
 */
package com.nornefen.isec.ui;

import com.nornefen.isec.managers.EncodingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  /**
   * Typed by the ActivityDataManager interface, so the view model receives whatever binding Dagger
   * holds for that interface, such as ActivityDataManagerImpl from the other factory.
   */
  private final Provider<ActivityDataManager> activityDataManagerProvider;

  private final Provider<EncodingManager> encodingManagerProvider;

  public ActivityViewModel_Factory(Provider<ActivityDataManager> activityDataManagerProvider,
      Provider<EncodingManager> encodingManagerProvider) {
    this.activityDataManagerProvider = activityDataManagerProvider;
    this.encodingManagerProvider = encodingManagerProvider;
  }

  @Override
  public ActivityViewModel get() {
    return newInstance(activityDataManagerProvider.get(), encodingManagerProvider.get());
  }

  public static ActivityViewModel_Factory create(
      Provider<ActivityDataManager> activityDataManagerProvider,
      Provider<EncodingManager> encodingManagerProvider) {
    return new ActivityViewModel_Factory(activityDataManagerProvider, encodingManagerProvider);
  }

  public static ActivityViewModel newInstance(ActivityDataManager activityDataManager,
      EncodingManager encodingManager) {
    return new ActivityViewModel(activityDataManager, encodingManager);
  }
}
