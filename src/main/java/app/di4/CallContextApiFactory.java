/*
 * Has CallContextModule turn a CallContextApiDefinition, the type CallContextApiDefinitionFactory
 * returns, into a CallContextApi through provideCallContextApi; the abstract class holds no state.
 */
package app.di4;

import com.cydaza.rider.data.calneria.CallContextApiDefinition;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import di.c_2;
import di.Preconditions2;
import calneRia.CallContextApi;

public abstract class CallContextApiFactory implements c_2<CallContextApi> {
  public static CallContextApi create(CallContextModule instance, CallContextApiDefinition apiDefinition) {
    return Preconditions2.checkProvidesReturn(instance.provideCallContextApi(apiDefinition));
  }
}
