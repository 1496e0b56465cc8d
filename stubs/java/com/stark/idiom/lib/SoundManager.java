// Stand-in for the maker's idiom library sound player (com.stark.idiom.lib.SoundManager):
// sound is a device, so the click, error and pass sounds do nothing here.
package com.stark.idiom.lib;

public class SoundManager {
    private static final SoundManager INSTANCE = new SoundManager();

    public static SoundManager getInstance() {
        return INSTANCE;
    }

    public void playClick() {
    }

    public void playError() {
    }

    public void playPass() {
    }
}
