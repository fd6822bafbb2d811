/*
 * A unit of work run against a service instance, naming the service class it needs.
 */
package eu.pelravex.operations.robospice;

public interface QueryOperation<Result, Service> {
	Result execute(Service service);
	Class<Service> getServiceClass();
}
