package eu.pelravex.vas.order;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.cart.model.CartApi;
import eu.pelravex.vas.cart.model.UpdateCartQuery;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.order.address.model.DeliveryOrderParams;
import eu.pelravex.vas.order.address.model.OrderAddressService;
import eu.pelravex.vas.order.address.model.SetOrderDeliveryQuery;
import eu.pelravex.vas.order.address.model.SetOrderDeliveryRequest;
import eu.pelravex.vas.order.model.SimpleOrderResult;
import eu.pelravex.vas.order.payment.model.OrderPaymentMethodParams;
import eu.pelravex.vas.order.payment.model.SetOrderPaymentMethodApi;
import eu.pelravex.vas.order.payment.model.SetOrderPaymentMethodQuery;
import eu.pelravex.vas.order.payment.model.SetOrderPaymentMethodRequest;
import eu.pelravex.vas.order.placer.model.OrderPlacementApi;
import eu.pelravex.vas.order.placer.model.PlaceOrderQuery;
import eu.pelravex.vas.order.placer.model.PlaceOrderRequest;
import eu.pelravex.vas.user.DemoSession;
import retrofit.RestAdapter;
import stubs.server.StandInServers;

/**
 * The order job's requests against the (stand-in) shop server: an order placed from the cart is read
 * back through the app's data-source definitions and given a delivery and a payment method.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderQueriesTest {
	private StandInServers servers;
	private RestAdapter adapter;

	@Before
	public void logInAtTheStandInServer() throws Exception {
		servers = StandInServers.start();
		adapter = DemoSession.logIn(servers);
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void orderFromTheCartIsPlacedWithDeliveryAndPayment() {
		new UpdateCartQuery(new UpdateCartDocket(Collections.<UpdateCartDocket.EntryToUpdate> emptyList(), Collections.singletonList(
				new ProductToAdd(101, new BigDecimal(2), null, new HashMap<String, Object>())))).execute(adapter.create(CartApi.class));
		// From the cart the order is placed without an order id.
		MainOrderResult placed = new PlaceOrderQuery(PlaceOrderRequest.create(null)).execute(adapter.create(OrderPlacementApi.class));

		assertEquals(0, placed.getFirstStatusValue());
		long orderId = placed.getOrderSummary().getOrder().getId();
		assertEquals("Red apple", placed.getOrderSummary().getProducts().get(0).getName());
		assertEquals(3, placed.getAvailableDeliveryMethods().getDeliveryMethods().size());

		ExtendedOrderResult delivered = new SetOrderDeliveryQuery(new SetOrderDeliveryRequest(
				new DeliveryOrderParams(orderId, "PICKUP", null, null, new HashMap<String, Object>())))
				.execute(adapter.create(OrderAddressService.class));
		assertEquals("PICKUP", delivered.getDeliveryInfo().getDelivery().getMethodCode());

		SimpleOrderResult paid = new SetOrderPaymentMethodQuery(SetOrderPaymentMethodRequest.create(
				new OrderPaymentMethodParams(orderId, "CASH"))).execute(adapter.create(SetOrderPaymentMethodApi.class));
		assertEquals("CASH", paid.getPaymentInfo().getPayment().getMethodCode());

	}
}
