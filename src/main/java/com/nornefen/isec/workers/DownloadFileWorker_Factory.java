/*
 * Builds DownloadFileWorker instances by joining the two runtime arguments with an
 * ActivityDataManager and a FileManager from providers. Callers use create once to hold the
 * providers, then call get for each worker; newInstance does the construction for both paths.
 */
package com.nornefen.isec.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.nornefen.isec.managers.FileManager;
import com.nornefen.isec.ui.ActivityDataManager;

import javax.inject.Provider;

public final class DownloadFileWorker_Factory {
  /**
   * Queried on every get call, not stored as a single instance.
   */
  private final Provider<ActivityDataManager> activityDataManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public DownloadFileWorker_Factory(Provider<ActivityDataManager> activityDataManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.activityDataManagerProvider = activityDataManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public DownloadFileWorker get(Context context, WorkerParameters params) {
    // Each call asks both providers again, so whether workers share managers depends on how those
    // providers were bound.
    return newInstance(context, params, activityDataManagerProvider.get(), fileManagerProvider.get());
  }

  public static DownloadFileWorker_Factory create(
      Provider<ActivityDataManager> activityDataManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    // Stores the providers only; no manager is requested until get runs.
    return new DownloadFileWorker_Factory(activityDataManagerProvider, fileManagerProvider);
  }

  /**
   * Takes ready objects and skips the providers, so it can build a worker from explicit
   * dependencies.
   */
  public static DownloadFileWorker newInstance(Context context, WorkerParameters params,
      ActivityDataManager activityDataManager, FileManager fileManager) {
    return new DownloadFileWorker(context, params, activityDataManager, fileManager);
  }
}
