/*
 * Exposes read and write access to a single String content property.
 */
package io.realm;

public interface OrderSeachBeanRealmProxyInterface {
    public String realmGet$content();

    public void realmSet$content(String content);
}
