/*
 * Gives an int number to each name, in four groups that nothing in this file reads or changes; a
 * caller picks a group and a name and gets the number back. The groups occupy separate bands:
 * AttrIds 2130771968 to 2130772209, LayoutIds 2130903040 to 2130903328, IdRes 2131165184 to
 * 2131165675 and StringIds 2131230720 to 2131231297. The band a value falls in therefore tells
 * which group it came from. The view group is declared as IdRes, and the comments that cite
 * ViewIds give values found in IdRes. A value's neighbours by number are often not its neighbours
 * by name, so the notes below trace runs by value.
 */
package eu.pelravex.vas;

/**
 * Four groups of int IDs, one nested class per group, holding nothing but public static int
 * fields. These fields are not final, so they are not constant expressions. They cannot be used as
 * switch case labels or annotation arguments. Callers read the current value at run time rather
 * than a copy compiled into their own class. Any code may assign to them, and with neither final
 * nor volatile, a write on one thread is not guaranteed to be seen on another. All four groups use
 * the plain int type, so a string ID passed where a layout ID is expected still compiles. Only the
 * value ranges, noted on each group, tell the groups apart. Many names occur in more than one
 * group with different values, so a bare name means nothing without its group.
 */
public final class AppResourceIds {

    /**
     * String entries. There are 578 fields, with values from 2131230720 to 2131231297, a span of
     * exactly 578 numbers. The span is therefore gap-free exactly when no two fields share a
     * value. Fields are declared roughly by name, not by value, so a value cannot be inferred from
     * its neighbours: some runs go backwards, and the about_ entries at the bottom sit outside
     * name order.
     */
    public static final class StringIds {
        /**
         * The six entries from here to abs__activitychooserview_choose_application run 2131230768
         * to 2131230773, one apart in declaration order, so here name order and value order agree.
         */
        public static int abs__action_bar_home_description = 2131230768;
        public static int abs__action_bar_up_description = 2131230769;
        public static int abs__action_menu_overflow_description = 2131230770;
        public static int abs__action_mode_done = 2131230771;
        public static int abs__activity_chooser_view_see_all = 2131230772;
        public static int abs__activitychooserview_choose_application = 2131230773;
        /**
         * Name order and value order disagree here. clear, query and search are 2131230778,
         * 2131230777 and 2131230776, then shareactionprovider takes 2131230774 and 2131230775, and
         * submit and voice continue at 2131230779 and 2131230780.
         */
        public static int abs__searchview_description_clear = 2131230778;
        public static int abs__searchview_description_query = 2131230777;
        public static int abs__searchview_description_search = 2131230776;
        public static int abs__searchview_description_submit = 2131230779;
        public static int abs__searchview_description_voice = 2131230780;
        public static int abs__shareactionprovider_share_with = 2131230774;
        public static int abs__shareactionprovider_share_with_application = 2131230775;
        /**
         * accept_terms_message sits at 2131231277, between outer_account_linking_terms
         * (2131231276) and widget_configuration_activity_title (2131231278), far from
         * account_link_cancel_info (2131231012) on the next line; alphabetical neighbours say
         * nothing about value neighbours.
         */
        public static int accept_terms_message = 2131231277;
        public static int account_link_cancel_info = 2131231012;
        /**
         * ViewIds also declares add, as 2131165302. This entry is 2131230917, and the two are not
         * interchangeable.
         */
        public static int add = 2131230917;
        /**
         * add (2131230917) and add_description (2131230918) are adjacent in value as well as name.
         * They belong to a run of short action words that starts at ok (2131230909) and continues
         * through send (2131230919), delete (2131230920), compare, clear, sort, filters, repeat
         * and buy (2131230926).
         */
        public static int add_description = 2131230918;
        /**
         * The address labels fill 2131231116 to 2131231137 with no value unused: address
         * 2131231116, address_tab_title 2131231117, addresses 2131231118, then the form fields.
         * address_book, fax, address_confirm_delete_msg and the four address_details_ entries fill
         * the rest. The other address_book_ entries sit apart.
         */
        public static int address = 2131231116;
        public static int address_apartment_no = 2131231130;
        public static int address_book = 2131231128;
        /**
         * The five address_book_ entries after address_book form their own run in an order unlike
         * their names: default_delivery_and_invoice 2131231155, default_invoice 2131231156,
         * default_delivery 2131231157, empty 2131231158, show 2131231159.
         */
        public static int address_book_default_delivery = 2131231157;
        public static int address_book_default_delivery_and_invoice = 2131231155;
        public static int address_book_default_invoice = 2131231156;
        public static int address_book_empty = 2131231158;
        public static int address_book_show = 2131231159;
        /**
         * By value the form fields run name, last_name, company, postCode, city, region, country,
         * phoneNo, notes (2131231119 to 2131231127), then address_book, building_no, apartment_no,
         * street (2131231128 to 2131231131); sorting these fields by value gives that sequence,
         * not the alphabetical one.
         */
        public static int address_building_no = 2131231129;
        public static int address_city = 2131231123;
        public static int address_company = 2131231121;
        public static int address_confirm_delete_msg = 2131231133;
        public static int address_country = 2131231125;
        public static int address_details_add_title = 2131231136;
        public static int address_details_edit_title = 2131231135;
        public static int address_details_empty_message = 2131231137;
        public static int address_details_title = 2131231134;
        public static int address_last_name = 2131231120;
        /**
         * ViewIds.address_name is 2131165306. This string entry is 2131231119.
         */
        public static int address_name = 2131231119;
        public static int address_notes = 2131231127;
        public static int address_phoneNo = 2131231126;
        public static int address_postCode = 2131231122;
        public static int address_region = 2131231124;
        public static int address_street = 2131231131;
        public static int address_tab_title = 2131231117;
        public static int addresses = 2131231118;
        /**
         * all (2131230956) sits among short status words: opened 2131230954, closed 2131230955,
         * all, then was_deleted 2131230957.
         */
        public static int all = 2131230956;
        /**
         * ViewIds also has app_name, as 2131165256. This one is 2131230781.
         */
        public static int app_name = 2131230781;
        /**
         * app_picker_name (2131230782) and bookmark_picker_name (2131230783) follow app_name
         * directly, and the button_ entries start at 2131230784.
         */
        public static int app_picker_name = 2131230782;
        /**
         * app_terms (2131231267) and app_terms_link (2131231268) also exist in ViewIds as
         * 2131165259 and 2131165260. Each group keeps its own value for the same name.
         */
        public static int app_terms = 2131231267;
        public static int app_terms_link = 2131231268;
        /**
         * apply (2131230932) lies between warning (2131230931) and price (2131230933).
         */
        public static int apply = 2131230932;
        /**
         * articles_count is 2131231283, one above articles_not_found_message at 2131231282, though
         * it is declared first.
         */
        public static int articles_count = 2131231283;
        public static int articles_not_found_message = 2131231282;
        /**
         * This error text is 2131231038, inside a run of general messages from
         * status_message_fatal_server_error (2131231030) to no_activity_found_error (2131231044)
         * that includes timeout, network, voice input and code scan hint entries.
         */
        public static int authentication_unexpected_error = 2131231038;
        /**
         * auto_login (2131230999) closes the credential run that starts at login (2131230985);
         * email follows at 2131231000.
         */
        public static int auto_login = 2131230999;
        public static int availability = 2131230938;
        public static int back = 2131230952;
        public static int bookmark_picker_name = 2131230783;
        /**
         * The 26 button_ entries from button_add_calendar to button_wifi take 2131230784 to
         * 2131230809 in declaration order, one apart. Counting from the first, button_ok is
         * position 12, so 2131230784 + 12 = 2131230796.
         */
        public static int button_add_calendar = 2131230784;
        public static int button_add_contact = 2131230785;
        public static int button_back = 2131230786;
        public static int button_book_search = 2131230787;
        /**
         * button_cancel (2131230788) and cancel (2131230735) are separate entries, as are
         * button_ok (2131230796) and ok (2131230909). Switching from one name of a pair to the
         * other selects a different value.
         */
        public static int button_cancel = 2131230788;
        public static int button_custom_product_search = 2131230789;
        public static int button_dial = 2131230790;
        public static int button_done = 2131230791;
        public static int button_email = 2131230792;
        public static int button_get_directions = 2131230793;
        public static int button_google_shopper = 2131230794;
        public static int button_mms = 2131230795;
        public static int button_ok = 2131230796;
        public static int button_open_browser = 2131230797;
        public static int button_product_search = 2131230798;
        public static int button_search_book_contents = 2131230799;
        public static int button_share_app = 2131230800;
        public static int button_share_bookmark = 2131230801;
        public static int button_share_by_email = 2131230802;
        public static int button_share_by_sms = 2131230803;
        public static int button_share_clipboard = 2131230804;
        public static int button_share_contact = 2131230805;
        public static int button_show_map = 2131230806;
        public static int button_sms = 2131230807;
        public static int button_web_search = 2131230808;
        public static int button_wifi = 2131230809;
        /**
         * buy (2131230926) and information (2131230927) follow repeat at 2131230925; search comes
         * next at 2131230928.
         */
        public static int buy = 2131230926;
        /**
         * A second cancel lives in ViewIds as 2131165611.
         */
        public static int cancel = 2131230735;
        /**
         * cancelling (2131230913) sits between no (2131230912) and edit (2131230914), well away
         * from cancel at 2131230735.
         */
        public static int cancelling = 2131230913;
        public static int cannot_execute_operation = 2131231039;
        /**
         * captcha_hint (2131231013) and captcha_refresh_when_failed (2131231014) follow
         * account_link_cancel_info (2131231012); the user_profile entries start at 2131231015.
         */
        public static int captcha_hint = 2131231013;
        public static int captcha_refresh_when_failed = 2131231014;
        /**
         * LayoutIds has its own cart, 2130903082. This one, 2131231050, lies in the string range.
         */
        public static int cart = 2131231050;
        /**
         * The cart_ entries run 2131231050 to 2131231057 in declaration order except cart_add_to.
         * It is 2131231056, between cart_no_products_cannot_place_order (2131231055) and
         * cart_quantity_exceeded (2131231057).
         */
        public static int cart_add_to = 2131231056;
        public static int cart_clear = 2131231051;
        public static int cart_clear_confirmation_dialog_message = 2131231052;
        public static int cart_empty = 2131231053;
        public static int cart_error_on_cart_operation = 2131231054;
        public static int cart_no_products_cannot_place_order = 2131231055;
        public static int cart_quantity_exceeded = 2131231057;
        /**
         * The four cart_summary_ entries climb in the reverse of their declaration order:
         * item_amount 2131231046, net_price 2131231047, gross_price 2131231048, delivery_from
         * 2131231049, ending just below cart. IdRes also has delivery_from, gross_price and
         * net_price, as 2131165361, 2131165359 and 2131165358, but no item_amount.
         */
        public static int cart_summary_delivery_from = 2131231049;
        public static int cart_summary_gross_price = 2131231048;
        public static int cart_summary_item_amount = 2131231046;
        public static int cart_summary_net_price = 2131231047;
        /**
         * categories (2131231005), categories_root_category (2131231006),
         * categories_filter_unavailable (2131231007) and categories_exit (2131231008) are
         * consecutive, but declared in the value order 5, 8, 7, 6.
         */
        public static int categories = 2131231005;
        public static int categories_exit = 2131231008;
        public static int categories_filter_unavailable = 2131231007;
        public static int categories_root_category = 2131231006;
        /**
         * change (2131230961) is one below rename (2131230962).
         */
        public static int change = 2131230961;
        /**
         * change_credential_dialog_message is 2131231025, one above user_profile_title
         * (2131231024) and one below credential_choice_title (2131231026).
         */
        public static int change_credential_dialog_message = 2131231025;
        /**
         * The change_password_ entries are not contiguous: the title is 2131230991, save_password
         * takes 2131230992, and success and failure follow at 2131230993 and 2131230994.
         */
        public static int change_password_failure = 2131230994;
        public static int change_password_success = 2131230993;
        public static int change_password_title = 2131230991;
        public static int check_internet_connection_and_click_refresh = 2131231041;
        /**
         * choose (2131230743) lies among the picker and validation entries, after
         * time_picker_separator (2131230742) and before validation_phrase_too_long (2131230744).
         */
        public static int choose = 2131230743;
        /**
         * The three choose_ limits run at_least 2131231208, no_more_than 2131231209, between
         * 2131231210, so value order differs from the declared at_least, between, no_more_than.
         */
        public static int choose_at_least = 2131231208;
        public static int choose_between = 2131231210;
        public static int choose_no_more_than = 2131231209;
        public static int clear = 2131230922;
        public static int closed = 2131230955;
        /**
         * IdRes also declares code_scan_top_hint, as 2131165377. This string entry is 2131231045,
         * and the two values are not interchangeable.
         */
        public static int code_scan_top_hint = 2131231045;
        /**
         * The comment entries fill 2131231138 to 2131231154, with comments_empty_list lowest and
         * comment_average_rating highest. Their values follow a different order from their names,
         * so comment_add is 2131231139 while comment_added is 2131231152.
         */
        public static int comment_add = 2131231139;
        public static int comment_added = 2131231152;
        public static int comment_average_rating = 2131231154;
        public static int comment_by = 2131231151;
        public static int comment_changed = 2131231153;
        public static int comment_content_length_limit = 2131231147;
        public static int comment_content_too_long = 2131231146;
        public static int comment_delete = 2131231141;
        public static int comment_deleted = 2131231145;
        public static int comment_details = 2131231150;
        public static int comment_edit = 2131231140;
        public static int comment_make_comment = 2131231148;
        public static int comment_rate_and_comment_label = 2131231149;
        public static int comment_rating_value = 2131231142;
        public static int comment_sent_successfully = 2131231143;
        public static int comment_updated = 2131231144;
        public static int comments_empty_list = 2131231138;
        /**
         * Within the common_google_play_services run, the install entries take 2131230720 to
         * 2131230723 and enable takes 2131230724 to 2131230726. update takes 2131230727,
         * 2131230728 and 2131230730, with unknown_issue at 2131230729.
         */
        public static int common_google_play_services_enable_button = 2131230726;
        public static int common_google_play_services_enable_text = 2131230725;
        public static int common_google_play_services_enable_title = 2131230724;
        public static int common_google_play_services_install_button = 2131230723;
        public static int common_google_play_services_install_text_phone = 2131230721;
        public static int common_google_play_services_install_text_tablet = 2131230722;
        /**
         * At 2131230720 this is the smallest value in StringIds. The eleven
         * common_google_play_services entries fill 2131230720 to 2131230730, in an order unrelated
         * to their names.
         */
        public static int common_google_play_services_install_title = 2131230720;
        public static int common_google_play_services_unknown_issue = 2131230729;
        public static int common_google_play_services_update_button = 2131230730;
        public static int common_google_play_services_update_text = 2131230728;
        public static int common_google_play_services_update_title = 2131230727;
        public static int compare = 2131230921;
        /**
         * confirm (2131230936) sits between settings (2131230935) and name (2131230937).
         */
        public static int confirm = 2131230936;
        /**
         * The 20 content_description_ entries take 2131231184 to 2131231203, with sliding_handle
         * lowest and show_gallery highest; report_error_message follows directly at 2131231204.
         */
        public static int content_description_add_to_favourites = 2131231201;
        public static int content_description_captcha_reload = 2131231190;
        public static int content_description_captcha_sequence = 2131231189;
        public static int content_description_cart = 2131231196;
        public static int content_description_collapse_category = 2131231185;
        public static int content_description_expand_or_collapse_property = 2131231195;
        public static int content_description_featured_product_indication = 2131231187;
        public static int content_description_item_historical = 2131231193;
        public static int content_description_localize = 2131231192;
        public static int content_description_next_element = 2131231200;
        public static int content_description_place_open_image = 2131231197;
        public static int content_description_prev_element = 2131231199;
        public static int content_description_scan_bar_code = 2131231198;
        public static int content_description_show_gallery = 2131231203;
        public static int content_description_showcase = 2131231202;
        public static int content_description_sliding_handle = 2131231184;
        public static int content_description_tile_image = 2131231194;
        public static int content_description_use_geolocation = 2131231186;
        public static int content_description_user_photo = 2131231191;
        public static int content_description_voice_input = 2131231188;
        public static int content_has_not_changed = 2131231040;
        /**
         * contents_contact to contents_text take 2131230810 to 2131230815 in declaration order,
         * right after button_wifi (2131230809).
         */
        public static int contents_contact = 2131230810;
        public static int contents_email = 2131230811;
        public static int contents_location = 2131230812;
        public static int contents_phone = 2131230813;
        public static int contents_sms = 2131230814;
        public static int contents_text = 2131230815;
        /**
         * continuous_code_scan_instructions (2131231029) follows enter_bar_code (2131231028) and
         * precedes status_message_fatal_server_error (2131231030).
         */
        public static int continuous_code_scan_instructions = 2131231029;
        /**
         * copy_delivery_address (2131231114) and delivery_address_data_has_been_copied
         * (2131231115) are adjacent, just below the address block that starts at 2131231116.
         */
        public static int copy_delivery_address = 2131231114;
        /**
         * credential_choice_title (2131231026) and credential_using_application_name (2131231289)
         * share a prefix but are 263 apart; the second sits between synchronize (2131231288) and
         * registration_first_name (2131231290).
         */
        public static int credential_choice_title = 2131231026;
        public static int credential_using_application_name = 2131231289;
        /**
         * data_request_error_message is 2131231032, one below this entry's 2131231033, although it
         * is declared after it.
         */
        public static int data_processing_error_message = 2131231033;
        public static int data_request_error_message = 2131231032;
        /**
         * ViewIds.date is 2131165397. This entry is 2131230966.
         */
        public static int date = 2131230966;
        /**
         * date_today (2131230967), date_pick (2131230968), time_pick (2131230969) and
         * date_and_time_pick (2131230970) are consecutive, following date at 2131230966.
         */
        public static int date_and_time_pick = 2131230970;
        public static int date_pick = 2131230968;
        /**
         * The six date picker button entries come in increment/decrement pairs one apart: month
         * 2131230760 and 2131230761, day 2131230762 and 2131230763, year 2131230764 and
         * 2131230765. In each pair, increment is the lower number.
         */
        public static int date_picker_decrement_day_button = 2131230763;
        public static int date_picker_decrement_month_button = 2131230761;
        public static int date_picker_decrement_year_button = 2131230765;
        /**
         * The picker dialog entries sit just above the last common_google_play_services value:
         * time_picker_dialog_title 2131230731, date_picker_dialog_title 2131230732, date_time_set
         * 2131230733, date_time_done 2131230734, then cancel at 2131230735.
         */
        public static int date_picker_dialog_title = 2131230732;
        public static int date_picker_increment_day_button = 2131230762;
        public static int date_picker_increment_month_button = 2131230760;
        public static int date_picker_increment_year_button = 2131230764;
        public static int date_time_done = 2131230734;
        public static int date_time_set = 2131230733;
        public static int date_today = 2131230967;
        public static int delete = 2131230920;
        /**
         * deliver_hours_title (2131231270) is one below deliver_hours_hint (2131231271), and
         * regulations_url follows at 2131231272.
         */
        public static int deliver_hours_hint = 2131231271;
        public static int deliver_hours_title = 2131231270;
        /**
         * delivery (2131231092) is a separate entry from discount_delivery (2131231075) and
         * order_delivery_title (2131231093); it is one above order_interrupt_question
         * (2131231091).
         */
        public static int delivery = 2131231092;
        public static int delivery_address_data_has_been_copied = 2131231115;
        public static int details = 2131230940;
        /**
         * The discount entries run by value discounts 2131231074, delivery 2131231075, shopping
         * 2131231076, button 2131231077, dialog_title 2131231078, dialog_label 2131231079,
         * calculate 2131231080, description 2131231081.
         */
        public static int discount_button = 2131231077;
        public static int discount_calculate = 2131231080;
        public static int discount_delivery = 2131231075;
        public static int discount_description = 2131231081;
        public static int discount_dialog_label = 2131231079;
        public static int discount_dialog_title = 2131231078;
        public static int discount_shopping = 2131231076;
        public static int discounts = 2131231074;
        /**
         * done (2131230911) is neither button_done (2131230791) nor date_time_done (2131230734);
         * each name picks its own value.
         */
        public static int done = 2131230911;
        public static int edit = 2131230914;
        public static int email = 2131231000;
        public static int enter_bar_code = 2131231028;
        public static int error = 2131230930;
        /**
         * The 16 event_ entries occupy 2131231168 to 2131231183. select_tickets_title is lowest,
         * then select_seats_title, select_number, select_number_more, unselect_first, repertory,
         * repertory_empty, by_title, by_hour, place, select, select_sector, no_events_available
         * and book. The two trailer errors are at the top.
         */
        public static int event_book = 2131231181;
        public static int event_by_hour = 2131231176;
        public static int event_by_title = 2131231175;
        public static int event_no_events_available = 2131231180;
        public static int event_place = 2131231177;
        public static int event_repertory = 2131231173;
        public static int event_repertory_empty = 2131231174;
        public static int event_select = 2131231178;
        public static int event_select_number = 2131231170;
        public static int event_select_number_more = 2131231171;
        public static int event_select_seats_title = 2131231169;
        public static int event_select_sector = 2131231179;
        public static int event_select_tickets_title = 2131231168;
        public static int event_trailer_media_error = 2131231182;
        public static int event_trailer_media_video_error = 2131231183;
        public static int event_unselect_first = 2131231172;
        /**
         * external_intent_filter_action_name (2131230907) sits between sc_server_address
         * (2131230906) and sc_density (2131230908).
         */
        public static int external_intent_filter_action_name = 2131230907;
        /**
         * The favourites_ entries are 2131231001 to 2131231004 with title lowest and added
         * highest; favourites_remove_from (2131231002) comes before favourites_add_to (2131231003)
         * in value.
         */
        public static int favourites_add_to = 2131231003;
        public static int favourites_added = 2131231004;
        public static int favourites_remove_from = 2131231002;
        public static int favourites_title = 2131231001;
        /**
         * fax (2131231132) sits inside the address block, between address_street (2131231131) and
         * address_confirm_delete_msg (2131231133).
         */
        public static int fax = 2131231132;
        public static int filters = 2131230924;
        public static int finish = 2131230959;
        /**
         * forgot_password_text (2131230995) precedes the three reset_password_ entries, 2131230996
         * to 2131230998, in value.
         */
        public static int forgot_password_text = 2131230995;
        /**
         * from (2131230963) and to (2131230964) are adjacent. valid_from (2131230972) and valid_to
         * (2131230971) are a separate pair in reverse order.
         */
        public static int from = 2131230963;
        /**
         * history_clear_text is 2131230816 and history_clear_one_history_text 2131230817, the
         * reverse of their declaration order; the other five history_ entries follow at 2131230818
         * to 2131230822.
         */
        public static int history_clear_one_history_text = 2131230817;
        public static int history_clear_text = 2131230816;
        public static int history_email_title = 2131230818;
        public static int history_empty = 2131230819;
        public static int history_empty_detail = 2131230820;
        public static int history_send = 2131230821;
        public static int history_title = 2131230822;
        public static int information = 2131230927;
        public static int interrupt = 2131230958;
        /**
         * language_code (2131230903) is one above platform_code (2131230902) and one below
         * vas_app_name (2131230904).
         */
        public static int language_code = 2131230903;
        public static int last_searched = 2131230943;
        public static int later = 2131230953;
        /**
         * list_delete_question (2131231242) and list_delete_information (2131231243) sit inside
         * the shop_list_ run, between shop_list_empty_list (2131231241) and shop_list_pick_shop
         * (2131231244), not with the other list_ entries.
         */
        public static int list_delete_information = 2131231243;
        public static int list_delete_question = 2131231242;
        public static int list_empty = 2131230977;
        /**
         * The page entries run list_previous_page 2131230973, its sign 2131230974, list_next_page
         * 2131230975, its sign 2131230976, then list_empty 2131230977, so previous comes before
         * next in value though not in name order.
         */
        public static int list_next_page = 2131230975;
        public static int list_next_page_sign = 2131230976;
        public static int list_previous_page = 2131230973;
        public static int list_previous_page_sign = 2131230974;
        /**
         * local_items_title (2131231216), local_item_removal_title (2131231217) and
         * local_item_removal_question (2131231218) are consecutive, and location follows at
         * 2131231219.
         */
        public static int local_item_removal_question = 2131231218;
        public static int local_item_removal_title = 2131231217;
        public static int local_items_title = 2131231216;
        /**
         * location (2131231219) opens a run through location_obtain_error_message (2131231234).
         * Inside it, locations_change, locations_set, locations_geo_is_off_message and
         * locations_suggestions take 2131231220 to 2131231223. The four region_ entries take
         * 2131231224 to 2131231227, then the three locations_error_ entries 2131231228 to
         * 2131231230.
         */
        public static int location = 2131231219;
        /**
         * The three location_error_ entries are declared in reverse of their values: town
         * 2131231231, street 2131231232, building 2131231233.
         */
        public static int location_error_building = 2131231233;
        public static int location_error_street = 2131231232;
        public static int location_error_town = 2131231231;
        public static int location_obtain_error_message = 2131231234;
        public static int locations_change = 2131231220;
        public static int locations_error_message = 2131231228;
        public static int locations_error_title = 2131231229;
        public static int locations_error_widget = 2131231230;
        public static int locations_geo_is_off_message = 2131231222;
        public static int locations_set = 2131231221;
        public static int locations_suggestions = 2131231223;
        public static int login = 2131230985;
        public static int logout = 2131230986;
        /**
         * loyalty (2131231211), loyalty_title_add_card (2131231212), loyalty_card_type
         * (2131231213), loyalty_card_name (2131231214) and loyalty_card_number (2131231215) are
         * consecutive; only declaration order puts card_name first.
         */
        public static int loyalty = 2131231211;
        public static int loyalty_card_name = 2131231214;
        public static int loyalty_card_number = 2131231215;
        public static int loyalty_card_type = 2131231213;
        public static int loyalty_title_add_card = 2131231212;
        public static int market = 2131230946;
        /**
         * md__drawerClosedIndicatorDesc (2131230767) is one above md__drawerOpenIndicatorDesc
         * (2131230766), the reverse of declaration order, and the abs__ entries start right after
         * at 2131230768.
         */
        public static int md__drawerClosedIndicatorDesc = 2131230767;
        public static int md__drawerOpenIndicatorDesc = 2131230766;
        /**
         * menu_encode_mecard, menu_encode_vcard, menu_help, menu_history, menu_settings and
         * menu_share are consecutive, 2131230823 to 2131230828. menu_my_items (2131230982) and
         * menu_offline_mode (2131230981) stand apart, with offline one lower.
         */
        public static int menu_encode_mecard = 2131230823;
        public static int menu_encode_vcard = 2131230824;
        /**
         * IdRes also declares menu_help, menu_history, menu_settings and menu_share, as
         * 2131165670, 2131165668, 2131165669 and 2131165667; the values here are 2131230825 to
         * 2131230828.
         */
        public static int menu_help = 2131230825;
        public static int menu_history = 2131230826;
        public static int menu_my_items = 2131230982;
        public static int menu_offline_mode = 2131230981;
        public static int menu_settings = 2131230827;
        public static int menu_share = 2131230828;
        public static int more = 2131230916;
        /**
         * The 28 msg_ entries take 2131230829 to 2131230856 in declaration order. msg_sure, the
         * 27th, is 2131230829 + 26 = 2131230855.
         */
        public static int msg_bulk_mode_scanned = 2131230829;
        public static int msg_camera_framework_bug = 2131230830;
        public static int msg_default_format = 2131230831;
        public static int msg_default_meta = 2131230832;
        public static int msg_default_mms_subject = 2131230833;
        public static int msg_default_status = 2131230834;
        public static int msg_default_time = 2131230835;
        public static int msg_default_type = 2131230836;
        public static int msg_encode_contents_failed = 2131230837;
        public static int msg_google_books = 2131230838;
        public static int msg_google_product = 2131230839;
        public static int msg_google_shopper_missing = 2131230840;
        public static int msg_install_google_shopper = 2131230841;
        public static int msg_intent_failed = 2131230842;
        public static int msg_redirect = 2131230843;
        public static int msg_sbc_book_not_searchable = 2131230844;
        public static int msg_sbc_failed = 2131230845;
        public static int msg_sbc_no_page_returned = 2131230846;
        public static int msg_sbc_page = 2131230847;
        public static int msg_sbc_results = 2131230848;
        public static int msg_sbc_searching_book = 2131230849;
        public static int msg_sbc_snippet_unavailable = 2131230850;
        public static int msg_sbc_unknown_page = 2131230851;
        public static int msg_share_explanation = 2131230852;
        public static int msg_share_subject_line = 2131230853;
        public static int msg_share_text = 2131230854;
        public static int msg_sure = 2131230855;
        public static int msg_unmount_usb = 2131230856;
        public static int name = 2131230937;
        public static int network_unavailable_message = 2131231035;
        public static int new_app_version_available = 2131231036;
        /**
         * next (2131231263) and previous (2131231262) are adjacent, previous lower, and the about_
         * entries start right after at 2131231264.
         */
        public static int next = 2131231263;
        /**
         * no (2131230912) is not adjacent to yes (2131230910); done (2131230911) lies between
         * them.
         */
        public static int no = 2131230912;
        public static int no_activity_found_error = 2131231044;
        /**
         * ok (2131230909) opens the run of short action words that continues one per value through
         * yes, done, no, cancelling, edit, save, more and add.
         */
        public static int ok = 2131230909;
        public static int opened = 2131230954;
        public static int option_is_not_available = 2131231027;
        public static int order_add_address_msg = 2131231042;
        /**
         * Most order_ entries lie in 2131231082 to 2131231113. order_tax_number is lowest, then
         * the cancel, summary, invoice, save_products and interrupt entries, order_delivery_ at
         * 2131231093 to 2131231097, order_confirmation_ at 2131231098 to 2131231104, and the
         * payment entries up to 2131231113. order_add_address_msg (2131231042) and the
         * order_history_ and order_repeat_ entries (2131231160 to 2131231167) lie outside that
         * span.
         */
        public static int order_already_submitted_message = 2131231105;
        /**
         * order_cancel_success_message (2131231083) is lower than order_cancel_failure_message
         * (2131231084), and the title and question follow at 2131231085 and 2131231086.
         */
        public static int order_cancel_failure_message = 2131231084;
        public static int order_cancel_question = 2131231086;
        public static int order_cancel_success_message = 2131231083;
        public static int order_cancel_title = 2131231085;
        public static int order_confirmation_error = 2131231104;
        public static int order_confirmation_gross_header = 2131231101;
        public static int order_confirmation_invoice_address = 2131231099;
        public static int order_confirmation_net_header = 2131231100;
        public static int order_confirmation_order_submitted = 2131231103;
        public static int order_confirmation_payment = 2131231098;
        public static int order_confirmation_title = 2131231102;
        /**
         * LayoutIds has its own order_delivery_address, 2130903238. This string entry is
         * 2131231095.
         */
        public static int order_delivery_address = 2131231095;
        public static int order_delivery_address_unavailable_text = 2131231097;
        public static int order_delivery_method = 2131231094;
        public static int order_delivery_options_title = 2131231096;
        public static int order_delivery_title = 2131231093;
        /**
         * ViewIds.order_history is 2131165367. This string entry is 2131231160.
         */
        public static int order_history = 2131231160;
        /**
         * order_history_empty_notification (2131231161) is one below order_history_current_orders
         * (2131231162); order_history_nr closes the run at 2131231167, after the three
         * order_repeat_ entries.
         */
        public static int order_history_current_orders = 2131231162;
        public static int order_history_empty_notification = 2131231161;
        public static int order_history_more_products = 2131231163;
        public static int order_history_nr = 2131231167;
        public static int order_interrupt_message = 2131231090;
        public static int order_interrupt_question = 2131231091;
        public static int order_invalid_state_message = 2131231106;
        public static int order_invoice = 2131231088;
        public static int order_last_step_confirm_text = 2131231107;
        public static int order_payment_failure = 2131231113;
        public static int order_payment_invalid_method = 2131231112;
        public static int order_payment_invoice_required = 2131231109;
        public static int order_payment_payment_method = 2131231108;
        public static int order_payment_redirect_message = 2131231111;
        public static int order_payment_title = 2131231110;
        public static int order_repeat_enable_info = 2131231166;
        public static int order_repeat_push_to_cart = 2131231165;
        public static int order_repeat_push_to_cart_title = 2131231164;
        public static int order_save_products_question = 2131231089;
        public static int order_summary_total_price = 2131231087;
        public static int order_tax_number = 2131231082;
        /**
         * outer_account_linking_terms (2131231276) sits between terms_not_accept (2131231275) and
         * accept_terms_message (2131231277).
         */
        public static int outer_account_linking_terms = 2131231276;
        /**
         * password, login and email also appear in ViewIds as 2131165606, 2131165604 and
         * 2131165605. The string entries are 2131230987, 2131230985 and 2131231000.
         */
        public static int password = 2131230987;
        /**
         * password_empty (2131230988), password_not_match (2131230989) and password_confirm
         * (2131230990) follow password in that value order, then change_password_title at
         * 2131230991.
         */
        public static int password_confirm = 2131230990;
        public static int password_empty = 2131230988;
        public static int password_not_match = 2131230989;
        /**
         * photo_select (2131230978) is lowest of the three photo_ entries, then photo_camera
         * (2131230979) and photo_gallery (2131230980).
         */
        public static int photo_camera = 2131230979;
        public static int photo_gallery = 2131230980;
        public static int photo_select = 2131230978;
        /**
         * The places_ entries are declared in descending value: count 2131231256,
         * no_places_available 2131231255, place_not_found 2131231254; ticket_control is just below
         * at 2131231253.
         */
        public static int places_count = 2131231256;
        public static int places_no_places_available = 2131231255;
        public static int places_place_not_found = 2131231254;
        public static int platform_code = 2131230902;
        public static int please_wait = 2131230941;
        /**
         * postpone (2131230965) lies between to (2131230964) and date (2131230966).
         */
        public static int postpone = 2131230965;
        /**
         * The 29 preferences_ entries take 2131230857 to 2131230885. Declaration order matches
         * value order except that preferences_try_bsplus and its summary (2131230881, 2131230882)
         * come before preferences_supplemental_summary and title (2131230883, 2131230884) in
         * value.
         */
        public static int preferences_actions_title = 2131230857;
        public static int preferences_auto_focus_title = 2131230858;
        public static int preferences_bulk_mode_summary = 2131230859;
        public static int preferences_bulk_mode_title = 2131230860;
        public static int preferences_copy_to_clipboard_title = 2131230861;
        public static int preferences_custom_product_search_summary = 2131230862;
        public static int preferences_custom_product_search_title = 2131230863;
        public static int preferences_decode_1D_title = 2131230864;
        public static int preferences_decode_Data_Matrix_title = 2131230865;
        public static int preferences_decode_QR_title = 2131230866;
        public static int preferences_device_bug_workarounds_title = 2131230867;
        public static int preferences_disable_continuous_focus_summary = 2131230868;
        public static int preferences_disable_continuous_focus_title = 2131230869;
        public static int preferences_disable_exposure_title = 2131230870;
        public static int preferences_front_light_summary = 2131230871;
        public static int preferences_front_light_title = 2131230872;
        public static int preferences_general_title = 2131230873;
        public static int preferences_name = 2131230874;
        public static int preferences_play_beep_title = 2131230875;
        public static int preferences_remember_duplicates_summary = 2131230876;
        public static int preferences_remember_duplicates_title = 2131230877;
        public static int preferences_result_title = 2131230878;
        public static int preferences_scanning_title = 2131230879;
        public static int preferences_search_country = 2131230880;
        public static int preferences_supplemental_summary = 2131230883;
        public static int preferences_supplemental_title = 2131230884;
        public static int preferences_try_bsplus = 2131230881;
        public static int preferences_try_bsplus_summary = 2131230882;
        public static int preferences_vibrate_title = 2131230885;
        public static int previous = 2131231262;
        /**
         * ViewIds.price is 2131165402. This one is 2131230933.
         */
        public static int price = 2131230933;
        public static int proceed = 2131230939;
        /**
         * The product entries run from products (2131231058) to variant (2131231073) in a
         * different order from their names, with product_download at 2131231072 just below
         * variant; the five product_details_tab_ entries lie apart.
         */
        public static int product_attachments_select_dialog_title = 2131231061;
        public static int product_comparison_title = 2131231060;
        public static int product_count = 2131231063;
        public static int product_details = 2131231059;
        /**
         * By value the tab entries run css 2131231257, name_value_html 2131231258, value_html
         * 2131231259, name_html 2131231260, properties_container_html 2131231261.
         */
        public static int product_details_tab_css = 2131231257;
        public static int product_details_tab_name_html = 2131231260;
        public static int product_details_tab_name_value_html = 2131231258;
        public static int product_details_tab_value_html = 2131231259;
        public static int product_details_tab_properties_container_html = 2131231261;
        public static int product_download = 2131231072;
        public static int product_enter_count = 2131231065;
        public static int product_enter_quantity = 2131231066;
        public static int product_not_found = 2131231062;
        public static int product_quantity = 2131231064;
        /**
         * IdRes also declares products, as 2131165492. This string entry is 2131231058.
         */
        public static int products = 2131231058;
        public static int products_confirm_products_params = 2131231071;
        public static int products_list_buy_button = 2131231070;
        public static int products_list_search_root = 2131231067;
        public static int products_search_by_code = 2131231069;
        public static int products_search_failed = 2131231068;
        /**
         * At 2131231297 this is the largest value in StringIds.
         */
        public static int rebel_register_newsleter_text = 2131231297;
        /**
         * The three rebel_register_ entries take 2131231295 to 2131231297, with statement_label
         * lowest. registration_first_name, last_name, login, email and user sit just below at
         * 2131231290 to 2131231294.
         */
        public static int rebel_register_statement_label = 2131231295;
        public static int rebel_register_statement_message = 2131231296;
        public static int refresh = 2131230950;
        public static int region_find_around = 2131231224;
        public static int region_not_found = 2131231225;
        public static int region_not_found_by_geo = 2131231226;
        public static int region_post_code_dialog_title = 2131231227;
        /**
         * The registration_ entries come in two runs: title, do_you_want_register and have_account
         * at 2131231009 to 2131231011, and the five below the rebel_register_ entries at
         * 2131231290 to 2131231294.
         */
        public static int registration_do_you_want_register = 2131231010;
        public static int registration_email = 2131231293;
        public static int registration_first_name = 2131231290;
        public static int registration_have_account = 2131231011;
        public static int registration_last_name = 2131231291;
        public static int registration_login = 2131231292;
        public static int registration_title = 2131231009;
        public static int registration_user = 2131231294;
        /**
         * Like every field here, this is only an int, 2131231272. The field holds no text of its
         * own.
         */
        public static int regulations_url = 2131231272;
        public static int rename = 2131230962;
        public static int repeat = 2131230925;
        public static int replace_with = 2131230942;
        /**
         * The four report_error_ entries are 2131231204 to 2131231207 in the order message,
         * user_description, user_description_hint, report_sent; report_sent is declared second but
         * has the highest value.
         */
        public static int report_error_message = 2131231204;
        public static int report_error_report_sent = 2131231207;
        public static int report_error_user_description = 2131231205;
        public static int report_error_user_description_hint = 2131231206;
        /**
         * reset_password_title (2131230997) lies between reset_password_message (2131230996) and
         * reset_password_success (2131230998).
         */
        public static int reset_password_message = 2131230996;
        public static int reset_password_success = 2131230998;
        public static int reset_password_title = 2131230997;
        /**
         * The eleven result_ entries are 2131230886 to 2131230896 in declaration order, directly
         * after preferences_vibrate_title (2131230885).
         */
        public static int result_address_book = 2131230886;
        public static int result_calendar = 2131230887;
        public static int result_email_address = 2131230888;
        public static int result_geo = 2131230889;
        public static int result_isbn = 2131230890;
        public static int result_product = 2131230891;
        public static int result_sms = 2131230892;
        public static int result_tel = 2131230893;
        public static int result_text = 2131230894;
        public static int result_uri = 2131230895;
        public static int result_wifi = 2131230896;
        public static int resume = 2131230949;
        public static int sample_shop_list_name = 2131231252;
        public static int save = 2131230915;
        /**
         * ViewIds.save_password is 2131165325. This string entry is 2131230992.
         */
        public static int save_password = 2131230992;
        /**
         * sbc_name (2131230897), share_name (2131230898) and the three wifi_ entries (2131230899
         * to 2131230901) continue the run after result_wifi.
         */
        public static int sbc_name = 2131230897;
        public static int sc_density = 2131230908;
        /**
         * sc_server_address (2131230906) and server_address (2131230905) are two distinct entries
         * one apart. Each holds only an int.
         */
        public static int sc_server_address = 2131230906;
        /**
         * search (2131230928) and search_geo (2131230929) are adjacent; products_search_failed and
         * products_search_by_code are separate entries.
         */
        public static int search = 2131230928;
        public static int search_geo = 2131230929;
        public static int selected = 2131230951;
        /**
         * ViewIds.send is 2131165612. This one is 2131230919.
         */
        public static int send = 2131230919;
        public static int server_address = 2131230905;
        /**
         * settings (2131230935) is distinct from menu_settings here (2131230827) and from
         * IdRes.menu_settings (2131165669).
         */
        public static int settings = 2131230935;
        public static int share_name = 2131230898;
        /**
         * The shop list entries occupy 2131231235 to 2131231251, with list_delete_question and
         * list_delete_information inside. shop_list_cart_is_not_empty is lowest, shop_lists is
         * next at 2131231236, and shop_list_add_by_search is highest.
         */
        public static int shop_list_add_by_code_scan = 2131231250;
        public static int shop_list_add_by_search = 2131231251;
        public static int shop_list_add_radio_label = 2131231249;
        public static int shop_list_add_to = 2131231237;
        public static int shop_list_cart_is_not_empty = 2131231235;
        public static int shop_list_create_new = 2131231238;
        public static int shop_list_empty_list = 2131231241;
        public static int shop_list_global_empty_shop_lists = 2131231247;
        public static int shop_list_pick_shop = 2131231244;
        public static int shop_list_products_empty_list = 2131231246;
        public static int shop_list_rename_label = 2131231245;
        public static int shop_list_selected_product_added = 2131231239;
        public static int shop_list_selected_products_added = 2131231240;
        public static int shop_list_widget_label = 2131231248;
        /**
         * IdRes also declares shop_lists, as 2131165366. This string entry is 2131231236.
         */
        public static int shop_lists = 2131231236;
        public static int sort = 2131230923;
        /**
         * status (2131230944) is unrelated in value to status_message_fatal_server_error
         * (2131231030) and status_message_not_found (2131231031).
         */
        public static int status = 2131230944;
        public static int status_message_fatal_server_error = 2131231030;
        public static int status_message_not_found = 2131231031;
        public static int summary = 2131230945;
        /**
         * The synchronization entries run success 2131231284, error 2131231285, required
         * 2131231286, required_message 2131231287, then synchronize 2131231288.
         */
        public static int synchronization_error = 2131231285;
        public static int synchronization_required = 2131231286;
        public static int synchronization_required_message = 2131231287;
        public static int synchronization_success = 2131231284;
        public static int synchronize = 2131231288;
        /**
         * terms_title (2131231273) is lowest of the three terms_ entries, with terms_accept
         * (2131231274) and terms_not_accept (2131231275) above it.
         */
        public static int terms_accept = 2131231274;
        public static int terms_not_accept = 2131231275;
        public static int terms_title = 2131231273;
        public static int ticket_control = 2131231253;
        public static int time_pick = 2131230969;
        /**
         * The time picker button entries follow the same pairing as the date picker ones: minute
         * 2131230736 and 2131230737, hour 2131230738 and 2131230739. The pm and am entries take
         * 2131230740 and 2131230741, and the separator takes 2131230742. In each pair, increment
         * is the lower number.
         */
        public static int time_picker_decrement_hour_button = 2131230739;
        public static int time_picker_decrement_minute_button = 2131230737;
        public static int time_picker_decrement_set_am_button = 2131230741;
        public static int time_picker_dialog_title = 2131230731;
        public static int time_picker_increment_hour_button = 2131230738;
        public static int time_picker_increment_minute_button = 2131230736;
        public static int time_picker_increment_set_pm_button = 2131230740;
        public static int time_picker_separator = 2131230742;
        public static int timeout_error_message = 2131231034;
        public static int to = 2131230964;
        public static int try_again = 2131230948;
        public static int turn_on = 2131230934;
        public static int unavailable = 2131230960;
        /**
         * The user_profile entries take 2131231015 to 2131231024, by value user_profile,
         * first_name, middle_name, last_name, first_and_last_name, nick, set_address_name,
         * address_name, address_name_input, title.
         */
        public static int user_profile = 2131231015;
        public static int user_profile_address_name = 2131231022;
        public static int user_profile_address_name_input = 2131231023;
        public static int user_profile_first_and_last_name = 2131231019;
        public static int user_profile_first_name = 2131231016;
        public static int user_profile_last_name = 2131231018;
        public static int user_profile_middle_name = 2131231017;
        public static int user_profile_nick = 2131231020;
        public static int user_profile_set_address_name = 2131231021;
        public static int user_profile_title = 2131231024;
        /**
         * valid_to (2131230971) is one below valid_from (2131230972), even though from is declared
         * first.
         */
        public static int valid_from = 2131230972;
        public static int valid_to = 2131230971;
        /**
         * validation_choose_value (2131230983) and validation_invalid_postcode (2131230984) stand
         * apart from the other validation_ entries, which fill 2131230744 to 2131230759.
         */
        public static int validation_choose_value = 2131230983;
        /**
         * validation_phrase_too_long (2131230744), validation_fill_required_fields (2131230745),
         * validation_field_filled (2131230746) and validation_invalid_birth_year (2131230747) lead
         * into the max and min pairs that start at 2131230748.
         */
        public static int validation_field_filled = 2131230746;
        public static int validation_fill_required_fields = 2131230745;
        public static int validation_invalid_birth_year = 2131230747;
        public static int validation_invalid_postcode = 2131230984;
        /**
         * The validation limits are listed alphabetically, so all max entries come before all min
         * entries. Their numbering pairs each max one below its min partner: value
         * 2131230748/2131230749, text 2131230750/2131230751, date 2131230752/2131230753, time
         * 2131230754/2131230755, selected 2131230756/2131230757, image 2131230758/2131230759.
         */
        public static int validation_max_date = 2131230752;
        public static int validation_max_image = 2131230758;
        public static int validation_max_selected = 2131230756;
        public static int validation_max_text = 2131230750;
        public static int validation_max_time = 2131230754;
        public static int validation_max_value = 2131230748;
        public static int validation_min_date = 2131230753;
        public static int validation_min_image = 2131230759;
        public static int validation_min_selected = 2131230757;
        public static int validation_min_text = 2131230751;
        public static int validation_min_time = 2131230755;
        public static int validation_min_value = 2131230749;
        public static int validation_phrase_too_long = 2131230744;
        public static int variant = 2131231073;
        public static int vas_app_name = 2131230904;
        public static int voice_input_unavailable = 2131231037;
        public static int want_to_add_to_address_book = 2131231043;
        public static int warning = 2131230931;
        public static int was_deleted = 2131230957;
        public static int welcome = 2131230947;
        /**
         * widget_configuration_activity_title (2131231278), widget_configuration_failed
         * (2131231279), widget_configuration_success (2131231280) and widget_click_to_configure
         * (2131231281) are consecutive, then articles_not_found_message at 2131231282.
         */
        public static int widget_click_to_configure = 2131231281;
        public static int widget_configuration_activity_title = 2131231278;
        public static int widget_configuration_failed = 2131231279;
        public static int widget_configuration_success = 2131231280;
        public static int wifi_changing_network = 2131230899;
        public static int wifi_ssid_label = 2131230900;
        public static int wifi_type_label = 2131230901;
        public static int yes = 2131230910;
        /**
         * The four about_ entries follow yes instead of sitting in name order, and their position
         * carries no meaning. Their values, 2131231264 to 2131231269, lie inside the group's span.
         * ViewIds also declares about_merchant, as 2131165368.
         */
        public static int about_merchant = 2131231269;
        /**
         * LayoutIds.about_app is 2130903040. This string entry is 2131231264.
         */
        public static int about_app = 2131231264;
        /**
         * about_app (2131231264), about_version (2131231265) and about_producer (2131231266) are
         * consecutive. app_terms and app_terms_link (2131231267, 2131231268) separate them from
         * about_merchant at 2131231269.
         */
        public static int about_producer = 2131231266;
        public static int about_version = 2131231265;
    }

