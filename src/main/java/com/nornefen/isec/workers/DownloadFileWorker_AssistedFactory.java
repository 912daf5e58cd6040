/*
 * Declares the Dagger assisted factory that builds DownloadFileWorker from a Context and
 * WorkerParameters.
 */
package com.nornefen.isec.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadFileWorker_AssistedFactory extends WorkerAssistedFactory<DownloadFileWorker> {}
