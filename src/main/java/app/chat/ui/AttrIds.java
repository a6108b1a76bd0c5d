/*
 * Gives fixed int identifiers names, as public static final fields on a class that cannot be
 * instantiated, so other code can refer to each value by name rather than by number. Nearly every
 * field gets its value from a literal in its own declaration, which makes it a compile-time
 * constant that the compiler copies into the code that reads it. Three fields, colorPrimary,
 * colorSecondary and textAppearanceBody1, are declared without a value and are assigned once in
 * the static block at the end. Those three are read from the class at run time, and reading one
 * causes the class to be initialized first. Nothing here has behaviour or mutable state.
 */
package app.chat.ui;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside, and every member is static. Callers only ever read fields such as
 * AttrIds.actionBarSize. Values rise from the top of the file to the bottom, from 2130968604 here
 * to 2130970095 at yearTodayStyle, so no two fields share a value. The numbers are not
 * consecutive, so code must look each one up by its field name and never compute it from another
 * by adding an offset.
 */
public final class AttrIds {
    /**
     * Empty private constructor; because no other constructor is declared, the class cannot be
     * instantiated from outside and it has no instance state.
     */
    private AttrIds() {
    }

    /**
     * A public static final int set from a literal is a constant variable in Java. Its value, here
     * 2130968604, is compiled directly into any class that reads it, so changing a number in this
     * file has no effect on callers until they are recompiled too. Constant fields like this one
     * can also serve as case labels in a switch and as annotation element values. Reading it does
     * not trigger initialization of this class.
     */
    public static final int actionBarDivider = 2130968604;

    public static final int actionBarItemBackground = 2130968605;

    public static final int actionBarPopupTheme = 2130968606;

    public static final int actionBarSize = 2130968607;

    public static final int actionBarSplitStyle = 2130968608;

    public static final int actionBarStyle = 2130968609;

    public static final int actionBarTabBarStyle = 2130968610;

    public static final int actionBarTabStyle = 2130968611;

    public static final int actionBarTabTextStyle = 2130968612;

    public static final int actionBarTheme = 2130968613;

    public static final int actionBarWidgetTheme = 2130968614;

    public static final int actionButtonStyle = 2130968615;

    public static final int actionDropDownStyle = 2130968616;

    public static final int actionLayout = 2130968617;

    /**
     * Same form as the fields above it: a literal initializer, so the value is inlined at the call
     * site. The type is plain int, so the compiler cannot tell one of these fields from another,
     * and passing the wrong one where an identifier is expected still compiles without complaint.
     */
    public static final int actionMenuTextAppearance = 2130968618;

    public static final int actionMenuTextColor = 2130968619;

    public static final int actionModeBackground = 2130968620;

    public static final int actionModeCloseButtonStyle = 2130968621;

    public static final int actionModeCloseContentDescription = 2130968622;

    public static final int actionModeCloseDrawable = 2130968623;

    public static final int actionModeCopyDrawable = 2130968624;

    public static final int actionModeCutDrawable = 2130968625;

    public static final int actionModeFindDrawable = 2130968626;

    public static final int actionModePasteDrawable = 2130968627;

    public static final int actionModePopupWindowStyle = 2130968628;

    public static final int actionModeSelectAllDrawable = 2130968629;

    public static final int actionModeShareDrawable = 2130968630;

    public static final int actionModeSplitBackground = 2130968631;

    public static final int actionModeStyle = 2130968632;

    public static final int actionModeTheme = 2130968633;

    public static final int actionModeWebSearchDrawable = 2130968634;

    public static final int actionOverflowButtonStyle = 2130968635;

    public static final int actionOverflowMenuStyle = 2130968636;

    public static final int actionProviderClass = 2130968637;

    public static final int actionTextColorAlpha = 2130968638;

    public static final int actionViewClass = 2130968639;

    /**
     * The first gap in the numbering. actionViewClass just above holds 2130968639 and this field
     * holds 2130968641, so 2130968640 belongs to no field in this class. Any loop or range check
     * that assumes each value is the one before it plus one would visit that missing number.
     */
    public static final int activeSendMessageIcon = 2130968641;

    public static final int activityChooserViewStyle = 2130968642;

    /**
     * Two numbers are skipped before this field: activityChooserViewStyle holds 2130968642 and
     * this one holds 2130968645, so 2130968643 and 2130968644 are unassigned here. The count of
     * fields therefore cannot be worked out from the lowest and highest values.
     */
    public static final int alertDialogButtonGroupStyle = 2130968645;

    public static final int alertDialogCenterButtons = 2130968646;

    public static final int alertDialogStyle = 2130968647;

    public static final int alertDialogTheme = 2130968648;

    public static final int alertNotSentIcon = 2130968649;

    public static final int alignContent = 2130968650;

    public static final int alignItems = 2130968651;

    public static final int allowStacking = 2130968652;

    public static final int alpha = 2130968653;

    public static final int alphabeticModifiers = 2130968654;

    public static final int altSrc = 2130968655;

    /**
     * Single skips occur close together here: altSrc is 2130968655, this field is 2130968657,
     * animationMode is 2130968659 and appBarLayoutStyle is 2130968661. Each gap is exactly one
     * number, so 2130968656, 2130968658 and 2130968660 fall between named fields without belonging
     * to any of them.
     */
    public static final int animate_relativeTo = 2130968657;

    public static final int animationMode = 2130968659;

    public static final int appBarLayoutStyle = 2130968661;

    public static final int appbarHeight = 2130968662;

    public static final int applyMotionScene = 2130968663;

    public static final int arcMode = 2130968664;

    public static final int arrowHeadLength = 2130968666;

    public static final int arrowShaftLength = 2130968667;

    public static final int attributeName = 2130968668;

    public static final int autoCompleteTextViewStyle = 2130968669;

    public static final int autoSizeMaxTextSize = 2130968670;

    public static final int autoSizeMinTextSize = 2130968671;

    public static final int autoSizePresetSizes = 2130968672;

    public static final int autoSizeStepGranularity = 2130968673;

    public static final int autoSizeTextType = 2130968674;

    public static final int autoTransition = 2130968675;

    public static final int avatarBackground = 2130968677;

    public static final int backIcon = 2130968678;

    public static final int backIconSize = 2130968679;

    public static final int background = 2130968680;

    public static final int backgroundColor = 2130968681;

    public static final int backgroundInsetBottom = 2130968682;

    public static final int backgroundInsetEnd = 2130968683;

    public static final int backgroundInsetStart = 2130968684;

    public static final int backgroundInsetTop = 2130968685;

    public static final int backgroundOverlayColorAlpha = 2130968686;

    public static final int backgroundSplit = 2130968687;

    public static final int backgroundStacked = 2130968688;

    public static final int backgroundTint = 2130968689;

    public static final int backgroundTintMode = 2130968690;

    public static final int badgeGravity = 2130968691;

    public static final int badgeStyle = 2130968692;

    public static final int badgeTextColor = 2130968693;

    public static final int barLength = 2130968694;

    /**
     * barLength above holds 2130968694 and this field holds 2130968697, so two values are missing.
     * Names sharing the barrier prefix continue with consecutive numbers, 2130968697 to
     * 2130968699, and the next gap opens after behavior_skipCollapsed at 2130968710.
     */
    public static final int barrierAllowsGoneWidgets = 2130968697;

    public static final int barrierDirection = 2130968698;

    public static final int barrierMargin = 2130968699;

    public static final int behavior_autoHide = 2130968700;

    public static final int behavior_autoShrink = 2130968701;

    public static final int behavior_draggable = 2130968702;

    public static final int behavior_expandedOffset = 2130968703;

    public static final int behavior_fitToContents = 2130968704;

    public static final int behavior_halfExpandedRatio = 2130968705;

    public static final int behavior_hideable = 2130968706;

    public static final int behavior_overlapTop = 2130968707;

    public static final int behavior_peekHeight = 2130968708;

    public static final int behavior_saveFlags = 2130968709;

    public static final int behavior_skipCollapsed = 2130968710;

    /**
     * behavior_skipCollapsed just above is 2130968710 and this field is 2130968714, so 2130968711
     * to 2130968713 have no field. The three values that follow in the file, 2130968715 to
     * 2130968717, are consecutive again.
     */
    public static final int borderWidth = 2130968714;

