/*
 * Binds six views of the credit screen into fields of CreditView: the transactions list, the
 * empty-state image, title and description, the collapsing toolbar, and the nested scroll view.
 * The one-argument constructor searches the target itself, so CreditView must be a view whose own
 * hierarchy already holds these ids when the binding is made. unbind nulls every field and may be
 * called only once.
 */
package cab.tallano.passenger.units.credit;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CreditView_ViewBinding implements Unbinder {

    private CreditView target;

    public CreditView_ViewBinding(CreditView target) {
        this(target, target);
    }

    public CreditView_ViewBinding(CreditView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class, and names the
        // field in its message. A layout change therefore fails at bind time rather than as a null
        // later.
        target.transactionsRecycler = Utils.findRequiredViewAsType(source,
                R.id.view_credit_rv,
                "field 'transactionsRecycler'",
                RecyclerView.class);
        target.emptyIv = Utils.findRequiredViewAsType(source,
                R.id.view_credit_empty_iv,
                "field 'emptyIv'",
                AppCompatImageView.class);
        target.emptyTitleTv = Utils.findRequiredViewAsType(source,
                R.id.view_credit_empty_title_tv,
                "field 'emptyTitleTv'",
                AppCompatTextView.class);
        target.emptyDescTv = Utils.findRequiredViewAsType(source,
                R.id.view_credit_empty_desc_tv,
                "field 'emptyDescTv'",
                AppCompatTextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source,
                R.id.collapsing_toolbar,
                "field 'collapsingToolbar'",
                CollapsingToolbarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source,
                R.id.nested_scroll_view,
                "field 'nestedScrollView'",
                NestedScrollView.class);
    }

    @Override
    public void unbind() {
        CreditView target = this.target;
        // Because target is cleared first, a repeated unbind throws instead of nulling the fields
        // a second time.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transactionsRecycler = null;
        target.emptyIv = null;
        target.emptyTitleTv = null;
        target.emptyDescTv = null;
        target.collapsingToolbar = null;
        target.nestedScrollView = null;
    }
}
