/*
 * Routes map events to the presenter. For events from the main map view, type 2002 calls
 * onMapStartMoving and type 2003 calls onMapStoppedMoving. Every event, from any map, also hides
 * the root activity's loading indicator when the activity is a RootActivity, and type 2012 turns
 * the interactor's loading state on.
 */
package app.location.dialog;

import app.galdeto.passenger.R;

import app.map.command.MapEvent;

import cab.snapp.passenger.activities.root.RootActivity;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class MapEventConsumer implements Consumer {
    public final LocationDialogInteractor interactor;

    @Override
    public final void accept(Object mapEvent) {
        // Fails fast with NullPointerException if the consumer was built with a null interactor.
        Objects.requireNonNull(interactor);
        if (((MapEvent) mapEvent).getId() == R.id.view_main_map && interactor.getPresenter() != null) {
            int type = ((MapEvent) mapEvent).getType();
            if (type != 2002) {
                if (type == 2003) {
                    interactor.getPresenter().onMapStoppedMoving();
                }
            } else {
                interactor.getPresenter().onMapStartMoving();
            }
        }
        if (interactor.getActivity() != null && (interactor.getActivity() instanceof RootActivity)) {
            ((RootActivity) interactor.getActivity()).hideLoadingForTallanoCabItemClickedFromTallanoServices();
        }
        // This check is not limited to the main map id, so it applies to events from any map.
        if (((MapEvent) mapEvent).getType() == 2012) {
            interactor.setLoading(true);
        }
    }

    public MapEventConsumer(LocationDialogInteractor locationDialogInteractor) {
        this.interactor = locationDialogInteractor;
    }
}
