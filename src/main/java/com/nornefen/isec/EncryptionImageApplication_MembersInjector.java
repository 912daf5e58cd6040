/*
 * Fills the workerFactory and workerManager fields of an existing EncryptionImageApplication from
 * two providers captured at construction. injectMembers draws one value from each provider per
 * call and passes it to the matching static setter. The setters can also be called on their own to
 * set a single field with a chosen value.
 */
package com.nornefen.isec;

import androidx.hilt.work.HiltWorkerFactory;

import com.nornefen.isec.managers.WorkerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptionImageApplication_MembersInjector implements MembersInjector<EncryptionImageApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  public EncryptionImageApplication_MembersInjector(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<WorkerManager> workerManagerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  public static MembersInjector<EncryptionImageApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<WorkerManager> workerManagerProvider) {
    return new EncryptionImageApplication_MembersInjector(workerFactoryProvider, workerManagerProvider);
  }

  @Override
  public void injectMembers(EncryptionImageApplication instance) {
    // Sets workerFactory before workerManager, and each get runs just before its own assignment,
    // so if the second get throws, workerFactory is already set.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
  }

  public static void injectWorkerFactory(EncryptionImageApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectWorkerManager(EncryptionImageApplication instance,
      WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }
}
