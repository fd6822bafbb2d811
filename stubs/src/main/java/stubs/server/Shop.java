/*
 * Stand-in for the shop server that can't be had: its answers. A small catalogue (categories,
 * products with units, statuses, variants and params, places, events, articles, menu, merchant)
 * comes from the data file stubs-catalogue.json; users, carts, orders, profiles, addresses, shop
 * lists and loyalty cards are state it keeps. Each answer is computed from the query's input.
 */
package stubs.server;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import com.google.gson.Gson;

import stubs.server.ShopServer.Call;
import stubs.server.ShopServer.Result;
import stubs.server.ShopServer.Session;

final class Shop {

	/** A user known to the server (or the anonymous one of a session) and what belongs to it. */
	static final class User {
		final Map<String, Object> account;
		final Map<String, Object> profile = new LinkedHashMap<>();
		final List<Map<String, Object>> addresses = new ArrayList<>();
		final List<Map<String, Object>> shopLists = new ArrayList<>();
		final List<Map<String, Object>> localItems = new ArrayList<>();
		final List<Map<String, Object>> itemAttributes = new ArrayList<>();
		final List<Map<String, Object>> orders = new ArrayList<>();
		final Map<String, Object> outerAccount = new LinkedHashMap<>(); // what the linking's steps sent

		User(Map<String, Object> account) {
			this.account = account;
		}

		boolean registered() {
			return account != null;
		}
	}

	private static final AtomicLong ids = new AtomicLong(1000);
	private final Map<String, Object> data;
	private final List<User> users = new ArrayList<>();
	private final Map<String, User> byInstallation = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	Shop() {
		try (Reader in = new InputStreamReader(Shop.class.getResourceAsStream("/stubs-catalogue.json"),
				StandardCharsets.UTF_8)) {
			data = new Gson().fromJson(in, Map.class);
		} catch (Exception e) {
			throw new IllegalStateException("cannot read stubs-catalogue.json", e);
		}
		for (Map<String, Object> account : rows("Users")) {
			User user = new User(account);
			user.profile.putAll((Map<String, Object>) account.get("Profile"));
			users.add(user);
		}
	}

