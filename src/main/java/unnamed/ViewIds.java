/*
 * A table of public int view ids that layout and binding code reads by name;
 * PaletteItemBinding.bind, for one, looks up imageViewColorPaletteChild and
 * imageViewPaletteColorDelete. Entries written in hex come first, then a longer decimal run, then
 * a few taken from R.
 */
package unnamed;

public final class ViewIds {

    /**
     * The fields are static but not final, so they are not compile-time constants: readers see the
     * value stored at run time, and the fields cannot label switch cases.
     */
    public static int appbarLayout = 0x7f0a0076;
    public static int auto = 0x7f0a0089;
    public static int baseline = 0x7f0a0091;
    /**
     * The hex entries interleave with the decimal ones without clashing here: cardViewAttachments1
     * to cardViewAttachments33 run from 0x7f0a00bb to 0x7f0a00c0, which is 2131361979 to
     * 2131361984, exactly the gap between cardViewAdBanner (2131361978) and cardViewBrandKit
     * (2131361985).
     */
    public static int cardViewAttachments1 = 0x7f0a00bb;
    public static int cardViewAttachments11 = 0x7f0a00bc;
    public static int cardViewAttachments2 = 0x7f0a00bd;
    public static int cardViewAttachments22 = 0x7f0a00be;
    public static int cardViewAttachments3 = 0x7f0a00bf;
    public static int cardViewAttachments33 = 0x7f0a00c0;
    public static int cardViewSubmit = 0x7f0a00d1;
    public static int center = 0x7f0a00d8;
    public static int collapsingToolbarLayout = 0x7f0a00ed;
    public static int column = 0x7f0a00fe;
    public static int column_reverse = 0x7f0a00ff;
    /**
     * Values rise with name order but skip freely: column_reverse is 0x7f0a00ff and
     * flexRadioButtons is 0x7f0a017c, so an id cannot be derived from its position.
     */
    public static int flexRadioButtons = 0x7f0a017c;
    public static int flex_end = 0x7f0a017d;
    public static int flex_start = 0x7f0a017e;
    /**
     * The three attachment image, delete and thumb rows each number 1 to 3 with consecutive
     * values, so index n of one row lines up with index n of the others.
     */
    public static int imageViewAttachment1 = 0x7f0a01e2;
    public static int imageViewAttachment2 = 0x7f0a01e3;
    public static int imageViewAttachment3 = 0x7f0a01e4;
    public static int imageViewDelete1 = 0x7f0a01fd;
    public static int imageViewDelete2 = 0x7f0a01fe;
    public static int imageViewDelete3 = 0x7f0a01ff;
    public static int imageViewThumb1 = 0x7f0a0273;
    public static int imageViewThumb2 = 0x7f0a0274;
    public static int imageViewThumb3 = 0x7f0a0275;
    public static int layoutAttachmentTitle = 0x7f0a02a9;
    public static int layoutAttachments = 0x7f0a02aa;
    public static int layoutContactUsParent = 0x7f0a02c6;
    public static int layoutCoordinator = 0x7f0a02ce;
    public static int nowrap = 0x7f0a03d6;
    public static int radioButton = 0x7f0a0415;
    public static int row = 0x7f0a0443;
    public static int row_reverse = 0x7f0a0445;
    public static int space_around = 0x7f0a048f;
    public static int space_between = 0x7f0a0490;
    public static int space_evenly = 0x7f0a0491;
    public static int stretch = 0x7f0a04ac;
    public static int textViewAttachmentSize = 0x7f0a04d7;
    public static int textViewAttachmentTitle = 0x7f0a04d8;
    public static int textViewFeedbackMessage = 0x7f0a04f3;
    public static int textViewMessage = 0x7f0a050b;
    public static int textViewNeutral = 0x7f0a050e;
    public static int textViewNo = 0x7f0a050f;
    public static int textViewSubmit = 0x7f0a0561;
    public static int textViewTitle = 0x7f0a0564;
    public static int textViewToolBarTitle = 0x7f0a0569;
    public static int textViewYes = 0x7f0a0573;
    public static int toolBar = 0x7f0a058f;
    public static int tvRetry = 0x7f0a05b1;
    public static int tvTitle = 0x7f0a05b2;
    public static int view2 = 0x7f0a05c1;
    public static int view3 = 0x7f0a05c2;
    public static int view4 = 0x7f0a05c3;
    public static int wrap = 0x7f0a05f2;
    public static int wrap_reverse = 0x7f0a05f5;

