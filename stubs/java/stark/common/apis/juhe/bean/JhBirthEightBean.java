/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): birth pillars (birthEight/query): year, day and hour 干支 and the zodiac animal. */
package stark.common.apis.juhe.bean;

public class JhBirthEightBean {
    public String nianzhu, rizhu, shizhu, shengxiao;
}
