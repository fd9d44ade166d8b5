/*
 * Robolectric tests of RealmHelper's four stored string sets (search content, location, order and
 * merchant). Inserting the same string twice keeps one entry, and each delete call empties only
 * what it names.
 */
package com.r631124414.wde.mvp.model.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    @Test
    public void searchHistoryKeepsEachStringOnceAndDeletesOnlyWhatIsAsked() {
        RealmHelper helper = new RealmHelper();
        helper.deleteSearchAll();
        helper.insertContent("补水");
        helper.insertContent("补水");
        helper.insertContent("美甲");
        // Two inserts of 补水 and one of 美甲 leave 2 entries.
        assertEquals(2, helper.queryContentAll().size());

        helper.deleteSearch("补水");
        assertFalse(helper.queryContent("补水"));
        assertTrue(helper.queryContent("美甲"));
    }

    @Test
    public void deleteAllEmptiesOnlyItsOwnSet() {
        RealmHelper helper = new RealmHelper();
        helper.insertContent("content");
        helper.insertLocation("location");
        helper.insertOrder("order");
        helper.insertMerchant("merchant");

        // Emptying the orders must leave the content, location and merchant entries in place.
        helper.deleteOrderAll();
        assertEquals(0, helper.queryOrderAll().size());
        assertTrue(helper.queryContent("content"));
        assertTrue(helper.queryLocation("location"));
        assertEquals(1, helper.queryMerchantAll().size());

        helper.deleteSearchAll();
        helper.deleteLocationAll();
        helper.deleteMerchantAll();
        assertEquals(0, helper.queryContentAll().size() + helper.queryLocationAll().size() + helper.queryMerchantAll().size());
    }
}
