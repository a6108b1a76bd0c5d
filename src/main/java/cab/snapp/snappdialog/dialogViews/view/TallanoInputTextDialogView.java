/*
 * Dialog body with an optional message, two titled text fields and a checkbox row, all filled from
 * an InputTextContent. onFinishInflate looks up every child by id, and setData then reads the
 * content field by field. Each non-empty string makes its own view visible and sets it. For
 * example, content with only a first hint shows just the first field with that hint, and the other
 * views keep their layout visibility. The checkbox state is always applied, but its listeners are
 * attached only according to the visibility of the checkbox row and of its title.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.mqtt.dialog.R;
import app.mqtt.dialog.content.listener.InputTextClickListener;
import app.mqtt.dialog.content.model.DialogContent;
import app.mqtt.dialog.content.model.InputTextContent;

public class TallanoInputTextDialogView extends TallanoDialogViewType {

    public AppCompatTextView messageView;
    public AppCompatTextView firstTitleView;
    public AppCompatEditText firstEditText;
    public AppCompatTextView secondTitleView;
    public AppCompatEditText secondEditText;
    public LinearLayout checkboxLayout;
    public CheckBox checkBox;
    public AppCompatTextView checkboxTitle;

    /**
     * Last content passed to setData; it stays null until then.
     */
    public InputTextContent content = null;

    public TallanoInputTextDialogView(Context context) {
        super(context);
    }

    public TallanoInputTextDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoInputTextDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TallanoInputTextDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static int getLayout() {
        return R.layout.input_text_content_type;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(R.id.input_text_content_type_message);
        firstTitleView = findViewById(R.id.input_text_content_type_et_title_first);
        firstEditText = findViewById(R.id.input_text_content_type_et_first);
        secondTitleView = findViewById(R.id.input_text_content_type_et_title_second);
        secondEditText = findViewById(R.id.input_text_content_type_et_second);
        checkboxLayout = findViewById(R.id.input_text_content_type_checkbox_layout);
        checkBox = findViewById(R.id.input_text_content_type_checkbox);
        checkboxTitle = findViewById(R.id.input_text_content_type_checkbox_title);
    }

    @Override
    public void setData(DialogContent dialogContent) {
        content = (InputTextContent) dialogContent;
        // Only messageView is null-checked; every other view is used directly, so the layout must
        // contain all eight ids.
        if (messageView != null && content != null) {
            if (content.getMessage() != null && !content.getMessage().isEmpty()) {
                messageView.setVisibility(VISIBLE);
                messageView.setText(content.getMessage());
            }
            if (content.getFirstEtTitle() != null && !content.getFirstEtTitle().isEmpty()) {
                firstTitleView.setVisibility(VISIBLE);
                firstTitleView.setText(content.getFirstEtTitle());
            }
            // Hint, text and watcher each make the first field visible on their own, so any one of
            // them is enough to show it.
            if (content.getFirstEtHint() != null && !content.getFirstEtHint().isEmpty()) {
                firstEditText.setVisibility(VISIBLE);
                firstEditText.setHint(content.getFirstEtHint());
            }
            // The text is set before the watcher is added below, so filling in the initial text
            // does not fire the watcher.
            if (content.getFirstEtText() != null && !content.getFirstEtText().isEmpty()) {
                firstEditText.setVisibility(VISIBLE);
                firstEditText.setText(content.getFirstEtText());
            }
            // Watchers accumulate on an EditText, so calling setData again with the same content
            // adds this watcher a second time.
            if (content.getFirstEtTextWatcher() != null) {
                firstEditText.setVisibility(VISIBLE);
                firstEditText.addTextChangedListener(content.getFirstEtTextWatcher());
            }
            if (content.getSecondEtTitle() != null && !content.getSecondEtTitle().isEmpty()) {
                secondTitleView.setVisibility(VISIBLE);
                secondTitleView.setText(content.getSecondEtTitle());
            }
            if (content.getSecondEtHint() != null && !content.getSecondEtHint().isEmpty()) {
                secondEditText.setVisibility(VISIBLE);
                secondEditText.setHint(content.getSecondEtHint());
            }
            if (content.getSecondEtText() != null && !content.getSecondEtText().isEmpty()) {
                secondEditText.setVisibility(VISIBLE);
                secondEditText.setText(content.getSecondEtText());
            }
            if (content.getSecondEtTextWatcher() != null) {
                secondEditText.setVisibility(VISIBLE);
                secondEditText.addTextChangedListener(content.getSecondEtTextWatcher());
            }
            // Only the row is made visible here; the title's own visibility stays as the layout
            // sets it.
            if (content.getCheckboxText() != null && !content.getCheckboxText().isEmpty() ) {
                checkboxLayout.setVisibility(VISIBLE);
                checkboxTitle.setText(content.getCheckboxText());
            }
            // The checked state is applied even when the row stays hidden. It is set before the
            // listener is attached below, so on the first call this initial state does not reach
            // the checkbox listener.
            if(content.isCheckboxIsChecked()){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
            // The listener is attached only when the row is visible, which happens when checkbox
            // text is given or when the layout already shows the row.
            if(checkboxLayout.getVisibility() == VISIBLE){
                checkBox.setOnCheckedChangeListener(content.getCheckedChangeListener());
            }
            // getVisibility reads the title's own flag, which setData never changes, so whether
            // the click listener is attached follows the layout's setting and not the row's.
            if(checkboxTitle.getVisibility() == VISIBLE){
                checkboxTitle.setOnClickListener(new InputTextClickListener(this));
            }
        }
    }

    // 1001: left to right, 1002: right to left
    public void setDirection(int direction) {
        // Codes other than 1001 and 1002 change nothing; messageView must already be inflated.
        if (direction == 1001) {
            messageView.setTextDirection(TEXT_DIRECTION_LTR);
            messageView.setGravity(Gravity.LEFT);
        } else if (direction == 1002) {
            messageView.setGravity(Gravity.RIGHT);
            messageView.setTextDirection(TEXT_DIRECTION_RTL);
        }
    }
}
