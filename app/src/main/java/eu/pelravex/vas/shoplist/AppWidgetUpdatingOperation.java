package eu.pelravex.vas.shoplist;

import android.content.Context;

import eu.pelravex.android.Converter;
import eu.pelravex.android.IdentityConverter;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.MappedRequester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.appwidget.update.WidgetBroadcaster;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.shoplist.appwidget.ShopListsWidgetConfiguration;
import eu.pelravex.vas.system.VasContext;

/**
 * Wraps another requester, mapping its response to a nested value and passing the parameter
 * through unchanged via the identity converter. Before handing a result on, it checks the response
 * status and may broadcast a reconfigure to the shopping-list widgets.
 */
public class AppWidgetUpdatingOperation<MainType extends SingleQueryResponse, Param, NestedType>
		extends MappedRequester<MainType, Param, NestedType, Param> {

	private WidgetBroadcaster widgetUpdater = new WidgetBroadcaster(new ShopListsWidgetConfiguration());

	public AppWidgetUpdatingOperation(ValueRequester<? extends MainType, ? super Param> reqIn,
			Converter<? super MainType, ? extends NestedType> paramMapper) {
		super(reqIn, paramMapper, IdentityConverter.<Param>getInstance());
	}

	@Override
	protected void deliver(MainType mainResult, Consumer<? super NestedType> awaiting) {
		// Only a first status value of exactly 2 triggers the broadcast; any other value is
		// delivered without touching widgets. The broadcast comes before super.deliver, so the
		// widgets are asked to reconfigure before the consumer gets the result.
		if (mainResult.getFirstStatusValue() == 2) {
			Context context = VasContext.getInstance().getBaseContext();
			widgetUpdater.broadcastReconfigure(context);
		}
		super.deliver(mainResult, awaiting);
	}

}
