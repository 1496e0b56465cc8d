/* Stand-in for the riddle library's sound player (com.stark.riddle.lib): sound is a device, so it plays nothing. */
package com.stark.riddle.lib;

public class RiddleSoundManager {

    private static final RiddleSoundManager INSTANCE = new RiddleSoundManager();

    public static RiddleSoundManager getInstance() {
        return INSTANCE;
    }

    public void playPass() {
    }

    public void playError() {
    }
}
