/*
 * Stand-in for the shop server that can't be had. It takes the app's "rq" envelope by HTTP POST to
 * "/", keeps a session per JSESSIONID cookie, refuses with 403 before HELLO and 401 below the
 * level a query needs (as the app's AuthorizationChecker does), and answers "res" with one "r" per
 * query. A data source or post it does not know gets the failed status 2 and a failed header.
 */
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

final class ShopServer {

	/** Authorization levels as the app numbers them: GUEST 0, ANONYMOUS 1, REGISTERED 2, AUTHENTICATED 3. */
	static final int GUEST = 0, ANONYMOUS = 1, REGISTERED = 2, AUTHENTICATED = 3;

	/** One query of an rq: getds (did) or post (n), its id, paging and parameters. */
	static final class Call {
		String id;
		String name;
		boolean post;
		Integer pageSize;
		Integer pageNumber;
		Map<String, Object> params;
		Map<String, Object> header;
		Session session;

		Object param(String key) {
			Object value = params.get(key);
			return value != null ? value : header.get(key);
		}

		long id(String key) {
			return Shop.id(param(key));
		}
	}

	/** What one query answers: status "s" and value "v". */
	static final class Result {
		final int status;
		final Object value;

		Result(int status, Object value) {
			this.status = status;
			this.value = value;
		}
	}

	interface Answer {
		Result answer(Call call);
	}

	/** Per-session state: level, the user (an anonymous one until login), the cart. */
	static final class Session {
		final String id = UUID.randomUUID().toString();
		int level = GUEST;
		Shop.User user = new Shop.User(null);
		final List<Map<String, Object>> cart = new ArrayList<>();
		/** Actions for the next answer's header, and the response codes this session has sent. */
		final List<Map<String, Object>> headerActions = new ArrayList<>();
		final Set<Object> responses = new HashSet<>();
	}

	final Map<String, Answer> dataSources = new HashMap<>();
	final Map<String, Answer> posts = new HashMap<>();
	/** Data sources answered with a list of table sets, each under its own definition. */
	final Set<String> lists = new HashSet<>();
	private final Map<String, int[]> levels = new HashMap<>();
	private final Map<String, Session> sessions = new ConcurrentHashMap<>();
	private final Definitions definitions;
	private final HttpServer server;