    public static final int borderlessButtonStyle = 2130968715;

    public static final int bottomAppBarStyle = 2130968716;

    public static final int bottomNavigationStyle = 2130968717;

    public static final int bottomSheetDialogStyle = 2130968718;

    public static final int bottomSheetDialogTheme = 2130968719;

    public static final int bottomSheetStyle = 2130968720;

    public static final int bottomViewBackground = 2130968721;

    public static final int boxBackgroundColor = 2130968722;

    public static final int boxBackgroundMode = 2130968723;

    public static final int boxCollapsedPaddingTop = 2130968724;

    public static final int boxCornerRadiusBottomEnd = 2130968725;

    public static final int boxCornerRadiusBottomStart = 2130968726;

    public static final int boxCornerRadiusTopEnd = 2130968727;

    public static final int boxCornerRadiusTopStart = 2130968728;

    public static final int boxStrokeColor = 2130968729;

    public static final int boxStrokeErrorColor = 2130968730;

    public static final int boxStrokeWidth = 2130968731;

    public static final int boxStrokeWidthFocused = 2130968732;

    public static final int brightness = 2130968733;

    /**
     * One of the wider gaps: brightness above is 2130968733 and this field is 2130968745. The
     * eleven numbers 2130968734 through 2130968744 are absent from this class, so adding a field
     * in that stretch would keep values ascending, but any new number must still be checked
     * against every existing field to avoid a duplicate.
     */
    public static final int buttonBarButtonStyle = 2130968745;

    public static final int buttonBarNegativeButtonStyle = 2130968746;

    public static final int buttonBarNeutralButtonStyle = 2130968747;

    public static final int buttonBarPositiveButtonStyle = 2130968748;

    public static final int buttonBarStyle = 2130968749;

    public static final int buttonCompat = 2130968750;

    public static final int buttonGravity = 2130968751;

    public static final int buttonIconDimen = 2130968752;

    public static final int buttonPanelSideLayout = 2130968753;

    public static final int buttonStyle = 2130968755;

    public static final int buttonStyleSmall = 2130968756;

    public static final int buttonTint = 2130968757;

    public static final int buttonTintMode = 2130968758;

    public static final int cabTypeTextAppearance = 2130968759;

    public static final int callIcon = 2130968760;

    /**
     * callIcon above is 2130968760 and this field is 2130968768, a gap of seven numbers
     * (2130968761 to 2130968767). The fields sharing the card prefix then run consecutively up to
     * cardViewStyle at 2130968775.
     */
    public static final int cardBackgroundColor = 2130968768;

    public static final int cardCornerRadius = 2130968769;

    public static final int cardElevation = 2130968770;

    public static final int cardForegroundColor = 2130968771;

    public static final int cardMaxElevation = 2130968772;

    public static final int cardPreventCornerOverlap = 2130968773;

    public static final int cardUseCompatPadding = 2130968774;

    public static final int cardViewStyle = 2130968775;

    /**
     * The fields sharing the cell prefix run from 2130968777 to 2130968793, which is seventeen
     * consecutive numbers for seventeen fields, with only 2130968776 skipped before the group.
     */
    public static final int cellArrowBadge = 2130968777;

    public static final int cellArrowTint = 2130968778;

    public static final int cellArrowTitle = 2130968779;

    public static final int cellCaption = 2130968780;

    public static final int cellCurrency = 2130968781;

    public static final int cellFabIcon = 2130968782;

    public static final int cellFabIconTint = 2130968783;

    public static final int cellIcon = 2130968784;

    public static final int cellIconTint = 2130968785;

    public static final int cellLabelBackgroundColor = 2130968786;

    public static final int cellLabelDesc = 2130968787;

    public static final int cellLabelRadius = 2130968788;

    public static final int cellLabelText = 2130968789;

    public static final int cellPrice = 2130968790;

    public static final int cellPriceColor = 2130968791;

    public static final int cellTitle = 2130968792;

    public static final int cellType = 2130968793;

    public static final int chainUseRtl = 2130968794;

    /**
     * The next fields use the chat prefix and follow chainUseRtl (2130968794) with consecutive
     * values 2130968795 to 2130968801, so no number in this stretch is free for a new field.
     */
    public static final int chatBackgroundColor = 2130968795;

    public static final int chatBtnBackgroundTint = 2130968796;

    public static final int chatBtnText = 2130968797;

    public static final int chatBtnTextAppearance = 2130968798;

    public static final int chatMsgTextAppearance = 2130968799;

    public static final int chatPredefinedMsgBackground = 2130968800;

    public static final int chatPredefinedMsgStyle = 2130968801;

    public static final int checkMarkCompat = 2130968802;

    public static final int checkMarkTint = 2130968803;

    public static final int checkMarkTintMode = 2130968804;

    public static final int checkboxStyle = 2130968805;

    public static final int checkedButton = 2130968807;

    public static final int checkedChip = 2130968808;

    public static final int checkedIcon = 2130968809;

    public static final int checkedIconEnabled = 2130968810;

    public static final int checkedIconMargin = 2130968811;

    public static final int checkedIconSize = 2130968812;

    public static final int checkedIconTint = 2130968813;

    public static final int checkedIconVisible = 2130968814;

    public static final int checkedTextViewStyle = 2130968815;

    public static final int chipBackgroundColor = 2130968816;

    public static final int chipCornerRadius = 2130968817;

    public static final int chipEndPadding = 2130968818;

    public static final int chipGroupStyle = 2130968819;

    public static final int chipIcon = 2130968820;

    public static final int chipIconEnabled = 2130968821;

    public static final int chipIconSize = 2130968822;

    public static final int chipIconTint = 2130968823;

    public static final int chipIconVisible = 2130968824;

    public static final int chipMinHeight = 2130968825;

    public static final int chipMinTouchTargetSize = 2130968826;

    public static final int chipSpacing = 2130968827;

    public static final int chipSpacingHorizontal = 2130968828;

    public static final int chipSpacingVertical = 2130968829;

    public static final int chipStandaloneStyle = 2130968830;

    public static final int chipStartPadding = 2130968831;

    public static final int chipStrokeColor = 2130968832;

    public static final int chipStrokeWidth = 2130968833;

    public static final int chipStyle = 2130968834;

    public static final int chipSurfaceColor = 2130968835;

    /**
     * chipSurfaceColor above holds 2130968835 and this field holds 2130968837, skipping
     * 2130968836. A field with a literal value like this one stays a compile-time constant, unlike
     * the three fields assigned in the static block.
     */
    public static final int circleRadius = 2130968837;

    public static final int circularProgressIndicatorStyle = 2130968838;

    public static final int clickAction = 2130968839;

    public static final int clockFaceBackgroundColor = 2130968840;

    public static final int clockHandColor = 2130968841;

    public static final int clockIcon = 2130968842;

    public static final int clockNumberTextColor = 2130968843;

    public static final int closeIcon = 2130968844;

    public static final int closeIconEnabled = 2130968845;

    public static final int closeIconEndPadding = 2130968846;

    public static final int closeIconSize = 2130968847;

    public static final int closeIconStartPadding = 2130968848;

    public static final int closeIconTint = 2130968849;

    public static final int closeIconVisible = 2130968850;

    public static final int closeItemLayout = 2130968851;

    public static final int collapseContentDescription = 2130968852;

    public static final int collapseIcon = 2130968853;

    public static final int collapsedSize = 2130968854;

    public static final int collapsedTitleGravity = 2130968855;

    public static final int collapsedTitleTextAppearance = 2130968856;

    public static final int collapsingOtherUserNameTextAppearance = 2130968857;

    public static final int collapsingToolbarLayoutStyle = 2130968858;

    public static final int collapsingVehicleTypeTextAppearance = 2130968859;

    public static final int color = 2130968860;

    public static final int colorAccent = 2130968861;

    public static final int colorAssertLine = 2130968862;

    public static final int colorBackgroundFloating = 2130968863;

    public static final int colorButtonNormal = 2130968864;

    public static final int colorControlActivated = 2130968865;

    public static final int colorControlHighlight = 2130968866;

    public static final int colorControlNormal = 2130968867;

    public static final int colorDebugLine = 2130968868;

    public static final int colorError = 2130968869;

