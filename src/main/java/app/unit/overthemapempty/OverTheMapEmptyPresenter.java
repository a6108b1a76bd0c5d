/*
 * Empty presenter linking the over-the-map-empty view to its interactor; all behaviour comes from
 * BasePresenter.
 */
package app.unit.overthemapempty;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.cab.units.over_the_map_empty.OverTheMapEmptyView;

public class OverTheMapEmptyPresenter extends BasePresenter<OverTheMapEmptyView, OverTheMapEmptyInteractor> {
}
