/*
 * Builds ManageProfileWorker instances by joining the two runtime arguments with an
 * ActivityDataManager from a provider. Callers use create once to hold the provider, then call get
 * for each worker; newInstance does the construction.
 */
package com.nornefen.isec.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.nornefen.isec.ui.ActivityDataManager;

import javax.inject.Provider;

public final class ManageProfileWorker_Factory {
  private final Provider<ActivityDataManager> activityDataManagerProvider;

  public ManageProfileWorker_Factory(Provider<ActivityDataManager> activityDataManagerProvider) {
    this.activityDataManagerProvider = activityDataManagerProvider;
  }

  public ManageProfileWorker get(Context context, WorkerParameters params) {
    // The provider is asked again on each call, so sharing of the manager depends on its binding.
    return newInstance(context, params, activityDataManagerProvider.get());
  }

  public static ManageProfileWorker_Factory create(
      Provider<ActivityDataManager> activityDataManagerProvider) {
    return new ManageProfileWorker_Factory(activityDataManagerProvider);
  }

  /**
   * Takes a ready ActivityDataManager and skips the provider.
   */
  public static ManageProfileWorker newInstance(Context context, WorkerParameters params,
      ActivityDataManager activityDataManager) {
    return new ManageProfileWorker(context, params, activityDataManager);
  }
}
