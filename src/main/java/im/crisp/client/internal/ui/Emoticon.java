/*
 * Turns chat text into text with inline emoticon images, and maps each emoticon to a text form, a
 * match pattern and a drawable resource. getSmiledString runs each constant's pattern over the
 * subject in getList order. For every match it overlays an ImageSpan built from getDrawable, which
 * loads the bitmap named by getDrawableResId and scales it to an EmoticonSize. Every lookup
 * depends on Crisp.getContext(); when that is null, no images are produced.
 */
package im.crisp.client.internal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import im.crisp.client.Crisp;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the supported emoticons.
 *
 */
public enum Emoticon {
    /**
     * Angry.
     */
    @SerializedName("angry") ANGRY("angry"),
    /**
     * Blushing.
     */
    @SerializedName("blushing") BLUSHING("blushing"),
    /**
     * Confused.
     */
    @SerializedName("confused") CONFUSED("confused"),
    /**
     * Cool.
     */
    @SerializedName("cool") COOL("cool"),
    /**
     * Crying.
     */
    @SerializedName("crying") CRYING("crying"),
    /**
     * Embarrased.
     */
    @SerializedName("embarrased") EMBARRASED("embarrased"),
    /**
     * Heart.
     */
    @SerializedName("heart") HEART("heart"),
    /**
     * Laughing.
     */
    @SerializedName("laughing") LAUGHING("laughing"),
    /**
     * Sad.
     */
    @SerializedName("sad") SAD("sad"),
    /**
     * Sick.
     */
    @SerializedName("sick") SICK("sick"),
    /**
     * Big smile.
     */
    @SerializedName("big-smile") BIG_SMILE("bigsmile"),
    /**
     * Small smile.
     */
    @SerializedName("small-smile") SMALL_SMILE("smallsmile"),
    /**
     * Surprised.
     */
    @SerializedName("surprised") SURPRISED("surprised"),
    /**
     * Thumbs up.
     */
    @SerializedName("thumbs-up") THUMBS_UP("thumbsup"),
    /**
     * Tongue.
     */
    @SerializedName("tongue") TONGUE("tongue"),
    /**
     * Winking.
     */
    @SerializedName("winking") WINKING("winking");

