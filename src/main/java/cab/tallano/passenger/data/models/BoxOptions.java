/*
 * Carries the details of a package recipient: name, phone, address, description and whether the
 * recipient pays. It has no serialization annotations and no checks, so any string may be null
 * until it is set.
 */
package cab.tallano.passenger.data.models;

public class BoxOptions {

    /**
     * These fields are public and also have getters and setters, so code may change them directly,
     * and both routes share one state.
     */
    public String fullName;
    public String phoneNumber;
    public String address;
    public String description;
    public boolean paidByRecipient;

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isPaidByRecipient() {
        return paidByRecipient;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPaidByRecipient(boolean paidByRecipient) {
        this.paidByRecipient = paidByRecipient;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
