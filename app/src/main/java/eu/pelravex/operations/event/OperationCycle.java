/*
 * Stages of an operation's lifecycle; each constant acts as its own provider.
 */
package eu.pelravex.operations.event;

public enum OperationCycle implements CycleProvider {
	REGISTER,
	START,
	END;

	@Override
	public OperationCycle getCycle() {
		return this;
	}
}
