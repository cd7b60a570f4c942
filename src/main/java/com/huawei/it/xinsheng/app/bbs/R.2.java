package com.huawei.it.xinsheng.app.bbs;

/**
 * 自动生成数据文件。
 */
public final class R {
    public static final class drawable {
        public static final int answer_click_btn_accept_selector = 0x73020000;//答案：采纳回帖
        public static final int answer_click_btn_addanswer_selector = 0x73020001;//答案：追加回帖
        public static final int answer_click_btn_copy_selector = 0x73020002;//答案：复制文本
        public static final int answer_click_btn_ding_selector = 0x73020003;//答案：顶帖
        public static final int answer_click_btn_pump_selector = 0x73020004;//答案：打赏回帖
        public static final int answer_click_btn_selector = 0x73020005;//答案：Answer点击效果
        public static final int bbs_fragment_modulesetting = 0x73020006;//单板缩略图
        public static final int circle_arrow_collapse = 0x73020007;//折叠
        public static final int circle_arrow_collapse_night = 0x73020008;//折叠
        public static final int circle_arrow_collapse_night_orange = 0x73020009;//折叠
        public static final int circle_arrow_normal = 0x7302000a;//展开
        public static final int default_img_bg = 0x7302000b;//默认图片背景
        public static final int divide_line = 0x7302000c;//分割线
        public static final int popu_sort_bg = 0x7302000d;//单板浮层背景
        public static final int popu_sort_bg_night = 0x7302000e;//单板浮层背景
        public static final int setting_logo = 0x7302000f;//单板顶部logo
        public static final int setting_logo_night = 0x73020010;//单板顶部logo
        public static final int share_special_topic_icon = 0x73020011;//专题分享图标
        public static final int title_menu_bottom_line = 0x73020012;//标题菜单栏下方的黑线  (常绿)
        public static final int xinsheng_new_accept_default = 0x73020013;//采纳分值
        public static final int xinsheng_new_accept_focuse = 0x73020014;//采纳分值
        public static final int xinsheng_new_add_answer_default = 0x73020015;//追加分值
        public static final int xinsheng_new_add_answer_focuse = 0x73020016;//追加分值
        public static final int xinsheng_new_answer_normal = 0x73020017;//回帖点击触发的分值菜单
        public static final int xinsheng_new_copy_default = 0x73020018;//复制
        public static final int xinsheng_new_copy_focuse = 0x73020019;//复制
        public static final int xinsheng_new_ding_default = 0x7302001a;//顶帖分值
        public static final int xinsheng_new_ding_focuse = 0x7302001b;//顶帖分值
        public static final int xinsheng_new_pump_default = 0x7302001c;//打赏分值
        public static final int xinsheng_new_pump_focuse = 0x7302001d;//打赏分值
    }

    public static final class layout {
        public static final int activity_main = 0x73030000;//main页面
        public static final int activity_recommend_article_layout = 0x73030001;//推荐文章页面
        public static final int activity_special = 0x73030002;//专区 右划页面
        public static final int answer_clickable_view = 0x73030003;//针对“回帖”点击，现实按钮的页面
        public static final int bbs_fragment_modulesetting_layout = 0x73030004;//bbs单板设置的layout
        public static final int bbs_new_pwindow = 0x73030005;//答案：点击新帖时弹出的PopWindow
        public static final int bbs_sort_type_pwindow = 0x73030006;//bbs：点击分类时弹出的PopWindow
        public static final int fragement_luntan = 0x73030007;//论坛：我的论坛 layout
        public static final int fragment_heat_froum = 0x73030008;//论坛：热门论坛 layout
        public static final int fragment_special_topic = 0x73030009;//专题：专区 主界面 layout
        public static final int fragment_special_topic_list = 0x7303000a;//专题：专区 主界面 list列表
        public static final int froum_label_item = 0x7303000b;//论坛：热门论坛主题 layout
        public static final int item_module_setting = 0x7303000c;//单板设置 单板条目item layout
        public static final int layout_bbs_list_filter_view = 0x7303000d;//bbs版块帖子主界面 弹出的过滤
        public static final int layout_bbs_main_title_view = 0x7303000e;//bbs版块帖子主界面 标题
        public static final int layout_filter_pop = 0x7303000f;//bbs列表帖子筛选弹窗
        public static final int layout_filter_pop_night = 0x73030010;//bbs列表帖子筛选弹窗（夜间模式）
        public static final int layout_huawei_family = 0x73030011;//华为家园 layout
        public static final int layout_module_setting = 0x73030012;//单板设置 layout
        public static final int layout_module_setting_night = 0x73030013;//单板设置 layout（夜间模式）
        public static final int layout_user_inform = 0x73030014;//用户举报 layout
        public static final int recommend_article_extend_layout = 0x73030015;//新版推荐文章:可扩展字段
        public static final int special_topic_list_item = 0x73030016;//专区风采：list列表加载里条目layout
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x73040000;//系统默认
        public static final int family_title_martop = 0x73040001;//华为幸福家园标题距离
        public static final int item_padding = 0x73040002;//单板设置 单板条目item之间的padding值
        public static final int item_setting_image_height = 0x73040003;//单板设置 单板条目  单板图片的高
        public static final int item_setting_image_width = 0x73040004;//单板设置 单板条目item 单板图片的宽
    }