    /**
     * Each pattern has three groups: group 1 is the start of the text, whitespace or "(", group 2
     * is the emoticon itself, and group 3 is the end of the text, whitespace or ")". A "-" nose is
     * optional and "=" may stand for ":", so "(=-@ " matches with group 2 "=-@". The crying and
     * laughing patterns also accept the curly apostrophe.
     */
    private static final Pattern REGEX_ANGRY = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");
    private static final Pattern REGEX_BLUSHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");
    private static final Pattern REGEX_CONFUSED = Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_CRYING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|’)(?:-)?\\()($|\\s|\\))");
    private static final Pattern REGEX_EMBARRASED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");
    private static final Pattern REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");
    private static final Pattern REGEX_LAUGHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|’)D)($|\\s|\\))");
    private static final Pattern REGEX_SAD = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");
    private static final Pattern REGEX_SICK = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");
    private static final Pattern REGEX_BIG_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");
    private static final Pattern REGEX_SMALL_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_SURPRISED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");
    private static final Pattern REGEX_THUMBS_UP = Pattern.compile("(^|\\s|\\()(\\+1)($|\\s|\\))");
    private static final Pattern REGEX_TONGUE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");
    private static final Pattern REGEX_WINKING = Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");

    /**
     * Suffix of the drawable resource name, which can differ from the serialized name: BIG_SMILE
     * is serialized as "big-smile" but uses key "bigsmile".
     */
    private final String key;

    /**
     * Returns a list of all supported emoticons.
     *
     * @return List of emoticons.
     */
    public static List<Emoticon> getList() {
        // Builds a new list on each call. Its order is the order in which getSmiledString applies
        // the patterns, and it differs from declaration order.
        return Arrays.asList(Emoticon.ANGRY, Emoticon.BLUSHING, Emoticon.CONFUSED, Emoticon.COOL,
                Emoticon.CRYING, Emoticon.EMBARRASED, Emoticon.HEART, Emoticon.LAUGHING, Emoticon.SAD, Emoticon.SICK,
                Emoticon.SMALL_SMILE, Emoticon.BIG_SMILE, Emoticon.THUMBS_UP, Emoticon.SURPRISED, Emoticon.TONGUE,
                Emoticon.WINKING);
    }

    /**
     * Returns a string containing emoticons keys represented as images.
     *
     * @param subject text to process.
     * @return modified text with images in place.
     */
    public static SpannableStringBuilder getSmiledString(final String subject) {
        // Spans are only attached and no characters change, so offsets found in subject stay valid
        // in the builder.
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(subject);
        final Context context = Crisp.getContext();

        // Without a context no ImageSpan can be built, so the text is returned without images.
        if (context == null) {
            return spannableString;
        }

        for (Emoticon emoticon : getList()) {
            int start;
            int end;
            int length;
            Bitmap drawable = null;
            // Each emoticon gets its own scan, so one subject can carry spans from several
            // emoticons.
            final Matcher regex = emoticon.getRegex().matcher(subject);
            while (regex.find()) {
                // The length includes the boundary characters, so it equals the subject length
                // only when the whole subject is the emoticon, optionally with one surrounding
                // space or bracket. For ":)" the lengths are 2 and 2, which picks LARGE. For "hi
                // :)" the match " :)" has length 3 against 5, which picks SMALL.
                length = regex.group().length();
                // Only group 2 is covered by the image, so the surrounding space or bracket stays
                // visible.
                start = regex.start(2);
                end = regex.end(2);
                // The bitmap is loaded once per emoticon per call and reused for later matches. If
                // loading returns null, the next match tries again.
                if (drawable == null) {
                    // Only fetch the emoticon image if needed
                    final EmoticonSize emoticonSize = length == subject.length() ? EmoticonSize.LARGE : EmoticonSize.SMALL;
                    drawable = emoticon.getDrawable(emoticonSize);
                }

                if (drawable != null) {
                    // Inclusive-inclusive flags let the span grow over text inserted at either of
                    // its ends.
                    spannableString.setSpan(new ImageSpan(context, drawable), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    Emoticon(String key) {
        this.key = key;
    }

    /**
     * Returns null when there is no context, when no resource exists for the key, or when decoding
     * fails. The bitmap is scaled to a square whose side is DisplayUtils.dpToPx of the size,
     * without filtering.
     */
    public final Bitmap getDrawable(EmoticonSize emoticonSize) {
        final Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }
        int id = getDrawableResId();
        if (id == android.content.res.Resources.ID_NULL) {
            return null;
        }
        Bitmap emoticon = BitmapFactory.decodeResource(context.getResources(), id);
        if (emoticon != null) {
            emoticon = Bitmap.createScaledBitmap(emoticon, (int) DisplayUtils.dpToPx(emoticonSize.size),
                    (int) DisplayUtils.dpToPx(emoticonSize.size), false);
        }

        return emoticon;
    }

    /**
     * The resource name is "crisp_smiley_" plus the key, for example "crisp_smiley_thumbsup".
     * getIdentifier returns 0 (ID_NULL) when no such drawable exists in the app package.
     */
    public final int getDrawableResId() {
        final Context context = Crisp.getContext();
        if (context == null) {
            return android.content.res.Resources.ID_NULL;
        }

        final String regex = new StringBuilder("crisp_smiley_").append(key).toString();
        return context.getResources().getIdentifier(regex, "drawable", context.getPackageName());
    }

    /**
     * Every constant has a case, so the default branch is not reached by the declared values.
     */
    public final Pattern getRegex() {
        switch (this) {
            case ANGRY:
                return REGEX_ANGRY;

            case BLUSHING:
                return REGEX_BLUSHING;

            case CONFUSED:
                return REGEX_CONFUSED;

            case COOL:
                return REGEX_COOL;

            case CRYING:
                return REGEX_CRYING;

            case EMBARRASED:
                return REGEX_EMBARRASED;

            case HEART:
                return REGEX_HEART;

            case LAUGHING:
                return REGEX_LAUGHING;

            case SAD:
                return REGEX_SAD;

            case SICK:
                return REGEX_SICK;

            case BIG_SMILE:
                return REGEX_BIG_SMILE;

            case SMALL_SMILE:
                return REGEX_SMALL_SMILE;

            case SURPRISED:
                return REGEX_SURPRISED;

            case THUMBS_UP:
                return REGEX_THUMBS_UP;

            case TONGUE:
                return REGEX_TONGUE;

            case WINKING:
                return REGEX_WINKING;

            default:
                return null;
        }
    }

    /**
     * Gives the plain form without a nose. Each string matches group 2 of the same constant's
     * pattern, for example ":'D" for LAUGHING.
     */
    public final String toText() {
        switch (this) {
            case ANGRY:
                return ":@";

            case BLUSHING:
                return ":$";

            case CONFUSED:
                return "x)";

            case COOL:
                return "8)";

            case CRYING:
                return ":'(";

            case EMBARRASED:
                return ":/";

            case HEART:
                return "<3";

            case LAUGHING:
                return ":'D";

            case SAD:
                return ":(";

            case SICK:
                return ":S";

            case BIG_SMILE:
                return ":D";

            case SMALL_SMILE:
                return ":)";

            case SURPRISED:
                return ":o";

            case THUMBS_UP:
                return "+1";

            case TONGUE:
                return ":P";

            case WINKING:
                return ";)";

            default:
                return "";
        }
    }

    /**
     * Sizes are in dp: SMALL for emoticons inside longer text, LARGE when the message is only the
     * emoticon.
     */
    public enum EmoticonSize {
        SMALL(16),
        LARGE(32);

        private final int size;

        EmoticonSize(int size) {
            this.size = size;
        }
    }
}
