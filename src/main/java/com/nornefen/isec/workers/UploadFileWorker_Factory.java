/*
 * Builds UploadFileWorker instances by joining the two runtime arguments with an
 * ActivityDataManager and a FileManager from providers. Callers use create once to hold the
 * providers, then call get for each worker; newInstance does the construction.
 */
package com.nornefen.isec.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.nornefen.isec.managers.FileManager;
import com.nornefen.isec.ui.ActivityDataManager;

import javax.inject.Provider;

public final class UploadFileWorker_Factory {
  private final Provider<ActivityDataManager> activityDataManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public UploadFileWorker_Factory(Provider<ActivityDataManager> activityDataManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.activityDataManagerProvider = activityDataManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public UploadFileWorker get(Context context, WorkerParameters params) {
    // Each call asks both providers again, so whether workers share managers depends on how those
    // providers were bound.
    return newInstance(context, params, activityDataManagerProvider.get(), fileManagerProvider.get());
  }

  public static UploadFileWorker_Factory create(
      Provider<ActivityDataManager> activityDataManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new UploadFileWorker_Factory(activityDataManagerProvider, fileManagerProvider);
  }

  /**
   * Takes ready objects and skips the providers, so it can build a worker from explicit
   * dependencies.
   */
  public static UploadFileWorker newInstance(Context context, WorkerParameters params,
      ActivityDataManager activityDataManager, FileManager fileManager) {
    return new UploadFileWorker(context, params, activityDataManager, fileManager);
  }
}
