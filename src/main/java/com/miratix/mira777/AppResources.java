/*
 * Gives each named value a fixed int, one public static field per name, sorted into sixteen nested
 * holder classes such as color, id, layout and string, so callers can write a name like
 * AppResources.id.btn_ok instead of a raw number. Nothing here computes anything: every field gets
 * its literal value in its nested class's static initialiser, and no method reads or changes the
 * fields. Within each nested class the values rise in declaration order. The classes' ranges
 * follow one another without overlap, so no number appears twice in the file. The only shared
 * state is these public, non-final fields.
 */
package com.miratix.mira777;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated and
 * acts purely as a namespace. It declares no static fields of its own. A read such as
 * AppResources.string.app_name therefore initialises the nested string class alone; under the Java
 * rules, initialising a nested class does not initialise its enclosing class or its sibling
 * classes.
 */
public final class AppResources {

    /**
     * Only this class could call it, and nothing here does, so no AppResources object ever exists;
     * every nested class below repeats the same pattern for the same reason.
     */
    private AppResources() {}

    /**
     * Holds 51 values from 2130771968 to 2130772026. The first 42 fields are consecutive, ending
     * at m3_motion_fade_exit = 2130772009. After that the run breaks twice, so from there on a
     * field's value cannot be worked out by counting fields from abc_fade_in; read it by name.
     */
    public static final class anim {
        /**
         * Private constructor so this holder is never instantiated; it exists only to group the
         * static fields under the anim name.
         */
        private anim() {}

        /**
         * None of these fields is final, so none is a compile-time constant. The compiler does not
         * copy 2130771968 into calling code: each read fetches this static field at run time, and
         * any later assignment is seen by later reads. For the same reason a field like this
         * cannot be a case label in a switch statement, which needs constant expressions; branch
         * with if/else instead.
         */
        public static int abc_fade_in = 2130771968;
        /**
         * Sits one above abc_fade_in (2130771968 + 1 = 2130771969) because the names share the
         * prefix abc_fade_ and "in" sorts before "out" character by character.
         */
        public static int abc_fade_out = 2130771969;
        /**
         * The abc_ group runs from 2130771968 to 2130771979, twelve fields with no gap, ordered by
         * name: fade, grow, popup, shrink, slide, tooltip.
         */
        public static int abc_grow_fade_in_from_bottom = 2130771970;
        public static int abc_popup_enter = 2130771971;
        public static int abc_popup_exit = 2130771972;
        public static int abc_shrink_fade_out_from_bottom = 2130771973;
        /**
         * The four slide entries are ordered slide_in_bottom, slide_in_top, slide_out_bottom,
         * slide_out_top, giving 2130771974 to 2130771977. They sort on "in"/"out" before
         * "bottom"/"top", so the two bottom entries are not adjacent numbers.
         */
        public static int abc_slide_in_bottom = 2130771974;
        public static int abc_slide_in_top = 2130771975;
        public static int abc_slide_out_bottom = 2130771976;
        public static int abc_slide_out_top = 2130771977;
        public static int abc_tooltip_enter = 2130771978;
        public static int abc_tooltip_exit = 2130771979;
        /**
         * The btn_ entries run 2130771980 to 2130771992 without a gap. All the checkbox names come
         * before all the radio names because "btn_c" sorts before "btn_r".
         */
        public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;
        public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;
        public static int btn_checkbox_to_checked_icon_null_animation = 2130771982;
        public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;
        public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;
        public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;
        /**
         * This name ends in _interpolator_1 yet sits in anim. A field with almost the same stem,
         * btn_checkbox_unchecked_mtrl_animation_interpolator_0, sits in the interpolator class
         * with value 2131492866. Names alone do not tell which class holds a given entry.
         */
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2130771986;
        public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;
        public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;
        public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;
        public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
        public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
        public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
        /**
         * The design_ group occupies 2130771993 to 2130771996: the two bottom sheet entries first,
         * then the two snackbar entries, because "b" sorts before "s".
         */
        public static int design_bottom_sheet_slide_in = 2130771993;
        public static int design_bottom_sheet_slide_out = 2130771994;
        public static int design_snackbar_in = 2130771995;
        public static int design_snackbar_out = 2130771996;
        /**
         * fade_in (2130771997) and fade_out (2130771998) are separate from abc_fade_in
         * (2130771968) and abc_fade_out (2130771969). The names share a tail but the numbers
         * differ, so using one in place of the other compiles and yields a different value.
         */
        public static int fade_in = 2130771997;
        public static int fade_out = 2130771998;
        /**
         * Still inside the unbroken run: 2130771999 comes straight after fade_out's 2130771998.
         */
        public static int fragment_fast_out_extra_slow_in = 2130771999;
        public static int item_animation_fall_down = 2130772000;
        public static int layout_animation_fall_down = 2130772001;
        /**
         * The four linear_indeterminate entries run 2130772002 to 2130772005. Their order is line1
         * before line2 and, within each, head before tail, which is plain character order.
         */
        public static int linear_indeterminate_line1_head_interpolator = 2130772002;
        public static int linear_indeterminate_line1_tail_interpolator = 2130772003;
        public static int linear_indeterminate_line2_head_interpolator = 2130772004;
        public static int linear_indeterminate_line2_tail_interpolator = 2130772005;
        /**
         * The m3_ entries start the stretch where the values stop being consecutive.
         * m3_bottom_sheet_slide_in and _out are 2130772006 and 2130772007, and
         * m3_motion_fade_enter and _exit are 2130772008 and 2130772009.
         */
        public static int m3_bottom_sheet_slide_in = 2130772006;
        public static int m3_bottom_sheet_slide_out = 2130772007;
        public static int m3_motion_fade_enter = 2130772008;
        public static int m3_motion_fade_exit = 2130772009;
        /**
         * The run breaks here. m3_motion_fade_exit above is 2130772009 and this field is
         * 2130772014, so 2130772010 through 2130772013 belong to no field in this class.
         */
        public static int m3_side_sheet_slide_in = 2130772014;
        public static int m3_side_sheet_slide_out = 2130772015;
        /**
         * The mtrl_ bottom sheet pair, 2130772016 and 2130772017, are distinct from the m3_ pair
         * at 2130772006 and 2130772007 and from design_bottom_sheet_slide_in and _out at
         * 2130771993 and 2130771994. Three similarly named pairs carry six different numbers.
         */
        public static int mtrl_bottom_sheet_slide_in = 2130772016;
        public static int mtrl_bottom_sheet_slide_out = 2130772017;
        public static int mtrl_card_lowers_interpolator = 2130772018;
        /**
         * Second break: mtrl_card_lowers_interpolator is 2130772018 and this field is 2130772023,
         * leaving four numbers unused. The last four fields then run 2130772023 to 2130772026 with
         * no further gaps.
         */
        public static int slide_in_left = 2130772023;
        public static int slide_in_right = 2130772024;
        public static int ucrop_loader_circle_path = 2130772025;
        /**
         * The largest value in anim. The first value in animator, 2130837504, is 65478 higher, so
         * the two ranges cannot collide.
         */
        public static int ucrop_loader_circle_scale = 2130772026;
    }

    /**
     * Holds 37 values forming one unbroken run, 2130837504 to 2130837540, one number per field.
     * Unlike anim, a value here does equal the first value plus the field's position:
     * fragment_open_enter, the tenth field, is 2130837504 + 9 = 2130837513. That holds only while
     * no number in the run is skipped.
     */
    public static final class animator {
        /**
         * Private constructor; the animator holder is never instantiated.
         */
        private animator() {}

        public static int basket_path = 2130837504;
        /**
         * The value is one above basket_path (2130837504) because "delete" sorts after "basket".
         */
        public static int delete_mic_animation = 2130837505;
        public static int design_appbar_state_list_animator = 2130837506;
        public static int design_fab_hide_motion_spec = 2130837507;
        public static int design_fab_show_motion_spec = 2130837508;
        /**
         * The six fragment_ entries, 2130837509 to 2130837514, are ordered close, fade, open, each
         * with enter before exit. That matches character order. Similar names occur in anim, for
         * example fragment_fast_out_extra_slow_in = 2130771999, and those values belong to a
         * different range.
         */
        public static int fragment_close_enter = 2130837509;
        public static int fragment_close_exit = 2130837510;
        public static int fragment_fade_enter = 2130837511;
        public static int fragment_fade_exit = 2130837512;
        public static int fragment_open_enter = 2130837513;
        public static int fragment_open_exit = 2130837514;
        public static int km_blinking = 2130837515;
        /**
         * The m3_ animator entries run 2130837516 to 2130837527. Within them, "btn_elevated" sorts
         * before "btn_state", so m3_btn_elevated_btn_state_list_anim precedes
         * m3_btn_state_list_anim.
         */
        public static int m3_appbar_state_list_animator = 2130837516;
        public static int m3_btn_elevated_btn_state_list_anim = 2130837517;
        public static int m3_btn_state_list_anim = 2130837518;
        public static int m3_card_elevated_state_list_anim = 2130837519;
        public static int m3_card_state_list_anim = 2130837520;
        public static int m3_chip_state_list_anim = 2130837521;
        public static int m3_elevated_chip_state_list_anim = 2130837522;
        /**
         * Four m3_extended_fab motion specs, 2130837523 to 2130837526, sort collapse, expand,
         * hide, show. The mtrl_extended_fab counterparts repeat that order at 2130837532 to
         * 2130837535, exactly nine higher.
         */
        public static int m3_extended_fab_change_size_collapse_motion_spec = 2130837523;
        public static int m3_extended_fab_change_size_expand_motion_spec = 2130837524;
        public static int m3_extended_fab_hide_motion_spec = 2130837525;
        public static int m3_extended_fab_show_motion_spec = 2130837526;
        public static int m3_extended_fab_state_list_animator = 2130837527;
        public static int mtrl_btn_state_list_anim = 2130837528;
        public static int mtrl_btn_unelevated_state_list_anim = 2130837529;
        public static int mtrl_card_state_list_anim = 2130837530;
        public static int mtrl_chip_state_list_anim = 2130837531;
        public static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837532;
        public static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837533;
        public static int mtrl_extended_fab_hide_motion_spec = 2130837534;
        public static int mtrl_extended_fab_show_motion_spec = 2130837535;
        public static int mtrl_extended_fab_state_list_animator = 2130837536;
        /**
         * mtrl_fab_hide_motion_spec and mtrl_fab_show_motion_spec (2130837537, 2130837538) are
         * separate from design_fab_hide_motion_spec and design_fab_show_motion_spec (2130837507,
         * 2130837508), even though their names end the same way.
         */
        public static int mtrl_fab_hide_motion_spec = 2130837537;
        public static int mtrl_fab_show_motion_spec = 2130837538;
        public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837539;
        /**
         * Last and highest value in animator. Because the run has no gap, the class's field count
         * is this value minus 2130837504 plus one: 36 + 1 = 37.
         */
        public static int mtrl_fab_transformation_sheet_expand_spec = 2130837540;
    }

    /**
     * Holds 426 fields between 2131099648 and 2131100680. That span has 1033 numbers, so 607 are
     * used by no field here; adjacent fields are often not adjacent numbers. Several names recur
     * in other classes, so the class a field is read from matters as much as its name.
     */
    public static final class color {
        /**
         * Private constructor; the color holder is never instantiated.
         */
        private color() {}

