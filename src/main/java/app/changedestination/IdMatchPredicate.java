/*
 * Lets through only map events whose id equals the interactor's mapParentId, which is read on
 * every test.
 */
package app.changedestination;

import app.map.command.MapEvent;

import io.reactivex.functions.Predicate;

public final class IdMatchPredicate implements Predicate {

    public final ChangeDestinationInteractor interactor;

    public IdMatchPredicate(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final boolean test(Object o) {
        MapEvent event = (MapEvent) o;
        return event.getId() == interactor.mapParentId;
    }
}
