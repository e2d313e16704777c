/*
 * Holds named int values as public static final fields of the nested StringResources holder, with
 * no methods and no state that changes after class initialization. Most fields have constant
 * initializers, so Java treats them as compile-time constants and copies their values into any
 * class that reads them. Two fields are blank finals that get their values in a static initializer
 * when StringResources is first initialized. Fields appear sorted by name in character-code order,
 * and their values climb in the same order, from 2131689472 to 2131690059, mostly one step per
 * field. Nothing has to be called first; reading a field is enough.
 */
package com.eldero.spring;

/**
 * Being final, the outer class cannot be subclassed. It declares no instance members of its own,
 * so an instance of it would give access to nothing; all use goes through the static nested
 * holder.
 */
public final class AppResources {
    /**
     * Static nesting means the holder is reached as AppResources.StringResources without any
     * enclosing instance. Public fields are readable from any package, and final fields cannot be
     * reassigned once initialized. Because constant fields are copied into the classes that read
     * them at compile time, changing a number here only reaches a reader after that reader is
     * recompiled as well.
     */
    public static final class StringResources {
        /**
         * Lowest value in the holder. It sorts ahead of the abc_ names because the underscore
         * (code 95) comes before the letter b (code 98). Each following field is one higher until
         * the first break in the run, so a_delay holds 2131689473.
         */
        public static final int a_cache = 2131689472;
        public static final int a_delay = 2131689473;
        /**
         * Worked example of the run: this is the field at zero-based position 2, and 2131689472 +
         * 2 gives 2131689474. Until the first break further down, a field's value equals the first
         * value plus its zero-based position.
         */
        public static final int abc_action_bar_home_description = 2131689474;
        public static final int abc_action_bar_up_description = 2131689475;
        public static final int abc_action_menu_overflow_description = 2131689476;
        public static final int abc_action_mode_done = 2131689477;
        /**
         * activity_chooser sorts before activitychooserview because underscore (95) comes before c
         * (99), so a new name is placed by character codes, not by word breaks.
         */
        public static final int abc_activity_chooser_view_see_all = 2131689478;
        public static final int abc_activitychooserview_choose_application = 2131689479;
        public static final int abc_capital_off = 2131689480;
        public static final int abc_capital_on = 2131689481;
        public static final int abc_menu_alt_shortcut_label = 2131689482;
        public static final int abc_menu_ctrl_shortcut_label = 2131689483;
        public static final int abc_menu_delete_shortcut_label = 2131689484;
        public static final int abc_menu_enter_shortcut_label = 2131689485;
        public static final int abc_menu_function_shortcut_label = 2131689486;
        public static final int abc_menu_meta_shortcut_label = 2131689487;
        public static final int abc_menu_shift_shortcut_label = 2131689488;
        public static final int abc_menu_space_shortcut_label = 2131689489;
        public static final int abc_menu_sym_shortcut_label = 2131689490;
        public static final int abc_prepend_shortcut_label = 2131689491;
        public static final int abc_search_hint = 2131689492;
        public static final int abc_searchview_description_clear = 2131689493;
        public static final int abc_searchview_description_query = 2131689494;
        public static final int abc_searchview_description_search = 2131689495;
        public static final int abc_searchview_description_submit = 2131689496;
        public static final int abc_searchview_description_voice = 2131689497;
        public static final int abc_shareactionprovider_share_with = 2131689498;
        public static final int abc_shareactionprovider_share_with_application = 2131689499;
        public static final int abc_toolbar_collapse_description = 2131689500;
        /**
         * Position check: about is 29 fields after a_cache, and 2131689472 + 29 gives 2131689501,
         * so it is still inside the unbroken run.
         */
        public static final int about = 2131689501;
        public static final int account = 2131689502;
        public static final int account_safe = 2131689503;
        public static final int add_blacklist = 2131689504;
        public static final int add_comment_success = 2131689505;
        public static final int aenc_init = 2131689506;
        public static final int after_first_frame_decode = 2131689507;
        public static final int afternoon = 2131689508;
        public static final int agree = 2131689509;
        public static final int already_to_the_top = 2131689510;
        public static final int aout_info = 2131689511;
        public static final int apk_download_failed = 2131689512;
        public static final int app_name = 2131689513;
        public static final int app_not_installed = 2131689514;
        /**
         * app_name and app_not_installed precede appbar because underscore (95) sorts before b
         * (98); inserting a name in the middle of this order shifts the numbers that follow it.
         */
        public static final int appbar_scrolling_view_behavior = 2131689515;
        public static final int appinfo = 2131689516;
        public static final int audio_codec = 2131689517;
        public static final int azeroth_upgrade_forced = 2131689518;
        public static final int azeroth_upgrade_info = 2131689519;
        public static final int azeroth_upgrade_recommended = 2131689520;
        public static final int basic_info = 2131689521;
        public static final int before_dawn = 2131689522;
        public static final int blessing = 2131689523;
        public static final int bottom_sheet_behavior = 2131689524;
        public static final int cache_buffer_ds_info = 2131689525;
        public static final int cache_enabled = 2131689526;
        public static final int cache_http_connect_ms = 2131689527;
        public static final int cache_total_room = 2131689528;
        public static final int cache_type_info = 2131689529;
        public static final int cached_total = 2131689530;
        /**
         * Worked value: cancel sits at zero-based position 59, and 2131689472 + 59 gives
         * 2131689531. The next field, cancelled, is one higher because it extends the same name.
         */
        public static final int cancel = 2131689531;
        public static final int cancelled = 2131689532;
        public static final int change_refresh = 2131689533;
        public static final int channel_manage_desc = 2131689534;
        public static final int channel_manage_save_dialog_title = 2131689535;
        public static final int channel_manage_title = 2131689536;
        public static final int character_counter_content_description = 2131689537;
        public static final int character_counter_pattern = 2131689538;
        public static final int child_mode = 2131689539;
        public static final int child_mode_close = 2131689540;
        /**
         * Among the child_mode_ names, ordering is by the characters after the shared prefix:
         * close, closed, content, next, opened, each one value higher than the last.
         */
        public static final int child_mode_closed = 2131689541;
        public static final int child_mode_content = 2131689542;
        public static final int child_mode_next = 2131689543;
        public static final int child_mode_opened = 2131689544;
        public static final int child_protect = 2131689545;
        public static final int choose_finish = 2131689546;
        public static final int choose_too_many = 2131689547;
        public static final int clear_history = 2131689548;
        public static final int clear_search_history = 2131689549;
        public static final int click_to_show_more = 2131689550;
        public static final int click_to_view_an_sub_comment = 2131689551;
        public static final int click_to_view_more = 2131689552;
        public static final int click_to_view_sub_comments = 2131689553;
        public static final int close_child_mode = 2131689554;
        public static final int closed = 2131689555;
        public static final int collect_no_like_product = 2131689556;
        public static final int com_crashlytics_android_build_id = 2131689557;
        public static final int comment = 2131689558;
        public static final int comment_author = 2131689559;
        public static final int comment_author_praised = 2131689560;
        public static final int comment_hot_more_content = 2131689561;
        public static final int comment_limit = 2131689562;
        public static final int comment_one_tip_total = 2131689563;
        public static final int comment_slide_empty = 2131689564;
        public static final int comment_slide_more = 2131689565;
        public static final int comment_tip_total = 2131689566;
        public static final int confirm_password = 2131689567;
        public static final int confirm_quit_app = 2131689568;
        public static final int confirm_quit_app_text = 2131689569;
        public static final int connect_time = 2131689570;
        public static final int copy = 2131689571;
        public static final int copy_to_clipboard_successfully = 2131689572;
        public static final int current = 2131689573;
        public static final int current_read_uri = 2131689574;
        public static final int current_state = 2131689575;
        public static final int current_version = 2131689576;
        public static final int default_na_value = 2131689577;
        public static final int detail_cannot_play_video = 2131689578;
        public static final int detail_tap_to_retry_play = 2131689579;
        public static final int disagree = 2131689580;
        public static final int dns_analyze_time = 2131689581;
        public static final int download_apk_success_prompt = 2131689582;
        public static final int download_file_success_prompt = 2131689583;
        public static final int download_pause = 2131689584;
        public static final int download_resume = 2131689585;
        public static final int downloading = 2131689586;
        public static final int dropped_duration = 2131689587;
        public static final int dsp_deeplink_detail_tag = 2131689588;
        public static final int dsp_detail_back_text = 2131689589;
        public static final int emotion = 2131689590;
        public static final int empty_comment_tips = 2131689591;
        public static final int empty_prompt = 2131689592;
        public static final int error = 2131689593;
        public static final int execute_follow = 2131689594;
        public static final int exit_press_again = 2131689595;
        public static final int fab_transformation_scrim_behavior = 2131689596;
        public static final int fab_transformation_sheet_behavior = 2131689597;
        public static final int feedback = 2131689598;
        public static final int find_new_version = 2131689599;
        public static final int find_stream_info = 2131689600;
        public static final int first_frame_render = 2131689601;
        public static final int first_screen_time = 2131689602;
        public static final int fold_up = 2131689603;
        public static final int follow = 2131689604;
        public static final int follow_guide_dialog_btn_left = 2131689605;
        public static final int follow_guide_dialog_btn_right_logined = 2131689606;
        public static final int follow_guide_dialog_btn_right_unlogin = 2131689607;
        public static final int follow_guide_dialog_desc = 2131689608;
        public static final int follow_guide_dialog_follow_success = 2131689609;
        public static final int follow_guide_dialog_title = 2131689610;
        /**
         * followed, follower and following show how a single differing character decides order: d
         * (100) before r (114), and e (101) before i (105).
         */
        public static final int followed = 2131689611;
        public static final int follower = 2131689612;
        public static final int following = 2131689613;
        public static final int following_work_update = 2131689614;
        public static final int forenoon = 2131689615;
        public static final int fps = 2131689616;
        public static final int friends = 2131689617;
        public static final int general = 2131689618;
        public static final int guide_slide_no_more_works = 2131689619;
        public static final int guidence_clear_screen = 2131689620;
        public static final int guidence_slide = 2131689621;
        public static final int gzone_no_content = 2131689622;
        public static final int have_tube_update = 2131689623;
        public static final int hide_bottom_view_on_scroll_behavior = 2131689624;
        public static final int history_record = 2131689625;
        public static final int hms_abort = 2131689626;
        public static final int hms_abort_message = 2131689627;
        public static final int hms_bindfaildlg_message = 2131689628;
        public static final int hms_bindfaildlg_title = 2131689629;
        public static final int hms_cancel = 2131689630;
        public static final int hms_check_failure = 2131689631;
        public static final int hms_check_no_update = 2131689632;
        public static final int hms_checking = 2131689633;
        public static final int hms_confirm = 2131689634;
        public static final int hms_download_failure = 2131689635;
        public static final int hms_download_no_space = 2131689636;
        public static final int hms_download_retry = 2131689637;
        public static final int hms_downloading = 2131689638;
        public static final int hms_downloading_new = 2131689639;
        public static final int hms_install = 2131689640;
        public static final int hms_install_message = 2131689641;
        public static final int hms_retry = 2131689642;
        public static final int hms_update = 2131689643;
        public static final int hms_update_message = 2131689644;
        public static final int hms_update_message_new = 2131689645;
        public static final int hms_update_title = 2131689646;
        public static final int home = 2131689647;
        public static final int host = 2131689648;
        public static final int host_info = 2131689649;
        public static final int http_1st_pkt_time = 2131689650;
        public static final int ijkplayer_dummy = 2131689651;
        public static final int input_error = 2131689652;
        public static final int input_password = 2131689653;
        public static final int install_hint = 2131689654;
        public static final int instrumental_music = 2131689655;
        public static final int interactive = 2131689656;
        /**
         * Uppercase letters sort before the underscore, so isLiveAdaptive (L, code 76) comes ahead
         * of is_latest_version (underscore, code 95) even though both begin with is.
         */
        public static final int isLiveAdaptive = 2131689657;
        public static final int is_latest_version = 2131689658;
        public static final int is_playing = 2131689659;
        public static final int js_bridge_name = 2131689660;
        public static final int just_now = 2131689661;
        public static final int kwai_app_name = 2131689662;
        public static final int last_error = 2131689663;
        public static final int like = 2131689664;
        public static final int likes_title_new = 2131689665;
        /**
         * Comes after likes_title_new because k (107) precedes v (118) at the fourth character.
         * The camelCase live names that follow keep the same character-code ordering, with
         * uppercase letters ahead of lowercase ones.
         */
        public static final int liveAEncInit = 2131689666;
        public static final int liveAudioBufLen = 2131689667;
        public static final int liveAudioBufTime = 2131689668;
        public static final int liveAudioTotalBytes = 2131689669;
        public static final int liveBandwidth = 2131689670;
        public static final int liveComment = 2131689671;
        public static final int liveDroppedTotal = 2131689672;
        public static final int liveE2EDelay = 2131689673;
        public static final int liveFirstScreenTimeCodecOpen = 2131689674;
        public static final int liveFirstScreenTimeDecode = 2131689675;
        public static final int liveFirstScreenTimeDnsAnalyze = 2131689676;
        public static final int liveFirstScreenTimeDroppedDuration = 2131689677;
        public static final int liveFirstScreenTimeHttpConnect = 2131689678;
        public static final int liveFirstScreenTimeInputOpen = 2131689679;
        public static final int liveFirstScreenTimePktRecv = 2131689680;
        public static final int liveFirstScreenTimePreDecode = 2131689681;
        public static final int liveFirstScreenTimeRender = 2131689682;
        public static final int liveFirstScreenTimeStreamFind = 2131689683;
        public static final int liveFirstScreenTimeTotal = 2131689684;
        public static final int liveFirstScreenTimeWaitForPlay = 2131689685;
        public static final int liveHostInfo = 2131689686;
        public static final int livePlayingBitrate = 2131689687;
        public static final int liveVEncDynamic = 2131689688;
        public static final int liveVEncInit = 2131689689;
        public static final int liveVideoBufLen = 2131689690;
        public static final int liveVideoBufTime = 2131689691;
        public static final int liveVideoTotalBytes = 2131689692;
        /**
         * Worked value: loading is at zero-based position 221, and 2131689472 + 221 gives
         * 2131689693, so the run from the first field is still unbroken here.
         */
        public static final int loading = 2131689693;
        public static final int login_account_error = 2131689694;
        public static final int login_auth_bind_bind_phone = 2131689695;
        public static final int login_auth_bind_failed_tips = 2131689696;
        public static final int login_auth_failed_tips = 2131689697;
        public static final int login_auth_login_failed_tips = 2131689698;
        public static final int login_auth_no_app_tips = 2131689699;
        public static final int login_bind_auth_i_know = 2131689700;
        public static final int login_bind_auth_no = 2131689701;
        public static final int login_bind_auth_to_phone_template = 2131689702;
        public static final int login_bind_auth_user_info_template = 2131689703;
        public static final int login_bind_auth_yes = 2131689704;
        public static final int login_btn_bind = 2131689705;
        public static final int login_btn_kwai_login = 2131689706;
        public static final int login_btn_login = 2131689707;
        public static final int login_btn_phone_login = 2131689708;
        public static final int login_btn_tencent_login = 2131689709;
        public static final int login_btn_wechat_login = 2131689710;
        public static final int login_cancel = 2131689711;
        public static final int login_change_avatar_album = 2131689712;
        public static final int login_change_avatar_take_photo = 2131689713;
        public static final int login_day = 2131689714;
        public static final int login_done = 2131689715;
        public static final int login_edit_intro = 2131689716;
        public static final int login_edit_intro_hint = 2131689717;
        public static final int login_edit_name = 2131689718;
        public static final int login_edit_name_hint = 2131689719;
        public static final int login_edit_profile_done = 2131689720;
        public static final int login_edit_profile_ensure_save_modify = 2131689721;
        public static final int login_edit_profile_item_avatar = 2131689722;
        public static final int login_edit_profile_item_birthday = 2131689723;
        public static final int login_edit_profile_item_birthday_hint = 2131689724;
        public static final int login_edit_profile_item_default_intro = 2131689725;
        public static final int login_edit_profile_item_gender = 2131689726;
        public static final int login_edit_profile_item_gender_hint = 2131689727;
        public static final int login_edit_profile_item_intro = 2131689728;
        public static final int login_edit_profile_item_intro_hint = 2131689729;
        public static final int login_edit_profile_item_name = 2131689730;
        public static final int login_edit_profile_item_name_hint = 2131689731;
        public static final int login_edit_profile_modify_success = 2131689732;
        public static final int login_edit_profile_remain_times_zero = 2131689733;
        public static final int login_edit_profile_title = 2131689734;
        public static final int login_failed_prompt = 2131689735;
        public static final int login_gender_female = 2131689736;
        public static final int login_gender_male = 2131689737;
        public static final int login_gender_unknown = 2131689738;
        public static final int login_hour = 2131689739;
        public static final int login_login_hint = 2131689740;
        public static final int login_minute = 2131689741;
        public static final int login_month = 2131689742;
        public static final int login_no_album_function = 2131689743;
        public static final int login_no_camera_permission_toast = 2131689744;
        public static final int login_no_sdcard_permission_toast = 2131689745;
        public static final int login_phone_bind_hint = 2131689746;
        public static final int login_phone_bind_title = 2131689747;
        public static final int login_phone_error_phone_number = 2131689748;
        public static final int login_phone_error_sms_code = 2131689749;
        public static final int login_phone_input_phone_number = 2131689750;
        public static final int login_phone_input_sms_code = 2131689751;
        public static final int login_phone_login_title = 2131689752;
        public static final int login_phone_send_sms_code = 2131689753;
        public static final int login_phone_send_sms_code_failed = 2131689754;
        public static final int login_prompt_activity = 2131689755;
        public static final int login_prompt_comment = 2131689756;
        public static final int login_prompt_report = 2131689757;
        public static final int login_protocol_privacy = 2131689758;
        public static final int login_protocol_service = 2131689759;
        public static final int login_protocol_template = 2131689760;
        public static final int login_protocol_template2 = 2131689761;
        public static final int login_protocol_tips = 2131689762;
        public static final int login_resend = 2131689763;
        public static final int login_resend_wait_template = 2131689764;
        public static final int login_success_tips = 2131689765;
        public static final int login_unknown_error = 2131689766;
        public static final int login_year = 2131689767;
        /**
         * logout follows every login_ name because at the fourth character i (105) precedes o
         * (111).
         */
        public static final int logout = 2131689768;
        public static final int logout_tips = 2131689769;
        public static final int long_click_comment_hint = 2131689770;
        public static final int maybe_want_to_search = 2131689771;
        public static final int mine = 2131689772;
        public static final int model_loading = 2131689773;
        public static final int moment_month_day = 2131689774;
        public static final int more = 2131689775;
        public static final int mtrl_chip_close_icon_content_description = 2131689776;
        public static final int my_user_info = 2131689777;
        public static final int my_user_protocol = 2131689778;
        public static final int network_failed_tip = 2131689779;
        public static final int network_unavailable = 2131689780;
        public static final int new_follower = 2131689781;
        public static final int new_year = 2131689782;
        public static final int no_lyrics = 2131689783;
        public static final int no_more = 2131689784;
        public static final int no_more_comment = 2131689785;
        public static final int no_more_content = 2131689786;
        public static final int no_more_post = 2131689787;
        public static final int no_more_subcomment_list_hint = 2131689788;
        public static final int no_need_upgrade = 2131689789;
        /**
         * nothing sorts after the no_ names since the underscore (95) precedes t (116) in the
         * third position.
         */
        public static final int nothing = 2131689790;
        public static final int notification_disable = 2131689791;
        public static final int notification_enable = 2131689792;
        public static final int notification_message = 2131689793;
        public static final int notification_tips = 2131689794;
        public static final int notification_title = 2131689795;
        public static final int num_day = 2131689796;
        /**
         * The _with_suffix variant precedes the plain plural num_days because underscore (95)
         * sorts before s (115). The same pattern repeats for hours, minutes, months and years.
         */
        public static final int num_day_with_suffix = 2131689797;
        public static final int num_days = 2131689798;
        public static final int num_days_with_suffix = 2131689799;
        public static final int num_hour = 2131689800;
        public static final int num_hour_with_suffix = 2131689801;
        public static final int num_hours = 2131689802;
        public static final int num_hours_with_suffix = 2131689803;
        public static final int num_minute = 2131689804;
        public static final int num_minute_with_suffix = 2131689805;
        public static final int num_minutes = 2131689806;
        public static final int num_minutes_with_suffix = 2131689807;
        public static final int num_month = 2131689808;
        public static final int num_month_with_suffix = 2131689809;
        public static final int num_months = 2131689810;
        public static final int num_months_with_suffix = 2131689811;
        public static final int num_second = 2131689812;
        public static final int num_seconds = 2131689813;
        public static final int num_year = 2131689814;
        public static final int num_year_with_suffix = 2131689815;
        public static final int num_years = 2131689816;
        public static final int num_years_with_suffix = 2131689817;
        /**
         * Worked value: ok is at zero-based position 346, and 2131689472 + 346 gives 2131689818.
         */
        public static final int ok = 2131689818;
        public static final int open_decoder = 2131689819;
        public static final int open_input = 2131689820;
        public static final int open_push_notice = 2131689821;
        public static final int opened = 2131689822;
        public static final int opened_child_mode = 2131689823;
        public static final int order = 2131689824;
        public static final int origin_music_no_lyric_for_not_pass = 2131689825;
        public static final int origin_music_no_lyric_for_verifying = 2131689826;
        public static final int password_error = 2131689827;
        public static final int password_toggle_content_description = 2131689828;
        public static final int path_password_eye = 2131689829;
        public static final int path_password_eye_mask_strike_through = 2131689830;
        public static final int path_password_eye_mask_visible = 2131689831;
        public static final int path_password_strike_through = 2131689832;
        public static final int photo = 2131689833;
        public static final int photo_tip = 2131689834;
        public static final int pickerview_cancel = 2131689835;
        public static final int pickerview_day = 2131689836;
        public static final int pickerview_hours = 2131689837;
        public static final int pickerview_minutes = 2131689838;
        public static final int pickerview_month = 2131689839;
        public static final int pickerview_seconds = 2131689840;
        public static final int pickerview_submit = 2131689841;
        public static final int pickerview_year = 2131689842;
        public static final int player_config_info = 2131689843;
        public static final int please_input = 2131689844;
        public static final int pre_first_frame_decode = 2131689845;
        public static final int pre_load_finish = 2131689846;
        public static final int private_protect_strategy = 2131689847;
        public static final int private_protect_strategy_content = 2131689848;
        public static final int private_protect_title = 2131689849;
        public static final int private_strategy = 2131689850;
        public static final int push_notice = 2131689851;
        public static final int push_notice_tips = 2131689852;
        public static final int quit_app = 2131689853;
        public static final int random_look = 2131689854;
        public static final int random_look_choose_guide = 2131689855;
        public static final int random_look_guidence_slide = 2131689856;
        public static final int random_tube_name = 2131689857;
        public static final int random_tube_num = 2131689858;
        public static final int random_watch = 2131689859;
        public static final int rank = 2131689860;
        public static final int read_more = 2131689861;
        public static final int readed = 2131689862;
        public static final int receive_notification = 2131689863;
        public static final int recommend_tube = 2131689864;
        public static final int referrer = 2131689865;
        public static final int remove = 2131689866;
        public static final int reopen_count = 2131689867;
        public static final int reply = 2131689868;
        public static final int reply_to = 2131689869;
        public static final int report_comment = 2131689870;
        public static final int request_camera_permission_message = 2131689871;
        public static final int request_external_storage_permission_message = 2131689872;
        public static final int request_location_permission_message = 2131689873;
        public static final int request_read_contacts_permission_message = 2131689874;
        public static final int request_read_phone_state_permission_message = 2131689875;
        public static final int request_record_audio_permission_message = 2131689876;
        public static final int resend = 2131689877;
        public static final int retry = 2131689878;
        public static final int reverse_order = 2131689879;
        public static final int say_something = 2131689880;
        public static final int scheme_debug_logger_activity = 2131689881;
        public static final int search = 2131689882;
        public static final int search_menu_title = 2131689883;
        public static final int section_cache_not_used = 2131689884;
        public static final int section_cache_used = 2131689885;
        public static final int send = 2131689886;
        public static final int send_failed = 2131689887;
        public static final int sending = 2131689888;
        public static final int series_over = 2131689889;
        public static final int server_ip = 2131689890;
        public static final int setting = 2131689891;
        public static final int setting_password = 2131689892;
        public static final int share = 2131689893;
        public static final int share_cancel = 2131689894;
        public static final int share_failed = 2131689895;
        public static final int share_not_support = 2131689896;
        public static final int share_success = 2131689897;
        public static final int slide_play_guide_right_follow = 2131689898;
        public static final int slide_play_num_day_with_suffix = 2131689899;
        public static final int slide_play_num_hour_with_suffix = 2131689900;
        public static final int slide_play_num_minute_with_suffix = 2131689901;
        public static final int slide_play_num_month_with_suffix = 2131689902;
        public static final int slide_play_num_year_with_suffix = 2131689903;
        public static final int slide_play_open_long_atlas = 2131689904;
        public static final int slide_play_right_comment = 2131689905;
        public static final int slide_to_switch_works = 2131689906;
        public static final int slide_upglide_left_or_click_avatar_tips = 2131689907;
        public static final int slide_upglide_left_swipe_tips = 2131689908;
        public static final int sns_type_kwai = 2131689909;
        public static final int sns_type_phone = 2131689910;
        public static final int sns_type_tencent = 2131689911;
        public static final int sns_type_wechat = 2131689912;
        public static final int sound_track_change_name_button = 2131689913;
        public static final int spring_festival = 2131689914;
        public static final int spring_task_success_tips = 2131689915;
        public static final int status_bar_notification_info_overflow = 2131689916;
        public static final int test_falg = 2131689917;
        public static final int thanos_big_marquee_default_input1 = 2131689918;
        /**
         * Character-code order puts input10 and input11 right after input1 and before input2,
         * since the comparison looks at the character 1 before the string length. Their values
         * follow that placement: 2131689919 and 2131689920, with input2 at 2131689921.
         */
        public static final int thanos_big_marquee_default_input10 = 2131689919;
        public static final int thanos_big_marquee_default_input11 = 2131689920;
        public static final int thanos_big_marquee_default_input2 = 2131689921;
        public static final int thanos_big_marquee_default_input3 = 2131689922;
        public static final int thanos_big_marquee_default_input4 = 2131689923;
        public static final int thanos_big_marquee_default_input5 = 2131689924;
        public static final int thanos_big_marquee_default_input6 = 2131689925;
        public static final int thanos_big_marquee_default_input7 = 2131689926;
        public static final int thanos_big_marquee_default_input8 = 2131689927;
        public static final int thanos_big_marquee_default_input9 = 2131689928;
        public static final int thanos_detail_comment_empty_tips = 2131689929;
        public static final int time_day = 2131689930;
        public static final int time_month = 2131689931;
        public static final int time_month_apr = 2131689932;
        public static final int time_month_aug = 2131689933;
        public static final int time_month_dec = 2131689934;
        public static final int time_month_feb = 2131689935;
        public static final int time_month_jan = 2131689936;
        public static final int time_month_jul = 2131689937;
        public static final int time_month_jun = 2131689938;
        public static final int time_month_mar = 2131689939;
        public static final int time_month_may = 2131689940;
        public static final int time_month_nov = 2131689941;
        /**
         * Kept as written; it sorts between nov and sep by its characters, and its value
         * 2131689942 fits the run.
         */
        public static final int time_month_otc = 2131689942;
        public static final int time_month_sep = 2131689943;
        /**
         * Last field of the first unbroken run: zero-based position 472, and 2131689472 + 472
         * gives 2131689944.
         */
        public static final int time_year = 2131689944;
        /**
         * The run breaks here: this field holds 2131689946, and no field in the holder holds
         * 2131689945. From here on, value minus 2131689472 is one more than the field's position.
         */
        public static final int tube_all_count_template = 2131689946;
        /**
         * A second step of two: 2131689948 follows 2131689946, and no field holds 2131689947. This
         * field is at zero-based position 474, but 2131689472 + 476 gives its value, so from here
         * on the offset is two. Code must not derive a field from its position.
         */
        public static final int tube_bind_third_platform_title = 2131689948;
        public static final int tube_click_clear_all_history = 2131689949;
        public static final int tube_detail_follow_guide = 2131689950;
        public static final int tube_detail_follow_guide_comment = 2131689951;
        public static final int tube_divider = 2131689952;
        public static final int tube_edit = 2131689953;
        public static final int tube_episode_offline_auto_slide_tips = 2131689954;
        public static final int tube_episode_offline_tips = 2131689955;
        public static final int tube_fans = 2131689956;
        public static final int tube_feed_admin_custom_label = 2131689957;
        public static final int tube_feed_recommend_title = 2131689958;
        public static final int tube_first_episode = 2131689959;
        public static final int tube_follow = 2131689960;
        public static final int tube_follow_author_guide = 2131689961;
        public static final int tube_follow_num_template = 2131689962;
        /**
         * tube_follow_num_template precedes tube_followed because underscore (95) sorts before e
         * (101); it is the same rule that puts a shorter name ahead of a longer one that starts
         * with it only when the next character is an underscore.
         */
        public static final int tube_followed = 2131689963;
        public static final int tube_last_watch_to_template = 2131689964;
        public static final int tube_like_guide_title = 2131689965;
        public static final int tube_login_can_comment = 2131689966;
        public static final int tube_login_can_follow = 2131689967;
        public static final int tube_login_can_like = 2131689968;
        public static final int tube_login_can_report = 2131689969;
        public static final int tube_message = 2131689970;
        public static final int tube_more_text = 2131689971;
        public static final int tube_mutual_follow = 2131689972;
        public static final int tube_no_watch = 2131689973;
        public static final int tube_not_save = 2131689974;
        public static final int tube_offline_tips = 2131689975;
        public static final int tube_play_count_template = 2131689976;
        public static final int tube_playing_count_template = 2131689977;
        public static final int tube_profile_author = 2131689978;
        public static final int tube_profile_follower_empty = 2131689979;
        public static final int tube_profile_following_empty = 2131689980;
        public static final int tube_profile_header_edit_user_info = 2131689981;
        public static final int tube_profile_tab_history = 2131689982;
        public static final int tube_profile_tab_history_empty = 2131689983;
        public static final int tube_profile_tab_mine_tube = 2131689984;
        public static final int tube_profile_tab_user_tube = 2131689985;
        public static final int tube_profile_tab_user_tube_empty = 2131689986;
        public static final int tube_rank_rule = 2131689987;
        public static final int tube_rank_title = 2131689988;
        public static final int tube_rank_title_hot = 2131689989;
        public static final int tube_rank_title_top = 2131689990;
        public static final int tube_rank_update_time = 2131689991;
        public static final int tube_remove_bind = 2131689992;
        public static final int tube_report_user = 2131689993;
        public static final int tube_save = 2131689994;
        public static final int tube_save_failed = 2131689995;
        public static final int tube_save_success = 2131689996;
        public static final int tube_search = 2131689997;
        public static final int tube_search_history = 2131689998;
        public static final int tube_search_placeholder = 2131689999;
        public static final int tube_search_recommend = 2131690000;
        public static final int tube_share_content_template = 2131690001;
        public static final int tube_share_platform_qq = 2131690002;
        public static final int tube_share_platform_qq_zone = 2131690003;
        public static final int tube_share_platform_wechat = 2131690004;
        public static final int tube_share_platform_wechat_circle = 2131690005;
        public static final int tube_share_platform_weibo = 2131690006;
        public static final int tube_share_title_template_with_name = 2131690007;
        public static final int tube_share_title_template_without_name = 2131690008;
        public static final int tube_share_to = 2131690009;
        /**
         * Last constant before the two blank finals: 2131690010. The next two values in sequence,
         * 2131690011 and 2131690012, are assigned in the static initializer below.
         */
        public static final int tube_similar_series = 2131690010;
        /**
         * Blank final with no initializer, so it is not a compile-time constant: it cannot serve
         * as a switch case label or an annotation element value, and readers fetch it at run time
         * instead of getting a copied number. Reading it from another class initializes
         * StringResources first. Java requires a static blank final to be definitely assigned
         * exactly once in a static initializer, so dropping its assignment below fails to compile.
         */
        public static final int tube_spring_complete_task_desc_template;
        /**
         * Same blank-final rules as the field above. Its value, assigned below, is 2131690012,
         * keeping the sequence unbroken so that the next constant field holds 2131690013.
         */
        public static final int tube_spring_complete_task_title_template;
        /**
         * Back to constant initializers, continuing one above the static-block values: 2131690012
         * + 1 gives 2131690013.
         */
        public static final int tube_square_all_photo_count = 2131690013;
        public static final int tube_square_author_name_suffix = 2131690014;
        public static final int tube_square_cell_more_note = 2131690015;
        public static final int tube_square_cell_updated_to = 2131690016;
        public static final int tube_square_last_watch = 2131690017;
        public static final int tube_square_play = 2131690018;
        public static final int tube_square_select_episode = 2131690019;
        public static final int tube_subject_history = 2131690020;
        public static final int tube_tag_view_count = 2131690021;
        public static final int tube_text_collapse = 2131690022;
        public static final int tube_third_platform_bind = 2131690023;
        public static final int tube_third_platform_bind_with_info = 2131690024;
        public static final int tube_third_platform_user_info_template = 2131690025;
        public static final int tube_unbind = 2131690026;
        public static final int tube_unfollow_user = 2131690027;
        public static final int tube_update_follow_num_template = 2131690028;
        public static final int tube_update_num_template = 2131690029;
        public static final int tube_updated_to_template = 2131690030;
        public static final int tube_upgrade_content = 2131690031;
        public static final int tube_upgrade_next_step = 2131690032;
        public static final int tube_upgrade_title = 2131690033;
        /**
         * tube_upgrade_title comes before tube_upgrade_title_template because a name that is a
         * prefix of another sorts first.
         */
        public static final int tube_upgrade_title_template = 2131690034;
        public static final int tube_watch_to_template = 2131690035;
        public static final int unread = 2131690036;
        public static final int unread_message_num = 2131690037;
        public static final int upgrade_apk = 2131690038;
        public static final int upgrade_by_market = 2131690039;
        public static final int upgrade_data_error = 2131690040;
        public static final int upgrade_now = 2131690041;
        public static final int use_pre_load = 2131690042;
        public static final int user_protect_strategy = 2131690043;
        /**
         * v_cache and v_delay precede vdec because underscore (95) sorts before d (100), even
         * though the v names were placed near the letter v.
         */
        public static final int v_cache = 2131690044;
        public static final int v_delay = 2131690045;
        public static final int vdec = 2131690046;
        public static final int venc_dynamic = 2131690047;
        public static final int venc_init = 2131690048;
        public static final int video_codec = 2131690049;
        public static final int view_all = 2131690050;
        public static final int visibility_all = 2131690051;
        public static final int watch_private_strategy = 2131690052;
        public static final int wechat_share_failed = 2131690053;
        public static final int weibo_app_register_failed = 2131690054;
        /**
         * weibo precedes weichat because b (98) sorts before c (99) at the fourth character. Names
         * are used as they stand, unchanged by spelling.
         */
        public static final int weichat_app_register_failed = 2131690055;
        public static final int year_of_the_mouse = 2131690056;
        public static final int yestoday = 2131690057;
        public static final int you_follow = 2131690058;
        /**
         * Highest value in the holder: 2131690059, which is 2131689472 + 587. So the 586 fields
         * span 588 values, and the two values not held by any field are the ones after time_year
         * and tube_all_count_template. All values stay below the int maximum of 2147483647, so
         * none are negative.
         */
        public static final int you_may_like = 2131690059;

        static {
            // Runs once, when StringResources is initialized, before any read of these two fields
            // can see a value. Both assignments are independent, so their order does not matter,
            // and each sets a value one step after tube_similar_series.
            tube_spring_complete_task_desc_template = 2131690011;
            // Completes the blank-final pair with 2131690012. Because this happens at class
            // initialization, a reader of this field gets the number current in this class at run
            // time, unlike the constant fields whose values are copied at compile time.
            tube_spring_complete_task_title_template = 2131690012;
        }
    }
}
