/*
 * Models a price request's progress as three states: not fetched, fetching and fetched. Each state
 * carries an int tag for the request it belongs to. The private constructor means only the nested
 * classes can extend it. A no-argument NotFetched takes DEFAULT_CAB_REQUEST_TAG, which is 0.
 */
package cab.tallano.passenger.data.cab.price.model;

import cab.tallano.passenger.data.cab.price.CabPriceDataManagerKt;

public abstract class CabPriceFetchState {

    /**
     * Every subclass overrides both accessors and keeps its own copy of the tag, so this field is
     * only written by the constructor.
     */
    private int requestTag;

    private CabPriceFetchState(int requestTag) {
        this.requestTag = requestTag;
    }

    public int getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(int requestTag) {
        this.requestTag = requestTag;
    }

    public static final class NotFetched extends CabPriceFetchState {
        private int requestTag;

        /**
         * Sets the tag on both the base field and this copy so they match at construction; later
         * setRequestTag calls change only this copy.
         */
        public NotFetched(int requestTag) {
            super(requestTag);
            this.requestTag = requestTag;
        }

        @Override
        public int getRequestTag() {
            return this.requestTag;
        }

        @Override
        public void setRequestTag(int requestTag) {
            this.requestTag = requestTag;
        }

        public NotFetched() {
            this(CabPriceDataManagerKt.DEFAULT_CAB_REQUEST_TAG);
        }
    }

    public static final class Fetching extends CabPriceFetchState {
        private int requestTag;

        public Fetching(int requestTag) {
            super(requestTag);
            this.requestTag = requestTag;
        }

        @Override
        public int getRequestTag() {
            return this.requestTag;
        }

        @Override
        public void setRequestTag(int requestTag) {
            this.requestTag = requestTag;
        }
    }

    public static final class Fetched extends CabPriceFetchState {
        private int requestTag;

        public Fetched(int requestTag) {
            super(requestTag);
            this.requestTag = requestTag;
        }

        @Override
        public int getRequestTag() {
            return this.requestTag;
        }

        @Override
        public void setRequestTag(int requestTag) {
            this.requestTag = requestTag;
        }
    }
}