    /**
     * style文件
     */
    public static final class style {
        public static final int CardReplyFloorStyle = 0x73050000;//主贴回贴的楼层颜色style
        public static final int CardTimeStyle = 0x73050001;//时间style
        public static final int DayTheme = 0x73050002;//日间主题
        public static final int ModuleSettingWordStyle = 0x73050003;//单板设置 单板条目item 单板标题样式
        public static final int ModuleThemeTypeStyle = 0x73050004;//单板设置 单板条目item 单版描述样式
        public static final int NForumContentStyle = 0x73050005;//xinshen 样式
        public static final int NightTheme = 0x73050006;//夜间主题
        public static final int answer_renew_content_style = 0x73050007;//回帖点击弹出得弹窗得样式
        public static final int answer_renew_desc_style = 0x73050008;//回帖点击弹出得弹窗得样式
        public static final int click_answer_menu_style = 0x73050009;//帖子点击事件<style>
        public static final int click_menu_window_style = 0x7305000a;//点击事件动画<style>
        public static final int night_CardDetailTitleStyle = 0x7305000b;//主回帖标题样式
        public static final int night_CardReplyPersonNameStyle = 0x7305000c;//回帖用户名样式
        public static final int night_ModuleSettingWordStyle = 0x7305000d;//单板设置 单板标题样式（夜间模式）
    }

    /**
     * 各种布局控件id
     */
    public static final class id {
        public static final int recommend_title_ped = 0x73060000;//推荐文章页面，推荐文章标题外层layout
        public static final int recommend_title_et = 0x73060001;//推荐文章页面，推荐文章标题
        public static final int recommend_title_length_tip_tv = 0x73060002;//推荐文章页面，推荐文章标题长度提示msg
        public static final int recommend_link_ped = 0x73060003;//推荐文章页面，推荐文章标题
        public static final int recommend_url_tv = 0x73060004;//推荐文章页面，推荐文章标题链接
        public static final int recommend_goto_ll = 0x73060005;//推荐文章页面，推荐文章标题获取标题
        public static final int recommend_goto_tv = 0x73060007;//推荐文章页面，推荐文章标题获取标题文本
        public static final int recommend_recommendto_ped = 0x73060006;//推荐文章页面，推荐文章标题
        public static final int recommend_source_ll = 0x73060008;//推荐文章页面，推荐文章标题来源LL
        public static final int recommend_source_ped = 0x73060009;//推荐文章页面，推荐文章标题来源
        public static final int recommend_source_tv = 0x7306000a;//推荐文章页面，推荐文章标题来源文本
        public static final int recommend_target_desc_ll = 0x7306000b;//推荐文章页面，推荐文章标题详细描述LL
        public static final int recommend_target_ped = 0x7306000c;//推荐文章页面，推荐文章标题目标描述
        public static final int recommend_target_desc_et = 0x7306000d;//推荐文章页面，目标描述
        public static final int recommend_desc_length_tip_tv = 0x7306000e;//推荐文章标题:推荐详情长度
        public static final int recommend_picture_ll = 0x7306000f;//推荐文章标题:推荐图片的LL
        public static final int recommend_picture_pet = 0x73060010;//推荐文章标题:推荐图片的 personal_item_tv
        public static final int recommend_picture_iv = 0x73060011;//推荐文章标题:推荐图片  iv
        public static final int recommend_crop_picture_btn = 0x73060012;//推荐文章标题:裁剪
        public static final int recommend_imagesize_tip_tv = 0x73060013;//推荐文章标题:推荐图片大小要求文本
        public static final int recommend_category_ll = 0x73060014;//推荐文章标题:推荐园内文章的LL
        public static final int recommend_category_ped = 0x73060015;//推荐文章标题:推荐园内 personal_item_tv
        public static final int recommend_category_et = 0x73060016;//推荐文章标题:推荐园内 personal_item_edit_text
        public static final int recommend_category_link_ped = 0x73060018;//推荐文章标题:推荐园内文章链接
        public static final int recommend_cateLink_ll = 0x73060017;//推荐文章标题:推荐园内链接LL
        public static final int recommend_cateLink_et = 0x73060019;//推荐文章标题:推荐园内链接 edittext
        public static final int recommend_top_ped = 0x7306001b;//置顶推荐
        public static final int recommend_top_sb = 0x7306001c;//置顶推荐 多选
        public static final int recommend_extend_field_container_ll = 0x7306001a;//扩展字段容器ll
        public static final int recommend_recommend_ped = 0x7306001e;//首页推荐 功能点
        public static final int recommend_recommend_sb = 0x7306001f;//首页推荐 开关
        public static final int ll_recommend_recommend_sb = 0x7306001d;//首页推荐 功能点liner
        public static final int recommend_single_ped = 0x73060021;//首页推荐单版　功能点
        public static final int recommend_single_sb = 0x73060022;//首页推荐单版 开关
        public static final int ll_recommend_single_sb = 0x73060020;//首页推荐单版　功能点liner
        public static final int recommend_guest_sb = 0x73060023;//游客可见
        public static final int tv_remark = 0x73060024;
        public static final int recommend_remark_et = 0x73060025;


