package app.map.ride;

import cab.tallano.passenger.data_access_layer.network.responses.PinResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class AddressPinCallback extends MapCallbackBase {

  public final n.b.f1.b<String> addressSubject;

  public AddressPinCallback(int i) {
    super(i);
    // Created once per callback; every pin response is published here.
    n.b.f1.b<String> stringSubject = n.b.f1.b.create();
    Intrinsics.checkNotNullExpressionValue(stringSubject, "create<String>()");
    this.addressSubject = stringSubject;
  }

  public final Observable<String> getAddressObserver() {
    Observable<String> hide = this.addressSubject.hide();
    Intrinsics.checkNotNullExpressionValue(hide, "addressObserver.hide()");
    return hide;
  }

  @Override
  public void onNewPinResponse(PinResponse response, float bearing, long timestamp, int mapId) {
    Intrinsics.checkNotNullParameter(response, "response");
    n.b.f1.b<String> subject = this.addressSubject;
    String tallanoFormattedAddress = response.getTallanoFormattedAddress();
    // A missing address is published as an empty string, so subscribers never receive null.
    if (tallanoFormattedAddress == null) {
      tallanoFormattedAddress = "";
    }
    subject.onNext(tallanoFormattedAddress);
  }
}