	void register(ShopServer server) {
		Map<String, ShopServer.Answer> ds = server.dataSources, post = server.posts;
		// access
		post.put("Hello", this::hello);
		post.put("Login", c -> login(c, false));
		post.put("Register", c -> login(c, true));
		post.put("Authenticate", this::authenticate);
		ds.put("AuthTypes", c -> ok(authTypes()));
		ds.put("AuthTypeDictionary", c -> ok(new Ds("AuthTypeDictionary").table("Entries", list(map(data.get("Dictionaries")),
				c.param("AuthType") + "/" + c.param("Code")).stream().map(e -> row("Entry", e)).collect(Collectors.toList()))));
		// catalogue tables served as the data file holds them
		for (String name : map(data.get("Static")).keySet()) {
			ds.put(name, c -> ok(tables(name, map(map(data.get("Static")).get(name)))));
		}
		// an embedded app with its own entry (by its EACtx) gets its own info and settings
		ds.put("EmbAppInfo", c -> ok(tables("EmbAppInfo", map(map(data.get("EmbApps")).getOrDefault(c.param("EACtx"),
				map(data.get("Static")).get("EmbAppInfo"))))));
		ds.put("EmbAppSettings", c -> ok(tables("EmbAppSettings", map(map(data.get("EmbAppSettings")).getOrDefault(c.param("EACtx"),
				map(data.get("Static")).get("EmbAppSettings"))))));
		// shop
		ds.put("ProductUnits", c -> ok(new Ds("ProductUnits").table("Units", rows("Units"))));
		ds.put("ProductStatuses", c -> ok(new Ds("ProductStatuses").table("Statuses", rows("Statuses"))));
		ds.put("ProductsListInfo", c -> ok(listInfo("ProductsListInfo", c)));
		ds.put("ProductsListContent", this::productsList);
		ds.put("SimplifiedProductsList", c -> ok(new Ds("SimplifiedProductsList").table("Products", search(c))));
		ds.put("ProductDetails", c -> ok(details("ProductDetails", product(c.id("ProductID")))));
		ds.put("ProductDescription", c -> ok(description("ProductDescription", product(c.id("ProductID")))));
		ds.put("ProductVariants", c -> ok(new Ds("ProductVariants").table("Variants", list(product(c.id("ProductID")), "Variants"))));
		ds.put("ProductParams", c -> ok(tables("ProductParams", productParams(c))));
		ds.put("ProductsComparison", this::comparison);
		ds.put("ProductEvents", c -> ok(new Ds("ProductEvents").table("Events", events(e -> id(e.get("ProductID")) == c.id("ProductID")))));
		// cart
		ds.put("Cart", c -> ok(cart("Cart", c.session)));
		ds.put("SimplifiedCart", c -> ok(cart("SimplifiedCart", c.session)));
		ds.put("CartSummary", c -> ok(cartSummary(c.session)));
		post.put("UpdateCart", this::updateCart);
		post.put("ClearCart", c -> {
			c.session.cart.clear();
			return ok();
		});
		post.put("AcquireFreeProduct", this::acquireFree);
		// places, events, articles
		ds.put("PlacesListInfo", c -> ok(listInfo("PlacesListInfo", c)));
		ds.put("PlacesListContent", c -> ok(page(new Ds("PlacesListContent"), "Places", rows("Places"), c)));
		ds.put("PlaceDetails", c -> ok(details("PlaceDetails", place(c))));
		ds.put("PlaceDescription", c -> ok(description("PlaceDescription", place(c))));
		ds.put("RepertoryDays", c -> ok(new Ds("RepertoryDays").table("Days", repertoryDays())));
		ds.put("RepertoryEvents", this::repertoryEvents);
		ds.put("EventPlan", this::eventPlan);
		ds.put("ArticlesListInfo", c -> ok(listInfo("ArticlesListInfo", c).table("Options", rows("ArticleOptions"))));
		ds.put("ArticlesListContent", c -> ok(page(new Ds("ArticlesListContent"), "Entries", rows("Articles").stream()
				.filter(a -> c.param("GroupCode") == null || c.param("GroupCode").equals(a.get("GroupCode")))
				.filter(a -> id(a.get("CategoryID")) == c.id("CategoryID"))
				.collect(Collectors.toList()), c).table("Buttons", rows("ArticleButtons")).table("Categories", rows("ArticleCategories").stream()
				.filter(k -> id(k.get("ParentID")) == c.id("CategoryID")).collect(Collectors.toList()))));
		ds.put("ActionInfo", c -> {
			Map<String, Object> action = find(rows("Actions"), c.id("ActionID"));
			// An action may ask for a response (its header actions) until the session has sent that code.
			for (Object asked : (List<?>) action.getOrDefault("HeaderActions", new ArrayList<>())) {
				if (!c.session.responses.contains(map(map(asked).get("Parameters")).get("Code"))) {
					c.session.headerActions.add(box(map(asked)));
				}
			}
			return ok(new Ds("ActionInfo").row("Info", action));
		});
		// The answer to a sent response is looked up by its code in the data file, OK by default.
		post.put("SendResponse", c -> {
			c.session.responses.add(String.valueOf(c.param("Code")));
			return ok(map(data.get("ResponseAnswers")).getOrDefault(String.valueOf(c.param("Code")), "OK"));
		});
		post.put("ReportError", c -> ok());
		// user
		ds.put("UserProfile", c -> ok(new Ds("UserProfile").row("Profile", row("Fields", c.session.user.profile))));
		post.put("UpdateProfile", c -> {
			c.session.user.profile.putAll(map(c.param("Profile")));
			return ok();
		});
		ds.put("AddressBook", c -> ok(new Ds("AddressBook").table("Addresses", names(c.session.user.addresses))));
		ds.put("AddressBookExpanded", c -> ok(new Ds("AddressBookExpanded").table("Addresses", names(c.session.user.addresses))));
		ds.put("AddressBookEntry", c -> ok(new Ds("AddressBookEntry").row("Address", find(c.session.user.addresses, c.id("AddressID")))));
		post.put("UpdateAddress", this::updateAddress);
		post.put("DeleteAddress", c -> new Result(c.session.user.addresses.removeIf(a -> id(a.get("ID")) == c.id("AddressID")) ? 0 : 2, null));
		post.put("SetDefaultDeliveryAddress", c -> defaultAddress(c, "DefaultDelivery"));
		post.put("SetDefaultBillingAddress", c -> defaultAddress(c, "DefaultBilling"));
		// a list's description names its products (none: the app says the list is empty)
		ds.put("ShopLists", c -> ok(new Ds("ShopLists").table("ShopLists", c.session.user.shopLists.stream().map(l -> {
			Map<String, Object> row = new LinkedHashMap<>(l);
			row.put("Description", list(l, "Entries").stream().map(e -> (String) product(id(e.get("ProductID"))).get("Name"))
					.collect(Collectors.joining(", ")));
			return row;
		}).collect(Collectors.toList()))));
		ds.put("ShopList", this::shopList);
		post.put("CreateShopList", this::createShopList);
		post.put("AddToShopList", c -> addToShopList(find(c.session.user.shopLists, c.id("ShopListID")), c.param("Products")));
		post.put("RenameShopList", c -> {
			find(c.session.user.shopLists, c.id("ShopListID")).put("Name", c.param("Name"));
			return ok();
		});
		post.put("RemoveShopLists", c -> {
			List<Long> gone = ids(c.param("ShopListsIds"));
			c.session.user.shopLists.removeIf(l -> gone.contains(id(l.get("ID"))));
			return ok();
		});
		post.put("RemoveShopListEntries", c -> {
			List<Long> gone = ids(c.param("Entries"));
			list(find(c.session.user.shopLists, c.id("ShopListID")), "Entries").removeIf(e -> gone.contains(id(e.get("EntryID"))));
			return ok();
		});
		ds.put("LoyaltyTypes", c -> ok(new Ds("LoyaltyTypes").table("Types", rows("LoyaltyTypes"))));
		post.put("AddLoyaltyCard", this::addLoyaltyCard);
		post.put("SyncLocalItems", c -> ok(localItems(c.session.user, c.param("LocalItems"))));
		ds.put("LocalItems", c -> ok(localItems(c.session.user, null)));
		// dynamic forms, filters, terms, outer account linking
		ds.put("DynamicForm", c -> ok(tables("DynamicForm", map(map(data.get("Forms")).get(c.param("FormCode"))))));
		post.put("SaveDynamicForm", c -> {
			if (!map(data.get("Forms")).containsKey(c.param("FormCode"))) {
				return new Result(2, null);
			}
			c.session.user.profile.putAll(map(c.param("Values")));
			return ok();
		});
		ds.put("FilterDef", c -> ok(tables("FilterDef", map(map(data.get("Filters")).get(Xml.scalar(c.param("ID"), "LONG"))))));
		server.lists.add("OuterAccountLinkingForm");
		ds.put("OuterAccountLinkingForm", c -> ok(List.of(tables("DynamicForm", outerForm(c)),
				new Ds("Terms").table("Entries", rows("Terms")))));
		post.put("LinkOuterAccount", c -> {
			Map<String, Object> values = map(c.param("Params"));
			if (values.values().stream().anyMatch(v -> v == null || v.toString().isEmpty())) {
				return new Result(1, null);
			}
			Map<String, Object> linked = c.session.user.outerAccount;
			linked.putAll(values);
			Object next = map(outerForm(c).get("Properties")).get("NextStep");
			if (next != null) {
				return new Result(2, next);
			}
			// the account is linked with what every step asked for
			if (!map(data.get("Forms")).entrySet().stream().filter(f -> f.getKey().startsWith("OUTER_ACCOUNT"))
					.flatMap(f -> list(map(f.getValue()), "Items").stream()).filter(i -> Boolean.TRUE.equals(i.get("Required")))
					.allMatch(i -> linked.containsKey(i.get("Code")))) {
				return new Result(1, null);
			}
			c.session.user.profile.put("OuterAccount", linked.toString());
			return ok();
		});
		// locations and delivery times
		ds.put("AreasList", c -> ok(new Ds("AreasList").table("Areas", rows("Areas").stream()
				.filter(a -> c.param("ParentID") == null || id(a.get("ParentID")) == c.id("ParentID"))
				.filter(a -> ((String) a.get("Name")).toLowerCase().startsWith(Objects.toString(c.param("Prefix"), "").toLowerCase()))
				.collect(Collectors.toList()))));
		ds.put("LocationFieldHints", c -> ok(new Ds("LocationFieldHints").table("Hints", cities("").stream()
				.map(a -> row("Value", a.get("Name"))).collect(Collectors.toList())))); // every town, whatever is chosen now
		ds.put("LocationSuggestions", c -> ok(new Ds("LocationSuggestions").table("Locations", cities(Objects.toString(
				map(c.param("Location")).get("Town"), "")).stream().map(a -> row("Description", a.get("Name"), "Location",
						row("Town", a.get("Name"), "CountryID", Xml.scalar(a.get("CountryID"), "LONG")))).collect(Collectors.toList()))));
		ds.put("LocationValidation", c -> {
			// a town is known by name, a postcode (the postcode forms) by the areas' postcodes
			String field = map(c.param("Location")).containsKey("Town") ? "Town" : "Postcode";
			String city = Objects.toString(map(c.param("Location")).get(field), "");
			boolean known = field.equals("Town") ? cities(city).stream().anyMatch(a -> ((String) a.get("Name")).equalsIgnoreCase(city))
					: rows("Areas").stream().anyMatch(a -> ((List<?>) a.getOrDefault("Postcodes", List.of())).contains(city));
			return known ? ok(new Ds("LocationValidation").row("Info", row("Label", field, "Value", city, "Message", city,
					"WrongFieldCodes", List.of()))) : new Result(2, new Ds("LocationValidation").row("Info", row("Label",
					"We don't deliver to " + city, "Value", city, "Message", "We don't deliver to " + city, "WrongFieldCodes",
					List.of(field))));
		});
		ds.put("DeliveryTimes", c -> {
			Ds times = new Ds("DeliveryTimes");
			java.time.LocalDate day = java.time.LocalDate.now();
			for (int i = 1; i <= 3; i++) {
				String date = day.plusDays(i).toString();
				times.row("Days", row("Date", date + "T00:00:00", "Ranges", List.of(
						row("Start", "8", "End", "12", "Available", "1"), // hours of the day
						row("Start", "12", "End", "16", "Available", i > 1 ? "1" : "0"))));
			}
			return ok(times);
		});
		// orders: the wizard (place, delivery, billing, payment, discounts, submit) and the history
		post.put("PlaceOrder", c -> placeOrder(c, c.session.cart));
		post.put("PlaceNewOrder", c -> placeOrder(c, ((Ds) c.param("Products")).rows("ProductsToAdd")));
		post.put("SetOrderDelivery", this::setDelivery);
		post.put("SetOrderBillingAddress", c -> {
			Map<String, Object> order = order(c);
			Ds address = (Ds) c.param("Address"); // none: the order goes without a billing address
			order.put("Billing", address == null || address.rows("Address").isEmpty() ? null : address.rows("Address").get(0));
			return ok(orderSet(order, "OrderSummary", "Address", "AvailableDeliveryMethods", "AvailablePaymentMethods",
					"OrderDeliveryAddress", "DeliveryInfo", "OrderDiscounts"));
		});
		post.put("SetOrderPaymentMethod", c -> {
			Map<String, Object> order = order(c);
			Map<String, Object> method = find(rows("PaymentMethods"), c.param("MethodCode"));
			if (method.isEmpty()) {
				return new Result(1, null);
			}
			order.put("Payment", method);
			return ok(orderSet(order, "PaymentInfo", "Terms"));
		});
		post.put("SetOrderDiscounts", c -> {
			Map<String, Object> order = order(c);
			Object coupon = map(c.param("Discounts")).get("Coupon");
			if (coupon != null && !coupon.toString().isEmpty() && !map(map(data.get("Discounts")).get("Coupons")).containsKey(coupon)) {
				// a coupon the shop doesn't know is refused with a message; the order stays as it was
				c.session.headerActions.add(box(row("Type", "MESSAGE_BOX", "Parameters", row("Title", "Discount", "Text",
						"The code " + coupon + " is not valid.", "IconType", "WARNING", "Buttons", new ArrayList<>(List.of(
								row("Title", "Close", "Type", "NEGATIVE", "ActionType", "DO_NOTHING", "ActionParameters", row())))))));
				return new Result(1, null);
			}
			order.put("Discounts", c.param("Discounts"));
			return ok(orderSet(order, "OrderSummary", "Address", "AvailableDeliveryMethods", "AvailablePaymentMethods",
					"OrderDeliveryAddress", "DeliveryInfo", "OrderDiscounts", "PaymentInfo", "Terms"));
		});
		post.put("SubmitOrder", this::submitOrder);
		post.put("UnplaceOrder", c -> orderStatus(c, "PLACED", "UNPLACED"));
		post.put("DropOrder", c -> {
			Map<String, Object> order = order(c);
			return c.session.user.orders.remove(order) ? ok() : new Result(1, null);
		});
		post.put("CancelOrder", c -> orderStatus(c, "SUBMITTED", "CANCELLED"));
		for (String did : new String[] { "OrderSummary", "Address", "AvailableDeliveryMethods", "AvailablePaymentMethods",
				"OrderDeliveryAddress", "DeliveryInfo", "OrderDiscounts", "PaymentInfo", "Terms" }) {
			ds.put(did, c -> ok(orderSet(order(c), did).get(0)));
		}
		ds.put("CountriesList", c -> ok(new Ds("CountriesList").table("Countries", rows("Countries"))));
		ds.put("OrdersListMonths", c -> ok(new Ds("OrdersListMonths").table("Months", c.session.user.orders.stream()
				.filter(o -> !"UNPLACED".equals(o.get("Status"))).map(o -> ((String) o.get("Date")).substring(0, 7)).distinct()
				.map(m -> row("Date", m + "-01T00:00:00")).collect(Collectors.toList()))));
		ds.put("OrdersListContent", this::ordersList);
		ds.put("OrderDetails", this::orderDetails);
	}

