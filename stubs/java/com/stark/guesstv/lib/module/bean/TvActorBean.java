/* Stand-in for the guess library's item (com.stark.guesstv.lib): the name to guess and its picture's file name. */
package com.stark.guesstv.lib.module.bean;

public class TvActorBean {

    public String name;
    public String imgName;

    public TvActorBean(String name, String imgName) {
        this.name = name;
        this.imgName = imgName;
    }
}