    public static final int colorErrorLine = 2130968870;

    public static final int colorInfoLine = 2130968871;

    public static final int colorOnBackground = 2130968872;

    public static final int colorOnError = 2130968873;

    public static final int colorOnPrimary = 2130968874;

    public static final int colorOnPrimarySurface = 2130968875;

    public static final int colorOnSecondary = 2130968876;

    public static final int colorOnSurface = 2130968877;

    /**
     * Declared with no value, so it is a blank final and the static block at the end gives it
     * 2130968878. That number fits the ascending order, between colorOnSurface at 2130968877 and
     * colorPrimaryDark at 2130968879. A blank final is not a constant variable, so it cannot be a
     * switch case label or annotation value, callers read it at run time, and reading it first
     * runs this class's static initialization.
     */
    public static final int colorPrimary;

    public static final int colorPrimaryDark = 2130968879;

    public static final int colorPrimarySurface = 2130968880;

    public static final int colorPrimaryVariant = 2130968881;

    /**
     * Also a blank final, given 2130968883 in the static block. It sits between
     * colorPrimaryVariant at 2130968881 and colorSecondaryVariant at 2130968884, and 2130968882 is
     * left without a field. The compiler requires it to be assigned exactly once in a static
     * initializer; removing that assignment, or adding a second one, stops the class from
     * compiling.
     */
    public static final int colorSecondary;

    public static final int colorSecondaryVariant = 2130968884;

    public static final int colorSurface = 2130968885;

    public static final int colorSwitchThumbNormal = 2130968886;

    public static final int colorVerboseLine = 2130968887;

    public static final int colorWarningLine = 2130968888;

    public static final int commitIcon = 2130968889;

    public static final int connectivityErrorBtnText = 2130968890;

    public static final int connectivityErrorDescription = 2130968891;

    public static final int connectivityErrorHeader = 2130968892;

    public static final int connectivityErrorIcon = 2130968893;

    public static final int constraintSet = 2130968894;

    public static final int constraintSetEnd = 2130968895;

    public static final int constraintSetStart = 2130968896;

    public static final int constraint_referenced_ids = 2130968897;

    public static final int constraints = 2130968899;

    public static final int content = 2130968900;

    public static final int contentDescription = 2130968901;

    public static final int contentInsetEnd = 2130968902;

    public static final int contentInsetEndWithActions = 2130968903;

    public static final int contentInsetLeft = 2130968904;

    public static final int contentInsetRight = 2130968905;

    public static final int contentInsetStart = 2130968906;

    public static final int contentInsetStartWithNavigation = 2130968907;

    public static final int contentPadding = 2130968908;

    public static final int contentPaddingBottom = 2130968909;

    public static final int contentPaddingEnd = 2130968910;

    public static final int contentPaddingLeft = 2130968911;

    public static final int contentPaddingRight = 2130968912;

    public static final int contentPaddingStart = 2130968913;

    public static final int contentPaddingTop = 2130968914;

    public static final int contentScrim = 2130968915;

    public static final int contrast = 2130968916;

    public static final int controlBackground = 2130968917;

    public static final int coordinatorLayoutStyle = 2130968919;

    public static final int cornerFamily = 2130968920;

    public static final int cornerFamilyBottomLeft = 2130968921;

    public static final int cornerFamilyBottomRight = 2130968922;

    public static final int cornerFamilyTopLeft = 2130968923;

    public static final int cornerFamilyTopRight = 2130968924;

    public static final int cornerRadius = 2130968925;

    public static final int cornerSize = 2130968926;

    public static final int cornerSizeBottomLeft = 2130968927;

    public static final int cornerSizeBottomRight = 2130968928;

    public static final int cornerSizeTopLeft = 2130968929;

    public static final int cornerSizeTopRight = 2130968930;

    public static final int counterEnabled = 2130968931;

    public static final int counterMaxLength = 2130968932;

    public static final int counterOverflowTextAppearance = 2130968933;

    public static final int counterOverflowTextColor = 2130968934;

    public static final int counterTextAppearance = 2130968935;

    public static final int counterTextColor = 2130968936;

    /**
     * counterTextColor above is 2130968936 and this field is 2130968943, so the six numbers
     * 2130968937 to 2130968942 are unassigned in this class.
     */
    public static final int crossfade = 2130968943;

    public static final int currentState = 2130968944;

    public static final int curveFit = 2130968945;

    public static final int customBoolean = 2130968946;

    public static final int customColorDrawableValue = 2130968947;

    public static final int customColorValue = 2130968948;

    public static final int customDimension = 2130968949;

    public static final int customFloatValue = 2130968950;

    public static final int customIntegerValue = 2130968951;

    public static final int customNavigationLayout = 2130968952;

    public static final int customPixelDimension = 2130968953;

    public static final int customStringValue = 2130968954;

    public static final int datePickerTheme = 2130968957;

    public static final int dayInvalidStyle = 2130968958;

    public static final int daySelectedStyle = 2130968959;

    public static final int dayStyle = 2130968960;

    public static final int dayTodayStyle = 2130968961;

    public static final int defaultDuration = 2130968962;

    public static final int defaultQueryHint = 2130968964;

    public static final int defaultState = 2130968965;

    public static final int deltaPolarAngle = 2130968967;

    public static final int deltaPolarRadius = 2130968968;

    public static final int deriveConstraintsFrom = 2130968969;

    public static final int dialogCancelIconColor = 2130968971;

    public static final int dialogCornerRadius = 2130968972;

    public static final int dialogEditTextBackground = 2130968973;

    public static final int dialogListGridItemStateListColor = 2130968974;

    public static final int dialogListGridItemStyle = 2130968975;

    public static final int dialogListItemRadioButtonStyle = 2130968976;

    public static final int dialogListItemSelectedIcon = 2130968977;

    public static final int dialogListItemStyle = 2130968978;

    public static final int dialogPreferredPadding = 2130968979;

    public static final int dialogTheme = 2130968980;

    public static final int disabledDialogButtonTextColor = 2130968981;

    public static final int disabledDialogButtonTint = 2130968982;

    public static final int displayOptions = 2130968983;

    public static final int divider = 2130968984;

    public static final int dividerDrawable = 2130968985;

    public static final int dividerDrawableHorizontal = 2130968986;

    public static final int dividerDrawableVertical = 2130968987;

    public static final int dividerHorizontal = 2130968988;

    public static final int dividerPadding = 2130968989;

    public static final int dividerVertical = 2130968990;

    public static final int dragDirection = 2130968991;

    public static final int dragScale = 2130968992;

    public static final int dragThreshold = 2130968993;

    public static final int drawPath = 2130968994;

    /**
     * Fields sharing the drawable prefix are not consecutive: this one is 2130968996,
     * drawableEndCompat is 2130968997, drawableLeftCompat jumps to 2130969000 and
     * drawableRightCompat to 2130969003. The numbers in between belong to no field here, so these
     * values must not be derived from one another.
     */
    public static final int drawableBottomCompat = 2130968996;

    public static final int drawableEndCompat = 2130968997;

    public static final int drawableLeftCompat = 2130969000;

    public static final int drawableRightCompat = 2130969003;

    public static final int drawableSize = 2130969004;

    public static final int drawableStartCompat = 2130969006;

    public static final int drawableTint = 2130969007;

    public static final int drawableTintMode = 2130969009;

    public static final int drawableTopCompat = 2130969011;

    public static final int drawerArrowStyle = 2130969013;

    public static final int driverNameTextAppearance = 2130969015;

    public static final int dropDownListViewStyle = 2130969016;

    public static final int dropdownListPreferredItemHeight = 2130969017;

    /**
     * This field holds 2130969018 and is a plain literal constant. Its name is used as it stands;
     * nothing in this class gives it a unit or a type beyond int.
     */
    public static final int duration = 2130969018;

    public static final int editButtonImage = 2130969019;

    public static final int editTextBackground = 2130969020;

    public static final int editTextColor = 2130969021;

    public static final int editTextStyle = 2130969022;

    public static final int elevation = 2130969023;

    public static final int elevationOverlayColor = 2130969024;

    public static final int elevationOverlayEnabled = 2130969025;

    public static final int emojiCompatEnabled = 2130969026;

    public static final int emptyViewGuideMessageStyle = 2130969027;