	// ---- access

	private Result hello(Call c) {
		Session s = c.session;
		String code = (String) c.param("InstallationCode");
		User known = code == null ? null : byInstallation.get(code);
		if (known == null) {
			code = UUID.randomUUID().toString();
			byInstallation.put(code, s.user.registered() ? s.user : new User(null));
		}
		s.user = byInstallation.get(code);
		s.level = s.user.registered() ? ShopServer.REGISTERED : ShopServer.ANONYMOUS;
		return ok(helloValue(code, s.user.registered()));
	}

	private Map<String, Object> helloValue(String code, boolean registered) {
		Map<String, Object> value = new LinkedHashMap<>();
		value.put("InstallationCode", code);
		value.put("Registered", registered ? "1" : "0");
		value.put("AuthTypes", authTypes());
		return value;
	}

	private Ds authTypes() {
		return new Ds("AuthTypes").table("Types", rows("AuthTypes"));
	}

	/** Login checks the password of the user the parameters name; Register adds a new user. */
	private Result login(Call c, boolean register) {
		Map<String, Object> params = map(c.param("Params"));
		String login = Objects.toString(params.getOrDefault("Login", params.get("Email")), null);
		Object password = params.get("Password");
		User user = users.stream().filter(u -> u.account.get("Login").equals(login)).findFirst().orElse(null);
		if (register) {
			if (login == null || user != null) {
				return new Result(1, null);
			}
			Map<String, Object> account = new LinkedHashMap<>(params);
			account.put("Login", login);
			user = new User(account);
			user.profile.putAll(params);
			user.profile.keySet().retainAll(List.of("FirstName", "LastName", "Email")); // the profile's own fields
			user.profile.putAll(row("DeliveryDiscount", "0", "ShoppingDiscount", "0")); // no discount yet, as the demo user's
			users.add(user);
		} else if (user == null || !Objects.equals(user.account.get("Password"), password)) {
			return new Result(1, null);
		}
		signIn(c.session, user);
		return ok(helloValue(installation(c.session.user), true));
	}

	private Result authenticate(Call c) {
		Session s = c.session;
		Object password = map(c.param("Params")).get("Password");
		// AuthType carries the user name (PasswordAuthenticateAction); else the user HELLO recognised.
		User user = users.stream().filter(u -> u.account.get("Login").equals(c.param("AuthType"))).findFirst()
				.orElse(s.user);
		if (!user.registered() || !Objects.equals(user.account.get("Password"), password)) {
			return new Result(1, null);
		}
		signIn(s, user);
		return ok();
	}

	private void signIn(Session s, User user) {
		String code = installation(s.user);
		s.user = user;
		s.level = ShopServer.AUTHENTICATED;
		if (code != null) {
			byInstallation.put(code, user);
		}
	}

	private String installation(User user) {
		return byInstallation.entrySet().stream().filter(e -> e.getValue() == user).map(Map.Entry::getKey).findFirst()
				.orElse(null);
	}