    /**
     * Layout entries. Unlike the other groups, values here follow declaration order one for one:
     * about_app is 2130903040, each following field is one higher, and wizard, the 289th, is
     * 2130903328. Names are sorted by plain character order, which is why about_app comes before
     * abs__action_bar_home ('o' sorts before 's'). Adding a name in sorted position while keeping
     * this pattern means renumbering every entry below it. A field given a value already used here
     * would make two names refer to the same entry.
     */
    public static final class LayoutIds {
        /**
         * Subtracting 2130903040 gives a field's zero-based position. about_app is position 0;
         * cart at 2130903082 gives 42, so it is the 43rd field.
         */
        public static int about_app = 2130903040;
        public static int abs__action_bar_home = 2130903041;
        public static int abs__action_bar_tab = 2130903042;
        public static int abs__action_bar_tab_bar_view = 2130903043;
        public static int abs__action_bar_title_item = 2130903044;
        public static int abs__action_menu_item_layout = 2130903045;
        public static int abs__action_menu_layout = 2130903046;
        public static int abs__action_mode_bar = 2130903047;
        public static int abs__action_mode_close_item = 2130903048;
        public static int abs__activity_chooser_view = 2130903049;
        public static int abs__activity_chooser_view_list_item = 2130903050;
        public static int abs__list_menu_item_checkbox = 2130903051;
        public static int abs__list_menu_item_icon = 2130903052;
        public static int abs__list_menu_item_radio = 2130903053;
        public static int abs__popup_menu_item_layout = 2130903054;
        public static int abs__screen_action_bar = 2130903055;
        public static int abs__screen_action_bar_overlay = 2130903056;
        public static int abs__screen_simple = 2130903057;
        public static int abs__screen_simple_overlay_action_mode = 2130903058;
        public static int abs__search_dropdown_item_icons_2line = 2130903059;
        public static int abs__search_view = 2130903060;
        public static int abs__simple_dropdown_hint = 2130903061;
        /**
         * The 21 abs__ layouts hold 2130903041 to 2130903061, so activity_samples, next in name
         * order, is 2130903062.
         */
        public static int activity_samples = 2130903062;
        public static int add_loyalty_card = 2130903063;
        public static int address_book_fragment = 2130903064;
        public static int address_default_checkboxes = 2130903065;
        public static int address_details_edit = 2130903066;
        public static int address_details_main_data = 2130903067;
        public static int address_details_secondary_data = 2130903068;
        public static int address_details_view = 2130903069;
        public static int average_rating_header = 2130903070;
        /**
         * ViewIds.barcode_image_view is 2131165320. This layout entry is 2130903071.
         */
        public static int barcode_image_view = 2130903071;
        public static int base_auth_fragment_layout = 2130903072;
        public static int base_auth_layout = 2130903073;
        public static int base_tab_list_item = 2130903074;
        public static int basic_app_info = 2130903075;
        public static int basic_user_profile_fragment = 2130903076;
        public static int buy_quantity_view_switcher = 2130903077;
        /**
         * IdRes.calendar_day is 2131165491. This layout entry is 2130903078.
         */
        public static int calendar_day = 2130903078;
        /**
         * ViewIds.calendar_view is 2131165392. This layout entry is 2130903079.
         */
        public static int calendar_view = 2130903079;
        public static int captcha_link_items = 2130903080;
        public static int capture = 2130903081;
        public static int cart = 2130903082;
        public static int cart_summary_big = 2130903083;
        public static int cart_summary_small = 2130903084;
        public static int categories_list_menu_view = 2130903085;
        public static int center_tile = 2130903086;
        public static int checkbox_layout = 2130903087;
        public static int checked_double_line_and_text_item = 2130903088;
        public static int checked_double_line_text_item = 2130903089;
        public static int checked_double_text_item = 2130903090;
        public static int checked_double_text_item_multiple = 2130903091;
        public static int checked_single_line_item = 2130903092;
        public static int city_input = 2130903093;
        public static int code_scan = 2130903094;
        public static int code_scan_controls = 2130903095;
        public static int comment_and_rate = 2130903096;
        public static int comment_details_dialog = 2130903097;
        public static int comments_list = 2130903098;
        public static int corner_image_tile = 2130903099;
        public static int credential_settings_item = 2130903100;
        public static int custom_rating_bar_small = 2130903101;
        public static int date_picker_dialog = 2130903102;
        public static int date_picker_holo = 2130903103;
        public static int datetime_picker = 2130903104;
        public static int default_error_content = 2130903105;
        public static int delivery_hours_day_tile = 2130903106;
        public static int delivery_hours_event_tile = 2130903107;
        public static int delivery_method_spinner_dropdown_item = 2130903108;
        public static int delivery_method_spinner_selected_item = 2130903109;
        public static int delivery_params_fragment = 2130903110;
        public static int delivery_time_hours_tile = 2130903111;
        public static int description_section_webview = 2130903112;
        public static int dialog_button = 2130903113;
        public static int dialog_button_image = 2130903114;
        public static int dialog_list = 2130903115;
        /**
         * IdRes.dialog_message is 2131165408. This layout entry is 2130903116.
         */
        public static int dialog_message = 2130903116;
        public static int dialog_separator = 2130903117;
        public static int dialog_title = 2130903118;
        /**
         * IdRes.dialog_view_content is 2131165411. This layout entry is 2130903119.
         */
        public static int dialog_view_content = 2130903119;
        public static int dialog_view_footer = 2130903120;
        public static int dialog_view_header = 2130903121;
        public static int dialog_view_message = 2130903122;
        public static int double_line_and_text_item = 2130903123;
        /**
         * IdRes.double_line_text_item is 2131165403. This layout entry is 2130903124.
         */
        public static int double_line_text_item = 2130903124;
        /**
         * IdRes.double_text_item is 2131165415. This layout entry is 2130903125.
         */
        public static int double_text_item = 2130903125;
        public static int double_text_tile = 2130903126;
        public static int double_texts = 2130903127;
        public static int dynamic_dialog = 2130903128;
        public static int dynamic_form_container = 2130903129;
        public static int dynamic_form_fragment = 2130903130;
        public static int emb_app_splash = 2130903131;
        public static int emb_order_history_details_header = 2130903132;
        public static int empty_text_view = 2130903133;
        public static int empty_text_with_search_root_button = 2130903134;
        /**
         * IdRes.error_content_container is 2131165427. This layout entry is 2130903135.
         */
        public static int error_content_container = 2130903135;
        public static int event_details_fragment = 2130903136;
        public static int event_details_section = 2130903137;
        public static int event_plan = 2130903138;
        public static int event_plan_confirmation = 2130903139;
        public static int event_plan_seats_info = 2130903140;
        public static int event_time = 2130903141;
        public static int events_infinite_pagination = 2130903142;
        public static int events_list_simple_pagination = 2130903143;
        public static int expandable_section = 2130903144;
        public static int favourites_item_separator = 2130903145;
        public static int favourites_one_item_layout = 2130903146;
        public static int favourites_three_item_layout = 2130903147;
        public static int favourites_widget_grid_view = 2130903148;
        public static int favourites_widget_item = 2130903149;
        public static int favourites_widget_layout = 2130903150;
        public static int favourites_widget_list_view = 2130903151;
        public static int fragment_activity_vertical = 2130903152;
        /**
         * IdRes.fullscreen_filmstrip_gallery is 2131165449. This layout entry is 2130903153.
         */
        public static int fullscreen_filmstrip_gallery = 2130903153;
        public static int gallery_with_filmstrip = 2130903154;
        public static int gallerys_bars = 2130903155;
        public static int grid_item_name_bottom = 2130903156;
        public static int grid_item_name_top = 2130903157;
        public static int grid_item_product = 2130903158;
        public static int group_header_view = 2130903159;
        public static int historical_dropdown_hint = 2130903160;
        public static int historical_hint = 2130903161;
        public static int historical_search_dropdown_item = 2130903162;
        public static int history_order_quick_scroll = 2130903163;
        /**
         * ViewIds.horizontal_separator is 2131165590. This layout entry is 2130903164.
         */
        public static int horizontal_separator = 2130903164;
        public static int hour_schedule = 2130903165;
        public static int icon_with_ratingbar = 2130903166;
        public static int item_rating_text_and_bar = 2130903167;
        /**
         * label is declared three times: here as 2130903168, in ViewIds as 2131165470, and in
         * AttrIds as 2130771983.
         */
        public static int label = 2130903168;
        public static int labeled_double_text = 2130903169;
        public static int labeled_item_optional = 2130903170;
        public static int labeled_triple_text = 2130903171;
        /**
         * The list_ layouts run from list_fragment (2130903172) to list_view_with_empty_text
         * (2130903213), 42 consecutive values with no other name among them.
         */
        public static int list_fragment = 2130903172;
        public static int list_item_banner = 2130903173;
        public static int list_item_comment = 2130903174;
        public static int list_item_double_line = 2130903175;
        public static int list_item_double_line_right_text = 2130903176;
        public static int list_item_double_line_with_big_icon = 2130903177;
        public static int list_item_double_line_with_icon = 2130903178;
        public static int list_item_emb_history_order_quickscroll = 2130903179;
        public static int list_item_event_place_date_time = 2130903180;
        public static int list_item_event_time_name = 2130903181;
        public static int list_item_event_times = 2130903182;
        public static int list_item_favourite = 2130903183;
        public static int list_item_history_order_group_header = 2130903184;
        public static int list_item_icon_with_name = 2130903185;
        public static int list_item_order_history = 2130903186;
        public static int list_item_order_history_second_line = 2130903187;
        public static int list_item_order_history_status = 2130903188;
        public static int list_item_place = 2130903189;
        public static int list_item_product_all_lines = 2130903190;
        public static int list_item_product_basic = 2130903191;
        public static int list_item_product_double_line_favourite = 2130903192;
        public static int list_item_product_event_booking = 2130903193;
        public static int list_item_product_manipulator_container = 2130903194;
        public static int list_item_product_no_icon = 2130903195;
        public static int list_item_product_progress_bar = 2130903196;
        public static int list_item_product_repeat_order_horizontal_manipulator = 2130903197;
        public static int list_item_product_repeat_order_vertical_manipulator = 2130903198;
        public static int list_item_product_secondary_lines = 2130903199;
        public static int list_item_product_store_for_horizontal_manipulator = 2130903200;
        public static int list_item_product_store_for_vertical_manipulator = 2130903201;
        public static int list_item_product_store_horizontal_rating_bar = 2130903202;
        public static int list_item_shop_list = 2130903203;
        public static int list_item_single_line = 2130903204;
        public static int list_item_slide_menu_category = 2130903205;
        public static int list_item_substitute = 2130903206;
        public static int list_item_terms = 2130903207;
        public static int list_item_with_icon_selectable = 2130903208;
        public static int list_item_with_progress_horizontal = 2130903209;
        public static int list_pending_view = 2130903210;
        public static int list_view = 2130903211;
        public static int list_view_headered_content = 2130903212;
        public static int list_view_with_empty_text = 2130903213;
        /**
         * Sorted by its name exactly as written, which places it before local_item_details at
         * 2130903215.
         */
        public static int locaiton_street = 2130903214;
        public static int local_item_details = 2130903215;
        public static int local_items = 2130903216;
        public static int location_content_listview = 2130903217;
        public static int location_content_scrollview = 2130903218;
        public static int location_fragment = 2130903219;
        /**
         * IdRes.location_status_view is 2131165525. This layout entry is 2130903220, and
         * location_status_view_ab is a separate layout at 2130903221.
         */
        public static int location_status_view = 2130903220;
        public static int location_status_view_ab = 2130903221;
        public static int location_suggestions = 2130903222;
        public static int main_menu_activity = 2130903223;
        public static int menu_fragment = 2130903224;
        public static int merchant_info = 2130903225;
        public static int non_scrollable_list_view = 2130903226;
        /**
         * The five number_picker layouts take 2130903227 to 2130903231; none of them is
         * IdRes.number_picker_input (2131165534).
         */
        public static int number_picker = 2130903227;
        public static int number_picker_button = 2130903228;
        public static int number_picker_horizontal = 2130903229;
        public static int number_picker_panel = 2130903230;
        public static int number_picker_with_selector_wheel = 2130903231;
        public static int one_fragment_activity = 2130903232;
        public static int order_address = 2130903233;
        public static int order_billing_fragment = 2130903234;
        public static int order_confirmation_addresses = 2130903235;
        public static int order_confirmation_fragment = 2130903236;
        public static int order_confirmation_order_info = 2130903237;
        /**
         * StringIds.order_delivery_address is 2131231095. This layout entry is 2130903238.
         */
        public static int order_delivery_address = 2130903238;
        public static int order_delivery_container = 2130903239;
        public static int order_delivery_content = 2130903240;
        public static int order_delivery_fragment = 2130903241;
        public static int order_delivery_view = 2130903242;
        /**
         * IdRes.order_discounts_form is 2131165552. This layout entry is 2130903243.
         */
        public static int order_discounts_form = 2130903243;
        public static int order_history_details = 2130903244;
        public static int order_invoice_address = 2130903245;
        public static int order_payment_content = 2130903246;
        public static int order_payment_fragment = 2130903247;
        public static int order_payment_views = 2130903248;
        public static int order_summary_content = 2130903249;
        public static int order_summary_fragment = 2130903250;
        public static int order_terms_checkbox = 2130903251;
        public static int outer_form_fragment = 2130903252;
        public static int place_description_fragment = 2130903253;
        public static int place_details_fragment = 2130903254;
        public static int place_details_section_no_gallery = 2130903255;
        public static int place_details_section_rating = 2130903256;
        public static int postcode_pl = 2130903257;
        public static int product_buy_button = 2130903258;
        public static int product_clickable_icon = 2130903259;
        public static int product_compare_basic_info = 2130903260;
        public static int product_comparison = 2130903261;
        public static int product_details_portrait = 2130903262;
        public static int product_details_product_info = 2130903263;
        public static int product_details_product_name = 2130903264;
        public static int product_details_section_for_horizontal_manipulator = 2130903265;
        public static int product_details_section_manipulator_landscape = 2130903266;
        public static int product_details_section_manipulator_tablet = 2130903267;
        public static int product_details_section_progress_no_price = 2130903268;
        public static int product_details_store_fragment = 2130903269;
        public static int product_icon_rating_progress_attachments = 2130903270;
        public static int product_icon_with_zoom_indication = 2130903271;
        public static int product_item_progress = 2130903272;
        public static int product_options_bottom_container = 2130903273;
        public static int product_options_confirmation = 2130903274;
        public static int product_params_fragment = 2130903275;
        public static int product_variants_params_fragment = 2130903276;
        public static int products_list_activity = 2130903277;
        public static int products_list_fragment = 2130903278;
        public static int products_list_single_fragment = 2130903279;
        public static int products_list_spinner_filtering_parent = 2130903280;
        public static int products_list_tabs_filtering_parent = 2130903281;
        public static int products_to_compare_property = 2130903282;
        /**
         * ViewIds.progress_bar is 2131165363. This layout entry is 2130903283.
         */
        public static int progress_bar = 2130903283;
        public static int progress_bar_tile = 2130903284;
        public static int progress_bar_widget = 2130903285;
        public static int progress_view_step_name = 2130903286;
        public static int promoted_product_indication = 2130903287;
        public static int quantity_input_texts = 2130903288;
        public static int quick_order = 2130903289;
        public static int quick_order_content = 2130903290;
        public static int rating_progress_attachments = 2130903291;
        public static int rebel_new_user_register = 2130903292;
        public static int report_error = 2130903293;
        public static int reset_password = 2130903294;
        public static int schedule_page = 2130903295;
        public static int scrollable_dynamic_form_container = 2130903296;
        public static int scrollable_tabs = 2130903297;
        public static int scrollable_tabs_window = 2130903298;
        public static int scrollable_veritcal_layout = 2130903299;
        public static int search_mic_barcode = 2130903300;
        public static int seats_selection_area = 2130903301;
        public static int server_settings = 2130903302;
        /**
         * sherlock_spinner_dropdown_item and sherlock_spinner_item take 2130903303 and 2130903304
         * by their place among the s names, not beside the abs__ layouts.
         */
        public static int sherlock_spinner_dropdown_item = 2130903303;
        public static int sherlock_spinner_item = 2130903304;
        public static int shop_list_products_list_fragment = 2130903305;
        public static int shop_lists_widget = 2130903306;
        public static int shop_lists_widget_header = 2130903307;
        public static int shop_lists_widget_item = 2130903308;
        public static int shop_lists_widget_item_content = 2130903309;
        public static int showcase_activity = 2130903310;
        public static int side_fragments_activity = 2130903311;
        public static int simple_list = 2130903312;
        public static int single_progress_step = 2130903313;
        public static int single_spinner_item = 2130903314;
        public static int single_text_tile = 2130903315;
        public static int spinner_dropdown_item_with_icon = 2130903316;
        public static int static_image_tile = 2130903317;
        public static int tab_host = 2130903318;
        public static int tab_indicator_single_text = 2130903319;
        public static int tabs = 2130903320;
        public static int test_gallery = 2130903321;
        public static int time_picker_dialog = 2130903322;
        public static int time_picker_holo = 2130903323;
        public static int title_tile = 2130903324;
        public static int trailer_player = 2130903325;
        public static int user_address_details = 2130903326;
        /**
         * ViewIds.view_pager is 2131165660. This layout entry is 2130903327.
         */
        public static int view_pager = 2130903327;
        /**
         * As the highest value, wizard is the only entry a name sorting after it could follow
         * without shifting others; such a name would take 2130903329.
         */
        public static int wizard = 2130903328;
    }

