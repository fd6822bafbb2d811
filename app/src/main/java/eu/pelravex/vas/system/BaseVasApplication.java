/*
 * Application base that builds its VasContext in onCreate from the subclass's component provider;
 * a subclass supplies the provider or overrides createContext.
 */
package eu.pelravex.vas.system;

import android.app.Application;

public abstract class BaseVasApplication extends Application {

    private VasContext component;

    protected VasContext createContext() {
        return new VasContext(this, createComponentProvider());
    }

    protected abstract ComponentProvider createComponentProvider();

    @Override
    public void onCreate() {
        super.onCreate();
        component = createContext();
    }
}
