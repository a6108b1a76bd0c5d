/*
 * Drives a footer with an origin-picking step and a destination-picking step: input bars,
 * frequent-point shortcuts, gateway pickers and a destination submit layout that trades places
 * with a favorite bar. After inflation, onFinishInflate binds the child views and makes this view
 * the touch listener for the input bars. Each touch drives the motion layout, and single taps are
 * turned into presenter calls. The presenter, once given through setPresenter, calls the public
 * show, hide and animate methods. The motion layout's start state means the frequent points are
 * expanded and its end state means they are collapsed, tracked by frequentPointsExpanded and
 * swipeEnabled. The two slide animations share pendingFavoriteRunnable and two AnimatorSet fields,
 * and each new slide cancels whatever the other left running.
 */
package cab.tallano.passenger.units.footer.mainfooter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.GestureDetectorCompat;

import app.galdeto.passenger.R;

import app.ui.animation.ViewResourcesKt;
import app.deeplink.NoInternetDialog;
import app.footer.mainfooter.presenter.DestinationSubmitLayoutUpdateListener;
import app.footer.mainfooter.presenter.FavoriteBarWrapperUpdateListener;
import app.footer.mainfooter.presenter.GateNumberPickerListener;
import app.footer.mainfooter.presenter.MainFooterDestinationSubmitUpdateListener;
import app.footer.mainfooter.presenter.MainFooterFavoriteBarUpdateListener;
import app.footer.mainfooter.presenter.MainFooterGatePickerListener;
import app.footer.mainfooter.presenter.MainFooterPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.passenger.data.models.areagateway.Gate;
import cab.tallano.snappuikit_old.AreaGatewayNumberPicker;

import java.util.List;
import java.util.Locale;

/**
 * Implements BaseView so the presenter is attached through setPresenter, and OnTouchListener so
 * one onTouch method serves every registered child.
 */
public class MainFooterView extends LinearLayout implements BaseView<MainFooterPresenter>, View.OnTouchListener {
    /**
     * Delay in milliseconds before the favorite bar slide starts. The duration constants below are
     * also in milliseconds and are all 200. ANIMATION_HIDE_FAVORITES_DURATION times the submit
     * layout sliding out, and ANIMATION_SHOW_DESTINATION_DURATION times the favorite bar sliding
     * away.
     */
    public static final int ANIMATION_SHOW_FAVORITES_DELAY = 200;
    public static final int ANIMATION_SHOW_DESTINATION_DURATION = 200;
    public static final int ANIMATION_SHOW_FAVORITES_DURATION = 200;
    public static final int ANIMATION_HIDE_FAVORITES_DURATION = 200;
    public static final int ANIMATION_HIDE_DESTINATION_DURATION = 200;

    /**
     * Step 1 (origin) views, bound by ButterKnife in onFinishInflate and null before that.
     */
    @BindView(R.id.view_main_footer_step1_origin_input)
    public LinearLayout step1OriginLayout;
    @BindView(R.id.view_main_footer_step1_search_divider)
    public View step1SearchDivider;
    @BindView(R.id.view_main_footer_step1_gateway_selector)
    public AreaGatewayNumberPicker step1GatewaySelector;
    @BindView(R.id.view_main_footer_step1_origin_button)
    public AppCompatButton step1OriginInput;
    @BindView(R.id.view_main_footer_step1_frequent_point_container)
    public View step1FrequentPointContainer;
    @BindView(R.id.view_main_footer_step1_frequent_point_item1)
    public AppCompatTextView step1FrequentPointItem1;
    @BindView(R.id.view_main_footer_step1_frequent_point_items_seprator)
    public View step1RequentPointItemsSeprator;
    @BindView(R.id.view_main_footer_step1_frequent_point_item2)
    public AppCompatTextView step1FrequentPointItem2;
    @BindView(R.id.view_main_footer_step1_origin_submit_btn)
    public AppCompatButton step1OriginSubmitBtn;

    /**
     * Its start and end states are read in transitionListener as expanded and collapsed frequent
     * points.
     */
    @BindView(R.id.view_main_footer_motion_layout)
    public MainFooterMotionLayout motionLayout;

    /**
     * Step 2 (destination) views, also bound in onFinishInflate.
     */
    @BindView(R.id.view_main_footer_step2_gateway_selector)
    public AreaGatewayNumberPicker step2GatewaySelector;
    @BindView(R.id.view_main_footer_step2_search_divider)
    public View step2SearchDivider;
    @BindView(R.id.view_main_footer_step2_addresses_container)
    public View step2AddressesContainer;
    @BindView(R.id.view_main_footer_step2_origin_layout)
    public LinearLayout step2OriginLayout;
    @BindView(R.id.view_main_footer_step2_destination_input)
    public AppCompatButton step2DestinationInput;
    @BindView(R.id.view_main_footer_step2_favorite_bar_container)
    public LinearLayout step2FavoriteBarContainer;