    /**
     * View entries. There are 492 fields spanning 2131165184 to 2131165675, exactly 492 numbers,
     * so the span is gap-free only while every value is distinct. Names are sorted but values are
     * not. For example, abs__action_bar is 2131165277, and abs__action_bar_container below it is
     * 2131165276.
     */
    public static final class IdRes {
        /**
         * about_merchant is 2131165368, between order_history (2131165367) and categories_header
         * (2131165369).
         */
        public static int about_merchant = 2131165368;
        /**
         * The 39 abs__ views lie in two bands. abs__home, abs__up, abs__action_menu_divider,
         * abs__action_menu_presenter and the two progress entries take 2131165214 to 2131165219.
         * The other 33 take 2131165261 to 2131165294, where only edit_query (2131165283) breaks
         * the run.
         */
        public static int abs__action_bar = 2131165277;
        public static int abs__action_bar_container = 2131165276;
        public static int abs__action_bar_subtitle = 2131165262;
        public static int abs__action_bar_title = 2131165261;
        public static int abs__action_context_bar = 2131165278;
        public static int abs__action_menu_divider = 2131165216;
        public static int abs__action_menu_presenter = 2131165217;
        public static int abs__action_mode_bar = 2131165282;
        public static int abs__action_mode_bar_stub = 2131165281;
        public static int abs__action_mode_close_button = 2131165265;
        public static int abs__activity_chooser_view_content = 2131165266;
        public static int abs__checkbox = 2131165273;
        public static int abs__content = 2131165279;
        public static int abs__default_activity_button = 2131165269;
        public static int abs__expand_activities_button = 2131165267;
        public static int abs__home = 2131165214;
        public static int abs__icon = 2131165271;
        public static int abs__image = 2131165268;
        public static int abs__imageButton = 2131165263;
        public static int abs__list_item = 2131165270;
        public static int abs__progress_circular = 2131165218;
        public static int abs__progress_horizontal = 2131165219;
        public static int abs__radio = 2131165274;
        public static int abs__search_badge = 2131165285;
        public static int abs__search_bar = 2131165284;
        public static int abs__search_button = 2131165286;
        public static int abs__search_close_btn = 2131165291;
        public static int abs__search_edit_frame = 2131165287;
        public static int abs__search_go_btn = 2131165293;
        public static int abs__search_mag_icon = 2131165288;
        public static int abs__search_plate = 2131165289;
        public static int abs__search_src_text = 2131165290;
        public static int abs__search_voice_btn = 2131165294;
        public static int abs__shortcut = 2131165275;
        public static int abs__split_action_bar = 2131165280;
        public static int abs__submit_area = 2131165292;
        public static int abs__textButton = 2131165264;
        public static int abs__title = 2131165272;
        public static int abs__up = 2131165215;
        public static int add = 2131165302;
        public static int additional_fragment_container = 2131165430;
        public static int address_book_spinner = 2131165536;
        public static int address_book_spinner_invoice = 2131165602;
        public static int address_container = 2131165555;
        public static int address_header_view = 2131165546;
        public static int address_name = 2131165306;
        public static int address_post_code_position = 2131165254;
        /**
         * amPm (2131165657) ends the time picker run: timePicker 2131165653, hour 2131165654,
         * divider 2131165655, minute 2131165656, amPm 2131165657.
         */
        public static int amPm = 2131165657;
        /**
         * The address form views take 2131165306 to 2131165317 in this value order: address_name,
         * city, names, last_name, company, street, buildingNo, apartmentNo, country, taxNo,
         * phoneNumber, postCode.
         */
        public static int apartmentNo = 2131165313;
        public static int app_icon = 2131165331;
        public static int app_info = 2131165441;
        /**
         * app_name, app_version, logo, app_terms and app_terms_link are consecutive views,
         * 2131165256 to 2131165260.
         */
        public static int app_name = 2131165256;
        public static int app_terms = 2131165259;
        public static int app_terms_link = 2131165260;
        public static int app_version = 2131165257;
        public static int apply_btn = 2131165322;
        public static int average_rating_label = 2131165318;
        public static int average_rating_value = 2131165319;
        public static int back_to_root_category = 2131165365;
        public static int barcode_image_view = 2131165320;
        public static int base_separator = 2131165409;
        public static int base_tile_content_title = 2131165371;
        public static int billing_checkbox = 2131165253;
        /**
         * left (2131165191), top (2131165192), right (2131165193) and bottom (2131165194) are
         * consecutive in that order, not in name order.
         */
        public static int bottom = 2131165194;
        public static int bottom_bar = 2131165457;
        public static int btn_change_activate = 2131165388;
        public static int btn_change_password = 2131165387;
        public static int buildingNo = 2131165312;
        public static int buttons_layout = 2131165418;
        public static int buy_button = 2131165362;
        public static int calendar_day = 2131165491;
        public static int calendar_view = 2131165392;
        public static int cancel = 2131165611;
        public static int cancel_button = 2131165562;
        public static int captcha_main = 2131165338;
        public static int captcha_sequence = 2131165340;
        public static int captcha_title = 2131165339;
        /**
         * card_name (2131165296), card_number_label (2131165297) and card_number (2131165298)
         * follow type_spinner (2131165295). scan_button at 2131165299 and the valid_to pair come
         * after them.
         */
        public static int card_name = 2131165296;
        public static int card_number = 2131165298;
        public static int card_number_label = 2131165297;
        /**
         * cart_manipulator_view (2131165227) is one below cart_manipulator_container (2131165228),
         * opposite to declaration order.
         */
        public static int cart_manipulator_container = 2131165228;
        public static int cart_manipulator_view = 2131165227;
        /**
         * cart_summary_summary 2131165356, cart_summary_info_panel 2131165357, net_price
         * 2131165358 and gross_price 2131165359 are consecutive. warning_message at 2131165360
         * then separates them from delivery_from at 2131165361.
         */
        public static int cart_summary_delivery_from = 2131165361;
        public static int cart_summary_gross_price = 2131165359;
        public static int cart_summary_info_panel = 2131165357;
        public static int cart_summary_net_price = 2131165358;
        public static int cart_summary_summary = 2131165356;
        public static int categories_header = 2131165369;
        public static int categories_tree_spinner = 2131165589;
        public static int categories_tree_view = 2131165370;
        public static int category_name = 2131165506;
        /**
         * checkable_button (2131165188) is the first value after the four map-type entries, and
         * np__increment and np__decrement follow at 2131165189 and 2131165190.
         */
        public static int checkable_button = 2131165188;
        /**
         * checkbox (2131165471) and abs__checkbox (2131165273) are separate views; each name
         * yields its own value.
         */
        public static int checkbox = 2131165471;
        public static int city = 2131165307;
        public static int code_input = 2131165378;
        public static int code_scan_top_hint = 2131165377;
        public static int codes_separator = 2131165566;
        /**
         * The server settings views run 2131165621 to 2131165629: server_settings_select,
         * server_settings_spinner, group name label and name, comm address label and address, sc
         * address label and address, then server_settings_new.
         */
        public static int comm_server_settings_address = 2131165626;
        public static int comm_server_settings_address_label = 2131165625;
        /**
         * user_comment_layout (2131165380), comment_rating_label (2131165381), comment_content
         * (2131165382), user_comment_nickname (2131165383) and comment_button (2131165384) are
         * consecutive.
         */
        public static int comment_button = 2131165384;
        public static int comment_content = 2131165382;
        public static int comment_rating_label = 2131165381;
        public static int company = 2131165310;
        public static int confirm_button = 2131165419;
        public static int confirm_location_selection_button = 2131165522;
        public static int confirmation = 2131165583;
        public static int confirmation_area = 2131165431;
        /**
         * content (2131165324), contentContainer (2131165230), abs__content (2131165279),
         * md__content (2131165197) and mdContent (2131165195) are five separate values.
         */
        public static int content = 2131165324;
        public static int contentContainer = 2131165230;
        public static int content_layout = 2131165323;
        public static int content_view = 2131165412;
        public static int contents_supplement_text_view = 2131165351;
        public static int contents_text_view = 2131165350;
        public static int copyDelivery = 2131165537;
        public static int country = 2131165314;
        public static int cover_flow = 2131165650;
        public static int cover_flow_static = 2131165651;
        public static int credential_icon = 2131165385;
        public static int current_price = 2131165234;
        /**
         * cv_month_name (2131165335), cv_day_names (2131165336) and cv_divider (2131165337) follow
         * day (2131165333) and month (2131165334).
         */
        public static int cv_day_names = 2131165336;
        public static int cv_divider = 2131165337;
        public static int cv_month_name = 2131165335;
        /**
         * date (2131165397) is unrelated in value to product_comment_date (2131165477) and
         * order_date (2131165422).
         */
        public static int date = 2131165397;
        /**
         * datePicker (2131165389) and datepicker (2131165393) differ only in letter case. Java
         * names are case-sensitive, so either spelling compiles and each yields its own value.
         * timePicker and timepicker behave the same way.
         */
        public static int datePicker = 2131165389;
        public static int datepicker = 2131165393;
        public static int day = 2131165333;
        public static int day_of_week = 2131165398;
        /**
         * decode, decode_failed, decode_succeeded, launch_product_query, quit, restart_preview and
         * return_scan_result take 2131165220 to 2131165226 in that order.
         */
        public static int decode = 2131165220;
        public static int decode_failed = 2131165221;
        public static int decode_succeeded = 2131165222;
        /**
         * decrement (2131165533) and increment (2131165532) are separate from np__decrement
         * (2131165190) and np__increment (2131165189) further down. Here too, increment is the
         * lower number of each pair.
         */
        public static int decrement = 2131165533;
        /**
         * default_delivery (2131165304) and default_invoice (2131165305) sit between main_content
         * (2131165303) and address_name (2131165306).
         */
        public static int default_delivery = 2131165304;
        public static int default_invoice = 2131165305;
        public static int default_postcode_view = 2131165255;
        public static int deleted_item_text = 2131165509;
        /**
         * delivery_method (2131165548) is one above delivery_method_spinner (2131165547);
         * order_confirmation_delivery_method (2131165541) is a different view.
         */
        public static int delivery_method = 2131165548;
        public static int delivery_method_price = 2131165400;
        public static int delivery_method_spinner = 2131165547;
        public static int delivery_params_container = 2131165550;
        public static int delivery_time_button = 2131165549;
        public static int description_section_content = 2131165246;
        public static int description_text = 2131165458;
        /**
         * The dialog views are not contiguous. dialog_message 2131165408 is followed by
         * base_separator 2131165409, title_view 2131165410, dialog_view_content 2131165411 and
         * content_view 2131165412. Then come dialog_buttons_horizontal_separator 2131165413 and
         * dialog_button_section 2131165414.
         */
        public static int dialog_button_section = 2131165414;
        public static int dialog_buttons_horizontal_separator = 2131165413;
        public static int dialog_message = 2131165408;
        public static int dialog_view_content = 2131165411;
        /**
         * useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome take 2131165208 to
         * 2131165213 in that order, after listMode (2131165206) and tabMode (2131165207).
         */
        public static int disableHome = 2131165213;
        public static int discount_text = 2131165401;
        public static int divider = 2131165655;
        public static int double_line_container = 2131165483;
        public static int double_line_text_item = 2131165403;
        public static int double_text_item = 2131165415;
        /**
         * double_text_item (2131165415) is followed by double_text_tile_text_big (2131165416) and
         * double_text_tile_text_small (2131165417).
         */
        public static int double_text_tile_text_big = 2131165416;
        public static int double_text_tile_text_small = 2131165417;
        public static int edit_query = 2131165283;
        public static int email = 2131165605;
        public static int empty = 2131165407;
        public static int error_content_container = 2131165427;
        public static int error_description = 2131165610;
        public static int event_tile_radio = 2131165399;
        public static int event_time_layout = 2131165488;
        public static int exit_button = 2131165364;
        public static int expand_category_view = 2131165507;
        public static int expandable_content = 2131165508;
        public static int expanded_layout_content = 2131165374;
        public static int expanded_layout_text = 2131165373;
        /**
         * The favourites views run items_container 2131165438, fav_list, favourites_item,
         * app_info, fav_icon, fav_item_app_name, fav_item_name and fav_item_location at
         * 2131165445. widget_app_icon and widget_title follow them.
         */
        public static int fav_icon = 2131165442;
        public static int fav_item_app_name = 2131165443;
        public static int fav_item_location = 2131165445;
        public static int fav_item_name = 2131165444;
        public static int fav_list = 2131165439;
        public static int favourite_manipulator = 2131165232;
        public static int favourites_item = 2131165440;
        public static int fill_search_field = 2131165464;
        public static int filtering_spinner = 2131165588;
        public static int finish_code_scan = 2131165379;
        /**
         * first_name, login, email, password, newsletter_checkbox, newsletter_layout,
         * statement_checkbox, error_description, cancel and send are ten consecutive views,
         * 2131165603 to 2131165612. This first_name is not StringIds.registration_first_name
         * (2131231290).
         */
        public static int first_name = 2131165603;
        public static int flip_button = 2131165332;
        public static int forgot_password = 2131165326;
        public static int form = 2131165404;
        public static int form_container = 2131165561;
        public static int format_text_view = 2131165345;
        /**
         * fragment_container (2131165231) is distinct from main_fragment_container (2131165429),
         * additional_fragment_container (2131165430), offline_fragment_container (2131165527) and
         * next_fragment_container (2131165585).
         */
        public static int fragment_container = 2131165231;
        public static int fragment_error_button = 2131165396;
        public static int fragment_error_message = 2131165395;
        /**
         * fullscreen_filmstrip_gallery 2131165449, thumbs_gallery 2131165450, gallery_container
         * 2131165451 and fullscreen_gallery 2131165452 are consecutive.
         */
        public static int fullscreen_filmstrip_gallery = 2131165449;
        public static int fullscreen_gallery = 2131165452;
        public static int gallery_container = 2131165451;
        public static int global_history_scrollbar = 2131165512;
        public static int global_list_header = 2131165511;
        public static int grid = 2131165586;
        public static int grid_item_icon = 2131165459;
        public static int grid_item_text = 2131165460;
        public static int header_view = 2131165462;
        public static int homeAsUp = 2131165210;
        public static int horizontal_separator = 2131165590;
        public static int hour = 2131165654;
        public static int hour_schedule_hint = 2131165465;
        public static int hour_text = 2131165405;
        /**
         * icon (2131165461) differs from abs__icon (2131165271) and from merchant_icon
         * (2131165529).
         */
        public static int icon = 2131165461;
        public static int increment = 2131165532;
        public static int indicator = 2131165519;
        public static int item_content = 2131165505;
        /**
         * The item_ views run item_name 2131165236, icon, description, rating, rating_text,
         * properties, promotion_indication, status, header and item_progress at 2131165245. They
         * come right after current_price and old_price (2131165234, 2131165235).
         */
        public static int item_description = 2131165238;
        public static int item_header = 2131165244;
        public static int item_icon = 2131165237;
        public static int item_name = 2131165236;
        public static int item_progress = 2131165245;
        public static int item_promotion_indication = 2131165242;
        public static int item_properties = 2131165241;
        public static int item_rating = 2131165239;
        public static int item_rating_text = 2131165240;
        public static int item_status = 2131165243;
        public static int items_container = 2131165438;
        public static int label = 2131165470;
        /**
         * labeled_left_label 2131165466, labeled_right_label 2131165467, labeled_left_text
         * 2131165468 and labeled_right_text 2131165469 come first. label and checkbox follow, then
         * labeled_middle_label 2131165472 and labeled_middle_text 2131165473.
         */
        public static int labeled_left_label = 2131165466;
        public static int labeled_left_text = 2131165468;
        public static int labeled_middle_label = 2131165472;
        public static int labeled_middle_text = 2131165473;
        public static int labeled_right_label = 2131165467;
        public static int labeled_right_text = 2131165469;
        public static int last_name = 2131165309;
        public static int launch_product_query = 2131165223;
        public static int layout = 2131165453;
        public static int left = 2131165191;
        public static int left_code = 2131165564;
        public static int left_container = 2131165496;
        public static int left_product_basic_info = 2131165571;
        public static int left_product_label = 2131165576;
        public static int left_product_property_content = 2131165593;
        public static int left_section = 2131165233;
        public static int left_side_progress = 2131165644;
        /**
         * list (2131165406) and empty (2131165407) are adjacent; list_item_layout (2131165482) and
         * list_main_layout (2131165354) are separate views.
         */
        public static int list = 2131165406;
        public static int listMode = 2131165206;
        public static int list_bottom_control_bar = 2131165355;
        /**
         * list_item_banner_image (2131165474) and list_top_banner_content (2131165475) are
         * adjacent. list_item_double_line_text and list_item_double_line_desc follow the three
         * comment views, at 2131165479 and 2131165480.
         */
        public static int list_item_banner_image = 2131165474;
        public static int list_item_double_line_desc = 2131165480;
        public static int list_item_double_line_text = 2131165479;
        public static int list_item_double_line_top_container = 2131165502;
        public static int list_item_history_order_header = 2131165490;
        public static int list_item_layout = 2131165482;
        public static int list_item_order_history_quickscroll_content = 2131165485;
        public static int list_item_order_history_quickscroll_name = 2131165484;
        public static int list_item_right_text = 2131165481;
        public static int list_main_layout = 2131165354;
        public static int list_top_banner_content = 2131165475;
        public static int localize_button = 2131165376;
        public static int location_label = 2131165523;
        public static int location_name = 2131165524;
        public static int location_status_view = 2131165525;
        public static int locations_container = 2131165521;
        public static int login = 2131165604;
        public static int logo = 2131165258;
        public static int main = 2131165518;
        public static int main_content = 2131165303;
        public static int main_fragment_container = 2131165429;
        public static int main_layout = 2131165435;
        public static int mask_gallery = 2131165652;
        /**
         * The md entries fill 2131165195 to 2131165202 in the order mdContent, mdMenu,
         * md__content, md__menu, md__drawer, mdActiveViewPosition, md__translationX,
         * md__translationY. mdContent and md__content are distinct values.
         */
        public static int mdActiveViewPosition = 2131165200;
        public static int mdContent = 2131165195;
        public static int mdMenu = 2131165196;
        public static int md__content = 2131165197;
        public static int md__drawer = 2131165199;
        public static int md__menu = 2131165198;
        public static int md__translationX = 2131165201;
        public static int md__translationY = 2131165202;
        /**
         * The menu views run menu_share 2131165667, menu_history 2131165668, menu_settings
         * 2131165669, menu_help 2131165670 and menu_item_clear_cart 2131165671. The three
         * order_menu_ entries follow at 2131165672 to 2131165674, and menu_item_clear is at the
         * top.
         */
        public static int menu_help = 2131165670;
        public static int menu_history = 2131165668;
        /**
         * At 2131165675 this is the largest value in ViewIds.
         */
        public static int menu_item_clear = 2131165675;
        public static int menu_item_clear_cart = 2131165671;
        public static int menu_settings = 2131165669;
        public static int menu_share = 2131165667;
        /**
         * merchant_header, merchant_icon, merchant_title and merchant_description are consecutive,
         * 2131165528 to 2131165531, and increment follows at 2131165532.
         */
        public static int merchant_description = 2131165531;
        public static int merchant_header = 2131165528;
        public static int merchant_icon = 2131165529;
        public static int merchant_title = 2131165530;
        public static int merge_layout = 2131165448;
        public static int message = 2131165433;
        public static int meta_text_view = 2131165349;
        public static int meta_text_view_label = 2131165348;
        public static int minute = 2131165656;
        public static int month = 2131165334;
        public static int more_products = 2131165493;
        public static int names = 2131165308;
        public static int newsletter_checkbox = 2131165607;
        public static int newsletter_layout = 2131165608;
        public static int next_fragment_container = 2131165585;
        /**
         * next_page (2131165248) is one below prev_page (2131165249), and order_info (2131165247)
         * sits just below both.
         */
        public static int next_page = 2131165248;
        /**
         * At 2131165184 this is the smallest value in ViewIds. none, normal, satellite and terrain
         * take 2131165184 through 2131165187.
         */
        public static int none = 2131165184;
        public static int normal = 2131165185;
        public static int notes = 2131165545;
        public static int np__decrement = 2131165190;
        public static int np__increment = 2131165189;
        /**
         * np__numberpicker_input (2131165535) and number_picker_input (2131165534) are two fields
         * one apart, not two spellings of one.
         */
        public static int np__numberpicker_input = 2131165535;
        public static int number_input = 2131165598;
        public static int number_picker_input = 2131165534;
        public static int offline_fragment_container = 2131165527;
        public static int ok_button = 2131165643;
        public static int old_price = 2131165235;
        public static int options_confirmation_price_container = 2131165581;
        public static int options_header_view = 2131165551;
        /**
         * The order_confirmation_ views follow copyDelivery (2131165537) in this value order:
         * delivery_address 2131165538, billing_address, products, delivery_method, payment_method,
         * separator, total_price 2131165544.
         */
        public static int order_confirmation_billing_address = 2131165539;
        public static int order_confirmation_delivery_address = 2131165538;
        public static int order_confirmation_delivery_method = 2131165541;
        public static int order_confirmation_payment_method = 2131165542;
        public static int order_confirmation_products = 2131165540;
        public static int order_confirmation_separator = 2131165543;
        public static int order_confirmation_total_price = 2131165544;
        /**
         * order_date 2131165422, order_price 2131165423, order_status 2131165424 and order_number
         * 2131165425 are consecutive in that order, unlike their alphabetical one.
         */
        public static int order_date = 2131165422;
        public static int order_discounts_form = 2131165552;
        public static int order_discounts_header = 2131165553;
        public static int order_history = 2131165367;
        public static int order_history_details_header = 2131165554;
        public static int order_history_status = 2131165494;
        public static int order_info = 2131165247;
        /**
         * order_menu_repeat (2131165672) is lowest, then order_menu_cancel (2131165673) and
         * order_menu_resume (2131165674).
         */
        public static int order_menu_cancel = 2131165673;
        public static int order_menu_repeat = 2131165672;
        public static int order_menu_resume = 2131165674;
        public static int order_number = 2131165425;
        public static int order_price = 2131165423;
        public static int order_status = 2131165424;
        public static int order_summary_content_container = 2131165252;
        public static int order_summary_label = 2131165600;
        public static int order_summary_separator = 2131165558;
        public static int order_summary_total = 2131165559;
        public static int pager = 2131165520;
        public static int password = 2131165606;
        public static int payment_method = 2131165557;
        public static int payment_methods_spinner = 2131165556;
        public static int phoneNumber = 2131165316;
        public static int pickers = 2131165390;
        public static int place_details_main_container = 2131165563;
        public static int position_text = 2131165455;
        public static int postCode = 2131165317;
        public static int prev_page = 2131165249;
        /**
         * preview_view 2131165342, viewfinder_view 2131165343 and result_view 2131165344 come
         * first. The text views for format, type, time, meta label, meta, contents and contents
         * supplement follow in order up to 2131165351, then result_button_view at 2131165352.
         */
        public static int preview_view = 2131165342;
        public static int price = 2131165402;
        public static int price_label = 2131165582;
        public static int price_tag = 2131165495;
        public static int product_attachments_container = 2131165428;
        public static int product_code_scan_radio = 2131165250;
        public static int product_comment_comment = 2131165478;
        public static int product_comment_date = 2131165477;
        public static int product_comment_user_nick = 2131165476;
        /**
         * The comparison views run from left_code 2131165564 through right_product_label
         * 2131165577. product_comparison_main is 2131165570, with left and right basic info on
         * either side at 2131165571 and 2131165572.
         */
        public static int product_comparison_main = 2131165570;
        public static int product_details_scrollable_content = 2131165578;
        public static int product_details_section_position = 2131165579;
        public static int product_label = 2131165567;
        public static int product_lines = 2131165497;
        public static int product_name_overlay = 2131165575;
        public static int product_name_search_radio = 2131165251;
        public static int product_promoted_indication = 2131165568;
        public static int product_properties_container = 2131165574;
        public static int product_rating_value = 2131165569;
        public static int products = 2131165492;
        public static int products_compare_property_header = 2131165591;
        /**
         * progress (2131165659) is separate from progress_bar (2131165363), item_progress
         * (2131165245) and vas_app_splash_progress (2131165421).
         */
        public static int progress = 2131165659;
        public static int progress_bar = 2131165363;
        /**
         * progress_bar_content_progress is 2131165595, then progress_bar_content_value 2131165596
         * and progress_bar_content_symbol 2131165597, the reverse of their name order.
         */
        public static int progress_bar_content_progress = 2131165595;
        public static int progress_bar_content_symbol = 2131165597;
        public static int progress_bar_content_value = 2131165596;
        public static int property_details = 2131165592;
        public static int property_value_view = 2131165517;
        public static int push_to_cart_button = 2131165630;
        public static int qrcode_image_view = 2131165516;
        public static int quick_order_billing_views_container = 2131165601;
        public static int quit = 2131165224;
        public static int refresh_shop_list = 2131165635;
        public static int region_name = 2131165486;
        public static int reload_captcha = 2131165341;
        public static int repeat_order_item_layout = 2131165500;
        public static int repeat_order_listitem_info = 2131165501;
        public static int restart_preview = 2131165225;
        public static int result_button_view = 2131165352;
        public static int result_view = 2131165344;
        public static int return_scan_result = 2131165226;
        public static int revert_button = 2131165510;
        public static int right = 2131165193;
        public static int right_code = 2131165565;
        public static int right_product_basic_info = 2131165572;
        public static int right_product_label = 2131165577;
        public static int right_product_property_content = 2131165594;
        public static int right_section = 2131165498;
        public static int right_side_progress = 2131165645;
        public static int right_text = 2131165375;
        public static int satellite = 2131165186;
        public static int save_password = 2131165325;
        public static int sc_server_settings_address = 2131165628;
        public static int sc_server_settings_address_label = 2131165627;
        public static int scan_button = 2131165299;
        /**
         * The schedule views run day_tiles 2131165613, hour_tiles_scroll_view 2131165614,
         * hour_tiles 2131165615, next 2131165616, prev 2131165617.
         */
        public static int schedule_view_day_tiles = 2131165613;
        public static int schedule_view_hour_tiles = 2131165615;
        public static int schedule_view_hour_tiles_scroll_view = 2131165614;
        public static int schedule_view_next = 2131165616;
        public static int schedule_view_prev = 2131165617;
        public static int scrollView = 2131165321;
        public static int scrollable_data_container = 2131165573;
        public static int search_root_btn = 2131165426;
        public static int seats_confirmation_area = 2131165432;
        public static int seats_selection_image = 2131165620;
        public static int section_title = 2131165434;
        public static int selection_check_box = 2131165229;
        public static int send = 2131165612;
        public static int separator = 2131165463;
        public static int server_group_name = 2131165624;
        public static int server_group_name_label = 2131165623;
        public static int server_settings_new = 2131165629;
        public static int server_settings_select = 2131165621;
        public static int server_settings_spinner = 2131165622;
        public static int shop_list_action_container = 2131165503;
        /**
         * The shop list widget views interleave with the widget_ ones:
         * widget_view_switch_container 2131165631, widget_previous_item,
         * widget_view_switch_item_container, widget_next_item, refresh_shop_list,
         * widget_create_new_shop_list, then shop_list_name 2131165637. The separators and the two
         * add_products views follow, up to 2131165641.
         */
        public static int shop_list_name = 2131165637;
        public static int shop_list_scan_add_products = 2131165639;
        public static int shop_list_scanner_icon = 2131165504;
        public static int shop_list_search_add_products = 2131165641;
        public static int shop_lists = 2131165366;
        public static int showCustom = 2131165212;
        public static int showHome = 2131165209;
        public static int showTitle = 2131165211;
        public static int show_minatures_button = 2131165456;
        public static int showcase_image = 2131165642;
        public static int single_text_tile_text = 2131165647;
        public static int spinner = 2131165584;
        public static int spinner_dropdown_icon = 2131165648;
        public static int start_time_layout = 2131165489;
        public static int statement_checkbox = 2131165609;
        public static int static_image_tile_image = 2131165372;
        public static int status_view = 2131165353;
        /**
         * step (2131165646) is one above left_side_progress and right_side_progress (2131165644,
         * 2131165645); wizard_step_view (2131165663) is a separate value.
         */
        public static int step = 2131165646;
        public static int street = 2131165311;
        public static int streetName = 2131165514;
        public static int suggestions_spinner = 2131165526;
        public static int tabMode = 2131165207;
        public static int tab_title = 2131165649;
        public static int taxNo = 2131165315;
        public static int terms_checkbox = 2131165560;
        public static int terrain = 2131165187;
        public static int thumbs_gallery = 2131165450;
        public static int time = 2131165487;
        /**
         * timePicker is 2131165653, while timepicker further down is 2131165394. The two are not
         * interchangeable.
         */
        public static int timePicker = 2131165653;
        public static int time_text_view = 2131165347;
        public static int timepicker = 2131165394;
        public static int title_text = 2131165386;
        public static int title_text_view = 2131165515;
        public static int title_view = 2131165410;
        public static int to_left = 2131165436;
        public static int to_right = 2131165437;
        public static int top = 2131165192;
        public static int top_bar = 2131165454;
        public static int total_price = 2131165499;
        public static int townName = 2131165513;
        public static int trailer_surface = 2131165658;
        public static int tree_menu_view_container = 2131165587;
        public static int triangle = 2131165203;
        /**
         * The four triple_label_ views are 2131165327 to 2131165330 in declaration order, first
         * line left and right, then second line left and right.
         */
        public static int triple_label_firstline_left_text = 2131165327;
        public static int triple_label_firstline_right_text = 2131165328;
        public static int triple_label_secondline_left_text = 2131165329;
        public static int triple_label_secondline_right_text = 2131165330;
        public static int type_spinner = 2131165295;
        public static int type_text_view = 2131165346;
        /**
         * triangle (2131165203), underline (2131165204) and wrap_content (2131165205) follow
         * md__translationY (2131165202) directly.
         */
        public static int underline = 2131165204;
        public static int unit_text = 2131165599;
        public static int useLogo = 2131165208;
        public static int user_comment_layout = 2131165380;
        public static int user_comment_nickname = 2131165383;
        /**
         * valid_to_label (2131165300) is one below valid_to_date (2131165301).
         */
        public static int valid_to_date = 2131165301;
        public static int valid_to_label = 2131165300;
        public static int vas_app_splash_layout = 2131165420;
        public static int vas_app_splash_progress = 2131165421;
        public static int vertical_layout = 2131165618;
        public static int view_pager = 2131165660;
        public static int viewfinder_view = 2131165343;
        public static int voice_input_button = 2131165619;
        public static int warning_message = 2131165360;
        public static int widget_app_icon = 2131165446;
        public static int widget_create_new_shop_list = 2131165636;
        public static int widget_first_separator = 2131165638;
        public static int widget_next_item = 2131165634;
        public static int widget_previous_item = 2131165632;
        public static int widget_second_separator = 2131165640;
        public static int widget_title = 2131165447;
        public static int widget_view_switch_container = 2131165631;
        public static int widget_view_switch_item_container = 2131165633;
        /**
         * The wizard views run wizard_main 2131165661, content, step_view, nav_buttons, previous,
         * wizard_next 2131165666; LayoutIds.wizard (2130903328) is a separate layout value.
         */
        public static int wizard_content = 2131165662;
        public static int wizard_main = 2131165661;
        public static int wizard_nav_buttons = 2131165664;
        public static int wizard_next = 2131165666;
        public static int wizard_previous = 2131165665;
        public static int wizard_step_view = 2131165663;
        public static int wrap_content = 2131165205;
        /**
         * year (2131165391) sits between pickers (2131165390) and calendar_view (2131165392), away
         * from day (2131165333) and month (2131165334).
         */
        public static int year = 2131165391;
        public static int zoom_indication = 2131165580;
    }

