/*
 * A FrameLayout that holds its own floating button, pinned bottom-end, alongside the menu items.
 * The button's clicks go to a MenuToggleClickListener built with this menu. Each toggle call flips
 * the open flag, shows or hides every other child to match, and moves a black dim on the
 * background between transparent and DIM_ALPHA, either at once or through a ValueAnimator whose
 * updates go to MenuColorUpdater.
 */
package cab.tallano.snappuikit_old;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.handlers.MenuColorUpdater;
import app.ui.handlers.MenuToggleClickListener;

/**
 * A floating button that opens and closes the menu items laid out in it (its other children) and
 * dims what lies behind while open.
 */
public class TallanoFloatingActionMenu extends FrameLayout {
    /** Fades the dimmed background in and out. */
    public static final int TOGGLE_ANIMATED = 1;
    /**
     * Alpha of the dim while open: 0x99 is 153 of 255.
     */
    private static final int DIM_ALPHA = 0x99;

    public int toggleMode = TOGGLE_ANIMATED;
    public final FloatingActionButton menuButton;
    /**
     * Starts false, so the first toggle opens the menu.
     */
    private boolean open;

    /**
     * Delegates to the two-argument constructor, so both paths create and add the button.
     */
    public TallanoFloatingActionMenu(Context context) {
        this(context, null);
    }

    public TallanoFloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuButton = new FloatingActionButton(context);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setContentDescription(context.getString(android.R.string.untitled));
        menuButton.setOnClickListener(new MenuToggleClickListener(this));
        // The button is itself a child of this layout, which is why toggle has to skip it when
        // showing or hiding items.
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void toggle(int mode) {
        open = !open;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) child.setVisibility(open ? VISIBLE : GONE);
        }
        // Opening goes from 0 to 153 and closing from 153 to 0, so the dim always ends at the new
        // state's alpha.
        int from = open ? 0 : DIM_ALPHA;
        int to = open ? DIM_ALPHA : 0;
        if (mode == TOGGLE_ANIMATED) {
            ValueAnimator animator = ValueAnimator.ofInt(from, to);
            animator.addUpdateListener(new MenuColorUpdater(this, 0, 0, 0));
            animator.start();
        } else {
            // Without animation the end colour is set directly, for example black at alpha 153
            // when opening.
            setBackgroundColor(Color.argb(to, 0, 0, 0));
        }
    }
}
