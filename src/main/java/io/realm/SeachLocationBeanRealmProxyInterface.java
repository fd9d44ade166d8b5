/*
 * Declares paired accessors for reading and replacing one String location value.
 */
package io.realm;

public interface SeachLocationBeanRealmProxyInterface {
    public String realmGet$location();

    public void realmSet$location(String location);
}
