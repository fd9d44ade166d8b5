// Stand-in for SmartRefreshLayout's RefreshLayout: the layout handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh or load-more listener receives; the code only passes it around.
 */
public interface RefreshLayout {
}
