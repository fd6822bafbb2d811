/*
 * Republishes the app's generated resource identifiers as ordinary static int fields, sorted into
 * nested classes by resource kind: xml, string, layout, id and color. Each field is initialized
 * from the R member of the same kind that it names, so all the code does is copy numbers when a
 * class is initialized; nothing here looks up, formats or checks a resource. The JVM initializes
 * each nested class separately and lazily, on the first read of one of its fields, and only then
 * are that class's R members read. None of the fields is final, so none is a compile-time
 * constant: callers read them at run time, cannot use them as switch case labels or annotation
 * values, and would all see a new value if some code assigned one.
 */
package com.google.zxing.client.android;

/**
 * Has no fields of its own. The outer class and its nested classes initialize independently, so
 * touching one nested class does not load the values of the others. Each class has the implicit
 * public no-argument constructor, but every field is static, so an instance of any of them carries
 * no state.
 */
public final class AppResources2 {

	/**
	 * Holds the R.xml identifiers. All five are read in source order on the first access to any
	 * field here. No initializer reads another field of this class, so the lines can be reordered
	 * without changing any value.
	 */
	public static final class XmlResources {
		/**
		 * Like every field in this file, this is a mutable static int. Assigning to it replaces
		 * the ID for every later reader in the same class loader, and nothing in this file sets it
		 * back to the R value. The three fav_* provider entries and shop_lists_widget_provider are
		 * four separate resources with four separate IDs.
		 */
		public static int fav_list_widget_provider = R.xml.fav_list_widget_provider;
		public static int fav_one_item_widget_provider = R.xml.fav_one_item_widget_provider;
		public static int fav_three_item_widget_provider = R.xml.fav_three_item_widget_provider;
		/**
		 * This is an xml resource ID. The preferences_* fields in StringResources share the stem
		 * but are unrelated string IDs.
		 */
		public static int preferences = R.xml.preferences;
		public static int shop_lists_widget_provider = R.xml.shop_lists_widget_provider;
	}

