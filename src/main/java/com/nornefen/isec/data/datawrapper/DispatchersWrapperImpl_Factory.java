/*
 * Supplies DispatchersWrapperImpl objects through Dagger's Factory contract; the factory holds no
 * state, so one shared instance serves every create call.
 */
package com.nornefen.isec.data.datawrapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatchersWrapperImpl_Factory implements Factory<DispatchersWrapperImpl> {
  @Override
  public DispatchersWrapperImpl get() {
    return newInstance();
  }

  public static DispatchersWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatchersWrapperImpl newInstance() {
    return new DispatchersWrapperImpl();
  }

  // Holder idiom: INSTANCE is built lazily on first use of this class, under the JVM's class
  // initialization lock.
  private static final class InstanceHolder {
    private static final DispatchersWrapperImpl_Factory INSTANCE = new DispatchersWrapperImpl_Factory();
  }
}
