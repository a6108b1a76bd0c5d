/*
 * A search screen with a main search field, a collapsible city search field, a results
 * RecyclerView and empty and loading groups, all bound by ButterKnife after inflation. @OnClick
 * handlers and delayed runnables pass user actions to the SearchController held in presenter, and
 * each handler returns early until setPresenter has supplied one. The controller drives the view
 * back through the show and hide methods, the text setters, watcher registration and
 * loadSearchResults, which installs the given layout manager and adapter.
 */
package cab.snapp.map.search.unit;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.snapp.arch.protocol.BaseView;

import app.ui.animation.KeyboardKt;
import app.frequent.listeners.SearchResultsAdapter;
import app.passenger.search.router.BackClickRunnable;
import app.passenger.search.router.CitySearchFocusRunnable;
import app.passenger.search.router.SearchFocusRunnable;
import app.passenger.search.router.SearchController;

public class SearchView extends ConstraintLayout implements BaseView<SearchController> {

    /**
     * Milliseconds that the keyboard-focus and back-click runnables wait after being posted.
     */
    public static final int SHOWING_HIDING_KEYBOARD_DELAY = 200;

    @BindView(R.id.view_search_geocode_et)
    public AppCompatEditText searchEt;
    @BindView(R.id.view_search_city_et)
    public AppCompatEditText citySearchEt;
    @BindView(R.id.view_search_recycler)
    public RecyclerView resultsRecycler;
    @BindView(R.id.view_search_input_text_city_iv)
    public ImageView cityInputTextBtn;
    @BindView(R.id.view_search_delete_input_text_iv)
    public ImageView deleteInputTextBtn;
    @BindView(R.id.view_search_empty_group)
    public View emptyLayout;
    @BindView(R.id.view_search_city_group)
    public View cityLayout;
    @BindView(R.id.view_search_loading_group)
    public View loadingLayout;
    @BindView(R.id.view_search_voice_search_iv)
    public ImageView startVoiceSearchBtn;
    @BindView(R.id.view_search_city_selector)
    public AppCompatTextView selectedCityNameTv;
    @BindView(R.id.view_search_city_progress)
    public ProgressBar citySearchProgress;
    @BindView(R.id.view_search_city_indicator)
    public View citySearchIndicator;

