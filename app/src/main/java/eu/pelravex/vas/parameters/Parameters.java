package eu.pelravex.vas.parameters;

/**
 * String-keyed parameter store whose addParameter returns a Parameters, allowing chained calls.
 */
public interface Parameters {
    Parameters addParameter(String key, Object value);

    Object getParameter(String key);
}
