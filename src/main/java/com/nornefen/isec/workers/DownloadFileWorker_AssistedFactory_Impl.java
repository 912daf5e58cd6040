/*
 * Implements the DownloadFileWorker assisted factory by sending each create call on to a
 * DownloadFileWorker_Factory. The caller passes the Context and WorkerParameters, and the delegate
 * adds the manager objects from its providers.
 */
package com.nornefen.isec.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadFileWorker_AssistedFactory_Impl implements DownloadFileWorker_AssistedFactory {
  private final DownloadFileWorker_Factory delegateFactory;

  /**
   * This constructor is package-private, so outside code gets instances through the static methods
   * below.
   */
  DownloadFileWorker_AssistedFactory_Impl(DownloadFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadFileWorker create(Context context, WorkerParameters params) {
    // The worker comes back with both runtime arguments unchanged.
    return delegateFactory.get(context, params);
  }

  /**
   * Wraps one new implementation in an InstanceFactory, so every get on the returned provider
   * yields that same object.
   */
  public static Provider<DownloadFileWorker_AssistedFactory> create(
      DownloadFileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadFileWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same result as create, but typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<DownloadFileWorker_AssistedFactory> createFactoryProvider(
      DownloadFileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