        /**
         * A Java identifier cannot begin with a digit. These six names begin with an underscore
         * and so compile, while e4fbe3, eeeeee and f5fff5 further down begin with letters and need
         * none. The characters after the underscore are part of the name only; this field's value
         * is 2131099648.
         */
        public static int _0d000000 = 2131099648;
        public static int _25000000 = 2131099649;
        public static int _3effffff = 2131099650;
        public static int _48000000 = 2131099651;
        public static int _4a000000 = 2131099652;
        /**
         * The six underscore-prefixed names take 2131099648 to 2131099653. They come first because
         * the underscore character sorts before every lowercase letter.
         */
        public static int _61000000 = 2131099653;
        /**
         * The first five abc_ entries continue the run, 2131099654 to 2131099658. The next abc_
         * field jumps to 2131099661.
         */
        public static int abc_background_cache_hint_selector_material_dark = 2131099654;
        public static int abc_background_cache_hint_selector_material_light = 2131099655;
        public static int abc_btn_colored_borderless_text_material = 2131099656;
        public static int abc_btn_colored_text_material = 2131099657;
        public static int abc_color_highlight_material = 2131099658;
        /**
         * Gap: abc_color_highlight_material is 2131099658 and this field is 2131099661, so
         * 2131099659 and 2131099660 are unused in this class.
         */
        public static int abc_hint_foreground_material_dark = 2131099661;
        public static int abc_hint_foreground_material_light = 2131099662;
        public static int abc_primary_text_disable_only_material_dark = 2131099663;
        public static int abc_primary_text_disable_only_material_light = 2131099664;
        public static int abc_primary_text_material_dark = 2131099665;
        public static int abc_primary_text_material_light = 2131099666;
        public static int abc_search_url_text = 2131099667;
        /**
         * Another gap: abc_search_url_text is 2131099667 and this field is 2131099671, skipping
         * three numbers.
         */
        public static int abc_secondary_text_material_dark = 2131099671;
        public static int abc_secondary_text_material_light = 2131099672;
        public static int abc_tint_btn_checkable = 2131099673;
        public static int abc_tint_default = 2131099674;
        public static int abc_tint_edittext = 2131099675;
        public static int abc_tint_seek_thumb = 2131099676;
        public static int abc_tint_spinner = 2131099677;
        public static int abc_tint_switch_track = 2131099678;
        /**
         * accent and accent_light take 2131099679 and 2131099680. The name that is a prefix of the
         * other sorts first.
         */
        public static int accent = 2131099679;
        public static int accent_light = 2131099680;
        public static int androidx_core_ripple_material_light = 2131099683;
        /**
         * The applozic_ block runs 2131099685 to 2131099692, eight fields with no gap.
         */
        public static int applozic_theme_color_app = 2131099685;
        public static int applozic_theme_color_control_activated = 2131099686;
        public static int applozic_theme_color_control_highlight = 2131099687;
        public static int applozic_theme_color_primary = 2131099688;
        public static int applozic_theme_color_primary_dark = 2131099689;
        public static int applozic_theme_divider = 2131099690;
        public static int applozic_theme_secondary_text = 2131099691;
        public static int applozic_transparent_color = 2131099692;
        /**
         * The background names show prefix ordering: background (2131099693) before
         * background_color (2131099694), then background_gray at 2131099697 with two numbers
         * skipped.
         */
        public static int background = 2131099693;
        public static int background_color = 2131099694;
        public static int background_gray = 2131099697;
        public static int background_white = 2131099700;
        public static int background_white_rev = 2131099701;
        public static int biometric_error_color = 2131099702;
        /**
         * black here is 2131099703, km_black_color is 2131099833 and md_black_1000 is 2131100501:
         * three names that may all sound black but carry three different numbers.
         */
        public static int black = 2131099703;
        public static int bottom_nav_color = 2131099704;
        public static int button_disabled = 2131099711;
        public static int button_primary = 2131099714;
        public static int button_secondary = 2131099715;
        public static int button_text = 2131099716;
        public static int card_background = 2131099719;
        public static int card_shadow = 2131099720;
        public static int checkbox_tint = 2131099725;
        /**
         * colorAccent to colorWarning are 21 fields on 2131099726 to 2131099746 with no gap.
         * Uppercase letters take part in the ordering: colorPrimary 2131099736, colorPrimaryDark
         * 2131099737, colorPrimaryLight 2131099738, colorPrimaryMed 2131099739, colorPrimaryULight
         * 2131099740, colorPrimaryVariant 2131099741.
         */
        public static int colorAccent = 2131099726;
        public static int colorAccentDark = 2131099727;
        public static int colorAccentLight = 2131099728;
        public static int colorBackground = 2131099729;
        public static int colorError = 2131099730;
        public static int colorInfo = 2131099731;
        public static int colorOnBackground = 2131099732;
        public static int colorOnPrimary = 2131099733;
        public static int colorOnSecondary = 2131099734;
        public static int colorOnSurface = 2131099735;
        /**
         * colorPrimary (2131099736), primary (2131100628) and satta_primary (2131100645) are
         * different fields with different values; none is derived from another.
         */
        public static int colorPrimary = 2131099736;
        public static int colorPrimaryDark = 2131099737;
        public static int colorPrimaryLight = 2131099738;
        public static int colorPrimaryMed = 2131099739;
        public static int colorPrimaryULight = 2131099740;
        public static int colorPrimaryVariant = 2131099741;
        public static int colorSecondary = 2131099742;
        public static int colorSecondaryVariant = 2131099743;
        public static int colorSuccess = 2131099744;
        public static int colorSurface = 2131099745;
        public static int colorWarning = 2131099746;
        /**
         * The three common_ names in this class sit five apart (2131099747, 2131099752,
         * 2131099757), so the intervening numbers belong to no field here. A drawable with the
         * same name as the first two also exists, with a different value.
         */
        public static int common_google_signin_btn_text_dark = 2131099747;
        public static int common_google_signin_btn_text_light = 2131099752;
        public static int common_google_signin_btn_tint = 2131099757;
        public static int dark_gray = 2131099758;
        public static int default_start_new_button_color = 2131099759;
        public static int deposit_text = 2131099760;
        public static int design_box_stroke_color = 2131099762;
        /**
         * design_default_color_error (2131099777), design_error (2131099789), mtrl_error
         * (2131100584) and colorError (2131099730) are four separate values despite the
         * overlapping names.
         */
        public static int design_default_color_error = 2131099777;
        public static int design_error = 2131099789;
        public static int design_icon_tint = 2131099797;
        public static int design_snackbar_background_color = 2131099798;
        public static int divider = 2131099803;
        public static int divider_light = 2131099804;
        /**
         * Starts with a letter, so no underscore prefix is needed. The name is used as it stands;
         * its value is 2131099805.
         */
        public static int e4fbe3 = 2131099805;
        public static int edit_text = 2131099806;
        public static int eeeeee = 2131099807;
        public static int f5fff5 = 2131099810;
        public static int font = 2131099811;
        public static int font1 = 2131099812;
        /**
         * gradient_end (2131099815) precedes gradient_start (2131099816) because "e" sorts before
         * "s"; the order follows names, not meaning.
         */
        public static int gradient_end = 2131099815;
        public static int gradient_start = 2131099816;
        public static int gray = 2131099817;
        public static int graylight = 2131099818;
        public static int graylightsz = 2131099819;
        public static int holo_blue = 2131099822;
        public static int holo_red_dark = 2131099823;
        public static int ic_launcher_background = 2131099824;
        public static int input_background = 2131099825;
        public static int input_border = 2131099826;
        public static int input_focus = 2131099827;
        /**
         * The km_ block is 71 fields on 2131099828 to 2131099898 with no gap. Here position does
         * give the value: km_link_color, the 34th field, is 2131099828 + 33 = 2131099861.
         */
        public static int km_attachment_icon_color = 2131099828;
        public static int km_audio_button_background_color = 2131099829;
        public static int km_audio_delete_basket_color = 2131099830;
        public static int km_away_message_divider_color = 2131099831;
        public static int km_away_status_dot_color = 2131099832;
        public static int km_black_color = 2131099833;
        public static int km_cancel_icon_color = 2131099834;
        public static int km_channel_custom_message_color = 2131099835;
        public static int km_chat_widget_background_color = 2131099836;
        public static int km_contact_icon_color = 2131099837;
        public static int km_conversation_divider_color = 2131099838;
        public static int km_conversation_list_background = 2131099839;
        public static int km_copy_icon_color = 2131099840;
        public static int km_custom_toast_background_color = 2131099841;
        public static int km_date_header_background = 2131099842;
        public static int km_date_header_text_color = 2131099843;
        public static int km_delete_icon_color = 2131099844;
        public static int km_document_icon_color = 2131099845;
        public static int km_dropdown_background_color = 2131099846;
        public static int km_emoji_icon_color = 2131099847;
        public static int km_faq_button_background_color = 2131099848;
        public static int km_faq_button_text_color = 2131099849;
        public static int km_faq_description_text_color = 2131099850;
        public static int km_faq_detail_background_color = 2131099851;
        public static int km_faq_list_background_color = 2131099852;
        public static int km_faq_section_background_color = 2131099853;
        public static int km_faq_section_text_color = 2131099854;
        public static int km_faq_title_text_color = 2131099855;
        public static int km_forward_icon_color = 2131099856;
        public static int km_grey_rectangle_background = 2131099857;
        public static int km_image_background_color = 2131099858;
        public static int km_image_placeholder_color = 2131099859;
        public static int km_info_icon_color = 2131099860;
        public static int km_link_color = 2131099861;
        public static int km_location_icon_color = 2131099862;
        public static int km_message_text_color = 2131099863;
        public static int km_message_time_text_color = 2131099864;
        public static int km_mic_icon_color = 2131099865;
        public static int km_multiple_select_border_color = 2131099866;
        public static int km_notification_background = 2131099867;
        public static int km_notification_text_color = 2131099868;
        public static int km_offline_dot_color = 2131099869;
        public static int km_offline_dot_stroke_color = 2131099870;
        public static int km_offline_indicator_color = 2131099871;
        public static int km_online_dot_color = 2131099872;
        public static int km_online_indicator_color = 2131099873;
        public static int km_reaction_background = 2131099874;
        public static int km_reaction_border_color = 2131099875;
        public static int km_received_message_background_color = 2131099876;
        public static int km_record_circle_color = 2131099877;
        public static int km_reply_background_color = 2131099878;
        public static int km_reply_border_color = 2131099879;
        public static int km_reply_text_color = 2131099880;
        public static int km_search_background = 2131099881;
        public static int km_search_hint_color = 2131099882;
        public static int km_search_text_color = 2131099883;
        public static int km_send_button_color = 2131099884;
        public static int km_sent_message_background_color = 2131099885;
        public static int km_status_bar_color = 2131099886;
        public static int km_take_over_from_bot_button_background_color = 2131099887;
        public static int km_toolbar_color = 2131099888;
        public static int km_toolbar_icon_color = 2131099889;
        public static int km_toolbar_text_color = 2131099890;
        /**
         * The three typing-dot fields are 2131099891, 2131099892 and 2131099893. The suffixes
         * first, second, third happen to sort in that order ("f" < "s" < "t").
         */
        public static int km_typing_dot_color_first = 2131099891;
        public static int km_typing_dot_color_second = 2131099892;
        public static int km_typing_dot_color_third = 2131099893;
        public static int km_unread_count_background = 2131099894;
        public static int km_unread_count_text_color = 2131099895;
        public static int km_unread_message_background_color = 2131099896;
        public static int km_video_placeholder_color = 2131099897;
        /**
         * km_white_color (2131099898), white (2131100680), md_white_1000 (2131100521) and
         * background_white (2131099700) are distinct values; choosing by name similarity alone
         * gives a different number.
         */
        public static int km_white_color = 2131099898;
        public static int light_gray = 2131099899;
        public static int lightfont = 2131099900;
        /**
         * First of the m3_ colours at 2131099901. m3_ names continue up to 2131100336, broken by
         * large unused stretches.
         */
        public static int m3_appbar_overlay_color = 2131099901;
        public static int m3_assist_chip_icon_tint_color = 2131099902;
        public static int m3_assist_chip_stroke_color = 2131099903;
        public static int m3_button_background_color_selector = 2131099905;
        public static int m3_button_foreground_color_selector = 2131099906;
        public static int m3_button_outline_color_selector = 2131099907;
        public static int m3_button_ripple_color = 2131099908;
        public static int m3_button_ripple_color_selector = 2131099909;
        public static int m3_calendar_item_disabled_text = 2131099910;
        public static int m3_calendar_item_stroke_color = 2131099911;
        public static int m3_card_foreground_color = 2131099912;
        public static int m3_card_ripple_color = 2131099913;
        public static int m3_card_stroke_color = 2131099914;
        public static int m3_checkbox_button_icon_tint = 2131099915;
        public static int m3_checkbox_button_tint = 2131099916;
        public static int m3_chip_assist_text_color = 2131099917;
        public static int m3_chip_background_color = 2131099918;
        public static int m3_chip_ripple_color = 2131099919;
        public static int m3_chip_stroke_color = 2131099920;
        public static int m3_chip_text_color = 2131099921;
        public static int m3_dark_default_color_primary_text = 2131099922;
        public static int m3_dark_default_color_secondary_text = 2131099923;
        public static int m3_dark_highlighted_text = 2131099924;
        public static int m3_dark_hint_foreground = 2131099925;
        public static int m3_dark_primary_text_disable_only = 2131099926;
        public static int m3_default_color_primary_text = 2131099927;
        public static int m3_default_color_secondary_text = 2131099928;
        public static int m3_dynamic_dark_default_color_primary_text = 2131099929;
        public static int m3_dynamic_dark_default_color_secondary_text = 2131099930;
        public static int m3_dynamic_dark_highlighted_text = 2131099931;
        public static int m3_dynamic_dark_hint_foreground = 2131099932;
        public static int m3_dynamic_dark_primary_text_disable_only = 2131099933;
        public static int m3_dynamic_default_color_primary_text = 2131099934;
        public static int m3_dynamic_default_color_secondary_text = 2131099935;
        public static int m3_dynamic_highlighted_text = 2131099936;
        public static int m3_dynamic_hint_foreground = 2131099937;
        public static int m3_dynamic_primary_text_disable_only = 2131099938;
        public static int m3_efab_ripple_color_selector = 2131099939;
        public static int m3_elevated_chip_background_color = 2131099940;
        public static int m3_fab_efab_background_color_selector = 2131099941;
        public static int m3_fab_efab_foreground_color_selector = 2131099942;
        public static int m3_fab_ripple_color_selector = 2131099943;
        public static int m3_filled_icon_button_container_color_selector = 2131099944;
        public static int m3_highlighted_text = 2131099945;
        public static int m3_hint_foreground = 2131099946;
        public static int m3_icon_button_icon_color_selector = 2131099947;
        public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131099948;
        public static int m3_navigation_bar_item_with_indicator_label_tint = 2131099949;
        public static int m3_navigation_bar_ripple_color_selector = 2131099950;
        public static int m3_navigation_item_background_color = 2131099951;
        public static int m3_navigation_item_icon_tint = 2131099952;
        public static int m3_navigation_item_ripple_color = 2131099953;
        public static int m3_navigation_item_text_color = 2131099954;
        public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131099955;
        public static int m3_navigation_rail_item_with_indicator_label_tint = 2131099956;
        public static int m3_navigation_rail_ripple_color_selector = 2131099957;
        public static int m3_popupmenu_overlay_color = 2131099958;
        public static int m3_primary_text_disable_only = 2131099959;
        public static int m3_radiobutton_button_tint = 2131099960;
        public static int m3_radiobutton_ripple_tint = 2131099961;
        /**
         * The palette names are ordered by character, not numeric size: neutral12 2131099966,
         * neutral17 2131099967, neutral22 2131099969, neutral24 2131099970, then neutral4
         * 2131099972 and neutral6 2131099975, because "4" sorts after "2" in the first differing
         * position.
         */
        public static int m3_ref_palette_dynamic_neutral12 = 2131099966;
        public static int m3_ref_palette_dynamic_neutral17 = 2131099967;
        public static int m3_ref_palette_dynamic_neutral22 = 2131099969;
        public static int m3_ref_palette_dynamic_neutral24 = 2131099970;
        public static int m3_ref_palette_dynamic_neutral4 = 2131099972;
        public static int m3_ref_palette_dynamic_neutral6 = 2131099975;
        public static int m3_ref_palette_dynamic_neutral87 = 2131099979;
        public static int m3_ref_palette_dynamic_neutral92 = 2131099981;
        public static int m3_ref_palette_dynamic_neutral94 = 2131099982;
        public static int m3_ref_palette_dynamic_neutral96 = 2131099984;
        public static int m3_ref_palette_dynamic_neutral98 = 2131099985;
        /**
         * Large gap: the last palette field, m3_ref_palette_dynamic_neutral98, is 2131099985 and
         * this one is 2131100140, leaving 154 numbers between them unused by this class.
         */
        public static int m3_selection_control_ripple_color_selector = 2131100140;
        public static int m3_simple_item_ripple_color = 2131100141;
        public static int m3_slider_active_track_color = 2131100142;
        public static int m3_slider_halo_color = 2131100144;
        public static int m3_slider_inactive_track_color = 2131100146;
        public static int m3_slider_thumb_color = 2131100148;
        public static int m3_switch_thumb_tint = 2131100150;
        public static int m3_switch_track_tint = 2131100151;
        /**
         * Another large gap: m3_switch_track_tint is 2131100151 and this field is 2131100312,
         * leaving 160 numbers unused in between.
         */
        public static int m3_tabs_icon_color = 2131100312;
        public static int m3_tabs_icon_color_secondary = 2131100313;
        public static int m3_tabs_ripple_color = 2131100314;
        public static int m3_tabs_ripple_color_secondary = 2131100315;
        public static int m3_tabs_text_color = 2131100316;
        public static int m3_tabs_text_color_secondary = 2131100317;
        public static int m3_text_button_background_color_selector = 2131100318;
        public static int m3_text_button_foreground_color_selector = 2131100319;
        public static int m3_text_button_ripple_color_selector = 2131100320;
        public static int m3_textfield_filled_background_color = 2131100321;
        public static int m3_textfield_indicator_text_color = 2131100322;
        public static int m3_textfield_input_text_color = 2131100323;
        public static int m3_textfield_label_color = 2131100324;
        public static int m3_textfield_stroke_color = 2131100325;
        public static int m3_timepicker_button_background_color = 2131100326;
        public static int m3_timepicker_button_ripple_color = 2131100327;
        public static int m3_timepicker_button_text_color = 2131100328;
        public static int m3_timepicker_clock_text_color = 2131100329;
        public static int m3_timepicker_display_background_color = 2131100330;
        public static int m3_timepicker_display_ripple_color = 2131100331;
        public static int m3_timepicker_display_text_color = 2131100332;
        public static int m3_timepicker_secondary_text_button_ripple_color = 2131100333;
        public static int m3_timepicker_secondary_text_button_text_color = 2131100334;
        public static int m3_timepicker_time_input_stroke_color = 2131100335;
        public static int m3_tonal_button_ripple_color_selector = 2131100336;
        public static int material_cursor_color = 2131100340;
        public static int material_divider_color = 2131100343;
        /**
         * Gap again: material_divider_color is 2131100343 and this field is 2131100428. The nine
         * material_on_ fields that follow then run without a break to 2131100436.
         */
        public static int material_on_background_disabled = 2131100428;
        public static int material_on_background_emphasis_high_type = 2131100429;
        public static int material_on_background_emphasis_medium = 2131100430;
        public static int material_on_primary_disabled = 2131100431;
        public static int material_on_primary_emphasis_high_type = 2131100432;
        public static int material_on_primary_emphasis_medium = 2131100433;
        public static int material_on_surface_disabled = 2131100434;
        public static int material_on_surface_emphasis_high_type = 2131100435;
        public static int material_on_surface_emphasis_medium = 2131100436;
        public static int material_on_surface_stroke = 2131100437;
        public static int material_personalized__highlighted_text = 2131100438;
        public static int material_personalized__highlighted_text_inverse = 2131100439;
        /**
         * Between material_personalized__highlighted_text_inverse (2131100439) and this field
         * (2131100463), 23 numbers go unused. The double underscore in the earlier name is part of
         * that name as it stands.
         */
        public static int material_personalized_color_primary_text = 2131100463;
        public static int material_personalized_color_primary_text_inverse = 2131100464;
        public static int material_personalized_color_secondary_text = 2131100467;
        public static int material_personalized_color_secondary_text_inverse = 2131100468;
        public static int material_personalized_hint_foreground = 2131100486;
        public static int material_personalized_hint_foreground_inverse = 2131100487;
        public static int material_personalized_primary_inverse_text_disable_only = 2131100488;
        public static int material_personalized_primary_text_disable_only = 2131100489;
        public static int material_slider_active_tick_marks_color = 2131100490;
        public static int material_slider_active_track_color = 2131100491;
        public static int material_slider_halo_color = 2131100492;
        public static int material_slider_inactive_tick_marks_color = 2131100493;
        public static int material_slider_inactive_track_color = 2131100494;
        public static int material_slider_thumb_color = 2131100495;
        public static int material_timepicker_button_background = 2131100496;
        public static int material_timepicker_button_stroke = 2131100497;
        public static int material_timepicker_clock_text_color = 2131100498;
        public static int material_timepicker_clockface = 2131100499;
        public static int material_timepicker_modebutton_tint = 2131100500;
        /**
         * The md_ colours are 21 consecutive values, 2131100501 to 2131100521. The grey shades
         * md_grey_100 to md_grey_900 take 2131100507 to 2131100515. Every suffix there has three
         * digits, so character order and numeric order agree.
         */
        public static int md_black_1000 = 2131100501;
        public static int md_blue_400 = 2131100502;
        public static int md_blue_500 = 2131100503;
        public static int md_green_400 = 2131100504;
        public static int md_green_500 = 2131100505;
        public static int md_green_800 = 2131100506;
        public static int md_grey_100 = 2131100507;
        public static int md_grey_200 = 2131100508;
        public static int md_grey_300 = 2131100509;
        public static int md_grey_400 = 2131100510;
        public static int md_grey_500 = 2131100511;
        public static int md_grey_600 = 2131100512;
        public static int md_grey_700 = 2131100513;
        public static int md_grey_800 = 2131100514;
        public static int md_grey_900 = 2131100515;
        public static int md_red_400 = 2131100516;
        public static int md_red_500 = 2131100517;
        public static int md_red_600 = 2131100518;
        public static int md_red_700 = 2131100519;
        public static int md_red_900 = 2131100520;
        public static int md_white_1000 = 2131100521;
        /**
         * Jump from md_white_1000 (2131100521) to 2131100563, leaving 41 numbers unused.
         */
        public static int message_status_icon_colors = 2131100563;
        public static int mobitexter_main_color = 2131100564;
        public static int mtrl_btn_bg_color_selector = 2131100565;
        public static int mtrl_btn_ripple_color = 2131100566;
        public static int mtrl_btn_stroke_color_selector = 2131100567;
        public static int mtrl_btn_text_btn_bg_color_selector = 2131100568;
        public static int mtrl_btn_text_btn_ripple_color = 2131100569;
        public static int mtrl_btn_text_color_selector = 2131100571;
        public static int mtrl_calendar_item_stroke_color = 2131100573;
        public static int mtrl_calendar_selected_range = 2131100574;
        public static int mtrl_card_view_foreground = 2131100575;
        public static int mtrl_card_view_ripple = 2131100576;
        public static int mtrl_chip_background_color = 2131100577;
        public static int mtrl_chip_close_icon_tint = 2131100578;
        public static int mtrl_chip_surface_color = 2131100579;
        public static int mtrl_chip_text_color = 2131100580;
        public static int mtrl_choice_chip_background_color = 2131100581;
        public static int mtrl_choice_chip_ripple_color = 2131100582;
        public static int mtrl_choice_chip_text_color = 2131100583;
        public static int mtrl_error = 2131100584;
        public static int mtrl_fab_bg_color_selector = 2131100585;
        public static int mtrl_fab_icon_text_color_selector = 2131100586;
        public static int mtrl_fab_ripple_color = 2131100587;
        public static int mtrl_filled_background_color = 2131100588;
        public static int mtrl_filled_icon_tint = 2131100589;
        public static int mtrl_filled_stroke_color = 2131100590;
        public static int mtrl_indicator_text_color = 2131100591;
        public static int mtrl_navigation_bar_colored_item_tint = 2131100592;
        public static int mtrl_navigation_bar_colored_ripple_color = 2131100593;
        public static int mtrl_navigation_bar_item_tint = 2131100594;
        public static int mtrl_navigation_bar_ripple_color = 2131100595;
        public static int mtrl_navigation_item_background_color = 2131100596;
        public static int mtrl_navigation_item_icon_tint = 2131100597;
        public static int mtrl_navigation_item_text_color = 2131100598;
        public static int mtrl_on_primary_text_btn_text_color_selector = 2131100599;
        public static int mtrl_on_surface_ripple_color = 2131100600;
        public static int mtrl_outlined_icon_tint = 2131100601;
        public static int mtrl_outlined_stroke_color = 2131100602;
        public static int mtrl_popupmenu_overlay_color = 2131100603;
        public static int mtrl_switch_thumb_icon_tint = 2131100605;
        public static int mtrl_switch_thumb_tint = 2131100606;
        public static int mtrl_switch_track_decoration_tint = 2131100607;
        public static int mtrl_switch_track_tint = 2131100608;
        public static int mtrl_tabs_colored_ripple_color = 2131100609;
        public static int mtrl_tabs_icon_color_selector = 2131100610;
        public static int mtrl_tabs_icon_color_selector_colored = 2131100611;
        public static int mtrl_tabs_legacy_text_color_selector = 2131100612;
        public static int mtrl_tabs_ripple_color = 2131100613;
        public static int mtrl_text_btn_text_color_selector = 2131100614;
        public static int nav_item_color = 2131100620;
        public static int nav_tint = 2131100621;
        public static int notification_icon_bg_color = 2131100623;
        public static int orange = 2131100624;
        public static int overlay_dark = 2131100625;
        public static int overlay_light = 2131100626;
        public static int prechat_lead_collection_image_background = 2131100627;
        public static int primary = 2131100628;
        public static int primary_dark = 2131100629;
        public static int primary_dark_material_dark = 2131100630;
        public static int primary_light = 2131100632;
        /**
         * purple_200, purple_500, purple_700 (2131100639 to 2131100641) and teal_200, teal_700
         * (2131100662, 2131100663): the digits in the names play no part in the values.
         */
        public static int purple_200 = 2131100639;
        public static int purple_500 = 2131100640;
        public static int purple_700 = 2131100641;
        public static int satta_accent = 2131100644;
        public static int satta_primary = 2131100645;
        public static int satta_secondary = 2131100646;
        /**
         * The five status colours run 2131100651 to 2131100655 in name order: active, inactive,
         * lost, pending, won. The string class has fields named active, inactive, lost, pending
         * and won with values in the 2131951xxx range; the shared word does not mean a shared
         * number.
         */
        public static int status_active = 2131100651;
        public static int status_inactive = 2131100652;
        public static int status_lost = 2131100653;
        public static int status_pending = 2131100654;
        public static int status_won = 2131100655;
        public static int switch_thumb_material_dark = 2131100658;
        public static int switch_thumb_material_light = 2131100659;
        public static int teal_200 = 2131100662;
        public static int teal_700 = 2131100663;
        public static int text_hint = 2131100664;
        public static int text_primary = 2131100665;
        public static int text_secondary = 2131100666;
        public static int tooltip_background_dark = 2131100667;
        public static int tooltip_background_light = 2131100668;
        /**
         * The eleven ucrop_ colour fields take 2131100669 to 2131100679 with no gap.
         */
        public static int ucrop_color_active_aspect_ratio = 2131100669;
        public static int ucrop_color_active_controls_color = 2131100670;
        public static int ucrop_color_default_logo = 2131100671;
        public static int ucrop_color_inactive_aspect_ratio = 2131100672;
        public static int ucrop_color_inactive_controls_color = 2131100673;
        public static int ucrop_color_statusbar = 2131100674;
        public static int ucrop_color_toolbar = 2131100675;
        public static int ucrop_color_toolbar_widget = 2131100676;
        public static int ucrop_color_widget = 2131100677;
        public static int ucrop_color_widget_background = 2131100678;
        public static int ucrop_scale_text_view_selector = 2131100679;
        /**
         * Highest value in color. The first dimen value, 2131165184, lies well above it, so colour
         * and dimen numbers never coincide.
         */
        public static int white = 2131100680;
    }

