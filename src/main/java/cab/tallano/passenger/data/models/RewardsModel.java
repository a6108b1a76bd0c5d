package cab.tallano.passenger.data.models;

/**
 * One row of the voucher platform's reward page: a Reward, Discount or Compound with the
 * RewardsAdapter type constant that picks its holder.
 */
public class RewardsModel {
    private final int type;
    private final Object data;

    public RewardsModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
