package eu.pelravex.vas.access;

public interface AuthMethodRegistry {
    /**
     * Get method with specified name
     */
    AuthenticationMethod getMethod(String name);

    boolean hasMethod(String name);

    /**
     * In BaseAuthMethodRegistry the name must already be registered.
     */
    AuthActionFactory getMethodFactory(String name);
}
