/*
 * Converts a plate character string to one Latin capital letter by exact whole-string matching
 * against fourteen fixed inputs, one of them two characters long; anything else, including longer
 * strings, yields an empty string.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class PlateUtilsKt {

  public static final String castPlateCharacterFromArabicToEnglish(String receiver) {
      // Kotlin's Intrinsics check throws a NullPointerException naming the receiver when it is
      // null.
      Intrinsics.checkNotNullParameter(receiver, "$this$castPlateCharacterFromArabicToEnglish");
      switch (receiver) {
          case "\u0623":
              return "A";
          case "\u0628":
              return "B";
          case "\u062c":
              return "J";
          case "\u062f":
              return "D";
          case "\u0631":
              return "R";
          case "\u0633":
              return "S";
          case "\u0637":
              return "T";
          case "\u0641":
              return "F";
          case "\u0643":
              return "K";
          case "\u0645":
              return "M";
          case "\u0646":
              return "N";
          case "\u0648":
              return "W";
          case "\u064a":
              return "E";
          case "\u0647\u0640":
              return "H";
          default:
              return "";
      }
  }
}
