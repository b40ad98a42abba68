/*
 * Mutable holder for one organization page tab: an id, a name, a visibility flag and a string map
 * of extra texts filled through addAdditionalInfo.
 */
package se.elderel.android.fragments.event;

import java.util.HashMap;
import java.util.Map;

/**
 * A tab of the organization page. The id is -1 until set, which the tab filter rejects; extra
 * texts such as the "upcoming"/"previous" headers are kept by key.
 */
public class OrganizationDetailTab {
    private int id = -1;
    private String name;
    /**
     * False until setVisible(true) is called.
     */
    private boolean visible;
    private final Map<String, String> additionalInfo = new HashMap<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Adding the same key again replaces the earlier value.
     */
    public void addAdditionalInfo(String key, String value) {
        additionalInfo.put(key, value);
    }

    /**
     * Returns null for a key never added.
     */
    public String getAdditionalInfoByKey(String key) {
        return additionalInfo.get(key);
    }
}
