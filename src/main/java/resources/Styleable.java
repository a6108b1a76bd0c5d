/*
 * Gives the checkable cell short names for its styleable array and for one index per attribute
 * into it. The cell passes the array to obtainStyledAttributes and reads each attribute from the
 * returned TypedArray by these indices. The attributes cover the cell's over-line, title, label
 * and caption texts with their colours and line limits, its main and checkable icons with tints,
 * its divider, its background, its caption padding and two minimum heights.
 */
package resources;

import app.galdeto.passenger.R;

/**
 * Resource ids of the styleable type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class Styleable {
    /**
     * This is the array to pass to obtainStyledAttributes. The field refers to the same array
     * object as R.styleable, so writing into it would change what R holds for every reader.
     */
    public static final int[] CheckableCell = R.styleable.CheckableCell;
    /**
     * Each index is the attribute's position in the array above. It reads correctly only from a
     * TypedArray obtained with that same array.
     */
    public static final int CheckableCell_checkableCellBackground = R.styleable.CheckableCell_checkableCellBackground;
    public static final int CheckableCell_checkableCellCaption = R.styleable.CheckableCell_checkableCellCaption;
    public static final int CheckableCell_checkableCellCaptionColor = R.styleable.CheckableCell_checkableCellCaptionColor;
    public static final int CheckableCell_checkableCellCaptionMaxLines = R.styleable.CheckableCell_checkableCellCaptionMaxLines;
    public static final int CheckableCell_checkableCellCaptionPaddingBottom = R.styleable.CheckableCell_checkableCellCaptionPaddingBottom;
    public static final int CheckableCell_checkableCellCaptionPaddingTop = R.styleable.CheckableCell_checkableCellCaptionPaddingTop;
    public static final int CheckableCell_checkableCellCheckableIconTint = R.styleable.CheckableCell_checkableCellCheckableIconTint;
    public static final int CheckableCell_checkableCellDividerColor = R.styleable.CheckableCell_checkableCellDividerColor;
    public static final int CheckableCell_checkableCellDividerVisibility = R.styleable.CheckableCell_checkableCellDividerVisibility;
    public static final int CheckableCell_checkableCellLabel = R.styleable.CheckableCell_checkableCellLabel;
    public static final int CheckableCell_checkableCellLabelColor = R.styleable.CheckableCell_checkableCellLabelColor;
    public static final int CheckableCell_checkableCellLabelMaxLines = R.styleable.CheckableCell_checkableCellLabelMaxLines;
    public static final int CheckableCell_checkableCellLabelTextAppearance = R.styleable.CheckableCell_checkableCellLabelTextAppearance;
    /**
     * There are two minimum-height slots, large and medium, so one cell style can carry both
     * heights.
     */
    public static final int CheckableCell_checkableCellLargeMinHeight = R.styleable.CheckableCell_checkableCellLargeMinHeight;
    public static final int CheckableCell_checkableCellMainIcon = R.styleable.CheckableCell_checkableCellMainIcon;
    public static final int CheckableCell_checkableCellMainIconTint = R.styleable.CheckableCell_checkableCellMainIconTint;
    public static final int CheckableCell_checkableCellMediumMinHeight = R.styleable.CheckableCell_checkableCellMediumMinHeight;
    public static final int CheckableCell_checkableCellOverLine = R.styleable.CheckableCell_checkableCellOverLine;
    public static final int CheckableCell_checkableCellOverLineColor = R.styleable.CheckableCell_checkableCellOverLineColor;
    public static final int CheckableCell_checkableCellOverLineMaxLines = R.styleable.CheckableCell_checkableCellOverLineMaxLines;
    public static final int CheckableCell_checkableCellTitle = R.styleable.CheckableCell_checkableCellTitle;
    public static final int CheckableCell_checkableCellTitleColor = R.styleable.CheckableCell_checkableCellTitleColor;
    public static final int CheckableCell_checkableCellTitleMaxLines = R.styleable.CheckableCell_checkableCellTitleMaxLines;

    /**
     * There is a private constructor because the class only holds constants and is never created.
     */
    private Styleable() {
    }
}