    public static final int emptyViewText = 2130969028;

    public static final int endIconCheckable = 2130969029;

    public static final int endIconContentDescription = 2130969030;

    public static final int endIconDrawable = 2130969031;

    public static final int endIconMode = 2130969032;

    public static final int endIconTint = 2130969033;

    public static final int endIconTintMode = 2130969034;

    public static final int enforceMaterialTheme = 2130969035;

    public static final int enforceTextAppearance = 2130969036;

    public static final int ensureMinTouchTargetSize = 2130969037;

    public static final int errorContentDescription = 2130969039;

    public static final int errorDialogButtonOutlineColor = 2130969040;

    public static final int errorDialogButtonOutlineWidth = 2130969041;

    public static final int errorDialogButtonTextColor = 2130969042;

    public static final int errorDialogButtonTint = 2130969043;

    public static final int errorEnabled = 2130969044;

    public static final int errorIconDrawable = 2130969045;

    public static final int errorIconTint = 2130969046;

    public static final int errorIconTintMode = 2130969047;

    public static final int errorTextAppearance = 2130969048;

    public static final int errorTextColor = 2130969049;

    /**
     * A wide gap: errorTextColor above is 2130969049 and this field is 2130969080, so the thirty
     * numbers 2130969050 to 2130969079 have no field in this class.
     */
    public static final int expandActivityOverflowButtonDrawable = 2130969080;

    public static final int expanded = 2130969081;

    public static final int expandedHintEnabled = 2130969082;

    public static final int expandedTitleGravity = 2130969083;

    public static final int expandedTitleMargin = 2130969084;

    public static final int expandedTitleMarginBottom = 2130969085;

    public static final int expandedTitleMarginEnd = 2130969086;

    public static final int expandedTitleMarginStart = 2130969087;

    public static final int expandedTitleMarginTop = 2130969088;

    public static final int expandedTitleTextAppearance = 2130969089;

    public static final int expandingOtherUserNameTextAppearance = 2130969090;

    public static final int expandingVehicleTypeTextAppearance = 2130969091;

    public static final int extendMotionSpec = 2130969092;

    public static final int extendedFloatingActionButtonStyle = 2130969093;

    public static final int fabAlignmentMode = 2130969094;

    public static final int fabAnimationMode = 2130969095;

    /**
     * fabAnimationMode is 2130969095 and this field is 2130969100, skipping four numbers. After
     * fabCustomSize at 2130969103 the next value, fabSize, jumps to 2130969120.
     */
    public static final int fabCradleMargin = 2130969100;

    public static final int fabCradleRoundedCornerRadius = 2130969101;

    public static final int fabCradleVerticalOffset = 2130969102;

    public static final int fabCustomSize = 2130969103;

    public static final int fabSize = 2130969120;

    /**
     * fabSize above is 2130969120 and this field is 2130969160, so the thirty-nine numbers
     * 2130969121 to 2130969159 are absent. Values then run consecutively through the fields
     * sharing the flow and font prefixes up to fontWeight at 2130969206.
     */
    public static final int fastScrollEnabled = 2130969160;

    public static final int fastScrollHorizontalThumbDrawable = 2130969161;

    public static final int fastScrollHorizontalTrackDrawable = 2130969162;

    public static final int fastScrollVerticalThumbDrawable = 2130969163;

    public static final int fastScrollVerticalTrackDrawable = 2130969164;

    public static final int fillingAlpha = 2130969165;

    public static final int fillingColor = 2130969166;

    public static final int fillingDirection = 2130969167;

    public static final int fillingDuration = 2130969168;

    public static final int firstBaselineToTopHeight = 2130969170;

    public static final int firstMessageButtonLabel = 2130969171;

    public static final int firstMessageButtonTextAppearance = 2130969172;

    public static final int flexDirection = 2130969173;

    public static final int flexWrap = 2130969174;

    public static final int floatingActionButtonStyle = 2130969175;

    public static final int flow_firstHorizontalBias = 2130969176;

    public static final int flow_firstHorizontalStyle = 2130969177;

    public static final int flow_firstVerticalBias = 2130969178;

    public static final int flow_firstVerticalStyle = 2130969179;

    public static final int flow_horizontalAlign = 2130969180;

    public static final int flow_horizontalBias = 2130969181;

    public static final int flow_horizontalGap = 2130969182;

    public static final int flow_horizontalStyle = 2130969183;

    public static final int flow_lastHorizontalBias = 2130969184;

    public static final int flow_lastHorizontalStyle = 2130969185;

    public static final int flow_lastVerticalBias = 2130969186;

    public static final int flow_lastVerticalStyle = 2130969187;

    public static final int flow_maxElementsWrap = 2130969188;

    public static final int flow_padding = 2130969189;

    public static final int flow_verticalAlign = 2130969190;

    public static final int flow_verticalBias = 2130969191;

    public static final int flow_verticalGap = 2130969192;

    public static final int flow_verticalStyle = 2130969193;

    public static final int flow_wrapMode = 2130969194;

    public static final int font = 2130969195;

    public static final int fontFamily = 2130969196;

    public static final int fontProviderAuthority = 2130969197;

    public static final int fontProviderCerts = 2130969198;

    public static final int fontProviderFetchStrategy = 2130969199;

    public static final int fontProviderFetchTimeout = 2130969200;

    public static final int fontProviderPackage = 2130969201;

    public static final int fontProviderQuery = 2130969202;

    public static final int fontProviderSystemFontFamily = 2130969203;

    public static final int fontStyle = 2130969204;

    public static final int fontVariationSettings = 2130969205;

    public static final int fontWeight = 2130969206;

    public static final int foregroundInsidePadding = 2130969207;

    public static final int framePosition = 2130969208;

    public static final int gapBetweenBars = 2130969209;

    public static final int gestureInsetBottomIgnored = 2130969210;

    public static final int goIcon = 2130969211;

    public static final int haloColor = 2130969213;

    public static final int haloRadius = 2130969214;

    public static final int headerLayout = 2130969215;

    public static final int height = 2130969216;

    public static final int helperText = 2130969217;

    public static final int helperTextEnabled = 2130969218;

    public static final int helperTextTextAppearance = 2130969219;

    public static final int helperTextTextColor = 2130969220;

    public static final int hideAnimationBehavior = 2130969221;

    public static final int hideMotionSpec = 2130969222;

    public static final int hideOnContentScroll = 2130969223;

    public static final int hideOnScroll = 2130969224;

    public static final int hintAnimationEnabled = 2130969228;

    public static final int hintEnabled = 2130969229;

    public static final int hintTextAppearance = 2130969230;

    public static final int hintTextColor = 2130969231;

    public static final int homeAsUpIndicator = 2130969232;

    public static final int homeLayout = 2130969233;

    public static final int horizontalOffset = 2130969234;

    public static final int hoveredFocusedTranslationZ = 2130969235;

    /**
     * hoveredFocusedTranslationZ above is 2130969235 and this field is 2130969247, leaving
     * 2130969236 to 2130969246 unassigned.
     */
    public static final int icon = 2130969247;

    public static final int iconEndPadding = 2130969248;

    public static final int iconGravity = 2130969249;

    public static final int iconPadding = 2130969250;

    public static final int iconSize = 2130969251;

    public static final int iconStartPadding = 2130969252;

    public static final int iconTint = 2130969253;

    public static final int iconTintMode = 2130969254;

    public static final int iconifiedByDefault = 2130969255;

    public static final int imageButtonStyle = 2130969258;

    public static final int inactiveSendMessageIcon = 2130969261;

    public static final int indeterminateAnimationType = 2130969262;

    public static final int indeterminateProgressStyle = 2130969263;

    public static final int indicatorColor = 2130969264;

    public static final int indicatorDirectionCircular = 2130969265;

    public static final int indicatorDirectionLinear = 2130969266;

    public static final int indicatorInset = 2130969267;

    public static final int indicatorSize = 2130969268;

    public static final int initialActivityCount = 2130969269;

    public static final int initialPassedDuration = 2130969270;

    public static final int insetForeground = 2130969272;

    public static final int isLightTheme = 2130969273;

    public static final int isMaterialTheme = 2130969274;

    public static final int itemBackground = 2130969276;

    public static final int itemFillColor = 2130969277;

