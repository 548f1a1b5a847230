/*
 * Dagger 1 adapter that gives the object graph ExecutorModule's two @Provides methods without
 * reflection. getBindings registers one binding for each key, Executor and PostExecutionThread.
 * The linker then calls attach on each binding to resolve its dependency, ThreadExecutor or
 * MainThread, and get later takes that dependency and passes it to the matching module method.
 * attach must run before get, because the dependency fields stay null until it does.
 */
package com.cydaza.rider.domain.executors;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ExecutorModule$$ModuleAdapter extends ModuleAdapter<ExecutorModule> {
  /**
   * Left empty because the module declares no injects entries, no static injections and no
   * included modules.
   */
  private static final String[] INJECTS = new String[] {

  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {

  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {

  };

  public ExecutorModule$$ModuleAdapter() {
    // The flags after STATIC_INJECTIONS are overrides false, complete true and library true, which
    // match the @Module(library = true) declaration.
    super(ExecutorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public ExecutorModule newModule() {
    return new ExecutorModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ExecutorModule module) {
    // Keys are fully qualified type names, so a consumer asking for Executor is served by
    // provideExecutor and one asking for PostExecutionThread by provideMainThread.
    map.contributeProvidesBinding("com.cydaza.rider.domain.executors.Executor", new ProvideExecutorProvidesAdapter(module));
    map.contributeProvidesBinding("com.cydaza.rider.domain.executors.PostExecutionThread", new ProvideMainThreadProvidesAdapter(module));
  }

  /**
   * Binding for the Executor key. The true passed to super marks it as a singleton, so the graph
   * keeps the first result it gets.
   */
  public static final class ProvideExecutorProvidesAdapter extends ProvidesBinding<Executor> implements Provider<Executor> {
    private final ExecutorModule module;
    private Binding<ThreadExecutor> threadExecutor;

    public ProvideExecutorProvidesAdapter(ExecutorModule module) {
      super("com.cydaza.rider.domain.executors.Executor", true, "com.cydaza.rider.domain.executors.ExecutorModule", "provideExecutor");
      this.module = module;
      // Library bindings are not reported as unused when the graph is validated.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Looks up the ThreadExecutor binding by key and names ExecutorModule as the requester in
      // linker errors.
      threadExecutor = (Binding<ThreadExecutor>) linker.requestBinding("com.cydaza.rider.domain.executors.ThreadExecutor", ExecutorModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares ThreadExecutor as a dependency so graph validation can check that it can be
      // supplied.
      getBindings.add(threadExecutor);
    }

    @Override
    public Executor get() {
      // Gets the ThreadExecutor instance and hands it to the module, which returns it unchanged as
      // the Executor.
      return module.provideExecutor(threadExecutor.get());
    }
  }

  /**
   * Follows the same pattern for PostExecutionThread, backed by the MainThread binding.
   */
  public static final class ProvideMainThreadProvidesAdapter extends ProvidesBinding<PostExecutionThread> implements Provider<PostExecutionThread> {
    private final ExecutorModule module;
    private Binding<MainThread> mainThread;

    public ProvideMainThreadProvidesAdapter(ExecutorModule module) {
      super("com.cydaza.rider.domain.executors.PostExecutionThread", true, "com.cydaza.rider.domain.executors.ExecutorModule", "provideMainThread");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      mainThread = (Binding<MainThread>) linker.requestBinding("com.cydaza.rider.domain.executors.MainThread", ExecutorModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(mainThread);
    }

    @Override
    public PostExecutionThread get() {
      // MainThread's own binding builds a new instance on each get, but this singleton binding
      // asks it only once.
      return module.provideMainThread(mainThread.get());
    }
  }
}
