/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): birth flower (fapig/birthdayFlower/query). */
package stark.common.apis.juhe.bean;

public class JhBirthFlowerBean {
    public int month;
    public String flower, language;
}
