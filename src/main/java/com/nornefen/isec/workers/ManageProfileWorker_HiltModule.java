/*
 * Binds the ManageProfileWorker assisted factory into a Dagger map of worker factories, keyed by a
 * string.
 */
package com.nornefen.isec.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ManageProfileWorker_HiltModule {

  @Binds
  @IntoMap
  @StringKey("com.nornefen.isec.workers.ManageProfileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ManageProfileWorker_AssistedFactory factory);
}