	/**
	 * Holds the R.string identifiers. Every line names an R.string member directly, so if a string
	 * resource is deleted or renamed, this file stops compiling until the matching line is removed
	 * or changed. A new string resource needs a line here only if callers are meant to reach it
	 * through this class.
	 */
	public static final class StringResources {
		/**
		 * about_app also names a layout in LayoutResources. The two are different numbers for
		 * different resources, and because both are plain ints the compiler will not flag a string
		 * ID passed where a layout ID is wanted. Choosing the right nested class is the only
		 * guard.
		 */
		public static int about_app = R.string.about_app;
		public static int about_merchant = R.string.about_merchant;
		public static int about_producer = R.string.about_producer;
		public static int about_version = R.string.about_version;
		/**
		 * The abs__ entries keep the exact name of the R member they copy, double underscore
		 * included. Field names throughout this class mirror R names rather than describing how
		 * each string is used.
		 */
		public static int abs__action_bar_home_description = R.string.abs__action_bar_home_description;
		public static int abs__action_bar_up_description = R.string.abs__action_bar_up_description;
		public static int abs__action_menu_overflow_description = R.string.abs__action_menu_overflow_description;
		public static int abs__action_mode_done = R.string.abs__action_mode_done;
		public static int abs__activity_chooser_view_see_all = R.string.abs__activity_chooser_view_see_all;
		public static int abs__activitychooserview_choose_application = R.string.abs__activitychooserview_choose_application;
		public static int abs__searchview_description_clear = R.string.abs__searchview_description_clear;
		public static int abs__searchview_description_query = R.string.abs__searchview_description_query;
		public static int abs__searchview_description_search = R.string.abs__searchview_description_search;
		public static int abs__searchview_description_submit = R.string.abs__searchview_description_submit;
		public static int abs__searchview_description_voice = R.string.abs__searchview_description_voice;
		public static int abs__shareactionprovider_share_with = R.string.abs__shareactionprovider_share_with;
		public static int abs__shareactionprovider_share_with_application = R.string.abs__shareactionprovider_share_with_application;
		public static int accept_terms_message = R.string.accept_terms_message;
		public static int account_link_cancel_info = R.string.account_link_cancel_info;
		public static int add = R.string.add;
		public static int add_description = R.string.add_description;
		/**
		 * address and the address_* entries that follow are separate string IDs. address_name also
		 * exists in IdResources as a view ID with an unrelated value.
		 */
		public static int address = R.string.address;
		public static int address_apartment_no = R.string.address_apartment_no;
		public static int address_book = R.string.address_book;
		public static int address_book_default_delivery = R.string.address_book_default_delivery;
		public static int address_book_default_delivery_and_invoice = R.string.address_book_default_delivery_and_invoice;
		public static int address_book_default_invoice = R.string.address_book_default_invoice;
		public static int address_book_empty = R.string.address_book_empty;
		public static int address_book_show = R.string.address_book_show;
		public static int address_building_no = R.string.address_building_no;
		public static int address_city = R.string.address_city;
		public static int address_company = R.string.address_company;
		public static int address_confirm_delete_msg = R.string.address_confirm_delete_msg;
		public static int address_country = R.string.address_country;
		public static int address_details_add_title = R.string.address_details_add_title;
		public static int address_details_edit_title = R.string.address_details_edit_title;
		public static int address_details_empty_message = R.string.address_details_empty_message;
		public static int address_details_title = R.string.address_details_title;
		public static int address_last_name = R.string.address_last_name;
		public static int address_name = R.string.address_name;
		public static int address_notes = R.string.address_notes;
		/**
		 * Mixed-case names such as address_phoneNo and address_postCode are copied verbatim. Java
		 * identifiers are case-sensitive, so every reference must use this exact case.
		 */
		public static int address_phoneNo = R.string.address_phoneNo;
		public static int address_postCode = R.string.address_postCode;
		public static int address_region = R.string.address_region;
		public static int address_street = R.string.address_street;
		public static int address_tab_title = R.string.address_tab_title;
		public static int addresses = R.string.addresses;
		public static int all = R.string.all;
		/**
		 * app_name, app_terms and app_terms_link appear again in IdResources. Those are view IDs,
		 * not these string IDs.
		 */
		public static int app_name = R.string.app_name;
		public static int app_picker_name = R.string.app_picker_name;
		public static int app_terms = R.string.app_terms;
		/**
		 * This holds the ID of a string, not the link text. The text is resolved from resources at
		 * run time and can vary with the device configuration, such as the locale, while this int
		 * stays the same.
		 */
		public static int app_terms_link = R.string.app_terms_link;
		public static int apply = R.string.apply;
		public static int articles_count = R.string.articles_count;
		public static int articles_not_found_message = R.string.articles_not_found_message;
		public static int authentication_unexpected_error = R.string.authentication_unexpected_error;
		public static int auto_login = R.string.auto_login;
		public static int availability = R.string.availability;
		public static int back = R.string.back;
		public static int bookmark_picker_name = R.string.bookmark_picker_name;
		/**
		 * The button_* group is a flat run of separate IDs. No array or index ties them together,
		 * so code that picks a button label must name the field directly.
		 */
		public static int button_add_calendar = R.string.button_add_calendar;
		public static int button_add_contact = R.string.button_add_contact;
		public static int button_back = R.string.button_back;
		public static int button_book_search = R.string.button_book_search;
		public static int button_cancel = R.string.button_cancel;
		public static int button_custom_product_search = R.string.button_custom_product_search;
		public static int button_dial = R.string.button_dial;
		public static int button_done = R.string.button_done;
		public static int button_email = R.string.button_email;
		public static int button_get_directions = R.string.button_get_directions;
		public static int button_google_shopper = R.string.button_google_shopper;
		public static int button_mms = R.string.button_mms;
		public static int button_ok = R.string.button_ok;
		public static int button_open_browser = R.string.button_open_browser;
		public static int button_product_search = R.string.button_product_search;
		public static int button_search_book_contents = R.string.button_search_book_contents;
		public static int button_share_app = R.string.button_share_app;
		public static int button_share_bookmark = R.string.button_share_bookmark;
		public static int button_share_by_email = R.string.button_share_by_email;
		public static int button_share_by_sms = R.string.button_share_by_sms;
		public static int button_share_clipboard = R.string.button_share_clipboard;
		public static int button_share_contact = R.string.button_share_contact;
		public static int button_show_map = R.string.button_show_map;
		public static int button_sms = R.string.button_sms;
		public static int button_web_search = R.string.button_web_search;
		public static int button_wifi = R.string.button_wifi;
		public static int buy = R.string.buy;
		/**
		 * cancel exists both here and in IdResources. StringResources.cancel identifies text to
		 * display; IdResources.cancel identifies a view or menu item, and the two numbers differ.
		 */
		public static int cancel = R.string.cancel;
		public static int cancelling = R.string.cancelling;
		public static int cannot_execute_operation = R.string.cannot_execute_operation;
		public static int captcha_hint = R.string.captcha_hint;
		public static int captcha_refresh_when_failed = R.string.captcha_refresh_when_failed;
		/**
		 * cart is also a layout in LayoutResources. The same name in two nested classes means two
		 * independent resources.
		 */
		public static int cart = R.string.cart;
		public static int cart_add_to = R.string.cart_add_to;
		public static int cart_clear = R.string.cart_clear;
		public static int cart_clear_confirmation_dialog_message = R.string.cart_clear_confirmation_dialog_message;
		public static int cart_empty = R.string.cart_empty;
		public static int cart_error_on_cart_operation = R.string.cart_error_on_cart_operation;
		public static int cart_no_products_cannot_place_order = R.string.cart_no_products_cannot_place_order;
		public static int cart_quantity_exceeded = R.string.cart_quantity_exceeded;
		public static int cart_summary_delivery_from = R.string.cart_summary_delivery_from;
		public static int cart_summary_gross_price = R.string.cart_summary_gross_price;
		public static int cart_summary_item_amount = R.string.cart_summary_item_amount;
		public static int cart_summary_net_price = R.string.cart_summary_net_price;
		public static int categories = R.string.categories;
		public static int categories_exit = R.string.categories_exit;
		public static int categories_filter_unavailable = R.string.categories_filter_unavailable;
		public static int categories_root_category = R.string.categories_root_category;
		public static int change = R.string.change;
		public static int change_credential_dialog_message = R.string.change_credential_dialog_message;
		public static int change_password_failure = R.string.change_password_failure;
		public static int change_password_success = R.string.change_password_success;
		public static int change_password_title = R.string.change_password_title;
		public static int check_internet_connection_and_click_refresh = R.string.check_internet_connection_and_click_refresh;
		public static int choose = R.string.choose;
		public static int choose_at_least = R.string.choose_at_least;
		public static int choose_between = R.string.choose_between;
		public static int choose_no_more_than = R.string.choose_no_more_than;
		public static int clear = R.string.clear;
		public static int closed = R.string.closed;
		public static int code_scan_top_hint = R.string.code_scan_top_hint;
		public static int comment_add = R.string.comment_add;
		public static int comment_added = R.string.comment_added;
		public static int comment_average_rating = R.string.comment_average_rating;
		public static int comment_by = R.string.comment_by;
		public static int comment_changed = R.string.comment_changed;
		public static int comment_content_length_limit = R.string.comment_content_length_limit;
		public static int comment_content_too_long = R.string.comment_content_too_long;
		public static int comment_delete = R.string.comment_delete;
		public static int comment_deleted = R.string.comment_deleted;
		public static int comment_details = R.string.comment_details;
		public static int comment_edit = R.string.comment_edit;
		public static int comment_make_comment = R.string.comment_make_comment;
		public static int comment_rate_and_comment_label = R.string.comment_rate_and_comment_label;
		public static int comment_rating_value = R.string.comment_rating_value;
		public static int comment_sent_successfully = R.string.comment_sent_successfully;
		public static int comment_updated = R.string.comment_updated;
		public static int comments_empty_list = R.string.comments_empty_list;
		/**
		 * These entries come in title, text and button sets for several situations, each a
		 * separate string ID. The phone and tablet install texts are two resources, and choosing
		 * between them is left to the caller.
		 */
		public static int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
		public static int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
		public static int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
		public static int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
		public static int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
		public static int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
		public static int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
		public static int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
		public static int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
		public static int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
		public static int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
		public static int compare = R.string.compare;
		public static int confirm = R.string.confirm;
		public static int content_description_add_to_favourites = R.string.content_description_add_to_favourites;
		public static int content_description_captcha_reload = R.string.content_description_captcha_reload;
		public static int content_description_captcha_sequence = R.string.content_description_captcha_sequence;
		public static int content_description_cart = R.string.content_description_cart;
		public static int content_description_collapse_category = R.string.content_description_collapse_category;
		public static int content_description_expand_or_collapse_property = R.string.content_description_expand_or_collapse_property;
		public static int content_description_featured_product_indication = R.string.content_description_featured_product_indication;
		public static int content_description_item_historical = R.string.content_description_item_historical;
		public static int content_description_localize = R.string.content_description_localize;
		public static int content_description_next_element = R.string.content_description_next_element;
		public static int content_description_place_open_image = R.string.content_description_place_open_image;
		public static int content_description_prev_element = R.string.content_description_prev_element;
		public static int content_description_scan_bar_code = R.string.content_description_scan_bar_code;
		public static int content_description_show_gallery = R.string.content_description_show_gallery;
		public static int content_description_showcase = R.string.content_description_showcase;
		public static int content_description_sliding_handle = R.string.content_description_sliding_handle;
		public static int content_description_tile_image = R.string.content_description_tile_image;
		public static int content_description_use_geolocation = R.string.content_description_use_geolocation;
		public static int content_description_user_photo = R.string.content_description_user_photo;
		public static int content_description_voice_input = R.string.content_description_voice_input;
		public static int content_has_not_changed = R.string.content_has_not_changed;
		/**
		 * contents_text also appears in ColorResources, where it is a color ID. The two values
		 * cannot be swapped for one another.
		 */
		public static int contents_contact = R.string.contents_contact;
		public static int contents_email = R.string.contents_email;
		public static int contents_location = R.string.contents_location;
		public static int contents_phone = R.string.contents_phone;
		public static int contents_sms = R.string.contents_sms;
		public static int contents_text = R.string.contents_text;
		public static int continuous_code_scan_instructions = R.string.continuous_code_scan_instructions;
		public static int copy_delivery_address = R.string.copy_delivery_address;
		public static int credential_choice_title = R.string.credential_choice_title;
		public static int credential_using_application_name = R.string.credential_using_application_name;
		public static int data_processing_error_message = R.string.data_processing_error_message;
		public static int data_request_error_message = R.string.data_request_error_message;
		/**
		 * date also exists in IdResources, with a different value.
		 */
		public static int date = R.string.date;
		public static int date_and_time_pick = R.string.date_and_time_pick;
		public static int date_pick = R.string.date_pick;
		/**
		 * The date picker has separate increment and decrement labels for day, month and year: six
		 * IDs, each resolved on its own.
		 */
		public static int date_picker_decrement_day_button = R.string.date_picker_decrement_day_button;
		public static int date_picker_decrement_month_button = R.string.date_picker_decrement_month_button;
		public static int date_picker_decrement_year_button = R.string.date_picker_decrement_year_button;
		public static int date_picker_dialog_title = R.string.date_picker_dialog_title;
		public static int date_picker_increment_day_button = R.string.date_picker_increment_day_button;
		public static int date_picker_increment_month_button = R.string.date_picker_increment_month_button;
		public static int date_picker_increment_year_button = R.string.date_picker_increment_year_button;
		public static int date_time_done = R.string.date_time_done;
		public static int date_time_set = R.string.date_time_set;
		public static int date_today = R.string.date_today;
		public static int delete = R.string.delete;
		public static int deliver_hours_hint = R.string.deliver_hours_hint;
		public static int deliver_hours_title = R.string.deliver_hours_title;
		public static int delivery = R.string.delivery;
		public static int delivery_address_data_has_been_copied = R.string.delivery_address_data_has_been_copied;
		public static int details = R.string.details;
		public static int discount_button = R.string.discount_button;
		public static int discount_calculate = R.string.discount_calculate;
		public static int discount_delivery = R.string.discount_delivery;
		public static int discount_description = R.string.discount_description;
		public static int discount_dialog_label = R.string.discount_dialog_label;
		public static int discount_dialog_title = R.string.discount_dialog_title;
		public static int discount_shopping = R.string.discount_shopping;
		public static int discounts = R.string.discounts;
		public static int done = R.string.done;
		public static int edit = R.string.edit;
		public static int email = R.string.email;
		public static int enter_bar_code = R.string.enter_bar_code;
		public static int error = R.string.error;
		public static int event_book = R.string.event_book;
		public static int event_by_hour = R.string.event_by_hour;
		public static int event_by_title = R.string.event_by_title;
		public static int event_no_events_available = R.string.event_no_events_available;
		public static int event_place = R.string.event_place;
		public static int event_repertory = R.string.event_repertory;
		public static int event_repertory_empty = R.string.event_repertory_empty;
		public static int event_select = R.string.event_select;
		public static int event_select_number = R.string.event_select_number;
		public static int event_select_number_more = R.string.event_select_number_more;
		public static int event_select_seats_title = R.string.event_select_seats_title;
		public static int event_select_sector = R.string.event_select_sector;
		public static int event_select_tickets_title = R.string.event_select_tickets_title;
		public static int event_trailer_media_error = R.string.event_trailer_media_error;
		public static int event_trailer_media_video_error = R.string.event_trailer_media_video_error;
		public static int event_unselect_first = R.string.event_unselect_first;
		/**
		 * Only the ID is stored here. The action text itself must be fetched from resources before
		 * it can be compared or used.
		 */
		public static int external_intent_filter_action_name = R.string.external_intent_filter_action_name;
		public static int favourites_add_to = R.string.favourites_add_to;
		public static int favourites_added = R.string.favourites_added;
		public static int favourites_remove_from = R.string.favourites_remove_from;
		public static int favourites_title = R.string.favourites_title;
		public static int fax = R.string.fax;
		public static int filters = R.string.filters;
		public static int finish = R.string.finish;
		public static int forgot_password_text = R.string.forgot_password_text;
		public static int from = R.string.from;
		public static int history_clear_one_history_text = R.string.history_clear_one_history_text;
		public static int history_clear_text = R.string.history_clear_text;
		public static int history_email_title = R.string.history_email_title;
		public static int history_empty = R.string.history_empty;
		public static int history_empty_detail = R.string.history_empty_detail;
		public static int history_send = R.string.history_send;
		public static int history_title = R.string.history_title;
		public static int information = R.string.information;
		public static int interrupt = R.string.interrupt;
		/**
		 * Resources resolve the string behind this ID for each configuration at run time, so the
		 * returned text can change under another locale; only the int stored here is fixed.
		 */
		public static int language_code = R.string.language_code;
		public static int last_searched = R.string.last_searched;
		public static int later = R.string.later;
		public static int list_delete_information = R.string.list_delete_information;
		public static int list_delete_question = R.string.list_delete_question;
		public static int list_empty = R.string.list_empty;
		/**
		 * list_next_page and list_next_page_sign are two separate resources, and so are their
		 * previous-page counterparts.
		 */
		public static int list_next_page = R.string.list_next_page;
		public static int list_next_page_sign = R.string.list_next_page_sign;
		public static int list_previous_page = R.string.list_previous_page;
		public static int list_previous_page_sign = R.string.list_previous_page_sign;
		public static int local_item_removal_question = R.string.local_item_removal_question;
		public static int local_item_removal_title = R.string.local_item_removal_title;
		public static int local_items_title = R.string.local_items_title;
		public static int location = R.string.location;
		public static int location_error_building = R.string.location_error_building;
		public static int location_error_street = R.string.location_error_street;
		public static int location_error_town = R.string.location_error_town;
		public static int location_obtain_error_message = R.string.location_obtain_error_message;
		public static int locations_change = R.string.locations_change;
		public static int locations_error_message = R.string.locations_error_message;
		public static int locations_error_title = R.string.locations_error_title;
		public static int locations_error_widget = R.string.locations_error_widget;
		public static int locations_geo_is_off_message = R.string.locations_geo_is_off_message;
		public static int locations_set = R.string.locations_set;
		public static int locations_suggestions = R.string.locations_suggestions;
		/**
		 * login, like password, email and send below, also exists in IdResources, where it is a
		 * view ID.
		 */
		public static int login = R.string.login;
		public static int logout = R.string.logout;
		public static int loyalty = R.string.loyalty;
		public static int loyalty_card_name = R.string.loyalty_card_name;
		public static int loyalty_card_number = R.string.loyalty_card_number;
		public static int loyalty_card_type = R.string.loyalty_card_type;
		public static int loyalty_title_add_card = R.string.loyalty_title_add_card;
		public static int market = R.string.market;
		/**
		 * The md__ entries keep their double underscore, matching their R names.
		 */
		public static int md__drawerClosedIndicatorDesc = R.string.md__drawerClosedIndicatorDesc;
		public static int md__drawerOpenIndicatorDesc = R.string.md__drawerOpenIndicatorDesc;
		/**
		 * menu_help, menu_history, menu_settings and menu_share share names with IdResources
		 * entries. The menu item IDs there and these label IDs are separate values.
		 */
		public static int menu_encode_mecard = R.string.menu_encode_mecard;
		public static int menu_encode_vcard = R.string.menu_encode_vcard;
		public static int menu_help = R.string.menu_help;
		public static int menu_history = R.string.menu_history;
		public static int menu_my_items = R.string.menu_my_items;
		public static int menu_offline_mode = R.string.menu_offline_mode;
		public static int menu_settings = R.string.menu_settings;
		public static int menu_share = R.string.menu_share;
		public static int more = R.string.more;
		/**
		 * The msg_ block is a run of separate strings grouped only by prefix. Each one still needs
		 * its own line and its own R entry.
		 */
		public static int msg_bulk_mode_scanned = R.string.msg_bulk_mode_scanned;
		public static int msg_camera_framework_bug = R.string.msg_camera_framework_bug;
		public static int msg_default_format = R.string.msg_default_format;
		public static int msg_default_meta = R.string.msg_default_meta;
		public static int msg_default_mms_subject = R.string.msg_default_mms_subject;
		public static int msg_default_status = R.string.msg_default_status;
		public static int msg_default_time = R.string.msg_default_time;
		public static int msg_default_type = R.string.msg_default_type;
		public static int msg_encode_contents_failed = R.string.msg_encode_contents_failed;
		public static int msg_google_books = R.string.msg_google_books;
		public static int msg_google_product = R.string.msg_google_product;
		public static int msg_google_shopper_missing = R.string.msg_google_shopper_missing;
		public static int msg_install_google_shopper = R.string.msg_install_google_shopper;
		public static int msg_intent_failed = R.string.msg_intent_failed;
		public static int msg_redirect = R.string.msg_redirect;
		public static int msg_sbc_book_not_searchable = R.string.msg_sbc_book_not_searchable;
		public static int msg_sbc_failed = R.string.msg_sbc_failed;
		public static int msg_sbc_no_page_returned = R.string.msg_sbc_no_page_returned;
		public static int msg_sbc_page = R.string.msg_sbc_page;
		public static int msg_sbc_results = R.string.msg_sbc_results;
		public static int msg_sbc_searching_book = R.string.msg_sbc_searching_book;
		public static int msg_sbc_snippet_unavailable = R.string.msg_sbc_snippet_unavailable;
		public static int msg_sbc_unknown_page = R.string.msg_sbc_unknown_page;
		public static int msg_share_explanation = R.string.msg_share_explanation;
		public static int msg_share_subject_line = R.string.msg_share_subject_line;
		public static int msg_share_text = R.string.msg_share_text;
		public static int msg_sure = R.string.msg_sure;
		public static int msg_unmount_usb = R.string.msg_unmount_usb;
		public static int name = R.string.name;
		public static int network_unavailable_message = R.string.network_unavailable_message;
		public static int new_app_version_available = R.string.new_app_version_available;
		public static int next = R.string.next;
		public static int no = R.string.no;
		public static int no_activity_found_error = R.string.no_activity_found_error;
		public static int ok = R.string.ok;
		public static int opened = R.string.opened;
		public static int option_is_not_available = R.string.option_is_not_available;
		/**
		 * The order_ entries form the largest prefix group. Their alphabetical placement has no
		 * effect on behaviour, since initialization order does not matter in this class.
		 */
		public static int order_add_address_msg = R.string.order_add_address_msg;
		public static int order_already_submitted_message = R.string.order_already_submitted_message;
		public static int order_cancel_failure_message = R.string.order_cancel_failure_message;
		public static int order_cancel_question = R.string.order_cancel_question;
		public static int order_cancel_success_message = R.string.order_cancel_success_message;
		public static int order_cancel_title = R.string.order_cancel_title;
		public static int order_confirmation_error = R.string.order_confirmation_error;
		public static int order_confirmation_gross_header = R.string.order_confirmation_gross_header;
		public static int order_confirmation_invoice_address = R.string.order_confirmation_invoice_address;
		public static int order_confirmation_net_header = R.string.order_confirmation_net_header;
		public static int order_confirmation_order_submitted = R.string.order_confirmation_order_submitted;
		public static int order_confirmation_payment = R.string.order_confirmation_payment;
		public static int order_confirmation_title = R.string.order_confirmation_title;
		public static int order_delivery_address = R.string.order_delivery_address;
		public static int order_delivery_address_unavailable_text = R.string.order_delivery_address_unavailable_text;
		public static int order_delivery_method = R.string.order_delivery_method;
		public static int order_delivery_options_title = R.string.order_delivery_options_title;
		public static int order_delivery_title = R.string.order_delivery_title;
		/**
		 * order_history is also an ID in IdResources, with an unrelated value.
		 */
		public static int order_history = R.string.order_history;
		public static int order_history_current_orders = R.string.order_history_current_orders;
		public static int order_history_empty_notification = R.string.order_history_empty_notification;
		public static int order_history_more_products = R.string.order_history_more_products;
		public static int order_history_nr = R.string.order_history_nr;
		public static int order_interrupt_message = R.string.order_interrupt_message;
		public static int order_interrupt_question = R.string.order_interrupt_question;
		public static int order_invalid_state_message = R.string.order_invalid_state_message;
		public static int order_invoice = R.string.order_invoice;
		public static int order_last_step_confirm_text = R.string.order_last_step_confirm_text;
		public static int order_payment_failure = R.string.order_payment_failure;
		public static int order_payment_invalid_method = R.string.order_payment_invalid_method;
		public static int order_payment_invoice_required = R.string.order_payment_invoice_required;
		public static int order_payment_payment_method = R.string.order_payment_payment_method;
		public static int order_payment_redirect_message = R.string.order_payment_redirect_message;
		public static int order_payment_title = R.string.order_payment_title;
		public static int order_repeat_enable_info = R.string.order_repeat_enable_info;
		public static int order_repeat_push_to_cart = R.string.order_repeat_push_to_cart;
		public static int order_repeat_push_to_cart_title = R.string.order_repeat_push_to_cart_title;
		public static int order_save_products_question = R.string.order_save_products_question;
		public static int order_summary_total_price = R.string.order_summary_total_price;
		public static int order_tax_number = R.string.order_tax_number;
		public static int outer_account_linking_terms = R.string.outer_account_linking_terms;
		public static int password = R.string.password;
		public static int password_confirm = R.string.password_confirm;
		public static int password_empty = R.string.password_empty;
		public static int password_not_match = R.string.password_not_match;
		public static int photo_camera = R.string.photo_camera;
		public static int photo_gallery = R.string.photo_gallery;
		public static int photo_select = R.string.photo_select;
		public static int places_count = R.string.places_count;
		public static int places_no_places_available = R.string.places_no_places_available;
		public static int places_place_not_found = R.string.places_place_not_found;
		/**
		 * Like language_code, this is only a reference. The text it stands for is whatever the
		 * resource set supplies when it is resolved.
		 */
		public static int platform_code = R.string.platform_code;
		public static int please_wait = R.string.please_wait;
		public static int postpone = R.string.postpone;
		/**
		 * The preferences_* strings are titles and summaries for several options. A title and its
		 * summary are separate IDs, and some options have only a title here.
		 */
		public static int preferences_actions_title = R.string.preferences_actions_title;
		public static int preferences_auto_focus_title = R.string.preferences_auto_focus_title;
		public static int preferences_bulk_mode_summary = R.string.preferences_bulk_mode_summary;
		public static int preferences_bulk_mode_title = R.string.preferences_bulk_mode_title;
		public static int preferences_copy_to_clipboard_title = R.string.preferences_copy_to_clipboard_title;
		public static int preferences_custom_product_search_summary = R.string.preferences_custom_product_search_summary;
		public static int preferences_custom_product_search_title = R.string.preferences_custom_product_search_title;
		public static int preferences_decode_1D_title = R.string.preferences_decode_1D_title;
		public static int preferences_decode_Data_Matrix_title = R.string.preferences_decode_Data_Matrix_title;
		public static int preferences_decode_QR_title = R.string.preferences_decode_QR_title;
		public static int preferences_device_bug_workarounds_title = R.string.preferences_device_bug_workarounds_title;
		public static int preferences_disable_continuous_focus_summary = R.string.preferences_disable_continuous_focus_summary;
		public static int preferences_disable_continuous_focus_title = R.string.preferences_disable_continuous_focus_title;
		public static int preferences_disable_exposure_title = R.string.preferences_disable_exposure_title;
		public static int preferences_front_light_summary = R.string.preferences_front_light_summary;
		public static int preferences_front_light_title = R.string.preferences_front_light_title;
		public static int preferences_general_title = R.string.preferences_general_title;
		public static int preferences_name = R.string.preferences_name;
		public static int preferences_play_beep_title = R.string.preferences_play_beep_title;
		public static int preferences_remember_duplicates_summary = R.string.preferences_remember_duplicates_summary;
		public static int preferences_remember_duplicates_title = R.string.preferences_remember_duplicates_title;
		public static int preferences_result_title = R.string.preferences_result_title;
		public static int preferences_scanning_title = R.string.preferences_scanning_title;
		public static int preferences_search_country = R.string.preferences_search_country;
		public static int preferences_supplemental_summary = R.string.preferences_supplemental_summary;
		public static int preferences_supplemental_title = R.string.preferences_supplemental_title;
		public static int preferences_try_bsplus = R.string.preferences_try_bsplus;
		public static int preferences_try_bsplus_summary = R.string.preferences_try_bsplus_summary;
		public static int preferences_vibrate_title = R.string.preferences_vibrate_title;
		public static int previous = R.string.previous;
		/**
		 * price also exists in IdResources as a view ID.
		 */
		public static int price = R.string.price;
		public static int proceed = R.string.proceed;
		public static int product_attachments_select_dialog_title = R.string.product_attachments_select_dialog_title;
		public static int product_comparison_title = R.string.product_comparison_title;
		public static int product_count = R.string.product_count;
		public static int product_details = R.string.product_details;
		/**
		 * These IDs point at string resources whose names end in css or html. Any markup stays in
		 * the resource; this class exposes only the number needed to fetch it.
		 */
		public static int product_details_tab_css = R.string.product_details_tab_css;
		public static int product_details_tab_name_html = R.string.product_details_tab_name_html;
		public static int product_details_tab_name_value_html = R.string.product_details_tab_name_value_html;
		public static int product_details_tab_properties_container_html = R.string.product_details_tab_properties_container_html;
		public static int product_details_tab_value_html = R.string.product_details_tab_value_html;
		public static int product_download = R.string.product_download;
		public static int product_enter_count = R.string.product_enter_count;
		public static int product_enter_quantity = R.string.product_enter_quantity;
		public static int product_not_found = R.string.product_not_found;
		public static int product_quantity = R.string.product_quantity;
		public static int products = R.string.products;
		public static int products_confirm_products_params = R.string.products_confirm_products_params;
		public static int products_list_buy_button = R.string.products_list_buy_button;
		public static int products_list_search_root = R.string.products_list_search_root;
		public static int products_search_by_code = R.string.products_search_by_code;
		public static int products_search_failed = R.string.products_search_failed;
		/**
		 * The R.string reference must match the string resource's name exactly, so this line has
		 * to change whenever that resource is renamed, whatever the field itself is called.
		 */
		public static int rebel_register_newsleter_text = R.string.rebel_register_newsleter_text;
		public static int rebel_register_statement_label = R.string.rebel_register_statement_label;
		public static int rebel_register_statement_message = R.string.rebel_register_statement_message;
		public static int refresh = R.string.refresh;
		public static int region_find_around = R.string.region_find_around;
		public static int region_not_found = R.string.region_not_found;
		public static int region_not_found_by_geo = R.string.region_not_found_by_geo;
		public static int region_post_code_dialog_title = R.string.region_post_code_dialog_title;
		public static int registration_do_you_want_register = R.string.registration_do_you_want_register;
		public static int registration_email = R.string.registration_email;
		public static int registration_first_name = R.string.registration_first_name;
		public static int registration_have_account = R.string.registration_have_account;
		public static int registration_last_name = R.string.registration_last_name;
		public static int registration_login = R.string.registration_login;
		public static int registration_title = R.string.registration_title;
		public static int registration_user = R.string.registration_user;
		/**
		 * This stores the ID of a string resource, not an address. The address text is read from
		 * resources when it is needed.
		 */
		public static int regulations_url = R.string.regulations_url;
		public static int rename = R.string.rename;
		public static int repeat = R.string.repeat;
		public static int replace_with = R.string.replace_with;
		public static int report_error_message = R.string.report_error_message;
		public static int report_error_report_sent = R.string.report_error_report_sent;
		public static int report_error_user_description = R.string.report_error_user_description;
		public static int report_error_user_description_hint = R.string.report_error_user_description_hint;
		public static int reset_password_message = R.string.reset_password_message;
		public static int reset_password_success = R.string.reset_password_success;
		public static int reset_password_title = R.string.reset_password_title;
		/**
		 * result_text also exists in ColorResources, where it identifies a color: same name,
		 * different resource type and value.
		 */
		public static int result_address_book = R.string.result_address_book;
		public static int result_calendar = R.string.result_calendar;
		public static int result_email_address = R.string.result_email_address;
		public static int result_geo = R.string.result_geo;
		public static int result_isbn = R.string.result_isbn;
		public static int result_product = R.string.result_product;
		public static int result_sms = R.string.result_sms;
		public static int result_tel = R.string.result_tel;
		public static int result_text = R.string.result_text;
		public static int result_uri = R.string.result_uri;
		public static int result_wifi = R.string.result_wifi;
		public static int resume = R.string.resume;
		public static int sample_shop_list_name = R.string.sample_shop_list_name;
		public static int save = R.string.save;
		/**
		 * save_password is also a view ID in IdResources.
		 */
		public static int save_password = R.string.save_password;
		public static int sbc_name = R.string.sbc_name;
		public static int sc_density = R.string.sc_density;
		/**
		 * sc_server_address and server_address are two distinct resources with distinct IDs.
		 */
		public static int sc_server_address = R.string.sc_server_address;
		public static int search = R.string.search;
		public static int search_geo = R.string.search_geo;
		public static int selected = R.string.selected;
		public static int send = R.string.send;
		public static int server_address = R.string.server_address;
		public static int settings = R.string.settings;
		public static int share_name = R.string.share_name;
		/**
		 * shop_lists, at the end of this group, also names a view in IdResources.
		 */
		public static int shop_list_add_by_code_scan = R.string.shop_list_add_by_code_scan;
		public static int shop_list_add_by_search = R.string.shop_list_add_by_search;
		public static int shop_list_add_radio_label = R.string.shop_list_add_radio_label;
		public static int shop_list_add_to = R.string.shop_list_add_to;
		public static int shop_list_cart_is_not_empty = R.string.shop_list_cart_is_not_empty;
		public static int shop_list_create_new = R.string.shop_list_create_new;
		public static int shop_list_empty_list = R.string.shop_list_empty_list;
		public static int shop_list_global_empty_shop_lists = R.string.shop_list_global_empty_shop_lists;
		public static int shop_list_pick_shop = R.string.shop_list_pick_shop;
		public static int shop_list_products_empty_list = R.string.shop_list_products_empty_list;
		public static int shop_list_rename_label = R.string.shop_list_rename_label;
		public static int shop_list_selected_product_added = R.string.shop_list_selected_product_added;
		public static int shop_list_selected_products_added = R.string.shop_list_selected_products_added;
		public static int shop_list_widget_label = R.string.shop_list_widget_label;
		public static int shop_lists = R.string.shop_lists;
		public static int sort = R.string.sort;
		public static int status = R.string.status;
		public static int status_message_fatal_server_error = R.string.status_message_fatal_server_error;
		public static int status_message_not_found = R.string.status_message_not_found;
		public static int summary = R.string.summary;
		public static int synchronization_error = R.string.synchronization_error;
		public static int synchronization_required = R.string.synchronization_required;
		public static int synchronization_required_message = R.string.synchronization_required_message;
		public static int synchronization_success = R.string.synchronization_success;
		public static int synchronize = R.string.synchronize;
		public static int terms_accept = R.string.terms_accept;
		public static int terms_not_accept = R.string.terms_not_accept;
		public static int terms_title = R.string.terms_title;
		public static int ticket_control = R.string.ticket_control;
		public static int time_pick = R.string.time_pick;
		/**
		 * Each hour, minute and am/pm control has its own label ID, and the increment and
		 * decrement directions are separate resources as well.
		 */
		public static int time_picker_decrement_hour_button = R.string.time_picker_decrement_hour_button;
		public static int time_picker_decrement_minute_button = R.string.time_picker_decrement_minute_button;
		public static int time_picker_decrement_set_am_button = R.string.time_picker_decrement_set_am_button;
		public static int time_picker_dialog_title = R.string.time_picker_dialog_title;
		public static int time_picker_increment_hour_button = R.string.time_picker_increment_hour_button;
		public static int time_picker_increment_minute_button = R.string.time_picker_increment_minute_button;
		public static int time_picker_increment_set_pm_button = R.string.time_picker_increment_set_pm_button;
		public static int time_picker_separator = R.string.time_picker_separator;
		public static int timeout_error_message = R.string.timeout_error_message;
		public static int to = R.string.to;
		public static int try_again = R.string.try_again;
		public static int turn_on = R.string.turn_on;
		public static int unavailable = R.string.unavailable;
		public static int user_profile = R.string.user_profile;
		public static int user_profile_address_name = R.string.user_profile_address_name;
		public static int user_profile_address_name_input = R.string.user_profile_address_name_input;
		public static int user_profile_first_and_last_name = R.string.user_profile_first_and_last_name;
		public static int user_profile_first_name = R.string.user_profile_first_name;
		public static int user_profile_last_name = R.string.user_profile_last_name;
		public static int user_profile_middle_name = R.string.user_profile_middle_name;
		public static int user_profile_nick = R.string.user_profile_nick;
		public static int user_profile_set_address_name = R.string.user_profile_set_address_name;
		public static int user_profile_title = R.string.user_profile_title;
		public static int valid_from = R.string.valid_from;
		public static int valid_to = R.string.valid_to;
		/**
		 * validation_min_* and validation_max_* come in matching pairs for date, image, selected,
		 * text, time and value, twelve IDs in all. A new kind of bound needs both resources and
		 * both lines if callers expect the pair.
		 */
		public static int validation_choose_value = R.string.validation_choose_value;
		public static int validation_field_filled = R.string.validation_field_filled;
		public static int validation_fill_required_fields = R.string.validation_fill_required_fields;
		public static int validation_invalid_birth_year = R.string.validation_invalid_birth_year;
		public static int validation_invalid_postcode = R.string.validation_invalid_postcode;
		public static int validation_max_date = R.string.validation_max_date;
		public static int validation_max_image = R.string.validation_max_image;
		public static int validation_max_selected = R.string.validation_max_selected;
		public static int validation_max_text = R.string.validation_max_text;
		public static int validation_max_time = R.string.validation_max_time;
		public static int validation_max_value = R.string.validation_max_value;
		public static int validation_min_date = R.string.validation_min_date;
		public static int validation_min_image = R.string.validation_min_image;
		public static int validation_min_selected = R.string.validation_min_selected;
		public static int validation_min_text = R.string.validation_min_text;
		public static int validation_min_time = R.string.validation_min_time;
		public static int validation_min_value = R.string.validation_min_value;
		public static int validation_phrase_too_long = R.string.validation_phrase_too_long;
		public static int variant = R.string.variant;
		/**
		 * vas_app_name is a separate resource from app_name, with its own ID.
		 */
		public static int vas_app_name = R.string.vas_app_name;
		public static int voice_input_unavailable = R.string.voice_input_unavailable;
		public static int want_to_add_to_address_book = R.string.want_to_add_to_address_book;
		public static int warning = R.string.warning;
		public static int was_deleted = R.string.was_deleted;
		public static int welcome = R.string.welcome;
		public static int widget_click_to_configure = R.string.widget_click_to_configure;
		public static int widget_configuration_activity_title = R.string.widget_configuration_activity_title;
		public static int widget_configuration_failed = R.string.widget_configuration_failed;
		public static int widget_configuration_success = R.string.widget_configuration_success;
		public static int wifi_changing_network = R.string.wifi_changing_network;
		public static int wifi_ssid_label = R.string.wifi_ssid_label;
		public static int wifi_type_label = R.string.wifi_type_label;
		/**
		 * yes and no are separate IDs, as are ok and button_ok.
		 */
		public static int yes = R.string.yes;
	}

