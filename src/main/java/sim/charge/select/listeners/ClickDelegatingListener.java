package sim.charge.select.listeners;

import android.view.View;

/**
 * Passes every click on to the wrapped listener.
 */
public final class ClickDelegatingListener implements View.OnClickListener {

	public final View.OnClickListener delegate;

	public ClickDelegatingListener(
				View.OnClickListener delegate
	) {
		this.delegate = delegate;
	}

	@Override
	public final void onClick(View view) {
		// The clicked view is passed through unchanged; delegate must not be null.
		delegate.onClick(view);
	}

}
