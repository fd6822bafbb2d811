/*
 * Maps a method name to its method and action factory. The constructor registers one pair, keyed
 * by the method's getName().
 */
package eu.pelravex.vas.access;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAuthMethodRegistry implements AuthMethodRegistry {

    private Map<String, Pair<AuthenticationMethod, AuthActionFactory>> methods = new HashMap<String, Pair<AuthenticationMethod, AuthActionFactory>>();

    protected BaseAuthMethodRegistry(AuthenticationMethod method, AuthActionFactory factory) {
	register(method, factory);
    }

    private void register(AuthenticationMethod method, AuthActionFactory factory) {
	methods.put(method.getName(), Pair.create(method, factory));
    }

    @Override
    public AuthenticationMethod getMethod(String name) {
	Pair<AuthenticationMethod, AuthActionFactory> pair = methods.get(name);
	return pair == null ? null : pair.first;
    }

    @Override
    public boolean hasMethod(String name) {
	return methods.containsKey(name);
    }

    @Override
    public AuthActionFactory getMethodFactory(String name) {
	// Unlike getMethod, this uses the lookup without a null check, so the name must already be
	// registered, as hasMethod would confirm.
	return methods.get(name).second;
    }
}
