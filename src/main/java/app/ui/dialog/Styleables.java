/*
 * Resource ids for two custom widgets' XML attributes, mirrored from the app's R class. Each int[]
 * is the attribute set handed to obtainStyledAttributes, and each int with the same prefix is an
 * index into the TypedArray that call returns.
 */
package app.ui.dialog;

import app.galdeto.passenger.R;

/**
 * Resource ids of the styleable type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class Styleables {
    /**
     * The TallanoButton_ indexes below are positions in this array's TypedArray and mean nothing
     * with any other styleable.
     */
    public static final int[] TallanoButton = R.styleable.TallanoButton;
    public static final int TallanoButton_fillingAlpha = R.styleable.TallanoButton_fillingAlpha;
    public static final int TallanoButton_fillingColor = R.styleable.TallanoButton_fillingColor;
    public static final int TallanoButton_fillingDirection = R.styleable.TallanoButton_fillingDirection;
    public static final int TallanoButton_fillingDuration = R.styleable.TallanoButton_fillingDuration;
    public static final int TallanoButton_initialPassedDuration = R.styleable.TallanoButton_initialPassedDuration;
    public static final int TallanoButton_progressMode = R.styleable.TallanoButton_progressMode;
    /**
     * The TallanoTitleCell_ indexes work only on a TypedArray obtained with this array; reading
     * them against TallanoButton's array would fetch unrelated attributes.
     */
    public static final int[] TallanoTitleCell = R.styleable.TallanoTitleCell;
    public static final int TallanoTitleCell_cellArrowBadge = R.styleable.TallanoTitleCell_cellArrowBadge;
    public static final int TallanoTitleCell_cellArrowTint = R.styleable.TallanoTitleCell_cellArrowTint;
    public static final int TallanoTitleCell_cellArrowTitle = R.styleable.TallanoTitleCell_cellArrowTitle;
    public static final int TallanoTitleCell_cellCaption = R.styleable.TallanoTitleCell_cellCaption;
    public static final int TallanoTitleCell_cellCurrency = R.styleable.TallanoTitleCell_cellCurrency;
    public static final int TallanoTitleCell_cellFabIcon = R.styleable.TallanoTitleCell_cellFabIcon;
    public static final int TallanoTitleCell_cellFabIconTint = R.styleable.TallanoTitleCell_cellFabIconTint;
    public static final int TallanoTitleCell_cellIcon = R.styleable.TallanoTitleCell_cellIcon;
    public static final int TallanoTitleCell_cellIconTint = R.styleable.TallanoTitleCell_cellIconTint;
    public static final int TallanoTitleCell_cellPrice = R.styleable.TallanoTitleCell_cellPrice;
    public static final int TallanoTitleCell_cellPriceColor = R.styleable.TallanoTitleCell_cellPriceColor;
    public static final int TallanoTitleCell_cellTitle = R.styleable.TallanoTitleCell_cellTitle;
    public static final int TallanoTitleCell_cellType = R.styleable.TallanoTitleCell_cellType;

    /**
     * Private constructor: the class holds only constants and is never instantiated.
     */
    private Styleables() {
    }
}