    /**
     * Holds 61 fields between 2131165184 and 2131166054. That span has 871 numbers, so most
     * numbers in it are used by no field here.
     */
    public static final class dimen {
        /**
         * Private constructor; the dimen holder is never instantiated.
         */
        private dimen() {}

        /**
         * The first five abc_action_bar entries are consecutive, 2131165184 to 2131165188. The
         * next field, abc_config_prefDialogWidth, jumps to 2131165207.
         */
        public static int abc_action_bar_content_inset_material = 2131165184;
        public static int abc_action_bar_content_inset_with_nav = 2131165185;
        public static int abc_action_bar_default_height_material = 2131165186;
        public static int abc_action_bar_default_padding_end_material = 2131165187;
        public static int abc_action_bar_default_padding_start_material = 2131165188;
        /**
         * A mixed-case name: the uppercase D sorts before every lowercase letter, and "abc_config"
         * sorts after "abc_action" and before "abc_dialog", giving 2131165207.
         */
        public static int abc_config_prefDialogWidth = 2131165207;
        public static int abc_dialog_fixed_height_major = 2131165212;
        public static int abc_dialog_fixed_height_minor = 2131165213;
        public static int abc_dialog_fixed_width_major = 2131165214;
        public static int abc_dialog_fixed_width_minor = 2131165215;
        public static int abc_dialog_min_width_major = 2131165218;
        public static int abc_dialog_min_width_minor = 2131165219;
        public static int abc_text_size_subtitle_material_toolbar = 2131165262;
        public static int abc_text_size_title_material_toolbar = 2131165264;
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int design_navigation_max_width = 2131165309;
        public static int design_snackbar_action_inline_max_width = 2131165312;
        public static int design_snackbar_background_corner_radius = 2131165314;
        public static int design_snackbar_extra_spacing_horizontal = 2131165316;
        public static int design_snackbar_max_width = 2131165317;
        public static int design_snackbar_min_width = 2131165318;
        public static int design_snackbar_padding_vertical_2lines = 2131165321;
        public static int design_tab_scrollable_min_width = 2131165324;
        public static int fab_margin = 2131165330;
        /**
         * The four m3_sys_state opacity entries are consecutive, 2131165726 to 2131165729:
         * dragged, focus, hover, pressed in name order.
         */
        public static int m3_sys_state_dragged_state_layer_opacity = 2131165726;
        public static int m3_sys_state_focus_state_layer_opacity = 2131165727;
        public static int m3_sys_state_hover_state_layer_opacity = 2131165728;
        public static int m3_sys_state_pressed_state_layer_opacity = 2131165729;
        public static int material_drawer_vertical_padding = 2131165751;
        public static int material_time_picker_minimum_screen_height = 2131165769;
        public static int material_time_picker_minimum_screen_width = 2131165770;
        public static int materialize_screen_edge = 2131165771;
        public static int message_text_size = 2131165829;
        public static int mtrl_alert_dialog_background_inset_bottom = 2131165830;
        public static int mtrl_alert_dialog_background_inset_top = 2131165833;
        public static int mtrl_bottomappbar_height = 2131165848;
        public static int mtrl_calendar_days_of_week_height = 2131165884;
        public static int mtrl_calendar_header_content_padding = 2131165886;
        public static int mtrl_calendar_header_height_fullscreen = 2131165890;
        public static int mtrl_calendar_header_toggle_margin_bottom = 2131165893;
        public static int mtrl_calendar_header_toggle_margin_top = 2131165894;
        public static int mtrl_calendar_landscape_header_width = 2131165895;
        public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165903;
        public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165905;
        public static int mtrl_calendar_selection_text_baseline_to_top = 2131165906;
        public static int mtrl_calendar_text_input_padding_top = 2131165907;
        public static int mtrl_calendar_title_baseline_to_top = 2131165908;
        public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165909;
        /**
         * Eight ripple alpha entries, 2131165946 to 2131165953, ordered high before low and then
         * default, focused, hovered, pressed. Each low_ field equals its high_ counterpart plus 4:
         * for example, mtrl_low_ripple_pressed_alpha is 2131165949 + 4 = 2131165953.
         */
        public static int mtrl_high_ripple_default_alpha = 2131165946;
        public static int mtrl_high_ripple_focused_alpha = 2131165947;
        public static int mtrl_high_ripple_hovered_alpha = 2131165948;
        public static int mtrl_high_ripple_pressed_alpha = 2131165949;
        public static int mtrl_low_ripple_default_alpha = 2131165950;
        public static int mtrl_low_ripple_focused_alpha = 2131165951;
        public static int mtrl_low_ripple_hovered_alpha = 2131165952;
        public static int mtrl_low_ripple_pressed_alpha = 2131165953;
        public static int mtrl_toolbar_default_height = 2131166021;
        public static int nav_header_height = 2131166028;
        /**
         * A single-word name; its value, 2131166044, is unrelated to any similarly named field in
         * other classes.
         */
        public static int padding = 2131166044;
        public static int ucrop_progress_size = 2131166054;
    }

    /**
     * Holds 602 fields between 2131230761 and 2131231486. That range has 726 numbers, so 124 are
     * unused. Many names here also occur in color, id or string with different values.
     */
    public static final class drawable {
        /**
         * Private constructor; the drawable holder is never instantiated.
         */
        private drawable() {}

