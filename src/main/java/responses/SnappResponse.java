package responses;

/** A decoded response envelope: the API status and the model read from it. */
public class SnappResponse {

    private int tallanoApiStatus;
    private SnappResponseModel tallanoResponseModel;

    public int getTallanoApiStatus() {
        return tallanoApiStatus;
    }

    public void setTallanoApiStatus(int tallanoApiStatus) {
        this.tallanoApiStatus = tallanoApiStatus;
    }

    public SnappResponseModel getTallanoResponseModel() {
        return tallanoResponseModel;
    }

    public void setTallanoResponseModel(SnappResponseModel tallanoResponseModel) {
        this.tallanoResponseModel = tallanoResponseModel;
    }
}