    @BindView(R.id.view_main_footer_step2_destination_submit_layout)
    public LinearLayout step2DestinationSubmitLayout;

    @BindView(R.id.view_main_footer_step2_frequent_point_container)
    public View step2FrequentPointContainer;
    @BindView(R.id.view_main_footer_step2_frequent_point_item1)
    public AppCompatTextView step2FrequentPointItem1;
    @BindView(R.id.view_main_footer_step2_frequent_point_items_seprator)
    public View step2FrequentPointItemsSeprator;
    @BindView(R.id.view_main_footer_step2_frequent_point_item2)
    public AppCompatTextView step2FrequentPointItem2;

    @BindView(R.id.view_main_footer_step2_submit_container)
    public View step2SubmitContainer;

    @BindView(R.id.view_main_footer_step2_origin_label)
    public AppCompatTextView step2OriginLabel;
    @BindView(R.id.view_main_footer_step2_origin_divider)
    public View step2OriginDivider;

    @BindView(R.id.view_main_mapbox_copyright_tv)
    public View copyRight;

    /**
     * May stay null until setPresenter runs, so every presenter call in this class is guarded by a
     * null check.
     */
    public MainFooterPresenter presenter;
    /**
     * Set false right before a programmatic transition so its completion is not reported as a user
     * swipe. transitionListener sets it back to true after every completed transition.
     */
    public Boolean swipeEnabled = true;
    /**
     * Non-null only while the favorite bar slide-in runs; its own end and cancel listeners set it
     * back to null.
     */
    public AnimatorSet favoriteAnimatorSet = null;
    /**
     * Delayed task posted by animateAndShowFavoriteContainer; it is cleared when it runs or when
     * another slide removes it first.
     */
    public Runnable pendingFavoriteRunnable = null;

    /**
     * The constructors only pass through. Child views exist only after onFinishInflate has bound
     * them, so no method that touches them may run before that.
     */
    public MainFooterView(Context context) {
        super(context);
    }