        public static int abc_ab_share_pack_mtrl_alpha = 2131230761;
        public static int abc_btn_check_to_on_mtrl_000 = 2131230766;
        public static int abc_btn_check_to_on_mtrl_015 = 2131230767;
        public static int abc_btn_radio_to_on_mtrl_000 = 2131230772;
        public static int abc_btn_radio_to_on_mtrl_015 = 2131230773;
        /**
         * The digit runs in these names are zero-padded, so character order matches numeric order:
         * _00001 (2131230774) before _00012 (2131230775).
         */
        public static int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
        public static int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
        public static int abc_cab_background_top_mtrl_alpha = 2131230778;
        public static int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
        public static int abc_list_divider_mtrl_alpha = 2131230798;
        public static int abc_list_focused_holo = 2131230799;
        public static int abc_list_longpressed_holo = 2131230800;
        public static int abc_list_pressed_holo_dark = 2131230801;
        public static int abc_list_pressed_holo_light = 2131230802;
        public static int abc_list_selector_disabled_holo_dark = 2131230805;
        public static int abc_list_selector_disabled_holo_light = 2131230806;
        public static int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
        public static int abc_popup_background_mtrl_mult = 2131230810;
        public static int abc_scrubber_control_off_mtrl_alpha = 2131230814;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
        public static int abc_scrubber_primary_mtrl_alpha = 2131230817;
        public static int abc_scrubber_track_mtrl_alpha = 2131230818;
        public static int abc_spinner_mtrl_am_alpha = 2131230822;
        public static int abc_switch_track_mtrl_alpha = 2131230827;
        public static int abc_tab_indicator_mtrl_alpha = 2131230829;
        public static int abc_text_select_handle_left_mtrl = 2131230831;
        public static int abc_text_select_handle_middle_mtrl = 2131230832;
        public static int abc_text_select_handle_right_mtrl = 2131230833;
        public static int abc_textfield_activated_mtrl_alpha = 2131230834;
        public static int abc_textfield_default_mtrl_alpha = 2131230835;
        public static int abc_textfield_search_activated_mtrl_alpha = 2131230836;
        public static int abc_textfield_search_default_mtrl_alpha = 2131230837;
        /**
         * active_btn (2131230840) and active_btn_red (2131230841) show prefix ordering: the
         * shorter name comes first and takes the lower number.
         */
        public static int active_btn = 2131230840;
        public static int active_btn_red = 2131230841;
        public static int add_fund_bg = 2131230842;
        public static int allinone = 2131230843;
        public static int aq = 2131230844;
        public static int attachment = 2131230845;
        public static int audio_controls_background = 2131230846;
        public static int audio_message_background = 2131230847;
        public static int back = 2131230850;
        public static int back_arrow = 2131230851;
        public static int back_desgin = 2131230852;
        public static int back_jodi = 2131230853;
        /**
         * The six badge_ drawables run 2131230854 to 2131230859 in name order: background,
         * close_bg, green_rounded, open_bg, orange, red_rounded.
         */
        public static int badge_background = 2131230854;
        public static int badge_close_bg = 2131230855;
        public static int badge_green_rounded = 2131230856;
        public static int badge_open_bg = 2131230857;
        public static int badge_orange = 2131230858;
        public static int badge_red_rounded = 2131230859;
        public static int bank_mm = 2131230860;
        public static int bell = 2131230861;
        public static int bell_icon = 2131230862;
        public static int bell_mm = 2131230863;
        public static int bet_category_background = 2131230864;
        public static int bid_history = 2131230865;
        public static int biometric = 2131230866;
        public static int black_arrow = 2131230867;
        public static int blank = 2131230868;
        public static int blue_button = 2131230869;
        public static int border_button = 2131230870;
        public static int border_button_accent = 2131230871;
        public static int border_market_item = 2131230872;
        public static int bottom_nav_gradient = 2131230873;
        public static int bottom_sheet_background = 2131230874;
        public static int btn_submit_selector = 2131230883;
        public static int bubble_received = 2131230884;
        public static int bubble_received_green = 2131230885;
        public static int bubble_sent = 2131230886;
        /**
         * button (2131230887) comes before all the button_ names because it is their prefix. The
         * button_ entries then continue without a gap up to button_rounded_red at 2131230908.
         */
        public static int button = 2131230887;
        public static int button_amount_normal = 2131230888;
        public static int button_blue_rounded = 2131230889;
        public static int button_border = 2131230890;
        public static int button_border_accent = 2131230891;
        public static int button_border_accent_dim = 2131230892;
        public static int button_dark = 2131230893;
        public static int button_dark_jackpot = 2131230894;
        public static int button_dark_wallet = 2131230895;
        public static int button_deposit = 2131230896;
        public static int button_green_rounded = 2131230897;
        public static int button_normal = 2131230898;
        public static int button_normal_focused = 2131230899;
        public static int button_orange_rounded = 2131230900;
        public static int button_outline_gray = 2131230901;
        public static int button_primary = 2131230902;
        public static int button_primary_rounded = 2131230903;
        public static int button_red_rounded = 2131230904;
        public static int button_round = 2131230905;
        public static int button_rounded_gray = 2131230906;
        public static int button_rounded_orange = 2131230907;
        public static int button_rounded_red = 2131230908;
        public static int calendar = 2131230909;
        public static int camera = 2131230910;
        public static int cancel_icon = 2131230911;
        public static int card_all_rounded_bg = 2131230912;
        public static int card_white_rounded = 2131230913;
        public static int card_white_rounded_bottom = 2131230914;
        public static int cb_orange_selector = 2131230915;
        public static int cb_unchecked_border = 2131230916;
        public static int ccs = 2131230917;
        public static int charts = 2131230918;
        public static int chat_background = 2131230919;
        public static int chat_icon = 2131230920;
        public static int chat_received_drawable = 2131230921;
        public static int chatpng_1 = 2131230922;
        public static int check = 2131230923;
        public static int checkbox_green_bg = 2131230924;
        public static int choicepana = 2131230925;
        public static int circle_arrow_down_download = 2131230926;
        public static int circle_arrow_upload = 2131230927;
        public static int circle_black = 2131230928;
        public static int circle_button_background = 2131230929;
        public static int circle_close_bg = 2131230930;
        public static int circle_gray = 2131230931;
        public static int circle_green = 2131230932;
        public static int circle_green_bg = 2131230933;
        public static int circle_orange = 2131230934;
        public static int circle_red = 2131230935;
        /**
         * close, close_, close_button_bg and close_icon take 2131230936 to 2131230939. close_ is a
         * distinct field from close even though the names differ by one trailing underscore.
         */
        public static int close = 2131230936;
        public static int close_ = 2131230937;
        public static int close_button_bg = 2131230938;
        public static int close_icon = 2131230939;
        /**
         * The drawable coin is 2131230940. The id coin is 2131362052 and the string coin is
         * 2131951671: one name, three classes, three numbers.
         */
        public static int coin = 2131230940;
        public static int common_full_open_on_phone = 2131230941;
        public static int common_google_signin_btn_icon_dark = 2131230942;
        public static int common_google_signin_btn_icon_dark_focused = 2131230943;
        public static int common_google_signin_btn_icon_dark_normal = 2131230944;
        public static int common_google_signin_btn_icon_dark_normal_background = 2131230945;
        public static int common_google_signin_btn_icon_disabled = 2131230946;
        public static int common_google_signin_btn_icon_light = 2131230947;
        public static int common_google_signin_btn_icon_light_focused = 2131230948;
        public static int common_google_signin_btn_icon_light_normal = 2131230949;
        public static int common_google_signin_btn_icon_light_normal_background = 2131230950;
        public static int common_google_signin_btn_text_dark = 2131230951;
        public static int common_google_signin_btn_text_dark_focused = 2131230952;
        public static int common_google_signin_btn_text_dark_normal = 2131230953;
        public static int common_google_signin_btn_text_dark_normal_background = 2131230954;
        public static int common_google_signin_btn_text_disabled = 2131230955;
        public static int common_google_signin_btn_text_light = 2131230956;
        public static int common_google_signin_btn_text_light_focused = 2131230957;
        public static int common_google_signin_btn_text_light_normal = 2131230958;
        public static int common_google_signin_btn_text_light_normal_background = 2131230959;
        public static int contact = 2131230960;
        public static int custom_checkbox = 2131230961;
        public static int custom_seekbar = 2131230962;
        public static int custom_switch = 2131230963;
        public static int delete = 2131230964;
        public static int dep_rec = 2131230965;
        public static int deposit_mm = 2131230966;
        public static int deposite_bg = 2131230967;
        public static int design_fab_background = 2131230968;
        public static int design_ic_visibility = 2131230969;
        public static int design_ic_visibility_off = 2131230970;
        public static int design_snackbar_background = 2131230972;
        public static int dialog_background = 2131230973;
        public static int digit_based_jodi = 2131230974;
        public static int digit_btn_faded = 2131230975;
        public static int digit_btn_red = 2131230976;
        public static int digit_btn_selected = 2131230977;
        public static int digit_btn_unselected = 2131230978;
        public static int digit_input_bg = 2131230979;
        public static int document_svg = 2131230980;
        public static int dotted = 2131230981;
        public static int doublepana = 2131230982;
        public static int down = 2131230983;
        /**
         * edit_text_bg (2131230984) and edit_text_bg_night (2131230985) come before edittext
         * (2131230986) because the underscore (code 95) sorts before the letter t (code 116).
         */
        public static int edit_text_bg = 2131230984;
        public static int edit_text_bg_night = 2131230985;
        public static int edittext = 2131230986;
        public static int edittext_border = 2131230987;
        public static int edittext_border_home = 2131230988;
        public static int edittext_border_thin = 2131230989;
        public static int edittext_border_thin1 = 2131230990;
        public static int edittext_border_thin1_selected = 2131230991;
        public static int edittext_border_thin3 = 2131230992;
        public static int edittext_low = 2131230993;
        public static int edittext_low_white = 2131230994;
        public static int edittext_low_white1 = 2131230995;
        public static int email = 2131230996;
        public static int exit = 2131230997;
        public static int eye = 2131230998;
        public static int file = 2131230999;
        public static int filter = 2131231000;
        public static int fingerprint = 2131231001;
        public static int fingerprint_dialog_error = 2131231002;
        public static int fingerprint_dialog_fp_icon = 2131231003;
        public static int forward = 2131231004;
        public static int forward_copy = 2131231005;
        public static int funds = 2131231006;
        public static int game_icon = 2131231007;
        public static int googleg_disabled_color_18 = 2131231008;
        public static int googleg_standard_color_18 = 2131231009;
        public static int gradiant_back = 2131231010;
        public static int grey_rectangle = 2131231011;
        public static int group_jodi = 2131231012;
        public static int half_rounded_white_rectangle = 2131231013;
        public static int half_sangam = 2131231014;
        public static int hgame = 2131231015;
        public static int hide = 2131231016;
        public static int history = 2131231017;
        public static int history_bg = 2131231018;
        public static int home_flat = 2131231019;
        public static int home_flat_round = 2131231020;
        /**
         * The ic_ drawables start at 2131231021, with occasional gaps. For example, ic_arrow_back
         * is 2131231022 and ic_arrow_drop_down_black_18dp is 2131231024.
         */
        public static int ic_add_fund = 2131231021;
        public static int ic_arrow_back = 2131231022;
        public static int ic_arrow_drop_down_black_18dp = 2131231024;
        public static int ic_arrow_forward = 2131231025;
        public static int ic_bank = 2131231026;
        public static int ic_bank_details = 2131231027;
        public static int ic_calendar = 2131231028;
        /**
         * ic_calendar is 2131231028 and ic_cancel is 2131231035, so six numbers in between are not
         * used by this class.
         */
        public static int ic_cancel = 2131231035;
        public static int ic_cb_checked_orange = 2131231036;
        public static int ic_chat = 2131231037;
        public static int ic_check_circle = 2131231038;
        public static int ic_checkbox_checked = 2131231039;
        public static int ic_checkbox_unchecked = 2131231040;
        public static int ic_close = 2131231043;
        public static int ic_close_white = 2131231044;
        public static int ic_communication_call_missed = 2131231045;
        public static int ic_delete = 2131231046;
        public static int ic_deposit_history = 2131231047;
        public static int ic_documentreceive = 2131231048;
        public static int ic_error = 2131231049;
        public static int ic_favorite_black_24dp = 2131231050;
        public static int ic_funds = 2131231051;
        public static int ic_game_bid = 2131231052;
        public static int ic_game_default = 2131231053;
        public static int ic_image = 2131231054;
        public static int ic_jackpot = 2131231055;
        public static int ic_jackpot_result = 2131231056;
        public static int ic_km_default_logo = 2131231058;
        /**
         * ic_launcher_background here is 2131231059 while color.ic_launcher_background is
         * 2131099824. ic_launcher_foreground here is 2131231060 while
         * mipmap.ic_launcher_foreground is 2131755009.
         */
        public static int ic_launcher_background = 2131231059;
        public static int ic_launcher_foreground = 2131231060;
        public static int ic_lock = 2131231061;
        public static int ic_logo = 2131231062;
        public static int ic_m3_chip_check = 2131231063;
        public static int ic_m3_chip_checked_circle = 2131231064;
        public static int ic_m3_chip_close = 2131231065;
        public static int ic_market = 2131231066;
        public static int ic_mic = 2131231067;
        public static int ic_money = 2131231068;
        public static int ic_mtrl_checked_circle = 2131231069;
        public static int ic_mtrl_chip_checked_black = 2131231070;
        public static int ic_mtrl_chip_checked_circle = 2131231071;
        public static int ic_mtrl_chip_close_circle = 2131231072;
        public static int ic_my_bids = 2131231073;
        public static int ic_notification = 2131231074;
        public static int ic_notifications_circle = 2131231075;
        public static int ic_passbook = 2131231076;
        public static int ic_pause = 2131231077;
        public static int ic_pause_circle = 2131231078;
        public static int ic_pause_circle_outline = 2131231079;
        public static int ic_pause_video = 2131231080;
        public static int ic_pending = 2131231081;
        public static int ic_photo_black_48dp = 2131231082;
        public static int ic_photo_camera_black_48dp = 2131231083;
        public static int ic_play = 2131231084;
        public static int ic_play_circle = 2131231085;
        public static int ic_play_circle_outline = 2131231086;
        public static int ic_play_video = 2131231087;
        public static int ic_result = 2131231088;
        public static int ic_settings = 2131231090;
        public static int ic_singledigits = 2131231091;
        public static int ic_star = 2131231092;
        public static int ic_starline = 2131231093;
        public static int ic_starline_result = 2131231094;
        public static int ic_trophy = 2131231095;
        public static int ic_wallet = 2131231096;
        public static int ic_warning = 2131231097;
        public static int ic_withdraw_fund = 2131231098;
        public static int ic_withdraw_history = 2131231099;
        public static int idea_nav = 2131231100;
        public static int image_placeholder = 2131231101;
        public static int info = 2131231103;
        public static int info_icon = 2131231104;
        public static int info_svg = 2131231105;
        public static int input = 2131231106;
        public static int jackpot_play = 2131231107;
        public static int jodi = 2131231108;
        /**
         * The km_ drawables are 93 consecutive values, 2131231109 to 2131231201. km_icon_1 to
         * km_icon_4 are 2131231158 to 2131231161, so within that short run the trailing digit
         * equals the offset from 2131231157.
         */
        public static int km_audio_button_background = 2131231109;
        public static int km_audio_button_pressed_background = 2131231110;
        public static int km_audio_delete = 2131231111;
        public static int km_audio_mic_inverted = 2131231112;
        public static int km_audio_normal = 2131231113;
        public static int km_audio_record = 2131231114;
        public static int km_away_message_divider = 2131231115;
        public static int km_baseline_more_vert = 2131231116;
        public static int km_blinking_dot = 2131231117;
        public static int km_channel_custom_message = 2131231118;
        public static int km_chat_widget_background = 2131231119;
        public static int km_count_button_shape = 2131231120;
        public static int km_custom_dialog_shape = 2131231121;
        public static int km_delivered_icon = 2131231122;
        public static int km_delivered_icon_c = 2131231123;
        public static int km_doc_icon = 2131231124;
        public static int km_dropdown_background_with_icon = 2131231125;
        public static int km_faq_button_background = 2131231126;
        public static int km_files = 2131231127;
        public static int km_form_edit_text_background = 2131231128;
        public static int km_group_icon = 2131231129;
        public static int km_home = 2131231130;
        public static int km_ic_action_about = 2131231131;
        public static int km_ic_action_add = 2131231132;
        public static int km_ic_action_attachment = 2131231133;
        public static int km_ic_action_call = 2131231134;
        public static int km_ic_action_call_holo_light = 2131231135;
        public static int km_ic_action_camera = 2131231136;
        public static int km_ic_action_camera_new = 2131231137;
        public static int km_ic_action_cancel = 2131231138;
        public static int km_ic_action_chat = 2131231139;
        public static int km_ic_action_edit = 2131231140;
        public static int km_ic_action_forward = 2131231141;
        public static int km_ic_action_go_to_today = 2131231142;
        public static int km_ic_action_highlight_remove = 2131231143;
        public static int km_ic_action_search = 2131231144;
        public static int km_ic_action_time = 2131231145;
        public static int km_ic_action_video = 2131231146;
        public static int km_ic_applozic_broadcast = 2131231147;
        public static int km_ic_contact_picture_180_holo_light = 2131231148;
        public static int km_ic_contact_picture_holo_light = 2131231149;
        public static int km_ic_image_camera_alt = 2131231150;
        public static int km_ic_image_photo_album = 2131231151;
        public static int km_ic_location_on_white_24dp = 2131231152;
        public static int km_ic_mode_edit_white = 2131231153;
        public static int km_ic_music_note = 2131231154;
        public static int km_ic_my_location_white_18dp = 2131231155;
        public static int km_ic_person_add_white = 2131231156;
        public static int km_ic_person_white = 2131231157;
        public static int km_icon_1 = 2131231158;
        public static int km_icon_2 = 2131231159;
        public static int km_icon_3 = 2131231160;
        public static int km_icon_4 = 2131231161;
        public static int km_image_rich_message_border = 2131231162;
        public static int km_imageless_rich_message_price_border = 2131231163;
        public static int km_language_change = 2131231164;
        public static int km_lock = 2131231165;
        public static int km_mail_default = 2131231166;
        public static int km_mail_error = 2131231167;
        public static int km_map_offline_thumbnail = 2131231168;
        public static int km_message_info_status_background = 2131231169;
        public static int km_mic_pressed = 2131231170;
        public static int km_multiple_button_selector = 2131231171;
        public static int km_multiselectgallery_icon = 2131231172;
        public static int km_next = 2131231173;
        public static int km_pdf_icon = 2131231174;
        public static int km_pending_icon_c = 2131231175;
        public static int km_pending_message_icon = 2131231176;
        public static int km_prechat_collection_background = 2131231177;
        public static int km_profile_dot = 2131231178;
        public static int km_read_icon = 2131231179;
        public static int km_read_icon_c = 2131231180;
        public static int km_received_message = 2131231181;
        public static int km_record_circle = 2131231182;
        public static int km_recorder_message_background = 2131231183;
        public static int km_refresh_icon = 2131231184;
        public static int km_relative_layout_drawable = 2131231185;
        public static int km_rich_message_border = 2131231186;
        public static int km_rich_message_edit_text_border = 2131231187;
        public static int km_rich_message_image_border = 2131231188;
        public static int km_rich_message_image_transparent_border = 2131231189;
        public static int km_rich_messaging_price_border = 2131231190;
        public static int km_selector_success = 2131231191;
        public static int km_sent_icon = 2131231192;
        public static int km_sent_icon_c = 2131231193;
        public static int km_sent_message = 2131231194;
        public static int km_status_icon_background = 2131231195;
        public static int km_take_over_from_bot_button_background = 2131231196;
        public static int km_top_first_message = 2131231197;
        public static int km_upload_dot = 2131231198;
        public static int km_video_default_thumbnail = 2131231199;
        public static int km_video_play_icon = 2131231200;
        public static int km_widget_unread_message_background = 2131231201;
        public static int loading = 2131231202;
        public static int locaiton = 2131231203;
        public static int lock_lock = 2131231204;
        public static int login = 2131231205;
        public static int login_back = 2131231206;
        public static int login_button = 2131231207;
        public static int login_button_normal = 2131231208;
        public static int login_button_normal_focused = 2131231209;
        public static int login_phone = 2131231210;
        public static int login_radius = 2131231211;
        public static int logo = 2131231212;
        public static int logout = 2131231213;
        public static int logout_ico = 2131231214;
        public static int m3_appbar_background = 2131231215;
        public static int m3_popupmenu_background_overlay = 2131231220;
        public static int m3_radiobutton_ripple = 2131231221;
        public static int m3_selection_control_ripple = 2131231222;
        public static int m3_tabs_background = 2131231223;
        public static int m3_tabs_line_indicator = 2131231224;
        public static int m3_tabs_rounded_line_indicator = 2131231225;
        public static int m3_tabs_transparent_background = 2131231226;
        public static int maint = 2131231227;
        public static int man = 2131231228;
        public static int market_open = 2131231229;
        public static int markets_section_background = 2131231230;
        public static int material_drawer_badge = 2131231232;
        public static int material_drawer_circle_mask = 2131231233;
        public static int material_drawer_shadow_bottom = 2131231234;
        public static int material_drawer_shadow_left = 2131231235;
        public static int material_drawer_shadow_right = 2131231236;
        public static int material_drawer_shadow_top = 2131231237;
        public static int material_ic_calendar_black_24dp = 2131231238;
        public static int material_ic_clear_black_24dp = 2131231239;
        public static int material_ic_edit_black_24dp = 2131231240;
        public static int material_ic_keyboard_arrow_left_black_24dp = 2131231241;
        public static int material_ic_keyboard_arrow_right_black_24dp = 2131231244;
        public static int material_ic_menu_arrow_down_black_24dp = 2131231245;
        public static int material_ic_menu_arrow_up_black_24dp = 2131231246;
        public static int menu = 2131231254;
        public static int message_background = 2131231255;
        public static int message_background_received = 2131231256;
        public static int message_background_sent = 2131231257;
        public static int message_background_user = 2131231258;
        public static int message_bubble = 2131231259;
        public static int message_bubble_received = 2131231260;
        public static int message_bubble_sent = 2131231261;
        public static int message_input_background = 2131231262;
        public static int mobicom_attachment_download = 2131231263;
        public static int mobicom_attachment_file = 2131231264;
        public static int mobicom_emoji_23ec = 2131231265;
        public static int mobicom_emoticons_icon = 2131231266;
        public static int mobicom_ic_action_send = 2131231267;
        public static int mobicom_ic_action_send_now = 2131231268;
        public static int mobicom_ic_delete_white_18dp = 2131231269;
        public static int mobicom_ic_launcher = 2131231270;
        public static int mobicom_new_attachment = 2131231271;
        public static int mobicom_notification_location_icon = 2131231272;
        public static int mobicom_social_forward = 2131231273;
        public static int mobicom_social_reply = 2131231274;
        public static int mobicom_social_share = 2131231275;
        public static int mobiframework_circular_text_view = 2131231276;
        /**
         * Gap: mobiframework_circular_text_view is 2131231276 and this field is 2131231314,
         * leaving 37 numbers unused. my_bid and my_bids then take 2131231314 and 2131231315.
         */
        public static int my_bid = 2131231314;
        public static int my_bids = 2131231315;
        public static int nav_ic = 2131231316;
        public static int nav_setting = 2131231317;
        public static int nav_share = 2131231318;
        public static int navigation_empty_icon = 2131231319;
        public static int new_notification = 2131231320;
        public static int next = 2131231321;
        public static int next_ic = 2131231322;
        public static int no_videos = 2131231323;
        public static int not_found = 2131231324;
        public static int notice_board = 2131231325;
        public static int notification = 2131231326;
        public static int notification_action_background = 2131231327;
        public static int notification_background = 2131231328;
        public static int notification_bg = 2131231329;
        public static int notification_bg_low = 2131231330;
        public static int notification_bg_low_normal = 2131231331;
        public static int notification_bg_low_pressed = 2131231332;
        public static int notification_bg_normal = 2131231333;
        public static int notification_bg_normal_pressed = 2131231334;
        public static int notification_icon = 2131231335;
        public static int notification_icon_background = 2131231336;
        public static int notification_tile_bg = 2131231340;
        public static int notify_panel_notification_icon_bg = 2131231341;
        /**
         * The digits inside this name are part of the name only; the field's value is 2131231342,
         * and the _copy variant is one higher.
         */
        public static int noun_mic_1057615 = 2131231342;
        public static int noun_mic_1057615_copy = 2131231343;
        public static int number_background = 2131231344;
        public static int offline_circle = 2131231345;
        public static int online_circle = 2131231346;
        public static int open_ = 2131231347;
        public static int orientation = 2131231348;
        public static int otp = 2131231349;
        public static int otp_box_bg = 2131231350;
        public static int otp_focus = 2131231351;
        public static int otp_normal = 2131231352;
        public static int pagination_button_background = 2131231353;
        public static int pagination_pill_bg = 2131231354;
        public static int panelgroup = 2131231355;
        /**
         * The drawable passbook is 2131231356. id.passbook is 2131362507 and string.passbook is
         * 2131951910, so the class a passbook value is read from decides its number.
         */
        public static int passbook = 2131231356;
        public static int passbook_bg = 2131231357;
        public static int paytm = 2131231358;
        public static int pending = 2131231359;
        public static int permission_icon_bg = 2131231360;
        public static int pin_set = 2131231361;
        public static int play_border = 2131231362;
        public static int play_border_disabled = 2131231363;
        public static int play_button = 2131231364;
        public static int play_button2 = 2131231365;
        public static int play_game = 2131231366;
        public static int play_symb = 2131231367;
        public static int popup_background = 2131231368;
        public static int popup_rounded_bg = 2131231369;
        public static int profile = 2131231370;
        public static int profile_cc = 2131231371;
        public static int profileimg = 2131231372;
        public static int progress_container_bg = 2131231373;
        public static int progress_download_bar = 2131231374;
        public static int receipt = 2131231375;
        public static int recording_progress_drawable = 2131231376;
        public static int recording_timer_background = 2131231377;
        public static int recv_basket_animated = 2131231378;
        public static int recv_ic_delete = 2131231379;
        public static int red_bracket = 2131231380;
        public static int refer = 2131231381;
        public static int rgame = 2131231382;
        public static int right = 2131231383;
        public static int right_arrow_long = 2131231384;
        public static int rotate = 2131231385;
        public static int round = 2131231386;
        public static int rounded_edittext_bg = 2131231387;
        public static int running = 2131231388;
        public static int sangam = 2131231389;
        public static int sangamfamily = 2131231390;
        public static int scroll = 2131231391;
        public static int search = 2131231392;
        public static int seekbar_thumb = 2131231393;
        public static int select = 2131231394;
        public static int send = 2131231395;
        public static int session_option_bg_green = 2131231396;
        public static int setting_ico = 2131231397;
        public static int share = 2131231398;
        public static int shield_min = 2131231399;
        public static int shimmer_bubble_left = 2131231400;
        public static int shimmer_bubble_right = 2131231401;
        public static int shimmer_gradient = 2131231402;
        public static int single_pana = 2131231403;
        public static int slide_arrow_left = 2131231404;
        public static int slide_arrow_right = 2131231405;
        public static int slide_left = 2131231406;
        public static int slidearrow = 2131231407;
        public static int small_round_black_button_border = 2131231408;
        public static int small_round_button = 2131231409;
        public static int small_round_button_border = 2131231410;
        public static int small_round_white_button_border = 2131231411;
        public static int smiley = 2131231412;
        public static int social_cc = 2131231413;
        public static int spdptp = 2131231414;
        public static int splash = 2131231415;
        public static int splash_img = 2131231416;
        public static int spmotor = 2131231417;
        public static int star = 2131231418;
        public static int starline_result = 2131231419;
        public static int stars = 2131231420;
        public static int start_1 = 2131231421;
        public static int start_new_conv_shape = 2131231422;
        public static int status_background = 2131231423;
        public static int status_bar_gradient = 2131231424;
        public static int status_indicator_closed = 2131231425;
        public static int status_indicator_running = 2131231426;
        public static int summary_card_bg = 2131231427;
        public static int tab_selected_bg = 2131231428;
        public static int table_background = 2131231429;
        public static int table_header_bg = 2131231430;
        public static int table_row_background = 2131231431;
        public static int take_over_from_bot_online_circle = 2131231432;
        public static int telephone = 2131231433;
        public static int telephone_blue = 2131231434;
        public static int thumb_selector = 2131231436;
        public static int toast_frame = 2131231437;
        public static int toolbar_away_circle = 2131231438;
        public static int toolbar_back = 2131231439;
        public static int toolbar_offline_circle = 2131231440;
        public static int toolbar_online_circle = 2131231441;
        public static int toolbar_shape = 2131231442;
        public static int tooltip_frame_dark = 2131231443;
        public static int tooltip_frame_light = 2131231444;
        public static int top_rounded_bar = 2131231445;
        public static int track_selector = 2131231446;
        public static int transfer_coin = 2131231447;
        public static int triplepana = 2131231448;
        public static int twodigit = 2131231449;
        /**
         * The 19 ucrop_ drawables are consecutive, 2131231450 to 2131231468. Entries with and
         * without _unselected sit side by side, for example ucrop_ic_crop 2131231452 and
         * ucrop_ic_crop_unselected 2131231453.
         */
        public static int ucrop_crop = 2131231450;
        public static int ucrop_ic_angle = 2131231451;
        public static int ucrop_ic_crop = 2131231452;
        public static int ucrop_ic_crop_unselected = 2131231453;
        public static int ucrop_ic_cross = 2131231454;
        public static int ucrop_ic_done = 2131231455;
        public static int ucrop_ic_next = 2131231456;
        public static int ucrop_ic_reset = 2131231457;
        public static int ucrop_ic_rotate = 2131231458;
        public static int ucrop_ic_rotate_unselected = 2131231459;
        public static int ucrop_ic_scale = 2131231460;
        public static int ucrop_ic_scale_unselected = 2131231461;
        public static int ucrop_rotate = 2131231462;
        public static int ucrop_scale = 2131231463;
        public static int ucrop_shadow_upside = 2131231464;
        public static int ucrop_vector_ic_crop = 2131231465;
        public static int ucrop_vector_loader = 2131231466;
        public static int ucrop_vector_loader_animated = 2131231467;
        public static int ucrop_wrapper_controls_shape = 2131231468;
        public static int unread_message_background = 2131231469;
        public static int up = 2131231470;
        public static int upi = 2131231471;
        public static int video = 2131231472;
        public static int videos = 2131231473;
        public static int w_history_mm = 2131231474;
        public static int wallet = 2131231475;
        public static int wallet_background = 2131231476;
        public static int wallet_circle = 2131231477;
        public static int wallet_mama = 2131231478;
        public static int warning = 2131231479;
        public static int wave_progress = 2131231480;
        public static int whatsapp = 2131231481;
        public static int white_circle = 2131231482;
        public static int white_circle_border = 2131231483;
        public static int wide_logo = 2131231484;
        public static int withdraw_mm = 2131231485;
        /**
         * Highest drawable value. font starts at 2131296256, so the two classes share no number.
         */
        public static int withdrawal = 2131231486;
    }

