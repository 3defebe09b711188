package com.dravorio.app.library;

/**
 * Holds only int constants and no state or behaviour, and is final, so nothing can extend it. Each
 * constant is a distinct drawable resource name paired with a distinct id. Code elsewhere reads
 * the fields directly by name, and every field is fixed when the class loads, so access needs no
 * locking and no call order.
 */
public final class R$drawable {

    /**
     * Being private, this constructor means no instance can exist outside the class itself, and
     * nothing here creates one. Every member is static and read straight off the class.
     */
    private R$drawable() {
    }

    /**
     * Every constant from here to the end shares the upper half 0x7f08, and each value is exactly
     * one more than the one above it. The run covers 584 entries, from 0x7f080007 up to 0x7f080007
     * + 583 = 0x7f08024e. The top bit is clear throughout, so every value is a positive int.
     * Because each field is a static final primitive with a constant initializer, the Java
     * compiler copies its value into any class that reads it. A caller compiled against an older
     * value keeps that old value until the caller itself is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The two abc_btn_check_to_on_mtrl entries, ending 000 and 015, get consecutive ids 0x7f08000c
     * and 0x7f08000d, like every other neighbouring pair. Their numeric suffixes play no part in
     * their values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    /**
     * Names sort by character code, so the abc_list_selector entries come before abc_menu. The 79
     * entries carrying the abc_ prefix occupy 0x7f080007 through 0x7f080055, and 0x55 - 0x07 + 1 =
     * 79.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * avd_hide_password and avd_show_password are separate ids, 0x7f080056 and 0x7f080057. Code
     * that switches between the two must name both, because neither can be derived from the other
     * except through this exact layout.
     */
    public static final int avd_hide_password = 0x7f080056;
    public static final int avd_show_password = 0x7f080057;
    /**
     * These brvah_ names are the only two with that prefix. Their values follow straight after the
     * avd_ pair with no gap.
     */
    public static final int brvah_sample_footer_loading = 0x7f080058;
    public static final int brvah_sample_footer_loading_progress = 0x7f080059;
    /**
     * Eight btn_ entries span 0x7f08005a to 0x7f080061. The checkbox names come before the radio
     * names because 'c' sorts before 'r'.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08005a;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005b;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08005c;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005d;
    public static final int btn_radio_off_mtrl = 0x7f08005e;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08005f;
    public static final int btn_radio_on_mtrl = 0x7f080060;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080061;
    /**
     * color_progressbar and qnet_common_color_progressbar further down are separate fields with
     * different values. Treating them as interchangeable would pick a different id.
     */
    public static final int color_progressbar = 0x7f080062;
    /**
     * Three crop_image_menu entries run consecutively, 0x7f080063 to 0x7f080065.
     */
    public static final int crop_image_menu_flip = 0x7f080063;
    public static final int crop_image_menu_rotate_left = 0x7f080064;
    public static final int crop_image_menu_rotate_right = 0x7f080065;
    /**
     * Six design_ entries cover 0x7f080066 through 0x7f08006b. design_ic_visibility_off comes
     * right after design_ic_visibility because the shorter name, as a prefix of the longer, sorts
     * first.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080066;
    public static final int design_fab_background = 0x7f080067;
    public static final int design_ic_visibility = 0x7f080068;
    public static final int design_ic_visibility_off = 0x7f080069;
    public static final int design_password_eye = 0x7f08006a;
    public static final int design_snackbar_background = 0x7f08006b;
    /**
     * The doodle_ prefix covers 45 entries, from 0x7f08006c to 0x7f080098. As a check, 0x98 - 0x6c
     * = 44, plus one gives 45.
     */
    public static final int doodle_bar_background = 0x7f08006c;
    public static final int doodle_bar_progress = 0x7f08006d;
    public static final int doodle_btn_back = 0x7f08006e;
    public static final int doodle_btn_effect_panel = 0x7f08006f;
    public static final int doodle_btn_effect_rect_line = 0x7f080070;
    public static final int doodle_btn_effect_rect_pressed_black = 0x7f080071;
    public static final int doodle_btn_effect_round = 0x7f080072;
    public static final int doodle_btn_finish = 0x7f080073;
    public static final int doodle_hide_panel = 0x7f080074;
    public static final int doodle_hide_panel_pressed = 0x7f080075;
    public static final int doodle_ic_arrow = 0x7f080076;
    public static final int doodle_ic_clear = 0x7f080077;
    public static final int doodle_ic_copy = 0x7f080078;
    public static final int doodle_ic_eraser = 0x7f080079;
    public static final int doodle_ic_fill_circle = 0x7f08007a;
    public static final int doodle_ic_fill_rect = 0x7f08007b;
    public static final int doodle_ic_handwrite = 0x7f08007c;
    public static final int doodle_ic_hollow_circle = 0x7f08007d;
    public static final int doodle_ic_hollow_rect = 0x7f08007e;
    public static final int doodle_ic_line = 0x7f08007f;
    public static final int doodle_ic_mosaic = 0x7f080080;
    public static final int doodle_ic_move = 0x7f080081;
    public static final int doodle_ic_pen = 0x7f080082;
    public static final int doodle_ic_text = 0x7f080083;
    public static final int doodle_ic_texture = 0x7f080084;
    /**
     * doodle_ic_undo and doodle_ic_undo_white sit next to each other, 0x7f080085 and 0x7f080086,
     * because the shorter name is a prefix of the longer one.
     */
    public static final int doodle_ic_undo = 0x7f080085;
    public static final int doodle_ic_undo_white = 0x7f080086;
    public static final int doodle_ic_zoomer = 0x7f080087;
    public static final int doodle_imageselector_image_selected = 0x7f080088;
    public static final int doodle_imageselector_loading = 0x7f080089;
    public static final int doodle_rotate = 0x7f08008a;
    public static final int doodle_seekbar_bg = 0x7f08008b;
    /**
     * The five doodle_shader entries are consecutive, so doodle_shader1 + 2 equals doodle_shader3
     * (0x7f08008c + 2 = 0x7f08008e). Any arithmetic like this holds only while the entries stay
     * adjacent and in this order.
     */
    public static final int doodle_shader1 = 0x7f08008c;
    public static final int doodle_shader2 = 0x7f08008d;
    public static final int doodle_shader3 = 0x7f08008e;
    public static final int doodle_shader4 = 0x7f08008f;
    public static final int doodle_shader5 = 0x7f080090;
    /**
     * The doodle_shape entries sort by their full names: circle before rect, and normal before
     * pressed within circle.
     */
    public static final int doodle_shape_circle_normal = 0x7f080091;
    public static final int doodle_shape_circle_pressed = 0x7f080092;
    public static final int doodle_shape_rect_pressed_black = 0x7f080093;
    public static final int doodle_shape_rect_stroke_normal = 0x7f080094;
    public static final int doodle_shape_rect_stroke_pressed = 0x7f080095;
    public static final int doodle_thumb_normal = 0x7f080096;
    public static final int doodle_thumb_pressed = 0x7f080097;
    public static final int doodle_thumb_seekbarr = 0x7f080098;
    /**
     * The filter_ prefix holds 110 entries, from 0x7f080099 to 0x7f080106. filter_a_4 comes before
     * filter_antique because '_' (0x5F) has a lower code than 'n' (0x6E), so the lettered and
     * numbered entries are interleaved with the worded ones rather than grouped apart.
     */
    public static final int filter_a_1 = 0x7f080099;
    public static final int filter_a_2 = 0x7f08009a;
    public static final int filter_a_3 = 0x7f08009b;
    public static final int filter_a_4 = 0x7f08009c;
    public static final int filter_antique = 0x7f08009d;
    public static final int filter_b_1 = 0x7f08009e;
    public static final int filter_b_2 = 0x7f08009f;
    public static final int filter_b_3 = 0x7f0800a0;
    public static final int filter_b_4 = 0x7f0800a1;
    public static final int filter_b_5 = 0x7f0800a2;
    /**
     * filter_bright follows filter_b_5 and precedes filter_bw_1 for the same character-code
     * reason: "b_" < "br" < "bw".
     */
    public static final int filter_bright = 0x7f0800a3;
    public static final int filter_bw_1 = 0x7f0800a4;
    public static final int filter_bw_2 = 0x7f0800a5;
    public static final int filter_bw_3 = 0x7f0800a6;
    public static final int filter_bw_4 = 0x7f0800a7;
    /**
     * filter_ch_1 through filter_ch_7 take 0x7f0800a8 to 0x7f0800ae. filter_ch_1 + 6 lands on
     * filter_ch_7, and that offset holds only for this contiguous block.
     */
    public static final int filter_ch_1 = 0x7f0800a8;
    public static final int filter_ch_2 = 0x7f0800a9;
    public static final int filter_ch_3 = 0x7f0800aa;
    public static final int filter_ch_4 = 0x7f0800ab;
    public static final int filter_ch_5 = 0x7f0800ac;
    public static final int filter_ch_6 = 0x7f0800ad;
    public static final int filter_ch_7 = 0x7f0800ae;
    public static final int filter_circus = 0x7f0800af;
    public static final int filter_cocoa = 0x7f0800b0;
    /**
     * filter_d_1 through filter_d_7 form the other seven-entry numbered run, at 0x7f0800b1 to
     * 0x7f0800b7. The worded filter_dark and filter_dew come right after it.
     */
    public static final int filter_d_1 = 0x7f0800b1;
    public static final int filter_d_2 = 0x7f0800b2;
    public static final int filter_d_3 = 0x7f0800b3;
    public static final int filter_d_4 = 0x7f0800b4;
    public static final int filter_d_5 = 0x7f0800b5;
    public static final int filter_d_6 = 0x7f0800b6;
    public static final int filter_d_7 = 0x7f0800b7;
    public static final int filter_dark = 0x7f0800b8;
    public static final int filter_dew = 0x7f0800b9;
    public static final int filter_f_1 = 0x7f0800ba;
    public static final int filter_f_2 = 0x7f0800bb;
    public static final int filter_f_3 = 0x7f0800bc;
    public static final int filter_f_4 = 0x7f0800bd;
    public static final int filter_f_5 = 0x7f0800be;
    public static final int filter_f_6 = 0x7f0800bf;
    public static final int filter_fl_1 = 0x7f0800c0;
    public static final int filter_fl_2 = 0x7f0800c1;
    public static final int filter_fl_3 = 0x7f0800c2;
    public static final int filter_fl_4 = 0x7f0800c3;
    public static final int filter_fl_5 = 0x7f0800c4;
    public static final int filter_ginkgo = 0x7f0800c5;
    public static final int filter_gold = 0x7f0800c6;
    public static final int filter_grape = 0x7f0800c7;
    public static final int filter_harvest = 0x7f0800c8;
    /**
     * The filter_ik_ run of five entries sits between filter_harvest and filter_latte, at
     * 0x7f0800c9 to 0x7f0800cd.
     */
    public static final int filter_ik_1 = 0x7f0800c9;
    public static final int filter_ik_2 = 0x7f0800ca;
    public static final int filter_ik_3 = 0x7f0800cb;
    public static final int filter_ik_4 = 0x7f0800cc;
    public static final int filter_ik_5 = 0x7f0800cd;
    public static final int filter_latte = 0x7f0800ce;
    public static final int filter_lemo = 0x7f0800cf;
    public static final int filter_lo_1 = 0x7f0800d0;
    public static final int filter_lo_2 = 0x7f0800d1;
    public static final int filter_lo_3 = 0x7f0800d2;
    public static final int filter_lo_4 = 0x7f0800d3;
    public static final int filter_lo_5 = 0x7f0800d4;
    public static final int filter_lo_6 = 0x7f0800d5;
    public static final int filter_m_1 = 0x7f0800d6;
    public static final int filter_m_2 = 0x7f0800d7;
    public static final int filter_m_3 = 0x7f0800d8;
    public static final int filter_m_4 = 0x7f0800d9;
    public static final int filter_m_5 = 0x7f0800da;
    public static final int filter_memo = 0x7f0800db;
    public static final int filter_n_1 = 0x7f0800dc;
    public static final int filter_n_2 = 0x7f0800dd;
    public static final int filter_n_3 = 0x7f0800de;
    public static final int filter_natural = 0x7f0800df;
    public static final int filter_p_1 = 0x7f0800e0;
    public static final int filter_p_2 = 0x7f0800e1;
    public static final int filter_p_3 = 0x7f0800e2;
    public static final int filter_p_4 = 0x7f0800e3;
    public static final int filter_pink = 0x7f0800e4;
    public static final int filter_r_1 = 0x7f0800e5;
    public static final int filter_r_2 = 0x7f0800e6;
    public static final int filter_r_3 = 0x7f0800e7;
    public static final int filter_r_4 = 0x7f0800e8;
    public static final int filter_r_5 = 0x7f0800e9;
    /**
     * filter_rm_ sorts after filter_r_5 because '_' has a lower code than 'm'. The two runs are
     * therefore adjacent but separate, at 0x7f0800e5–0x7f0800e9 and 0x7f0800ea–0x7f0800ee.
     */
    public static final int filter_rm_1 = 0x7f0800ea;
    public static final int filter_rm_2 = 0x7f0800eb;
    public static final int filter_rm_3 = 0x7f0800ec;
    public static final int filter_rm_4 = 0x7f0800ed;
    public static final int filter_rm_5 = 0x7f0800ee;
    public static final int filter_s_1 = 0x7f0800ef;
    public static final int filter_s_2 = 0x7f0800f0;
    public static final int filter_s_3 = 0x7f0800f1;
    public static final int filter_s_4 = 0x7f0800f2;
    /**
     * filter_se_1 through filter_se_6 follow the four filter_s_ entries directly. Six values run
     * from 0x7f0800f3 to 0x7f0800f8.
     */
    public static final int filter_se_1 = 0x7f0800f3;
    public static final int filter_se_2 = 0x7f0800f4;
    public static final int filter_se_3 = 0x7f0800f5;
    public static final int filter_se_4 = 0x7f0800f6;
    public static final int filter_se_5 = 0x7f0800f7;
    public static final int filter_se_6 = 0x7f0800f8;
    public static final int filter_st_1 = 0x7f0800f9;
    public static final int filter_st_2 = 0x7f0800fa;
    public static final int filter_st_3 = 0x7f0800fb;
    public static final int filter_st_4 = 0x7f0800fc;
    public static final int filter_st_5 = 0x7f0800fd;
    public static final int filter_story = 0x7f0800fe;
    public static final int filter_time = 0x7f0800ff;
    public static final int filter_u_1 = 0x7f080100;
    public static final int filter_u_2 = 0x7f080101;
    public static final int filter_u_3 = 0x7f080102;
    public static final int filter_u_4 = 0x7f080103;
    public static final int filter_u_5 = 0x7f080104;
    /**
     * filter_vintage and filter_warm close the filter_ block at 0x7f080105 and 0x7f080106.
     */
    public static final int filter_vintage = 0x7f080105;
    public static final int filter_warm = 0x7f080106;
    /**
     * The 28 gdt_ entries span 0x7f080107 to 0x7f080122. The gdt_ic_express_ names form a
     * contiguous sub-run inside them because they share that longer prefix.
     */
    public static final int gdt_ic_back = 0x7f080107;
    public static final int gdt_ic_browse = 0x7f080108;
    public static final int gdt_ic_download = 0x7f080109;
    public static final int gdt_ic_enter_fullscreen = 0x7f08010a;
    public static final int gdt_ic_exit_fullscreen = 0x7f08010b;
    public static final int gdt_ic_express_back_to_port = 0x7f08010c;
    public static final int gdt_ic_express_close = 0x7f08010d;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f08010e;
    public static final int gdt_ic_express_pause = 0x7f08010f;
    public static final int gdt_ic_express_play = 0x7f080110;
    public static final int gdt_ic_express_volume_off = 0x7f080111;
    public static final int gdt_ic_express_volume_on = 0x7f080112;
    public static final int gdt_ic_gesture_arrow_down = 0x7f080113;
    public static final int gdt_ic_gesture_arrow_right = 0x7f080114;
    public static final int gdt_ic_gesture_hand = 0x7f080115;
    public static final int gdt_ic_native_back = 0x7f080116;
    public static final int gdt_ic_native_download = 0x7f080117;
    /**
     * gdt_ic_native_volume_off and gdt_ic_native_volume_on are next to each other at 0x7f080118
     * and 0x7f080119. Off comes first because "f" sorts before "n" after the shared "o".
     */
    public static final int gdt_ic_native_volume_off = 0x7f080118;
    public static final int gdt_ic_native_volume_on = 0x7f080119;
    public static final int gdt_ic_pause = 0x7f08011a;
    public static final int gdt_ic_play = 0x7f08011b;
    public static final int gdt_ic_progress_thumb_normal = 0x7f08011c;
    public static final int gdt_ic_replay = 0x7f08011d;
    public static final int gdt_ic_seekbar_background = 0x7f08011e;
    public static final int gdt_ic_seekbar_progress = 0x7f08011f;
    public static final int gdt_ic_video_detail_close = 0x7f080120;
    /**
     * gdt_ic_volume_off and gdt_ic_volume_on, 0x7f080121 and 0x7f080122, are separate from the
     * native and express volume pairs above. Each of the three pairs has its own ids.
     */
    public static final int gdt_ic_volume_off = 0x7f080121;
    public static final int gdt_ic_volume_on = 0x7f080122;
    /**
     * Nine ic_ entries occupy 0x7f080123 through 0x7f08012b. The ic_launcher variants sit together
     * because the shorter name comes first.
     */
    public static final int ic_clock_black_24dp = 0x7f080123;
    public static final int ic_keyboard_black_24dp = 0x7f080124;
    public static final int ic_launcher = 0x7f080125;
    public static final int ic_launcher_background = 0x7f080126;
    public static final int ic_launcher_foreground = 0x7f080127;
    public static final int ic_mtrl_checked_circle = 0x7f080128;
    public static final int ic_mtrl_chip_checked_black = 0x7f080129;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08012a;
    public static final int ic_mtrl_chip_close_circle = 0x7f08012b;
    /**
     * lookup_amatorka stands alone between the ic_ and material_ blocks, at 0x7f08012c.
     */
    public static final int lookup_amatorka = 0x7f08012c;
    /**
     * The ten material_ entries span 0x7f08012d to 0x7f080136. The keyboard_arrow names follow the
     * order left, next, previous, right by character code.
     */
    public static final int material_cursor_drawable = 0x7f08012d;
    public static final int material_ic_calendar_black_24dp = 0x7f08012e;
    public static final int material_ic_clear_black_24dp = 0x7f08012f;
    public static final int material_ic_edit_black_24dp = 0x7f080130;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080131;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080132;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080133;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080134;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080135;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080136;
    /**
     * The twelve md_ entries run from 0x7f080137 to 0x7f080142. Each *_dark name directly follows
     * its base name, as in md_btn_selected then md_btn_selected_dark.
     */
    public static final int md_btn_selected = 0x7f080137;
    public static final int md_btn_selected_dark = 0x7f080138;
    public static final int md_btn_selector = 0x7f080139;
    public static final int md_btn_selector_dark = 0x7f08013a;
    public static final int md_btn_shape = 0x7f08013b;
    public static final int md_item_selected = 0x7f08013c;
    public static final int md_item_selected_dark = 0x7f08013d;
    public static final int md_item_selector = 0x7f08013e;
    public static final int md_item_selector_dark = 0x7f08013f;
    public static final int md_item_shape = 0x7f080140;
    public static final int md_nav_back = 0x7f080141;
    public static final int md_transparent = 0x7f080142;
    /**
     * Nine mtrl_ entries cover 0x7f080143 to 0x7f08014b. md_ sorts before mtrl_ because 'd' has a
     * lower code than 't'.
     */
    public static final int mtrl_dialog_background = 0x7f080143;
    public static final int mtrl_dropdown_arrow = 0x7f080144;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080145;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080146;
    public static final int mtrl_ic_cancel = 0x7f080147;
    public static final int mtrl_ic_error = 0x7f080148;
    public static final int mtrl_popupmenu_background = 0x7f080149;
    public static final int mtrl_popupmenu_background_dark = 0x7f08014a;
    public static final int mtrl_tabs_default_indicator = 0x7f08014b;
    public static final int navigation_empty_icon = 0x7f08014c;
    /**
     * The notification_ and notify_ names together fill 0x7f08014d to 0x7f080158. notification_
     * comes first because 'c' sorts before 'f'.
     */
    public static final int notification_action_background = 0x7f08014d;
    public static final int notification_bg = 0x7f08014e;
    public static final int notification_bg_low = 0x7f08014f;
    public static final int notification_bg_low_normal = 0x7f080150;
    public static final int notification_bg_low_pressed = 0x7f080151;
    public static final int notification_bg_normal = 0x7f080152;
    public static final int notification_bg_normal_pressed = 0x7f080153;
    public static final int notification_icon_background = 0x7f080154;
    public static final int notification_template_icon_bg = 0x7f080155;
    public static final int notification_template_icon_low_bg = 0x7f080156;
    public static final int notification_tile_bg = 0x7f080157;
    public static final int notify_panel_notification_icon_bg = 0x7f080158;
    public static final int original_bk_logo = 0x7f080159;
    /**
     * The nine qnet_ entries span 0x7f08015a to 0x7f080162. qnet_common_color_progressbar in this
     * block has a different value from the bare color_progressbar.
     */
    public static final int qnet_ad_dialog_shape = 0x7f08015a;
    public static final int qnet_background_button = 0x7f08015b;
    public static final int qnet_background_circle = 0x7f08015c;
    public static final int qnet_common_color_progressbar = 0x7f08015d;
    public static final int qnet_gdt_splash_logo = 0x7f08015e;
    public static final int qnet_ic_keyboard_arrow_down_black_24dp = 0x7f08015f;
    public static final int qnet_shape_bg_call_to_action = 0x7f080160;
    public static final int qnet_shape_bg_countdown = 0x7f080161;
    public static final int qnet_splash_holder = 0x7f080162;
    /**
     * The selector_ prefix covers 57 entries, from 0x7f080163 to 0x7f08019b. As a check, 0x19b -
     * 0x163 + 1 = 57.
     */
    public static final int selector_add_text_background_color = 0x7f080163;
    public static final int selector_add_text_color = 0x7f080164;
    public static final int selector_add_text_edit = 0x7f080165;
    public static final int selector_add_text_typeface = 0x7f080166;
    public static final int selector_add_text_yes = 0x7f080167;
    public static final int selector_button = 0x7f080168;
    /**
     * The selector_color_ names carry hex-looking suffixes, but those are only part of each name.
     * Each value is still just its position in the consecutive run, for example 0x7f080169 here.
     */
    public static final int selector_color_black_ff0a0a0a = 0x7f080169;
    public static final int selector_color_ff000000_ffff3e5e = 0x7f08016a;
    public static final int selector_color_mixing_brightness = 0x7f08016b;
    public static final int selector_color_mixing_contrast = 0x7f08016c;
    public static final int selector_color_mixing_exposure = 0x7f08016d;
    public static final int selector_color_mixing_hue = 0x7f08016e;
    public static final int selector_color_mixing_hue_color = 0x7f08016f;
    public static final int selector_color_mixing_saturation = 0x7f080170;
    public static final int selector_color_mixing_sharpen = 0x7f080171;
    public static final int selector_color_mixing_temperature = 0x7f080172;
    public static final int selector_color_mixing_text = 0x7f080173;
    public static final int selector_color_mixing_vignette = 0x7f080174;
    public static final int selector_color_white_ff909099 = 0x7f080175;
    public static final int selector_color_white_ffff3e5e = 0x7f080176;
    /**
     * selector_edit_mosaic comes before selector_editor_eraser because "edit_" and "edito" differ
     * at the fifth character, where '_' (0x5F) is lower than 'o' (0x6F).
     */
    public static final int selector_edit_add = 0x7f080177;
    public static final int selector_edit_add_background = 0x7f080178;
    public static final int selector_edit_add_image = 0x7f080179;
    public static final int selector_edit_add_text = 0x7f08017a;
    public static final int selector_edit_adjust = 0x7f08017b;
    public static final int selector_edit_border = 0x7f08017c;
    public static final int selector_edit_crop = 0x7f08017d;
    public static final int selector_edit_doodle = 0x7f08017e;
    public static final int selector_edit_effect = 0x7f08017f;
    public static final int selector_edit_filter = 0x7f080180;
    public static final int selector_edit_matting = 0x7f080181;
    public static final int selector_edit_mirror = 0x7f080182;
    public static final int selector_edit_mosaic = 0x7f080183;
    public static final int selector_editor_eraser = 0x7f080184;
    public static final int selector_editor_eraser_add = 0x7f080185;
    public static final int selector_editor_last = 0x7f080186;
    public static final int selector_editor_next = 0x7f080187;
    public static final int selector_editor_paint = 0x7f080188;
    public static final int selector_image_check_delete_bt = 0x7f080189;
    public static final int selector_image_check_share_bt = 0x7f08018a;
    public static final int selector_image_item_check = 0x7f08018b;
    public static final int selector_login_check_box = 0x7f08018c;
    public static final int selector_media = 0x7f08018d;
    /**
     * Among the eleven selector_ratio_ entries, 0x7f08018e to 0x7f080198, selector_ratio_16_9
     * precedes selector_ratio_1_1 because '6' (0x36) has a lower code than '_' (0x5F). The
     * numeric-looking names are therefore not in numeric order.
     */
    public static final int selector_ratio_16_9 = 0x7f08018e;
    public static final int selector_ratio_1_1 = 0x7f08018f;
    public static final int selector_ratio_2_3 = 0x7f080190;
    public static final int selector_ratio_3_2 = 0x7f080191;
    public static final int selector_ratio_3_4 = 0x7f080192;
    public static final int selector_ratio_4_3 = 0x7f080193;
    public static final int selector_ratio_9_16 = 0x7f080194;
    public static final int selector_ratio_free = 0x7f080195;
    public static final int selector_ratio_full = 0x7f080196;
    public static final int selector_ratio_launcher = 0x7f080197;
    public static final int selector_ratio_origin = 0x7f080198;
    /**
     * selector_switch, selector_text_background_tab_indicator and selector_typeface_item_bg close
     * the selector_ block at 0x7f080199 through 0x7f08019b.
     */
    public static final int selector_switch = 0x7f080199;
    public static final int selector_text_background_tab_indicator = 0x7f08019a;
    public static final int selector_typeface_item_bg = 0x7f08019b;
    /**
     * The shape_ block holds 36 entries, from 0x7f08019c to 0x7f0801bf. Names beginning with
     * digits, such as shape_00000000_round, come first because digits have lower codes than
     * letters.
     */
    public static final int shape_00000000_round = 0x7f08019c;
    public static final int shape_66000000_ratio_3dp = 0x7f08019d;
    public static final int shape_background_video_time = 0x7f08019e;
    public static final int shape_button = 0x7f08019f;
    public static final int shape_button_30translate = 0x7f0801a0;
    public static final int shape_cc0d0d0d_ratio_13dp = 0x7f0801a1;
    public static final int shape_circle_50_black = 0x7f0801a2;
    public static final int shape_circle_red = 0x7f0801a3;
    public static final int shape_color_primary_3dp = 0x7f0801a4;
    public static final int shape_editor_tool = 0x7f0801a5;
    public static final int shape_evaluate_button1 = 0x7f0801a6;
    public static final int shape_evaluate_button2 = 0x7f0801a7;
    public static final int shape_f44339_25dp = 0x7f0801a8;
    /**
     * shape_ff1a1a1b_round_3dp and its _stroke_ffff3e5e variant get adjacent but distinct ids,
     * 0x7f0801a9 and 0x7f0801aa. The longer name follows its prefix.
     */
    public static final int shape_ff1a1a1b_round_3dp = 0x7f0801a9;
    public static final int shape_ff1a1a1b_round_3dp_stroke_ffff3e5e = 0x7f0801aa;
    public static final int shape_ff29292b_round_3dp = 0x7f0801ab;
    public static final int shape_ff949495_round_2dp = 0x7f0801ac;
    public static final int shape_ffff3e5e_3dp = 0x7f0801ad;
    public static final int shape_ffff3e5e_round = 0x7f0801ae;
    public static final int shape_image_placeholder = 0x7f0801af;
    public static final int shape_item_filter = 0x7f0801b0;
    public static final int shape_item_mirror = 0x7f0801b1;
    public static final int shape_login_check_box = 0x7f0801b2;
    public static final int shape_login_check_box_select = 0x7f0801b3;
    public static final int shape_main_text = 0x7f0801b4;
    public static final int shape_privacy_rectangle_solid = 0x7f0801b5;
    public static final int shape_privacy_rectangle_stroke = 0x7f0801b6;
    public static final int shape_ratio_back_5dp = 0x7f0801b7;
    public static final int shape_round_white_10dp = 0x7f0801b8;
    public static final int shape_stroke_ff525254 = 0x7f0801b9;
    public static final int shape_stroke_ffff3e5e = 0x7f0801ba;
    public static final int shape_stroke_ffff3e5e_4dp = 0x7f0801bb;
    public static final int shape_top_floating = 0x7f0801bc;
    public static final int shape_video_select_over = 0x7f0801bd;
    public static final int shape_video_select_over_selected = 0x7f0801be;
    public static final int shape_white_ratio_6dp = 0x7f0801bf;
    /**
     * test_custom_background, the two tooltip_frame entries and transparent_1 fill the four values
     * between the shape_ and tt_ blocks, 0x7f0801c0 to 0x7f0801c3.
     */
    public static final int test_custom_background = 0x7f0801c0;
    public static final int tooltip_frame_dark = 0x7f0801c1;
    public static final int tooltip_frame_light = 0x7f0801c2;
    public static final int transparent_1 = 0x7f0801c3;
    /**
     * The tt_ prefix is the largest block, 128 entries from 0x7f0801c4 to 0x7f080243. As a check,
     * 0x243 - 0x1c4 = 127, plus one gives 128.
     */
    public static final int tt_ad_backup_bk = 0x7f0801c4;
    public static final int tt_ad_backup_bk2 = 0x7f0801c5;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f0801c6;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0801c7;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0801c8;
    public static final int tt_ad_logo = 0x7f0801c9;
    public static final int tt_ad_logo_background = 0x7f0801ca;
    public static final int tt_ad_logo_reward_full = 0x7f0801cb;
    public static final int tt_ad_logo_small = 0x7f0801cc;
    public static final int tt_ad_logo_small_rectangle = 0x7f0801cd;
    public static final int tt_ad_skip_btn_bg = 0x7f0801ce;
    /**
     * tt_adinfo_dialog_corner_bg comes after every tt_ad_ name because '_' (0x5F) has a lower code
     * than 'i' (0x69).
     */
    public static final int tt_adinfo_dialog_corner_bg = 0x7f0801cf;
    public static final int tt_app_detail_back_btn = 0x7f0801d0;
    public static final int tt_app_detail_bg = 0x7f0801d1;
    public static final int tt_app_detail_black = 0x7f0801d2;
    public static final int tt_app_detail_info = 0x7f0801d3;
    public static final int tt_appdownloader_action_bg = 0x7f0801d4;
    public static final int tt_appdownloader_action_new_bg = 0x7f0801d5;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0801d6;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0801d7;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0801d8;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0801d9;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0801da;
    public static final int tt_back_video = 0x7f0801db;
    public static final int tt_backup_btn_1 = 0x7f0801dc;
    public static final int tt_backup_btn_2 = 0x7f0801dd;
    public static final int tt_browser_download_selector = 0x7f0801de;
    public static final int tt_browser_progress_style = 0x7f0801df;
    public static final int tt_circle_solid_mian = 0x7f0801e0;
    public static final int tt_close_move_detail = 0x7f0801e1;
    public static final int tt_close_move_details_normal = 0x7f0801e2;
    public static final int tt_close_move_details_pressed = 0x7f0801e3;
    public static final int tt_comment_tv = 0x7f0801e4;
    public static final int tt_common_download_bg = 0x7f0801e5;
    public static final int tt_common_download_btn_bg = 0x7f0801e6;
    public static final int tt_custom_dialog_bg = 0x7f0801e7;
    public static final int tt_detail_video_btn_bg = 0x7f0801e8;
    public static final int tt_dislike_bottom_seletor = 0x7f0801e9;
    public static final int tt_dislike_cancle_bg_selector = 0x7f0801ea;
    public static final int tt_dislike_dialog_bg = 0x7f0801eb;
    public static final int tt_dislike_flowlayout_tv_bg = 0x7f0801ec;
    public static final int tt_dislike_icon = 0x7f0801ed;
    /**
     * tt_dislike_icon, tt_dislike_icon2, tt_dislike_icon_inter_night and tt_dislike_icon_night are
     * four separate ids, 0x7f0801ed to 0x7f0801f0. '2' (0x32) sorts before '_', so the digit
     * suffix comes ahead of the underscore variants.
     */
    public static final int tt_dislike_icon2 = 0x7f0801ee;
    public static final int tt_dislike_icon_inter_night = 0x7f0801ef;
    public static final int tt_dislike_icon_night = 0x7f0801f0;
    public static final int tt_dislike_middle_seletor = 0x7f0801f1;
    public static final int tt_dislike_son_tag = 0x7f0801f2;
    public static final int tt_dislike_top_bg = 0x7f0801f3;
    public static final int tt_dislike_top_seletor = 0x7f0801f4;
    public static final int tt_download_btn_bg = 0x7f0801f5;
    public static final int tt_download_corner_bg = 0x7f0801f6;
    public static final int tt_download_dialog_btn_bg = 0x7f0801f7;
    public static final int tt_draw_back_bg = 0x7f0801f8;
    public static final int tt_enlarge_video = 0x7f0801f9;
    public static final int tt_forward_video = 0x7f0801fa;
    public static final int tt_install_bk = 0x7f0801fb;
    public static final int tt_install_btn_bk = 0x7f0801fc;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0801fd;
    public static final int tt_leftbackicon_selector = 0x7f0801fe;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f0801ff;
    public static final int tt_lefterbackicon_titlebar = 0x7f080200;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080201;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f080202;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080203;
    public static final int tt_mute = 0x7f080204;
    public static final int tt_mute_btn_bg = 0x7f080205;
    public static final int tt_new_pause_video = 0x7f080206;
    public static final int tt_new_pause_video_press = 0x7f080207;
    public static final int tt_new_play_video = 0x7f080208;
    public static final int tt_normalscreen_loading = 0x7f080209;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f08020a;
    public static final int tt_open_app_detail_list_item = 0x7f08020b;
    public static final int tt_play_movebar_textpage = 0x7f08020c;
    public static final int tt_playable_btn_bk = 0x7f08020d;
    public static final int tt_playable_l_logo = 0x7f08020e;
    public static final int tt_playable_progress_style = 0x7f08020f;
    public static final int tt_refreshing_video_textpage = 0x7f080210;
    public static final int tt_refreshing_video_textpage_normal = 0x7f080211;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f080212;
    public static final int tt_reward_countdown_bg = 0x7f080213;
    public static final int tt_reward_dislike_icon = 0x7f080214;
    public static final int tt_reward_full_new_bar_bg = 0x7f080215;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f080216;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f080217;
    public static final int tt_reward_video_download_btn_bg = 0x7f080218;
    public static final int tt_right_arrow = 0x7f080219;
    public static final int tt_seek_progress = 0x7f08021a;
    /**
     * The six tt_seek_thumb entries, 0x7f08021b to 0x7f080220, order fullscreen variants before
     * normal and press because 'f' sorts before 'n' and 'p'.
     */
    public static final int tt_seek_thumb = 0x7f08021b;
    public static final int tt_seek_thumb_fullscreen = 0x7f08021c;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f08021d;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f08021e;
    public static final int tt_seek_thumb_normal = 0x7f08021f;
    public static final int tt_seek_thumb_press = 0x7f080220;
    public static final int tt_shadow_btn_back = 0x7f080221;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f080222;
    public static final int tt_shadow_fullscreen_top = 0x7f080223;
    public static final int tt_shadow_lefterback_titlebar = 0x7f080224;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f080225;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080226;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080227;
    public static final int tt_shrink_fullscreen = 0x7f080228;
    public static final int tt_shrink_video = 0x7f080229;
    public static final int tt_skip_text_bg = 0x7f08022a;
    public static final int tt_splash_ad_backup_bg = 0x7f08022b;
    public static final int tt_splash_ad_backup_btn_bg = 0x7f08022c;
    public static final int tt_splash_ad_logo = 0x7f08022d;
    public static final int tt_splash_click_bar_go = 0x7f08022e;
    public static final int tt_splash_click_bar_style = 0x7f08022f;
    /**
     * tt_splash_mute and tt_splash_unmute are distinct from the general tt_mute and tt_unmute. The
     * four ids are 0x7f080230, 0x7f080231, 0x7f080204 and 0x7f08023c.
     */
    public static final int tt_splash_mute = 0x7f080230;
    public static final int tt_splash_unmute = 0x7f080231;
    public static final int tt_star_empty_bg = 0x7f080232;
    public static final int tt_star_full_bg = 0x7f080233;
    public static final int tt_stop_movebar_textpage = 0x7f080234;
    public static final int tt_suggestion_logo = 0x7f080235;
    public static final int tt_titlebar_close_drawable = 0x7f080236;
    public static final int tt_titlebar_close_for_dark = 0x7f080237;
    public static final int tt_titlebar_close_press = 0x7f080238;
    public static final int tt_titlebar_close_press_for_dark = 0x7f080239;
    public static final int tt_titlebar_close_seletor = 0x7f08023a;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f08023b;
    public static final int tt_unmute = 0x7f08023c;
    public static final int tt_video_black_desc_gradient = 0x7f08023d;
    public static final int tt_video_close_drawable = 0x7f08023e;
    public static final int tt_video_loading_progress_bar = 0x7f08023f;
    public static final int tt_video_progress_drawable = 0x7f080240;
    public static final int tt_video_traffic_continue_play_bg = 0x7f080241;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f080242;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080243;
    /**
     * The ttdownloader_ block follows every tt_ name because '_' (0x5F) has a lower code than 'd'
     * (0x64). Its eleven entries run from 0x7f080244 to 0x7f08024e, which is the highest value
     * declared here.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f080244;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f080245;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f080246;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f080247;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f080248;
    public static final int ttdownloader_bg_transparent = 0x7f080249;
    public static final int ttdownloader_bg_white_corner = 0x7f08024a;
    public static final int ttdownloader_dash_line = 0x7f08024b;
    public static final int ttdownloader_icon_back_arrow = 0x7f08024c;
    public static final int ttdownloader_icon_download = 0x7f08024d;
    /**
     * This is the last constant, at 0x7f080007 + 583. Since names and values are each distinct, a
     * table from value back to name built from these public static fields would have no
     * collisions.
     */
    public static final int ttdownloader_icon_yes = 0x7f08024e;
}
