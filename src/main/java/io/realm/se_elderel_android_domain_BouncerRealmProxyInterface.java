/*
 * Declares getter and setter pairs for six properties: an int id, a boolean visibility flag, and
 * four strings for the button text, its two colours and a link.
 */
package io.realm;

public interface se_elderel_android_domain_BouncerRealmProxyInterface {
  public int realmGet$id();

  public void realmSet$id(int value);

  public boolean realmGet$visible();

  public void realmSet$visible(boolean value);

  public String realmGet$buttonText();

  public void realmSet$buttonText(String value);

  public String realmGet$buttonBgColor();

  public void realmSet$buttonBgColor(String value);

  public String realmGet$buttonTextColor();

  public void realmSet$buttonTextColor(String value);

  public String realmGet$link();

  public void realmSet$link(String value);
}
