/*
 * Declares the Dagger assisted factory that builds ManageProfileWorker from a Context and
 * WorkerParameters.
 */
package com.nornefen.isec.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ManageProfileWorker_AssistedFactory extends WorkerAssistedFactory<ManageProfileWorker> {}