    /**
     * The decimal values lie in the same range as the hex ones: 2131361792 equals 0x7f0a0000, so a
     * = 2131361806 equals 0x7f0a000e. Either notation can be compared with the other after
     * conversion.
     */
    public static int a = 2131361806;
    public static int action_add_font = 2131361845;
    public static int action_add_palette = 2131361846;
    public static int action_delete = 2131361856;
    public static int action_edit_card = 2131361858;
    public static int action_goto_home = 2131361859;
    public static int action_home = 2131361860;
    public static int action_preview = 2131361867;
    public static int action_pro = 2131361868;
    public static int action_pro_close = 2131361869;
    public static int action_search = 2131361870;
    public static int action_select_all = 2131361871;
    public static int action_settings = 2131361872;
    public static int action_user = 2131361874;
    /**
     * Each ad_ view except ad_media has a _banner twin exactly one higher, such as ad_body
     * 2131361881 and ad_body_banner 2131361882. Code that picks the banner layout can rely on
     * matching names, not on this offset.
     */
    public static int ad_advertiser = 2131361877;
    public static int ad_advertiser_banner = 2131361878;
    public static int ad_app_icon = 2131361879;
    public static int ad_app_icon_banner = 2131361880;
    public static int ad_body = 2131361881;
    public static int ad_body_banner = 2131361882;
    public static int ad_call_to_action = 2131361883;
    public static int ad_call_to_action_banner = 2131361884;
    public static int ad_headline = 2131361885;
    public static int ad_headline_banner = 2131361886;
    public static int ad_media = 2131361887;
    public static int ad_price = 2131361888;
    public static int ad_price_banner = 2131361889;
    public static int ad_stars = 2131361890;
    public static int ad_stars_banner = 2131361891;
    public static int ad_store = 2131361892;
    public static int ad_store_banner = 2131361893;
    public static int adjacent = 2131361895;
    public static int albumthumbnailcard = 2131361898;
    public static int always = 2131361903;
    public static int appBarLayoutWebView = 2131361909;
    /**
     * The same fifteen suffixes, from Brand through Stickers, appear under appbarLayout,
     * collapsingToolbarLayout and coordinatorLayout, each as fifteen consecutive values
     * (2131361911 to 2131361925 here).
     */
    public static int appbarLayoutBrand = 2131361911;
    public static int appbarLayoutColorPalette = 2131361912;
    public static int appbarLayoutDownload = 2131361913;
    public static int appbarLayoutFonts = 2131361914;
    public static int appbarLayoutLanguage = 2131361915;
    public static int appbarLayoutLogos = 2131361916;
    public static int appbarLayoutPro = 2131361917;
    public static int appbarLayoutProSale = 2131361918;
    public static int appbarLayoutProSaleSuccess = 2131361919;
    public static int appbarLayoutProSuccess = 2131361920;
    public static int appbarLayoutSavedPreview = 2131361921;
    public static int appbarLayoutSearch = 2131361922;
    public static int appbarLayoutSearchChild = 2131361923;
    public static int appbarLayoutSettings = 2131361924;
    public static int appbarLayoutStickers = 2131361925;
    public static int b = 2131361934;
    public static int banner_container = 2131361935;
    public static int bigpic = 2131361941;
    public static int black = 2131361942;
    public static int blue = 2131361944;
    public static int bottomLayout = 2131361946;
    public static int bottomNavigationView = 2131361947;
    public static int bottom_crop = 2131361948;
    public static int bubble = 2131361959;
    public static int buttonCallAction = 2131361961;
    public static int buttonCallActionDialog = 2131361962;
    public static int buttonEmptyCovers = 2131361963;
    public static int buttonEmptyFont = 2131361964;
    public static int buttonEmptyLogo = 2131361965;
    public static int buttonEmptyPalettes = 2131361966;
    public static int buttonEmptyStickersDownloaded = 2131361967;
    public static int buttonRetry = 2131361969;
    public static int button_force_update = 2131361970;
    public static int button_promo_action = 2131361971;
    public static int button_retry_webView = 2131361972;
    public static int cardView = 2131361977;
    public static int cardViewAdBanner = 2131361978;
    public static int cardViewBrandKit = 2131361985;
    public static int cardViewColorPalette = 2131361986;
    public static int cardViewCoverItem = 2131361987;
    public static int cardViewCoverPreview = 2131361988;
    public static int cardViewDialog = 2131361989;
    public static int cardViewDownloadCover = 2131361990;
    public static int cardViewDownloadCoverUI = 2131361991;
    public static int cardViewFonts = 2131361992;
    public static int cardViewImages = 2131361993;
    public static int cardViewItemWhatsNew = 2131361994;
    public static int cardViewLogo = 2131361995;
    public static int cardViewPremiumImage = 2131361996;
    public static int cardViewProStickers = 2131361997;
    public static int cardViewSaleItem = 2131361998;
    public static int cardViewSavedPreview = 2131361999;
    public static int cardViewSticker = 2131362000;
    public static int cardViewTag = 2131362002;
    public static int cardViewWhatsNew = 2131362003;
    public static int cardView_banner = 2131362004;
    public static int cardView_native = 2131362005;
    public static int cardView_native_banner = 2131362006;
    public static int centerCrop = 2131362009;
    public static int centerInside = 2131362010;
    public static int center_crop = 2131362011;
    public static int clipart_overlay = 2131362024;
    public static int close = 2131362026;
    /**
     * Same fifteen suffixes and order as the appbarLayout run, here spanning 2131362030 to
     * 2131362044.
     */
    public static int collapsingToolbarLayoutBrand = 2131362030;
    public static int collapsingToolbarLayoutColorPalette = 2131362031;
    public static int collapsingToolbarLayoutDownload = 2131362032;
    public static int collapsingToolbarLayoutFonts = 2131362033;
    public static int collapsingToolbarLayoutLanguage = 2131362034;
    public static int collapsingToolbarLayoutLogos = 2131362035;
    public static int collapsingToolbarLayoutPro = 2131362036;
    public static int collapsingToolbarLayoutProSale = 2131362037;
    public static int collapsingToolbarLayoutProSaleSuccess = 2131362038;
    public static int collapsingToolbarLayoutProSuccess = 2131362039;
    public static int collapsingToolbarLayoutSavedPreview = 2131362040;
    public static int collapsingToolbarLayoutSearch = 2131362041;
    public static int collapsingToolbarLayoutSearchChild = 2131362042;
    public static int collapsingToolbarLayoutSettings = 2131362043;
    public static int collapsingToolbarLayoutStickers = 2131362044;
    public static int colorPickerView = 2131362045;
    public static int constraintLayout1 = 2131362062;
    public static int containerCroppy = 2131362065;
    /**
     * The bare coordinatorLayout (2131362071) sits just before its fifteen suffixed variants,
     * which run from 2131362072 to 2131362086.
     */
    public static int coordinatorLayout = 2131362071;
    public static int coordinatorLayoutBrand = 2131362072;
    public static int coordinatorLayoutColorPalette = 2131362073;
    public static int coordinatorLayoutDownload = 2131362074;
    public static int coordinatorLayoutFonts = 2131362075;
    public static int coordinatorLayoutLanguage = 2131362076;
    public static int coordinatorLayoutLogos = 2131362077;
    public static int coordinatorLayoutPro = 2131362078;
    public static int coordinatorLayoutProSale = 2131362079;
    public static int coordinatorLayoutProSaleSuccess = 2131362080;
    public static int coordinatorLayoutProSuccess = 2131362081;
    public static int coordinatorLayoutSavedPreview = 2131362082;
    public static int coordinatorLayoutSearch = 2131362083;
    public static int coordinatorLayoutSearchChild = 2131362084;
    public static int coordinatorLayoutSettings = 2131362085;
    public static int coordinatorLayoutStickers = 2131362086;
    public static int cropView = 2131362090;
    public static int cyan = 2131362095;
    public static int down = 2131362122;
    public static int editTextColor = 2131362137;
    public static int editTextPaletteColor = 2131362138;
    public static int editTextSearchSticker = 2131362139;
    public static int editTextSearchTag = 2131362140;
    public static int editTextText = 2131362141;
    public static int end = 2131362146;
    public static int extraMoveView = 2131362154;
    public static int fabBlank = 2131362155;
    public static int fabGooglePhotos = 2131362156;
    public static int fabToTheTop = 2131362157;
    public static int fabToTheTopSearch = 2131362158;
    public static int fab_label = 2131362159;
    public static int fit_center = 2131362170;
    public static int fragmentViewStub = 2131362178;
    public static int frame1 = 2131362180;
    public static int frameAddHexToolTips = 2131362181;
    public static int frameColorPickerToolTips = 2131362182;
    public static int frameContainer = 2131362183;
    public static int frameContent = 2131362184;
    public static int frameContentStickers = 2131362185;
    public static int frameDraftDeleteToolTips = 2131362186;
    public static int frameEditToolTips = 2131362187;
    public static int frameImageDeleteToolTips = 2131362188;
    public static int frameImageRotateToolTips = 2131362189;
    public static int frameImageTintToolTips = 2131362190;
    public static int frameLayout1 = 2131362191;
    public static int frameMain = 2131362192;
    public static int frameMainStickers = 2131362193;
    public static int framePaletteToolTips = 2131362194;
    public static int framePreviewToolTips = 2131362195;
    public static int frameSavedToolTips = 2131362196;
    public static int frameSearchStickers = 2131362197;
    public static int frameSearchToolTips = 2131362198;
    public static int frameSettingPaletteToolTips = 2131362199;
    public static int frameStickerBorderToolTips = 2131362200;
    public static int frameSwapToolTips = 2131362201;
    public static int frameTapToolTips = 2131362202;
    public static int frame_baseline = 2131362203;
    public static int green = 2131362212;
    /**
     * The guideLine ids sort as text, so guideLine11 and guideLine111 come between guideLine1 and
     * guideLine2 with consecutive values 2131362218 to 2131362221.
     */
    public static int guideLine01 = 2131362216;
    public static int guideLine02 = 2131362217;
    public static int guideLine1 = 2131362218;
    public static int guideLine11 = 2131362219;
    public static int guideLine111 = 2131362220;
    public static int guideLine2 = 2131362221;
    public static int guideLine3 = 2131362222;
    public static int guideLineBottom = 2131362223;
    public static int guideLineButton = 2131362224;
    public static int guideLineDeleteTooltip = 2131362225;
    public static int guideLineDraft = 2131362226;
    public static int guideLineEnd = 2131362227;
    public static int guideLineH1 = 2131362228;
    public static int guideLineH2 = 2131362229;
    public static int guideLineHeader = 2131362230;
    public static int guideLineImage = 2131362231;
    public static int guideLinePreview = 2131362232;
    public static int guideLineRotateTooltip = 2131362233;
    public static int guideLineStart = 2131362234;
    public static int guideLineTemp1 = 2131362235;
    public static int guideLineTemp2 = 2131362236;
    public static int guideLineToolTip111 = 2131362237;
    public static int horizontal = 2131362244;
    public static int hue = 2131362247;
    public static int imageView = 2131362256;
    public static int imageView01 = 2131362257;
    public static int imageView1 = 2131362258;
    public static int imageView2 = 2131362259;
    public static int imageView3 = 2131362260;
    public static int imageView4 = 2131362261;
    public static int imageView5 = 2131362262;
    public static int imageView6 = 2131362263;
    public static int imageViewAddColorPalette = 2131362264;
    public static int imageViewAddFonts = 2131362265;
    public static int imageViewAddHex = 2131362266;
    public static int imageViewAddHexTooltip = 2131362267;
    public static int imageViewAlignCenter = 2131362268;
    public static int imageViewAlignEnd = 2131362269;
    public static int imageViewAlignStart = 2131362270;
    public static int imageViewApply = 2131362271;
    public static int imageViewAspect = 2131362272;
    public static int imageViewAspectRatio = 2131362273;
    public static int imageViewBackOption = 2131362277;
    public static int imageViewBackgroundContent = 2131362278;
    public static int imageViewBorderPositionCenter = 2131362279;
    public static int imageViewBorderPositionIn = 2131362280;
    public static int imageViewBorderPositionOut = 2131362281;
    public static int imageViewCancel = 2131362282;
    public static int imageViewCancelHouseAd = 2131362283;
    public static int imageViewCancelOffer = 2131362284;
    public static int imageViewCancelPromo = 2131362285;
    public static int imageViewCancelWhatsNew = 2131362286;
    public static int imageViewCheckUpdate = 2131362287;
    public static int imageViewChecked = 2131362288;
    public static int imageViewClose = 2131362289;
    public static int imageViewCloseBottomPanelMain = 2131362290;
    public static int imageViewCloseFilters = 2131362291;
    public static int imageViewCloseLicense = 2131362292;
    public static int imageViewColorPalette = 2131362293;
    /**
     * PaletteItemBinding.bind looks this id up first. If the child is absent, its error message
     * names this id and the second lookup never runs.
     */
    public static int imageViewColorPaletteChild = 2131362294;
    public static int imageViewColorPaletteSelect = 2131362295;
    public static int imageViewColorPaletteShow = 2131362296;
    public static int imageViewColorPicker = 2131362297;
    public static int imageViewColorPickerTooltip = 2131362298;
    public static int imageViewCover = 2131362299;
    public static int imageViewCoverPreview = 2131362300;
    public static int imageViewDeleteDraft = 2131362304;
    public static int imageViewDeleteFont = 2131362305;
    public static int imageViewDeleteLogo = 2131362306;
    public static int imageViewDialogSale = 2131362307;
    public static int imageViewDone = 2131362308;
    public static int imageViewDownloadCancel = 2131362309;
    public static int imageViewDraftTooltip = 2131362310;
    public static int imageViewFAQ = 2131362311;
    public static int imageViewFavoriteCover = 2131362312;
    public static int imageViewFeedback = 2131362313;
    public static int imageViewFilterNone = 2131362314;
    public static int imageViewFlipHorizontal = 2131362315;
    public static int imageViewFlipVertical = 2131362316;
    public static int imageViewFolderItem = 2131362317;
    public static int imageViewFollowUs = 2131362318;
    public static int imageViewFont = 2131362319;
    public static int imageViewFormatCaps = 2131362320;
    public static int imageViewFormatNone = 2131362321;
    public static int imageViewFormatSmall = 2131362322;
    public static int imageViewFormatTitle = 2131362323;
    public static int imageViewFrameBG = 2131362324;
    public static int imageViewImage = 2131362325;
    public static int imageViewImageDelete = 2131362326;
    public static int imageViewImageFilter = 2131362327;
    public static int imageViewImageFilter1 = 2131362328;
    public static int imageViewImageFilterSelect = 2131362329;
    public static int imageViewImageItem = 2131362330;
    public static int imageViewImagePreview = 2131362331;
    public static int imageViewImagePreviewSettingPalette = 2131362332;
    public static int imageViewImageRotate = 2131362333;
    public static int imageViewImageTint = 2131362334;
    public static int imageViewInstaImage = 2131362335;
    public static int imageViewItemPanel = 2131362336;
    public static int imageViewItemPanelDot = 2131362337;
    public static int imageViewLanguage = 2131362338;
    public static int imageViewLarge = 2131362339;
    public static int imageViewLogo = 2131362340;
    public static int imageViewNotificationPermission = 2131362341;
    public static int imageViewOffer = 2131362342;
    public static int imageViewOtherApp = 2131362343;
    public static int imageViewPaletteColor = 2131362344;
    /**
     * The second lookup in PaletteItemBinding.bind; when it fails, the id held at that point, this
     * one, is the one named in the error.
     */
    public static int imageViewPaletteColorDelete = 2131362345;
    public static int imageViewPaletteDelete = 2131362346;
    public static int imageViewPaletteDown = 2131362347;
    public static int imageViewPaletteEdit = 2131362348;
    public static int imageViewPaletteTooltip = 2131362349;
    public static int imageViewPaletteUp = 2131362350;
    public static int imageViewPoint03 = 2131362351;
    public static int imageViewPoint1 = 2131362352;
    public static int imageViewPoint2 = 2131362353;
    public static int imageViewPoint3 = 2131362354;
    public static int imageViewPoint4 = 2131362355;
    public static int imageViewPoint5 = 2131362356;
    public static int imageViewPostSent = 2131362357;
    public static int imageViewPremiumAd = 2131362358;
    public static int imageViewPremiumAdDialog = 2131362359;
    public static int imageViewPremiumImage = 2131362360;
    public static int imageViewPremiumImage1 = 2131362361;
    public static int imageViewPremiumMedia = 2131362362;
    public static int imageViewPreview = 2131362363;
    public static int imageViewPreviewCover = 2131362364;
    public static int imageViewPreviewHeader = 2131362365;
    public static int imageViewPreviewItem = 2131362366;
    public static int imageViewPreviewThumb = 2131362367;
    public static int imageViewPrivacy = 2131362368;
    public static int imageViewProClose = 2131362369;
    public static int imageViewProContinue = 2131362370;
    public static int imageViewProHeader = 2131362371;
    /**
     * The Pro and ProSale purchase screens use parallel Lifetime, Month and Year names across
     * imageView, layout, textView and view ids. The values of a matching pair are not a fixed
     * distance apart: imageViewProLifetime is 2131362372 and imageViewProSaleLifetime is
     * 2131362376.
     */
    public static int imageViewProLifetime = 2131362372;
    public static int imageViewProMonth = 2131362373;
    public static int imageViewProSaleClose = 2131362374;
    public static int imageViewProSaleContinue = 2131362375;
    public static int imageViewProSaleLifetime = 2131362376;
    public static int imageViewProSaleMonth = 2131362377;
    public static int imageViewProSaleSuccessClose = 2131362378;
    public static int imageViewProSaleYear = 2131362379;
    public static int imageViewProSuccessClose = 2131362380;
    public static int imageViewProSuccessHeader = 2131362381;
    public static int imageViewProYear = 2131362382;
    public static int imageViewPurchaseCover = 2131362383;
    public static int imageViewPurchasePrivacy = 2131362384;
    public static int imageViewRate = 2131362385;
    public static int imageViewRateApp = 2131362386;
    public static int imageViewRotateMinus = 2131362387;
    public static int imageViewRotatePlus = 2131362388;
    public static int imageViewSave = 2131362389;
    public static int imageViewSaved = 2131362390;
    public static int imageViewSavedPreview = 2131362391;
    public static int imageViewSearchSticker = 2131362392;
    public static int imageViewSearchStickerClose = 2131362393;
    public static int imageViewSearchTag = 2131362394;
    public static int imageViewSearchTagClose = 2131362395;
    public static int imageViewShareApp = 2131362396;
    public static int imageViewSplash = 2131362397;
    public static int imageViewStatus = 2131362398;
    public static int imageViewSticker = 2131362399;
    public static int imageViewStickerBorder = 2131362400;
    public static int imageViewStickerImage = 2131362401;
    public static int imageViewStickerMoveDown = 2131362402;
    public static int imageViewStickerMoveLeft = 2131362403;
    public static int imageViewStickerMoveRight = 2131362404;
    public static int imageViewStickerMoveUp = 2131362405;
    public static int imageViewStickerScaleMinus = 2131362406;
    public static int imageViewStickerScalePlus = 2131362407;
    public static int imageViewStickersCategory = 2131362408;
    public static int imageViewStickersCategoryPaid = 2131362409;
    public static int imageViewStickersPaid = 2131362410;
    public static int imageViewTab3X1 = 2131362411;
    public static int imageViewTab3X2 = 2131362412;
    public static int imageViewTab3X3 = 2131362413;
    public static int imageViewTab3X4 = 2131362414;
    public static int imageViewTemplatePreview = 2131362415;
    public static int imageViewTextCharSpace = 2131362416;
    public static int imageViewTextColor = 2131362417;
    public static int imageViewTextLineHeight = 2131362418;
    public static int imageViewTintAlpha = 2131362422;
    public static int imageViewTintOptionColor = 2131362423;
    public static int imageViewToInsta = 2131362424;
    public static int imageViewUpdateNowDot = 2131362425;
    public static int imageViewWhatsNew = 2131362426;
    public static int imageView_app_icon = 2131362427;
    public static int imageView_app_logo = 2131362428;
    public static int imageViewrestorePurchase = 2131362429;
    public static int image_edit = 2131362430;
    public static int imageviewProSaleSuccess = 2131362431;
    public static int imgNoData = 2131362432;
    public static int indicatorViewWhatsNew = 2131362437;
    public static int inflateProgressbar = 2131362438;
    public static int itemViewStub = 2131362450;
    public static int l = 2131362454;
    public static int last = 2131362458;
    public static int layer1Draft = 2131362459;
    public static int layer2Draft = 2131362460;
    public static int layout = 2131362461;
    public static int layout1 = 2131362462;
    public static int layout2 = 2131362463;
    public static int layout4 = 2131362464;
    public static int layout5 = 2131362465;
    public static int layout6 = 2131362466;
    public static int layoutAdBanner = 2131362467;
    public static int layoutAddHexTooltip = 2131362468;
    public static int layoutAddHexTooltip1 = 2131362469;
    public static int layoutAddText = 2131362470;
    public static int layoutAspectRatioChild = 2131362471;
    public static int layoutAspectRatioParent = 2131362472;
    public static int layoutBack = 2131362475;
    public static int layoutBackToEdit = 2131362476;
    public static int layoutBackground = 2131362477;
    public static int layoutBannerAd = 2131362478;
    public static int layoutBlank = 2131362479;
    public static int layoutBlankBG = 2131362480;
    public static int layoutBorderPosition = 2131362481;
    public static int layoutBottomChild = 2131362482;
    public static int layoutBottomPanelMain = 2131362483;
    public static int layoutBottomParent = 2131362484;
    public static int layoutBottomSheetDelete = 2131362485;
    public static int layoutBottomSheetDuplicate = 2131362486;
    public static int layoutBottomSheetEdit = 2131362487;
    public static int layoutBottomSheetSaved = 2131362488;
    public static int layoutBottomSheetSavedParent = 2131362489;
    public static int layoutBottomSheetShare = 2131362490;
    public static int layoutCardItem = 2131362491;
    public static int layoutCheckUpdate = 2131362492;
    public static int layoutColorFill = 2131362493;
    public static int layoutColorPalette = 2131362494;
    public static int layoutColorPaletteParent = 2131362495;
    public static int layoutColorPicker = 2131362496;
    public static int layoutColorPickerCancel = 2131362497;
    public static int layoutColorPickerDone = 2131362498;
    public static int layoutColorPickerPanel = 2131362499;
    public static int layoutColorPickerTooltip = 2131362500;
    public static int layoutColorPickerTooltip1 = 2131362501;
    public static int layoutContent = 2131362503;
    public static int layoutContentDialog = 2131362504;
    public static int layoutContentDialogParent = 2131362505;
    public static int layoutContentLoading = 2131362506;
    public static int layoutContents = 2131362507;
    public static int layoutContents1 = 2131362508;
    public static int layoutContentsChild = 2131362509;
    public static int layoutCoverDetailsChild = 2131362511;
    public static int layoutCoverPreview = 2131362512;
    public static int layoutCoversParent = 2131362513;
    public static int layoutCrop = 2131362514;
    public static int layoutDialogBlankCanvasParent = 2131362515;
    public static int layoutDialogSaleChild = 2131362516;
    public static int layoutEdit = 2131362517;
    public static int layoutEmptyData = 2131362518;
    public static int layoutFAQ = 2131362519;
    public static int layoutFeedback = 2131362520;
    public static int layoutFollowUs = 2131362521;
    public static int layoutFontContent = 2131362522;
    public static int layoutFontEmpty = 2131362523;
    public static int layoutFontStyle = 2131362524;
    public static int layoutHeader = 2131362525;
    public static int layoutHeader_banner = 2131362526;
    public static int layoutHexCode = 2131362527;
    public static int layoutHome = 2131362528;
    public static int layoutHomeParent = 2131362529;
    public static int layoutHouseAd = 2131362530;
    public static int layoutHouseAdDialog = 2131362531;
    public static int layoutHouseAdDialogParent = 2131362532;
    public static int layoutHouseAdImage = 2131362533;
    public static int layoutHouseAdImageParent = 2131362534;
    public static int layoutImageDelete = 2131362535;
    public static int layoutImageDelete1 = 2131362536;
    public static int layoutImageFilters = 2131362537;
    public static int layoutImageOpacity = 2131362538;
    public static int layoutImageParent = 2131362539;
    public static int layoutImagePreview = 2131362540;
    public static int layoutImagePreview1 = 2131362541;
    public static int layoutImagePreview1SettingPalette = 2131362542;
    public static int layoutImagePreviewSettingPalette = 2131362543;
    public static int layoutImageRotate = 2131362544;
    public static int layoutImageRotate1 = 2131362545;
    public static int layoutImageTint = 2131362546;
    public static int layoutImageTint1 = 2131362547;
    public static int layoutIncludeView = 2131362548;
    public static int layoutItemItem = 2131362549;
    public static int layoutItemSelection = 2131362550;
    public static int layoutLanguage = 2131362551;
    public static int layoutLanguageItem = 2131362552;
    public static int layoutLanguageItemParent = 2131362553;
    public static int layoutLanguageName = 2131362554;
    public static int layoutLoadingWorkSpace = 2131362555;
    public static int layoutLogo = 2131362556;
    public static int layoutLogoContent = 2131362557;
    public static int layoutLogoEmpty = 2131362558;
    public static int layoutMain = 2131362559;
    public static int layoutMainContent = 2131362560;
    public static int layoutMainDownload = 2131362561;
    public static int layoutMainSearch = 2131362562;
    public static int layoutMediaParent = 2131362563;
    public static int layoutMessageUI = 2131362564;
    public static int layoutMultiColors = 2131362565;
    public static int layoutMyFonts = 2131362566;
    public static int layoutNotificationPermission = 2131362567;
    public static int layoutOfferContents = 2131362568;
    public static int layoutOfferHeader = 2131362569;
    public static int layoutOfferImage = 2131362570;
    public static int layoutOfferPrice = 2131362571;
    public static int layoutOtherApp = 2131362572;
    public static int layoutPaletteEmpty = 2131362573;
    public static int layoutPaletteOptions = 2131362574;
    public static int layoutPaletteTooltip = 2131362575;
    public static int layoutPaletteTooltip1 = 2131362576;
    public static int layoutParentBrand = 2131362577;
    public static int layoutParentColor = 2131362578;
    public static int layoutParentCoverDetails = 2131362579;
    public static int layoutParentFont = 2131362580;
    public static int layoutParentLogo = 2131362581;
    public static int layoutParentUser = 2131362582;
    public static int layoutPremiumAd = 2131362583;
    public static int layoutPremiumAdDialog = 2131362584;
    public static int layoutPremiumAdImage = 2131362585;
    public static int layoutPreview = 2131362586;
    public static int layoutPreviewParent = 2131362587;
    public static int layoutPrivacy = 2131362588;
    public static int layoutPrivacyContents = 2131362589;
    public static int layoutProContinue = 2131362590;
    public static int layoutProHeader = 2131362591;
    public static int layoutProLifetime = 2131362592;
    public static int layoutProMain = 2131362593;
    public static int layoutProManageSub = 2131362594;
    public static int layoutProMonth = 2131362595;
    public static int layoutProNavigation = 2131362596;
    public static int layoutProSaleContinue = 2131362597;
    public static int layoutProSaleLifetime = 2131362598;
    public static int layoutProSaleMain = 2131362599;
    public static int layoutProSaleManageSub = 2131362600;
    public static int layoutProSaleMonth = 2131362601;
    public static int layoutProSaleSuccessMain = 2131362602;
    public static int layoutProSaleYear = 2131362603;
    public static int layoutProSuccessMain = 2131362604;
    public static int layoutProYear = 2131362605;
    public static int layoutProgress = 2131362606;
    public static int layoutPurchasePrivacy = 2131362607;
    public static int layoutPurchasesParent = 2131362608;
    public static int layoutRateApp = 2131362609;
    public static int layoutRateItem = 2131362610;
    public static int layoutRestorePurchase = 2131362611;
    public static int layoutRotatePanel = 2131362612;
    public static int layoutSaleItem = 2131362613;
    public static int layoutSaleItemSelection = 2131362614;
    public static int layoutSaleProChild = 2131362615;
    public static int layoutSave = 2131362616;
    public static int layoutSaveGrid = 2131362617;
    public static int layoutSaveGridParent = 2131362618;
    public static int layoutSaveImage = 2131362619;
    public static int layoutSavedPreview = 2131362620;
    public static int layoutSearchPack = 2131362621;
    public static int layoutSearchParent = 2131362622;
    public static int layoutSeekBarSize = 2131362623;
    public static int layoutSettingsParent = 2131362624;
    public static int layoutShadowRadius = 2131362625;
    public static int layoutShare = 2131362626;
    public static int layoutShareApp = 2131362627;
    public static int layoutShareParent = 2131362628;
    public static int layoutSheetChild = 2131362629;
    public static int layoutSkip = 2131362630;
    public static int layoutSplashParent = 2131362631;
    public static int layoutSticker = 2131362632;
    /**
     * layoutStickerBorder1 and layoutStickerBorder2 sit beside the move and scale layouts, which
     * are consecutive from 2131362636 to 2131362641 in the order Down, Left, Right, Up, Minus,
     * Plus.
     */
    public static int layoutStickerBorder1 = 2131362633;
    public static int layoutStickerBorder2 = 2131362634;
    public static int layoutStickerImage = 2131362635;
    public static int layoutStickerMoveDown = 2131362636;
    public static int layoutStickerMoveLeft = 2131362637;
    public static int layoutStickerMoveRight = 2131362638;
    public static int layoutStickerMoveUp = 2131362639;
    public static int layoutStickerScaleMinus = 2131362640;
    public static int layoutStickerScalePlus = 2131362641;
    public static int layoutStickers = 2131362642;
    public static int layoutStickersContent = 2131362643;
    public static int layoutSubCatParent = 2131362644;
    public static int layoutSubPanel = 2131362645;
    public static int layoutTextAlign = 2131362646;
    public static int layoutTextFonts = 2131362647;
    public static int layoutTextFormat1 = 2131362648;
    public static int layoutTextSpace = 2131362649;
    public static int layoutTextWorkSpace = 2131362650;
    public static int layoutTimer = 2131362651;
    public static int layoutTintOpacity = 2131362652;
    public static int layoutToolBarHeader = 2131362653;
    public static int layoutToolbarHeaderInactive = 2131362654;
    public static int layoutTrans = 2131362655;
    public static int layoutTranslatedBy = 2131362656;
    public static int layoutVersionDetails = 2131362657;
    public static int layoutViewNudge = 2131362658;
    public static int layoutViewSize = 2131362659;
    public static int layoutWebContents = 2131362660;
    public static int layoutWorkSpace = 2131362661;
    public static int layoutWorkSpaceMain = 2131362662;
    public static int layout_ad_banner = 2131362663;
    public static int layout_clip = 2131362664;
    public static int layout_clip1 = 2131362665;
    public static int layout_content = 2131362666;
    public static int layout_empty_webView = 2131362667;
    public static int layout_force_update = 2131362668;
    public static int layout_insta_banner = 2131362669;
    public static int layout_promo_banner = 2131362670;
    public static int left = 2131362671;
    public static int left_crop = 2131362673;
    public static int lightness = 2131362676;
    public static int linearLayout = 2131362680;
    public static int magenta = 2131362687;
    public static int marquee = 2131362688;
    public static int mergedLayout = 2131362715;
    public static int middle = 2131362718;
    public static int mini = 2131362719;
    public static int none = 2131362766;
    public static int normal = 2131362769;
    public static int output = 2131362789;
    public static int outring = 2131362790;
    public static int overLayGridView = 2131362792;
    public static int paletteColor = 2131362796;
    public static int paletteHuv = 2131362797;
    public static int plain = 2131362809;
    public static int proParent = 2131362813;
    public static int progressBar = 2131362814;
    public static int progressBarCover = 2131362815;
    public static int progressBarCoverPreview = 2131362816;
    public static int progressBarCoverSaving = 2131362817;
    public static int progressBarCrop = 2131362818;
    public static int progressBarDownloadCover = 2131362819;
    public static int progressBarFonts = 2131362820;
    public static int progressBarLoadingWorkSpace = 2131362821;
    public static int progressBarLogos = 2131362822;
    public static int progressBarPaid = 2131362823;
    public static int progressBarPrivacy = 2131362824;
    public static int progressBarPurchases = 2131362825;
    public static int progressBarSaveGrid = 2131362826;
    public static int progressBarShareImage = 2131362827;
    public static int progressBarSplash = 2131362828;
    public static int progressBarStickers = 2131362829;
    public static int progressBarStickersDownloaded = 2131362830;
    public static int progressWheel = 2131362831;
    public static int pure = 2131362835;
    public static int realZoom = 2131362839;
    public static int rectangularHSL = 2131362841;
    public static int recyclerViewAspectRatios = 2131362842;
    public static int recyclerViewBottomPanel = 2131362843;
    public static int recyclerViewColorPalette = 2131362844;
    public static int recyclerViewColorPicker = 2131362845;
    public static int recyclerViewCovers = 2131362846;
    public static int recyclerViewFolders = 2131362847;
    public static int recyclerViewFontStyle = 2131362848;
    public static int recyclerViewFontStyle1 = 2131362849;
    public static int recyclerViewFonts = 2131362850;
    public static int recyclerViewGradients = 2131362851;
    public static int recyclerViewHexCode = 2131362852;
    public static int recyclerViewImageFilters = 2131362853;
    public static int recyclerViewImages = 2131362854;
    public static int recyclerViewLanguages = 2131362855;
    public static int recyclerViewLogos = 2131362856;
    public static int recyclerViewMyFonts = 2131362857;
    public static int recyclerViewPaletteColors = 2131362858;
    public static int recyclerViewPremiumMedia = 2131362859;
    public static int recyclerViewPurchases = 2131362860;
    public static int recyclerViewSavedCover = 2131362861;
    public static int recyclerViewStickers = 2131362862;
    public static int recyclerViewStickersDownloaded = 2131362863;
    public static int recyclerViewSubCategory = 2131362864;
    public static int recyclerViewTags = 2131362865;
    public static int recyclerViewTextColors = 2131362866;
    public static int recyclerViewTextFonts = 2131362867;
    public static int recyclerViewTextFonts1 = 2131362868;
    public static int recyclerViewTextTints = 2131362869;
    public static int recyclerViewWhatsNew = 2131362870;
    public static int red = 2131362871;
    public static int right = 2131362876;
    public static int right_crop = 2131362878;
    public static int rotate = 2131362881;
    public static int saturation = 2131362887;
    public static int scrollViewOptions = 2131362897;
    public static int scrollViewProSale = 2131362898;
    public static int searchLayout = 2131362900;
    public static int searchStickerLayout = 2131362901;
    /**
     * The seekBar ids form one consecutive run from 2131362926 to 2131362935;
     * seekbarPreviewOpacity, with a lower-case b, still sorts last.
     */
    public static int seekBarColorFill = 2131362926;
    public static int seekBarColorLight = 2131362927;
    public static int seekBarImageOpacity1 = 2131362928;
    public static int seekBarRotateView = 2131362929;
    public static int seekBarShadowRadius = 2131362930;
    public static int seekBarStickerBorderSize = 2131362931;
    public static int seekBarTextCharSpace = 2131362932;
    public static int seekBarTextLineHeight = 2131362933;
    public static int seekBarTintOpacity = 2131362934;
    public static int seekbarPreviewOpacity = 2131362935;
    public static int selectedBorder = 2131362938;
    public static int snackbar_action = 2131362953;
    public static int snackbar_text = 2131362954;
    public static int spring_dots_indicator_media = 2131362970;
    public static int start = 2131362976;
    public static int status_bar_album_art = 2131362982;
    public static int status_bar_play = 2131362984;
    public static int status_bar_track_name = 2131362985;
    public static int status_bar_track_time = 2131362986;
    public static int swap_clTIpsDetails = 2131362992;
    public static int swap_clTipsLayer = 2131362993;
    public static int swap_imgTips = 2131362994;
    public static int swap_imgTips11 = 2131362995;
    public static int swipeRefreshLayoutCovers = 2131362996;
    public static int swipeRefreshLayoutStickers = 2131362997;
    public static int switchPreview = 2131362998;
    public static int tabLayoutMain = 2131362999;
    public static int tabLayoutMainUser = 2131363000;
    public static int tabLayoutStickers = 2131363001;
    public static int textNoInternet = 2131363020;
    public static int textViewAdContent = 2131363025;
    public static int textViewAdContentDialog = 2131363026;
    public static int textViewAdLabel = 2131363027;
    public static int textViewAdTitle = 2131363028;
    public static int textViewAdTitleDialog = 2131363029;
    public static int textViewAspectRatio = 2131363030;
    public static int textViewBackOption = 2131363033;
    public static int textViewBlankCanvas = 2131363034;
    public static int textViewBlankCanvasAction = 2131363035;
    public static int textViewBlankCanvasMessage = 2131363036;
    public static int textViewCancel = 2131363037;
    public static int textViewCancelBottomSheet = 2131363038;
    public static int textViewCancelPalette = 2131363039;
    public static int textViewClose = 2131363040;
    public static int textViewColorPalette1 = 2131363041;
    public static int textViewColorPalette11 = 2131363042;
    public static int textViewColorPalette2 = 2131363043;
    public static int textViewColorPalette3 = 2131363044;
    public static int textViewColorPalette4 = 2131363045;
    public static int textViewColorPalettePro = 2131363046;
    public static int textViewContinue = 2131363047;
    public static int textViewCoverCount = 2131363048;
    public static int textViewCoverLabel = 2131363049;
    public static int textViewCrop = 2131363050;
    public static int textViewDone = 2131363051;
    public static int textViewDonePalette = 2131363052;
    public static int textViewDownloadContent = 2131363053;
    public static int textViewEmptyCovers = 2131363054;
    public static int textViewEmptyFont = 2131363055;
    public static int textViewEmptyLogos = 2131363056;
    public static int textViewEmptyPurchases = 2131363057;
    public static int textViewEmptyStickersDownloaded = 2131363058;
    public static int textViewFilesCount = 2131363060;
    public static int textViewFilterName = 2131363061;
    public static int textViewFilterNone = 2131363062;
    public static int textViewFolderName = 2131363063;
    public static int textViewFont = 2131363064;
    public static int textViewFontName = 2131363065;
    public static int textViewFontStyle = 2131363066;
    public static int textViewHeader = 2131363067;
    public static int textViewImageCount = 2131363068;
    public static int textViewImageOpacityMinus1 = 2131363069;
    public static int textViewImageOpacityPlus1 = 2131363070;
    public static int textViewImagesTitle = 2131363071;
    public static int textViewInstaFollow = 2131363072;
    public static int textViewItemMore = 2131363073;
    public static int textViewItemPanel = 2131363074;
    public static int textViewLabel1 = 2131363075;
    public static int textViewLabel2 = 2131363076;
    public static int textViewLabel3 = 2131363077;
    public static int textViewLabel4 = 2131363078;
    public static int textViewLanName = 2131363079;
    public static int textViewLicenseMessage = 2131363080;
    public static int textViewLicenseTitle = 2131363081;
    public static int textViewLogo = 2131363082;
    public static int textViewMyFontsMessage = 2131363084;
    public static int textViewName = 2131363085;
    public static int textViewNotificationPermission = 2131363088;
    public static int textViewNotificationPermissionStatus = 2131363089;
    public static int textViewOfferLimit = 2131363090;
    public static int textViewOfferPrice = 2131363091;
    public static int textViewOldOfferPrice = 2131363092;
    public static int textViewPaletteEmptyMessage = 2131363093;
    public static int textViewPaletteMessage = 2131363094;
    public static int textViewPaletteName = 2131363095;
    public static int textViewPaletteOptionContent = 2131363096;
    public static int textViewPaletteOptionTitle = 2131363097;
    public static int textViewPoint03 = 2131363098;
    public static int textViewPoint1 = 2131363099;
    public static int textViewPoint2 = 2131363100;
    public static int textViewPoint3 = 2131363101;
    public static int textViewPoint4 = 2131363102;
    public static int textViewPrivacyPolicy = 2131363103;
    public static int textViewProCancelAnyTime = 2131363104;
    public static int textViewProContinue = 2131363105;
    public static int textViewProContinueTrial = 2131363106;
    public static int textViewProDynamicMessage = 2131363107;
    public static int textViewProHeader = 2131363108;
    public static int textViewProHeaderContent = 2131363109;
    public static int textViewProLifetimeContent = 2131363110;
    public static int textViewProLifetimeDiscount = 2131363111;
    public static int textViewProLifetimeTitle = 2131363112;
    public static int textViewProManageSub = 2131363113;
    public static int textViewProMonthContent = 2131363114;
    public static int textViewProMonthDiscount = 2131363115;
    public static int textViewProMonthTitle = 2131363116;
    public static int textViewProPoint1 = 2131363117;
    public static int textViewProPoint2 = 2131363118;
    public static int textViewProPoint3 = 2131363119;
    public static int textViewProPoint4 = 2131363120;
    public static int textViewProPoint5 = 2131363121;
    public static int textViewProPrivacy = 2131363122;
    public static int textViewProPurchasePolicy = 2131363123;
    public static int textViewProSaleCancelAnyTime = 2131363124;
    public static int textViewProSaleContinue = 2131363125;
    public static int textViewProSaleContinueTrial = 2131363126;
    public static int textViewProSaleLifetimeContent = 2131363127;
    public static int textViewProSaleLifetimeDiscount = 2131363128;
    public static int textViewProSaleLifetimeTitle = 2131363129;
    public static int textViewProSaleManageSub = 2131363130;
    public static int textViewProSaleMonthContent = 2131363131;
    public static int textViewProSaleMonthDiscount = 2131363132;
    public static int textViewProSaleMonthTitle = 2131363133;
    public static int textViewProSalePrivacy = 2131363134;
    public static int textViewProSalePurchasePolicy = 2131363135;
    public static int textViewProSaleSuccessHeaderContent = 2131363136;
    public static int textViewProSaleYearContent = 2131363137;
    public static int textViewProSaleYearDiscount = 2131363138;
    public static int textViewProSaleYearTitle = 2131363139;
    public static int textViewProStickers = 2131363140;
    public static int textViewProSuccessHeader = 2131363141;
    public static int textViewProSuccessHeaderContent = 2131363142;
    public static int textViewProYearContent = 2131363143;
    public static int textViewProYearDiscount = 2131363144;
    public static int textViewProYearTitle = 2131363145;
    public static int textViewProgress = 2131363146;
    public static int textViewProgressMessage = 2131363147;
    public static int textViewRotateValue = 2131363148;
    public static int textViewSaveAllImages = 2131363149;
    public static int textViewSaveAllImagesContent = 2131363150;
    public static int textViewSaveHome = 2131363151;
    public static int textViewSaveTemplate = 2131363152;
    public static int textViewSearchTitle = 2131363153;
    public static int textViewSelectedCount = 2131363154;
    public static int textViewShadowRadius = 2131363155;
    public static int textViewSpecialOffer1 = 2131363156;
    /**
     * Each special-offer time unit has a value id followed by a Label id one higher, for hours,
     * minutes and seconds, from 2131363157 to 2131363162.
     */
    public static int textViewSpecialOffer1Hours = 2131363157;
    public static int textViewSpecialOffer1HoursLabel = 2131363158;
    public static int textViewSpecialOffer1Minutes = 2131363159;
    public static int textViewSpecialOffer1MinutesLabel = 2131363160;
    public static int textViewSpecialOffer1Sec = 2131363161;
    public static int textViewSpecialOffer1SecLabel = 2131363162;
    public static int textViewSticker = 2131363163;
    public static int textViewStickerBorderSizePlus = 2131363164;
    public static int textViewStickerImage = 2131363165;
    public static int textViewStickersCategory = 2131363166;
    public static int textViewSubCategoryPanel = 2131363167;
    public static int textViewSubTitle = 2131363168;
    public static int textViewTag = 2131363170;
    public static int textViewTintOpacity = 2131363171;
    public static int textViewTitleCover = 2131363173;
    public static int textViewTitleFont = 2131363174;
    public static int textViewTitleLogo = 2131363175;
    public static int textViewTitleStickers = 2131363176;
    public static int textViewTooltip1 = 2131363178;
    public static int textViewTotalCount = 2131363179;
    public static int textViewTranslatedBy = 2131363180;
    public static int textViewTranslatedByName = 2131363181;
    public static int textViewUpdateNow = 2131363182;
    public static int textViewVersionName = 2131363183;
    public static int textViewWhatsNew = 2131363184;
    public static int textViewWhatsNewContent = 2131363185;
    public static int textViewWhatsNewTitle = 2131363186;
    public static int textView_content_webView = 2131363188;
    public static int textView_force_update_content = 2131363189;
    public static int textView_force_update_exit = 2131363190;
    public static int textView_force_update_title = 2131363191;
    public static int textView_promo_desc = 2131363192;
    public static int textView_promo_title = 2131363193;
    public static int textView_webView_title = 2131363194;
    public static int text_clTIpsDetails = 2131363196;
    public static int text_clTipsLayer = 2131363197;
    public static int text_imgTips = 2131363198;
    public static int textviewart = 2131363208;
    /**
     * The toolBar run uses its own suffix set, not the fifteen shared by the appbar, collapsing
     * and coordinator runs; it adds names such as Croppy, Main, Media and WorkSpace.
     */
    public static int toolBarBrand = 2131363216;
    public static int toolBarColorPalette = 2131363217;
    public static int toolBarCroppy = 2131363218;
    public static int toolBarDownloadCover = 2131363219;
    public static int toolBarFonts = 2131363220;
    public static int toolBarLanguage = 2131363221;
    public static int toolBarLogos = 2131363222;
    public static int toolBarMain = 2131363223;
    public static int toolBarMedia = 2131363224;
    public static int toolBarPreview = 2131363225;
    public static int toolBarPro = 2131363226;
    public static int toolBarProSale = 2131363227;
    public static int toolBarProSaleSuccess = 2131363228;
    public static int toolBarProSuccess = 2131363229;
    public static int toolBarSavedPreview = 2131363230;
    public static int toolBarSearch = 2131363231;
    public static int toolBarSearchChild = 2131363232;
    public static int toolBarSettings = 2131363233;
    public static int toolBarStickers = 2131363234;
    public static int toolBarWebView = 2131363235;
    public static int toolBarWorkSpace = 2131363236;
    public static int top_crop = 2131363239;
    public static int unifiedNativeAdView = 2131363252;
    public static int unifiedNativeAdView_banner = 2131363253;
    public static int up = 2131363257;
    public static int vertical = 2131363260;
    public static int videoViewBlankCanvas = 2131363262;
    public static int videoViewWhatsNew = 2131363263;
    public static int view = 2131363264;
    public static int viewBaseHorizontal = 2131363268;
    public static int viewBaseVertical = 2131363269;
    public static int viewBottom = 2131363270;
    public static int viewBottomSheet = 2131363271;
    public static int viewClick = 2131363272;
    public static int viewLineSelection = 2131363273;
    public static int viewLineSeparator = 2131363274;
    public static int viewPagerHome = 2131363275;
    public static int viewPagerMain = 2131363276;
    public static int viewPagerStickers = 2131363277;
    public static int viewPagerUser = 2131363278;
    public static int viewPagerWhatsNew = 2131363279;
    /**
     * The view ids for the purchase tiers pair a Content id with a Title id one higher for each
     * tier, from viewProLifetimeContent (2131363280) to viewProYearTitle (2131363291).
     */
    public static int viewProLifetimeContent = 2131363280;
    public static int viewProLifetimeTitle = 2131363281;
    public static int viewProMonthContent = 2131363282;
    public static int viewProMonthTitle = 2131363283;
    public static int viewProSaleLifetimeContent = 2131363284;
    public static int viewProSaleLifetimeTitle = 2131363285;
    public static int viewProSaleMonthContent = 2131363286;
    public static int viewProSaleMonthTitle = 2131363287;
    public static int viewProSaleYearContent = 2131363288;
    public static int viewProSaleYearTitle = 2131363289;
    public static int viewProYearContent = 2131363290;
    public static int viewProYearTitle = 2131363291;
    public static int viewSelectedLine = 2131363292;
    public static int viewStubOverlayToolbar = 2131363293;
    public static int viewVertical002 = 2131363294;
    public static int viewVertical1 = 2131363295;
    public static int viewVertical2 = 2131363296;
    public static int viewVertical22 = 2131363297;
    public static int viewVertical23 = 2131363298;
    public static int viewVertical3 = 2131363299;
    public static int webViewPrivacy = 2131363308;
    public static int yellow = 2131363320;
    /**
     * zoom is the last and highest of the written-out values.
     */
    public static int zoom = 2131363321;

    /**
     * Ids the code reads that have no number in this table; their values come from the generated R.
     */
    public static int edtMessage = R.id.edtMessage;
    public static int toolBarDraft = R.id.toolBarDraft;
    public static int toolbar_feedback = R.id.toolbar_feedback;
}
