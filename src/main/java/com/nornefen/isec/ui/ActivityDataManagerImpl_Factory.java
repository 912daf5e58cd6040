/*
 * Builds ActivityDataManagerImpl objects for Dagger from seven dependency providers. The
 * constructor and create only store the providers. get asks each provider for a value in a fixed
 * order and passes the values to newInstance, which calls the ActivityDataManagerImpl constructor.
 * Each get call yields a new ActivityDataManagerImpl, but whether its dependencies are shared
 * depends on how each provider is scoped.
 */
package com.nornefen.isec.ui;

import com.nornefen.isec.data.PrefManager;
import com.nornefen.isec.data.datawrapper.DispatchersWrapper;
import com.nornefen.isec.managers.EncodingManager;
import com.nornefen.isec.managers.EncryptionManager;
import com.nornefen.isec.managers.FileManager;
import com.nornefen.isec.managers.WorkerManager;
import com.nornefen.isec.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDataManagerImpl_Factory implements Factory<ActivityDataManagerImpl> {
  /**
   * Providers are stored rather than resolved values, so dependencies are fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<EncodingManager> encodingManagerProvider;

  private final Provider<DispatchersWrapper> dispatchersWrapperProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  public ActivityDataManagerImpl_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EncodingManager> encodingManagerProvider,
      Provider<DispatchersWrapper> dispatchersWrapperProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<FileManager> fileManagerProvider,
      Provider<WorkerManager> workerManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.encodingManagerProvider = encodingManagerProvider;
    this.dispatchersWrapperProvider = dispatchersWrapperProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  /**
   * Calls the providers in constructor-parameter order and builds a fresh object on every call; an
   * exception from any provider propagates and no instance is created.
   */
  @Override
  public ActivityDataManagerImpl get() {
    return newInstance(prefManagerProvider.get(), encryptionManagerProvider.get(), encodingManagerProvider.get(), dispatchersWrapperProvider.get(), apiRepositoryProvider.get(), fileManagerProvider.get(), workerManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that wraps the same seven providers; the compiler
   * enforces the argument order because each provider has a distinct type argument.
   */
  public static ActivityDataManagerImpl_Factory create(Provider<PrefManager> prefManagerProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EncodingManager> encodingManagerProvider,
      Provider<DispatchersWrapper> dispatchersWrapperProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<FileManager> fileManagerProvider,
      Provider<WorkerManager> workerManagerProvider) {
    return new ActivityDataManagerImpl_Factory(prefManagerProvider, encryptionManagerProvider, encodingManagerProvider, dispatchersWrapperProvider, apiRepositoryProvider, fileManagerProvider, workerManagerProvider);
  }

  /**
   * Builds the object from ready values, so get and callers that hold no providers share one
   * construction path; the argument order must match the ActivityDataManagerImpl constructor.
   */
  public static ActivityDataManagerImpl newInstance(PrefManager prefManager,
      EncryptionManager encryptionManager, EncodingManager encodingManager,
      DispatchersWrapper dispatchersWrapper, ApiRepository apiRepository, FileManager fileManager,
      WorkerManager workerManager) {
    return new ActivityDataManagerImpl(prefManager, encryptionManager, encodingManager, dispatchersWrapper, apiRepository, fileManager, workerManager);
  }
}