	// ---- catalogue

	private Ds listInfo(String did, Call c) {
		long category = c.id("CategoryID");
		Map<String, Object> level = new LinkedHashMap<>();
		Map<String, Object> current = find(rows("Categories"), category);
		level.put("Name", current.isEmpty() ? map(data.get("Merchant")).get("Name") : current.get("Name"));
		level.put("ViewType", current.getOrDefault("ViewType", "LIST"));
		level.put("ShowItemImages", true);
		level.put("ShowCategoryImages", true);
		level.put("Banner", current.get("Banner"));
		level.put("BannerText", current.get("BannerText"));
		Map<String, Object> filter = new LinkedHashMap<>();
		filter.put("TextMode", 1);
		filter.put("GeoMode", 0);
		filter.put("AdvMode", 0);
		filter.put("AdvFilterID", current.get("AdvFilterID"));
		List<Map<String, Object>> tree = new ArrayList<>();
		tree(0, 0, tree, c);
		return new Ds(did).row("LevelInfo", level).table("SortModes", rows("SortModes")).row("Filter", filter)
				.table("FilteringTabs", new ArrayList<>(list(current, "FilteringTabs"))).table("CategoriesTree", tree);
	}

	private void tree(long parent, int depth, List<Map<String, Object>> out, Call c) {
		for (Map<String, Object> category : children(parent)) {
			Map<String, Object> node = new LinkedHashMap<>(category);
			node.put("Level", depth);
			node.put("ProductsCount", atPlace(inCategory(id(category.get("ID")), true), c).size());
			out.add(node);
			tree(id(category.get("ID")), depth + 1, out, c);
		}
	}

	private List<Map<String, Object>> children(long parent) {
		return rows("Categories").stream().filter(c -> id(c.get("ParentID")) == parent).collect(Collectors.toList());
	}

	private List<Map<String, Object>> inCategory(long category, boolean deep) {
		List<Map<String, Object>> result = rows("Products").stream().filter(p -> id(p.get("CategoryID")) == category)
				.collect(Collectors.toList());
		if (deep) {
			for (Map<String, Object> child : children(category)) {
				result.addAll(inCategory(id(child.get("ID")), true));
			}
		}
		return result;
	}

	/** Keeps the products the call's place has, where a place is given. */
	private List<Map<String, Object>> atPlace(List<Map<String, Object>> products, Call c) {
		Map<String, Object> place = place(c);
		products.removeIf(p -> !place.isEmpty() && !ids(place.get("Products")).contains(id(p.get("ID"))));
		return products;
	}

	/** Products of a category (its subcategories as Categories), or matching the filter text. */
	private Result productsList(Call c) {
		long category = c.id("CategoryID");
		Ds ds = new Ds("ProductsListContent");
		List<Map<String, Object>> products;
		Map<String, Object> filters = map(c.param("Filters"));
		if (c.param("Filter") instanceof String || filters.get("text") != null) {
			products = search(Objects.toString(c.param("Filter"), Objects.toString(filters.get("text"), "")));
		} else {
			products = inCategory(category, false);
			for (Map<String, Object> child : children(category)) {
				Map<String, Object> row = new LinkedHashMap<>(child);
				row.put("ItemsCount", atPlace(inCategory(id(child.get("ID")), true), c).size());
				ds.row("Categories", row);
			}
		}
		narrow(products, filters, find(list(find(rows("Categories"), category), "FilteringTabs"), c.id("FilteringTabID")));
		atPlace(products, c); // a place's Products tab: the products that place has
		if (id(c.param("SortModeID")) == 2) {
			products.sort(Comparator.comparingDouble(p -> ((Number) p.get("Price")).doubleValue()));
		} else {
			products.sort(Comparator.comparing(p -> (String) p.get("Name")));
		}
		return ok(page(ds, "Products", products, c));
	}

	/**
	 * Keeps the products that match the filtering tab's other fields, lie within 10 km of the
	 * geo filter's point, and cost no more than the advanced filter's PRICE.
	 */
	private static void narrow(List<Map<String, Object>> products, Map<String, Object> filters, Map<String, Object> tab) {
		tab.keySet().stream().filter(k -> !k.equals("ID") && !k.equals("Name")).forEach(
				k -> products.removeIf(p -> !Objects.equals(p.get(k), tab.get(k))));
		if (filters.get("geoLat") != null) {
			double lat = number(filters.get("geoLat")), lng = number(filters.get("geoLng"));
			products.removeIf(p -> p.get("Lat") == null || Math.hypot(number(p.get("Lat")) - lat,
					(number(p.get("Lng")) - lng) * Math.cos(Math.toRadians(lat))) * 111.2 > 10);
		}
		Object max = map(filters.get("adv")).get("PRICE");
		if (max != null && !max.toString().isEmpty()) {
			products.removeIf(p -> number(p.get("Price")) > number(max));
		}
	}

	private List<Map<String, Object>> search(Call c) {
		if ("CODE".equals(c.param("FilterMode"))) {
			return rows("Products").stream().filter(p -> Objects.equals(p.get("Code"), c.param("Filter"))).collect(Collectors.toList());
		}
		return search(Objects.toString(c.param("Filter"), ""));
	}

	private List<Map<String, Object>> search(String filter) {
		String text = filter.toLowerCase();
		return rows("Products").stream().filter(p -> (p.get("Name") + " " + p.get("Description")).toLowerCase().contains(text))
				.collect(Collectors.toList());
	}

	/** One page (pgs rows, pgn from 1) of rows into a table, with "m" telling if more follow. */
	private static Ds page(Ds ds, String table, List<Map<String, Object>> rows, Call c) {
		int size = c.pageSize == null ? rows.size() : c.pageSize;
		int number = c.pageNumber == null ? 1 : c.pageNumber;
		int from = Math.min(rows.size(), (number - 1) * size);
		int to = Math.min(rows.size(), from + size);
		ds.table(table, rows.subList(from, to));
		ds.more = to < rows.size();
		ds.page = number;
		return ds;
	}

	private Map<String, Object> product(long id) {
		Map<String, Object> product = find(rows("Products"), id);
		if (product.isEmpty()) {
			throw new IllegalArgumentException("no product " + id);
		}
		return product;
	}

	private Map<String, Object> place(Call c) {
		long id = c.param("PlaceID") != null ? c.id("PlaceID") : id(c.header.get("PlaceCtx"));
		return find(rows("Places"), id);
	}

	private static Ds details(String did, Map<String, Object> item) {
		return new Ds(did).row("Details", item).table("Properties", list(item, "Properties"))
				.table("Attachments", list(item, "Attachments"));
	}

	private static Ds description(String did, Map<String, Object> item) {
		return new Ds(did).row("Description", row("Value", item.get("Description")));
	}

	/** The product's params; for a chosen variant the base price is the variant's. */
	private Map<String, Object> productParams(Call c) {
		Map<String, Object> product = product(c.id("ProductID"));
		Map<String, Object> params = new LinkedHashMap<>(map(product.get("Params")));
		Map<String, Object> variant = find(list(product, "Variants"), c.id("VariantID"));
		if (!variant.isEmpty()) {
			Map<String, Object> info = new LinkedHashMap<>(map(params.get("Info")));
			info.put("BasePriceGross", variant.get("PriceGross"));
			info.put("BasePriceNet", variant.get("PriceNet"));
			params.put("Info", info);
		}
		return params;
	}

