/*
 * Declares a getter and setter for one String content property.
 */
package io.realm;

public interface SeachSatateBeanRealmProxyInterface {
    public String realmGet$content();

    public void realmSet$content(String content);
}
