/* Stand-in for the guess library's game kinds (com.stark.guesstv.lib): each kind's items are in assets/guesstv/<name>.txt. */
package com.stark.guesstv.lib.module.constant;

public enum GuessType {
    TV
}