	private Result comparison(Call c) {
		Map<String, Object> first = product(c.id("Product1ID")), second = product(c.id("Product2ID"));
		Ds ds = new Ds("ProductsComparison");
		// the product's own columns go under the app's "_" names (a missing one empty); its properties follow as plain rows
		for (String property : new String[] { "ID", "Name", "Icon", "Price", "UnitID", "AvgMark", "Promoted" }) {
			ds.row("Comparison", row("Property", "_" + property, "Product1Value", first.containsKey(property) ? Xml.scalar(first.get(property), null) : "",
					"Product2Value", second.containsKey(property) ? Xml.scalar(second.get(property), null) : ""));
		}
		Map<String, Object> values = new LinkedHashMap<>();
		for (Map<String, Object> p : list(first, "Properties")) {
			values.put((String) p.get("Name"), row("Property", p.get("Name"), "Product1Value", p.get("Value")));
		}
		for (Map<String, Object> p : list(second, "Properties")) {
			map(values.computeIfAbsent((String) p.get("Name"), n -> row("Property", n))).put("Product2Value", p.get("Value"));
		}
		values.values().forEach(v -> ds.row("Comparison", map(v)));
		return ok(ds);
	}

	// ---- cart

	private Ds cart(String did, Session s) {
		Ds ds = new Ds(did);
		for (Map<String, Object> entry : s.cart) {
			Map<String, Object> product = product(id(entry.get("ProductID")));
			Map<String, Object> row = new LinkedHashMap<>(product);
			row.putAll(entry);
			row.put("ProductTypeID", product.get("TypeID"));
			row.put("Price", price(entry));
			Map<String, Object> variant = find(list(product, "Variants"), id(entry.get("VariantID")));
			if (!variant.isEmpty()) {
				row.put("Name", product.get("Name") + " (" + variant.get("Name") + ")");
			}
			ds.row("Entries", row);
		}
		return ds;
	}

	private double price(Map<String, Object> entry) {
		Map<String, Object> product = product(id(entry.get("ProductID")));
		Map<String, Object> variant = find(list(product, "Variants"), id(entry.get("VariantID")));
		double price = number(variant.isEmpty() ? product.get("Price") : variant.get("PriceGross"));
		// each chosen param option adds its own price
		for (Object codes : map(entry.get("Params")).values()) {
			for (Map<String, Object> option : list(map(product.get("Params")), "Options")) {
				price += codes instanceof List && ((List<?>) codes).contains(option.get("Code")) ? number(option.get("PriceGross")) : 0;
			}
		}
		return price;
	}

	private Ds cartSummary(Session s) {
		double gross = 0;
		for (Map<String, Object> entry : s.cart) {
			gross += price(entry) * number(entry.get("Quantity"));
		}
		gross = Math.round(gross * 100) / 100.0;
		double minimum = number(map(data.get("Merchant")).get("MinimumOrder"));
		return new Ds("CartSummary").row("Summary", row("ItemsCount", s.cart.size(), "PriceGross", gross, "PriceNet",
				Math.round(gross / 1.23 * 100) / 100.0, "OrderEnabled", !s.cart.isEmpty() && gross >= minimum, "WarningMessage",
				gross < minimum ? "The smallest order is " + money(minimum) : null, "DeliveryFrom", minimum));
	}

	/** Adds the docket's products (a same product and variant adds up) and updates its entries. */
	private Result updateCart(Call c) {
		Ds docket = (Ds) c.param("Docket");
		List<Map<String, Object>> cart = c.session.cart;
		for (Map<String, Object> add : docket.rows("ProductsToAdd")) {
			product(id(add.get("ProductID")));
			Map<String, Object> same = cart.stream().filter(e -> id(e.get("ProductID")) == id(add.get("ProductID"))
					&& id(e.get("VariantID")) == id(add.get("VariantID")) && Objects.equals(e.get("Params"), add.get("Params")))
					.findFirst().orElse(null);
			if (same != null) {
				same.put("Quantity", number(same.get("Quantity")) + number(add.get("Quantity")));
			} else {
				Map<String, Object> entry = new LinkedHashMap<>(add);
				entry.put("EntryID", ids.incrementAndGet());
				entry.put("Quantity", number(add.get("Quantity")));
				cart.add(entry);
			}
		}
		for (Map<String, Object> update : docket.rows("EntriesToUpdate")) {
			Map<String, Object> entry = find(cart, id(update.get("EntryID")), "EntryID");
			if (number(update.get("Quantity")) <= 0) {
				cart.remove(entry);
			} else {
				entry.put("Quantity", number(update.get("Quantity")));
			}
		}
		List<Object> value = new ArrayList<>();
		value.add(cart("SimplifiedCart", c.session));
		value.add(cartSummary(c.session));
		return ok(value);
	}

	// ---- events

	private List<Map<String, Object>> events(java.util.function.Predicate<Map<String, Object>> which) {
		return rows("Events").stream().filter(which).collect(Collectors.toList());
	}

	private List<Map<String, Object>> repertoryDays() {
		return rows("Events").stream().map(e -> ((String) e.get("StartTime")).substring(0, 10)).distinct().sorted()
				.map(d -> row("Date", d + "T00:00:00", "Today", false)).collect(Collectors.toList());
	}

	private Result repertoryEvents(Call c) {
		String day = Objects.toString(c.param("Day"), "");
		day = day.length() >= 10 ? day.substring(0, 10) : day;
		Ds ds = new Ds("RepertoryEvents");
		// Ordered by start time, as the app lists the showings in the order they arrive.
		for (Map<String, Object> event : rows("Events").stream().sorted(Comparator.comparing(e -> (String) e.get("StartTime")))
				.collect(Collectors.toList())) {
			if (!((String) event.get("StartTime")).startsWith(day)) {
				continue;
			}
			Map<String, Object> product = find(rows("Products"), id(event.get("ProductID")));
			if (ds.rows("Entries").stream().noneMatch(e -> id(e.get("ID")) == id(product.get("ID")))) {
				Map<String, Object> entry = new LinkedHashMap<>(product);
				entry.put("Title", product.get("Name"));
				ds.row("Entries", entry);
			}
			Map<String, Object> row = new LinkedHashMap<>(event);
			row.put("EntryID", product.get("ID"));
			ds.row("Events", row);
		}
		return ok(ds);
	}

	private Result eventPlan(Call c) {
		Map<String, Object> event = find(rows("Events"), c.id("EventID"), "EventID");
		Map<String, Object> plan = map(event.get("Plan"));
		Ds ds = tables("EventPlan", plan);
		List<Long> booked = ids(event.get("Booked"));
		ds.table("AvailableSeats", ds.rows("AvailableSeats").stream().filter(s -> !booked.contains(id(s.get("ID"))))
				.collect(Collectors.toList()));
		return ok(ds);
	}

	// ---- user

