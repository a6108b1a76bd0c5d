/*
 * Holds the views of one compound reward card and refills them from a Compound on each bind. Text
 * fields come straight from the model, with null shown as empty text. The usable-time text has its
 * backend divider swapped for the display divider before RewardViewHolder styles it. The
 * compound's states drive a step progress bar. Each bind also installs new copy, more-info and
 * gift handlers that capture the bound compound, so a recycled card never reports an earlier item.
 */
package app.cab.servicetype;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data.models.Compound;
import cab.snapp.passenger.data.models.CompoundState;
import cab.tallano.snappuikit_old.TallanoHorizontalStepProgressBar;

import java.util.ArrayList;
import java.util.List;

public class CompoundViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView titleView;
    public TallanoHorizontalStepProgressBar stepProgress;
    public AppCompatTextView moreInfoView;
    public AppCompatImageView giftView;
    public AppCompatTextView descView;
    public AppCompatTextView codeView;
    public AppCompatTextView copyView;
    public AppCompatTextView usableTimeView;
    /**
     * Static and not final, so changing it affects every holder; it is the smallest last-state
     * index at which the active step's title may be blanked.
     */
    public static int MAX_STATE_NUMBER_TO_NOT_SHOWING_CURRENT_STEP_TITLE = 4;

    public CompoundViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.item_compound_title_tv);
        stepProgress = itemView.findViewById(R.id.item_compound_step_progress);
        moreInfoView = itemView.findViewById(R.id.item_compound_more_info_tv);
        giftView = itemView.findViewById(R.id.item_compound_gift_iv);
        descView = itemView.findViewById(R.id.item_compound_desc_tv);
        codeView = itemView.findViewById(R.id.item_compound_code_tv);
        copyView = itemView.findViewById(R.id.item_compound_copy_tv);
        usableTimeView = itemView.findViewById(R.id.item_compound_usable_time_tv);
    }


    /**
     * Fills the card from the compound. A null field clears that view's text. Listeners
     * are replaced on every bind, so taps report this compound.
     */
    public void bind(
            Compound compound,
            Context ctx,
            RewardsAdapter.CopyClickListener listener,
            RewardsAdapter.MoreInfoClickListener moreInfoListener
    ) {
        if (compound.getTitle() != null) {
            titleView.setText(compound.getTitle());
        } else {
            titleView.setText("");
        }

        if (compound.getPromotionCode() != null) {
            codeView.setText(compound.getPromotionCode());
        } else {
            codeView.setText("");
        }

        if (compound.getContent() != null) {
            descView.setText(compound.getContent());
        } else {
            descView.setText("");
        }

        if (compound.getUsableTime() != null) {
            // Only the divider text is replaced; the spannable styling is left to
            // RewardViewHolder.
            String timeToUse = compound.getUsableTime().replace(RewardsAdapter.BACKEND_TEXT_DIVIDER_CHARACTER, RewardsAdapter.VIEW_TEXT_DIVIDER);
            usableTimeView.setText(RewardViewHolder.getTimeToUseSpannable(ctx, timeToUse));
        } else {
            usableTimeView.setText("");
        }

        List<CompoundState> compoundDetails = compound.getCompoundDetails();
        // With null or empty states the progress bar is not touched, so a recycled card keeps the
        // steps it showed for its previous compound.
        if (compoundDetails != null) {
            if (compoundDetails.size() > 0) {
                // This is the index of the last state, not the number of states.
                int size = compoundDetails.size() - 1;
                int count = 0;
                // One title per state, in list order, so indexes line up with the bar's steps.
                ArrayList<String> stepTitles = new ArrayList<>();

                for (CompoundState details : compoundDetails) {
                    if (details.isActive()) {
                        // count ends as the index of the last active state, or 0 if none is
                        // active. indexOf uses equals, so equal states resolve to the first match.
                        count = compoundDetails.indexOf(details);
                    }

                    // On long progress bars the active step right before the last one shows no title
                    boolean shouldRemoveTitle = count + 1 == size;

                    // Example with 5 states and index 3 active: size is 4, 3 + 1 == 4 and 4 >= 4,
                    // so step 3 gets an empty title. With 4 states, size is 3 and every title is
                    // kept.
                    if (compoundDetails.indexOf(details) == count && shouldRemoveTitle && size >= MAX_STATE_NUMBER_TO_NOT_SHOWING_CURRENT_STEP_TITLE) {
                        stepTitles.add("");
                    } else {
                        String title = "";
                        if (details.getTitle() != null) {
                            title = details.getTitle();
                        }
                        stepTitles.add(title);
                    }
                }
                // Passes the active index, the total number of states and the titles list.
                stepProgress.setValue(count, compoundDetails.size(), stepTitles);
            }
        }

        // Handlers are created per bind because each one captures this compound.
        copyView.setOnClickListener(new CompoundCopyClickListener(listener, compound));
        moreInfoView.setOnClickListener(new CompoundMoreInfoClickListener(CompoundViewHolder.this, compound, moreInfoListener));
        giftView.setOnClickListener(new CompoundGiftClickListener(CompoundViewHolder.this, compound, moreInfoListener));
    }
}
