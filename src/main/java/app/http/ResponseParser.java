package app.http;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/**
 * Parsers which implement this interfaces can be set as ApiModule custom parsers using
 * ApiModule.setCustomParser method.
 */
public interface ResponseParser {
    /**
     * A key method for the parser method which is used to parse data in module.
     * It converts the response string to a model object.
     *
     * @param modelType    Model clazz type
     * @param responseData response string
     * @param <E>          Extends SnappNetworkResponseModel
     * @return returns parsed model object
     */
    <E extends SnappNetworkResponseModel> E parseData(Class<E> modelType, String responseData);
}