        public static final int tv_click_copy = 0x73060026;//点击复制按钮
        public static final int tv_click_comment = 0x73060027;//点击评论按钮
        public static final int tv_click_pump = 0x73060028;//点击打赏按钮
        public static final int tv_click_answer = 0x73060029;//点击回复按钮
        public static final int tv_click_accept = 0x7306002a;//点击采纳按钮
        public static final int tv_click_ding = 0x7306002b;//点击顶帖按钮
        public static final int tv_click_deletepid = 0x7306002c;//回复：删除

        public static final int title_layout = 0x73060036;
        public static final int ivw_reflush = 0x73060039;
        public static final int gv_special_topic_list = 0x7306003a;
        public static final int htl_special_topic_list = 0x7306003b;
        public static final int vp_special_topic_list = 0x7306003c;
        public static final int tvw_all_theme = 0x7306003d;
        public static final int ivw_push_position = 0x7306003e;
        public static final int slipButton = 0x7306003f;
        public static final int choose_city = 0x73060041;
        public static final int ll_filter_background = 0x73060040;
        public static final int im_arrow = 0x73060043;
        public static final int rl_find = 0x73060044;
        public static final int ll_contain_sort = 0x73060045;
        public static final int ll_contain_filter = 0x73060046;
        public static final int iv_bbs_filter = 0x73060047;
        public static final int tv_bbs_filter = 0x73060048;
        public static final int tv_filter_type = 0x73060049;
        public static final int tv_filter_city = 0x73060042;
        public static final int ll_contain_rootview = 0x7306005c;
        public static final int rl_district = 0x7306002d;
        public static final int district_line = 0x73060030;
        public static final int ll_districtMain = 0x7306002f;
        public static final int tv_district = 0x7306002e;
        public static final int rl_types = 0x73060031;
        public static final int tv_types = 0x73060032;
        public static final int gvw_line = 0x73060033;
        public static final int heat_froum_label = 0x73060038;
        public static final int refresh_ll = 0x73060037;
        public static final int ll_sort_content = 0x73060034;
        public static final int lv_sort_type = 0x73060035;
        public static final int tv_filter_title = 0x73060055;
        public static final int filter_line = 0x73060056;
        public static final int gv_filter_type = 0x73060057;
        public static final int ly_sort_content = 0x73060058;
        public static final int rl_content = 0x73060054;
        public static final int tv_filter_cancel = 0x73060059;
        public static final int tv_filter_complete = 0x7306005a;
        public static final int fl_reflush_contain = 0x7306005b;
        public static final int fl_filter_contain = 0x7306005d;
        public static final int iv_circle_operate = 0x7306005e;
        public static final int lvw_module_setting = 0x7306005f;
        public static final int inform_root = 0x73060060;
        public static final int edt_inform_content = 0x73060061;
        public static final int btn_inform = 0x73060062;