	private static List<Map<String, Object>> names(List<Map<String, Object>> addresses) {
		List<Map<String, Object>> result = new ArrayList<>();
		for (Map<String, Object> a : addresses) {
			Map<String, Object> row = new LinkedHashMap<>(a);
			row.put("Name", a.get("AddressName") != null ? a.get("AddressName") : a.get("Street") + ", " + a.get("City"));
			row.put("Valid", a.get("Street") != null && a.get("City") != null);
			result.add(row);
		}
		return result;
	}

	private Result updateAddress(Call c) {
		List<Map<String, Object>> book = c.session.user.addresses;
		Map<String, Object> sent = ((Ds) c.param("Address")).rows("Address").get(0);
		Map<String, Object> address = find(book, id(sent.get("ID")));
		if (address.isEmpty()) {
			address = new LinkedHashMap<>();
			book.add(address);
		}
		address.putAll(sent);
		long id = id(sent.get("ID")) != 0 ? id(sent.get("ID")) : ids.incrementAndGet();
		address.put("ID", id);
		for (String flag : new String[] { "DefaultDelivery", "DefaultBilling" }) {
			if (Xml.truth(address.get(flag)) || book.size() == 1) {
				setDefault(book, id, flag);
			}
		}
		return ok(Long.toString(id));
	}

	private Result defaultAddress(Call c, String flag) {
		setDefault(c.session.user.addresses, c.id("AddressID"), flag);
		return ok();
	}

	private static void setDefault(List<Map<String, Object>> book, long id, String flag) {
		book.forEach(a -> a.put(flag, id(a.get("ID")) == id));
	}

	private Result shopList(Call c) {
		Map<String, Object> shopList = find(c.session.user.shopLists, c.id("ShopListID"));
		Ds ds = new Ds("ShopList");
		for (Map<String, Object> entry : list(shopList, "Entries")) {
			Map<String, Object> row = new LinkedHashMap<>(product(id(entry.get("ProductID"))));
			row.put("EntryID", entry.get("EntryID"));
			ds.row("Products", row);
		}
		return ok(ds);
	}

	private Result createShopList(Call c) {
		Map<String, Object> shopList = row("ID", ids.incrementAndGet(), "Name", c.param("ShopListName"), "Entries",
				new ArrayList<>());
		c.session.user.shopLists.add(shopList);
		addToShopList(shopList, c.param("Products"));
		return ok(Xml.scalar(shopList.get("ID"), "LONG"));
	}

	private Result addToShopList(Map<String, Object> shopList, Object products) {
		if (shopList.isEmpty()) {
			return new Result(2, null);
		}
		for (long product : ids(products)) {
			product(product);
			list(shopList, "Entries").add(row("EntryID", ids.incrementAndGet(), "ProductID", product));
		}
		return ok();
	}

	/** A loyalty card becomes a local item (with its number as a barcode) that sync hands out. */
	private Result addLoyaltyCard(Call c) {
		User user = c.session.user;
		Map<String, Object> type = find(rows("LoyaltyTypes"), c.id("TypeID"));
		long id = ids.incrementAndGet();
		user.localItems.add(row("ID", id, "Name", c.param("Name") != null && !"".equals(c.param("Name")) ? c.param("Name") : type.get("Name"), "CategoryID",
				type.get("ID"), "ValidTo", c.param("ValidTo")));
		user.itemAttributes.add(row("Code", "NUMBER", "ItemID", id, "Type", "BARCODE", "Name", c.param("Number"), "Params",
				row("VALUE", c.param("Number"), "IMAGE", barcode(Objects.toString(c.param("Number"), "")))));
		return ok();
	}

	/** The card's number drawn as a CODE 128 barcode: a PNG in base64, as the app reads an attribute's IMAGE. */
	private static String barcode(String number) {
		try {
			com.google.zxing.common.BitMatrix bars = new com.google.zxing.MultiFormatWriter().encode(number,
					com.google.zxing.BarcodeFormat.CODE_128, 300, 75);
			java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(bars.getWidth(), bars.getHeight(),
					java.awt.image.BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < bars.getWidth(); x++) {
				for (int y = 0; y < bars.getHeight(); y++) {
					image.setRGB(x, y, bars.get(x, y) ? 0x000000 : 0xFFFFFF);
				}
			}
			java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
			javax.imageio.ImageIO.write(image, "png", png);
			return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
		} catch (Exception e) {
			throw new IllegalArgumentException("no barcode for " + number, e);
		}
	}

	/** SyncInfo: CREATE for items the phone's batch doesn't list, DELETE for listed ids now gone, SYNC for the rest. */
	private Ds localItems(User user, Object phone) {
		Ds ds = new Ds("LocalItems").table("Categories", rows("LoyaltyTypes")).table("Items", user.localItems)
				.table("ItemAttributes", user.itemAttributes);
		List<Long> listed = phone instanceof Ds ? ids(((Ds) phone).rows("SyncInfo").stream().map(r -> r.get("ID"))
				.collect(Collectors.toList())) : new ArrayList<>();
		// cards the phone deleted are gone here too
		List<Long> deleted = phone instanceof Ds ? ids(((Ds) phone).rows("SyncInfo").stream()
				.filter(r -> "DELETE".equals(r.get("Operation"))).map(r -> r.get("ID")).collect(Collectors.toList())) : List.of();
		user.localItems.removeIf(item -> deleted.contains(id(item.get("ID"))));
		user.itemAttributes.removeIf(attribute -> deleted.contains(id(attribute.get("ItemID"))));
		for (Map<String, Object> item : user.localItems) {
			ds.row("SyncInfo", row("ID", item.get("ID"), "Timestamp", now(), "Operation",
					listed.remove((Object) id(item.get("ID"))) ? "SYNC" : "CREATE"));
		}
		listed.forEach(id -> ds.row("SyncInfo", row("ID", id, "Timestamp", now(), "Operation", "DELETE")));
		return ds;
	}

	private List<Map<String, Object>> cities(String prefix) {
		return rows("Areas").stream().filter(a -> ((String) a.get("Name")).toLowerCase().startsWith(prefix.toLowerCase()))
				.collect(Collectors.toList());
	}

	/** A terms box goes out with the shop's terms and its buttons as tables; a message box with its buttons. */
	private Map<String, Object> box(Map<String, Object> action) {
		if (!"TERMS_BOX".equals(action.get("Type")) && !"MESSAGE_BOX".equals(action.get("Type"))) {
			return action;
		}
		Map<String, Object> params = new LinkedHashMap<>(map(action.get("Parameters")));
		if ("TERMS_BOX".equals(action.get("Type"))) {
			params.put("Terms", new Ds("Terms").table("Entries", rows("Terms")));
		}
		params.put("Buttons", new Ds("MessageBoxButtons").table("Buttons", list(params, "Buttons")));
		return row("Type", action.get("Type"), "Parameters", params);
	}

	// ---- orders