	ShopServer(int port, Definitions definitions, Shop shop) throws IOException {
		this.definitions = definitions;
		levels("Hello", GUEST, ANONYMOUS, REGISTERED);
		levels(new int[] { GUEST, ANONYMOUS, REGISTERED, AUTHENTICATED }, "OrderSummary", "OrderDeliveryAddress",
				"AvailablePaymentMethods", "AvailableDeliveryMethods", "PaymentInfo", "UpdateCartDocket", "DeliveryInfo",
				"AuthTypes", "LocalItems", "Address", "PlaceNewOrderDocket", "OrderDiscounts", "CountriesList",
				"ReportError", "SendResponse");
		levels(new int[] { REGISTERED, AUTHENTICATED }, "AddressBook", "AddressBookExpanded", "OrdersListContent",
				"OrdersListMonths", "OrderDetails", "UserProfile", "LoyaltyTypes", "AddressBookEntry", "OrdersHistoryApps",
				"Authenticate", "LinkOuterAccount");
		levels(new int[] { ANONYMOUS, REGISTERED, AUTHENTICATED }, "Register", "Login", "UnplaceOrder", "UpdateCart",
				"ClearCart", "AddProductComment", "UpdateProductComment", "DeleteProductComment", "DropOrder",
				"SolveLinkItemsCaptcha", "AddToShopList", "CreateShopList", "RenameShopList", "RemoveShopLists",
				"RemoveShopListEntries", "AddProductToFavourites", "AddShopListToFavourites", "AddWindowToFavourites",
				"SaveDynamicForm", "AuthTypeDictionary");
		levels(new int[] { ANONYMOUS, AUTHENTICATED }, "PlaceOrder", "SetOrderPaymentMethod", "SetOrderDelivery",
				"SetOrderBillingAddress", "PlaceNewOrder", "SetOrderDiscounts", "AcquireFreeProduct");
		shop.register(this);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	private void levels(String name, int... supported) {
		levels.put(name, supported);
	}

	private void levels(int[] supported, String... names) {
		for (String name : names) {
			levels.put(name, supported);
		}
	}

	int port() {
		return server.getAddress().getPort();
	}

	void stop() {
		server.stop(0);
	}

	Definitions definitions() {
		return definitions;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			Session session = session(exchange);
			byte[] body;
			try (InputStream in = exchange.getRequestBody()) {
				body = in.readAllBytes();
			}
			if (!"POST".equals(exchange.getRequestMethod())) {
				send(exchange, 405, new byte[0]);
				return;
			}
			Element rq = Xml.parse(body);
			Map<String, Object> header = Xml.params(Xml.child(rq, "h"), definitions);
			List<Call> calls = new ArrayList<>();
			for (Element q : Xml.children(Xml.child(rq, "cs"), null)) {
				Call call = new Call();
				call.post = q.getNodeName().equals("post");
				call.id = Xml.text(q, "id");
				call.name = Xml.text(q, call.post ? "n" : "did");
				call.pageSize = number(Xml.text(q, "pgs"));
				call.pageNumber = number(Xml.text(q, "pgn"));
				call.params = Xml.params(Xml.child(q, "ps"), definitions);
				call.header = header;
				call.session = session;
				calls.add(call);
			}
			int refusal = refusal(session, calls);
			if (refusal != 0) {
				send(exchange, refusal, new byte[0]);
				return;
			}
			StringBuilder rs = new StringBuilder();
			boolean failed = false;
			for (Call call : calls) {
				Result result = answer(call);
				failed |= result == null;
				if (result == null) {
					result = new Result(2, null);
				}
				Xml.escape(rs.append("<r><id>"), call.id == null ? call.name : call.id).append("</id><s>")
						.append(result.status).append("</s>");
				if (result.value != null) {
					rs.append("<v>");
					Xml.write(rs, result.value, definitions);
					rs.append("</v>");
				}
				rs.append("</r>");
			}
			StringBuilder as = new StringBuilder();
			for (Map<String, Object> action : session.headerActions) {
				Xml.escape(as.append("<a><at>"), String.valueOf(action.get("Type"))).append("</at><ap>");
				Xml.write(as, action.get("Parameters"), definitions);
				as.append("</ap></a>");
			}
			session.headerActions.clear();
			String res = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><res><h><s>" + (failed ? 1 : 0) + "</s>"
					+ (as.length() > 0 ? "<as>" + as + "</as>" : "") + "</h><rs>" + rs + "</rs></res>";
			byte[] bytes = res.getBytes(StandardCharsets.UTF_8);
			// The body goes out plain: the app inflates only under a header spelt "EldContentEncoding",
			// and this HTTP server writes header names in its own case.
			exchange.getResponseHeaders().add("Content-Type", "application/xml; charset=UTF-8");
			send(exchange, 200, bytes);
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 400, new byte[0]);
		}
	}

	private Result answer(Call call) {
		Answer answer = (call.post ? posts : dataSources).get(call.name);
		if (answer == null || !call.post && !definitions.knows(call.name) && !lists.contains(call.name)) {
			return null;
		}
		try {
			return answer.answer(call);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 403 without a session level (HELLO first), 401 below the level a query needs, else 0. */
	private int refusal(Session session, List<Call> calls) {
		for (Call call : calls) {
			// A query the server doesn't answer needs only a session: its answer is the failed status.
			boolean known = (call.post ? posts : dataSources).containsKey(call.name);
			int[] supported = levels.getOrDefault(call.name,
					known ? new int[] { AUTHENTICATED } : new int[] { ANONYMOUS, REGISTERED, AUTHENTICATED });
			if (Arrays.stream(supported).anyMatch(l -> l == session.level)) {
				continue;
			}
			if (session.level == GUEST) {
				return 403;
			}
			if (Arrays.stream(supported).max().getAsInt() > session.level) {
				return 401;
			}
		}
		return 0;
	}

	private Session session(HttpExchange exchange) {
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String cookie : cookies.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals("JSESSIONID") && sessions.containsKey(pair[1])) {
					return sessions.get(pair[1]);
				}
			}
		}
		Session session = new Session();
		sessions.put(session.id, session);
		exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session.id + "; Path=/");
		return session;
	}

	private static Integer number(String text) {
		return text == null || text.isEmpty() ? null : Integer.valueOf(text);
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}
}