    public MainFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Only single taps are treated as clicks; everything else is left to the motion layout
    public GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener() {
        // Returning false means a bare ACTION_DOWN is never reported as handled by the detector.
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true makes gestureDetector.onTouchEvent return true on the ACTION_UP that
            // ends a tap, which is the only case onTouch acts on.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls are not reported, so dragging an input bar moves the motion layout without
            // firing a click.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are not reported either, for the same reason as scrolls.
            return false;
        }
    });

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding has to come first; every line after it reads bound fields and would fail on null
        // without it.
        ButterKnife.bind(this, this);
        // All seven children share this listener; only three ids have a case in onTouch. For the
        // frequent point items, only the motion layout forwarding applies.
        step1OriginInput.setOnTouchListener(this);
        step1FrequentPointItem1.setOnTouchListener(this);
        step1FrequentPointItem2.setOnTouchListener(this);
        step2DestinationInput.setOnTouchListener(this);
        step2OriginLayout.setOnTouchListener(this);
        step2FrequentPointItem1.setOnTouchListener(this);
        step2FrequentPointItem2.setOnTouchListener(this);

        // transitionListener is a field initializer, so it is already built when this runs.
        motionLayout.setTransitionListener(transitionListener);
    }

    /**
     * Recorded by showFrequentPointOn*, then read back by the show*IfAvailable methods.
     */
    public Boolean step1FrequentPointsAvailable = false;
    public Boolean step2FrequentPointsAvailable = false;

    /**
     * Shows the step 1 container only while the step 2 container is not visible, so this pair of
     * methods never shows both at once.
     */
    public void makeStep1FrequentPointContainerAppear() {
        if (step2FrequentPointContainer.getVisibility() != View.VISIBLE) {
            step1FrequentPointContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the container from layout, unlike the INVISIBLE used for the favorite bar.
     */
    public void makeStep1FrequentPointContainerDisappear() {
        step1FrequentPointContainer.setVisibility(View.GONE);
    }

    /**
     * Mirror of makeStep1FrequentPointContainerAppear: shows step 2 only while step 1 is not
     * visible.
     */
    public void makeStep2FrequentPointContainerAppear() {
        if (step1FrequentPointContainer.getVisibility() != View.VISIBLE) {
            step2FrequentPointContainer.setVisibility(View.VISIBLE);
        }
    }

    public void makeStep2FrequentPointContainerDisappear() {
        step2FrequentPointContainer.setVisibility(View.GONE);
    }

    /**
     * Touches that land on the footer itself are not consumed; only the registered children react.
     */
    @Override
    public boolean onTouchEvent(MotionEvent v) {
        return false;
    }

    @Override
    public synchronized boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event, down, move and up alike, goes to the motion layout first, so a drag that
        // starts on an input bar still moves the footer.
        motionLayout.onTouchEvent(motionEvent);

        // True only on the lifting of a single tap, as set by the detector's callbacks.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            switch (view.getId()) {
                // Origin bar tap in step 1.
                case R.id.view_main_footer_step1_origin_button:
                    if (presenter != null) {
                        presenter.onStep1InputBarClicked();
                    }
                    break;
                // Destination bar tap in step 2; the presenter method is called as it is named.
                case R.id.view_main_footer_step2_destination_input:
                    if (presenter != null) {
                        presenter.onStep1DestinationInputClicked();
                    }
                    break;
                // Origin row tap in step 2, used to go back and change the origin.
                case R.id.view_main_footer_step2_origin_layout:
                    if (presenter != null) {
                        presenter.onStep2ChangeOriginClicked();
                    }
            }

        }

        // Returning false leaves the child's own touch handling, such as its pressed state,
        // running as usual.
        return false;
    }

    /**
     * True while the motion layout is at its start state (frequent points shown), false at its end
     * state.
     */
    public Boolean frequentPointsExpanded = true;

    /**
     * Programmatic expand. Clearing swipeEnabled keeps transitionListener from sending a swipe-up
     * event for this move.
     */
    public void showFrequentPointPickups() {
        frequentPointsExpanded = true;
        swipeEnabled = false;
        motionLayout.transitionToStart();
    }

    /**
     * Fills the step 1 shortcut row from at most the first two points. With one point, item 1 gets
     * its short name and item 2 and the separator are GONE. With an empty or null list, the flag
     * is false and the container is GONE. When showFrequentPoints is false, a non-empty list
     * leaves the container's visibility unchanged.
     */
    public void showFrequentPointOnStep1(List<FrequentPointModel> frequentPoints, boolean showFrequentPoints) {
        if (frequentPoints != null) {
            // The separator is hidden up front and comes back only when a second item exists.
            step1RequentPointItemsSeprator.setVisibility(View.GONE);
            if (frequentPoints.size() > 0) {
                if (showFrequentPoints) {
                    step1FrequentPointContainer.setVisibility(View.VISIBLE);
                }
                // Records that points exist even when the container stays hidden, so
                // showStep1FrequentPointsIfAvailable can show it later.
                step1FrequentPointsAvailable = true;
                step1FrequentPointItem1.setText(frequentPoints.get(0).getShortName());
            } else {
                step1FrequentPointsAvailable = false;
                step1FrequentPointContainer.setVisibility(View.GONE);
            }

            // With three or more points, only the first two are used.
            if (frequentPoints.size() > 1) {
                step1FrequentPointItem2.setVisibility(View.VISIBLE);
                step1RequentPointItemsSeprator.setVisibility(View.VISIBLE);
                step1FrequentPointItem2.setText(frequentPoints.get(1).getShortName());
            } else {
                step1FrequentPointItem2.setVisibility(View.GONE);
                step1RequentPointItemsSeprator.setVisibility(View.GONE);
            }
        } else {
            step1FrequentPointsAvailable = false;
            step1FrequentPointContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as showFrequentPointOnStep1, applied to the step 2 views and flag.
     */
    public void showFrequentPointOnStep2(List<FrequentPointModel> frequentPoints, boolean showFrequentPoints) {
        if (frequentPoints != null) {
            step2FrequentPointItemsSeprator.setVisibility(View.GONE);
            if (frequentPoints.size() > 0) {
                if (showFrequentPoints) {
                    step2FrequentPointContainer.setVisibility(View.VISIBLE);
                }
                step2FrequentPointsAvailable = true;
                step2FrequentPointItem1.setText(frequentPoints.get(0).getShortName());
            } else {
                step2FrequentPointsAvailable = false;
                step2FrequentPointContainer.setVisibility(View.GONE);
            }

            if (frequentPoints.size() > 1) {
                step2FrequentPointItem2.setVisibility(View.VISIBLE);
                step2FrequentPointItemsSeprator.setVisibility(View.VISIBLE);
                step2FrequentPointItem2.setText(frequentPoints.get(1).getShortName());
            } else {
                step2FrequentPointItem2.setVisibility(View.GONE);
                step2FrequentPointItemsSeprator.setVisibility(View.GONE);
            }
        } else {
            step2FrequentPointsAvailable = false;
            step2FrequentPointContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the frequent points if they are expanded, after reporting a close-by-map event.
     * The origin event is sent when both the step 1 submit button and the step 1 container are
     * visible. Otherwise, the destination event is sent only when both the step 2 submit container
     * and the step 2 container are visible. For example, in step 2 with shortcuts open, the first
     * test fails and the destination branch fires.
     */
    public void hideFrequentPointContainer() {
        if (frequentPointsExpanded) {
            if (!(step1OriginSubmitBtn.getVisibility() == View.VISIBLE) || !(step1FrequentPointContainer.getVisibility() == View.VISIBLE)) {
                if (step2SubmitContainer.getVisibility() == View.VISIBLE && step2FrequentPointContainer.getVisibility() == View.VISIBLE) {
                    if (presenter != null) {
                        presenter.sendCloseEventByMapOnDestination();
                    }
                }
            } else if (presenter != null) {
                presenter.sendCloseEventByMapOnOrigin();
            }
            // The state is updated before the transition starts, and swipeEnabled stops the
            // completion from also counting as a swipe down.
            frequentPointsExpanded = false;
            swipeEnabled = false;
            motionLayout.transitionToEnd();
        }
    }

    /**
     * Shows step 1 and notifies the presenter between the two visibility changes.
     */
    public void showStep1SelectOrigin() {
        step1OriginLayout.setVisibility(VISIBLE);
        if (presenter != null) {
            presenter.onFindOriginScreenShowed();
        }

        step1OriginSubmitBtn.setVisibility(VISIBLE);
    }

    /**
     * Shows step 2 and notifies the presenter, like showStep1SelectOrigin.
     */
    public void showStep2SelectDestination() {
        step2AddressesContainer.setVisibility(VISIBLE);
        if (presenter != null) {
            presenter.onFindDestScreenShowed();
        }
        step2SubmitContainer.setVisibility(VISIBLE);
    }

    /**
     * With the origin row shown above it, the destination bar takes the bottom-rounded background.
     * hideStep2Origin switches it back to the top-rounded one.
     */
    public void showStep2Origin() {
        step2OriginLayout.setVisibility(VISIBLE);
        step2OriginDivider.setVisibility(View.VISIBLE);
        step2DestinationInput.setBackgroundResource(R.drawable.selector_inputbar_bottom_radius_button);
    }

    /**
     * Hides everything step 1 shows, including the frequent point container, with GONE.
     */
    public void hideStep1SelectOrigin() {
        step1OriginLayout.setVisibility(GONE);
        step1FrequentPointContainer.setVisibility(View.GONE);

        step1OriginSubmitBtn.setVisibility(View.GONE);
    }

    /**
     * Hides everything step 2 shows, with GONE.
     */
    public void hideStep2SelectDestination() {
        step2AddressesContainer.setVisibility(GONE);
        step2SubmitContainer.setVisibility(GONE);
        step2FrequentPointContainer.setVisibility(View.GONE);
    }

    public void hideStep2Origin() {
        step2OriginLayout.setVisibility(View.GONE);
        step2OriginDivider.setVisibility(View.GONE);
        step2DestinationInput.setBackgroundResource(R.drawable.selector_inputbar_top_radius_button);
    }

    /**
     * Non-null from when animateAndShowSubmitDestination starts it until the next slide cancels
     * it. Its own listeners do not clear it.
     */
    public AnimatorSet submitDestinationAnimatorSet = null;

    /**
     * Removing the pending favorite task first stops a delayed slide from pushing this layout off
     * screen right after it is shown.
     */
    public void showSubmitDestination() {
        if (pendingFavoriteRunnable != null) {
            step2FavoriteBarContainer.removeCallbacks(pendingFavoriteRunnable);
            pendingFavoriteRunnable = null;
        }
        step2DestinationSubmitLayout.setVisibility(VISIBLE);

        int margin = 0;
        // Falls back to an offset of 0 when no context or resources are available.
        if (getContext() != null && getContext().getResources() != null) {
            margin = ViewResourcesKt.getDimensionPixelSize(getContext(), R.dimen
                    .margin_medium);
        }
        // Puts the layout back at its resting offset, the same value the slide-in ends on.
        step2DestinationSubmitLayout.setX(margin);
    }

    /**
     * INVISIBLE keeps the layout measured and laid out, so its measured width stays usable for the
     * slide offsets.
     */
    public void hideSubmitDestination() {
        step2DestinationSubmitLayout.setVisibility(INVISIBLE);
    }

    /**
     * Replaces any pending favorite task with a new one that runs after
     * ANIMATION_SHOW_FAVORITES_DELAY. It uses the favorite bar's Handler, so the bar must be
     * attached to a window when this is called.
     */
    public void animateAndShowFavoriteContainer() {
        if (pendingFavoriteRunnable != null) {
            step2FavoriteBarContainer.getHandler().removeCallbacks(pendingFavoriteRunnable);
            pendingFavoriteRunnable = null;
        }

        // Slides the submit button out and the favorite bar in after a short delay
        pendingFavoriteRunnable = new Runnable() {
            @Override
            public void run() {
                // Cancelling fires the old set's cancel listeners, which snap the views to that
                // set's final positions before the new slide begins.
                if (submitDestinationAnimatorSet != null) {
                    submitDestinationAnimatorSet.cancel();
                    submitDestinationAnimatorSet = null;
                }

                if (favoriteAnimatorSet != null) {
                    favoriteAnimatorSet.cancel();
                    favoriteAnimatorSet = null;
                }

                // Built fresh for each run; the submit slide and the favorite slide run in
                // parallel.
                favoriteAnimatorSet = new AnimatorSet();
                // The submit layout goes from the medium margin to its own width past the left
                // edge. For example, a 16 px margin and a 300 px width give values from 16 to
                // -300. The values are handed to the update listener built with this view.
                ValueAnimator submitDestinationAnimator = ValueAnimator.ofInt(ViewResourcesKt.getDimensionPixelSize(getContext(), R.dimen
                        .margin_medium), -step2DestinationSubmitLayout.getMeasuredWidth());
                submitDestinationAnimator.setDuration(ANIMATION_HIDE_FAVORITES_DURATION);
                submitDestinationAnimator.setInterpolator(new DecelerateInterpolator());
                submitDestinationAnimator.addUpdateListener(new DestinationSubmitLayoutUpdateListener(MainFooterView.this));
                submitDestinationAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Snaps the layout fully off screen whether the slide ends or is
                        // cancelled, so it is never left halfway.
                        step2DestinationSubmitLayout.setX(-step2DestinationSubmitLayout.getMeasuredWidth());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        step2DestinationSubmitLayout.setX(-step2DestinationSubmitLayout.getMeasuredWidth());
                    }
                });
                // The favorite bar goes from one full width away to 0. A 300 px bar gives values
                // from 300 down to 0.
                ValueAnimator favoriteAnimator = ValueAnimator.ofInt(step2FavoriteBarContainer.getMeasuredWidth(), 0);
                favoriteAnimator.setDuration(ANIMATION_SHOW_FAVORITES_DURATION);
                favoriteAnimator.setInterpolator(new DecelerateInterpolator());
                favoriteAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        step2FavoriteBarContainer.setX(0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        step2FavoriteBarContainer.setX(0);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The bar is placed off screen before it is made visible, so it never
                        // flashes at its final spot. showFavoriteContainer then sets X to 0, and
                        // the first update frame moves it back out to its width.
                        step2FavoriteBarContainer.setX(step2FavoriteBarContainer.getMeasuredWidth());
                        showFavoriteContainer();
                    }
                });
                favoriteAnimator.addUpdateListener(new FavoriteBarWrapperUpdateListener(MainFooterView.this));
                // Whole-set listener: it fixes both final positions and clears the field, so other
                // methods see no slide in progress.
                favoriteAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        step2FavoriteBarContainer.setX(0);
                        step2DestinationSubmitLayout.setX(-step2DestinationSubmitLayout.getMeasuredWidth());
                        favoriteAnimatorSet = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        step2FavoriteBarContainer.setX(0);
                        step2DestinationSubmitLayout.setX(-step2DestinationSubmitLayout.getMeasuredWidth());
                        favoriteAnimatorSet = null;
                    }
                });
                // Both animators start together and share the same 200 ms length.
                favoriteAnimatorSet.playTogether(submitDestinationAnimator, favoriteAnimator);
                favoriteAnimatorSet.start();
                // The task clears its own reference once it has started the set, so later callers
                // do not try to remove a task that already ran.
                pendingFavoriteRunnable = null;
            }
        };
        // The delay lets the calling layout change settle before any measured width is read inside
        // run().
        step2FavoriteBarContainer.getHandler().postDelayed(pendingFavoriteRunnable, ANIMATION_SHOW_FAVORITES_DELAY);
    }

    /**
     * Reverse of animateAndShowFavoriteContainer: the favorite bar slides out and the submit
     * layout slides back in, right away and without a delay.
     */
    public void animateAndShowSubmitDestination() {
        if (pendingFavoriteRunnable != null) {
            step2FavoriteBarContainer.removeCallbacks(pendingFavoriteRunnable);
            pendingFavoriteRunnable = null;
        }

        // Cancelling this set first runs its cancel listener, which leaves the submit layout at
        // minus its width. That is exactly where destinationSubmitAnimator starts.
        if (favoriteAnimatorSet != null) {
            favoriteAnimatorSet.cancel();
            favoriteAnimatorSet = null;
        }

        if (submitDestinationAnimatorSet != null) {
            submitDestinationAnimatorSet.cancel();
            submitDestinationAnimatorSet = null;
        }

        submitDestinationAnimatorSet = new AnimatorSet();

        int margin = 0;
        if (getContext() != null && getContext().getResources() != null) {
            margin = ViewResourcesKt.getDimensionPixelSize(getContext(), R.dimen
                    .margin_medium);
        }
        // Copied into a final local so the anonymous listeners below can capture it.
        final int startMargin = margin;

        // The bar moves from the margin to the margin plus its width. For example, 16 to 316 for a
        // 300 px bar with a 16 px margin, which takes it off the right edge.
        ValueAnimator favoriteAnimator = ValueAnimator.ofInt(startMargin, startMargin + step2FavoriteBarContainer.getMeasuredWidth());
        favoriteAnimator.setDuration(ANIMATION_SHOW_DESTINATION_DURATION);
        favoriteAnimator.setInterpolator(new DecelerateInterpolator());
        favoriteAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The bar is hidden once off screen, whether the slide ended or was cancelled.
                hideFavoriteContainer();
                step2FavoriteBarContainer.setX(startMargin +
                        step2FavoriteBarContainer.getMeasuredWidth());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideFavoriteContainer();
                step2FavoriteBarContainer.setX(startMargin +
                        step2FavoriteBarContainer.getMeasuredWidth());
            }
        });
        favoriteAnimator.addUpdateListener(new MainFooterFavoriteBarUpdateListener(this));
        // The submit layout enters from its own width off the left edge and stops at the margin,
        // for example -300 to 16.
        ValueAnimator destinationSubmitAnimator = ValueAnimator.ofInt(-step2DestinationSubmitLayout.getMeasuredWidth(), startMargin);
        destinationSubmitAnimator.setDuration(ANIMATION_HIDE_DESTINATION_DURATION);
        destinationSubmitAnimator.setInterpolator(new DecelerateInterpolator());
        destinationSubmitAnimator.addUpdateListener(new MainFooterDestinationSubmitUpdateListener(this));

        // Makes the layout visible at the margin before the set starts. The first animation frame
        // then moves it to the start value.
        showSubmitDestination();
        destinationSubmitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                step2DestinationSubmitLayout.setX(startMargin);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                step2DestinationSubmitLayout.setX(startMargin);
            }
        });

        submitDestinationAnimatorSet.playTogether(favoriteAnimator, destinationSubmitAnimator);
        // Whole-set listener: it repeats the final positions and hides the favorite bar, so both
        // views agree however the set stops.
        submitDestinationAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideFavoriteContainer();
                step2DestinationSubmitLayout.setX(startMargin);
                step2FavoriteBarContainer.setX(startMargin +
                        step2FavoriteBarContainer.getMeasuredWidth());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideFavoriteContainer();
                step2DestinationSubmitLayout.setX(startMargin);
                step2FavoriteBarContainer.setX(startMargin +
                        step2FavoriteBarContainer.getMeasuredWidth());
            }
        });
        // This set is kept in submitDestinationAnimatorSet until the next slide cancels it.
        submitDestinationAnimatorSet.start();
    }

    /**
     * Null or empty text is ignored, so the bar keeps its previous text and icons. showDrawable
     * picks the darker text color when true and the gray one when false. isPOIFavorite swaps the
     * start icon to a star, and the search icon stays at the end. The relative variant places
     * start and end icons by layout direction.
     */
    public void setDestinationInputBarText(String text, boolean showDrawable, boolean isPOIFavorite) {
        if (text != null && !text.isEmpty()) {
            if (showDrawable) {
                step2DestinationInput.setTextColor(ViewResourcesKt.getColor(this, R.color.grayish_brown));
            } else {
                step2DestinationInput.setTextColor(ViewResourcesKt.getColor(this, R.color.ash_gray));
            }

            if (isPOIFavorite) {
                step2DestinationInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star_outline_16, 0, R.drawable.ic_search_inputbar, 0);
            } else {
                step2DestinationInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_inputbar_destination, 0, R.drawable.ic_search_inputbar, 0);
            }
            step2DestinationInput.setText(text);
        }
    }

    /**
     * Same rules as setDestinationInputBarText, with the origin icon as the non-favorite start
     * icon.
     */
    public void setOriginInputBarText(String text, boolean showDrawable, boolean isPOIFavorite) {
        if (text != null && !text.isEmpty()) {
            if (showDrawable) {
                step1OriginInput.setTextColor(ViewResourcesKt.getColor(this, R.color.grayish_brown));
            } else {
                step1OriginInput.setTextColor(ViewResourcesKt.getColor(this, R.color.ash_gray));
            }

            if (isPOIFavorite) {
                step1OriginInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star_outline_16, 0, R.drawable.ic_search_inputbar, 0);
            } else {
                step1OriginInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_inputbar_origin, 0, R.drawable.ic_search_inputbar, 0);
            }
            step1OriginInput.setText(text);
        }
    }

    /**
     * Falls back to the default origin string when the label is null or empty.
     */
    public void updateStep2OriginLabel(String labelText) {
        if (labelText == null || labelText.isEmpty()) {
            step2OriginLabel.setText(R.string.inputbar_origin);
        } else {
            step2OriginLabel.setText(labelText);
        }
    }

    /**
     * Null or empty hints are ignored; a valid hint also resets the start icon to the plain
     * destination icon.
     */
    public void setDestinationInputBarHintText(String hintText) {
        if (hintText != null && !hintText.isEmpty()) {
            step2DestinationInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_inputbar_destination, 0, R.drawable.ic_search_inputbar, 0);
            step2DestinationInput.setHint(hintText);
        }
    }

    /**
     * Same rule as setDestinationInputBarHintText, for the origin bar.
     */
    public void setOriginInputBarHintText(String hintText) {
        if (hintText != null && !hintText.isEmpty()) {
            step1OriginInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_inputbar_origin, 0, R.drawable.ic_search_inputbar, 0);
            step1OriginInput.setHint(hintText);
        }
    }

    /**
     * The icon is reset as well, since setDestinationInputBarText may have left the star icon in
     * place.
     */
    public void clearDestinationInputBarText() {
        step2DestinationInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_inputbar_destination, 0, R.drawable.ic_search_inputbar, 0);
        step2DestinationInput.setText("");
    }

    /**
     * selectedPosition goes straight to the picker with no range check here.
     */
    public void changeStep1GatewaySelectorValue(int selectedPosition) {
        step1GatewaySelector.setValue(selectedPosition);
    }

    public void changeStep2GatewaySelectorValue(int selectedPosition) {
        step2GatewaySelector.setValue(selectedPosition);
    }

    // Swipe events are only reported for transitions the user started, not for programmatic ones
    public MotionLayout.TransitionListener transitionListener = new MotionLayout.TransitionListener() {
        @Override
        public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        }

        @Override
        public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        }

        // Runs for user and programmatic transitions alike. A swipe event is sent only when
        // swipeEnabled is set and the new state differs from the recorded one. For example, a user
        // drag to the end while expanded, with the step 1 container visible, sends the origin
        // swipe-down event.
        @Override
        public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

            if (currentId == R.id.end) {
                if (swipeEnabled && frequentPointsExpanded) {
                    if (step1FrequentPointContainer.getVisibility() == View.VISIBLE) {
                        if (presenter != null) {
                            presenter.sendSwipeDownEventOnOrigin();
                        }
                    } else if (step2FrequentPointContainer.getVisibility() == View.VISIBLE) {
                        if (presenter != null) {
                            presenter.sendSwipeDownEventOnDestination();
                        }
                    }
                }

                // The flag is updated even when no event is sent, so it always matches the state
                // just reached.
                frequentPointsExpanded = false;
            } else if (currentId == R.id.start) {
                if (swipeEnabled && !frequentPointsExpanded) {
                    if (step1FrequentPointContainer.getVisibility() == View.VISIBLE) {
                        if (presenter != null) {
                            presenter.sendSwipeUpEventOnOrigin();
                        }
                    } else if (step2FrequentPointContainer.getVisibility() == View.VISIBLE) {
                        if (presenter != null) {
                            presenter.sendSwipeUpEventOnDestination();
                        }
                    }
                }

                frequentPointsExpanded = true;
            }

            // Re-enabled after every completion, so one cleared flag suppresses exactly one
            // report.
            swipeEnabled = true;
        }

        @Override
        public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
        }
    };

    /**
     * Puts the submit layout back at its start-side layout margin, and the favorite bar at 0. The
     * right margin is used when the default locale is right-to-left, and the left margin
     * otherwise.
     */
    public void resetFavoriteContainerX() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) step2DestinationSubmitLayout.getLayoutParams();
        boolean rightToLeft = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_RTL);
        int marginToReset = rightToLeft ? params.rightMargin : params.leftMargin;
        // A layout already at 0 stays there; only a shifted layout is moved to the margin.
        if (step2DestinationSubmitLayout.getX() != 0) {
            step2DestinationSubmitLayout.setX(marginToReset);
        } else {
            step2DestinationSubmitLayout.setX(0);
        }
        step2FavoriteBarContainer.setX(0);
    }

    /**
     * Only a layout left off the left edge (negative X) is moved back to the medium margin, or to
     * 0 without resources.
     */
    public void resetDestinationSubmitLayoutX() {
        if (step2DestinationSubmitLayout.getX() < 0) {
            int margin = 0;
            if (getContext() != null && getContext().getResources() != null) {
                margin = ViewResourcesKt.getDimensionPixelSize(getContext(), R.dimen
                        .margin_medium);
            }
            step2DestinationSubmitLayout.setX(margin);
        }
    }

    /**
     * X is reset along with the visibility, so a bar left off screen by a slide appears in place.
     */
    public void showFavoriteContainer() {
        step2FavoriteBarContainer.setVisibility(View.VISIBLE);
        step2FavoriteBarContainer.setX(0);
    }

    /**
     * INVISIBLE rather than GONE keeps its measured width, which the slide offsets are computed
     * from.
     */
    public void hideFavoriteContainer() {
        step2FavoriteBarContainer.setVisibility(View.INVISIBLE);
    }

    public boolean isFavoriteContainerVisible() {
        return step2FavoriteBarContainer.getVisibility() == View.VISIBLE;
    }

    public boolean isSubmitDestinationVisible() {
        return step2DestinationSubmitLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the whole footer but keeps its space in the parent layout.
     */
    public void hideFooterView() {
        setVisibility(View.INVISIBLE);
    }

    public void showFooterView() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(MainFooterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes the picker, its divider, the gate list and the picker height to
     * NoInternetDialog.showGatewaySelector. It then installs a value listener built with this view
     * and the same list, replacing any earlier listener.
     */
    public void showStep1GatewaySelector(List<cab.snapp.passenger.data.models.areagateway.Gate> airportList) {
        NoInternetDialog.showGatewaySelector(step1GatewaySelector, step1SearchDivider, airportList, ViewResourcesKt
                .getDimensionPixelSize(getResources(), R.dimen.gateway_selector_height));
        step1GatewaySelector.setOnValueChangedListener(new GateNumberPickerListener(this, airportList));
    }

    /**
     * Animates the picker height from gateway_selector_height down to 0 and drops the divider at
     * once.
     */
    public void hideStep1GatewaySelector() {
        NoInternetDialog.animateGatewaySelectorHeight(step1GatewaySelector, ViewResourcesKt.getDimensionPixelSize(getResources(),
                R.dimen.gateway_selector_height), 0);
        step1SearchDivider.setVisibility(GONE);
    }

    /**
     * Resource overloads resolve the string and then follow the same null and empty rules. An
     * unknown id makes getString throw Resources.NotFoundException.
     */
    public void setOriginInputBarText(int originResource, boolean showDrawable, boolean isPOIFavorite) {
        setOriginInputBarText(getResources().getString(originResource), showDrawable, isPOIFavorite);
    }

    public void setDestinationInputBarText(int destResource, boolean showDrawable, boolean isPOIFavorite) {
        setDestinationInputBarText(getResources().getString(destResource), showDrawable, isPOIFavorite);
    }

    public void setOriginInputBarHintText(int hintTextResource) {
        setOriginInputBarHintText(getResources().getString(hintTextResource));
    }

    public void setDestinationInputBarHintText(int hintTextResource) {
        setDestinationInputBarHintText(getResources().getString(hintTextResource));
    }

    /**
     * Step 2 version of showStep1GatewaySelector, with its own listener type.
     */
    public void showStep2GatewaySelector(List<cab.snapp.passenger.data.models.areagateway.Gate> airportList) {
        NoInternetDialog.showGatewaySelector(step2GatewaySelector, step2SearchDivider, airportList, ViewResourcesKt
                .getDimensionPixelSize(getResources(), R.dimen.gateway_selector_height));
        step2GatewaySelector.setOnValueChangedListener(new MainFooterGatePickerListener(this, airportList));
    }

    /**
     * Step 2 version of hideStep1GatewaySelector; here the divider is hidden before the height
     * animation starts.
     */
    public void hideStep2GatewaySelector() {
        step2SearchDivider.setVisibility(GONE);
        NoInternetDialog.animateGatewaySelectorHeight(step2GatewaySelector, ViewResourcesKt.getDimensionPixelSize(getResources(),
                R.dimen.gateway_selector_height), 0);
    }

    /**
     * Restores the step 1 container from the flag that showFrequentPointOnStep1 recorded. Unlike
     * makeStep1FrequentPointContainerAppear, it does not check the step 2 container.
     */
    public void showStep1FrequentPointsIfAvailable() {
        if (step1FrequentPointsAvailable) {
            step1FrequentPointContainer.setVisibility(View.VISIBLE);
        } else {
            step1FrequentPointContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Step 2 version of showStep1FrequentPointsIfAvailable, driven by
     * step2FrequentPointsAvailable.
     */
    public void showStep2FrequentPointsIfAvaialbe() {
        if (step2FrequentPointsAvailable) {
            step2FrequentPointContainer.setVisibility(View.VISIBLE);
        } else {
            step2FrequentPointContainer.setVisibility(View.GONE);
        }
    }
}
