/*
 * Concrete application whose createComponentProvider returns null, so VasContext receives no
 * provider.
 */
package eu.pelravex.vas.system;

public class LibVasApplication extends BaseVasApplication {

    @Override
    protected ComponentProvider createComponentProvider() {
        return null;
    }
}
