/* Stand-in for the riddle library's brain-twister bean (com.stark.riddle.lib): only named as a list's element type. */
package com.stark.riddle.lib.model.bean;

public class BrainTwister {
}