    public static final int itemHorizontalPadding = 2130969278;

    public static final int itemHorizontalTranslationEnabled = 2130969279;

    public static final int itemIconPadding = 2130969280;

    public static final int itemIconSize = 2130969281;

    public static final int itemIconTint = 2130969282;

    public static final int itemMaxLines = 2130969283;

    public static final int itemPadding = 2130969284;

    public static final int itemRippleColor = 2130969285;

    public static final int itemShapeAppearance = 2130969286;

    public static final int itemShapeAppearanceOverlay = 2130969287;

    public static final int itemShapeFillColor = 2130969288;

    public static final int itemShapeInsetBottom = 2130969289;

    public static final int itemShapeInsetEnd = 2130969290;

    public static final int itemShapeInsetStart = 2130969291;

    public static final int itemShapeInsetTop = 2130969292;

    public static final int itemSpacing = 2130969293;

    public static final int itemStrokeColor = 2130969294;

    public static final int itemStrokeWidth = 2130969295;

    public static final int itemTextAppearance = 2130969296;

    public static final int itemTextAppearanceActive = 2130969297;

    public static final int itemTextAppearanceInactive = 2130969298;

    public static final int itemTextColor = 2130969299;

    public static final int justifyContent = 2130969300;

    public static final int keyPositionType = 2130969302;

    public static final int keyboardIcon = 2130969303;

    public static final int keylines = 2130969304;

    public static final int lStar = 2130969305;

    public static final int labelBehavior = 2130969306;

    public static final int labelStyle = 2130969307;

    public static final int labelVisibilityMode = 2130969308;

    public static final int lastBaselineToBottomHeight = 2130969311;

    /**
     * lastBaselineToBottomHeight above is 2130969311 and this field is 2130969317, skipping five
     * numbers. From 2130969321 the fields sharing the layout_ prefix follow in one unbroken run up
     * to layout_wrapBefore at 2130969391.
     */
    public static final int layout = 2130969317;

    public static final int layoutDescription = 2130969318;

    public static final int layoutDuringTransition = 2130969319;

    public static final int layoutManager = 2130969320;

    public static final int layout_alignSelf = 2130969321;

    public static final int layout_anchor = 2130969322;

    public static final int layout_anchorGravity = 2130969323;

    public static final int layout_behavior = 2130969324;

    public static final int layout_collapseMode = 2130969325;

    public static final int layout_collapseParallaxMultiplier = 2130969326;

    public static final int layout_constrainedHeight = 2130969327;

    public static final int layout_constrainedWidth = 2130969328;

    public static final int layout_constraintBaseline_creator = 2130969329;

    public static final int layout_constraintBaseline_toBaselineOf = 2130969330;

    public static final int layout_constraintBottom_creator = 2130969331;

    public static final int layout_constraintBottom_toBottomOf = 2130969332;

    public static final int layout_constraintBottom_toTopOf = 2130969333;

    public static final int layout_constraintCircle = 2130969334;

    public static final int layout_constraintCircleAngle = 2130969335;

    public static final int layout_constraintCircleRadius = 2130969336;

    public static final int layout_constraintDimensionRatio = 2130969337;

    public static final int layout_constraintEnd_toEndOf = 2130969338;

    public static final int layout_constraintEnd_toStartOf = 2130969339;

    public static final int layout_constraintGuide_begin = 2130969340;

    public static final int layout_constraintGuide_end = 2130969341;

    public static final int layout_constraintGuide_percent = 2130969342;

    public static final int layout_constraintHeight_default = 2130969343;

    public static final int layout_constraintHeight_max = 2130969344;

    public static final int layout_constraintHeight_min = 2130969345;

    public static final int layout_constraintHeight_percent = 2130969346;

    public static final int layout_constraintHorizontal_bias = 2130969347;

    public static final int layout_constraintHorizontal_chainStyle = 2130969348;

    public static final int layout_constraintHorizontal_weight = 2130969349;

    public static final int layout_constraintLeft_creator = 2130969350;

    public static final int layout_constraintLeft_toLeftOf = 2130969351;

    public static final int layout_constraintLeft_toRightOf = 2130969352;

    public static final int layout_constraintRight_creator = 2130969353;

    public static final int layout_constraintRight_toLeftOf = 2130969354;

    public static final int layout_constraintRight_toRightOf = 2130969355;

    public static final int layout_constraintStart_toEndOf = 2130969356;

    public static final int layout_constraintStart_toStartOf = 2130969357;

    public static final int layout_constraintTag = 2130969358;

    public static final int layout_constraintTop_creator = 2130969359;

    public static final int layout_constraintTop_toBottomOf = 2130969360;

    public static final int layout_constraintTop_toTopOf = 2130969361;

    public static final int layout_constraintVertical_bias = 2130969362;

    public static final int layout_constraintVertical_chainStyle = 2130969363;

    public static final int layout_constraintVertical_weight = 2130969364;

    public static final int layout_constraintWidth_default = 2130969365;

    public static final int layout_constraintWidth_max = 2130969366;

    public static final int layout_constraintWidth_min = 2130969367;

    public static final int layout_constraintWidth_percent = 2130969368;

    public static final int layout_dodgeInsetEdges = 2130969369;

    public static final int layout_editor_absoluteX = 2130969370;

    public static final int layout_editor_absoluteY = 2130969371;

    public static final int layout_flexBasisPercent = 2130969372;

    public static final int layout_flexGrow = 2130969373;

    public static final int layout_flexShrink = 2130969374;

    public static final int layout_goneMarginBottom = 2130969375;

    public static final int layout_goneMarginEnd = 2130969376;

    public static final int layout_goneMarginLeft = 2130969377;

    public static final int layout_goneMarginRight = 2130969378;

    public static final int layout_goneMarginStart = 2130969379;

    public static final int layout_goneMarginTop = 2130969380;

    public static final int layout_insetEdge = 2130969381;

    public static final int layout_keyline = 2130969382;

    public static final int layout_maxHeight = 2130969383;

    public static final int layout_maxWidth = 2130969384;

    public static final int layout_minHeight = 2130969385;

    public static final int layout_minWidth = 2130969386;

    public static final int layout_optimizationLevel = 2130969387;

    public static final int layout_order = 2130969388;

    public static final int layout_scrollFlags = 2130969389;

    public static final int layout_scrollInterpolator = 2130969390;

    public static final int layout_wrapBefore = 2130969391;

    public static final int liftOnScroll = 2130969394;

    public static final int liftOnScrollTargetViewId = 2130969395;

    public static final int limitBoundsTo = 2130969396;

    public static final int lineHeight = 2130969397;

    public static final int lineSpacing = 2130969398;

    public static final int linearProgressIndicatorStyle = 2130969399;

    public static final int listChoiceBackgroundIndicator = 2130969400;

    public static final int listChoiceIndicatorMultipleAnimated = 2130969401;

    public static final int listChoiceIndicatorSingleAnimated = 2130969402;

    public static final int listDividerAlertDialog = 2130969403;

    public static final int listItemLayout = 2130969404;

    public static final int listLayout = 2130969405;

    public static final int listMenuViewStyle = 2130969406;

    public static final int listPopupWindowStyle = 2130969407;

    public static final int listPreferredItemHeight = 2130969408;

    public static final int listPreferredItemHeightLarge = 2130969409;

    public static final int listPreferredItemHeightSmall = 2130969410;

    public static final int listPreferredItemPaddingEnd = 2130969411;

    public static final int listPreferredItemPaddingLeft = 2130969412;

    public static final int listPreferredItemPaddingRight = 2130969413;

    public static final int listPreferredItemPaddingStart = 2130969414;

    public static final int loadingTint = 2130969416;

    public static final int logo = 2130969417;

    public static final int logoDescription = 2130969418;

    /**
     * The widest gap here: logoDescription above is 2130969418 and this field is 2130969537, so
     * the one hundred and eighteen numbers 2130969419 to 2130969536 have no field in this class.
     * Since the fields are compile-time constants, a lookup table or switch built from them will
     * simply have no entry for those values.
     */
    public static final int materialAlertDialogBodyTextStyle = 2130969537;

    public static final int materialAlertDialogTheme = 2130969538;

    public static final int materialAlertDialogTitleIconStyle = 2130969539;

