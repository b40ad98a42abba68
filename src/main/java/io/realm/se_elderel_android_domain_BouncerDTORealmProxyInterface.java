/*
 * Declares getter and setter pairs for eight properties. The id is a primitive int and the two
 * flags are primitive booleans, so those three can never be null; the other five are strings that
 * may be.
 */
package io.realm;

public interface se_elderel_android_domain_BouncerDTORealmProxyInterface {
  public int realmGet$id();

  public void realmSet$id(int value);

  public String realmGet$type();

  public void realmSet$type(String value);

  public String realmGet$data();

  public void realmSet$data(String value);

  public String realmGet$bounce();

  public void realmSet$bounce(String value);

  public String realmGet$imageUrl();

  public void realmSet$imageUrl(String value);

  public boolean realmGet$needsVerification();

  public void realmSet$needsVerification(boolean value);

  public boolean realmGet$hasQrCode();

  public void realmSet$hasQrCode(boolean value);

  /**
   * The interface does not tie this text to hasQrCode, so any consistency between the two is up to
   * the implementing class.
   */
  public String realmGet$qrCodeText();

  public void realmSet$qrCodeText(String value);
}