    public SearchController presenter;
    public Unbinder unbinder;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The Unbinder is kept in unbinder; the bound fields are null until this runs.
        unbinder = ButterKnife.bind(this, this);
    }

    @Override
    public void onDetachedFromWindow() {
        // The presenter hears about the detach before the framework detach work in super runs.
        if (presenter != null)
            presenter.onViewDetached();
        super.onDetachedFromWindow();
    }

    public String getSearchEtText() {
        // Returns null rather than an empty string when the field holds no Editable.
        return searchEt.getText() != null ? searchEt.getText().toString() : null;
    }

    public void setSearchEtText(String title) {
        searchEt.setText(title);
    }

    /**
     * set focus on search view to call it
     */
    public void setFocusOnSearchView() {
        searchEt.requestFocus();
    }

    /**
     * <p>when this view will shown to user this method will use for showing the keyboard
     */
    public void showKeyboard() {
        if (getContext() == null)
            return;

        // new Handler() uses the looper of the calling thread, so this must run on a thread with a
        // looper, normally the UI thread; SearchFocusRunnable runs 200 ms later.
        new Handler().postDelayed(new SearchFocusRunnable(this), SHOWING_HIDING_KEYBOARD_DELAY);
    }

    /**
     * on view back clicked
     */
    @OnClick(R.id.view_search_back_iv)
    public void onBackClick() {
        if (presenter == null)
            return;

        // The keyboard hide is requested at once, and BackClickRunnable runs 200 ms after that.
        hideKeyboard();
        new Handler().postDelayed(new BackClickRunnable(this), SHOWING_HIDING_KEYBOARD_DELAY);
    }

    /**
     * hide soft keyboard
     */
    public void hideKeyboard() {
        KeyboardKt.hideSoftKeyboard(this);
    }

    /**
     * delete from search edit text
     */
    @OnClick(R.id.view_search_delete_input_text_iv)
    public void onDeleteInputTextClick() {
        if (presenter == null)
            return;

        presenter.onDeleteInputTextClicked();
    }

    @OnClick(R.id.view_search_input_text_city_iv)
    public void onDeleteCityInputTextClick() {
        if (presenter == null)
            return;

        presenter.onDeleteCityInputTextClicked();
    }

    public boolean isCitySearchVisible() {
        return cityLayout.getVisibility() == VISIBLE;
    }

    public void showCitySearch() {
        cityLayout.setVisibility(VISIBLE);
    }

    public void hideCitySearch() {
        cityLayout.setVisibility(GONE);
    }

    public void showCitySearchProgress() {
        citySearchProgress.setVisibility(VISIBLE);
    }

    public void hideCitySearchProgress() {
        // INVISIBLE keeps the progress bar's space in the layout, unlike the GONE used for the
        // layout groups.
        citySearchProgress.setVisibility(INVISIBLE);
    }

    public void setCitySearchEtText(String text) {
        citySearchEt.setText(text);
    }

    public void setCitySearchEtTextWatcher(TextWatcher watcher) {
        // addTextChangedListener adds to the watchers; each call registers one more watcher, so
        // calling it twice with the same watcher makes it fire twice.
        citySearchEt.addTextChangedListener(watcher);
    }

    public void setSearchEtTextWatcher(TextWatcher watcher) {
        searchEt.addTextChangedListener(watcher);
    }

    public void loadSearchResults(RecyclerView.LayoutManager layoutManager, SearchResultsAdapter adapter) {
        resultsRecycler.setLayoutManager(layoutManager);
        resultsRecycler.setAdapter(adapter);
    }

    public void showSearchCityInputTextBtn() {
        cityInputTextBtn.setImageResource(R.drawable.search_ic_search_24dp);
    }

    public void showDeleteCityInputTextBtn() {
        cityInputTextBtn.setImageResource(R.drawable.search_ic_delete_dark_24dp);
    }

    public void showCitySearchBtn() {
        cityInputTextBtn.setVisibility(VISIBLE);
    }

    public void hideCitySearchBtn() {
        // Also INVISIBLE, so the city field keeps its width when the icon is hidden.
        cityInputTextBtn.setVisibility(INVISIBLE);
    }

    public void showDeleteInputTextBtn() {
        deleteInputTextBtn.setVisibility(VISIBLE);
    }

    public void hideDeleteInputTextBtn() {
        deleteInputTextBtn.setVisibility(GONE);
    }

    public void showEmptyView() {
        emptyLayout.setVisibility(VISIBLE);
    }

    public void hideEmptyView() {
        emptyLayout.setVisibility(GONE);
    }

    public void showLoadingView() {
        loadingLayout.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        loadingLayout.setVisibility(GONE);
    }

    public void showRecyclerView() {
        resultsRecycler.setVisibility(VISIBLE);
    }

    public void hideRecyclerView() {
        resultsRecycler.setVisibility(GONE);
    }

    public void showVoiceSearchBtn() {
        startVoiceSearchBtn.setVisibility(VISIBLE);
    }

    public void hideVoiceSearchBtn() {
        startVoiceSearchBtn.setVisibility(GONE);
    }

    /**
     * For text "abc" (length 3), the delete icon is shown and the voice icon hidden; for empty
     * text the reverse happens. A null Editable changes neither icon.
     */
    public void handleDeleteAndVoiceIconVisibility(Editable s) {
        if (s != null) {
            String value = s.toString();
            if (value != null && value.length() > 0) {
                showDeleteInputTextBtn();
                hideVoiceSearchBtn();
            } else {
                hideDeleteInputTextBtn();
                showVoiceSearchBtn();
            }
        }
    }

    public void handleDeleteAndVoiceIconVisibility() {
        handleDeleteAndVoiceIconVisibility(searchEt.getText());
    }

    public View getVoiceSearchImageView() {
        return startVoiceSearchBtn;
    }

    @OnClick(R.id.view_search_voice_search_iv)
    public void onVoiceSearchClick() {
        if (presenter == null)
            return;

        presenter.onVoiceSearchClicked();
    }

    public void setSelectedCityName(String city) {
        selectedCityNameTv.setText(city);
    }

    public void setSelectedCityName(int strId) {
        selectedCityNameTv.setText(strId);
    }

    public AppCompatTextView getSelectedCityTv() {
        return selectedCityNameTv;
    }

    @OnClick(R.id.view_search_geocode_et)
    public void onSearchEditTextClick() {
        if (presenter == null)
            return;

        presenter.onSearchEditTextClicked();
    }

    @OnClick(R.id.view_search_city_selector)
    public void onCitySelectionTextClick() {
        if (presenter == null)
            return;

        presenter.onCitySelectClicked();
    }

    public void requestFocusForSearch() {
        // The city field's focus is cleared first, so only the main field ends up focused.
        citySearchEt.clearFocus();
        searchEt.requestFocus();
    }

    public void requestFocusForCitySearch() {
        searchEt.clearFocus();
        // The city field's focus request is deferred through post to the field's message queue
        // rather than made at once.
        citySearchEt.post(new CitySearchFocusRunnable(this));
    }

    public void setToolbarTitle(String title) {
        // The title appears as the search field's hint, not as its text.
        searchEt.setHint(title);
    }

    public void rotateSearchCityInteractor(float rotation) {
        // rotationX animates to an absolute angle in degrees about the horizontal axis, so
        // repeating the same value does not turn it further.
        citySearchIndicator.animate().rotationX(rotation).start();
    }

    @Override
    public void setPresenter(SearchController presenter) {
        // Until this is called, every click handler above returns without doing anything.
        this.presenter = presenter;
    }
}
