/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): zodiac sign (fapig/zodiac/query). */
package stark.common.apis.juhe.bean;

public class JhZodiacInfoBean {
    public String name, range, element;
}