	private Result placeOrder(Call c, List<Map<String, Object>> entries) {
		User user = c.session.user;
		Map<String, Object> order = c.param("OrderID") == null ? null : order(c);
		if (order == null || order.isEmpty()) {
			if (entries.isEmpty()) {
				return new Result(1, null);
			}
			order = row("ID", ids.incrementAndGet(), "Status", "PLACED", "Date", now(), "Entries", new ArrayList<>());
			for (Map<String, Object> entry : entries) {
				Map<String, Object> copy = new LinkedHashMap<>(entry);
				copy.putIfAbsent("EntryID", ids.incrementAndGet()); // PlaceNewOrder rows come without one
				list(order, "Entries").add(copy);
			}
			Map<String, Object> address = user.addresses.stream().filter(a -> Xml.truth(a.get("DefaultDelivery"))).findFirst()
					.orElse(null);
			order.put("DeliveryAddress", address);
			order.put("Billing", address);
			user.orders.add(order);
		} else {
			order.put("Status", "PLACED");
		}
		return ok(orderSet(order, "OrderSummary", "Address", "AvailableDeliveryMethods", "AvailablePaymentMethods",
				"OrderDeliveryAddress", "DeliveryInfo", "OrderDiscounts", "PaymentInfo", "Terms"));
	}

	/** A free product (OrderMode ACQUIRE_FREE) is handed out at once: the user gets a submitted order of it. */
	private Result acquireFree(Call c) {
		List<Map<String, Object>> entries = ((Ds) c.param("Product")).rows("ProductsToAdd");
		if (entries.isEmpty() || entries.stream().anyMatch(e -> !"ACQUIRE_FREE".equals(product(id(e.get("ProductID"))).get("OrderMode")))) {
			return new Result(2, null);
		}
		placeOrder(c, entries);
		submitted(c.session.user.orders.get(c.session.user.orders.size() - 1));
		return ok();
	}

	private Map<String, Object> order(Call c) {
		return find(c.session.user.orders, c.id("OrderID"));
	}

	private Result setDelivery(Call c) {
		Map<String, Object> order = order(c);
		Map<String, Object> method = find(rows("DeliveryMethods"), c.param("MethodCode"));
		Ds address = (Ds) c.param("Address");
		if (order.isEmpty() || method.isEmpty()
				|| Xml.truth(method.get("ReqAddress")) && (address == null || address.rows("Address").isEmpty())) {
			return new Result(1, null);
		}
		order.put("Delivery", method);
		order.put("DeliveryTime", c.param("DeliveryTime"));
		if (address != null && !address.rows("Address").isEmpty()) {
			order.put("DeliveryAddress", address.rows("Address").get(0));
		}
		return ok(orderSet(order, "AvailableDeliveryMethods", "AvailablePaymentMethods", "OrderDeliveryAddress",
				"DeliveryInfo", "PaymentInfo", "Terms"));
	}

	/** Submitting needs a delivery and a payment method; the answer holds the payment extras. */
	private Result submitOrder(Call c) {
		Map<String, Object> order = order(c);
		if (order.isEmpty() || order.get("Delivery") == null || order.get("Payment") == null) {
			return new Result(1, null);
		}
		submitted(order);
		if (c.session.cart.stream().anyMatch(e -> list(order, "Entries").contains(e))) {
			c.session.cart.clear();
		}
		Map<String, Object> merchant = map(data.get("Merchant"));
		return ok(row("OrderNumber", order.get("Number"), "ItemID", Xml.scalar(order.get("ID"), "LONG"), "Merchant",
				merchant.get("Name"), "PartnerID", merchant.get("PartnerID"), "PartnerName", merchant.get("Name"), "Amount", Xml.scalar(total(order), null)));
	}

	/** A submitted order gets its number and the first step of its status history. */
	private static void submitted(Map<String, Object> order) {
		order.put("Status", "SUBMITTED");
		order.put("Number", "R/" + order.get("ID"));
		order.put("History", new ArrayList<>(List.of(row("Date", now(), "Status", "SUBMITTED"))));
	}

	private Result orderStatus(Call c, String from, String to) {
		Map<String, Object> order = order(c);
		if (!from.equals(order.get("Status"))) {
			return new Result(1, null);
		}
		order.put("Status", to);
		list(order, "History").add(row("Date", now(), "Status", to));
		return ok();
	}

	private double products(Map<String, Object> order) {
		double sum = 0;
		for (Map<String, Object> entry : list(order, "Entries")) {
			sum += price(entry) * number(entry.get("Quantity"));
		}
		return Math.round(sum * 100) / 100.0;
	}

	private double total(Map<String, Object> order) {
		return products(order) + number(map(order.get("Delivery")).get("Price"));
	}

	/** What the order's coupon takes off its products. */
	private double discount(Map<String, Object> order) {
		Object coupon = map(order.get("Discounts")).get("Coupon"); // the discount form's one field
		return Math.round(number(map(map(data.get("Discounts")).get("Coupons")).get(coupon)) * products(order)) / 100.0;
	}

	/** The table sets an order step answers, computed from the order's state. */
	private List<Object> orderSet(Map<String, Object> order, String... dids) {
		List<Object> result = new ArrayList<>();
		double products = products(order), total = total(order), off = discount(order);
		Object coupon = map(order.get("Discounts")).get("Coupon"); // the discount form's one field
		for (String did : dids) {
			Ds ds = new Ds(did);
			switch (did) {
			case "OrderSummary":
				ds.row("Order", row("ID", order.get("ID"), "MerchantName", map(data.get("Merchant")).get("Name"),
						"ReqBillingAddress", map(data.get("Merchant")).getOrDefault("ReqBillingAddress", 0), "ProductsPriceGross", products, "ProductsPriceNet", net(products)));
				for (Map<String, Object> entry : list(order, "Entries")) {
					Map<String, Object> product = product(id(entry.get("ProductID")));
					double unit = price(entry), quantity = number(entry.get("Quantity"));
					ds.row("Entries", row("ID", entry.get("EntryID"), "ProductName", product.get("Name"), "Quantity", quantity,
							"UnitName", find(rows("Units"), id(product.get("UnitID"))).get("Name"), "PriceGross", unit, "PriceNet",
							net(unit), "ValueGross", unit * quantity, "ValueNet", net(unit * quantity), "TaxRate", 23,
							"VariantName", find(list(product, "Variants"), id(entry.get("VariantID"))).get("Name")));
				}
				if (off > 0) {
					ds.row("DiscountInfo", row("DiscountedPrice", products - off, "Description", "Coupon " + coupon));
				}
				break;
			case "Address":
				ds.table("Address", order.get("Billing") == null ? List.of() : List.of(map(order.get("Billing"))));
				break;
			case "OrderDeliveryAddress":
				ds.table("Address", order.get("DeliveryAddress") == null ? List.of() : List.of(map(order.get("DeliveryAddress"))));
				break;
			case "AvailableDeliveryMethods":
				ds.table("DeliveryMethods", rows("DeliveryMethods"));
				break;
			case "AvailablePaymentMethods":
				ds.table("PaymentMethods", rows("PaymentMethods"));
				break;
			case "DeliveryInfo":
				Map<String, Object> delivery = map(order.get("Delivery"));
				ds.row("Delivery", row("Price", delivery.get("Price"), "MethodCode", delivery.get("Code"), "MethodName",
						delivery.get("Name"), "DeliveryTime", order.get("DeliveryTime")));
				break;
			case "PaymentInfo":
				Map<String, Object> payment = map(order.get("Payment"));
				ds.row("Payment", row("MethodCode", payment.get("Code"), "MethodName", payment.get("Name"), "ModuleCode",
						payment.get("ModuleCode"), "PaymentPriceGross", 0, "PaymentPriceNet", 0, "TotalPriceGross", total,
						"TotalPriceNet", net(total), "TotalPriceGrossDiscounted", total - off, "TotalPriceNetDiscounted", net(total - off)));
				break;
			case "OrderDiscounts":
				ds.table("ParamsGroups", list(map(data.get("Discounts")), "ParamsGroups"));
				ds.table("Params", List.of(row("Code", "Coupon", "Required", false, "GroupCode", "Coupon", "Value", coupon, "ItemType", "STRING")));
				break;
			case "Terms":
				ds.table("Entries", rows("Terms"));
				break;
			default:
				break;
			}
			result.add(ds);
		}
		return result;
	}

