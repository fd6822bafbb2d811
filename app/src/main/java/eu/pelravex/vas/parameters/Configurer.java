package eu.pelravex.vas.parameters;

/**
 * Hook that receives a shared Parameters object to add or read entries.
 */
public interface Configurer {
    void configure(Parameters parameters);
}
