package pt.nos.nosauth;

public final class R {

    public static final class attr {
        public static final int font = 2130903209;
        public static final int fontProviderAuthority = 2130903211;
        public static final int fontProviderCerts = 2130903212;
        public static final int fontProviderFetchStrategy = 2130903213;
        public static final int fontProviderFetchTimeout = 2130903214;
        public static final int fontProviderPackage = 2130903215;
        public static final int fontProviderQuery = 2130903216;
        public static final int fontStyle = 2130903217;
        public static final int fontWeight = 2130903219;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int colorBlue = 2131034158;
        public static final int notification_action_color_filter = 2131034230;
        public static final int notification_icon_bg_color = 2131034232;
        public static final int ripple_material_light = 2131034251;
        public static final int secondary_text_default_material_light = 2131034254;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099725;
        public static final int compat_button_inset_vertical_material = 2131099726;
        public static final int compat_button_padding_horizontal_material = 2131099727;
        public static final int compat_button_padding_vertical_material = 2131099728;
        public static final int compat_control_corner_material = 2131099729;
        public static final int notification_action_icon_size = 2131099803;
        public static final int notification_action_text_size = 2131099804;
        public static final int notification_big_circle_margin = 2131099805;
        public static final int notification_content_margin_start = 2131099806;
        public static final int notification_large_icon_height = 2131099807;
        public static final int notification_large_icon_width = 2131099808;
        public static final int notification_main_column_padding_top = 2131099809;
        public static final int notification_media_narrow_margin = 2131099810;
        public static final int notification_right_icon_size = 2131099811;
        public static final int notification_right_side_padding_top = 2131099812;
        public static final int notification_small_icon_background_padding = 2131099813;
        public static final int notification_small_icon_size_as_large = 2131099814;
        public static final int notification_subtext_size = 2131099815;
        public static final int notification_top_pad = 2131099816;
        public static final int notification_top_pad_large_text = 2131099817;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165425;
        public static final int notification_bg = 2131165426;
        public static final int notification_bg_low = 2131165427;
        public static final int notification_bg_low_normal = 2131165428;
        public static final int notification_bg_low_pressed = 2131165429;
        public static final int notification_bg_normal = 2131165430;
        public static final int notification_bg_normal_pressed = 2131165431;
        public static final int notification_icon_background = 2131165434;
        public static final int notification_template_icon_bg = 2131165439;
        public static final int notification_template_icon_low_bg = 2131165440;
        public static final int notification_tile_bg = 2131165441;
        public static final int notify_panel_notification_icon_bg = 2131165444;
    }

    public static final class id {
        public static final int action_container = 2131230776;
        public static final int action_divider = 2131230778;
        public static final int action_image = 2131230780;
        public static final int action_text = 2131230788;
        public static final int actions = 2131230789;
        public static final int async = 2131230801;
        public static final int blocking = 2131230812;
        public static final int chronometer = 2131230828;
        public static final int forever = 2131230907;
        public static final int icon = 2131230946;
        public static final int icon_group = 2131230947;
        public static final int info = 2131230951;
        public static final int italic = 2131230961;
        public static final int line1 = 2131230967;
        public static final int line3 = 2131230968;
        public static final int normal = 2131231005;
        public static final int notification_background = 2131231014;
        public static final int notification_main_column = 2131231015;
        public static final int notification_main_column_container = 2131231016;
        public static final int right_icon = 2131231035;
        public static final int right_side = 2131231036;
        public static final int text = 2131231124;
        public static final int text2 = 2131231125;
        public static final int time = 2131231131;
        public static final int title = 2131231133;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296266;
    }


    public static final class layout {
        public static final int notification_action = 2131361895;
        public static final int notification_action_tombstone = 2131361896;
        public static final int notification_template_custom_big = 2131361903;
        public static final int notification_template_icon_group = 2131361904;
        public static final int notification_template_part_chronometer = 2131361908;
        public static final int notification_template_part_time = 2131361909;
    }


    public static final class string {
        public static final int app_name = 2131558457;
        public static final int status_bar_notification_info_overflow = 2131558670;
    }


    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624201;
        public static final int TextAppearance_Compat_Notification_Info = 2131624202;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624204;
        public static final int TextAppearance_Compat_Notification_Time = 2131624207;
        public static final int TextAppearance_Compat_Notification_Title = 2131624209;
        public static final int Widget_Compat_NotificationActionContainer = 2131624328;
        public static final int Widget_Compat_NotificationActionText = 2131624329;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{2130903209, 2130903217, 2130903219};
    }

}