    /**
     * Five consecutive values, 2131296256 to 2131296260. The names are used exactly as written,
     * with no pattern tying them to their values beyond name order.
     */
    public static final class font {
        private font() {}

        /**
         * Sorted with the others by character: aqq precedes custom_font because "a" comes before
         * "c".
         */
        public static int aqq = 2131296256;
        public static int custom_font = 2131296257;
        public static int f334 = 2131296258;
        public static int kj = 2131296259;
        public static int qqe = 2131296260;
    }

    /**
     * Holds 557 fields between 2131361870 and 2131362900, with 474 unused numbers in that span.
     * Several numbered families here are consecutive, so a value can be computed from the family's
     * first field for as long as that run stays unbroken.
     */
    public static final class id {
        /**
         * Private constructor; the id holder is never instantiated.
         */
        private id() {}

        public static int amount_block = 2131361870;
        public static int app_bar_coordinator = 2131361876;
        /**
         * badge_0 to badge_9 are consecutive, 2131361885 to 2131361894, so badge_n equals badge_0
         * + n for n from 0 to 9. For example, badge_7 = 2131361885 + 7 = 2131361892. Nothing in
         * this class keeps that relation if a value is changed.
         */
        public static int badge_0 = 2131361885;
        public static int badge_1 = 2131361886;
        public static int badge_2 = 2131361887;
        public static int badge_3 = 2131361888;
        public static int badge_4 = 2131361889;
        public static int badge_5 = 2131361890;
        public static int badge_6 = 2131361891;
        public static int badge_7 = 2131361892;
        public static int badge_8 = 2131361893;
        public static int badge_9 = 2131361894;
        public static int bid_times_layout = 2131361900;
        public static int bottomContainer = 2131361903;
        public static int bottom_bar = 2131361904;
        public static int bottom_buttons = 2131361905;
        public static int bottom_nav = 2131361906;
        public static int bottom_nav_bar = 2131361907;
        public static int bottoms = 2131361908;
        /**
         * btnCancel (2131361913) is a different field from btn_cancel (2131361930). The camel-case
         * names sort before every btn_ name because uppercase letters come before the underscore
         * in character order.
         */
        public static int btnCancel = 2131361913;
        public static int btnExitApp = 2131361914;
        public static int btnStayInApp = 2131361915;
        /**
         * The amount buttons sort as text, not by amount: btn_100 2131361916, btn_1000 2131361917,
         * btn_2000 2131361918, btn_500 2131361919. The 500 button has the highest value even
         * though its amount is the second smallest.
         */
        public static int btn_100 = 2131361916;
        public static int btn_1000 = 2131361917;
        public static int btn_2000 = 2131361918;
        public static int btn_500 = 2131361919;
        public static int btn_active_now = 2131361920;
        public static int btn_add_account = 2131361921;
        public static int btn_add_bank = 2131361922;
        public static int btn_add_bid = 2131361923;
        public static int btn_add_more = 2131361924;
        public static int btn_add_new_bank = 2131361925;
        public static int btn_attach_image = 2131361926;
        public static int btn_back = 2131361927;
        public static int btn_bank_no = 2131361928;
        public static int btn_bank_yes = 2131361929;
        public static int btn_cancel = 2131361930;
        public static int btn_change_mpin = 2131361931;
        public static int btn_close = 2131361932;
        public static int btn_close_app = 2131361933;
        public static int btn_close_picker = 2131361934;
        public static int btn_confirm_close = 2131361935;
        public static int btn_confirm_submit = 2131361936;
        public static int btn_contact_support = 2131361937;
        public static int btn_continue = 2131361938;
        public static int btn_delete = 2131361939;
        public static int btn_dialog_close = 2131361940;
        /**
         * btn_digit_0 to btn_digit_9 run from 2131361941 to 2131361950 with no gap. Each equals
         * btn_digit_0 plus its digit, for example btn_digit_6 = 2131361941 + 6 = 2131361947.
         */
        public static int btn_digit_0 = 2131361941;
        public static int btn_digit_1 = 2131361942;
        public static int btn_digit_2 = 2131361943;
        public static int btn_digit_3 = 2131361944;
        public static int btn_digit_4 = 2131361945;
        public static int btn_digit_5 = 2131361946;
        public static int btn_digit_6 = 2131361947;
        public static int btn_digit_7 = 2131361948;
        public static int btn_digit_8 = 2131361949;
        public static int btn_digit_9 = 2131361950;
        public static int btn_done_digit = 2131361951;
        public static int btn_double_pana = 2131361952;
        public static int btn_filter_cancel = 2131361953;
        public static int btn_filter_set = 2131361954;
        public static int btn_grant_permissions = 2131361955;
        public static int btn_jodi_chart = 2131361956;
        public static int btn_jodi_closed_ok = 2131361957;
        public static int btn_limit_ok = 2131361958;
        public static int btn_login = 2131361959;
        public static int btn_maintenance_close = 2131361960;
        public static int btn_mic = 2131361961;
        public static int btn_next = 2131361962;
        public static int btn_no = 2131361963;
        public static int btn_ok = 2131361964;
        public static int btn_okay = 2131361965;
        public static int btn_panel_chart = 2131361966;
        public static int btn_prev = 2131361967;
        public static int btn_proceed = 2131361968;
        public static int btn_received_audio_play = 2131361969;
        public static int btn_record_cancel = 2131361970;
        public static int btn_record_send = 2131361971;
        public static int btn_reset_mpin = 2131361972;
        public static int btn_select_date = 2131361973;
        public static int btn_send = 2131361974;
        public static int btn_send_otp = 2131361975;
        public static int btn_sent_audio_play = 2131361976;
        public static int btn_setup = 2131361977;
        public static int btn_sheet_cancel = 2131361978;
        public static int btn_sheet_confirm = 2131361979;
        public static int btn_single_digit = 2131361980;
        public static int btn_single_pana = 2131361981;
        public static int btn_submit = 2131361982;
        public static int btn_success_done = 2131361983;
        public static int btn_success_ok = 2131361984;
        public static int btn_triple_pana = 2131361985;
        public static int btn_try_again = 2131361986;
        public static int btn_understand = 2131361987;
        public static int btn_update_now = 2131361988;
        public static int btn_validation_ok = 2131361989;
        public static int btn_verify_otp = 2131361990;
        public static int btn_whatsapp_1 = 2131361991;
        public static int btn_whatsapp_2 = 2131361992;
        public static int btn_withdraw_success_done = 2131361993;
        public static int btn_yes = 2131361994;
        /**
         * buttonAddMoney is 2131361995 and buttonRegister is 2131361997; 2131361996 belongs to no
         * field in this class.
         */
        public static int buttonAddMoney = 2131361995;
        public static int buttonRegister = 2131361997;
        public static int buttonSubmit = 2131361998;
        public static int buttonWithdraw = 2131361999;
        public static int cancel = 2131362002;
        /**
         * card_digit_0 to card_digit_9 are 2131362004 to 2131362013, so card_digit_n =
         * card_digit_0 + n. The four card_ language entries that follow continue the run at
         * 2131362014 to 2131362017.
         */
        public static int card_digit_0 = 2131362004;
        public static int card_digit_1 = 2131362005;
        public static int card_digit_2 = 2131362006;
        public static int card_digit_3 = 2131362007;
        public static int card_digit_4 = 2131362008;
        public static int card_digit_5 = 2131362009;
        public static int card_digit_6 = 2131362010;
        public static int card_digit_7 = 2131362011;
        public static int card_digit_8 = 2131362012;
        public static int card_digit_9 = 2131362013;
        public static int card_english = 2131362014;
        public static int card_hindi = 2131362015;
        public static int card_kannada = 2131362016;
        public static int card_telugu = 2131362017;
        public static int categoryRecyclerView = 2131362019;
        /**
         * The eight cb_ fields are consecutive, 2131362020 to 2131362027, and sort by suffix: dp,
         * even, loss, odd, pending, sp, tp, win.
         */
        public static int cb_dp = 2131362020;
        public static int cb_even = 2131362021;
        public static int cb_loss = 2131362022;
        public static int cb_odd = 2131362023;
        public static int cb_pending = 2131362024;
        public static int cb_sp = 2131362025;
        public static int cb_tp = 2131362026;
        public static int cb_win = 2131362027;
        public static int cc = 2131362028;
        public static int chat_end_banner = 2131362037;
        public static int chat_toolbar = 2131362038;
        public static int circular_element = 2131362043;
        public static int clock_ico = 2131362048;
        public static int close = 2131362050;
        public static int coin = 2131362052;
        public static int content_game = 2131362060;
        public static int content_jackpot = 2131362061;
        public static int content_starline = 2131362062;
        public static int custom_bottom_navigation = 2131362072;
        public static int divider_bid = 2131362096;
        public static int divider_line = 2131362097;
        public static int divider_mid = 2131362098;
        public static int divider_result = 2131362099;
        public static int drawer_layout = 2131362108;
        /**
         * These camel-case editText fields (2131362115 to 2131362118) are separate from the et_
         * fields such as et_mobile at 2131362151 and et_username at 2131362172.
         */
        public static int editTextEmail = 2131362115;
        public static int editTextMobile = 2131362116;
        public static int editTextPassword = 2131362117;
        public static int editTextUsername = 2131362118;
        public static int empty_state = 2131362123;
        public static int et_account_holder_name = 2131362130;
        public static int et_account_number = 2131362131;
        public static int et_amount = 2131362132;
        public static int et_bank_name = 2131362133;
        public static int et_bet_amount = 2131362134;
        public static int et_bet_number = 2131362135;
        public static int et_branch_name = 2131362136;
        public static int et_close_digit = 2131362137;
        public static int et_close_pana = 2131362138;
        /**
         * et_confirm_mpin is 2131362139 and its four numbered variants follow directly, so
         * et_confirm_mpinN = 2131362139 + N for N from 1 to 4. The same pattern holds for et_mpin
         * (2131362152) and et_new_mpin (2131362157).
         */
        public static int et_confirm_mpin = 2131362139;
        public static int et_confirm_mpin1 = 2131362140;
        public static int et_confirm_mpin2 = 2131362141;
        public static int et_confirm_mpin3 = 2131362142;
        public static int et_confirm_mpin4 = 2131362143;
        public static int et_digit = 2131362144;
        public static int et_digit_amount = 2131362145;
        public static int et_digits = 2131362146;
        public static int et_ifsc_code = 2131362147;
        public static int et_left_digit = 2131362148;
        public static int et_message = 2131362149;
        public static int et_middle_digit = 2131362150;
        public static int et_mobile = 2131362151;
        /**
         * et_mpin1 to et_mpin4 are 2131362153 to 2131362156. Because the un-numbered et_mpin sits
         * just before them at 2131362152, et_mpin1 is et_mpin + 1, not et_mpin + 0.
         */
        public static int et_mpin = 2131362152;
        public static int et_mpin1 = 2131362153;
        public static int et_mpin2 = 2131362154;
        public static int et_mpin3 = 2131362155;
        public static int et_mpin4 = 2131362156;
        public static int et_new_mpin = 2131362157;
        public static int et_new_mpin1 = 2131362158;
        public static int et_new_mpin2 = 2131362159;
        public static int et_new_mpin3 = 2131362160;
        public static int et_new_mpin4 = 2131362161;
        public static int et_old_mpin = 2131362162;
        public static int et_open_digit = 2131362163;
        public static int et_open_pana = 2131362164;
        /**
         * et_otp1 to et_otp4 take 2131362165 to 2131362168. There is no un-numbered et_otp field,
         * so the base of this run is et_otp1 itself.
         */
        public static int et_otp1 = 2131362165;
        public static int et_otp2 = 2131362166;
        public static int et_otp3 = 2131362167;
        public static int et_otp4 = 2131362168;
        public static int et_points = 2131362169;
        public static int et_red_bracket = 2131362170;
        public static int et_right_digit = 2131362171;
        public static int et_username = 2131362172;
        public static int f_digit = 2131362176;
        public static int fragment_container = 2131362195;
        public static int funds = 2131362199;
        public static int funds_btn = 2131362200;
        /**
         * gridQuickAmounts (2131362207) and grid_quick_amounts (2131362208) are two distinct
         * fields whose names differ only in case and underscores.
         */
        public static int gridQuickAmounts = 2131362207;
        public static int grid_quick_amounts = 2131362208;
        public static int header_bar = 2131362213;
        public static int header_game = 2131362214;
        public static int header_jackpot = 2131362215;
        public static int header_starline = 2131362216;
        public static int home1 = 2131362221;
        public static int home_btn = 2131362223;
        public static int home_content = 2131362224;
        public static int img_game_bid = 2131362234;
        public static int img_game_result = 2131362235;
        public static int img_jackpot_bid = 2131362236;
        public static int img_jackpot_result = 2131362237;
        public static int img_starline_bid = 2131362238;
        public static int img_starline_result = 2131362239;
        public static int innerContent = 2131362244;
        public static int input = 2131362245;
        public static int iv_app_icon = 2131362251;
        public static int iv_back = 2131362252;
        public static int iv_biometric = 2131362253;
        public static int iv_chevron_game = 2131362254;
        public static int iv_chevron_jackpot = 2131362255;
        public static int iv_chevron_starline = 2131362256;
        public static int iv_close = 2131362257;
        public static int iv_close_icon = 2131362258;
        public static int iv_dotted = 2131362259;
        public static int iv_error_icon = 2131362260;
        public static int iv_filter = 2131362261;
        public static int iv_fullscreen = 2131362262;
        public static int iv_fullscreen_image = 2131362263;
        public static int iv_game_icon = 2131362264;
        public static int iv_info = 2131362265;
        public static int iv_notification_image = 2131362266;
        public static int iv_play = 2131362267;
        public static int iv_play_pause = 2131362268;
        public static int iv_popup_image = 2131362269;
        public static int iv_received_image = 2131362270;
        public static int iv_sent_image = 2131362271;
        public static int iv_thumbnail = 2131362272;
        public static int iv_warning_icon = 2131362273;
        public static int lay = 2131362277;
        public static int layout = 2131362278;
        public static int layout_pagination = 2131362279;
        public static int layout_received = 2131362280;
        public static int layout_received_audio = 2131362281;
        public static int layout_sent = 2131362282;
        public static int layout_sent_audio = 2131362283;
        public static int lbl_open_bid = 2131362284;
        public static int lbl_open_result = 2131362285;
        public static int ll_active_badge = 2131362295;
        public static int ll_add_fund = 2131362296;
        public static int ll_bank_details = 2131362297;
        public static int ll_bid_history = 2131362298;
        public static int ll_bottom_bar = 2131362299;
        public static int ll_choose_digit = 2131362300;
        public static int ll_deposit_history = 2131362301;
        /**
         * ll_digit_0 to ll_digit_9 run 2131362302 to 2131362311, so ll_digit_n = 2131362302 + n,
         * matching the shape of the btn_digit_ and card_digit_ families.
         */
        public static int ll_digit_0 = 2131362302;
        public static int ll_digit_1 = 2131362303;
        public static int ll_digit_2 = 2131362304;
        public static int ll_digit_3 = 2131362305;
        public static int ll_digit_4 = 2131362306;
        public static int ll_digit_5 = 2131362307;
        public static int ll_digit_6 = 2131362308;
        public static int ll_digit_7 = 2131362309;
        public static int ll_digit_8 = 2131362310;
        public static int ll_digit_9 = 2131362311;
        public static int ll_empty_state = 2131362312;
        public static int ll_game_bid_history = 2131362313;
        public static int ll_game_result_history = 2131362314;
        public static int ll_game_type_card = 2131362315;
        public static int ll_game_type_col = 2131362316;
        public static int ll_game_type_selector = 2131362317;
        public static int ll_jackpot_bid_history = 2131362318;
        public static int ll_jackpot_result_history = 2131362319;
        public static int ll_left_digits = 2131362320;
        public static int ll_main = 2131362321;
        public static int ll_option_close = 2131362322;
        public static int ll_option_open = 2131362323;
        public static int ll_page_numbers = 2131362324;
        public static int ll_right_digits = 2131362325;
        public static int ll_session_picker = 2131362326;
        public static int ll_starline_bid_history = 2131362327;
        public static int ll_starline_result_history = 2131362328;
        public static int ll_table_header = 2131362329;
        public static int ll_timing = 2131362330;
        public static int ll_top = 2131362331;
        public static int ll_wallet = 2131362332;
        public static int ll_withdraw_fund = 2131362333;
        public static int ll_withdraw_history = 2131362334;
        public static int main_block = 2131362339;
        public static int market_name = 2131362340;
        public static int market_tabs_container = 2131362341;
        public static int marquee_section = 2131362343;
        public static int marqueetext = 2131362344;
        public static int msg = 2131362410;
        public static int my_bids = 2131362435;
        public static int nav_change_mpin = 2131362436;
        public static int nav_charts = 2131362437;
        public static int nav_chat = 2131362438;
        public static int nav_close_button = 2131362439;
        public static int nav_funds = 2131362441;
        public static int nav_game_rates = 2131362442;
        public static int nav_how_to_play = 2131362444;
        public static int nav_inner_layout = 2131362445;
        public static int nav_logout = 2131362446;
        public static int nav_my_bids = 2131362447;
        public static int nav_notice_board = 2131362448;
        public static int nav_notifications = 2131362449;
        public static int nav_passbook = 2131362450;
        public static int nav_profile_image = 2131362451;
        public static int nav_settings = 2131362452;
        public static int nav_share_app = 2131362453;
        public static int nav_user_name = 2131362454;
        public static int nav_user_number = 2131362455;
        public static int nav_users_idea = 2131362456;
        public static int nav_videos = 2131362457;
        public static int nav_view = 2131362458;
        public static int nee = 2131362466;
        public static int not_icon = 2131362475;
        public static int not_view = 2131362476;
        public static int number_section = 2131362480;
        public static int passbook = 2131362507;
        public static int pb_download = 2131362511;
        public static int play_block = 2131362515;
        public static int play_button = 2131362516;
        public static int play_game_icon = 2131362517;
        public static int play_image = 2131362518;
        public static int profile_name = 2131362523;
        /**
         * progressBar (2131362524) and progress_bar (2131362525) are adjacent but distinct; the
         * uppercase B sorts before the underscore.
         */
        public static int progressBar = 2131362524;
        public static int progress_bar = 2131362525;
        public static int progress_download = 2131362527;
        public static int progress_overlay = 2131362529;
        public static int progress_webview = 2131362530;
        public static int pss_s = 2131362531;
        public static int rb_active = 2131362534;
        public static int recording_bar = 2131362535;
        public static int recyclerViewTransactions = 2131362537;
        public static int reply_box = 2131362539;
        public static int row_close_bid = 2131362549;
        public static int row_close_result = 2131362550;
        public static int row_open_bid = 2131362552;
        public static int row_open_result = 2131362553;
        public static int rv_active_markets = 2131362555;
        public static int rv_bank_accounts = 2131362556;
        public static int rv_bets = 2131362557;
        public static int rv_bids = 2131362558;
        public static int rv_charts = 2131362559;
        public static int rv_confirm_bets = 2131362560;
        public static int rv_deposit_history = 2131362561;
        public static int rv_games = 2131362562;
        public static int rv_games_filter = 2131362563;
        public static int rv_jackpot_markets = 2131362564;
        public static int rv_messages = 2131362565;
        public static int rv_notifications = 2131362566;
        public static int rv_results = 2131362567;
        public static int rv_starline_markets = 2131362568;
        public static int rv_transactions = 2131362569;
        public static int rv_videos = 2131362570;
        public static int rv_withdraw_history = 2131362571;
        public static int s_digit = 2131362572;
        public static int scrollContent = 2131362579;
        public static int scroll_view = 2131362583;
        public static int shimmer_container = 2131362600;
        public static int single_full = 2131362606;
        public static int splash_logo = 2131362620;
        public static int splashlogo = 2131362621;
        public static int submit = 2131362641;
        public static int support = 2131362643;
        public static int support_btn = 2131362645;
        /**
         * swipeRefreshLayout (2131362646) and swipe_refresh_layout (2131362647) follow the same
         * case-before-underscore ordering as progressBar and progress_bar.
         */
        public static int swipeRefreshLayout = 2131362646;
        public static int swipe_refresh_layout = 2131362647;
        public static int switch_jackpot_notification = 2131362648;
        public static int switch_main_notification = 2131362649;
        public static int switch_market_notification = 2131362650;
        public static int switch_notifications = 2131362651;
        public static int switch_starline_notification = 2131362652;
        public static int t_digit = 2131362653;
        public static int tab_jackpot = 2131362655;
        public static int tab_main_markets = 2131362656;
        public static int tab_market = 2131362657;
        public static int tab_starline = 2131362658;
        public static int textViewLogin = 2131362679;
        public static int tool_top = 2131362694;
        public static int toolbar = 2131362695;
        public static int toolbar_game_inner = 2131362696;
        public static int toolbar_game_root = 2131362697;
        public static int toolbar_logo = 2131362698;
        public static int toolbar_menu_button = 2131362699;
        public static int toolbar_notification_badge = 2131362700;
        public static int toolbar_notification_bell = 2131362701;
        public static int toolbar_wallet_balance = 2131362702;
        public static int toolbar_wallet_section = 2131362703;
        public static int trust_badge = 2131362718;
        public static int tvCategory = 2131362719;
        public static int tvContent = 2131362720;
        public static int tv_account_holder_name = 2131362721;
        public static int tv_account_number = 2131362722;
        public static int tv_amount = 2131362723;
        public static int tv_amount_display = 2131362724;
        public static int tv_balance = 2131362725;
        public static int tv_bank_acno = 2131362726;
        public static int tv_bank_holder_name = 2131362727;
        public static int tv_bank_ifsc = 2131362728;
        public static int tv_bank_name = 2131362729;
        public static int tv_bet_amount = 2131362730;
        public static int tv_bet_date = 2131362731;
        public static int tv_bet_number = 2131362732;
        public static int tv_bet_number_label = 2131362733;
        public static int tv_betting_status = 2131362734;
        public static int tv_bid_id = 2131362735;
        public static int tv_bid_last_time = 2131362736;
        public static int tv_bid_time = 2131362737;
        public static int tv_bids_count = 2131362738;
        public static int tv_block_message = 2131362739;
        public static int tv_block_title = 2131362740;
        public static int tv_blocked_number = 2131362741;
        public static int tv_call_number = 2131362742;
        public static int tv_chat_title = 2131362743;
        public static int tv_chosen_digit = 2131362744;
        public static int tv_close_bid = 2131362745;
        public static int tv_close_check = 2131362746;
        public static int tv_close_result = 2131362747;
        public static int tv_close_result_time = 2131362748;
        public static int tv_close_subtitle = 2131362749;
        public static int tv_close_time = 2131362750;
        public static int tv_close_title = 2131362751;
        public static int tv_confirm_date = 2131362752;
        public static int tv_confirm_game = 2131362753;
        public static int tv_confirm_game_type = 2131362754;
        public static int tv_confirm_header = 2131362755;
        public static int tv_confirm_market = 2131362756;
        public static int tv_content = 2131362757;
        public static int tv_credit_at = 2131362758;
        public static int tv_date = 2131362759;
        public static int tv_day = 2131362760;
        public static int tv_deposit_mode = 2131362761;
        public static int tv_description = 2131362762;
        public static int tv_description_sub = 2131362763;
        public static int tv_dialog_message = 2131362764;
        public static int tv_dialog_title = 2131362765;
        public static int tv_digit = 2131362766;
        /**
         * The check and pts fields for each digit alternate, so tv_digit_n_check = 2131362767 + 2n
         * and tv_digit_n_pts = 2131362768 + 2n. For n = 4 that gives 2131362775 and 2131362776,
         * which match the declarations.
         */
        public static int tv_digit_0_check = 2131362767;
        public static int tv_digit_0_pts = 2131362768;
        public static int tv_digit_1_check = 2131362769;
        public static int tv_digit_1_pts = 2131362770;
        public static int tv_digit_2_check = 2131362771;
        public static int tv_digit_2_pts = 2131362772;
        public static int tv_digit_3_check = 2131362773;
        public static int tv_digit_3_pts = 2131362774;
        public static int tv_digit_4_check = 2131362775;
        public static int tv_digit_4_pts = 2131362776;
        public static int tv_digit_5_check = 2131362777;
        public static int tv_digit_5_pts = 2131362778;
        public static int tv_digit_6_check = 2131362779;
        public static int tv_digit_6_pts = 2131362780;
        public static int tv_digit_7_check = 2131362781;
        public static int tv_digit_7_pts = 2131362782;
        public static int tv_digit_8_check = 2131362783;
        public static int tv_digit_8_pts = 2131362784;
        public static int tv_digit_9_check = 2131362785;
        public static int tv_digit_9_pts = 2131362786;
        /**
         * tv_digit_label (2131362787) follows tv_digit_9_pts (2131362786) because the digit 9
         * sorts before the letter l. tv_digit itself (2131362766) precedes all the numbered
         * entries as their shared prefix.
         */
        public static int tv_digit_label = 2131362787;
        public static int tv_double_pana_rate = 2131362788;
        public static int tv_download_hint = 2131362789;
        public static int tv_download_percent = 2131362790;
        public static int tv_download_size = 2131362791;
        public static int tv_empty = 2131362792;
        public static int tv_empty_message = 2131362793;
        public static int tv_error_message = 2131362794;
        public static int tv_fee_display = 2131362795;
        public static int tv_forgot_mpin = 2131362796;
        public static int tv_game = 2131362797;
        public static int tv_game_name = 2131362798;
        public static int tv_game_type = 2131362799;
        public static int tv_game_type_label = 2131362800;
        public static int tv_ifsc_code = 2131362801;
        public static int tv_ifsc_status = 2131362802;
        public static int tv_jodi_rate = 2131362803;
        public static int tv_limit_message = 2131362804;
        public static int tv_maintenance_message = 2131362805;
        public static int tv_maintenance_title = 2131362806;
        public static int tv_market = 2131362807;
        public static int tv_market_name = 2131362808;
        public static int tv_market_time = 2131362809;
        public static int tv_market_title = 2131362810;
        public static int tv_max_amount = 2131362811;
        public static int tv_min_amount = 2131362812;
        public static int tv_mobile_number = 2131362813;
        public static int tv_new_balance = 2131362814;
        public static int tv_new_version = 2131362815;
        public static int tv_notification_date = 2131362816;
        public static int tv_notification_description = 2131362817;
        public static int tv_notification_time = 2131362818;
        public static int tv_notification_title = 2131362819;
        public static int tv_number = 2131362820;
        public static int tv_open_bid = 2131362821;
        public static int tv_open_check = 2131362822;
        public static int tv_open_result = 2131362823;
        public static int tv_open_result_time = 2131362824;
        public static int tv_open_subtitle = 2131362825;
        public static int tv_open_time = 2131362826;
        public static int tv_open_title = 2131362827;
        public static int tv_order_id = 2131362828;
        public static int tv_picker_date = 2131362829;
        public static int tv_points = 2131362830;
        public static int tv_points_total = 2131362831;
        public static int tv_popup_content = 2131362832;
        public static int tv_popup_title = 2131362833;
        public static int tv_potential_win = 2131362834;
        public static int tv_received_audio_duration = 2131362835;
        public static int tv_received_message = 2131362836;
        public static int tv_received_time = 2131362837;
        public static int tv_recording_timer = 2131362838;
        public static int tv_request_type = 2131362839;
        public static int tv_resend_otp = 2131362840;
        public static int tv_result = 2131362841;
        public static int tv_result_time = 2131362842;
        public static int tv_rules_content = 2131362843;
        public static int tv_running_text = 2131362844;
        public static int tv_selected_game_type = 2131362845;
        public static int tv_selected_session = 2131362846;
        public static int tv_sent_audio_duration = 2131362847;
        public static int tv_sent_message = 2131362848;
        public static int tv_sent_time = 2131362849;
        public static int tv_single_pana_rate = 2131362850;
        /**
         * tv_single_rate (2131362851) and tv_single_pana_rate (2131362850) are separate fields;
         * the shorter name sorts later here because "pana" precedes "rate".
         */
        public static int tv_single_rate = 2131362851;
        public static int tv_status = 2131362852;
        public static int tv_status_badge = 2131362853;
        public static int tv_status_text = 2131362854;
        public static int tv_success_amount = 2131362855;
        public static int tv_time = 2131362856;
        public static int tv_title = 2131362857;
        public static int tv_total_amount = 2131362858;
        public static int tv_total_bids = 2131362859;
        public static int tv_total_points = 2131362860;
        public static int tv_transaction_date = 2131362861;
        public static int tv_transaction_type = 2131362862;
        public static int tv_triple_pana_rate = 2131362863;
        public static int tv_update_log = 2131362864;
        public static int tv_user_name = 2131362865;
        public static int tv_user_number = 2131362866;
        public static int tv_user_phone = 2131362867;
        public static int tv_username = 2131362868;
        public static int tv_validation_message = 2131362869;
        public static int tv_validation_title = 2131362870;
        public static int tv_wallet = 2131362871;
        public static int tv_wallet_after = 2131362872;
        public static int tv_wallet_balance = 2131362873;
        public static int tv_wallet_before = 2131362874;
        public static int tv_whatsapp_number = 2131362875;
        public static int tv_withdraw_mode = 2131362876;
        public static int tv_withdraw_rules = 2131362877;
        public static int tv_withdraw_success_amount = 2131362878;
        public static int tv_withdraw_timing = 2131362879;
        public static int upload_progress_bar = 2131362884;
        public static int v_header_divider = 2131362886;
        public static int verifyBtnContainer = 2131362887;
        public static int view_pager = 2131362890;
        public static int webview_chart = 2131362898;
        /**
         * Highest id value. The entry before it is 2131362898, so 2131362899 is unused at the end
         * of the class.
         */
        public static int whatsapp_section = 2131362900;
    }

