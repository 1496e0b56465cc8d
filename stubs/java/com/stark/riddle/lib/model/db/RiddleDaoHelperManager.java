/* Stand-in for the riddle library's database access point (com.stark.riddle.lib): one helper over the riddle data. */
package com.stark.riddle.lib.model.db;

import com.stark.riddle.lib.model.db.dao.RiddleDaoHelper;

public class RiddleDaoHelperManager {

    private static final RiddleDaoHelper HELPER = new RiddleDaoHelper();

    public static RiddleDaoHelper getRiddleDbHelper() {
        return HELPER;
    }
}
