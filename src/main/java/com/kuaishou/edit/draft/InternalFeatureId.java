/*
 * Defines an int-numbered protobuf enum whose constants label features, with numbers laid out in
 * blocks such as 10001, 12001 to 12036, 15001 to 15043 and 27001 to 27006. Conversion runs both
 * ways: getNumber reads the number stored by the private constructor, while forNumber maps an int
 * back to a constant through one switch that internalValueMap and the deprecated valueOf(int) both
 * reuse. The descriptor methods tie each constant to the first enum type of IdsProto's file
 * descriptor by position, so declaration order matters. Each value appears three times, as
 * constant, as _VALUE int and as switch case, and all three must agree.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ProtocolMessageEnum;

/**
 * 识别用到的所有 feature_id 汇总
 * 
 * 命名方式 <type>_<level1>_<level2>_<level3>
 * 
 */
public enum InternalFeatureId
    implements ProtocolMessageEnum {
  /**
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <pre>
   * 美颜
   * 1000*
   * </pre>
   *
   * <code>FILTER_BEAUTY = 10001;</code>
   */
  FILTER_BEAUTY(10001),
  /**
   * <pre>
   * 画质增强
   * 1100*
   * </pre>
   *
   * <code>FILTER_ENHANCE = 11001;</code>
   */
  FILTER_ENHANCE(11001),
  /**
   * <pre>
   * 美型
   * 12000*
   * </pre>
   *
   * <code>FILTER_COLOR_CLEAR = 12001;</code>
   */
  FILTER_COLOR_CLEAR(12001),
  /**
   * <code>FILTER_COLOR_PURITY = 12002;</code>
   */
  FILTER_COLOR_PURITY(12002),
  /**
   * <code>FILTER_COLOR_GIRLS = 12003;</code>
   */
  FILTER_COLOR_GIRLS(12003),
  /**
   * <code>FILTER_COLOR_LATTE = 12004;</code>
   */
  FILTER_COLOR_LATTE(12004),
  /**
   * <code>FILTER_COLOR_CRISTAL = 12005;</code>
   */
  FILTER_COLOR_CRISTAL(12005),
  /**
   * <code>FILTER_COLOR_COKE = 12006;</code>
   */
  FILTER_COLOR_COKE(12006),
  /**
   * <code>FILTER_COLOR_MILD = 12007;</code>
   */
  FILTER_COLOR_MILD(12007),
  /**
   * <code>FILTER_COLOR_PEACH = 12008;</code>
   */
  FILTER_COLOR_PEACH(12008),
  /**
   * <code>FILTER_COLOR_SAKURA = 12009;</code>
   */
  FILTER_COLOR_SAKURA(12009),
  /**
   * <code>FILTER_COLOR_CYAN = 12010;</code>
   */
  FILTER_COLOR_CYAN(12010),
  /**
   * <code>FILTER_COLOR_MELLOW = 12011;</code>
   */
  FILTER_COLOR_MELLOW(12011),
  /**
   * <code>FILTER_COLOR_CLARITY = 12012;</code>
   */
  FILTER_COLOR_CLARITY(12012),
  /**
   * <code>FILTER_COLOR_CHEESE = 12013;</code>
   */
  FILTER_COLOR_CHEESE(12013),
  /**
   * <code>FILTER_COLOR_WHEAT = 12014;</code>
   */
  FILTER_COLOR_WHEAT(12014),
  /**
   * <code>FILTER_COLOR_PARIS = 12015;</code>
   */
  FILTER_COLOR_PARIS(12015),
  /**
   * <code>FILTER_COLOR_PURE = 12016;</code>
   */
  FILTER_COLOR_PURE(12016),
  /**
   * <code>FILTER_COLOR_PINK = 12017;</code>
   */
  FILTER_COLOR_PINK(12017),
  /**
   * <code>FILTER_COLOR_JELLY = 12018;</code>
   */
  FILTER_COLOR_JELLY(12018),
  /**
   * <code>FILTER_COLOR_MILK = 12019;</code>
   */
  FILTER_COLOR_MILK(12019),
  /**
   * <code>FILTER_COLOR_CHERRY = 12020;</code>
   */
  FILTER_COLOR_CHERRY(12020),
  /**
   * <code>FILTER_COLOR_NIGHT = 12021;</code>
   */
  FILTER_COLOR_NIGHT(12021),
  /**
   * <code>FILTER_COLOR_LUM = 12022;</code>
   */
  FILTER_COLOR_LUM(12022),
  /**
   * <code>FITLER_COLOR_SUNNY = 12023;</code>
   */
  FITLER_COLOR_SUNNY(12023),
  /**
   * <code>FILTER_COLOR_COOL = 12024;</code>
   */
  FILTER_COLOR_COOL(12024),
  /**
   * <code>FILTER_COLOR_SUMMER = 12025;</code>
   */
  FILTER_COLOR_SUMMER(12025),
  /**
   * <code>FILTER_COLOR_CANDLE = 12026;</code>
   */
  FILTER_COLOR_CANDLE(12026),
  /**
   * <code>FILTER_COLOR_MEMORY = 12027;</code>
   */
  FILTER_COLOR_MEMORY(12027),
  /**
   * <code>FILTER_COLOR_LIGHT = 12028;</code>
   */
  FILTER_COLOR_LIGHT(12028),
  /**
   * <code>FILTER_COLOR_TIME = 12029;</code>
   */
  FILTER_COLOR_TIME(12029),
  /**
   * <code>FILTER_COLOR_B = 12030;</code>
   */
  FILTER_COLOR_B(12030),
  /**
   * <code>FILTER_COLOR_SUNDAE = 12031;</code>
   */
  FILTER_COLOR_SUNDAE(12031),
  /**
   * <code>FILTER_COLOR_TAOZI = 12032;</code>
   */
  FILTER_COLOR_TAOZI(12032),
  /**
   * <code>FILTER_COLOR_DAOYU = 12033;</code>
   */
  FILTER_COLOR_DAOYU(12033),
  /**
   * <code>FILTER_COLOR_SHANCHA = 12034;</code>
   */
  FILTER_COLOR_SHANCHA(12034),
  /**
   * <code>FILTER_COLOR_HAIFENG = 12035;</code>
   */
  FILTER_COLOR_HAIFENG(12035),
  /**
   * <code>FILTER_COLOR_QINGCHEN = 12036;</code>
   */
  FILTER_COLOR_QINGCHEN(12036),
  /**
   * <pre>
   * 视觉效果素材 Effect Visual
   * 13000*
   * </pre>
   *
   * <code>EFFECT_VISUAL_SPOOKY = 13001;</code>
   */
  EFFECT_VISUAL_SPOOKY(13001),
  /**
   * <code>EFFECT_VISUAL_SHOCK = 13002;</code>
   */
  EFFECT_VISUAL_SHOCK(13002),
  /**
   * <code>EFFECT_VISUAL_BLACK = 13003;</code>
   */
  EFFECT_VISUAL_BLACK(13003),
  /**
   * <code>EFFECT_VISUAL_ILLUSION = 13004;</code>
   */
  EFFECT_VISUAL_ILLUSION(13004),
  /**
   * <code>EFFECT_VISUAL_WAVE = 13005;</code>
   */
  EFFECT_VISUAL_WAVE(13005),
  /**
   * <code>EFFECT_VISUAL_GHOST = 13006;</code>
   */
  EFFECT_VISUAL_GHOST(13006),
  /**
   * <code>EFFECT_VISUAL_TV = 13007;</code>
   */
  EFFECT_VISUAL_TV(13007),
  /**
   * <code>EFFECT_VISUAL_SHAKE = 13008;</code>
   */
  EFFECT_VISUAL_SHAKE(13008),
  /**
   * <code>EFFECT_VISUAL_CAROUSEL = 13009;</code>
   */
  EFFECT_VISUAL_CAROUSEL(13009),
  /**
   * <code>EFFECT_VISUAL_OBE = 13010;</code>
   */
  EFFECT_VISUAL_OBE(13010),
  /**
   * <code>EFFECT_VISUAL_KTV = 13011;</code>
   */
  EFFECT_VISUAL_KTV(13011),
  /**
   * <code>EFFECT_VISUAL_LIGHTNING = 13012;</code>
   */
  EFFECT_VISUAL_LIGHTNING(13012),
  /**
   * <pre>
   * 变速素材 Effect Time
   * 14000*
   * </pre>
   *
   * <code>EFFECT_TIME_SLOW = 14001;</code>
   */
  EFFECT_TIME_SLOW(14001),
  /**
   * <code>EFFECT_TIME_REPEAT = 14002;</code>
   */
  EFFECT_TIME_REPEAT(14002),
  /**
   * <code>EFFECT_TIME_REWIND = 14003;</code>
   */
  EFFECT_TIME_REWIND(14003),
  /**
   * <pre>
   * A级普通贴纸 Sticker Normal
   * 15000*
   * </pre>
   *
   * <code>STICKER_NORMAL_1 = 15001;</code>
   */
  STICKER_NORMAL_1(15001),
  /**
   * <code>STICKER_NORMAL_2 = 15002;</code>
   */
  STICKER_NORMAL_2(15002),
  /**
   * <code>STICKER_NORMAL_3 = 15003;</code>
   */
  STICKER_NORMAL_3(15003),
  /**
   * <code>STICKER_NORMAL_4 = 15004;</code>
   */
  STICKER_NORMAL_4(15004),
  /**
   * <code>STICKER_NORMAL_5 = 15005;</code>
   */
  STICKER_NORMAL_5(15005),
  /**
   * <code>STICKER_NORMAL_6 = 15006;</code>
   */
  STICKER_NORMAL_6(15006),
  /**
   * <code>STICKER_NORMAL_7 = 15007;</code>
   */
  STICKER_NORMAL_7(15007),
  /**
   * <code>STICKER_NORMAL_8 = 15008;</code>
   */
  STICKER_NORMAL_8(15008),
  /**
   * <code>STICKER_NORMAL_9 = 15009;</code>
   */
  STICKER_NORMAL_9(15009),
  /**
   * <code>STICKER_NORMAL_10 = 15010;</code>
   */
  STICKER_NORMAL_10(15010),
  /**
   * <code>STICKER_NORMAL_11 = 15011;</code>
   */
  STICKER_NORMAL_11(15011),
  /**
   * <code>STICKER_NORMAL_12 = 15012;</code>
   */
  STICKER_NORMAL_12(15012),
  /**
   * <code>STICKER_NORMAL_13 = 15013;</code>
   */
  STICKER_NORMAL_13(15013),
  /**
   * <code>STICKER_NORMAL_14 = 15014;</code>
   */
  STICKER_NORMAL_14(15014),
  /**
   * <code>STICKER_NORMAL_15 = 15015;</code>
   */
  STICKER_NORMAL_15(15015),
  /**
   * <code>STICKER_NORMAL_16 = 15016;</code>
   */
  STICKER_NORMAL_16(15016),
  /**
   * <code>STICKER_NORMAL_17 = 15017;</code>
   */
  STICKER_NORMAL_17(15017),
  /**
   * <code>STICKER_NORMAL_18 = 15018;</code>
   */
  STICKER_NORMAL_18(15018),
  /**
   * <code>STICKER_NORMAL_19 = 15019;</code>
   */
  STICKER_NORMAL_19(15019),
  /**
   * <code>STICKER_NORMAL_20 = 15020;</code>
   */
  STICKER_NORMAL_20(15020),
  /**
   * <code>STICKER_NORMAL_21 = 15021;</code>
   */
  STICKER_NORMAL_21(15021),
  /**
   * <code>STICKER_NORMAL_22 = 15022;</code>
   */
  STICKER_NORMAL_22(15022),
  /**
   * <code>STICKER_NORMAL_23 = 15023;</code>
   */
  STICKER_NORMAL_23(15023),
  /**
   * <code>STICKER_NORMAL_24 = 15024;</code>
   */
  STICKER_NORMAL_24(15024),
  /**
   * <code>STICKER_NORMAL_25 = 15025;</code>
   */
  STICKER_NORMAL_25(15025),
  /**
   * <code>STICKER_NORMAL_26 = 15026;</code>
   */
  STICKER_NORMAL_26(15026),
  /**
   * <code>STICKER_NORMAL_27 = 15027;</code>
   */
  STICKER_NORMAL_27(15027),
  /**
   * <code>STICKER_NORMAL_28 = 15028;</code>
   */
  STICKER_NORMAL_28(15028),
  /**
   * <code>STICKER_NORMAL_29 = 15029;</code>
   */
  STICKER_NORMAL_29(15029),
  /**
   * <code>STICKER_NORMAL_30 = 15030;</code>
   */
  STICKER_NORMAL_30(15030),
  /**
   * <code>STICKER_NORMAL_31 = 15031;</code>
   */
  STICKER_NORMAL_31(15031),
  /**
   * <code>STICKER_NORMAL_32 = 15032;</code>
   */
  STICKER_NORMAL_32(15032),
  /**
   * <code>STICKER_NORMAL_33 = 15033;</code>
   */
  STICKER_NORMAL_33(15033),
  /**
   * <code>STICKER_NORMAL_34 = 15034;</code>
   */
  STICKER_NORMAL_34(15034),
  /**
   * <code>STICKER_NORMAL_35 = 15035;</code>
   */
  STICKER_NORMAL_35(15035),
  /**
   * <code>STICKER_NORMAL_36 = 15036;</code>
   */
  STICKER_NORMAL_36(15036),
  /**
   * <code>STICKER_NORMAL_37 = 15037;</code>
   */
  STICKER_NORMAL_37(15037),
  /**
   * <code>STICKER_NORMAL_38 = 15038;</code>
   */
  STICKER_NORMAL_38(15038),
  /**
   * <code>STICKER_NORMAL_39 = 15039;</code>
   */
  STICKER_NORMAL_39(15039),
  /**
   * <code>STICKER_NORMAL_40 = 15040;</code>
   */
  STICKER_NORMAL_40(15040),
  /**
   * <code>STICKER_NORMAL_41 = 15041;</code>
   */
  STICKER_NORMAL_41(15041),
  /**
   * <code>STICKER_NORMAL_42 = 15042;</code>
   */
  STICKER_NORMAL_42(15042),
  /**
   * <code>STICKER_NORMAL_43 = 15043;</code>
   */
  STICKER_NORMAL_43(15043),
  /**
   * <pre>
   * 关联萌宠的贴纸-动画(双屏)
   * </pre>
   *
   * <code>STICKER_NORMAL_14_MENG_JINGKONG = 15201;</code>
   */
  STICKER_NORMAL_14_MENG_JINGKONG(15201),
  /**
   * <code>STICKER_NORMAL_14_MENG_LIEZUIXIAO = 15202;</code>
   */
  STICKER_NORMAL_14_MENG_LIEZUIXIAO(15202),
  /**
   * <code>STICKER_NORMAL_14_MENG_LIULEI = 15203;</code>
   */
  STICKER_NORMAL_14_MENG_LIULEI(15203),
  /**
   * <code>STICKER_NORMAL_20_MENG_YUN = 15204;</code>
   */
  STICKER_NORMAL_20_MENG_YUN(15204),
  /**
   * <pre>
   * IP 贴纸 Sticker IP
   * 15500*
   * </pre>
   *
   * <code>STICKER_IP_1 = 15501;</code>
   */
  STICKER_IP_1(15501),
  /**
   * <code>STICKER_IP_2 = 15502;</code>
   */
  STICKER_IP_2(15502),
  /**
   * <code>STICKER_IP_3 = 15503;</code>
   */
  STICKER_IP_3(15503),
  /**
   * <code>STICKER_IP_4 = 15504;</code>
   */
  STICKER_IP_4(15504),
  /**
   * <code>STICKER_IP_5 = 15505;</code>
   */
  STICKER_IP_5(15505),
  /**
   * <code>STICKER_IP_6 = 15506;</code>
   */
  STICKER_IP_6(15506),
  /**
   * <code>STICKER_IP_7 = 15507;</code>
   */
  STICKER_IP_7(15507),
  /**
   * <code>STICKER_IP_8 = 15508;</code>
   */
  STICKER_IP_8(15508),
  /**
   * <code>STICKER_IP_9 = 15509;</code>
   */
  STICKER_IP_9(15509),
  /**
   * <pre>
   * ID管控贴纸
   * 15600*
   * </pre>
   *
   * <code>STICKER_KWAIID_1 = 15601;</code>
   */
  STICKER_KWAIID_1(15601),
  /**
   * <code>STICKER_KWAIID_2 = 15602;</code>
   */
  STICKER_KWAIID_2(15602),
  /**
   * <code>STICKER_KWAIID_3 = 15603;</code>
   */
  STICKER_KWAIID_3(15603),
  /**
   * <code>STICKER_KWAIID_4 = 15604;</code>
   */
  STICKER_KWAIID_4(15604),
  /**
   * <code>STICKER_KWAIID_5 = 15605;</code>
   */
  STICKER_KWAIID_5(15605),
  /**
   * <code>STICKER_KWAIID_6 = 15606;</code>
   */
  STICKER_KWAIID_6(15606),
  /**
   * <pre>
   * 投票贴纸
   * 15700*
   * </pre>
   *
   * <code>STICKER_VOTE_0 = 15700;</code>
   */
  STICKER_VOTE_0(15700),
  /**
   * <pre>
   * 春节
   * 15800*
   * </pre>
   *
   * <code>STICKER_CHUN_JIE_1 = 15801;</code>
   */
  STICKER_CHUN_JIE_1(15801),
  /**
   * <pre>
   * 春节男A素材
   * </pre>
   *
   * <code>STICKER_CHUN_JIE_2 = 15802;</code>
   */
  STICKER_CHUN_JIE_2(15802),
  /**
   * <pre>
   * 春节男B&女B素材
   * </pre>
   *
   * <code>STICKER_CHUN_JIE_3 = 15803;</code>
   */
  STICKER_CHUN_JIE_3(15803),
  /**
   * <pre>
   * 春节新年祝福素材
   * </pre>
   *
   * <code>STICKER_CHUN_JIE_4 = 15804;</code>
   */
  STICKER_CHUN_JIE_4(15804),
  /**
   * <pre>
   * 动态特效
   * 15900*
   * </pre>
   *
   * <code>STICKER_DYNAMIC = 15900;</code>
   */
  STICKER_DYNAMIC(15900),
  /**
   * <pre>
   * 定位 Sticker Location
   * 16000*
   * </pre>
   *
   * <code>STICKER_LOCATION = 16001;</code>
   */
  STICKER_LOCATION(16001),
  /**
   * <pre>
   * 时间贴纸 Sticker Time
   * 17000*
   * </pre>
   *
   * <code>STICKER_TIME_MONTH_DAY_WEEKDAY = 17001;</code>
   */
  STICKER_TIME_MONTH_DAY_WEEKDAY(17001),
  /**
   * <code>STICKER_TIME_MONTH_DAY = 17002;</code>
   */
  STICKER_TIME_MONTH_DAY(17002),
  /**
   * <code>STICKER_TIME_MONTH_DAY_HOUR_MINUTE = 17003;</code>
   */
  STICKER_TIME_MONTH_DAY_HOUR_MINUTE(17003),
  /**
   * <code>STICKER_TIME_HOUR_MINUTE_AMPM = 17004;</code>
   */
  STICKER_TIME_HOUR_MINUTE_AMPM(17004),
  /**
   * <pre>
   * A级文字贴 TextBubble
   * 18000*
   * </pre>
   *
   * <code>TEXT_BUBBLE_ID_DATE = 18001;</code>
   */
  TEXT_BUBBLE_ID_DATE(18001),
  /**
   * <code>TEXT_BUBBLE_WHITE_SQUARE = 18002;</code>
   */
  TEXT_BUBBLE_WHITE_SQUARE(18002),
  /**
   * <pre>
   * 矩形字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_RECTANGLE_1 = 18501;</code>
   */
  TEXT_BUBBLE_RECTANGLE_1(18501),
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_2 = 18502;</code>
   */
  TEXT_BUBBLE_RECTANGLE_2(18502),
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_3 = 18503;</code>
   */
  TEXT_BUBBLE_RECTANGLE_3(18503),
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_4 = 18504;</code>
   */
  TEXT_BUBBLE_RECTANGLE_4(18504),
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_5 = 18505;</code>
   */
  TEXT_BUBBLE_RECTANGLE_5(18505),
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_6 = 18506;</code>
   */
  TEXT_BUBBLE_RECTANGLE_6(18506),
  /**
   * <pre>
   * 标签字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_TAG_1 = 18507;</code>
   */
  TEXT_BUBBLE_TAG_1(18507),
  /**
   * <code>TEXT_BUBBLE_TAG_2 = 18508;</code>
   */
  TEXT_BUBBLE_TAG_2(18508),
  /**
   * <code>TEXT_BUBBLE_TAG_3 = 18509;</code>
   */
  TEXT_BUBBLE_TAG_3(18509),
  /**
   * <code>TEXT_BUBBLE_TAG_4 = 18510;</code>
   */
  TEXT_BUBBLE_TAG_4(18510),
  /**
   * <code>TEXT_BUBBLE_TAG_5 = 18511;</code>
   */
  TEXT_BUBBLE_TAG_5(18511),
  /**
   * <code>TEXT_BUBBLE_TAG_6 = 18512;</code>
   */
  TEXT_BUBBLE_TAG_6(18512),
  /**
   * <pre>
   * 框类字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_KUANG_18 = 18513;</code>
   */
  TEXT_BUBBLE_KUANG_18(18513),
  /**
   * <code>TEXT_BUBBLE_KUANG_19 = 18514;</code>
   */
  TEXT_BUBBLE_KUANG_19(18514),
  /**
   * <pre>
   * 普通字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_NORMAL_1 = 18515;</code>
   */
  TEXT_BUBBLE_NORMAL_1(18515),
  /**
   * <code>TEXT_BUBBLE_NORMAL_2 = 18516;</code>
   */
  TEXT_BUBBLE_NORMAL_2(18516),
  /**
   * <code>TEXT_BUBBLE_NORMAL_3 = 18517;</code>
   */
  TEXT_BUBBLE_NORMAL_3(18517),
  /**
   * <code>TEXT_BUBBLE_NORMAL_4 = 18518;</code>
   */
  TEXT_BUBBLE_NORMAL_4(18518),
  /**
   * <code>TEXT_BUBBLE_NORMAL_5 = 18519;</code>
   */
  TEXT_BUBBLE_NORMAL_5(18519),
  /**
   * <code>TEXT_BUBBLE_NORMAL_6 = 18520;</code>
   */
  TEXT_BUBBLE_NORMAL_6(18520),
  /**
   * <code>TEXT_BUBBLE_NORMAL_7 = 18521;</code>
   */
  TEXT_BUBBLE_NORMAL_7(18521),
  /**
   * <code>TEXT_BUBBLE_NORMAL_8 = 18522;</code>
   */
  TEXT_BUBBLE_NORMAL_8(18522),
  /**
   * <code>TEXT_BUBBLE_NORMAL_9 = 18523;</code>
   */
  TEXT_BUBBLE_NORMAL_9(18523),
  /**
   * <code>TEXT_BUBBLE_NORMAL_10 = 18524;</code>
   */
  TEXT_BUBBLE_NORMAL_10(18524),
  /**
   * <code>TEXT_BUBBLE_NORMAL_11 = 18525;</code>
   */
  TEXT_BUBBLE_NORMAL_11(18525),
  /**
   * <code>TEXT_BUBBLE_NORMAL_12 = 18526;</code>
   */
  TEXT_BUBBLE_NORMAL_12(18526),
  /**
   * <pre>
   * 标题类字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_TITLE_1 = 18527;</code>
   */
  TEXT_BUBBLE_TITLE_1(18527),
  /**
   * <code>TEXT_BUBBLE_TITLE_2 = 18528;</code>
   */
  TEXT_BUBBLE_TITLE_2(18528),
  /**
   * <code>TEXT_BUBBLE_TITLE_3 = 18529;</code>
   */
  TEXT_BUBBLE_TITLE_3(18529),
  /**
   * <code>TEXT_BUBBLE_TITLE_4 = 18530;</code>
   */
  TEXT_BUBBLE_TITLE_4(18530),
  /**
   * <code>TEXT_BUBBLE_TITLE_5 = 18531;</code>
   */
  TEXT_BUBBLE_TITLE_5(18531),
  /**
   * <code>TEXT_BUBBLE_TITLE_6 = 18532;</code>
   */
  TEXT_BUBBLE_TITLE_6(18532),
  /**
   * <pre>
   * 卡通字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_CARTOON_1 = 18533;</code>
   */
  TEXT_BUBBLE_CARTOON_1(18533),
  /**
   * <code>TEXT_BUBBLE_CARTOON_2 = 18534;</code>
   */
  TEXT_BUBBLE_CARTOON_2(18534),
  /**
   * <code>TEXT_BUBBLE_CARTOON_3 = 18535;</code>
   */
  TEXT_BUBBLE_CARTOON_3(18535),
  /**
   * <code>TEXT_BUBBLE_CARTOON_4 = 18536;</code>
   */
  TEXT_BUBBLE_CARTOON_4(18536),
  /**
   * <code>TEXT_BUBBLE_CARTOON_5 = 18537;</code>
   */
  TEXT_BUBBLE_CARTOON_5(18537),
  /**
   * <code>TEXT_BUBBLE_CARTOON_6 = 18538;</code>
   */
  TEXT_BUBBLE_CARTOON_6(18538),
  /**
   * <pre>
   * 涂鸦字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_DRAW_1 = 18539;</code>
   */
  TEXT_BUBBLE_DRAW_1(18539),
  /**
   * <code>TEXT_BUBBLE_DRAW_2 = 18540;</code>
   */
  TEXT_BUBBLE_DRAW_2(18540),
  /**
   * <code>TEXT_BUBBLE_DRAW_3 = 18541;</code>
   */
  TEXT_BUBBLE_DRAW_3(18541),
  /**
   * <code>TEXT_BUBBLE_DRAW_4 = 18542;</code>
   */
  TEXT_BUBBLE_DRAW_4(18542),
  /**
   * <code>TEXT_BUBBLE_DRAW_5 = 18543;</code>
   */
  TEXT_BUBBLE_DRAW_5(18543),
  /**
   * <code>TEXT_BUBBLE_DRAW_6 = 18544;</code>
   */
  TEXT_BUBBLE_DRAW_6(18544),
  /**
   * <pre>
   * 可爱字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_LOVELY_1 = 18545;</code>
   */
  TEXT_BUBBLE_LOVELY_1(18545),
  /**
   * <code>TEXT_BUBBLE_LOVELY_2 = 18546;</code>
   */
  TEXT_BUBBLE_LOVELY_2(18546),
  /**
   * <code>TEXT_BUBBLE_LOVELY_3 = 18547;</code>
   */
  TEXT_BUBBLE_LOVELY_3(18547),
  /**
   * <code>TEXT_BUBBLE_LOVELY_4 = 18548;</code>
   */
  TEXT_BUBBLE_LOVELY_4(18548),
  /**
   * <code>TEXT_BUBBLE_LOVELY_5 = 18549;</code>
   */
  TEXT_BUBBLE_LOVELY_5(18549),
  /**
   * <code>TEXT_BUBBLE_LOVELY_6 = 18550;</code>
   */
  TEXT_BUBBLE_LOVELY_6(18550),
  /**
   * <pre>
   * 特殊字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_SPECIAL_1 = 18551;</code>
   */
  TEXT_BUBBLE_SPECIAL_1(18551),
  /**
   * <code>TEXT_BUBBLE_SPECIAL_2 = 18552;</code>
   */
  TEXT_BUBBLE_SPECIAL_2(18552),
  /**
   * <code>TEXT_BUBBLE_SPECIAL_3 = 18553;</code>
   */
  TEXT_BUBBLE_SPECIAL_3(18553),
  /**
   * <code>TEXT_BUBBLE_SPECIAL_4 = 18554;</code>
   */
  TEXT_BUBBLE_SPECIAL_4(18554),
  /**
   * <code>TEXT_BUBBLE_SPECIAL_5 = 18555;</code>
   */
  TEXT_BUBBLE_SPECIAL_5(18555),
  /**
   * <code>TEXT_BUBBLE_SPECIAL_6 = 18556;</code>
   */
  TEXT_BUBBLE_SPECIAL_6(18556),
  /**
   * <pre>
   * 圣诞字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_CHRISTMAS_1 = 18557;</code>
   */
  TEXT_BUBBLE_CHRISTMAS_1(18557),
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_2 = 18558;</code>
   */
  TEXT_BUBBLE_CHRISTMAS_2(18558),
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_3 = 18559;</code>
   */
  TEXT_BUBBLE_CHRISTMAS_3(18559),
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_4 = 18560;</code>
   */
  TEXT_BUBBLE_CHRISTMAS_4(18560),
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_5 = 18561;</code>
   */
  TEXT_BUBBLE_CHRISTMAS_5(18561),
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_6 = 18562;</code>
   */
  TEXT_BUBBLE_CHRISTMAS_6(18562),
  /**
   * <pre>
   * B级文字模板
   * TextBanner
   * 20000*
   * </pre>
   *
   * <code>TEXT_BANNER_CUBE = 20001;</code>
   */
  TEXT_BANNER_CUBE(20001),
  /**
   * <code>TEXT_BANNER_ID_BLUE = 20002;</code>
   */
  TEXT_BANNER_ID_BLUE(20002),
  /**
   * <code>TEXT_BANNER_ID_RED = 20003;</code>
   */
  TEXT_BANNER_ID_RED(20003),
  /**
   * <code>TEXT_BANNER_ID_YELLOW = 20004;</code>
   */
  TEXT_BANNER_ID_YELLOW(20004),
  /**
   * <code>TEXT_BANNER_TRANSLUCENT_BLACK = 20005;</code>
   */
  TEXT_BANNER_TRANSLUCENT_BLACK(20005),
  /**
   * <code>TEXT_BANNER_TRANSLUCENT_ORANGE = 20006;</code>
   */
  TEXT_BANNER_TRANSLUCENT_ORANGE(20006),
  /**
   * <code>TEXT_BANNER_BOLD_STROKE = 20007;</code>
   */
  TEXT_BANNER_BOLD_STROKE(20007),
  /**
   * <code>TEXT_BANNER_GRADIENT_ORANGE = 20008;</code>
   */
  TEXT_BANNER_GRADIENT_ORANGE(20008),
  /**
   * <code>TEXT_BANNER_GRADIENT_PINK = 20009;</code>
   */
  TEXT_BANNER_GRADIENT_PINK(20009),
  /**
   * <code>TEXT_BANNER_GRADIENT_BLUE = 20010;</code>
   */
  TEXT_BANNER_GRADIENT_BLUE(20010),
  /**
   * <code>TEXT_BANNER_GRADIENT_PURPLE = 20011;</code>
   */
  TEXT_BANNER_GRADIENT_PURPLE(20011),
  /**
   * <code>TEXT_BANNER_ROUND_BLUE = 20012;</code>
   */
  TEXT_BANNER_ROUND_BLUE(20012),
  /**
   * <code>TEXT_BANNER_ROUND_RED = 20013;</code>
   */
  TEXT_BANNER_ROUND_RED(20013),
  /**
   * <code>TEXT_BANNER_TWOLINE_RED = 20014;</code>
   */
  TEXT_BANNER_TWOLINE_RED(20014),
  /**
   * <code>TEXT_BANNER_TWOLINE_BLUE = 20015;</code>
   */
  TEXT_BANNER_TWOLINE_BLUE(20015),
  /**
   * <code>TEXT_BANNER_TWOLINE_YELLOW = 20016;</code>
   */
  TEXT_BANNER_TWOLINE_YELLOW(20016),
  /**
   * <code>TEXT_BANNER_TWOLINE_BLACK = 20017;</code>
   */
  TEXT_BANNER_TWOLINE_BLACK(20017),
  /**
   * <code>TEXT_BANNER_NEW_YEAR = 20018;</code>
   */
  TEXT_BANNER_NEW_YEAR(20018),
  /**
   * <code>TEXT_BANNER_FOURLINE_CUBE = 20019;</code>
   */
  TEXT_BANNER_FOURLINE_CUBE(20019),
  /**
   * <code>TEXT_PAPER_WHITE = 20020;</code>
   */
  TEXT_PAPER_WHITE(20020),
  /**
   * <code>TEXT_IRREGULAR_YELLOW = 20021;</code>
   */
  TEXT_IRREGULAR_YELLOW(20021),
  /**
   * <code>TEXT_SOLID_GRADIENT = 20022;</code>
   */
  TEXT_SOLID_GRADIENT(20022),
  /**
   * <code>TEXT_BUBBLE_BLUE = 20023;</code>
   */
  TEXT_BUBBLE_BLUE(20023),
  /**
   * <code>TEXT_NOTE_WHITE = 20024;</code>
   */
  TEXT_NOTE_WHITE(20024),
  /**
   * <code>TEXT_SIGNIN_ORANGE = 20025;</code>
   */
  TEXT_SIGNIN_ORANGE(20025),
  /**
   * <code>TEXT_SIGNIN_WHITE = 20026;</code>
   */
  TEXT_SIGNIN_WHITE(20026),
  /**
   * <code>TEXT_EMPTY_WHITE = 20027;</code>
   */
  TEXT_EMPTY_WHITE(20027),
  /**
   * <code>TEXT_NICKNAME_WHITE = 20028;</code>
   */
  TEXT_NICKNAME_WHITE(20028),
  /**
   * <code>TEXT_NICKNAME_ORANGE = 20029;</code>
   */
  TEXT_NICKNAME_ORANGE(20029),
  /**
   * <code>TEXT_DATE_ORANGE = 20030;</code>
   */
  TEXT_DATE_ORANGE(20030),
  /**
   * <code>TEXT_DATE_BLUE = 20031;</code>
   */
  TEXT_DATE_BLUE(20031),
  /**
   * <code>TEXT_BRUSH_BLACK = 20032;</code>
   */
  TEXT_BRUSH_BLACK(20032),
  /**
   * <pre>
   * 字幕样式
   * </pre>
   *
   * <code>TEXT_SUBTITLE_WHITE = 20201;</code>
   */
  TEXT_SUBTITLE_WHITE(20201),
  /**
   * <code>TEXT_SUBTITLE_BLACK = 20202;</code>
   */
  TEXT_SUBTITLE_BLACK(20202),
  /**
   * <pre>
   * 涂鸦类素材 Scrawl
   * 21000*
   * </pre>
   *
   * <code>SCRAWL_START = 21001;</code>
   */
  SCRAWL_START(21001),
  /**
   * <code>SCRAWL_KISS = 21002;</code>
   */
  SCRAWL_KISS(21002),
  /**
   * <code>SCRAWL_FIRE = 21003;</code>
   */
  SCRAWL_FIRE(21003),
  /**
   * <code>SCRAWL_HILLBILLIES = 21004;</code>
   */
  SCRAWL_HILLBILLIES(21004),
  /**
   * <code>SCRAWL_BALLOON = 21005;</code>
   */
  SCRAWL_BALLOON(21005),
  /**
   * <code>SCRAWL_SPARK = 21006;</code>
   */
  SCRAWL_SPARK(21006),
  /**
   * <code>SCRAWL_SNOW = 21007;</code>
   */
  SCRAWL_SNOW(21007),
  /**
   * <code>SCRAWL_HEART = 21008;</code>
   */
  SCRAWL_HEART(21008),
  /**
   * <code>SCRAWL_METEOR = 21009;</code>
   */
  SCRAWL_METEOR(21009),
  /**
   * <code>SCRAWL_PEACH = 21010;</code>
   */
  SCRAWL_PEACH(21010),
  /**
   * <code>SCRAWL_RAIN = 21011;</code>
   */
  SCRAWL_RAIN(21011),
  /**
   * <code>SCRAWL_PARTY = 21012;</code>
   */
  SCRAWL_PARTY(21012),
  /**
   * <pre>
   * 音乐 Music
   * 22000*
   * </pre>
   *
   * <code>MUSIC_BUILTIN_MERRY = 22001;</code>
   */
  MUSIC_BUILTIN_MERRY(22001),
  /**
   * <pre>
   * 内置音乐的音乐 id
   * </pre>
   *
   * <code>MUSIC_BUILTIN_DYNAMIC = 22002;</code>
   */
  MUSIC_BUILTIN_DYNAMIC(22002),
  /**
   * <code>MUSIC_BUILTIN_LIGHT = 22003;</code>
   */
  MUSIC_BUILTIN_LIGHT(22003),
  /**
   * <code>MUSIC_BUILTIN_CUTE = 22004;</code>
   */
  MUSIC_BUILTIN_CUTE(22004),
  /**
   * <code>MUSIC_BUILTIN_DEAR = 22005;</code>
   */
  MUSIC_BUILTIN_DEAR(22005),
  /**
   * <code>MUSIC_BUILTIN_COMIC = 22006;</code>
   */
  MUSIC_BUILTIN_COMIC(22006),
  /**
   * <code>MUSIC_BUITLIN_LOVE = 22007;</code>
   */
  MUSIC_BUITLIN_LOVE(22007),
  /**
   * <code>MUSIC_BUILTIN_MRL = 22008;</code>
   */
  MUSIC_BUILTIN_MRL(22008),
  /**
   * <pre>
   * 录音的音乐 id
   * </pre>
   *
   * <code>MUSIC_RECORD = 23001;</code>
   */
  MUSIC_RECORD(23001),
  /**
   * <pre>
   * 导入的音乐 id
   * </pre>
   *
   * <code>MUSIC_IMPORT = 23002;</code>
   */
  MUSIC_IMPORT(23002),
  /**
   * <pre>
   * 在线音乐的 music id
   * </pre>
   *
   * <code>MUSIC_ONLINE = 23003;</code>
   */
  MUSIC_ONLINE(23003),
  /**
   * <pre>
   * 主题 Theme
   * 24000*
   * </pre>
   *
   * <code>THEME_MEMORY = 24001;</code>
   */
  THEME_MEMORY(24001),
  /**
   * <code>THEME_DIARY = 24002;</code>
   */
  THEME_DIARY(24002),
  /**
   * <code>THEME_MORNING = 24003;</code>
   */
  THEME_MORNING(24003),
  /**
   * <code>THEME_TIME = 24004;</code>
   */
  THEME_TIME(24004),
  /**
   * <code>THEME_RECORDS = 24005;</code>
   */
  THEME_RECORDS(24005),
  /**
   * <code>THEME_VINTAGE = 24006;</code>
   */
  THEME_VINTAGE(24006),
  /**
   * <code>THEME_LOVE = 24007;</code>
   */
  THEME_LOVE(24007),
  /**
   * <code>THEME_DYNAMIC = 24008;</code>
   */
  THEME_DYNAMIC(24008),
  /**
   * <code>THEME_OLD_DAYS = 24009;</code>
   */
  THEME_OLD_DAYS(24009),
  /**
   * <code>THEME_B = 24010;</code>
   */
  THEME_B(24010),
  /**
   * <code>THEME_CLOUDY = 24011;</code>
   */
  THEME_CLOUDY(24011),
  /**
   * <code>THEME_RETROSPECT = 24012;</code>
   */
  THEME_RETROSPECT(24012),
  /**
   * <pre>
   * K歌混响素材
   * 25000*
   * </pre>
   *
   * <code>KARAOKE_MIXING_TUNEFUL = 25001;</code>
   */
  KARAOKE_MIXING_TUNEFUL(25001),
  /**
   * <code>KARAOKE_MIXING_CHORUS = 25002;</code>
   */
  KARAOKE_MIXING_CHORUS(25002),
  /**
   * <code>KARAOKE_MIXING_CLASSIC = 25003;</code>
   */
  KARAOKE_MIXING_CLASSIC(25003),
  /**
   * <code>KARAOKE_MIXING_POP = 25004;</code>
   */
  KARAOKE_MIXING_POP(25004),
  /**
   * <code>KARAOKE_MIXING_REVERBERATION = 25005;</code>
   */
  KARAOKE_MIXING_REVERBERATION(25005),
  /**
   * <code>KARAOKE_MIXING_THICK = 25006;</code>
   */
  KARAOKE_MIXING_THICK(25006),
  /**
   * <code>KARAOKE_MIXING_SUPER_STAR = 25007;</code>
   */
  KARAOKE_MIXING_SUPER_STAR(25007),
  /**
   * <code>KARAOKE_MIXING_OLD_RADIO = 25008;</code>
   */
  KARAOKE_MIXING_OLD_RADIO(25008),
  /**
   * <pre>
   * 变声素材
   * 26000*
   * </pre>
   *
   * <code>VOICE_CHANGE_MINIONS = 26001;</code>
   */
  VOICE_CHANGE_MINIONS(26001),
  /**
   * <code>VOICE_CHANGE_LOLITA = 26002;</code>
   */
  VOICE_CHANGE_LOLITA(26002),
  /**
   * <code>VOICE_CHANGE_UNCLE = 26003;</code>
   */
  VOICE_CHANGE_UNCLE(26003),
  /**
   * <code>VOICE_CHANGE_ROBOT = 26004;</code>
   */
  VOICE_CHANGE_ROBOT(26004),
  /**
   * <code>VOICE_CHANGE_ELECTRONICS = 26005;</code>
   */
  VOICE_CHANGE_ELECTRONICS(26005),
  /**
   * <code>VOICE_CHANGE_ECHO = 26006;</code>
   */
  VOICE_CHANGE_ECHO(26006),
  /**
   * <code>VOICE_CHANGE_MALE = 26007;</code>
   */
  VOICE_CHANGE_MALE(26007),
  /**
   * <code>VOICE_CHANGE_FEMALE = 26008;</code>
   */
  VOICE_CHANGE_FEMALE(26008),
  /**
   * <pre>
   * 美型常量
   * </pre>
   *
   * <code>EDIT_BEAUTY_LEVEL_0 = 27001;</code>
   */
  EDIT_BEAUTY_LEVEL_0(27001),
  /**
   * <code>EDIT_BEAUTY_LEVEL_1 = 27002;</code>
   */
  EDIT_BEAUTY_LEVEL_1(27002),
  /**
   * <code>EDIT_BEAUTY_LEVEL_2 = 27003;</code>
   */
  EDIT_BEAUTY_LEVEL_2(27003),
  /**
   * <code>EDIT_BEAUTY_LEVEL_3 = 27004;</code>
   */
  EDIT_BEAUTY_LEVEL_3(27004),
  /**
   * <code>EDIT_BEAUTY_LEVEL_4 = 27005;</code>
   */
  EDIT_BEAUTY_LEVEL_4(27005),
  /**
   * <code>EDIT_BEAUTY_LEVEL_5 = 27006;</code>
   */
  EDIT_BEAUTY_LEVEL_5(27006),
  /**
   * UNRECOGNIZED stands for any number outside the declared set, yet its own -1 is never handed
   * out: getNumber throws for it, and forNumber(-1) returns null rather than this constant. The
   * only shown path that yields it is valueOf with a descriptor whose index is -1. It must stay
   * the last constant, because VALUES[i] and getValues().get(ordinal()) both assume the declared
   * constants fill ordinals 0 to n-1 in descriptor order. It has no _VALUE field and no switch
   * case.
   */
  UNRECOGNIZED(-1),
  /**
   * The _VALUE fields below repeat each constructor number as a static final int, which Java
   * treats as a compile-time constant, so callers can use them as switch case labels where a
   * getNumber() call is not allowed. Nothing links them to the constructor arguments or to the
   * forNumber cases, so adding or renumbering a feature means editing all three places by hand.
   * For example, FILTER_COLOR_QINGCHEN is 12036 in its constructor, in FILTER_COLOR_QINGCHEN_VALUE
   * and in the case that returns it; changing only one of the three breaks the round trip between
   * number and constant.
   */
  ;

  /**
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <pre>
   * 美颜
   * 1000*
   * </pre>
   *
   * <code>FILTER_BEAUTY = 10001;</code>
   */
  public static final int FILTER_BEAUTY_VALUE = 10001;
  /**
   * <pre>
   * 画质增强
   * 1100*
   * </pre>
   *
   * <code>FILTER_ENHANCE = 11001;</code>
   */
  public static final int FILTER_ENHANCE_VALUE = 11001;
  /**
   * <pre>
   * 美型
   * 12000*
   * </pre>
   *
   * <code>FILTER_COLOR_CLEAR = 12001;</code>
   */
  public static final int FILTER_COLOR_CLEAR_VALUE = 12001;
  /**
   * <code>FILTER_COLOR_PURITY = 12002;</code>
   */
  public static final int FILTER_COLOR_PURITY_VALUE = 12002;
  /**
   * <code>FILTER_COLOR_GIRLS = 12003;</code>
   */
  public static final int FILTER_COLOR_GIRLS_VALUE = 12003;
  /**
   * <code>FILTER_COLOR_LATTE = 12004;</code>
   */
  public static final int FILTER_COLOR_LATTE_VALUE = 12004;
  /**
   * <code>FILTER_COLOR_CRISTAL = 12005;</code>
   */
  public static final int FILTER_COLOR_CRISTAL_VALUE = 12005;
  /**
   * <code>FILTER_COLOR_COKE = 12006;</code>
   */
  public static final int FILTER_COLOR_COKE_VALUE = 12006;
  /**
   * <code>FILTER_COLOR_MILD = 12007;</code>
   */
  public static final int FILTER_COLOR_MILD_VALUE = 12007;
  /**
   * <code>FILTER_COLOR_PEACH = 12008;</code>
   */
  public static final int FILTER_COLOR_PEACH_VALUE = 12008;
  /**
   * <code>FILTER_COLOR_SAKURA = 12009;</code>
   */
  public static final int FILTER_COLOR_SAKURA_VALUE = 12009;
  /**
   * <code>FILTER_COLOR_CYAN = 12010;</code>
   */
  public static final int FILTER_COLOR_CYAN_VALUE = 12010;
  /**
   * <code>FILTER_COLOR_MELLOW = 12011;</code>
   */
  public static final int FILTER_COLOR_MELLOW_VALUE = 12011;
  /**
   * <code>FILTER_COLOR_CLARITY = 12012;</code>
   */
  public static final int FILTER_COLOR_CLARITY_VALUE = 12012;
  /**
   * <code>FILTER_COLOR_CHEESE = 12013;</code>
   */
  public static final int FILTER_COLOR_CHEESE_VALUE = 12013;
  /**
   * <code>FILTER_COLOR_WHEAT = 12014;</code>
   */
  public static final int FILTER_COLOR_WHEAT_VALUE = 12014;
  /**
   * <code>FILTER_COLOR_PARIS = 12015;</code>
   */
  public static final int FILTER_COLOR_PARIS_VALUE = 12015;
  /**
   * <code>FILTER_COLOR_PURE = 12016;</code>
   */
  public static final int FILTER_COLOR_PURE_VALUE = 12016;
  /**
   * <code>FILTER_COLOR_PINK = 12017;</code>
   */
  public static final int FILTER_COLOR_PINK_VALUE = 12017;
  /**
   * <code>FILTER_COLOR_JELLY = 12018;</code>
   */
  public static final int FILTER_COLOR_JELLY_VALUE = 12018;
  /**
   * <code>FILTER_COLOR_MILK = 12019;</code>
   */
  public static final int FILTER_COLOR_MILK_VALUE = 12019;
  /**
   * <code>FILTER_COLOR_CHERRY = 12020;</code>
   */
  public static final int FILTER_COLOR_CHERRY_VALUE = 12020;
  /**
   * <code>FILTER_COLOR_NIGHT = 12021;</code>
   */
  public static final int FILTER_COLOR_NIGHT_VALUE = 12021;
  /**
   * <code>FILTER_COLOR_LUM = 12022;</code>
   */
  public static final int FILTER_COLOR_LUM_VALUE = 12022;
  /**
   * <code>FITLER_COLOR_SUNNY = 12023;</code>
   */
  public static final int FITLER_COLOR_SUNNY_VALUE = 12023;
  /**
   * <code>FILTER_COLOR_COOL = 12024;</code>
   */
  public static final int FILTER_COLOR_COOL_VALUE = 12024;
  /**
   * <code>FILTER_COLOR_SUMMER = 12025;</code>
   */
  public static final int FILTER_COLOR_SUMMER_VALUE = 12025;
  /**
   * <code>FILTER_COLOR_CANDLE = 12026;</code>
   */
  public static final int FILTER_COLOR_CANDLE_VALUE = 12026;
  /**
   * <code>FILTER_COLOR_MEMORY = 12027;</code>
   */
  public static final int FILTER_COLOR_MEMORY_VALUE = 12027;
  /**
   * <code>FILTER_COLOR_LIGHT = 12028;</code>
   */
  public static final int FILTER_COLOR_LIGHT_VALUE = 12028;
  /**
   * <code>FILTER_COLOR_TIME = 12029;</code>
   */
  public static final int FILTER_COLOR_TIME_VALUE = 12029;
  /**
   * <code>FILTER_COLOR_B = 12030;</code>
   */
  public static final int FILTER_COLOR_B_VALUE = 12030;
  /**
   * <code>FILTER_COLOR_SUNDAE = 12031;</code>
   */
  public static final int FILTER_COLOR_SUNDAE_VALUE = 12031;
  /**
   * <code>FILTER_COLOR_TAOZI = 12032;</code>
   */
  public static final int FILTER_COLOR_TAOZI_VALUE = 12032;
  /**
   * <code>FILTER_COLOR_DAOYU = 12033;</code>
   */
  public static final int FILTER_COLOR_DAOYU_VALUE = 12033;
  /**
   * <code>FILTER_COLOR_SHANCHA = 12034;</code>
   */
  public static final int FILTER_COLOR_SHANCHA_VALUE = 12034;
  /**
   * <code>FILTER_COLOR_HAIFENG = 12035;</code>
   */
  public static final int FILTER_COLOR_HAIFENG_VALUE = 12035;
  /**
   * <code>FILTER_COLOR_QINGCHEN = 12036;</code>
   */
  public static final int FILTER_COLOR_QINGCHEN_VALUE = 12036;
  /**
   * <pre>
   * 视觉效果素材 Effect Visual
   * 13000*
   * </pre>
   *
   * <code>EFFECT_VISUAL_SPOOKY = 13001;</code>
   */
  public static final int EFFECT_VISUAL_SPOOKY_VALUE = 13001;
  /**
   * <code>EFFECT_VISUAL_SHOCK = 13002;</code>
   */
  public static final int EFFECT_VISUAL_SHOCK_VALUE = 13002;
  /**
   * <code>EFFECT_VISUAL_BLACK = 13003;</code>
   */
  public static final int EFFECT_VISUAL_BLACK_VALUE = 13003;
  /**
   * <code>EFFECT_VISUAL_ILLUSION = 13004;</code>
   */
  public static final int EFFECT_VISUAL_ILLUSION_VALUE = 13004;
  /**
   * <code>EFFECT_VISUAL_WAVE = 13005;</code>
   */
  public static final int EFFECT_VISUAL_WAVE_VALUE = 13005;
  /**
   * <code>EFFECT_VISUAL_GHOST = 13006;</code>
   */
  public static final int EFFECT_VISUAL_GHOST_VALUE = 13006;
  /**
   * <code>EFFECT_VISUAL_TV = 13007;</code>
   */
  public static final int EFFECT_VISUAL_TV_VALUE = 13007;
  /**
   * <code>EFFECT_VISUAL_SHAKE = 13008;</code>
   */
  public static final int EFFECT_VISUAL_SHAKE_VALUE = 13008;
  /**
   * <code>EFFECT_VISUAL_CAROUSEL = 13009;</code>
   */
  public static final int EFFECT_VISUAL_CAROUSEL_VALUE = 13009;
  /**
   * <code>EFFECT_VISUAL_OBE = 13010;</code>
   */
  public static final int EFFECT_VISUAL_OBE_VALUE = 13010;
  /**
   * <code>EFFECT_VISUAL_KTV = 13011;</code>
   */
  public static final int EFFECT_VISUAL_KTV_VALUE = 13011;
  /**
   * <code>EFFECT_VISUAL_LIGHTNING = 13012;</code>
   */
  public static final int EFFECT_VISUAL_LIGHTNING_VALUE = 13012;
  /**
   * <pre>
   * 变速素材 Effect Time
   * 14000*
   * </pre>
   *
   * <code>EFFECT_TIME_SLOW = 14001;</code>
   */
  public static final int EFFECT_TIME_SLOW_VALUE = 14001;
  /**
   * <code>EFFECT_TIME_REPEAT = 14002;</code>
   */
  public static final int EFFECT_TIME_REPEAT_VALUE = 14002;
  /**
   * <code>EFFECT_TIME_REWIND = 14003;</code>
   */
  public static final int EFFECT_TIME_REWIND_VALUE = 14003;
  /**
   * <pre>
   * A级普通贴纸 Sticker Normal
   * 15000*
   * </pre>
   *
   * <code>STICKER_NORMAL_1 = 15001;</code>
   */
  public static final int STICKER_NORMAL_1_VALUE = 15001;
  /**
   * <code>STICKER_NORMAL_2 = 15002;</code>
   */
  public static final int STICKER_NORMAL_2_VALUE = 15002;
  /**
   * <code>STICKER_NORMAL_3 = 15003;</code>
   */
  public static final int STICKER_NORMAL_3_VALUE = 15003;
  /**
   * <code>STICKER_NORMAL_4 = 15004;</code>
   */
  public static final int STICKER_NORMAL_4_VALUE = 15004;
  /**
   * <code>STICKER_NORMAL_5 = 15005;</code>
   */
  public static final int STICKER_NORMAL_5_VALUE = 15005;
  /**
   * <code>STICKER_NORMAL_6 = 15006;</code>
   */
  public static final int STICKER_NORMAL_6_VALUE = 15006;
  /**
   * <code>STICKER_NORMAL_7 = 15007;</code>
   */
  public static final int STICKER_NORMAL_7_VALUE = 15007;
  /**
   * <code>STICKER_NORMAL_8 = 15008;</code>
   */
  public static final int STICKER_NORMAL_8_VALUE = 15008;
  /**
   * <code>STICKER_NORMAL_9 = 15009;</code>
   */
  public static final int STICKER_NORMAL_9_VALUE = 15009;
  /**
   * <code>STICKER_NORMAL_10 = 15010;</code>
   */
  public static final int STICKER_NORMAL_10_VALUE = 15010;
  /**
   * <code>STICKER_NORMAL_11 = 15011;</code>
   */
  public static final int STICKER_NORMAL_11_VALUE = 15011;
  /**
   * <code>STICKER_NORMAL_12 = 15012;</code>
   */
  public static final int STICKER_NORMAL_12_VALUE = 15012;
  /**
   * <code>STICKER_NORMAL_13 = 15013;</code>
   */
  public static final int STICKER_NORMAL_13_VALUE = 15013;
  /**
   * <code>STICKER_NORMAL_14 = 15014;</code>
   */
  public static final int STICKER_NORMAL_14_VALUE = 15014;
  /**
   * <code>STICKER_NORMAL_15 = 15015;</code>
   */
  public static final int STICKER_NORMAL_15_VALUE = 15015;
  /**
   * <code>STICKER_NORMAL_16 = 15016;</code>
   */
  public static final int STICKER_NORMAL_16_VALUE = 15016;
  /**
   * <code>STICKER_NORMAL_17 = 15017;</code>
   */
  public static final int STICKER_NORMAL_17_VALUE = 15017;
  /**
   * <code>STICKER_NORMAL_18 = 15018;</code>
   */
  public static final int STICKER_NORMAL_18_VALUE = 15018;
  /**
   * <code>STICKER_NORMAL_19 = 15019;</code>
   */
  public static final int STICKER_NORMAL_19_VALUE = 15019;
  /**
   * <code>STICKER_NORMAL_20 = 15020;</code>
   */
  public static final int STICKER_NORMAL_20_VALUE = 15020;
  /**
   * <code>STICKER_NORMAL_21 = 15021;</code>
   */
  public static final int STICKER_NORMAL_21_VALUE = 15021;
  /**
   * <code>STICKER_NORMAL_22 = 15022;</code>
   */
  public static final int STICKER_NORMAL_22_VALUE = 15022;
  /**
   * <code>STICKER_NORMAL_23 = 15023;</code>
   */
  public static final int STICKER_NORMAL_23_VALUE = 15023;
  /**
   * <code>STICKER_NORMAL_24 = 15024;</code>
   */
  public static final int STICKER_NORMAL_24_VALUE = 15024;
  /**
   * <code>STICKER_NORMAL_25 = 15025;</code>
   */
  public static final int STICKER_NORMAL_25_VALUE = 15025;
  /**
   * <code>STICKER_NORMAL_26 = 15026;</code>
   */
  public static final int STICKER_NORMAL_26_VALUE = 15026;
  /**
   * <code>STICKER_NORMAL_27 = 15027;</code>
   */
  public static final int STICKER_NORMAL_27_VALUE = 15027;
  /**
   * <code>STICKER_NORMAL_28 = 15028;</code>
   */
  public static final int STICKER_NORMAL_28_VALUE = 15028;
  /**
   * <code>STICKER_NORMAL_29 = 15029;</code>
   */
  public static final int STICKER_NORMAL_29_VALUE = 15029;
  /**
   * <code>STICKER_NORMAL_30 = 15030;</code>
   */
  public static final int STICKER_NORMAL_30_VALUE = 15030;
  /**
   * <code>STICKER_NORMAL_31 = 15031;</code>
   */
  public static final int STICKER_NORMAL_31_VALUE = 15031;
  /**
   * <code>STICKER_NORMAL_32 = 15032;</code>
   */
  public static final int STICKER_NORMAL_32_VALUE = 15032;
  /**
   * <code>STICKER_NORMAL_33 = 15033;</code>
   */
  public static final int STICKER_NORMAL_33_VALUE = 15033;
  /**
   * <code>STICKER_NORMAL_34 = 15034;</code>
   */
  public static final int STICKER_NORMAL_34_VALUE = 15034;
  /**
   * <code>STICKER_NORMAL_35 = 15035;</code>
   */
  public static final int STICKER_NORMAL_35_VALUE = 15035;
  /**
   * <code>STICKER_NORMAL_36 = 15036;</code>
   */
  public static final int STICKER_NORMAL_36_VALUE = 15036;
  /**
   * <code>STICKER_NORMAL_37 = 15037;</code>
   */
  public static final int STICKER_NORMAL_37_VALUE = 15037;
  /**
   * <code>STICKER_NORMAL_38 = 15038;</code>
   */
  public static final int STICKER_NORMAL_38_VALUE = 15038;
  /**
   * <code>STICKER_NORMAL_39 = 15039;</code>
   */
  public static final int STICKER_NORMAL_39_VALUE = 15039;
  /**
   * <code>STICKER_NORMAL_40 = 15040;</code>
   */
  public static final int STICKER_NORMAL_40_VALUE = 15040;
  /**
   * <code>STICKER_NORMAL_41 = 15041;</code>
   */
  public static final int STICKER_NORMAL_41_VALUE = 15041;
  /**
   * <code>STICKER_NORMAL_42 = 15042;</code>
   */
  public static final int STICKER_NORMAL_42_VALUE = 15042;
  /**
   * <code>STICKER_NORMAL_43 = 15043;</code>
   */
  public static final int STICKER_NORMAL_43_VALUE = 15043;
  /**
   * <pre>
   * 关联萌宠的贴纸-动画(双屏)
   * </pre>
   *
   * <code>STICKER_NORMAL_14_MENG_JINGKONG = 15201;</code>
   */
  public static final int STICKER_NORMAL_14_MENG_JINGKONG_VALUE = 15201;
  /**
   * <code>STICKER_NORMAL_14_MENG_LIEZUIXIAO = 15202;</code>
   */
  public static final int STICKER_NORMAL_14_MENG_LIEZUIXIAO_VALUE = 15202;
  /**
   * <code>STICKER_NORMAL_14_MENG_LIULEI = 15203;</code>
   */
  public static final int STICKER_NORMAL_14_MENG_LIULEI_VALUE = 15203;
  /**
   * <code>STICKER_NORMAL_20_MENG_YUN = 15204;</code>
   */
  public static final int STICKER_NORMAL_20_MENG_YUN_VALUE = 15204;
  /**
   * <pre>
   * IP 贴纸 Sticker IP
   * 15500*
   * </pre>
   *
   * <code>STICKER_IP_1 = 15501;</code>
   */
  public static final int STICKER_IP_1_VALUE = 15501;
  /**
   * <code>STICKER_IP_2 = 15502;</code>
   */
  public static final int STICKER_IP_2_VALUE = 15502;
  /**
   * <code>STICKER_IP_3 = 15503;</code>
   */
  public static final int STICKER_IP_3_VALUE = 15503;
  /**
   * <code>STICKER_IP_4 = 15504;</code>
   */
  public static final int STICKER_IP_4_VALUE = 15504;
  /**
   * <code>STICKER_IP_5 = 15505;</code>
   */
  public static final int STICKER_IP_5_VALUE = 15505;
  /**
   * <code>STICKER_IP_6 = 15506;</code>
   */
  public static final int STICKER_IP_6_VALUE = 15506;
  /**
   * <code>STICKER_IP_7 = 15507;</code>
   */
  public static final int STICKER_IP_7_VALUE = 15507;
  /**
   * <code>STICKER_IP_8 = 15508;</code>
   */
  public static final int STICKER_IP_8_VALUE = 15508;
  /**
   * <code>STICKER_IP_9 = 15509;</code>
   */
  public static final int STICKER_IP_9_VALUE = 15509;
  /**
   * <pre>
   * ID管控贴纸
   * 15600*
   * </pre>
   *
   * <code>STICKER_KWAIID_1 = 15601;</code>
   */
  public static final int STICKER_KWAIID_1_VALUE = 15601;
  /**
   * <code>STICKER_KWAIID_2 = 15602;</code>
   */
  public static final int STICKER_KWAIID_2_VALUE = 15602;
  /**
   * <code>STICKER_KWAIID_3 = 15603;</code>
   */
  public static final int STICKER_KWAIID_3_VALUE = 15603;
  /**
   * <code>STICKER_KWAIID_4 = 15604;</code>
   */
  public static final int STICKER_KWAIID_4_VALUE = 15604;
  /**
   * <code>STICKER_KWAIID_5 = 15605;</code>
   */
  public static final int STICKER_KWAIID_5_VALUE = 15605;
  /**
   * <code>STICKER_KWAIID_6 = 15606;</code>
   */
  public static final int STICKER_KWAIID_6_VALUE = 15606;
  /**
   * <pre>
   * 投票贴纸
   * 15700*
   * </pre>
   *
   * <code>STICKER_VOTE_0 = 15700;</code>
   */
  public static final int STICKER_VOTE_0_VALUE = 15700;
  /**
   * <pre>
   * 春节
   * 15800*
   * </pre>
   *
   * <code>STICKER_CHUN_JIE_1 = 15801;</code>
   */
  public static final int STICKER_CHUN_JIE_1_VALUE = 15801;
  /**
   * <pre>
   * 春节男A素材
   * </pre>
   *
   * <code>STICKER_CHUN_JIE_2 = 15802;</code>
   */
  public static final int STICKER_CHUN_JIE_2_VALUE = 15802;
  /**
   * <pre>
   * 春节男B&女B素材
   * </pre>
   *
   * <code>STICKER_CHUN_JIE_3 = 15803;</code>
   */
  public static final int STICKER_CHUN_JIE_3_VALUE = 15803;
  /**
   * <pre>
   * 春节新年祝福素材
   * </pre>
   *
   * <code>STICKER_CHUN_JIE_4 = 15804;</code>
   */
  public static final int STICKER_CHUN_JIE_4_VALUE = 15804;
  /**
   * <pre>
   * 动态特效
   * 15900*
   * </pre>
   *
   * <code>STICKER_DYNAMIC = 15900;</code>
   */
  public static final int STICKER_DYNAMIC_VALUE = 15900;
  /**
   * <pre>
   * 定位 Sticker Location
   * 16000*
   * </pre>
   *
   * <code>STICKER_LOCATION = 16001;</code>
   */
  public static final int STICKER_LOCATION_VALUE = 16001;
  /**
   * <pre>
   * 时间贴纸 Sticker Time
   * 17000*
   * </pre>
   *
   * <code>STICKER_TIME_MONTH_DAY_WEEKDAY = 17001;</code>
   */
  public static final int STICKER_TIME_MONTH_DAY_WEEKDAY_VALUE = 17001;
  /**
   * <code>STICKER_TIME_MONTH_DAY = 17002;</code>
   */
  public static final int STICKER_TIME_MONTH_DAY_VALUE = 17002;
  /**
   * <code>STICKER_TIME_MONTH_DAY_HOUR_MINUTE = 17003;</code>
   */
  public static final int STICKER_TIME_MONTH_DAY_HOUR_MINUTE_VALUE = 17003;
  /**
   * <code>STICKER_TIME_HOUR_MINUTE_AMPM = 17004;</code>
   */
  public static final int STICKER_TIME_HOUR_MINUTE_AMPM_VALUE = 17004;
  /**
   * <pre>
   * A级文字贴 TextBubble
   * 18000*
   * </pre>
   *
   * <code>TEXT_BUBBLE_ID_DATE = 18001;</code>
   */
  public static final int TEXT_BUBBLE_ID_DATE_VALUE = 18001;
  /**
   * <code>TEXT_BUBBLE_WHITE_SQUARE = 18002;</code>
   */
  public static final int TEXT_BUBBLE_WHITE_SQUARE_VALUE = 18002;
  /**
   * <pre>
   * 矩形字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_RECTANGLE_1 = 18501;</code>
   */
  public static final int TEXT_BUBBLE_RECTANGLE_1_VALUE = 18501;
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_2 = 18502;</code>
   */
  public static final int TEXT_BUBBLE_RECTANGLE_2_VALUE = 18502;
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_3 = 18503;</code>
   */
  public static final int TEXT_BUBBLE_RECTANGLE_3_VALUE = 18503;
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_4 = 18504;</code>
   */
  public static final int TEXT_BUBBLE_RECTANGLE_4_VALUE = 18504;
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_5 = 18505;</code>
   */
  public static final int TEXT_BUBBLE_RECTANGLE_5_VALUE = 18505;
  /**
   * <code>TEXT_BUBBLE_RECTANGLE_6 = 18506;</code>
   */
  public static final int TEXT_BUBBLE_RECTANGLE_6_VALUE = 18506;
  /**
   * <pre>
   * 标签字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_TAG_1 = 18507;</code>
   */
  public static final int TEXT_BUBBLE_TAG_1_VALUE = 18507;
  /**
   * <code>TEXT_BUBBLE_TAG_2 = 18508;</code>
   */
  public static final int TEXT_BUBBLE_TAG_2_VALUE = 18508;
  /**
   * <code>TEXT_BUBBLE_TAG_3 = 18509;</code>
   */
  public static final int TEXT_BUBBLE_TAG_3_VALUE = 18509;
  /**
   * <code>TEXT_BUBBLE_TAG_4 = 18510;</code>
   */
  public static final int TEXT_BUBBLE_TAG_4_VALUE = 18510;
  /**
   * <code>TEXT_BUBBLE_TAG_5 = 18511;</code>
   */
  public static final int TEXT_BUBBLE_TAG_5_VALUE = 18511;
  /**
   * <code>TEXT_BUBBLE_TAG_6 = 18512;</code>
   */
  public static final int TEXT_BUBBLE_TAG_6_VALUE = 18512;
  /**
   * <pre>
   * 框类字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_KUANG_18 = 18513;</code>
   */
  public static final int TEXT_BUBBLE_KUANG_18_VALUE = 18513;
  /**
   * <code>TEXT_BUBBLE_KUANG_19 = 18514;</code>
   */
  public static final int TEXT_BUBBLE_KUANG_19_VALUE = 18514;
  /**
   * <pre>
   * 普通字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_NORMAL_1 = 18515;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_1_VALUE = 18515;
  /**
   * <code>TEXT_BUBBLE_NORMAL_2 = 18516;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_2_VALUE = 18516;
  /**
   * <code>TEXT_BUBBLE_NORMAL_3 = 18517;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_3_VALUE = 18517;
  /**
   * <code>TEXT_BUBBLE_NORMAL_4 = 18518;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_4_VALUE = 18518;
  /**
   * <code>TEXT_BUBBLE_NORMAL_5 = 18519;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_5_VALUE = 18519;
  /**
   * <code>TEXT_BUBBLE_NORMAL_6 = 18520;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_6_VALUE = 18520;
  /**
   * <code>TEXT_BUBBLE_NORMAL_7 = 18521;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_7_VALUE = 18521;
  /**
   * <code>TEXT_BUBBLE_NORMAL_8 = 18522;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_8_VALUE = 18522;
  /**
   * <code>TEXT_BUBBLE_NORMAL_9 = 18523;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_9_VALUE = 18523;
  /**
   * <code>TEXT_BUBBLE_NORMAL_10 = 18524;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_10_VALUE = 18524;
  /**
   * <code>TEXT_BUBBLE_NORMAL_11 = 18525;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_11_VALUE = 18525;
  /**
   * <code>TEXT_BUBBLE_NORMAL_12 = 18526;</code>
   */
  public static final int TEXT_BUBBLE_NORMAL_12_VALUE = 18526;
  /**
   * <pre>
   * 标题类字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_TITLE_1 = 18527;</code>
   */
  public static final int TEXT_BUBBLE_TITLE_1_VALUE = 18527;
  /**
   * <code>TEXT_BUBBLE_TITLE_2 = 18528;</code>
   */
  public static final int TEXT_BUBBLE_TITLE_2_VALUE = 18528;
  /**
   * <code>TEXT_BUBBLE_TITLE_3 = 18529;</code>
   */
  public static final int TEXT_BUBBLE_TITLE_3_VALUE = 18529;
  /**
   * <code>TEXT_BUBBLE_TITLE_4 = 18530;</code>
   */
  public static final int TEXT_BUBBLE_TITLE_4_VALUE = 18530;
  /**
   * <code>TEXT_BUBBLE_TITLE_5 = 18531;</code>
   */
  public static final int TEXT_BUBBLE_TITLE_5_VALUE = 18531;
  /**
   * <code>TEXT_BUBBLE_TITLE_6 = 18532;</code>
   */
  public static final int TEXT_BUBBLE_TITLE_6_VALUE = 18532;
  /**
   * <pre>
   * 卡通字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_CARTOON_1 = 18533;</code>
   */
  public static final int TEXT_BUBBLE_CARTOON_1_VALUE = 18533;
  /**
   * <code>TEXT_BUBBLE_CARTOON_2 = 18534;</code>
   */
  public static final int TEXT_BUBBLE_CARTOON_2_VALUE = 18534;
  /**
   * <code>TEXT_BUBBLE_CARTOON_3 = 18535;</code>
   */
  public static final int TEXT_BUBBLE_CARTOON_3_VALUE = 18535;
  /**
   * <code>TEXT_BUBBLE_CARTOON_4 = 18536;</code>
   */
  public static final int TEXT_BUBBLE_CARTOON_4_VALUE = 18536;
  /**
   * <code>TEXT_BUBBLE_CARTOON_5 = 18537;</code>
   */
  public static final int TEXT_BUBBLE_CARTOON_5_VALUE = 18537;
  /**
   * <code>TEXT_BUBBLE_CARTOON_6 = 18538;</code>
   */
  public static final int TEXT_BUBBLE_CARTOON_6_VALUE = 18538;
  /**
   * <pre>
   * 涂鸦字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_DRAW_1 = 18539;</code>
   */
  public static final int TEXT_BUBBLE_DRAW_1_VALUE = 18539;
  /**
   * <code>TEXT_BUBBLE_DRAW_2 = 18540;</code>
   */
  public static final int TEXT_BUBBLE_DRAW_2_VALUE = 18540;
  /**
   * <code>TEXT_BUBBLE_DRAW_3 = 18541;</code>
   */
  public static final int TEXT_BUBBLE_DRAW_3_VALUE = 18541;
  /**
   * <code>TEXT_BUBBLE_DRAW_4 = 18542;</code>
   */
  public static final int TEXT_BUBBLE_DRAW_4_VALUE = 18542;
  /**
   * <code>TEXT_BUBBLE_DRAW_5 = 18543;</code>
   */
  public static final int TEXT_BUBBLE_DRAW_5_VALUE = 18543;
  /**
   * <code>TEXT_BUBBLE_DRAW_6 = 18544;</code>
   */
  public static final int TEXT_BUBBLE_DRAW_6_VALUE = 18544;
  /**
   * <pre>
   * 可爱字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_LOVELY_1 = 18545;</code>
   */
  public static final int TEXT_BUBBLE_LOVELY_1_VALUE = 18545;
  /**
   * <code>TEXT_BUBBLE_LOVELY_2 = 18546;</code>
   */
  public static final int TEXT_BUBBLE_LOVELY_2_VALUE = 18546;
  /**
   * <code>TEXT_BUBBLE_LOVELY_3 = 18547;</code>
   */
  public static final int TEXT_BUBBLE_LOVELY_3_VALUE = 18547;
  /**
   * <code>TEXT_BUBBLE_LOVELY_4 = 18548;</code>
   */
  public static final int TEXT_BUBBLE_LOVELY_4_VALUE = 18548;
  /**
   * <code>TEXT_BUBBLE_LOVELY_5 = 18549;</code>
   */
  public static final int TEXT_BUBBLE_LOVELY_5_VALUE = 18549;
  /**
   * <code>TEXT_BUBBLE_LOVELY_6 = 18550;</code>
   */
  public static final int TEXT_BUBBLE_LOVELY_6_VALUE = 18550;
  /**
   * <pre>
   * 特殊字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_SPECIAL_1 = 18551;</code>
   */
  public static final int TEXT_BUBBLE_SPECIAL_1_VALUE = 18551;
  /**
   * <code>TEXT_BUBBLE_SPECIAL_2 = 18552;</code>
   */
  public static final int TEXT_BUBBLE_SPECIAL_2_VALUE = 18552;
  /**
   * <code>TEXT_BUBBLE_SPECIAL_3 = 18553;</code>
   */
  public static final int TEXT_BUBBLE_SPECIAL_3_VALUE = 18553;
  /**
   * <code>TEXT_BUBBLE_SPECIAL_4 = 18554;</code>
   */
  public static final int TEXT_BUBBLE_SPECIAL_4_VALUE = 18554;
  /**
   * <code>TEXT_BUBBLE_SPECIAL_5 = 18555;</code>
   */
  public static final int TEXT_BUBBLE_SPECIAL_5_VALUE = 18555;
  /**
   * <code>TEXT_BUBBLE_SPECIAL_6 = 18556;</code>
   */
  public static final int TEXT_BUBBLE_SPECIAL_6_VALUE = 18556;
  /**
   * <pre>
   * 圣诞字幕
   * </pre>
   *
   * <code>TEXT_BUBBLE_CHRISTMAS_1 = 18557;</code>
   */
  public static final int TEXT_BUBBLE_CHRISTMAS_1_VALUE = 18557;
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_2 = 18558;</code>
   */
  public static final int TEXT_BUBBLE_CHRISTMAS_2_VALUE = 18558;
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_3 = 18559;</code>
   */
  public static final int TEXT_BUBBLE_CHRISTMAS_3_VALUE = 18559;
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_4 = 18560;</code>
   */
  public static final int TEXT_BUBBLE_CHRISTMAS_4_VALUE = 18560;
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_5 = 18561;</code>
   */
  public static final int TEXT_BUBBLE_CHRISTMAS_5_VALUE = 18561;
  /**
   * <code>TEXT_BUBBLE_CHRISTMAS_6 = 18562;</code>
   */
  public static final int TEXT_BUBBLE_CHRISTMAS_6_VALUE = 18562;
  /**
   * <pre>
   * B级文字模板
   * TextBanner
   * 20000*
   * </pre>
   *
   * <code>TEXT_BANNER_CUBE = 20001;</code>
   */
  public static final int TEXT_BANNER_CUBE_VALUE = 20001;
  /**
   * <code>TEXT_BANNER_ID_BLUE = 20002;</code>
   */
  public static final int TEXT_BANNER_ID_BLUE_VALUE = 20002;
  /**
   * <code>TEXT_BANNER_ID_RED = 20003;</code>
   */
  public static final int TEXT_BANNER_ID_RED_VALUE = 20003;
  /**
   * <code>TEXT_BANNER_ID_YELLOW = 20004;</code>
   */
  public static final int TEXT_BANNER_ID_YELLOW_VALUE = 20004;
  /**
   * <code>TEXT_BANNER_TRANSLUCENT_BLACK = 20005;</code>
   */
  public static final int TEXT_BANNER_TRANSLUCENT_BLACK_VALUE = 20005;
  /**
   * <code>TEXT_BANNER_TRANSLUCENT_ORANGE = 20006;</code>
   */
  public static final int TEXT_BANNER_TRANSLUCENT_ORANGE_VALUE = 20006;
  /**
   * <code>TEXT_BANNER_BOLD_STROKE = 20007;</code>
   */
  public static final int TEXT_BANNER_BOLD_STROKE_VALUE = 20007;
  /**
   * <code>TEXT_BANNER_GRADIENT_ORANGE = 20008;</code>
   */
  public static final int TEXT_BANNER_GRADIENT_ORANGE_VALUE = 20008;
  /**
   * <code>TEXT_BANNER_GRADIENT_PINK = 20009;</code>
   */
  public static final int TEXT_BANNER_GRADIENT_PINK_VALUE = 20009;
  /**
   * <code>TEXT_BANNER_GRADIENT_BLUE = 20010;</code>
   */
  public static final int TEXT_BANNER_GRADIENT_BLUE_VALUE = 20010;
  /**
   * <code>TEXT_BANNER_GRADIENT_PURPLE = 20011;</code>
   */
  public static final int TEXT_BANNER_GRADIENT_PURPLE_VALUE = 20011;
  /**
   * <code>TEXT_BANNER_ROUND_BLUE = 20012;</code>
   */
  public static final int TEXT_BANNER_ROUND_BLUE_VALUE = 20012;
  /**
   * <code>TEXT_BANNER_ROUND_RED = 20013;</code>
   */
  public static final int TEXT_BANNER_ROUND_RED_VALUE = 20013;
  /**
   * <code>TEXT_BANNER_TWOLINE_RED = 20014;</code>
   */
  public static final int TEXT_BANNER_TWOLINE_RED_VALUE = 20014;
  /**
   * <code>TEXT_BANNER_TWOLINE_BLUE = 20015;</code>
   */
  public static final int TEXT_BANNER_TWOLINE_BLUE_VALUE = 20015;
  /**
   * <code>TEXT_BANNER_TWOLINE_YELLOW = 20016;</code>
   */
  public static final int TEXT_BANNER_TWOLINE_YELLOW_VALUE = 20016;
  /**
   * <code>TEXT_BANNER_TWOLINE_BLACK = 20017;</code>
   */
  public static final int TEXT_BANNER_TWOLINE_BLACK_VALUE = 20017;
  /**
   * <code>TEXT_BANNER_NEW_YEAR = 20018;</code>
   */
  public static final int TEXT_BANNER_NEW_YEAR_VALUE = 20018;
  /**
   * <code>TEXT_BANNER_FOURLINE_CUBE = 20019;</code>
   */
  public static final int TEXT_BANNER_FOURLINE_CUBE_VALUE = 20019;
  /**
   * <code>TEXT_PAPER_WHITE = 20020;</code>
   */
  public static final int TEXT_PAPER_WHITE_VALUE = 20020;
  /**
   * <code>TEXT_IRREGULAR_YELLOW = 20021;</code>
   */
  public static final int TEXT_IRREGULAR_YELLOW_VALUE = 20021;
  /**
   * <code>TEXT_SOLID_GRADIENT = 20022;</code>
   */
  public static final int TEXT_SOLID_GRADIENT_VALUE = 20022;
  /**
   * <code>TEXT_BUBBLE_BLUE = 20023;</code>
   */
  public static final int TEXT_BUBBLE_BLUE_VALUE = 20023;
  /**
   * <code>TEXT_NOTE_WHITE = 20024;</code>
   */
  public static final int TEXT_NOTE_WHITE_VALUE = 20024;
  /**
   * <code>TEXT_SIGNIN_ORANGE = 20025;</code>
   */
  public static final int TEXT_SIGNIN_ORANGE_VALUE = 20025;
  /**
   * <code>TEXT_SIGNIN_WHITE = 20026;</code>
   */
  public static final int TEXT_SIGNIN_WHITE_VALUE = 20026;
  /**
   * <code>TEXT_EMPTY_WHITE = 20027;</code>
   */
  public static final int TEXT_EMPTY_WHITE_VALUE = 20027;
  /**
   * <code>TEXT_NICKNAME_WHITE = 20028;</code>
   */
  public static final int TEXT_NICKNAME_WHITE_VALUE = 20028;
  /**
   * <code>TEXT_NICKNAME_ORANGE = 20029;</code>
   */
  public static final int TEXT_NICKNAME_ORANGE_VALUE = 20029;
  /**
   * <code>TEXT_DATE_ORANGE = 20030;</code>
   */
  public static final int TEXT_DATE_ORANGE_VALUE = 20030;
  /**
   * <code>TEXT_DATE_BLUE = 20031;</code>
   */
  public static final int TEXT_DATE_BLUE_VALUE = 20031;
  /**
   * <code>TEXT_BRUSH_BLACK = 20032;</code>
   */
  public static final int TEXT_BRUSH_BLACK_VALUE = 20032;
  /**
   * <pre>
   * 字幕样式
   * </pre>
   *
   * <code>TEXT_SUBTITLE_WHITE = 20201;</code>
   */
  public static final int TEXT_SUBTITLE_WHITE_VALUE = 20201;
  /**
   * <code>TEXT_SUBTITLE_BLACK = 20202;</code>
   */
  public static final int TEXT_SUBTITLE_BLACK_VALUE = 20202;
  /**
   * <pre>
   * 涂鸦类素材 Scrawl
   * 21000*
   * </pre>
   *
   * <code>SCRAWL_START = 21001;</code>
   */
  public static final int SCRAWL_START_VALUE = 21001;
  /**
   * <code>SCRAWL_KISS = 21002;</code>
   */
  public static final int SCRAWL_KISS_VALUE = 21002;
  /**
   * <code>SCRAWL_FIRE = 21003;</code>
   */
  public static final int SCRAWL_FIRE_VALUE = 21003;
  /**
   * <code>SCRAWL_HILLBILLIES = 21004;</code>
   */
  public static final int SCRAWL_HILLBILLIES_VALUE = 21004;
  /**
   * <code>SCRAWL_BALLOON = 21005;</code>
   */
  public static final int SCRAWL_BALLOON_VALUE = 21005;
  /**
   * <code>SCRAWL_SPARK = 21006;</code>
   */
  public static final int SCRAWL_SPARK_VALUE = 21006;
  /**
   * <code>SCRAWL_SNOW = 21007;</code>
   */
  public static final int SCRAWL_SNOW_VALUE = 21007;
  /**
   * <code>SCRAWL_HEART = 21008;</code>
   */
  public static final int SCRAWL_HEART_VALUE = 21008;
  /**
   * <code>SCRAWL_METEOR = 21009;</code>
   */
  public static final int SCRAWL_METEOR_VALUE = 21009;
  /**
   * <code>SCRAWL_PEACH = 21010;</code>
   */
  public static final int SCRAWL_PEACH_VALUE = 21010;
  /**
   * <code>SCRAWL_RAIN = 21011;</code>
   */
  public static final int SCRAWL_RAIN_VALUE = 21011;
  /**
   * <code>SCRAWL_PARTY = 21012;</code>
   */
  public static final int SCRAWL_PARTY_VALUE = 21012;
  /**
   * <pre>
   * 音乐 Music
   * 22000*
   * </pre>
   *
   * <code>MUSIC_BUILTIN_MERRY = 22001;</code>
   */
  public static final int MUSIC_BUILTIN_MERRY_VALUE = 22001;
  /**
   * <pre>
   * 内置音乐的音乐 id
   * </pre>
   *
   * <code>MUSIC_BUILTIN_DYNAMIC = 22002;</code>
   */
  public static final int MUSIC_BUILTIN_DYNAMIC_VALUE = 22002;
  /**
   * <code>MUSIC_BUILTIN_LIGHT = 22003;</code>
   */
  public static final int MUSIC_BUILTIN_LIGHT_VALUE = 22003;
  /**
   * <code>MUSIC_BUILTIN_CUTE = 22004;</code>
   */
  public static final int MUSIC_BUILTIN_CUTE_VALUE = 22004;
  /**
   * <code>MUSIC_BUILTIN_DEAR = 22005;</code>
   */
  public static final int MUSIC_BUILTIN_DEAR_VALUE = 22005;
  /**
   * <code>MUSIC_BUILTIN_COMIC = 22006;</code>
   */
  public static final int MUSIC_BUILTIN_COMIC_VALUE = 22006;
  /**
   * <code>MUSIC_BUITLIN_LOVE = 22007;</code>
   */
  public static final int MUSIC_BUITLIN_LOVE_VALUE = 22007;
  /**
   * <code>MUSIC_BUILTIN_MRL = 22008;</code>
   */
  public static final int MUSIC_BUILTIN_MRL_VALUE = 22008;
  /**
   * <pre>
   * 录音的音乐 id
   * </pre>
   *
   * <code>MUSIC_RECORD = 23001;</code>
   */
  public static final int MUSIC_RECORD_VALUE = 23001;
  /**
   * <pre>
   * 导入的音乐 id
   * </pre>
   *
   * <code>MUSIC_IMPORT = 23002;</code>
   */
  public static final int MUSIC_IMPORT_VALUE = 23002;
  /**
   * <pre>
   * 在线音乐的 music id
   * </pre>
   *
   * <code>MUSIC_ONLINE = 23003;</code>
   */
  public static final int MUSIC_ONLINE_VALUE = 23003;
  /**
   * <pre>
   * 主题 Theme
   * 24000*
   * </pre>
   *
   * <code>THEME_MEMORY = 24001;</code>
   */
  public static final int THEME_MEMORY_VALUE = 24001;
  /**
   * <code>THEME_DIARY = 24002;</code>
   */
  public static final int THEME_DIARY_VALUE = 24002;
  /**
   * <code>THEME_MORNING = 24003;</code>
   */
  public static final int THEME_MORNING_VALUE = 24003;
  /**
   * <code>THEME_TIME = 24004;</code>
   */
  public static final int THEME_TIME_VALUE = 24004;
  /**
   * <code>THEME_RECORDS = 24005;</code>
   */
  public static final int THEME_RECORDS_VALUE = 24005;
  /**
   * <code>THEME_VINTAGE = 24006;</code>
   */
  public static final int THEME_VINTAGE_VALUE = 24006;
  /**
   * <code>THEME_LOVE = 24007;</code>
   */
  public static final int THEME_LOVE_VALUE = 24007;
  /**
   * <code>THEME_DYNAMIC = 24008;</code>
   */
  public static final int THEME_DYNAMIC_VALUE = 24008;
  /**
   * <code>THEME_OLD_DAYS = 24009;</code>
   */
  public static final int THEME_OLD_DAYS_VALUE = 24009;
  /**
   * <code>THEME_B = 24010;</code>
   */
  public static final int THEME_B_VALUE = 24010;
  /**
   * <code>THEME_CLOUDY = 24011;</code>
   */
  public static final int THEME_CLOUDY_VALUE = 24011;
  /**
   * <code>THEME_RETROSPECT = 24012;</code>
   */
  public static final int THEME_RETROSPECT_VALUE = 24012;
  /**
   * <pre>
   * K歌混响素材
   * 25000*
   * </pre>
   *
   * <code>KARAOKE_MIXING_TUNEFUL = 25001;</code>
   */
  public static final int KARAOKE_MIXING_TUNEFUL_VALUE = 25001;
  /**
   * <code>KARAOKE_MIXING_CHORUS = 25002;</code>
   */
  public static final int KARAOKE_MIXING_CHORUS_VALUE = 25002;
  /**
   * <code>KARAOKE_MIXING_CLASSIC = 25003;</code>
   */
  public static final int KARAOKE_MIXING_CLASSIC_VALUE = 25003;
  /**
   * <code>KARAOKE_MIXING_POP = 25004;</code>
   */
  public static final int KARAOKE_MIXING_POP_VALUE = 25004;
  /**
   * <code>KARAOKE_MIXING_REVERBERATION = 25005;</code>
   */
  public static final int KARAOKE_MIXING_REVERBERATION_VALUE = 25005;
  /**
   * <code>KARAOKE_MIXING_THICK = 25006;</code>
   */
  public static final int KARAOKE_MIXING_THICK_VALUE = 25006;
  /**
   * <code>KARAOKE_MIXING_SUPER_STAR = 25007;</code>
   */
  public static final int KARAOKE_MIXING_SUPER_STAR_VALUE = 25007;
  /**
   * <code>KARAOKE_MIXING_OLD_RADIO = 25008;</code>
   */
  public static final int KARAOKE_MIXING_OLD_RADIO_VALUE = 25008;
  /**
   * <pre>
   * 变声素材
   * 26000*
   * </pre>
   *
   * <code>VOICE_CHANGE_MINIONS = 26001;</code>
   */
  public static final int VOICE_CHANGE_MINIONS_VALUE = 26001;
  /**
   * <code>VOICE_CHANGE_LOLITA = 26002;</code>
   */
  public static final int VOICE_CHANGE_LOLITA_VALUE = 26002;
  /**
   * <code>VOICE_CHANGE_UNCLE = 26003;</code>
   */
  public static final int VOICE_CHANGE_UNCLE_VALUE = 26003;
  /**
   * <code>VOICE_CHANGE_ROBOT = 26004;</code>
   */
  public static final int VOICE_CHANGE_ROBOT_VALUE = 26004;
  /**
   * <code>VOICE_CHANGE_ELECTRONICS = 26005;</code>
   */
  public static final int VOICE_CHANGE_ELECTRONICS_VALUE = 26005;
  /**
   * <code>VOICE_CHANGE_ECHO = 26006;</code>
   */
  public static final int VOICE_CHANGE_ECHO_VALUE = 26006;
  /**
   * <code>VOICE_CHANGE_MALE = 26007;</code>
   */
  public static final int VOICE_CHANGE_MALE_VALUE = 26007;
  /**
   * <code>VOICE_CHANGE_FEMALE = 26008;</code>
   */
  public static final int VOICE_CHANGE_FEMALE_VALUE = 26008;
  /**
   * <pre>
   * 美型常量
   * </pre>
   *
   * <code>EDIT_BEAUTY_LEVEL_0 = 27001;</code>
   */
  public static final int EDIT_BEAUTY_LEVEL_0_VALUE = 27001;
  /**
   * <code>EDIT_BEAUTY_LEVEL_1 = 27002;</code>
   */
  public static final int EDIT_BEAUTY_LEVEL_1_VALUE = 27002;
  /**
   * <code>EDIT_BEAUTY_LEVEL_2 = 27003;</code>
   */
  public static final int EDIT_BEAUTY_LEVEL_2_VALUE = 27003;
  /**
   * <code>EDIT_BEAUTY_LEVEL_3 = 27004;</code>
   */
  public static final int EDIT_BEAUTY_LEVEL_3_VALUE = 27004;
  /**
   * <code>EDIT_BEAUTY_LEVEL_4 = 27005;</code>
   */
  public static final int EDIT_BEAUTY_LEVEL_4_VALUE = 27005;
  /**
   * <code>EDIT_BEAUTY_LEVEL_5 = 27006;</code>
   */
  public static final int EDIT_BEAUTY_LEVEL_5_VALUE = 27006;


  /**
   * Returns the int stored at construction, the same number used by the forNumber switch and the
   * matching _VALUE field, so forNumber(x.getNumber()) == x holds for every declared constant. For
   * example, FILTER_ENHANCE gives 11001 and forNumber(11001) gives FILTER_ENHANCE back. Under the
   * ProtocolMessageEnum contract this is the number written for the constant when a message is
   * serialized, so a wrong constructor argument is written out without any error.
   */
  @Override
  public final int getNumber() {
    // UNRECOGNIZED's stored -1 is never returned from here. Throwing keeps -1 from ever being
    // passed on as if it were a real feature number, so code that may hold UNRECOGNIZED, for
    // example after valueOf with a descriptor index of -1, must test for it before calling
    // getNumber.
    if (this == UNRECOGNIZED) {
      // IllegalArgumentException is unchecked, so this shows up only at runtime at the caller. The
      // message carries no number because UNRECOGNIZED has none worth reporting.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    // For every other constant this is the constructor argument unchanged: UNKNOWN yields 0,
    // FILTER_BEAUTY yields 10001 and EDIT_BEAUTY_LEVEL_5 yields 27006.
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static InternalFeatureId valueOf(int value) {
    // Delegates straight to forNumber, so it shares the null result for numbers with no case;
    // valueOf(12037), for instance, returns null. Only its int parameter sets it apart from
    // Enum.valueOf(String) and from the descriptor overload further down, so a call with an int
    // literal always lands here.
    return forNumber(value);
  }

  /**
   * Maps a wire number to its constant through a single switch and returns null, not UNRECOGNIZED,
   * when no case matches, so callers must null-check the result. Lookup is by exact match only.
   * Nothing rounds or checks ranges, so 15100, which lies between the STICKER_NORMAL run ending at
   * 15043 and the run starting at 15201, yields null, as does any negative number including -1.
   * internalValueMap and valueOf(int) both route through here, so a number missing from this
   * switch is unknown to both.
   */
  public static InternalFeatureId forNumber(int value) {
    // A switch on int over sparse constants. Each case returns at once, so neighbouring numbers
    // never fall through into each other, and the order of the cases does not change any result.
    // They are listed in ascending order, which also mirrors the declaration order of the
    // constants. Two equal case labels would be a compile error, which is the only shown check
    // that numbers are unique.
    switch (value) {
      // 0 maps to UNKNOWN, the only constant numbered below 10001. An unset proto3 enum field
      // reads as 0, so an absent feature id resolves to UNKNOWN here instead of to null.
      case 0: return UNKNOWN;
      // The 10000 and 11000 blocks each hold a single value, FILTER_BEAUTY at 10001 and
      // FILTER_ENHANCE at 11001; numbers such as 10002 or 11000 have no case and return null.
      case 10001: return FILTER_BEAUTY;
      case 11001: return FILTER_ENHANCE;
      // 12001 to 12036 is one unbroken run of FILTER_COLOR values, so every number in that range
      // resolves and 12037 is the first one above it that does not.
      case 12001: return FILTER_COLOR_CLEAR;
      case 12002: return FILTER_COLOR_PURITY;
      case 12003: return FILTER_COLOR_GIRLS;
      case 12004: return FILTER_COLOR_LATTE;
      case 12005: return FILTER_COLOR_CRISTAL;
      case 12006: return FILTER_COLOR_COKE;
      case 12007: return FILTER_COLOR_MILD;
      case 12008: return FILTER_COLOR_PEACH;
      case 12009: return FILTER_COLOR_SAKURA;
      case 12010: return FILTER_COLOR_CYAN;
      case 12011: return FILTER_COLOR_MELLOW;
      case 12012: return FILTER_COLOR_CLARITY;
      case 12013: return FILTER_COLOR_CHEESE;
      case 12014: return FILTER_COLOR_WHEAT;
      case 12015: return FILTER_COLOR_PARIS;
      case 12016: return FILTER_COLOR_PURE;
      case 12017: return FILTER_COLOR_PINK;
      case 12018: return FILTER_COLOR_JELLY;
      case 12019: return FILTER_COLOR_MILK;
      case 12020: return FILTER_COLOR_CHERRY;
      case 12021: return FILTER_COLOR_NIGHT;
      case 12022: return FILTER_COLOR_LUM;
      // 12023 resolves to FITLER_COLOR_SUNNY. That exact spelling is shared by the constant, its
      // _VALUE field and this case, and any lookup by name, such as Enum.valueOf(String), has to
      // use it.
      case 12023: return FITLER_COLOR_SUNNY;
      case 12024: return FILTER_COLOR_COOL;
      case 12025: return FILTER_COLOR_SUMMER;
      case 12026: return FILTER_COLOR_CANDLE;
      case 12027: return FILTER_COLOR_MEMORY;
      case 12028: return FILTER_COLOR_LIGHT;
      case 12029: return FILTER_COLOR_TIME;
      case 12030: return FILTER_COLOR_B;
      case 12031: return FILTER_COLOR_SUNDAE;
      case 12032: return FILTER_COLOR_TAOZI;
      case 12033: return FILTER_COLOR_DAOYU;
      case 12034: return FILTER_COLOR_SHANCHA;
      case 12035: return FILTER_COLOR_HAIFENG;
      case 12036: return FILTER_COLOR_QINGCHEN;
      // 13001 to 13012 are the EFFECT_VISUAL values, again with no gaps; 13000 itself has no case
      // and returns null.
      case 13001: return EFFECT_VISUAL_SPOOKY;
      case 13002: return EFFECT_VISUAL_SHOCK;
      case 13003: return EFFECT_VISUAL_BLACK;
      case 13004: return EFFECT_VISUAL_ILLUSION;
      case 13005: return EFFECT_VISUAL_WAVE;
      case 13006: return EFFECT_VISUAL_GHOST;
      case 13007: return EFFECT_VISUAL_TV;
      case 13008: return EFFECT_VISUAL_SHAKE;
      case 13009: return EFFECT_VISUAL_CAROUSEL;
      case 13010: return EFFECT_VISUAL_OBE;
      case 13011: return EFFECT_VISUAL_KTV;
      case 13012: return EFFECT_VISUAL_LIGHTNING;
      // Only three EFFECT_TIME numbers exist, 14001 to 14003, so forNumber(14004) and everything
      // above it up to the sticker block returns null.
      case 14001: return EFFECT_TIME_SLOW;
      case 14002: return EFFECT_TIME_REPEAT;
      case 14003: return EFFECT_TIME_REWIND;
      // 15001 to 15043 is the contiguous STICKER_NORMAL run, and the suffix equals the number
      // minus 15000; STICKER_NORMAL_27, for example, is 15027. 15044 to 15200 has no case.
      case 15001: return STICKER_NORMAL_1;
      case 15002: return STICKER_NORMAL_2;
      case 15003: return STICKER_NORMAL_3;
      case 15004: return STICKER_NORMAL_4;
      case 15005: return STICKER_NORMAL_5;
      case 15006: return STICKER_NORMAL_6;
      case 15007: return STICKER_NORMAL_7;
      case 15008: return STICKER_NORMAL_8;
      case 15009: return STICKER_NORMAL_9;
      case 15010: return STICKER_NORMAL_10;
      case 15011: return STICKER_NORMAL_11;
      case 15012: return STICKER_NORMAL_12;
      case 15013: return STICKER_NORMAL_13;
      case 15014: return STICKER_NORMAL_14;
      case 15015: return STICKER_NORMAL_15;
      case 15016: return STICKER_NORMAL_16;
      case 15017: return STICKER_NORMAL_17;
      case 15018: return STICKER_NORMAL_18;
      case 15019: return STICKER_NORMAL_19;
      case 15020: return STICKER_NORMAL_20;
      case 15021: return STICKER_NORMAL_21;
      case 15022: return STICKER_NORMAL_22;
      case 15023: return STICKER_NORMAL_23;
      case 15024: return STICKER_NORMAL_24;
      case 15025: return STICKER_NORMAL_25;
      case 15026: return STICKER_NORMAL_26;
      case 15027: return STICKER_NORMAL_27;
      case 15028: return STICKER_NORMAL_28;
      case 15029: return STICKER_NORMAL_29;
      case 15030: return STICKER_NORMAL_30;
      case 15031: return STICKER_NORMAL_31;
      case 15032: return STICKER_NORMAL_32;
      case 15033: return STICKER_NORMAL_33;
      case 15034: return STICKER_NORMAL_34;
      case 15035: return STICKER_NORMAL_35;
      case 15036: return STICKER_NORMAL_36;
      case 15037: return STICKER_NORMAL_37;
      case 15038: return STICKER_NORMAL_38;
      case 15039: return STICKER_NORMAL_39;
      case 15040: return STICKER_NORMAL_40;
      case 15041: return STICKER_NORMAL_41;
      case 15042: return STICKER_NORMAL_42;
      case 15043: return STICKER_NORMAL_43;
      // 15201 to 15204 form a separate run whose names reuse STICKER_NORMAL_14 and
      // STICKER_NORMAL_20, yet their numbers are not computed from 15014 or 15020.
      // STICKER_NORMAL_14_MENG_LIULEI, for example, is 15203, while forNumber(15014) still returns
      // plain STICKER_NORMAL_14. Code that groups these by name prefix will pull them in with
      // STICKER_NORMAL_14, but a range test on 15001 to 15043 will not.
      case 15201: return STICKER_NORMAL_14_MENG_JINGKONG;
      case 15202: return STICKER_NORMAL_14_MENG_LIEZUIXIAO;
      case 15203: return STICKER_NORMAL_14_MENG_LIULEI;
      case 15204: return STICKER_NORMAL_20_MENG_YUN;
      // STICKER_IP_n is 15500 + n for n = 1 to 9, so 15501 through 15509 resolve while 15500 and
      // 15510 return null.
      case 15501: return STICKER_IP_1;
      case 15502: return STICKER_IP_2;
      case 15503: return STICKER_IP_3;
      case 15504: return STICKER_IP_4;
      case 15505: return STICKER_IP_5;
      case 15506: return STICKER_IP_6;
      case 15507: return STICKER_IP_7;
      case 15508: return STICKER_IP_8;
      case 15509: return STICKER_IP_9;
      // STICKER_KWAIID_n is 15600 + n for n = 1 to 6; 15607 has no case.
      case 15601: return STICKER_KWAIID_1;
      case 15602: return STICKER_KWAIID_2;
      case 15603: return STICKER_KWAIID_3;
      case 15604: return STICKER_KWAIID_4;
      case 15605: return STICKER_KWAIID_5;
      case 15606: return STICKER_KWAIID_6;
      // 15700 ends in 00, unlike the first value of most blocks, and is the only STICKER_VOTE
      // number, so 15701 returns null.
      case 15700: return STICKER_VOTE_0;
      // 15801 to 15804 map to STICKER_CHUN_JIE_1 to STICKER_CHUN_JIE_4, each being the number
      // minus 15800.
      case 15801: return STICKER_CHUN_JIE_1;
      case 15802: return STICKER_CHUN_JIE_2;
      case 15803: return STICKER_CHUN_JIE_3;
      case 15804: return STICKER_CHUN_JIE_4;
      // STICKER_DYNAMIC sits on the round number 15900 and STICKER_LOCATION on 16001; each is the
      // only value in its block, so 15901 and 16002 both return null.
      case 15900: return STICKER_DYNAMIC;
      case 16001: return STICKER_LOCATION;
      // 17001 to 17004 are the four STICKER_TIME values, numbered in the order they are declared.
      case 17001: return STICKER_TIME_MONTH_DAY_WEEKDAY;
      case 17002: return STICKER_TIME_MONTH_DAY;
      case 17003: return STICKER_TIME_MONTH_DAY_HOUR_MINUTE;
      case 17004: return STICKER_TIME_HOUR_MINUTE_AMPM;
      // Only 18001 and 18002 are used in the lower part of the 18000 block. The TEXT_BUBBLE series
      // picks up again at 18501, so 18003 to 18500 are all unmapped.
      case 18001: return TEXT_BUBBLE_ID_DATE;
      case 18002: return TEXT_BUBBLE_WHITE_SQUARE;
      // 18501 to 18562 is one gapless run cut into named groups: six RECTANGLE, six TAG, two
      // KUANG, twelve NORMAL, then six each of TITLE, CARTOON, DRAW, LOVELY, SPECIAL and
      // CHRISTMAS, 62 in all. The number of a constant depends on how many come before it, not on
      // its own suffix: TEXT_BUBBLE_TAG_1 is 18507 only because it follows RECTANGLE_6 at 18506,
      // so inserting a value into one group would shift every later group.
      case 18501: return TEXT_BUBBLE_RECTANGLE_1;
      case 18502: return TEXT_BUBBLE_RECTANGLE_2;
      case 18503: return TEXT_BUBBLE_RECTANGLE_3;
      case 18504: return TEXT_BUBBLE_RECTANGLE_4;
      case 18505: return TEXT_BUBBLE_RECTANGLE_5;
      case 18506: return TEXT_BUBBLE_RECTANGLE_6;
      // TEXT_BUBBLE_TAG_n is 18506 + n for n = 1 to 6, giving 18507 to 18512.
      case 18507: return TEXT_BUBBLE_TAG_1;
      case 18508: return TEXT_BUBBLE_TAG_2;
      case 18509: return TEXT_BUBBLE_TAG_3;
      case 18510: return TEXT_BUBBLE_TAG_4;
      case 18511: return TEXT_BUBBLE_TAG_5;
      case 18512: return TEXT_BUBBLE_TAG_6;
      // TEXT_BUBBLE_KUANG_18 and TEXT_BUBBLE_KUANG_19 are 18513 and 18514. Their suffixes do not
      // follow the offset of the groups around them, so their numbers must be read from these
      // cases and cannot be worked out from the names.
      case 18513: return TEXT_BUBBLE_KUANG_18;
      case 18514: return TEXT_BUBBLE_KUANG_19;
      // TEXT_BUBBLE_NORMAL_n is 18514 + n for n = 1 to 12; NORMAL_1 is 18515 and NORMAL_12 is
      // 18526.
      case 18515: return TEXT_BUBBLE_NORMAL_1;
      case 18516: return TEXT_BUBBLE_NORMAL_2;
      case 18517: return TEXT_BUBBLE_NORMAL_3;
      case 18518: return TEXT_BUBBLE_NORMAL_4;
      case 18519: return TEXT_BUBBLE_NORMAL_5;
      case 18520: return TEXT_BUBBLE_NORMAL_6;
      case 18521: return TEXT_BUBBLE_NORMAL_7;
      case 18522: return TEXT_BUBBLE_NORMAL_8;
      case 18523: return TEXT_BUBBLE_NORMAL_9;
      case 18524: return TEXT_BUBBLE_NORMAL_10;
      case 18525: return TEXT_BUBBLE_NORMAL_11;
      case 18526: return TEXT_BUBBLE_NORMAL_12;
      // TEXT_BUBBLE_TITLE_n is 18526 + n for n = 1 to 6, giving 18527 to 18532.
      case 18527: return TEXT_BUBBLE_TITLE_1;
      case 18528: return TEXT_BUBBLE_TITLE_2;
      case 18529: return TEXT_BUBBLE_TITLE_3;
      case 18530: return TEXT_BUBBLE_TITLE_4;
      case 18531: return TEXT_BUBBLE_TITLE_5;
      case 18532: return TEXT_BUBBLE_TITLE_6;
      // TEXT_BUBBLE_CARTOON_n is 18532 + n, giving 18533 to 18538.
      case 18533: return TEXT_BUBBLE_CARTOON_1;
      case 18534: return TEXT_BUBBLE_CARTOON_2;
      case 18535: return TEXT_BUBBLE_CARTOON_3;
      case 18536: return TEXT_BUBBLE_CARTOON_4;
      case 18537: return TEXT_BUBBLE_CARTOON_5;
      case 18538: return TEXT_BUBBLE_CARTOON_6;
      // TEXT_BUBBLE_DRAW_n is 18538 + n, giving 18539 to 18544.
      case 18539: return TEXT_BUBBLE_DRAW_1;
      case 18540: return TEXT_BUBBLE_DRAW_2;
      case 18541: return TEXT_BUBBLE_DRAW_3;
      case 18542: return TEXT_BUBBLE_DRAW_4;
      case 18543: return TEXT_BUBBLE_DRAW_5;
      case 18544: return TEXT_BUBBLE_DRAW_6;
      // TEXT_BUBBLE_LOVELY_n is 18544 + n, giving 18545 to 18550.
      case 18545: return TEXT_BUBBLE_LOVELY_1;
      case 18546: return TEXT_BUBBLE_LOVELY_2;
      case 18547: return TEXT_BUBBLE_LOVELY_3;
      case 18548: return TEXT_BUBBLE_LOVELY_4;
      case 18549: return TEXT_BUBBLE_LOVELY_5;
      case 18550: return TEXT_BUBBLE_LOVELY_6;
      // TEXT_BUBBLE_SPECIAL_n is 18550 + n, giving 18551 to 18556.
      case 18551: return TEXT_BUBBLE_SPECIAL_1;
      case 18552: return TEXT_BUBBLE_SPECIAL_2;
      case 18553: return TEXT_BUBBLE_SPECIAL_3;
      case 18554: return TEXT_BUBBLE_SPECIAL_4;
      case 18555: return TEXT_BUBBLE_SPECIAL_5;
      case 18556: return TEXT_BUBBLE_SPECIAL_6;
      // TEXT_BUBBLE_CHRISTMAS_n is 18556 + n, giving 18557 to 18562, the top of the TEXT_BUBBLE
      // run.
      case 18557: return TEXT_BUBBLE_CHRISTMAS_1;
      case 18558: return TEXT_BUBBLE_CHRISTMAS_2;
      case 18559: return TEXT_BUBBLE_CHRISTMAS_3;
      case 18560: return TEXT_BUBBLE_CHRISTMAS_4;
      case 18561: return TEXT_BUBBLE_CHRISTMAS_5;
      // 18562 is the last number in the 18000 block. 18563 and the whole 19000 range have no case
      // and return null.
      case 18562: return TEXT_BUBBLE_CHRISTMAS_6;
      // 20001 to 20032 has no gaps, but the names change prefix part way through: TEXT_BANNER_ up
      // to 20019, then TEXT_PAPER_, TEXT_IRREGULAR_, TEXT_SOLID_ and others. The prefix of a name
      // therefore does not tell which number block a constant sits in.
      case 20001: return TEXT_BANNER_CUBE;
      case 20002: return TEXT_BANNER_ID_BLUE;
      case 20003: return TEXT_BANNER_ID_RED;
      case 20004: return TEXT_BANNER_ID_YELLOW;
      case 20005: return TEXT_BANNER_TRANSLUCENT_BLACK;
      case 20006: return TEXT_BANNER_TRANSLUCENT_ORANGE;
      case 20007: return TEXT_BANNER_BOLD_STROKE;
      case 20008: return TEXT_BANNER_GRADIENT_ORANGE;
      case 20009: return TEXT_BANNER_GRADIENT_PINK;
      case 20010: return TEXT_BANNER_GRADIENT_BLUE;
      case 20011: return TEXT_BANNER_GRADIENT_PURPLE;
      case 20012: return TEXT_BANNER_ROUND_BLUE;
      case 20013: return TEXT_BANNER_ROUND_RED;
      case 20014: return TEXT_BANNER_TWOLINE_RED;
      case 20015: return TEXT_BANNER_TWOLINE_BLUE;
      case 20016: return TEXT_BANNER_TWOLINE_YELLOW;
      case 20017: return TEXT_BANNER_TWOLINE_BLACK;
      case 20018: return TEXT_BANNER_NEW_YEAR;
      case 20019: return TEXT_BANNER_FOURLINE_CUBE;
      // From 20020 on the constants drop the TEXT_BANNER_ prefix, yet forNumber treats them the
      // same as the banner values before them; a range test on 20001 to 20032 covers them, and a
      // name-prefix test does not.
      case 20020: return TEXT_PAPER_WHITE;
      case 20021: return TEXT_IRREGULAR_YELLOW;
      case 20022: return TEXT_SOLID_GRADIENT;
      // TEXT_BUBBLE_BLUE is 20023, inside the 20000 block and not in the TEXT_BUBBLE run at 18501
      // to 18562. Code that classifies constants by name prefix and code that classifies them by
      // number range will therefore disagree about this one.
      case 20023: return TEXT_BUBBLE_BLUE;
      case 20024: return TEXT_NOTE_WHITE;
      case 20025: return TEXT_SIGNIN_ORANGE;
      case 20026: return TEXT_SIGNIN_WHITE;
      case 20027: return TEXT_EMPTY_WHITE;
      case 20028: return TEXT_NICKNAME_WHITE;
      case 20029: return TEXT_NICKNAME_ORANGE;
      case 20030: return TEXT_DATE_ORANGE;
      case 20031: return TEXT_DATE_BLUE;
      case 20032: return TEXT_BRUSH_BLACK;
      // 20201 and 20202 are the only values between 20033 and 21000, so 20033 to 20200 and 20203
      // upward return null.
      case 20201: return TEXT_SUBTITLE_WHITE;
      case 20202: return TEXT_SUBTITLE_BLACK;
      // SCRAWL values 21001 to 21012 are contiguous; SCRAWL_START is the first of them and
      // resolves like any other constant.
      case 21001: return SCRAWL_START;
      case 21002: return SCRAWL_KISS;
      case 21003: return SCRAWL_FIRE;
      case 21004: return SCRAWL_HILLBILLIES;
      case 21005: return SCRAWL_BALLOON;
      case 21006: return SCRAWL_SPARK;
      case 21007: return SCRAWL_SNOW;
      case 21008: return SCRAWL_HEART;
      case 21009: return SCRAWL_METEOR;
      case 21010: return SCRAWL_PEACH;
      case 21011: return SCRAWL_RAIN;
      case 21012: return SCRAWL_PARTY;
      // The MUSIC_BUILTIN values fill 22001 to 22008 with no gaps.
      case 22001: return MUSIC_BUILTIN_MERRY;
      case 22002: return MUSIC_BUILTIN_DYNAMIC;
      case 22003: return MUSIC_BUILTIN_LIGHT;
      case 22004: return MUSIC_BUILTIN_CUTE;
      case 22005: return MUSIC_BUILTIN_DEAR;
      case 22006: return MUSIC_BUILTIN_COMIC;
      // 22007 returns MUSIC_BUITLIN_LOVE. Its name does not begin with MUSIC_BUILTIN, so grouping
      // by that name prefix leaves it out even though its number lies inside 22001 to 22008.
      case 22007: return MUSIC_BUITLIN_LOVE;
      case 22008: return MUSIC_BUILTIN_MRL;
      // MUSIC_RECORD, MUSIC_IMPORT and MUSIC_ONLINE sit at 23001 to 23003, outside the 22000 block
      // that holds the other MUSIC values, so a range test on 22000 to 22999 catches only the
      // built-in ones.
      case 23001: return MUSIC_RECORD;
      case 23002: return MUSIC_IMPORT;
      case 23003: return MUSIC_ONLINE;
      // THEME values run 24001 to 24012 without gaps; 24013 returns null.
      case 24001: return THEME_MEMORY;
      case 24002: return THEME_DIARY;
      case 24003: return THEME_MORNING;
      case 24004: return THEME_TIME;
      case 24005: return THEME_RECORDS;
      case 24006: return THEME_VINTAGE;
      case 24007: return THEME_LOVE;
      case 24008: return THEME_DYNAMIC;
      case 24009: return THEME_OLD_DAYS;
      case 24010: return THEME_B;
      case 24011: return THEME_CLOUDY;
      case 24012: return THEME_RETROSPECT;
      // KARAOKE_MIXING values run 25001 to 25008 without gaps.
      case 25001: return KARAOKE_MIXING_TUNEFUL;
      case 25002: return KARAOKE_MIXING_CHORUS;
      case 25003: return KARAOKE_MIXING_CLASSIC;
      case 25004: return KARAOKE_MIXING_POP;
      case 25005: return KARAOKE_MIXING_REVERBERATION;
      case 25006: return KARAOKE_MIXING_THICK;
      case 25007: return KARAOKE_MIXING_SUPER_STAR;
      case 25008: return KARAOKE_MIXING_OLD_RADIO;
      // VOICE_CHANGE values run 26001 to 26008 without gaps.
      case 26001: return VOICE_CHANGE_MINIONS;
      case 26002: return VOICE_CHANGE_LOLITA;
      case 26003: return VOICE_CHANGE_UNCLE;
      case 26004: return VOICE_CHANGE_ROBOT;
      case 26005: return VOICE_CHANGE_ELECTRONICS;
      case 26006: return VOICE_CHANGE_ECHO;
      case 26007: return VOICE_CHANGE_MALE;
      case 26008: return VOICE_CHANGE_FEMALE;
      // EDIT_BEAUTY_LEVEL_n is 27001 + n for n = 0 to 5. The level is therefore one less than the
      // last digit: LEVEL_0 is 27001, not 27000, and forNumber(27000) returns null.
      case 27001: return EDIT_BEAUTY_LEVEL_0;
      case 27002: return EDIT_BEAUTY_LEVEL_1;
      case 27003: return EDIT_BEAUTY_LEVEL_2;
      case 27004: return EDIT_BEAUTY_LEVEL_3;
      case 27005: return EDIT_BEAUTY_LEVEL_4;
      case 27006: return EDIT_BEAUTY_LEVEL_5;
      // Every number without a case ends here as null, including UNRECOGNIZED's own -1. Whether
      // null then counts as UNKNOWN, UNRECOGNIZED or an error is left to the caller.
      default: return null;
    }
  }

  /**
   * Exposes the lookup object that protobuf uses to turn a number into a constant; every call
   * returns the same static instance.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<InternalFeatureId>
      internalGetValueMap() {
    // No wrapping or copying takes place, so callers that hold the map and callers that call
    // forNumber directly always see the same mapping.
    return internalValueMap;
  }
  /**
   * The anonymous EnumLiteMap keeps no state and only forwards to forNumber, so it returns the
   * same null for unknown numbers. As a static final field it is built once while the class
   * initialises, after all enum constants exist, so forNumber can already return them when the map
   * is first used.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      InternalFeatureId> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<InternalFeatureId>() {
          @Override
          public InternalFeatureId findValueByNumber(int number) {
            // Returns null for numbers with no case, 99999 for example, and never UNRECOGNIZED.
            return InternalFeatureId.forNumber(number);
          }
        };

  /**
   * Finds this constant's descriptor by ordinal, which is only right while the constants are
   * declared in the same order as the values in IdsProto's enum descriptor. FILTER_ENHANCE, for
   * example, has ordinal 2 and takes descriptor value 2. UNRECOGNIZED, declared last, has an
   * ordinal one past the declared values, so this list has no entry for it.
   */
  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // getDescriptor() is evaluated again on each call, not cached in a field, so this is a list
    // index on top of that lookup.
    return getDescriptor().getValues().get(ordinal());
  }
  /**
   * Every constant reports the same type descriptor, the one returned by the static getDescriptor
   * below.
   */
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    // Same object as getDescriptor(), so an identity comparison against either of them gives the
    // same answer.
    return getDescriptor();
  }
  /**
   * Index 0 in getEnumTypes() selects the first top-level enum declared in IdsProto's file
   * descriptor. Adding another enum ahead of it in that file would shift the index and point every
   * constant, and the type check in valueOf, at the wrong type.
   */
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Nothing is cached here; the file descriptor is looked up on each call and the first enum
    // type is read from it.
    return com.kuaishou.edit.draft.IdsProto.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * values() returns a new array on each call, so caching it once lets
   * valueOf(EnumValueDescriptor) index without allocating. It holds UNRECOGNIZED as its last
   * element, and that slot is reached only by an index equal to the number of declared values,
   * which the index of a declared descriptor value never is. The array is private and shared, so
   * it must not be handed out or changed.
   */
  private static final InternalFeatureId[] VALUES = values();

  /**
   * The reverse of getValueDescriptor: maps a descriptor back to a constant by its position in the
   * descriptor, not by its number, after checking that it belongs to this enum type.
   */
  public static InternalFeatureId valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // This is an identity comparison: the descriptor's type must be the very object
    // getDescriptor() returns, so a descriptor from any other enum is rejected even if its value
    // names and numbers look the same.
    if (desc.getType() != getDescriptor()) {
      // Unchecked, so a mismatched descriptor fails at runtime at the call site instead of
      // returning a wrong constant.
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 marks a descriptor that is not among the declared values. Returning
    // UNRECOGNIZED here also keeps VALUES from being indexed with -1, which would throw
    // ArrayIndexOutOfBoundsException.
    if (desc.getIndex() == -1) {
      // This is the only shown path that produces UNRECOGNIZED; forNumber never does.
      return UNRECOGNIZED;
    }
    // Positions follow declaration order, so index 0 gives UNKNOWN, 1 gives FILTER_BEAUTY and 2
    // gives FILTER_ENHANCE. An index at or beyond the length of VALUES would throw.
    return VALUES[desc.getIndex()];
  }

  /**
   * The number for this constant, fixed at construction and never changed; it is -1 for
   * UNRECOGNIZED, which getNumber refuses to return.
   */
  private final int value;

  /**
   * Enum constructors are implicitly private and run once per constant while the class
   * initialises. The number is stored without any check, so nothing here catches two constants
   * sharing a number; only the switch in forNumber, which cannot hold two equal case labels, would
   * expose such a duplicate, and only if both were listed there.
   */
  private InternalFeatureId(int value) {
    // Stored as given, so getNumber, the _VALUE fields and the forNumber cases agree only if the
    // constant list is edited with care.
    this.value = value;
  }
}