    /**
     * Attribute entries, the lowest band of the four. There are 242 fields spanning 2130771968 to
     * 2130772209, exactly 242 numbers, so the span has no gap exactly while every value is
     * distinct. Names are mostly sorted but values are not, and several names repeat names from
     * other groups with different values.
     */
    public static final class AttrIds {
        /**
         * The action bar attributes are split. actionBarTabStyle, actionBarTabBarStyle and
         * actionBarTabTextStyle take 2130772083 to 2130772085, and actionOverflowButtonStyle takes
         * 2130772086. actionBarStyle, SplitStyle, WidgetTheme, Size, Divider and ItemBackground
         * follow at 2130772087 to 2130772092.
         */
        public static int actionBarDivider = 2130772091;
        public static int actionBarItemBackground = 2130772092;
        public static int actionBarSize = 2130772090;
        public static int actionBarSpinner = 2130772187;
        public static int actionBarSplitStyle = 2130772088;
        public static int actionBarStyle = 2130772087;
        public static int actionBarTabBarStyle = 2130772084;
        public static int actionBarTabStyle = 2130772083;
        public static int actionBarTabTextStyle = 2130772085;
        public static int actionBarWidgetTheme = 2130772089;
        public static int actionButtonStyle = 2130772135;
        public static int actionDropDownStyle = 2130772134;
        /**
         * actionMenuTextAppearance (2130772093) and actionMenuTextColor (2130772094) precede the
         * actionMode attributes, which run actionModeStyle 2130772095 through
         * actionModePopupWindowStyle 2130772101.
         */
        public static int actionMenuTextAppearance = 2130772093;
        public static int actionMenuTextColor = 2130772094;
        public static int actionModeBackground = 2130772097;
        public static int actionModeCloseButtonStyle = 2130772096;
        public static int actionModeCloseDrawable = 2130772099;
        public static int actionModePopupWindowStyle = 2130772101;
        public static int actionModeShareDrawable = 2130772100;
        public static int actionModeSplitBackground = 2130772098;
        public static int actionModeStyle = 2130772095;
        public static int actionOverflowButtonStyle = 2130772086;
        public static int actionSpinnerItemStyle = 2130772140;
        public static int activatedBackgroundIndicator = 2130772148;
        public static int activityChooserViewStyle = 2130772147;
        public static int animationDuration = 2130772205;
        /**
         * background, backgroundSplit, height and divider are consecutive, 2130772079 to
         * 2130772082; backgroundStacked stands apart at 2130772156.
         */
        public static int background = 2130772079;
        public static int backgroundSplit = 2130772080;
        public static int backgroundStacked = 2130772156;
        public static int barcodeScanActionBar = 2130772201;
        public static int buttonStyleSmall = 2130772102;
        /**
         * calendarViewStyle (2130771995) is one below cv_firstDayOfWeek (2130771996), and the cv_
         * attributes then run to cv_dividerHorizontal at 2130772009.
         */
        public static int calendarViewStyle = 2130771995;
        /**
         * cameraBearing, cameraTargetLat, cameraTargetLng, cameraTilt and cameraZoom take
         * 2130771969 to 2130771973, directly after mapType.
         */
        public static int cameraBearing = 2130771969;
        public static int cameraTargetLat = 2130771970;
        public static int cameraTargetLng = 2130771971;
        public static int cameraTilt = 2130771972;
        public static int cameraZoom = 2130771973;
        /**
         * viewDivider (2130772190), cartSummaryBigDivider (2130772191) and icsLinearLayoutDivider
         * (2130772192) are consecutive.
         */
        public static int cartSummaryBigDivider = 2130772191;
        /**
         * centered 2130772052, selectedColor, strokeWidth, unselectedColor, fillColor, pageColor,
         * radius, snap and strokeColor 2130772060 are consecutive, with lineWidth and gapWidth
         * following at 2130772061 and 2130772062.
         */
        public static int centered = 2130772052;
        public static int changeOrientationOnLandscape = 2130771987;
        public static int clipPadding = 2130772063;
        public static int collapsedHeight = 2130772206;
        public static int commitSearchButton = 2130772202;
        /**
         * passwordLabel 2130772181, confirmLabel 2130772182 and confirmed 2130772183 come first.
         * leftLabel, rightLabel and middleLabel follow at 2130772184 to 2130772186.
         */
        public static int confirmLabel = 2130772182;
        public static int confirmed = 2130772183;
        /**
         * ViewIds.content is 2131165324. This attribute entry is 2130772204.
         */
        public static int content = 2130772204;
        public static int customNavigationLayout = 2130772157;
        public static int cv_dateTextAppearance = 2130772008;
        public static int cv_dividerHorizontal = 2130772009;
        /**
         * By value the cv_ attributes run firstDayOfWeek, showWeekNumber, minDate, maxDate,
         * shownWeekCount, selectedWeekBackgroundColor, focusedMonthDateColor,
         * unfocusedMonthDateColor, weekNumberColor, weekSeparatorLineColor,
         * selectedDateVerticalBar, weekDayTextAppearance, dateTextAppearance, dividerHorizontal.
         */
        public static int cv_firstDayOfWeek = 2130771996;
        public static int cv_focusedMonthDateColor = 2130772002;
        public static int cv_maxDate = 2130771999;
        public static int cv_minDate = 2130771998;
        public static int cv_selectedDateVerticalBar = 2130772006;
        public static int cv_selectedWeekBackgroundColor = 2130772001;
        public static int cv_showWeekNumber = 2130771997;
        public static int cv_shownWeekCount = 2130772000;
        public static int cv_unfocusedMonthDateColor = 2130772003;
        public static int cv_weekDayTextAppearance = 2130772007;
        public static int cv_weekNumberColor = 2130772004;
        public static int cv_weekSeparatorLineColor = 2130772005;
        /**
         * datePickerStyle (2130772021) precedes the dp_ attributes. By value these run startYear,
         * endYear, spinnersShown, calendarViewShown, minDate, maxDate, internalLayout, from
         * 2130772022 to 2130772028.
         */
        public static int datePickerStyle = 2130772021;
        /**
         * startRange 2130772175, endRange 2130772176, defaultValue 2130772177 and maxValue
         * 2130772178 are consecutive.
         */
        public static int defaultValue = 2130772177;
        public static int displayOptions = 2130772151;
        /**
         * ViewIds.divider is 2131165655. This attribute entry is 2130772082.
         */
        public static int divider = 2130772082;
        public static int dividerVertical = 2130772133;
        public static int downArrowDrawable = 2130772194;
        /**
         * dp_internalLayout (2130772028) is not internalLayout (2130772019); the two names have
         * separate values.
         */
        public static int dp_calendarViewShown = 2130772025;
        /**
         * The annotation only makes the compiler warn where the field is used; readers still get
         * the value 2130772023.
         */
        @Deprecated
        public static int dp_endYear = 2130772023;
        public static int dp_internalLayout = 2130772028;
        public static int dp_maxDate = 2130772027;
        public static int dp_minDate = 2130772026;
        public static int dp_spinnersShown = 2130772024;
        /**
         * Deprecated like dp_endYear but still set, to 2130772022, one below dp_endYear.
         */
        @Deprecated
        public static int dp_startYear = 2130772022;
        public static int dropDownHintAppearance = 2130772149;
        public static int dropDownListViewStyle = 2130772137;
        public static int dropdownListPreferredItemHeight = 2130772139;
        public static int endRange = 2130772176;
        public static int expandActivityOverflowButtonDrawable = 2130772172;
        /**
         * fades (2130772074), fadeDelay (2130772075) and fadeLength (2130772076) run in that
         * order, unlike name order, and titleTextStyle follows at 2130772077.
         */
        public static int fadeDelay = 2130772075;
        public static int fadeLength = 2130772076;
        public static int fades = 2130772074;
        public static int fillColor = 2130772056;
        /**
         * By value the footer attributes run footerColor 2130772064, footerLineHeight,
         * footerIndicatorStyle, footerIndicatorHeight, footerIndicatorUnderlinePadding,
         * footerPadding 2130772069.
         */
        public static int footerColor = 2130772064;
        public static int footerIndicatorHeight = 2130772067;
        public static int footerIndicatorStyle = 2130772066;
        public static int footerIndicatorUnderlinePadding = 2130772068;
        public static int footerLineHeight = 2130772065;
        public static int footerPadding = 2130772069;
        public static int gapWidth = 2130772062;
        public static int handle = 2130772203;
        public static int headerBackground = 2130772166;
        /**
         * height (2130772081) is unrelated in value to selectionDividerHeight (2130772013) and
         * collapsedHeight (2130772206).
         */
        public static int height = 2130772081;
        public static int homeAsUpIndicator = 2130772136;
        public static int homeLayout = 2130772158;
        public static int horizontalDivider = 2130772164;
        /**
         * horizontal_spacing (2130771989) and vertical_spacing (2130771990) are adjacent.
         * layout_xFrom, layout_yFrom, layout_xTo and layout_yTo then take 2130771991 to 2130771994
         * in that order.
         */
        public static int horizontal_spacing = 2130771989;
        /**
         * ViewIds.icon is 2131165461. This attribute entry is 2130772154.
         */
        public static int icon = 2130772154;
        public static int iconifiedByDefault = 2130772173;
        public static int icsLinearLayoutDivider = 2130772192;
        public static int indeterminateProgressStyle = 2130772160;
        public static int initialActivityCount = 2130772171;
        /**
         * The internal size attributes run internalMinHeight 2130772015, internalMaxHeight
         * 2130772016, internalMinWidth 2130772017 and internalMaxWidth 2130772018, then
         * internalLayout 2130772019.
         */
        public static int internalLayout = 2130772019;
        public static int internalMaxHeight = 2130772016;
        public static int internalMaxWidth = 2130772018;
        public static int internalMinHeight = 2130772015;
        public static int internalMinWidth = 2130772017;
        /**
         * itemPadding (2130772162) and itemTextAppearance (2130772163) come first. The two
         * dividers and headerBackground follow, then itemBackground 2130772167,
         * windowAnimationStyle 2130772168 and itemIconDisabledAlpha 2130772169.
         */
        public static int itemBackground = 2130772167;
        public static int itemIconDisabledAlpha = 2130772169;
        public static int itemPadding = 2130772162;
        public static int itemTextAppearance = 2130772163;
        /**
         * label (2130771983), labelStyle (2130771984), text (2130771985) and textStyle
         * (2130771986) are consecutive, right after timePickerStyle (2130771982).
         */
        public static int label = 2130771983;
        public static int labelStyle = 2130771984;
        public static int layout_xFrom = 2130771991;
        public static int layout_xTo = 2130771993;
        public static int layout_yFrom = 2130771992;
        public static int layout_yTo = 2130771994;
        public static int leftLabel = 2130772184;
        public static int linePosition = 2130772070;
        public static int lineWidth = 2130772061;
        public static int listPopupWindowStyle = 2130772146;
        public static int listPreferredItemHeightSmall = 2130772127;
        public static int listPreferredItemPaddingLeft = 2130772128;
        public static int listPreferredItemPaddingRight = 2130772129;
        public static int locationStatusViewSpinner = 2130772189;
        /**
         * ViewIds.logo is 2131165258. This attribute entry is 2130772155.
         */
        public static int logo = 2130772155;
        /**
         * At 2130771968 this is the smallest value in AttrIds. mapType, the camera and ui entries,
         * useViewLifecycle and zOrderOnTop together cover 2130771968 to 2130771981.
         */
        public static int mapType = 2130771968;
        public static int maxValue = 2130772178;
        /**
         * The md attributes fill 2130772030 to 2130772045 after menuDrawerStyle (2130772029). By
         * value they start with mdContentBackground, mdMenuBackground, mdMenuSize and
         * mdActiveIndicator, and end with mdDrawOverlay and mdPosition.
         */
        public static int mdActiveIndicator = 2130772033;
        public static int mdAllowIndicatorAnimation = 2130772039;
        public static int mdContentBackground = 2130772030;
        public static int mdDrawOverlay = 2130772044;
        public static int mdDrawerClosedUpContentDescription = 2130772043;
        public static int mdDrawerOpenUpContentDescription = 2130772042;
        public static int mdDropShadow = 2130772037;
        public static int mdDropShadowColor = 2130772036;
        public static int mdDropShadowEnabled = 2130772034;
        public static int mdDropShadowSize = 2130772035;
        public static int mdMaxAnimationDuration = 2130772040;
        public static int mdMenuBackground = 2130772031;
        public static int mdMenuSize = 2130772032;
        public static int mdPosition = 2130772045;
        public static int mdSlideDrawable = 2130772041;
        public static int mdTouchBezelSize = 2130772038;
        /**
         * menuDrawerStyle sits low at 2130772029, while menuDrawerIndicator (2130772195) and
         * menuDrawerDownArrowDrawable (2130772198) sit near the top of the band.
         */
        public static int menuDrawerDownArrowDrawable = 2130772198;
        public static int menuDrawerIndicator = 2130772195;
        public static int menuDrawerStyle = 2130772029;
        public static int middleLabel = 2130772186;
        public static int navigationMode = 2130772150;
        /**
         * numberPickerStyle (2130772010), solidColor (2130772011) and the three selectionDivider
         * attributes (2130772012 to 2130772014) are consecutive.
         */
        public static int numberPickerStyle = 2130772010;
        public static int pageColor = 2130772057;
        public static int passwordLabel = 2130772181;
        public static int popupBackground = 2130772196;
        public static int popupMenuStyle = 2130772138;
        public static int preserveIconSpacing = 2130772170;
        public static int progressBarPadding = 2130772161;
        public static int progressBarStyle = 2130772159;
        public static int progressText = 2130772207;
        public static int queryHint = 2130772174;
        public static int radius = 2130772058;
        public static int ratio = 2130771988;
        public static int rightLabel = 2130772185;
        /**
         * searchAutoCompleteTextView (2130772113) and searchDropdownBackground (2130772114) come
         * first. The searchView CloseIcon, GoIcon, SearchIcon, VoiceIcon, EditQuery,
         * EditQueryBackground, TextField and TextFieldRight follow at 2130772115 to 2130772122.
         */
        public static int searchAutoCompleteTextView = 2130772113;
        public static int searchDropdownBackground = 2130772114;
        public static int searchResultListItemHeight = 2130772124;
        public static int searchViewCloseIcon = 2130772115;
        public static int searchViewEditQuery = 2130772119;
        public static int searchViewEditQueryBackground = 2130772120;
        public static int searchViewGoIcon = 2130772116;
        public static int searchViewSearchIcon = 2130772117;
        public static int searchViewTextField = 2130772121;
        public static int searchViewTextFieldRight = 2130772122;
        public static int searchViewVoiceIcon = 2130772118;
        public static int selectableItemBackground = 2130772103;
        public static int selectedBold = 2130772071;
        public static int selectedColor = 2130772053;
        public static int selectionDivider = 2130772012;
        public static int selectionDividerHeight = 2130772013;
        public static int selectionDividersDistance = 2130772014;
        public static int shadowAlignment = 2130772180;
        /**
         * Declared outside name order. Java ignores position, and the value 2130772054 stands on
         * its own.
         */
        public static int strokeWidth = 2130772054;
        public static int snap = 2130772059;
        public static int solidColor = 2130772011;
        public static int spinnerDropDownItemStyle = 2130772112;
        public static int spinnerItemStyle = 2130772111;
        public static int startRange = 2130772175;
        public static int strokeColor = 2130772060;
        public static int subtitle = 2130772153;
        public static int subtitleTextStyle = 2130772078;
        public static int text = 2130771985;
        /**
         * textStyle is declared before the textAppearance attributes though it sorts after them,
         * and its value 2130771986 lies far below theirs.
         */
        public static int textStyle = 2130771986;
        /**
         * textAppearanceLargePopupMenu (2130772105) and textAppearanceSmallPopupMenu (2130772106)
         * precede textAppearanceSmall (2130772107). The three textColorPrimary attributes
         * (2130772108 to 2130772110) come after them.
         */
        public static int textAppearanceLargePopupMenu = 2130772105;
        public static int textAppearanceListItemSmall = 2130772130;
        public static int textAppearanceSearchResultSubtitle = 2130772126;
        public static int textAppearanceSearchResultTitle = 2130772125;
        public static int textAppearanceSmall = 2130772107;
        public static int textAppearanceSmallPopupMenu = 2130772106;
        /**
         * textColor (2130772208) and textSize (2130772209) are the last two values, just above
         * progressText (2130772207).
         */
        public static int textColor = 2130772208;
        public static int textColorPrimary = 2130772108;
        public static int textColorPrimaryDisableOnly = 2130772109;
        public static int textColorPrimaryInverse = 2130772110;
        public static int textColorSearchUrl = 2130772123;
        /**
         * At 2130772209 this is the largest value in AttrIds.
         */
        public static int textSize = 2130772209;
        /**
         * timePickerStyle (2130771982) follows zOrderOnTop (2130771981) directly, just past the
         * mapType band.
         */
        public static int timePickerStyle = 2130771982;
        /**
         * navigationMode 2130772150, displayOptions, title, subtitle, icon and logo 2130772155 are
         * consecutive.
         */
        public static int title = 2130772152;
        public static int titlePadding = 2130772072;
        public static int titleTextStyle = 2130772077;
        public static int topPadding = 2130772073;
        /**
         * The six ui attributes run in declaration order, uiCompass 2130771974 to uiZoomGestures
         * 2130771979.
         */
        public static int uiCompass = 2130771974;
        public static int uiRotateGestures = 2130771975;
        public static int uiScrollGestures = 2130771976;
        public static int uiTiltGestures = 2130771977;
        public static int uiZoomControls = 2130771978;
        public static int uiZoomGestures = 2130771979;
        public static int unselectedColor = 2130772055;
        public static int upArrowDrawable = 2130772193;
        public static int useViewLifecycle = 2130771980;
        public static int verticalDivider = 2130772165;
        public static int vertical_spacing = 2130771990;
        public static int viewDivider = 2130772190;
        public static int virtualButtonPressedDrawable = 2130772020;
        public static int voiceSearchButtonActionBar = 2130772200;
        /**
         * The vpi styles take 2130772046 to 2130772051 in the order Circle, Icon, Line, Title,
         * Tab, Underline. Declaration follows value order here, which puts Title before Tab.
         */
        public static int vpiCirclePageIndicatorStyle = 2130772046;
        public static int vpiIconPageIndicatorStyle = 2130772047;
        public static int vpiLinePageIndicatorStyle = 2130772048;
        public static int vpiTitlePageIndicatorStyle = 2130772049;
        public static int vpiTabPageIndicatorStyle = 2130772050;
        public static int vpiUnderlinePageIndicatorStyle = 2130772051;
        /**
         * windowNoTitle 2130772141, windowActionBar, windowActionBarOverlay,
         * windowActionModeOverlay and windowSplitActionBar 2130772145 are consecutive. The other
         * window attributes are scattered, such as windowContentOverlay at 2130772104 and
         * windowSpinner at 2130772188.
         */
        public static int windowActionBar = 2130772142;
        public static int windowActionBarOverlay = 2130772143;
        public static int windowActionModeOverlay = 2130772144;
        public static int windowAnimationStyle = 2130772168;
        public static int windowContentOverlay = 2130772104;
        public static int windowHelpIconDrawable = 2130772197;
        public static int windowMinWidthMajor = 2130772131;
        public static int windowMinWidthMinor = 2130772132;
        public static int windowNoTitle = 2130772141;
        public static int windowProgressBarIndeterminate = 2130772199;
        public static int windowSpinner = 2130772188;
        public static int windowSplitActionBar = 2130772145;
        /**
         * wrap (2130772179) is unrelated in value to IdRes.wrap_content (2131165205).
         */
        public static int wrap = 2130772179;
        public static int zOrderOnTop = 2130771981;
    }
}
