/*
 * Declares a matching getter and setter for one String content value.
 */
package io.realm;

public interface MerchantSeachBeanRealmProxyInterface {
    public String realmGet$content();

    public void realmSet$content(String content);
}
