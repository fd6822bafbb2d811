/*
 * Lets a value report which operation cycle stage it stands for.
 */
package eu.pelravex.operations.event;

public interface CycleProvider {
	OperationCycle getCycle();
}
