/*
 * Holds int ids for string resources as static final fields, so callers can refer to them by name.
 * The first seventeen fields are blank finals that the static block assigns; the rest are given
 * constant values inline.
 */
package resources;

// String resource ids.
public final class StringResources {
    /**
     * The private constructor stops instantiation, since the class only holds static fields.
     */
    private StringResources() {}

    /**
     * These blank finals are not compile-time constants, so every read goes to this class at run
     * time and triggers its static initialisation first.
     */
    public static final int failed_response;
    public static final int invalid_name;
    public static final int invalid_order_id;
    public static final int invalid_description;
    public static final int invalid_email;
    public static final int invalid_mobile;
    public static final int invalid_amount;
    public static final int invalid_user_uuid;
    public static final int invalid_bearer_token;
    public static final int invalid_intent;
    public static final int invalid_base_url;
    public static final int internet_unavailable;
    public static final int app_not_available;
    public static final int switch_payment;
    public static final int chooser_title;
    public static final int progress_loading;
    public static final int upi_payment_cancelled;
    /**
     * Fields with inline constant initialisers are compile-time constants, so their values are
     * copied into each class that reads them; a caller keeps the old value until it is recompiled.
     */
    public static final int process_txt = 2131820982;
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    public static final int app_name = 2131820583;
    public static final int search_menu_title = 2131821003;
    public static final int status_bar_notification_info_overflow = 2131821036;

    static {
        // The compiler requires each blank final above to be assigned exactly once in this block,
        // so adding a field without a line here, or assigning one twice, fails to compile.
        failed_response = 2131820753;
        invalid_name = 2131820816;
        invalid_order_id = 2131820817;
        invalid_description = 2131820811;
        invalid_email = 2131820812;
        invalid_mobile = 2131820815;
        invalid_amount = 2131820806;
        invalid_user_uuid = 2131820819;
        invalid_bearer_token = 2131820810;
        invalid_intent = 2131820814;
        invalid_base_url = 2131820809;
        internet_unavailable = 2131820805;
        app_not_available = 2131820584;
        switch_payment = 2131821043;
        chooser_title = 2131820625;
        progress_loading = 2131820985;
        upi_payment_cancelled = 2131821055;
    }
}
