package androidx.viewpager;

public final class R
{
  private R()
  {
    /* empty */
  }
  public static final class attr
  {
    private attr()
    {
      /* empty */
    }
    public static int alpha = 2130968625;
    public static int font = 2130969113;
    public static int fontProviderAuthority = 2130969115;
    public static int fontProviderCerts = 2130969116;
    public static int fontProviderFetchStrategy = 2130969118;
    public static int fontProviderFetchTimeout = 2130969119;
    public static int fontProviderPackage = 2130969120;
    public static int fontProviderQuery = 2130969121;
    public static int fontStyle = 2130969123;
    public static int fontVariationSettings = 2130969124;
    public static int fontWeight = 2130969125;
    public static int ttcIndex = 2130969858;
  }
  public static final class color
  {
    private color()
    {
      /* empty */
    }
    public static int notification_action_color_filter = 2131100543;
    public static int notification_icon_bg_color = 2131100544;
    public static int ripple_material_light = 2131100557;
    public static int secondary_text_default_material_light = 2131100559;
  }
  public static final class dimen
  {
    private dimen()
    {
      /* empty */
    }
    public static int compat_button_inset_horizontal_material = 2131165270;
    public static int compat_button_inset_vertical_material = 2131165271;
    public static int compat_button_padding_horizontal_material = 2131165272;
    public static int compat_button_padding_vertical_material = 2131165273;
    public static int compat_control_corner_material = 2131165274;
    public static int compat_notification_large_icon_max_height = 2131165275;
    public static int compat_notification_large_icon_max_width = 2131165276;
    public static int notification_action_icon_size = 2131165968;
    public static int notification_action_text_size = 2131165969;
    public static int notification_big_circle_margin = 2131165970;
    public static int notification_content_margin_start = 2131165971;
    public static int notification_large_icon_height = 2131165972;
    public static int notification_large_icon_width = 2131165973;
    public static int notification_main_column_padding_top = 2131165974;
    public static int notification_media_narrow_margin = 2131165975;
    public static int notification_right_icon_size = 2131165976;
    public static int notification_right_side_padding_top = 2131165977;
    public static int notification_small_icon_background_padding = 2131165978;
    public static int notification_small_icon_size_as_large = 2131165979;
    public static int notification_subtext_size = 2131165980;
    public static int notification_top_pad = 2131165981;
    public static int notification_top_pad_large_text = 2131165982;
  }
  public static final class drawable
  {
    private drawable()
    {
      /* empty */
    }
    public static int notification_action_background = 2131230988;
    public static int notification_bg = 2131230989;
    public static int notification_bg_low = 2131230990;
    public static int notification_bg_low_normal = 2131230991;
    public static int notification_bg_low_pressed = 2131230992;
    public static int notification_bg_normal = 2131230993;
    public static int notification_bg_normal_pressed = 2131230994;
    public static int notification_icon_background = 2131230995;
    public static int notification_template_icon_bg = 2131230997;
    public static int notification_template_icon_low_bg = 2131230998;
    public static int notification_tile_bg = 2131230999;
    public static int notify_panel_notification_icon_bg = 2131231000;
  }
  public static final class id
  {
    private id()
    {
      /* empty */
    }
    public static int action_container = 2131361888;
    public static int action_divider = 2131361890;
    public static int action_image = 2131361891;
    public static int action_text = 2131361898;
    public static int actions = 2131361899;
    public static int async = 2131361924;
    public static int blocking = 2131361937;
    public static int chronometer = 2131361994;
    public static int forever = 2131362123;
    public static int icon = 2131362151;
    public static int icon_group = 2131362152;
    public static int info = 2131362185;
    public static int italic = 2131362191;
    public static int line1 = 2131362204;
    public static int line3 = 2131362205;
    public static int normal = 2131362306;
    public static int notification_background = 2131362308;
    public static int notification_main_column = 2131362309;
    public static int notification_main_column_container = 2131362310;
    public static int right_icon = 2131362378;
    public static int right_side = 2131362379;
    public static int tag_transition_group = 2131362486;
    public static int tag_unhandled_key_event_manager = 2131362487;
    public static int tag_unhandled_key_listeners = 2131362488;
    public static int text = 2131362491;
    public static int text2 = 2131362492;
    public static int time = 2131362521;
    public static int title = 2131362524;
  }
  public static final class integer
  {
    private integer()
    {
      /* empty */
    }
    public static int status_bar_notification_info_maxnum = 2131427396;
  }
  public static final class layout
  {
    private layout()
    {
      /* empty */
    }
    public static int notification_action = 2131558537;
    public static int notification_action_tombstone = 2131558538;
    public static int notification_template_custom_big = 2131558539;
    public static int notification_template_icon_group = 2131558540;
    public static int notification_template_part_chronometer = 2131558541;
    public static int notification_template_part_time = 2131558542;
  }
  public static final class string
  {
    private string()
    {
      /* empty */
    }
    public static int status_bar_notification_info_overflow = 2132017434;
  }
  public static final class style
  {
    private style()
    {
      /* empty */
    }
    public static int TextAppearance_Compat_Notification = 2132083144;
    public static int TextAppearance_Compat_Notification_Info = 2132083145;
    public static int TextAppearance_Compat_Notification_Line2 = 2132083146;
    public static int TextAppearance_Compat_Notification_Time = 2132083147;
    public static int TextAppearance_Compat_Notification_Title = 2132083148;
    public static int Widget_Compat_NotificationActionContainer = 2132083513;
    public static int Widget_Compat_NotificationActionText = 2132083514;
  }
  public static final class styleable
  {
    private styleable()
    {
      /* empty */
    }
    public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968625, 2130969232 };
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_lStar = 4;
    public static int[] FontFamily = { 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122 };
    public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969113, 2130969123, 2130969124, 2130969125, 2130969858 };
    public static int FontFamilyFont_android_font;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int FontFamily_fontProviderAuthority;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static int GradientColorItem_android_color;
    public static int[] GradientColorItem = { 16843173, 16844052 };
    public static int GradientColorItem_android_offset = 1;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
  }
}
