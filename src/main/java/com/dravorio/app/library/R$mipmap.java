/*
 * Maps each mipmap resource name to a fixed int identifier that code can pass wherever an Android
 * resource ID is expected. Each field is a static final int set from a constant, so javac copies
 * the value into every class that reads it, and renumbering an entry means recompiling those
 * callers, not just this class. All values begin with 0x7f0e. The low half rises by one per line
 * in the alphabetical order of the names, with no gaps or repeats from 0x0000 to 0x00bd.
 */
package com.dravorio.app.library;

/**
 * Together with the private constructor at the end, this makes the class a holder of constants
 * only: it can be neither extended nor instantiated.
 */
public final class R$mipmap {
    /**
     * The first entry takes low half 0x0000, and each later entry adds its distance from here.
     * ic_adjust, ten lines below, therefore gets 0x000a.
     */
    public static final int ic_add_text_title_back_color = 0x7f0e0000;
    /**
     * A _selected name sorts directly after its base name, so the two IDs of such a pair differ by
     * exactly one, here 0x0000 and 0x0001.
     */
    public static final int ic_add_text_title_back_color_selected = 0x7f0e0001;
    public static final int ic_add_text_title_color = 0x7f0e0002;
    public static final int ic_add_text_title_color_selected = 0x7f0e0003;
    public static final int ic_add_text_title_edit = 0x7f0e0004;
    public static final int ic_add_text_title_edit_selected = 0x7f0e0005;
    public static final int ic_add_text_title_typeface = 0x7f0e0006;
    public static final int ic_add_text_title_typeface_selected = 0x7f0e0007;
    public static final int ic_add_text_title_yes = 0x7f0e0008;
    public static final int ic_add_text_title_yes_selected = 0x7f0e0009;
    /**
     * A name with no selected twin still takes one slot, so ic_back_black simply follows at
     * 0x000b.
     */
    public static final int ic_adjust = 0x7f0e000a;
    public static final int ic_back_black = 0x7f0e000b;
    public static final int ic_back_white = 0x7f0e000c;
    public static final int ic_background_blur = 0x7f0e000d;
    public static final int ic_background_color = 0x7f0e000e;
    public static final int ic_background_custom = 0x7f0e000f;
    public static final int ic_background_shade = 0x7f0e0010;
    public static final int ic_background_white = 0x7f0e0011;
    /**
     * The color mixing icons mostly alternate plain and _select forms. ic_color_mixing_curve at
     * 0x0016 has no _select twin, so the plain names from exposure at 0x0017 through sharpen at
     * 0x001d fall on odd values.
     */
    public static final int ic_color_mixing_brightness = 0x7f0e0012;
    public static final int ic_color_mixing_brightness_select = 0x7f0e0013;
    public static final int ic_color_mixing_contrast = 0x7f0e0014;
    public static final int ic_color_mixing_contrast_select = 0x7f0e0015;
    public static final int ic_color_mixing_curve = 0x7f0e0016;
    public static final int ic_color_mixing_exposure = 0x7f0e0017;
    public static final int ic_color_mixing_exposure_select = 0x7f0e0018;
    public static final int ic_color_mixing_hue = 0x7f0e0019;
    public static final int ic_color_mixing_hue_select = 0x7f0e001a;
    public static final int ic_color_mixing_saturation = 0x7f0e001b;
    public static final int ic_color_mixing_saturation_select = 0x7f0e001c;
    public static final int ic_color_mixing_sharpen = 0x7f0e001d;
    public static final int ic_color_mixing_sharpen_select = 0x7f0e001e;
    public static final int ic_color_mixing_sharpenic_color_mixing_sharpen = 0x7f0e001f;
    /**
     * ic_color_mixing_temperature returns to an even value, 0x0020, because one more single entry
     * sits before it.
     */
    public static final int ic_color_mixing_temperature = 0x7f0e0020;
    public static final int ic_color_mixing_temperature_select = 0x7f0e0021;
    public static final int ic_color_mixing_vignette = 0x7f0e0022;
    public static final int ic_color_mixing_vignette_select = 0x7f0e0023;
    public static final int ic_color_select_none = 0x7f0e0024;
    public static final int ic_compared = 0x7f0e0025;
    /**
     * Each crop ratio has a _normal and a _selected entry side by side, so a ratio's selected ID
     * is its normal ID plus one, for example 0x0026 and 0x0027 for 16_9.
     */
    public static final int ic_crop_16_9_normal = 0x7f0e0026;
    public static final int ic_crop_16_9_selected = 0x7f0e0027;
    /**
     * Names sort by character code, so 16_9 comes before 1_1 because '6' comes before '_'.
     */
    public static final int ic_crop_1_1_normal = 0x7f0e0028;
    public static final int ic_crop_1_1_selected = 0x7f0e0029;
    public static final int ic_crop_2_3_normal = 0x7f0e002a;
    public static final int ic_crop_2_3_selected = 0x7f0e002b;
    public static final int ic_crop_3_2_normal = 0x7f0e002c;
    public static final int ic_crop_3_2_selected = 0x7f0e002d;
    public static final int ic_crop_3_4_normal = 0x7f0e002e;
    public static final int ic_crop_3_4_selected = 0x7f0e002f;
    public static final int ic_crop_4_3_normal = 0x7f0e0030;
    public static final int ic_crop_4_3_selected = 0x7f0e0031;
    public static final int ic_crop_9_16_normal = 0x7f0e0032;
    public static final int ic_crop_9_16_selected = 0x7f0e0033;
    public static final int ic_crop_free_normal = 0x7f0e0034;
    public static final int ic_crop_free_selected = 0x7f0e0035;
    public static final int ic_crop_launcher_normal = 0x7f0e0036;
    public static final int ic_crop_launcher_selected = 0x7f0e0037;
    public static final int ic_crop_origin_normal = 0x7f0e0038;
    public static final int ic_crop_origin_selected = 0x7f0e0039;
    public static final int ic_default_none = 0x7f0e003a;
    public static final int ic_dialog_video_edit_save_bt_free = 0x7f0e003b;
    /**
     * The ic_edit_ block from 0x003c to 0x0060 mixes pairs with single names, so no plain name's
     * ID can be assumed even. Look each one up by name.
     */
    public static final int ic_edit_add = 0x7f0e003c;
    public static final int ic_edit_add_image = 0x7f0e003d;
    public static final int ic_edit_add_image_select = 0x7f0e003e;
    public static final int ic_edit_add_select = 0x7f0e003f;
    public static final int ic_edit_add_text = 0x7f0e0040;
    public static final int ic_edit_add_text_select = 0x7f0e0041;
    public static final int ic_edit_adjust = 0x7f0e0042;
    public static final int ic_edit_adjust_select = 0x7f0e0043;
    public static final int ic_edit_background = 0x7f0e0044;
    public static final int ic_edit_background_select = 0x7f0e0045;
    public static final int ic_edit_border = 0x7f0e0046;
    public static final int ic_edit_border_select = 0x7f0e0047;
    public static final int ic_edit_crop = 0x7f0e0048;
    public static final int ic_edit_crop_select = 0x7f0e0049;
    public static final int ic_edit_doodle = 0x7f0e004a;
    public static final int ic_edit_doodle_select = 0x7f0e004b;
    public static final int ic_edit_effect = 0x7f0e004c;
    public static final int ic_edit_effect_select = 0x7f0e004d;
    public static final int ic_edit_eraser = 0x7f0e004e;
    /**
     * ic_edit_eraser has no _select twin, so ic_edit_filter on the next line starts on the odd
     * value 0x004f.
     */
    public static final int ic_edit_filter = 0x7f0e004f;
    public static final int ic_edit_filter_select = 0x7f0e0050;
    public static final int ic_edit_horizontal = 0x7f0e0051;
    public static final int ic_edit_last = 0x7f0e0052;
    public static final int ic_edit_last_select = 0x7f0e0053;
    public static final int ic_edit_matting = 0x7f0e0054;
    public static final int ic_edit_matting_select = 0x7f0e0055;
    public static final int ic_edit_mirror = 0x7f0e0056;
    public static final int ic_edit_mirror_select = 0x7f0e0057;
    public static final int ic_edit_mosaic = 0x7f0e0058;
    public static final int ic_edit_mosaic_select = 0x7f0e0059;
    public static final int ic_edit_next = 0x7f0e005a;
    public static final int ic_edit_next_select = 0x7f0e005b;
    public static final int ic_edit_paint = 0x7f0e005c;
    public static final int ic_edit_paint_select = 0x7f0e005d;
    /**
     * Digits sort before letters, so rotate_90 at 0x005e comes before rotate_minus90 at 0x005f.
     */
    public static final int ic_edit_rotate_90 = 0x7f0e005e;
    public static final int ic_edit_rotate_minus90 = 0x7f0e005f;
    public static final int ic_edit_vertical = 0x7f0e0060;
    public static final int ic_editor_close = 0x7f0e0061;
    public static final int ic_editor_paint = 0x7f0e0062;
    public static final int ic_editor_yes = 0x7f0e0063;
    public static final int ic_effects_background = 0x7f0e0064;
    public static final int ic_effects_light = 0x7f0e0065;
    /**
     * ic_eraser at 0x0066 is a separate entry from ic_edit_eraser at 0x004e; no two names in this
     * table share a value.
     */
    public static final int ic_eraser = 0x7f0e0066;
    public static final int ic_eraser_add = 0x7f0e0067;
    public static final int ic_eraser_add_select = 0x7f0e0068;
    public static final int ic_eraser_auto = 0x7f0e0069;
    public static final int ic_eraser_question = 0x7f0e006a;
    public static final int ic_eraser_select = 0x7f0e006b;
    public static final int ic_filter = 0x7f0e006c;
    public static final int ic_image_arrow_right = 0x7f0e006d;
    public static final int ic_image_check_close = 0x7f0e006e;
    public static final int ic_image_check_delete = 0x7f0e006f;
    /**
     * Each _clickable_false variant follows its base icon directly, so its ID is the base ID plus
     * one, as with 0x006f and 0x0070 for delete.
     */
    public static final int ic_image_check_delete_clickable_false = 0x7f0e0070;
    public static final int ic_image_check_share = 0x7f0e0071;
    public static final int ic_image_check_share_clickable_false = 0x7f0e0072;
    public static final int ic_image_delete = 0x7f0e0073;
    public static final int ic_image_edit = 0x7f0e0074;
    public static final int ic_image_empty = 0x7f0e0075;
    public static final int ic_image_select_title_delete_tag = 0x7f0e0076;
    public static final int ic_image_selected_delete = 0x7f0e0077;
    public static final int ic_image_selected_tag = 0x7f0e0078;
    public static final int ic_image_share = 0x7f0e0079;
    public static final int ic_item_arrow_right = 0x7f0e007a;
    /**
     * The launcher names and their lib-prefixed counterparts are separate entries with distinct
     * IDs, such as 0x007b and 0x007f for the square launcher.
     */
    public static final int ic_launcher = 0x7f0e007b;
    public static final int ic_launcher_round = 0x7f0e007c;
    public static final int ic_lib_evaluate_close = 0x7f0e007d;
    public static final int ic_lib_evaluate_icon = 0x7f0e007e;
    public static final int ic_lib_launcher = 0x7f0e007f;
    public static final int ic_lib_launcher_round = 0x7f0e0080;
    public static final int ic_login_check_box = 0x7f0e0081;
    public static final int ic_login_dialog_close = 0x7f0e0082;
    public static final int ic_login_qq = 0x7f0e0083;
    public static final int ic_login_weibo = 0x7f0e0084;
    public static final int ic_login_weixin = 0x7f0e0085;
    public static final int ic_main_background = 0x7f0e0086;
    public static final int ic_main_banner = 0x7f0e0087;
    public static final int ic_main_beautiful = 0x7f0e0088;
    public static final int ic_main_beauty = 0x7f0e0089;
    public static final int ic_main_doodle = 0x7f0e008a;
    public static final int ic_main_edit = 0x7f0e008b;
    public static final int ic_main_file = 0x7f0e008c;
    public static final int ic_main_filter = 0x7f0e008d;
    public static final int ic_main_item_background = 0x7f0e008e;
    public static final int ic_main_matting = 0x7f0e008f;
    public static final int ic_main_photo = 0x7f0e0090;
    public static final int ic_main_puzzle_free = 0x7f0e0091;
    public static final int ic_main_puzzle_model = 0x7f0e0092;
    public static final int ic_main_set = 0x7f0e0093;
    public static final int ic_main_template = 0x7f0e0094;
    /**
     * The mirror entries run a1 to a4, then b1 to b4, from 0x0095 to 0x009c. The nth entry of a
     * row is the row start plus n minus one, so b3 is 0x0099 + 2 = 0x009b.
     */
    public static final int ic_mirror_a1 = 0x7f0e0095;
    public static final int ic_mirror_a2 = 0x7f0e0096;
    public static final int ic_mirror_a3 = 0x7f0e0097;
    public static final int ic_mirror_a4 = 0x7f0e0098;
    public static final int ic_mirror_b1 = 0x7f0e0099;
    public static final int ic_mirror_b2 = 0x7f0e009a;
    public static final int ic_mirror_b3 = 0x7f0e009b;
    public static final int ic_mirror_b4 = 0x7f0e009c;
    public static final int ic_other_download = 0x7f0e009d;
    public static final int ic_other_edit = 0x7f0e009e;
    public static final int ic_other_home = 0x7f0e009f;
    public static final int ic_other_share = 0x7f0e00a0;
    public static final int ic_pop_bg = 0x7f0e00a1;
    public static final int ic_privacy_tip = 0x7f0e00a2;
    public static final int ic_puzzle_delete = 0x7f0e00a3;
    public static final int ic_puzzle_model_icon = 0x7f0e00a4;
    public static final int ic_puzzle_model_layout = 0x7f0e00a5;
    public static final int ic_puzzle_model_round = 0x7f0e00a6;
    public static final int ic_puzzle_model_stroke = 0x7f0e00a7;
    public static final int ic_puzzle_replace = 0x7f0e00a8;
    public static final int ic_puzzle_swap = 0x7f0e00a9;
    public static final int ic_qq_consultation = 0x7f0e00aa;
    /**
     * ic_ratio_full_default comes before ic_ratio_full_selected because 'd' sorts before 's',
     * giving 0x00ab and 0x00ac.
     */
    public static final int ic_ratio_full_default = 0x7f0e00ab;
    public static final int ic_ratio_full_selected = 0x7f0e00ac;
    public static final int ic_set_back = 0x7f0e00ad;
    public static final int ic_start = 0x7f0e00ae;
    public static final int ic_sticker_custom = 0x7f0e00af;
    public static final int ic_sticker_horizontal = 0x7f0e00b0;
    public static final int ic_stroke = 0x7f0e00b1;
    /**
     * ic_switch_off and ic_switch_on are consecutive, 0x00b2 and 0x00b3, since 'f' sorts before
     * 'n'.
     */
    public static final int ic_switch_off = 0x7f0e00b2;
    public static final int ic_switch_on = 0x7f0e00b3;
    public static final int ic_text_delete = 0x7f0e00b4;
    public static final int ic_text_edit = 0x7f0e00b5;
    public static final int ic_text_rotate = 0x7f0e00b6;
    public static final int ic_update_app_banner = 0x7f0e00b7;
    public static final int ic_video_mask_bottom = 0x7f0e00b8;
    public static final int ic_video_mask_top = 0x7f0e00b9;
    /**
     * Names without the ic_ prefix sort after every ic_ name because 'c' comes before 'm'. That is
     * why image_check_false and image_check_true sit near the end at 0x00ba and 0x00bb.
     */
    public static final int image_check_false = 0x7f0e00ba;
    public static final int image_check_true = 0x7f0e00bb;
    public static final int qnet_ad_ic_dialog_close = 0x7f0e00bc;
    /**
     * The last entry, 0x00bd, brings the total to 190 entries, one for each low-half value from
     * 0x0000 upward.
     */
    public static final int qnet_ic_loading = 0x7f0e00bd;

    /**
     * Only static fields exist, so an instance would carry no state, and nothing in the class
     * calls this constructor.
     */
    private R$mipmap() {
    }
}
