/*
 * Maps drawable names to fixed int identifiers, so other code can name an image, shape or selector
 * by a Java field instead of by a literal number. Every field is a public static final int set
 * from a constant expression. That makes each one a compile-time constant: the Java compiler
 * copies its value into any class that reads it, so a changed value reaches only callers that are
 * recompiled. The values rise strictly from top to bottom in the same order as the names, and all
 * of them share the high half 0x7f08. The low half skips some numbers between blocks. The class
 * holds no other state, and its only constructor is private.
 */
package com.rennelia.imagelibrary;

/**
 * Being final with a private constructor, the class is used only through static field access.
 * Because the fields are compile-time constants, they may also serve as case labels in a switch
 * over an int identifier.
 */
public final class R$drawable {
  /**
   * The abc_ block has no hole from 0x7f080007 to 0x7f080055: 0x55 minus 0x07 is 0x4e, or 78, and
   * adding one gives the 79 fields down to abc_vector_test. Keeping values in name order means
   * that a name inserted inside this block would push every later number up, and callers compiled
   * earlier would still hold the old copies.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * Adjacent names in this block differ by exactly one, as the _000 and _015 pair shows with
   * 0x7f08000c and 0x7f08000d.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  /**
   * Names that differ only in trailing digits, such as 00001 and 00012, are ordered by comparing
   * characters. Here that agrees with numeric order only because both suffixes have five digits.
   */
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
   * The two avd_ fields carry the run on from abc_vector_test to 0x7f080057 without a break.
   */
  public static final int avd_hide_password = 0x7f080056;
  public static final int avd_show_password = 0x7f080057;
  /**
   * The sequence jumps from 0x7f080057 to 0x7f08005a, so 0x7f080058 and 0x7f080059 name no field
   * in this class. Stepping from one identifier to the next by adding one would land on numbers
   * that have no matching constant.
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
   * A single number is skipped here: btn_radio_on_to_off_mtrl_animation ends at 0x7f080061 and
   * crop_image_menu_flip starts at 0x7f080063, leaving 0x7f080062 unnamed. From this field the
   * values run without a hole up to filter_warm.
   */
  public static final int crop_image_menu_flip = 0x7f080063;
  public static final int crop_image_menu_rotate_left = 0x7f080064;
  public static final int crop_image_menu_rotate_right = 0x7f080065;
  public static final int design_bottom_navigation_item_background = 0x7f080066;
  public static final int design_fab_background = 0x7f080067;
  public static final int design_ic_visibility = 0x7f080068;
  public static final int design_ic_visibility_off = 0x7f080069;
  public static final int design_password_eye = 0x7f08006a;
  public static final int design_snackbar_background = 0x7f08006b;
  /**
   * The doodle_ block covers 0x7f08006c through 0x7f080098 with no gap: 0x98 minus 0x6c is 0x2c,
   * or 44, so the block holds 45 fields.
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
  public static final int doodle_ic_undo = 0x7f080085;
  /**
   * doodle_ic_undo_white sorts directly after doodle_ic_undo because the shorter name is a prefix
   * of the longer one, and it takes the next number, 0x7f080086.
   */
  public static final int doodle_ic_undo_white = 0x7f080086;
  public static final int doodle_ic_zoomer = 0x7f080087;
  public static final int doodle_imageselector_image_selected = 0x7f080088;
  public static final int doodle_imageselector_loading = 0x7f080089;
  public static final int doodle_rotate = 0x7f08008a;
  public static final int doodle_seekbar_bg = 0x7f08008b;
  /**
   * The five doodle_shader fields take consecutive values, 0x7f08008c to 0x7f080090, so each
   * suffix digit plus 0x7f08008b gives its value; for example, 3 plus 0x7f08008b is 0x7f08008e.
   * That relation lasts only while nothing is inserted between them.
   */
  public static final int doodle_shader1 = 0x7f08008c;
  public static final int doodle_shader2 = 0x7f08008d;
  public static final int doodle_shader3 = 0x7f08008e;
  public static final int doodle_shader4 = 0x7f08008f;
  public static final int doodle_shader5 = 0x7f080090;
  public static final int doodle_shape_circle_normal = 0x7f080091;
  public static final int doodle_shape_circle_pressed = 0x7f080092;
  public static final int doodle_shape_rect_pressed_black = 0x7f080093;
  public static final int doodle_shape_rect_stroke_normal = 0x7f080094;
  public static final int doodle_shape_rect_stroke_pressed = 0x7f080095;
  public static final int doodle_thumb_normal = 0x7f080096;
  public static final int doodle_thumb_pressed = 0x7f080097;
  public static final int doodle_thumb_seekbarr = 0x7f080098;
  /**
   * The filter_ block is the longest unbroken run: filter_a_1 is 0x7f080099 and filter_warm is
   * 0x7f080106, a difference of 0x6d, or 109, so the block has 110 fields. Lettered series are
   * interleaved with single named filters purely by character order. For example, filter_antique
   * falls between filter_a_4 and filter_b_1 because the underscore sorts before the letter n.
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
  public static final int filter_bright = 0x7f0800a3;
  public static final int filter_bw_1 = 0x7f0800a4;
  public static final int filter_bw_2 = 0x7f0800a5;
  public static final int filter_bw_3 = 0x7f0800a6;
  public static final int filter_bw_4 = 0x7f0800a7;
  public static final int filter_ch_1 = 0x7f0800a8;
  public static final int filter_ch_2 = 0x7f0800a9;
  public static final int filter_ch_3 = 0x7f0800aa;
  public static final int filter_ch_4 = 0x7f0800ab;
  public static final int filter_ch_5 = 0x7f0800ac;
  public static final int filter_ch_6 = 0x7f0800ad;
  public static final int filter_ch_7 = 0x7f0800ae;
  /**
   * filter_ch_7 at 0x7f0800ae is followed by filter_circus at 0x7f0800af, one higher, so the
   * numbers carry no grouping beyond position in name order.
   */
  public static final int filter_circus = 0x7f0800af;
  public static final int filter_cocoa = 0x7f0800b0;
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
  public static final int filter_rm_1 = 0x7f0800ea;
  public static final int filter_rm_2 = 0x7f0800eb;
  public static final int filter_rm_3 = 0x7f0800ec;
  public static final int filter_rm_4 = 0x7f0800ed;
  public static final int filter_rm_5 = 0x7f0800ee;
  public static final int filter_s_1 = 0x7f0800ef;
  public static final int filter_s_2 = 0x7f0800f0;
  public static final int filter_s_3 = 0x7f0800f1;
  public static final int filter_s_4 = 0x7f0800f2;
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
  public static final int filter_vintage = 0x7f080105;
  public static final int filter_warm = 0x7f080106;
  /**
   * After filter_warm at 0x7f080106 the next value is 0x7f080123, so the 28 numbers from
   * 0x7f080107 through 0x7f080122 have no field here.
   */
  public static final int ic_clock_black_24dp = 0x7f080123;
  public static final int ic_keyboard_black_24dp = 0x7f080124;
  /**
   * A three-number hole comes before this field: ic_keyboard_black_24dp is 0x7f080124 and
   * ic_mtrl_checked_circle is 0x7f080128, leaving 0x7f080125 to 0x7f080127 unnamed.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080128;
  public static final int ic_mtrl_chip_checked_black = 0x7f080129;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08012a;
  public static final int ic_mtrl_chip_close_circle = 0x7f08012b;
  public static final int lookup_amatorka = 0x7f08012c;
  /**
   * The material_ run is unbroken from 0x7f08012d to 0x7f080136, ten fields. The arrow icons
   * within it follow the text order left, next, previous, right, not any order of direction.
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
   * The twelve numbers 0x7f080137 to 0x7f080142 are skipped before mtrl_dialog_background. From
   * here to original_bk_logo at 0x7f080159 the run is unbroken, 23 fields.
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
   * notification_ names sort before notify_ because, after the shared prefix notif, the letter i
   * comes before y. That is why notify_panel_notification_icon_bg takes 0x7f080158, right after
   * notification_tile_bg at 0x7f080157.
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
   * A gap of nine numbers, 0x7f08015a through 0x7f080162, separates original_bk_logo from the
   * first selector_ field.
   */
  public static final int selector_add_text_background_color = 0x7f080163;
  public static final int selector_add_text_color = 0x7f080164;
  public static final int selector_add_text_edit = 0x7f080165;
  public static final int selector_add_text_typeface = 0x7f080166;
  public static final int selector_add_text_yes = 0x7f080167;
  /**
   * The number 0x7f080168 is skipped between selector_add_text_yes and this field. The digit and
   * letter parts of these selector_color_ names are compared as plain characters, so black, the
   * digit-led name, mixing and white come in that order.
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
   * Thirteen numbers, 0x7f080177 to 0x7f080183, are unused before selector_editor_eraser.
   */
  public static final int selector_editor_eraser = 0x7f080184;
  /**
   * selector_editor_eraser_add comes right after selector_editor_eraser because the shorter name
   * is its prefix.
   */
  public static final int selector_editor_eraser_add = 0x7f080185;
  public static final int selector_editor_last = 0x7f080186;
  public static final int selector_editor_next = 0x7f080187;
  public static final int selector_editor_paint = 0x7f080188;
  /**
   * After a five-number gap, 0x7f080189 to 0x7f08018d, the ratio selectors run in character order.
   * selector_ratio_16_9 at 0x7f08018e precedes selector_ratio_1_1 at 0x7f08018f because the digit
   * 6 sorts before the underscore, so the values do not follow the size of the ratio.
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
  public static final int selector_switch = 0x7f080199;
  public static final int selector_text_background_tab_indicator = 0x7f08019a;
  public static final int selector_typeface_item_bg = 0x7f08019b;
  /**
   * This first shape_ field at 0x7f08019c follows selector_typeface_item_bg without a gap. The
   * shape_ fields after it are scattered, with holes at 0x7f08019d to 0x7f0801a1, 0x7f0801a3 to
   * 0x7f0801a4, 0x7f0801a6 to 0x7f0801a8, 0x7f0801ad, 0x7f0801af and 0x7f0801b2 to 0x7f0801b8.
   */
  public static final int shape_00000000_round = 0x7f08019c;
  public static final int shape_circle_50_black = 0x7f0801a2;
  public static final int shape_editor_tool = 0x7f0801a5;
  public static final int shape_ff1a1a1b_round_3dp = 0x7f0801a9;
  public static final int shape_ff1a1a1b_round_3dp_stroke_ffff3e5e = 0x7f0801aa;
  public static final int shape_ff29292b_round_3dp = 0x7f0801ab;
  public static final int shape_ff949495_round_2dp = 0x7f0801ac;
  public static final int shape_ffff3e5e_round = 0x7f0801ae;
  public static final int shape_item_filter = 0x7f0801b0;
  public static final int shape_item_mirror = 0x7f0801b1;
  public static final int shape_stroke_ff525254 = 0x7f0801b9;
  public static final int shape_stroke_ffff3e5e = 0x7f0801ba;
  /**
   * After shape_stroke_ffff3e5e at 0x7f0801ba, the numbers 0x7f0801bb to 0x7f0801bf are skipped.
   * The last four fields then take 0x7f0801c0 to 0x7f0801c3 in a row.
   */
  public static final int test_custom_background = 0x7f0801c0;
  public static final int tooltip_frame_dark = 0x7f0801c1;
  public static final int tooltip_frame_light = 0x7f0801c2;
  /**
   * transparent_1 holds the highest value in the class, 0x7f0801c3. The lowest is 0x7f080007, so
   * the range spans 0x1bc plus one, or 445 numbers. The 347 fields name the rest, and the 98
   * numbers left unnamed are the holes described above.
   */
  public static final int transparent_1 = 0x7f0801c3;

  /**
   * The private constructor, together with final, keeps other code from creating or extending the
   * class, so the fields are reached only as static members.
   */
  private R$drawable() {}
}
