/*
 * Mutable set of profile fields with plain getters and setters. getFullName is the only derived
 * value. All text fields are null and both ids are 0 until set.
 */
package se.elderel.android.classes;

/**
 * The logged-in member's profile as stored in the preferences.
 */
public class Student {
    private String firstName;
    private String lastName;
    private String personalIdentificationNumber;
    /**
     * The address is kept as four separate strings, and no format is checked.
     */
    private String coAddress;
    private String streetAddress;
    private String zipCode;
    private String city;
    /**
     * Setters store email and mobile number as given, without validation.
     */
    private String email;
    private String mobileNumber;
    /**
     * Kept as text in whatever form it was stored.
     */
    private String dateOfBirth;
    private String categoryName;
    /**
     * The education names are kept as text beside the numeric educationDetailId, and nothing here
     * keeps the two in step.
     */
    private String educationName;
    private String educationDetailName;
    /**
     * A plain int, so an unset id reads as 0, not null.
     */
    private int educationDetailId;
    private int graduationSemesterId;

    /**
     * First and last name separated by a space.
     */
    public String getFullName() {
        // String concatenation turns an unset name into the text "null", e.g. firstName "A" with
        // no last name gives "A null".
        return firstName + " " + lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPersonalIdentificationNumber() {
        return personalIdentificationNumber;
    }

    public void setPersonalIdentificationNumber(String personalIdentificationNumber) {
        this.personalIdentificationNumber = personalIdentificationNumber;
    }

    public String getCoAddress() {
        return coAddress;
    }

    public void setCoAddress(String coAddress) {
        this.coAddress = coAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getEducationDetailName() {
        return educationDetailName;
    }

    public void setEducationDetailName(String educationDetailName) {
        this.educationDetailName = educationDetailName;
    }

    public int getEducationDetailId() {
        return educationDetailId;
    }

    public void setEducationDetailId(int educationDetailId) {
        this.educationDetailId = educationDetailId;
    }

    public int getGraduationSemesterId() {
        return graduationSemesterId;
    }

    public void setGraduationSemesterId(int graduationSemesterId) {
        this.graduationSemesterId = graduationSemesterId;
    }
}