        public static final int recommend_extend_value_et = 0x73060064;
        public static final int recommend_extend_length_tip_tv = 0x73060065;
        public static final int recommend_extend_key_et = 0x73060063;

        public static final int iv = 0x73060066;
        public static final int ll_MyThread = 0x7306004f;
        public static final int ll_AllThreads = 0x7306004c;
        public static final int ll_myreplies = 0x73060052;
        public static final int tv_allthreads = 0x7306004d;
        public static final int tv_mythreads = 0x73060050;
        public static final int tv_myreplies = 0x73060053;
        public static final int lly_top_title = 0x7306004b;
        public static final int lly_view_line = 0x7306004a;
        public static final int circle_pane_line_1 = 0x7306004e;
        public static final int circle_pane_line_2 = 0x73060051;
        public static final int scan_count = 0x73060067;
        public static final int reply_count = 0x73060068;


    }


    /**
     * 自定义控件的属性样式
     */
    public static final class styleable {

        //圆角图片的属性
        public static final int RoundImageView_type = 0;
        public static final int RoundImageView_borderRadius = 1;
        public static final int RoundImageView_circle_border_width = 2;
        public static final int RoundImageView_circle_border_color = 3;
        public static final int RoundImageView_circle_border_show = 4;
        public static final int[] RoundImageView = {
                2130772024, 2130772355, 2130772356, 2130772357, 2130772358
        };

        public static final int[] PlayView = {
                2130772312, 2130772313, 2130772314,
                2130772315, 2130772316
        };
        public static final int PlayView_progress_default_color = 0;
        public static final int PlayView_progress_reached_color = 1;
        public static final int PlayView_progress_reached_height = 2;
        public static final int PlayView_progress_default_height = 3;
        public static final int PlayView_circle_radius = 4;

        public static final int[] PullToRefresh = {
                2130772319,
                2130772320, 2130772321, 2130772322,
                2130772323, 2130772324, 2130772325, 2130772326,
                2130772327, 2130772328, 2130772329,
                2130772330, 2130772331, 2130772332,
                2130772333, 2130772334,
                2130772335,
                2130772336, 2130772337
        };
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrDrawableBottom = 18;

        public static final int[] RoundProgressBar = {
                2130772359,
                2130772360,
                2130772361,
                2130772362,
                2130772363,
                2130772364,
                2130772365,
                2130772366
        };
        public static final int RoundProgressBar_roundColor = 0;
        public static final int RoundProgressBar_roundProgressColor = 1;
        public static final int RoundProgressBar_roundWidth = 2;
        public static final int RoundProgressBar_rpbTextColor = 3;
        public static final int RoundProgressBar_textSize = 4;
        public static final int RoundProgressBar_rpbMax = 5;
        public static final int RoundProgressBar_textIsDisplayable = 6;
        public static final int RoundProgressBar_style = 7;


        public static final int[] SwipeBackLayout = {
                2130772390,
                2130772391, 2130772392, 2130772393,
                2130772394
        };

        public static final int SwipeBackLayout_edge_size = 0;
        public static final int SwipeBackLayout_edge_flag = 1;
        public static final int SwipeBackLayout_shadow_left = 2;
        public static final int SwipeBackLayout_shadow_right = 3;
        public static final int SwipeBackLayout_shadow_bottom = 4;

        public static final int[] SlipButton = {
                2130772385,
                2130772386,
                2130772387
        };
        public static final int SlipButton_switch_on_Bkg_drawable = 0;
        public static final int SlipButton_switch_off_Bkg_drawable = 1;
        public static final int SlipButton_slip_Btn_drawable = 2;

        public static final int[] Switcher = {
                2130772427
        };
        public static final int Switcher_key = 0;

        public static final int[] WheelView = {
                2130772491, 2130772492,
                2130772493,
                2130772494,
                2130772495
        };
        public static final int WheelView_value_text_color = 0;
        public static final int WheelView_items_text_color = 1;
        public static final int WheelView_centerDrawable = 2;
        public static final int WheelView_custombackground = 3;
        public static final int WheelView_isNight = 4;

