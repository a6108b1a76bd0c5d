/*
 * A LinearLayout that shows a titled list to pick items from. Once inflated, it binds its recycler
 * list, title text and close icon. Its adapter, title, presenter and dialog controller are all
 * supplied from outside. On close it notifies the presenter's interactor listener, then dismisses
 * the dialog. setAdapter and setTitle must run only after inflation, because they use views bound
 * in onFinishInflate.
 */
package cab.tallano.passenger.units.generic_item_select;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;

import app.cab.servicetype.SelectableAdapter;

public class GenericItemSelectView extends LinearLayout implements BaseView<GenericItemSelectPresenter> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    public AppCompatTextView tvTitle;

    public Unbinder unbinder;
    public GenericItemSelectPresenter presenter;

    public GenericItemSelectDialogFragment controller;

    public GenericItemSelectView(Context context) {
        super(context);
    }

    public GenericItemSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericItemSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(GenericItemSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding here rather than in a constructor means the child views already exist; the
        // returned Unbinder is stored so these bindings can be cleared later.
        unbinder = ButterKnife.bind(this, this);
    }

    public void setAdapter(SelectableAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setController(GenericItemSelectDialogFragment controller) {
        this.controller = controller;
    }

    @OnClick(R.id.iv_close)
    public void closeClicked() {
        // Presenter and interactor are both null-checked, so a click before setPresenter still
        // reaches the dismiss below; the listener hears onClose before the dialog is dismissed.
        if (presenter != null && presenter.getInteractor() != null)
            presenter.getInteractor().listener.onClose();
        if (controller != null) {
            controller.dismiss();
        }
    }

    /**
     * Does nothing if setController was never called.
     */
    public void dismiss() {
        if (controller != null)
            controller.dismiss();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
