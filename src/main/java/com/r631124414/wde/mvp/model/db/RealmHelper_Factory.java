/*
 * Single-instance enum factory for injection; each get call builds a fresh RealmHelper, which
 * opens its own Realm instance.
 */
package com.r631124414.wde.mvp.model.db;

import dagger.internal.Factory;

public enum RealmHelper_Factory implements Factory<RealmHelper> {
  INSTANCE;

  @Override
  public RealmHelper get() {
    return new RealmHelper();
  }

  public static Factory<RealmHelper> create() {
    return INSTANCE;
  }
}