	/**
	 * Holds the R.layout identifiers, each naming one layout resource that can be inflated into a
	 * view tree. The int carries no view, so nothing is built until a caller inflates it.
	 */
	public static final class LayoutResources {
		/**
		 * This shares its name with StringResources.about_app, but it is a layout ID with a
		 * different value.
		 */
		public static int about_app = R.layout.about_app;
		/**
		 * The abs__ layout entries mirror their R names unchanged, like their counterparts among
		 * the strings and ids.
		 */
		public static int abs__action_bar_home = R.layout.abs__action_bar_home;
		public static int abs__action_bar_tab = R.layout.abs__action_bar_tab;
		public static int abs__action_bar_tab_bar_view = R.layout.abs__action_bar_tab_bar_view;
		public static int abs__action_bar_title_item = R.layout.abs__action_bar_title_item;
		public static int abs__action_menu_item_layout = R.layout.abs__action_menu_item_layout;
		public static int abs__action_menu_layout = R.layout.abs__action_menu_layout;
		public static int abs__action_mode_bar = R.layout.abs__action_mode_bar;
		public static int abs__action_mode_close_item = R.layout.abs__action_mode_close_item;
		public static int abs__activity_chooser_view = R.layout.abs__activity_chooser_view;
		public static int abs__activity_chooser_view_list_item = R.layout.abs__activity_chooser_view_list_item;
		public static int abs__list_menu_item_checkbox = R.layout.abs__list_menu_item_checkbox;
		public static int abs__list_menu_item_icon = R.layout.abs__list_menu_item_icon;
		public static int abs__list_menu_item_radio = R.layout.abs__list_menu_item_radio;
		public static int abs__popup_menu_item_layout = R.layout.abs__popup_menu_item_layout;
		public static int abs__screen_action_bar = R.layout.abs__screen_action_bar;
		public static int abs__screen_action_bar_overlay = R.layout.abs__screen_action_bar_overlay;
		public static int abs__screen_simple = R.layout.abs__screen_simple;
		public static int abs__screen_simple_overlay_action_mode = R.layout.abs__screen_simple_overlay_action_mode;
		public static int abs__search_dropdown_item_icons_2line = R.layout.abs__search_dropdown_item_icons_2line;
		public static int abs__search_view = R.layout.abs__search_view;
		public static int abs__simple_dropdown_hint = R.layout.abs__simple_dropdown_hint;
		public static int activity_samples = R.layout.activity_samples;
		public static int add_loyalty_card = R.layout.add_loyalty_card;
		public static int address_book_fragment = R.layout.address_book_fragment;
		public static int address_default_checkboxes = R.layout.address_default_checkboxes;
		public static int address_details_edit = R.layout.address_details_edit;
		public static int address_details_main_data = R.layout.address_details_main_data;
		public static int address_details_secondary_data = R.layout.address_details_secondary_data;
		public static int address_details_view = R.layout.address_details_view;
		public static int average_rating_header = R.layout.average_rating_header;
		/**
		 * barcode_image_view is both a layout here and a view ID in IdResources. They are separate
		 * resources with separate numbers, even though they share a name.
		 */
		public static int barcode_image_view = R.layout.barcode_image_view;
		public static int base_auth_fragment_layout = R.layout.base_auth_fragment_layout;
		public static int base_auth_layout = R.layout.base_auth_layout;
		public static int base_tab_list_item = R.layout.base_tab_list_item;
		public static int basic_app_info = R.layout.basic_app_info;
		public static int basic_user_profile_fragment = R.layout.basic_user_profile_fragment;
		public static int buy_quantity_view_switcher = R.layout.buy_quantity_view_switcher;
		public static int calendar_day = R.layout.calendar_day;
		public static int calendar_view = R.layout.calendar_view;
		public static int captcha_link_items = R.layout.captcha_link_items;
		public static int capture = R.layout.capture;
		public static int cart = R.layout.cart;
		public static int cart_summary_big = R.layout.cart_summary_big;
		public static int cart_summary_small = R.layout.cart_summary_small;
		public static int categories_list_menu_view = R.layout.categories_list_menu_view;
		public static int center_tile = R.layout.center_tile;
		public static int checkbox_layout = R.layout.checkbox_layout;
		public static int checked_double_line_and_text_item = R.layout.checked_double_line_and_text_item;
		public static int checked_double_line_text_item = R.layout.checked_double_line_text_item;
		public static int checked_double_text_item = R.layout.checked_double_text_item;
		public static int checked_double_text_item_multiple = R.layout.checked_double_text_item_multiple;
		public static int checked_single_line_item = R.layout.checked_single_line_item;
		public static int city_input = R.layout.city_input;
		public static int code_scan = R.layout.code_scan;
		public static int code_scan_controls = R.layout.code_scan_controls;
		public static int comment_and_rate = R.layout.comment_and_rate;
		public static int comment_details_dialog = R.layout.comment_details_dialog;
		public static int comments_list = R.layout.comments_list;
		public static int corner_image_tile = R.layout.corner_image_tile;
		public static int credential_settings_item = R.layout.credential_settings_item;
		public static int custom_rating_bar_small = R.layout.custom_rating_bar_small;
		public static int date_picker_dialog = R.layout.date_picker_dialog;
		public static int date_picker_holo = R.layout.date_picker_holo;
		public static int datetime_picker = R.layout.datetime_picker;
		public static int default_error_content = R.layout.default_error_content;
		public static int delivery_hours_day_tile = R.layout.delivery_hours_day_tile;
		public static int delivery_hours_event_tile = R.layout.delivery_hours_event_tile;
		public static int delivery_method_spinner_dropdown_item = R.layout.delivery_method_spinner_dropdown_item;
		public static int delivery_method_spinner_selected_item = R.layout.delivery_method_spinner_selected_item;
		public static int delivery_params_fragment = R.layout.delivery_params_fragment;
		public static int delivery_time_hours_tile = R.layout.delivery_time_hours_tile;
		public static int description_section_webview = R.layout.description_section_webview;
		/**
		 * dialog_message and dialog_view_content are also names in IdResources. The values there
		 * identify views, not these layouts.
		 */
		public static int dialog_button = R.layout.dialog_button;
		public static int dialog_button_image = R.layout.dialog_button_image;
		public static int dialog_list = R.layout.dialog_list;
		public static int dialog_message = R.layout.dialog_message;
		public static int dialog_separator = R.layout.dialog_separator;
		public static int dialog_title = R.layout.dialog_title;
		public static int dialog_view_content = R.layout.dialog_view_content;
		public static int dialog_view_footer = R.layout.dialog_view_footer;
		public static int dialog_view_header = R.layout.dialog_view_header;
		public static int dialog_view_message = R.layout.dialog_view_message;
		public static int double_line_and_text_item = R.layout.double_line_and_text_item;
		public static int double_line_text_item = R.layout.double_line_text_item;
		public static int double_text_item = R.layout.double_text_item;
		public static int double_text_tile = R.layout.double_text_tile;
		public static int double_texts = R.layout.double_texts;
		public static int dynamic_dialog = R.layout.dynamic_dialog;
		public static int dynamic_form_container = R.layout.dynamic_form_container;
		public static int dynamic_form_fragment = R.layout.dynamic_form_fragment;
		public static int emb_app_splash = R.layout.emb_app_splash;
		public static int emb_order_history_details_header = R.layout.emb_order_history_details_header;
		public static int empty_text_view = R.layout.empty_text_view;
		public static int empty_text_with_search_root_button = R.layout.empty_text_with_search_root_button;
		public static int error_content_container = R.layout.error_content_container;
		public static int event_details_fragment = R.layout.event_details_fragment;
		public static int event_details_section = R.layout.event_details_section;
		public static int event_plan = R.layout.event_plan;
		public static int event_plan_confirmation = R.layout.event_plan_confirmation;
		public static int event_plan_seats_info = R.layout.event_plan_seats_info;
		public static int event_time = R.layout.event_time;
		public static int events_infinite_pagination = R.layout.events_infinite_pagination;
		public static int events_list_simple_pagination = R.layout.events_list_simple_pagination;
		public static int expandable_section = R.layout.expandable_section;
		public static int favourites_item_separator = R.layout.favourites_item_separator;
		public static int favourites_one_item_layout = R.layout.favourites_one_item_layout;
		public static int favourites_three_item_layout = R.layout.favourites_three_item_layout;
		public static int favourites_widget_grid_view = R.layout.favourites_widget_grid_view;
		public static int favourites_widget_item = R.layout.favourites_widget_item;
		public static int favourites_widget_layout = R.layout.favourites_widget_layout;
		public static int favourites_widget_list_view = R.layout.favourites_widget_list_view;
		public static int fragment_activity_vertical = R.layout.fragment_activity_vertical;
		public static int fullscreen_filmstrip_gallery = R.layout.fullscreen_filmstrip_gallery;
		public static int gallery_with_filmstrip = R.layout.gallery_with_filmstrip;
		public static int gallerys_bars = R.layout.gallerys_bars;
		public static int grid_item_name_bottom = R.layout.grid_item_name_bottom;
		public static int grid_item_name_top = R.layout.grid_item_name_top;
		public static int grid_item_product = R.layout.grid_item_product;
		public static int group_header_view = R.layout.group_header_view;
		public static int historical_dropdown_hint = R.layout.historical_dropdown_hint;
		public static int historical_hint = R.layout.historical_hint;
		public static int historical_search_dropdown_item = R.layout.historical_search_dropdown_item;
		public static int history_order_quick_scroll = R.layout.history_order_quick_scroll;
		/**
		 * horizontal_separator also exists in IdResources with an unrelated value.
		 */
		public static int horizontal_separator = R.layout.horizontal_separator;
		public static int hour_schedule = R.layout.hour_schedule;
		public static int icon_with_ratingbar = R.layout.icon_with_ratingbar;
		public static int item_rating_text_and_bar = R.layout.item_rating_text_and_bar;
		public static int label = R.layout.label;
		public static int labeled_double_text = R.layout.labeled_double_text;
		public static int labeled_item_optional = R.layout.labeled_item_optional;
		public static int labeled_triple_text = R.layout.labeled_triple_text;
		/**
		 * The list_item_* layouts are a flat set of variants. Callers choose one by field, and
		 * nothing here maps a variant name to an ID at run time.
		 */
		public static int list_fragment = R.layout.list_fragment;
		public static int list_item_banner = R.layout.list_item_banner;
		public static int list_item_comment = R.layout.list_item_comment;
		public static int list_item_double_line = R.layout.list_item_double_line;
		public static int list_item_double_line_right_text = R.layout.list_item_double_line_right_text;
		public static int list_item_double_line_with_big_icon = R.layout.list_item_double_line_with_big_icon;
		public static int list_item_double_line_with_icon = R.layout.list_item_double_line_with_icon;
		public static int list_item_emb_history_order_quickscroll = R.layout.list_item_emb_history_order_quickscroll;
		public static int list_item_event_place_date_time = R.layout.list_item_event_place_date_time;
		public static int list_item_event_time_name = R.layout.list_item_event_time_name;
		public static int list_item_event_times = R.layout.list_item_event_times;
		public static int list_item_favourite = R.layout.list_item_favourite;
		public static int list_item_history_order_group_header = R.layout.list_item_history_order_group_header;
		public static int list_item_icon_with_name = R.layout.list_item_icon_with_name;
		public static int list_item_order_history = R.layout.list_item_order_history;
		public static int list_item_order_history_second_line = R.layout.list_item_order_history_second_line;
		public static int list_item_order_history_status = R.layout.list_item_order_history_status;
		public static int list_item_place = R.layout.list_item_place;
		public static int list_item_product_all_lines = R.layout.list_item_product_all_lines;
		public static int list_item_product_basic = R.layout.list_item_product_basic;
		public static int list_item_product_double_line_favourite = R.layout.list_item_product_double_line_favourite;
		public static int list_item_product_event_booking = R.layout.list_item_product_event_booking;
		public static int list_item_product_manipulator_container = R.layout.list_item_product_manipulator_container;
		public static int list_item_product_no_icon = R.layout.list_item_product_no_icon;
		public static int list_item_product_progress_bar = R.layout.list_item_product_progress_bar;
		public static int list_item_product_repeat_order_horizontal_manipulator = R.layout.list_item_product_repeat_order_horizontal_manipulator;
		public static int list_item_product_repeat_order_vertical_manipulator = R.layout.list_item_product_repeat_order_vertical_manipulator;
		public static int list_item_product_secondary_lines = R.layout.list_item_product_secondary_lines;
		public static int list_item_product_store_for_horizontal_manipulator = R.layout.list_item_product_store_for_horizontal_manipulator;
		public static int list_item_product_store_for_vertical_manipulator = R.layout.list_item_product_store_for_vertical_manipulator;
		public static int list_item_product_store_horizontal_rating_bar = R.layout.list_item_product_store_horizontal_rating_bar;
		public static int list_item_shop_list = R.layout.list_item_shop_list;
		public static int list_item_single_line = R.layout.list_item_single_line;
		public static int list_item_slide_menu_category = R.layout.list_item_slide_menu_category;
		public static int list_item_substitute = R.layout.list_item_substitute;
		public static int list_item_terms = R.layout.list_item_terms;
		public static int list_item_with_icon_selectable = R.layout.list_item_with_icon_selectable;
		public static int list_item_with_progress_horizontal = R.layout.list_item_with_progress_horizontal;
		public static int list_pending_view = R.layout.list_pending_view;
		public static int list_view = R.layout.list_view;
		public static int list_view_headered_content = R.layout.list_view_headered_content;
		public static int list_view_with_empty_text = R.layout.list_view_with_empty_text;
		/**
		 * The R.layout reference must match the layout resource's name exactly. Renaming that
		 * resource means editing this line, whatever the field is called.
		 */
		public static int locaiton_street = R.layout.locaiton_street;
		public static int local_item_details = R.layout.local_item_details;
		public static int local_items = R.layout.local_items;
		public static int location_content_listview = R.layout.location_content_listview;
		public static int location_content_scrollview = R.layout.location_content_scrollview;
		public static int location_fragment = R.layout.location_fragment;
		public static int location_status_view = R.layout.location_status_view;
		public static int location_status_view_ab = R.layout.location_status_view_ab;
		public static int location_suggestions = R.layout.location_suggestions;
		public static int main_menu_activity = R.layout.main_menu_activity;
		public static int menu_fragment = R.layout.menu_fragment;
		public static int merchant_info = R.layout.merchant_info;
		public static int non_scrollable_list_view = R.layout.non_scrollable_list_view;
		public static int number_picker = R.layout.number_picker;
		public static int number_picker_button = R.layout.number_picker_button;
		public static int number_picker_horizontal = R.layout.number_picker_horizontal;
		public static int number_picker_panel = R.layout.number_picker_panel;
		public static int number_picker_with_selector_wheel = R.layout.number_picker_with_selector_wheel;
		public static int one_fragment_activity = R.layout.one_fragment_activity;
		public static int order_address = R.layout.order_address;
		public static int order_billing_fragment = R.layout.order_billing_fragment;
		public static int order_confirmation_addresses = R.layout.order_confirmation_addresses;
		public static int order_confirmation_fragment = R.layout.order_confirmation_fragment;
		public static int order_confirmation_order_info = R.layout.order_confirmation_order_info;
		public static int order_delivery_address = R.layout.order_delivery_address;
		public static int order_delivery_container = R.layout.order_delivery_container;
		public static int order_delivery_content = R.layout.order_delivery_content;
		public static int order_delivery_fragment = R.layout.order_delivery_fragment;
		public static int order_delivery_view = R.layout.order_delivery_view;
		public static int order_discounts_form = R.layout.order_discounts_form;
		public static int order_history_details = R.layout.order_history_details;
		public static int order_invoice_address = R.layout.order_invoice_address;
		public static int order_payment_content = R.layout.order_payment_content;
		public static int order_payment_fragment = R.layout.order_payment_fragment;
		public static int order_payment_views = R.layout.order_payment_views;
		public static int order_summary_content = R.layout.order_summary_content;
		public static int order_summary_fragment = R.layout.order_summary_fragment;
		public static int order_terms_checkbox = R.layout.order_terms_checkbox;
		public static int outer_form_fragment = R.layout.outer_form_fragment;
		public static int place_description_fragment = R.layout.place_description_fragment;
		public static int place_details_fragment = R.layout.place_details_fragment;
		public static int place_details_section_no_gallery = R.layout.place_details_section_no_gallery;
		public static int place_details_section_rating = R.layout.place_details_section_rating;
		public static int postcode_pl = R.layout.postcode_pl;
		public static int product_buy_button = R.layout.product_buy_button;
		public static int product_clickable_icon = R.layout.product_clickable_icon;
		public static int product_compare_basic_info = R.layout.product_compare_basic_info;
		public static int product_comparison = R.layout.product_comparison;
		public static int product_details_portrait = R.layout.product_details_portrait;
		public static int product_details_product_info = R.layout.product_details_product_info;
		public static int product_details_product_name = R.layout.product_details_product_name;
		public static int product_details_section_for_horizontal_manipulator = R.layout.product_details_section_for_horizontal_manipulator;
		public static int product_details_section_manipulator_landscape = R.layout.product_details_section_manipulator_landscape;
		public static int product_details_section_manipulator_tablet = R.layout.product_details_section_manipulator_tablet;
		public static int product_details_section_progress_no_price = R.layout.product_details_section_progress_no_price;
		public static int product_details_store_fragment = R.layout.product_details_store_fragment;
		public static int product_icon_rating_progress_attachments = R.layout.product_icon_rating_progress_attachments;
		public static int product_icon_with_zoom_indication = R.layout.product_icon_with_zoom_indication;
		public static int product_item_progress = R.layout.product_item_progress;
		public static int product_options_bottom_container = R.layout.product_options_bottom_container;
		public static int product_options_confirmation = R.layout.product_options_confirmation;
		public static int product_params_fragment = R.layout.product_params_fragment;
		public static int product_variants_params_fragment = R.layout.product_variants_params_fragment;
		public static int products_list_activity = R.layout.products_list_activity;
		public static int products_list_fragment = R.layout.products_list_fragment;
		public static int products_list_single_fragment = R.layout.products_list_single_fragment;
		public static int products_list_spinner_filtering_parent = R.layout.products_list_spinner_filtering_parent;
		public static int products_list_tabs_filtering_parent = R.layout.products_list_tabs_filtering_parent;
		public static int products_to_compare_property = R.layout.products_to_compare_property;
		/**
		 * progress_bar is a layout here and a separate view ID in IdResources.
		 */
		public static int progress_bar = R.layout.progress_bar;
		public static int progress_bar_tile = R.layout.progress_bar_tile;
		public static int progress_bar_widget = R.layout.progress_bar_widget;
		public static int progress_view_step_name = R.layout.progress_view_step_name;
		public static int promoted_product_indication = R.layout.promoted_product_indication;
		public static int quantity_input_texts = R.layout.quantity_input_texts;
		public static int quick_order = R.layout.quick_order;
		public static int quick_order_content = R.layout.quick_order_content;
		public static int rating_progress_attachments = R.layout.rating_progress_attachments;
		public static int rebel_new_user_register = R.layout.rebel_new_user_register;
		public static int report_error = R.layout.report_error;
		public static int reset_password = R.layout.reset_password;
		public static int schedule_page = R.layout.schedule_page;
		public static int scrollable_dynamic_form_container = R.layout.scrollable_dynamic_form_container;
		public static int scrollable_tabs = R.layout.scrollable_tabs;
		public static int scrollable_tabs_window = R.layout.scrollable_tabs_window;
		/**
		 * As with every entry, the R.layout reference on this line must keep the layout resource's
		 * exact spelling.
		 */
		public static int scrollable_veritcal_layout = R.layout.scrollable_veritcal_layout;
		public static int search_mic_barcode = R.layout.search_mic_barcode;
		public static int seats_selection_area = R.layout.seats_selection_area;
		public static int server_settings = R.layout.server_settings;
		public static int sherlock_spinner_dropdown_item = R.layout.sherlock_spinner_dropdown_item;
		public static int sherlock_spinner_item = R.layout.sherlock_spinner_item;
		public static int shop_list_products_list_fragment = R.layout.shop_list_products_list_fragment;
		public static int shop_lists_widget = R.layout.shop_lists_widget;
		public static int shop_lists_widget_header = R.layout.shop_lists_widget_header;
		public static int shop_lists_widget_item = R.layout.shop_lists_widget_item;
		public static int shop_lists_widget_item_content = R.layout.shop_lists_widget_item_content;
		public static int showcase_activity = R.layout.showcase_activity;
		public static int side_fragments_activity = R.layout.side_fragments_activity;
		public static int simple_list = R.layout.simple_list;
		public static int single_progress_step = R.layout.single_progress_step;
		public static int single_spinner_item = R.layout.single_spinner_item;
		public static int single_text_tile = R.layout.single_text_tile;
		public static int spinner_dropdown_item_with_icon = R.layout.spinner_dropdown_item_with_icon;
		public static int static_image_tile = R.layout.static_image_tile;
		public static int tab_host = R.layout.tab_host;
		public static int tab_indicator_single_text = R.layout.tab_indicator_single_text;
		public static int tabs = R.layout.tabs;
		public static int test_gallery = R.layout.test_gallery;
		public static int time_picker_dialog = R.layout.time_picker_dialog;
		public static int time_picker_holo = R.layout.time_picker_holo;
		public static int title_tile = R.layout.title_tile;
		public static int trailer_player = R.layout.trailer_player;
		public static int user_address_details = R.layout.user_address_details;
		/**
		 * view_pager is a layout here and a separate view ID in IdResources.
		 */
		public static int view_pager = R.layout.view_pager;
		public static int wizard = R.layout.wizard;
	}

