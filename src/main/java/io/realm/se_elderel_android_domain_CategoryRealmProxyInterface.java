/*
 * Declares getter and setter pairs for a category's scalar fields and for three list-valued
 * relations. Each relation is typed as a RealmList, so partners, sub-categories and banner
 * sections are held as Realm collections rather than plain Java lists.
 */
package io.realm;

import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.SubCategory;

public interface se_elderel_android_domain_CategoryRealmProxyInterface {
  public int realmGet$id();

  public void realmSet$id(int value);

  public String realmGet$name();

  public void realmSet$name(String value);

  /**
   * Because parentId is a primitive int, a category without a parent cannot show that with null,
   * and this interface defines no value that stands for no parent.
   */
  public int realmGet$parentId();

  public void realmSet$parentId(int value);

  public String realmGet$type();

  public void realmSet$type(String value);

  public int realmGet$insertOrder();

  public void realmSet$insertOrder(int value);

  public String realmGet$backgroundImageUrl();

  public void realmSet$backgroundImageUrl(String value);

  public String realmGet$iconUrl();

  public void realmSet$iconUrl(String value);

  public RealmList<Partner> realmGet$partners();

  public void realmSet$partners(RealmList<Partner> value);

  public RealmList<SubCategory> realmGet$subCategories();

  public void realmSet$subCategories(RealmList<SubCategory> value);

  public RealmList<DiscountSection> realmGet$bannersSection();

  public void realmSet$bannersSection(RealmList<DiscountSection> value);
}
