/*
 * Implements the ManageProfileWorker assisted factory by sending each create call on to a
 * ManageProfileWorker_Factory. The caller passes the Context and WorkerParameters, and the
 * delegate adds an ActivityDataManager from its provider.
 */
package com.nornefen.isec.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ManageProfileWorker_AssistedFactory_Impl implements ManageProfileWorker_AssistedFactory {
  private final ManageProfileWorker_Factory delegateFactory;

  /**
   * This constructor is package-private, so outside code gets instances through the static methods
   * below.
   */
  ManageProfileWorker_AssistedFactory_Impl(ManageProfileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ManageProfileWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  /**
   * Wraps one new implementation in an InstanceFactory, so every get on the returned provider
   * yields that same object.
   */
  public static Provider<ManageProfileWorker_AssistedFactory> create(
      ManageProfileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ManageProfileWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same result as create, but typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<ManageProfileWorker_AssistedFactory> createFactoryProvider(
      ManageProfileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ManageProfileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