	/**
	 * Holds the R.id identifiers that name views and menu items. These fields are not compile-time
	 * constants, so a switch over a clicked item's ID cannot use them as case labels. Such
	 * comparisons must be written with if/else.
	 */
	public static final class IdResources {
		/**
		 * about_merchant also exists in StringResources. Here it is a view ID.
		 */
		public static int about_merchant = R.id.about_merchant;
		public static int abs__action_bar = R.id.abs__action_bar;
		public static int abs__action_bar_container = R.id.abs__action_bar_container;
		public static int abs__action_bar_subtitle = R.id.abs__action_bar_subtitle;
		public static int abs__action_bar_title = R.id.abs__action_bar_title;
		public static int abs__action_context_bar = R.id.abs__action_context_bar;
		public static int abs__action_menu_divider = R.id.abs__action_menu_divider;
		public static int abs__action_menu_presenter = R.id.abs__action_menu_presenter;
		public static int abs__action_mode_bar = R.id.abs__action_mode_bar;
		public static int abs__action_mode_bar_stub = R.id.abs__action_mode_bar_stub;
		public static int abs__action_mode_close_button = R.id.abs__action_mode_close_button;
		public static int abs__activity_chooser_view_content = R.id.abs__activity_chooser_view_content;
		public static int abs__checkbox = R.id.abs__checkbox;
		public static int abs__content = R.id.abs__content;
		public static int abs__default_activity_button = R.id.abs__default_activity_button;
		public static int abs__expand_activities_button = R.id.abs__expand_activities_button;
		public static int abs__home = R.id.abs__home;
		public static int abs__icon = R.id.abs__icon;
		public static int abs__image = R.id.abs__image;
		public static int abs__imageButton = R.id.abs__imageButton;
		public static int abs__list_item = R.id.abs__list_item;
		public static int abs__progress_circular = R.id.abs__progress_circular;
		public static int abs__progress_horizontal = R.id.abs__progress_horizontal;
		public static int abs__radio = R.id.abs__radio;
		public static int abs__search_badge = R.id.abs__search_badge;
		public static int abs__search_bar = R.id.abs__search_bar;
		public static int abs__search_button = R.id.abs__search_button;
		public static int abs__search_close_btn = R.id.abs__search_close_btn;
		public static int abs__search_edit_frame = R.id.abs__search_edit_frame;
		public static int abs__search_go_btn = R.id.abs__search_go_btn;
		public static int abs__search_mag_icon = R.id.abs__search_mag_icon;
		public static int abs__search_plate = R.id.abs__search_plate;
		public static int abs__search_src_text = R.id.abs__search_src_text;
		public static int abs__search_voice_btn = R.id.abs__search_voice_btn;
		public static int abs__shortcut = R.id.abs__shortcut;
		public static int abs__split_action_bar = R.id.abs__split_action_bar;
		public static int abs__submit_area = R.id.abs__submit_area;
		public static int abs__textButton = R.id.abs__textButton;
		public static int abs__title = R.id.abs__title;
		public static int abs__up = R.id.abs__up;
		public static int add = R.id.add;
		public static int additional_fragment_container = R.id.additional_fragment_container;
		public static int address_book_spinner = R.id.address_book_spinner;
		public static int address_book_spinner_invoice = R.id.address_book_spinner_invoice;
		public static int address_container = R.id.address_container;
		public static int address_header_view = R.id.address_header_view;
		public static int address_name = R.id.address_name;
		public static int address_post_code_position = R.id.address_post_code_position;
		public static int amPm = R.id.amPm;
		public static int apartmentNo = R.id.apartmentNo;
		public static int app_icon = R.id.app_icon;
		public static int app_info = R.id.app_info;
		public static int app_name = R.id.app_name;
		public static int app_terms = R.id.app_terms;
		public static int app_terms_link = R.id.app_terms_link;
		public static int app_version = R.id.app_version;
		public static int apply_btn = R.id.apply_btn;
		public static int average_rating_label = R.id.average_rating_label;
		public static int average_rating_value = R.id.average_rating_value;
		public static int back_to_root_category = R.id.back_to_root_category;
		public static int barcode_image_view = R.id.barcode_image_view;
		public static int base_separator = R.id.base_separator;
		public static int base_tile_content_title = R.id.base_tile_content_title;
		public static int billing_checkbox = R.id.billing_checkbox;
		public static int bottom = R.id.bottom;
		public static int bottom_bar = R.id.bottom_bar;
		public static int btn_change_activate = R.id.btn_change_activate;
		public static int btn_change_password = R.id.btn_change_password;
		public static int buildingNo = R.id.buildingNo;
		public static int buttons_layout = R.id.buttons_layout;
		public static int buy_button = R.id.buy_button;
		public static int calendar_day = R.id.calendar_day;
		public static int calendar_view = R.id.calendar_view;
		public static int cancel = R.id.cancel;
		public static int cancel_button = R.id.cancel_button;
		public static int captcha_main = R.id.captcha_main;
		public static int captcha_sequence = R.id.captcha_sequence;
		public static int captcha_title = R.id.captcha_title;
		public static int card_name = R.id.card_name;
		public static int card_number = R.id.card_number;
		public static int card_number_label = R.id.card_number_label;
		public static int cart_manipulator_container = R.id.cart_manipulator_container;
		public static int cart_manipulator_view = R.id.cart_manipulator_view;
		public static int cart_summary_delivery_from = R.id.cart_summary_delivery_from;
		public static int cart_summary_gross_price = R.id.cart_summary_gross_price;
		public static int cart_summary_info_panel = R.id.cart_summary_info_panel;
		public static int cart_summary_net_price = R.id.cart_summary_net_price;
		public static int cart_summary_summary = R.id.cart_summary_summary;
		public static int categories_header = R.id.categories_header;
		public static int categories_tree_spinner = R.id.categories_tree_spinner;
		public static int categories_tree_view = R.id.categories_tree_view;
		public static int category_name = R.id.category_name;
		public static int checkable_button = R.id.checkable_button;
		public static int checkbox = R.id.checkbox;
		public static int city = R.id.city;
		public static int code_input = R.id.code_input;
		public static int code_scan_top_hint = R.id.code_scan_top_hint;
		public static int codes_separator = R.id.codes_separator;
		public static int comm_server_settings_address = R.id.comm_server_settings_address;
		public static int comm_server_settings_address_label = R.id.comm_server_settings_address_label;
		public static int comment_button = R.id.comment_button;
		public static int comment_content = R.id.comment_content;
		public static int comment_rating_label = R.id.comment_rating_label;
		public static int company = R.id.company;
		public static int confirm_button = R.id.confirm_button;
		public static int confirm_location_selection_button = R.id.confirm_location_selection_button;
		public static int confirmation = R.id.confirmation;
		public static int confirmation_area = R.id.confirmation_area;
		public static int content = R.id.content;
		public static int contentContainer = R.id.contentContainer;
		public static int content_layout = R.id.content_layout;
		public static int content_view = R.id.content_view;
		public static int contents_supplement_text_view = R.id.contents_supplement_text_view;
		public static int contents_text_view = R.id.contents_text_view;
		public static int copyDelivery = R.id.copyDelivery;
		public static int country = R.id.country;
		public static int cover_flow = R.id.cover_flow;
		public static int cover_flow_static = R.id.cover_flow_static;
		public static int credential_icon = R.id.credential_icon;
		public static int current_price = R.id.current_price;
		public static int cv_day_names = R.id.cv_day_names;
		public static int cv_divider = R.id.cv_divider;
		public static int cv_month_name = R.id.cv_month_name;
		public static int date = R.id.date;
		/**
		 * datePicker and datepicker differ only in case. Java treats them as two fields, each
		 * copying its own R.id member, so a reference with the wrong case compiles and silently
		 * picks the other ID.
		 */
		public static int datePicker = R.id.datePicker;
		public static int datepicker = R.id.datepicker;
		public static int day = R.id.day;
		public static int day_of_week = R.id.day_of_week;
		/**
		 * decode, decode_failed and decode_succeeded are three distinct IDs. Code that matches an
		 * incoming ID against them must test each field separately.
		 */
		public static int decode = R.id.decode;
		public static int decode_failed = R.id.decode_failed;
		public static int decode_succeeded = R.id.decode_succeeded;
		/**
		 * decrement and increment are separate from np__decrement and np__increment further down.
		 * Each pair copies its own R.id members.
		 */
		public static int decrement = R.id.decrement;
		public static int default_delivery = R.id.default_delivery;
		public static int default_invoice = R.id.default_invoice;
		public static int default_postcode_view = R.id.default_postcode_view;
		public static int deleted_item_text = R.id.deleted_item_text;
		public static int delivery_method = R.id.delivery_method;
		public static int delivery_method_price = R.id.delivery_method_price;
		public static int delivery_method_spinner = R.id.delivery_method_spinner;
		public static int delivery_params_container = R.id.delivery_params_container;
		public static int delivery_time_button = R.id.delivery_time_button;
		public static int description_section_content = R.id.description_section_content;
		public static int description_text = R.id.description_text;
		public static int dialog_button_section = R.id.dialog_button_section;
		public static int dialog_buttons_horizontal_separator = R.id.dialog_buttons_horizontal_separator;
		public static int dialog_message = R.id.dialog_message;
		public static int dialog_view_content = R.id.dialog_view_content;
		public static int disableHome = R.id.disableHome;
		public static int discount_text = R.id.discount_text;
		public static int divider = R.id.divider;
		public static int double_line_container = R.id.double_line_container;
		public static int double_line_text_item = R.id.double_line_text_item;
		public static int double_text_item = R.id.double_text_item;
		public static int double_text_tile_text_big = R.id.double_text_tile_text_big;
		public static int double_text_tile_text_small = R.id.double_text_tile_text_small;
		public static int edit_query = R.id.edit_query;
		public static int email = R.id.email;
		public static int empty = R.id.empty;
		public static int error_content_container = R.id.error_content_container;
		public static int error_description = R.id.error_description;
		public static int event_tile_radio = R.id.event_tile_radio;
		public static int event_time_layout = R.id.event_time_layout;
		public static int exit_button = R.id.exit_button;
		public static int expand_category_view = R.id.expand_category_view;
		public static int expandable_content = R.id.expandable_content;
		public static int expanded_layout_content = R.id.expanded_layout_content;
		public static int expanded_layout_text = R.id.expanded_layout_text;
		public static int fav_icon = R.id.fav_icon;
		public static int fav_item_app_name = R.id.fav_item_app_name;
		public static int fav_item_location = R.id.fav_item_location;
		public static int fav_item_name = R.id.fav_item_name;
		public static int fav_list = R.id.fav_list;
		public static int favourite_manipulator = R.id.favourite_manipulator;
		public static int favourites_item = R.id.favourites_item;
		public static int fill_search_field = R.id.fill_search_field;
		public static int filtering_spinner = R.id.filtering_spinner;
		public static int finish_code_scan = R.id.finish_code_scan;
		public static int first_name = R.id.first_name;
		public static int flip_button = R.id.flip_button;
		public static int forgot_password = R.id.forgot_password;
		public static int form = R.id.form;
		public static int form_container = R.id.form_container;
		public static int format_text_view = R.id.format_text_view;
		public static int fragment_container = R.id.fragment_container;
		public static int fragment_error_button = R.id.fragment_error_button;
		public static int fragment_error_message = R.id.fragment_error_message;
		public static int fullscreen_filmstrip_gallery = R.id.fullscreen_filmstrip_gallery;
		public static int fullscreen_gallery = R.id.fullscreen_gallery;
		public static int gallery_container = R.id.gallery_container;
		public static int global_history_scrollbar = R.id.global_history_scrollbar;
		public static int global_list_header = R.id.global_list_header;
		public static int grid = R.id.grid;
		public static int grid_item_icon = R.id.grid_item_icon;
		public static int grid_item_text = R.id.grid_item_text;
		public static int header_view = R.id.header_view;
		public static int homeAsUp = R.id.homeAsUp;
		public static int horizontal_separator = R.id.horizontal_separator;
		public static int hour = R.id.hour;
		public static int hour_schedule_hint = R.id.hour_schedule_hint;
		public static int hour_text = R.id.hour_text;
		public static int icon = R.id.icon;
		public static int increment = R.id.increment;
		public static int indicator = R.id.indicator;
		public static int item_content = R.id.item_content;
		public static int item_description = R.id.item_description;
		public static int item_header = R.id.item_header;
		public static int item_icon = R.id.item_icon;
		public static int item_name = R.id.item_name;
		public static int item_progress = R.id.item_progress;
		public static int item_promotion_indication = R.id.item_promotion_indication;
		public static int item_properties = R.id.item_properties;
		public static int item_rating = R.id.item_rating;
		public static int item_rating_text = R.id.item_rating_text;
		public static int item_status = R.id.item_status;
		public static int items_container = R.id.items_container;
		/**
		 * label is also a layout in LayoutResources, with a different value.
		 */
		public static int label = R.id.label;
		public static int labeled_left_label = R.id.labeled_left_label;
		public static int labeled_left_text = R.id.labeled_left_text;
		public static int labeled_middle_label = R.id.labeled_middle_label;
		public static int labeled_middle_text = R.id.labeled_middle_text;
		public static int labeled_right_label = R.id.labeled_right_label;
		public static int labeled_right_text = R.id.labeled_right_text;
		public static int last_name = R.id.last_name;
		public static int launch_product_query = R.id.launch_product_query;
		public static int layout = R.id.layout;
		public static int left = R.id.left;
		public static int left_code = R.id.left_code;
		public static int left_container = R.id.left_container;
		public static int left_product_basic_info = R.id.left_product_basic_info;
		public static int left_product_label = R.id.left_product_label;
		public static int left_product_property_content = R.id.left_product_property_content;
		public static int left_section = R.id.left_section;
		public static int left_side_progress = R.id.left_side_progress;
		public static int list = R.id.list;
		public static int listMode = R.id.listMode;
		public static int list_bottom_control_bar = R.id.list_bottom_control_bar;
		public static int list_item_banner_image = R.id.list_item_banner_image;
		public static int list_item_double_line_desc = R.id.list_item_double_line_desc;
		public static int list_item_double_line_text = R.id.list_item_double_line_text;
		public static int list_item_double_line_top_container = R.id.list_item_double_line_top_container;
		public static int list_item_history_order_header = R.id.list_item_history_order_header;
		public static int list_item_layout = R.id.list_item_layout;
		public static int list_item_order_history_quickscroll_content = R.id.list_item_order_history_quickscroll_content;
		public static int list_item_order_history_quickscroll_name = R.id.list_item_order_history_quickscroll_name;
		public static int list_item_right_text = R.id.list_item_right_text;
		public static int list_main_layout = R.id.list_main_layout;
		public static int list_top_banner_content = R.id.list_top_banner_content;
		public static int localize_button = R.id.localize_button;
		public static int location_label = R.id.location_label;
		public static int location_name = R.id.location_name;
		public static int location_status_view = R.id.location_status_view;
		public static int locations_container = R.id.locations_container;
		public static int login = R.id.login;
		public static int logo = R.id.logo;
		public static int main = R.id.main;
		public static int main_content = R.id.main_content;
		public static int main_fragment_container = R.id.main_fragment_container;
		public static int main_layout = R.id.main_layout;
		public static int mask_gallery = R.id.mask_gallery;
		/**
		 * The md and md__ ids are distinct names with distinct values: mdContent and md__content
		 * are not the same field.
		 */
		public static int mdActiveViewPosition = R.id.mdActiveViewPosition;
		public static int mdContent = R.id.mdContent;
		public static int mdMenu = R.id.mdMenu;
		public static int md__content = R.id.md__content;
		public static int md__drawer = R.id.md__drawer;
		public static int md__menu = R.id.md__menu;
		public static int md__translationX = R.id.md__translationX;
		public static int md__translationY = R.id.md__translationY;
		/**
		 * These names match StringResources entries, but the fields here hold view or menu IDs,
		 * not text IDs.
		 */
		public static int menu_help = R.id.menu_help;
		public static int menu_history = R.id.menu_history;
		public static int menu_item_clear = R.id.menu_item_clear;
		public static int menu_item_clear_cart = R.id.menu_item_clear_cart;
		public static int menu_settings = R.id.menu_settings;
		public static int menu_share = R.id.menu_share;
		public static int merchant_description = R.id.merchant_description;
		public static int merchant_header = R.id.merchant_header;
		public static int merchant_icon = R.id.merchant_icon;
		public static int merchant_title = R.id.merchant_title;
		public static int merge_layout = R.id.merge_layout;
		public static int message = R.id.message;
		public static int meta_text_view = R.id.meta_text_view;
		public static int meta_text_view_label = R.id.meta_text_view_label;
		public static int minute = R.id.minute;
		public static int month = R.id.month;
		public static int more_products = R.id.more_products;
		public static int names = R.id.names;
		public static int newsletter_checkbox = R.id.newsletter_checkbox;
		public static int newsletter_layout = R.id.newsletter_layout;
		public static int next_fragment_container = R.id.next_fragment_container;
		public static int next_page = R.id.next_page;
		public static int none = R.id.none;
		public static int normal = R.id.normal;
		public static int notes = R.id.notes;
		public static int np__decrement = R.id.np__decrement;
		public static int np__increment = R.id.np__increment;
		public static int np__numberpicker_input = R.id.np__numberpicker_input;
		public static int number_input = R.id.number_input;
		public static int number_picker_input = R.id.number_picker_input;
		public static int offline_fragment_container = R.id.offline_fragment_container;
		public static int ok_button = R.id.ok_button;
		public static int old_price = R.id.old_price;
		public static int options_confirmation_price_container = R.id.options_confirmation_price_container;
		public static int options_header_view = R.id.options_header_view;
		public static int order_confirmation_billing_address = R.id.order_confirmation_billing_address;
		public static int order_confirmation_delivery_address = R.id.order_confirmation_delivery_address;
		public static int order_confirmation_delivery_method = R.id.order_confirmation_delivery_method;
		public static int order_confirmation_payment_method = R.id.order_confirmation_payment_method;
		public static int order_confirmation_products = R.id.order_confirmation_products;
		public static int order_confirmation_separator = R.id.order_confirmation_separator;
		public static int order_confirmation_total_price = R.id.order_confirmation_total_price;
		public static int order_date = R.id.order_date;
		public static int order_discounts_form = R.id.order_discounts_form;
		public static int order_discounts_header = R.id.order_discounts_header;
		public static int order_history = R.id.order_history;
		public static int order_history_details_header = R.id.order_history_details_header;
		public static int order_history_status = R.id.order_history_status;
		public static int order_info = R.id.order_info;
		public static int order_menu_cancel = R.id.order_menu_cancel;
		public static int order_menu_repeat = R.id.order_menu_repeat;
		public static int order_menu_resume = R.id.order_menu_resume;
		public static int order_number = R.id.order_number;
		public static int order_price = R.id.order_price;
		public static int order_status = R.id.order_status;
		public static int order_summary_content_container = R.id.order_summary_content_container;
		public static int order_summary_label = R.id.order_summary_label;
		public static int order_summary_separator = R.id.order_summary_separator;
		public static int order_summary_total = R.id.order_summary_total;
		public static int pager = R.id.pager;
		public static int password = R.id.password;
		public static int payment_method = R.id.payment_method;
		public static int payment_methods_spinner = R.id.payment_methods_spinner;
		public static int phoneNumber = R.id.phoneNumber;
		public static int pickers = R.id.pickers;
		public static int place_details_main_container = R.id.place_details_main_container;
		public static int position_text = R.id.position_text;
		public static int postCode = R.id.postCode;
		public static int prev_page = R.id.prev_page;
		public static int preview_view = R.id.preview_view;
		public static int price = R.id.price;
		public static int price_label = R.id.price_label;
		public static int price_tag = R.id.price_tag;
		public static int product_attachments_container = R.id.product_attachments_container;
		public static int product_code_scan_radio = R.id.product_code_scan_radio;
		public static int product_comment_comment = R.id.product_comment_comment;
		public static int product_comment_date = R.id.product_comment_date;
		public static int product_comment_user_nick = R.id.product_comment_user_nick;
		public static int product_comparison_main = R.id.product_comparison_main;
		public static int product_details_scrollable_content = R.id.product_details_scrollable_content;
		public static int product_details_section_position = R.id.product_details_section_position;
		public static int product_label = R.id.product_label;
		public static int product_lines = R.id.product_lines;
		public static int product_name_overlay = R.id.product_name_overlay;
		public static int product_name_search_radio = R.id.product_name_search_radio;
		public static int product_promoted_indication = R.id.product_promoted_indication;
		public static int product_properties_container = R.id.product_properties_container;
		public static int product_rating_value = R.id.product_rating_value;
		public static int products = R.id.products;
		public static int products_compare_property_header = R.id.products_compare_property_header;
		public static int progress = R.id.progress;
		public static int progress_bar = R.id.progress_bar;
		public static int progress_bar_content_progress = R.id.progress_bar_content_progress;
		public static int progress_bar_content_symbol = R.id.progress_bar_content_symbol;
		public static int progress_bar_content_value = R.id.progress_bar_content_value;
		public static int property_details = R.id.property_details;
		public static int property_value_view = R.id.property_value_view;
		public static int push_to_cart_button = R.id.push_to_cart_button;
		public static int qrcode_image_view = R.id.qrcode_image_view;
		public static int quick_order_billing_views_container = R.id.quick_order_billing_views_container;
		public static int quit = R.id.quit;
		public static int refresh_shop_list = R.id.refresh_shop_list;
		public static int region_name = R.id.region_name;
		public static int reload_captcha = R.id.reload_captcha;
		public static int repeat_order_item_layout = R.id.repeat_order_item_layout;
		public static int repeat_order_listitem_info = R.id.repeat_order_listitem_info;
		public static int restart_preview = R.id.restart_preview;
		public static int result_button_view = R.id.result_button_view;
		public static int result_view = R.id.result_view;
		public static int return_scan_result = R.id.return_scan_result;
		public static int revert_button = R.id.revert_button;
		public static int right = R.id.right;
		public static int right_code = R.id.right_code;
		public static int right_product_basic_info = R.id.right_product_basic_info;
		public static int right_product_label = R.id.right_product_label;
		public static int right_product_property_content = R.id.right_product_property_content;
		public static int right_section = R.id.right_section;
		public static int right_side_progress = R.id.right_side_progress;
		public static int right_text = R.id.right_text;
		public static int satellite = R.id.satellite;
		public static int save_password = R.id.save_password;
		public static int sc_server_settings_address = R.id.sc_server_settings_address;
		public static int sc_server_settings_address_label = R.id.sc_server_settings_address_label;
		public static int scan_button = R.id.scan_button;
		public static int schedule_view_day_tiles = R.id.schedule_view_day_tiles;
		public static int schedule_view_hour_tiles = R.id.schedule_view_hour_tiles;
		public static int schedule_view_hour_tiles_scroll_view = R.id.schedule_view_hour_tiles_scroll_view;
		public static int schedule_view_next = R.id.schedule_view_next;
		public static int schedule_view_prev = R.id.schedule_view_prev;
		public static int scrollView = R.id.scrollView;
		public static int scrollable_data_container = R.id.scrollable_data_container;
		public static int search_root_btn = R.id.search_root_btn;
		public static int seats_confirmation_area = R.id.seats_confirmation_area;
		public static int seats_selection_image = R.id.seats_selection_image;
		public static int section_title = R.id.section_title;
		public static int selection_check_box = R.id.selection_check_box;
		public static int send = R.id.send;
		public static int separator = R.id.separator;
		public static int server_group_name = R.id.server_group_name;
		public static int server_group_name_label = R.id.server_group_name_label;
		public static int server_settings_new = R.id.server_settings_new;
		public static int server_settings_select = R.id.server_settings_select;
		public static int server_settings_spinner = R.id.server_settings_spinner;
		public static int shop_list_action_container = R.id.shop_list_action_container;
		public static int shop_list_name = R.id.shop_list_name;
		public static int shop_list_scan_add_products = R.id.shop_list_scan_add_products;
		public static int shop_list_scanner_icon = R.id.shop_list_scanner_icon;
		public static int shop_list_search_add_products = R.id.shop_list_search_add_products;
		public static int shop_lists = R.id.shop_lists;
		public static int showCustom = R.id.showCustom;
		public static int showHome = R.id.showHome;
		public static int showTitle = R.id.showTitle;
		/**
		 * This line must keep the spelling of the R.id entry it reads. Renaming the id in the
		 * layouts means editing this line too.
		 */
		public static int show_minatures_button = R.id.show_minatures_button;
		public static int showcase_image = R.id.showcase_image;
		public static int single_text_tile_text = R.id.single_text_tile_text;
		public static int spinner = R.id.spinner;
		public static int spinner_dropdown_icon = R.id.spinner_dropdown_icon;
		public static int start_time_layout = R.id.start_time_layout;
		public static int statement_checkbox = R.id.statement_checkbox;
		public static int static_image_tile_image = R.id.static_image_tile_image;
		public static int status_view = R.id.status_view;
		public static int step = R.id.step;
		public static int street = R.id.street;
		public static int streetName = R.id.streetName;
		public static int suggestions_spinner = R.id.suggestions_spinner;
		public static int tabMode = R.id.tabMode;
		public static int tab_title = R.id.tab_title;
		public static int taxNo = R.id.taxNo;
		public static int terms_checkbox = R.id.terms_checkbox;
		public static int terrain = R.id.terrain;
		public static int thumbs_gallery = R.id.thumbs_gallery;
		public static int time = R.id.time;
		/**
		 * timePicker and timepicker, like datePicker and datepicker, are two case-distinct fields
		 * with separate values.
		 */
		public static int timePicker = R.id.timePicker;
		public static int time_text_view = R.id.time_text_view;
		public static int timepicker = R.id.timepicker;
		public static int title_text = R.id.title_text;
		public static int title_text_view = R.id.title_text_view;
		public static int title_view = R.id.title_view;
		public static int to_left = R.id.to_left;
		public static int to_right = R.id.to_right;
		/**
		 * top, bottom, left and right are plain id entries like the rest, each with its own value.
		 */
		public static int top = R.id.top;
		public static int top_bar = R.id.top_bar;
		public static int total_price = R.id.total_price;
		public static int townName = R.id.townName;
		public static int trailer_surface = R.id.trailer_surface;
		public static int tree_menu_view_container = R.id.tree_menu_view_container;
		public static int triangle = R.id.triangle;
		public static int triple_label_firstline_left_text = R.id.triple_label_firstline_left_text;
		public static int triple_label_firstline_right_text = R.id.triple_label_firstline_right_text;
		public static int triple_label_secondline_left_text = R.id.triple_label_secondline_left_text;
		public static int triple_label_secondline_right_text = R.id.triple_label_secondline_right_text;
		public static int type_spinner = R.id.type_spinner;
		public static int type_text_view = R.id.type_text_view;
		public static int underline = R.id.underline;
		public static int useLogo = R.id.useLogo;
		public static int unit_text = R.id.unit_text;
		public static int user_comment_layout = R.id.user_comment_layout;
		public static int user_comment_nickname = R.id.user_comment_nickname;
		public static int valid_to_date = R.id.valid_to_date;
		public static int valid_to_label = R.id.valid_to_label;
		public static int vas_app_splash_layout = R.id.vas_app_splash_layout;
		public static int vas_app_splash_progress = R.id.vas_app_splash_progress;
		public static int vertical_layout = R.id.vertical_layout;
		public static int view_pager = R.id.view_pager;
		public static int viewfinder_view = R.id.viewfinder_view;
		public static int voice_input_button = R.id.voice_input_button;
		public static int warning_message = R.id.warning_message;
		public static int widget_app_icon = R.id.widget_app_icon;
		public static int widget_create_new_shop_list = R.id.widget_create_new_shop_list;
		public static int widget_first_separator = R.id.widget_first_separator;
		public static int widget_next_item = R.id.widget_next_item;
		public static int widget_previous_item = R.id.widget_previous_item;
		public static int widget_second_separator = R.id.widget_second_separator;
		public static int widget_title = R.id.widget_title;
		public static int widget_view_switch_container = R.id.widget_view_switch_container;
		public static int widget_view_switch_item_container = R.id.widget_view_switch_item_container;
		public static int wizard_content = R.id.wizard_content;
		public static int wizard_main = R.id.wizard_main;
		public static int wizard_next = R.id.wizard_next;
		public static int wizard_nav_buttons = R.id.wizard_nav_buttons;
		public static int wizard_previous = R.id.wizard_previous;
		public static int wizard_step_view = R.id.wizard_step_view;
		/**
		 * wrap_content here is an R.id entry: an identifier, not a size value.
		 */
		public static int wrap_content = R.id.wrap_content;
		public static int year = R.id.year;
		public static int zoom_indication = R.id.zoom_indication;
	}

