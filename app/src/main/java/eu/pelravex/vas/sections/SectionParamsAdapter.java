package eu.pelravex.vas.sections;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.base.OperationRunner;

/**
 * Extracts parameters from the section model and passes them to the given value setter.
 */
public abstract class SectionParamsAdapter<SectionModel, Parameters>implements OperationRunner<Parameters, SectionModel> {
	protected abstract Parameters extractParameters(SectionModel requestData);

	@Override
	public void run(ValueSetter<? super Parameters> parameterConsumer, SectionModel requestData) {
		// The parameters are passed straight to the setter during run, with no loading step in
		// between.
		parameterConsumer.applyValue(extractParameters(requestData));
	}
}
