/*
 * Declares the Dagger assisted factory that builds UploadFileWorker from a Context and
 * WorkerParameters.
 */
package com.nornefen.isec.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadFileWorker_AssistedFactory extends WorkerAssistedFactory<UploadFileWorker> {}
