/*
 * One recent-search entry made of an item id, a section type string and a related id. toJson and
 * the JSONObject constructor form a round trip and share the JSONKeys names. The two matches
 * checks compare only item id and type.
 */
package se.elderel.android.domain.search;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentSearch {
	private int itemId;
	private String recentSearchSectionType;
	private int relatedId;

	public RecentSearch(int itemId, String recentSearchSectionType, int relatedId) {
		this.itemId = itemId;
		this.recentSearchSectionType = recentSearchSectionType;
		this.relatedId = relatedId;
	}

	/**
	 * getInt and getString throw JSONException when a key is missing or cannot be converted, so
	 * one bad key fails the whole constructor.
	 */
	public RecentSearch(JSONObject jsonObject) throws JSONException {
		this.itemId = jsonObject.getInt(JSONKeys.ITEM_ID);
		this.recentSearchSectionType = jsonObject.getString(JSONKeys.TYPE);
		this.relatedId = jsonObject.getInt(JSONKeys.RELATED_ID);
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getRecentSearchSectionType() {
		return recentSearchSectionType;
	}

	public void setRecentSearchSectionType(String type) {
		this.recentSearchSectionType = type;
	}

	public int getRelatedId() {
		return relatedId;
	}

	public void setRelatedId(int relatedId) {
		this.relatedId = relatedId;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(JSONKeys.ITEM_ID, itemId);
		jsonObject.put(JSONKeys.TYPE, recentSearchSectionType);
		jsonObject.put(JSONKeys.RELATED_ID, relatedId);
		return jsonObject;
	}

	/**
	 * relatedId is ignored: {itemId 5, type "product", relatedId 1} and {5, "product", 9} match. A
	 * null type on this entry throws NullPointerException.
	 */
	public boolean matches(RecentSearch otherRecentSearch) {
		return itemId == otherRecentSearch.itemId && recentSearchSectionType.equals(otherRecentSearch.recentSearchSectionType);
	}

	public boolean matches(int itemId, String type) {
		return this.itemId == itemId && recentSearchSectionType.equals(type);
	}

	public static class JSONKeys {
		public static final String ITEM_ID = "itemId";
		public static final String RELATED_ID = "relatedId";
		public static final String TYPE = "type";
		/**
		 * Values stored under TYPE, one per search section.
		 */
		public static final String TYPE_PARTNER = "partner";
		public static final String TYPE_CATEGORY = "category";
		public static final String TYPE_SUB_CATEGORY = "subCategory";
		public static final String TYPE_PRODUCT = "product";
	}
}
