/*
 * Fills the workManager field of an existing BootCompleteReceiver from a WorkerManager provider
 * kept since construction. injectMembers pulls one value from the provider per call and passes it
 * to the static injectWorkManager, which can also be called directly with a value of the caller's
 * choosing.
 */
package com.nornefen.isec;

import com.nornefen.isec.managers.WorkerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompleteReceiver_MembersInjector implements MembersInjector<BootCompleteReceiver> {
  private final Provider<WorkerManager> workManagerProvider;

  public BootCompleteReceiver_MembersInjector(Provider<WorkerManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<BootCompleteReceiver> create(
      Provider<WorkerManager> workManagerProvider) {
    return new BootCompleteReceiver_MembersInjector(workManagerProvider);
  }

  @Override
  public void injectMembers(BootCompleteReceiver instance) {
    // get is called on every injection, so repeated calls may receive different instances
    // depending on how the provider is bound.
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectWorkManager(BootCompleteReceiver instance,
      WorkerManager workManager) {
    // Plain field write with no null check; a null argument leaves the field null.
    instance.workManager = workManager;
  }
}
