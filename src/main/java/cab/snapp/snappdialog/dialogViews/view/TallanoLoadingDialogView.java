/*
 * Dialog body with a title and a loading widget, filled from a LoadingContent. onFinishInflate
 * finds both views by id. setData replaces the title only when the content gives a non-empty one;
 * otherwise the layout's text stays. Whenever the view leaves the window, the loading widget is
 * told to stop animating.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cab.snapp.snappdialog.widgets.SnappLoading;

import app.mqtt.dialog.R;
import app.mqtt.dialog.content.model.DialogContent;
import app.mqtt.dialog.content.model.LoadingContent;

public class TallanoLoadingDialogView extends TallanoDialogViewType {

    public AppCompatTextView titleView;
    public SnappLoading loadingView;

    public LoadingContent content = null;

    public TallanoLoadingDialogView(Context context) {
        super(context);
    }

    public TallanoLoadingDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoLoadingDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TallanoLoadingDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static int getLayout() {
        return R.layout.loading_content_type;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a layout without the loading id; stopAnimate runs on each detach.
        if (loadingView != null) {
            loadingView.stopAnimate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.loading_content_type_title_tv);
        loadingView = findViewById(R.id.tallano_loading);
    }

    @Override
    public void setData(DialogContent dialogContent) {
        content = (LoadingContent) dialogContent;
        // A null content, a missing title view or an empty title leaves the title untouched.
        if (titleView != null && content != null) {
            if (content.getTitle() != null && !content.getTitle().isEmpty()) {
                titleView.setText(content.getTitle());
            }
        }
    }
}
