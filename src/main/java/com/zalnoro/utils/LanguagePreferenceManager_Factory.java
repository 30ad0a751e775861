/*
 * Dagger factory for a LanguagePreferenceManager that needs no dependencies. create() hands out
 * one shared factory, while get() and newInstance() build a new manager on each call.
 */
package com.zalnoro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LanguagePreferenceManager_Factory implements Factory<LanguagePreferenceManager> {
  @Override
  public LanguagePreferenceManager get() {
    return newInstance();
  }

  public static LanguagePreferenceManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguagePreferenceManager newInstance() {
    return new LanguagePreferenceManager();
  }

  /**
   * The JVM initializes this holder class only when create() first reads INSTANCE, so the shared
   * factory is built lazily and only once.
   */
  public static final class InstanceHolder {
    public static final LanguagePreferenceManager_Factory INSTANCE = new LanguagePreferenceManager_Factory();

    private InstanceHolder() {}
  }
}
