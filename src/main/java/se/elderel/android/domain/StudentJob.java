/*
 * Holds one student job listing as a Realm-persisted object made of an integer id and plain string
 * fields. Callers fill it through the setters and read it back through the getters. No field is
 * parsed, validated or derived, so dates and URLs stay exactly as the text they were given.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StudentJob extends RealmObject {

    /**
     * Realm uses id as the primary key, so two stored StudentJob objects cannot share an id.
     * Adding a second object with the same id fails as a new row, while Realm's
     * copyToRealmOrUpdate replaces the stored one instead.
     */
    @PrimaryKey
    private int id;
    private String job_title;
    private String company;
    private String logo_url;
    private String job_url;
    private String country;
    private String county;
    private String city;
    private String description;
    /**
     * Both date fields are kept as the strings received. Nothing here converts them, so any
     * sorting by date or calculation of age must parse the text first.
     */
    private String date_time_ago;
    private String date;
    private String job_type;
    private String import_name;

    /**
     * Accessors only read or write the backing field, with no checks, so null strings pass
     * straight through.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getJob_url() {
        return job_url;
    }

    public void setJob_url(String job_url) {
        this.job_url = job_url;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate_time_ago() {
        return date_time_ago;
    }

    public void setDate_time_ago(String date_time_ago) {
        this.date_time_ago = date_time_ago;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public String getImport_name() {
        return import_name;
    }

    public void setImport_name(String import_name) {
        this.import_name = import_name;
    }
}
