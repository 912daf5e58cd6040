/*
 * Binds the UploadFileWorker assisted factory into a Dagger map of worker factories, keyed by a
 * string.
 */
package com.nornefen.isec.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadFileWorker_HiltModule {

  @Binds
  @IntoMap
  @StringKey("com.nornefen.isec.workers.UploadFileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UploadFileWorker_AssistedFactory factory);
}
