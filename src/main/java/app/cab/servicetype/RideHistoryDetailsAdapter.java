/*
 * Lists a ride's detail rows beneath a fixed first row that names the vehicle, so adapter position
 * n shows rows entry n-1 and the count is one more than the size of rows. Price rows are turned
 * from their numeric description into a localised amount with the rial label, or into a free-ride
 * text for zero. Without a context, nothing is inflated or bound.
 */
package app.cab.servicetype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.deeplink.CrashLogger;
import app.deeplink.LocaleUtils;

import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;

import cab.tallano.passenger.data.models.RideHistoryDetailRow;

import java.util.List;
import java.util.Locale;

public class RideHistoryDetailsAdapter extends RecyclerView.Adapter<RideHistoryDetailsAdapter.DetailsViewHolder> {

    public Context context;
    public List<RideHistoryDetailRow> rows;
    public String vehicleName;

    public RideHistoryDetailsAdapter(Context context, List<RideHistoryDetailRow> rows, String vehicleName) {
        this.context = context;
        this.rows = rows;
        this.vehicleName = vehicleName;
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no context, an empty view wraps the holder. Binding returns early in that case,
        // so its views are never touched.
        if (context == null)
            return new DetailsViewHolder(new View(parent.getContext()));
        View view = ViewExtensions.inflate(context, R.layout.row_ride_history_details_field, parent, false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        if (context == null)
            return;

        // A null or empty list sets no text, not even on the vehicle row. The size check drops
        // positions past the last entry: with 3 rows, positions 0 to 3 are bound and 4 is skipped.
        if (rows == null || rows.isEmpty() || rows.size() + 1 <= position)
            return;

        if (position == 0) {
            holder.titleTv.setText(context.getString(R.string.vehicle));
            holder.descriptionTv.setText(vehicleName);
        } else {
            // Position 1 maps to the first entry. A null entry leaves the holder's texts
            // unchanged.
            RideHistoryDetailRow row = rows.get(position - 1);
            if (row != null) {
                holder.titleTv.setText(row.getTitle());
                if (row.getType() != null && row.getType().equalsIgnoreCase("price")) {
                    try {
                        String price = row.getDescription();
                        // The absolute value is formatted, so "-15000" shows as 15000. A
                        // description that does not parse throws NumberFormatException, which is
                        // logged and leaves the description text unchanged.
                        String formatted = TextFormatKt.formatDouble(Math.abs(Double.valueOf(price)), Locale.getDefault());
                        StringBuilder text = new StringBuilder(LocaleUtils.changeNumbersBasedOnCurrentLocale(formatted));
                        // Only the exact strings "0", "0.0" and "0.00" count as free; "0.000"
                        // still shows a zero amount with the rial label.
                        String endText = !price.equals("0") && !price.equals("0.0") && !price.equals("0.00") ? text.append(" ").append(context.getString(R.string.rial)).toString() : context.getString(R.string.free_ride);
                        holder.descriptionTv.setText(endText);
                    } catch (NumberFormatException e) {
                        CrashLogger.getInstance().logNonfatalException(e);
                    }
                } else {
                    holder.descriptionTv.setText(row.getDescription());
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the vehicle row; a null rows list gives zero items.
        return rows != null ? rows.size() + 1 : 0;
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleTv;
        public AppCompatTextView descriptionTv;
        public View rowView;

        public DetailsViewHolder(View v) {
            super(v);
            rowView = v;
            titleTv = v.findViewById(R.id.row_ride_history_details_field_title_tv);
            descriptionTv = v.findViewById(R.id.row_ride_history_details_field_description_tv);
        }
    }
}