    /**
     * Four values at 2131427335, 2131427378, 2131427379 and 2131427398. Only the two
     * mtrl_calendar_header/selection entries are adjacent.
     */
    public static final class integer {
        /**
         * Private constructor; the integer holder is never instantiated.
         */
        private integer() {}

        public static int design_snackbar_text_max_lines = 2131427335;
        public static int mtrl_calendar_header_orientation = 2131427378;
        public static int mtrl_calendar_selection_text_lines = 2131427379;
        public static int ucrop_progress_loading_anim_time = 2131427398;
    }

    /**
     * Holds 17 fields over the 18 numbers from 2131492864 to 2131492881; only 2131492867 is
     * unused.
     */
    public static final class interpolator {
        /**
         * Private constructor; the interpolator holder is never instantiated.
         */
        private interpolator() {}

        public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492864;
        public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492865;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492866;
        /**
         * The single gap sits here: btn_checkbox_unchecked_mtrl_animation_interpolator_0 is
         * 2131492866 and this field is 2131492868.
         */
        public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492868;
        public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492869;
        public static int fast_out_slow_in = 2131492870;
        /**
         * The seven m3_sys_motion_easing entries run 2131492871 to 2131492877. A shorter name
         * sorts before its extensions, so emphasized comes before emphasized_accelerate and
         * emphasized_decelerate.
         */
        public static int m3_sys_motion_easing_emphasized = 2131492871;
        public static int m3_sys_motion_easing_emphasized_accelerate = 2131492872;
        public static int m3_sys_motion_easing_emphasized_decelerate = 2131492873;
        public static int m3_sys_motion_easing_linear = 2131492874;
        public static int m3_sys_motion_easing_standard = 2131492875;
        public static int m3_sys_motion_easing_standard_accelerate = 2131492876;
        public static int m3_sys_motion_easing_standard_decelerate = 2131492877;
        /**
         * mtrl_fast_out_slow_in (2131492879) is separate from fast_out_slow_in (2131492870) and
         * from anim.fragment_fast_out_extra_slow_in (2130771999).
         */
        public static int mtrl_fast_out_linear_in = 2131492878;
        public static int mtrl_fast_out_slow_in = 2131492879;
        public static int mtrl_linear = 2131492880;
        public static int mtrl_linear_out_slow_in = 2131492881;
    }

