/*
 * Zooms the main map so the emitted latitudes and longitudes fit inside the emitted paddings. It
 * sends one bounding-box command for R.id.view_main_map to interactor.mapModule.
 */
package app.location.dialog;

import android.util.Pair;

import app.galdeto.passenger.R;

import app.map.MapCommandsKt;
import app.map.ride.LatLngs;
import app.map.ride.MapPaddings;
import app.deeplink.LocaleUtils;

import io.reactivex.functions.Consumer;

public final class ZoomToBoundsConsumer implements Consumer<Pair<MapPaddings, LatLngs>> {
    public ZoomToBoundsConsumer(LocationDialogInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Pair<MapPaddings, LatLngs> paddingsAndLatLngs) {
        // The pair's first item holds the paddings and its second the points, whose latitudes and
        // longitudes are passed separately. Each float padding is cast to int, which truncates, so
        // 24.9 becomes 24.
        final MapPaddings paddings = paddingsAndLatLngs.first;
        // Left and right paddings are swapped for right-to-left locales.
        MapCommandsKt.zoomToBoundingBoxWithDifferentPaddingsCommand(
            this.interactor.mapModule,
            R.id.view_main_map,
            paddingsAndLatLngs.second.getLats(),
            paddingsAndLatLngs.second.getLngs(),
            (int) (LocaleUtils.isCurrentLocalRtl() ? paddings.getRight() : paddings.getLeft()),
            (int) paddings.getTop(),
            (int) (LocaleUtils.isCurrentLocalRtl() ? paddings.getLeft() : paddings.getRight()),
            (int) paddings.getBottom()
        );
    }

    public final LocationDialogInteractor interactor;
}