        public static final int[] TabView = {
                2130772444, 2130772445,
                2130772446
        };
        public static final int TabView_tab_image = 0;
        public static final int TabView_tab_name = 1;
        public static final int TabView_text_color = 2;


        public static final int[] WaitingDots = {
                2130772487, 2130772488, 2130772489,
                2130772490
        };
        public static final int WaitingDots_dotsColor = 0;
        public static final int WaitingDots_period = 1;
        public static final int WaitingDots_jumpHeight = 2;
        public static final int WaitingDots_autoplay = 3;

        public static final int[] VoteSelectItem = {
                2130772483, 2130772484,
                2130772485, 2130772486
        };
        public static final int VoteSelectItem_initItemCount = 0;
        public static final int VoteSelectItem_itemLayout = 1;
        public static final int VoteSelectItem_lineSize = 2;
        public static final int VoteSelectItem_limitLayout = 3;

        public static final int[] SwitchTabLabel = {
                2130772426

        };

        public static final int SwitchTabLabel_iTextSize = 0;

        public static final int[] StateViewColorSTyeleable = {
                2130771975,//深色页面
                2130772016,//浅色页面
                2130772389//报错页面
        };
        public static final int StateViewColorSTyeleable_darkColor = 0;
        public static final int StateViewColorSTyeleable_lightColor = 1;
        public static final int StateViewColorSTyeleable_dieColor = 2;

        public static final int[] FontSizeStype = {
                2130771975,
                2130772016
        };
        public static final int FontSizeStype_darkColor = 0;
        public static final int FontSizeStype_lightColor = 1;

        public static final int[] PageIndicatorStype = {
                2130771975,//规定当前位置圆点的颜色
                2130772016//后续所有圆点的颜色
        };
        public static final int PageIndicatorStype_darkColor = 0;
        public static final int PageIndicatorStype_lightColor = 1;

        //单板页面静态属性
        public static final int[] p_CustomPagerSlidingTabScrip = {
                2130772497, 2130772498,
                2130772499, 2130772500, 2130772501,
                2130772502, 2130772503,
                2130772504, 2130772505, 2130772506,
                2130772507,
                2130772508, 2130772509,
                2130772510, 2130772511,
                2130772512,
                2130772513, 2130772514
        };
        public static final int p_CustomPagerSlidingTabScrip_p_indicatorColor = 0;
        public static final int p_CustomPagerSlidingTabScrip_p_underlineColor = 1;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerColor = 2;
        public static final int p_CustomPagerSlidingTabScrip_p_indicatorHeight = 3;
        public static final int p_CustomPagerSlidingTabScrip_p_underlineHeight = 4;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerPadding = 5;
        public static final int p_CustomPagerSlidingTabScrip_p_isdrawdivider = 6;
        public static final int p_CustomPagerSlidingTabScrip_p_tabPaddingLeftRight = 7;
        public static final int p_CustomPagerSlidingTabScrip_p_scrollOffset = 8;
        public static final int p_CustomPagerSlidingTabScrip_p_tabBackground = 9;
        public static final int p_CustomPagerSlidingTabScrip_p_shouldExpand = 10;
        public static final int p_CustomPagerSlidingTabScrip_p_textAllCaps = 11;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextColor = 12;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextColorSelect = 13;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextSize = 14;
        public static final int p_CustomPagerSlidingTabScrip_p_defaulttabPadding = 15;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerWidth = 16;
        public static final int p_CustomPagerSlidingTabScrip_p_mdividerPadding = 17;


        public static final int[] KPSwitchPanelLayout = {
                2130772296
        };
        public static final int KPSwitchPanelLayout_ignore_recommend_height = 0;


        public static final int[] EdgeLineTextLineColorStyleable = {
                2130772262
        };
        public static final int EdgeLineTextLineColorStyleable_lineColor = 0;