    public static final int materialAlertDialogTitlePanelStyle = 2130969540;

    public static final int materialAlertDialogTitleTextStyle = 2130969541;

    public static final int materialButtonOutlinedStyle = 2130969542;

    public static final int materialButtonStyle = 2130969543;

    public static final int materialButtonToggleGroupStyle = 2130969544;

    public static final int materialCalendarDay = 2130969545;

    public static final int materialCalendarFullscreenTheme = 2130969546;

    public static final int materialCalendarHeaderCancelButton = 2130969547;

    public static final int materialCalendarHeaderConfirmButton = 2130969548;

    public static final int materialCalendarHeaderDivider = 2130969549;

    public static final int materialCalendarHeaderLayout = 2130969550;

    public static final int materialCalendarHeaderSelection = 2130969551;

    public static final int materialCalendarHeaderTitle = 2130969552;

    public static final int materialCalendarHeaderToggleButton = 2130969553;

    public static final int materialCalendarMonth = 2130969554;

    public static final int materialCalendarMonthNavigationButton = 2130969555;

    public static final int materialCalendarStyle = 2130969556;

    public static final int materialCalendarTheme = 2130969557;

    public static final int materialCalendarYearNavigationButton = 2130969558;

    public static final int materialCardViewStyle = 2130969559;

    public static final int materialCircleRadius = 2130969560;

    public static final int materialClockStyle = 2130969561;

    public static final int materialThemeOverlay = 2130969562;

    public static final int materialTimePickerStyle = 2130969563;

    public static final int materialTimePickerTheme = 2130969564;

    public static final int maxAcceleration = 2130969565;

    public static final int maxActionInlineWidth = 2130969566;

    public static final int maxButtonHeight = 2130969567;

    public static final int maxCharacterCount = 2130969568;

    public static final int maxHeight = 2130969569;

    public static final int maxImageSize = 2130969570;

    public static final int maxLine = 2130969572;

    public static final int maxLines = 2130969573;

    public static final int maxVelocity = 2130969574;

    public static final int maxWidth = 2130969575;

    public static final int meChatMessageBackground = 2130969576;

    public static final int meChatMessageStyle = 2130969577;

    public static final int meLastMessageBackground = 2130969578;

    public static final int meMessageSentTimeStyle = 2130969579;

    public static final int measureWithLargestChild = 2130969580;

    public static final int menu = 2130969581;

    public static final int messageTextAppearance = 2130969582;

    public static final int message_background = 2130969583;

    public static final int minHeight = 2130969585;

    public static final int minHideDelay = 2130969586;

    public static final int minSeparation = 2130969587;

    public static final int minTouchTargetSize = 2130969588;

    public static final int minWidth = 2130969589;

    public static final int mock_diagonalsColor = 2130969590;

    public static final int mock_label = 2130969591;

    public static final int mock_labelBackgroundColor = 2130969592;

    public static final int mock_labelColor = 2130969593;

    public static final int mock_showDiagonals = 2130969594;

    public static final int mock_showLabel = 2130969595;

    public static final int motionDebug = 2130969596;

    public static final int motionInterpolator = 2130969597;

    public static final int motionPathRotate = 2130969598;

    public static final int motionProgress = 2130969599;

    public static final int motionStagger = 2130969600;

    public static final int motionTarget = 2130969601;

    public static final int motion_postLayoutCollision = 2130969602;

    public static final int motion_triggerOnCollision = 2130969603;

    public static final int moveWhenScrollAtTop = 2130969604;

    public static final int multiChoiceItemLayout = 2130969605;

    public static final int navigationContentDescription = 2130969607;

    public static final int navigationIcon = 2130969608;

    public static final int navigationIconTint = 2130969609;

    public static final int navigationMode = 2130969610;

    public static final int navigationViewStyle = 2130969611;

    public static final int nestedScrollFlags = 2130969612;

    public static final int nestedScrollViewStyle = 2130969613;

    public static final int nestedScrollable = 2130969614;

    public static final int normalDialogButtonOutlineColor = 2130969615;

    public static final int normalDialogButtonOutlineWidth = 2130969616;

    public static final int normalDialogButtonTextColor = 2130969617;

    public static final int normalDialogButtonTint = 2130969618;

    /**
     * normalDialogButtonTint above is 2130969618 and this field is 2130969620, so 2130969619 is
     * skipped. Names ending in Tint, Color and Width here are all plain ints; the compiler treats
     * them no differently.
     */
    public static final int number = 2130969620;

    public static final int numericModifiers = 2130969621;

    public static final int onCross = 2130969622;

    public static final int onHide = 2130969623;

    public static final int onNegativeCross = 2130969624;

    public static final int onPositiveCross = 2130969625;

    public static final int onShow = 2130969626;

    public static final int onTouchUp = 2130969627;

    public static final int otherAvatarPlaceHolder = 2130969628;

    public static final int otherChatMessageBackground = 2130969629;

    public static final int otherChatMessageStyle = 2130969630;

    public static final int otherLastMessageBackground = 2130969631;

    public static final int otherMessageSentTimeStyle = 2130969632;

    public static final int overlapAnchor = 2130969633;

    public static final int overlay = 2130969634;

    public static final int paddingBottomNoButtons = 2130969635;

    public static final int paddingBottomSystemWindowInsets = 2130969636;

    public static final int paddingEnd = 2130969637;

    public static final int paddingLeftSystemWindowInsets = 2130969638;

    public static final int paddingRightSystemWindowInsets = 2130969639;

    public static final int paddingStart = 2130969640;

    public static final int paddingTopNoTitle = 2130969641;

    public static final int panelBackground = 2130969642;

    public static final int panelMenuListTheme = 2130969643;

    public static final int panelMenuListWidth = 2130969644;

    public static final int passwordToggleContentDescription = 2130969645;

    public static final int passwordToggleDrawable = 2130969646;

    public static final int passwordToggleEnabled = 2130969647;

    public static final int passwordToggleTint = 2130969648;

    public static final int passwordToggleTintMode = 2130969649;

    public static final int pathMotionArc = 2130969650;

    public static final int path_percent = 2130969651;

    public static final int percentHeight = 2130969652;

    public static final int percentWidth = 2130969653;

    public static final int percentX = 2130969654;

    public static final int percentY = 2130969655;

    public static final int perpendicularPath_percent = 2130969656;

    /**
     * perpendicularPath_percent above is 2130969656 and this field is 2130969667, leaving the ten
     * numbers 2130969657 to 2130969666 unassigned.
     */
    public static final int pivotAnchor = 2130969667;

    public static final int placeholderText = 2130969668;

    public static final int placeholderTextAppearance = 2130969669;

    public static final int placeholderTextColor = 2130969670;

    public static final int placeholder_emptyVisibility = 2130969671;

    public static final int plateTextColor = 2130969672;

    public static final int popupMenuBackground = 2130969680;

    public static final int popupMenuStyle = 2130969681;

    public static final int popupTheme = 2130969682;

    public static final int popupWindowStyle = 2130969683;

    public static final int predefinedMsgBackground = 2130969684;

    public static final int predefinedMsgTextAppearance = 2130969685;

    public static final int predefinedMsgTextColor = 2130969686;

    public static final int predefinedMsgTextFontFamily = 2130969687;

    public static final int predefinedMsgTextSize = 2130969688;

    public static final int predefinedMsgViewBackground = 2130969689;

    public static final int prefixText = 2130969690;

    public static final int prefixTextAppearance = 2130969691;

    public static final int prefixTextColor = 2130969692;

    public static final int preserveIconSpacing = 2130969693;

    public static final int pressedTranslationZ = 2130969694;

    public static final int primaryDialogButtonOutlineColor = 2130969695;

    public static final int primaryDialogButtonOutlineWidth = 2130969696;

    public static final int primaryDialogButtonTextColor = 2130969697;

    public static final int primaryDialogButtonTint = 2130969698;

    public static final int progressBarPadding = 2130969700;

    public static final int progressBarStyle = 2130969701;

    public static final int progressMode = 2130969702;

    public static final int queryBackground = 2130969703;

    public static final int queryHint = 2130969704;

    public static final int queryPatterns = 2130969705;

    public static final int radioButtonStyle = 2130969706;

    public static final int rangeFillColor = 2130969707;