    /**
     * Holds 139 fields between 2131558428 and 2131558662. That span has 235 numbers, so 96 go
     * unused. Several names here, such as custom_bottom_navigation and nav_view, also exist in id
     * with different values.
     */
    public static final class layout {
        /**
         * Private constructor; the layout holder is never instantiated.
         */
        private layout() {}

        /**
         * The 65 activity_ entries form one run, 2131558428 to 2131558492, so within it the value
         * is 2131558428 plus the field's position. For example, activity_main, the 34th field, is
         * 2131558428 + 33 = 2131558461.
         */
        public static int activity_add_bank_account = 2131558428;
        public static int activity_add_fund = 2131558429;
        public static int activity_bank_details = 2131558430;
        public static int activity_bet_history = 2131558431;
        public static int activity_bets = 2131558432;
        public static int activity_bid_history = 2131558433;
        public static int activity_change_mpin = 2131558434;
        public static int activity_chart_webview = 2131558435;
        public static int activity_charts = 2131558436;
        public static int activity_chat_message = 2131558437;
        public static int activity_choice_pana_game = 2131558438;
        public static int activity_content = 2131558439;
        public static int activity_deposit_history = 2131558440;
        public static int activity_digit_based_jodi_game = 2131558441;
        public static int activity_double_pana_bulk_game = 2131558442;
        public static int activity_double_pana_game = 2131558443;
        public static int activity_dp_motor_game = 2131558444;
        public static int activity_forgot_mpin = 2131558445;
        public static int activity_full_sangam_game = 2131558446;
        public static int activity_fullscreen_image = 2131558447;
        public static int activity_funds = 2131558448;
        public static int activity_game = 2131558449;
        public static int activity_game_rates = 2131558450;
        public static int activity_game_result_history = 2131558451;
        public static int activity_game_selection = 2131558452;
        public static int activity_group_jodi_game = 2131558453;
        /**
         * activity_half_sangam_a_game (2131558454) and activity_half_sangam_b_game (2131558455)
         * differ only in a single letter, which also sets their order.
         */
        public static int activity_half_sangam_a_game = 2131558454;
        public static int activity_half_sangam_b_game = 2131558455;
        public static int activity_how_to_play = 2131558456;
        public static int activity_jackpot = 2131558457;
        /**
         * activity_jodi_bulk2_game (2131558458) precedes activity_jodi_bulk_game (2131558459)
         * because the character 2 (code 50) sorts before the underscore (code 95).
         */
        public static int activity_jodi_bulk2_game = 2131558458;
        public static int activity_jodi_bulk_game = 2131558459;
        public static int activity_jodi_game = 2131558460;
        public static int activity_main = 2131558461;
        public static int activity_mpin_login = 2131558462;
        public static int activity_mpin_setup = 2131558463;
        public static int activity_my_profile = 2131558464;
        public static int activity_notification = 2131558465;
        public static int activity_odd_even_game = 2131558466;
        public static int activity_otp = 2131558467;
        public static int activity_panel_group_game = 2131558468;
        public static int activity_passbook = 2131558469;
        public static int activity_permission = 2131558470;
        public static int activity_phone_number = 2131558471;
        public static int activity_red_bracket_game = 2131558472;
        public static int activity_register = 2131558473;
        public static int activity_reset_mpin = 2131558474;
        public static int activity_sangam_family_game = 2131558475;
        public static int activity_settings = 2131558476;
        public static int activity_single_digit_bulk_game = 2131558477;
        public static int activity_single_digit_game = 2131558478;
        public static int activity_single_pana_bulk_game = 2131558479;
        public static int activity_single_pana_game = 2131558480;
        public static int activity_sp_dp_tp_game = 2131558481;
        public static int activity_sp_motor_game = 2131558482;
        public static int activity_splash = 2131558483;
        public static int activity_starline = 2131558484;
        public static int activity_triple_pana_game = 2131558485;
        public static int activity_two_digit_panel_game = 2131558486;
        public static int activity_user_idea = 2131558487;
        public static int activity_video_lang = 2131558488;
        public static int activity_videos = 2131558489;
        public static int activity_wallet = 2131558490;
        public static int activity_withdrawal = 2131558491;
        public static int activity_withdrawal_history = 2131558492;
        public static int app_bar_main = 2131558493;
        /**
         * The 26 bottom_sheet_ entries run 2131558494 to 2131558519 without a gap, directly after
         * app_bar_main at 2131558493.
         */
        public static int bottom_sheet_add_bank = 2131558494;
        public static int bottom_sheet_app_update = 2131558495;
        public static int bottom_sheet_bank_confirm = 2131558496;
        public static int bottom_sheet_bet_limit = 2131558497;
        public static int bottom_sheet_bet_success = 2131558498;
        public static int bottom_sheet_blocked = 2131558499;
        public static int bottom_sheet_confirm_bet = 2131558500;
        public static int bottom_sheet_deposit_validation = 2131558501;
        public static int bottom_sheet_device_info = 2131558502;
        public static int bottom_sheet_digit_picker = 2131558503;
        public static int bottom_sheet_exit_app = 2131558504;
        public static int bottom_sheet_game_type_change = 2131558505;
        public static int bottom_sheet_jackpot_info = 2131558506;
        public static int bottom_sheet_jodi_closed = 2131558507;
        public static int bottom_sheet_maintenance = 2131558508;
        public static int bottom_sheet_market_info = 2131558509;
        public static int bottom_sheet_mpin_error = 2131558510;
        public static int bottom_sheet_mpin_success = 2131558511;
        public static int bottom_sheet_no_internet = 2131558512;
        public static int bottom_sheet_payment_success = 2131558513;
        public static int bottom_sheet_session_expired = 2131558514;
        public static int bottom_sheet_starline_info = 2131558515;
        public static int bottom_sheet_success = 2131558516;
        public static int bottom_sheet_validation = 2131558517;
        public static int bottom_sheet_withdraw_rules = 2131558518;
        public static int bottom_sheet_withdraw_success = 2131558519;
        public static int content_main = 2131558520;
        /**
         * layout.custom_bottom_navigation is 2131558521 and id.custom_bottom_navigation is
         * 2131362072: the same name in two classes with two different values.
         */
        public static int custom_bottom_navigation = 2131558521;
        /**
         * custom_bottom_navigation is 2131558521 and this field is 2131558523, so 2131558522 is
         * unused.
         */
        public static int custom_toolbar = 2131558523;
        /**
         * The eleven dialog_ entries are consecutive, 2131558539 to 2131558549. dialog_market_info
         * (2131558544) precedes dialog_market_info_simple (2131558545) as its prefix.
         */
        public static int dialog_bank_account_confirmation = 2131558539;
        public static int dialog_bid_filter = 2131558540;
        public static int dialog_category_select = 2131558541;
        public static int dialog_deposit_validation = 2131558542;
        public static int dialog_image_fullscreen = 2131558543;
        public static int dialog_market_info = 2131558544;
        public static int dialog_market_info_simple = 2131558545;
        public static int dialog_session_picker = 2131558546;
        public static int dialog_starline_closed = 2131558547;
        public static int dialog_welcome_popup = 2131558548;
        public static int dialog_withdraw_success = 2131558549;
        public static int fragment_bets = 2131558551;
        public static int fragment_chart_tab = 2131558552;
        public static int fragment_chat = 2131558553;
        public static int fragment_funds = 2131558554;
        public static int fragment_jackpot = 2131558555;
        public static int fragment_starline = 2131558556;
        public static int include_progress_overlay = 2131558559;
        public static int item_bank_account = 2131558560;
        public static int item_bet = 2131558561;
        public static int item_bet_entry = 2131558562;
        public static int item_bid_history = 2131558563;
        public static int item_chart_market = 2131558564;
        public static int item_chat_category = 2131558565;
        public static int item_chat_message = 2131558566;
        public static int item_deposit = 2131558567;
        public static int item_deposit_history = 2131558568;
        public static int item_digit_card = 2131558569;
        public static int item_game = 2131558570;
        public static int item_how_to_play = 2131558571;
        public static int item_jackpot_market = 2131558572;
        public static int item_market = 2131558573;
        public static int item_notification = 2131558574;
        public static int item_result_history = 2131558575;
        public static int item_starline_market = 2131558576;
        public static int item_transaction = 2131558577;
        public static int item_video = 2131558578;
        public static int item_withdrawal_history = 2131558579;
        public static int layout_chat_shimmer = 2131558580;
        public static int loading_overlay = 2131558581;
        /**
         * Jump from loading_overlay (2131558581) to 2131558649, leaving 67 numbers unused.
         * nav_header_main and nav_view then take 2131558649 and 2131558650.
         */
        public static int nav_header_main = 2131558649;
        public static int nav_view = 2131558650;
        public static int pagination_bar = 2131558657;
        /**
         * Highest layout value. It sits far below menu's first value, 2131689472.
         */
        public static int toolbar_game = 2131558662;
    }

