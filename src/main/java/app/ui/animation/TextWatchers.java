/*
 * Helpers that attach a TextWatcher to pass the field's text to a Kotlin callback after each edit,
 * and that cap how many characters a field accepts.
 */
package app.ui.animation;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextWatchers {
   /**
    * Same body as the EditText overload. Each call adds a new watcher and nothing removes it, so
    * two calls invoke the callback twice per edit.
    */
   public static final void afterTextChanged(TextInputEditText editText, final Function1<? super String, Unit> afterTextChanged) {
      editText.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            // String.valueOf(Object) gives the text as a String, and a null Editable would come
            // through as "null".
            afterTextChanged.invoke(String.valueOf(editable));
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
         }
      });
   }

   /**
    * Only afterTextChanged forwards anything; the other two callbacks are empty.
    */
   public static final void afterTextChanged(EditText editText, final Function1<? super String, Unit> afterTextChanged) {
      editText.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            afterTextChanged.invoke(String.valueOf(editable));
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
         }
      });
   }

   public static final void limitLength(EditText editText, int maxLength) {
      // setFilters replaces every filter already on the field with this single one. With maxLength
      // 5, pasting "abcdefgh" keeps only "abcde".
      editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
   }
}