    public static final int ratingBarStyle = 2130969708;

    public static final int ratingBarStyleIndicator = 2130969709;

    public static final int ratingBarStyleSmall = 2130969710;

    public static final int recyclerViewStyle = 2130969713;

    public static final int region_heightLessThan = 2130969714;

    public static final int region_heightMoreThan = 2130969715;

    public static final int region_widthLessThan = 2130969716;

    public static final int region_widthMoreThan = 2130969717;

    public static final int reverseLayout = 2130969720;

    public static final int rippleColor = 2130969721;

    public static final int round = 2130969722;

    public static final int roundPercent = 2130969723;

    public static final int saturation = 2130969725;

    public static final int scrimAnimationDuration = 2130969727;

    public static final int scrimBackground = 2130969728;

    public static final int scrimVisibleHeightTrigger = 2130969729;

    public static final int searchHintIcon = 2130969736;

    public static final int searchIcon = 2130969737;

    public static final int searchViewStyle = 2130969738;

    public static final int secondMessageButtonLabel = 2130969739;

    public static final int secondMessageButtonTextAppearance = 2130969740;

    public static final int secondary = 2130969741;

    public static final int secondaryDialogButtonOutlineColor = 2130969742;

    public static final int secondaryDialogButtonOutlineWidth = 2130969743;

    public static final int secondaryDialogButtonTextColor = 2130969744;

    public static final int secondaryDialogButtonTint = 2130969745;

    public static final int seekBarStyle = 2130969747;

    public static final int selectableItemBackground = 2130969748;

    public static final int selectableItemBackgroundBorderless = 2130969749;

    public static final int selectionRequired = 2130969750;

    public static final int selectorSize = 2130969751;

    public static final int sendBtnBackgroundTint = 2130969752;

    public static final int sendBtnText = 2130969753;

    public static final int sendBtnTextAppearance = 2130969754;

    public static final int sendMessageEditTextStyle = 2130969755;

    public static final int sendMessageEtBackground = 2130969756;

    public static final int sendMessageEtPadding = 2130969757;

    public static final int sendMessageEtTextHint = 2130969758;

    public static final int sendMessageImgSize = 2130969759;

    public static final int sendMessageViewBackground = 2130969760;

    public static final int sendMessageViewBottomMargin = 2130969761;

    public static final int sendMessageViewEndMargin = 2130969762;

    public static final int sendMessageViewHeight = 2130969763;

    public static final int sendMessageViewPadding = 2130969764;

    public static final int sendMessageViewStartMargin = 2130969765;

    public static final int sendMessageViewTopMargin = 2130969766;

    public static final int sentIcon = 2130969767;

    public static final int sentTimeMinutesAgo = 2130969768;

    public static final int sentTimeMomentsAgo = 2130969769;

    public static final int shapeAppearance = 2130969770;

    public static final int shapeAppearanceLargeComponent = 2130969771;

    public static final int shapeAppearanceMediumComponent = 2130969772;

    public static final int shapeAppearanceOverlay = 2130969773;

    public static final int shapeAppearanceSmallComponent = 2130969774;

    /**
     * shapeAppearanceSmallComponent above is 2130969774 and this field is 2130969795, so the
     * twenty numbers 2130969775 to 2130969794 are unassigned.
     */
    public static final int shortcutMatchRequired = 2130969795;

    public static final int showAnimationBehavior = 2130969797;

    public static final int showAsAction = 2130969798;

    public static final int showDelay = 2130969799;

    public static final int showDivider = 2130969800;

    public static final int showDividerHorizontal = 2130969801;

    public static final int showDividerVertical = 2130969802;

    public static final int showDividers = 2130969803;

    public static final int showMotionSpec = 2130969804;

    public static final int showPaths = 2130969805;

    public static final int showPlateNumber = 2130969806;

    public static final int showText = 2130969807;

    public static final int showTitle = 2130969808;

    public static final int shrinkMotionSpec = 2130969818;

    public static final int singleChoiceItemLayout = 2130969821;

    public static final int singleLine = 2130969822;

    public static final int singleSelection = 2130969823;

    public static final int sizePercent = 2130969836;

    public static final int sliderStyle = 2130969837;

    public static final int snackbarButtonStyle = 2130969838;

    public static final int snackbarStyle = 2130969839;

    public static final int snackbarTextViewStyle = 2130969840;

    /**
     * Fields are ordered by value, not by name. snackbarTextViewStyle above is 2130969840, these
     * four fields hold 2130969841 to 2130969844, and spanCount below resumes at 2130969846.
     * Alphabetically they would come after the fields sharing the st prefix, so a new field must
     * be placed by its number.
     */
    public static final int tallanoLoadingAnimationDuration = 2130969841;

    public static final int tallanoLoadingSize = 2130969842;

    public static final int tallanoLoadingStartAnimation = 2130969843;

    public static final int tallanoLoadingTheme = 2130969844;

    public static final int spanCount = 2130969846;

    public static final int spinBars = 2130969847;

    public static final int spinnerDropDownItemStyle = 2130969851;

    public static final int spinnerStyle = 2130969852;

    public static final int splitTrack = 2130969853;

    /**
     * splitTrack above is 2130969853 and this field is 2130969868, so 2130969854 to 2130969867 are
     * unassigned. The fields sharing the st prefix that follow are not fully consecutive either:
     * stGravity is 2130969871 and stLength is 2130969874.
     */
    public static final int srcCompat = 2130969868;

    public static final int stColorBackground = 2130969869;

    public static final int stFont = 2130969870;

    public static final int stGravity = 2130969871;

    public static final int stLength = 2130969874;

    public static final int stRadius = 2130969875;

    public static final int stSolidBackground = 2130969876;

    public static final int stStrokeColor = 2130969877;

    public static final int stStrokeWidth = 2130969878;

    public static final int stTextBold = 2130969879;

    public static final int stTextColor = 2130969880;

    public static final int stTextSize = 2130969881;

    public static final int stackFromEnd = 2130969882;

    public static final int staggered = 2130969883;

    public static final int startIconCheckable = 2130969885;

    public static final int startIconContentDescription = 2130969886;

    public static final int startIconDrawable = 2130969887;

    public static final int startIconTint = 2130969888;

    public static final int startIconTintMode = 2130969889;

    public static final int state_above_anchor = 2130969890;

    public static final int state_collapsed = 2130969891;

    public static final int state_collapsible = 2130969892;

    public static final int state_dragged = 2130969893;

    public static final int state_liftable = 2130969894;

    public static final int state_lifted = 2130969895;

    public static final int statusBarBackground = 2130969896;

    public static final int statusBarForeground = 2130969897;

    public static final int statusBarScrim = 2130969898;

    public static final int strokeColor = 2130969899;

    public static final int strokeWidth = 2130969900;

    public static final int subMenuArrow = 2130969901;

    public static final int submitBackground = 2130969902;

    public static final int subtitle = 2130969903;

    public static final int subtitleTextAppearance = 2130969904;

    public static final int subtitleTextColor = 2130969905;

    public static final int subtitleTextStyle = 2130969906;

    public static final int suffixText = 2130969907;

    public static final int suffixTextAppearance = 2130969908;

    public static final int suffixTextColor = 2130969909;

    public static final int suggestionRowLayout = 2130969910;

    public static final int switchMinWidth = 2130969913;

    public static final int switchPadding = 2130969914;

    public static final int switchStyle = 2130969915;

    public static final int switchTextAppearance = 2130969916;

    public static final int tabBackground = 2130969917;

    public static final int tabContentStart = 2130969918;

    public static final int tabGravity = 2130969919;

    public static final int tabIconTint = 2130969920;

    public static final int tabIconTintMode = 2130969921;

    public static final int tabIndicator = 2130969922;

    public static final int tabIndicatorAnimationDuration = 2130969923;

    public static final int tabIndicatorAnimationMode = 2130969924;

    public static final int tabIndicatorColor = 2130969925;

    public static final int tabIndicatorFullWidth = 2130969926;

    public static final int tabIndicatorGravity = 2130969927;

    public static final int tabIndicatorHeight = 2130969928;

    public static final int tabInlineLabel = 2130969929;

    public static final int tabMaxWidth = 2130969930;

    public static final int tabMinWidth = 2130969931;

