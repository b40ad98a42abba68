/*
 * Collects search results by kind, with partners, categories, products, organization details and
 * event occurrences each in their own list, plus recent searches. The constructor starts every
 * list empty. The add methods append to whichever list is current, and the setters swap in a
 * caller's list, which later adds then modify. Getters hand back the live lists, not copies.
 */
package se.elderel.android.domain.search;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.domain.Category;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;

public class SearchDTO {
	private List<Partner> partners;
	private List<Category> categories;
	private List<DiscountProduct> products;

	private List<OrganizationDetail> organizationDetails;
	private List<OrganizationEventOccurrence> organizationEventOccurrences;

	/**
	 * Raw List with no element type, so addRecentSearch accepts any object and readers must cast
	 * each element.
	 */
	private List recentSearches;

	public void addRecentSearch(Object recentSearchObject) {
		recentSearches.add(recentSearchObject);
	}

	/**
	 * The returned list is the same instance this object adds to, so changes made through it show
	 * here too.
	 */
	public List getRecentSearches() {
		return recentSearches;
	}

	/**
	 * Every list starts empty, so the add methods work without calling a setter first.
	 */
	public SearchDTO() {
		this.partners = new ArrayList<>();
		this.categories = new ArrayList<>();
		this.products = new ArrayList<>();
		this.organizationDetails = new ArrayList<>();
		this.organizationEventOccurrences = new ArrayList<>();
		this.recentSearches = new ArrayList();
	}

	public void addPartner(Partner partner) {
		partners.add(partner);
	}

	public void addCategory(Category category) {
		categories.add(category);
	}

	public void addProduct(DiscountProduct product) {
		products.add(product);
	}

	public List<Partner> getPartners() {
		return partners;
	}

	/**
	 * Replaces the list outright, and passing null makes a later addPartner throw
	 * NullPointerException. The same holds for the other setters and their add methods.
	 */
	public void setPartners(List<Partner> partners) {
		this.partners = partners;
	}

	public List<Category> getCategories() {
		return categories;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public List<DiscountProduct> getProducts() {
		return products;
	}

	public void setProducts(List<DiscountProduct> products) {
		this.products = products;
	}

	public List<OrganizationDetail> getOrganizationDetails() {
		return organizationDetails;
	}

	public void setOrganizationDetails(List<OrganizationDetail> organizationDetails) {
		this.organizationDetails = organizationDetails;
	}

	public List<OrganizationEventOccurrence> getOrganizationEventOccurrences() {
		return organizationEventOccurrences;
	}

	public void setOrganizationEventOccurrences(List<OrganizationEventOccurrence> organizationEventOccurrences) {
		this.organizationEventOccurrences = organizationEventOccurrences;
	}

	public void addOrganizationDetail(OrganizationDetail organizationDetail) {
		organizationDetails.add(organizationDetail);
	}

	public void addOrganizationEventOccurrence(OrganizationEventOccurrence organizationEventOccurrence) {
		organizationEventOccurrences.add(organizationEventOccurrence);
	}
}