	private Result ordersList(Call c) {
		String month = Objects.toString(c.param("Month"), "");
		month = month.length() >= 7 ? month.substring(0, 7) : month;
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> order : c.session.user.orders) {
			if (!"UNPLACED".equals(order.get("Status")) && ((String) order.get("Date")).startsWith(month)) {
				rows.add(row("ID", order.get("ID"), "Number", order.get("Number"), "Price", money(total(order) - discount(order)),
						"LastDate", order.get("Date"), "Status", status(order), "Products", list(order, "Entries").stream()
								.map(e -> (String) product(id(e.get("ProductID"))).get("Name")).collect(Collectors.joining(", ")),
						"More", 0));
			}
		}
		return ok(page(new Ds("OrdersListContent"), "Orders", rows, c));
	}

	private Result orderDetails(Call c) {
		Map<String, Object> order = order(c);
		if (order.isEmpty()) {
			return new Result(2, null);
		}
		Map<String, Object> delivery = map(order.get("Delivery")), payment = map(order.get("Payment"));
		Ds ds = new Ds("OrderDetails").table("History", list(order, "History").stream().map(h -> row("Date", h.get("Date"), "Status", status(h)))
				.collect(Collectors.toList()));
		ds.row("Order", row("DeliveryMethodName", delivery.get("Name"), "PaymentMethodName", payment.get("Name"), "Date",
				order.get("Date"), "DeliveryPriceGross", money(number(delivery.get("Price"))), "PaymentPriceGross", money(0),
				"ProductsPriceGross", money(products(order)), "Status", status(order), "TotalPriceGross",
				money(total(order) - discount(order)), "TotalPriceNet", money(net(total(order) - discount(order))), "MerchantName",
				map(data.get("Merchant")).get("Name"), "Number", order.get("Number"), "CancelMode", "PLACED".equals(order.get("Status"))
						? 1 : "SUBMITTED".equals(order.get("Status")) ? 2 : 0, "ResumeMode", "PLACED".equals(order.get("Status")) ? 1 : 2));
		for (Map<String, Object> entry : list(order, "Entries")) {
			Map<String, Object> product = product(id(entry.get("ProductID")));
			double unit = price(entry), quantity = number(entry.get("Quantity"));
			ds.row("Entries", row("ProductID", product.get("ID"), "VariantID", entry.get("VariantID"), "Varianted",
					product.get("Varianted"), "ProductName", product.get("Name"), "Quantity", quantity, "UnitName",
					find(rows("Units"), id(product.get("UnitID"))).get("Name"), "PriceGross", money(unit),
					"ValueGross", money(unit * quantity), "TaxRate", "23", "Params", entry.get("Params"),
					"Parametrized", product.get("Parametrized"), "UnitID", product.get("UnitID")));
		}
		return ok(ds);
	}

	/** A price or amount as the answers' texts give it: two decimals. */
	private static String money(double value) {
		return String.format(java.util.Locale.ROOT, "%.2f", value);
	}

	/** An order's (or history row's) status as a customer reads it: its code in words, SUBMITTED as Submitted. */
	private static String status(Map<String, Object> order) {
		String code = (String) order.get("Status");
		return code.charAt(0) + code.substring(1).toLowerCase(java.util.Locale.ROOT);
	}

	private static double net(double gross) {
		return Math.round(gross / 1.23 * 100) / 100.0;
	}

	private static String now() {
		return String.format("%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS", java.util.Calendar.getInstance());
	}

	// ---- helpers

	private static Result ok() {
		return new Result(0, null);
	}

	private static Result ok(Object value) {
		return new Result(0, value);
	}

	/** The linking form of the call's step: OUTER_ACCOUNT_<Step>, else the first step's OUTER_ACCOUNT. */
	private Map<String, Object> outerForm(Call c) {
		Map<String, Object> forms = map(data.get("Forms"));
		return map(forms.getOrDefault("OUTER_ACCOUNT_" + c.param("Step"), forms.get("OUTER_ACCOUNT")));
	}

	/** A table set whose tables come whole from the data file (table name -> rows or one row). */
	@SuppressWarnings("unchecked")
	private static Ds tables(String did, Map<String, Object> tables) {
		Ds ds = new Ds(did);
		tables.forEach((name, rows) -> {
			if (rows instanceof List) {
				ds.table(name, (List<Map<String, Object>>) rows);
			} else {
				ds.row(name, map(rows));
			}
		});
		return ds;
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> rows(String key) {
		Object rows = data.get(key);
		return rows == null ? new ArrayList<>() : (List<Map<String, Object>>) rows;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> map(Object value) {
		return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Map<String, Object> owner, String key) {
		Object value = owner.get(key);
		if (!(value instanceof List)) {
			value = new ArrayList<>();
			if (!owner.isEmpty()) {
				owner.put(key, value);
			}
		}
		return (List<Map<String, Object>>) value;
	}

	static Map<String, Object> row(Object... pairs) {
		Map<String, Object> row = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			row.put((String) pairs[i], pairs[i + 1]);
		}
		return row;
	}

	static Map<String, Object> find(List<Map<String, Object>> rows, long id) {
		return find(rows, id, "ID");
	}

	static Map<String, Object> find(List<Map<String, Object>> rows, Object code) {
		return rows.stream().filter(r -> Objects.equals(r.get("Code"), code)).findFirst().orElse(new LinkedHashMap<>());
	}

	static Map<String, Object> find(List<Map<String, Object>> rows, long id, String key) {
		return rows.stream().filter(r -> id(r.get(key)) == id).findFirst().orElse(new LinkedHashMap<>());
	}

	static long id(Object value) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		String text = Objects.toString(value, "").trim();
		return text.isEmpty() ? 0 : (long) Double.parseDouble(text);
	}

	static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue()
				: value == null || value.toString().isEmpty() ? 0 : Double.parseDouble(value.toString());
	}

	static List<Long> ids(Object value) {
		if (value instanceof Collection) {
			return ((Collection<?>) value).stream().map(Shop::id).collect(Collectors.toList());
		}
		List<Long> result = new ArrayList<>();
		if (value != null) {
			result.add(id(value));
		}
		return result;
	}
}
