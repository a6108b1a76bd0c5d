package app.pritatec.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// Rebuilds the pritatec client whenever the network modules emit a signal
public final class NetworkSignalObserver implements Consumer{
  public final PritatecNetworkModule networkModule;
  @Override
  public final void accept(Object s){

    // The signal's text is never used. Every emission rebuilds the module's client, replacing
    // pritatecInstance.
    final PritatecNetworkModule owner=networkModule;
    // A non-String emission throws ClassCastException here, before the rebuild.
    String network_signal=(String)s;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    owner.initPritatecInstance();
  }

  public NetworkSignalObserver(PritatecNetworkModule pritatecNetworkModule){
    super();
    this.networkModule=pritatecNetworkModule;
  }
}
