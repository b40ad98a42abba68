/*
 * Mutable holder of an education's name, category and detail list, with toString returning the
 * name for display.
 */
package se.elderel.android.classes;

import java.util.ArrayList;
import java.util.List;

/**
 * An education in the profile spinners, with its orientations (education details). toString gives
 * the name, which the spinner handler compares against the placeholder text.
 */
public class Education {
    private String name;
    private String category;
    /**
     * Starts as an empty list and is never null unless the setter is passed null.
     */
    private List<EducationDetail> educationDetailList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<EducationDetail> getEducationDetailList() {
        return educationDetailList;
    }

    public void setEducationDetailList(List<EducationDetail> educationDetailList) {
        // Stores the given list itself, so later changes to it show through
        // getEducationDetailList.
        this.educationDetailList = educationDetailList;
    }

    @Override
    public String toString() {
        // Returns null while no name has been set.
        return name;
    }
}