	/**
	 * Holds the R.color identifiers. Each entry is the ID of a color resource, not the color
	 * itself. Passing it straight to a method that expects a color value compiles, because both
	 * are int, but the ID number would then be used as the color; the real color comes from a
	 * resource lookup.
	 */
	public static final class ColorResources {
		/**
		 * The abs__ and vpi__ colors come in _dark and _light variants, each a separate ID.
		 * Picking the variant that suits the current theme is up to the caller.
		 */
		public static int abs__background_holo_dark = R.color.abs__background_holo_dark;
		public static int abs__background_holo_light = R.color.abs__background_holo_light;
		public static int abs__bright_foreground_disabled_holo_dark = R.color.abs__bright_foreground_disabled_holo_dark;
		public static int abs__bright_foreground_disabled_holo_light = R.color.abs__bright_foreground_disabled_holo_light;
		public static int abs__bright_foreground_holo_dark = R.color.abs__bright_foreground_holo_dark;
		public static int abs__bright_foreground_holo_light = R.color.abs__bright_foreground_holo_light;
		public static int abs__primary_text_disable_only_holo_dark = R.color.abs__primary_text_disable_only_holo_dark;
		public static int abs__primary_text_disable_only_holo_light = R.color.abs__primary_text_disable_only_holo_light;
		public static int abs__primary_text_holo_dark = R.color.abs__primary_text_holo_dark;
		public static int abs__primary_text_holo_light = R.color.abs__primary_text_holo_light;
		/**
		 * contents_text is also a StringResources entry. The string ID and this color ID are
		 * different numbers.
		 */
		public static int contents_text = R.color.contents_text;
		/**
		 * Each indicator color (fill, page, stroke, selected, unselected, footer, text) is its own
		 * resource, so styling one indicator part does not affect the others through these fields.
		 */
		public static int default_circle_indicator_fill_color = R.color.default_circle_indicator_fill_color;
		public static int default_circle_indicator_page_color = R.color.default_circle_indicator_page_color;
		public static int default_circle_indicator_stroke_color = R.color.default_circle_indicator_stroke_color;
		public static int default_line_indicator_selected_color = R.color.default_line_indicator_selected_color;
		public static int default_line_indicator_unselected_color = R.color.default_line_indicator_unselected_color;
		public static int default_title_indicator_footer_color = R.color.default_title_indicator_footer_color;
		public static int default_title_indicator_selected_color = R.color.default_title_indicator_selected_color;
		public static int default_title_indicator_text_color = R.color.default_title_indicator_text_color;
		public static int default_underline_indicator_selected_color = R.color.default_underline_indicator_selected_color;
		public static int encode_view = R.color.encode_view;
		public static int md__defaultBackground = R.color.md__defaultBackground;
		public static int possible_result_points = R.color.possible_result_points;
		public static int result_minor_text = R.color.result_minor_text;
		public static int result_points = R.color.result_points;
		public static int result_text = R.color.result_text;
		/**
		 * result_view is also an IdResources entry, and result_text a StringResources entry; the
		 * color IDs here are independent of both.
		 */
		public static int result_view = R.color.result_view;
		public static int shop_list_widget_action_bar_text_color = R.color.shop_list_widget_action_bar_text_color;
		public static int shop_list_widget_item_text_color = R.color.shop_list_widget_item_text_color;
		public static int shop_lists_widget_action_bar_color = R.color.shop_lists_widget_action_bar_color;
		public static int status_text = R.color.status_text;
		/**
		 * transparent is still a resource ID, not a color value. It must be resolved like every
		 * other entry in this class.
		 */
		public static int transparent = R.color.transparent;
		public static int viewfinder_laser = R.color.viewfinder_laser;
		public static int viewfinder_mask = R.color.viewfinder_mask;
		public static int vpi__background_holo_dark = R.color.vpi__background_holo_dark;
		public static int vpi__background_holo_light = R.color.vpi__background_holo_light;
		public static int vpi__bright_foreground_disabled_holo_dark = R.color.vpi__bright_foreground_disabled_holo_dark;
		public static int vpi__bright_foreground_disabled_holo_light = R.color.vpi__bright_foreground_disabled_holo_light;
		public static int vpi__bright_foreground_holo_dark = R.color.vpi__bright_foreground_holo_dark;
		public static int vpi__bright_foreground_holo_light = R.color.vpi__bright_foreground_holo_light;
		public static int vpi__bright_foreground_inverse_holo_dark = R.color.vpi__bright_foreground_inverse_holo_dark;
		public static int vpi__bright_foreground_inverse_holo_light = R.color.vpi__bright_foreground_inverse_holo_light;
		/**
		 * vpi__dark_theme and vpi__light_theme are separate color resources. Nothing here links
		 * them to a theme; that choice is made where they are used.
		 */
		public static int vpi__dark_theme = R.color.vpi__dark_theme;
		public static int vpi__light_theme = R.color.vpi__light_theme;
	}
}
