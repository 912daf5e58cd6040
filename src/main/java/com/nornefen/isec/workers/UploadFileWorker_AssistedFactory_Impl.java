/*
 * Implements the UploadFileWorker assisted factory by sending each create call on to an
 * UploadFileWorker_Factory. The caller passes the Context and WorkerParameters, and the delegate
 * adds the manager objects from its providers.
 */
package com.nornefen.isec.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadFileWorker_AssistedFactory_Impl implements UploadFileWorker_AssistedFactory {
  private final UploadFileWorker_Factory delegateFactory;

  /**
   * This constructor is package-private, so outside code gets instances through the static methods
   * below.
   */
  UploadFileWorker_AssistedFactory_Impl(UploadFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadFileWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  /**
   * Wraps one new implementation in an InstanceFactory, so every get on the returned provider
   * yields that same object.
   */
  public static Provider<UploadFileWorker_AssistedFactory> create(
      UploadFileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadFileWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same result as create, but typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<UploadFileWorker_AssistedFactory> createFactoryProvider(
      UploadFileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
