/*
 * Wires a SearchView to its layout. The constructor looks up each required child view under the
 * source, casts it to the expected widget type and stores it in the SearchView's fields. It also
 * attaches click listeners that forward to the SearchView's handler methods, and keeps its own
 * references to the six clicked views so that unbind can detach them. unbind may run once after
 * construction: it clears the fields and listeners, then refuses any later call.
 */
package cab.snapp.map.search.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.snapp.snappdialog.widgets.SnappLoading;

public class SearchView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared, which is what makes a second
   * unbind throw.
   */
  private SearchView target;

  /**
   * The six View fields here are kept only so unbind can remove their listeners; back and the
   * city-name area get no field on the SearchView at all.
   */
  private View backView;

  private View searchEtView;

  private View voiceSearchView;

  private View deleteInputTextView;

  private View cityInputTextView;

  private View cityNameClickableView;

  /**
   * Searches the SearchView itself, so its layout must already be inflated into it before this
   * runs.
   */
  public SearchView_ViewBinding(SearchView target) {
    this(target, target);
  }

  /**
   * Each Utils lookup throws, naming the description string, if the id is absent or the view has
   * the wrong type; a failure aborts binding partway, leaving earlier fields and listeners already
   * set.
   */
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_search_toolbar_back_iv, "field 'toolbarBackBtn' and method 'onBackClick'");
    // The back button is only type-checked; the view keeps no field for it.
    Utils.castView(view, R.id.view_search_toolbar_back_iv, "field 'toolbarBackBtn'", ImageView.class);
    this.backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has cycled, so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search_geocode_et, "field 'searchEt' and method 'onSearchEditTextClick'");
    target.searchEt = Utils.castView(view, R.id.view_search_geocode_et, "field 'searchEt'", AppCompatEditText.class);
    // The same view is held twice: searchEt for the SearchView's use, searchEtView here only for
    // removing the listener.
    this.searchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchEditTextClick();
      }
    });
    target.citySearchEt = Utils.findRequiredViewAsType(source, R.id.view_search_city_et, "field 'citySearchEt'", AppCompatEditText.class);
    target.citySearchIndicator = Utils.findRequiredView(source, R.id.view_search_city_indicator, "field 'citySearchIndicator'");
    view = Utils.findRequiredView(source, R.id.view_search_voice_search_iv, "field 'startVoiceSearchBtn' and method 'onVoiceSearchClick'");
    target.startVoiceSearchBtn = Utils.castView(view, R.id.view_search_voice_search_iv, "field 'startVoiceSearchBtn'", ImageView.class);
    this.voiceSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search_delete_input_text_iv, "field 'deleteInputTextBtn' and method 'onDeleteInputTextClick'");
    target.deleteInputTextBtn = Utils.castView(view, R.id.view_search_delete_input_text_iv, "field 'deleteInputTextBtn'", ImageView.class);
    this.deleteInputTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteInputTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search_input_text_city_iv, "field 'cityInputTextBtn' and method 'onDeleteCityInputTextClick'");
    target.cityInputTextBtn = Utils.castView(view, R.id.view_search_input_text_city_iv, "field 'cityInputTextBtn'", ImageView.class);
    this.cityInputTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCityInputTextClick();
      }
    });
    target.loadingLayout = Utils.findRequiredView(source, R.id.view_search_loading_group, "field 'loadingLayout'");
    // The loading view is only looked up and type-checked; the view keeps no field for it.
    Utils.findRequiredViewAsType(source, R.id.view_search_loading, "field 'loading'", SnappLoading.class);
    target.resultsRecycler = Utils.findRequiredViewAsType(source, R.id.view_search_recycler, "field 'resultsRecycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.view_search_empty_group, "field 'emptyLayout'");
    target.cityLayout = Utils.findRequiredView(source, R.id.view_search_city_group, "field 'cityLayout'");
    target.selectedCityNameTv = Utils.findRequiredViewAsType(source, R.id.view_search_city_selector, "field 'selectedCityNameTv'", AppCompatTextView.class);
    target.citySearchProgress = Utils.findRequiredViewAsType(source, R.id.view_search_city_progress, "field 'citySearchProgress'", ProgressBar.class);
    // Bound only for its click; no SearchView field receives it, so cityNameClickableView is the
    // sole reference kept.
    view = Utils.findRequiredView(source, R.id.view_search_city_name_clickable_view, "method 'onCitySelectionTextClick'");
    this.cityNameClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCitySelectionTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchView target = this.target;
    // Calling unbind twice throws on the second call instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in SearchView must not use these fields after unbind, as each is now null.
    target.searchEt = null;
    target.citySearchEt = null;
    target.citySearchIndicator = null;
    target.startVoiceSearchBtn = null;
    target.deleteInputTextBtn = null;
    target.cityInputTextBtn = null;
    target.loadingLayout = null;
    target.resultsRecycler = null;
    target.emptyLayout = null;
    target.cityLayout = null;
    target.selectedCityNameTv = null;
    target.citySearchProgress = null;

    // Each anonymous listener captures target, so leaving them attached would keep the SearchView
    // reachable from its views and still route clicks to it.
    backView.setOnClickListener(null);
    backView = null;
    searchEtView.setOnClickListener(null);
    searchEtView = null;
    voiceSearchView.setOnClickListener(null);
    voiceSearchView = null;
    deleteInputTextView.setOnClickListener(null);
    deleteInputTextView = null;
    cityInputTextView.setOnClickListener(null);
    cityInputTextView = null;
    cityNameClickableView.setOnClickListener(null);
    cityNameClickableView = null;
  }
}
