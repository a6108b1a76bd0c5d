/* Our stand-in for the chat SDK's socket event (the SDK is not served by Maven Central): an operator joined or left. */
package im.crisp.client.internal.event;

public final class OperatorEvent {
    public final im.crisp.client.internal.data.Operator operator;

    public OperatorEvent(im.crisp.client.internal.data.Operator operator) {
        this.operator = operator;
    }
}
