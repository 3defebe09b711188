package com.dravorio.app.library;

public final class R {

    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int activity_alpha_in = 2130771980;
        public static final int activity_alpha_out = 2130771981;
        public static final int anim_pop = 2130771982;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771985;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
        public static final int decelerate_cubic = 2130771995;
        public static final int design_bottom_sheet_slide_in = 2130771996;
        public static final int design_bottom_sheet_slide_out = 2130771997;
        public static final int design_snackbar_in = 2130771998;
        public static final int design_snackbar_out = 2130771999;
        public static final int fragment_fast_out_extra_slow_in = 2130772000;
        public static final int mtrl_bottom_sheet_slide_in = 2130772001;
        public static final int mtrl_bottom_sheet_slide_out = 2130772002;
        public static final int mtrl_card_lowers_interpolator = 2130772003;
        public static final int nav_default_enter_anim = 2130772004;
        public static final int nav_default_exit_anim = 2130772005;
        public static final int nav_default_pop_enter_anim = 2130772006;
        public static final int nav_default_pop_exit_anim = 2130772007;
        public static final int popup_enter = 2130772008;
        public static final int popup_exit = 2130772009;
        public static final int slide_in_left = 2130772010;
        public static final int slide_in_right = 2130772011;
        public static final int slide_out_left = 2130772012;
        public static final int slide_out_right = 2130772013;
        public static final int slide_right_in = 2130772014;
        public static final int slide_up = 2130772015;
        public static final int tt_dislike_animation_dismiss = 2130772016;
        public static final int tt_dislike_animation_show = 2130772017;

        private anim() {
        }
    }

    public static final class animator {
        public static final int design_appbar_state_list_animator = 2130837504;
        public static final int design_fab_hide_motion_spec = 2130837505;
        public static final int design_fab_show_motion_spec = 2130837506;
        public static final int fragment_close_enter = 2130837507;
        public static final int fragment_close_exit = 2130837508;
        public static final int fragment_fade_enter = 2130837509;
        public static final int fragment_fade_exit = 2130837510;
        public static final int fragment_open_enter = 2130837511;
        public static final int fragment_open_exit = 2130837512;
        public static final int linear_indeterminate_line1_head_interpolator = 2130837513;
        public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;
        public static final int linear_indeterminate_line2_head_interpolator = 2130837515;
        public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;
        public static final int mtrl_btn_state_list_anim = 2130837517;
        public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
        public static final int mtrl_card_state_list_anim = 2130837519;
        public static final int mtrl_chip_state_list_anim = 2130837520;
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;
        public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;
        public static final int mtrl_extended_fab_hide_motion_spec = 2130837523;
        public static final int mtrl_extended_fab_show_motion_spec = 2130837524;
        public static final int mtrl_extended_fab_state_list_animator = 2130837525;
        public static final int mtrl_fab_hide_motion_spec = 2130837526;
        public static final int mtrl_fab_show_motion_spec = 2130837527;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;
        public static final int nav_default_enter_anim = 2130837530;
        public static final int nav_default_exit_anim = 2130837531;
        public static final int nav_default_pop_enter_anim = 2130837532;
        public static final int nav_default_pop_exit_anim = 2130837533;

        private animator() {
        }
    }

    public static final class array {
        public static final int array_add_background_icon = 2130903040;
        public static final int array_add_background_tab = 2130903041;
        public static final int array_add_background_text = 2130903042;
        public static final int array_add_image_bottom_icon = 2130903043;
        public static final int array_add_image_bottom_text = 2130903044;
        public static final int array_add_text_background_color_tab = 2130903045;
        public static final int array_add_text_title_tab = 2130903046;
        public static final int array_background_ratio_icon = 2130903047;
        public static final int array_background_ratio_title = 2130903048;
        public static final int array_color_mixing_icon = 2130903049;
        public static final int array_color_mixing_title = 2130903050;
        public static final int array_color_only = 2130903051;
        public static final int array_color_shade = 2130903052;
        public static final int array_color_shade_angle = 2130903053;
        public static final int array_crop_ratio_icon = 2130903054;
        public static final int array_crop_ratio_title = 2130903055;
        public static final int array_edit_icon = 2130903056;
        public static final int array_edit_title = 2130903057;
        public static final int array_effects_icon = 2130903058;
        public static final int array_effects_title = 2130903059;
        public static final int array_entry_icon = 2130903060;
        public static final int array_entry_title = 2130903061;
        public static final int array_filter_title = 2130903062;
        public static final int array_main_edit_list_icon = 2130903063;
        public static final int array_main_edit_list_title = 2130903064;
        public static final int array_matting_background_icon = 2130903065;
        public static final int array_matting_background_text = 2130903066;
        public static final int array_mirror_icon = 2130903067;
        public static final int array_mirror_title = 2130903068;
        public static final int array_my_item_title = 2130903069;
        public static final int array_puzzle_free_icon = 2130903070;
        public static final int array_puzzle_free_ratio_icon = 2130903071;
        public static final int array_puzzle_free_ratio_title = 2130903072;
        public static final int array_puzzle_free_sticker_edit_icon = 2130903073;
        public static final int array_puzzle_free_sticker_edit_text = 2130903074;
        public static final int array_puzzle_free_tab = 2130903075;
        public static final int array_puzzle_free_title = 2130903076;
        public static final int array_puzzle_model_add_background_icon = 2130903077;
        public static final int array_puzzle_model_add_background_text = 2130903078;
        public static final int array_puzzle_model_icon = 2130903079;
        public static final int array_puzzle_model_ratio_icon = 2130903080;
        public static final int array_puzzle_model_ratio_title = 2130903081;
        public static final int array_puzzle_model_selected_edit_icon = 2130903082;
        public static final int array_puzzle_model_selected_edit_title = 2130903083;
        public static final int array_puzzle_model_title = 2130903084;
        public static final int arrya_puzzle_model_tab = 2130903085;
        public static final int languages = 2130903086;
        public static final int qnet_reward_video = 2130903087;
        public static final int qnet_reward_video_value = 2130903088;
        public static final int qnet_splash_ad = 2130903089;
        public static final int qnet_splash_ad_value = 2130903090;

        private array() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_config_actionMenuItemAllCaps = 2131034113;
        public static final int mtrl_btn_textappearance_all_caps = 2131034114;

        private bool() {
        }
    }
}
