package se.elderel.android.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.elderel.android.classes.LocalPartner;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.Partner;

/**
 * Filters that mostly work in place on lists of partner and shop location pairs.
 */
public class LocalPartnerUtil {
  /**
   * Filter out partners from list that do not match the name
   * @param name name to search for
   */
  public static void filterName(List<LocalPartner> localPartners, String name) {
    if (localPartners.isEmpty()) {
      return;
    }
    Iterator<LocalPartner> iterator = localPartners.iterator();
    while (iterator.hasNext()) {
      Partner partner = iterator.next().getPartner();
      String partnerName = partner.getName().toLowerCase();
      // Matches the whole name, ignoring case; the lower-casing before it has no effect on the
      // result.
      if (!partnerName.equalsIgnoreCase(name)) {
        iterator.remove();
      }
    }
  }

  /**
   * Returns the partners closer than the given distance
   * @param partners partners
   * @param distance max distance for search
   */
  public static List<LocalPartner> partnersWithinDistance(
    List<LocalPartner> partners,
    double distance
  ) {
    // Double.MAX_VALUE means no limit, and the same list instance is returned, not a copy.
    if (distance == Double.MAX_VALUE) {
      return partners;
    }
    if (partners.isEmpty()) return new ArrayList<>();

    List<LocalPartner> filtered = new ArrayList<>();
    for (int i = 0; i < partners.size(); i++) {
      LocalPartner partner = partners.get(i);
      // Strictly closer; a partner at exactly the limit is left out, whereas filterDistance keeps
      // it.
      if (partner.getDistance() < distance) {
        filtered.add(partners.get(i));
      }

    }
    return filtered;
  }

  /**
   * Removes partners farther away than the given distance
   * @param distance max distance for search
   */
  public static void filterDistance(
    List<LocalPartner> localPartners,
    double distance
  ) {
    if (distance == Double.MAX_VALUE) {
      return;
    }
    if (localPartners.isEmpty()) {
      return;
    }

    Iterator<LocalPartner> iterator = localPartners.iterator();
    while (iterator.hasNext()) {
      LocalPartner partner = iterator.next();
      if (partner.getDistance() > distance) {
        iterator.remove();
      }
    }
  }

  /**
   * Translate a list of partners into local partners, one per shop location.
   *
   * @param partners list of partners with associated shop locations
   * @return list of local partners
   */
  public static List<LocalPartner> toLocalPartners(
    List<Partner> partners
  ) {
    List<LocalPartner> localPartners = new ArrayList<>();
    for (int i = 0; i < partners.size(); i++) {
      Partner partner = partners.get(i);
      // A partner with no shop locations produces no entries and drops out of the result.
      int locationCount = partner.getShopLocations().size();
      for (int j = 0; j < locationCount; j++) {
        LocalPartner localPartnerObject = new LocalPartner();
        localPartnerObject.setPartner(partner);
        localPartnerObject.setShopLocation(partner.getShopLocations().get(j));
        localPartners.add(localPartnerObject);
      }
    }
    return localPartners;
  }

  /**
   * Filter out partners from list that do not match the id
   * @param partnersWithShop partners
   * @param id id to search for
   */
  public static void filterPartner(List<LocalPartner> partnersWithShop, int id) {
    if (partnersWithShop.isEmpty()) {
      return;
    }

    Iterator<LocalPartner> iterator = partnersWithShop.iterator();
    while (iterator.hasNext()) {
      Partner partner = iterator.next().getPartner();
      if(partner.getId() != id) iterator.remove();
    }
  }

  /**
   * Filter the list of partners with shop location based on categories
   *
   * @param shops          list of shops to filter by category
   * @param filterCategory list of category metadata
   */
  public static void filterCategories(
    List<LocalPartner> shops,
    ArrayList<Integer> selectedCategories,
    List<Category> filterCategory
  ) {
    if (shops.isEmpty()) {
      return;
    }

    // Always work on original set
    List<LocalPartner> originalShops = new ArrayList<>(shops.size());
    originalShops.addAll(shops);
    shops.clear();

    for (int i = 0; i < selectedCategories.size(); i++) {
      for (LocalPartner partnerShop : originalShops) {
        Category category = filterCategoryById(
          selectedCategories.get(i),
          filterCategory
        );

        // Unknown category ids and categories without partners are skipped.
        if(category == null || category.getPartners() == null) {
          continue;
        }

        for (Partner partnerCategory : category.getPartners()) {
          // The contains check keeps a shop from being added twice when it matches several
          // categories; each check scans the list.
          if (!shops.contains(partnerShop) &&
            partnerCategory.getId() == partnerShop.getPartner().getId()
            ) {

            shops.add(partnerShop);
          }
        }
      }
    }
  }

  private static Category filterCategoryById(int id, List<Category> filterCategory) {
    for (Category c : filterCategory) {
      if (c.getId() == id) {
        return c;
      }
    }
    return null;
  }

  /**
   * Returns 0 when no location matches, the same value as a match at the first position.
   */
  public static int shopLocationIndex(List<LocalPartner> localPartners, long targetLocationId) {
    int index = 0;
    for (int i = 0; i < localPartners.size(); i++) {
      if (localPartners.get(i).getShopLocation().getId() == targetLocationId) {
        index = i;
        break;
      }
    }
    return index;
  }

}
