/*
 * Turns pin responses for one map id into a stream of address strings. Subscribers read it through
 * a read-only view of the subject, and each response pushes exactly one string.
 */
package app.map.ride;

import cab.tallano.passenger.data_access_layer.network.responses.PinResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class AddressPinCallback extends MapCallbackBase {

  public final io.reactivex.subjects.PublishSubject<String> addressSubject;

  public AddressPinCallback(int i) {
    super(i);
    io.reactivex.subjects.PublishSubject<String> stringSubject = io.reactivex.subjects.PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(stringSubject, "create<String>()");
    this.addressSubject = stringSubject;
  }

  /**
   * The hidden view lets callers subscribe but not push values into the subject.
   */
  public final Observable<String> getAddressObserver() {
    Observable<String> hide = this.addressSubject.hide();
    Intrinsics.checkNotNullExpressionValue(hide, "addressObserver.hide()");
    return hide;
  }

  @Override
  public void onNewPinResponse(PinResponse response, float bearing, long timestamp, int mapId) {
    Intrinsics.checkNotNullParameter(response, "response");
    io.reactivex.subjects.PublishSubject<String> subject = this.addressSubject;
    String tallanoFormattedAddress = response.getTallanoFormattedAddress();
    // A missing address becomes an empty string, so subscribers still get one emission per
    // response. RxJava also rejects null values in onNext.
    if (tallanoFormattedAddress == null) {
      tallanoFormattedAddress = "";
    }
    subject.onNext(tallanoFormattedAddress);
  }
}
