package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to store all subjects related to each category.
 */
public class EducationCategory implements Parcelable {

    private String name = "";
    private ArrayList<Integer> universitySubjectIds;
    private ArrayList<Integer> folkHighSchoolSubjectIds;
    private ArrayList<Integer> vocationalSchoolSubjectIds;

    /**
     * Create a new education category.
     *
     * @param name                 The category name.
     * @param universitySubjectIds All subjects related to the category
     *                             on an university.
     * @param folkHighSchoolSubjectIds All subjects related to the category
     *                             on a folk high school.
     * @param vocationalSchoolSubjectIds All subjects related to the category
     *                             on  a vocational school.
     */
    public EducationCategory(String name,
                             ArrayList<Integer> universitySubjectIds,
                             ArrayList<Integer> folkHighSchoolSubjectIds,
                             ArrayList<Integer> vocationalSchoolSubjectIds) {
        this.name = name;
        this.universitySubjectIds = universitySubjectIds;
        this.folkHighSchoolSubjectIds = folkHighSchoolSubjectIds;
        this.vocationalSchoolSubjectIds = vocationalSchoolSubjectIds;
    }

    /**
     * Performs a deep copy of the specified education category
     * to a new instance.
     *
     * @param original Original instance to copy.
     */
    public EducationCategory(EducationCategory original) {
        this.name = original.getName();
        // Each list is copied into a new ArrayList, so later changes to the original lists do not
        // show here; the Integer elements themselves are shared. A null list in the original makes
        // this throw.
        this.universitySubjectIds = new ArrayList<>(original.getUniversitySubjectIds());
        this.folkHighSchoolSubjectIds = new ArrayList<>(original.getFolkHighSchoolSubjectIds());
        this.vocationalSchoolSubjectIds = new ArrayList<>(original.getVocationalSchoolSubjectIds());
    }

    /**
     * @return The name of the category.
     */
    public String getName() {
        return name;
    }

    /**
     * Updates the category name.
     *
     * @param name The category name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return All subjects related to the category on an university.
     */
    public ArrayList<Integer> getUniversitySubjectIds() {
        return universitySubjectIds;
    }

    /**
     * Update all subjects related to the category on an university.
     *
     * @param universitySubjectIds Ids for related subjects.
     */
    public void setUniversitySubjectIds(ArrayList<Integer> universitySubjectIds) {
        this.universitySubjectIds = universitySubjectIds;
    }

    /**
     * @return All subjects related to the category on a folk high school.
     */
    public ArrayList<Integer> getFolkHighSchoolSubjectIds() {
        return folkHighSchoolSubjectIds;
    }

    /**
     * Update all subjects related to the category on a folk high school.
     *
     * @param folkHighSchoolSubjectIds Ids for related subjects.
     */
    public void setFolkHighSchoolSubjectIds(ArrayList<Integer> folkHighSchoolSubjectIds) {
        this.folkHighSchoolSubjectIds = folkHighSchoolSubjectIds;
    }

    /**
     * @return All subjects related to the category on a vocational school.
     */
    public ArrayList<Integer> getVocationalSchoolSubjectIds() {
        return vocationalSchoolSubjectIds;
    }

    /**
     * Update all subjects related to the category on a vocational school.
     *
     * @param vocationalSchoolSubjectIds Ids for related subjects.
     */
    public void setVocationalSchoolSubjectIds(ArrayList<Integer> vocationalSchoolSubjectIds) {
        this.vocationalSchoolSubjectIds = vocationalSchoolSubjectIds;
    }

    //-------------------------------------------------------------------------
    // Parcelable
    //-------------------------------------------------------------------------

    protected EducationCategory(Parcel in) {
        name = in.readString();
        // A marker byte precedes each list so a null list is restored as null rather than as an
        // empty list; the three markers and lists must be read in the order writeToParcel writes
        // them.
        if (in.readByte() == 0x01) {
            universitySubjectIds = new ArrayList();
            in.readList(universitySubjectIds, Integer.class.getClassLoader());
        } else {
            universitySubjectIds = null;
        }
        if (in.readByte() == 0x01) {
            folkHighSchoolSubjectIds = new ArrayList();
            in.readList(folkHighSchoolSubjectIds, Integer.class.getClassLoader());
        } else {
            folkHighSchoolSubjectIds = null;
        }
        if (in.readByte() == 0x01) {
            vocationalSchoolSubjectIds = new ArrayList();
            in.readList(vocationalSchoolSubjectIds, Integer.class.getClassLoader());
        } else {
            vocationalSchoolSubjectIds = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Writes 0x00 for a null list and 0x01 followed by the list otherwise, matching the reads
        // in the Parcel constructor.
        if (universitySubjectIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(universitySubjectIds);
        }
        if (folkHighSchoolSubjectIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(folkHighSchoolSubjectIds);
        }
        if (vocationalSchoolSubjectIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(vocationalSchoolSubjectIds);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EducationCategory> CREATOR =
            new Parcelable.Creator<EducationCategory>() {
        @Override
        public EducationCategory createFromParcel(Parcel in) {
            return new EducationCategory(in);
        }

        @Override
        public EducationCategory[] newArray(int size) {
            return new EducationCategory[size];
        }
    };

    //-------------------------------------------------------------------------

    /**
     * @param educationTypes Selected type(s) of education
     * @return all subjects related to this specific category.
     */
    public List<Integer> getIds(List<String> educationTypes) {
        // A single "all" entry returns every subject id from all three school kinds; otherwise
        // each matching type name adds its own list. Type names must match exactly, so an unknown
        // or differently cased name adds nothing, and an empty selection returns an empty list.
        // Ids present in several lists are added once per list, so duplicates are kept. Any null
        // list that gets included makes addAll throw.
        List<Integer> includedIds = new ArrayList<>();
        // "all" only takes this path when it is the sole entry; mixed with other types it is
        // ignored and only the named types are added.
        if (educationTypes.size() == 1 && educationTypes.contains("all")) {
            includedIds.addAll(universitySubjectIds);
            includedIds.addAll(folkHighSchoolSubjectIds);
            includedIds.addAll(vocationalSchoolSubjectIds);
        } else {
            // These literals must equal the strings EducationInfo.getEducationParsedText returns
            // for the same school kinds.
            if (educationTypes.contains("Folkh\u00f6gskola")) {
                includedIds.addAll(folkHighSchoolSubjectIds);
            }
            if (educationTypes.contains("Universitet/H\u00f6gskola")) {
                includedIds.addAll(universitySubjectIds);
            }
            if (educationTypes.contains("Yrkesh\u00f6gskola")) {
                includedIds.addAll(vocationalSchoolSubjectIds);
            }
        }
        return includedIds;
    }
}