        public static final int[] RatingBar = {
                2130772339, 2130772340, 2130772341,
                2130772342, 2130772343, 2130772344,
                2130772345, 2130772346, 2130772347, 2130772348
        };
        public static final int RatingBar_starImageSize = 0; //图片大小
        public static final int RatingBar_starPadding = 1; //间距
        public static final int RatingBar_starCount = 2; //个数
        public static final int RatingBar_starEmpty = 3; //显示的图片(空)
        public static final int RatingBar_starFill = 4; //显示的图片(满)
        public static final int RatingBar_starHalf = 5; //显示的图片(半)
        public static final int RatingBar_clickable = 6; //是否可点击
        public static final int RatingBar_starStep = 7; //当前分数
        public static final int RatingBar_stepSize = 8;
        public static final int RatingBar_widthExpand = 9;


        public static final int[] CustomPagerSlidingTabScrip = {
                2130772233, 2130772234,
                2130772235, 2130772236, 2130772237,
                2130772238, 2130772239,
                2130772240, 2130772241, 2130772242,
                2130772243,
                2130772244, 2130772245,
                2130772246, 2130772247,
                2130772248,
                2130772249, 2130772250
        };
        public static final int CustomPagerSlidingTabScrip_indicatorColor = 0;
        public static final int CustomPagerSlidingTabScrip_underlineColor = 1;
        public static final int CustomPagerSlidingTabScrip_dividerColor = 2;
        public static final int CustomPagerSlidingTabScrip_indicatorHeight = 3;
        public static final int CustomPagerSlidingTabScrip_underlineHeight = 4;
        public static final int CustomPagerSlidingTabScrip_dividerPadding2 = 5;
        public static final int CustomPagerSlidingTabScrip_isdrawdivider = 6;
        public static final int CustomPagerSlidingTabScrip_tabPaddingLeftRight = 7;
        public static final int CustomPagerSlidingTabScrip_scrollOffset = 8;
        public static final int CustomPagerSlidingTabScrip_tabBackground2 = 9;
        public static final int CustomPagerSlidingTabScrip_shouldExpand = 10;
        public static final int CustomPagerSlidingTabScrip_tab_textAllCaps = 11;
        public static final int CustomPagerSlidingTabScrip_tabTextColor2 = 12;
        public static final int CustomPagerSlidingTabScrip_tabTextColorSelect = 13;
        public static final int CustomPagerSlidingTabScrip_tabTextSize = 14;
        public static final int CustomPagerSlidingTabScrip_defaulttabPadding = 15;
        public static final int CustomPagerSlidingTabScrip_dividerWidth = 16;
        public static final int CustomPagerSlidingTabScrip_mdividerPadding = 17;


        public static final int[] FlexboxLayout = {
                2130772265, 2130772266, 2130772267, 2130772268,
                2130772269, 2130772270, 2130772271,
                2130772272, 2130772273, 2130772274,
                2130772275
        };
        public static final int FlexboxLayout_flexDirection = 0;
        public static final int FlexboxLayout_flexWrap = 1;
        public static final int FlexboxLayout_justifyContent = 2;
        public static final int FlexboxLayout_alignItems = 3;
        public static final int FlexboxLayout_alignContent = 4;
        public static final int FlexboxLayout_dividerDrawable = 5;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 6;
        public static final int FlexboxLayout_dividerDrawableVertical = 7;
        public static final int FlexboxLayout_showDivider = 8;
        public static final int FlexboxLayout_showDividerHorizontal = 9;
        public static final int FlexboxLayout_showDividerVertical = 10;

        public static final int[] FlexboxLayout_Layout = {
                2130772276,
                2130772277, 2130772278, 2130772279,
                2130772280, 2130772281, 2130772282,
                2130772283, 2130772284, 2130772285
        };
        public static final int FlexboxLayout_Layout_layout_order = 0;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 1;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 2;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 3;
        public static final int FlexboxLayout_Layout_layout_alignSelf = 4;
        public static final int FlexboxLayout_Layout_layout_minWidth = 5;
        public static final int FlexboxLayout_Layout_layout_minHeight = 6;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 7;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 8;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 9;
        public static final int[] HintEditText = {
                2130772293, 2130772294, 2130772295
        };
        public static final int HintEditText_maxLength = 0;
        public static final int HintEditText_texthit = 1;
        public static final int HintEditText_noWordCountSuffix = 2;

