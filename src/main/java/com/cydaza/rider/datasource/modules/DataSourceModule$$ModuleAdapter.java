/*
 * Registers DataSourceModule's two provider methods with Dagger 1's object graph, so a
 * RequestQueue and a UserLocalDataStore can be injected. getBindings adds one binding per
 * provider, keyed by the fully qualified type name, and both bindings share the module instance
 * passed in. Each binding first resolves its Context dependency in attach and reports it through
 * getDependencies; only after that can get() call into the module.
 */
package com.cydaza.rider.datasource.modules;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.cydaza.rider.datasource.cache.UserLocalDataStore;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class DataSourceModule$$ModuleAdapter extends ModuleAdapter<DataSourceModule> {
  /**
   * The module lists no injection targets, no static injections and no included modules, so all
   * three arrays stay empty.
   */
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public DataSourceModule$$ModuleAdapter() {
    // The last two flags mirror complete = false and library = true on the module annotation, so
    // the module may rely on a Context bound by another module.
    super(DataSourceModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, false, true);
  }

  @Override
  public DataSourceModule newModule() {
    return new DataSourceModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DataSourceModule module) {
    map.contributeProvidesBinding("com.android.volley.RequestQueue", new ProvideRequestQueueProvidesAdapter(module));
    map.contributeProvidesBinding("com.cydaza.rider.datasource.cache.UserLocalDataStore", new ProvideDataStoreProvidesAdapter(module));
  }

  /**
   * A {@code Binding<RequestQueue>} which implements
   * {@link Provider#get()} by invoking {@link DataSourceModule#provideRequestQueue}.
   */
  public static final class ProvideRequestQueueProvidesAdapter extends ProvidesBinding<RequestQueue>
      implements Provider<RequestQueue> {
    private final DataSourceModule module;
    private Binding<Context> context;

    public ProvideRequestQueueProvidesAdapter(DataSourceModule module) {
      // The true flag marks this binding as a singleton, matching @Singleton on
      // provideRequestQueue.
      super("com.android.volley.RequestQueue", true,
          "com.cydaza.rider.datasource.modules.DataSourceModule", "provideRequestQueue");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // attach must run before get(), because context stays null until the linker resolves the
      // Context binding here.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", 
          DataSourceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting context here lets the graph check that a Context binding exists before any get()
      // call.
      getBindings.add(context);
    }

    @Override
    public RequestQueue get() {
      return module.provideRequestQueue(context.get());
    }
  }

  /**
   * A {@code Binding<UserLocalDataStore>} which implements
   * {@link Provider#get()} by invoking {@link DataSourceModule#provideDataStore}.
   */
  public static final class ProvideDataStoreProvidesAdapter extends ProvidesBinding<UserLocalDataStore>
      implements Provider<UserLocalDataStore> {
    private final DataSourceModule module;
    private Binding<Context> context;

    public ProvideDataStoreProvidesAdapter(DataSourceModule module) {
      // Passes false because provideDataStore is not annotated @Singleton, so each get() yields a
      // new store.
      super("com.cydaza.rider.datasource.cache.UserLocalDataStore", false,
          "com.cydaza.rider.datasource.modules.DataSourceModule", "provideDataStore");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", 
          DataSourceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public UserLocalDataStore get() {
      return module.provideDataStore(context.get());
    }
  }
}
