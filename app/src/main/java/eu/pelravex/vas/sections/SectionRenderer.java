/*
 * Renders one section. The view factory picks a Receiver for the section, and the receiver's view
 * is created, bound to the section and styled. The loader then runs with that receiver, wrapped in
 * a ConsumerAdapter, as the target for the loaded value.
 */
package eu.pelravex.vas.sections;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.ui.Receiver;

public class SectionRenderer<SectionModel, Value>implements SectionHandler<SectionModel> {
	private SectionViewFactory<? super Value, ? super SectionModel> viewFactory;
	private SectionViewBinder<? super SectionModel> viewBinder;
	private OperationRunner<? extends Value, ? super SectionModel> loader;

	private Context context;
	private StyleNode style;

	public SectionRenderer(SectionViewFactory<? super Value, ? super SectionModel> viewFactory,
			SectionViewBinder<? super SectionModel> viewBinder, OperationRunner<? extends Value, ? super SectionModel> loader,
			Context context, StyleNode style) {
		super();
		this.viewFactory = viewFactory;
		this.viewBinder = viewBinder;
		this.loader = loader;
		this.context = context;
		this.style = style;
	}

	@Override
	public void handle(SectionModel section) {
		Receiver<? super Value> receiver = viewFactory.createBinder(section);
		View sectionView = receiver.createView(context);
		viewBinder.bindView(section, sectionView);
		receiver.initialize(style);
		// The view is bound and the receiver initialized before loading starts, so a value
		// delivered straight away finds a ready receiver.
		loader.run(new ConsumerAdapter(receiver), section);
	}
}
