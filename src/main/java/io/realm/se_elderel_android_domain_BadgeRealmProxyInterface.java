/*
 * Declares paired getter and setter accessors for four string properties of a badge: background
 * colour, border colour, text and text colour.
 */
package io.realm;

public interface se_elderel_android_domain_BadgeRealmProxyInterface {
  public String realmGet$backgroundColor();

  public void realmSet$backgroundColor(String value);

  public String realmGet$borderColor();

  public void realmSet$borderColor(String value);

  public String realmGet$text();

  public void realmSet$text(String value);

  public String realmGet$textColor();

  public void realmSet$textColor(String value);
}