        public static final int[] SwitchButton = {
                2130772395, 2130772396, 2130772397, 2130772398,
                2130772399, 2130772400, 2130772401,
                2130772402, 2130772403, 2130772404, 2130772405,
                2130772406, 2130772407, 2130772408, 2130772409,
                2130772410, 2130772411, 2130772412, 2130772413,
                2130772414
        };
        public static final int SwitchButton_kswThumbDrawable = 0;//开关自定义图片
        public static final int SwitchButton_kswThumbColor = 1;//开关图片染色
        public static final int SwitchButton_kswThumbMargin = 2;//开关图片距离按钮4边的间距
        public static final int SwitchButton_kswThumbMarginTop = 3;//开关图片上边的间距
        public static final int SwitchButton_kswThumbMarginBottom = 4;//开关图片下边的间距
        public static final int SwitchButton_kswThumbMarginLeft = 5;//开关图片左边的间距
        public static final int SwitchButton_kswThumbMarginRight = 6;//开关图片右边的间距

        public static final int SwitchButton_kswThumbWidth = 7;//开关图片的宽度
        public static final int SwitchButton_kswThumbHeight = 8;//开关图片的高度

        public static final int SwitchButton_kswThumbRadius = 9;//开关图片的角度
        public static final int SwitchButton_kswBackRadius = 10;//开关的角度
        public static final int SwitchButton_kswBackDrawable = 11;//开关背景图
        public static final int SwitchButton_kswBackColor = 12;//开关背景色

        public static final int SwitchButton_kswFadeBack = 13;//开关背景效果
        public static final int SwitchButton_kswBackMeasureRatio = 14;

        public static final int SwitchButton_kswAnimationDuration = 15;//动画效果

        public static final int SwitchButton_kswTintColor = 16;

        public static final int SwitchButton_kswTextOn = 17;

        public static final int SwitchButton_kswTextOff = 18;

        public static final int SwitchButton_kswTextMarginH = 19;

        public static final int[] ScaleView = {
                2130772367, 2130772368
        };
        public static final int ScaleView_scaleValue = 0;
        public static final int ScaleView_fullScreen = 1;

        public static final int[] CropImageView = {
                2130772229,
                2130772230,
                2130772231,
                2130772232
        };
        public static final int CropImageView_highlightColor = 0;
        public static final int CropImageView_showThirds = 1;
        public static final int CropImageView_showCircle = 2;
        public static final int CropImageView_showHandles = 3;

        public static final int[] BottomSheet = {
                2130772183,
                2130772184,
                2130772185,
                2130772186,
                2130772187,
                2130772188,
                2130772189,
                2130772190,
                2130772191,
                2130772192,
                2130772193,
                2130772194,
                2130772195
        };
        public static final int BottomSheet_bottom_sheet_bg_color = 0;
        public static final int BottomSheet_bottom_sheet_title_text_appearance = 1;
        public static final int BottomSheet_bottom_sheet_list_text_appearance = 2;
        public static final int BottomSheet_bottom_sheet_grid_text_appearance = 3;
        public static final int BottomSheet_bottom_sheet_message_text_appearance = 4;
        public static final int BottomSheet_bottom_sheet_message_title_text_appearance = 5;
        public static final int BottomSheet_bottom_sheet_button_text_appearance = 6;
        public static final int BottomSheet_bottom_sheet_item_icon_color = 7;
        public static final int BottomSheet_bottom_sheet_grid_spacing = 8;
        public static final int BottomSheet_bottom_sheet_grid_bottom_padding = 9;
        public static final int BottomSheet_bottom_sheet_grid_top_padding = 10;
        public static final int BottomSheet_bottom_sheet_column_count = 12;
        public static final int BottomSheet_bottom_sheet_selector = 11;

        public static final int[] faceview = {
                2130772496
        };
        public static final int faceview_displaymode = 0;

        //ListView
        public static final int[] CommentsListView = {
                2130772218//背景模式
        };
        public static final int CommentsListView_comlist_isNight = 0;


        //PumpListView
        public static final int[] PumpAnswerListView = {
                2130772338//打赏模式
        };
        public static final int PumpAnswerListView_pumplist_isNight = 0;


        public static final int[] ExpandableTextViewAttr = {
                2130772263,//最大行数
                2130772264//动画
        };
        public static final int ExpandableTextViewAttr_maxExpandLines = 0;
        public static final int ExpandableTextViewAttr_duration = 1;

        public static final int[] SendToView = {
                2130772384
        };
        public static final int SendToView_name = 0;
    }
}
