/*
 * Process-wide singleton that records which item ids and category ids are cached, whether sections
 * are cached, and whether section data failed. Ids are kept in lists without duplicates. Only
 * setHasCachedSections can set the failure flag to true, always as the inverse of the sections
 * flag.
 */
package se.elderel.android.classes;

import java.util.ArrayList;

/**
 * Tracks which ids, categories and sections have been cached locally.
 */

public class Cache {

    private static Cache instance;
    private ArrayList<Integer> cachedIds;
    private boolean hasCachedSections;
    private ArrayList<Integer> cachedCategories;
    private boolean dataDidFail;

    /**
     * Protected, so outside the package and subclasses the only way to get an instance is
     * getInstance. A new object starts with empty lists and both flags false.
     */
    protected Cache(){
        this.cachedIds = new ArrayList<>();
        hasCachedSections = false;
        this.cachedCategories = new ArrayList<>();
        this.dataDidFail = false;
    }

    /**
     * Creates the instance on first use under a lock on the class; the inner null check stops two
     * threads that both saw null from each creating one.
     */
    public static Cache getInstance(){
        if(instance == null){
            synchronized (Cache.class) {
                if (instance == null) {
                    instance = new Cache();
                }
            }
        }
        return instance;
    }


    public void addId(int id){
        // The list lookup is linear, so adding a duplicate id does nothing but costs a full scan.
        if(!this.contains(id)){
            this.cachedIds.add(id);
        }
    }

    public void addCategoryId(int id){
        if(!this.cachedCategories.contains(id)){
            this.cachedCategories.add(id);
        }
    }

    public boolean isCategoryCached(int id){
        return this.cachedCategories.contains(id);
    }

    public boolean contains(int id){
        return this.cachedIds.contains(id);
    }

    public boolean isHasCachedSections() {
        return hasCachedSections;
    }

    public void setHasCachedSections(boolean hasCachedSections) {
        this.hasCachedSections = hasCachedSections;
        // Passing false also marks the data as failed; passing true clears the failure.
        this.dataDidFail = !hasCachedSections;
    }

    public boolean isDataDidFail() {
        return dataDidFail;
    }

    public void resetInstance(){
        // Only drops the static reference. Callers still holding the old object keep its lists,
        // and the next getInstance builds an empty one.
        instance = null;
    }

    public void clearCache() {
        this.cachedIds.clear();
        this.cachedCategories.clear();
        this.hasCachedSections = false;
        this.dataDidFail = false;
    }
}
