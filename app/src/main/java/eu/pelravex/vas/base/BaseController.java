/*
 * Combines the screen contract and the operations-provider contract into one interface that adds
 * no members.
 */
package eu.pelravex.vas.base;

public interface BaseController extends BaseScreen, OperationsProvider{
}