    public static final int tabMode = 2130969932;

    public static final int tabPadding = 2130969933;

    public static final int tabPaddingBottom = 2130969934;

    public static final int tabPaddingEnd = 2130969935;

    public static final int tabPaddingStart = 2130969936;

    public static final int tabPaddingTop = 2130969937;

    public static final int tabRippleColor = 2130969938;

    public static final int tabSelectedTextColor = 2130969939;

    public static final int tabStyle = 2130969940;

    public static final int tabTextAppearance = 2130969941;

    public static final int tabTextColor = 2130969942;

    public static final int tabUnboundedRipple = 2130969943;

    public static final int targetId = 2130969944;

    public static final int telltales_tailColor = 2130969946;

    public static final int telltales_tailScale = 2130969947;

    public static final int telltales_velocityMode = 2130969948;

    public static final int textAllCaps = 2130969950;

    /**
     * The third blank final, given 2130969951 in the static block. That falls between textAllCaps
     * at 2130969950 and textAppearanceBody2 at 2130969952, so it keeps the ascending order even
     * though it is not a compile-time constant. Code that switches on the values of fields with
     * the textAppearance prefix can use Body2 and the rest as case labels but must compare against
     * this one with if/else.
     */
    public static final int textAppearanceBody1;

    public static final int textAppearanceBody2 = 2130969952;

    public static final int textAppearanceButton = 2130969953;

    public static final int textAppearanceCaption = 2130969954;

    public static final int textAppearanceHeadline1 = 2130969955;

    public static final int textAppearanceHeadline2 = 2130969956;

    public static final int textAppearanceHeadline3 = 2130969957;

    public static final int textAppearanceHeadline4 = 2130969958;

    public static final int textAppearanceHeadline5 = 2130969959;

    public static final int textAppearanceHeadline6 = 2130969960;

    public static final int textAppearanceLargePopupMenu = 2130969961;

    public static final int textAppearanceLineHeightEnabled = 2130969962;

    public static final int textAppearanceListItem = 2130969963;

    public static final int textAppearanceListItemSecondary = 2130969964;

    public static final int textAppearanceListItemSmall = 2130969965;

    public static final int textAppearanceOverline = 2130969966;

    public static final int textAppearancePopupMenuHeader = 2130969967;

    public static final int textAppearanceSearchResultSubtitle = 2130969968;

    public static final int textAppearanceSearchResultTitle = 2130969969;

    public static final int textAppearanceSmallPopupMenu = 2130969970;

    public static final int textAppearanceSubtitle1 = 2130969971;

    public static final int textAppearanceSubtitle2 = 2130969972;

    public static final int textColorAlertDialogListItem = 2130969974;

    public static final int textColorSearchUrl = 2130969975;

    public static final int textEndPadding = 2130969976;

    public static final int textInputLayoutFocusedRectEnabled = 2130969979;

    public static final int textInputStyle = 2130969980;

    public static final int textLocale = 2130969981;

    public static final int textStartPadding = 2130969983;

    public static final int theme = 2130969984;

    public static final int themeLineHeight = 2130969985;

    public static final int thickness = 2130969986;

    public static final int thumbColor = 2130969990;

    public static final int thumbElevation = 2130969991;

    public static final int thumbRadius = 2130969992;

    public static final int thumbStrokeColor = 2130969993;

    public static final int thumbStrokeWidth = 2130969994;

    public static final int thumbTextPadding = 2130969995;

    public static final int thumbTint = 2130969996;

    public static final int thumbTintMode = 2130969997;

    public static final int tickColor = 2130970001;

    public static final int tickColorActive = 2130970002;

    public static final int tickColorInactive = 2130970003;

    public static final int tickMark = 2130970004;

    public static final int tickMarkTint = 2130970005;

    public static final int tickMarkTintMode = 2130970006;

    public static final int tickVisible = 2130970007;

    public static final int tint = 2130970009;

    public static final int tintMode = 2130970010;

    public static final int title = 2130970011;

    public static final int titleEnabled = 2130970012;

    public static final int titleMargin = 2130970013;

    public static final int titleMarginBottom = 2130970014;

    public static final int titleMarginEnd = 2130970015;

    public static final int titleMarginStart = 2130970016;

    public static final int titleMarginTop = 2130970017;

    public static final int titleMargins = 2130970018;

    public static final int titleTextAppearance = 2130970019;

    public static final int titleTextColor = 2130970020;

    public static final int titleTextStyle = 2130970021;

    public static final int toolbarBackground = 2130970022;

    public static final int toolbarId = 2130970023;

    public static final int toolbarNavigationButtonStyle = 2130970024;

    public static final int toolbarStyle = 2130970025;

    public static final int tooltipForegroundColor = 2130970026;

    public static final int tooltipFrameBackground = 2130970027;

    public static final int tooltipStyle = 2130970028;

    public static final int tooltipText = 2130970029;

    public static final int touchAnchorId = 2130970030;

    public static final int touchAnchorSide = 2130970031;

    public static final int touchRegionId = 2130970032;

    public static final int track = 2130970034;

    public static final int trackColor = 2130970036;

    public static final int trackColorActive = 2130970037;

    public static final int trackColorInactive = 2130970038;

    public static final int trackCornerRadius = 2130970039;

    public static final int trackHeight = 2130970040;

    public static final int trackThickness = 2130970041;

    public static final int trackTint = 2130970042;

    public static final int trackTintMode = 2130970043;

    public static final int transitionDisable = 2130970045;

    public static final int transitionEasing = 2130970046;

    public static final int transitionFlags = 2130970047;

    public static final int transitionPathRotate = 2130970048;

    public static final int transitionShapeAppearance = 2130970049;

    public static final int triggerId = 2130970050;

    public static final int triggerReceiver = 2130970051;

    public static final int triggerSlack = 2130970052;

    public static final int ttcIndex = 2130970053;

    /**
     * ttcIndex above is 2130970053 and this field is 2130970065, so the eleven numbers 2130970054
     * to 2130970064 have no field here.
     */
    public static final int useCompatPadding = 2130970065;

    public static final int useMaterialThemeColors = 2130970066;

    public static final int values = 2130970071;

    public static final int verticalDividerBgShadow = 2130970072;

    public static final int verticalOffset = 2130970073;

    public static final int viewInflaterClass = 2130970074;

    public static final int visibilityMode = 2130970075;

    public static final int voiceIcon = 2130970076;

    public static final int warmth = 2130970077;

    public static final int waveDecay = 2130970078;

    public static final int waveOffset = 2130970079;

    public static final int wavePeriod = 2130970080;

    public static final int waveShape = 2130970081;

    public static final int waveVariesBy = 2130970082;

    public static final int windowActionBar = 2130970083;

    public static final int windowActionBarOverlay = 2130970084;

    public static final int windowActionModeOverlay = 2130970085;

    public static final int windowFixedHeightMajor = 2130970086;

    public static final int windowFixedHeightMinor = 2130970087;

    public static final int windowFixedWidthMajor = 2130970088;

    public static final int windowFixedWidthMinor = 2130970089;

    public static final int windowMinWidthMajor = 2130970090;

    public static final int windowMinWidthMinor = 2130970091;

    public static final int windowNoTitle = 2130970092;

    public static final int yearSelectedStyle = 2130970093;

    public static final int yearStyle = 2130970094;

    /**
     * The highest value in the class, 2130970095. Every field's value lies between 2130968604 and
     * this number, which stays well below Integer.MAX_VALUE (2147483647), so each literal fits in
     * an int without overflow.
     */
    public static final int yearTodayStyle = 2130970095;

    static {
        // Runs once, when the class is initialized, which happens on the first run-time read of
        // one of these three fields. The other fields are already inlined into their callers and
        // never trigger it. The number matches the slot left between the fields on either side of
        // colorPrimary, so the ascending order holds.
        colorPrimary = 2130968878;
        // Assigns colorSecondary its only value. A second assignment to the same blank final
        // anywhere would fail to compile, which guarantees this value never changes after
        // initialization.
        colorSecondary = 2130968883;
        // Last of the three assignments; every field declared without a value must be assigned
        // here, or the class fails to compile, because Java requires each blank static final to be
        // definitely assigned by the end of static initialization.
        textAppearanceBody1 = 2130969951;
    }
}
