/*
 * Runs several Configurers in constructor order on the same Parameters; with ParameterMap, later
 * ones overwrite keys set earlier.
 */
package eu.pelravex.vas.parameters;

public class CompositeConfigurer implements Configurer {
    private Configurer[] configurers;

    public CompositeConfigurer(Configurer... configurers) {
        this.configurers = configurers;
    }

    @Override
    public void configure(Parameters parameters) {
        for (Configurer configurer : configurers) {
            configurer.configure(parameters);
        }
    }
}