    /**
     * Two adjacent values, 2131689472 and 2131689473. bottom_nav_menu here is distinct from
     * id.bottom_nav (2131361906) and id.bottom_nav_bar (2131361907).
     */
    public static final class menu {
        /**
         * Private constructor; the menu holder is never instantiated.
         */
        private menu() {}

        public static int activity_main_drawer = 2131689472;
        public static int bottom_nav_menu = 2131689473;
    }

    /**
     * Three consecutive values, 2131755008 to 2131755010. ic_launcher_foreground is 2131755009
     * here but 2131231060 in drawable.
     */
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }

    /**
     * Two adjacent values, 2131886080 and 2131886081, in name order.
     */
    public static final class raw {
        private raw() {}

        public static int eventually = 2131886080;
        public static int firebase_common_keep = 2131886081;
    }

    /**
     * Holds 84 fields between 2131951643 and 2131951949. That span has 307 numbers, so 223 are
     * unused. Many names here also exist in other classes with other values, for example passbook
     * and coin.
     */
    public static final class string {
        /**
         * Private constructor; the string holder is never instantiated.
         */
        private string() {}

        public static int action_settings = 2131951643;
        public static int active = 2131951644;
        public static int active_markets = 2131951645;
        public static int add_bank_details = 2131951646;
        public static int add_money = 2131951647;
        public static int already_have_account = 2131951648;
        /**
         * action_settings to already_have_account run 2131951643 to 2131951648. app_name then
         * jumps to 2131951650, leaving 2131951649 unused.
         */
        public static int app_name = 2131951650;
        public static int bet_amount = 2131951652;
        public static int bet_success = 2131951653;
        public static int coin = 2131951671;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951672;
        public static int confirm_password = 2131951692;
        public static int default_notification_channel_id = 2131951694;
        public static int default_notification_channel_name = 2131951695;
        public static int deposit_coins = 2131951697;
        public static int dont_have_account = 2131951699;
        public static int double_panna = 2131951700;
        public static int double_text = 2131951701;
        public static int email = 2131951702;
        public static int enter_coins = 2131951703;
        /**
         * The seven error_ entries run 2131951706 to 2131951712 without a gap, in name order from
         * error_invalid_credentials to error_server.
         */
        public static int error_invalid_credentials = 2131951706;
        public static int error_invalid_email = 2131951707;
        public static int error_minimum_password = 2131951708;
        public static int error_network = 2131951709;
        public static int error_password_mismatch = 2131951710;
        public static int error_required_field = 2131951711;
        public static int error_server = 2131951712;
        public static int full_sangam = 2131951724;
        public static int fund_deposit_history = 2131951725;
        public static int fund_withdraw_history = 2131951726;
        public static int gcm_defaultSenderId = 2131951727;
        public static int google_api_key = 2131951731;
        public static int google_app_id = 2131951732;
        public static int google_crash_reporting_api_key = 2131951733;
        public static int google_storage_bucket = 2131951734;
        public static int half_sangam = 2131951735;
        public static int inactive = 2131951738;
        public static int insufficient_balance = 2131951739;
        public static int jodi = 2131951741;
        public static int login = 2131951751;
        public static int login_title = 2131951752;
        public static int lost = 2131951753;
        /**
         * The six menu_ strings, 2131951832 to 2131951837, belong to the string range and are
         * separate from the menu class values such as bottom_nav_menu at 2131689473.
         */
        public static int menu_bets = 2131951832;
        public static int menu_home = 2131951833;
        public static int menu_logout = 2131951834;
        public static int menu_profile = 2131951835;
        public static int menu_results = 2131951836;
        public static int menu_wallet = 2131951837;
        public static int minimum_bet = 2131951838;
        public static int minimum_withdrawal = 2131951839;
        public static int mobile = 2131951840;
        public static int nav_header_desc = 2131951905;
        public static int nav_header_subtitle = 2131951906;
        public static int nav_header_title = 2131951907;
        public static int navigation_drawer_close = 2131951908;
        public static int navigation_drawer_open = 2131951909;
        /**
         * string.passbook is 2131951910. drawable.passbook (2131231356) and id.passbook
         * (2131362507) share the name but not the number.
         */
        public static int passbook = 2131951910;
        public static int password = 2131951911;
        /**
         * string.pending is 2131951917, color.status_pending is 2131100654 and drawable.pending is
         * 2131231359: related names, unrelated values.
         */
        public static int pending = 2131951917;
        public static int place_bet = 2131951918;
        public static int play_game = 2131951919;
        public static int project_id = 2131951920;
        public static int recent_bets = 2131951921;
        public static int register = 2131951922;
        public static int register_title = 2131951923;
        public static int search_hint = 2131951924;
        public static int select_number = 2131951929;
        public static int share_now = 2131951930;
        public static int single_ank = 2131951933;
        public static int single_panna = 2131951934;
        public static int total_bets = 2131951936;
        public static int total_winnings = 2131951937;
        public static int transfer_coins = 2131951938;
        public static int triple_panna = 2131951939;
        public static int user_number = 2131951940;
        public static int username = 2131951941;
        public static int wallet_balance = 2131951942;
        public static int wallet_title = 2131951943;
        public static int welcome_user = 2131951944;
        public static int withdraw = 2131951945;
        public static int withdraw_amount = 2131951946;
        public static int withdraw_coins = 2131951947;
        public static int withdrawal_success = 2131951948;
        /**
         * Highest string value. The first style value, 2132017163, lies far above it.
         */
        public static int won = 2131951949;
    }

    /**
     * Holds 38 fields between 2132017163 and 2132018294. The names use underscores between their
     * parts and keep mixed case, which sets the order: uppercase letters sort before the
     * underscore, and both sort before lowercase letters.
     */
    public static final class style {
        /**
         * Private constructor; the style holder is never instantiated.
         */
        private style() {}

        /**
         * AppBaseTheme (2132017163) precedes AppTheme (2132017164) because B sorts before T. Both
         * precede every Base_ name because "App" sorts before "Bas".
         */
        public static int AppBaseTheme = 2132017163;
        public static int AppTheme = 2132017164;
        public static int Base_Theme_AppCompat = 2132017229;
        public static int Base_Theme_AppCompat_DialogWhenLarge = 2132017235;
        public static int Base_Theme_AppCompat_Light = 2132017236;
        public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132017242;
        public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2132017263;
        public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132017273;
        public static int Base_Theme_Mira777 = 2132017274;
        /**
         * Base_V26_ names (2132017336 to 2132017338) follow all the Base_Theme_ names because V
         * sorts after T, and they precede Base_Widget_ because V sorts before W.
         */
        public static int Base_V26_Theme_AppCompat = 2132017336;
        public static int Base_V26_Theme_AppCompat_Light = 2132017337;
        public static int Base_V26_Widget_AppCompat_Toolbar = 2132017338;
        public static int Base_Widget_AppCompat_DrawerArrowToggle = 2132017371;
        public static int Base_Widget_AppCompat_Toolbar = 2132017405;
        public static int BottomSheetDialogTheme = 2132017442;
        public static int BottomSheetShapeAppearance = 2132017443;
        public static int BottomSheetStyle = 2132017444;
        public static int ContactListView = 2132017448;
        public static int CustomDialogTheme = 2132017449;
        public static int NoActionBar = 2132017471;
        public static int Platform_AppCompat = 2132017472;
        public static int Platform_AppCompat_Light = 2132017473;
        public static int Platform_V25_AppCompat = 2132017483;
        public static int Platform_V25_AppCompat_Light = 2132017484;
        public static int Theme_Material3_Dark_DialogWhenLarge = 2132017718;
        public static int Theme_Material3_Light_DialogWhenLarge = 2132017740;
        /**
         * The seven Theme_ entries that follow Theme_Material3_Light_DialogWhenLarge run
         * 2132017790 to 2132017796 without a gap; the shortest name in the group comes first.
         */
        public static int Theme_Mira777 = 2132017790;
        public static int Theme_Mira777_AppBarOverlay = 2132017791;
        public static int Theme_Mira777_BetsActivity = 2132017792;
        public static int Theme_Mira777_Login = 2132017793;
        public static int Theme_Mira777_NoActionBar = 2132017794;
        public static int Theme_Mira777_PopupOverlay = 2132017795;
        public static int Theme_Mira777_Splash = 2132017796;
        public static int Widget_Design_AppBarLayout = 2132017986;
        public static int Widget_Design_TabLayout = 2132017994;
        public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132018235;
        public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132018238;
        /**
         * Highest style value. The first xml value, 2132148224, lies well above it.
         */
        public static int Widget_Mira777_AppBarLayout = 2132018294;
    }

    /**
     * Holds 8 fields over the 9 numbers from 2132148224 to 2132148232; only 2132148227 is unused.
     * searchable_contacts, at 2132148232, is the largest value in the file. It is 15335415 below
     * the int maximum of 2147483647, so every value here is a positive int.
     */
    public static final class xml {
        /**
         * Private constructor; the xml holder is never instantiated, the same as every other
         * holder in the file.
         */
        private xml() {}

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int file_paths = 2132148226;
        /**
         * The gap sits here: file_paths is 2132148226 and this field is 2132148228. The three
         * provider path entries that follow run on to 2132148231.
         */
        public static int image_picker_provider_paths = 2132148228;
        public static int km_provider_paths = 2132148229;
        public static int mimetypes = 2132148230;
        public static int provider_paths = 2132148231;
        public static int searchable_contacts = 2132148232;
    }
}
